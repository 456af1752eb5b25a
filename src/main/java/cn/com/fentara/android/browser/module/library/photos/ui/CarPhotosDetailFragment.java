/*
 * Shows a car model's photo sections loaded from a network endpoint and opens a full-size viewer
 * when a photo is tapped. The factory methods pack their arguments into a Bundle, and onCreateView
 * reads them back once, inflates the layout, wires the views in init and then calls loadData.
 * loadData builds the request URL from carModelId, parses the reply into a CarDetailPhoto and
 * gives its sections to the adapter, which fills the container layout. The sections and
 * carDetailPhoto fields set by a successful response are what onPhotoClick later reads. init must
 * run before any loadData call, because loadData uses the views and adapter that init creates.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarDetailPhoto;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarPhotosDetailAdapter;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosDetailBigImageActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshScrollView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆图库
 */

public class CarPhotosDetailFragment extends BaseFragment implements PullToRefreshScrollView.onPullLoadListener, CarPhotosDetailAdapter.OnPhotoClickListener {

    private TextView mNoDataTv;
    private PullToRefreshScrollView mScrollView;
    private LinearLayout mContainerLayout;
    private View loadingView, exceptionView;
    private List<CarDetailPhoto.Sections> sections;
    private String url;
    private String carModelId;
    private String carSerialId;
    private String title;
    private View contentView;
    private String where;
    private CarPhotosDetailAdapter adapter;
    private int total;
    private CarDetailPhoto carDetailPhoto;
    private Handler handler;
    private int photosCounts = 0;
    private String detailModelId;
    private String detailCover;

    public static CarPhotosDetailFragment newInstance(String where, String title, String url, String carSerialId,
                                                      String carModelId, String detailModelId) {
        // Passes empty strings for total and detailCover, so the stored photosCount becomes 0 and
        // detailCover is empty.
        return newInstance(where, title, url, carSerialId, "", carModelId, "", detailModelId);
    }

