/*
 * Builds and shows a permission-request dialog from one layout, filled with text for one
 * permission type or for two. The constructor picks the mode from single: one permission uses
 * setDatas and hides the second block, two use setDatas2 and show it. Each TYPE_ constant maps to
 * a fixed title and a string resource. The Yes and Cancel buttons are routed through onClick to
 * the callBack set by setCallBack. The callBack should be set before the user can tap, because
 * taps with no callBack are ignored.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class RequestPermissionDialog extends Dialog implements View.OnClickListener {
    private TextView mTitle;
    /**
     * Block 1 always describes type and block 2 secondType; block 2 sits in mPermissionLayout2 and
     * is only shown in two-permission mode.
     */
    private TextView mPermissionTitle1,mPermissionTitle2,mContent1,mContent2;
    private  LinearLayout mPermissionLayout2;
    private String title;
    private String content;
    public static final int TYPE_LOCATION=0;
    public static final int TYPE_MEMORY=1;
    public static final int TYPE_CAMERA=2;
    public static final int TYPE_PHONESTATE=3;
    public static final int TYPE_CALLPHONE=4;
    public static final int TYPE_RECORE=5;
    private callBack callBack;
    /**
     * Format string with one %s placeholder; setDatas fills it with a short permission name to
     * build the single-mode heading in mTitle.
     */
    private String hideTitle="\u201c示例应用\u201d需要获取您的" +
            "%s权限";
    public interface callBack{
        void yes();
        void cancel();
    }
    /**
     * single must not be null, because unboxing a null Boolean in the if throws
     * NullPointerException. In single mode secondType is ignored.
     */
    public RequestPermissionDialog(Context context, Boolean single, int type, int secondType) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background (colour 0) replaces the default dialog window background, so
        // only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_request_permission);
        findViewById(R.id.tv_permission_cancel).setOnClickListener(this);
        findViewById(R.id.tv_permission_yes).setOnClickListener(this);

        mPermissionLayout2= (LinearLayout) findViewById(R.id.permission_layout2);
        mTitle = (TextView)findViewById(R.id.tv_permission_tip);
        mPermissionTitle1= (TextView) findViewById(R.id.permission_title1);
        mPermissionTitle2= (TextView) findViewById(R.id.permission_title2);
        mContent1= (TextView) findViewById(R.id.tv_permission_content1);
        mContent2= (TextView) findViewById(R.id.tv_permission_content2);
        // For example, single=true with TYPE_CAMERA shows one block whose heading is hideTitle
        // with %s replaced by the camera name. single=false with TYPE_CAMERA and TYPE_LOCATION
        // shows two blocks under the fixed permission_title heading.
        if(single){
            setDatas(type);
            mPermissionLayout2.setVisibility(View.GONE);
        }else{
            mPermissionLayout2.setVisibility(View.VISIBLE);
            setDatas2(type,secondType);
        }
    }

    /**
     * The two switches are independent, so type and secondType may even be equal. An unknown value
     * hits default and leaves that block with the layout's own text. The heading is always set
     * afterwards, whatever the types are.
     */
    private void setDatas2(int type, int secondType) {
        switch (type){
            case TYPE_CALLPHONE:
                mPermissionTitle1.setText("拨打电话权限");
                mContent1.setText(R.string.phonecall_str);
                break;
            case TYPE_CAMERA:
                mPermissionTitle1.setText("相机权限");
                mContent1.setText(R.string.camera_str);
                break;
            case TYPE_LOCATION:
                mPermissionTitle1.setText("定位权限");
                mContent1.setText(R.string.location_str);
                break;
            case TYPE_PHONESTATE:
                mPermissionTitle1.setText("手机信息权限");
                mContent1.setText(R.string.phonestate_str);
                break;
            case TYPE_MEMORY:
                mPermissionTitle1.setText("存储");
                mContent1.setText(R.string.memory_str);
                break;
            case TYPE_RECORE:
                mPermissionTitle1.setText("录音权限");
                mContent1.setText(R.string.recore_str);
                break;
            default:
                break;
        }
        switch (secondType){
            case TYPE_CALLPHONE:
                mPermissionTitle2.setText("拨打电话权限");
                mContent2.setText(R.string.phonecall_str);
                break;
            case TYPE_CAMERA:
                mPermissionTitle2.setText("相机权限");
                mContent2.setText(R.string.camera_str);
                break;
            case TYPE_LOCATION:
                mPermissionTitle2.setText("定位权限");
                mContent2.setText(R.string.location_str);
                break;
            case TYPE_PHONESTATE:
                mPermissionTitle2.setText("手机信息权限");
                mContent2.setText(R.string.phonestate_str);
                break;
            case TYPE_MEMORY:
                mPermissionTitle2.setText("存储");
                mContent2.setText(R.string.memory_str);
                break;
            case TYPE_RECORE:
                mPermissionTitle2.setText("录音权限");
                mContent2.setText(R.string.recore_str);
                break;
            default:
                break;
        }
        mTitle.setText(R.string.permission_title);
    }

    /**
     * Writes the block-1 title and content, and builds the heading by formatting hideTitle with
     * the short name stored in the title field. For an unknown type nothing is set, so mTitle
     * keeps its layout text.
     */
    private void setDatas(int type) {
        switch (type){
            case TYPE_CALLPHONE:
                title="拨打电话";
                mPermissionTitle1.setText("拨打电话权限");
                mTitle.setText(String.format(hideTitle,title));
                mContent1.setText(R.string.phonecall_str);
                break;
            case TYPE_CAMERA:
                title="相机";
                mPermissionTitle1.setText("相机权限");
                mTitle.setText(String.format(hideTitle,title));
                mContent1.setText(R.string.camera_str);
                break;
            case TYPE_LOCATION:
                title="定位";
                mTitle.setText(String.format(hideTitle,title));
                mPermissionTitle1.setText("定位权限");
                mContent1.setText(R.string.location_str);
                break;
            case TYPE_PHONESTATE:
                title="手机信息";
                mPermissionTitle1.setText("手机信息权限");
                mTitle.setText(String.format(hideTitle,title));
                mContent1.setText(R.string.phonestate_str);
                break;
            case TYPE_MEMORY:
                title="存储";
                mPermissionTitle1.setText("存储权限");
                mTitle.setText(String.format(hideTitle,title));

                mContent1.setText(R.string.memory_str);
                break;
            case TYPE_RECORE:
                title="录音";
                mPermissionTitle1.setText("录音权限");
                mTitle.setText(String.format(hideTitle,title));
                mContent1.setText(R.string.recore_str);
                break;
            default:
                break;

        }
    }

    public void setCallBack(callBack c){
        callBack=c;
    }

    /**
     * Both button ids share this listener. It does not dismiss the dialog itself, so yes() or
     * cancel() has to do that if the dialog should close. Clicks made before setCallBack are
     * dropped.
     */
    @Override
    public void onClick(View v) {
        if(callBack==null){
            return;
        }
        if(v.getId()==R.id.tv_permission_cancel){
            callBack.cancel();
        }else if(v.getId()==R.id.tv_permission_yes){
            callBack.yes();
        }
    }
}
