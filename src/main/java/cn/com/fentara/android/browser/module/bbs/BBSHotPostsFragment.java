/*
 * Shows the forum's hot posts as a pull-to-refresh list, with a grid of followed boards as the
 * list header. Posts are paged from the hot-posts endpoint: a refresh reloads pages 1 through
 * currentPage one after another through refreashHandler, and load-more fetches the next page
 * through loadMoreHandler. Both handlers write into the datas list that the list adapter shares.
 * The followed-board grid is refilled on every resume and every refresh response, either from the
 * network through getFavorateHandler or from the local database, depending on
 * FavorateService.contentType. isLoading, firstTime and loadCache are shared by the handlers and
 * the pull listeners and steer each request.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialPhotosGridView;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSHotPostsFragment extends BaseMultiImgFragment {

    private static final String TAG = BBSHotPostsFragment.class.getSimpleName();
    /**
     * Static, so it is shared by all instances of this fragment. It starts at -1, so
     * isPictureModeChange reports a change until firstLoad stores the current setting.
     */
    private static int pictureMode = -1;

    /*** list listviewAdapter*/
    private BBSHotPostsListViewAdapter listViewAdapter;
    /*** grid gridviewAdapter ***/
    private BBSHotPostsGridViewAdapter gridViewAdapter;

    private List<BBSHotPostsBean> datas;
    private List<Favorate> favorateList;

    /**
     * Highest page loaded so far. Load-more raises it before its request and lowers it again if
     * that request fails.
     */
    private int currentPage = 1;
    /*** page of the running refresh that was requested last **/
    private int refreshPage = 1;
    private int pageSize = 20;
    /**
     * Read from the "total" key of the first response of a refresh; it decides whether load-more
     * fetches another page.
     */
    private int totalSzie = 0;
    /**
     * Set while a request is in flight, so the pull listeners start nothing new until it clears.
     */
    private boolean isLoading = false;
    /*** 标识第一次 **/
    private boolean firstTime;
    private boolean isLoadSuss = true;
    /**
     * Set when the first load starts offline; it picks the third CacheParams argument for the
     * refresh request.
     */
    private boolean loadCache;

    private ProgressBar progressBar;
    private LinearLayout content;
    private LinearLayout reLoadViewContent;
    private PullToRefreshListView listView;
    private CarSerialPhotosGridView gridView;

    private CacheParams cacheParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLoadedImgSize(
                (int) getResources().getDimension(R.dimen.small_img_list_w),
                (int) getResources().getDimension(R.dimen.small_img_lis_h));
        super.onCreate(savedInstanceState);
        setLoadingImgSize(
                (int) getResources().getDimension(R.dimen.small_img_list_bg_w),
                (int) getResources().getDimension(R.dimen.small_img_list_bg_h),
                R.drawable.app_thumb_default_80_60);
        // The list adapter holds this same datas list, so the handlers' clear and addAll show up
        // after notifyDataSetChanged. The grid adapter gets the first favorateList, but that field
        // is later replaced, so notifyGridViewDataChang hands the new list over with setFocusList.
        datas = new ArrayList<BBSHotPostsBean>();
        favorateList = new ArrayList<Favorate>();
        listViewAdapter = new BBSHotPostsListViewAdapter(getActivity(), imageFetcher, datas);
        gridViewAdapter = new BBSHotPostsGridViewAdapter(favorateList, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // With no container, no view is built and null is returned.
        if (container != null) {
            // Save-flow mode applies when the network state is 2 and the picture setting is 1. The
            // toast appears only when the setting differs from the one stored at the last load.
            if (NetworkUtils.getNetworkState(getActivity()) == 2
                    && SettingSaveUtil.getPicruleState(getActivity()) == 1) {
                if (isPictureModeChange()) {
                    SimpleToast.show(getActivity(),
                            getResources().getString(R.string.save_flow_mode),
                            Toast.LENGTH_SHORT);

                }
                listViewAdapter.setSaveFlow(true);
            } else {
                listViewAdapter.setSaveFlow(false);

            }
            view = inflater.inflate(R.layout.bbs_hot_posts_layout, null);
            drawable = view.getBackground();

            // The grid layout is inflated on its own so initView can add it as the list header.
            // content and gridView must be set before initView, because initView hides them
            // through setGridViewVisibility.
            content = (LinearLayout) inflater.inflate(R.layout.bbs_hot_posts_gridview, null);
            gridView = (CarSerialPhotosGridView) content.findViewById(R.id.bbs_hot_posts_gridlist);

            initView(view, content);

            // A new load runs when there is no data or the picture setting changed. Otherwise the
            // kept data is shown again and only the pull gestures are re-enabled, because initView
            // turned them off.
            if (datas.size() == 0 || isPictureModeChange()) {
                pictureMode = SettingSaveUtil.getPicruleState(getActivity());
                firstLoad();
            } else {
                if (datas.size() > 0) {
                    listView.setPullLoadEnable(true);
                    listView.setPullRefreshEnable(true);
                }
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The followed boards are reloaded on every resume, so boards followed elsewhere appear
        // when the user returns.
        initFavorate();
    }

    private void ShowPro() {
        reLoadViewContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void firstLoad() {
        ShowPro();
        firstTime = true;
        // When offline, loadCache makes the refresh request pass false as the third CacheParams
        // argument.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadCache = false;
        } else {
            loadCache = true;
        }
        loadDate(false);
    }

    private void getTotalSize(JSONObject jsonObject) throws JSONException {
        totalSzie = jsonObject.getInt("total");
    }

    /*** 初始化关注列表 **/
    private void initFavorate() {
        FavorateService.initDateState(getActivity());
        refreshGridView(FavorateService.contentType);

    }

    /*** 初始化控件 **/
    private void initView(View view, View headerView) {
        listView = (PullToRefreshListView) view.findViewById(R.id.bbs_hot_posts_list);
        progressBar = (ProgressBar) view.findViewById(R.id.app_progress_bar);
        reLoadViewContent = (LinearLayout) view.findViewById(R.id.exceptionView);
        // Both pull gestures stay off until the first successful refresh response turns them on.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        setGridViewVisibility(false);
        progressBar.setVisibility(View.GONE);
        listView.addHeaderView(headerView);
        listView.setTimeTag("hotposts");
        reLoadViewContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A retry after failure behaves like a fresh first load, but it always passes true
                // as the third CacheParams argument.
                firstTime = true;
                loadCache = false;
                ShowPro();
                loadDate(false);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // Row positions include the header rows. For example, with 2 header views,
                // position 2 maps to datas index 0.
                int index = arg2 - listView.getHeaderViewsCount();
                // header and footer rows have no post behind them
                if (index < 0 || index >= datas.size()) {
                    return;
                }
                BBSHotPostsBean post = datas.get(index);
                if (post != null && post.getId() != null && post.getTitle() != null) {
                    Posts posts = new Posts(post.getId(), post.getTitle());
                    Bundle extras = new Bundle();
                    extras.putSerializable("posts", posts);
                    IntentUtils.startActivity(getActivity(),
                            AutoBbsPostsActivity.class, extras);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The grid has no header, so its position indexes favorateList directly, after a
                // bounds check.
                if (favorateList.size() > arg2) {
                    Favorate favorate = favorateList.get(arg2);
                    if (favorate != null && favorate.getId() != null) {
                        Bundle extras = new Bundle();
                        extras.putString("bbsId", favorate.getId());
                        IntentUtils.startActivity(getActivity(),
                                AutoBbsPostListActivity.class, extras);
                    }
                }
            }
        });

        listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);
        listView.setAdapter(listViewAdapter);
        gridView.setAdapter(gridViewAdapter);
    }

    private boolean isPictureModeChange() {
        return pictureMode != SettingSaveUtil.getPicruleState(getActivity());
    }

    private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshlistListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onLoadMore() {
            if (!isLoading) {
                // Another page exists only while total exceeds the rows already requested. With
                // total 45 and pageSize 20, page 2 gives 45 > 40 and loads page 3; at page 3, 45 >
                // 60 is false and loading stops.
                if (totalSzie > currentPage * pageSize) {
                    loadDate(true);
                } else {
                    listView.stopLoadMore();
                }
            }
        }

        @Override
        public void onRefresh() {
            if (!isLoading) {
                loadCache = false;
                firstTime = true;
                // currentPage is reset only when the network is up. Offline it keeps its value, so
                // the refresh chain rereads every page loaded so far.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    currentPage = 1;
                }
                loadDate(false);
            }
        }
    };

    private void loadDate(boolean isLoadMore) {
        isLoading = true;
        String url;
        if (isLoadMore) {
            // The page number is raised before the request so the URL names the next page;
            // loadMoreHandler.onFailure lowers it again.
            currentPage++;
            url = Interface.BBS_HOT_POSTS_LIST + "pageNo=" + currentPage
                    + "&pageSize=" + pageSize;
            cacheParams = new CacheParams(1, 3600, false);
            AsyncDownloadUtils.getJson(getActivity(), url, cacheParams,
                    loadMoreHandler);
        } else {
            if (totalSzie < pageSize) {
                url = Interface.BBS_HOT_POSTS_LIST;
            } else {
                url = Interface.BBS_HOT_POSTS_LIST + "pageNo=1" + "&pageSize="
                        + pageSize;
            }
            if (loadCache) {
                cacheParams = new CacheParams(1, 3600, false);
            } else {
                cacheParams = new CacheParams(1, 3600, true);
            }
            // A refresh requests pages 1 through currentPage one after another, so currentPage 3
            // means three requests. refreashHandler asks for the next page once the previous one
            // is shown. The first response clears datas and reads total; the others append.
            refreshPage = 1;
            url = Interface.BBS_HOT_POSTS_LIST + "pageNo=" + refreshPage + "&pageSize="
                    + pageSize;
            // The same cacheParams is reused for each later page of the chain in refreashHandler.
            AsyncDownloadUtils.getJson(getActivity(), url, cacheParams, refreashHandler);
        }
    }

    private AsyncDownloadUtils.JsonHttpHandler loadMoreHandler = new AsyncDownloadUtils.JsonHttpHandler() {

        @Override
        public void onFailure(Throwable arg0, String arg1) {
            super.onFailure(arg0, arg1);
            isLoading = false;
            currentPage--;
            listView.stopLoadMore();
        }

        @Override
        public void onSuccess(int arg0, JSONObject arg1) {
            // Pages are appended. If the JSON cannot be decoded, the list keeps its old rows, and
            // the load-more footer is stopped either way.
            isLoading = false;
            try {
                List<BBSHotPostsBean> entityList = BBSService.sDecodeJSONToEntity(arg1);
                if (entityList != null) {
                    datas.addAll(entityList);
                }
                listViewAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listView.stopLoadMore();
        }

    };

    private AsyncDownloadUtils.JsonHttpHandler refreashHandler = new AsyncDownloadUtils.JsonHttpHandler() {

        @Override
        public void onFailure(Throwable arg0, String arg1) {

            super.onFailure(arg0, arg1);
            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }

            // The reload view replaces the list only when nothing has been shown yet and this was
            // the first response of a refresh.
            if (datas.size() == 0 && firstTime) {
                reLoadViewContent.setVisibility(View.VISIBLE);
            }
            firstTime = false;
            isLoadSuss = false;
            isLoading = false;
            listView.stopRefresh();
        }

        @Override
        public void onSuccess(int arg0, JSONObject arg1) {
            // A null body shows a failure toast and ends the refresh.
            if (arg1 == null) {
                SimpleToast.showLoadFailure(getActivity());
                isLoading = false;
                listView.stopRefresh();
            } else {
                loadCache = false;
                isLoading = false;
                isLoadSuss = true;
                try {
                    // total is read before the list is cleared. If "total" is missing,
                    // getTotalSize throws, datas keeps its old rows, and the catch block shows the
                    // reload view only if datas is empty.
                    if (firstTime) {
                        getTotalSize(arg1);
                        firstTime = false;
                        datas.clear();
                    }

                    // The followed-board grid is refreshed with every page response, including
                    // each page of a multi-page refresh.
                    refreshGridView(FavorateService.contentType);
                    List<BBSHotPostsBean> entityList = BBSService.sDecodeJSONToEntity(arg1);
                    if (entityList != null) {
                        datas.addAll(entityList);
                    }
                    listViewAdapter.notifyDataSetChanged();
                    notifyGridViewDataChang();
                    listView.setPullLoadEnable(true);
                    listView.setPullRefreshEnable(true);
                    if (reLoadViewContent.isShown()) {
                        reLoadViewContent.setVisibility(View.GONE);
                    }
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // While pages remain below currentPage, the next one is requested. isLoading
                    // is set again so pulls stay blocked, and the return skips stopRefresh, so the
                    // refresh indicator stays until the last page arrives. For example, with
                    // currentPage 3, pages 1, 2 and 3 are requested in that order.
                    if (refreshPage < currentPage) {
                        refreshPage++;
                        isLoading = true;
                        AsyncDownloadUtils.getJson(getActivity(), Interface.BBS_HOT_POSTS_LIST
                                + "pageNo=" + refreshPage + "&pageSize=" + pageSize,
                                cacheParams, refreashHandler);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (datas.size() == 0) {
                        reLoadViewContent.setVisibility(View.VISIBLE);
                    }
                }
                listView.stopRefresh();
            }
        }
    };

    /**
     * Created on the thread that builds the fragment. What 0 carries the followed boards as a JSON
     * string in obj; any other what hides the grid if no boards are held.
     */
    private Handler getFavorateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String jsonArray = (String) msg.obj;
                try {
                    // This replaces favorateList with a new list; notifyGridViewDataChang passes
                    // that list to the grid adapter.
                    favorateList = BBSService.getFavorateListFromJson(jsonArray, 2);
                    notifyGridViewDataChang();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (favorateList.size() == 0) {
                setGridViewVisibility(false);
            }
        }
    };

    /*** 从数据库加载已经关注的 **/
    private void loadFavorateFromLocal() {
        favorateList = FavorateService.getFavorateListFromDb(2);
        notifyGridViewDataChang();
    }

    /*** 通知关注的列表数据改变 **/
    private void notifyGridViewDataChang() {
        // An empty list hides both the grid and its header. Otherwise the grid is shown and given
        // the current list before it redraws.
        if (favorateList.size() == 0) {
            setGridViewVisibility(false);
        } else if (gridView != null) {
            if (!gridView.isShown()) {
                setGridViewVisibility(true);
            }
            ((BBSHotPostsGridViewAdapter) gridView.getAdapter()).setFocusList(favorateList);
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    private void refreshGridView(int contentType) {
        // contentType 0 fetches the followed boards through BBSService, with the result arriving
        // in getFavorateHandler. Any other value reads them from the local database at once.
        if (contentType == 0) {
            BBSService.sGetFavorateList(getFavorateHandler, getActivity(), true);
        } else {
            loadFavorateFromLocal();
        }

    }

    private void setGridViewVisibility(boolean isVisible) {
        // The grid and its header container are shown or hidden together, so an empty header takes
        // no space in the list.
        if (!isVisible) {
            gridView.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        }
    }
}
