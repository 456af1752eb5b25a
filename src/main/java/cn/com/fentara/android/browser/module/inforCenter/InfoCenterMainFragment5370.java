/*
 * Builds and drives the personal "mine" page: one cached root view is inflated once, wired in
 * initView, then filled by LiveData observers registered in onViewCreated against a
 * fragment-scoped InfoCenterMainViewModel and the activity-shared MainViewModel. onResume triggers
 * a reload through initData, and the observers route each result to a section: the user header,
 * creator entry, activity and service grids, recommended products, top banner, the car gallery and
 * the unread badge. Scrolling tints the top bar and window insets push the header below the status
 * bar. An EventBus subscription refreshes the config-driven panel grid, and a common event stream
 * can raise a one-time certificate-success dialog whose state lives in static fields.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.data.entity.model.UserMiddleInfo;
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.eventbus.UserCenterConfigUpdatedEvent;
import cn.com.fentara.android.browser.im.model.CarCertificateSuccessModel;
import cn.com.fentara.android.browser.model.GreyDataModel;
import cn.com.fentara.android.browser.model.LoveCarModel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.adapters.InforCenterMainPanelAdapter;
import cn.com.fentara.android.browser.module.inforCenter.adapters.MineActiveAdapter;
import cn.com.fentara.android.browser.module.inforCenter.adapters.MineServeAdapter;
import cn.com.fentara.android.browser.module.inforCenter.models.MinePageModel;
import cn.com.fentara.android.browser.module.main.viewmodel.MainViewModel;
import cn.com.fentara.android.browser.module.main.viewmodel.UnReadMessageCount;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MyConfig;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.common.androidktx.CommonExtKt;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.rongyun.RongYunMessageUtil;
import cn.com.fentara.android.common.ui.FocuseCircleView;
import cn.com.fentara.android.common.ui.HeaderGallery;
import cn.com.fentara.android.community.messagecenter.NewMessageCenterActivity;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean;
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView;
import cn.com.fentara.android.community.util.UiUtils;
import cn.com.fentara.android.personal.PersonalHelperKt;
import cn.com.fentara.android.personal.center.widget.MeUserInfoData;
import cn.com.fentara.android.personal.center.widget.MeUserInfoView;
import cn.com.fentara.android.personal.home.PersonalHomeActivity;
import cn.com.fentara.android.personal.sign.data.MyCenterConfigModel;
import cn.com.fentara.android.personal.sign.widget.RecommendProductsView;
import cn.com.fentara.android.personal.sign.widget.dialog.CarApplyFinishDialog;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The root view is kept in mainView across view recreation, so initView and its listeners run once
 * per fragment instance, while onViewCreated observers are re-attached for each new view
 * lifecycle.
 */
public class InfoCenterMainFragment5370 extends BaseFragment {
    private View mainView;
    private HeaderGallery headerGallery;
    private FocuseCircleView focuseCircleView;
    private ConstraintLayout setting_layout_lovecar_none;
    private LinearLayout setting_layout_lovecar;
    private ImageView ivCreatorEntry;
    private InfoCenterMainViewModel mViewModel;
    private MainViewModel mMainViewModel;

    private MineActiveAdapter mineActiveAdapter;
    private MineServeAdapter mineServeAdapter;
    private LoveCarFocusAdapter loveCarFocusAdapter = null;
    /**
     * Holds the list last built by handleCars, including the trailing add entry when isHaveAdd is
     * true; the gallery listener indexes into it.
     */
    private ArrayList<LoveCarModel.ApproveCar> mApproveCars = new ArrayList<>();
    private NestedScrollView id_mine_scroll;
    private RecyclerView id_active_list;
    private RecyclerView id_serve_list;
    private RecyclerView personMyPanel;
    private InforCenterMainPanelAdapter panelAdapter;

    private CommunityAdBannerView bannerView;
    /**
     * True only when handleCars appended the extra add entry, so the gallery listener can treat
     * the last index as that entry.
     */
    private boolean isHaveAdd = true;
    private View id_setting_lovecar_layout;
    private View id_active_layout;
    private View id_serve_layout;
    /**
     * Static, so the pending certificate result and the shown flag are shared by every instance of
     * this fragment.
     */
    public static CarCertificateSuccessModel certificateSuccessModel;
    public static boolean hasShowCertificateSuccessDialog;
    private TextView person_unread;

