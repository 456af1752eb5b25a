/*
 * Shows a two-column staggered grid of short videos for one series, whose series id comes from the
 * RelateBean passed in the fragment arguments, and loads it page by page from a list endpoint
 * sorted by sortType. onViewCreated reads the arguments, builds the adapter and requests page 1.
 * The adapter's load-more listener then advances pageNo and fetches further pages, which replace
 * or append data according to the page number the server returns. Like state from EventBus events
 * of type 205 is kept per article id in praisedMap and merged into a clicked item before its
 * detail screen opens.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.apsara.alivclittlevideo.event.LittleVideoEvent;
import com.aliyun.apsara.alivclittlevideo.event.PcSaleFocusEvent;
import com.aliyun.apsara.alivclittlevideo.net.SerialVideo;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import cn.com.fentara.android.util.PocketLinkUtils;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter.VideoPagerListAdapter;
import com.aliyun.svideo.base.pc.common.PcBaseEnv;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.utils.DalbeliaAccountUtils;
import com.aliyun.svideo.common.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util.SpaceItemDecoration;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the adapter's item click listener, so every tap on a grid cell arrives in
 * onItemClick.
 */
public class SerialSmallVideoFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener {
    private VideoPagerListAdapter mVideoPagerListAdapter;
    private TextView mFooter;
    private View root;

    //数据源
    private SerialVideo mSerialVideo;
    /**
     * Supplies the series id for both the list request and the detail navigation; it stays null
     * until onViewCreated reads the arguments.
     */
    private LittleArticleListData.RelateBean relateBean;
    private View mLoadingLayout;
    /**
     * Read with a default of 2 when the argument is absent; it is sent as the request's sortType
     * and picks the analytics tab name.
     */
    private int sortType;
    /**
     * When true, a click neither posts the PcSaleFocusEvent nor finishes the host activity.
     */
    private boolean isFinshingPage;


