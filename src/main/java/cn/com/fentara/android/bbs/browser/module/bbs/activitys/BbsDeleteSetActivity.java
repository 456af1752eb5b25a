/*
 * Lets the user pick a reason for deleting the post whose id arrives as the postId extra, then
 * submits the deletion. initDate fills a position-keyed map of reasons from the list fetched at
 * Urls.BBS_DELETE_REASON, or from five built-in reasons when offline or when the fetch yields
 * nothing usable; the inner adapter renders that map as a checkable list. The shared
 * selectedPosition field links the list rows, the free-text row and commit: a row index picks a
 * listed reason and -1 picks the typed text. commit needs a connection and a logged-in session,
 * and responseHandler closes the screen with result 901 on success.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsService;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.ReturnInfo;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择删帖原因并提交删帖
 *
 */
public class BbsDeleteSetActivity extends BaseFragmentActivity {
    private ListView mListView;

    private TextView backBtn;
    private TextView confirmBtn;
    private EditText elseItemEditText;
    private LinearLayout elseItemLayout;
    private CheckedTextView elseItemCtv;
    private CustomException exceptionView;
    private BbsDeleteSetAdapter adapter;
    /**
     * Reasons keyed by list position 0..n-1, shared with the adapter by reference so
     * notifyDataSetChanged sees every change; commit relies on the keys being contiguous when it
     * checks selectedPosition against size().
     */
    private HashMap<Integer, String> keyAndValue;

