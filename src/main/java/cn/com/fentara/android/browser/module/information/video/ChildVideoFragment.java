/*
 * Hosts a recommended-video feed inside a HomeFragment parent. Pull-to-refresh and load-more both
 * go through initData, which requests RECOMMEND_VIDEO_1 and returns through networkHandler; the
 * parsed VideoData is then merged into a VideoAdapter by handlerData. isRefresh, set by onRefresh
 * or onLoadMore, decides whether results replace or extend the list, and isFirstLoad decides
 * whether the full-screen exception view shows loading and which index is requested. Playback is
 * delegated to the activity's shared videoManager, which is paused, resumed or detached as the
 * lifecycle, tab visibility and scrolling change. Bus events can remove a video the user marked as
 * not interesting.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.home.PublishToastListener;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.video.VideoAdapter;
import cn.com.fentara.android.browser.module.video.VideoData;
import cn.com.fentara.android.browser.module.video.VideoDecoration;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChildVideoFragment extends Fragment implements HomeRecyclerView.OnLoadMoreListener, HomeRelativeLayout.OnRefreshListener {
    /**
     * Stays true until the first successful response. While it is true, the exception view shows
     * and hides the loading state, and the request sends index 0 instead of 1.
     */
    private boolean isFirstLoad = true;
    //是否是下拉刷新
    private boolean isRefresh = true;
    private HomeRecyclerView recyclerView;
    private VideoAdapter adapter;
    private HomeFragment parentFragment;
    private CustomException mExceptionView;
    private View root;
    /**
     * Time of the last initData call in milliseconds. It starts at 0, so the first call is never
     * throttled.
     */
    private long lastLoadTime;
    private PublishToastListener publishToastListener = null;
    private Handler mHandler = new Handler();

    public void setPublishToastListener(PublishToastListener publishToastListener) {
        this.publishToastListener = publishToastListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getEventBusInstance().register(this);
        parentFragment = (HomeFragment) getParentFragment();
        // When the system restores this fragment from saved state, the fragment registers itself
        // with the parent again under key "13".
        if (savedInstanceState != null) {
            parentFragment.putChildFragment("13", this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept and reused for the fragment's lifetime, so initView and initData
        // run once per instance; onDestroyView detaches root from its container so it can be
        // returned again here.
        if (root == null) {
            root = inflater.inflate(R.layout.app_movie_header, null);
            initView();
            initData();
        }
        return root;
    }

    private void initView() {
        mExceptionView = (CustomException) root.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                isRefresh = true;
                initData();
            }
        });
        recyclerView = (HomeRecyclerView) root.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 20-pixel gap above the first item only.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 20, 0, 0);
                }
            }
        });
        recyclerView.addItemDecoration(new VideoDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On any vertical scroll, if the item hosting the player lies outside the visible
                // range, the player is detached from it.
                if (dy != 0) {
                    int position = recyclerView.getChildAdapterPosition(((DalbeliaMainTabActivity) getActivity()).videoManager.getHost());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (position < layoutManager.findFirstVisibleItemPosition()
                            || position > layoutManager.findLastVisibleItemPosition()) {
                        ((DalbeliaMainTabActivity) getActivity()).videoManager.detach();
                    }
                }
            }
        });
        // 12357 is the same value passed to videoManager.onPause and onResume elsewhere in this
        // fragment.
        adapter = new VideoAdapter(12357);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void initData() {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // A refresh within 3000 ms of the previous call is refused: indicators are stopped and a
        // toast replaces the request. Load-more is never refused, but it still stamps
        // lastLoadTime. Because the time is stamped even on refusal, refreshes at 0, 2000 and 4000
        // ms send only the first request, since each refused call restarts the window.
        if (System.currentTimeMillis() - lastLoadTime < 3000 && isRefresh) {
            finishLoad();
            showToast("新内容准备中，请休息一会儿再看");
        } else {
            // uid is the device id, index is "0" on the first load and "1" afterwards, and cityId
            // comes from Env.
            String url = Urls.RECOMMEND_VIDEO_1 + "?uid=" + Env.deviceId + "&index=" + (isFirstLoad ? "0" : "1") + "&cityId=" + Env.cityId;
            HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
        }
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Returns silently when the fragment has no context or the parent is not a HomeFragment.
     */
    private void showToast(String str) {
        if (getContext() == null) return;
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).showToastALL(str);
        }

    }

    /**
     * doInBackground parses the body into VideoData, and onResponse receives it as result.
     */
    private RequestCallBackHandler networkHandler = new RequestCallBackHandler(this) {

        @Override
        public void onFailure(int statusCode, Exception e) {
            finishLoad();
            ToastUtils.exceptionToastWithView(mExceptionView, e);

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return JsonUtils.fromJson(response.getResponse(), VideoData.class);
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            // Only 2xx codes count as success; any other code goes through onFailure with a
            // RuntimeException. isFirstLoad is cleared after finishLoad, so that call still hides
            // the loading view, and after a failure the next attempt still sends index 0.
            if (response.getCode() >= 200 && response.getCode() < 300) {
                finishLoad();
                handlerData(result);
                isFirstLoad = false;
            } else {
                onFailure(response.getCode(), new RuntimeException("Json解析错误"));
            }
        }
    };

    /**
     * Pauses and resumes the shared player for this feed along with the fragment's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((DalbeliaMainTabActivity) getActivity()).videoManager.onPause(12357);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DalbeliaMainTabActivity) getActivity()).videoManager.onResume(12357);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the visible tab pauses playback. The activity check covers calls made before the
        // fragment is attached.
        if (!isVisibleToUser && getActivity() != null) {
            ((DalbeliaMainTabActivity) getActivity()).videoManager.onPause(12357);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * Acts only on Bundles with currentTab 0 and isNotInterestDelete set. It looks for the video
     * whose id equals videoId in the adapter's object list, which can hold non-video entries
     * (hence the instanceof check), to get the index to remove and notify. The same video is
     * separately removed from the data list, and the player is paused if it currently holds that
     * video.
     */
    public void onEvent(Bundle data) {
        if (data == null) {
            return;
        }
        int currentTab = data.getInt("currentTab");
        boolean isNotInterestDelete = data.getBoolean("isNotInterestDelete");
        int delVideoId = data.getInt("videoId");
        if (currentTab == 0 && isNotInterestDelete && adapter != null
                && adapter.getmObjects() != null && adapter.getmObjects().size() > 0) {
            ArrayList<Object> datas = adapter.getmObjects();
            int index = -1;
            for (int i = 0; i < datas.size(); i++) {
                Object o = datas.get(i);
                if (o instanceof VideoData.DataEntity) {
                    VideoData.DataEntity item = (VideoData.DataEntity) o;
                    if (item.getVideoId() == delVideoId) {
                        index = i;
                        break;
                    }
                }
            }
            // Only the first match is removed from getData, just as only the first match is
            // indexed in the object list.
            for (int i = 0; i < adapter.getData().size(); i++) {
                VideoData.DataEntity item = adapter.getData().get(i);
                if (item.getVideoId() == delVideoId) {
                    adapter.getData().remove(i);
                    break;
                }
            }
            Log.i("ChildVideoFragment", "delete===" + index);
            if (index >= 0) {
                adapter.getmObjects().remove(index);
                adapter.notifyItemRemoved(index);
                if (((DalbeliaMainTabActivity) getActivity()).videoManager.getVideoView().getData() != null
                        && ((DalbeliaMainTabActivity) getActivity()).videoManager.getVideoView().getData().getVideoId() == delVideoId) {
                    ((DalbeliaMainTabActivity) getActivity()).videoManager.onPause(12357);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing root from its previous container lets onCreateView return the same view again,
        // since a view cannot be added while it still has a parent.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Hides the loading view only during the first load, but always stops the adapter's load-more
     * state and the parent's refresh indicator.
     */
    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        parentFragment.stopRefresh();
    }


    /**
     * Top items plus the stored gold entries are set on every response. A refresh replaces the
     * list and toasts the count; for example, 8 items gives 已为您推荐8条新内容. Load-more appends instead,
     * and a null or empty page turns off pull-loading and marks the adapter as having no more.
     */
    protected void handlerData(Object o) {
        if (o != null) {
            VideoData items = (VideoData) o;
            List<VideoData.DataEntity> data = items.getData();
            List<VideoData.DataEntity> topData = items.getTopData();
            if (topData == null) {
                topData = new ArrayList<>();
            }
            addGoldData(topData);
            adapter.setTopData(topData);
            if (isRefresh) {
                adapter.setDatas(data);
                if (data != null && data.size() > 0) {
                    showToast(String.format("已为您推荐%d条新内容", data.size()));
                } else {
                    showToast("暂时没有新内容了");
                }
            } else {
                adapter.addDatas(data);
                if (data == null || data.size() == 0) {
                    recyclerView.setPullLoadEnable(false);
                    adapter.hasNoMore();
                }
            }
        }

    }

    /**
     * Adds entries, stored as a JSON list in the preference read with "GoldData" and "twlb13", to
     * topData in place, copying each entry's seq into its position. A missing preference gives
     * null, so Gson returns null and nothing is added.
     */
    private void addGoldData(List<VideoData.DataEntity> topData) {
        if (topData == null) {
            topData = new ArrayList<>();
        }
        String goldData = PreferencesUtils.getPreference(DalbeliaBrowser.context, "GoldData", "twlb13", null);
        List<VideoData.DataEntity> goldArticle = new Gson().fromJson(goldData, new TypeToken<List<VideoData.DataEntity>>() {
        }.getType());
        if (goldArticle != null) {
            for (int i = 0; i < goldArticle.size(); i++) {
                VideoData.DataEntity item = goldArticle.get(i);
                item.setPosition(item.getSeq());
                topData.add(item);
            }
        }
    }

    /**
     * Detaches the player before reloading, and turns pull-loading back on in case an earlier
     * empty page turned it off.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        ((DalbeliaMainTabActivity) getActivity()).videoManager.detach();
        recyclerView.setPullLoadEnable(true);
        initData();
    }

    /**
     * Clears isRefresh so that handlerData appends the next page instead of replacing the list.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        initData();
    }
}
