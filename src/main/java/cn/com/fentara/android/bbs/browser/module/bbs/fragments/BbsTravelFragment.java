/*
 * Shows one category of travel posts as a paged list pulled from Urls.TRAVEL_MAIN_URL. The
 * category is chosen by pageTag, and a header row of four tag indicators hands tag switching to a
 * parent BbsTravelMainFragment. Pull-to-refresh, the reload button and the first display all call
 * loadData(false), which requests page 1 and replaces the list once data arrives. Load-more calls
 * loadData(true), which requests the page after the last one the server reported and appends it,
 * skipping topicIds already listed. Tapping a post opens PostsActivity and sends a SensorsData
 * click event built in track.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsTravelAdapter;
import cn.com.fentara.android.bbs.browser.module.model.BbsTravelModel;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:去旅行+tag 界面
 */
public class BbsTravelFragment extends Fragment {

    private View mView;
    /**
     * Category tag read from the arguments. It is sent as the type request parameter, passed to
     * the adapter, and used to pick which header indicator starts selected.
     */
    private int pageTag;
    private PullToRefreshListView listView;
    private CustomException exceptionView;
    /**
     * Maps each TAG value to its header TextView, so initState can select the current one and each
     * click can report its own key.
     */
    private HashMap<Integer,TextView> indicators;
    private BbsTravelAdapter bbsTravelAdapter;
    private List<BbsTravelModel> bbsTravelModels;

    /**
     * These values are both the indicators keys and the type parameter sent to the server.
     */
    public static int TAG_RECOMMEND = 1,TAG_ALL = 2,TAG_TRAVEL = 3,TAG_STRATEGY = 4;
    /**
     * pageNo is the last page number the server returned and is the base for load-more. loadPageNo
     * is the page being requested. pageSize is sent with every request.
     */
    private int pageNo = 1,pageSize = 20,loadPageNo;
    private String pageUrl;

