/*
 * Shows the home page's followed-content list: it builds a paged request for the feed, takes the
 * result from DataCache or the network, and hands it to FocusAdapter. A refresh puts the new data
 * at the head of the list and a load-more adds it at the foot. Pull-to-refresh, the exception
 * view's reload, load-more and a pending refresh in onResume all lead into loadData, and a
 * successful result always passes through response() and then finishLoad(). The fields isRefresh,
 * pageNo and isFirstLoad are shared between requests and callbacks, and they decide which page is
 * asked for and where its data goes. The adapter's data is saved as JSON to preferences on save
 * and destroy, and it is read back when a network failure leaves the list empty.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.FollowAuthorEvent;
import cn.com.fentara.android.browser.model.FollowEvent;
import cn.com.fentara.android.browser.model.FollowIpChannelEvent;
import cn.com.fentara.android.browser.model.RefreshFoucsEvent;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.rongyun.RongImManager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own refresh, load-more and tab-refresh listener, so the outside triggers and
 * its own gestures reach the same onRefresh/onLoadMore pair.
 */
@SensorsDataFragmentTitle(title = "关注TAB页")
public class FocusFragment extends BaseHomeFragment implements HomeRelativeLayout.OnRefreshListener, HomeRecyclerView.OnLoadMoreListener, HomeTabRefresh {
    private SmartRefreshLayout mStartRefreshLayout;
    private HomeRecyclerView recyclerView;
    private CustomException mExceptionView;
    private FocusAdapter mAdapter;
    private HomeFragment parentFragment;
    private View mRootView;
    private Context mContext;
    private int scrollState;
    /**
     * This is the next page to ask for on load-more. Each response adds one to it and onRefresh
     * resets it to 1, so after the first load it is 2, and the first load-more requests page 2 and
     * moves it to 3.
     */
    private int pageNo = 1;
    /**
     * This stays true until the first response is handled, failures included. While it is true,
     * loadData shows the full-screen loading state and finishLoad clears it.
     */
    private boolean isFirstLoad = true;
    /**
     * This is true for a refresh and false for a load-more. handlerData uses it to choose head or
     * foot, and response() uses it to decide whether to reset the activity.
     */
    private boolean isRefresh = true;
    /**
     * A RefreshFoucsEvent sets this, and onResume consumes it, so a login change reloads the list
     * only when the fragment is next resumed.
     */
    private boolean isNeedRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view outlives view destruction, because onDestroyView only detaches it. For
        // that reason init and the first load run once per fragment instance, not on every
        // onCreateView.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_focus, null);
            init();
            // The first load is not forced, so a URL that is already in DataCache is served
            // without a network call.
            loadData(false, false);
        }

        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // loadData reads the login account through this context, and it is cleared again on
        // detach.
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mContext != null) {
            mContext = null;
        }
    }

    private void init() {

        mStartRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.layout_smart_refresh);
        mStartRefreshLayout.setOnRefreshListener(layout -> onRefresh(false));

        mExceptionView = (CustomException) mRootView.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A retry from the error view always goes to the network for page 1.
                loadData(false, true);
            }
        });
        recyclerView = (HomeRecyclerView) mRootView.findViewById(R.id.focus_channel_list);
        // The override makes each row fill the list's width whenever it has no layout params of
        // its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastState = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The previous state is kept so that the activity hears of a stop only on the
                // change into the idle state (0), not on repeated idle reports.
                lastState = scrollState;
                scrollState = newState;
                if (scrollState == 0 && lastState != scrollState) {
                    //	列表滑动停止时通知主页
                    if (getActivity() != null && getActivity() instanceof DalbeliaMainTabActivity)
                        ((DalbeliaMainTabActivity) getActivity()).onListScroll(recyclerView, false, false);

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the list is moving, every scroll step tells the activity to pause.
                if (scrollState != 0 && getActivity() != null && getActivity() instanceof DalbeliaMainTabActivity) {
                    ((DalbeliaMainTabActivity) getActivity()).onListScrollPause(recyclerView);
                }
            }
        });

        // The adapter gets this fragment and a tracking page name, which is passed along with its
        // events.
        mAdapter = new FocusAdapter(this, "首页_关注TAB页");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered here and unregistered in onDestroy, so events arrive even
        // while its view is destroyed.
        EventBus.getDefault().register(this);
        if (getParentFragment() instanceof HomeFragment) {
            this.parentFragment = (HomeFragment) getParentFragment();
            // The fragment registers itself with the parent under this key only when it is
            // restored from saved state.
            if (savedInstanceState != null && parentFragment != null) {
                parentFragment.putChildFragment("6666", this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEvent event) {
        // All three follow events are forwarded to static holder methods, which update follow
        // state in the rows.
        if (event != null) {
            FocusExcExpertHolder.eventBusExpertState(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowIpChannelEvent event) {
        if (event != null) {
            FocusExcColumnHolder.eventBusExcColumnState(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowAuthorEvent event) {
        if (event != null) {
            FocusOriAuthHolder.eventBusOriAuthState(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFoucsEvent event) {
        if (event != null) {
            // On logout the IM session ends and the bind flag is reset; otherwise the IM login
            // runs. Either way the list is marked for a reload on the next resume.
            if (event.logout) {
                RongImManager.getInstants().logout();
                DalbeliaBrowser.hadBind = 0;
            } else {
                RongImManager.getInstants().login();
            }
            isNeedRefresh = true;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept root view is detached from its old parent so that onCreateView can return it
        // again.
        if(mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The adapter is released first, and then its data is written as JSON to the same
        // preference key that onFailure reads as a fallback.
        if (mAdapter != null) {
            mAdapter.release();
            //		列表数据缓存到本地
            PreferencesUtil.setPreferences(getContext(), "FocusData", "RsData", mAdapter.rsDataToJson());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            //		列表数据缓存到本地
            PreferencesUtil.setPreferences(getContext(), "FocusData", "RsData", mAdapter.rsDataToJson());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A pending refresh runs once and then the flag is cleared. Any exception here is only
            // printed.
            if (isNeedRefresh) {
                onRefresh(false);
                isNeedRefresh = !isNeedRefresh;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground turns the body into FocusData. onResponse passes only 2xx codes on to
     * response(); any other code, such as 404, goes to onFailure with the code as id.
     */
    private final RequestCallBackHandler networkHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int id, Exception e) {
            finishLoad();
            // When rows are already shown, only a toast appears. An empty list falls back to the
            // JSON cached in preferences, and the error view is shown only when that cache is
            // missing or empty.
            if (mAdapter.getItemCount() > 0) {
                ToastUtils.exceptionToast(getActivity(), e);
            } else {
                List<RsDataEntity> list = (List<RsDataEntity>) JsonUtil.fromJson(PreferencesUtils.getPreference(getContext(), "FocusData", "RsData", null), new TypeToken<List<RsDataEntity>>() {}.getType());
                //			如果缓存中没有数据那么显示失败界面
                if (list == null || list.size() == 0) {
                    ToastUtils.exceptionToastWithView(mExceptionView, e);
                } else {
                    HandleSensorData.handleHomeData(list, isRefresh, isFirstLoad, "首页", "关注");
                    // Cached data is appended at the foot, whatever the value of isRefresh.
                    mAdapter.addDataToFoot(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // The recycler view's loading flag is cleared on failure, and it is cleared again on
            // the response path after a non-2xx call.
            recyclerView.setIsLoadingData(false);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return JsonUtil.fromJson(response.getResponse(), FocusData.class);
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            if (response.getCode() >= 200 && response.getCode() < 300) {
                response(object);
            } else {
                onFailure(response.getCode(), new RuntimeException("Json解析错误"));
            }
            recyclerView.setIsLoadingData(false);
        }
    };

    /**
     * The order is: stop the spinners, apply the data, end the first-load state, then advance the
     * page. The cache path in loadData uses this too, so a cached first page also moves pageNo to
     * 2.
     */
    private void response(Object object) {
        finishLoad();
        handlerData(object);
        isFirstLoad = false;
        pageNo = pageNo + 1;
        if (isRefresh && getActivity() != null && getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).defaultState();
        }
    }

    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        mAdapter.stopLoadMore();
        // The parent's refresh indicator stops after 400 ms, and this is skipped when the fragment
        // does not sit inside a HomeFragment.
        mRootView.postDelayed(() -> {
            if (parentFragment == null) {
                return;
            }
            parentFragment.stopRefresh();
        }, 400);
        mStartRefreshLayout.finishRefresh();
    }

    /**
     * This holds the last URL built by loadData.
     */
    String url = "";

    @Override
    public void onRefresh(boolean overTime) {
        // Before init has run there is no list, so a refresh does nothing.
        if (recyclerView == null) return;
        isRefresh = true;
        pageNo = 1;
        if (getActivity() != null && getActivity() instanceof DalbeliaMainTabActivity) {
            ((DalbeliaMainTabActivity) getActivity()).pause();
        }
        // A refresh always bypasses DataCache. It scrolls to the top and turns load-more back on,
        // because handlerData turns it off after an empty page.
        loadData(false, true);
        recyclerView.scrollToPosition(0);
        recyclerView.setPullLoadEnable(true);
        refreshTrack(true);
    }

    @Override
    public void onLoadMore() {
        // A load-more asks for the current pageNo from the network and appends the result.
        isRefresh = false;
        loadData(true, true);
        refreshTrack(false);
    }

    protected void loadData(boolean isPullLoad, boolean forceNetwork) {
        if (this.isFirstLoad) {
            mExceptionView.loading(true);
        }
        Map<String, String> header = new HashMap<>();
        Account account = AccountUtils.getLoginAccount(mContext);
        // The session cookie is sent only when the logged-in account has a non-empty session id.
        if (account != null && !TextUtils.isEmpty(account.getSessionId()) ) {
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        // Only a load-more sends pageNo, and every other call asks for page 1. A logged-out user
        // is sent as userId "0".
        url = UrlBuilder.url(Urls.HOME_FOCUS_LIST_URL)
                .param("pageNo", isPullLoad ? pageNo : 1)
                .param("userId", AccountUtils.isLogin(getActivity()) ? AccountUtils.
                        getUserId(getActivity()) : "0")
                .param("uid", EncryptionAlgorithmUtil.encode(Env.deviceId))
                .param("cityId", LocationHelper.getSelectedCityId(31))
                .param("distinctId",SensorsDataAPI.sharedInstance().getDistinctId())
                .param("v", Env.versionName)
                .build();
        Log.d("关注列表", "loadData:---> url: " + url);
        // The cache is used only when the call is not forced and DataCache holds this exact URL.
        // It is parsed right away and handled the same way as a network success.
        if (!forceNetwork && DataCache.hasPort(url)) {
            Log.d("关注列表", "loadData:---> 已缓存url: " + url);
            FocusData smallPic = JsonUtil.fromJson(DataCache.getCachePortAndLoad(url), FocusData.class);
            response(smallPic);
        }else{
            Log.d("关注列表", "loadData:--->" + forceNetwork + " 下载url: " + url);
            // The request is sent as an asynchronous GET with the session header. Its result comes
            // back through networkHandler.
            PCHttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, null);
        }
    }

    protected void handlerData(Object object) {
        // A null result changes no data, but response() still advances pageNo.
        if (object != null) {
            FocusData suggestData = (FocusData) object;
            List<RsDataEntity> data = suggestData.getData();
            HandleSensorData.handleHomeData(data, isRefresh, isFirstLoad, "首页", "关注");
            // A refresh gives the whole FocusData to the head of the adapter. A load-more appends
            // only the list, and a null or empty page turns off further load-more and shows the
            // end-of-list state.
            if (isRefresh) {
                mAdapter.addDataToHead(suggestData);
            } else {
                mAdapter.addDataToFoot(data);
                if (data == null || data.size() == 0) {
                    recyclerView.setPullLoadEnable(false);
                    mAdapter.hasNoMore();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab is hidden while the fragment is attached, the activity is told to pause.
        if (!isVisibleToUser && isAdded() && getActivity() != null) {
            if (getActivity() instanceof DalbeliaMainTabActivity) {
                ((DalbeliaMainTabActivity) getActivity()).pause();
            }
        }
    }

    @Override
    public void onTabRefresh() {
        // The refresh animation starts on the pull layout, whose refresh listener leads to
        // onRefresh(false).
        mStartRefreshLayout.autoRefresh();
    }
}