    public static CarPhotosDetailFragment newInstance(String where, String title, String url, String carSerialId,
                                                      String total, String carModelId, String detailCover, String detailModelId) {
        CarPhotosDetailFragment fragment = new CarPhotosDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("where", where);
        bundle.putString("title", title);
        bundle.putString("photos_url", url);
        bundle.putString("carSerialId", carSerialId);
        // The value stored under Config.KEY_CAR_MODEL_ID is detailModelId. onCreateView reads it
        // back into carModelId, and getUrl sends it as the modelId parameter.
        bundle.putString(Config.KEY_CAR_MODEL_ID, detailModelId);
        bundle.putString("detailModelId", detailModelId);
        bundle.putString("detailCover", detailCover);
        // An empty or null total is stored as 0, and a total such as "12" is stored as 12. Any
        // text that is not an integer makes Integer.parseInt throw NumberFormatException.
        bundle.putInt("photosCount", Integer.parseInt(TextUtils.isEmpty(total) ? "0" : total));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in contentView. When the fragment's view is created again,
        // it is reused and removed from its old parent instead of being rebuilt. In that case the
        // arguments are not read again and no new request is made.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.car_photo_detail_layout, null);
            if (getArguments() != null) {
                url = getArguments().getString("photos_url");
                where = getArguments().getString("where");
                title = getArguments().getString("title");
                carSerialId = getArguments().getString("carSerialId");
                carModelId = getArguments().getString(Config.KEY_CAR_MODEL_ID);
                photosCounts = getArguments().getInt("photosCount");
                detailModelId = getArguments().getString("detailModelId");
                detailCover = getArguments().getString("detailCover");
            }
            init(contentView);
            loadData();
        } else {
            ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeAllViewsInLayout();
            }
        }
        return contentView;
    }

    /**
     * Builds the photo request from the current carModelId, so a change made through
     * loadData(String) affects every later call. onPhotoClick also sends this URL to the viewer as
     * urlHeader.
     */
    private String getUrl() {
        return UrlBuilder.url(Urls.CAR_PHOTOS)
                .param("typeId", 400)
                .param("modelId", carModelId)
                .param("v", Env.versionName)
                .build();
    }

    /**
     * An empty or null id keeps the current ids. Otherwise the id replaces both carModelId and
     * detailModelId before reloading, so later photo clicks send the new id to the viewer.
     */
    public void loadData(String carModelId) {
        if (!TextUtils.isEmpty(carModelId)) {
            this.carModelId = carModelId;
            this.detailModelId = carModelId;
        }
        loadData();
    }

    /**
     * Each call shows the loading view and hides the error view, then makes a network-first
     * request. Offline, it shows the error view and a toast without making a request.
     */
    public void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        exceptionView.setVisibility(View.GONE);
        String url = getUrl();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // Returns nothing from the background step. All parsing happens in onResponse.
                    return null;
                }

                @Override
                public void onFailure(int responseCode, Exception ex) {
                    // A failed request stops the load-more state, hides the loading view and the
                    // no-more footer, and shows the error view so the user can tap it to retry.
                    mScrollView.stopLoadMore();
                    loadingView.setVisibility(View.GONE);
                    exceptionView.setVisibility(View.VISIBLE);
                    mScrollView.setNoMoreViewVisible(View.GONE);
                }

                @Override
                public void onResponse(Object method, HttpManager.PCResponse response) {
                    // An empty body hides the loading indicator and shows the error view.
                    if (!TextUtils.isEmpty(response.getResponse())) {
                        try {
                            loadingView.setVisibility(View.GONE);
                            mScrollView.stopLoadMore();
                            JSONObject jsonObject = new JSONObject(response.getResponse());
                            carDetailPhoto = Json4Object.fromJson(jsonObject, CarDetailPhoto.class);
                            // A body that parses as JSON but cannot be mapped to CarDetailPhoto is
                            // treated as an error.
                            if (carDetailPhoto == null) {
                                exceptionView.setVisibility(View.VISIBLE);
                                return;
                            }
                            // With a total of 0 the earlier photos are removed and only the
                            // no-data text is shown.
                            if (carDetailPhoto.getTotal() == 0) {
                                mContainerLayout.removeAllViews();
                                mNoDataTv.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                mNoDataTv.setVisibility(View.GONE);
                            }
                            // total is cached here, but a reply with a non-zero total and no
                            // sections still falls through to the error view below.
                            sections = carDetailPhoto.getSections();
                            total = carDetailPhoto.getTotal();
                            if (sections == null || sections.size() == 0) {
                                exceptionView.setVisibility(View.VISIBLE);
                                return;
                            }
                            // The adapter was built around mContainerLayout, so this call is what
                            // puts the section views on screen.
                            adapter.setData(sections);
                            // Shows the no-more footer 800 ms after the data is handed to the
                            // adapter, rather than straight away.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mScrollView.setNoMoreViewVisible(View.VISIBLE);
                                }
                            }, 800);
                            exceptionView.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mScrollView.stopLoadMore();
                            loadingView.setVisibility(View.GONE);
                            exceptionView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mScrollView.stopLoadMore();
                        loadingView.setVisibility(View.GONE);
                        exceptionView.setVisibility(View.VISIBLE);
                    }
                }
            }, HttpManager.RequestType.NETWORK_FIRST, url);
        } else {
            exceptionView.setVisibility(View.VISIBLE);
            ToastUtils.show(getActivity(), "网络异常", 1000);
        }
    }

    /**
     * Left empty because init turns off pull-to-load, so all photos arrive in the single loadData
     * response.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Creates the views, the adapter and the Handler that loadData and onResponse rely on. It must
     * run before the first loadData call, or those fields are still null.
     */
    private void init(View contentView) {
        mScrollView = (PullToRefreshScrollView) contentView.findViewById(R.id.pull_scroll_view);
        mContainerLayout = (LinearLayout) contentView.findViewById(R.id.photo_container);
        adapter = new CarPhotosDetailAdapter(getActivity(), mContainerLayout);
        mScrollView.setPullLoadEnable(false);
        adapter.setOnPhotoClickListener(this);
        mNoDataTv = (TextView) contentView.findViewById(R.id.no_data_view);
        loadingView = contentView.findViewById(R.id.app_progressbar);
        exceptionView = contentView.findViewById(R.id.exceptionLayout);
        handler = new Handler();
        mScrollView.setNoMoreViewVisible(View.GONE);
        // Tapping the error view runs the full loadData again with the current carModelId.
        exceptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarPhotosDetailFragment.this.loadData();
            }
        });
    }

    /**
     * Adds a centre-cropped ImageView that is as wide as the screen and a tenth of its height. For
     * example, a 1920-pixel-tall screen gives an image 192 pixels high.
     */
    private void AddHeaderView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Env.screenWidth, Env.screenHeight / 10);
        imageView.setLayoutParams(params);
        mScrollView.addView(imageView, params);
    }


    @Override
    public void onPhotoClick(int generalPos, int photoPos) {
        Bundle bundle = new Bundle();
        bundle.putString("where", "CarSerialActivity");
        bundle.putInt("position", photoPos);
        bundle.putString("urlHeader", getUrl());
        bundle.putInt("photosCount", sections.get(generalPos).getCount());
        bundle.putString("carSerialId", carSerialId);
        bundle.putString("carTitle", carDetailPhoto.getModelName());
        bundle.putString("serialName", carDetailPhoto.getSerialName());
        bundle.putString("currentDetailId", sections.get(generalPos).getId());
        bundle.putString("titleName", sections.get(generalPos).getTitle());
        bundle.putString("fromDetail", "fromDetail");
        bundle.putString("detailModelId", detailModelId);
        bundle.putString("detailCover", detailCover);
        IntentUtils.startActivity(getActivity(), PhotosDetailBigImageActivity.class, bundle);
    }
}