    /**
     * The login result is ignored; the launcher is used only to send logged-out users to login
     * from the recommended-products callbacks.
     */
    private final ActivityResultLauncher<Void> loginLauncher = registerForActivityResult(new LoginActivity.LoginResultContract(), result -> {
    });
    /**
     * Reacts only to CarCertificateSuccessModel events from the common event stream; every other
     * event type is ignored.
     */
    private final Observer<Object> eventObserver = event -> {
        if (event instanceof CarCertificateSuccessModel) {
            showCarCertificateSuccessDialog();
        }
    };

    private MeUserInfoView meUserInfoView;
    private RecommendProductsView recommendProductsView;

    private View person_top_msg;
    private View person_right_setting;
    private ViewGroup person_top_banner_content;
    /**
     * Top padding of the banner container as laid out, captured once so the insets listener can
     * add the status bar height to a fixed base instead of stacking on its own earlier result.
     */
    private int bannerPaddingTop;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation inflates and wires the view; later calls reuse the cached view and detach
        // it from any old parent, since a view can be added to only one parent.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.infor_center_main_5370, container, false);
            Mofang.onEvent(getContext(), "personal_center", "进入页面");
            initView();
        } else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        if (mainView != null) {
            // Runs on both the first and the reused path, so exposure tracking is reopened each
            // time the view is handed back.
            DogCat.INSTANCE.openExposureCompat(mainView);
        }
        try {
            // EventBus throws if the same subscriber registers twice; the check lets this run on
            // every view recreation, and onDestroy performs the matching unregister.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page ViewModel is scoped to this fragment, while MainViewModel comes from the host
        // activity so the unread count is shared with other screens.
        mViewModel = new ViewModelProvider(this).get(InfoCenterMainViewModel.class);
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Each inset dispatch sets the header top margin to the status bar height plus 28dp and
        // the banner top padding to the saved base plus the same height; with a 24px bar and a
        // base of 10px the padding becomes 34px every time, never growing.
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), (v, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            if (meUserInfoView != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) meUserInfoView.getLayoutParams();
                params.setMargins(params.leftMargin, top + DisplayUtils.dp2px(28), params.rightMargin, params.bottomMargin);
                meUserInfoView.setLayoutParams(params);
            }
            if (person_top_banner_content != null) {
                person_top_banner_content.setPadding(person_top_banner_content.getPaddingLeft(),
                        bannerPaddingTop + top,
                        person_top_banner_content.getPaddingRight(),
                        person_top_banner_content.getPaddingBottom()
                );
            }
            return insets;
        });
        // The creator entry is visible only when a banner config exists; certification picks which
        // image and link it uses, and with no config the link is empty.
        mViewModel.getHasAuthCreator().observe(getViewLifecycleOwner(), isCertified -> {
            GreyDataModel.CreatorCenterBanner banner = MyConfig.INSTANCE.getCreatorCenterBanner();
            ivCreatorEntry.setVisibility(banner != null ? View.VISIBLE : View.GONE);
            String linkUrl;
            if (isCertified) {
                if (banner != null) {
                    PersonalHelperKt.loadImage(ivCreatorEntry, banner.certifiedPicUrl);
                    linkUrl = banner.certifiedJumpUrl;
                } else {
                    linkUrl = "";
                }
            } else {
                if (banner != null) {
                    PersonalHelperKt.loadImage(ivCreatorEntry, banner.uncertifiedPicUrl);
                    linkUrl = banner.uncertifiedJumpUrl;
                } else {
                    linkUrl = "";
                }
            }

            // The listener is replaced on every emission, so a click always opens the link chosen
            // from the latest certification state.
            ivCreatorEntry.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppUriJumpUtils.dispatchByUrl(v.getContext(), linkUrl);
            });
        });
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // added again when onViewCreated runs for the reused view.
        mViewModel.getMeInfoData().observe(getViewLifecycleOwner(), data -> {
            if (meUserInfoView != null) {
                meUserInfoView.bindData(data);
            }
        });
        mViewModel.getMyCenterConfig().observe(getViewLifecycleOwner(), this::setMyCenterConfiguration);
        // The activity section starts hidden in initView and is shown only when a non-empty list
        // arrives; an empty list hides it again without clearing the adapter.
        mViewModel.getActivityData().observe(getViewLifecycleOwner(), data -> {
            if (!data.isEmpty()) {
                mineActiveAdapter.setNewInstance(data);
                id_active_layout.setVisibility(View.VISIBLE);
            } else {
                id_active_layout.setVisibility(View.GONE);
            }
        });
        // Same rule as the activity section, for the five-column services grid.
        mViewModel.getServicesConfigData().observe(getViewLifecycleOwner(), data -> {
            if (!data.isEmpty()) {
                mineServeAdapter.setNewInstance(data);
                id_serve_layout.setVisibility(View.VISIBLE);
            } else {
                id_serve_layout.setVisibility(View.GONE);
            }
        });
        // Both car and unread handlers touch views and adapters created in initView, which
        // onCreateView has already run before this point.
        mViewModel.getCars().observe(getViewLifecycleOwner(), this::handleCars);
        mMainViewModel.getUnReadMgsModel().observe(getViewLifecycleOwner(), this::handleUnReadCount);
    }

    private void initData() {
        // The request result is not returned here; it reaches the page through the LiveData
        // observers registered in onViewCreated.
        mViewModel.getNewest();
    }

    private void setMyCenterConfiguration(MyCenterConfigModel model) {
        // A null config still binds an empty goods list, so products from an earlier config are
        // cleared.
        if (model != null) {
            recommendProductsView.bindData(model.getGoods());
        } else {
            recommendProductsView.bindData(Collections.emptyList());
        }

        recommendProductsView.setIsSignCenter(false);

        // The banner is shown only for a non-empty top banner list, wrapped in the bean type the
        // banner view binds; a null model or empty list hides it.
        if (model != null && !model.getMyTopBannerList().isEmpty()) {
            CommunityAdBannerListBean bean = new CommunityAdBannerListBean();
            bean.adBanners = model.getMyTopBannerList();
            bannerView.setVisibility(View.VISIBLE);
            bannerView.bindData(bean);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }


    /**
     * Sets up one indicator dot per gallery entry and focuses the dot for the current selection;
     * the modulo maps a gallery position beyond the entry count back into range, e.g. position 7
     * with 3 entries focuses dot 1.
     */
    private void initSwitchPoint(FocuseCircleView FocuseCircleView_switch, int size) {
        if (FocuseCircleView_switch == null || size <= 0) return;
        FocuseCircleView_switch.setCountNotPadding(size, R.drawable.shape_focus_view_v2_default);
        FocuseCircleView_switch.setCount(size);
        FocuseCircleView_switch.setCurrentFocuse(headerGallery.getSelectedItemPosition() % size, R.drawable.shape_focus_view_v2_default, R.drawable.shape_focus_view_v2_selected);
    }

    /**
     * Computed once per instance from the display density; it is the scroll offset where the top
     * bar switches from the lighter to the denser tint.
     */
    private final int dp30 = DisplayUtils.dp2px(30);
    private int personHeight = 0;

    /**
     * Builds the gallery list from the approved cars: with 1 to 4 cars an extra entry of type 1 is
     * appended as the add slot and isHaveAdd is set, e.g. 3 cars give 4 entries and POINT_NUM 4;
     * with 5 or more cars no slot is added; with no cars the list stays empty and the empty-state
     * layout is shown instead.
     */
    private void handleCars(List<LoveCarModel.ApproveCar> cars) {
        ArrayList<LoveCarModel.ApproveCar> newCars = new ArrayList<>(cars);
        if (cars.isEmpty()) {
            isHaveAdd = false;
        } else {
            if (newCars.size() < 5) {
                LoveCarModel.ApproveCar car = new LoveCarModel.ApproveCar();
                car.setType(1);
                newCars.add(car);
                isHaveAdd = true;
            } else {
                isHaveAdd = false;
            }
            // POINT_NUM is the modulus used by the gallery selection listener, so it must match
            // the entry count just built; it is left unchanged when there are no cars.
            POINT_NUM = newCars.size();
        }
        mApproveCars = newCars;

        // The car section as a whole is always shown once data arrives; only the switch between
        // list and empty state depends on the data.
        id_setting_lovecar_layout.setVisibility(View.VISIBLE);
        if (!newCars.isEmpty()) {
            setting_layout_lovecar.setVisibility(View.VISIBLE);
            setting_layout_lovecar_none.setVisibility(View.GONE);

            loveCarFocusAdapter.setFoucusData(newCars);
            if (headerGallery != null) {
                initSwitchPoint(focuseCircleView, newCars.size());
                loveCarFocusAdapter.notifyDataSetChanged();
            }
        } else {
            setting_layout_lovecar.setVisibility(View.GONE);
            setting_layout_lovecar_none.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(getContext());
        // Pairs with the registration in onResume so the event observer is attached only while the
        // page is in the foreground.
        registerEventObserverOrNot(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Mofang.onResume(requireContext(), "我的");
        Mofang.onExtEvent(requireContext(), Config.MY, "page", null, 0, null, null, null);

        // For logged-in users a pending certificate result is shown on return to the page, and the
        // observer is attached so a result arriving while visible is shown at once.
        if (AccountUtils.isLogin()) {
            showCarCertificateSuccessDialog();
            registerEventObserverOrNot(true);
        }
        // Runs on every resume, logged in or not, so the page reloads each time it becomes
        // visible.
        initData();
    }


    /**
     * Shows the dialog at most once per pending model: after showing it sets the static flag and
     * clears the model, so later calls do nothing until both are set again.
     */
    private void showCarCertificateSuccessDialog() {
        if (certificateSuccessModel != null && !hasShowCertificateSuccessDialog) {
            CarApplyFinishDialog.showDialog(getContext(), certificateSuccessModel);
            hasShowCertificateSuccessDialog = true;
            certificateSuccessModel = null;
        }
    }


    /**
     * Adds the observer with the view lifecycle owner, so it is also dropped when the view is
     * destroyed; removal uses the same instance kept in eventObserver.
     */
    public void registerEventObserverOrNot(boolean isReg) {
        if (isReg) {
            CommonExtKt.getCommonEvent().observe(getViewLifecycleOwner(), eventObserver);
        } else {
            CommonExtKt.getCommonEvent().removeObserver(eventObserver);
        }
    }

    /**
     * Lets the host trigger the same reload as onResume after the login state changes.
     */
    public void refreshLoginStatus() {
        initData();
    }

    private void initView() {
        recommendProductsView = mainView.findViewById(R.id.productsView);

        // Both callbacks open a mall page for logged-in users and otherwise start the login flow
        // instead of navigating.
        recommendProductsView.setCallbacks(new RecommendProductsView.Callbacks() {
            @Override
            public void onMoreClick() {
                if (AccountUtils.isLogin()) {
                    AppUriJumpUtils.dispatchByUrl((Activity) recommendProductsView.getContext(), null, MyConfig.INSTANCE.getMallUrl());
                } else {
                    loginLauncher.launch(null);
                }
            }

            @Override
            public void onMallDetailClick(@Nullable String url) {
                if (AccountUtils.isLogin()) {
                    AppUriJumpUtils.dispatchByUrl((Activity) recommendProductsView.getContext(), null, url);
                } else {
                    loginLauncher.launch(null);
                }
            }
        });

        bannerView = mainView.findViewById(R.id.bannerView);
        // Ties the banner view to the fragment lifecycle so it receives lifecycle callbacks
        // without explicit calls here.
        getLifecycle().addObserver(bannerView);

        id_active_layout = mainView.findViewById(R.id.id_active_layout);
        id_active_layout.setVisibility(View.GONE);
        mainView.findViewById(R.id.my_activity_ll_header).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toActivitiesLinkPage(v.getContext());
        });
        id_serve_layout = mainView.findViewById(R.id.id_serve_layout);
        id_serve_layout.setVisibility(View.GONE);
        id_mine_scroll = mainView.findViewById(R.id.id_mine_scroll);
        id_active_list = mainView.findViewById(R.id.id_active_list);
        // Three-column grid with 4dp padding dividers for activities; the services grid below uses
        // five columns and no divider.
        Recyclers.initRecyclerGrid(id_active_list, 3);
        Recyclers.setPaddingDivider(id_active_list, true, Res.dp2px(4), Res.dp2px(4));
        mineActiveAdapter = new MineActiveAdapter();
        id_active_list.setAdapter(mineActiveAdapter);
        id_serve_list = mainView.findViewById(R.id.id_serve_list);
        Recyclers.initRecyclerGrid(id_serve_list, 5);
        mineServeAdapter = new MineServeAdapter();
        id_serve_list.setAdapter(mineServeAdapter);
        // Every scroll change recomputes the top bar tint from the vertical offset.
        id_mine_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                showTopLayout(scrollY);
            }
        });

        person_unread = mainView.findViewById(R.id.person_unread);
        ivCreatorEntry = mainView.findViewById(R.id.iv_creator_entry);
        UiUtils.allCorner(ivCreatorEntry, 8);
        // 爱车认证
        id_setting_lovecar_layout = mainView.findViewById(R.id.id_setting_lovecar_layout);
        setting_layout_lovecar = mainView.findViewById(R.id.setting_layout_lovecar);
        setting_layout_lovecar_none = mainView.findViewById(R.id.setting_layout_lovecar_none);
        headerGallery = mainView.findViewById(R.id.gallay_lovecar);
        focuseCircleView = mainView.findViewById(R.id.focus_switch_point_lovecar);

        // The gallery reports raw positions, reduced modulo POINT_NUM to an entry index for the
        // dots; e.g. with 4 entries, position 9 gives index 1.
        headerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (POINT_NUM > 0) {
                    int mSelectedIndex = position % POINT_NUM;
                    focuseCircleView.setCurrentFocuse(position % POINT_NUM, R.drawable.shape_focus_view_v2_default, R.drawable.shape_focus_view_v2_selected);
                    if (mApproveCars != null && !mApproveCars.isEmpty()) {
                        // When the selected entry is the trailing add slot, the dots are hidden
                        // for logged-out users and shown otherwise.
                        if (isHaveAdd) {
                            if (mSelectedIndex == mApproveCars.size() - 1) {
                                if (!AccountUtils.isLogin()) {
                                    focuseCircleView.setVisibility(View.INVISIBLE);
                                } else {
                                    focuseCircleView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                focuseCircleView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            focuseCircleView.setVisibility(View.VISIBLE);
                        }
                        // A single entry hides the dots regardless of the checks above.
                        if (mApproveCars.size() == 1) {
                            focuseCircleView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The empty-state layout leads to the same car owner approval flow as the add slot.
        setting_layout_lovecar_none.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toCarOwnerApprove(v.getContext());
        });

        person_top_banner_content = mainView.findViewById(R.id.person_top_banner_content);
        // Read before any insets are applied, so it is the layout's own padding.
        bannerPaddingTop = person_top_banner_content.getPaddingTop();
        person_top_msg = mainView.findViewById(R.id.person_top_msg);
        person_top_msg.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toMessagePage(v.getContext());
        });
        person_right_setting = mainView.findViewById(R.id.person_right_setting);
        person_right_setting.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toSettingPage(v.getContext());
        });

        meUserInfoView = mainView.findViewById(R.id.me_user_info);
        meUserInfoView.setMeUserInfoViewClickListener(new MeUserInfoView.MeUserInfoViewClickListener() {
            @Override
            public void onLevelClick(Context context, MeUserInfoData data) {
                toLevel(context, data);
            }

            @Override
            public void onPocketClick(Context context, MeUserInfoData data) {
                toSign(context, data);
            }

            @Override
            public void onItemClick(Context context,UserMiddleInfo data) {
                SensorsUtil.track("dalbelia_element_name",  "点击" + data.getKey(),"DalbeLiaMyPageElementClick");
                AppUriJumpUtils.dispatchByUrl(context, data.getUrl());
            }

            @Override
            public void onAvatarClick(Context context) {
                toLogin(context, true);
            }

            @Override
            public void onUserNameClick(Context context) {
                toLogin(context, false);
            }
        });

        // Sets the initial tint; before layout the banner height reads 0, so the first branch is
        // skipped and offset 0 gives the transparent background.
        showTopLayout(0);

        initPanelLayout();

        // 爱车认证
        loveCarFocusAdapter = new LoveCarFocusAdapter(requireContext());
        // The adapter is created last in initView; handleCars relies on it existing, which holds
        // because observers are registered only later in onViewCreated.
        loveCarFocusAdapter.setOnAddLoveCarInterface(()-> toCarOwnerApprove(requireContext()));
        headerGallery.setAdapter(loveCarFocusAdapter);
    }

    private void initPanelLayout() {
        panelAdapter = new InforCenterMainPanelAdapter(this::handlePanelClick);
        personMyPanel = mainView.findViewById(R.id.person_my_panel);
        // Four-column panel grid whose items come from the user center config held in MyConfig.
        personMyPanel.setLayoutManager(new GridLayoutManager(mContext, 4));
        personMyPanel.addItemDecoration(new GridSpacingItemDecoration(mContext, 10));
        personMyPanel.setAdapter(panelAdapter);
        refreshPanelLayout();
    }

    /**
     * Public and called from the EventBus subscriber, so it returns until initPanelLayout has
     * created the list and adapter; an empty config hides the panel rather than showing an empty
     * grid.
     */
    public void refreshPanelLayout() {
        if (personMyPanel == null || panelAdapter == null) {
            return;
        }

        List<GreyDataModel.UserCenterConfig> configs = MyConfig.INSTANCE.getUserCenterConfigs();
        if (configs.isEmpty()) {
            personMyPanel.setVisibility(View.GONE);
        } else {
            personMyPanel.setVisibility(View.VISIBLE);
            panelAdapter.updateList(configs);
        }
    }

    /**
     * Delivered on the main thread, so the panel can be updated directly when the user center
     * config changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCenterConfigUpdated(UserCenterConfigUpdatedEvent event) {
        refreshPanelLayout();
    }


    /**
     * Navigates to the item URL and tracks the click by title; two specific titles additionally
     * send their own numbered events.
     */
    private void handlePanelClick(GreyDataModel.UserCenterConfig item) {
        AppUriJumpUtils.dispatchByUrl(requireActivity(), null, item.url);
        SensorsUtil.track("dalbelia_element_name",  item.title,"DalbeLiaMyPageElementClick");
        if ("我的钱包".equals(item.title)) {
            Mofang.onExtEvent(getActivity(), 13109, "event", null, 0, null, null, null);
        }
        if ("优惠券".equals(item.title)) {
            Mofang.onExtEvent(getActivity(), 13110, "event", null, 0, null, null, null);
        }
    }


    /**
     * Chooses the top bar background from the scroll offset: at least the banner height gives
     * white, below 5px transparent, below 30dp the lighter translucent white, otherwise the denser
     * one; e.g. at density 3, dp30 is 90px, so an offset of 40 gets the lighter tint when the
     * banner is taller than 40.
     */
    private void showTopLayout(int scrollY) {
        // The height is 0 until layout, so it is measured lazily and kept once a non-zero value is
        // seen.
        if (personHeight == 0) {
            personHeight = person_top_banner_content.getHeight();
        }
        if (personHeight != 0 && scrollY >= personHeight) {
            person_top_banner_content.setBackgroundColor(Color.WHITE);
        } else if (scrollY < 5) {
            person_top_banner_content.setBackgroundColor(Color.TRANSPARENT);
        } else if (scrollY < dp30) {
            person_top_banner_content.setBackgroundColor(Color.parseColor("#4AFFFFFF"));
        } else {
            person_top_banner_content.setBackgroundColor(Color.parseColor("#9AFFFFFF"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mineServeAdapter != null) {
            // Releases the event registration held by the services adapter when the fragment
            // leaves its activity.
            mineServeAdapter.unRegisterEvent();
        }
    }


    private void handleUnReadCount(UnReadMessageCount count) {
        // A null count is treated as 0; the badge uses INVISIBLE rather than GONE so it keeps its
        // space in the layout.
        int unReadMsgCount = count != null ? count.getAllCount() : 0;
        person_unread.setVisibility(unReadMsgCount > 0 ? View.VISIBLE : View.INVISIBLE);
        person_unread.setText(RongYunMessageUtil.unReadCountFormat(unReadMsgCount));
    }

    /**
     * 获取当前系统亮度
     */
    public static int getBrightness(Activity activity) {
        // Returns 0 when the brightness setting is missing, after printing the exception.
        ContentResolver mContentResolver = activity.getContentResolver();
        int value = 0;
        try {
            value = Settings.System.getInt(mContentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 清除第一次进入标记
     */
    private void clearFirstIn() {
        // Stores false under the page's preference file and key each time the fragment is
        // destroyed.
        PreferencesUtil.setPreferences(getActivity(), "info_center_main_frg", "isFirst", false);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public int unRead = 0;

    @Override
    public void onDestroy() {
        try {
            clearFirstIn();
            // Matches the guarded registration in onCreateView; any exception from unregistering
            // is swallowed so super.onDestroy still runs.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Starts at 5 and is overwritten by handleCars with the gallery entry count whenever cars are
     * present.
     */
    private int POINT_NUM = 5;

    @Override
    protected void onScreenWidthChanged(int newWidth, int oldWidth) {
        super.onScreenWidthChanged(newWidth, oldWidth);
        if (recommendProductsView != null) {
            recommendProductsView.updateUi();
        }
        if (bannerView != null) {
            bannerView.updateAdWidthAndHeight();
        }
        if (mineServeAdapter != null) {
            mineServeAdapter.notifyDataSetChanged();
        }
        if (loveCarFocusAdapter != null) {
            loveCarFocusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Time of the last accepted avatar or name click, used by toLogin to drop clicks within 500ms.
     */
    private long lastClickTime = 0;


    /**
     * Both branches record the click first; logged-out users get the quick login dialog with the
     * approval activity class passed to it instead of a direct start.
     */
    private void toCarOwnerApprove(Context context) {
        Mofang.onExtEvent(context, Config.MY_QUALIFY, "event", null, 0, null, null, null);
        SensorsUtil.track("dalbelia_element_name",  "点击新增认证车辆","DalbeLiaMyPageElementClick");
        if (AccountUtils.isLogin()) {
            IntentUtils.startActivity(context,
                    CarOwnerApproveNewActivity.class, null);
        } else {
            IntentUtils.showLoginQuickDialog(context, CarOwnerApproveNewActivity.class, null, false, false, null, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, false);
        }
    }

    private void toSettingPage(Context context) {
        IntentUtils.startActivity(context, SettingFragmentActivity.class, null);
    }

    /**
     * The click is tracked with the unread count only for logged-in users; the message center
     * opens in either case.
     */
    private void toMessagePage(Context context) {
        Bundle source = new Bundle();
        source.putString("extra_source_page", "我的页-导航栏");
        if (AccountUtils.isLogin()) {
            SensorsUtil.track("dalbelia_msg_num", String.valueOf(this.unRead),"DalbeLiaMyPageMsgClick");
        }
        NewMessageCenterActivity.start(context, "我的页-导航栏");
    }

    /**
     * Logged-out users get the login dialog with the mission_agent flag; logged-in users go to the
     * configured activities URL, or to the built-in aggregation route when none is configured or
     * it is empty.
     */
    private void toActivitiesLinkPage(Context context) {
        if (!AccountUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mission_agent", true);
            IntentUtils.showLoginQuickDialog(context, null, bundle, false, true, null, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, false);
        } else {
            String moreActivitiesLinkUrl = "";
            if (mViewModel.getMyConfigData().getValue() != null) {
                moreActivitiesLinkUrl = mViewModel.getMyConfigData().getValue().getMoreActivitiesLinkUrl();
            }
            AppUriJumpUtils.dispatchByUrl(context, TextUtils.isEmpty(moreActivitiesLinkUrl) ? "pcautobrowser://activity-aggregation" : moreActivitiesLinkUrl);
        }
    }

    private void toLevel(Context context, MeUserInfoData data) {
        AppUriJumpUtils.dispatchByUrl(context, data.getLevelJumpUrl());
    }

    private void toSign(Context context, MeUserInfoData data) {
        SensorsUtil.track("dalbelia_element_name", "签到按钮","DalbeLiaMyPageElementClick");
        AppUriJumpUtils.dispatchByUrl(context, data.getSignJumpUrl());
    }

    /**
     * Clicks less than 500ms after the last accepted one are ignored; an accepted click opens the
     * current user's home page when logged in, otherwise tracks whether avatar or name was tapped
     * and shows the login dialog.
     */
    private void toLogin(Context context, boolean isByAvatar) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            if (AccountUtils.isLogin()) {
                PersonalHomeActivity.start(context, AccountUtils.getUserId());
            } else {
                SensorsUtil.track("dalbelia_element_name", isByAvatar?"点击头像":"使用其他登录","DalbeLiaMyPageElementClick");
                IntentUtils.showLoginQuickDialog(context, null, null, false, false, null, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, false);
            }
        }
    }
}