    /**
     * Index of the checked reason, and 0 preselects the first row. The free-text option is marked
     * by -1, which no row position can equal.
     */
    private int selectedPosition = 0;
    /**
     * Id of the post to delete, read from the launching intent's postId extra; getStringExtra
     * gives null when the extra is absent.
     */
    String postId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.lib_bbs_delete_set_activity);
        this.getArgs();
        // initDate binds the adapter to the ListView found in initView, so the view lookup must
        // come first.
        this.initView();
        this.initDate();
        this.initListener();
    }

    private void getArgs() {
        postId = getIntent().getStringExtra("postId");
    }

    private void initView() {
        backBtn = (TextView) this.findViewById(R.id.bbs_delete_set_top_back);
        confirmBtn = (TextView) this.findViewById(R.id.bbs_delete_set_top_confirm);
        mListView = (ListView) this.findViewById(R.id.bbs_delete_set_listview);
        elseItemLayout = (LinearLayout) this.findViewById(R.id.bbs_delete_set_else_layout);
        elseItemCtv = (CheckedTextView) this.findViewById(R.id.bbs_delete_set_else_ctv);
        elseItemEditText = (EditText) this.findViewById(R.id.bbs_delete_set_elseedt);
        exceptionView = (CustomException) this.findViewById(R.id.bbs_delete_set_exceptionView);
        // Starts with the free-text box hidden and unchecked, matching the preselected first row.
        elseItemEditText.setVisibility(View.GONE);
        elseItemCtv.setChecked(false);
    }

    private void initDate() {
        keyAndValue = new HashMap<Integer, String>();
        adapter = new BbsDeleteSetAdapter(keyAndValue);
        mListView.setAdapter(adapter);
        // The exception view stays shown while loading and is hidden once a reason list is in
        // place, whether fetched or built in.
        exceptionView.setVisibility(View.VISIBLE);
        // Offline, the built-in reasons are used at once and no request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            this.setDefaultReason();
            return;
        }
        HttpManager.getInstance().asyncRequest(Urls.BBS_DELETE_REASON, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {
                String result = response.getResponse();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONArray reasonSets = new JSONArray(result);
                        if (reasonSets.length() > 0) {
                            // The map is cleared only after a non-empty array has parsed, so a
                            // failed or empty reply leaves it for setDefaultReason.
                            keyAndValue.clear();
                            for (int i = 0; i < reasonSets.length(); i++) {
                                // The free-text choice has its own row, so the server's entry of
                                // that text is left out of the list; e.g. ["A","其他","B"] gives
                                // {0:"A", 1:"B"}.
                                if (!"其他".equals((String) reasonSets.get(i))) {
                                    // 以列表位置为键，跳过"其他"时不留空位
                                    keyAndValue.put(keyAndValue.size(), (String) reasonSets.get(i));
                                }
                            }
                            adapter.notifyDataSetChanged();
                            exceptionView.setVisibility(View.GONE);
                        } else {
                            // An empty array, unparsable text and an empty body all end in the
                            // built-in reasons.
                            setDefaultReason();
                        }
                    } catch (JSONException e) {
                        setDefaultReason();
                    }
                } else {
                    setDefaultReason();
                }
            }

            @Override
            public void onFailure(int errorType, Exception e) {
                setDefaultReason();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Nothing is prepared off the main thread; onResponse reads the raw response text
                // itself.
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.BBS_DELETE_REASON, null, null);

    }

    /**
     * Writes five fixed reasons at keys 0-4 with put, which overwrites existing keys rather than
     * appending.
     */
    private void setDefaultReason() {
        keyAndValue.put(0, "未经样例站点许可，发布商家信息，交易、广告等内容");
        keyAndValue.put(1, "内容重复发表");
        keyAndValue.put(2, "未经样例站点许可，发布活动招募信息");
        keyAndValue.put(3, "泄露或侵犯他人隐私");
        keyAndValue.put(4, "内容涉及虚假、造谣、违反国家法规等");
        adapter.notifyDataSetChanged();
        exceptionView.setVisibility(View.GONE);
    }

    private void initListener() {
        this.backBtn.setOnClickListener(onClickListener);
        this.confirmBtn.setOnClickListener(onClickListener);
        elseItemLayout.setOnClickListener(onClickListener);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a listed row deselects the free-text option and hides its box; the
                // redraw moves the check mark because getView compares each row with
                // selectedPosition.
                selectedPosition = position;
                elseItemCtv.setChecked(false);
                elseItemEditText.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });

        elseItemEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on every keystroke once the trimmed text reaches 100 characters; the text
                // is not cut here, so commit sends whatever was typed.
                if (elseItemEditText.getText().toString().trim().length() >= 100) {
                    ToastUtils.show(BbsDeleteSetActivity.this, "操作原因不可超过100字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One listener serves back, confirm and the free-text row, told apart by view id; the ids
     * differ, so one branch runs per click.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.bbs_delete_set_top_back) {
                onBackPressed();
            }
            if (v.getId() == R.id.bbs_delete_set_top_confirm) {
                commit();
            }
            if (v.getId() == R.id.bbs_delete_set_else_layout) {
                // Marks the free-text choice with a value that stays valid when the list changes.
                selectedPosition = -1;
                elseItemEditText.setVisibility(View.VISIBLE);
                elseItemCtv.setChecked(true);
                // Redrawing unchecks every list row, since no row position equals -1.
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Builds the reason first, then checks for a login, and only then sends the request; each
     * failed check shows a toast or opens login and returns without sending.
     */
    private void commit() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            return;
        }
        String reason = "";
        // An index within 0..size()-1 takes the listed reason and -1 takes the trimmed typed text,
        // which must be non-empty; anything else asks the user to choose, e.g. the preselected 0
        // while the map is still empty before the fetch returns.
        if (keyAndValue != null && selectedPosition >= 0 && selectedPosition < keyAndValue.size()) {
            reason = keyAndValue.get(selectedPosition);
        } else if (selectedPosition == -1) {
            reason = elseItemEditText.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.show(this, "请填写删帖原因", Toast.LENGTH_SHORT);
                return;
            }
        } else {
            ToastUtils.show(this, "请选择删帖原因", Toast.LENGTH_SHORT);
            return;
        }
        Account account = AccountUtils.getLoginAccount(this);
        String token = "";
        // A missing account or empty session id opens login instead; the session id is sent as the
        // token.
        if (account != null && !account.getSessionId().equals("")) {
            token = account.getSessionId();
        } else {
            IntentUtils.startLoginActivity(this, true, null);
            return;
        }
        BbsService.postDelete(this, Urls.BBS_DELETE_POST, token, postId, reason, responseHandler);
    }

    /**
     * Handles the delete reply: status 0 stores the current time through SettingSaveUtil, shows
     * desc with a success icon, returns result code 901 and closes; any other status shows desc
     * with a failure icon and keeps the screen open.
     */
    RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object tag, HttpManager.PCResponse t) {
            try {
                // The tag is read as the reply's JSON text; a parse error and a null ReturnInfo
                // both end in the generic failure toast.
                ReturnInfo deteleInfo = BbsService.parseDeleteInfo(new JSONObject((String) tag));
                if (deteleInfo != null) {
                    String desc = deteleInfo.getDesc();
                    if (deteleInfo.getStatus() == 0) {
                        SettingSaveUtil.setCookGthcsTime(BbsDeleteSetActivity.this, System.currentTimeMillis());
                        CustomToastUtils.getInstance(BbsDeleteSetActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                        BbsDeleteSetActivity.this.setResult(901);
                        BbsDeleteSetActivity.this.finish();
                    } else {
                        CustomToastUtils.getInstance(BbsDeleteSetActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                    }
                } else {
                    ToastUtils.show(BbsDeleteSetActivity.this.getApplicationContext(), "提交失败", Toast.LENGTH_SHORT);
                }
            } catch (JSONException e) {
                ToastUtils.show(BbsDeleteSetActivity.this.getApplicationContext(), "提交失败", Toast.LENGTH_SHORT);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse t) {
            Object o = null;
            if (t != null && !t.equals("")) {
                o = t.getResponse();
            }
            return o;
        }

        @Override
        public void onFailure(int errorType, Exception e) {
            // A lost connection is told apart from other failures only by the network state when
            // the failure is reported.
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.show(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT);
            }
        }

    };

    /**
     * Renders the shared map as one checkable row per entry, looking rows up by position, which
     * works because keys run 0..size()-1.
     */
    private class BbsDeleteSetAdapter extends BaseAdapter {
        private HashMap<Integer, String> reasonData;

        public BbsDeleteSetAdapter(HashMap<Integer, String> data) {
            this.reasonData = data;
        }

        @Override
        public int getCount() {
            return reasonData == null ? 0 : reasonData.size();
        }

        @Override
        public Object getItem(int position) {
            return reasonData == null ? null : reasonData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return reasonData == null ? 0 : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = null;
            ViewHolder vh = null;
            // A row is inflated only when no recycled view is given; a recycled view carries its
            // ViewHolder in its tag.
            if (convertView == null) {
                vh = new ViewHolder();
                itemView = LayoutInflater.from(BbsDeleteSetActivity.this).inflate(R.layout.lib_bbs_delete_set_item, null);
                vh.cTextView = (CheckedTextView) itemView.findViewById(R.id.bbs_delete_set_item_ctv);
                vh.textView = (TextView) itemView.findViewById(R.id.bbs_delete_set_item_txt);
                itemView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
                itemView = convertView;
            }

            vh.textView.setText(reasonData.get(position));
            // The checked state is set on every bind, not only when true, so a recycled row never
            // keeps an old check mark.
            if (selectedPosition == position) {
                vh.cTextView.setChecked(true);
            } else {
                vh.cTextView.setChecked(false);
            }
            return itemView;
        }

        class ViewHolder {
            CheckedTextView cTextView;
            TextView textView;
        }
    }
}