    public static BbsTravelFragment newInstance(int _pageTag) {

        BbsTravelFragment fragment = new BbsTravelFragment();
        Bundle args = new Bundle();
        args.putInt("pageTag",_pageTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mView == null){
            // The arguments are read without a null check, so the fragment must be created through
            // newInstance.
            pageTag = getArguments().getInt("pageTag");
            mView = inflater.inflate(R.layout.lib_bbs_travel_fragment,null);
            initView();
            initState();
            initData();
        }else{
            // A reused view may still sit in its previous container, and a view can have only one
            // parent, so that container is emptied before mView is returned.
            ViewGroup parentViewGroup = (ViewGroup) mView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    private void initView() {
        listView = (PullToRefreshListView) mView.findViewById(R.id.bbs_travel_recommend_list);
        exceptionView = (CustomException) mView.findViewById(R.id.exceptionView);

        View headerView = View.inflate(getActivity(),R.layout.lib_bbs_travel_main_tag_layout,null);
        // The header is added before setAdapter, the order ListView required on platform versions
        // before API 19.
        listView.addHeaderView(headerView);
        indicators = new HashMap<>();
        indicators.put(TAG_RECOMMEND,(TextView) headerView.findViewById(R.id.bbs_travel_indicator_recommend));
        indicators.put(TAG_ALL,(TextView) headerView.findViewById(R.id.bbs_travel_indicator_all));
        indicators.put(TAG_TRAVEL,(TextView) headerView.findViewById(R.id.bbs_travel_indicator_travel));
        indicators.put(TAG_STRATEGY,(TextView) headerView.findViewById(R.id.bbs_travel_indicator_strategy));
        // The indicator clicks are wired only when the parent is a BbsTravelMainFragment, because
        // switchContent lives there.
        if(getParentFragment() instanceof BbsTravelMainFragment){
            // Each listener captures its own entry, so a click passes that indicator's tag key.
            for(final Map.Entry<Integer,TextView> entry:indicators.entrySet()){
                entry.getValue().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BbsTravelMainFragment)getParentFragment()).switchContent(entry.getKey());
                    }
                });
            }
        }
        bbsTravelModels = new ArrayList<>();
        bbsTravelAdapter = new BbsTravelAdapter(getActivity(),pageTag,bbsTravelModels);
        listView.setAdapter(bbsTravelAdapter);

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
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(false);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Remembers the last scroll state; 0 is the idle state.
            int scrollState = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Once the header row leaves the top, the parent's indicator is shown. It is
                // hidden again only when the first item is back on top during an active scroll, so
                // an onScroll call while idle at the top changes nothing.
                if(firstVisibleItem>0){
                    setIndicatorVisible(View.VISIBLE);
                }else if(scrollState>0){
                    setIndicatorVisible(View.GONE);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include header rows, so they are shifted to data indexes. With
                // two header views, position 2 opens item 0, and any negative result is a header
                // tap, which is ignored.
                if (position - listView.getHeaderViewsCount() >= 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + bbsTravelModels.get(position - listView.getHeaderViewsCount()).getTopicId());
                    IntentUtils.startActivity(getActivity(), PostsActivity.class, bundle);
                    // Tracking runs after the activity has started, so a tracking error cannot
                    // stop the post from opening.
                    track(position - listView.getHeaderViewsCount());
                }
            }
        });
    }

    /**
     * Builds the click-event properties from the tapped model, using its zero-based data index as
     * the shown position.
     */
    private void track(int position){
        try {
            BbsTravelModel model = bbsTravelModels.get(position);
            JSONObject object = new JSONObject();
            object.put("dalbelia_content_id",model.getTopicId());
            object.put("dalbelia_content_name",model.getTitle());
            object.put("dalbelia_content_type", "帖子");
            // A travelType of 1 selects the first label; any other value, including a missing one
            // parsed as 0, selects the second.
            object.put("dalbelia_content_category", model.getTravelType()==1?"攻略":"游记");
            object.put("dalbelia_content_source", "原创");
            object.put("dalbelia_card_form", model.getImgType());
            object.put("dalbelia_publish_time",model.getCreateAt());
            object.put("dalbelia_page_name", "论坛");
            object.put("dalbelia_content_channel", "去旅行");
            object.put("dalbelia_belong_module", "论坛-去旅行");
            object.put("dalbelia_show_position",position);
            object.put("dalbelia_exposure_preseat", "自动刷新");
            SensorsDataAPI.sharedInstance().track("DalbeLiaContentClick",object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setIndicatorVisible(int visible){
        if(getParentFragment() instanceof BbsTravelMainFragment)
            ((BbsTravelMainFragment)getParentFragment()).setIndicatorVisible(visible);
    }

    private void initState() {
        // pageTag must be one of the four TAG values, or get returns null here.
        indicators.get(pageTag).setSelected(true);
        listView.setPullLoadEnable(true);
    }

    private void initData(){
        loadData(false);
    }

    private void loadData(final boolean isLoadMore){
        // The full-page loading state is shown only for a refresh while the list is empty;
        // otherwise the list's own refresh or footer indicator is used.
        if(isLoadMore==false&&bbsTravelModels.size()<=0){
            exceptionView.loading();
        }
        // Load-more asks for the page after the last one reported (pageNo 3 requests 4), and a
        // refresh always asks for page 1.
        if(isLoadMore){
            loadPageNo = pageNo+1;
        }else{
            loadPageNo = 1;
        }
        pageUrl = Urls.TRAVEL_MAIN_URL;
        HashMap<String,String> headerMap = new HashMap<>();
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("type",String.valueOf(pageTag));
        paramMap.put("pageNo",""+loadPageNo);
        paramMap.put("pageSize",""+pageSize);
        paramMap.put("v", LibEnv.versionName);
        HttpManager.getInstance().asyncRequest(pageUrl, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // No work is done off the main thread; the raw response is parsed in onResponse.
                return  null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                // Load-more failures only stop the footer. A failed refresh keeps existing rows
                // and shows a toast, and with no rows the exception view switches to its failure
                // state, whose reload button calls loadData(false).
                if(isLoadMore){
                    listView.stopLoadMore();
                    ToastUtils.show(getActivity(),"网络异常",Toast.LENGTH_SHORT);
                }else{
                    if (bbsTravelModels.size()>0){
                        listView.stopRefresh(false);
                        ToastUtils.show(getActivity(), "网络异常", Toast.LENGTH_SHORT);
                    }else{
                        exceptionView.loadFaile();
                    }
                }
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                // Clears the loading state before parsing, so it is cleared even when the status
                // is non-zero or parsing fails.
                exceptionView.loaded();
                try {
                    JSONObject mJSONObject = new JSONObject(pcResponse.getResponse());
                    final int status = mJSONObject.optInt("status");
                    if (status == 0) {
                        JSONArray jsonArray = mJSONObject.optJSONArray("dataArray");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // The old rows are cleared only after a non-empty page has arrived, so
                            // an empty or failed refresh leaves the current list in place.
                            if (isLoadMore == false) {
                                bbsTravelModels.clear();
                            }
                            // Taken from the response, not from loadPageNo. If the field is
                            // missing, optInt gives 0 and the next load-more requests page 1.
                            pageNo = mJSONObject.optInt("pageNo");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject temJSONObject = jsonArray.optJSONObject(i);
                                // Skips posts whose topicId is already listed. After a refresh
                                // clear, this removes repeats only within the page itself.
                                if(containItem(temJSONObject.optInt("topicId"))){
                                    continue;
                                }
                                BbsTravelModel model = new BbsTravelModel();
                                model.setGlanceCount(temJSONObject.optString("glanceCount"));
                                model.setImgType(temJSONObject.optInt("imgType"));
                                model.setTopicId(temJSONObject.optInt("topicId"));
                                model.setTitle(temJSONObject.optString("title"));
                                model.setCreateAt(temJSONObject.optLong("createAt", 0));
                                model.setReplyCount(temJSONObject.optString("replyCount"));
                                model.setTravelType(temJSONObject.optInt("travelType"));
                                model.setPraiseCount(temJSONObject.optString("praiseCount"));
                                ArrayList<String> list = new ArrayList<>();
                                JSONArray imgArray = temJSONObject.optJSONArray("imgArray");
                                // A missing imgArray leaves an empty image list.
                                for(int j = 0;imgArray != null && j<imgArray.length();j++){
                                    list.add(imgArray.optString(j));
                                }
                                model.setImgArray(list);
                                bbsTravelModels.add(model);
                            }
                            // After a refresh that returned data, the parent's showToast runs one
                            // second later. The parent type is checked again at that moment, since
                            // the fragment may have been detached by then.
                            if(isLoadMore== false) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(getParentFragment() instanceof BbsTravelMainFragment){
                                            ((BbsTravelMainFragment)getParentFragment()).showToast();
                                        }
                                    }
                                },1000);
                            }
                        } else if (isLoadMore) {
                            // Reached only on load-more with no data; an empty refresh shows no
                            // message.
                            ToastUtils.show(getActivity(), "数据已加载完！", Toast.LENGTH_SHORT);
                        }
                        // Both indicators are stopped whichever action started the request, and
                        // the adapter is told to redraw from the shared list.
                        listView.stopRefresh(true);
                        listView.stopLoadMore();
                        bbsTravelAdapter.notifyDataSetChanged();
                    } else {
                        // For a non-zero status, the list is left as it is and the refresh
                        // indicators are stopped. The server's msg is shown, or 请求失败 if it is absent.
                        listView.stopRefresh(false);
                        listView.stopLoadMore();
                        ToastUtils.show(getActivity(), mJSONObject.optString("msg", "请求失败"), Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    // JSON parsing errors and exceptions thrown while building rows land here;
                    // rows added before the error stay in the list.
                    listView.stopRefresh(false);
                    listView.stopLoadMore();
                    ToastUtils.show(getActivity(), "数据异常", Toast.LENGTH_SHORT);
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST,HttpManager.RequestMode.GET,pageUrl,headerMap,paramMap);
    }

    /**
     * Linear scan that returns on the first match, so adding a page of 20 against n listed posts
     * costs up to 20n comparisons.
     */
    private boolean containItem(int topicId) {
        boolean isContain = false;
        for (BbsTravelModel model : bbsTravelModels) {
            if (topicId == model.getTopicId()) {
                isContain = true;
                return isContain;
            }
        }
        return isContain;
    }
}
