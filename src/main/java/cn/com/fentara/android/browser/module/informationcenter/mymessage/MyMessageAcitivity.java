/*
 * Shows the signed-in user's replies, either to their forum posts or to their comments, in a
 * pull-to-refresh list with paging. onCreate picks the mode from the "title" extra and builds the
 * views. loadCacheData then fills page 1 from cache and calls refresh() to ask the list for a
 * network refresh. Refresh and load-more both go through loadData, whose shared handler httpHanler
 * merges results into myMessages, updates pageNo and pageCount, and calls showOrHideExceptionView
 * to switch between the list, empty and error views. Tapping an item opens a dialog for viewing
 * replies, replying after a bind check, or opening the original topic chosen by URL and type.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.PostsActivityNew;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 我的回复UI
 */
public class MyMessageAcitivity extends BaseFragmentActivity {

    /**
     * Created in onCreate with true for post mode and false for comment mode; it must exist before
     * initView attaches it to the list.
     */
    private MyMessageAdapter adapter;
    private PullToRefreshListView listView;

    /**
     * 0 means post replies and 1 means comment replies; set in onCreate and read by initView to
     * pick the empty-state image and text. The onItemClick parameter of the same name shadows this
     * field.
     */
    private int position = 0;
    /**
     * "post" selects post-reply mode; any other value, including this default when no extra is
     * found, selects comment mode. Also part of the list's time tag.
     */
    private String title = "";
    private TextView titleTextView;
    /**
     * baseUrl is fixed per mode; url is rebuilt with page number and session id on each request
     * and is also passed to the counter in onResume.
     */
    private String baseUrl, url;
    /**
     * Holds every loaded message across pages: cleared on a first-page load, appended to on
     * load-more, and indexed by click position minus one.
     */
    private ArrayList<MyMessage> myMessages = new ArrayList<MyMessage>();//消息list
    /**
     * The last parsed response; when null, showOrHideExceptionView hides the list.
     */
    private MyMessageObj messageObj;
    private MyMessage message;
    /**
     * Taken from getTotalCount of the response; loadData stops paging once the next page number
     * exceeds it.
     */
    private int pageCount;
    //加载异常时界面
    private CustomException exceptionView = null;
    private LinearLayout noMessageLayout = null;
    private FrameLayout backLayout;
    /**
     * True while the current request is a load-more; responses then append instead of clearing,
     * and the pull-down refresh indicator is left alone.
     */
    private boolean isAddMore = false;
    /**
     * Guards refresh() so that it acts only once; nothing in this class sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Page last requested, replaced by the page number the server reports in each parsed response.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private TextView noMessagetv;
    private ImageView noMessageImg;
    //设置标识
    private boolean isRelySwitchs = false;
    private boolean isSwitchs = false;
    private boolean isBinds = false;


    private boolean isResponse = false;

    /**
     * Shared by every network-first request from loadData; doInBackground does no work, so all
     * parsing happens in onResponse.
     */
    private RequestCallBackHandler httpHanler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
            // An empty body clears the loading state and stops the refresh or load-more indicators,
            // then returns.
            if (TextUtils.isEmpty(pcResponse.getResponse())) {
                exceptionView.loaded();
                listView.stopLoadMore();
                if (!isAddMore) {
                    listView.stopRefresh(true);
                }
                return;
            }
            // If parsing throws, json stays null and is still handed to
            // MyMessageUtil.getMyMessage.
            JSONObject json = null;
            try {
                json = new JSONObject(pcResponse.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            messageObj = MyMessageUtil.getMyMessage(json);
            exceptionView.loaded();
            if (messageObj != null) {
                // A first-page load replaces the list contents; a load-more appends to them.
                if (!isAddMore) {
                    myMessages.clear();
                }
                if ((messageObj != null) && (messageObj.getMyMessages() != null)) {
                    myMessages.addAll(messageObj.getMyMessages());
                }
                // The server's page number overrides the requested one, so the next load-more
                // compares against what was actually returned.
                pageNo = messageObj.getPageNo();
                pageCount = messageObj.getTotalCount();
                adapter.setData(myMessages);
            } else {
                ToastUtils.getDataFailure(MyMessageAcitivity.this);
            }
            showOrHideExceptionView();
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            exceptionView.loaded();
            if (myMessages.size() > 0) {
                ToastUtils.exceptionToast(MyMessageAcitivity.this, e);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
            showOrHideExceptionView();
            ToastUtils.showNetworkException(MyMessageAcitivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message_activity);

        titleTextView = (TextView) findViewById(R.id.app_top_banner_centre_text);
        if (getIntent() != null) {
            // Direct extras are checked first, then a nested Bundle under the key "bundle"; if
            // neither has a title, title stays empty and comment mode is used.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("title") != null) {
                title = getIntent().getExtras().getString("title");
            } else if (getIntent().getBundleExtra("bundle") != null) {
                title = getIntent().getBundleExtra("bundle").getString("title");
            }
        }
        if (title.compareTo("post") == 0) {
            position = 0;
            baseUrl = Urls.MY_TOPIC_REPLY;
            titleTextView.setText("帖子回复");
            adapter = new MyMessageAdapter(this, true);
        } else {
            position = 1;
            baseUrl = Urls.MY_COMMENT_REPLY;
            titleTextView.setText("评论回复");
            adapter = new MyMessageAdapter(this, false);
        }
        // initView needs the adapter created above, and loadCacheData needs the views that
        // initView looks up, so this order is required.
        initView();
        loadCacheData();
    }

    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.listView_message);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        noMessageLayout = (LinearLayout) findViewById(R.id.app_no_message_layout);
        noMessagetv = (TextView) findViewById(R.id.app_no_message);
        noMessageImg = (ImageView) findViewById(R.id.app_no_message_img);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        if (position == 0) {
            noMessageImg.setImageResource(R.drawable.myforum_message_topic_img);
            noMessagetv.setText("请发帖吧，你的声音，");
        } else {
            noMessageImg.setImageResource(R.drawable.my_message_comment_img);
            noMessagetv.setText("请评论吧，你的声音，");
        }
        // Keying the tag by title keeps separate last-refresh times for the post and comment
        // modes.
        listView.setTimeTag("MyMessageFragment" + title);

        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.app_top_banner_left_layout) {
                    onBackPressed();
                }
            }
        });
        //设置加载监听
        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClick(position);
            }
        });
        // Reloading from the error view resets to page 1 and loads as a refresh, so the list
        // contents are replaced.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {

                pageNo = 1;
                loadData(false);
            }
        });
    }

    /**
     * Hides the empty-state layout and asks the list to show its header and refresh; only the
     * first call has any effect.
     */
    public void refresh() {
        if (!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }

    /**
     * A refresh (false) always requests page 1. A load-more works out the next page from how many
     * items the adapter holds and may return without any request.
     */
    private void loadData(boolean AddMore) {

        exceptionView.loading();
        isAddMore = AddMore;
        if (isAddMore) {
            // Pages already filled plus one, with 20 per page: 40 items gives ceil(2.0)+1 = 3, and
            // 45 items gives ceil(2.25)+1 = 4.
            int downloadPage = (int) Math.ceil((float) adapter.getCount() / pageSize) + 1;
            // A page not beyond pageNo has already been requested. For example, if pageNo is 3 and
            // the adapter still holds 40 items, downloadPage is 3, so the indicator stops and no
            // request is made.
            if (downloadPage > pageNo) {
                pageNo = downloadPage;
            } else {
                exceptionView.loaded();
                listView.stopLoadMore();
                return;
            }
            // Past the last page the footer is hidden instead of only stopping, so no further
            // load-more is offered.
            if (pageNo > pageCount) {
                exceptionView.loaded();
                listView.hideFooterView();
                return;
            }
        } else {
            pageNo = 1;
        }
        Account account = AccountUtils.getLoginAccount(this);
        // The session id travels both in the query string and, when present, in the Cookie header
        // built below.
        url = baseUrl + "?pageSize=" + 20 + "&pageNo=" + pageNo
                + "&" + EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId();
        // The session id is left out of the log
        Logs.v("wb", baseUrl + "?pageSize=" + 20 + "&pageNo=" + pageNo);
        hideEmptyView();

        Map<String, String> headers = new HashMap<String, String>();
        // The cookie is added only for a non-empty session id, while loadCacheData always adds it.
        if (!TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, httpHanler,
                HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, null);

    }

    /**
     * Requests page 1 with FORCE_CACHE and its own handler. Unlike loadData it does not call
     * exceptionView.loading, and it does not check isAddMore before building the URL.
     */
    private void loadCacheData() {
        pageNo = 1;
        Account account = AccountUtils.getLoginAccount(this);
        url = baseUrl + "?pageSize=" + 20 + "&pageNo=" + pageNo
                + "&" + EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId();

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                exceptionView.loaded();
                String str = pcResponse.getResponse();
                // A null or empty cached body skips parsing, but refresh() below still runs.
                if (str != null && str.length() > 0) {
                    try {
                        JSONObject jasonObject = new JSONObject(str);
                        messageObj = MyMessageUtil.getMyMessage(jasonObject);
                        if (messageObj != null) {
                            if (!isAddMore) {
                                myMessages.clear();
                            }
                            myMessages.addAll(messageObj.getMyMessages());
                            pageNo = messageObj.getPageNo();
                            pageCount = messageObj.getTotalCount();
                            adapter.setData(myMessages);
                        } else {
                            ToastUtils.getDataFailure(MyMessageAcitivity.this);
                        }
                        showOrHideExceptionView();
                    } catch (JSONException e) {
                        showOrHideExceptionView();
                        AsyncDownloadUtils.exceptionHandler(exceptionView, e);
                        e.printStackTrace();
                    }
                }
                // Whether or not the cache held data, a network refresh follows.
                refresh();
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                // On cache failure listView.refresh() is called directly, without the isRefresh
                // guard or hiding the empty view.
                listView.refresh();
            }
        }, HttpManager.RequestType.FORCE_CACHE, HttpManager.RequestMode.GET, url, headers, null);
    }

    private void hideEmptyView() {
        // INVISIBLE keeps the layout's space, unlike GONE.
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Dialog choice 0 views the replies, choice 1 replies, and choice 2 opens the original topic.
     */
    private void itemClick(final int position) {

        new AlertDialog.Builder(this).setTitle("操作").setItems(new String[]{"查看回复", "回复", "查看主题"},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The list's click position is one more than the index in myMessages, so
                        // position 1 maps to the first message. The choice is kept in the field so
                        // postSwitchResult can use it later.
                        message = myMessages.get(position - 1);
                        if (which == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("message", message);
                            if (title.compareTo("post") == 0) {
                                bundle.putString("title", "post");
                            } else {
                                bundle.putString("title", "comment");
                            }
                            // Viewing replies requires a login; otherwise only the login screen is
                            // opened, without the message.
                            if (AccountUtils.isLogin(MyMessageAcitivity.this)) {
                                IntentUtils.startActivity(MyMessageAcitivity.this, MyMessageCheckReplyActivity.class, bundle);
                            } else {
                                IntentUtils.startActivity(MyMessageAcitivity.this, LoginActivity.class, null);
                            }
                        } else if (which == 1) {

                            Mofang.onEvent(MyMessageAcitivity.this, "发帖回帖数量",
                                    "发帖绑定手机");
                            boolean b = false;
                            if (title.compareTo("post") == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("message", message);
                                bundle.putInt("sendType", 2);
                                bundle.putString("postsId", message.getId());
                                bundle.putString("floorId", message.getFloorId());
                                bundle.putString("floorNum", message.getFloor() + "");
                                bundle.putString("postsTitle", message.getTitle());
                                bundle.putBoolean("isFromInfoCenterReply", true);
                                // The bundle matches the one sendPost builds. When bindPre returns
                                // true, sendPost opens the reply screen for this message.
                                b = PostValidateUtils.bindPre(MyMessageAcitivity.this, PostsActivityNew.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("message", message);
                                b = PostValidateUtils.bindPre(MyMessageAcitivity.this, MyMessageReplyActivity.class, bundle);

                            }
                            if (b) {
                                sendPost(message);
                            }
                        } else if (which == 2) {
                            goToTheme(message);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Post mode opens PostsActivityNew with sendType 2 plus the post id, floor id, floor number
     * and title. Comment mode opens MyMessageReplyActivity with only the serialized message.
     */
    private void sendPost(final MyMessage message) {

        if (title.compareTo("post") == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("message", message);
            bundle.putInt("sendType", 2);
            bundle.putString("postsId", message.getId());
            bundle.putString("floorId", message.getFloorId());
            bundle.putString("floorNum", message.getFloor() + "");
            bundle.putString("postsTitle", message.getTitle());
            bundle.putBoolean("isFromInfoCenterReply", true);
            Intent intent = new Intent(MyMessageAcitivity.this, PostsActivityNew.class);
            intent.putExtras(bundle);
            IntentUtils.startActivity(MyMessageAcitivity.this, intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("message", message);
            IntentUtils.startActivity(MyMessageAcitivity.this, MyMessageReplyActivity.class, bundle);
        }
    }

    /**
     * The beauty-host prefix is checked before the type, so such URLs open the big-image viewer
     * whatever the type is. Type 3 is then routed by host substrings, and every other type opens
     * PostsActivity.
     */
    private void goToTheme(MyMessage message) {
        Bundle bundle = new Bundle();
        if (message.getTopicUrlBase() != null && message.getTopicUrlBase().startsWith("https://beauty.autosite.example")) {
            bundle.putString("id", message.getId());
            bundle.putBoolean("isFromInfoCenterReply", true);
            IntentUtils.startActivity(MyMessageAcitivity.this, PhotosBigImageActivity.class, bundle);
        } else if (message.getType() == 3) {
            String topicBaseUrl = message.getTopicUrlBase();
            if (!TextUtils.isEmpty(topicBaseUrl) && topicBaseUrl.contains("live.autosite.example/")) { //汽车直播
                // Takes the text after the last "broadcastId="; for ".../live?broadcastId=77" the
                // id is "77". Without that marker the whole URL becomes the id.
                String id = topicBaseUrl.split("broadcastId=")[topicBaseUrl.split("broadcastId=").length - 1];
                bundle.putString("id", id);
                IntentUtils.startActivity(MyMessageAcitivity.this, InformationLiveArticleActivity.class, bundle);
            } else if (!TextUtils.isEmpty(topicBaseUrl) && topicBaseUrl.contains("beauty.autosite.example/")) {//美图页
                String id = message.getId();
                Bundle b = new Bundle();
                b.putString("id", id);
                // The big-image screen is given a total of one image and the reply's floor, with
                // the topic URL passed twice under "url" and "turl".
                b.putString("total", 1 + "");
                b.putString("floor", message.getFloor() + "");
                b.putString("url", message.getTopicUrl());
                b.putString("turl", message.getTopicUrl());
                b.putString("photosDetail", "photos");
                IntentUtils.startActivity(MyMessageAcitivity.this, PhotosBigImageActivity.class, b);
            } else if (!TextUtils.isEmpty(topicBaseUrl) && topicBaseUrl.contains("hj.autosite.example")) {
                String id = message.getId();
                Bundle bu = new Bundle();
                bu.putString("id", id);
                IntentUtils.startActivity(MyMessageAcitivity.this, ArticleActivity.class, bu);
            } else if (message.getId().equals("0") && !StringUtils.isEmpty(topicBaseUrl)) { //优酷视频
                String id = message.getId();
                if (topicBaseUrl.contains("video-") && topicBaseUrl.contains(".html")) {
                    // The id is the text between "video-" and ".html". For ".../video-abc12.html"
                    // it is "abc12". If the URL lacks "video-" or ".html", the id stays "0".
                    id = topicBaseUrl.substring(topicBaseUrl.indexOf("video-") + 6, topicBaseUrl.indexOf(".html"));
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("showVideo", 1);
                bundle1.putString("xId", id);
                IntentUtils.startActivity(MyMessageAcitivity.this, YoukuVideoActivity.class, bundle1);

            } else {//其他资讯
                String id = message.getId();
                bundle.putBoolean("isFromInfoCenterReply", true);
                bundle.putString("id", id);
                IntentUtils.startActivity(MyMessageAcitivity.this, InformationArticleActivity.class, bundle);
            }
        } else {
            // The id is stored with putSerializable here, while the other branches use putString.
            bundle.putSerializable("id", message.getId());
            bundle.putBoolean("isFromInfoCenterReply", true);
            IntentUtils.startActivity(MyMessageAcitivity.this, PostsActivity.class, bundle);
        }

    }

    /**
     * Function: 展示或隐藏失败界面
     * 加载数据出现异常情况处理方法
     */
    private void showOrHideExceptionView() {
        // A null messageObj hides the list but leaves noMessageLayout unchanged. A parsed response
        // with messages shows the list, and one with none shows the empty-state layout instead.
        if (messageObj == null) {
            listView.setVisibility(View.INVISIBLE);
        } else {
            if (myMessages != null && myMessages.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noMessageLayout.setVisibility(View.INVISIBLE);
            } else {
                listView.setVisibility(View.INVISIBLE);
                noMessageLayout.setVisibility(View.VISIBLE);
            }
        }
        // The indicators are stopped on every call; the refresh indicator is stopped only when the
        // request was not a load-more.
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        if (!isAddMore) {
            listView.stopRefresh(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // url holds the last request's address; loadCacheData sets it in onCreate, so it is
        // already set by the first onResume.
        CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER, url);
        // Page names and event ids for analytics are chosen by the same title check as the mode.
        if (title.compareTo("post") == 0) {
            Mofang.onResume(this, "我的-帖子回复列表");
            Mofang.onExtEvent(this, Config.MY_POST_REPLY_LIST, "page",
                    null, 0, null, null, null);
        } else {

            Mofang.onResume(this, "我的-评论回复列表");
            Mofang.onExtEvent(this, Config.MY_REPLY_COMMENT_LIST, "page",
                    null, 0, null, null, null);
        }

    }

    /**
     * onSuccess stores both switches. When the reply-validation switch is on, it opens
     * PostValidateActivity with request code 112; otherwise it opens the reply screen for the
     * field message.
     */
    private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {
        @Override
        public void onSuccess(boolean isSwitch, boolean isRelySwitch) {
            isSwitchs = isSwitch;
            isRelySwitchs = isRelySwitch;
            if (isRelySwitchs) {
                IntentUtils.startActivityForResult(MyMessageAcitivity.this, PostValidateActivity.class, null, 112);
            } else {
                sendPost(message);
            }

        }

        @Override
        public void onFailure(int code, String s) {
            // Both flags are cleared before the check, so this path always goes to sendPost.
            isSwitchs = false;
            isRelySwitchs = false;
            if (isRelySwitchs) {
                IntentUtils.startActivityForResult(MyMessageAcitivity.this, PostValidateActivity.class, null, 112);
            } else {
                sendPost(message);
            }
        }
    };
}
