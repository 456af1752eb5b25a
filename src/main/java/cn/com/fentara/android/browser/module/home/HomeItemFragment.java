/*
 * Shows a recommended-content feed in a RecyclerView inside a parent HomeFragment. Pull-to-refresh
 * and load-more both set isRefresh and then call loadData. The request's reply is parsed in
 * doInBackground and then handled by onResponse or onFailure, which call finishLoad and
 * handlerData. isRefresh decides whether new items go to the head or the foot, and it also decides
 * whether the 3-second throttle applies. The adapter's items are saved as JSON to preferences in
 * onSaveInstanceState and onDestroy, and read back when a load fails while the list is empty.
 */
package cn.com.fentara.android.browser.module.home;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandData;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页频道子内容Fragment
 */
public class HomeItemFragment extends Fragment implements HomeRelativeLayout.OnRefreshListener,
        HomeRecyclerView.OnLoadMoreListener {


    private CustomException mExceptionView;
    private HomeRecommandAdapter mAdapter;
    /**
     * Stays true until the first successful response. Until then the loading view is shown and the
     * "index" parameter is sent as "0".
     */
    private boolean isFirstLoad = true;
    private boolean isRefresh = true;
    /**
     * Time of the last load attempt, used by the refresh throttle; the reload button resets it to
     * 0 so a retry is never blocked.
     */
    private long lastLoadTime;
    private View mRootView;
    private HomeFragment parentFragment;
    private HomeRecyclerView recyclerView;

    /**
     * Built once in onCreate; loadData sets cityId and index on this same builder before each
     * request.
     */
    protected UrlBuilder.ParamsBuilder paramsBuilder;
    private RelativeLayout re_toast;
    private RequestCallBackHandler networkHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int resultCode, Exception e) {
            // Finish first so the spinners stop even when the load fails.
            finishLoad();
            //首页加载出错图标逻辑
            if (mAdapter.getItemCount() <= 0) {

                // Fallback to the list cached by onDestroy or onSaveInstanceState. A missing
                // preference gives null, Gson turns that into a null list, and the exception view
                // is shown.
                String rsData = PreferencesUtils.getPreference(HomeItemFragment.this.getContext(), "RecommandData", "RsData", null);
                Type type = new TypeToken<List<RsDataEntity>>() {
                }.getType();
                List<RsDataEntity> list = new Gson().fromJson(rsData, type);
                if (list == null || list.size() == 0) {
                    ToastUtils.exceptionToastWithView(mExceptionView, e);
                } else {
                    mAdapter.addDataToFoot(list);

                }
            } else {
                //列表已有数据时，弹出异常Toast
                ToastUtils.exceptionToast(HomeItemFragment.this.getActivity(), e);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcHttpResponse) {
            return new Gson().fromJson(pcHttpResponse.getResponse(), RecommandData.class);
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse rsp) {
            // A non-2xx reply takes the failure path with its status code.
            if (rsp.getCode() >= 200 && rsp.getCode() < 300) {
                finishLoad();
                handlerData(data);
                // Cleared only after a success, so a failed first load keeps showing the loading
                // state on retry.
                isFirstLoad = false;
                if (isRefresh) {
                    ((MainTabActivity) HomeItemFragment.this.getActivity()).defaultState();
                }
            } else {
                onFailure(rsp.getCode(), new RuntimeException("Json解析错误"));
            }
        }
    };
    private int scrollState;
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so init and the first load run once per
        // fragment instance; onDestroyView detaches it so it can be attached again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.recommand_fragment, null);
            init();
            loadData();
        }
        return mRootView;
    }

    private void init() {
        mExceptionView = mRootView.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                lastLoadTime = 0;
                loadData();
            }
        });


        recyclerView = mRootView.findViewById(R.id.information_channel_list);
        // Default layout params make each row full width with its height wrapped.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 上一次滑动事件的状态码
             */
            int lastState = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Keep the previous state so onListScroll fires only on the change into idle, not
                // on repeated idle callbacks.
                lastState = scrollState;
                scrollState = newState;
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && lastState != scrollState) {
                    ((DalbeliaMainTabActivity) getActivity()).onListScroll(recyclerView);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int index = mAdapter.getRefreshIndex();
                LinearLayoutManager manager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = manager.findFirstCompletelyVisibleItemPosition();
                int last = manager.findLastCompletelyVisibleItemPosition();
                // A non-zero refresh index that is fully on screen triggers refreshState; for
                // example, index 5 with first 3 and last 8 does.
                if (index != 0 && first <= index && last >= index) {
                    //完全显示
                    ((MainTabActivity) getActivity()).refreshState();
                }
                // While the list is dragging or settling, the activity is told to pause.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    ((DalbeliaMainTabActivity) getActivity()).onListScrollPause(recyclerView);
                }
            }
        });
        mAdapter = new HomeRecommandAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the adapter for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        paramsBuilder = UrlBuilder.url(Urls.HOME_RECOMMAND_LIST)
                .param("pageSize", 20)
                .param("uid", Env.deviceId)
                .param("v", "5.10.0");
        parentFragment = (HomeFragment) getParentFragment();
        // After a restore, register this fragment with the parent again under the key "1".
        if (savedInstanceState != null) {
            parentFragment.putChildFragment("1", this);
        }
    }


    /**
     * 响应EventBus更新点赞数事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseEvent praiseEvent) {
        Log.i("cww","小视频onevent首页");
        if (praiseEvent != null) {
            // Passes the event to the adapter so it can update the praise count of the matching
            // item.
            mAdapter.setPraiseEvent(praiseEvent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root view must leave its old parent before onCreateView can return it again.
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            mAdapter.release();
            // Save the items so that a later failed load with an empty list can show them.
            PreferencesUtils.setPreferences(getContext(), "RecommandData", "RsData", mAdapter.rsDataToJson());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            PreferencesUtils.setPreferences(getContext(), "RecommandData", "RsData", mAdapter.rsDataToJson());
        }
    }

    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        mAdapter.stopLoadMore();

        // Stop the parent's refresh indicator after 400 ms rather than right away.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                parentFragment.stopRefresh();
            }
        }, 400);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        if (getActivity() != null) {
            ((DalbeliaMainTabActivity) getActivity()).pause();
        }
        recyclerView.scrollToPosition(0);
        // Re-enable load-more, which handlerData turns off when a page comes back empty.
        recyclerView.setPullLoadEnable(true);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Load-more is never throttled, because the throttle only applies when isRefresh is true.
        isRefresh = false;

        loadData();
    }


    protected void loadData() {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // A refresh within 3000 ms of the last attempt skips the request. For example, a refresh
        // at 10000 ms and another at 12000 ms differ by 2000, so a toast is shown instead.
        if ((System.currentTimeMillis() - lastLoadTime < 3000) && isRefresh) {
            finishLoad();
            showToast("新内容准备中，请休息一会儿再看");
        } else {
            // The built URL serves as both the request tag and the address.
            String tag = paramsBuilder.param("cityId", Env.cityId).param("index", isFirstLoad ? "0" : "1").build();
            HttpManager.getInstance().asyncRequest(tag, networkHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, tag, null, null);
        }
        // Updated even when the request is skipped, so repeated quick pulls keep extending the
        // wait.
        lastLoadTime = System.currentTimeMillis();
    }

    protected void handlerData(Object o) {
        if (o != null) {
            RecommandData data = (RecommandData) o;
            List<RsDataEntity> entities = data.getRsData();
            // Top data is replaced on every response, whether it came from a refresh or a
            // load-more.
            mAdapter.setTopData(data.getTopData());
            if (isRefresh) {
                mAdapter.addDataToHead(entities);
                if (entities != null && entities.size() > 0) {
                    showToast(String.format("已为您推荐%d条新内容", entities.size()));
                } else {
                    showToast("暂时没有新内容了");
                }
            } else {
                mAdapter.addDataToFoot(entities);
                // A null or empty page on load-more disables further loading and marks the end of
                // the list.
                if (entities == null || entities.size() == 0) {
                    recyclerView.setPullLoadEnable(false);
                    mAdapter.hasNoMore();
                }

            }
            // When the response flags a timeout with 1, report an event through Mofang.
            if (data.getRsTimeout() == 1) {
                Mofang.onExtEvent(getContext(), 8587,
                        "event", null, 0, null, null, null);
            }
        }
    }

    private void showToast(String msg) {
        getContext();
        Fragment parentFragment = getParentFragment();
        // Toasts appear only when the parent is a HomeFragment; otherwise the message is dropped.
        if (parentFragment != null && parentFragment instanceof HomeFragment) {
            ((HomeFragment) parentFragment).showToastALL(msg);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refreshes the adapter's ad view count; becoming hidden while attached
        // pauses the activity.
        if (isVisibleToUser && mAdapter != null) {
            mAdapter.notifyAdViewCount();
        }
        if (!isVisibleToUser && isAdded()) {
            ((DalbeliaMainTabActivity) getActivity()).pause();
        }

    }
}
