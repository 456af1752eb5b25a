/*
 * Shows a paged list of discount (price-down) entries for one car model, loaded through the shared
 * PriceDownInfo.PriceDownHelper and shown in a ModelDiscountNewAdapter on a RecyclerView.
 * Arguments read in onCreate set the model id and the sort tab (mType). onCreateView builds the
 * view once and starts the first load. Every load goes through loadData, which rebuilds the
 * request parameters from currentPage, pageSize and mType. Its callbacks use the flags
 * isFirstLoad, isLoadMore and canLoadMore to decide whether to replace or append rows, and they
 * report the data or error state to CarModelViewpagerHeightUtils under tab 1 and slot mType. City
 * changes arriving on the event bus, the error view's reload button and reLoadData all restart
 * paging at page 1.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarModelBean;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.PriceDownInfo;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelFragment;
import cn.com.fentara.android.browser.module.library.model.CarModelNeedPromoteActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelViewpagerHeightUtils;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialBargainActivity;
import cn.com.fentara.android.browser.module.library.serial.adapter.OnContentClickListener;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownAdapter;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.CustomExceptionCarModel;
import cn.com.fentara.android.common.widget.ModelRelativeLayout;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the adapter's calculate callback; cal() registers this fragment as that listener once
 * a non-empty page has arrived.
 */
public class ModelDiscountContentFragment extends BaseFragment implements View.OnClickListener, ModelDiscountNewAdapter.OnModelCalClickListener {
    /**
     * Set only by contentClickListener to the last non-null dealer clicked.
     */
    CarSerialDealer carSerialDealer = null;
    private String carSerialName;
    /**
     * Bundle key shared by newInstance and getTransferData for the model name.
     */
    private static String CAR_MODEL_NAME = "carModelName";
    private String adMark = "";
    CarSerialActivity.ModelType modelType = CarSerialActivity.ModelType.MODEL_ON_SELL;
    /**
     * Bundle key under which newInstance stores the car image URL.
     */
    private static String CAR_IMAGE_URL = "carImageUrl";
    private ModelDiscountNewAdapter mListViewAdapter;
    private View contentView;
    private String areaId;
    private String city;
    /**
     * Overwritten by every getUrl call with the model info URL for the current model, city and
     * tab.
     */
    private String url;
    private String carModelId;
    private String carSerialId;
    private ModelDiscountRecyclerView mDealerListView;
    private PriceDownInfo.PriceDownHelper mPriceDownHelper;
    /**
     * Reused across loads; initRequestParams rewrites it before each request, so it always holds
     * the latest page and model, and as a TreeMap it iterates keys in sorted order.
     */
    private Map<String, String> mRequestParams;
    private RelativeLayout.LayoutParams params;
    private Handler handler = new Handler();
    private int type;
    private CustomExceptionCarModel exceptionView;
    private AdUtils.AdInfo newAdInfo;
    private RelativeLayout mAdTlLayout;
    private ImageView mAdTlIv;
    private TextView mAdTlTv;
    private AdUtils.AdInfo adTl551;
    /**
     * Cleared at the start of every loadData and exposed through isLoadSuccess().
     */
    private boolean isLoadSuccess = false;
    private ModelRelativeLayout modelRelativeLayoutDiscount = null;
    private TextView car_model_no_discount;
    /**
     * Gate for loadMore: set false as soon as a page request starts, back to true after a
     * non-empty page or a failed page request, and false when the first page comes back empty.
     */
    private boolean canLoadMore = true;

    private String groupBuyId;
    private SwipeRefreshLayout discount_swipe_refresh_layout;
    /**
     * True while the pending request is for a following page; the callbacks append rows instead of
     * replacing them and roll back on failure.
     */
    private boolean isLoadMore = false;
    /**
     * While true, loadData shows the exception view's loading state; the first non-empty page
     * clears it.
     */
    private boolean isFirstLoad = true;
    private Dialog dialog;
    private List<PriceDownInfo.PriceDown> priceDowns = new ArrayList<>();
    boolean hasAd;
    private android.view.animation.AnimationSet set;
    /**
     * One-based page number sent as pageNo; loadMore increments it before requesting.
     */
    int currentPage = 1;
    int pageSize = 50;
    /**
     * Record count reported by the latest successful response; checkeIfOverPageLimit derives the
     * page count from it.
     */
    int total = 0;//总的记录个数
    private CarModelBean carModelBean;
    private LinearLayout ll_display;
    private int drawableId;
    private ImageLoaderConfig configs;
    private AdUtils.AdInfo adText551;
    private String adUrlText;
    private AdUtils.AdInfo adInfoText;
    private String adUrlPic;
    private AdUtils.AdInfo adInfoPic;

