/*
 * Shows a paged, pull-to-refresh list of videos for one car series and opens the player that fits
 * each item's media type. init reads the series id, creates the adapter and requests page 1.
 * Refresh, load-more and the error view's reload button all go through loadData, which builds the
 * URL, sends it through HttpManager and, in the callback, computes the page count, merges or
 * replaces rows and switches between the list and the loading, network-error or empty states.
 * pageNo, lastPageNo, pageCounter and isLoadMore are shared between the request and its callback.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.bbs.BaseMainFragment;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.information.InformationChannelAdapter;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarSerialVideoFragment extends BaseMainFragment {

    private String serialId;

    private PullToRefreshListView listView;
    private CustomException loadView;
    private List<InfoData> infoDatas;
    private InformationChannelAdapter adapter;

    /**
     * Records whether the request in flight is a load-more, so onResponse knows whether to append
     * rows or replace them.
     */
    private boolean isLoadMore;

    /**
     * Page being requested, starting at 1.
     */
    private int pageNo;

    /**
     * Last page that loaded successfully; onFailure rolls pageNo back to it so a failed load-more
     * can be retried for the same page.
     */
    private int lastPageNo;

    /**
     * Total pages reported by the server; it stays 0 until the first response arrives.
     */
    private int pageCounter;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is kept and reused when the fragment's view is rebuilt.
        if(mView == null){
            mView = inflater.inflate(R.layout.car_serial_video,null);
        }
    }

    @Override
    protected void findViewById() {
        loadView = (CustomException)findViewById(R.id.exceptionView);
        listView = (PullToRefreshListView)findViewById(R.id.information_channel_list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(false);
            }
        });
    }

    @Override
    protected void setListener() {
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
                // The guard skips clicks while no rows are loaded. A media type other than 0, 1 or
                // 2 opens nothing.
                if(infoDatas != null &&infoDatas.size()>0){
                    // position includes the list header
                    InfoData d = infoDatas.get(position-1);
                    int mediaType =d.getMediaType();
                    Bundle bundle = new Bundle();
                    switch (mediaType){
                        case 0:
                            // Type 0 opens the article-style video page with only the id.
                            bundle.putString("id", d.getId() );
                            IntentUtils.startActivity(getActivity(), InformationVedioActivity.class, bundle);
                            break;
                        case 1:
                            // Types 1 and 2 send the same extras to LocationVideoActivity.
                            bundle.putString("vid", d.getId() );
                            bundle.putString("mediaId",d.getMediaId());
                            bundle.putString("mediaUrl", d.getMediaId());
                            bundle.putString("cover",d.getCover());
                            IntentUtils.startActivity(getActivity(), LocationVideoActivity.class,bundle);
                            break;
                        case 2:
                            bundle.putString("vid", d.getId() );
                            bundle.putString("mediaId",d.getMediaId());
                            bundle.putString("mediaUrl", d.getMediaId());
                            bundle.putString("cover",d.getCover());
                            IntentUtils.startActivity(getActivity(), LocationVideoActivity.class,bundle);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        Bundle b = getArguments();
        if(b != null){
            // A missing arguments bundle or key leaves serialId null, and loadData then never
            // sends a request.
            serialId = b.getString("carSerialId");
        }
        infoDatas = new ArrayList<InfoData>();

        pageNo = 1;
        lastPageNo = pageNo;
        int netWorkState = NetworkUtils.getNetworkState(getActivity());
        // The network state is compared with 1 to set the adapter's Wi-Fi flag.
        boolean isWifi = netWorkState == 1;
        adapter = new InformationChannelAdapter(getActivity(), this, false, true, false);
        adapter.setBindType("资讯");
        adapter.setWifi(isWifi);
        listView.setAdapter(adapter);
        loadData(false);
    }

    private void loadData(boolean loadMore) {
        // Nothing at all happens without a series id: no loading view, no request and no
        // stopRefresh call.
        isLoadMore = loadMore;
        if(!TextUtils.isEmpty(serialId)){
            // The full-screen loading state is shown only while the list is still empty, so a
            // refresh over existing rows keeps them on screen.
            if(infoDatas != null  && infoDatas.size() <=0){
                setLoadViewVisible(true,false,false);
            }

            if (isLoadMore) {
                // Load-more stops once pageNo has reached the page count. Before the first
                // response pageCounter is 0, so any load-more then ends here without a request.
                if(pageCounter <= pageNo){
                    listView.hasNoMore();
                    return;
                }
                pageNo++;
            } else {
                pageNo = 1;
            }

            // Pages hold 20 rows; the same 20 is used in onResponse to turn the total into a page
            // count.
            String url = UrlBuilder.url(Urls.CAR_SERIALS_VIDEO_LIST_URL)
                    .param("sid",serialId)
                    .param("pageNo", pageNo)
                    .param("pageSize", 20)
                    .param("viewCount", true)
                    .build();
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public void onFailure(int status, Exception e) {
                    // Both footer and header indicators are stopped, because a failure can come
                    // from either a refresh or a load-more.
                    listView.stopLoadMore();
                    listView.stopRefresh(false);
                    pageNo = lastPageNo;
                    // With rows already shown, the error is only a toast, and only while the
                    // fragment is visible and resumed; with no rows, it is shown in the
                    // full-screen error view instead.
                    if (getUserVisibleHint() && isResumed() && infoDatas != null && !infoDatas.isEmpty()) {
                        ToastUtils.exceptionToast(getActivity(), e);
                    }

                    if (infoDatas == null || infoDatas.isEmpty()) {
                        ToastUtils.exceptionToastWithView(loadView, e);
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // Returns nothing, so all parsing happens in onResponse from the raw response
                    // string.
                    return null;
                }

                @Override
                public void onResponse(Object objectResult, HttpManager.PCResponse response) {
                    listView.stopLoadMore();
                    listView.stopRefresh(true);
                    // Records the page that succeeded, so a later failure rolls back to it.
                    lastPageNo = pageNo;
                    JSONObject object = null;
                    try {
                        // A body that is not valid JSON is logged and leaves object null, which
                        // ends in handlerException.
                        object = new JSONObject(response.getResponse());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(object != null){
                        int counter = object.optInt("total");
                        // Rounds the total up to whole pages of 20: a total of 45 gives 45 / 20 +
                        // 1 = 3 pages, 40 gives 2, and 0 gives 0, which marks the list as having
                        // no more at once.
                        if(counter % 20 == 0) {
                            pageCounter = counter/ 20;
                        } else {
                            pageCounter = counter/ 20 +1;
                        }
                        if(pageCounter <= pageNo){
                            listView.hasNoMore();
                        }
                        JSONArray array = object.optJSONArray("data");
                        if(array != null && array.length() > 0){
                            List<InfoData> datas = InfoData.parseInfoData(array);
                            // The old rows are cleared only after a non-empty page has arrived, so
                            // a refresh that returns no data keeps the previous list.
                            if (!isLoadMore && infoDatas != null) {
                                infoDatas.clear();
                            }
                            infoDatas.addAll(datas);
                            setLoadViewVisible(false,false,false);
                            listView.setVisibility(View.VISIBLE);
                            adapter.setInfoData(infoDatas);
                            adapter.notifyDataSetChanged();
                        }else{
                            // An empty or missing data array on a load-more keeps the list visible
                            // because rows already exist; only an empty list shows the no-data
                            // state.
                            handlerException();
                        }
                    }else{
                        handlerException();
                    }
                }
            }, HttpManager.RequestType.NETWORK_FIRST,url);
        }
    }

    /**
     * Chooses the screen by the state of infoDatas: null shows the network-error view, empty shows
     * the no-data text, and any rows keep the list visible with no overlay.
     */
    private void handlerException() {
        if (infoDatas == null) {
            listView.setVisibility(View.GONE);
            setLoadViewVisible(false,true,false);
        } else if (infoDatas != null && infoDatas.size() <= 0) {
            listView.setVisibility(View.GONE);
            setLoadViewVisible(false,false,true);
        } else {
            setLoadViewVisible(false,false,false);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * loaded() first resets the view; then at most one state is shown, with loading taking
     * priority over network error and network error over no data. Passing all false leaves just
     * the reset.
     */
    private void setLoadViewVisible(boolean loading,boolean netWorkException,boolean noData){
        if(loadView != null){
            loadView.loaded();
            if(loading){
                loadView.loading();
            }else if(netWorkException){
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
            }else if(noData){
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNoDataDefaultHit("暂无视频内容");
            }
        }
    }
}
