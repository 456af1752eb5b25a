/*
 * Shows the summary page for one subscribed car series: a header with the series photo, kind and
 * price range, a row of three menu tabs, and a ViewPager holding an information page, a forum page
 * and a group-buy page for that series. onCreate reads the subscribed item from the arguments and
 * builds the configuration and child fragments, and onCreateView inflates the layout once, starts
 * the model-list request and wires the click listeners. The menu tabs and the pager share
 * mCurrentPosition, and either one moving updates the other's highlight. The top-right banner text
 * toggles between unsubscribing and subscribing through a cached confirmation dialog, with
 * isSubcribe recording the current state.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.module.BaseFragmentPagerAdapter;
import cn.com.fentara.android.browser.module.ScrollFragment;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.photos.CarPhotosActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.module.more.price.PricedownFragment;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.pulltorefreshscroller.PullToRefreshPinnedHeaderScrollView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订阅汇总
 */
public class SubcribeSumFragment extends ScrollFragment implements
        View.OnClickListener {

    private static final String TAG = "SubcribeSumFragment";

    /**
     * Number of menu tabs, set from mMenuViewIds in initConfig and used as the loop bound when
     * styling tabs and attaching their listeners.
     */
    private static int MENU_LENGTH = 0;

    private ViewPager mViewPager;

    private TextView[] mMenuViews;

    private int[] mMenuViewIds;

    private String[] mMenuNames;

    private int[] mDefaultBg, mSelectedBg;

    /**
     * Index of the selected tab and pager page; initPagerIndicatorState highlights the tab at this
     * index.
     */
    private int mCurrentPosition;

    private PullToRefreshPinnedHeaderScrollView mScrollView;

    private LinearLayout mIndicator;

    private ArrayList<Fragment> mFragments;

    private TextView mHeadTitleTv;

    private TextView mHeadPriceTv;

    private TextView mHeadKindTv;

    private RecyclingImageView mHeadImageView;

    private RelativeLayout mHeaderContainer;

    /**
     * Banner dimension read from resources; it only seeds mIndicatorHeight until the first layout
     * pass measures the real indicator.
     */
    private int mBannerHeight = 0;

    // 内容容器头部的高度
    private int mHeaderHeight = 0;

    /**
     * Measured height of the tab indicator, subtracted from the visible height when the pager is
     * sized.
     */
    private int mIndicatorHeight = 0;

    private ProgressBar mProgressBar;

    /**
     * Subscribed series passed in under the "item" argument; its serial id keys the child pages,
     * the model request and the photo and price screens.
     */
    private CarSerialSubscribean.CarSerialSubscribeItem mItem;

    /**
     * Filled from the model-list response; until that arrives its model list is empty, which is
     * the case the low-price button reports with a toast.
     */
    private CarModel mCarModel = new CarModel();

    private RelativeLayout mOutterContainer;

    private LinearLayout mInnerContainer;

    /**
     * Root view inflated once and kept, so returning to this fragment reuses the same view tree
     * and data.
     */
    private View mView;

    private TextView unSubcribe;

    /**
     * True while the series is subscribed; it decides both the dialog title and whether confirming
     * deletes or adds the subscription.
     */
    private boolean isSubcribe = true;

    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    /**
     * Built lazily on the first tap and then reused, with only its title changed on later taps.
     */
    private AlertDialog mSubcribeDialog = null;

    // 初始化魔方统计对象，用于页面统计
    private void initMofangCountServiceBean() {
        // The statistics bean is always created, even when there are no menu names, so the pause,
        // resume and paging calls get an object rather than null.
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        if (mMenuNames == null || mMenuNames.length == 0) {
            return;
        }
        // Names are added in menu order, so name i matches menu entry i, which is also page i of
        // the pager.
        for (int i = 0, len = mMenuNames.length; i < len; i++) {
            mofangCountServiceBean.getNameList().add(
                    "订阅-内容聚合" + mMenuNames[i] + "页");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFromIntent must run first, because initConfig reads mItem's serial id to create the
        // child fragments.
        initFromIntent();
        initConfig();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the page showing at pause time, so the statistics entry goes to the page the user
        // was actually on.
        FragmentEventUtil.onPause(getActivity(), mofangCountServiceBean,
                mViewPager.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentEventUtil.onResume(getActivity(), mofangCountServiceBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With no parent container there is nothing to attach to, so no view is built and no
        // request is sent.
        if (null == container) {
            return null;
        }
        // The view is built, loaded and wired only once; later calls reuse mView and skip the
        // network request.
        if (mView == null) {
            initView();
            initData();
            initLinstener();
        } else {
            // A View can have only one parent, so the cached view is detached from its old
            // container before being returned again.
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        return mView;
    }

    private void initConfig() {
        // The three tab ids, the two background arrays and the child fragments below are parallel
        // by index, so tab i, backgrounds i and page i all describe the same section.
        mMenuViewIds = new int[] { R.id.information, R.id.forum, R.id.discount };
        mDefaultBg = new int[] { R.drawable.page_indicator_bg_default_left,
                R.drawable.page_indicator_transparent_bg,
                R.drawable.page_indicator_bg_default_right };
        mSelectedBg = new int[] { R.drawable.page_indicator_bg_selected_left,
                R.drawable.page_indicator_bg_selected,
                R.drawable.page_indicator_bg_selected_right };
        MENU_LENGTH = mMenuViewIds.length;
        mCurrentPosition = 0;
        mMenuNames = getResources().getStringArray(
                R.array.subcribe_content_menu_name);
        mBannerHeight = (int) (getResources()
                .getDimension(R.dimen.banner_height));
        // Placeholder until onGlobalLayout measures the indicator.
        mIndicatorHeight = mBannerHeight;
        mFragments = new ArrayList<Fragment>();
        // Page order here sets the pager order: information at 0, forum at 1, group buy at 2;
        // onPageSelected reads index 2 by position.
        mFragments
                .add(SubcribeInformationContentFragment.newInstance(mItem
                        .getSerialId()));
        mFragments.add(SubcribeForumContentFragment.newInstance(mItem
                .getSerialId()));
        mFragments.add(SubcribeGroupBuyContentFragment.newInstance(
                mItem.getSerialId(), true));
        initMofangCountServiceBean();
    }

    /**
     * Factory method; the bundle must carry a serializable series item under "item", or
     * initFromIntent leaves mItem null and initConfig fails on it.
     */
    public static SubcribeSumFragment newInstance(Bundle bundle) {
        SubcribeSumFragment fragment = new SubcribeSumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initFromIntent() {
        // getArguments must be non-null here, which holds when the fragment was built through
        // newInstance with a bundle.
        mItem = (CarSerialSubscribean.CarSerialSubscribeItem) getArguments().getSerializable("item");
    }

    private void initView() {
        // 夜间模式下获取不同的布局。
        mView = LayoutInflater.from(getActivity()).inflate(
                Env.isNightMode ? R.layout.subcribe_content_sumary_layout_night
                        : R.layout.subcribe_content_sumary_layout, null);
        mHeaderContainer = ((RelativeLayout) mView
                .findViewById(R.id.header_container));
        mOutterContainer = ((RelativeLayout) mView
                .findViewById(R.id.subcribe_container));
        mScrollView = ((PullToRefreshPinnedHeaderScrollView) mView
                .findViewById(R.id.scrollView));
        // Sizes the pager only after the first layout pass, when the scroll view, header and
        // indicator have real heights.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        int visiableHeight = mScrollView
                                .getHeight();
                        try {
                            // Removed on the first callback so the sizing runs once and later
                            // layout passes do not reset the pager height.
                            mView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mViewPager != null) {
                            try {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mViewPager
                                        .getLayoutParams();
                                final int headerHeight = mHeaderContainer.getLayoutParams().height;
                                mIndicatorHeight = mIndicator.getHeight();
                                // Pager height is the visible height minus header and indicator,
                                // so the pager fills what is left below the pinned tabs; for
                                // example 1200 − 400 − 100 gives 700 pixels.
                                lp.height = visiableHeight - headerHeight
                                        - mIndicatorHeight;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        // Pull-to-refresh is turned off, so the scroll view only scrolls and pins its header.
        mScrollView.setEnablePullRefresh(false);
        mScrollView.requestFocus();
        mScrollView.requestFocusFromTouch();
        mInnerContainer = ((LinearLayout) mView
                .findViewById(R.id.subcribe_inner_container));
        mProgressBar = ((ProgressBar) mView.findViewById(R.id.app_progressbar));
        // Stays visible until the model request finishes or fails.
        mProgressBar.setVisibility(View.VISIBLE);
        mViewPager = ((ViewPager) mView.findViewById(R.id.viewpager));
        unSubcribe = ((TextView) mView
                .findViewById(R.id.app_top_banner_right_text));
        unSubcribe.setVisibility(View.VISIBLE);
        // Set to the unsubscribe label because the page opens in the subscribed state (isSubcribe
        // starts true); the dialog callbacks switch it later.
        unSubcribe.setText("退订");

        // The anonymous adapter reports each page creation to the statistics helper before handing
        // back the prebuilt fragment at that position.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(
                getChildFragmentManager(), mFragments) {
            @Override
            public Fragment getItem(int position) {
                FragmentEventUtil.onGetItem(getActivity(),
                        mofangCountServiceBean, position);
                return super.getItem(position);
            }
        });

        mViewPager
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // A swipe updates the shared position first, so the tab highlight follows
                        // the page.
                        mCurrentPosition = position;
                        initPagerIndicatorState();

                        // 魔方统计
                        FragmentEventUtil.onPageSelected(getActivity(),
                                mofangCountServiceBean, position);
                        // The third page is cast to PricedownFragment inside a try, so a failed
                        // cast only prints a stack trace and the page change still goes ahead.
                        try {
                            PricedownFragment f = (PricedownFragment) mFragments
                                    .get(2);
                            if (position == 2) {
                                f.showLoadFailureToast();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrolled(int position,
                            float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
        // With a limit of 2 and three pages, every page stays alive once created, keeping page
        // state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mIndicator = ((LinearLayout) mView.findViewById(R.id.indicator));
        mMenuViews = new TextView[mMenuViewIds.length];
        for (int index = 0; index < mMenuViewIds.length; index++) {
            mMenuViews[index] = ((TextView) mView
                    .findViewById(mMenuViewIds[index]));
        }
        // 汇总头部视图绑定
        mHeadTitleTv = (TextView) mView
                .findViewById(R.id.subcrirbe_forums_item_title);

        mHeadKindTv = (TextView) mView
                .findViewById(R.id.subcrirbe_forums_item_type);

        mHeadPriceTv = (TextView) mView.findViewById(R.id.textView_price_range);

        mHeadImageView = (RecyclingImageView) mView
                .findViewById(R.id.subcrirbe_forums_item_image);
        // Tapping the header image opens the series photo gallery through onClick.
        mHeadImageView.setOnClickListener(this);
        // 刷新指示器状态
        initPagerIndicatorState();
    }

    @Override
    public View getView() {
        return super.getView();
    }

    /**
     * Requests the series model list and fills the header and mCarModel from the JSON reply.
     */
    private void initData() {
        // With an empty serial id no request is sent, mCarModel stays empty and the progress bar
        // shown in initView stays visible.
        if (!TextUtils.isEmpty(mItem.getSerialId())) {
            mCarModel = new CarModel();
            // The request URL is the model-list base with the serial id appended.
            String mUrl = Urls.CAR_MODEL_LIST + mItem.getSerialId();
            Log.d("SubcribeSumFragment", "subcribe sum activity url = " + mUrl);
            SubcribeHelper.parserCarModel(mUrl, new RequestCallBackHandler() {
                @Override
                public void onFailure(int httpCode, Exception exception) {
                    // A failed request only hides the progress bar; the header texts stay as they
                    // are and mCarModel keeps an empty model list.
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public Object doInBackground(
                        HttpManager.PCResponse response) {
                    // No work is done off the callback path; onResponse parses the raw response
                    // string itself.
                    return null;
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Object t,
                        HttpManager.PCResponse response) {
                    JSONObject carModel = null;
                    // Only a non-empty body is parsed; malformed JSON leaves carModel null, which
                    // hides the progress bar and stops.
                    if (!TextUtils.isEmpty(response.getResponse())) {
                        try {
                            carModel = new JSONObject(
                                    response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (carModel == null) {
                            mProgressBar.setVisibility(View.GONE);
                            return;
                        }
                        // optString returns an empty string for a missing key, so every field is
                        // non-null even when the server leaves it out.
                        mCarModel.setBbsId(carModel.optString("bbsId"));
                        mCarModel.setBrand(carModel.optString("brand"));
                        mCarModel.setBrandId(carModel.optString("brandId"));
                        mCarModel.setKind(carModel.optString("kind"));
                        mCarModel.setPhotoTotal(carModel
                                .optString("photoTotal"));
                        mCarModel.setPriceRange(carModel
                                .optString("priceRange"));
                        mCarModel.setLogo(carModel.optString("photo"));
                        // Models come nested as sections, each holding a data array; they are
                        // flattened into one list in order, so sections [{data:[a,b]},{data:[c]}]
                        // give a, b, c.
                        JSONArray array = carModel.optJSONArray("sections");
                        int iLength = array == null ? 0 : array.length();
                        ArrayList<CarModel.CarModelItem> modelList = new ArrayList<CarModel.CarModelItem>();
                        for (int i = 0; i < iLength; i++) {
                            JSONArray mArray = array.optJSONObject(i)
                                    .optJSONArray("data");
                            int jLength = mArray == null ? 0 : mArray.length();
                            for (int j = 0; j < jLength; j++) {
                                JSONObject obj = mArray.optJSONObject(j);
                                if (obj != null) {
                                    CarModel.CarModelItem item = new CarModel.CarModelItem();
                                    item.setId(obj.optString("id"));
                                    item.setTitle(obj.optString("title"));
                                    item.setPhoto(obj.optString("photo"));
                                    // Each price gets the unit suffix appended, so a price of
                                    // "12.5" is stored as "12.5万元".
                                    item.setPrice(obj.optString("price")
                                            + "万元");
                                    modelList.add(item);
                                }
                            }
                        }
                        mCarModel.setModelList(modelList);
                        ImageLoader.load(mCarModel.getLogo(),
                                mHeadImageView,
                                ImageLoaderUtils.newConfigInstance(), null);
                        mHeadKindTv.setText(mCarModel.getKind());
                        // An empty price range shows the no-quote text instead of an empty label.
                        if (TextUtils.isEmpty(mCarModel.getPriceRange())) {
                            mHeadPriceTv.setText("暂无报价");
                        } else {
                            mHeadPriceTv.setText(mCarModel.getPriceRange());
                        }
                        mHeadTitleTv.setText(mItem.getSerialName());
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initLinstener() {
        // Every menu tab and header button sends its click to this fragment's onClick.
        for (int i = 0; i < MENU_LENGTH; i++) {
            mView.findViewById(mMenuViewIds[i]).setOnClickListener(this);
        }
        mView.findViewById(R.id.ask_low_price).setOnClickListener(this);
        mView.findViewById(R.id.look_detail).setOnClickListener(this);
        mView.findViewById(R.id.enter_forum).setOnClickListener(this);
        mView.findViewById(R.id.app_top_banner_left_layout).setOnClickListener(
                this);
        mView.findViewById(R.id.app_top_banner_right_layout)
                .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The right banner area opens the subscribe or unsubscribe confirmation.
        case R.id.app_top_banner_right_layout:
            showSubcribeDialog();
            break;
        case R.id.app_top_banner_left_layout:
            try {
                // The cast sits inside a try, so when the host is not SubcribeSumActivity the back
                // tap does nothing instead of crashing.
                SubcribeSumActivity activity = (SubcribeSumActivity) getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            } catch (Exception e) {
            }

            break;
        case R.id.enter_forum:
            // Uses the bbs id from the model response, so before that response arrives the forum
            // id passed is whatever mCarModel holds, empty by default.
            BbsUITools.startForumActivity(getActivity(), mCarModel.getBbsId(),
                    mItem.getSerialName(), false, 0);
            break;
        case R.id.look_detail:
            // Forwards this fragment's own arguments, including the "item" entry, unchanged to the
            // series detail screen.
            Bundle bundle = getArguments();
            IntentUtils.startActivity(getActivity(), CarSerialActivity.class,
                    bundle);
            break;
        case R.id.ask_low_price:
            Bundle bundle2 = new Bundle();
            ArrayList<CarModel.CarModelItem> lists = mCarModel.getModelList();
            // A missing or empty model list ends the click with a toast instead of opening the
            // price inquiry.
            if (lists == null || lists.isEmpty()) {
                ToastUtils.show(getActivity(), "抱歉：暂无相关车系信息",
                        Toast.LENGTH_LONG);
                return;
            }
            // The first model of the flattened list, that is the first item of the first section,
            // is used for the inquiry.
            CarModel.CarModelItem item = lists.get(0);
            if (item != null) {
                bundle2.putString("modelId", item.getId());
                bundle2.putString("modelName", item.getTitle());
                bundle2.putString("url", item.getPhoto());
                bundle2.putString("serialId", mItem.getSerialId());
                IntentUtils.startActivity(getActivity(),
                        CarModelQueryPriceActivity.class, bundle2);
            }
            break;
        case R.id.subcrirbe_forums_item_image:
            toCarPhotosActivity();
            break;
        default: {
            // Any other id is checked against the tab ids; a match moves the pager with animation
            // and updates the highlight at once.
            for (int i = 0; i < mMenuViewIds.length; i++) {
                if (v.getId() == mMenuViewIds[i]) {
                    mViewPager.setCurrentItem(i, true);
                    mCurrentPosition = i;
                    initPagerIndicatorState();

                }
            }
        }
            break;
        }
    }

    /**
     * 跳转到CarPhotosActivity
     */
    private void toCarPhotosActivity() {
        // 车系id
        if (!TextUtils.isEmpty(mItem.getSerialId())) {
            Bundle bundle = new Bundle();
            bundle.putString("where", "CarSerialActivity");
            bundle.putString("carSerialId", mItem.getSerialId());
            bundle.putString("carTitle", mItem.getSerialName());
            IntentUtils.startActivity(getActivity(), CarPhotosActivity.class,
                    bundle);
        }
    }

    /**
     * Gives the selected tab its selected background and white text and every other tab its
     * default background and blue text, each tab using the drawable at its own index.
     */
    private void initPagerIndicatorState() {
        for (int i = 0; i < MENU_LENGTH; i++) {
            mMenuViews[i].setBackgroundResource(mCurrentPosition == i ? mSelectedBg[i]
                    : mDefaultBg[i]);
            mMenuViews[i]
                    .setTextColor(getResources().getColor(
                            mCurrentPosition == i ? R.color.textcolor_white
                                    : R.color.app_base_blue));
        }
    }

    @Override
    protected boolean isAtTop() {
        Fragment fragment = mFragments.get(mCurrentPosition);
        // The page is at the top when the scroll offset equals the header's bottom edge, meaning
        // the header has just scrolled away and the indicator is pinned; header bottom 480 with
        // scrollY 480 gives true, scrollY 479 gives false.
        return mHeaderContainer.getBottom() == mScrollView.getScrollY();
    }

    @Override
    protected PullToRefreshPinnedHeaderScrollView getScrollView() {
        return mScrollView;
    }

    @Override
    protected View getIndicatorView() {
        return mIndicator;
    }

    @SuppressLint("NewApi")
    private void showSubcribeDialog() {
        // The dialog is built once; its positive button reads isSubcribe when clicked, so one
        // instance serves both subscribe and unsubscribe.
        if (mSubcribeDialog == null) {
            AlertDialog.Builder builder = null;
            if (Env.isNightMode) { // 夜间模式下使用深色主题的弹窗
                try {
                    // In night mode a builder with a theme argument is tried first; if that
                    // constructor throws, the plain builder is used instead.
                    builder = new AlertDialog.Builder(getActivity(), 2);
                } catch (Exception e) {
                    builder = new AlertDialog.Builder(getActivity());
                }
            } else {
                builder = new AlertDialog.Builder(getActivity());
            }
            if (null != builder) {
                mSubcribeDialog = builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dia, int which) {
                                if (mItem != null) {
                                    // The service takes a list, so the single series is wrapped in
                                    // a one-element list.
                                    ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
                                    carSerialList.add(mItem);
                                    if (isSubcribe) {
                                        CarSerialSubscribeService
                                                .deleteBatchCarSerialSubscribe(
                                                        getActivity(),
                                                        carSerialList,
                                                        new CarSerialSubscribeService.CarSerialSubscribeListener() {

                                                            @Override
                                                            public void onSuccess(
                                                                    String result) {
                                                                ToastUtils
                                                                        .show(getActivity(),
                                                                                "取消订阅成功",
                                                                                Toast.LENGTH_LONG);
                                                                // Only a successful unsubscribe flips the label and
                                                                // the flag; a failure shows a toast and leaves the
                                                                // state as it was.
                                                                unSubcribe
                                                                        .setText("订阅");
                                                                isSubcribe = false;
                                                            }

                                                            @Override
                                                            public void onFailure(
                                                                    String error,
                                                                    String resultJson) {
                                                                ToastUtils
                                                                        .show(getActivity(),
                                                                                "取消订阅失败",
                                                                                Toast.LENGTH_LONG);
                                                            }
                                                        });
                                    } else {
                                        CarSerialSubscribeService
                                                .addBatchCarSerialSubscribe(
                                                        getActivity(),
                                                        carSerialList,
                                                        new CarSerialSubscribeService.CarSerialSubscribeListener() {

                                                            @Override
                                                            public void onSuccess(
                                                                    String result) {
                                                                ToastUtils
                                                                        .show(getActivity(),
                                                                                "订阅成功",
                                                                                Toast.LENGTH_LONG);
                                                                // On success the label and flag go back to the
                                                                // subscribed state, so the next tap offers
                                                                // unsubscribing again.
                                                                unSubcribe
                                                                        .setText("退订");
                                                                isSubcribe = true;
                                                            }

                                                            @Override
                                                            public void onFailure(
                                                                    String error,
                                                                    String resultJson) {
                                                                ToastUtils
                                                                        .show(getActivity(),
                                                                                "订阅失败",
                                                                                Toast.LENGTH_LONG);
                                                            }
                                                        });
                                    }
                                } else {
                                    // Without a series item nothing is sent and the
                                    // parameter-error text is shown instead.
                                    ToastUtils.show(
                                            getActivity(),
                                            getResources().getString(
                                                    R.string.params_error),
                                            Toast.LENGTH_LONG);
                                }
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dia, int which) {
                            }
                        }).create();
            }
        }
        // The title is set on every show, so the cached dialog always asks the question that fits
        // the current state.
        if (isSubcribe) {
            mSubcribeDialog.setTitle("是否取消订阅?");
        } else {
            mSubcribeDialog.setTitle("是否订阅?");
        }
        mSubcribeDialog.show();
    }

}
