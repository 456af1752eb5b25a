/*
 * Builds the home screen: a header with search, camera, AI assistant and sign-in buttons, a focus
 * list, and a swipeable pager of news channels whose page fragments are chosen and cached by
 * channel id. The channel list comes from a SimplePopupWindow. When that popup is dismissed, the
 * list is rebuilt in place from its two leading channels plus the popup's custom channels, then
 * the pager and indicator are refreshed and the list is saved. The root view is inflated once and
 * reused each time the view is recreated, so init runs once per fragment instance. Lifecycle calls
 * are forwarded to the focus list and header ad, and page changes or resumes report analytics
 * events.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.NewMsgCountUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.module.aicar.LikeCarsActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.MissionAgentActivity;
import cn.com.fentara.android.browser.module.inforCenter.PreferencesSettingActivity;
import cn.com.fentara.android.browser.module.information.InformationChannelFragments;
import cn.com.fentara.android.browser.module.information.guide.GuideFragment;
import cn.com.fentara.android.browser.module.information.live.InformationLiveChannelFragment;
import cn.com.fentara.android.browser.module.information.market.MarketFragment;
import cn.com.fentara.android.browser.module.information.newcar.NewCarFragment;
import cn.com.fentara.android.browser.module.information.newenergy.NewEnergyFragment;
import cn.com.fentara.android.browser.module.information.other.OtherFragment;
import cn.com.fentara.android.browser.module.information.technology.TechnologyFragment;
import cn.com.fentara.android.browser.module.information.use.UseFragment;
import cn.com.fentara.android.browser.module.information.video.ChildVideoFragment;
import cn.com.fentara.android.browser.module.library.expert.InformationExpertFragment;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.photo.list.PhotolibMainFragment;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandHeadView;
import cn.com.fentara.android.browser.module.search.ui.SearchWebActivity;
import cn.com.fentara.android.browser.module.smart.SmartAssistantActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.SimplePopupWindow;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header buttons and as the popup's dismiss listener, so
 * channel edits are applied as soon as the channel editor closes.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Animated GIF button that opens the smart assistant screen.
     */
    private ImageView mAiIcon;
    /**
     * Channel list from popupWindow.getChannels(). Its order defines the pager positions.
     * onDismiss clears and refills this same list object, so the adapter and the popup both see
     * the new order.
     */
    private List<Channel> channels;
    private ViewPager viewPager;
    /** Whether a two-level ad (opened by pulling the channel page down) sits above the channels. */
    public boolean mHasTwoLevelAd;
    /**
     * Tab strip bound to viewPager; it reads its titles from the adapter.
     */
    private ViewPagerIndicator indicator;

    /**
     * store all instance of children fragment
     */
    private Map<String,Fragment> fragmentMap = new HashMap<>();

    /**
     * Cached root view. It is non-null after the first onCreateView, which makes later calls skip
     * inflation and init.
     */
    private HomeRelativeLayout mRootView;
    /**
     * Header ad view that receives this fragment's resume, pause, destroy and activity-result
     * calls.
     */
    private RecommandHeadView headerAd;
    private SimplePopupWindow popupWindow;
    private HomeFocus homeFocus;
    /**
     * Bound to the looper of the thread that constructs the fragment. It is used only to hide the
     * toast banner after a delay.
     */
    private Handler mHandler = new Handler();
    /**
     * In-layout banner that showToastALL uses instead of a system Toast.
     */
    private RelativeLayout re_toast;

    /**
     * Inflates on the first call only. The layout depends on AdLinearLayout.hasAd(). Both branches
     * set LAYOUT_STABLE|LAYOUT_FULLSCREEN so content draws under the status bar. Only the no-ad
     * branch adds LIGHT_STATUS_BAR, which asks for dark status icons. Later calls return the same
     * view with its state intact.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            if (AdLinearLayout.hasAd()){
                ((Activity)inflater.getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
                mRootView = (HomeRelativeLayout) View.inflate(getActivity(), R.layout.fragment_home, null);
            } else {
                ((Activity)inflater.getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
                mRootView = (HomeRelativeLayout) View.inflate(getActivity(), R.layout.fragment_home_temp, null) ;
            }
            // Runs inside the null check, so the listeners, adapter and popup are built once per
            // fragment, not once per view creation.
            init();
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // The cached root must be removed from its old parent. Otherwise returning it again from
        // onCreateView fails because the view already has a parent. AndroidX fragments may have
        // removed it from the container already.
        super.onDestroyView();
        // The cached root may still be attached to the previous container, so it is detached here
        // before it can be returned again.
        if (mRootView.getParent() != null)
        ((ViewGroup)mRootView.getParent()).removeView(mRootView);
    }

    /**
     * The fullscreen flags let content draw under the status bar. Padding both top bars by
     * Env.statusBarHeight keeps their buttons below it.
     */
    private void initLayout() {
        getResources().getDimensionPixelOffset(R.dimen.margin4);
        View topLayout = mRootView.findViewById(R.id.top_layout);
        topLayout.setPadding(0, Env.statusBarHeight, 0, 0);

        mRootView.findViewById(R.id.top_layout_2).setPadding(0, Env.statusBarHeight, 0, 0);
    }

    /**
     * Order matters. initLayout and the findViewById calls need mRootView. The popup must exist
     * before the adapter, because the adapter reads channels. The adapter must be set before
     * indicator.setHost, because the indicator asks the adapter for page titles.
     */
    private void init() {


        mAiIcon = mRootView.findViewById(R.id.ai_icon);
        re_toast = mRootView.findViewById(R.id.re_toast);
        initLayout();

        Glide.with(mRootView.getContext())
                .asGif()
                .load(R.drawable.home_ai)
                .into(mAiIcon);

        // The popup is both the channel editor and the source of the channel list; this fragment
        // is its dismiss listener.
        popupWindow = new SimplePopupWindow(mRootView.getContext());
        popupWindow.setOnDismissListener(this);
        channels = popupWindow.getChannels();
        mRootView.findViewById(R.id.search_2).setOnClickListener(this);
        mRootView.findViewById(R.id.camera_2).setOnClickListener(this);
        mRootView.findViewById(R.id.tag_more).setOnClickListener(this);
        // mSign is a field because initSignView updates its selected state after a network reply.
        mSign = mRootView.findViewById(R.id.home_sign);
        mSign.setOnClickListener(this);
        mAiIcon.setOnClickListener(this);

        headerAd = (RecommandHeadView) mRootView.findViewById(R.id.header_ad);

        RecyclerView focus = (RecyclerView) mRootView.findViewById(R.id.focus);
        TextView hint = (TextView) mRootView.findViewById(R.id.search_2);
        // The search_2 TextView serves two roles: the search click target and the hint view that
        // HomeFocus drives.
        homeFocus = new HomeFocus(focus, hint);

        HomeTools.init(mRootView);

        viewPager = mRootView.findViewById(R.id.viewPager);
        // Child fragment manager, so page fragments are owned by this fragment and not by the
        // activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                Bundle args = new Bundle();
                args.putSerializable("channel", channels.get(position));
                if (fragmentMap.get(channels.get(position).getChannelId()) == null) {
                    if (channels.get(position).getChannelId().equals("1")) {
                        fragment = new HomeItemFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("1001")) {
                        fragment = new PhotolibMainFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("18")) {
                        fragment = new InformationLiveChannelFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("22")) {
                        fragment = new InformationChannelFragments();
                    }
                    else if (channels.get(position).getChannelId().equals("19")) {
                        fragment = new InformationExpertFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("13")) {
                        fragment = new ChildVideoFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("55555")) {
                        fragment = new MarketFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("1901")) {
                        fragment = new TechnologyFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("5")) {
                        fragment = new UseFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("3")) {
                        fragment = new GuideFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("2")) {
                        fragment = new NewCarFragment();
                    }
                    else if (channels.get(position).getChannelId().equals("21")) {
                        fragment = new NewEnergyFragment();
                    }
                    else {
                        fragment = new OtherFragment();
                    }
                    // Caching by id, not position, keeps one instance per channel when channels
                    // are reordered in onDismiss.
                    fragmentMap.put(channels.get(position).getChannelId(), fragment);
                } else {
                    fragment = fragmentMap.get(channels.get(position).getChannelId());
                }
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // A null or empty channel list gives an empty pager, not an exception.
                if (channels != null && channels.size() > 0) {
                    return channels.size();
                }
                return 0;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (channels != null && channels.size() > 0) {
                    return channels.get(position).getChannelName();
                }

                return "";
            }

            // FragmentPagerAdapter names fragment tags by item id, so using the channel id lets a
            // channel find its existing fragment after it moves to a new position. Channel ids
            // must be numeric strings; for example "55555" becomes 55555L.
            @Override
            public long getItemId(int position) {
                return Long.valueOf(channels.get(position).getChannelId());
            }

            // POSITION_NONE marks every page as stale on notifyDataSetChanged. This forces the
            // pager to rebuild its pages after onDismiss reorders channels. Fragments are then
            // found again by the id-based tag.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

        });

        // Page selections drive the analytics events and the buoy view visibility in
        // PagerChangerListener.
        viewPager.addOnPageChangeListener(new PagerChangerListener());
        indicator = mRootView.findViewById(R.id.indicator);

        // Each indicator tab is a centered dark-gray TextView holding the adapter's title for that
        // position. Nothing extra happens on selection.
        indicator.setHost(viewPager, new ViewPagerIndicator.Listener() {
            @Override
            public TextView onInitIndicator(int position) {
                TextView title = new TextView(getContext());

                title.setText(viewPager.getAdapter().getPageTitle(position));
                title.setGravity(Gravity.CENTER);
                title.setTextColor(0xff333333);

                return title;
            }

            @Override
            public void onIndicatorSelected(int position) {

            }
        });

    }

    /** The channel pager (null before the view is created). */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Shows content in the in-layout banner and hides it after 2 * 1000 = 2000 ms. Clearing
     * pending callbacks first means a second call within two seconds restarts the full delay. The
     * hide runnable skips itself once the fragment has no activity. If scheduling throws, the
     * banner is hidden at once.
     */
    public void showToastALL(String content){
        if (re_toast != null){
            TextView tv_toast = re_toast.findViewById(R.id.tv_toast);
            tv_toast.setText(content);
            re_toast.setVisibility(View.VISIBLE);

        }
        try {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null){
                        re_toast.setVisibility(View.GONE);
                    }
                }
            }, 2 * 1000);

        } catch (Exception e){
            e.printStackTrace();
            re_toast.setVisibility(View.GONE);

        }
    }


    /**
     * Refreshes the state that may change while the fragment is hidden. The home_message marker is
     * shown while the stored "smart"/"isFirst" flag is true, which is also the default when
     * nothing is stored. The sign button state is re-fetched and a page-view event is sent for the
     * current channel.
     */
    @Override
    public void onResume() {
        super.onResume();
        homeFocus.onResume();
        headerAd.onResume();
        boolean b = PreferencesUtils.getPreference(getContext(), "smart", "isFirst", true);
        mRootView.findViewById(R.id.home_message).setVisibility(b?View.VISIBLE:View.GONE);
        initSignView();
        mofang();
    }

    /**
     * The host activity must be a DalbeliaMainTabActivity; any other host fails this cast.
     */
    @Override
    public void onPause() {
        super.onPause();
        homeFocus.onPause();
        headerAd.onPause();
        ((DalbeliaMainTabActivity) getActivity()).pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        headerAd.onDestroy();
    }

    /**
     * Every result goes to the header ad, including request code 112 started by the sign button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        headerAd.onActivityResult(requestCode, resultCode, data);
    }

    public void stopRefresh(){
        mRootView.stopRefresh();
    }

    public HomeRelativeLayout getRootView(){
        return mRootView;
    }

    /**
     * Registers a child fragment under its channel id, so getItem returns it instead of creating a
     * new one.
     */
    public void putChildFragment(String channelId,Fragment fragment){
        fragmentMap.put(channelId,fragment);
    }

    /**
     * Returns true only if the channel popup was open and is now dismissed. Setting current to -1
     * before dismissing makes onDismiss keep the previously selected channel instead of jumping to
     * one picked in the popup.
     */
    public boolean closeWindowIfNeed(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.current = -1;
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Starts at the activity's myscrollview and walks up the whole parent chain. It calls
     * onScrollToTop on every HomeScrollChange it meets, including the starting view itself.
     */
    public void refreshList() {
        ViewParent viewById = getActivity().findViewById(R.id.myscrollview);
        while (viewById != null) {
            if(viewById instanceof HomeScrollChange){
                ((HomeScrollChange)viewById).onScrollToTop();
            }
            viewById = viewById.getParent();
        }
    }

    /**
     * Kept in a field so the permission dialog's own callbacks can dismiss it.
     */
    private Dialog mDialog;

    /**
     * The selected state means the daily login reward has been received. It is set by
     * initSignView.
     */
    private View mSign;
    /**
     * Every branch sends a Mofang event. Search opens SearchWebActivity with isBbsIn false.
     * tag_more opens the channel popup from the bottom-start corner. The camera button also sends
     * a SensorsData track event before the permission check. The AI icon opens the assistant.
     */
    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        switch (v.getId()) {
            case R.id.search_2:
                Mofang.onExtEvent(getActivity(), 10853, "event", null, 0, null, null, null);
                args.putBoolean("isBbsIn", false);
                IntentUtils.startActivity(getActivity(), SearchWebActivity.class, args);
                break;
            case R.id.tag_more:
                popupWindow.showAtLocation(mRootView, Gravity.START | Gravity.BOTTOM, 0, 0);
                Mofang.onExtEvent(getActivity(), Config.INDEX_COLUMN_DRAG, "event", null, 0, null, null, null);
                break;
            case R.id.camera_2:
                Mofang.onExtEvent(getActivity(), 9378, "event", null, 0, null, null, null);
                //拍照识车埋点
                JSONObject properties = new JSONObject();
                try {
                    properties.put("dalbelia_photograph_type","拍照识车");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track("DalbeLiaPhotographClick", properties);

                getPermissions();
                break;
            case R.id.ai_icon:
                IntentUtils.startActivity(getActivity(),SmartAssistantActivity.class,null);
                Mofang.onExtEvent(getActivity(), 11702, "event", null, 0, null, null, null);
                break;
            case R.id.home_sign:
                // The current selected state (reward received or not) picks which of two event ids
                // is reported.
                if (v.isSelected()){
                    Mofang.onExtEvent(getActivity(), 11995, "event", null, 0, null, null, null);
                } else {
                    Mofang.onExtEvent(getActivity(), 11994, "event", null, 0, null, null, null);
                }
                // A user who is not logged in goes to login with "mission_agent" set in the
                // bundle, instead of going straight to MissionAgentActivity.
                if (!AccountUtils.isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("mission_agent",true);

                    IntentUtils.startLogingActivity(getActivity(), LoginActivity.class, bundle);
                } else {
                    // A logged-in pc account with DalbeliaBrowser.hadBind == 0 is routed through
                    // PostValidateActivity first. The target activity class is passed as the
                    // "class" extra.
                    if(DalbeliaBrowser.isDalbelia&&DalbeliaBrowser.hadBind==0&&AccountUtils.isPcLogin(getActivity())){
                        Intent intent=new Intent(getActivity(),PostValidateActivity.class);
                        intent.putExtra("class", MissionAgentActivity.class);

                        // Request code 112. The result reaches onActivityResult, which forwards it
                        // to the header ad.
                        startActivityForResult(intent, 112);
                    }else{
                        IntentUtils.startActivity(getActivity(), MissionAgentActivity.class, null);
                    }
                    break;

                }
        }
    }


    /**
     * Rebuilds channels as the two leading channels plus the popup's custom list, then picks a
     * page. Example: the list is [A,B,C,D] with D selected, and the custom list is [D,E]. The new
     * list is [A,B,D,E]. If popup.current is 1, the index is 1+2=3 (E). If current is -1, the
     * index is indexOf(D)=2. A channel that was removed gives -1, which ViewPager clamps to page
     * 0. The list must hold at least two channels.
     */
    @Override
    public void onDismiss() {

        //用于记录当前选中频道
        Channel currentSelected;

        //保留默认频道
        Channel c1,c2;
        // Read before channels.clear() below, which would otherwise lose them.
        c1 = channels.get(0);
        c2 = channels.get(1);
        //获取当前选中频道
        currentSelected = channels.get(viewPager.getCurrentItem());
        //获取自定义频道
        List<Channel> myChannelAll = popupWindow.getCustomChannels();

        if (channels != null && myChannelAll != null) {
            //移除之前位置的频道
            channels.clear();
            //重新加入默认频道
            channels.add(c1);
            channels.add(c2);
            //加入自定义频道
            channels.addAll(myChannelAll);
            //重新获取选中频道索引
            int index = -1;
            if (popupWindow.current != -1) {
                // The +2 maps an index in the custom list onto the combined list, past the two
                // leading channels.
                index = popupWindow.current + 2;
            } else {
                index = channels.indexOf(currentSelected);
            }
            //刷新适配器
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(index);

            indicator.notifyDataSetChanged();
            // The whole list is saved, including the two leading channels.
            Channel.saveCustomChannels(getActivity(), channels);
            Mofang.onExtEvent(getActivity(), Config.INDEX_COLUMN_SWITCH, "event", null, 0, null, null, null);
        }
    }

    /**
     * Handles only request code 100 from getPermissions. permissionNum counts failures. An array
     * with fewer than two results (an interrupted request returns an empty one) starts at 1.
     * Otherwise each denied entry adds one. Example: [GRANTED, DENIED] gives 1 and shows the
     * settings hint toast. [GRANTED, GRANTED] gives 0 and opens CarRecognitionActivity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            int permissionNum = grantResults.length >= 2 ? 0 : 1;
            if (grantResults.length >= 2) {
                boolean writePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!writePermission) {
                    permissionNum++;
                }
                boolean cropPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (!cropPermission) {
                    permissionNum++;
                }
            }
            if (permissionNum == 0) {
                IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
            } else {
                Toast.makeText(getContext(), "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 拍照识车
     */
    private void getPermissions() {
        // Before Android M, permissions are granted at install, so the recognition screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(),
                            android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    ) {
                // When storage or camera permission is missing, an explanation dialog is shown
                // first. Only the "yes" callback triggers the system request with code 100, which
                // is handled in onRequestPermissionsResult.
                mDialog = DialogUtils.showPermissionDialog(getActivity(), false, 1, 2, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void yes() {
                        mDialog.dismiss();
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 100);
                    }
                });
            } else {
                IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
            }
        } else {
            IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
        }
    }


    /**
     * Sends analytics and updates the page chrome whenever the user settles on a different channel
     * page.
     */
    class PagerChangerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Three reports go out per selection: a generic switch event, a click event chosen by
            // channel name, and a page event chosen by channel id.
            Mofang.onExtEvent(getActivity(), Config.INDEX_COLUMN_SWITCH, "event", null, 0, null, null, null);
            Channel channel = channels.get(position);
            setChannelClick(channel.getChannelName());
            mofang();

            // Leaving the first page resets the host activity through defaultState. This cast
            // requires the host to be a MainTabActivity.
            if (getActivity() != null && position !=0) {
                ((MainTabActivity)getActivity()).defaultState();
            }
            // The buoy view is shown only on the first channel page.
            if (position == 0){
                mRootView.findViewById(R.id.buoy_view).setVisibility(View.VISIBLE);

            } else {
                mRootView.findViewById(R.id.buoy_view).setVisibility(View.GONE);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Reads the liked cars stored as JSON; the default "[]" parses to an empty list. If Env.taskId
     * is above -1, that existing task is brought to the front whether or not cars are stored.
     * Otherwise, an empty list opens PreferencesSettingActivity with type 1, and a non-empty list
     * opens LikeCarsActivity with the cars under "cars".
     */
    public static  void jumpToPreferences(Context mContext){
        Gson gson=new Gson();
        String data = PreferencesUtils.getPreference(mContext, "dalbelia", "likecars", "[]");
        ArrayList<SerialsEntity> likeCars = gson.fromJson(data, new TypeToken<ArrayList<SerialsEntity>>() {}.getType());
        if(likeCars.size()<=0){
            if(Env.taskId>-1){
                ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    activityManager.moveTaskToFront(Env.taskId, 0);
                }
            }else{
                Intent intent = new Intent(mContext, PreferencesSettingActivity.class);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            }
        }else{
            if(Env.taskId>-1){
                ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    activityManager.moveTaskToFront(Env.taskId, 0);
                }
            }else{
                Intent intent=new Intent(mContext,LikeCarsActivity.class);
                intent.putParcelableArrayListExtra("cars",likeCars);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Sends a page-view event for the channel currently shown. It does nothing before the pager
     * exists. A channel id with no case here sends no event.
     */
    public void mofang() {
        if (viewPager == null) {
            return;
        }
        Channel channel = channels.get(viewPager.getCurrentItem());
        switch (channel.getChannelId()) {
            case "1"://home
                Mofang.onExtEvent(getActivity(), Config.HOME_LIST, "page", null, 0, null, null, null);
                break;
            case "2"://new car
                Mofang.onExtEvent(getActivity(), Config.NEW_CAR_LIST, "page", null, 0, null, null, null);
                break;
            case "4"://test
                Mofang.onExtEvent(getActivity(), Config.TEST_LIST, "page", null, 0, null, null, null);
                break;
            case "3"://shopping guide
                Mofang.onExtEvent(getActivity(), Config.SHOPPING_LIST, "page", null, 0, null, null, null);
                break;
            case "18"://live
                Mofang.onExtEvent(getActivity(), Config.LIVE_LIST, "page", null, 0, null, null, null);
                break;
            case "1001"://"photo"
                Mofang.onExtEvent(getActivity(), Config.PHOTO_LIST, "page", null, 0, null, null, null);
                break;
            case "13"://video
                Mofang.onExtEvent(getActivity(), Config.VIDEO_LIST, "page", null, 0, null, null, null);
                break;
            case "55555"://"market"
                Mofang.onExtEvent(getActivity(), Config.MARKET_LIST, "page", null, 0, null, null, null);
                break;
            case "5"://car use
                Mofang.onExtEvent(getActivity(), Config.USECAR_LIST, "page", null, 0, null, null, null);
                break;
            case "8"://technology
                Mofang.onExtEvent(getActivity(), Config.TECHNOLOGY_LIST, "page", null, 0, null, null, null);
                break;
            case "9"://culture
                Mofang.onExtEvent(getActivity(), Config.ART_LIST, "page", null, 0, null, null, null);
                break;
            case "10"://industry
                Mofang.onExtEvent(getActivity(), Config.INDUSTRY_LIST, "page", null, 0, null, null, null);
                break;
            case "19"://expert
                Mofang.onExtEvent(getActivity(), Config.EXPERT, "page", null, 0, null, null, null);
                break;
            case "20"://technology
                Mofang.onExtEvent(getActivity(), Config.KEJI_LIST, "page", null, 0, null, null, null);
                break;
            case "21"://新能源
                Mofang.onExtEvent(getActivity(), Config.NEW_ENERGY_LIST, "page", null, 0, null, null, null);
                break;
            case "1901":
                Mofang.onExtEvent(getActivity(), 12008, "page", null, 0, null, null, null);
                break;
            case "22":
                Mofang.onExtEvent(getActivity(), 8721, "page", null, 0, null, null, null);
                break;

        }
    }

    /**
     * Matches on the channel's display name, not its id, so a renamed channel stops being
     * reported. A name that matches no branch sends nothing.
     */
    private void setChannelClick(String channel) {
        if ("推荐".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.HOME_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("行家".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.EXPERT_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("新车".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.NEW_CAR_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("评测".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.TEST_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("视频".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.VIDE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("直播".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.LIVE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("导购".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.GUIDE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("行情".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.MARKET_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("用车".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.CAR_USING_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("技术".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.TECH_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("文化".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.CULTURE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("行业".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.INDUSTRY_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("科技".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.KEJI_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("图赏".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.PHOTO_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("头条".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.FIRST_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("媒体".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.MEDIA_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("电动车".equals(channel)) {
            Mofang.onExtEvent(getActivity(), Config.NEW_ENERGY_CLICK, "event", null, 0, null, null, null);
        } else if ("皆电".equals(channel)) {
            Mofang.onExtEvent(getActivity(), 11988, "event", null, 0, null, null, null);
        }
    }

    /**
     * A logged-in user triggers a forced-network GET of the task reward status. The request
     * carries the account id as a parameter and the session id as a cookie. When no one is logged
     * in, the button is cleared right away.
     */
    private void initSignView() {
        Context ctx = DalbeliaBrowser.context;
        if (AccountUtils.isLogin(ctx)){
            Account account = AccountUtils.getLoginAccount(ctx);
            String url = UrlBuilder.url(Urls.GET_TASK_REWARD).param("accountId", account.getUserId()).build();
            Map<String, String> headers = new HashMap<>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            // The raw response is parsed in onResponse, so doInBackground has nothing to prepare
            // and returns null. On failure the button keeps its current state.
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) { return null; }

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse response) {
                    //loginRewardReceived  1:当天已领取 0：未领取
                    try {
                        JSONObject object = new JSONObject(response.getResponse());
                        // optInt yields 0 when the key is missing, which leaves the button
                        // unselected. The value is also kept in the shared NewMsgCountUtil field.
                        NewMsgCountUtil.loginRewardReceived = object.optInt("loginRewardReceived");
                        mSign.setSelected(NewMsgCountUtil.loginRewardReceived == 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, Exception ex) {

                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
        }else {
            mSign.setSelected(false);
        }
    }

}