    private String modelName;
    /**
     * Tab index taken from the "type" argument; it picks the sort order, fills the pageTab URL
     * parameter and selects the CarModelViewpagerHeightUtils slot.
     */
    private int mType;

    /**
     * Records the last clicked dealer and reports click event 10545; phone calls are handled by
     * the price list listener instead.
     */
    private OnContentClickListener contentClickListener = new OnContentClickListener() {
        @Override
        public void onDealerClick(CarSerialDealer dealer) {
            Mofang.onExtEvent(getContext(), 10545, "event", null, 0, null, null, null);
            if (dealer != null) {
                carSerialDealer = dealer;
            }
        }

        @Override
        public void onPhoneCall() {
        }
    };
    private int pageTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before the first load so that carModelId and mType are set when
        // onCreateView builds the request.
        super.onCreate(savedInstanceState);
        getTransferData();
        // Registration enables onEvent(CityEvent); onDestroy unregisters.
        BusProvider.getEventBusInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once per fragment instance. initView must run before initListener
        // and loadData because both use exceptionView, and initConfig must run before initData
        // because loadData needs mPriceDownHelper.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.car_model_discount_child, null);
            initConfig();
            setCity();
            initView(contentView);
            initListener();
            getUrl();
            initData();
        } else {
            // On re-creation the cached view is detached from its old parent so it can be returned
            // again without a parent conflict.
            ViewGroup p = (ViewGroup) contentView.getParent();
            if (p != null) {
                p.removeAllViewsInLayout();
            }
        }
        return contentView;
    }

    private void initConfig() {
        // Gets the helper instance for this context; loadData resets its parameters before each
        // request.
        mPriceDownHelper = PriceDownInfo.PriceDownHelper.getInstance(getContext());
    }

    private void initListener() {
        /*报错页面重新加载回调*/
        exceptionView.setClickReLoadListener(new CustomExceptionCarModel.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Restarts from page 1 as a first load so the loading indicator is shown again.
                currentPage = 1;
                isFirstLoad = true;
                isLoadMore = false;
                loadData();
            }
        });
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Example with total 120 and pageSize 50: that makes 3 pages, so at page 2 the check returns
     * false and page 3 is requested. At page 3 the check returns true and nothing is loaded.
     */
    public void loadMore() {
        isLoadMore = true;
        boolean isF = checkeIfOverPageLimit();
        if (!isF) {
            ///总记录数不等于已加载数才加载  避免多次加载最后一页
            if (isCanLoadMore()) {
                currentPage++;
                mListViewAdapter.addFooter();//addFooter
                // Blocks further loadMore calls until a callback re-enables paging, so one scroll
                // burst cannot request the same page twice.
                canLoadMore = false;
                loadData();
            }
        } else {
            if (mListViewAdapter instanceof LoadMoreAdapter) {

            }
        }
    }

    /**
     * Reloads the list from page 1 when the selected city changes. The reload is posted 250 ms
     * later on the fragment's handler, so it runs after other city subscribers have handled the
     * event.
     */
    public void onEvent(CityEvent event) {
        Log.e("cww", "mtypediscount===" + mType);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                isLoadMore = false;
                isFirstLoad = true;
                loadData();
            }
        }, 250);
    }

    private void initData() {
        // Sets up the image loader config with a default drawable before the first load starts as
        // a fresh, first load.
        drawableId = R.drawable.car_serial_head_img_default;
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(drawableId);
        isLoadMore = false;
        isFirstLoad = true;
        loadData();
    }

    /**
     * Returns the largest element, for example 9 for {3, 9, 4}; the array must hold at least one
     * element because arr[0] is read first.
     */
    private int findMax(int[] arr) {
        int max = arr[0];
        for (int m : arr) {
            if (m > max) {
                max = m;
            }
        }
        return max;
    }

    private void initView(View contentView) {
        mDealerListView = (ModelDiscountRecyclerView) contentView.findViewById(R.id.model_dealer_list);

        mDealerListView.setOnLoadMoreListener(new ModelDiscountRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
        car_model_no_discount = (TextView) contentView.findViewById(R.id.car_model_no_discount);
        // Overrides the default child params so rows fill the list's width and wrap their content
        // height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        mDealerListView.setLayoutManager(layoutManager);
        mDealerListView.setNestedScrollingEnabled(true);
        mAdTlLayout = (RelativeLayout) contentView.findViewById(R.id.tl_ad_ll);
        mAdTlIv = (ImageView) contentView.findViewById(R.id.tl_ad_iv);
        mAdTlTv = (TextView) contentView.findViewById(R.id.tl_ad_tv);
        exceptionView = (CustomExceptionCarModel) contentView.findViewById(R.id.exceptionView);
        ll_display = (LinearLayout) contentView.findViewById(R.id.ll_display);
        modelRelativeLayoutDiscount = (ModelRelativeLayout) contentView.findViewById(R.id.model_rl_2);
        // Uses tab 1 and position mType, the same pair the load callbacks pass to
        // CarModelViewpagerHeightUtils.
        modelRelativeLayoutDiscount.setTab(1);
        modelRelativeLayoutDiscount.setPos(mType);
    }


    public void setModelName(String name) {
        this.modelName = name;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    @SuppressLint("HandlerLeak")
    public void loadData() {
        isLoadSuccess = false;
        if (isFirstLoad) {
            exceptionView.loading(true);
        }
        // Refreshes the url field and rebuilds mRequestParams before they are handed to the
        // helper.
        url = getUrl();
        initRequestParams();
        String url = UrlBuilder.url(Urls.GET_PRICE_DOWN_LIST)
                .param("appKey", AppUtils.getAppKey(getActivity()))
                .param("chId", AppUtils.getAppChannel(getActivity()))
                .param("devId", Mofang.getDevId(getActivity()))
                .build();
        mPriceDownHelper.resetRequestParams(mRequestParams);
        // Anything thrown while starting the request is shown as the network error (type 3), the
        // same as a failed first load.
        try {
            mPriceDownHelper.getContent(new PriceDownInfo.PriceDownHelper.PriceDownCallBack() {
                @Override
                public void onSuccess(final PriceDownInfo priceDownInfo) {
                    exceptionView.loaded();
                    exceptionView.setVisible(false, false);
                    // The adapter is created lazily on the first successful response, and total is
                    // taken from every response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListViewAdapter == null) {
                                mListViewAdapter = new ModelDiscountNewAdapter(getActivity());
                                mDealerListView.setAdapter(mListViewAdapter);
                            }
                            // total is refreshed from every response, so later limit checks use
                            // the server's latest count.
                            total = priceDownInfo.total;
                            // A fresh load empties the adapter first so page 1 replaces the old
                            // rows instead of adding to them.
                            if (!isLoadMore) {
                                mDealerListView.removeAllViews();
                                mListViewAdapter.getDatas().clear();
                                mListViewAdapter.notifyDataSetChanged();
                            }
                            if (isLoadMore) {
                                // Ends the load-more state that loadMore began with addFooter.
                                mListViewAdapter.stopLoadMore();

                            }
                            if (priceDownInfo.priceDowns != null) {
                                for (int i = 0; i < priceDownInfo.priceDowns.size(); i++) {
                                    mListViewAdapter.getDatas().add(priceDownInfo.priceDowns.get(i));//添加车款数据
                                }
                            }

                            // A non-empty page marks the pager slot as having data (error type
                            // -1), hides the error view, registers the calculate listener and
                            // clears isFirstLoad so later loads skip the spinner. It also re-opens
                            // paging through canLoadMore.
                            if (priceDownInfo.priceDowns != null && priceDownInfo.priceDowns.size() > 0) {
                                modelRelativeLayoutDiscount.setHaveData(true);
                                CarModelViewpagerHeightUtils.PagerModel model = new CarModelViewpagerHeightUtils.PagerModel();
                                model.setHaveData(true);
                                model.setPos(mType);
                                model.setShowCXYZLAD(0);
                                model.setTab(1);
                                model.setErrorType(-1);
                                CarModelViewpagerHeightUtils.setModelByChildAndItem(1, mType, model);
                                exceptionView.setVisibility(View.GONE);
                                cal();
                                isFirstLoad = false;
                                if (!isLoadMore) {
                                    mDealerListView.setVisibility(View.VISIBLE);
                                } else {
                                    mListViewAdapter.notifyDataSetChanged();
                                }
                                mDealerListView.setVisibility(View.VISIBLE);
                                car_model_no_discount.setVisibility(View.GONE);
                                canLoadMore = true;
                            }
                            if (isLoadMore) {
                                // When paging, a missing list, a page shorter than pageSize, or the
                                // last page by total turns pull-to-load off and shows the no-more footer.
                                if (priceDownInfo.priceDowns == null || priceDownInfo.priceDowns.size() < pageSize || checkeIfOverPageLimit()) {
                                    mDealerListView.setPullLoadEnable(false);
                                    mListViewAdapter.hasNoMore();
                                }
                            } else {
                                // On a first page, paging is turned off when the list is missing
                                // or empty or the total fits in one page. For example, total 50
                                // with pageSize 50 turns it off, while total 51 leaves it on for a
                                // second page.
                                if (priceDownInfo.priceDowns == null || (priceDownInfo.priceDowns != null && (priceDownInfo.priceDowns.size() == 0 || total <= pageSize))) {
                                    //没有更多记录
                                    mDealerListView.setPullLoadEnable(false);
                                    mListViewAdapter.hasNoMore();
                                }
                            }
                            //点击item事件
                            mListViewAdapter.setListener(new PriceDownAdapter.onPriceItemClickListener() {
                                @Override
                                public void onContainerItemClick(ViewGroup container, int position) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // Guards the index before reading from getDatas().
                                    if (position < mListViewAdapter.getItemCount() && position >= 0) {
                                        PriceDownInfo.PriceDown priceDown = (PriceDownInfo.PriceDown) mListViewAdapter.getDatas().get(position);
                                        PriceDownDetailActivity.startActicity(getActivity(), 0, String.valueOf(priceDown.modelId),
                                                String.valueOf(priceDown.dealerNewsId), priceDown.modelName, priceDown.serialGroupId, priceDown.image);
                                    }
                                }

                                @Override
                                public void onAskPriceItemClick(PriceDownInfo.PriceDown item) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // Only one of discount, giftPrice or modelType is added, in
                                    // that order of priority. The discount is divided by 10000, so
                                    // a discount of 15000 is sent as "1.5".
                                    try {
                                        Intent intent = new Intent(getActivity(), CarModelNeedPromoteActivity.class);
                                        intent.putExtra("modelId", String.valueOf(item.modelId));
                                        intent.putExtra("modelName", item.modelName);
                                        intent.putExtra("dealerId", String.valueOf(item.dealerId));
                                        intent.putExtra("dealerName", item.dealerName);
                                        intent.putExtra("url", item.image);
                                        intent.putExtra("serialId", item.serialGroupId);
                                        intent.putExtra(Config.KEY_URL, "");
                                        intent.putExtra("modelPrice", "" + item.price);
                                        if (item.discount > 0) {
                                            intent.putExtra("discount", "" + item.discount / 10000d);
                                        } else if (item.haveGift != 0) {
                                            intent.putExtra("giftPrice", "" + item.giftPrice);
                                        } else {
                                            intent.putExtra("modelType", "" + item.modelType);
                                        }
                                        Mofang.onExtEvent(getActivity(), Config.CAR_LIST_DISCOUNT, "event", null, 0, null, null, null);
                                        intent.putExtra(Config.KEY_FROM_WHERE, Config.CAR_DISCOUNT_LIST_SUCCESS);
                                        IntentUtils.startActivity(getActivity(), intent);
                                    } catch (ClassCastException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onCallItemClick(PriceDownInfo.PriceDown item) {
                                    // The phone, dealer, serial and model ids are stored on the
                                    // adapter before dialing, so both the direct callPhone and the
                                    // later permission result can use them.
                                    if (item != null) {
                                        String phone = item.phone;
                                        int dealerId = item.dealerId;
                                        mListViewAdapter.setNumber(phone);
                                        mListViewAdapter.setDealerId("" + dealerId);
                                        //添加车系和车型组件
                                        mListViewAdapter.setCarSerialId(carSerialId);
                                        mListViewAdapter.setCarModelId(carModelId);
                                        // From API 23 on, CALL_PHONE must be granted at runtime.
                                        // Without it, an explanation dialog comes first, and only
                                        // "yes" requests the permission with request code 1.
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                // The returned dialog is kept in the field so that
                                                // both buttons dismiss the same dialog they belong
                                                // to.
                                                dialog = DialogUtils.showPermissionDialog(getActivity(), true, 4, -1, new RequestPermissionDialog.callBack() {
                                                    @Override
                                                    public void cancel() {
                                                        dialog.dismiss();
                                                    }

                                                    @Override
                                                    public void yes() {
                                                        dialog.dismiss();
                                                        // The request goes through the fragment, so the
                                                        // result comes back to this fragment's
                                                        // onRequestPermissionsResult, which forwards it to
                                                        // the adapter.
                                                        ModelDiscountContentFragment.this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                                    }
                                                });
                                            } else {
                                                mListViewAdapter.callPhone();
                                            }
                                        } else {
                                            mListViewAdapter.callPhone();
                                        }
                                    }
                                }
                            });
                        }
                    }, 500);
                }


                @Override
                public void onFailure() {
                    // A failed page request undoes the page increment and re-opens paging, so the
                    // same page is retried. For example, if page 3 fails, currentPage goes back to
                    // 2. The rows already loaded stay on screen.
                    if (isLoadMore) {
                        currentPage--;
                        canLoadMore = true;
                        if (mListViewAdapter != null) {
                            mListViewAdapter.stopLoadMore();
                        }
                        return;
                    }
                    // A failed first load marks the pager slot with error type 3, shows the
                    // network error view and hides the list.
                    setPageModel(0, false, 3);
                    exceptionView.loaded();
                    exceptionView.setVisible(false, true);//加载网络失败
                    mDealerListView.setVisibility(View.GONE);
                }

                @Override
                public void setOnEmpty() {
                    // Only an empty first page changes the screen. It empties the adapter, marks
                    // the slot as having no data (error type 1) and shows the no-discount text in
                    // place of the list.
                    if (currentPage == 1) {
                        canLoadMore = false;
                        if (mListViewAdapter != null) {
                            mListViewAdapter.setDatas(new ArrayList<PriceDownInfo.PriceDown>());//刷新数据列表
                            mListViewAdapter.notifyDataSetChanged();
                        }
                        CarModelViewpagerHeightUtils.PagerModel model = new CarModelViewpagerHeightUtils.PagerModel();
                        model.setHaveData(false);
                        model.setPos(mType);
                        model.setShowCXYZLAD(0);
                        model.setTab(1);
                        model.setErrorType(1);
                        CarModelViewpagerHeightUtils.setModelByChildAndItem(1, mType, model);
                        car_model_no_discount.setVisibility(View.VISIBLE);
                        exceptionView.loaded();
                        exceptionView.setVisible(false, false);
                        mDealerListView.setVisibility(View.GONE);
                    }
                }
            }, exceptionView, isLoadMore);

        } catch (Exception e) {
            e.printStackTrace();
            setPageModel(0, false, 3);
            exceptionView.loaded();
            exceptionView.setVisible(false, true);//加载网络失败
        }
    }

    /**
     * Reports the state to the pager height utility with tab 1 and position mType. i becomes the
     * showCXYZLAD flag, b the have-data flag and i2 the error type.
     */
    private void setPageModel(int i, boolean b, int i2) {
        CarModelViewpagerHeightUtils.PagerModel model = new CarModelViewpagerHeightUtils.PagerModel();
        model.setHaveData(b);
        model.setPos(mType);
        model.setShowCXYZLAD(i);
        model.setTab(1);
        model.setErrorType(i2);
        CarModelViewpagerHeightUtils.setModelByChildAndItem(1, mType, model);
    }

    /**
     * 是否加载更多的判断
     */
    private boolean checkeIfOverPageLimit() {
        // Falls back to 50 so the division below can never divide by zero.
        if (pageSize == 0) {
            pageSize = 50;
        }
        //3 % 2 = 1
        int totalPage = (total / pageSize) + (total % pageSize == 0 ? 0 : 1);
        if (totalPage <= currentPage) {
            return true;
        }
        return false;
    }

    private void setCity() {
        // Stores the saved city's id, or Env.cityId when none is saved, in areaId; the request
        // parameters and getUrl read Env.getCityId() directly.
        ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
        areaId = (city != null ? city.getId() : Env.cityId);
    }

    private void initRequestParams() {
        if (mRequestParams == null) {
            mRequestParams = new TreeMap<String, String>();
        }
        // pageNo reflects currentPage at call time, so loadMore must increment the page before
        // calling loadData.
        mRequestParams.put("areaId", Env.getCityId());
        mRequestParams.put("pageSize", pageSize + "");
        mRequestParams.put("pageNo", currentPage + "");
        // The modelId, brandId and serialId keys are removed first, so an id left over from an
        // earlier request is never sent; only modelId is put back below.
        if (mRequestParams.containsKey("modelId")) {
            mRequestParams.remove("modelId");
        }
        if (mRequestParams.containsKey("brandId")) {
            mRequestParams.remove("brandId");
        }
        if (mRequestParams.containsKey("serialId")) {
            mRequestParams.remove("serialId");
        }

        String orderBy = "";
        // Tab 0 sorts by popularity, tab 1 by newest and tab 2 by discount range; any other tab
        // falls back to popularity.
        if (mType == 0) {
            orderBy = "popularity";
        } else if (mType == 1) {
            orderBy = "newest";
        } else if (mType == 2) {
            orderBy = "discountRange";
        } else {
            orderBy = "popularity";
        }

        mRequestParams.put("orderBy", orderBy);
        mRequestParams.put("modelId", carModelId);

    }

    /**
     * Packs the arguments that getTransferData reads back. pageTab is stored under "type" and
     * becomes mType.
     */
    public static ModelDiscountContentFragment newInstance(int pageTab, String carModelId, String carSerialId,
                                                           String carSerialName, String modelName,
                                                           String carImageUrl, String areaId, String city) {
        ModelDiscountContentFragment fragment = new ModelDiscountContentFragment();
        Bundle args = new Bundle();
        args.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        args.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        args.putString("carSerialName", carSerialName);
        args.putString(CAR_MODEL_NAME, modelName);
        args.putString(CAR_IMAGE_URL, carImageUrl);
        args.putInt("type", pageTab);
        args.putString("areaId", areaId);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }


    private Bundle bundle;

    private void getTransferData() {
        bundle = getArguments();
        if (bundle != null) {
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
            modelName = bundle.getString(CAR_MODEL_NAME);
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carSerialName = bundle.getString("carSerialName");
            mType = bundle.getInt("type");
            // The static position is shared by all instances, so the most recently created
            // fragment's tab wins.
            CarModelViewpagerHeightUtils.pos = mType;
            areaId = bundle.getString("areaId");
            city = bundle.getString("city");
            // getUrl reads carModelId and mType, so it runs only after both are read from the
            // bundle.
            CountUtils.incCounterAsyn(Config.CAR_MODEL_HOME, getUrl() + "&uuid=" + carSerialId);
        }
    }

    /**
     * Switches to another model and restarts paging at page 1 with the loading indicator shown.
     */
    public void reLoadData(String carModelId) {
        this.carModelId = carModelId;
        currentPage = 1;
        isLoadMore = false;
        isFirstLoad = true;
        loadData();
    }

    private String getUrl() {
        // The base address is passed through EnvUtil.getIcsTargetUrl before the model id, city,
        // tab and app version are appended; the result is both stored in url and returned.
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(EnvUtil.getIcsTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/models.xsp"))
                .param("mid", carModelId)
                .param("areaId", Env.getCityId())
                .param("hasDealers", 1)
                .param("platform", 4)
                .param("pageTab", mType)
                .param("v", Env.versionName);
        builder.param("fmt", "json");
        url = builder.build();
        return url;
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    /**
     * 广告点击
     */
    private void creditAdClick() {
        // Acts only when ad info exists and the fragment is attached. It opens the ad's URL, then
        // increments the click and 3D click counters and notifies the third-party click URLs.
        if (newAdInfo != null) {
            if (getActivity() != null) {
                AppUriJumpUtils.dispatchByUrl(getActivity(), null, newAdInfo.getUrl());
                //点击数
                AdUtils.incCounterAsyn(newAdInfo.getClickCounter());
                AdUtils.incCounterAsyn(newAdInfo.getClick3dCounter());
                //点击第三方统计
                AdUtils.excuAdCount(newAdInfo.getCcArrUris());
            }
        }
    }

    /**
     * 点击团购部分
     */
    private void toTuanGou() {

        // carModelBean must be non-null. With no group-buy (pin tuan) value the old group-buy
        // detail page is opened with groupBuyId; otherwise the prediction URL opens in the web
        // view when it is non-empty.
        if (TextUtils.isEmpty(carModelBean.getPinTuan()) || getActivity() == null) {
            /**老的车款详情团购整个模块*/
            Bundle bundle = new Bundle();
            CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);//进入团购
            bundle.putString("id", groupBuyId);
            bundle.putString("serialId", carSerialId);
            bundle.putString(Config.KEY_URL, getUrl());
            bundle.putString(Config.KEY_FROM_WHERE, Config.KEY_CAR_SERIAL_ID);
            IntentUtils.startActivity(getActivity(), PriceDiscountDetailActivity.class, bundle);
        } else {

            if (!TextUtils.isEmpty(carModelBean.getPredictionUrl())) {
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_PINTUAN, "event", "", 0, null, null, null);
                String url = carModelBean.getPredictionUrl();
                if (!carModelBean.getPredictionUrl().isEmpty() && !carModelBean.getPredictionUrl().contains("nohttps=1")
                        && carModelBean.getPredictionUrl().contains(".autosite.example") && carModelBean.getPredictionUrl().startsWith("http://")) {
                    url = carModelBean.getPredictionUrl().replace("http://", "https://");
                }

                Intent intent = new Intent(getActivity(), PullScreenWebViewActivityForFenqi.class);
                intent.putExtra("carSerialId", carSerialId);
                intent.putExtra("url", url);
                intent.putExtra("type", 2);
                intent.putExtra("preUrl", getUrl());
                //放入来源参数，用于统计
                intent.putExtra(Config.KEY_FROM_WHERE, Config.KEY_FROM_CAR_SERIAL);
                startActivity(intent);
            }
        }

    }

    /**
     * 开启车型选择弹层
     */
    private void openCarModelChooseLayer() {
        // Opens the chooser only when the host activity is a CarModelActivity; in any other host
        // this does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof CarModelActivity) {
                CarModelActivity carModelActivity = (CarModelActivity) activity;
                carModelActivity.openModelChooseFragment();
            }
        }
    }

    /**
     * 跳转至车款下降开始砍价
     */
    private void toBargainPage() {
        // The model id is sent under both "modelId" and "carModelId".
        Intent intent = new Intent(getActivity(), CarSerialBargainActivity.class);
        intent.putExtra("url", carImgUrl);
        intent.putExtra("id", carSerialId);
        intent.putExtra("modelId", carModelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("carModelId", carModelId);
        startActivity(intent);
    }

    /**
     * 跳转至车款下降列表
     */
    private void toCarDiscountActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CarDiscountActivity.class);
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
        intent.putExtra(Config.KEY_CAR_MODEL_ID, carModelId);
        intent.putExtra("from_key", 0);
        startActivity(intent);
    }

    /**
     * Builds two translations with separate interpolators: X moves linearly while Y accelerates,
     * so the view follows a curve toward (toXLmt, toYlmt). Passing false keeps each animation's
     * own interpolator, and fillAfter false lets the view return to its start when done.
     */
    public static AnimationSet getAddVsAnimationSet(float toXLmt, float toYlmt, long duration) {
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimationX = new TranslateAnimation(Animation.ABSOLUTE,
                0, Animation.ABSOLUTE, toXLmt, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        TranslateAnimation translateAnimationY = new TranslateAnimation(Animation.ABSOLUTE,
                0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, toYlmt);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());

        animationSet.addAnimation(translateAnimationX);
        animationSet.addAnimation(translateAnimationY);
        animationSet.setDuration(duration);
        animationSet.setFillAfter(false);
        return animationSet;
    }

    private String carImgUrl;

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so the bus stops calling onEvent on a destroyed
        // fragment.
        BusProvider.getEventBusInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Extracts the value of the hidden input with id modelName from HTML text, for example "A3"
     * from <input type="hidden" id="modelName" value="A3"/>. It returns "" for empty input or no
     * marker; a missing closing "\"/>" makes the substring throw, which is caught and also returns
     * "".
     */
    public static String getModelNameByHtml(String mGuideUrl) {
        try {
            String startFlag = "<input type=\"hidden\" id=\"modelName\" value=\"";
            String endFlag = "\"/>";
            if (TextUtils.isEmpty(mGuideUrl)) {
                return "";
            }
            int start = mGuideUrl.indexOf(startFlag);
            if (start < 0) {
                return "";
            }
            mGuideUrl = mGuideUrl.substring(start + startFlag.length());
            mGuideUrl = mGuideUrl.substring(0, mGuideUrl.indexOf(endFlag));
            return mGuideUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void share() {
        // Sharing needs carModelBean; without it only a wait message is shown.
        if (carModelBean == null) {
            ToastUtils.show(getActivity(), "图片下载中，请稍后", Toast.LENGTH_SHORT);
            return;
        }
        MFSnsShareContent shareContent = new MFSnsShareContent();//设置分享内容
        // The default description is written onto the bean itself, so later shares reuse it.
        if (TextUtils.isEmpty(carModelBean.getShareDesc())) {
            carModelBean.setShareDesc("查看更多高清实拍图，点击看看。");
        }
        shareContent.setContent(carModelBean.getModelName());
        shareContent.setQqWeiboHideContent(carModelBean.getShareDesc());
        shareContent.setDescription(carModelBean.getShareDesc());
        shareContent.setWapUrl(carModelBean.getShareUrl());
        shareContent.setUrl(carModelBean.getShareUrl());
        shareContent.setHideContent(getString(R.string.fentara_topic) + carModelBean.getShareUrl() + "，下载地址：http://www1.autosite.example/mobile/download.html");
        shareContent.setTitle(carModelBean.getModelName());
        // The 200x150 image is used when present; otherwise a fixed fallback image is shared.
        if (!TextUtils.isEmpty(carModelBean.getUrl_200x150())) {
            shareContent.setImage(carModelBean.getUrl_200x150());
        } else {
            shareContent.setImage("https://www1.autosite.example/app/84.jpg?20150923");
        }
        MFSnsService.shareOri(getActivity(), shareContent, new MFSnsShareExceptDesc(), new MFSnsShareAdapterListener("车型页-分享页面", carModelBean.getShareUrl()), null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the selected city each time the fragment resumes.
        setCity();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] ss, @NonNull int[] ints) {
        // The adapter holds the pending phone number, so it completes the call once permission is
        // granted; the request is only made from the adapter's call listener.
        mListViewAdapter.onRequestPermissionsResult(requestCode, ss, ints);
    }

    @Override
    public void onGoCalculateClick(int pos) {
        // Runs only when CarModelFragment's static carModelBean is set; the row's price, with any
        // "万" removed, goes into the bundle for the calculator page.
        if (CarModelFragment.carModelBean != null) {
            String carSerialFullName = carSerialName + " " + modelName;
            String price = ((PriceDownInfo.PriceDown) mListViewAdapter.getDatas().get(pos)).price + "";
            if (!TextUtils.isEmpty(price)) {
                if (price.contains("万")) {
                    price = price.replace("万", "");
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            bundle.putString("name", carSerialFullName);
            bundle.putDouble("pl", CarModelFragment.carModelBean.getPl());
            String rjBzzw = CarModelFragment.carModelBean.getRjBzzw() + "";
            if (!TextUtils.isEmpty(rjBzzw)) {
                // Keeps the last slash-separated part, so "2/5" gives "5". A value made only of
                // slashes splits to an empty array and falls back to "4". The result must parse as
                // an integer.
                String[] split = rjBzzw.split("/");
                rjBzzw = (split != null && split.length > 0) ? split[split.length - 1] : "4";
            }
            bundle.putInt("rjBzzw", Integer.parseInt(rjBzzw));
            bundle.putInt("introduce", CarModelFragment.carModelBean.getIntroduce());
            bundle.putString("brand_name_key", CarModelFragment.carModelBean.getBrand());
            bundle.putString("gzs", CarModelFragment.carModelBean.getGzs() + "");
            bundle.putString("yqQdms", CarModelFragment.carModelBean.getYqQdms() + "");
            CountUtils.incCounterAsyn(Config.COUNTER_FULL_PAYMENT);
            IntentUtils.startActivity(getActivity(), InsuranceCalcActivity.class, bundle);
        }
    }
    /**
     * 设置计算首付按钮点击监听
     */
    public void cal(){
        if (mListViewAdapter != null) {
            mListViewAdapter.setOnModelCalClickListener(this);
        }
    }
}
