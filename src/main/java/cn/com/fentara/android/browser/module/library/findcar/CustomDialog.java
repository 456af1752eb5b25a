/*
 * Shows a single-choice list of partitions in a dialog that sits on the right edge, fills the
 * screen height and takes three quarters of its width. The grid reads its items and the current
 * selection from the shared Options object. A tap either selects the tapped partition or, if it is
 * the one at the stored current index, clears the selection. Either way Options is updated, the
 * result goes to the registered callback if one is set, and the dialog then closes.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Options;
import cn.com.fentara.android.browser.model.Partitions;
import cn.com.fentara.android.common.config.Env;

public class CustomDialog extends Dialog {

    private Context mContext;
    private String titleText;
    private SingleChoiceResult singleChoiceResult;
    /**
     * The caller's own Options reference, changed in place on every tap, so after dismissal the
     * caller sees the new partition and index there.
     */
    private Options options;

    public CustomDialog(Context context, Options options,String title) {
        super(context);
        this.mContext = context;
        this.options = options;
        this.titleText = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before content is added, and content is only added
        // further down through addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setWindowAnimations(R.style.dialog_style);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.find_car_popwindow_layout, null);
        TextView titleTv = (TextView) ll.findViewById(R.id.titleTv);
        GridView gridView = (GridView) ll.findViewById(R.id.popGridView);


        titleTv.setText(titleText);

        gridView.setAdapter(singleChoiceAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the item at the stored current index turns it off; any other position
                // selects it. Example: with current index 2, tapping 2 clears the choice and
                // reports null, while tapping 5 reports partition 5 and stores 5.
                if (position != options.getCurrentIndex()) {
                    ((CheckableLayout) view).setChecked(true);
                    // The partition is stored before the callback runs, so the callback receives
                    // the new choice.
                    options.setCurrentPartition(options.getPartitions().get(position));
                    if (singleChoiceResult != null) {
                        singleChoiceResult.getResult(options.getCurrentPartition());
                    }
                    options.setCurrentIndex(position);
                } else {
                    ((CheckableLayout) view).setChecked(false);
                    options.setCurrentPartition(null);
                    if (singleChoiceResult != null) {
                        singleChoiceResult.getResult(options.getCurrentPartition());
                    }
                    // Storing 100 as the index means a later tap on any position below 100 takes
                    // the select branch above.
                    options.setCurrentIndex(100);
                }
                // Both branches close the dialog, so each opening yields exactly one change.
                dismiss();
            }
        });

        addContentView(ll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();  //获取对话框当前的参数值
        lp.height = ViewGroup.LayoutParams.FILL_PARENT;   //高度设置为铺满
        // Integer arithmetic multiplies first: a 1080-pixel screen gives 1080*3/4 = 810 pixels.
        lp.width = Env.screenWidth*3/4;   //宽度设置为屏幕的3/4
        this.getWindow().setAttributes(lp);     //设置生效
    }

    /**
     * Creates a fresh item view on every call and ignores convertView, so each cell's checked
     * state starts unset. The field initializer only stores the adapter; options is read later,
     * when the grid asks for its items.
     */
    private BaseAdapter singleChoiceAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return options.getPartitions().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CheckableLayout checkableLayout = (CheckableLayout) LayoutInflater.from(mContext).inflate(R.layout.find_car_other_parameter_layout_item_item, null);
            TextView parameterNameTv = (TextView) checkableLayout.findViewById(R.id.parameterNameTv);

            //判断当前项是否有选中
            if(options.getCurrentPartition() != null){
                // Matching is by partition value, not by index, so the item whose value equals the
                // current partition shows as checked.
                if(options.getCurrentPartition().getValue().equals(options.getPartitions().get(position).getValue())){  //两个值相等才认为有选中
                    checkableLayout.setChecked(true);
                }
            }
            parameterNameTv.setText(options.getPartitions().get(position).getName());

            return checkableLayout;
        }
    };

    /**
     * Optional; both tap branches skip the notification when no callback has been set.
     */
    public void setResultCallBack(SingleChoiceResult singleChoiceResult) {
        this.singleChoiceResult = singleChoiceResult;
    }

    /**
     * 单选结果的接口
     */
    public interface SingleChoiceResult {
        public void getResult(Partitions partitions);
    }

}
