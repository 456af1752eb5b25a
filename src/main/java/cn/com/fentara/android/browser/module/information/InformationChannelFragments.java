/*
 * Shows a paged, de-duplicated list of InfoData for one channel inside a HomeFragment parent,
 * using a HomeRecyclerView and InformationChannelAdapters. Pull-to-refresh, reload from the error
 * view and first view creation all call loadData(false), and load-more calls loadData(true). Both
 * build a URL through the InfoData loader, whose OnLoadListener reports back. A successful page is
 * merged into infoDatas without repeated ids and handed to the adapter; a failure rolls the page
 * number back. The CustomException view shows a loading, network-error or no-data state depending
 * on the list.
 */
package cn.com.fentara.android.browser.module.information;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InformationChannelFragments extends BaseFragment implements HomeRelativeLayout.OnRefreshListener, HomeRecyclerView.OnLoadMoreListener {
    /**
     * Page last requested; lastPageNo keeps the value from before each request so onFailure can
     * restore it.
     */
    private int pageNo = 1;
    private int lastPageNo;
    /**
     * Page total from the last parsed Information. It stays 0 until a response arrives, so a
     * load-more before the first success stops at once.
     */
    private int pageCounter;
    private String url;
    private Information information;
    private int counterId = Config.CHANNEL_NEWS;
    public static final int[] focusCount = new int[]{
            Config.CLICK_FOCUS_PICTURE_1,
            Config.CLICK_FOCUS_PICTURE_2,
            Config.CLICK_FOCUS_PICTURE_3,
            Config.CLICK_FOCUS_PICTURE_4,
            Config.CLICK_FOCUS_PICTURE_5,
            Config.CLICK_FOCUS_PICTURE_6
    };
    private List<InfoData> infoDatas;
    private HomeRecyclerView listView;
    private InformationChannelAdapters channelAdapter;
    private View view;
    private InfoData infoData;
    private String currChannelId;//当前频道ID
    private CustomException loadView;//加载loadView
    private HomeFragment parentFragment;
    private boolean isLoadMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // The parent must be a HomeFragment or this cast throws. When re-created from saved state,
        // the fragment registers itself with the parent under key "22".
        parentFragment = (HomeFragment) getParentFragment();
        if (savedInstanceState != null) {
            parentFragment.putChildFragment("22", this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across onCreateView calls. A View can have only one parent, so it is
        // detached from the old one first, leaving that parent's other children in place.
        if (view == null) {
            view = inflater.inflate(R.layout.information_channels, new FrameLayout(getActivity()), true);
            initView(view);
        } else {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        infoDatas = new ArrayList<>();
        // The listener field is initialised at construction, before onCreate runs, so the loader
        // gets a non-null listener and every response returns through it.
        infoData = new InfoData(getActivity(), onLoadListener);
    }

    /**
     * 数据加载监听事件
     */
    private InfoData.OnLoadListener onLoadListener = new InfoData.OnLoadListener() {
        @Override
        public void onSuccess(JSONObject data) {
            // Both callbacks first stop the parent's refresh indicator and the adapter's load-more
            // state.
            stopLoad(true);
            if (data != null) {
                handlerData(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            stopLoad(true);
            pageNo = lastPageNo;
            // With items already listed, the error is a toast, shown only while visible and
            // resumed. With an empty list, the error is shown in loadView instead.
            if (getUserVisibleHint() && isResumed() && infoDatas != null && !infoDatas.isEmpty()) {
                ToastUtils.exceptionToast(getActivity(), e);
            }
            if (infoDatas == null || infoDatas.isEmpty()) {
                ToastUtils.exceptionToastWithView(loadView, e);
            }
        }
    };

    private void initView(View view) {
        listView = (HomeRecyclerView) view.findViewById(R.id.information_channel_list);
        // Default item layout params are full width and wrap height.
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        listView.addItemDecoration(new DividerItemDecoration());
        listView.setOnLoadMoreListener(this);
        loadView = (CustomException) view.findViewById(R.id.exceptionView);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(false);
            }
        });
        // The adapter is set before the first loadData, since stopLoad and handlerData use it.
        channelAdapter = new InformationChannelAdapters();
        listView.setAdapter(channelAdapter);
        loadData(false);
    }

    @Override
    public void onRefresh() {
        listView.scrollToPosition(0);
        loadData(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        loadData(true);
    }

    private void initUrl() {
        url = infoData.initListUrl(currChannelId, pageNo, 0);
    }

    /**
     * For example, with pageCount 3 and pageNo 3 there is no further page: the adapter is told
     * there is no more and no request is sent. With pageNo 2 it becomes 3 and page 3 is requested.
     * A refresh always requests page 1, and the loading state shows only while the list is empty.
     */
    private void loadData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        lastPageNo = pageNo;
        if (infoDatas != null && infoDatas.size() <= 0) {
            setLoadViewVisible(true, false, false);
        }
        if (isLoadMore) {
            if (information != null) {
                pageCounter = information.getPageCount();
            }
            if (pageCounter <= pageNo) {
                channelAdapter.stopLoadMore();
                channelAdapter.hasNoMore();
                return;
            }
            pageNo++;
        } else {
            pageNo = 1;
        }
        initUrl();
        infoData.loadData(url);
    }

    private void handlerData(JSONObject data) {
        information = Information.getHomeInformation(data);
        List<InfoData> newInfoDatas = information.getInfoDatas();

        // An empty page keeps the current list. The toast shows only when visible and resumed, and
        // the load view is updated from the existing list.
        if (newInfoDatas == null || newInfoDatas.isEmpty()) {
            if (getUserVisibleHint()) {
                if (isResumed()) {
                    ToastUtils.getDataFailure(getActivity());
                }
            }
            handlerException();
            return;
        }

        // A refresh replaces the list, while a load-more appends to it.
        if (isLoadMore == false && infoDatas != null) {
            infoDatas.clear();
        }

        if (isLoadMore && pageNo == lastPageNo && pageNo == 1 && infoDatas != null) {
            infoDatas.clear();
        }

        if (infoDatas != null) {
            // A new item is skipped if an existing item has the same non-empty id; items where
            // either id is empty are always added. Accepted items join infoDatas as the loop runs,
            // so repeats within the new page are dropped too. For example, existing ids a and b
            // with new ids a, c and "" add c and the empty-id item.
            for (InfoData newItem : newInfoDatas) {
                boolean isRepeat = false;
                for (InfoData item : infoDatas) {
                    String newItemId = newItem.getId();
                    String itemId = item.getId();
                    if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(newItemId)) {
                        if (itemId.equals(newItemId)) {
                            isRepeat = true;
                        }
                    }
                }
                if (isRepeat == false) {
                    infoDatas.add(newItem);
                }

            }
        }

        handlerException();
        List<InfoData> homeInfoData = infoDatas;
        // The adapter receives this same list object and then redraws.
        channelAdapter.setInfoData(homeInfoData);
        channelAdapter.notifyDataSetChanged();
    }

    private void handlerException() {
        // A null list gives the network-error state, an empty list the no-data state, and
        // otherwise every state is hidden.
        if (infoDatas == null) {
            setLoadViewVisible(false, true, false);
        } else {
            if (infoDatas.size() <= 0) {
                setLoadViewVisible(false, false, true);
            } else {
                setLoadViewVisible(false, false, false);
            }
        }
    }

    private void stopLoad(boolean resfresh) {
        // parentFragment is set in onCreate, so this needs onCreate to have run.
        parentFragment.stopRefresh();
        channelAdapter.stopLoadMore();
    }

    /**
     * 设置缺省页是否显示
     */
    private void setLoadViewVisible(boolean isLoadData, boolean isNetWorkException, boolean isLoadNoData) {
        // loaded() runs first to clear the previous state, then at most one state is set; passing
        // all false leaves it cleared.
        if (loadView != null) {
            loadView.loaded();
            if (isLoadData) {
                loadView.loading();
            } else {
                if (isNetWorkException) {
                    loadView.getExceptionView().setVisibility(View.VISIBLE);
                    loadView.setNetworkException();
                } else {
                    if (isLoadNoData) {
                        loadView.getExceptionView().setVisibility(View.VISIBLE);
                        loadView.setNoDataDefaultHit();
                    }
                }
            }
        }
    }
}
