/*
 * Shows the photos of one photo type for a car series in a three-column staggered grid, loaded
 * page by page from the car photo endpoint. onCreate builds a base url from the arguments,
 * onTypeChange rebuilds it with the chosen model and colour and reloads from page 1, and
 * loadPhotos adds pageSize and pageNo to that url. On a response, loadPhotos parses the first
 * section's photos into the shared carPhotos list, which the adapter displays. Paging keeps pageNo
 * and pagenoBefore together, so a failed, short or empty fetch rolls the counter back. The same
 * response carries panorama links and cover photos that decide whether a 360 header sits above the
 * grid, and tapping a photo opens the big-image activity with the current filter state and page.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarPhotosListAdapterNew;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.listener.OnItemClickListener;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util.CustomSGLayoutManager;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util.SpaceItemDecoration;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the adapter's load-more listener, so scrolling to the end of the grid calls
 * onLoadMoreRequested and fetches the next page.
 */
public class CarPhotosTypeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument keys for this fragment; ARG_PHOTOS_COUNT, ARG_DETAIL_MODEL_ID and ARG_DETAIL_COVER
     * are also reused as keys in the bundle sent to the big-image activity.
     */
    private static final String ARG_WHERE = "where";
    private static final String ARG_TITLE = "title";
    private static final String ARG_ID = "typeId";
    private static final String ARG_PHOTOS_COUNT = "photosCount";

    private static final String ARG_DETAIL_MODEL_ID = "detailModelId";
    private static final String ARG_DETAIL_COVER = "detailCover";
    private static final String ARG_FULL_VIEW_LINK = "fullviewLink";
    private static final String ARG_APPEAR_FULL_VIEW_LINK = "appearFullviewLink";

    private View view;
    private RecyclerView recyclerView;
    private CarPhotosListAdapterNew photosGridAdapter;

    private View loadingView;
    private View exceptionView;
    private View emptyView;


    private String where;
    private String title;
    private String carSerialId;
    /**
     * Compared against literal ids with typeId.equals in the header logic, so it has to be
     * non-null whenever a header is decided.
     */
    String typeId = "";
    private String url;
    /**
     * Expected total photo count for the current filter; when positive, paging stops once
     * carPhotos reaches it, and 0 means no limit is applied.
     */
    private int photosCounts = 0;
    private int typePosition;

    /**
     * Photos accumulated across pages; the adapter receives this same list through setNewData, and
     * a fresh (non-load-more) fetch clears it first.
     */
    private ArrayList<CarPhotos.CarPhoto> carPhotos = new ArrayList<>();

    /**
     * onCreateView raises this to 2 before any request, and every onTypeChange resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Snapshot taken before each request so that a failure, a short page or an empty page can
     * restore pageNo.
     */
    private int pagenoBefore = 1;//请求前的pageNo，用于回退
    /**
     * 198 photos per request; a page that returns fewer is taken as the last one.
     */
    private int pageSize = 199 - 1;//每页显示数量

    private View headerView;

    private boolean isMoreData = true;// 是上拉可以加载更多
    private boolean IssurfaceOrTrim;

    /**
     * Holds the isStyle flag given to onTypeChange.
     */
    private boolean isAll;
    private CarPhotoOptionModel curModelOption;
    private CarPhotoOptionColor curColorOption;
    private CarPhotoOptionType curTypeOption;

    private FitScaleImageView fitScaleView;
    private FrameLayout headView_layout;
    private ImageLoaderConfig config;


    private String detailModelId;
    private String detailCover;
    private String fullviewLink;
    private String appearFullviewLink;
    /**
     * These four are read from the latest list response; a link decides whether the 360 header is
     * shown and the matching photo becomes its image.
     */
    private String appearFullviewLinkT;
    private String fullviewLinkT;
    private String appearPhoto;
    private String innerPhoto;

    /** A type page of the photo library, for the series and model of the current filter. */
    public static CarPhotosTypeFragment newInstance(String where, String title, String typeId, CurrentChooseType chooseType) {
        // With a null chooseType the serial and model ids become empty strings; the object itself
        // is stored so onCreateView can apply its model and colour as the first filter.
        CarPhotosTypeFragment fragment = newInstance(where, title, typeId, chooseType != null ? chooseType.getSerialId() : "", "", "",
                chooseType != null ? chooseType.getModelId() : "", "", "");
        fragment.getArguments().putSerializable("CurrentChooseType", chooseType);
        return fragment;
    }

    /**
     * An empty or null photosCount is stored as 0; any other text that is not a whole number makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static CarPhotosTypeFragment newInstance(String where, String title, String typeId, String carSerialId, String photosCount, String detailCover, String detailModelId, String fullviewLink, String appearFullviewLink) {
        CarPhotosTypeFragment fragment = new CarPhotosTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WHERE, where);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_ID, typeId);
        args.putString("carSerialId", carSerialId);
        args.putString(ARG_DETAIL_MODEL_ID, detailModelId);
        args.putString(ARG_DETAIL_COVER, detailCover);
        args.putString(ARG_FULL_VIEW_LINK, fullviewLink);
        args.putString(ARG_APPEAR_FULL_VIEW_LINK, appearFullviewLink);
        photosCount = TextUtils.isEmpty(photosCount) ? "0" : photosCount;
        args.putInt(ARG_PHOTOS_COUNT, Integer.parseInt(photosCount));
        fragment.setArguments(args);
        return fragment;
    }

    public CarPhotosTypeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default loader settings, used for the header's panorama image.
        config = new ImageLoaderConfig.Builder().build();

        if (getArguments() != null) {
            where = getArguments().getString(ARG_WHERE);
            title = getArguments().getString(ARG_TITLE);
            carSerialId = getArguments().getString("carSerialId");
            typeId = getArguments().getString(ARG_ID);
            photosCounts = getArguments().getInt(ARG_PHOTOS_COUNT);
            detailModelId = getArguments().getString(ARG_DETAIL_MODEL_ID);
            detailCover = getArguments().getString(ARG_DETAIL_COVER);
            fullviewLink = getArguments().getString(ARG_FULL_VIEW_LINK);
            appearFullviewLink = getArguments().getString(ARG_APPEAR_FULL_VIEW_LINK);
        }
        // modelId is sent empty, so this base url covers every model of the series; it carries no
        // paging parameters, which loadPhotos adds per request, and it also serves as the cache
        // key and as "urlHeader" for the detail screen.
        UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.CAR_PHOTOS)
                .param("v", "5.4.7")
                .param("serialGroupId", carSerialId)
                .param("modelId", "")
                .param("typeId", typeId)
                .param("regionId", Env.cityId)
                .param("v", Env.versionName);
        url = urlBuilder.build();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused on later calls, so the list and its data
        // survive the fragment's view being recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.car_photos_type_fragment, null);
            initView();
            // Without a CurrentChooseType no request starts here; the grid stays unloaded until
            // onTypeChange runs or the error view is tapped.
            pageNo++;
            // a page built from the atlas's selection loads at once, for its series, model and the type's colour
            CurrentChooseType chooseType = (CurrentChooseType) getArguments().getSerializable("CurrentChooseType");
            if (chooseType != null) {
                CarPhotoOptionModel model = new CarPhotoOptionModel();
                model.setId(chooseType.getModelId());
                CarPhotoOptionColor color = new CarPhotoOptionColor();
                // Type ids 1 and 3 take the outer colour id, 2 and 8 the inner one; any other id,
                // such as 5, yields null and so no colour filter.
                color.setId("1".equals(typeId) || "3".equals(typeId) ? chooseType.getOutColorId()
                        : "2".equals(typeId) || "8".equals(typeId) ? chooseType.getInnerColorId() : null);
                // isStyle is false, so after starting the load only the header view is removed; a
                // null photosCountstr keeps the count from the arguments.
                onTypeChange(model, color.getId() != null ? color : null, null, null, 0, false);
            }
        } else {
            // 缓存的mView需要判断是否已经被加过parent
            // 如果有parent需要从parent删除
            ViewGroup parent = (ViewGroup) view.getParent();
            // A reused view that is still attached to an old parent cannot be returned to a new
            // one, so the old parent's children are cleared first.
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }


    /**
     * 初始化图片列表
     */
    private void initView() {
        exceptionView = view.findViewById(R.id.exceptionLayout);
        loadingView = view.findViewById(R.id.app_progressbar);
        emptyView = view.findViewById(R.id.photo_nodata);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        // Three vertical columns of varying height.
        CustomSGLayoutManager staggeredGridLayoutManager = new CustomSGLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin2)));
        photosGridAdapter = new CarPhotosListAdapterNew(getActivity());
        photosGridAdapter.setOnLoadMoreListener(this, recyclerView);//设置加载更多事件
        recyclerView.setAdapter(photosGridAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bundle carries the base url, current page, filters and the tapped photo's
                // model name, small path and model id, all read from carPhotos at the given
                // position.
                if (null == carPhotos) return;
                Bundle params = new Bundle();
                params.putString("where", where);
                params.putInt("position", position);
                params.putString("urlHeader", url);
                params.putString(Config.KEY_TITLE, title);
                params.putInt(ARG_PHOTOS_COUNT, photosCounts);
                params.putString("carSerialId", carSerialId);
                params.putSerializable("modelName", carPhotos.get(position).getModelName());
                params.putInt("pageNo", pageNo);
                params.putString("typeId", typeId);
                params.putInt("typePosition", typePosition);
                params.putSerializable("curTypeOption", curTypeOption);
                params.putSerializable("curModelOption", curModelOption);
                params.putSerializable("curColorOption", curColorOption);

                params.putString(ARG_DETAIL_MODEL_ID, detailModelId);
                params.putString(ARG_DETAIL_COVER, detailCover);
                params.putString("smallPath", carPhotos.get(position).getSmallPath());
                params.putString("modelId", carPhotos.get(position).getModelId());

                IntentUtils.startActivity(getActivity(), PhotosCarModelActivity.class, params);
            }
        });

        exceptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries as a fresh load, which replaces the list rather than appending to it.
                loadPhotos(false);
            }
        });

    }

    /**
     * 根据typeId(类型ID，1：外观，2：内饰）判断是否显示360全景头部
     */
    private void HideOrShowHeaderView() {

        // A header appears only for type 1 or 2 when the last response gave the matching link;
        // otherwise any existing header is removed.
        if (typeId.equals("1") && !TextUtils.isEmpty(appearFullviewLinkT)) {
            AddRecycleHeadView();
        } else if (typeId.equals("2") && !TextUtils.isEmpty(fullviewLinkT)) {
            AddRecycleHeadView();
        } else if (photosGridAdapter.getHeaderLayout() != null) {
            photosGridAdapter.removeAllHeaderView();
        }

    }

    /**
     * 添加360全景头部
     */
    private void AddRecycleHeadView() {
        // Tapping the header opens FullScreenWebView3DActivity with the link for type 1 or type 2
        // and logs an event; for other type ids the bundle holds no url.
        headerView = getHeaderView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), FullScreenWebView3DActivity.class);
                Bundle bundle = new Bundle();
                if (typeId.equals("1")) {
                    bundle.putString("url", appearFullviewLinkT);
                    Mofang.onExtEvent(getContext(), 9585, "event", null, 0, null, null, null);
                } else if (typeId.equals("2")) {
                    bundle.putString("url", fullviewLinkT);
                    Mofang.onExtEvent(getContext(), 9586, "event", null, 0, null, null, null);
                }
                i.putExtras(bundle);
                startActivity(i);
            }
        });

        // A new header view is inflated on each call and replaces any present one, so the
        // list holds at most one header.
        if (photosGridAdapter.getHeaderLayoutCount() > 0) {
            photosGridAdapter.removeAllHeaderView();
        }
        photosGridAdapter.addHeaderView(headerView);

    }

    private View getHeaderView(View.OnClickListener onClickListener) {
        // Inflated against the recycler view's parent with attach set to false, so layout
        // parameters come from that parent but the view is added only as an adapter header.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.head_view, (ViewGroup) recyclerView.getParent(), false);
        headView_layout = rootView.findViewById(R.id.head_view_Layout);
        ImageView tv = rootView.findViewById(com.aliyun.demo.R.id.tv);
        fitScaleView = (FitScaleImageView) rootView.findViewById(R.id.fit_scale_view);

        // The cover image loads only when both the link and the photo are present; type 1 fits the
        // whole image, type 2 crops it to fill.
        if (typeId.equals("1") && !TextUtils.isEmpty(appearFullviewLinkT) && !TextUtils.isEmpty(appearPhoto)) {
            fitScaleView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(appearPhoto, fitScaleView, config, null);
        } else if (typeId.equals("2") && !TextUtils.isEmpty(fullviewLinkT) && !TextUtils.isEmpty(innerPhoto)) {
            fitScaleView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(innerPhoto, fitScaleView, config, null);
        }

        // The 360 badge is set regardless of type, even when no cover image loaded.
        tv.setImageResource(R.drawable.default360_image);

        rootView.setOnClickListener(onClickListener);
        return rootView;
    }

    /**
     * 获取汽车图列表数据
     *
     * @param isLoadMore 是否是上拉加载更多
     */
    private void loadPhotos(final boolean isLoadMore) {
        // With no url, the empty view is shown and no request is made.
        if (TextUtils.isEmpty(url)) {
            setViewVisible(emptyView);
            return;
        }

        // Offline, the error view is shown here for a fresh load as well as for load-more; the
        // branch at the end adds the toast.
        final boolean networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
        if (!networkAvailable) {
            setViewVisible(exceptionView);
        } else {
            if (!isLoadMore) {
                setViewVisible(loadingView);
            }

        }

        if (networkAvailable) {

            // Example: a load-more with pageNo 2 saves 2 here and requests page 3; if that request
            // fails, onFailure puts pageNo back to 2.
            pagenoBefore = pageNo;
            if (isLoadMore) {
                pageNo++;
            }
            String requestUrl = UrlBuilder.url(url)
                    .param("pageSize", pageSize)
                    .param("pageNo", pageNo)
                    .build();
            // Requested cache-first, keyed by the base url rather than the paged request url.
            HttpManager.getInstance().asyncRequest(requestUrl, new RequestCallBackHandler() {
                @Override
                public ArrayList<CarPhotos.CarPhoto> doInBackground(HttpManager.PCResponse pcResponse) {
                    // No parsed object is produced in the background; onResponse rebuilds the
                    // photo list from the raw response text instead.
                    return null;
                }

                @Override
                public void onFailure(int statusCode, Exception error) {
                    // A failed load-more lets the adapter show its retry footer, while a failed
                    // fresh load shows the full error view.
                    pageNo = pagenoBefore;
                    if (isLoadMore) {
                        photosGridAdapter.loadMoreFail();
                    } else {
                        setViewVisible(exceptionView);
                    }
                }

                @Override
                @SuppressWarnings("unchecked")
                public void onResponse(Object responseObject,
                                       HttpManager.PCResponse pcResponse) {
                    ArrayList<CarPhotos.CarPhoto> carPhotosList = (ArrayList<CarPhotos.CarPhoto>) responseObject;
                    // An empty body leaves every view as it was.
                    if (!TextUtils.isEmpty(pcResponse.getResponse())) {

                        JSONObject json = null;
                        try {
                            json = new JSONObject(pcResponse.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (json == null) {
                            setViewVisible(exceptionView);
                            return;
                        }
                        // optString gives an empty string for a missing key, so the
                        // TextUtils.isEmpty checks treat absent links and photos as no header.
                        appearPhoto = json.optString("appearPhoto");
                        innerPhoto = json.optString("innerPhoto");
                        appearFullviewLinkT = json.optString("appearFullviewLink");
                        fullviewLinkT = json.optString("fullviewLink");


                        try {

                            // Only the first element of "sections" is parsed; a missing array or a
                            // non-object first element counts as no photos.
                            if (json.optJSONArray("sections") != null) {
                                JSONObject sections = json.optJSONArray("sections").optJSONObject(0);
                                if (null == sections) {
                                    carPhotosList =null;
                                }else {
                                    carPhotosList = CarPhotos.CarPhoto.parseJSONObject(sections);
                                }

                            }else {
                                carPhotosList = null;
                            }

                            if (null == carPhotos) {
                                setViewVisible(exceptionView);
                            } else if (carPhotos.size() <= 0) {
                                setViewVisible(emptyView);
                            }

                            // A fresh load replaces the accumulated photos, a load-more appends to
                            // them.
                            if (!isLoadMore) {
                                carPhotos.clear();
                            }
                            // 无数据时carPhotosList为null，按空列表处理
                            if (carPhotosList == null) {
                                carPhotosList = new ArrayList<>();
                            }
                            // Example: photosCounts 300 and a full page of 198 keeps paging on;
                            // the next page of 102 is under 198 and ends it. With photosCounts
                            // 198, the first full page already reaches the total, so load-more is
                            // switched off and pageNo rolled back.
                            if (carPhotosList.size() > 0) {
                                carPhotos.addAll(carPhotosList);
                                photosGridAdapter.loadMoreComplete();
                                photosGridAdapter.setNewData(carPhotos);
                                setViewVisible(recyclerView);
                                photosGridAdapter.notifyDataSetChanged();
                                if (carPhotosList.size() < pageSize) {
                                    noMoreData();
                                } else {
                                    if (photosCounts > 0 && carPhotos.size() >= photosCounts) {
                                        pageNo = pagenoBefore;
                                        photosGridAdapter.setEnableLoadMore(false);
                                        photosGridAdapter.loadMoreComplete();
                                        isMoreData = false;
                                    }
                                }
                            } else if (carPhotosList.size() == 0 && carPhotos.size() == 0) {
                                if (isLoadMore == true) {
                                    setViewVisible(exceptionView);
                                } else {
                                    setViewVisible(emptyView);
                                }
                            } else {//根据data.size重新调整pageNo值
                                pageNo = pagenoBefore;
                                if (isLoadMore == true) {
                                    noMoreData();
                                }
                            }

                            // Runs after each parsed response, using the links just read, so the
                            // header matches the current filter.
                            HideOrShowHeaderView();

                        } catch (Exception e) {
                            // Any failure while parsing or updating the list shows the error view.
                            setViewVisible(exceptionView);
                        }
                    }
                }
            }, HttpManager.RequestType.CACHE_FIRST, url);
        } else {
            // Offline, the error view replaces the grid only when no photos are shown yet; the
            // toast appears in both cases.
            if (carPhotos.size() <= 0) {
                setViewVisible(exceptionView);
                ToastUtils.show(getActivity(), "网络异常", 1000);
            } else {
                ToastUtils.show(getActivity(), "网络异常", 1000);
            }
        }
    }

    /**
     * Restores the page counter and tells the adapter no more pages exist, hiding further
     * load-more requests.
     */
    private void noMoreData() {
        pageNo = pagenoBefore;
        photosGridAdapter.loadMoreEnd(false);
        isMoreData = false;
    }

    //控制列表、加载、异常、空数据界面的显示隐藏
    private void setViewVisible(View view) {
        // Exactly one of the four views becomes visible; passing a view outside this array hides
        // all four.
        View[] views = {recyclerView, loadingView, exceptionView, emptyView};
        for (View v : views) {
            if (v.equals(view)) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records the new filters and rebuilds the url from Urls.CAR_PHOTOS, adding modelId and
     * colorId only when they are set, then reloads from page 1. A null photosCountstr keeps the
     * current total; text that is not a number makes parseInt throw.
     */
    public void onTypeChange(CarPhotoOptionModel curModelOption,
                             CarPhotoOptionColor curColorOption,
                             CarPhotoOptionType curTypeOption, String photosCountstr, int typePosition, boolean isStyle) {
        this.curTypeOption = curTypeOption;
        this.curModelOption = curModelOption;
        this.curColorOption = curColorOption;
        this.typePosition = typePosition;
        this.isAll = isStyle;
        this.IssurfaceOrTrim = IssurfaceOrTrim;
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.CAR_PHOTOS)
                .param("v", "5.4.7")
                .param("serialGroupId", carSerialId)
                .param("regionId", Env.cityId)
                .param("typeId", typeId);

        // Paging restarts so the new filter's first page replaces the old list.
        pageNo = 1;
        pageSize = 199 - 1;

        if (null != curModelOption && !StringUtils.isEmpty(curModelOption.getId())) {//判断车型选择状态
            paramsBuilder.param("modelId", curModelOption.getId());
            // A chosen model sends the flow to the branch that only removes the header.
            isStyle = false;
        }
        if (null != curColorOption && null != curColorOption.getId()) {
            paramsBuilder.param("colorId", curColorOption.getId());
        }
        url = paramsBuilder.build();
        photosCountstr = photosCountstr == null ? photosCounts + "" : photosCountstr;
        photosCounts = Integer.parseInt(photosCountstr);
        // The load is asynchronous, so the header checks below still see the links of the previous
        // response; HideOrShowHeaderView sets the header again once the new response arrives.
        loadPhotos(false);
        if (!isStyle) {
            photosGridAdapter.removeHeaderView(headerView);
        } else {
            photosGridAdapter.removeHeaderView(headerView);
            // On this path curTypeOption is dereferenced, so a caller passing isStyle true without
            // a model must also pass a non-null type option.
            if (curTypeOption.getId().equals("1") && !TextUtils.isEmpty(appearFullviewLinkT)) {
                AddRecycleHeadView();
            } else if (curTypeOption.getId().equals("2") && !TextUtils.isEmpty(fullviewLinkT)) {
                AddRecycleHeadView();
            } else if (photosGridAdapter.getHeaderLayout() != null) {
                photosGridAdapter.removeAllHeaderView();
            }

        }

    }


    /**
     * Appends the next page to the current list.
     */
    @Override
    public void onLoadMoreRequested() {
        loadPhotos(true);
    }
}
