/*
 * Shows one filter tab of a forum's posts: it fetches the first page of topics for forumId,
 * filtered by its pager position and sorted by the parent's order, and lists at most five.
 * Responses are cached in DataCache by full request URL, and a cache hit skips the network
 * entirely. An EventBus subscription, alive from onCreate to onDestroy, reloads the list when the
 * parent's sort changes and raises a topic's reply count after a reply. A footer, added once,
 * opens the full post list for the forum.
 */
package cn.com.fentara.android.browser.module.home.bbs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallbackWithFilter;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.event.BBSPostReplyEvent;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.home.bbs.adapter.PostsDetailTopicAdapter;
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent;
import cn.com.fentara.android.browser.module.home.bbs.model.PostsDetailModel;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.svideo.common.utils.UrlBuilder;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SerialBBsCarPageFragment extends Fragment {
    private View root;
    private CustomException mExceptionView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PostsDetailTopicAdapter adapter;
    private ConstraintLayout footerView;
    /**
     * Set to false after the first successful network load.
     */
    private boolean isFirstLoad = true;
    private String forumId;
    private int position;
    /**
     * Passed to the list adapter; chosen from the position in initView.
     */
    private String pageName = "";
    /**
     * Last order used for a request; updateData compares it with the parent's current order to
     * decide whether to reload.
     */
    private String orderBy="replyat";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // destroyed but the fragment is kept.
        EventBus.getDefault().register(this);
        // Arguments come from Adapter.getItem in SerialBBsCarFragment: forumId and the position
        // from 0 to 3.
        Bundle arguments = getArguments();
        if (arguments != null) {
            forumId = arguments.getString("forumId");
            position = arguments.getInt("position");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and the footer are built once, and the first load runs only then; a recreated
        // view reuses both.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_serial_bbs_car_page, null);
            footerView = (ConstraintLayout) inflater.inflate(R.layout.item_footer_bbs_serial_car, null);
            initView();
            initData();

        }
        return root;
    }

    private void initView() {
        mExceptionView = root.findViewById(R.id.exceptionView);
        // The retry action reruns the full load, including the cache check.
        mExceptionView.setClickReLoadListener(() -> initData());
        recyclerView = root.findViewById(R.id.content);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostsDetailTopicAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        if (position == 0) {
            pageName = "车系页-车友圈tab-全部页";
        } else if (position == 1) {
            pageName = "车系页-车友圈tab-精华页";
        } else if (position == 2) {
            pageName = "车系页-车友圈tab-去旅行页";
        } else if (position == 3) {
            pageName = "车系页-车友圈tab-问答页";
        }
        adapter.setPageName(pageName);
    }

    private void initData() {
        mExceptionView.loading(true);
        String  requestUrl;
        String cookie = "";
        if (AccountUtils.isLogin()) {
            cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId();
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Cookie", cookie);

        // Always requests page 1 with 10 items. Example: position 1 with orderBy "postat" sends
        // fid=forumId, filter=pick and orderby=postat.
        UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.SERIAL_BBS_CAR);
        urlBuilder.param("pageNo", 1);
        urlBuilder.param("pageSize", 10);
        urlBuilder.param("fid", forumId);
        urlBuilder.param("filter", getFilter());
        urlBuilder.param("orderby", orderBy);
        requestUrl = urlBuilder.build();

        // The key is the whole URL, so each filter and order pair is cached separately; switching
        // back to an order already loaded reads the cache.
        if (DataCache.hasPort(requestUrl)) {
            LogUtilKt.log("车友圈详情页loadList: ----> 已缓存:" + requestUrl);
            String cacheNews = DataCache.getCachePortAndLoad(requestUrl);
            // The loading state ends before the data is applied, so handlerData can still switch
            // to the no-data view.
            finishLoad();
            try {

                JSONObject jsonObject = new JSONObject(cacheNews);
                PostsDetailModel postsDetailModel = Json4Object.fromJson(jsonObject, PostsDetailModel.class);
                handlerData(postsDetailModel);

            } catch (Exception e) {
                // A cached body that fails to parse is only logged, and the list keeps whatever it
                // showed before.
                LogUtilKt.log("Json解析错误" + e);
            }
        } else {
            LogUtilKt.log("车系页 车友圈url=" + requestUrl);
            PCHttpManager.getInstance().asyncRequest(requestUrl, new AliLogRequestCallbackWithFilter(requestUrl) {

                @Override
                public void onFailure(int code, Exception e) {
                    finishLoad();
                    ToastUtils.exceptionToastWithView(mExceptionView, e);
                }

                // Runs off the UI thread; the parsed model arrives as data in onResponse.
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    // 解析为回调中的Object返回,从非UI线程回调
                    PostsDetailModel postsDetailModel = JsonUtil.fromJson(pcResponse.getResponse(), PostsDetailModel.class);

                    return postsDetailModel;
                }

                @Override
                public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                    // Any non-200 code goes through onFailure, which ends loading and shows the
                    // error on the exception view.
                    if (pcResponse.getCode() == 200) {
                        LogUtilKt.log("pcResponse.getCode()=" + pcResponse.getCode() + "  pcResponse.getResponse()=" + pcResponse.getResponse());
                        finishLoad();
                        // The raw body is cached under the request URL before display, so the next
                        // identical request skips the network.
                        DataCache.savePortStr(requestUrl, pcResponse.getResponse());
                        handlerData(data);
                        isFirstLoad = false;
                    } else {
                        onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
                    }
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, requestUrl, null, null);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }


    /**
     * Position 0 and any unexpected position send an empty filter.
     */
    private String getFilter() {
        String filter = "";
        switch (position) {
            case 0:
                break;
            case 1:
                filter = "pick";
                break;
            case 2:
                filter = "travel";
                break;
            case 3:
                filter = "question";
                break;
            default:
                break;
        }
        return filter;
    }

    private void finishLoad() {
        mExceptionView.loaded();
    }

    /**
     * A null model, or null or empty topics, shows the no-data view. More than five topics shows
     * only the first five through subList. Example: eight topics show indices 0 to 4, and the
     * footer leads to the rest.
     */
    protected void handlerData(Object data) {
        if (data != null) {
            PostsDetailModel postsDetailModel = (PostsDetailModel) data;
            List<PostsDetailModel.TopicsBean> topics = postsDetailModel.getTopics();
            if (topics == null || topics.size() == 0) {
                mExceptionView.showNoDataExceptionView("暂无数据");
                return;
            }
            if (topics.size() > 5) {
                adapter.setNewInstance(topics.subList(0, 5));
            } else {
                adapter.setNewInstance(topics);
            }
            // Reloads call this again; the footer count keeps the footer from being added twice.
            if (adapter.getFooterLayoutCount() == 0) {
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        Bundle bundle = new Bundle();
                        bundle.putString("mForumId", forumId);
                        IntentUtils.startActivity(view.getContext(), PostsDetailActivity.class, bundle);
                    }
                });
                adapter.addFooterView(footerView);
            }
        } else {
            mExceptionView.showNoDataExceptionView("暂无数据");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBSEvent event) {
        // Only type 204, which the parent posts after its sort label changes, is handled here.
        switch (event.type) {
            case 204:
                updateData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBSPostReplyEvent event) {
        Log.d("刷新评论数加1 车系页", "onEvent: ----->" + JsonUtil.toJson(event));
        // Applies only to reply-success events with a post id for this page's forum. The first
        // topic whose tid, as text, equals the post id gets one more reply and its row is
        // refreshed.
        if (event.getEventType().equals("event_reply_success") && adapter != null) {
            if (!TextUtils.isEmpty(event.getPostId()) && TextUtils.equals(event.getForumId(), forumId)) {
                List<PostsDetailModel.TopicsBean> data = adapter.getData();
                for (PostsDetailModel.TopicsBean bean : data) {
                    if (event.getPostId().equals(bean.getTid()+"")) {
                        bean.replyCount++;
                        adapter.setData(data.indexOf(bean),bean);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        updateData();
    }

    private void updateData() {

        try {
            // Only the visible page compares and reloads; hidden pages wait for their own
            // setUserVisibleHint.
            if (getUserVisibleHint() ) {
                String newOrderBy = ((SerialBBsCarFragment) getParentFragment()).getOrderBy();
                LogUtilKt.log(position+"接收到Even 当前的排序="+orderBy +" 最新的排序="+ newOrderBy);
                // orderBy is updated before initData so the new URL carries the new order; an
                // unchanged order makes no request.
                if (!TextUtils.equals(newOrderBy, orderBy)) {
                    orderBy =newOrderBy;
                    initData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scrollToTop() {
        // recyclerView is null until onCreateView has run, so an early call does nothing.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The remaining lifecycle overrides only forward each event to the analytics fragment
        // tracker after the framework call.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
