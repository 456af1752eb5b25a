/*
 * Shows a club's list of QQ groups and lets a permitted user edit and save it. On create it reads
 * the club id from the intent, builds the banner and list, and requests the list, adding a session
 * cookie and user id when an account is logged in. Each load response replaces the contents of the
 * shared qqGroups list, which backs the inner adapter; the right banner button appears only when a
 * logged-in load returns flag 2. Pressing that button switches the adapter to editable rows, whose
 * text watchers write edits straight back into qqGroups. Pressing it again checks every row and
 * posts the whole list as JSON, and the screen returns to read-only rows once a parsable response
 * arrives.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.QQGroupModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EmojiUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.AllListView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen state lives in these fields and the single adapter; the right button's state
 * (currentRightButtonState) and the adapter's view type are kept in step by switchToCommonOrEdit.
 */
public class QQGroupActivity extends FragmentActivity {

    private static final String TAG;
    static {
        TAG = "";
    }
    /**
     * Right banner label while rows are read-only (state DESC); END is the label while rows are
     * editable (state QQ).
     */
    private static final String EDIT = "编辑";
    private static final String END = "完成";
    private TextView app_top_banner_left_text;
    private FrameLayout app_top_banner_left_layout;
    private TextView app_top_banner_centre_text;
    private TextView app_top_banner_right_text;
    private CustomException mExceptionView;
    private AllListView lv_qqlist;
    private QQlistAdapter adapter;
    /**
     * The one list shared by the adapter, the text watchers, the delete buttons and the upload;
     * load responses clear and refill it in place rather than replacing it.
     */
    private ArrayList<QQGroupModel.QQGroup> qqGroups = new ArrayList<>();
    private QQGroupModel qqGroupModel;
    private boolean isModerator = false;//是否是版主
    private boolean isVisibleEdit = false;//是否显示编辑
    private RelativeLayout re_new_qqgroup;
    /**
     * DESC and QQ double as adapter view types: 0 matches TYPE_COMMON and 1 matches TYPE_EDIT, so
     * switchToCommonOrEdit can hand them straight to setCurrentType.
     */
    public static final int DESC = 0;
    public static final int QQ = 1;
    /**
     * Starts at DESC, so the screen opens with read-only rows and the EDIT label.
     */
    private int currentRightButtonState = 0;
    private Context context;
    private LayoutInflater inflate;
    private int clickCount = 1;
    /**
     * Row cap: loading keeps only the first 100 rows, and adding a row is refused once 100 exist.
     */
    private static final int MAX_COUNT = 100;
    /**
     * Created on the main thread with the activity, so posted runnables run on the UI thread after
     * the pending layout pass.
     */
    private Handler handler = new Handler();
    private ScrollView sv_contain;
    private TextView tv_no_qqdata_tip;
    private static final String NOT_END_TIP = "部分QQ群信息未完成填写";
    private static final String MAX_COUNT_TIP = "已添加满100个QQ群";
    /**
     * State value given to every blank row added on this screen.
     */
    private static final int INIT_NUM = 1;
    /**
     * Defaults to 0 when the intent carries no clubId, and is sent to the server as a decimal
     * string.
     */
    private int clubId;

