/*
 * Shows a paged list of articles for one channel or tag, fetched as JSON over HTTP into a
 * pull-to-refresh list, and opens a detail screen chosen by each item's type when a row is tapped.
 * onCreate reads the intent extras, builds the request address in initUrl, wires the views, then
 * calls loadData, which sets pageNo, rebuilds url and sends the request. jsonHandler feeds the
 * reply to handlerData, which fills the infoDatas list the adapter displays, replacing it on
 * refresh and appending on load more. For the market channel ("行情"), a city header is added, and
 * onResume applies the stored city as the areaId and refreshes.
 */
package cn.com.fentara.android.browser.module.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationChannelActivity extends BaseFragmentActivity {
    private FrameLayout backLayout;
    private TextView tittle, cityText;
    private InformationChannelAdapter channelAdapter;
    private PullToRefreshListView listView;
    /**
     * url is rebuilt by initUrl from the current pageNo before every request, so changing pageNo
     * alone has no effect until initUrl runs.
     */
    private String currChannelName, currChannelSerialId, url, carSerialIds, counterId, articleTag;
    private List<InfoData> infoDatas;
    private Information information;
    private CustomException loadView;

    /**
     * isLoadMore holds the mode of the request in flight so the callbacks know whether to append
     * rows or roll pageNo back; exceptionIsClick marks a retry from the exception view so failures
     * are reported with a toast.
     */
    private boolean isLoadMore, exceptionIsClick, isMarketMenu = false;
    /**
     * pageCounter holds the page count from the last parsed reply; pageNo is 1-based and pageSize
     * stays 20 for every request.
     */
    private int pageCounter, pageSize = 20, pageNo = 1;

    /**
     * defaultCityId is sent as areaId only for the market channel and is overwritten in onResume
     * by the city the user picked.
     */
    private String defaultCity = "全国", defaultCityId = "100000", defaultCityIp = "", defaultPro = "";
    private LinearLayout marketCityButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.information_channel_activity);
        // The extras must be read before initUrl, because the address uses the channel id, serial
        // ids and article tag.
        getBundleData();
        infoDatas = new ArrayList<InfoData>();
        channelAdapter = new InformationChannelAdapter(this);
        // initUrl must run before initView, since it is what sets isMarketMenu, which decides
        // whether initView adds the city header.
        initUrl();
        initView();
        // The market channel skips the initial load here; onResume runs right after and refreshes
        // once getSelectedCity returns a city.
        if (!isMarketMenu) {
            loadData(false);//初始数据
        }
    }

    /**
     * Any missing key leaves its field null; a null articleTag selects the channel-list address in
     * initUrl.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currChannelName = bundle.getString("channelName");
            currChannelSerialId = bundle.getString("channelId");
            carSerialIds = bundle.getString("carserialId");
            counterId = bundle.getString("counterId");
            articleTag = bundle.getString("articleTag");
        }
    }

    private void initView() {
        backLayout = (FrameLayout) this.findViewById(R.id.app_top_banner_left_layout);
        tittle = (TextView) this.findViewById(R.id.app_top_banner_centre_text);

        if (currChannelName != null) {
            tittle.setText(currChannelName);// 设置头部标题
        }

        listView = (PullToRefreshListView) this.findViewById(R.id.information_channel_list);
        loadView = (CustomException) this.findViewById(R.id.exceptionView);

        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                exceptionIsClick = true;
                loadData(false);
            }
        });

        listView.setTimeTag(currChannelName);
        listView.setPullLoadEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        // infoDatas is still a new empty list at this point, so the list starts hidden and is only
        // shown once handlerData has rows.
        if (infoDatas != null && infoDatas.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }

        if (isMarketMenu) {
            //处理市场行情头部
            View headerView = getHeaderView(currChannelName);
            listView.addHeaderView(headerView);
        }

        listView.setOnItemClickListener(itemClickListener);//设置ITEM点击监听
        listView.setAdapter(channelAdapter);

        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * A non-empty article tag takes priority and requests articles by tag; otherwise the channel
     * id is appended to the article-list address. For example, channel "5" with pageNo 2 gives
     * that address plus "5", with serialIds, pageNo=2, pageSize=20, inreview=0 and v=4.0.0.
     */
    private void initUrl() {
        if (!TextUtils.isEmpty(articleTag)) {
            url = UrlBuilder.url(Urls.INFORMATION_TAG_ARTICLES_URL)
                    .param("tagId", articleTag)
                    .param("pageNo", pageNo)
                    .param("pageSize", pageSize)
                    .param("inreview", "0")
                    .build();
        } else {
            UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.INFORMATION_ARTICLE_LIST_URL + currChannelSerialId)
                    .param("serialIds", carSerialIds)
                    .param("pageNo", pageNo)
                    .param("pageSize", pageSize)
                    .param("inreview", "0")
                    .param("v", "4.0.0");
            // Only an exact title of "行情" turns on market mode and adds areaId, so the city filter
            // applies to that channel alone.
            if (currChannelName != null && "行情".equals(currChannelName)) {
                isMarketMenu = true;
                urlBuilder.param("areaId", defaultCityId);//市场行情
            } else {
                isMarketMenu = false;
            }

            // Every rebuild carries the serial ids from the extras.
            url = urlBuilder.build();
        }
    }

    /**
     * Returns null when not in market mode; initView calls it only when isMarketMenu is true.
     */
    private View getHeaderView(String titleStr) {
        View headerView = null;
        LayoutInflater inflater3 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (isMarketMenu) {
            headerView = inflater3.inflate(R.layout.app_market_header, null);
            marketCityButton = (LinearLayout) headerView.findViewById(R.id.app_market_city_layout);
            cityText = (TextView) headerView.findViewById(R.id.app_market_city);
            marketCityButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // This key matches the one onResume passes to getSelectedCity, which is how
                    // the picked city reaches this screen when it resumes.
                    bundle.putString("key", "information_ctiy");
                    IntentUtils.startActivity(InformationChannelActivity.this, CitySwitchWithAutoActivity.class, bundle);
                }
            });
        }
        return headerView;
    }

    /**
     * Refresh shows the loading view and resets to page 1. Load more first checks the page count
     * from the last reply: with 3 pages and pageNo 3, it hides the footer and sends nothing; with
     * pageNo 2, it moves to 3. If no reply has arrived yet, pageCounter stays 0 and load more
     * stops at once.
     */
    private void loadData(boolean isLoadMore) {
        checkWifiChange();
        this.isLoadMore = isLoadMore;
        if (isLoadMore) {
            if (information != null)
                pageCounter = information.getPageCount();
            if (pageCounter <= pageNo) {
                listView.hideFooterView();
                return;
            }
            pageNo++;
        } else {
            loadView.loading();
            pageNo = 1;
        }
        initUrl();
        if (!isLoadMore) {
            // A first-page load asks for the network first via GET; load more uses the shorter
            // overload with its defaults.
            HttpManager.getInstance().asyncRequest(url, jsonHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
        } else {
            HttpManager.getInstance().asyncRequest(url, jsonHandler, url);
        }

    }

    // 加载回调
    RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // The result is unused; the raw body is parsed in onResponse instead.
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            // An empty body only ends the loading state.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject object = null;
                try {
                    // If parsing fails, object stays null and is still passed to handlerData.
                    object = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handlerData(object);// 处理获取的数据
            } else {
                loadView.loaded();
            }
            stopLoad();// 停止加载
        }

        @Override
        public void onFailure(int errorNo, Exception e) {
            // A failed load more undoes the increment made in loadData, so the next attempt asks
            // for the same page again.
            if (isLoadMore)
                pageNo--;
            loadView.loaded();
            stopLoad();// 停止加载
            if (exceptionIsClick) {
                ToastUtils.exceptionToast(getApplication(), e);
            }
            // With no rows listed, the failure shows the exception view with its retry; with rows
            // already listed, they stay visible and only a toast is shown.
            if (infoDatas == null) {
                loadView.setNetworkException();
                loadView.getExceptionView().setVisibility(View.VISIBLE);
            } else {
                if (infoDatas != null && infoDatas.size() <= 0) {
                    loadView.setNetworkException();
                    loadView.getExceptionView().setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.exceptionToast(getApplication(), e);
                }
            }
            // The retry flag is cleared after one failure, so later automatic loads fail without
            // the retry toast.
            exceptionIsClick = false;
        }
    };

    private void checkWifiChange() {
        // 网络状态 1 为 WiFi
        boolean isNowWifi = NetworkUtils.getNetworkState(this) == 1 ? true : false;
        if (isNowWifi) {
            channelAdapter.setWifi(true);
        } else {
            channelAdapter.setWifi(false);
        }
    }

    // 处理获取json数据
    private void handlerData(JSONObject data) {
        loadView.loaded();// 加载完成
        // information is replaced on every reply, and its page count decides whether the next load
        // more sends a request.
        information = Information.getInformation(data, currChannelSerialId);
        List<InfoData> temp = information.getInfoDatas();
        // An empty page shows the exception view unless load more keeps older rows listed.
        if ((temp == null | (temp != null && temp.isEmpty())) && (!isLoadMore || infoDatas == null || infoDatas.isEmpty())) { // 数据为空,显示网络加载异常
            if (this.exceptionIsClick)
                ToastUtils.getDataFailure(this);
            loadView.setNetworkException();
            loadView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionIsClick = false;
        }
        // On refresh the old rows are dropped before the new page is added; on load more they are
        // kept.
        if (!isLoadMore && infoDatas != null)
            infoDatas.clear(); // 加载更多不清空以前数据;
        // 防止重复添加

        if (infoDatas != null && temp != null && !infoDatas.containsAll(temp)) {
            // The page is skipped only when every incoming item is already in the list (by
            // InfoData equality). A page that overlaps only partly is added whole, repeats
            // included.
            infoDatas.addAll(temp);
        }
        // The list is only ever made visible here; an empty result never hides it again.
        if (infoDatas != null && infoDatas.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        }
        channelAdapter.setInfoData(infoDatas);
        channelAdapter.notifyDataSetChanged();
    }

    // 下拉刷新&加载更多监听器
    private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        public void onRefresh() {
            loadData(false);
        }

        public void onLoadMore() {
            loadData(true);
        }
    };

    /**
     * Both the pull-down and footer indicators are stopped after every reply or failure, whichever
     * one started the load.
     */
    private void stopLoad() {
        listView.stopRefresh(true);
        listView.stopLoadMore();
    }

    // 列表点击监听器
    private android.widget.AdapterView.OnItemClickListener itemClickListener = new android.widget.AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // List positions count header views such as the market city header, so subtracting
            // them gives the index into infoDatas. A tap on the header gives a negative index and
            // is ignored.
            position -= listView.getHeaderViewsCount();
            if (infoDatas == null || position >= infoDatas.size() || position < 0) {
                return;
            }
            InfoData infoData = infoDatas.get(position);
            int type = infoData.getType();
            //adCount
            if (infoData.getClickCounter() != null)
                AdUtils.incCounterAsyn(infoData.getClickCounter());//adCount
            String url = infoData.getToUri();
            // Type 3 always skips the URL dispatcher. Other types first try dispatchByUrl on the
            // item's uri and fall through to the branches below only when it returns false.
            if (type == 3
                    || !AppUriJumpUtils.dispatchByUrl(InformationChannelActivity.this, null, url, type)) {
                // Type 12 also counts its 3D counter and every extra counter uri before
                // opening the full screen page.
                if (infoData.getType() == 12) {
                    AdUtils.incCounterAsyn(infoData.getClick3dCounter());//adCount
                    AdUtils.excuAdCount(infoData.getCcArrUris());
                    PullScreenWebView.startFullscreenWebView(InformationChannelActivity.this, PullScreenWebViewActivity.class, url, 12);
                } else {
                    Bundle bundle = new Bundle();
                    try {
                        // counterId comes from the intent extras as text; a value that does not
                        // parse is dropped silently, and the bundle goes on without it.
                        if (!TextUtils.isEmpty(counterId))
                            bundle.putInt("counterId", Integer.parseInt(counterId));
                    } catch (Exception e) {
                    }
                    bundle.putString("id", infoData.getId());
                    bundle.putString("type", String.valueOf(type));
                    bundle.putString("channelId", infoData.getChannelId());
                    bundle.putString("channelName", infoData.getChannelName());
                    // The screen's own channel id, not the item's, is sent on as carserialId.
                    bundle.putString("carserialId", currChannelSerialId);
                    // Types 1, 2 and 3 open article, post and big-image screens; 0 hands the
                    // item's url to the dispatcher; 9 picks a video screen by media type; 10, 11
                    // and 13 do nothing; any other type opens an article page.
                    if (type == 1) {
                        bundle.putInt("pageNo", infoData.getPageNo());
                        IntentUtils.startActivity(InformationChannelActivity.this, InformationArticleActivity.class, bundle);
                    } else if (type == 2) {
                        // 跳转到帖子详情
                        IntentUtils.startActivity(InformationChannelActivity.this, PostsActivity.class, bundle);
                    } else if (type == 3) {
                        bundle.putString("title", infoData.getTitle());
                        IntentUtils.startActivity(InformationChannelActivity.this, PhotosBigImageActivity.class, bundle);
                    } else if (type == 0) {
                        // 跳转到外链网页
                        AppUriJumpUtils.dispatchByUrl(InformationChannelActivity.this, null, infoData.getUrl(), type);
                    } else if (type == 9) {
                        // 按媒体类型跳转视频页
                        switch (infoData.getMediaType()) {
                            // Media type 0 opens the in-app video page by article id, 1 the local
                            // player with media id and cover, and 2 the Youku player with the
                            // media id as vid. Other values open nothing.
                            case 0:
                                bundle.putString("id", infoData.getId());
                                IntentUtils.startActivity(InformationChannelActivity.this, InformationVedioActivity.class, bundle);
                                break;
                            case 1:
                                	bundle.putString("vid", infoData.getId());
                                    bundle.putString("mediaId", infoData.getMediaId());
                                    bundle.putString("mediaUrl", infoData.getMediaId());
                                    bundle.putString("cover", infoData.getCover());
                                    IntentUtils.startActivity(InformationChannelActivity.this, LocationVideoActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putString("vid", infoData.getMediaId());
                                bundle.putString("xId", infoData.getId());
                                bundle.putString("cover", infoData.getCover());
                                IntentUtils.startActivity(InformationChannelActivity.this, YoukuVideoActivity.class, bundle);
                                break;
                            default:
                                break;
                        }

                    } else if (type == 10) {
                        // 不处理

                    } else if (type == 11) {
                        // 不处理

                    } else if (type == 13) {
                        // 不处理

                    } else {
                        // 普通文章咨询
                        if ("20".equals(infoData.getChannelId())) {
                            // 科技频道文章页
                            bundle.putInt("pageNo", infoData.getPageNo());
                            // Channel "20" opens the tech article page, with the page number and a
                            // flag marking the jump as coming from a channel list.
                            bundle.putInt("fromCount", Config.KEJI_DETAIL); // 标示来自频道列表
                            // 的跳转
                            IntentUtils.startActivity(InformationChannelActivity.this, InformationTechArticleActivity.class, bundle);

                        } else {
                            // Articles from other channels open the plain article page without
                            // pageNo.
                            IntentUtils.startActivity(InformationChannelActivity.this, InformationArticleActivity.class, bundle);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The resume call here is paired with the pause call in onPause for page tracking.
        Mofang.onResume(this, "更多文章列表");
        Mofang.onExtEvent(this, Config.INFORMATION_MORE_ARTICLE,
                "page", null, 0, null, null, null);

        // In market mode, every resume that gets back a city applies its name and id, resets to
        // page 1, rebuilds url with the new areaId and triggers a refresh through the list header.
        // The first resume after onCreate is what performs the market channel's initial load.
        if (isMarketMenu) {
            //市场行情
            ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this, "information_ctiy", defaultCityId, defaultCity, defaultPro, defaultCityId);
            if (selectedCity != null && !"".equals(selectedCity)) {
                defaultCity = selectedCity.getName();
                defaultCityId = selectedCity.getId();
                cityText.setText(defaultCity);
                pageNo = 1;
                initUrl();
                listView.showHeaderAndRefresh();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}
