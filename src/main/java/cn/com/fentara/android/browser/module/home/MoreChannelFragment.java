/*
 * Shows the home channels as pages of a ViewPager with a bound tab indicator, and creates and
 * caches one child fragment per channel id. It also reports analytics whenever the visible channel
 * changes. The root view is inflated once and reused. onDestroyView only detaches it from its
 * parent, so a later onCreateView can hand the same view back. The fragment registers on EventBus
 * in onCreate and unregisters in onDestroy; in between, ChangeHomeTabEvent can move the pager to a
 * channel by id. Set-up runs in a fixed order: onCreateView calls init, and init calls
 * initChannel, which builds the adapter and indicator. After that, onStart, onStop and the page
 * listener send appear and disappear reports for the current channel.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.SensorsHelperKt;
import cn.com.fentara.android.browser.abtest.LauncherInit;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.module.home.bbs.event.HomePageSelectEvent;
import cn.com.fentara.android.browser.module.home.recommend.bbs.BbsSquareFragment;
import cn.com.fentara.android.browser.module.home.recommend.channels.ChangeHomeTabEvent;
import cn.com.fentara.android.browser.module.home.view.CommonViewPager2Indicator;
import cn.com.fentara.android.browser.module.information.ActivityChannelFragment;
import cn.com.fentara.android.browser.module.information.InformationChannelFragments;
import cn.com.fentara.android.browser.module.information.guide.GuideFragment;
import cn.com.fentara.android.browser.module.information.live.InformationLiveChannelFragment;
import cn.com.fentara.android.browser.module.information.market.MarketFragment;
import cn.com.fentara.android.browser.module.information.newcar.NewCarFragment;
import cn.com.fentara.android.browser.module.information.newenergy.NewEnergyFragment;
import cn.com.fentara.android.browser.module.information.other.OtherFragment;
import cn.com.fentara.android.browser.module.information.technology.TechnologyFragment;
import cn.com.fentara.android.browser.module.information.video.ActivityBaseFragment;
import cn.com.fentara.android.browser.module.information.video.ChildVideoFragment;
import cn.com.fentara.android.browser.module.library.expert.InformationExpertFragment;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.newhome.TestFragment;
import cn.com.fentara.android.browser.module.newhome.model.SearchBarConfigModel;
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel;
import cn.com.fentara.android.browser.module.photo.list.PhotolibMainFragment;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.video.HomeLittleVideoFragment;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.HomeTabInitModel;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.common.config.Config;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MoreChannelFragment extends BaseHomeFragment implements View.OnClickListener {
    private static final String TAG = "MoreChannelFragment";
    /**
     * Inflated once, on the first onCreateView, and kept across view destruction. It stays null
     * until then, and initChannel logs and returns early when it is null.
     */
    public View mRootView;
    /**
     * Ordered channel list whose indexes match pager positions. The adapter, the indicator, the
     * page listener and mofang all index into it by the pager's current item.
     */
    private List<Channel> channels;
    public HomeViewPager viewPager;
    public CommonViewPager2Indicator indicator;
    /**
     * Child fragments keyed by channel id, so a channel whose page is requested again reuses its
     * fragment instead of building a new one. Two channels with the same id would share one
     * fragment.
     */
    private final Map<String, Fragment> fragmentMap = new HashMap<>();
    /**
     * Caches the indicator model built by convert for each channel id, so each channel's model is
     * built only once.
     */
    private final Map<String, TabConfigModel> tabConfigModelMap = new HashMap<>();

    /**
     * One listener instance, handed to the indicator, so page selections reach the analytics code
     * below.
     */
    PagerChangerListener pagerChangerListener = new PagerChangerListener();
    /**
     * Set only when the channel "55555" builds its fragment in getItem; otherwise it stays null.
     */
    private MarketFragment marketFragment = null;
    public MoreChannelFragment() {
    }

    /**
     * Attaches an empty Bundle, so getArguments returns a non-null Bundle that getItem can later
     * write into.
     */
    public static MoreChannelFragment newInstance() {
        Bundle args = new Bundle();
        MoreChannelFragment fragment = new MoreChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onEvent receives ChangeHomeTabEvent; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and the channel set-up are built only on the first call. Later calls return the
        // cached view without running init again, so the adapter and the child fragments survive
        // view recreation.
        if (mRootView == null) {
            ((Activity) inflater.getContext()).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // Inflated with a null parent; the fragment framework attaches the returned view to
            // the container itself.
            mRootView = View.inflate(getActivity(), R.layout.fragment_more_channel, null);
            init();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every created view, including the reused root, so the theme check is applied
        // each time the view is attached.
        AppUtils.checkThemeRangeAll(view);
    }

    @Override
    public void onDestroyView() {
        // A View can have only one parent. Detaching the cached root here lets the next
        // onCreateView return it without the framework failing to add it to a new container.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (null != parent) {
            parent.removeView(mRootView);
        }
        super.onDestroyView();
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the channel that is visible when the fragment starts. The bounds check skips the
        // report when the pager index is outside the channel list, for example while the list is
        // empty.
        if (viewPager != null && channels != null && viewPager.getCurrentItem() < channels.size()) {
            pageAppear(channels.get(viewPager.getCurrentItem()).getChannelName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Closes the page view of the visible channel when the fragment stops, pairing with
            // the appear report in onStart. Any failure is only logged.
            if (viewPager != null && channels != null && viewPager.getCurrentItem() < channels.size()) {
                pageDisAppear(channels.get(viewPager.getCurrentItem()).getChannelName());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception happens " + e);
        }
    }

    private void initChannel() {
        if (null == mRootView) {
            Log.e("HomeFragment ", "mRootView 为null");
            return;
        }
        // The list returned here is the one the pager pages over, so edits to it, such as the
        // removal below, change which tabs appear.
        channels = HomeTabInitModel.INSTANCE.getAllChannels();
        // With the new square style on, the first channel with id "11" is dropped. Breaking right
        // after remove keeps the for-each iterator from calling next on a list it has just
        // changed, which would throw ConcurrentModificationException.
        if (LauncherInit.INSTANCE.showNewBBSSquareStyle()) {
            for (Channel item : channels) {
                if (item != null && "11".equals(item.getChannelId())) {
                    channels.remove(item);
                    break;
                }
            }
        }
        Log.d("首页-", "initChannel:--->222popupWindow.getChannels(): " + channels.size());
        viewPager = mRootView.findViewById(R.id.viewPager);
        viewPager.setHeightIntercept(false);
        // With this behaviour, only the fragment of the current page reaches RESUMED; neighbouring
        // pages are held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle data = new Bundle();
                // Refetches the channels if the list was cleared or replaced by an empty one, so
                // channels.get(position) below has data.
                if (channels == null || channels.size() == 0) {
                    channels = HomeTabInitModel.INSTANCE.getAllChannels();
                }

                // Compares the requested page with the page the pager currently shows, to decide
                // whether the child should load at once.
                int homeCurrentPostion = viewPager.getCurrentItem();
                boolean needInitLoad = false;
                Channel item = channels.get(position);
                Channel spaceItem = null;
                if (homeCurrentPostion >= 0 && homeCurrentPostion <= channels.size() - 1) {
                    spaceItem = channels.get(homeCurrentPostion);
                }

                // needInitLoad is false only for a direct neighbour of the current page when both
                // channels have a URL. Example: current 2 and position 3, both with URLs, gives
                // false; position 0 while on page 2 gives true, because the distance is 2.
                if (Math.abs(homeCurrentPostion - position) != 1 || spaceItem == null || (TextUtils.isEmpty(spaceItem.getChannelUrl()) || TextUtils.isEmpty(item.getChannelUrl()))) {
                    needInitLoad = true;
                }
                data.putSerializable("channel", item);
                data.putBoolean("needInitLoad", needInitLoad);
                data.putBoolean("param_need_refresh_track", true);
                if (null != item) {
                    data.putString("param_channel_name_track", item.getChannelName());
                }
                data.putInt("position", position);
                // A null channel falls back to empty URL, id and name, so the lookup below runs
                // with the key "".
                String channelUrl = item != null ? item.getChannelUrl() : "";
                String channelID = "";
                String channelName = "";
                if (item != null) {
                    channelID = item.getChannelId();
                    channelName = item.getChannelName();
                }
                Fragment fm;
                // Picks the fragment type by channel id on a cache miss. Ids "29" and "1" both get
                // TestFragment, and "31", "33" and "55" share ActivityChannelFragment. Any other
                // id gets a web channel when it has a URL, and OtherFragment otherwise. Example:
                // an id "42" with a URL and the name "X" gets ActivityChannelFragment with the
                // source "首页_XTAB页".
                if (null == fragmentMap.get(channelID)) {
                    if ("6666".equals(channelID)) {
                        fm = new FocusFragment();
                    } else if ("29".equals(channelID)) {
                        fm = new TestFragment();
                    } else if ("1".equals(channelID)) {
                        fm = new TestFragment();
                    } else if ("1001".equals(channelID)) {
                        fm = new PhotolibMainFragment();
                    } else if ("31".equals(channelID)) {
                        fm = ActivityChannelFragment.getInstance(channelUrl, channelName);
                    } else if ("32".equals(channelID)) {
                        fm = ActivityBaseFragment.getInstance(channelUrl, channelName);
                    } else if ("33".equals(channelID)) {
                        fm = ActivityChannelFragment.getInstance(channelUrl, channelName);
                    } else if ("18".equals(channelID)) { // 18-视频直播
                        fm = new InformationLiveChannelFragment();
                    } else if ("7777".equals(channelID)) {
                        fm = new HomeLittleVideoFragment();
                    } else if ("22".equals(channelID)) {
                        fm = new InformationChannelFragments();
                    }  else if ("19".equals(channelID)) { // 19-行家精选
                        fm = new InformationExpertFragment();
                    } else if ("11".equals(channelID)) { // 11-车友圈
                        fm = new BbsSquareFragment();
                    } else if ("13".equals(channelID)) { // 13-视频首页
                        fm = new ChildVideoFragment();
                    } else if ("55555".equals(channelID)) {
                        // Also kept in marketFragment, so the field refers to the market page once
                        // it has been built.
                        fm = marketFragment = new MarketFragment();
                    } else if ("1901".equals(channelID)) {
                        fm = new TechnologyFragment();
                    } else if ("5".equals(channelID)) { //用车频道
                        Log.d(TAG, "channelUrl " + channelUrl + " cn " + channelName);
                        // The use-car channel passes a fixed source label as a third argument,
                        // unlike the other web channels.
                        fm = ActivityChannelFragment.getInstance(channelUrl, channelName, "首页_用车TAB页");
                    } else if ("3".equals(channelID)) {        //3 首页 导购频道
                        fm = new GuideFragment();
                    } else if ("2".equals(channelID)) {// 2
                        fm = new NewCarFragment();
                    } else if ("21".equals(channelID)) {   //新能源
                        fm = new NewEnergyFragment();
                    }
                    else if ("55".equals(channelID)) {
                        fm = ActivityChannelFragment.getInstance(channelUrl, channelName);
                    } else if ("777".equals(channelID) ||
                            "4".equals(channelID) ||
                            "8".equals(channelID) ||
                            "9".equals(channelID) ||
                            "10".equals(channelID) ||
                            "20".equals(channelID)) {
                        fm = OtherFragment.getInstance(channelName);
                    } else {
                        if (TextUtils.isEmpty(channelUrl)) {
                            fm = OtherFragment.getInstance(channelName);
                        } else {
                            fm = ActivityChannelFragment.getInstance(channelUrl, channelName, "首页_" + channelName + "TAB页");
                        }
                    }
                    // Cached so later getItem calls for this id, including after the adapter is
                    // refreshed, return the same instance.
                    fragmentMap.put(channelID, fm);
                } else {
                    fm = fragmentMap.get(channelID);

                }
                // setArguments throws once a fragment's state has been saved, so a saved fragment
                // gets its existing Bundle updated in place. Otherwise the fresh Bundle replaces
                // it.
                try {
                    if (fm.getParentFragmentManager() != null && fm.isStateSaved()) {
                        if (fm.getArguments() != null) {
                            fm.getArguments().putSerializable("channel", item);
                            fm.getArguments().putBoolean("param_need_refresh_track", true);
                            if (null != item) {
                                fm.getArguments().putString("param_channel_name_track", item.getChannelName());
                            }
                            fm.getArguments().putInt("position", position);
                            fm.getArguments().putBoolean("needInitLoad", needInitLoad);
                        }
                    } else {
                        fm.setArguments(data);
                    }
                } catch (IllegalStateException illegalStateException) {
                    // getParentFragmentManager throws IllegalStateException when the fragment is
                    // not yet attached to a manager. In that case the new values are merged into
                    // any existing Bundle, or the fresh Bundle is set.
                    if (fm.getArguments() != null) {
                        fm.getArguments().putAll(data);
                    } else {
                        fm.setArguments(data);
                    }
                }
                return fm;
            }

            @Override
            public int getCount() {
                // An empty or missing list yields zero pages instead of failing.
                if (null != channels && channels.size() > 0) {
                    return channels.size();
                }
                return 0;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Channels with an image URL get a null title, and only channels inside the list
                // bounds get a title at all.
                if (null != channels && channels.size() > position) {
                    Channel channel = channels.get(position);
                    if (!TextUtils.isEmpty(channel.getChannelImageUrl())) {
                        return null;
                    } else {
                        return channel.getChannelName();
                    }
                }
                return null;
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter uses this id in each child fragment's tag, so channel ids
                // must parse as a long. A non-numeric id makes Long.valueOf throw
                // NumberFormatException.
                return Long.valueOf(channels.get(position).getChannelId());
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Treats every page as changed on each notifyDataSetChanged, so the pager asks
                // getItem again. The fragmentMap cache keeps this from creating new fragments.
                return POSITION_NONE;
            }
        });
        // Keeps one page on each side of the current one alive; these neighbours are the pages
        // that can receive needInitLoad false.
        viewPager.setOffscreenPageLimit(1);
        // Removes any earlier registration of this shared listener on the pager before it is
        // handed to the indicator.
        viewPager.removeOnPageChangeListener(pagerChangerListener);

        indicator = mRootView.findViewById(R.id.indicator);
        indicator.bindViewPager2(viewPager, pagerChangerListener, new CommonViewPager2Indicator.BuildIndicatorItemListener() {
            @Override
            public TextView buildIndicatorTextView(int position) {
                return new TextView(getContext());
            }

            @Override
            public TabConfigModel getIndicatorItemData(int position) {
                // Tab data comes from convert, so image URLs, names, ids and URLs reach the
                // indicator from the cached TabConfigModel.
                Channel channel = channels.get(position);
                return convert(channel);
            }
        });
        indicator.build(22, true, 0);
        // Starts on page 0, matching the listener's initial lastCurrentPosition.
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns the cached model for the channel's id, building one on the first call. Null or empty
     * image URL, name, id and URL are stored as "", and the remaining arguments are fixed style
     * defaults shared by every tab.
     */
    private TabConfigModel convert(Channel channel) {
        TabConfigModel tabConfigModel = tabConfigModelMap.get(channel.getChannelId());
        if (tabConfigModel == null) {
            tabConfigModel = new TabConfigModel("", "", "", "", TextUtils.isEmpty(channel.getChannelImageUrl()) ? "" : channel.getChannelImageUrl(), "", "", 0, TextUtils.isEmpty(channel.getChannelName())?"":channel.getChannelName(), "#2D313E", "#2D313E", "", "#FF6400,#19FF6400", TextUtils.isEmpty(channel.getChannelId())?"":channel.getChannelId(), TextUtils.isEmpty(channel.getChannelUrl())?"":channel.getChannelUrl(), 0, new SearchBarConfigModel("", "", "", "", "", 0), "", 16, 20, false, "", "", 0, 0, "#FFFFFF", 0, "#FFFFFF", "", "", "");
            tabConfigModelMap.put(channel.getChannelId(), tabConfigModel);
        }
        return tabConfigModel;
    }

    /**
     * Builds a tab label for a position and returns null when there are no channels. A "推荐"
     * channel also records its content source whenever its label is built.
     */
    private TextView handleTabText(int position) {
        TextView tv_title = null;
        if (null != channels && channels.size() > 0) {
            Channel mChannel = channels.get(position);
            String channelImageUrl = mChannel.getChannelImageUrl();
            if ("推荐".equals(mChannel.getChannelName())) {
                SensorsHelperKt.setVideoShareContentSource("首页_推荐TAB页");
                DogCat.INSTANCE.pushSource("首页_推荐TAB页");
            }
            // An image channel first shows its name. Once Glide delivers the bitmap, the name is
            // cleared and the picture is drawn as a left compound drawable.
            if (!TextUtils.isEmpty(channelImageUrl)) {
                tv_title = new TextView(getContext());
                tv_title.setGravity(Gravity.CENTER);
                tv_title.setText(mChannel.getChannelName());
                Log.d("首页tab", "handleTabText: ----> getChannelName:" + mChannel.getChannelName());
                Log.d("首页tab", "handleTabText: ----> channelImageUrl:" + channelImageUrl);


                try {
                    TextView finalTv_title = tv_title;
                    Glide.with(tv_title).asBitmap().load(channelImageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (null == resource) {
                                return;
                            }
                            // Scales the image to a 25dp height and keeps its aspect ratio.
                            // Example: a 200x50 bitmap with dp2px(25) = 75 gives width 75 *
                            // (200/50) = 300, so the bounds are 300x75.
                            int drawableWidth = resource.getWidth();
                            int drawableHeight = resource.getHeight();
                            Drawable drawable = new BitmapDrawable(Res.getResources(), resource);
                            finalTv_title.setText("");
                            int realHeight = DisplayUtils.dp2px(25);
                            int realWidth = (int) (realHeight * ((float) drawableWidth / drawableHeight));
                            drawable.setBounds(0, 0, realWidth, realHeight);
                            finalTv_title.setCompoundDrawables(drawable, null, null, null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // "直击" is the only text tab that gets a 6-pixel gap between its compound drawable
                // and its text.
                if ("直击".equals(mChannel.getChannelName())) {
                    tv_title = new TextView(getContext());
                    tv_title.setCompoundDrawablePadding(6);
                } else {
                    tv_title = new TextView(getContext());
                }
                tv_title.setText(mChannel.getChannelName());
                tv_title.setGravity(Gravity.CENTER);
                tv_title.setTextColor(0xFF333333);
            }
        }
        return tv_title;
    }

    /**
     * Delivered on the main thread, so the pager can be moved directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeHomeTabEvent event) {
        String channelId = event.getChannelId();
        int position = -1;
        // Searches for the first channel with a matching id. When no channel matches, position
        // stays -1 and the page is left as it is.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getChannelId().equals(channelId)) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            // The move is animated. It triggers onPageSelected, so the usual switch reports
            // follow.
            viewPager.setCurrentItem(position, true);
        }
    }

    // 栏目切换 统计
    class PagerChangerListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0, the page set in initChannel, whose first exposure onStart reports. The
         * first move away from it therefore sends the usual appear/disappear pair.
         */
        int lastCurrentPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Sent on every selection, before the per-channel reports.
            Mofang.onExtEvent(getActivity(), Config.INDEX_COLUMN_SWITCH, "event", null, 0, null, null, null);
            Channel item = channels.get(position);
            // Only channel "55" announces its selection on the bus, carrying its id.
            if (null != item && !TextUtils.isEmpty(item.getChannelId()) && "55".equals(item.getChannelId())) {
                EventBus.getDefault().post(new HomePageSelectEvent(item.getChannelId()));
            }
            Log.d("首页切换","onPageSelected: -----> ");
            if (null != item) {
                setChannelClick(item.getChannelName());
                if (!TextUtils.isEmpty(item.getChannelName())) {
                    SensorsUtil.trackDalbeLiaHomeTabClick(item.getChannelName());
                }
                // Reports a switch only when the position really changed. Example: moving from 0
                // to 2 sends disappear for channel 0 and then appear for channel 2. Selecting the
                // current page again sends neither.
                if (lastCurrentPosition != -1 && lastCurrentPosition != position) {
                    if (lastCurrentPosition >= 0 && lastCurrentPosition < channels.size()) {
                        Channel item2 = channels.get(lastCurrentPosition);
                        if (!TextUtils.isEmpty(item2.getChannelName())) {
                            pageDisAppear(item2.getChannelName());
                        }
                    }
                    if (!TextUtils.isEmpty(item.getChannelName())) {
                        pageAppear(item.getChannelName());
                    }
                }
            }
            // Sends the page report for the channel now current; it runs even when the selected
            // item is null.
            mofang();
            // Tells the host whether page index 1 is selected. Every other page also resets the
            // host and pauses it. The casts need the host activity to be both MainTabActivity and
            // DalbeliaMainTabActivity; otherwise the ClassCastException is caught and printed.
            if (null != getActivity() && getActivity() != null) {
                try {
                    ((MainTabActivity) getActivity()).inHomeRecommend(position == 1);
                    if (position != 1) {
                        ((MainTabActivity) getActivity()).defaultState();
                        ((DalbeliaMainTabActivity)getActivity()).pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Updated last, so that all the checks above compare against the page selected before
            // this one.
            lastCurrentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering ChangeHomeTabEvent
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts a fragment into the cache under a channel id. getItem then returns it for that id
     * instead of creating one, so the key must match the channel's id exactly.
     */
    public void putChildFragment(String key, Fragment fm) {
        fragmentMap.put(key, fm);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick( v );
        v.getId();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only request code 100. size counts the denied permissions and starts at 1 when
        // no results arrived, so an empty result counts as a denial.
        if (requestCode == 100) {
            int size = grantResults.length == 0 ? 1 : 0;

            // Example: results [GRANTED, DENIED] give size 1, so the toast is shown instead of the
            // recognition screen.
            if (grantResults.length >= 1) {
                int cameraResult = grantResults[0];
                boolean cameraFlag = cameraResult == PackageManager.PERMISSION_GRANTED;//如果为：true代表权限已被允许，false为被拒绝
                if (!cameraFlag) {
                    size++;
                }
                int recordResult = grantResults[1];
                boolean recordFlag = recordResult == PackageManager.PERMISSION_GRANTED;//如果为：true代表权限已被允许，false为被拒绝
                if (!recordFlag) {
                    size++;
                }
            }
            //这里进行授权被允许的处理
            if (size == 0) {
                //权限通过，跳转对应界面
                IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);

            } else {
                //权限被拒绝，提示用户不行
                Toast.makeText(getContext(), "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * 设置栏目点击事件
     */
    private void setChannelClick(String cn) {
        // Maps the channel's display name to a click event. Names that match no branch send
        // nothing, and a null name falls through every branch.
        if ("关注".equals(cn)) {//关注
            Mofang.onExtEvent(getActivity(), Config.FOCUS_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("推荐".equals(cn)) {//推荐
            Mofang.onExtEvent(getActivity(), Config.HOME_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("行家".equals(cn)) {//行家
            Mofang.onExtEvent(getActivity(), Config.EXPERT_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("新车".equals(cn)) {//新车
            Mofang.onExtEvent(getActivity(), Config.NEW_CAR_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("评测".equals(cn)) {//评测
            Mofang.onExtEvent(getActivity(), Config.TEST_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("视频".equals(cn)) {//视频
            Mofang.onExtEvent(getActivity(), Config.VIDE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("直击".equals(cn)) {//直击
            Mofang.onExtEvent(getActivity(), Config.NEW_LIVE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("导购".equals(cn)) {//导购
            Mofang.onExtEvent(getActivity(), Config.GUIDE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("行情".equals(cn)) {//行情
            Mofang.onExtEvent(getActivity(), Config.MARKET_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("用车".equals(cn)) {//用车
            Mofang.onExtEvent(getActivity(), Config.CAR_USING_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("技术".equals(cn)) {//技术
            Mofang.onExtEvent(getActivity(), Config.TECH_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("文化".equals(cn)) {//文化
            Mofang.onExtEvent(getActivity(), Config.CULTURE_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("行业".equals(cn)) {//行业
            Mofang.onExtEvent(getActivity(), Config.INDUSTRY_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("科技".equals(cn)) {//科技
            Mofang.onExtEvent(getActivity(), Config.KEJI_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("图赏".equals(cn)) {//图赏
            Mofang.onExtEvent(getActivity(), Config.PHOTO_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("头条".equals(cn)) {//头条
            Mofang.onExtEvent(getActivity(), Config.FIRST_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("媒体".equals(cn)) {//媒体
            Mofang.onExtEvent(getActivity(), Config.MEDIA_COLUMN_CLICK, "event", null, 0, null, null, null);
        } else if ("电动车".equals(cn)) {//新能源栏目
            Mofang.onExtEvent(getActivity(), Config.NEW_ENERGY_CLICK, "event", null, 0, null, null, null);
        } else if ("皆电".equals(cn)) {//皆电
            Mofang.onExtEvent(getActivity(), 11988, "event", null, 0, null, null, null);
        }else if ("车友圈".equals(cn)) {//车圈
            Mofang.onExtEvent(getActivity(), Config.COUNTER_BBS, "event", null, 0, null, null, null);
        }
    }


    /**
     * A ClickableSpan that records the click, forwards it to the wrapped listener and draws its
     * text without an underline.
     */
    public static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * <p>一个纯文本view中存在多个点击事件时，SpannableString进行事件添加时需要给点击事件传参，
         * 故设置方法供外部调用</p>
         */
        @Override
        public void onClick(View v) {
            // The click is tracked first, then passed on to the listener given to the constructor.
            SensorsDataAutoTrackHelper.trackViewOnClick( v );
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去除超链接的下划线
        }
    }

    /**
     * 初始化沉浸栏、返回按钮和频道
     */
    private void init() {
        // Dark status bar icons, a white navigation bar and a non-full-screen bar set-up for the
        // host window.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor("#FFFFFF").fullScreen(false).init();
        ImageView back = mRootView.findViewById(R.id.back);
        // The back button closes the host activity, and only when the fragment is still attached.
        back.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) back.getLayoutParams();
        // The layout flags set in onCreateView let content draw under the status bar, so the back
        // button is pushed down by its height. The change is picked up by the first layout.
        layoutParams.topMargin = Env.statusBarHeight;
        // Channel set-up runs last, after the back button is wired.
        initChannel();
    }


    /**
     * 上报栏目页面出现
     */
    private void pageAppear(String pageName) {
        // Unlike pageDisAppear, this does not check for an empty name and sends no extra property.
        DogCat.INSTANCE.pageAppear("DalbeLiaHomeTabPageView", pageName, true);
    }


    /**
     * 上报栏目页面离开
     */
    private void pageDisAppear(String pageName) {
        // Empty page names are never reported. The name is also sent as the dalbelia_page_name
        // property.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        try {
            // The page name is sent both as the page argument and inside the property object.
            JSONObject property = new JSONObject();
            property.put("dalbelia_page_name", pageName);
            DogCat.INSTANCE.pageDisAppear("DalbeLiaHomeTabPageView", pageName, true, property);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 上报当前栏目的浏览统计
     */
    public void mofang() {
        // Reports the list page of the channel now current. It does nothing before initChannel has
        // created the pager or when the index is outside the channel list.
        if (null != viewPager) {
            if (viewPager.getCurrentItem() >= 0 && viewPager.getCurrentItem() < channels.size()) {
                Channel item = channels.get(viewPager.getCurrentItem());
                // Channel ids with no case here send no page event.
                switch (item.getChannelId()) {
                    case "6666":
                        Mofang.onExtEvent(getActivity(), Config.FOCUS_LIST, "page", null, 0, null, null, null);
                        break;
                    case "1":
                        Mofang.onExtEvent(getActivity(), Config.HOME_LIST, "page", null, 0, null, null, null);
                        break;
                    case "3":
                        Mofang.onExtEvent(getActivity(), Config.SHOPPING_LIST, "page", null, 0, null, null, null);
                        break;
                    case "2":
                        Mofang.onExtEvent(getActivity(), Config.NEW_CAR_LIST, "page", null, 0, null, null, null);
                        break;
                    case "4":
                        Mofang.onExtEvent(getActivity(), Config.TEST_LIST, "page", null, 0, null, null, null);
                        break;
                    case "21":
                        Mofang.onExtEvent(getActivity(), Config.NEW_ENERGY_LIST, "page", null, 0, null, null, null);
                        break;
                    case "5":
                        Mofang.onExtEvent(getActivity(), Config.USECAR_LIST, "page", null, 0, null, null, null);
                        break;
                    case "13":
                        Mofang.onExtEvent(getActivity(), Config.VIDEO_LIST, "page", null, 0, null, null, null);
                        break;
                    case "22":
                        Mofang.onExtEvent(getActivity(), 8721, "page", null, 0, null, null, null);
                        break;
                    case "18":
                        Mofang.onExtEvent(getActivity(), Config.NEW_LIVE_LIST, "page", null, 0, null, null, null);
                        break;
                    case "19":
                        Mofang.onExtEvent(getActivity(), Config.EXPERT, "page", null, 0, null, null, null);
                        break;
                    case "1001":
                        Mofang.onExtEvent(getActivity(), Config.PHOTO_LIST, "page", null, 0, null, null, null);
                        break;
                    case "8":
                        Mofang.onExtEvent(getActivity(), Config.TECHNOLOGY_LIST, "page", null, 0, null, null, null);
                        break;
                    case "1901":
                        Mofang.onExtEvent(getActivity(), 12008, "page", null, 0, null, null, null);
                        break;
                    case "9":
                        Mofang.onExtEvent(getActivity(), Config.ART_LIST, "page", null, 0, null, null, null);
                        break;
                    case "10":
                        Mofang.onExtEvent(getActivity(), Config.INDUSTRY_LIST, "page", null, 0, null, null, null);
                        break;
                    case "20":
                        Mofang.onExtEvent(getActivity(), Config.KEJI_LIST, "page", null, 0, null, null, null);
                        break;
                    case "32":
                        Mofang.onExtEvent(getActivity(), 14627, "page", null, 0, null, null, null);
                        break;
                    case "55555":
                        Mofang.onExtEvent(getActivity(), Config.MARKET_LIST, "page", null, 0, null, null, null);
                        break;
                }
            }
        }
    }

    public void stopRefresh() {

    }


}
