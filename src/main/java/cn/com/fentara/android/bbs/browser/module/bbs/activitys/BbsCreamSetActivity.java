/*
 * Builds a form where a moderator picks a post type, a classification and a reason, then submits
 * them to add a post to, or remove it from, a forum pick list. onCreate reads the post id, forum
 * id, permission flags and mode from the intent, then runs initView, setListener and initData in
 * that order. initData fills the post-type grid locally in cancel mode, or from the
 * Urls.BBS_GET_CREAM reply in add mode. Grid taps store positions in postTypeSelect and
 * classifysSelect, which the confirm button reads to build the request. responseHandler parses the
 * reply off the UI thread, then finishes, opens a dialog that may call notifyAuthor, or shows the
 * server's desc.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsService;
import cn.com.fentara.android.bbs.browser.module.model.CreamType;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsCreamSetActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    // top bar content;
    private RelativeLayout app_top_banner_content;
    private TextView topBannerLeftTv;
    private TextView topBannerCentreTv;
    // body content
    private ScrollView bbsLayout;
    private LinearLayout sView;
    private EditText etCause;

    // grid view
    private GridView gvPostType;
    private GridView gvClassifys;
    private TextView gvClassifysTag;

    private CustomException mExceptionView;

    // data
    private String forumId;
    private String postId;
    private BbsGridViewAdapter postTypeAdapter;
    private BbsGridViewAdapter classifysAdapter;
    private TextView confirmTV;
    private String sessionId;
    private Map<String, List<CreamType>> mapType;

    /**
     * Mode taken from the intent, either BBS_CREAM_TYPE_ADD or BBS_CREAM_TYPE_CANCEL. It decides
     * which views show, where grid data comes from, and which target and pickClassify values are
     * sent.
     */
    private int bbsCreamType = 1;
    /**
     * Intent extra key under which callers pass the mode.
     */
    public static String BBS_CREAM_TYPE = "bbsCreamType";
    public static int BBS_CREAM_TYPE_ADD = 1;
    public static int BBS_CREAM_TYPE_CANCEL = 2;

    // default select
    private int postTypeSelect = 0;
    /**
     * Both selections start at 0, matching each adapter's default selectposition, so the first
     * item is submitted if the user taps nothing.
     */
    private int classifysSelect = 0;

    /**
     * Only the value 1 enables a pick slot. allowSettingPick1 admits entry 0 of pickConfigArray
     * and allowSettingPick2 admits entry 1. Any other value, including the default 0, leaves that
     * slot out.
     */
    private int allowSettingPick1;
    private int allowSettingPick2;
    /**
     * Read only in cancel mode: 2 gives the single entry the value "pickB", and any other value
     * gives "pickA".
     */
    private int pick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_post_cream_set_layout);
        // Keeps the soft keyboard hidden when the page opens, even though the reason field is on
        // screen.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle bundle = getIntent().getExtras();
        // The session id is read once and sent with both the config request and the submit
        // request.
        sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        // Without extras, the ids stay null, both allow flags stay 0 and the mode stays add, so
        // add mode would offer no post types.
        if (bundle != null) {
            postId = bundle.getString("postId");
            forumId = bundle.getString("forumId");
            allowSettingPick1 = bundle.getInt("allowSettingPick1");
            allowSettingPick2 = bundle.getInt("allowSettingPick2");
            bbsCreamType = bundle.getInt(BBS_CREAM_TYPE, BBS_CREAM_TYPE_ADD);
            pick = bundle.getInt("pick");
        }
        // Order matters: initView must run first because setListener and initData use the views it
        // finds. initView also reads bbsCreamType, which is set just above.
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to Mofang under a different label for each mode; onPause closes the
        // report.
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

        //顶部bar
        app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
        topBannerLeftTv.setTextColor(this.getResources().getColor(R.color.infocenter_textcolor));
        // Puts the back arrow to the left of the text in the top bar.
        setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
        topBannerCentreTv.setTextColor(this.getResources().getColor(R.color.infocenter_textcolor));
        sView = (LinearLayout) findViewById(R.id.bbs_scroll);
        topBannerCentreTv.setText("精华设置");
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        gvPostType = (GridView) findViewById(R.id.bbs_gv_type);
        gvClassifys = (GridView) findViewById(R.id.bbs_gv_classifys);
        gvClassifysTag = (TextView) findViewById(R.id.bbs_gv_classifys_tag);
        etCause = (EditText) findViewById(R.id.et_cause);
        confirmTV = (TextView) findViewById(R.id.tv_confirm);
        // In cancel mode the classification grid and its label are hidden and get no click
        // listener. classifysSelect therefore stays 0 and is never read at submit.
        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL) {
            gvClassifys.setVisibility(View.GONE);
            gvClassifysTag.setVisibility(View.GONE);
            etCause.setText("");
            etCause.setHint("请说明取消精华的原因");
        } else {
            gvClassifys.setVisibility(View.VISIBLE);
            gvClassifysTag.setVisibility(View.VISIBLE);
            gvClassifys.setOnItemClickListener(this);
        }
    }

    private void setListener() {
        // The activity itself handles taps on both grids; onItemClick tells them apart by the
        // parent view.
        gvPostType.setOnItemClickListener(this);

        etCause.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the enclosing scroll layout from taking touches that start in the reason
                // field, so the field can scroll its own text. Returning false still lets the
                // EditText handle the event.
                sView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retry from the error view reruns the whole load, which in add mode repeats the
                // config request.
                initData();
            }
        });
        topBannerLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BbsCreamSetActivity.this.onBackPressed();
            }
        });
        etCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Only a warning: input is not blocked. The count is taken after trimming, and a
                // toast appears on every edit while the count is 100 or more.
                if (etCause.getText().toString().trim().length() >= 100) {
                    if (bbsCreamType == BBS_CREAM_TYPE_CANCEL) {
                        ToastUtils.show(BbsCreamSetActivity.this, "操作原因不可超过100字", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(BbsCreamSetActivity.this, "已超出100字", Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a network only a toast is shown and nothing is sent.
                if (NetworkUtils.isNetworkAvailable(BbsCreamSetActivity.this)) {
                    String reason = etCause.getText().toString();
                    // A reason made only of whitespace is rejected, but an accepted reason is sent
                    // untrimmed.
                    if (reason == null || "".equals(reason.trim())) {
                        ToastUtils.show(BbsCreamSetActivity.this, "请输入操作理由", Toast.LENGTH_SHORT);
                        return;
                    }
                    Map<String, String> parames = new HashMap<String, String>();
                    // In add mode postTypeAdapter is null until the config request succeeds, so a
                    // tap before then sends nothing and shows nothing.
                    if (postTypeAdapter != null) {
                        CreamType postType = null;
                        CreamType classifys = null;
                        // The bounds check covers an empty list. If both allow flags are 0, data
                        // is empty, and the request goes out without a type parameter.
                        if (postTypeSelect < postTypeAdapter.getCount()
                                && postTypeAdapter.getItem(postTypeSelect) != null) {
                            postType = (CreamType) postTypeAdapter.getItem(postTypeSelect);
                        }
                        parames.put("tids", postId);
                        if (postType != null) {
                            parames.put("type", postType.getValue());
                        }
                        // target is "0" when cancelling and "1" when adding. The classification is
                        // read only in add mode.
                        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL) {
                            parames.put("target", "0");
                        } else {
                            if (classifysSelect < classifysAdapter.getCount()
                                    && classifysAdapter.getItem(classifysSelect) != null) {
                                classifys = (CreamType) classifysAdapter.getItem(classifysSelect);
                            }
                            parames.put("target", "1");
                        }
                        // classifys can be non-null only in add mode, so the two pickClassify puts
                        // never both happen.
                        if (classifys != null) {
                            parames.put("pickClassify", classifys.getValue());
                        }

                        // Cancel requests always carry the fixed classification value "7", because
                        // no classification grid is shown.
                        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL) {
                            parames.put("pickClassify", "7");
                        }
                        parames.put("reason", reason);
                        parames.put("fid", forumId);
                        parames.put("sendmsg", "true");
                        // The reply is handled by responseHandler, which is shared by every submit
                        // from this page.
                        BbsService.post(BbsCreamSetActivity.this,
                                Urls.BBS_ADD_CREAM_NEW,
                                sessionId,
                                parames,
                                responseHandler);
                    }
                } else {
                    ToastUtils.show(BbsCreamSetActivity.this, "网络异常", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void initData() {

        // Cancel mode needs no network: the grid gets one built-in entry whose value depends on
        // pick.
        if (bbsCreamType == BBS_CREAM_TYPE_CANCEL) {
            List<CreamType> creamTypes = new ArrayList<CreamType>();
            if (pick == 2) {
                creamTypes.add(new CreamType(1, "取消精华", "pickB"));
            } else {
                creamTypes.add(new CreamType(1, "取消精华", "pickA"));
            }
            postTypeAdapter = new BbsGridViewAdapter(this, creamTypes);
            gvPostType.setAdapter(postTypeAdapter);
        } else {
            // Add mode loads the options from the server. The layout stays hidden until onResponse
            // sets it visible.
            BbsService.getJson(Urls.BBS_GET_CREAM, sessionId, this, new RequestCallBackHandler() {

                @Override
                public void onFailure(int statusCode, Exception error) {
                    // On failure the loading state ends, the form stays hidden, and the error view
                    // shows the error, where retry calls initData.
                    mExceptionView.loaded();
                    bbsLayout.setVisibility(View.GONE);
                    ToastUtils.exceptionToastWithView(mExceptionView, error);
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // Hands the raw response text to onResponse, or null when no response arrived.
                    if (response != null && !response.equals("")) {
                        return response.getResponse();
                    }
                    return null;
                }

                @Override
                public void onResponse(Object object, HttpManager.PCResponse response) {
                    // If the text is not valid JSON, jsonObject stays null and null is what
                    // reaches parseCreamJson.
                    String responseString = (String) object;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mExceptionView.loaded();
                    mapType = BbsService.parseCreamJson(jsonObject);
                    // Example: with allowSettingPick1 = 1, allowSettingPick2 = 0 and a two-entry
                    // config, data holds only entry 0. With both flags at 1 it holds entries 0 and
                    // 1 in that order. With one entry and both flags at 1 it holds only entry 0.
                    List<CreamType> pickConfigArray = mapType.get("pickConfigArray");
                    List<CreamType> data = new ArrayList<CreamType>();
                    if (pickConfigArray != null) {
                        if (allowSettingPick1 == 1) {
                            if (pickConfigArray.size() > 0) {
                                data.add(pickConfigArray.get(0));
                            }
                        }
                        if (allowSettingPick2 == 1) {
                            if (pickConfigArray.size() > 1) {
                                data.add(pickConfigArray.get(1));
                            }
                        }
                    }

                    List<CreamType> pickClassifysArray = mapType.get("pickClassifysArray");
                    // Fresh adapters are created on each load, so their highlighted item returns
                    // to position 0.
                    postTypeAdapter = new BbsGridViewAdapter(BbsCreamSetActivity.this, data);
                    classifysAdapter = new BbsGridViewAdapter(BbsCreamSetActivity.this, pickClassifysArray);
                    gvPostType.setAdapter(postTypeAdapter);
                    gvClassifys.setAdapter(classifysAdapter);
                    bbsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        // The stored position and the adapter's highlight are updated together, so the submitted
        // item is the one shown as checked.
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
     * Parses the submit reply into its own response field in doInBackground, and onResponse reads
     * that field. When parsing fails, onReceiveFailure is called with the exception.
     */
    private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public void onFailure(int statusCode, Exception error) {
            ToastUtils.show(BbsCreamSetActivity.this, "操作失败", Toast.LENGTH_SHORT);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object responseObj, HttpManager.PCResponse response) {
            if (this.response != null) {
                // Missing keys give status 0 and an empty desc, through optInt and optString.
                int status = this.response.optInt("status");
                String desc = this.response.optString("desc");
                final boolean noticed = this.response.optBoolean("noticed", true);
                // On success the current time is saved through SettingSaveUtil,
                // LibEnv.SETTING_PICK is set to 1, desc is shown with the success icon and the
                // page closes.
                if (status == 0) {
                    // 记录时间
                    SettingSaveUtil.setCookGthcsTime(BbsCreamSetActivity.this, System.currentTimeMillis());
                    LibEnv.SETTING_PICK = 1;
                    CustomToastUtils.getInstance(BbsCreamSetActivity.this).showIconTopToast(desc,
                            R.drawable.result_success_icon);
                    BbsCreamSetActivity.this.finish();
                } else if (status == 1 && this.response.has("noticed")) {
                    NormalDialog dialog = new NormalDialog.Builder(BbsCreamSetActivity.this)
                            .setMessage("该帖未满足15图及200字以上的精华要求，是否通知楼主优化帖子？")
                            .setMessageTwo("（每篇帖子所有版主只能通知楼主一次）")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    BbsCreamSetActivity.this.finish();
                                }
                            }).setNegativeTextColor(Color.parseColor(noticed ? "#666666" : "#007ADF"))
                            .setNegativeButton(noticed ? "已通知楼主" : "通知", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!noticed) {
                                        notifyAuthor(dialog);
                                        dialog.dismiss();
                                    }
                                }
                            }).createToastDialog();
                    // The dialog can only be closed through its buttons, so the page stays open
                    // until one is chosen.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    // Any other status shows desc with the failure icon and keeps the page open
                    // for another try.
                    CustomToastUtils.getInstance(BbsCreamSetActivity.this).showIconTopToast(desc,
                            R.drawable.result_fail_icon);
                }
            }
        }
    };

    /**
     * Grid adapter showing each CreamType name in a checkable cell, with one checked position held
     * in selectposition. A null list is treated as empty.
     */
    class BbsGridViewAdapter extends BaseAdapter {

        private List<CreamType> mCream;
        private LayoutInflater inflater;
        private Resources mRes;
        private int selectposition = 0;

        public BbsGridViewAdapter(Context ctx, List<CreamType> maps) {
            this.inflater = LayoutInflater.from(ctx);
            this.mRes = ctx.getResources();
            this.mCream = maps;
        }

        @Override
        public int getCount() {
            return mCream != null ? mCream.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Callers must pass a position below getCount, as the confirm handler checks;
            // otherwise the list lookup throws.
            return mCream != null ? mCream.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid supplies one, and inflates a new one only
            // otherwise.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lib_bbs_gv_radiobutton, null);
            }
            CheckedTextView rbView = (CheckedTextView) convertView.findViewById(R.id.ctv_radio);
            // The checked state is reset on every bind because recycled cells carry their old
            // state.
            rbView.setChecked(position == selectposition ? true : false);
            rbView.setTextColor(this.mRes.getColor(R.color.black));
            if (getItem(position) != null) {
                rbView.setText(((CreamType) getItem(position)).getName());
            }

            return convertView;
        }

        /**
         * Only records the position; callers must call notifyDataSetChanged so the cells redraw.
         */
        public void changeItemSelect(int position) {
            selectposition = position;
        }

    }

    /**
     * call service .notify author
     *
     * @param dialog
     */
    private void notifyAuthor(final DialogInterface dialog) {
        // Sends its own POST rather than going through BbsService: it takes the default headers,
        // adds a cookie built from EnvUtil.COMMON_SESSION_ID_IN_COOKIE and a freshly read session
        // id, and sends the post id as tid.
        String url = Urls.BBS_ADD_CREAM_NEW_NOTIFY;
        HashMap<String, String> headers = HttpManager.getDefaultHeader(BbsCreamSetActivity.this);
        String sessionId = AccountUtils.getLoginAccount(BbsCreamSetActivity.this).getSessionId();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";");
        HashMap<String, String> parame = new HashMap<String, String>();
        parame.put("tid", postId);
        // FORCE_NETWORK is passed as the request type on each call. The reply is parsed into the
        // handler's response field the same way as in responseHandler.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            JSONObject response;

            @Override
            public void onFailure(int statusCode, Exception error) {
                ToastUtils.show(BbsCreamSetActivity.this, "操作失败", Toast.LENGTH_SHORT);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                try {
                    this.response = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onReceiveFailure(e);
                }
                return null;
            }

            @Override
            public void onResponse(Object responseObj, HttpManager.PCResponse response) {
                if (this.response != null) {
                    int status = this.response.optInt("status");
                    String desc = this.response.optString("desc");
                    // On status 0 it toasts, dismisses the dialog and closes the page. Otherwise
                    // the server's desc is shown and the page stays open.
                    if (status == 0) {
                        ToastUtils.show(BbsCreamSetActivity.this, "已通知楼主", Toast.LENGTH_SHORT);
                        dialog.dismiss();
                        finish();
                    } else {
                        ToastUtils.show(BbsCreamSetActivity.this, desc, Toast.LENGTH_SHORT);
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, parame);

    }
    private void setBackIconDrawleft(TextView tv, int id){
        tv.setCompoundDrawablesWithIntrinsicBounds(makeBackIcon(id), null, null, null);
    }
    private Drawable makeBackIcon(int id) {
        // Sets the bounds to the drawable's minimum width and height before it is handed to the
        // TextView.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        return drawable;
    }
}
