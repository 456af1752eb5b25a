/*
 * Shows the combined search result page for the keyword held in SearchLogic.KEYWORD. onCreateView
 * binds the outer frame and the loading view, then initData requests the general search URL with
 * that keyword and the current city id. The response callback parses the body into a JSONObject
 * and passes it to handleData. handleData reads every list and total into fields, inflates a fresh
 * result layout through initSerialResultView and fills the related-models block. It then takes
 * either the single-serial path (initSerialResult) or the brand path (initBrandResult), and each
 * path fills the section lists, hiding any section whose list is empty. A null or unparsable
 * response, or a brand path with nothing to show, replaces the content with the no-result layout,
 * while clicks open detail activities with Bundles built from the stored fields.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.CarSearch;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.model.PriceDownBean;
import cn.com.fentara.android.browser.model.SearchPosts;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationTechArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.information.video.VideoMainData;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialVideoActivity;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.module.search.TagArticleActivity;
import cn.com.fentara.android.browser.module.search.adapter.SearchArticleMainAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchBrandSerialAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchCarSerailListAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchGeneralExpertAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchGeneralVideoAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchMarketAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchTagAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchTopicsListAdapter;
import cn.com.fentara.android.browser.module.search.logic.SearchGeneralLogic;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 综合搜索结果界面 frag
 */
public class SearchGeneralFragment extends TopBannerFragment {

    /**
     * Videos-total threshold: initVideoList shows the "more videos" row only when videosTotal is
     * at least this value, so a total of 4 hides it and 5 shows it.
     */
    private static final int LEAST_VIDEO_NUM = 5;
    /**
     * Used twice with different tests: initPostList shows the "more posts" row only when
     * topicsTotal is above 5, and initBrandResult hides the "all serials" row when fewer than 5
     * serials came back.
     */
    private static final int LEAST_POST_NUM = 5;
    private FrameLayout resultLayout;
    private TextView tvGuessKeyword;
    private View rlSearchNoresult;
    private TextView tvNoresultKeyword;
    /**
     * These totals are read from the response in handleData and compared against small thresholds
     * to decide whether each "more" row shows. optInt gives 0 for a missing field, which hides the
     * row in every such test.
     */
    private int expertArtsTotal = 0;// 专家文章数
    private int videosTotal = 0;//视频
    private int marketsTotal = 0;//降价行情
    /**
     * The section lists are replaced by handleData through SearchGeneralLogic on each response.
     * The item click listeners read these fields when the tap happens, so they index the lists of
     * the latest response.
     */
    private List<SearchPosts> mPostsList;
    private List<ExpertModel.ExpertArticle> mExpertList;
    /**
     * Kept from onCreateView because initSerialResultView and initNoResultView inflate new layouts
     * later, after the response has arrived.
     */
    private LayoutInflater inflater;
    /**
     * lvSeriesList and the other result-layout views are bound by initSerialResultView to the
     * layout it inflates on each response, so they stay null until the first non-null response is
     * handled.
     */
    private SearchResultListView lvSeriesList;//车系
    private RelativeLayout tvAllSeries;
    private SearchResultListView lvTopic;//话题
    private RelativeLayout tvSeriesMoreForum;
    private CustomException customException;
    private SearchCarSerailListAdapter carSerailListAdapter = null;
    private SearchTopicsListAdapter topicsAdapter = null;
    /**
     * Views of the single serial card. They are bound in initSerialResultView and filled by
     * initSerialResult.
     */
    private TextView tvKind, tvName, tvPrice;
    private ImageView ivCar;
    private View llSearchCarserial, llSearchCarIndependent;
    private LinearLayout llCar;
    private FrameLayout flParam, flVedio, flDiscount, flPicture;
    private SearchBrandSerialAdapter mSearchCarBrandAdapter = null;
    private SearchArticleMainAdapter brandArticleAdapter = null;
    private SearchTagAdapter tagArticleAdapter = null;
    private SearchGeneralExpertAdapter expertAdapter = null;
    private SearchGeneralVideoAdapter videoAdapter = null;
    private SearchMarketAdapter marketAdapter = null;
    /**
     * Created on the first serial result and then reused, with "id" and "carSerialTitle"
     * overwritten each time. The car row, "all serials", video and param clicks pass it to their
     * activities, so it is null before any serial result.
     */
    private Bundle serialBundle = null;
    /**
     * Serial id from the last serial result. toCarDiscount, the picture click and the price-drop
     * click all send it, and it stays "" when only brand results have been shown.
     */
    private String carSerialId = "";
    /**
     * Cover URL from the response, sent as "screenImgUrl" by the picture click.
     */
    private String detailCover = "";
    private List<ArticlListItem> mArticleList;
    private List<ArticlListItem> mTagList;
    private List<VideoMainData.DataEntity> mVideoList;
    private List<PriceDownBean> mMarketList;
    /**
     * Filter params taken from options.params in the response, which getParameter turns into a
     * query string for the related-models "more" click. It is assigned only when "options" is
     * present, so a response without it leaves the earlier value in place.
     */
    private JSONObject params;
    /**
     * Model id from the response, sent twice by the picture click: once under "detailModelId" and
     * once under Config.KEY_CAR_MODEL_ID.
     */
    private String detailModelId;
    /**
     * Resized serial image URL set by initSerialResult and reused as the image when a price-drop
     * item is opened. It is null until a serial result with an image arrives, and the market click
     * then sends "" instead.
     */
    private String imgUrl;

