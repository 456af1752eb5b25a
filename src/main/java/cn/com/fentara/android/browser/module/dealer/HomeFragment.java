/*
 * Shows one dealer's storefront page. On the first view creation it reads the arguments, wires the
 * views, then requests the dealer index JSON, which onDataLoaded spreads over the header, rating,
 * tags, follower count, slideshow, event and live entries, list adapter and menu dialog. The
 * parsed data field is the shared state that the click handlers, map and live launches and the
 * conversation and sales helpers all read, so they expect a load to have finished. Following goes
 * through onFocusClick, which may first go through login or a validation screen, then posts the
 * change and updates the label and count locally.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.bumptech.glide.Glide;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private View root;
    private ViewPagerIndicator indicator;
    private NestedScrollView scrollView;
    private View topLayout;
    private ImageView backTv, more;
    private MenuDialog dialog;
    private View statusBar;
    private TextView title, title2, score, tag1, tag2, numTv, address, bee_time, bee_title, request, focus;
    private ImageView logo, bee_img, background;
    private StarView starView;
    private HomeAdapter homeAdapter;
    private View bee_layout, live_layout;
    private String mSerialId;
    private ExceptionHandlerView handlerView;
    private LottieAnimationView progressBar;

    /**
     * Caches the inflated root so a recreated view reuses it; arguments, view wiring and the first
     * load therefore run once per fragment instance, not once per view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_dealer_home, null);
            getTransData();
            initView();
            loadData();
        }
        return root;
    }

    /**
     * Only serialId is read here; dealerId is read from the arguments later, in loadData.
     */
    private void getTransData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSerialId = bundle.getString("serialId");
        }
    }

    /**
     * Because root outlives the view, it is removed from its old parent here so the next
     * onCreateView can return it to a new container without a "child already has a parent" error.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }

    /**
     * Analytics tracking is called before super, then the banner and the menu dialog are resumed.
     * If a follow was requested while logged out (flag set in onFocusClick), returning here logged
     * in replays that follow once and clears the flag.
     */
    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        homeFocus.onResume();
        dialog.onResume();
        if (AccountUtils.isLogin(getContext()) && flag) {
            onFocusClick();
            flag = false;
        }
    }

    @Override
    public void onPause() {
        FragmentTrackHelper.trackFragmentPause(this);
        super.onPause();
        homeFocus.onPause();
    }

    /**
     * Wraps the slideshow RecyclerView; it is created in initView and resumed and paused with the
     * fragment.
     */
    private HomeFocus homeFocus;

    /**
     * Runs once, since root is cached; this matters because the logo's top margin is increased by
     * the status bar height, so a second call would push it down twice.
     */
    private void initView() {
        Glide.with(root.getContext()).asGif()
                .load(R.drawable.dealer_live_icon_1)
                .into((ImageView) root.findViewById(R.id.live_iv));
        progressBar = root.findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = root.findViewById(R.id.empty_tv);
        handlerView.setOnClickListener(this);
        topLayout = root.findViewById(R.id.top_layout_2);
        // The top bar sits under a transparent status bar, so it is padded by the status bar
        // height and a separate view of that exact height paints behind the bar.
        topLayout.setPadding(0, Env.statusBarHeight, 0, 0);
        statusBar = root.findViewById(R.id.status_bar_background);
        statusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Env.statusBarHeight));
        backTv = root.findViewById(R.id.app_top_banner_left_text);
        backTv.setOnClickListener(this);
        more = root.findViewById(R.id.app_top_banner_right_image);
        more.setOnClickListener(this);
        // The menu dialog anchors to the "more" icon; its share data and dealer id stay unset
        // until onDataLoaded fills them.
        dialog = new MenuDialog(View.inflate(root.getContext(), R.layout.dealer_dialog_1, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true, more);
        focus = root.findViewById(R.id.car_serial_ask_price_top);
        focus.setOnClickListener(this);
        background = root.findViewById(R.id.dealer_background);
        root.findViewById(R.id.car_serial_group_buy_layout).setOnClickListener(this);
        root.findViewById(R.id.ask_price).setOnClickListener(this);
        root.findViewById(R.id.phone).setOnClickListener(this);
        logo = root.findViewById(R.id.logo);
        ((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).topMargin += Env.statusBarHeight;
        title = root.findViewById(cn.com.fentara.android.browser.R.id.title);
        title2 = root.findViewById(R.id.car_serial_title);
        score = root.findViewById(R.id.car_serial_name);
        tag1 = root.findViewById(R.id.relative_serial);
        tag2 = root.findViewById(R.id.car_serial_price);
        numTv = root.findViewById(R.id.car_serial_price2);
        homeFocus = new HomeFocus((RecyclerView) root.findViewById(R.id.focus));
        starView = root.findViewById(R.id.star);
        address = root.findViewById(R.id.car_serial_group_buy_title);
        bee_layout = root.findViewById(R.id.bee_layout);
        bee_layout.setOnClickListener(this);
        bee_img = root.findViewById(R.id.bee_img);
        bee_title = root.findViewById(R.id.bee_title);
        bee_time = root.findViewById(R.id.bee_time);
        request = root.findViewById(R.id.request);
        live_layout = root.findViewById(R.id.live_layout);
        live_layout.setOnClickListener(this);
        homeAdapter = new HomeAdapter();
        homeAdapter.setSerialId(mSerialId);
        RecyclerView recyclerView = root.findViewById(cn.com.fentara.android.browser.R.id.content);
        // Children get full-width, wrap-height params by default, so item views that don't set
        // their own params still stretch across the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        recyclerView.setAdapter(homeAdapter);
        indicator = root.findViewById(R.id.indicator);
        scrollView = root.findViewById(R.id.myscrollview);
        // Fade in the top bar and switch to dark icons as the page scrolls down
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll offset doubles as the alpha, so the bar turns opaque over the first
                // 255 pixels: at scrollY 100 it is white at alpha 100 of 255, about 39 percent,
                // and past 255 it is solid white.
                if (scrollY <= 0xff) topLayout.setBackgroundColor(Color.argb(scrollY, 0xff, 0xff, 0xff));
                else topLayout.setBackgroundColor(Color.WHITE);
                // Past 150 pixels the bar is light enough that the icons switch to dark versions,
                // the title shows, and the status bar asks for dark icons; at 150 or less the
                // white icons come back and the title is hidden.
                if (scrollY > 150) {
                    backTv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
                    more.setImageResource(R.drawable.smart_more);
                    title.setVisibility(View.VISIBLE);
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    backTv.setImageResource(R.drawable.ic_back_white);
                    more.setImageResource(R.drawable.icon_more);
                    title.setVisibility(View.GONE);
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        });
        // The indicator is given both the list and the outer scroll view; indicator.notifyChange
        // is called again once the list has data.
        indicator.setHost(recyclerView, scrollView);
    }

    /**
     * Holds the request URL built in loadData; it is also passed as the request tag.
     */
    String url = "";
    /**
     * Parsed dealer index response; it stays null until the first successful response.
     */
    private Data data;
    /**
     * Callback for the dealer index request. Both branches stop and hide the loading animation; on
     * success it parses the body into Data, clears the error view, reveals the scroll view and
     * fills the page.
     */
    AliLogRequestCallback requestCallBackHandler = new AliLogRequestCallback(url) {
        @Override
        public void onFailure(int responseCode, Exception ex) {
            progressBar.setVisibility(View.GONE);
            progressBar.pauseAnimation();
            handlerView.networkException();
        }

        @Override
        public void onResponse(Object tag, HttpManager.PCResponse response) {
            progressBar.setVisibility(View.GONE);
            progressBar.pauseAnimation();
            data = JsonUtil.fromJson(response.getResponse(), Data.class);
            handlerView.noException();
            scrollView.setVisibility(View.VISIBLE);
            onDataLoaded();
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }
    };

    /**
     * Starts the looping Lottie loader, then builds a GET URL with dealerId from the arguments
     * (empty string if absent), pid only when logged in, and the app version. FORCE_NETWORK means
     * each call, including a retry from the error view, goes to the network.
     */
    private void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAnimation("pull_down_loading.json");
        progressBar.setRepeatCount(LottieDrawable.INFINITE);
        progressBar.playAnimation();
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.DEALER_INDEX)
                .param("dealerId", getArguments().getString("dealerId", ""));
        if (AccountUtils.isLogin())
            builder.param("pid", AccountUtils.getUserId());
        builder.param("appVersion", Env.versionName);
        url = builder.build();
        LogUtilKt.log("经销商店铺url=" + url);
        PCHttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * Copies the dealer id and phone onto the host activity, so the host must be a
     * DealerMainActivity. Any exception in this block, such as a missing field or a wrong host
     * type, is shown as a network error instead of leaving a half-filled page.
     */
    private void onDataLoaded() {
        try {
            ((DealerMainActivity) getActivity()).dealerId = data.getData().getDealer().getId() + "";
            ((DealerMainActivity) getActivity()).phone = data.getData().getDealer().getPhone();
            RecommandUtil.loadImage(data.getData().getDealer().getBackImg(), background, R.drawable.app_thumb_default_320_240);
            RecommandUtil.loadImageRoundConner(data.getData().getDealer().getLogo(), logo, R.drawable.app_thumb_default_80_60, 8);
            title.setText(data.getData().getDealer().getQualifactionStr() + data.getData().getDealer().getName());
            title2.setText(data.getData().getDealer().getQualifactionStr() + data.getData().getDealer().getName());
            // A userDealerFocus of 0 means not following; any other value shows the "已关注" label
            // and selects the button, and onFocusClick later reads this label to decide between
            // follow and unfollow.
            focus.setText(data.getData().getUserDealerFocus() == 0 ? "关注" : "已关注");
            focus.setSelected(!(data.getData().getUserDealerFocus() == 0));
            score.setText(data.getData().getDealer().getScore() + "");
            starView.setScore(data.getData().getDealer().getScore());
            if (!TextUtils.isEmpty(data.getData().getDealer().getVipStr())) {
                tag1.setText(data.getData().getDealer().getVipStr());
                tag1.setVisibility(View.VISIBLE);
            } else tag1.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(data.getData().getDealer().getSaleArea())) {
                tag2.setText(data.getData().getDealer().getSaleArea());
                tag2.setVisibility(View.VISIBLE);
            } else tag2.setVisibility(View.GONE);
            address.setText(data.getData().getDealer().getAddress());
            // Counts of 10000 or more are shown in units of 万 with one decimal: 12345 gives
            // 1.2345, printed as "1.2万人关注", while 9999 is printed as "9999人关注".
            num = data.getData().getDealer().getFocusNum();
            if (num >= 10000) numTv.setText(String.format("%.1f万人关注", num / 10000f));
            else numTv.setText(num + "人关注");
            // An empty or null slideshow hides the banner instead of showing an empty one.
            if (data.getData().getSlideShow() != null && data.getData().getSlideShow().size() > 0)
                homeFocus.notifyDataChange(data.getData().getSlideShow());
            else homeFocus.hide();
            if (data.getData().getBeeShow() != null) {
                RecommandUtil.loadImageRoundConner(data.getData().getBeeShow().getCover(), bee_img,
                        R.drawable.app_thumb_default_80_60);
                // The first character is a placeholder that the ImageSpan over range 0 to 1
                // replaces with an icon, so the title reads as icon, space, title.
                SpannableString spannableString = new SpannableString("蜂 " + data.getData().getBeeShow().getTitle());
                spannableString.setSpan(new ImageSpan(getContext(), R.drawable.dealer_icon_5, DynamicDrawableSpan.ALIGN_BASELINE),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bee_title.setText(spannableString);
                bee_time.setText(data.getData().getBeeShow().getBeginTime());
                bee_layout.setVisibility(View.VISIBLE);
                // Only the "直击中" status shows the live entry for the event and sets its button
                // text; any other status hides it.
                if ("直击中".equals(data.getData().getBeeShow().getStatus())) {
                    live_layout.setVisibility(View.VISIBLE);
                    request.setText("立即参加");
                } else live_layout.setVisibility(View.GONE);
            } else {
                bee_layout.setVisibility(View.GONE);
                live_layout.setVisibility(View.GONE);
            }
            // The live entry can still show for a standalone live show when the event did not
            // already show it; onClick checks the event first, then this live show, in the same
            // order.
            if (live_layout.getVisibility() == View.GONE && data.getData().getLiveShow() != null)
                live_layout.setVisibility(View.VISIBLE);
            homeAdapter.setData(data.getData());
            indicator.notifyChange();
            dialog.setShareData(data.getData().getDealer().getName(), data.getData().getDealer().getShareUrl(),
                    data.getData().getDealer().getLogo(), data.getData().getDealer().getAddress());
            dialog.setDealerId(data.getData().getDealer().getId() + "");
        } catch (Exception e) {
            handlerView.networkException();
        }
    }

    /**
     * Follower count held locally so follow and unfollow can adjust the display without reloading.
     */
    private int num;
    /**
     * Set when a follow was tapped while logged out; onResume uses it to replay the follow after
     * login.
     */
    private boolean flag;

    /**
     * Each tracked action sends its own event number before acting; the follow event number
     * depends on whether the button is currently selected.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                getActivity().onBackPressed();
                break;
            case R.id.car_serial_group_buy_layout:
                Mofang.onExtEvent(getContext(), 13063, "event", null, 0, null, null, null);
                toDealerMapActivity();
                break;
            case R.id.ask_price:
                Mofang.onExtEvent(getContext(), 13065, "event", null, 0, null, null, null);
                ((DealerMainActivity) getActivity()).toTab2();
                break;
            case R.id.phone:
                Mofang.onExtEvent(getContext(), 13064, "event", null, 0, null, null, null);
                ((DealerMainActivity) getActivity()).toTab3();
                break;
            case R.id.car_serial_ask_price_top:
                Mofang.onExtEvent(getContext(), focus.isSelected()? 13061:13060, "event", null, 0, null, null, null);
                onFocusClick();
                break;
            case R.id.app_top_banner_right_image:
                dialog.showAsDropDown(v);
                break;
            // The error view doubles as a retry button that reruns the whole load.
            case R.id.empty_tv:
                loadData();
                break;
            case R.id.bee_layout:
                Mofang.onExtEvent(getContext(), 13066, "event", null, 0, null, null, null);
                toLive();
                break;
            case R.id.live_layout:
                // Both entries call data.getData(), so they expect a completed load; the event
                // takes priority over the live show when it is in the "直击中" state.
                if (data.getData().getBeeShow() != null && "直击中".equals(data.getData().getBeeShow().getStatus())) {
                    Mofang.onExtEvent(getContext(), 13066, "event", null, 0, null, null, null);
                    toLive();
                } else if (data.getData().getLiveShow() != null) {
                    UIHelper.startSinglePortraitLiveActivity(v.getContext(), String.valueOf(data.getData().getLiveShow().getRoomId()));
                    Mofang.onExtEvent(v.getContext(), 13381, "event", null, 0, null, null, null);
                }
                break;
        }
    }

    /**
     * Three outcomes: logged out starts login with request code 200 and sets flag; certain
     * logged-in accounts are sent to validation with request code 112; otherwise it posts the
     * follow change. The action is chosen from the current label, "focus" when it reads "关注" and
     * "unfocus" for any other text.
     */
    private void onFocusClick(){
        if (AccountUtils.isLogin(getContext())) {
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(getActivity())) {
                startActivityForResult(new Intent(getActivity(), PostValidateActivity.class), 112);
            } else {
                Map params = new HashMap<String, String>();
                params.put("dealerId", data.getData().getDealer().getId() + "");
                Map headers = new HashMap<String, String>();
                // The session is sent as a cookie header, built from the shared session prefix and
                // this account's session id.
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId(getContext()));
                if ("关注".equals(focus.getText())) params.put("act", "focus");
                else params.put("act", "unfocus");
                PCHttpManager.getInstance().asyncRequest(Urls.DEALER_FOCUS, handler, HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.POST, Urls.DEALER_FOCUS, headers, params);
            }
        } else {
            Bundle bundle = new Bundle();
            flag = true;
            IntentUtils.startActivityForResult(getActivity(), LoginActivity.class, bundle, 200);
        }
    }

    /**
     * Handles the follow POST. A code of 0 flips the label, selection and count from the label's
     * state at response time; any other code shows the server's message, and a parse error falls
     * through to the "网络异常" toast.
     */
    private final RequestCallBackHandler handler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int responseCode, Exception ex) {
            Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            try {
                JSONObject object = new JSONObject(response.getResponse());
                if (object.optInt("code") == 0) {
                    if ("关注".equals(focus.getText())) {
                        focus.setText("已关注");
                        focus.setSelected(true);
                        // Uses the same 10000 cut-off as onDataLoaded: following at 9999 makes
                        // 10000, shown as "1.0万人关注".
                        num++;
                        if (num < 10000) numTv.setText(num + "人关注");
                        else numTv.setText(String.format("%.1f万人关注", num / 10000f));
                        Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                    } else {
                        focus.setText("关注");
                        focus.setSelected(false);
                        num--;
                        if (num < 10000) numTv.setText(num + "人关注");
                        else numTv.setText(String.format("%.1f万人关注", num / 10000f));
                    }
                } else Toast.makeText(getContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                onFailure(0,null);
            }
        }
    };

    /**
     * Opens the dealer map after the permission request is granted, passing mapX as "jing", mapY
     * as "wei", plus the name and address. If the permission helper throws, the map opens directly
     * with the same extras.
     */
    private void toDealerMapActivity() {
        try {
            Permissions.checkPermissionAndRequest(getContext(), 0, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    Intent intent = new Intent(getContext(), CarModelDealerMapActivity.class);
                    intent.putExtra("jing", data.getData().getDealer().getMapX() + "");
                    intent.putExtra("wei", data.getData().getDealer().getMapY() + "");
                    intent.putExtra("name", data.getData().getDealer().getName());
                    intent.putExtra("address", data.getData().getDealer().getAddress());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            Intent intent = new Intent(getContext(), CarModelDealerMapActivity.class);
            intent.putExtra("jing", data.getData().getDealer().getMapX() + "");
            intent.putExtra("wei", data.getData().getDealer().getMapY() + "");
            intent.putExtra("name", data.getData().getDealer().getName());
            intent.putExtra("address", data.getData().getDealer().getAddress());
            startActivity(intent);
        }
    }

    /**
     * Opens the event page in a web view, passing its URL, the dealer id and an isFengtuan flag;
     * it expects an event to be present in the loaded data.
     */
    private void toLive() {
        Bundle bundle = new Bundle();
        bundle.putString("url", data.getData().getBeeShow().getUrl());
        bundle.putString("dealerId", data.getData().getDealer().getId() + "");
        bundle.putBoolean("isFengtuan", true);
        IntentUtils.startActivity(getContext(), PullScreenWebViewActivity.class, bundle);
    }

    /**
     * Builds a chat target from the first gold sales entry. A missing load, null list or empty
     * list throws inside the try and returns null, so callers must handle null.
     */
    PcConversation getPcConversation() {
        try {
            PcConversation conversation = new PcConversation(data.getData().getGoldSales().get(0).getImUserId() + "");
            conversation.setTargetName(data.getData().getGoldSales().get(0).getName());
            conversation.setSalesId("" + data.getData().getGoldSales().get(0).getSalesId());
            conversation.setPortraitUrl(data.getData().getGoldSales().get(0).getHeadUrl());
            conversation.setId(data.getData().getGoldSales().get(0).getImId());
            conversation.setMobile(data.getData().getGoldSales().get(0).getMobile());
            conversation.setDealerName(data.getData().getGoldSales().get(0).getDealerName());
            conversation.setDealerId(data.getData().getGoldSales().get(0).getDealerId() + "");
            conversation.setLevel(data.getData().getGoldSales().get(0).getIdentity());
            conversation.setDealerShortName(data.getData().getGoldSales().get(0).getDealerName());
            return conversation;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always returns a bean with entry portal 194; the serial group id is set only when a serialId
     * argument was given and a first gold sales entry exists. A failed lookup is printed and
     * leaves goldSales null.
     */
    public GoldenSalesBean getSalesBean() {
        GoldenSalesBean bean = new GoldenSalesBean();
        Data.DataEntity.GoldSalesEntity goldSales = null;
        try {
            goldSales = data.getData().getGoldSales().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(mSerialId) && goldSales != null) {
            bean.setSerialGroupId(mSerialId);
        }
        bean.setEntryPortal(194);
        return bean;
    }

    /**
     * This and the two overrides below only forward lifecycle changes to the analytics helper
     * after the framework call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
