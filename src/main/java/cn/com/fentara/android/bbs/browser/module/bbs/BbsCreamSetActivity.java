/*
 * A screen for setting or cancelling the cream (pick) status of one post, chosen by an intent
 * extra. onCreate reads the extras, then calls initView, setListener and initData in that order,
 * and each step relies on the previous one. In add mode, initData loads a pick configuration from
 * the server. It keeps only the pick types the permission flags allow, and fills two single-choice
 * grids. In cancel mode it builds one local entry instead. The grids record indexes that the
 * confirm button turns into request parameters. responseHandler then either closes the screen or
 * offers to notify the author through notifyAuthor.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.CreamType;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own item click listener for both grids, and onItemClick tells them apart by
 * the parent view.
 */
public class BbsCreamSetActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    private RelativeLayout app_top_banner_content;

    private TextView topBannerLeftTv;

    private TextView topBannerCentreTv;

    private CustomException mExceptionView;

    /**
     * Intent extra key whose int value picks add mode or cancel mode; if it is absent, add mode is
     * used.
     */
    public static String BBS_CREAM_TYPE = "bbsCreamType";

    public static int BBS_CREAM_TYPE_ADD = 1;// 加精默认为1

    public static int BBS_CREAM_TYPE_CANCEL = 2;// 取消加精默认为2

    private int bbsCreamType = BBS_CREAM_TYPE_ADD;// 默认为加精

    private GridView gvPostType;

    private GridView gvClassifys;

    private TextView gvClassifysTag;

    private BbsGridViewAdapter postTypeAdapter;

    private BbsGridViewAdapter classifysAdapter;

    /**
     * Lists parsed from the configuration response, keyed "pickConfigArray" and
     * "pickClassifysArray"; only assigned in add mode after a successful load.
     */
    private Map<String, List<CreamType>> mapType;

    private ScrollView bbsLayout;

    /**
     * Index into postTypeAdapter's list; it starts at 0 to match the adapter's default checked
     * row, so the first entry is submitted unless the user taps another.
     */
    private int postTypeSelect = 0;// 精华类型选中item

    /**
     * Index into classifysAdapter's list; read only in add mode when confirming.
     */
    private int classifysSelect = 0;// 精华分类选中item

    private EditText etCause;

    private TextView confirmTV;

    private String postId;

    private String forumId;
    /**
     * Permission flags from the extras (0 when missing); only the value 1 lets the first or second
     * configured pick type appear.
     */
    private int allowSettingPick1;
    private int allowSettingPick2;

    private String sessionId;
    private LinearLayout sView;
    private int pick;//1:精华A 2:精华B

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_post_cream_set_layout);
        // Keeps the soft keyboard closed when the screen opens, even though the reason field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle bundle = getIntent().getExtras();
        sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        if (null != bundle) {
            postId = bundle.getString("postId");
            forumId = bundle.getString("forumId");
            allowSettingPick1 = bundle.getInt("allowSettingPick1");
            allowSettingPick2 = bundle.getInt("allowSettingPick2");

            // The mode must be set before initView runs, because initView chooses which views to
            // show from it.
            bbsCreamType = bundle.getInt(BBS_CREAM_TYPE, BBS_CREAM_TYPE_ADD);
            pick = bundle.getInt("pick");
        }
        // Order matters: setListener needs the views found by initView, and initData fills grids
        // that initView looked up.
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume with a page label that differs between add mode and cancel mode;
        // onPause reports the matching pause.
        if (bbsCreamType == BBS_CREAM_TYPE_ADD) {
            Mofang.onResume(this, "论坛-加精类型选择页");
        } else {
            Mofang.onResume(this, "论坛-取消精华页");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    private void initView() {

        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        bbsLayout = (ScrollView) findViewById(R.id.bbs_gv_layout);
        app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
        topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
        topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        sView = (LinearLayout) findViewById(R.id.bbs_scroll);
        topBannerCentreTv.setText("精华设置");
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        gvPostType = (GridView) findViewById(R.id.bbs_gv_type);
        gvClassifys = (GridView) findViewById(R.id.bbs_gv_classifys);
        gvClassifysTag = (TextView) findViewById(R.id.bbs_gv_classifys_tag);
        etCause = (EditText) findViewById(R.id.et_cause);
        confirmTV = (TextView) findViewById(R.id.tv_confirm);
        // Cancel mode hides the classify grid and its label and never registers a click listener
        // on that grid, so classifysSelect stays 0 there.
        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL){//取消加精
            gvClassifys.setVisibility(View.GONE);
            gvClassifysTag.setVisibility(View.GONE);
            etCause.setText("");
            etCause.setHint("请说明取消精华的原因");
        }else {
            gvClassifys.setVisibility(View.VISIBLE);
            gvClassifysTag.setVisibility(View.VISIBLE);
            gvClassifys.setOnItemClickListener(this);
        }

    }

    private void setListener() {
        // The post type grid is clickable in both modes, unlike the classify grid.
        gvPostType.setOnItemClickListener(this);

        etCause.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the enclosing ScrollView chain not to intercept this gesture, so the
                // multi-line field can scroll its own text; returning false still lets the
                // EditText handle the touch.
                sView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reload simply reruns initData; in cancel mode that only rebuilds the local list.
                initData();
            }
        });

        topBannerLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns and never trims: the toast fires on every change while the trimmed
                // text is 100 characters or more, so typing the 101st character shows it again.
                if (etCause.getText().toString().trim().length() >= 100) {
                    if (bbsCreamType == BBS_CREAM_TYPE_CANCEL){//取消加精
                        ToastUtils.show(BbsCreamSetActivity.this, "操作原因不可超过100字", Toast.LENGTH_SHORT);
                    }else {
                        ToastUtils.show(BbsCreamSetActivity.this, "已超出100字", Toast.LENGTH_SHORT);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(BbsCreamSetActivity.this)) {
                    String reasonStr = etCause.getText().toString();
                    // A reason made only of spaces is rejected, but the text that is sent is the
                    // untrimmed string.
                    if (null == reasonStr || "".equals(reasonStr.trim())){
                        ToastUtils.show(BbsCreamSetActivity.this, "请输入操作理由", Toast.LENGTH_SHORT);
                    }else{
                        Map<String,String> params = new HashMap<String, String>();
                        CreamType type = null;
                        CreamType classifyType = null;
                        // In add mode the adapter exists only after the configuration loads, so
                        // confirming earlier does nothing.
                        if (postTypeAdapter == null){
                            return;
                        }
                        // Bounds check: in add mode tempType is empty when neither permission flag
                        // is 1, and then no "type" parameter is sent.
                        if (postTypeSelect < postTypeAdapter.getCount() && postTypeAdapter.getItem(postTypeSelect) != null){
                            type = (CreamType)postTypeAdapter.getItem(postTypeSelect);
                        }
                        params.put("tids",postId);
                        if (type != null){
                            params.put("type",type.getValue());
                        }
                        // "target" is "0" in cancel mode and "1" in add mode; in cancel mode
                        // classifyType stays null.
                        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL){//取消加精
                            params.put("target","0");

                        }else {//加精
                            // Takes the classify at the selected index; getItem has no bounds
                            // check of its own.
                            if (classifysAdapter.getItem(classifysSelect) != null){
                                classifyType = (CreamType)classifysAdapter.getItem(classifysSelect);
                            }
                            params.put("target","1");
                        }
                        if (classifyType != null){
                            params.put("pickClassify",classifyType.getValue());
                        }
                        // Cancel mode always sends the fixed pickClassify "7", since no classify
                        // was chosen.
                        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL){//取消加精
                            params.put("pickClassify","7");
                        }
                        params.put("reason",reasonStr);
                        params.put("fid",forumId);
                        params.put("sendmsg","true");
                        // The reply is handled by responseHandler, which is shared by every
                        // confirm tap.
                        BbsService.post(BbsCreamSetActivity.this, Urls.BBS_ADD_CREAM_NEW,sessionId,params,responseHandler);
                    }
                }else{
                    ToastUtils.show(BbsCreamSetActivity.this, "网络异常", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void initData() {
        // In cancel mode the single entry's value is "pickB" only when pick is 2; any other value,
        // including 0 from a missing extra, gives "pickA".
        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL) {//取消精华，无需请求精华配置
            List<CreamType> creamTypes = new ArrayList<CreamType>();
            if (pick == 2){
                creamTypes.add(new CreamType(1, "取消精华", "pickB"));
                }else {
                creamTypes.add(new CreamType(1, "取消精华", "pickA"));
                }
            // With postTypeSelect at 0, this entry is always the one submitted in cancel mode.
            postTypeAdapter = new BbsGridViewAdapter(this, creamTypes);
            gvPostType.setAdapter(postTypeAdapter);
        } else {
            BbsService.getJson(Urls.BBS_GET_CREAM, sessionId, this, new RequestCallBackHandler() {
                @Override
                public void onFailure(int i, Exception e) {
                    // On failure the form is hidden and the error is shown in the exception view,
                    // whose reload listener calls initData again.
                    mExceptionView.loaded();
                    bbsLayout.setVisibility(View.GONE);
                    ToastUtils.exceptionToastWithView(mExceptionView, e);
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    // Runs off the main thread and passes the raw body string on; onResponse casts
                    // it back to String.
                    if (pcResponse != null && !pcResponse.equals("")) {
                        return pcResponse.getResponse();
                    }
                    return null;
                }

                @Override
                public void onResponse(Object cacheData, HttpManager.PCResponse response) {
                    String td = (String) cacheData;
                    JSONObject json = null;
                    try {
                        json = new JSONObject(td);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mExceptionView.loaded();
                    // parseCreamJson turns the response into the map of lists read below.
                    mapType = BbsService.parseCreamJson(json);
                    List<CreamType> postType = mapType.get("pickConfigArray");
                    List<CreamType> tempType = new ArrayList<>();

                    if (null!=postType){
                       // Example: with flags 0 and 1 and three configured types, only
                       // postType.get(1) is kept, and it lands at index 0 of tempType, so it is
                       // preselected.
                       if (allowSettingPick1==1&&postType.size()>0){//若allowSettingPick1，为1，则显示postType中的第一个对象
                           tempType.add(postType.get(0));
                       }
                       if (allowSettingPick2==1&&postType.size()>1){//若allowSettingPick2，为1，则显示postType中的第二个对象
                           tempType.add(postType.get(1));
                       }
                    }


                    List<CreamType> classifysType = mapType.get("pickClassifysArray");
                    // New adapters start with row 0 checked.
                    postTypeAdapter = new BbsGridViewAdapter(BbsCreamSetActivity.this, tempType);
                    classifysAdapter = new BbsGridViewAdapter(BbsCreamSetActivity.this, classifysType);
                    gvPostType.setAdapter(postTypeAdapter);
                    gvClassifys.setAdapter(classifysAdapter);
                    // The form is shown only after both grids have adapters.
                    bbsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * GridView点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the tapped index and redraws so the checked mark moves; the index is later used
        // by the confirm handler.
        if (parent == gvPostType) {
            postTypeSelect = position;
            postTypeAdapter.changeItemSelect(position);
            postTypeAdapter.notifyDataSetChanged();
        } else if (parent == gvClassifys) {
            classifysSelect = position;
            classifysAdapter.changeItemSelect(position);
            classifysAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The parsed reply is passed from doInBackground to onResponse through the response field, not
     * through the return value.
     */
    private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        JSONObject response;
        @Override
        public void onFailure(int i, Exception e) {
            ToastUtils.show(BbsCreamSetActivity.this,"操作失败",Toast.LENGTH_SHORT);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            try {
                response = new JSONObject(pcResponse.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse error the exception goes to onReceiveFailure and response is not
                // reassigned.
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if(response != null){
                Log.i("lgy","response=="+pcResponse.getResponse());
                int status = response.optInt("status");
                String desc = response.optString("desc");
                // The default of true only matters when "noticed" is absent, and then the dialog
                // branch below is not taken.
                boolean noticed = response.optBoolean("noticed",true);
                if(status == 0){//精华成功
                    // On success it records the current time, sets the global LibEnv.SETTING_PICK
                    // flag to 1, shows the server's message with a success icon and closes the
                    // screen.
                    SettingSaveUtil.setCookGthcsTime(BbsCreamSetActivity.this, System.currentTimeMillis());
                    LibEnv.SETTING_PICK = 1;
                    CustomToastUtils.getInstance(BbsCreamSetActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    BbsCreamSetActivity.this.finish();
                }else if(status == 1 && response.has("noticed")){
                    NormalDialog toastDialog = new NormalDialog.Builder(BbsCreamSetActivity.this)
                            .setMessage("该帖未满足15图及200字以上的精华要求，是否通知楼主优化帖子？")
                            .setMessageTwo("（每篇帖子所有版主只能通知楼主一次）")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    BbsCreamSetActivity.this.finish();
                                }
                            })
                            .setNegativeTextColor(noticed ? Color.parseColor("#666666") : Color.parseColor("#007ADF"))
                            .setNegativeButton(noticed ? "已通知楼主" : "通知", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!noticed) {
                                        // The dialog is dismissed right after the request starts;
                                        // notifyAuthor also dismisses it and closes the screen if
                                        // its request succeeds.
                                        notifyAuthor(dialog);
                                        dialog.dismiss();
                                    }
                                }
                            }).createToastDialog();
                    // Touching outside the dialog does not close it, so one of its two buttons
                    // must be used.
                    toastDialog.setCanceledOnTouchOutside(false);
                    toastDialog.show();
                }else{
                    // Any other status leaves the screen open and shows the server's desc with a
                    // failure icon.
                    CustomToastUtils.getInstance(BbsCreamSetActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                }
            }
        }
    };

    /**
     * Posts the post id as "tid" to the notify URL. It adds a cookie built from
     * EnvUtil.COMMON_SESSION_ID_IN_COOKIE, the current session id and a trailing ";" to the
     * default headers, and always bypasses the cache.
     */
    private void notifyAuthor(final DialogInterface mdialog){
        String url = Urls.BBS_ADD_CREAM_NEW_NOTIFY;
        HashMap<String, String> headers = HttpManager.getDefaultHeader(BbsCreamSetActivity.this);
        // Reads the session again from the account instead of using the field; this local hides
        // the field.
        String sessionId = AccountUtils.getLoginAccount(BbsCreamSetActivity.this).getSessionId();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";");
        HashMap<String, String> params = new HashMap<>();
        params.put("tid",postId);
        Log.i("lgy","notifyUrl=="+url);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            JSONObject response;

            @Override
            public void onFailure(int i, Exception e) {
                ToastUtils.show(BbsCreamSetActivity.this,"操作失败",Toast.LENGTH_SHORT);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                try {
                    response = new JSONObject(pcResponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As in responseHandler, a parse error leaves response unassigned.
                    onReceiveFailure(e);
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if(response != null){
                    Log.i("lgy","response=="+pcResponse.getResponse());
                    int status = response.optInt("status");
                    String desc = response.optString("desc");
                    // Status 0 confirms the notice, closes the dialog and finishes the activity;
                    // otherwise it shows desc and the screen stays open.
                    if(status == 0){
                        ToastUtils.show(BbsCreamSetActivity.this,"已通知楼主",Toast.LENGTH_SHORT);
                        mdialog.dismiss();
                        BbsCreamSetActivity.this.finish();
                    }else{
                        ToastUtils.show(BbsCreamSetActivity.this,desc,Toast.LENGTH_SHORT);
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * Single-choice grid adapter: it stores only the checked row's index, and the owner must call
     * notifyDataSetChanged after changeItemSelect.
     */
    class BbsGridViewAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private Resources mRes;

        private List<CreamType> mCream;

        /**
         * Starts at 0, so the first row is checked before any tap.
         */
        private int selectposition = 0;// 选中的位置

        public BbsGridViewAdapter(Context context, List<CreamType> mPostType) {
            inflater = LayoutInflater.from(context);
            mRes = context.getResources();
            mCream = mPostType;
        }

        public int getCount() {
            // A null list, for example a missing "pickClassifysArray", yields an empty grid.
            return null != mCream ? mCream.size() : 0;
        }

        public Object getItem(int position) {
            // Throws for an index outside a non-null list; callers check the count first where
            // they need to.
            return null != mCream ? mCream.get(position) : null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup paren) {
            // Reuses recycled rows and inflates a new one only when none is supplied.
            if (convertView == null) {// 加载行界面
                convertView = inflater.inflate(R.layout.lib_bbs_gv_radiobutton, null);
            }
            CheckedTextView tvForumName = (CheckedTextView) convertView.findViewById(R.id.ctv_radio);

            // The checked state is set in both branches because a recycled row may carry another
            // row's state.
            if (position == selectposition) {
                tvForumName.setChecked(true);
            } else {
                tvForumName.setChecked(false);
            }
            tvForumName.setTextColor(mRes.getColor(R.color.black));

            if (null != getItem(position)) {
                CreamType creamType = (CreamType) getItem(position);
                tvForumName.setText(creamType.getName());
            }

            return convertView;
        }

        /**
         * Only stores the index; nothing redraws until the caller notifies the adapter.
         */
        public void changeItemSelect(int position) {
            selectposition = position;
        }
    }

    /**
     * Puts the icon on the left of the back text view with no top, right or bottom drawables.
     */
    private void setBackIconDrawleft(TextView backTextview, int resId) {
        Drawable backIcon = makeBackIcon(resId);
        backTextview.setCompoundDrawablesWithIntrinsicBounds(backIcon, null, null, null);
    }

    /**
     * Loads the drawable and sets its bounds to its minimum width and height before returning it.
     */
    private Drawable makeBackIcon(int drawableInt) {
        Drawable backIcon = getResources().getDrawable(drawableInt);
        int width = backIcon.getMinimumWidth();
        int height = backIcon.getMinimumHeight();
        backIcon.setBounds(0, 0, width, height);
        return backIcon;
    }

}