    /**
     * Order matters: the layout must be set before initView looks up views, and the intent must be
     * read before loadList puts clubId into the request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_qqgroup_layout);
        context = this;
        inflate = LayoutInflater.from(context);

        obtainIntent();

        initView();

        setListener();
        loadList();
    }

    private void obtainIntent() {
        isModerator = getIntent().getBooleanExtra("isModerator", false);
        // Read before any request is built, because both the load and the upload send it.
        clubId = getIntent().getIntExtra("clubId", 0);
    }

    private void initView() {
        app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        lv_qqlist = (AllListView) findViewById(R.id.lv_qqlist);
        re_new_qqgroup = (RelativeLayout) findViewById(R.id.re_new_qqgroup);
        tv_no_qqdata_tip = (TextView) findViewById(R.id.tv_no_qqdata_tip);
        // The right button stays hidden until a load response decides whether it may be shown.
        app_top_banner_left_text.setText("");
        app_top_banner_right_text.setVisibility(View.GONE);
        sv_contain = (ScrollView) findViewById(R.id.sv_contain);
        // Shows the loading state until a callback calls loaded().
        mExceptionView.loading();

        // On create the state is still DESC, so this branch sets the EDIT label.
        if (currentRightButtonState == DESC) {
            app_top_banner_right_text.setText(EDIT);
        } else {
            app_top_banner_right_text.setText(END);
        }


        app_top_banner_centre_text.setText("QQ群");

        // The adapter is created once here and reused; later paths only notify it of changes.
        if (adapter == null) {
            adapter = new QQlistAdapter();
            lv_qqlist.setAdapter(adapter);
            lv_qqlist.clearFocus();
        }
    }

    private void setListener() {
        app_top_banner_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retries the same load after a failure shown in the exception view.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadList();
            }
        });

        //添加qq群条目按钮
        re_new_qqgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addQqListItemOneAndRefreasList();
            }
        });
        //编辑按钮
        app_top_banner_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When LibEnv.hadBind is 0 the button opens the validation screen instead, and the
                // edit state is left unchanged.
                if(LibEnv.hadBind == 0) {
                    IntentUtils.startActivity(QQGroupActivity.this, BbsValidateActivity.class, null);
                } else {
                    // Read-only to edit: an empty list first gets one blank row so there is
                    // something to fill in, then the list and the add button are shown and the
                    // empty tip is hidden.
                    if (currentRightButtonState == DESC) {

                        if (qqGroups == null
                                || qqGroups != null && qqGroups.size() == 0) {
                            initAddItem();
                        }
                        switchToCommonOrEdit(QQ);
                        currentRightButtonState = QQ;
                        app_top_banner_right_text.setText(END);
                        tv_no_qqdata_tip.setVisibility(View.GONE);
                        lv_qqlist.setVisibility(View.VISIBLE);
                        re_new_qqgroup.setVisibility(View.VISIBLE);
                    } else {
                        // Edit to save: the keyboard is closed before validation; the switch back
                        // to read-only happens only in the upload response, so a refused or failed
                        // save leaves the rows editable.
                        SoftInputUtils.closedSoftInput(QQGroupActivity.this);
                        combimeQQListData();
                    }
                }

            }
        });
    }


    /***
     * 点击添加qq群条目
     */
    private void addQqListItemOneAndRefreasList() {

        clickCount++;
        // The cap is checked before adding: with 99 rows a press adds the 100th, and the next
        // press only shows MAX_COUNT_TIP.
        if (qqGroups != null && qqGroups.size() >= MAX_COUNT) {
            cn.com.pc.framwork.utils.app.ToastUtils.showShort(context, MAX_COUNT_TIP);
            return;
        }
        addQqListItemOne();
        if (adapter == null) {
            adapter = new QQlistAdapter();
        }
        // Rebinds the list so the new blank row appears, drawn with whatever view type the adapter
        // currently has.
        adapter.notifyDataSetChanged();

        // Posted rather than called directly so the scroll runs after the list has been laid out
        // with the new row; scrolling at once would stop at the old bottom.
        handler.post(new Runnable() {
            @Override
            public void run() {
                sv_contain.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * A new row starts with an empty description and QQ number, so saving is refused until both
     * are filled in.
     */
    private void addQqListItemOne() {
        if (qqGroups != null) {
            QQGroupModel.QQGroup qqGroup = new QQGroupModel.QQGroup();
            qqGroup.setState(INIT_NUM);
            qqGroup.setHaveEmpty(true);
            qqGroup.setDescription("");
            qqGroup.setQq("");
            qqGroups.add(qqGroup);
        }
    }


    /***
     * 初始化添加一条
     */
    private void initAddItem() {
        // Used only when entering edit mode with no rows.
        addQqListItemOne();
    }


    /**
     * Chooses the request by login state: a logged-in user sends a session cookie (only when the
     * session id is non-empty) plus userId and clubId and gets loadListenerLoginIn; a guest sends
     * only clubId with no headers and gets loadListenerNoLogin. Both requests are GETs that skip
     * any cache.
     */
    private void loadList() {
        initUrl();

        Map<String, String> hearders = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        if (AccountUtils.isLogin(getApplicationContext())) {//已登陆
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                hearders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }

            params.put("userId", account.getUserId());
            params.put("clubId", clubId + "");

            HttpManager.getInstance().asyncRequest(url, loadListenerLoginIn, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.GET, url, hearders, params);
        } else {
            params.put("clubId", clubId + "");
            HttpManager.getInstance().asyncRequest(url, loadListenerNoLogin, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.GET, url, null, params);
        }
    }

    private String url = "";


    /**
     * Reset before every load so retries use the list endpoint.
     */
    private void initUrl() {
        url = Urls.QQ_GROUP_LIST;
    }


    /**
     * doInBackground returns null, so onResponse works only from the raw response string; the
     * logged-in failure path also sets the scroll area background to white.
     */
    private RequestCallBackHandler loadListenerLoginIn = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse params) {
            return null;
        }

        @Override
        public void onFailure(int code, Exception e) {
            mExceptionView.loaded();
            sv_contain.setBackgroundResource(R.color.white);
            ToastUtils.exceptionToastWithView(mExceptionView, e);

        }


        @Override
        public void onResponse(Object result, HttpManager.PCResponse params) {
            String json = params.getResponse();
            // Passing true lets the response's flag decide whether the edit button is shown.
            conbimeLoginControl(json, true);
        }

    };

    /**
     * The guest failure path leaves the scroll background unchanged.
     */
    private RequestCallBackHandler loadListenerNoLogin = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse params) {
            return null;
        }

