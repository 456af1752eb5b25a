/*
 * Shows a private-message conversation with one other user, whose id and nickname come from the
 * launching intent's extras, and lets the current user reply. loadData requests one page selected
 * by pageNum; talkingListRequestCallBack parses it in doInBackground into a field and onResponse
 * prepends it to mDatas, so older pages end up above newer ones. Pulling down increments pageNum
 * to fetch older messages, while load-more resets to page 1. publish validates the input,
 * sendMessage posts it, and on a success code sendSucess appends a local row instead of reloading.
 * isLoading and isSending stop overlapping list and send requests, and onDestroy posts a refresh
 * event on the shared bus.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.BaseData;
import cn.com.fentara.android.browser.model.MessageDialogue;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.privatenessagerefresh.PrivateMessageRefreshListView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.HttpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * PrivateMsgTalkingActivity
 * <p>
 * 私信对话界面
 */

public class PrivateMsgTalkingActivity extends BaseFragmentActivity implements View.OnClickListener, PrivateMessageRefreshListView.PullAndRefreshListViewListener,
        AdapterView.OnItemClickListener, View.OnTouchListener {

    private static final String TAG = "PrivateMsgTalkingActivity";

    private TextView mTopBackIV;
    private TextView mTopTitleTV = null;

    /**
     * Conversation rows in display order, oldest at the top; each loaded page is inserted at index
     * 0 and sent messages are appended at the end.
     */
    private List<MessageDialogue.ResultListEntity> mDatas = new ArrayList<MessageDialogue.ResultListEntity>();
    /**
     * Url entries from every loaded page, inserted at index 0 like mDatas and handed to the
     * adapter next to it.
     */
    private List<MessageDialogue.UrlListEntity> mUrls = new ArrayList<MessageDialogue.UrlListEntity>();

    /**
     * Hold the most recently parsed page, read only inside the list callback's onResponse.
     */
    private List<MessageDialogue.ResultListEntity> tempList = null;
    private List<MessageDialogue.UrlListEntity> tempUrlList = null;

    private CustomException exception;

    /**
     * True from loadData until either list callback runs; onRefresh and onLoadMore do nothing
     * while it is set.
     */
    private boolean isLoading = false;
    private PrivateMsgTalkingAdapter mAdapter;
    private PrivateMessageRefreshListView mListView;

    private EditText editText;
    private TextView textView_tip;
    private TextView textView_publish;
    private RelativeLayout noDataView;

    /**
     * Page 1 holds the newest messages and higher numbers hold older ones, as the scrolling choice
     * in the list callback shows.
     */
    private int pageNum = 1;//默认是第1页
    /**
     * Server-reported message count, compared with mDatas.size() to decide whether pulling for
     * older pages stays enabled.
     */
    private int total = 0;//总item记录数

    private static final int pageSize = 20;

    /**
     * Set in publish and cleared by every outcome of the send callback; while true, the publish
     * button only shows a "sending" toast.
     */
    private Boolean isSending = false;

    /**
     * Snapshot of the text being sent, used by sendSucess after the edit field may already have
     * changed.
     */
    private String msgText = "";

    //接收端userid
    public static final String USERID_TAG = "userId";

    //谁发出的消息用的nickname
    public static final String NICKNAME_TAG = "nickName";

    /**
     * Sent as senderId when listing the conversation and as accountId when sending a reply.
     */
    private String otherUserId = "";

    //谁发出的消息用的nickname
    private String otherNickName = "";

    /**
     * Set after a successful send; it decides whether the event posted in onDestroy carries the
     * user id.
     */
    private boolean HasSendMsg = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priavate_msg_talking);

        // getString returns null for a missing key, so both fields can become null here if the
        // extras lack them.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            otherUserId = bundle.getString(USERID_TAG);
            otherNickName = bundle.getString(NICKNAME_TAG);
        }
        // initView must run first because initData uses mListView and loadData uses the exception
        // view.
        initView();
        initData();
    }


    private void initView() {
        mTopBackIV = (TextView) findViewById(R.id.app_top_banner_left_text);
        mTopBackIV.setVisibility(View.VISIBLE);
        mTopTitleTV = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mTopTitleTV.setText(otherNickName);

        editText = (EditText) findViewById(R.id.editText);
        textView_tip = (TextView) findViewById(R.id.textView_tip);
        textView_publish = (TextView) findViewById(R.id.textView_publish);

        mListView = (PrivateMessageRefreshListView) findViewById(R.id.listView);
        exception = (CustomException) findViewById(R.id.exceptionView);
        noDataView = (RelativeLayout) findViewById(R.id.noreceive_layout);
        // Retry reloads the current pageNum with the progress view shown.
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                loadData(true);
            }
        });

        mListView.setPullAndRefreshListViewListener(this);
        mTopBackIV.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mTopBackIV.setOnClickListener(this);
        textView_publish.setOnClickListener(this);

        editText.setHint(getHintString());
        //监听文本变化
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted in chars; the button and counter are recomputed on every edit.
                int length = editText.getText().toString().length();
                // Whitespace-only text still enables the button; publish rejects it after
                // trimming.
                if (length > 0) {
                    textView_publish.setEnabled(true);
                    textView_publish.setBackgroundResource(R.drawable.app_button_blue_selector);
                } else {
                    textView_publish.setEnabled(false);
                    textView_publish.setBackgroundResource(R.color.c_AAAAAA);
                }

                // The counter appears only above 150 chars: at 152 it shows "152/150" with the
                // "152" part coloured red, because the span covers only the digits of the length.
                if (150 >= length) {
                    textView_tip.setVisibility(View.GONE);
                } else if (150 < length) {
                    String str = length + "";
                    textView_tip.setVisibility(View.VISIBLE);
                    SpannableStringBuilder builder = new SpannableStringBuilder(length + "/150");
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    builder.setSpan(redSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView_tip.setText(builder);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When hadBind is 0 the touch is consumed so the field does not take focus, and
                // the validation screen opens instead.
                if (FentaraBrowser.hadBind == 0) {
                    IntentUtils.startActivity(PrivateMsgTalkingActivity.this, PostValidateActivity.class, null);
                    closeSoftInput();
                    return true;
                }
                //滚动到最后一条消息
                if (mAdapter.getCount() - 1 > 0) {
                    mListView.setSelection(mAdapter.getCount() - 1);
                }
                return false;
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Closes the keyboard as soon as the list is pressed or dragged; returning false
                // still lets the list scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    closeSoftInput();
                }
                return false;
            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        mAdapter = new PrivateMsgTalkingAdapter(this);
        mListView.setAdapter(mAdapter);
        // Pulling stays off until the first response compares total with the loaded count.
        setPullAndLoadMoreFeature(false, false);

        loadData(true);
    }

    protected void publish() {

        // Checks run in order: network, blank text, then the 150-char limit shared with the
        // counter.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(getApplicationContext(), "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }

        if (editText.getText() == null || (editText.getText() != null && "".equals(editText.getText().toString().trim()))) {
            CustomToastUtils.getInstance(getApplicationContext()).showIconTopToast("请填写内容", R.drawable.ic_error);
            return;
        } else if (editText.getText() != null && editText.getText().length() > 150) {
            ToastUtils.show(getApplicationContext(), "输入内容超出150字限制！", Toast.LENGTH_SHORT);
            return;
        }
        // Set before the request goes out so a second tap during the request is blocked in
        // onClick.
        isSending = true;

        msgText = editText.getText().toString();

        sendMessage();


    }

    private SpannableString getHintString() {
        String hint = "回复 " + otherNickName;
        SpannableString spannableString = new SpannableString(hint);
        return spannableString;
    }

    private void loadData(boolean showProgress) {

        // Only the initial load and the retry show the progress view; pull gestures pass false and
        // rely on the list's own indicator.
        if (showProgress)
            exception.loading();

        // Asks for pageSize (20) messages of page pageNum exchanged with otherUserId; the request
        // always goes to the network.
        String url = AccountUtils.parasUserId(this, UrlBuilder.url(Urls.URL_PRIVATE_MESSAGE_TALKING_LIST_CLUB).param("pageNo", pageNum).param("pageSize", pageSize).param("senderId", otherUserId).build());
        HttpManager.getInstance().asyncRequest(url, talkingListRequestCallBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "getMessageDialogue", HttpUtils.getDefaultHeaders(this), null);
        // The flag is raised after dispatch and lowered in both onFailure and onResponse.
        isLoading = true;

    }


    /**
     * 显示错误或空数据页面在listView
     *
     * @param show
     */
    protected void displayErrorView(boolean show) {
        // Keeps already loaded messages on screen after an error; only an empty list shows the
        // network toast or the no-data view, and pulling is then disabled.
        if (exception == null)
            return;
        if (mDatas != null && !mDatas.isEmpty()) {
            exception.setEnableVisibile(false);
        } else {
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.showNetworkException(this);
            } else {
                exception.showNoDataExceptionView();
            }

            setPullAndLoadMoreFeature(false, false);
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // The button stays unclickable until either send callback re-enables it.
        textView_publish.setClickable(false);
        String url = Urls.SEND_PRIVATE_MSG_CLUB;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accountId", otherUserId);
        params.put("content", msgText);

        // POSTs the recipient id and the snapshot text.
        HttpManager.getInstance().asyncRequest(url, sendMessageRequestCallBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, " sendPrivateMessage", HttpUtils.getDefaultHeaders(this), params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                back();
                break;
            case R.id.exception_view:
                loadData(true);
                break;
            case R.id.textView_publish:
                if (isSending) {
                    ToastUtils.show(getApplicationContext(), "正在发送中...", Toast.LENGTH_SHORT);
                } else {
                    publish();
                }
                break;
        }
    }

    protected void back() {
        // onBackPressed runs 150 ms after the tap rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 150);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking, paired with the matching call in onPause.
        Mofang.onResume(this, "私信详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen leaves the foreground.
        closeSoftInput();
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The event always gets posted, but carries otherUserId only when nothing was sent during
        // this visit; otherwise no user id is set on it.
        PrivateMsgRefreshEvent event = new PrivateMsgRefreshEvent();

        if (!HasSendMsg) {
            event.setUserId(otherUserId);
        }

        BusProvider.getEventBusInstance().post(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Builds the sent message as a local row so it appears without refetching the conversation.
     */
    private void sendSucess() {
        MessageDialogue.ResultListEntity resultList = new MessageDialogue.ResultListEntity();
        // The local row uses the sent text; editText is cleared only if it still holds that text.
        // Both user ids must be numeric strings, or Integer.parseInt throws NumberFormatException.
        resultList.setContent(msgText);
        resultList.setCreateTime(System.currentTimeMillis());

        Account account = AccountUtils.getLoginAccount(getApplicationContext());
        // Without a logged-in account the row keeps unset sender and recipient ids.
        if (null != account) {
            String userId = account.getUserId();
            account.getUsername();
            resultList.setSenderId(Integer.parseInt(userId));
            resultList.setAccountId(Integer.parseInt(otherUserId));
        }

        if (null == mDatas) {
            mDatas = new ArrayList<MessageDialogue.ResultListEntity>();
        }
        mDatas.add(resultList);
        mAdapter.setDate(mDatas);
        mAdapter.notifyDataSetChanged();
        // Scrolls to the row just appended.
        mListView.setSelection(mDatas.size() - 1);

        if (msgText.equals(editText.getText().toString())) {
            editText.setText("");
        }
        // Hides the empty-state view that the list callback shows when page 1 reports total 0.
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.listView:
                closeSoftInput();
                break;
        }
        return false;
    }

    /**
     * doInBackground stores the parsed page in a field of this handler and onResponse reads it, so
     * both rely on being called in that order for the same response.
     */
    private RequestCallBackHandler talkingListRequestCallBack = new RequestCallBackHandler() {
        MessageDialogue messageDialogue;

        @Override
        public void onFailure(int errorCode, Exception e) {
            isLoading = false;
            // Rolls pageNum back so a failed pull can be retried: if page 3 fails, pageNum returns
            // to 2 and the next pull asks for 3 again.
            if (pageNum > 1) {
                pageNum--;
            }
            stopLoadMoreOrRefresh(false);
            exception.loaded();
            ToastUtils.exceptionToastWithView(exception, e);
            displayErrorView(true);

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            //JSON解析
            messageDialogue = JsonUtils.fromJson(pcResponse.getResponse(), MessageDialogue.class);
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
            isLoading = false;
            stopLoadMoreOrRefresh(true);
            exception.loaded();
            // A failed parse leaves the list unchanged after the indicators have been stopped.
            if (messageDialogue == null)
                return;
            tempList = messageDialogue.getResultList();
            tempUrlList = messageDialogue.getUrlList();
            total = messageDialogue.getTotal();
            if (tempList != null && mDatas != null && mAdapter != null) {
                // Page 1 replaces the whole list; any other page is added on top of it.
                if (pageNum == 1)
                    mDatas.clear();
                //将list的数据倒序
                Collections.reverse(tempList);

                mDatas.addAll(0, tempList);
                mAdapter.setDate(mDatas);

                if (tempUrlList != null) {
                    mUrls.addAll(0, tempUrlList);
                    mAdapter.setUrlList(mUrls);
                }
                mAdapter.notifyDataSetChanged();

                // Page 1 scrolls to its last row; an older page keeps the view near the previous
                // top by selecting position tempList.size() + 1 placed 55 dp from the top, e.g.
                // position 21 after 20 rows were added.
                if (pageNum == 1)//第一页，停留到底部
                    mListView.setSelection(tempList.size() - 1);
                else//加载更早的消息，保持原位
                    mListView.setSelectionFromTop(tempList.size() + 1, DisplayUtils.convertDIP2PX(getApplicationContext(), 55));
            }
            if (mDatas != null && mDatas.isEmpty()) {
                //没有数据了
            }
            // An empty conversation turns pulling off and shows the no-data view.
            if (pageNum == 1 && total == 0) {
                setPullAndLoadMoreFeature(false, false);
                noDataView.setVisibility(View.VISIBLE);
            }
            // Pulling stays on only while the server has more than is loaded: total 45 with 40
            // rows enables it, total 40 disables it. Load-more is always left off.
            if (mDatas != null) {
                if (total > mDatas.size()) {
                    setPullAndLoadMoreFeature(true, false);
                } else {
                    setPullAndLoadMoreFeature(false, false);
                }
            }
            // The response succeeded, so the exception view is hidden even when no rows were
            // parsed.
            exception.setVisibility(View.GONE);
        }
    };

    /**
     * Same field hand-off as the list callback: doInBackground parses into baseData and onResponse
     * reads it.
     */
    private RequestCallBackHandler sendMessageRequestCallBack = new RequestCallBackHandler() {
        BaseData baseData;

        @Override
        public void onFailure(int errorCode, Exception e) {
            textView_publish.setClickable(true);
            isSending = false;
            showInCenter(PrivateMsgTalkingActivity.this, R.drawable.send_failed, "发送失败，请稍候再试");
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            //JSON解析
            baseData = JsonUtils.fromJson(pcResponse.getResponse(), BaseData.class);
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
            textView_publish.setClickable(true);
            // An unparsable reply re-enables sending without any toast.
            if (baseData == null) {
                isSending = false;
                return;
            }
            int code = baseData.getCode();
            String message = baseData.getMessage();
            // Code 0 means success; any other code shows the server's message in the centred
            // toast.
            if (code == 0) {
                showInCenter(PrivateMsgTalkingActivity.this, R.drawable.send_success, "发送成功");
                sendSucess();//将消息添加到DateList中，更新adapter，显示刚刚回复的消息
                HasSendMsg = true;
                isSending = false;
            } else {
                showInCenter(PrivateMsgTalkingActivity.this, R.drawable.send_failed, message);
                isSending = false;
            }
        }
    };

    /**
     * Stops both the pull and load-more indicators regardless of which gesture started the
     * request.
     */
    private void stopLoadMoreOrRefresh(boolean success) {
        if (mListView == null)
            return;
        mListView.stopRefresh(success);
        mListView.stopLoadMore();
    }


    /**
     * Pull-down fetches the next older page without the progress view.
     */
    @Override
    public void onRefresh() {
        if (!isLoading) {
            pageNum++;
            loadData(false);
        }
    }


    /**
     * Load-more reloads page 1, the newest messages, and turns pulling back on.
     */
    @Override
    public void onLoadMore() {
        if (!isLoading) {
            pageNum = 1;
            loadData(false);
            setPullAndLoadMoreFeature(true, false);
        }
    }

    private void setPullAndLoadMoreFeature(boolean enablePull, boolean enableLoadmore) {
        mListView.setPullRefreshEnable(enablePull);
        mListView.setPullLoadEnable(enableLoadmore);
    }

    /**
     * 隐藏软键盘
     */
    private void closeSoftInput() {
        SoftInputUtils.closedSoftInput(PrivateMsgTalkingActivity.this);
    }

    /**
     * Shows a centred toast with a custom icon and text; "" + message turns a null message into
     * the text "null".
     */
    public void showInCenter(Context context, int icon, String message) {

        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_center_layout, null);
        TextView desc = (TextView) view.findViewById(R.id.toast_txt);
        ImageView img = (ImageView) view.findViewById(R.id.toast_image);

        desc.setText("" + message);
        img.setImageResource(icon);

        toast.setView(view);
        toast.setDuration(android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