    /**
     * Leaves "finshPage" unset, which onViewCreated reads as false, so item clicks from this
     * instance finish the host activity.
     */
    public static SerialSmallVideoFragment newInstance(LittleArticleListData.RelateBean relateBean, int sortType) {

        SerialSmallVideoFragment fragment = new SerialSmallVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RelateBean", relateBean);
        bundle.putInt("sortType", sortType);//1是最新，2 是最热
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SerialSmallVideoFragment newInstance(LittleArticleListData.RelateBean relateBean, int sortType, boolean isFinshingPage) {

        SerialSmallVideoFragment fragment = new SerialSmallVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RelateBean", relateBean);
        bundle.putInt("sortType", sortType);//1是最新，2 是最热
        bundle.putBoolean("finshPage", isFinshingPage);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Holds the last requested page. A load-more request increments it first and a failed page
     * rolls it back by one, so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Keyed by article id; a later event for the same id overwrites the stored bean, so only the
     * latest like state is kept.
     */
    SparseArray<LittleArticleListData.NextListBean> praisedMap = new SparseArray<>();

    /**
     * Only events of type 205 with a nonzero article id are stored; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LittleVideoEvent event) {
        Log.d("车系相关", "onEvent: ----->");
        if (event != null) {
            if (205 == event.type) {
                if (event.bean.getArticleId() != 0) {
                    praisedMap.put(event.bean.getArticleId(), event.bean);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so like events are still collected
        // while the view is destroyed and recreated.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and returned again on view recreation; onViewCreated
        // still rebuilds the adapter and reloads page 1 each time.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_serial_smallvideo, null);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // The keys must match those written by newInstance; missing keys fall back to the defaults
        // given here.
        sortType = arguments.getInt("sortType", 2);//1是最新，2 是最热
        relateBean = (LittleArticleListData.RelateBean) arguments.getSerializable("RelateBean");
        isFinshingPage = arguments.getBoolean("finshPage", false);
        initView();
        // Reset so a recreated view starts again from the first page rather than the last one
        // paged to.
        pageNo = 1;
        loadData(pageNo);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("车系相关", "onStart: ");
    }

    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        Log.d("车系相关", "onResume: ");
    }

    /**
     * The parameter shadows the pageNo field, so the callbacks compare against the page this
     * request asked for, while writes through SerialSmallVideoFragment.this change the field.
     */
    private void loadData(int pageNo) {
        Log.d("车系相关", "loadData: ----->");
        // The footer is hidden while a page loads and shown again only after a response parses.
        if (mFooter != null) {
            mFooter.setVisibility(View.INVISIBLE);
        }
        // Falls back to the anonymous id when no distinct id is set, so the parameter always
        // carries an analytics id.
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        if (TextUtils.isEmpty(distinctId)) {
            distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
        }
        //车系相关的视频列表
        String userId = DalbeliaAccountUtils.getUserId(getActivity());
        UrlBuilder.ParamsBuilder littleUrlBuilder = UrlBuilder.url(AliUrls.getInstants().URL_PC_LITTLE_VIDEO_LIST)
                .param("articleType", "2") //0,1,2(视频）
                .param("pageNo", String.valueOf(pageNo)) //分页页码（从1开始
                .param("pageSize", "10")//一页数据数量
                .param("serialId", relateBean.getSerialId())//车系id
                .param("sortType", String.valueOf(sortType)) //排序类型: 1 最新 2 最热
                .param("distinctId", distinctId)//用户ID
                .param("userId", TextUtils.isEmpty(userId) ? "0" : userId)//用户ID
                .param("versionId", PcBaseEnv.versionName);//版本号
        Log.d("太平洋车系", "littleUrl = " + littleUrlBuilder.build());

        String url = littleUrlBuilder.build();
        // The response is parsed in doInBackground and the result is passed to onResponse as its
        // first argument.
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                Log.d("太平洋车系", "onFailure: ----> pageNo:" + pageNo + "   e:" + e);
                //隐藏控件
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
                // Example: a load-more for page 3 fails, so the field goes back to 2 and the next
                // onLoadMoreRequested asks for 3 again. A failed page 1 has nothing to roll back
                // and only hides the loading layout.
                if (pageNo > 1) {
                    SerialSmallVideoFragment.this.pageNo = pageNo - 1;
                    mVideoPagerListAdapter.LoadMoreFail();
                }

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    int requestCode = jsonObject.getInt("code");
                    if (200 == requestCode) {
                        String videoData = jsonObject.getString("data");
                        SerialVideo data = JsonUtil.toBean(videoData, SerialVideo.class);
                        return data;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                //隐藏控件
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
                if (o != null) {
                    //数据处理
                    mSerialVideo = (SerialVideo) o;
                    Log.d("太平洋车系", "doInBackground: ------>   " + String.valueOf(mSerialVideo));
                    //更新有求必应
                    EventBus.getDefault().post(new PcSaleFocusEvent(mSerialVideo.count));
                    // Replace or append is chosen from the server's pNo, not the requested page,
                    // so a pNo of 1 always resets the list.
                    if (1 == mSerialVideo.pNo) {
                        mVideoPagerListAdapter.setNewData(mSerialVideo.list);
                    } else {
                        mVideoPagerListAdapter.addData(mSerialVideo.list);
                    }
                    // Example: pNo 2 with pCount 5 keeps load-more on; pNo 5 with pCount 5, or a
                    // pCount of 0, turns it off.
                    if (mSerialVideo.pCount != 0 && mSerialVideo.pNo < mSerialVideo.pCount) {
                        mVideoPagerListAdapter.setEnableLoadMore(true);
                    } else {
                        mVideoPagerListAdapter.setEnableLoadMore(false);
                    }
                    mFooter.setVisibility(View.VISIBLE);

                }
                // Runs on every response, so the load-more indicator is always cleared. A null
                // result on a later page is reported as a load-more failure.
                if (o == null && pageNo > 1) {
                    SerialSmallVideoFragment.this.pageNo = pageNo - 1;
                    mVideoPagerListAdapter.LoadMoreFail();
                } else {
                    mVideoPagerListAdapter.LoadMoreComplete();
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);

    }


    /**
     * Must run after root is inflated; it creates the adapter and footer that loadData and its
     * callbacks use.
     */
    private void initView() {

        RecyclerView recyclerView = root.findViewById(R.id.id_serial_recycler);
        //隐藏控件
        mLoadingLayout = root.findViewById(R.id.layout_pull_screen_loading_init);
        // The loading layout stays visible until the first response or failure hides it.
        mLoadingLayout.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mVideoPagerListAdapter = new VideoPagerListAdapter(getActivity());
        // The footer is built in code and attached to the adapter as a footer view, so it sits
        // below the last grid item.
        mFooter = new TextView(getActivity());

        int textPadding = DisplayUtils.dp2px(30);
        mFooter.setPadding(textPadding,
                DisplayUtils.dp2px(15),
                textPadding,
                textPadding);
        mFooter.setText("已经到底啦");
        mFooter.setGravity(Gravity.CENTER_HORIZONTAL);
        mFooter.setLayoutParams(new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFooter.setTextColor(Color.parseColor("#FF848792"));
        mFooter.setVisibility(View.INVISIBLE);
        mVideoPagerListAdapter.addFooterView(mFooter);

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        // The adapter shows this view in place of items when its data list is empty.
        mVideoPagerListAdapter.setEmptyView(inflate);

        /**
         * 上拉加载更多时
         */
        mVideoPagerListAdapter.setPreLoadNumber(3);
        mVideoPagerListAdapter.setOnItemClickListener(SerialSmallVideoFragment.this);
        mVideoPagerListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.d("太平洋车系", "onLoadMoreRequested: ---");
                // The pre-increment moves the field forward before the request is sent; after page
                // 1, this asks for page 2.
                loadData(++pageNo);
            }
        }, recyclerView);


        recyclerView.addItemDecoration(new SpaceItemDecoration(
                getContext().getResources().getDimensionPixelSize(com.aliyun.svideo.editor.R.dimen.dp4)));

        recyclerView.setAdapter(mVideoPagerListAdapter);


    }

    /**
     * Builds analytics properties for the tapped item, including every series id of its brand and
     * series list as strings in a JSON array. If any put fails, the event is still tracked with
     * the properties added before the failure.
     */
    private void buriedPoint(ArrayList<LittleArticleListData.NextListBean> data, int position) {
        //用户点击相关短视频信息流(神策)
        LittleArticleListData.NextListBean nextListBean = data.get(position);
        List<String> serialIds = new ArrayList<>();
        List<LittleArticleListData.RelateBean> articleBrandSerialList = nextListBean.getArticleBrandSerialList();
        for (int i = 0; i < articleBrandSerialList.size(); i++) {
            serialIds.add(String.valueOf(articleBrandSerialList.get(i).getSerialId()));
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("dalbelia_content_id", nextListBean.getArticleId());
            properties.put("dalbelia_content_name", nextListBean.getTitle());
            properties.put("dalbelia_author_Id", nextListBean.getAuthorId());

            properties.put("dalbelia_series_ids", new JSONArray(serialIds));
            properties.put("dalbelia_show_position", position);
            // A sortType of 2 is labelled "最热"; any other value is labelled "最新".
            properties.put("tab_name", sortType == 2 ? "最热" : "最新");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsUtil.track(properties, "DalbeLiaShortVideoRelatedPageVideoClick");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The position is checked against the current data size, so a tap on a position past the
        // loaded items does nothing but log.
        ArrayList<LittleArticleListData.NextListBean> data = (ArrayList<LittleArticleListData.NextListBean>) mVideoPagerListAdapter.getData();
        if (null != data && data.size() > position) {

            buriedPoint(data, position);
            LittleArticleListData.NextListBean b = data.get(position);

            if (b != null) {
                // If a like event arrived for this article, its praised flag and like count are
                // copied onto the list item, so the detail screen opens with the current like
                // state.
                LittleArticleListData.NextListBean littleVideoEventItem = praisedMap.get(b.getArticleId());
                if (littleVideoEventItem != null) {//详情页有点赞
                    b.praised = littleVideoEventItem.praised;
                    b.showPraiseNum = littleVideoEventItem.showPraiseNum;
                    data.set(position, b);

                }
            }
            //退出还有求必应浮层的展示
            if (!isFinshingPage) {
                EventBus.getDefault().post(new PcSaleFocusEvent());
            }
            //跳转
            PocketLinkUtils.appToRecorderVideoDetailActivityFromPCSerial(getActivity(), data, position, "车系相关视频", true, String.valueOf(relateBean.getSerialId()), sortType);
            if (!isFinshingPage) {
                // Finishes the host activity after launching the detail screen unless the
                // finishing-page flag was set.
                getActivity().finish();
            }
        }
        Log.d("短视频集合", "---onItemClick: ");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Like the other lifecycle overrides below, this forwards the state change to the Sensors
        // autotrack helper so fragment page views are tracked.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