    private SearchResultListView mCarBrandListView, mCarBrandArticleListView, mRelatedListView;
    private SearchResultListView mExpertListView;
    private SearchResultListView mTagListView;
    private SearchResultListView mVideoListView;
    private SearchResultListView mMarketListView;
    private TextView mArticleTitleTv, mExpertTitleTv, mTopicTitleTv, mVideoTitleTv, mMarketTitleTv, mTagTv;
    private RelativeLayout tvBrandAllSerail, tvBrandMoreArticle;
    private RelativeLayout mMoreContentTv, mMoreExpertTv, mMoreVideoTv, mMoreMarketTv, mMoreRelatedTv;
    private LinearLayout mVideoLayout, mMarketLayout, mTagLayout, mExpertLayout, mModelLayout, mTopicLayout,
            mSerialLayout, mRelatedLayout, llBrandArticle;
    private TextView mSearchSerialTv;
    /**
     * One listener is shared by the fixed buttons of the result layout and dispatches on the view
     * id. The article, post and video "more" cases hand off to the host listener and do nothing
     * when none is set. The other cases open activities with the Bundles and ids stored by the
     * last response.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_more_article://更多文章
                    if (null != onMoreInfoClickedLitener) {
                        onMoreInfoClickedLitener.moreArticleClicked();
                    }
                    break;
                case R.id.tv_more_topic://更多帖子
                    if (null != onMoreInfoClickedLitener) {
                        onMoreInfoClickedLitener.moreForumClicked();
                    }
                    break;
                // The car row and "all serials" both open the serial page with serialBundle, which
                // initSerialResult fills.
                case R.id.ll_car:
                    IntentUtils.startActivity(getActivity(), CarSerialActivity.class, serialBundle);
                    break;
                case R.id.tv_all_series://全部车系
                    IntentUtils.startActivity(getActivity(), CarSerialActivity.class, serialBundle);
                    break;
                case R.id.tv_brand_all_serail://全部品牌
                    // bfBundle comes from initBrandResult. It holds isBrand, a name and an id:
                    // those of the brand, or those of the factory when the brand has no id.
                    IntentUtils.startActivity(getActivity(), SearchSerialActivity.class, bfBundle);
                    break;
                case R.id.fl_picture://图片
                    // Builds the photo list bundle from fields set by handleData and
                    // initSerialResult: the model id under two keys, the serial id and the cover.
                    Bundle b3 = new Bundle();
                    b3.putString(Config.KEY_WHERE, "CarSerialActivity");
                    b3.putString(Config.KEY_TITLE, "图片列表");
                    b3.putBoolean("isSerialPage", true);
                    b3.putString("detailModelId", detailModelId);
                    b3.putString("screenImgUrl", detailCover);
                    b3.putString(Config.KEY_CAR_MODEL_ID, detailModelId);
                    b3.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);

                    IntentUtils.startActivity(getActivity(), CarPhotoAllActivity.class, b3);
                    break;
                case R.id.fl_video://视频
                    IntentUtils.startActivity(getActivity(), CarSerialVideoActivity.class, serialBundle);
                    break;
                case R.id.fl_discount://降价
                    toCarDiscount();
                    break;
                case R.id.fl_param://参数
                    IntentUtils.startActivity(getActivity(), CarSerialParamsActivity.class, serialBundle);
                    break;
                // Retry through the exception view sends the same search request again.
                case R.id.exceptionView:
                    initData();
                    break;
                case R.id.tv_more_expert_article://更多专家文章
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("keyword", SearchLogic.KEYWORD);
                        IntentUtils.startActivity(getActivity(), RelevantExpertArticleActivity.class, bundle);
                    }
                    break;
                case R.id.tv_more_video:
                    if (null != onMoreInfoClickedLitener) {
                        onMoreInfoClickedLitener.moreVideoClicked();
                    }
                    break;
                case R.id.tv_more_market:
                    toCarDiscount();
                    break;
                case R.id.tv_brand_all_serail_related://查看更多相关车型
                {
                    // The related-models "more" row opens the car finder. It passes the query
                    // string from getParameter as "searchUrl" and a fixed total of "1".
                    Intent intent = new Intent(getActivity(), FindCarResultActivity.class);
                    intent.putExtra("resultTotal", "1");
                    intent.putExtra("searchUrl", getParameter());
                    IntentUtils.startActivity(getActivity(), intent);
                }
                break;

            }
        }
    };
    /**
     * Rebuilt by initBrandResult on each brand result. It is null until then, so the "all brands"
     * click sends a null bundle before any brand result.
     */
    private Bundle bfBundle = null;
    /**
     * Handles the single search request. doInBackground returns null, so parsing happens in
     * onResponse from the raw body. Every path calls customException.loaded() before the isAdded()
     * check, so the loading state ends even after the fragment is detached, while the UI work runs
     * only while attached.
     */
    private RequestCallBackHandler httpLoadingListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int code, Exception e) {
            customException.loaded();
            if (!isAdded()) {
                return;
            }
            // Shows the error through the exception view. Its reload listener, set in initView,
            // can send the request again.
            ToastUtils.exceptionToastWithView(customException, e);

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse res) {
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse res) {
            // An empty body ends the loading state and shows the no-result view.
            if (TextUtils.isEmpty(res.getResponse())) {
                customException.loaded();
                if (isAdded()) {
                    handleData(null);
                }
                return;
            }
            // A body that is not valid JSON leaves jo null, so handleData shows the no-result
            // view, just as it does for an empty body.
            JSONObject jo = null;
            try {
                jo = new JSONObject(res.getResponse());
            } catch (Exception e) {
                e.printStackTrace();
            }
            customException.loaded();
            if (!isAdded()) {
                return;
            }
            handleData(jo);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View v = inflater.inflate(R.layout.app_search_general, null);
        initView(v);
        initData();
        return v;

    }

    private void initView(View v) {
        resultLayout = (FrameLayout) v.findViewById(R.id.fl_serach_result);
        // Clears whatever the layout placed in the result frame. handleData later fills it with
        // either the result layout or the no-result layout.
        resultLayout.removeAllViewsInLayout();
        tvGuessKeyword = (TextView) v.findViewById(R.id.tv_guess_keyword);
        customException = (CustomException) v.findViewById(R.id.exceptionView);
        // Retry from the exception view repeats the search with the current keyword.
        customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initData();
            }
        });
    }

    /**
     * Joins params into a query string, with "?" before the first pair and "&" between the rest,
     * each value written as opt returns it. For params {"kind":"suv","price":"5-10"} the result is
     * "?kind=suv&price=5-10" in the JSONObject's key order. With params null or empty it returns
     * "".
     */
    private String getParameter() {
        StringBuilder sb = new StringBuilder("");
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (sb.length() == 0) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                sb.append(params.opt(key));
            }
        }
        return sb.toString();
    }

    /**
     * Opens the discount page for carSerialId, which is "" until a serial result has been shown.
     */
    private void toCarDiscount() {

        Intent intent = new Intent();
        intent.setClass(getActivity(), CarDiscountActivity.class);
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
        startActivity(intent);
    }

    /**
     * Builds the search URL from the shared keyword and Env.cityId, switches the exception view to
     * its loading state and sends the request. The URL is also passed as the last argument of
     * asyncRequest.
     */
    private void initData() {
        String keyword = SearchLogic.KEYWORD;
        String searchUrl = UrlBuilder.url(Urls.SEARCH_GENERAL_RESULT).
                param("keyword", keyword).param("cityId", Env.cityId).build();
        customException.loading();
        HttpManager.getInstance().asyncRequest(searchUrl, httpLoadingListener, searchUrl);

    }

    /**
     * Turns a parsed response into the page, and a null response shows the no-result view.
     * Otherwise all lists and totals are read into fields first, because the init methods below
     * read those fields rather than the JSON. Call order matters: initSerialResultView must bind
     * the new views before anything else, and initRelatedResult must run before initBrandResult,
     * which tests the related block's visibility.
     */
    private void handleData(JSONObject res) {
        if (res != null) {
            String guessKey = res.optString("keyword");
            // The banner shows only when the server answers with a keyword other than the one
            // searched.
            if (guessKey == null || SearchLogic.KEYWORD.equals(guessKey)) {
                SearchLogic.hideView(tvGuessKeyword);
            } else {
                SearchLogic.showView(tvGuessKeyword);
                // The prefix "您要找的是不是： " is 9 characters, so the guess starts at index 9. The span
                // ends at guessKey.length() + 10, exclusive, so for a guess "ab" it covers indexes
                // 9, 10 and 11: the guess and the comma after it.
                String guessTxt = "您要找的是不是： " + guessKey + ", " + "结果如下";
                SpannableString ss = new SpannableString(guessTxt);
                int color = getResources().getColor(R.color.search_text_red);
                ss.setSpan(new ForegroundColorSpan(color), 9, guessKey.length() + 10,
                           Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvGuessKeyword.setText(ss);
            }
            JSONObject serial = res.optJSONObject("serial");
            JSONObject brand = res.optJSONObject("manufacturer");
            res.optJSONObject("tagArticles");

            //获取文章列表
            mArticleList = SearchGeneralLogic.getArticles(res);
            //获取TAG文章
            mTagList = SearchGeneralLogic.getTagArticles(res);
            //获取行家文章
            mExpertList = SearchGeneralLogic.getExpertArticles(res);
            //获取帖子
            mPostsList = SearchGeneralLogic.getTopics(res);
            //获取视频
            mVideoList = SearchGeneralLogic.getVideos(res);
            // 降价信息获取
            mMarketList = SearchGeneralLogic.getMarket(res);

            // optInt and optString give 0 and "" for missing fields. A response without totals
            // therefore hides every "more" row tested against these totals.
            expertArtsTotal = res.optInt("expertArtsTotal");
            videosTotal = res.optInt("videosTotal");
            marketsTotal = res.optInt("marketsTotal");
            detailModelId = res.optString("detailModelId");
            topicsTotal = res.optInt("topicsTotal");
            tagTotal = res.optInt("tagArticlesTotal");
            detailCover = res.optString("detailCover");
            // The same "options" object also feeds initRelatedResult below; params is only its
            // nested "params" object.
            if (res.optJSONObject("options") != null) {
                params = res.optJSONObject("options").optJSONObject("params");
            }
            // Re-inflates the result layout on every response, so the views of an earlier result
            // are dropped and every view field points at the new ones.
            initSerialResultView();
            initRelatedResult(res.optJSONObject("options"));
            // A non-empty "serial" object takes precedence over "manufacturer". The last branch
            // passes an empty object, so initBrandResult still runs its visibility test and, with
            // no brand id, builds bfBundle from factory fields that read as "" and 0.
            if (serial != null && serial.length() > 0) {
                initSerialResult(serial);
            } else if (brand != null && brand.length() > 0) {
                initBrandResult(brand);
            } else {
                // 无车系、品牌时仍显示文章、帖子等结果
                initBrandResult(brand != null ? brand : new JSONObject());
            }

        } else {
            initNoResultView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Records the comprehensive search result page event, but only while the fragment is
        // attached to an activity.
        if (getActivity() != null) {
            Mofang.onExtEvent(getActivity(), Config.SEARCH_RESULT_COMPREHENSIVE, "page",
                              null, 0, null, null, null);
        }
    }

    /**
     * 相关车型.
     */
    public void initRelatedResult(JSONObject json) {
        // Related models come from the "options" object, and json is null when the response has
        // none.
        final List<CarSearch.CarSearchItem> carSerials = SearchGeneralLogic.getSerials(json);

        // An empty or null list hides the related block. initBrandResult later reads that block's
        // visibility to decide whether anything is shown.
        if (carSerials == null || carSerials.isEmpty()) {
            SearchLogic.hideView(mRelatedLayout);
            return;
        }
        mSearchCarBrandAdapter = new SearchBrandSerialAdapter(getActivity(), carSerials);
        mRelatedListView.setAdapter(mSearchCarBrandAdapter);
        mSearchCarBrandAdapter.notifyDataSetChanged();

        // Taps open the serial page with the tapped model's serial id and name, read from the list
        // captured at setup.
        mRelatedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarSearch.CarSearchItem csi = carSerials.get(position);
                Bundle b = new Bundle();
                b.putString("id", csi.getSerialId());
                b.putString("carSerialTitle", csi.getName());
                IntentUtils.startActivity(getActivity(), CarSerialActivity.class, b);
            }
        });
    }

    /**
     * 车型.
     */
    public void initSerialResult(final JSONObject serial) {
        // On a serial result the brand serial container is hidden and the single model card is
        // shown instead.
        SearchLogic.hideView(mSerialLayout);
        SearchLogic.showView(mModelLayout);

        String serialName = serial.optString("serialName");
        tvName.setText(serialName);
        String price = serial.optString("price");
        if (!price.contains("万")) {
            tvPrice.setText(price);
        } else {
            tvPrice.setText("" + price);
        }
        String kind = serial.optString("kind");
        tvKind.setText(kind);
        String imgUrl = serial.optString("image");
        if (imgUrl.length() > 0) {
            // Replaces the text between the last "_" and the last "." with "270X202", so
            // "x_120x90.jpg" becomes "x_270X202.jpg". String.replace swaps every occurrence of
            // that text, not only the one before the extension. With no "_" everything before the
            // last "." is replaced. With no ".", or a last "_" after the last ".", the URL is
            // kept as it is.
            int dotIndex = imgUrl.lastIndexOf(".");
            int sizeStart = imgUrl.lastIndexOf("_") + 1;
            if (dotIndex >= sizeStart) {
                imgUrl = imgUrl.replace(imgUrl.substring(sizeStart, dotIndex), "270X202");
            }
            // Stored for the price-drop click. It is set only when the image field is non-empty,
            // so a serial without an image keeps the earlier value.
            this.imgUrl = imgUrl;
            ImageLoader.load(imgUrl, ivCar, null, null);
        }
        // serialBundle is reused across responses, and the two puts below overwrite its keys each
        // time.
        if (serialBundle == null) {
            serialBundle = new Bundle();
        }
        // Stored for the discount, picture and price-drop clicks.
        carSerialId = serial.optString("serialId");

        serialBundle.putString("id", serial.optString("serialId"));
        serialBundle.putString("carSerialTitle", serial.optString("serialName"));
        // carsList
        final List<CarSearch.CarSearchItem> carsList = SearchGeneralLogic.getCars(serial);
        // 车系
        if (carsList != null && !carsList.isEmpty()) {
            // 车系adapter
            carSerailListAdapter = new SearchCarSerailListAdapter(getActivity(), carsList);
            lvSeriesList.setAdapter(carSerailListAdapter);
            carSerailListAdapter.notifyDataSetChanged();
        } else {
            SearchLogic.hideView(tvAllSeries);
        }
        // The click handlers are set only when models exist. Each tap opens the model page with
        // the model id plus the serial id and name, read from the captured serial object.
        if (carsList != null && !carsList.isEmpty()) {
            SearchLogic.showView(tvAllSeries);
            tvAllSeries.setOnClickListener(onClickListener);
            lvSeriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("id", carsList.get(position).getId());
                    b.putString("carSerialId", serial.optString("serialId"));
                    b.putString("carSerialTitle", serial.optString("serialName"));
                    IntentUtils.startActivity(getActivity(), CarModelActivity.class, b);
                }
            });

        }

        // The serial path fills every section, including price drops; initBrandResult does not
        // call initMarketList.
        initPostList();
        //初始化标签数据
        initTagList();
        //初始化文章列表
        initArticleList();
        //初始化视频列表
        initVideoList();
        //初始化降价行情-
        initMarketList();

    }

    /**
     * 视频列表.
     */
    private void initVideoList() {
        // The video section shows only when the list has items, and its title takes the keyword
        // when the keyword is not empty.
        if (mVideoList != null && mVideoList.size() > 0) {
            SearchLogic.showView(mVideoLayout);
            // For example, a videosTotal of 3 hides the "more videos" row and 5 shows it.
            if (videosTotal < LEAST_VIDEO_NUM) {
                mMoreVideoTv.setVisibility(View.GONE);
            } else {
                mMoreVideoTv.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(SearchLogic.KEYWORD)) {
                mVideoTitleTv.setText(SearchLogic.KEYWORD + "的视频");
            }

            // A new adapter is built for each response and gets the list through setData.
            videoAdapter = new SearchGeneralVideoAdapter(getActivity());
            mVideoListView.setAdapter(videoAdapter);
            videoAdapter.setData(mVideoList);
            videoAdapter.notifyDataSetChanged();
            //视频列表
            mVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Taps after the fragment has left its activity are ignored.
                    if (getActivity() == null) {
                        return;
                    }
                    if (mVideoList.size() > position) {
                        VideoMainData.DataEntity entity = mVideoList.get((int) id);
                        // mediaType picks the player. 0 opens the information video page by id. 1
                        // opens LocationVideoActivity with the media id sent as both "mediaId" and
                        // "mediaUrl". 2 opens YoukuVideoActivity with the media id as "vid" and
                        // the entry id as "xId". Any other value does nothing.
                        int type = entity.getMediaType();
                        Bundle bundle = new Bundle();
                        switch (type) {
                            case 0:
                                bundle.putString("id", entity.getId() + "");
                                IntentUtils.startActivity(getActivity(), InformationVedioActivity.class, bundle);
                                break;
                            case 1://视频
                                bundle.putString("vid", "" + entity.getId());
                                bundle.putString("mediaId", entity.getMediaId());
                                bundle.putString("mediaUrl", entity.getMediaId());
                                bundle.putString("cover", entity.getCover());
                                IntentUtils.startActivity(getActivity(), LocationVideoActivity.class, bundle);
                                break;
                            case 2://视频,播放优酷视频
                                bundle.putString("vid", entity.getMediaId());
                                bundle.putString("xId", entity.getId() + "");
                                bundle.putString("cover", entity.getCover());
                                IntentUtils.startActivity(getActivity(),
                                                          YoukuVideoActivity.class, bundle);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

        } else {
            SearchLogic.hideView(mVideoLayout);
        }

    }

    /**
     * 车系论坛显示，隐藏
     */
    private void initPostList() {
        // 如果论坛为空，隐藏，否则显示
        if (mPostsList == null || mPostsList.isEmpty()) {
            // The posts section is hidden when the list is empty. Otherwise the "more posts" row
            // appears only for topicsTotal above LEAST_POST_NUM, so 6 shows it and 5 hides it.
            SearchLogic.hideView(mTopicLayout);
        } else if (mPostsList != null && !mPostsList.isEmpty()) {
            SearchLogic.showView(mTopicLayout);
            if (topicsTotal > LEAST_POST_NUM) {
                tvSeriesMoreForum.setVisibility(View.VISIBLE);
            } else {
                tvSeriesMoreForum.setVisibility(View.GONE);
            }
            //帖子列表的adapter
            topicsAdapter = new SearchTopicsListAdapter(getActivity(), mPostsList);
            if (!StringUtils.isEmpty(SearchLogic.KEYWORD)) {
                mTopicTitleTv.setText(SearchLogic.KEYWORD + "的帖子");
            }

            lvTopic.setAdapter(topicsAdapter);
            topicsAdapter.notifyDataSetChanged();

            //帖子列表
            lvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    Bundle b = new Bundle();
                    // The topic id of the tapped entry goes to the posts page as a string.
                    b.putString("id", String.valueOf(mPostsList.get((int) id).getTopicId()));
                    IntentUtils.startActivity(getActivity(), PostsActivity.class, b);
                }
            });
        }

    }

    /**
     * 品牌结果
     */
    public void initBrandResult(final JSONObject brand) {
        // 品牌，文章,帖子的内容如果不为空，則表示显示此结果，如果全部为空，则表示此品牌下没有内容
        if (!(mRelatedLayout.getVisibility() == View.GONE) || !(
                (mArticleList == null || mArticleList.isEmpty()) && (mPostsList == null || mPostsList
                        .isEmpty()))) {

            SearchLogic.showView(mSerialLayout);
            SearchLogic.hideView(mModelLayout);

            // A brandId of -1 marks a missing brand id. In that case the factory name and id are
            // sent instead, with isBrand false.
            int brandId = brand.optInt("brandId", -1);
            bfBundle = new Bundle();
            if (brandId != -1) {
                bfBundle.putBoolean("isBrand", true);
                bfBundle.putString("name", brand.optString("brandName"));
                bfBundle.putInt("id", brandId);
            } else {
                bfBundle.putBoolean("isBrand", false);
                bfBundle.putString("name", brand.optString("factoryName"));
                bfBundle.putInt("id", brand.optInt("factoryId"));
            }

            final List<CarSearch.CarSearchItem> carSerials = SearchGeneralLogic.getSerials(brand);

            // The serial list shows when it is non-empty. The "all serials" row is shown and then
            // hidden again when fewer than LEAST_POST_NUM serials came back, so 4 serials hide it
            // and 5 keep it.
            if (carSerials != null && !carSerials.isEmpty()) {
                SearchLogic.showView(mCarBrandListView);
                SearchLogic.showView(tvBrandAllSerail);
                if (carSerials.size() < LEAST_POST_NUM) {
                    tvBrandAllSerail.setVisibility(View.GONE);
                }
                // The title uses the search keyword, not the brand name from the response.
                mSearchSerialTv.setText(SearchLogic.KEYWORD + "旗下车系");
                // 品牌车系,不为空，才显示
                mSearchCarBrandAdapter = new SearchBrandSerialAdapter(getActivity(), carSerials);
                mCarBrandListView.setAdapter(mSearchCarBrandAdapter);
                mSearchCarBrandAdapter.notifyDataSetChanged();

                // Taps open the serial page with the tapped serial's id and name.
                mCarBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CarSearch.CarSearchItem csi = carSerials.get(position);
                        Bundle b = new Bundle();
                        b.putString("id", csi.getSerialId());
                        b.putString("carSerialTitle", csi.getName());
                        IntentUtils.startActivity(getActivity(), CarSerialActivity.class, b);
                    }
                });
            } else {
                SearchLogic.hideView(mSerialLayout);
            }
            //初始化标签数据
            initTagList();
            //初始化文章列表
            initArticleList();
            //初始化帖子显示
            initPostList();
            //初始化视频列表
            initVideoList();
        } else {
            initNoResultView();
        }

    }

    /**
     * 初始化标签
     */
    private void initTagList() {
        // The tag section is hidden when the list is empty. Otherwise the "more" row needs a
        // tagTotal above 3, so 4 shows it and 3 hides it.
        if (mTagList == null || mTagList.isEmpty()) {
            SearchLogic.hideView(mTagLayout);
        } else {
            SearchLogic.showView(mTagLayout);
            if (!StringUtils.isEmpty(SearchLogic.KEYWORD)) {
                mTagTv.setText("包含#" + SearchLogic.KEYWORD + "#标签的内容");
            }
            tagArticleAdapter = new SearchTagAdapter(getActivity(), mTagList);
            mTagListView.setAdapter(tagArticleAdapter);
            tagArticleAdapter.notifyDataSetChanged();

            if (tagTotal > 3) {
                mMoreContentTv.setVisibility(View.VISIBLE);
            } else {
                mMoreContentTv.setVisibility(View.GONE);
            }
            // Opens the full tag article list for the current keyword.
            mMoreContentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", SearchLogic.KEYWORD);
                    IntentUtils.startActivity(getActivity(), TagArticleActivity.class, bundle);

                }
            });

            //标签的内容点击
            mTagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The channel "科技" sends the tap to the tech article page, and any other
                    // channel goes to the information article page.
                    Bundle b = new Bundle();
                    b.putString("id", mTagList.get(position).getId());
                    if ("科技".equals(mTagList.get((int) id).getChannel())) {
                        //科技文章详情
                        IntentUtils.startActivity(getActivity(), InformationTechArticleActivity.class, b);
                    } else {
                        //资讯文章详情
                        IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, b);
                    }
                }

            });
        }
    }

    private void initMarketList() {
        // The section is also hidden when the fragment has no activity, because the adapter is
        // built with getActivity().
        if (mMarketList == null || mMarketList.size() <= 0 || getActivity() == null) {
            SearchLogic.hideView(mMarketLayout);
        } else {
            SearchLogic.showView(mMarketLayout);
            // For example, a marketsTotal of 3 shows the "more" row and 2 hides it.
            if (marketsTotal > 2) {
                SearchLogic.showView(mMoreMarketTv);
            } else {
                SearchLogic.hideView(mMoreMarketTv);
            }

            marketAdapter = new SearchMarketAdapter(getActivity(), mMarketList);
            mMarketListView.setAdapter(marketAdapter);
            marketAdapter.notifyDataSetChanged();
            mMarketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the price-drop detail with the item's model id, dealer news id and
                    // title, plus the serial id and the serial image. A null or empty image is
                    // sent as "".
                    if (mMarketList.size() > position) {
                        PriceDownBean item = mMarketList.get(position);
                        if (TextUtils.isEmpty(imgUrl)) {
                            imgUrl = "";
                        }
                        PriceDownDetailActivity.startActicity(getActivity(), 0,
                                                              item.getModel_id(), item.getDealer_news_id(), item.getTitle(), carSerialId,
                                                              imgUrl);
                    }

                }
            });

            // The title joins Env.cityName and the keyword with no separator.
            if (!StringUtils.isEmpty(SearchLogic.KEYWORD)) {
                mMarketTitleTv.setText(Env.cityName + SearchLogic.KEYWORD + "的降价行情");
            }
        }
    }

    /**
     * 初始化文章列表
     */
    private void initArticleList() {
        // Runs after initBrandResult has set up the brand serial list. With no articles only the
        // article section is hidden, and the brand serial list stays as it was set.
        if (mArticleList == null || mArticleList.isEmpty()) {
            SearchLogic.hideView(llBrandArticle);
        } else {
            SearchLogic.showView(llBrandArticle);
            if (!StringUtils.isEmpty(SearchLogic.KEYWORD)) {
                mArticleTitleTv.setText(SearchLogic.KEYWORD + "的文章");
            }
            // Fewer than 3 articles hide the "more articles" row. At 3 or more, its visibility is
            // left as the layout sets it.
            if (mArticleList.size() < 3) {
                tvBrandMoreArticle.setVisibility(View.GONE);
            }
            // The adapter starts with null and gets the articles through addAll.
            brandArticleAdapter = new SearchArticleMainAdapter(getActivity(), null);
            brandArticleAdapter.addAll(mArticleList);

            //专家文章的初始化显示
            if (mExpertList != null && mExpertList.size() > 0) {
                mExpertTitleTv.setText(SearchLogic.KEYWORD + "的行家文章");
                expertAdapter = new SearchGeneralExpertAdapter(getActivity(), mExpertList, SearchLogic.KEYWORD);
                mExpertListView.setAdapter(expertAdapter);
                if (expertArtsTotal > 3) {
                    mMoreExpertTv.setVisibility(View.VISIBLE);
                } else {
                    mMoreExpertTv.setVisibility(View.GONE);
                }
            } else {
                mExpertLayout.setVisibility(View.GONE);
            }
            //专家文章的点击
            mExpertListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Bundle b = new Bundle();
                    // The lookup is guarded by the list size, so a tap past the end of the list
                    // does nothing.
                    if (mExpertList != null && mExpertList.size() > position) {
                        b.putString("id", mExpertList.get(position).getId() + "");
                        IntentUtils.startActivity(getActivity(), ArticleActivity.class, b);
                    }
                }
            });

            mCarBrandArticleListView.setAdapter(brandArticleAdapter);
            brandArticleAdapter.notifyDataSetChanged();
            //文章点击
            mCarBrandArticleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("id", mArticleList.get(position).getId());
                    // Same channel rule as the tag list: "科技" opens the tech article page, and any
                    // other channel opens the information article page.
                    if ("科技".equals(mArticleList.get((int) id).getChannel())) {
                        //科技文章详情
                        IntentUtils.startActivity(getActivity(), InformationTechArticleActivity.class, b);
                    } else {
                        //资讯文章详情
                        IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, b);
                    }
                }
            });
        }
    }

    /**
     * 车型结果.
     */
    public void initSerialResultView() {
        // Inflates a new result layout, swaps it into the frame and looks up all of its views on
        // every call. The other init methods write into the views bound here, so this method must
        // run first for each response.
        llSearchCarserial = inflater.inflate(R.layout.app_search_general_carserial, null);
        resultLayout.removeAllViewsInLayout();
        resultLayout.addView(llSearchCarserial);
        llCar = (LinearLayout) resultLayout.findViewById(R.id.ll_car);
        ivCar = (ImageView) resultLayout.findViewById(R.id.iv_car);
        tvName = (TextView) resultLayout.findViewById(R.id.tv_name);
        tvPrice = (TextView) resultLayout.findViewById(R.id.tv_price);
        tvKind = (TextView) resultLayout.findViewById(R.id.tv_kind);
        flParam = (FrameLayout) resultLayout.findViewById(R.id.fl_param);
        flVedio = (FrameLayout) resultLayout.findViewById(R.id.fl_video);
        flDiscount = (FrameLayout) resultLayout.findViewById(R.id.fl_discount);
        flPicture = (FrameLayout) resultLayout.findViewById(R.id.fl_picture);

        //车系
        lvSeriesList = (SearchResultListView) resultLayout.findViewById(R.id.lv_series_list);
        tvAllSeries = (RelativeLayout) resultLayout.findViewById(R.id.tv_all_series);
        //话题
        lvTopic = (SearchResultListView) resultLayout.findViewById(R.id.lv_topic);
        tvSeriesMoreForum = (RelativeLayout) resultLayout.findViewById(R.id.tv_more_topic);
        //车系文章
        llBrandArticle = (LinearLayout) resultLayout.findViewById(R.id.ll_brand_article);
        mExpertLayout = (LinearLayout) resultLayout.findViewById(R.id.ll_expert_article);
        mTagLayout = (LinearLayout) resultLayout.findViewById(R.id.ll_brand_tag);

        mMarketLayout = (LinearLayout) resultLayout.findViewById(R.id.search_market_ll);
        mVideoLayout = (LinearLayout) resultLayout.findViewById(R.id.search_brand_video_ll);
        mTopicLayout = (LinearLayout) resultLayout.findViewById(R.id.search_topic_ll);

        mSerialLayout = (LinearLayout) resultLayout.findViewById(R.id.car_serial_container);
        mRelatedLayout = (LinearLayout) resultLayout.findViewById(R.id.car_serial_related);
        mModelLayout = (LinearLayout) resultLayout.findViewById(R.id.ll_car_model);

        mSearchSerialTv = (TextView) resultLayout.findViewById(R.id.car_serial_tv);
        //列表
        mCarBrandListView = (SearchResultListView) resultLayout.findViewById(R.id.lv_brand_carserail);
        mExpertListView = (SearchResultListView) resultLayout.findViewById(R.id.lv_expert_article);
        mVideoListView = (SearchResultListView) resultLayout.findViewById(R.id.search_brand_video_lv);
        mMarketListView = (SearchResultListView) resultLayout.findViewById(R.id.search_market_lv);
        mCarBrandArticleListView = (SearchResultListView) resultLayout.findViewById(R.id.lv_brand_article);
        mTagListView = (SearchResultListView) resultLayout.findViewById(R.id.lv_tag_article);
        mRelatedListView = (SearchResultListView) resultLayout.findViewById(R.id.lv_brand_related);

        mArticleTitleTv = (TextView) resultLayout.findViewById(R.id.article_serial_tv);
        mExpertTitleTv = (TextView) resultLayout.findViewById(R.id.article_expert_tv);
        mTagTv = (TextView) resultLayout.findViewById(R.id.article_tag_tv);

        mVideoTitleTv = (TextView) resultLayout.findViewById(R.id.search_brand_video_tv);
        mMarketTitleTv = (TextView) resultLayout.findViewById(R.id.search_market_tv);
        mTopicTitleTv = (TextView) resultLayout.findViewById(R.id.search_topic_tv);

        tvBrandAllSerail = (RelativeLayout) resultLayout.findViewById(R.id.tv_brand_all_serail);
        tvBrandMoreArticle = (RelativeLayout) resultLayout.findViewById(R.id.tv_more_article);

        mMoreExpertTv = (RelativeLayout) resultLayout.findViewById(R.id.tv_more_expert_article);
        mMoreContentTv = (RelativeLayout) resultLayout.findViewById(R.id.tv_more_tag);
        mMoreVideoTv = (RelativeLayout) resultLayout.findViewById(R.id.tv_more_video);
        mMoreMarketTv = (RelativeLayout) resultLayout.findViewById(R.id.tv_more_market);
        mMoreRelatedTv = (RelativeLayout) resultLayout.findViewById(R.id.tv_brand_all_serail_related);


        // The fixed buttons share onClickListener. The "all serials" row is wired in
        // initSerialResult instead, and only when models exist.
        tvBrandAllSerail.setOnClickListener(onClickListener);
        tvBrandMoreArticle.setOnClickListener(onClickListener);
        mMoreExpertTv.setOnClickListener(onClickListener);
        mMoreVideoTv.setOnClickListener(onClickListener);
        mMoreMarketTv.setOnClickListener(onClickListener);
        mMoreRelatedTv.setOnClickListener(onClickListener);
        llCar.setOnClickListener(onClickListener);
        tvSeriesMoreForum.setOnClickListener(onClickListener);
        flParam.setOnClickListener(onClickListener);
        flVedio.setOnClickListener(onClickListener);
        flDiscount.setOnClickListener(onClickListener);
        flPicture.setOnClickListener(onClickListener);

    }

    /**
     * Post and tag totals from the last response, read by initPostList and initTagList.
     */
    private int topicsTotal;
    private int tagTotal;

    /**
     * 无结果.
     */
    public void initNoResultView() {
        // Replaces the result content with the no-result layout, which holds the keyword line.
        rlSearchNoresult = inflater.inflate(R.layout.app_search_noresult, null);
        int color = getResources().getColor(R.color.search_text_red);
        resultLayout.removeAllViewsInLayout();
        resultLayout.addView(rlSearchNoresult);
        tvNoresultKeyword = (TextView) resultLayout.findViewById(R.id.tv_noresult_keyword);
        // The prefix "对不起,没有找到和“" is 10 characters, so the keyword starts at index 10. The span
        // [10, length + 10) colors exactly the keyword; for "ab" that is indexes 10 and 11.
        String noresultTxt = "对不起,没有找到和“" + SearchLogic.KEYWORD + "”相关的结果";
        SpannableString noresultString = new SpannableString(noresultTxt);
        noresultString.setSpan(new ForegroundColorSpan(color), 10, SearchLogic.KEYWORD.length() + 10,
                               Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvNoresultKeyword.setText(noresultString);
    }

    /**
     * Set by the host. While it is null, the "more" clicks for articles, posts and videos do
     * nothing.
     */
    private OnMoreInfoClickedLitener onMoreInfoClickedLitener;

    public void setOnMoreInfoClickedLitener(OnMoreInfoClickedLitener onMoreInfoClickedLitener) {
        this.onMoreInfoClickedLitener = onMoreInfoClickedLitener;
    }

    /**
     * Implemented by the host to handle the three "more" rows that this fragment does not open
     * itself.
     */
    public interface OnMoreInfoClickedLitener {
        public void moreArticleClicked();//更多文章

        public void moreForumClicked();//贴子

        public void moreVideoClicked();//视频

    }

}
