/*
 * Shows the account's comment replies in a pull-to-refresh list, first from the HTTP cache and
 * then from the network. onCreateView builds the view once and calls loadCacheData, whose callback
 * fills myMessages and then calls refresh, which asks the list to show its header and refresh; the
 * list's refresh and load-more listeners call loadData, whose responses go to httpHandler. Both
 * callbacks share myMessages, messageObj, pageNo, pageCount and isAddMore, and both end in
 * showOrHideExceptionView, which chooses between the list, the empty layout and the error view.
 * Tapping a row opens a dialog that leads to viewing replies or writing one, and goToTheme maps a
 * message to a topic screen.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallbackWithFilter;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.Account;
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
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.helper.ArticleHandlerProtocol;
import cn.com.fentara.android.video.NewVideoActivity;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment keeps one root view for its whole life, so paging state and loaded rows survive
 * when the view is destroyed and created again.
 */
public class MyMessageFragment extends Fragment {
    /**
     * Chooses the empty-state picture and prompt in initView: 0 selects the topic image and
     * posting prompt, and any other value selects the comment ones. onCreateView sets it to 1
     * before initView runs.
     */
    private int position = 0;
    private View root;
    private PullToRefreshListView listView;
    private final String title = "";
    /**
     * Rows gathered across pages. A non-load-more response clears it, and after each parse it is
     * handed to the adapter; onFailure and showOrHideExceptionView read its size.
     */
    private final ArrayList<MyMessage> myMessages = new ArrayList<>();
    private MyMessageObj messageObj;
    private MyMessageAdapter adapter;
    private CustomException exceptionView = null;
    private LinearLayout noMessageLayout = null;
    /**
     * Set by loadData and read later by the response callbacks. True appends the returned page,
     * while false replaces the list and also lets showOrHideExceptionView stop the refresh header.
     */
    private boolean isAddMore = false;
    //判断是否刷新
    private boolean isRefresh = false;
    /**
     * The row picked in the last item dialog; it is reassigned on every dialog choice.
     */
    private MyMessage message;
    /**
     * The page last requested, or the page the server reported in its last parsed response; a
     * refresh resets it to 1.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Upper bound for pageNo on load-more, taken from the response's getTotalCount.
     */
    private int pageCount;
    private ImageView noMessageImg;
    private TextView noMessageTv;
    private String url;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check makes inflation, adapter setup and the cache load run only on first
        // creation; later calls return the same view with its data still loaded.
        if (root == null) {
            root = inflater.inflate(R.layout.my_message_activity, null);
            position = 1;
            adapter = new MyMessageAdapter(inflater.getContext(), false);
            initView();
            loadCacheData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root must leave its old parent before onCreateView returns it again, because
        // an Android view can have only one parent and adding one that still has a parent throws.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void initView() {
        listView = root.findViewById(R.id.listView_message);
        exceptionView = root.findViewById(R.id.exceptionView);
        noMessageLayout = root.findViewById(R.id.app_no_message_layout);
        noMessageTv = root.findViewById(R.id.app_no_message);
        noMessageImg = root.findViewById(R.id.app_no_message_img);
        if (position == 0) {
            noMessageImg.setImageResource(R.drawable.myforum_message_topic_img);
            noMessageTv.setText("请发帖吧，你的声音，");
        } else {
            noMessageImg.setImageResource(R.drawable.my_message_comment_img);
            noMessageTv.setText("请评论吧，你的声音，");
        }
        // The time tag names this list's stored last-refresh time inside PullToRefreshListView.
        listView.setTimeTag("MyMessageFragment");
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        // Pull-down reloads from page 1 and pull-up requests the next page; both go through
        // loadData, which sets isAddMore for the callback.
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
                // The analytics call must come before itemClick so the tap is recorded even if the
                // dialog does not open.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                itemClick(position);
            }
        });

        // The reload button on the error view starts again from the first page.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {

                pageNo = 1;
                loadData(false);
            }
        });
    }

    /**
     * Clears the empty layout before the header appears, so both are never shown together.
     */
    public void refresh() {
        if (!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }


    /**
     * 获取互动消息列表
     *
     * @param isAddMore 是否更多
     */
    private void loadData(boolean isAddMore) {
        // The error view shows loading on every call, including the early returns below, which set
        // it back to loaded.
        exceptionView.loading();
        this.isAddMore = isAddMore;
        if (isAddMore) {
            // The next page is derived from the rows already shown: 40 rows with pageSize 20 gives
            // ceil(2.0) + 1 = 3, and 45 rows gives ceil(2.25) + 1 = 4.
            int page = (int) Math.ceil((float) adapter.getCount() / pageSize) + 1;
            // If the computed page is not past pageNo, the last page added no rows: for example,
            // 20 rows while pageNo is 2 gives page 2, so nothing is requested and the footer stops
            // loading.
            if (page <= pageNo) {
                exceptionView.loaded();
                listView.stopLoadMore();
                return;
            } else {
                pageNo = page;
            }
            // Going past the page bound hides the footer, so no further load-more requests are
            // made.
            if (pageNo > pageCount) {
                exceptionView.loaded();
                listView.hideFooterView();
                return;
            }
        } else {
            pageNo = 1;
        }
        Account account = AccountUtils.getLoginAccount(getContext());
        // Without an account, or without a session on it, an empty session id is sent as a query
        // parameter.
        String sessionId = account != null && account.getSessionId() != null ? account.getSessionId() : "";

        url = UrlBuilder.url(Urls.MY_COMMENT_REPLY)
                .param("pageSize", pageSize)
                .param("pageNo", pageNo)
                .param("v", "5.10.0")
                .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
                .param("contentAll", true)
                .build();
        hideEmptyView();
        Map<String, String> headerMap = new HashMap<>();
        // The cookie header is added only when a non-empty session exists, so anonymous requests
        // carry no cookie.
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        // NETWORK_FIRST asks the server before the cache, and the result goes to httpHandler,
        // which reads the isAddMore value set above.
        HttpManager.getInstance().asyncRequest(url, httpHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headerMap, null);
    }

    /**
     * Runs once from onCreateView to fill the list from the cache alone, for page 1 only. Its
     * callback then starts the network refresh.
     */
    private void loadCacheData() {
        pageNo = 1;
        Account account = AccountUtils.getLoginAccount(getContext());
        String sessionId = account != null && account.getSessionId() != null ? account.getSessionId() : "";
        url = UrlBuilder.url(Urls.MY_COMMENT_REPLY)
                .param("pageSize", pageSize)
                .param("pageNo", pageNo)
                .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
                .param("contentAll", true)
                .param("v", "5.10.0")
                .build();
        Map<String, String> header = new HashMap<>();
        // Unlike loadData, the cookie is always set here, with an empty session id when no one is
        // logged in.
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        AliLogRequestCallbackWithFilter callbackWithFilter = new AliLogRequestCallbackWithFilter(url) {
            @Override
            public void onFailure(int i, Exception e) {
                // When nothing is cached, the list's own refresh is started instead.
                listView.refresh();
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                exceptionView.loaded();
                String tempStr = response.getResponse();
                if (tempStr != null && tempStr.length() > 0) {
                    try {
                        JSONObject json = new JSONObject(tempStr);
                        messageObj = MyMessageUtil.getMyMessage(json);
                        if (messageObj != null) {
                            // isAddMore is still false here unless loadData ran first, so cached
                            // rows replace whatever the list held.
                            if (!isAddMore)
                                myMessages.clear();
                            if (messageObj.getMyMessages() != null)
                                myMessages.addAll(messageObj.getMyMessages());
                            pageNo = messageObj.getPageNo();
                            // These values come from the response and overwrite the page state
                            // that loadData relies on for the next load-more.
                            pageCount = messageObj.getTotalCount();
                            //显示数据
                            adapter.setData(myMessages);
                        } else {
                            ToastUtils.getDataFailure(getContext());
                        }
                        showOrHideExceptionView();
                    } catch (JSONException e) {
                        showOrHideExceptionView();
                        AsyncDownloadUtils.exceptionHandler(exceptionView, e);
                        e.printStackTrace();
                    }
                }
                // Called after every cache response, empty or not, so the network load always
                // follows the cache load.
                refresh();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        };
        HttpManager.getInstance().asyncRequest(url, callbackWithFilter, HttpManager.RequestType.FORCE_CACHE, HttpManager.RequestMode.GET, url, header, null);
    }

    /**
     * 隐藏空视图
     */
    private void hideEmptyView() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击事件
     */
    private void itemClick(final int position) {
        new AlertDialog.Builder(getContext())
                .setTitle("操作")
                .setItems(new String[]{"查看回复", "回复"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                // The list position is reduced by one before indexing myMessages,
                                // so list position 1 maps to the first message.
                                message = myMessages.get(position - 1);
                                if (i == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("message", message);
                                    bundle.putString("title", "comment");
                                    // Viewing replies needs a login; otherwise the login screen
                                    // opens without the message.
                                    if (AccountUtils.isLogin(getContext())) {
                                        IntentUtils.startActivity(getContext(), MyMessageCheckReplyActivity.class, bundle);
                                    } else {
                                        IntentUtils.startActivity(getContext(), LoginActivity.class, null);
                                    }
                                } else if (i == 1) {
                                    Mofang.onEvent(getContext(), "发帖回帖数量", "发帖绑定手机");
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("message", message);
                                    // bindPre gets the bundle and target class, and the reply
                                    // screen is opened here only when it returns true.
                                    if (PostValidateUtils.bindPre(getContext(), MyMessageReplyActivity.class, bundle))
                                        sendPost(message);

                                } else if (i == 2) {
                                    goToTheme(message);
                                }
                            }
                        })
                .setNegativeButton("取消", null).show();
    }

    private void sendPost(MyMessage message) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        IntentUtils.startActivity(getActivity(), MyMessageReplyActivity.class, bundle);
    }

    /**
     * 跳转到主题界面
     */
    private void goToTheme(MyMessage message) {
        Bundle bundle = new Bundle();
        // A topic base on this host goes to the big-image screen no matter what the type is.
        if (message.getTopicUrlBase() != null && message.getTopicUrlBase().startsWith("https://beauty.dalbelia.com.cn")) {
            bundle.putString("id", message.getId());
            bundle.putBoolean("isFromInfoCenterReply",true);
            IntentUtils.startActivity(getActivity(), PhotosBigImageActivity.class, bundle);
        } else {
            // Type 3 is routed by the content of the topic URL base; any other type opens the post
            // screen.
            if (message.getType() == 3) {
                String url = message.getTopicUrlBase();
                if (!TextUtils.isEmpty(url) && url.contains("live.dalbelia.com.cn/")) {//直播详情
                    // The id is whatever follows the last "broadcastId=": "...?broadcastId=123"
                    // gives "123". If the token is missing, split returns the whole URL as the id.
                    String[] urlArr2 = url.split("broadcastId=");
                    String broastId = urlArr2[urlArr2.length - 1];
                    bundle.putString("id", broastId);
                    IntentUtils.startActivity(getActivity(), InformationLiveArticleActivity.class, bundle);
                } else if (!TextUtils.isEmpty(url) && url.contains("beauty.dalbelia.com.cn/")) { // 美女
                    String id = message.getId();
                    Bundle photosBundle = new Bundle();
                    photosBundle.putString("id", id);
                    photosBundle.putString("total", "1");
                    photosBundle.putString("floor", message.getFloor() + "");
                    photosBundle.putString("url", message.getTopicUrl());
                    photosBundle.putString("turl", message.getTopicUrl());
                    photosBundle.putString("photosDetail", "photos");
                    IntentUtils.startActivity(getActivity(), PhotosBigImageActivity.class, photosBundle);
                } else if (!TextUtils.isEmpty(url) && url.contains("hj.dalbelia.com.cn")) {//体验详情页
                    if (url.contains("article/") && url.contains(".html")) {
                        String[] articleStr = url.split("article/");
                        // Takes the text after "article/" up to the first dot:
                        // ".../article/456.html" gives "456". A URL on this host that has neither
                        // an article nor a video path opens nothing.
                        String id = articleStr[1].split("\\.")[0];
                        if (ArticleHandlerProtocol.isOpenNewActivity) {
                            ArticleHandlerProtocol.gotoNewActivity(getActivity(), false, id, "", "", "", "");
                        } else {
                            bundle.putString("id", id);
                            IntentUtils.startActivity(getActivity(), ArticleActivity.class, bundle);
                        }
                    } else if (url.contains("video/") && url.contains(".html")) { // 视频
                        String[] articleStr = url.split("video/");
                        String id = articleStr[1].split("\\.")[0];
                        bundle.putString("id", id);
                        IntentUtils.startActivity(getActivity(), NewVideoActivity.class, bundle);
                    }
                } else if (message.getId().equals("0") && !StringUtils.isEmpty(url)) {
                    String id = message.getId();
                    if (url.contains("video-") && url.contains(".html")) {
                        String vId = url.substring(url.indexOf("video-") + 6, url.indexOf(".html"));
                        id = vId;
                    }
                    Bundle videoBundle = new Bundle();
                    videoBundle.putInt("showVideo", 1);
                    videoBundle.putString("xId", id);
                    //视频播放
                    IntentUtils.startActivity(getActivity(), YoukuVideoActivity.class, videoBundle);
                } else {
                    // Any other type 3 message opens as an information article. Which screen is
                    // used depends on ArticleHandlerProtocol.isOpenNewActivity.
                    String id = message.getId();
                    if (ArticleHandlerProtocol.isOpenNewActivity) {
                        ArticleHandlerProtocol.gotoNewActivity(getActivity(), true, id, "", "", "", "");
                    } else {
                        bundle.putBoolean("isFromInfoCenterReply",true);
                        bundle.putString("id", id);
                        IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, bundle);
                    }
                }
            } else {
                // The id is stored as a Serializable here, while the other branches use putString.
                bundle.putSerializable("id", message.getId());// 帖子
                bundle.putBoolean("isFromInfoCenterReply",true);
                IntentUtils.startActivity(getActivity(), PostsActivity.class, bundle);
            }
        }
    }

    /**
     * A null messageObj, meaning the last parse failed, hides the list but leaves the empty layout
     * as it was. A parsed but empty result shows the empty layout, and any rows show the list.
     */
    private void showOrHideExceptionView() {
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
        // The footer always stops, but the refresh header stops only for non-load-more requests,
        // so a load-more never closes a pull-down refresh that is still running.
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        if (!isAddMore)
            listView.stopRefresh(true);
    }

    /**
     * Handles every network request made by loadData. The field is created once with the fragment
     * and reused for each call.
     */
    private AliLogRequestCallbackWithFilter httpHandler = new AliLogRequestCallbackWithFilter(url) {
        @Override
        public void onFailure(int i, Exception e) {
            exceptionView.loaded();
            // When rows are already shown, the error is only a toast; with no rows, the error view
            // itself displays the exception.
            if (myMessages.size() > 0) {
                ToastUtils.exceptionToast(getContext(), e);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
            showOrHideExceptionView();
            // A network-error toast is shown on every failure, in addition to the message chosen
            // above.
            ToastUtils.showNetworkException(getContext());
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject json = null;
                try {
                    // If parsing fails, json stays null and is still passed to
                    // MyMessageUtil.getMyMessage.
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                messageObj = MyMessageUtil.getMyMessage(json);
                exceptionView.loaded();
                if (messageObj != null) {
                    // On a refresh, the earlier pages are dropped before the new page is added; on
                    // a load-more, the page is appended.
                    if (!isAddMore)
                        myMessages.clear();
                    if (messageObj.getMyMessages() != null)
                        myMessages.addAll(messageObj.getMyMessages());
                    pageNo = messageObj.getPageNo();
                    pageCount = messageObj.getTotalCount();
                    //显示数据
                    adapter.setData(myMessages);
                } else {
                    ToastUtils.getDataFailure(getContext());
                }
                showOrHideExceptionView();
            } else {
                // An empty body changes no data, but the loading state and the list headers are
                // still reset.
                exceptionView.loaded();
                showOrHideExceptionView();
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }
    };

    @Override
    public void onPause() {
        FragmentTrackHelper.trackFragmentPause(this);
        super.onPause();
        Mofang.onPause(getActivity());
    }

    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        // url is the last request built in this class, and loadCacheData has already set it by the
        // time the first onResume runs.
        CountUtils.incCounterAsyn(
                Config.COUNTER_PERSONAL_CENTER, url);
        Mofang.onResume(getActivity(), "我的-评论回复列表");
        Mofang.onExtEvent(getContext(), Config.MY_REPLY_COMMENT_LIST, "page", null, 0, null, null, null);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