        @Override
        public void onFailure(int code, Exception e) {
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, e);
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse params) {
            String json = params.getResponse();
            // Passing false keeps the edit button hidden whatever the response says.
            conbimeLoginControl(json, false);
        }

    };

    /**
     * Parses the response, refills qqGroups and sets list, tip and button visibility. A response
     * with more than 100 rows keeps only the first 100 (for example 130 returned → rows 0 to 99
     * kept). A parse error or a null model throws inside the try, so the exception view is cleared
     * and shows the error instead.
     */
    private void conbimeLoginControl(String json, boolean isLogin) {
        try {
            // Gray background for a parsed response, as opposed to the white set on a logged-in
            // failure.
            sv_contain.setBackgroundResource(R.color.app_gray_bg);
            qqGroupModel = new QQGroupModel();
            QQGroupModel model = JsonUtils.fromJson(json, QQGroupModel.class);
            if (qqGroups != null) {
                qqGroups.clear();
            }
            if (model.getQqList() != null) {
                ArrayList<QQGroupModel.QQGroup> tempList = model.getQqList();
                if (tempList.size() > MAX_COUNT) {//超100 截取
                    // subList is only a view of tempList; addAll copies its elements into
                    // qqGroups.
                    List<QQGroupModel.QQGroup> subList = tempList.subList(0, MAX_COUNT);
                    qqGroups.addAll(subList);
                } else {
                    qqGroups.addAll(model.getQqList());
                }
            }
            // A non-empty list shows the rows; an empty one shows the no-data tip in their place.
            if (qqGroups != null && qqGroups.size() > 0) {
                if (adapter == null) {
                    adapter = new QQlistAdapter();
                    lv_qqlist.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
                lv_qqlist.setVisibility(View.VISIBLE);
                tv_no_qqdata_tip.setVisibility(View.GONE);
            } else {
                lv_qqlist.setVisibility(View.GONE);
                tv_no_qqdata_tip.setVisibility(View.VISIBLE);
            }
            mExceptionView.loaded();
            // The edit button shows only for a logged-in load whose flag is 2; any other flag, or
            // a guest load, hides it.
            if (isLogin) {
                if (model.getFlag() == 2) {
                    app_top_banner_right_text.setVisibility(View.VISIBLE);
                } else {
                    app_top_banner_right_text.setVisibility(View.GONE);
                }
            } else {
                app_top_banner_right_text.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, e);
        }
    }

    private String uploadUrl = Urls.SAVE_QQ_GROUP_LIST;


    /***
     * 上传QQ群列表
     *
     * @param qqs
     */
    private void uploadQQGroupList(String qqs) {

        Map<String, String> hearders = new HashMap<>();

        Map<String, String> params = new HashMap<>();

        if (AccountUtils.isLogin(getApplicationContext())) {//已登陆
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                hearders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }

            params.put("gfClubId", clubId + "");
            params.put("qqList", qqs);

            HttpManager.getInstance().asyncRequest(uploadUrl, uploadQQloadListener, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.POST, url, hearders, params);
        }
    }

    /**
     * Handles the save request; the edit state only changes in onResponse.
     */
    private RequestCallBackHandler uploadQQloadListener = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse params) {
            return null;
        }

        @Override
        public void onFailure(int code, Exception e) {
            // Failure messages tell a missing network apart from any other upload error.
            if (!NetworkUtils.isNetworkAvailable(QQGroupActivity.this)) {
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "网络异常");
            } else {
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "上传失败");
            }
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse params) {
            // Any response that parses as JSON counts as done: its message is shown whatever it
            // says, the add button is hidden and the rows go back to read-only. An unparsable body
            // shows the upload-failed toast and leaves edit mode on.
            String json = params.getResponse();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.optString("message");
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(context, message);

                re_new_qqgroup.setVisibility(View.GONE);

                switchToCommonOrEdit(DESC);
                currentRightButtonState = DESC;
                app_top_banner_right_text.setText(EDIT);
            } catch (Exception e) {
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "上传失败");
            }
        }

    };

    //是原始View 还是编辑View
    private void switchToCommonOrEdit(int currentStatus) {
        adapter.setCurrentType(currentStatus);
        if (qqGroups != null && qqGroups.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Validation happens in two passes: the adapter's hasEmpty flag, then every row must have both
     * a description and a QQ number. Only then is the whole of qqGroups serialized and uploaded.
     * An empty list passes both checks and is still sent.
     */
    private void combimeQQListData() {

        // Saving is refused while the last edited field is empty or any row has an empty field.
        if (adapter.hasEmpty) {
            toastCanNotSave();
            return;
        }
        for (QQGroupModel.QQGroup group : qqGroups) {
            if (TextUtils.isEmpty(group.getDescription()) || TextUtils.isEmpty(group.getQq())) {
                toastCanNotSave();
                return;
            }
        }
        String qqGroupJson = JsonUtils.toJson(qqGroups);

        uploadQQGroupList(qqGroupJson);
    }

    /***
     * 部分QQ群信息未完成填写 toast
     */
    private void toastCanNotSave() {
        cn.com.pc.framwork.utils.app.ToastUtils.showShort(context, NOT_END_TIP);
    }


    private ArrayList<QQGroupModel.QQGroup> mList = new ArrayList<>();

    /**
     * Every row uses one of two layouts, chosen for the whole list by currentType. It also listens
     * for touches on the edit fields to open focus to them.
     */
    class QQlistAdapter extends BaseAdapter implements View.OnTouchListener {
        /**
         * Holds DESC or QQ from the activity, which equal TYPE_COMMON and TYPE_EDIT.
         */
        private int currentType;//记录当前状态  0:普通 1：编辑
        public final int TYPE_COMMON = 0;// 原始qq群信息
        public final int TYPE_EDIT = 1;//编辑後的qq群信息
        private final int TYPE_COUNT = 2;
        private String content;
        private int touchPos;
        private int startSelection, endSelection;
        /**
         * Written by each afterTextChanged call from the length of the field just edited, so it
         * only reflects the last edit.
         */
        public boolean hasEmpty;


        public void setCurrentType(int type) {
            currentType = type;
        }

        @Override
        public int getCount() {
            // Reports 0 rows for an empty list, so the list draws nothing.
            return qqGroups != null && qqGroups.size() > 0 ? qqGroups.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return qqGroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 此处说明getItemViewType这个方法的作用：
         * 如果你的listview中的条目为1,2,3把这3条数据对应的最终结果显示为同种样式，则直接返回0即可；
         * 如果你想把case1对应的结果和case2或者case3结果显示的样式和最终显示的结果修改的不一样，则就直接返回1,则像原来的getViewTypeCount这个方法一样添加优化方案
         */
        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        /**
         * Ignores the position: every row gets the same type, and any value other than 0 gives the
         * edit layout.
         */
        @Override
        public int getItemViewType(int position) {
            if (currentType == TYPE_COMMON) {
                return TYPE_COMMON;
            } else {
                return TYPE_EDIT;
            }
        }

        /**
         * When the finger lifts, the field's parent is allowed to give focus to its children and
         * the touched row is recorded from the tag. Returning false lets the EditText still handle
         * the touch itself (focus, cursor).
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewGroup parent = (ViewGroup) v.getParent();
                parent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                touchPos = (int) v.getTag();
            }
            return false;
        }

        /**
         * Recycling works because getViewTypeCount returns 2: ListView only hands back a
         * convertView of the same type, so casting its tag to that type's holder is consistent.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = null;
            ViewHolderCommon holderCommon = null;
            ViewHolderEdit holderEdit = null;

            final QQGroupModel.QQGroup qqGroup = qqGroups.get(position);

            int type = getItemViewType(position);


            if (convertView == null) {
                if (type == TYPE_COMMON) {
                    holderCommon = new ViewHolderCommon();
                    // Inflated with a null parent, so the item's root layout parameters from the
                    // XML are not applied.
                    v = inflate.inflate(R.layout.lib_bbs_qqgroup_list_item_noedit, null);

                    holderCommon.tv_qqdesc = (TextView) v.findViewById(R.id.tv_qqdesc);
                    holderCommon.tv_qqno = (TextView) v.findViewById(R.id.tv_qqno);

                    v.setTag(holderCommon);
                } else {
                    holderEdit = new ViewHolderEdit();
                    v = inflate.inflate(R.layout.lib_bbs_qqgroup_list_item_edit, null);

                    holderEdit.iv_delete = (ImageView) v.findViewById(R.id.iv_delete);
                    holderEdit.et_qqdesc = (EditText) v.findViewById(R.id.et_qqdesc);
                    holderEdit.qqlist_item_view_line = v.findViewById(R.id.qqlist_item_view_line);
                    holderEdit.et_qq = (EditText) v.findViewById(R.id.et_qq);

                    v.setTag(holderEdit);
                }
            } else {
                if (type == TYPE_COMMON) {
                    holderCommon = (ViewHolderCommon) convertView.getTag();
                    v = convertView;
                } else {
                    holderEdit = (ViewHolderEdit) convertView.getTag();
                    v = convertView;
                }
            }


            // Null or empty values are shown as empty text in both layouts.
            if (type == TYPE_COMMON) {
                if (!TextUtils.isEmpty(qqGroup.getDescription())) {
                    holderCommon.tv_qqdesc.setText(qqGroup.getDescription());
                } else {
                    holderCommon.tv_qqdesc.setText("");
                }
                if (!TextUtils.isEmpty(qqGroup.getQq())) {
                    holderCommon.tv_qqno.setText(qqGroup.getQq());
                } else {
                    holderCommon.tv_qqno.setText("");
                }

            } else {
                if (!TextUtils.isEmpty(qqGroup.getDescription())) {
                    holderEdit.et_qqdesc.setText(qqGroup.getDescription());
                } else {
                    holderEdit.et_qqdesc.setText("");
                }
                if (!TextUtils.isEmpty(qqGroup.getQq())) {
                    holderEdit.et_qq.setText(qqGroup.getQq());
                } else {
                    holderEdit.et_qq.setText("");
                }

                // The row index is stored on both fields so onTouch and the watchers know which
                // row they belong to.
                holderEdit.et_qq.setTag(position);
                holderEdit.et_qqdesc.setTag(position);
                holderEdit.et_qq.setOnTouchListener(this);
                holderEdit.et_qqdesc.setOnTouchListener(this);
                // Focus is cleared on rebind so a recycled field does not keep focus from the row
                // it showed before.
                holderEdit.et_qq.clearFocus();
                holderEdit.et_qqdesc.clearFocus();

                // A new watcher is made on each bind, tied to this row index, with flag 0 for the
                // QQ number. It is attached only while the field has focus and removed when focus
                // leaves, so the setText calls above during binding do not write into the rows.
                final MyTextWatcher myTextWatcher1 = new MyTextWatcher(holderEdit.et_qq, (int) holderEdit.et_qq.getTag(), 0);
                holderEdit.et_qq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ((EditText) (v)).addTextChangedListener(myTextWatcher1);
                        } else {
                            ((EditText) (v)).removeTextChangedListener(myTextWatcher1);
                        }
                    }
                });

                // Same pairing for the description field, with flag 1.
                final MyTextWatcher myTextWatcher2 = new MyTextWatcher(holderEdit.et_qqdesc, (int) holderEdit.et_qqdesc.getTag(), 1);
                holderEdit.et_qqdesc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ((EditText) (v)).addTextChangedListener(myTextWatcher2);
                        } else {
                            ((EditText) (v)).removeTextChangedListener(myTextWatcher2);
                        }

                    }
                });

                // Removes the row at the bound position; if the list has since shrunk so that
                // position is past the end, the last row is removed instead (for example 3 rows
                // and a stale position 3 removes index 2). Notifying afterwards rebinds every row
                // so tags and watchers pick up the shifted indexes.
                holderEdit.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position >= qqGroups.size()) {
                            qqGroups.remove(qqGroups.size() - 1);
                        } else {
                            qqGroups.remove(position);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return v;

        }

        /**
         * Separate buffers for the QQ field so its edits do not overwrite the description's
         * content and selection fields.
         */
        private String qqContent;
        private int qqStartSelection, qqEndSelection;

        /***
         * @flag 是desc  还是 qq
         */
        class MyTextWatcher implements TextWatcher {
            private EditText v;
            private int mPosition;
            private int flag = -1;

            public MyTextWatcher(EditText v, int mPosition, int flag) {
                this.v = v;
                this.mPosition = mPosition;
                this.flag = flag;
            }


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            /**
             * Enforces each field's length limit and stores the result in the bound row, then sets
             * hasEmpty from the new length. The description field also rejects emoji.
             */
            @Override
            public void afterTextChanged(Editable s) {
                int length;
                // 1: description field, otherwise QQ number field
                if (flag == 1) {

                    // Text containing emoji is only warned about and is not stored in the row.
                    if (EmojiUtils.isContainsEmoji(s)) {
                        cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "不支持emoji表情");
                        return;
                    }

                    content = s.toString();
                    startSelection = v.getSelectionStart();
                    endSelection = v.getSelectionEnd();

                    length = content.length();

                    // Past 6 characters the character before the cursor is deleted, so typing a
                    // 7th character at the end (cursor at 7) removes range 6 to 7 and 6 characters
                    // remain.
                    if (length > 6) {
                        cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "归属地不可超过6个字");
                        s.delete(startSelection - 1, endSelection);
                        v.setText(s);
                        v.setSelection(content.length());

                    }
                    // The row written is the one this watcher was bound to (mPosition).
                    qqGroups.get(mPosition).setDescription(s.toString());
                    // Only this field's length counts here; rows that were never edited are caught
                    // by the row loop in combimeQQListData.
                    if (length == 0) {
                        hasEmpty = true;
                    } else {
                        hasEmpty = false;
                    }
                } else {
                    // The QQ number field has the same flow with a 15-character limit and no emoji
                    // check.
                    qqContent = s.toString();
                    qqStartSelection = v.getSelectionStart();
                    qqEndSelection = v.getSelectionEnd();
                    length = qqContent.length();

                    // A 16th character typed at the end with the cursor at 16 is removed by
                    // deleting range 15 to 16.
                    if (length > 15) {
                        cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "Q群号码不可超过15个字");
                        s.delete(qqStartSelection - 1, qqEndSelection);
                        v.setText(s);
                        v.setSelection(qqContent.length());

                    }
                    qqGroups.get(mPosition).setQq(s.toString());
                    if (length == 0) {
                        hasEmpty = true;
                    } else {
                        hasEmpty = false;
                    }
                }

            }

        }


        /**
         * Holds the read-only row's two text views so they are looked up once per inflated view.
         */
        class ViewHolderCommon {
            TextView tv_qqdesc, tv_qqno;

        }

        /**
         * Holds the edit row's views, stored as the tag of edit-type item views only.
         */
        class ViewHolderEdit {
            ImageView iv_delete;
            EditText et_qqdesc, et_qq;
            View qqlist_item_view_line;
        }
    }


    /**
     * Reports this screen by name to Mofang on every resume, along with a page event under
     * LIB_QQ_GROUP_LIST.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "QQ群列表页");
        Mofang.onExtEvent(this, LibConfig.LIB_QQ_GROUP_LIST, "page", null, 0, null, null, null);
    }

    /**
     * Pairs with the Mofang resume call so the time spent on this page is closed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Adds nothing beyond the superclass; pending request callbacks are not detached here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
