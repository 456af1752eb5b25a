/*
 * Hosts the news tabs: a ViewPager with one child fragment per channel, a tab indicator above it,
 * and a popup grid for picking any channel after the first two, plus search and camera buttons in
 * the header. onCreate loads the channel list, flags channels as new from saved preferences and
 * builds the analytics name list. onCreateView inflates the layout on its first call and keeps it
 * in a field for later calls. Page changes flow through PagerChangerListener, which records the
 * current channel, clears its new flag and fires page and click events. Page fragments are cached
 * per channel id in fragmentMap and handed back whenever the pager asks for a page again.
 */
package cn.com.fentara.android.browser.module.information;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.information.guide.GuideFragment;
import cn.com.fentara.android.browser.module.information.live.InformationLiveChannelFragment;
import cn.com.fentara.android.browser.module.information.market.MarketFragment;
import cn.com.fentara.android.browser.module.information.newcar.NewCarFragment;
import cn.com.fentara.android.browser.module.information.newenergy.NewEnergyFragment;
import cn.com.fentara.android.browser.module.information.other.OtherFragment;
import cn.com.fentara.android.browser.module.information.technology.TechnologyFragment;
import cn.com.fentara.android.browser.module.information.use.UseFragment;
import cn.com.fentara.android.browser.module.library.expert.InformationExpertFragment;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.photo.list.PhotolibMainFragment;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchWebActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.FixedViewPager;
import cn.com.fentara.android.common.widget.pageindicator.NewTabPageIndicator;
import cn.com.fentara.android.common.widget.pageindicator.RightIconPagerAdapter;

import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯主页面
 */
@SuppressLint("UseSparseArrays")
public class InformationMainFragment extends BaseFragment {
    private static final String TAG = "InformationMainFragment";
    /**
     * Analytics name for channel index 0; initMofangCountServiceBean names every later channel
     * with a fixed prefix followed by its channel name instead.
     */
    public static String homeChannel = "资讯";
    /**
     * Host cast once in onCreate; it is the context for navigation, dialogs and analytics
     * throughout, and its top field supplies the starting tab.
     */
    private MainTabActivity mainActivity;

    public static String carSerialIds;

    /**
     * Channels read from assets, used by initChannel only to decide which selected channels count
     * as new.
     */
    private List<Channel> assetChannels;
    /**
     * Ordered list that the pager, the tab titles and the analytics names all index by position;
     * initChannel reads indexes 0 and 1, and the popup grid starts at index 2.
     */
    private List<Channel> channels;

    private NewTabPageIndicator tabPageIndicator;
    public FixedViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Set by onPageSelected to the page last selected.
     */
    private int currentPosition = 0;
    private Channel currentChannel;
    /**
     * Pager index picked from the popup grid; onDismissListener reselects it when the channel list
     * has changed.
     */
    private int currentChannelPosition = 0;
    /**
     * Starting tab: 0 unless the host's top field is non-zero, in which case that value must be a
     * valid index into channels.
     */
    private int defaultChannelPosition = 0;

    private ImageButton rightMask;
    private TextView textviewNote;
    private ImageView mSearchIv;
    private ImageView mLogoIm;
    private LinearLayout channelDissmis;
    private ImageButton rightDismiss;

    private List<Channel> tempChannels;                 // 用户去比较的Channel列表
    /**
     * Channels shown in the popup grid: a copy of channels without its first two entries, so grid
     * position p maps to pager index p + 2.
     */
    private List<Channel> customChannels;
    private PopupWindow popupWindow;
    /**
     * Root view inflated once in onCreateView and returned again on later calls, so its views and
     * listeners are kept when the fragment's view is recreated.
     */
    private ViewGroup view;
    private View view_line;
    private View infoHeaderLayoutLine;
    private RelativeLayout infoHeaderLayout;
    /**
     * Last channel selected by onPageSelected; its name feeds currentChannelName and its id picks
     * the page event.
     */
    private Channel channel;
    private Channel channelFirst;       // 第一个Channel
    private Channel channelSecond;
    /**
     * Name of the channel on screen, sent by onStop to InformationApiService.
     */
    private String currentChannelName;
    /**
     * Permission explanation dialog, kept in a field so its own callbacks can dismiss it.
     */
    private Dialog dialog;
    /**
     * Holds one analytics name per channel index; built in onCreate and passed to every
     * FragmentEventUtil call.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    private DragAdapter adapter;
    /**
     * Cache from channel id to page fragment, so getItem returns the same instance for a channel
     * after the pager destroys and recreates its page.
     */
    public Map<String, Fragment> fragmentMap;
    /**
     * Scratch slot that getItem fills before returning; it carries nothing from one call to the
     * next.
     */
    private Fragment baseFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.showSaveFlow(getClass().getSimpleName(), Env.isSaveFlow, getActivity());
        // The host activity must be a MainTabActivity or this cast throws; onPause goes further
        // and casts it to DalbeliaMainTabActivity.
        mainActivity = (MainTabActivity) getActivity();
        // Child fragment manager, because the page fragments are nested inside this fragment.
        fragmentManager = getChildFragmentManager();
        fragmentMap = new HashMap<>();
        // initChannel must fill channels before initMofangCountServiceBean reads its size.
        initChannel();
        initMofangCountServiceBean();

    }


    /**
     * Loads the selected channels, marks each one new or not, and builds the working copies used
     * by the popup and by the change check. A channel whose "channel" preference is true is never
     * new; otherwise it is new when it is missing from the asset list or its name is in
     * Channel.NEW_CHANNLE_NAMES.
     */
    private void initChannel() {
        //选中的栏目
        channels = Channel.verdictChannels( mainActivity );
        //默认栏目
        assetChannels = Channel.getChannelsOfAsset( getActivity() );
        if (null != channels && null != assetChannels) {
            //判断选中的栏目是不是默认栏目，如果不在默认栏目中设置为新栏目
            for (Channel fromChannel : channels) {
                //显示保存的栏目名称的对应栏目是否被点击过
                if (PreferencesUtils.getPreference( getActivity(), "channel", fromChannel.getChannelName(), false )) {
                    fromChannel.setNewAdded( false );
                } else {
                    // contains relies on Channel's equals to match a saved channel with its asset
                    // counterpart.
                    if (!assetChannels.contains( fromChannel )) {
                        fromChannel.setNewAdded( true );
                    }
                    // A name in NEW_CHANNLE_NAMES marks the channel new even when it is one of the
                    // asset defaults.
                    if (Channel.NEW_CHANNLE_NAMES.length > 0) {
                        for (int i = 0; i < Channel.NEW_CHANNLE_NAMES.length; i++) {
                            if (Channel.NEW_CHANNLE_NAMES[i].equals( fromChannel.getChannelName() )) {
                                fromChannel.setNewAdded( true );
                            }
                        }
                    }
                }
            }
        }
        // These reads run even when the flag pass above was skipped, and they throw unless
        // channels is non-null and holds at least two entries.
        channelFirst = channels.get(0);
        channelSecond = channels.get(1);
        currentChannel = channelFirst;
        // Snapshot that onDismissListener compares against channels to detect a change in the
        // list.
        if (null == tempChannels) {
            tempChannels = new ArrayList<>();
            tempChannels.addAll( channels );
        }
        if (null == customChannels) {
            customChannels = new ArrayList<>();
            customChannels.addAll( channels );
            // Removing index 0 twice drops the first two channels; for example [A, B, C, D] leaves
            // [C, D], which the grid shows at positions 0 and 1.
            customChannels.remove(0);
            customChannels.remove(0);
        }
    }


    /**
     * Mofang的model类初始化
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        if (channels != null) {
            int size = channels.size();
            for (int index = 0; index < size; ++index) {
                if (index == 0) {
                    mofangCountServiceBean.getNameList().add( homeChannel );
                } else {
                    mofangCountServiceBean.getNameList().add( "资讯-" + channels.get( index ).getChannelName() );
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is created and the fields set below stay null; onResume
        // checks viewPager for this case.
        if (container == null) {
            return null;
        }
        // The layout is built only on the first call; later calls reuse the stored view.
        if (view == null) {
            // Inflating through a themed wrapper of the application context applies the page
            // indicator style to this layout.
            view = (ViewGroup) inflater.cloneInContext( new ContextThemeWrapper( getActivity()
                    .getApplicationContext(), R.style.Theme_PageIndicatorDefaultsNew ) )
                    .inflate( R.layout.information_main, container, false );
            // The camera button is shown only when Env.carRecognition equals 1.
            view.findViewById( R.id.camera_btn ).setVisibility( Env.carRecognition == 1 ? View.VISIBLE : View.GONE );
            view.findViewById( R.id.camera_btn ).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mofang.onExtEvent( getActivity(), 9378, "event", null, 0, null, null, null );
                    // Camera taps go through getPermissions, which either opens the recognition
                    // screen or asks for storage and camera access first.
                    getPermissions();
                }
            } );
            // The adapter uses the child fragment manager, so the page fragments belong to this
            // fragment.
            pagerAdapter = new PagerAdapter( fragmentManager );
            viewPager = (FixedViewPager) view.findViewById( R.id.viewpager );
            viewPager.setCanSilde( true );
            viewPager.setAdapter( pagerAdapter );
            //有记录的栏目位置时作为默认栏目
            if (0 != mainActivity.top) {
                defaultChannelPosition = mainActivity.top;
            }
            if (channels != null && channels.size() > 0) {
                // Reads the starting channel's name up front, so onStop has a value even if no
                // page selection has fired yet.
                currentChannelName = channels.get( defaultChannelPosition ).getChannelName();
            }
            tabPageIndicator = (NewTabPageIndicator) view.findViewById( com.aliyun.demo.R.id.indicator );
            tabPageIndicator.setTextSizeIsChange( true, getResources().getColor( R.color.new_car_type_refit ), getResources().getColor( R.color.textcolor_tag_dark ) );
            tabPageIndicator.setViewPager( viewPager );
            tabPageIndicator.setOnPageChangeListener( new PagerChangerListener() );
            tabPageIndicator.setCurrentItem( defaultChannelPosition );
            rightMask = (ImageButton) view.findViewById( R.id.right_mask );
            textviewNote = (TextView) view.findViewById( R.id.textview_note );
            mSearchIv = (ImageView) view.findViewById( R.id.search_btn );
            mLogoIm = (ImageView) view.findViewById( R.id.logo_image );
            // Logo depends on Env.switchShowIcon: a value of 1 picks the new image, and any other
            // value picks the standard one.
            if (Env.switchShowIcon == 1) {
                mLogoIm.setImageResource( R.drawable.app_name_newimage );
            } else {
                mLogoIm.setImageResource( R.drawable.app_name_image );
            }
            mSearchIv.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mofang.onExtEvent( getActivity(), 10853 , "event", null, 0, null, null, null );
                    Bundle bundle = new Bundle();
                    // isBbsIn is passed as false for searches started from this screen.
                    bundle.putBoolean("isBbsIn",false);
                    IntentUtils.startActivity(mainActivity, SearchWebActivity.class,bundle);
                }
            } );
            // Overlay made visible when the popup opens and hidden again by onDismissListener and
            // onItemClickListener.
            channelDissmis = (LinearLayout) view.findViewById( R.id.linearLayout_channel_dissmis );
            rightDismiss = (ImageButton) view.findViewById( R.id.right_dismiss );
            view_line = view.findViewById( com.aliyun.demo.R.id.view_line );
            infoHeaderLayoutLine = view.findViewById( R.id.information_main_head_layout_line );
            view_line.setBackgroundColor( getActivity().getResources().getColor( R.color.new_wihte_line ) );
            infoHeaderLayoutLine.setBackgroundColor( getActivity().getResources().getColor( R.color.new_wihte_line ) );
            infoHeaderLayout = (RelativeLayout) view.findViewById( R.id.information_main_head_layout );
            //设置栏目popupWindow: a grid of the channels after the first two, picked by onItemClickListener
            GridView channelGrid = new GridView( getActivity() );
            // Four columns; each cell shows one entry of customChannels through DragAdapter.
            channelGrid.setNumColumns( 4 );
            adapter = new DragAdapter( getActivity(), customChannels );
            channelGrid.setAdapter( adapter );
            channelGrid.setOnItemClickListener( onItemClickListener );
            // Full width, with a height that fits the grid rows.
            popupWindow = new PopupWindow( channelGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            popupWindow.setAnimationStyle( R.style.BbsGridTabModeOutAndIn );
            //实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable( 0x00000000 );
            //设置弹出窗体的背景
            popupWindow.setBackgroundDrawable( dw );
            //设置弹出窗体外部可点击
            popupWindow.setOutsideTouchable( true );
            // With a background set and outside touch enabled, a tap outside closes the popup, and
            // every close runs onDismissListener.
            popupWindow.setOnDismissListener( onDismissListener );
            // 展开更多栏目
            rightMask.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same button toggles, so a second tap closes the open popup.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        //7.0版本按头部高度计算弹出位置
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                            // Drops the grid below rightMask, shifted 80 pixels horizontally.
                            popupWindow.showAsDropDown( rightMask, 80, 0 );
                        } else {
                            // On API 24 the grid is placed at left 0 and at a top equal to the
                            // header height plus the button height; for example, a 120 px header
                            // and a 96 px button put it 216 px from the top.
                            int left = 0;
                            int top = infoHeaderLayout.getHeight() + rightMask.getHeight();
                            popupWindow.showAtLocation( rightMask, Gravity.NO_GRAVITY, left, top );
                        }
                        // The overlay is shown together with the popup, so the page under it
                        // ignores taps while a channel is being chosen.
                        channelDissmis.setVisibility( View.VISIBLE );
                        // Two analytics events are sent each time the popup opens, and none when
                        // it closes.
                        Mofang.onEvent( mainActivity, "index_open", "点击栏目" );
                        Mofang.onExtEvent( mainActivity, Config.INDEX_COLUMN_DRAG, "event", null, 0, null, null, null );
                    }
                }
            } );
            //拦截点击事件
            channelDissmis.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            } );
        } else {
            // The reused view may still sit in its previous container; clearing that parent's
            // children in layout lets the same view be returned and attached again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    /**
     * Opens the car recognition screen once both storage and camera permissions are held; below
     * API 23 permissions are granted at install time, so the screen opens at once.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //验证是否许可权限
            if (ContextCompat.checkSelfPermission( getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission( getContext(), Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                dialog = DialogUtils.showPermissionDialog( mainActivity, true, 1, 2, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        // dialog already holds this call's return value by the time a button can
                        // be tapped.
                        dialog.dismiss();
                    }

                    @Override
                    public void yes() {
                        dialog.dismiss();
                        // The order in this array fixes the order of grantResults: index 0 is
                        // storage and index 1 is camera.
                        requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100 );
                    }
                } );

            } else {
                //跳转
                IntentUtils.startActivity( mainActivity, CarRecognitionActivity.class, null );
            }
        } else {
            IntentUtils.startActivity( mainActivity, CarRecognitionActivity.class, null );
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // Only request code 100, sent from getPermissions, is handled; other codes are ignored.
        switch (requestCode) {
            case 100:
                // A result with fewer than two entries, such as an empty one after a cancelled
                // request, counts as one denial. With [granted, granted] the count stays 0 and the
                // recognition screen opens; with [granted, denied] it is 1 and the settings toast
                // shows.
                int deniedCount = grantResults.length < 2 ? 1 : 0;
                //统计被拒绝的权限数
                if (grantResults.length >= 2) {
                    boolean external_write_allow = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (!external_write_allow) {
                        deniedCount++;
                    }
                    boolean camera_allow = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (!camera_allow) {
                        deniedCount++;
                    }
                }
                if (deniedCount == 0) {
                    IntentUtils.startActivity( mainActivity, CarRecognitionActivity.class, null );
                } else {
                    Toast.makeText( getContext(), "请到设置-权限管理中开启", Toast.LENGTH_SHORT ).show();
                }
                break;
        }

    }


    protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Grid positions skip the first two channels, so grid position 0 is pager index 2.
            int index = position + 2;
            // Stored before dismiss, because dismiss runs onDismissListener, which reselects this
            // index when the channel list changed.
            currentChannelPosition = index;
            channelDissmis.setVisibility( View.GONE );
            popupWindow.dismiss();
            tabPageIndicator.setCurrentItem( currentChannelPosition );
        }

    };

    protected View.OnClickListener onClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            // Closing the popup also runs onDismissListener.
            popupWindow.dismiss();

        }

    };

    protected PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Runs on every popup close, whether from the toggle button, a grid pick or an outside
            // tap.
            channelDissmis.setVisibility( View.GONE );
            // 判断用户是否操作了channel
            if (null != tempChannels && null != channels && !Channel.isTheSameList( tempChannels, channels )) {
                // Since getItemPosition returns POSITION_NONE, this rebuilds every page, and
                // fragmentMap hands back the cached fragment for each channel id.
                pagerAdapter.notifyDataSetChanged();
                tabPageIndicator.notifyDataSetChanged();
                tabPageIndicator.setCurrentItem( currentChannelPosition );
                // 同步比较用的栏目列表
                tempChannels.clear();
                tempChannels.addAll( channels );
            }
        }
    };

    /**
     * Called from onPageSelected; a null channel is ignored.
     */
    private void onChannelSelected(Channel channel, int position) {
        if (channel == null) {
            return;
        }
        // The new flag is cleared only once: true is stored under the channel name in the
        // "channel" preference, which initChannel reads on the next creation, and the grid adapter
        // is refreshed.
        if (channel.isNewAdded()) {
            channel.setNewAdded( false );
            PreferencesUtils.setPreferences( getActivity(), "channel", channel.getChannelName(), true );
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Supplies the pager with one fragment per entry in channels and takes the tab titles from the
     * channel names.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter implements RightIconPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super( fm );
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable( "channel", (Serializable) channels.get( position ) );
            // Lookup is by channel id, so a channel keeps one fragment instance even when it moves
            // to a new position.
            if (fragmentMap.get( channels.get( position ).getChannelId() ) == null) {
                //直接获取当前栏目的类型
                if (channels.get( position ).getChannelId().equals( "1" )) {
                    // Ids "1" and "13" both get a plain Fragment, which has no view of its own.
                    baseFragment = new Fragment();
                } else if (channels.get( position ).getChannelId().equals( "1001" )) {
                    baseFragment = new PhotolibMainFragment();
                } else if (channels.get( position ).getChannelId().equals( "18" )) {
                    baseFragment = new InformationLiveChannelFragment();
                } else if (channels.get( position ).getChannelId().equals( "22" )) {
                    baseFragment = new InformationChannelFragments();
                } else if (channels.get( position ).getChannelId().equals( "19" )) {
                    baseFragment = new InformationExpertFragment();
                }else if(channels.get(position).getChannelId().equals("13")){
                    baseFragment = new Fragment();
                }else if (channels.get(position).getChannelId().equals("55555")){
                    baseFragment = new MarketFragment();
                }else if(channels.get(position).getChannelId().equals("20")){
                    baseFragment = new TechnologyFragment();
                }else if(channels.get(position).getChannelId().equals("5")){
                    baseFragment = new UseFragment();
                }else if(channels.get(position).getChannelId().equals("3")){
                    baseFragment = new GuideFragment();
                }else if(channels.get(position).getChannelId().equals("2")){
                    baseFragment = new NewCarFragment();
                }else if(channels.get(position).getChannelId().equals("21")){
                    baseFragment = new NewEnergyFragment();
                }else {
                    baseFragment = new OtherFragment();
                }
                //将当前栏目的fragment放入map集合中
                fragmentMap.put( channels.get( position ).getChannelId(), baseFragment );
            } else {
                //如果map中存在当前栏目的fragment则返回当前栏目的fragment
                baseFragment = fragmentMap.get( channels.get( position ).getChannelId() );
            }
            // Arguments are set on every call, including for a cached fragment, so the fragment
            // always carries the channel at its current position.
            baseFragment.setArguments( bundle );
            // Reports the position to analytics through the name list built in
            // initMofangCountServiceBean.
            FragmentEventUtil.onGetItem( mainActivity, mofangCountServiceBean, position );
            return baseFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title when channels is null or empty, which matches a getCount of
            // 0.
            if (channels != null && channels.size() > 0) {
                Channel channel = channels.get( position );

                return channel.getChannelName();
            }
            return "";
        }

        @Override
        public int getCount() {
            if (channels != null && channels.size() > 0) {
                return channels.size();
            }
            return 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes notifyDataSetChanged drop and
            // recreate all pages, so a reordered channels list shows up.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The base class removes the fragment from the pager, but fragmentMap keeps a
            // reference to it for reuse.
            super.destroyItem( container, position, object );
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page matches a view when that view is the fragment's own root view.
            return ((Fragment) arg1).getView() == arg0;
        }

        @Override
        public int getIconResId(int index) {
            // No icon resource is given for any tab.
            return 0;
        }

    }

    /**
     * viewpager滑动事件
     */
    class PagerChangerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Records the newly shown channel, updates counters and flags, and then sends the page
         * event matching its channel id.
         */
        @Override
        public void onPageSelected(int position) {
            //点击栏目切换统计
            Mofang.onExtEvent( mainActivity, Config.INDEX_COLUMN_SWITCH, "event", null, 0, null, null, null );
            Mofang.onEvent( getActivity(), "column-click", channels.get( position ).getChannelName() );

            // currentPosition, currentChannel, channel and currentChannelName all end up
            // describing the same channel at this position.
            currentPosition = position;
            currentChannel = channels.get( position );
            if (null != channels) {
                channel = channels.get( position );
                currentChannelName = channel.getChannelName();
            }
            if (null != mofangCountServiceBean) {
                // Page analytics and the counter increment run only once the name list exists.
                FragmentEventUtil.onPageSelected( getActivity(), mofangCountServiceBean, position );
                //数据统计
                CountUtils.incCounterAsyn( channels.get( position ).getCounterId() );
            }
            //栏目点击统计
            setChannelClick( channel.getChannelName() );
            // Clears the new flag the first time a channel is shown.
            onChannelSelected( currentChannel, position );

            // The channel id picks the page event constant; ids without a case send no page event.
            switch (channel.getChannelId()) {
                case "1":
                    Mofang.onExtEvent( getActivity(), Config.HOME_LIST, "page", null, 0, null, null, null );
                    break;
                case "2":
                    Mofang.onExtEvent( getActivity(), Config.NEW_CAR_LIST, "page", null, 0, null, null, null );
                    break;
                case "4":
                    Mofang.onExtEvent( getActivity(), Config.TEST_LIST, "page", null, 0, null, null, null );
                    break;
                case "1001":
                    Mofang.onExtEvent( getActivity(), Config.PHOTO_LIST, "page", null, 0, null, null, null );
                    break;
                case "13":
                    Mofang.onExtEvent( getActivity(), Config.VIDEO_LIST, "page", null, 0, null, null, null );
                    break;
                case "18":
                    Mofang.onExtEvent( getActivity(), Config.LIVE_LIST, "page", null, 0, null, null, null );
                    break;
                case "3":
                    Mofang.onExtEvent( getActivity(), Config.SHOPPING_LIST, "page", null, 0, null, null, null );
                    break;
                case "55555":
                    Mofang.onExtEvent( getActivity(), Config.MARKET_LIST, "page", null, 0, null, null, null );
                    break;
                case "5":
                    Mofang.onExtEvent( getActivity(), Config.USECAR_LIST, "page", null, 0, null, null, null );
                    break;
                case "8":
                    Mofang.onExtEvent( getActivity(), Config.TECHNOLOGY_LIST, "page", null, 0, null, null, null );
                    break;
                case "9":
                    Mofang.onExtEvent( getActivity(), Config.ART_LIST, "page", null, 0, null, null, null );
                    break;
                case "10":
                    Mofang.onExtEvent( getActivity(), Config.INDUSTRY_LIST, "page", null, 0, null, null, null );
                    break;
                case "22":
                    Mofang.onExtEvent( getActivity(), 8721, "page", null, 0, null, null, null );
                    break;
                case "19":
                    Mofang.onExtEvent( getActivity(), Config.EXPERT, "page", null, 0, null, null, null );
                    break;
                case "20":
                    Mofang.onExtEvent( getActivity(), Config.KEJI_LIST, "page", null, 0, null, null, null );
                    break;
                case "21":
                    Mofang.onExtEvent( getActivity(), Config.NEW_ENERGY_LIST, "page", null, 0, null, null, null );
                    break;
                default:
                    break;
            }
            // Leaving the first tab resets the host through defaultState; selecting tab 0 does not
            // call it.
            if (null != getActivity() && position != 0) {
                ((MainTabActivity) getActivity()).defaultState();
            }
        }
    }

    /**
     * Linear search for the first channel whose id equals id. It returns 0 when nothing matches,
     * which is also the first channel's index, so a miss looks the same as a match at 0.
     */
    public int getChannelPosition(String id) {
        int position = 0;
        int size = channels.size();
        for (int i = 0; i < size; i++) {
            if (channels.get( i ).getChannelId().equals( id )) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sends the name of the channel on screen at the moment of stopping.
        InformationApiService.onStop( mainActivity, currentChannelName );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes analytics for the name list and then resends the page event for the channel on
        // screen, because returning to this screen fires no onPageSelected.
        FragmentEventUtil.onResume( mainActivity, mofangCountServiceBean );
        // viewPager is null when onCreateView returned early without a container.
        if (null != viewPager)
            switch (channels.get( viewPager.getCurrentItem() ).getChannelId()) {
                case "1":
                    Mofang.onExtEvent( getActivity(), Config.HOME_LIST, "page", null, 0, null, null, null );
                    break;
                case "2":
                    Mofang.onExtEvent( getActivity(), Config.NEW_CAR_LIST, "page", null, 0, null, null, null );
                    break;
                case "4":
                    Mofang.onExtEvent( getActivity(), Config.TEST_LIST, "page", null, 0, null, null, null );
                    break;
                case "1001":
                    Mofang.onExtEvent( getActivity(), Config.PHOTO_LIST, "page", null, 0, null, null, null );
                    break;
                case "13":
                    Mofang.onExtEvent( getActivity(), Config.VIDEO_LIST, "page", null, 0, null, null, null );
                    break;
                case "18":
                    Mofang.onExtEvent( getActivity(), Config.LIVE_LIST, "page", null, 0, null, null, null );
                    break;
                case "3":
                    Mofang.onExtEvent( getActivity(), Config.SHOPPING_LIST, "page", null, 0, null, null, null );
                    break;
                case "55555":
                    Mofang.onExtEvent( getActivity(), Config.MARKET_LIST, "page", null, 0, null, null, null );
                    break;
                case "5":
                    Mofang.onExtEvent( getActivity(), Config.USECAR_LIST, "page", null, 0, null, null, null );
                    break;
                case "8":
                    Mofang.onExtEvent( getActivity(), Config.TECHNOLOGY_LIST, "page", null, 0, null, null, null );
                    break;
                case "9":
                    Mofang.onExtEvent( getActivity(), Config.ART_LIST, "page", null, 0, null, null, null );
                    break;
                case "10":
                    Mofang.onExtEvent( getActivity(), Config.INDUSTRY_LIST, "page", null, 0, null, null, null );
                    break;
                case "19":
                    Mofang.onExtEvent( getActivity(), Config.EXPERT, "page", null, 0, null, null, null );
                    break;
                case "20":
                    Mofang.onExtEvent( getActivity(), Config.KEJI_LIST, "page", null, 0, null, null, null );
                    break;
                case "21":
                    Mofang.onExtEvent( getActivity(), Config.NEW_ENERGY_LIST, "page", null, 0, null, null, null );
                    break;
                default:
                    break;
            }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Analytics receives the page index open at pause; the host activity must be a
        // DalbeliaMainTabActivity for the cast below.
        FragmentEventUtil.onPause( mainActivity, mofangCountServiceBean, viewPager.getCurrentItem() );
        ((DalbeliaMainTabActivity) getActivity()).pause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps a channel's display name to a click event constant by exact string match; names not
     * listed send nothing.
     */
    private void setChannelClick(String name) {
        if ("首页".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.HOME_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("行家".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.EXPERT_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("新车".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.NEW_CAR_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("评测".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.TEST_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("视频".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.VIDE_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("直播".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.LIVE_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("导购".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.GUIDE_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("行情".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.MARKET_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("用车".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.CAR_USING_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("技术".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.TECH_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("文化".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.CULTURE_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("行业".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.INDUSTRY_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("科技".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.KEJI_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("图赏".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.PHOTO_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("头条".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.FIRST_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("媒体".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.MEDIA_COLUMN_CLICK, "event", null, 0, null, null, null );
        } else if ("新能源".equals( name )) {
            Mofang.onExtEvent( getActivity(), Config.NEW_ENERGY_CLICK, "event", null, 0, null, null, null );
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
    }

    /**
     * 横竖屏切换监听器
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait shows the first three children of the root again and re-enables swiping;
            // the root must have at least three children.
            for (int i = 0; i < 3; i++) {
                view.getChildAt( i ).setVisibility( View.VISIBLE );
            }
            viewPager.setCanSilde( true );
        }

        //横屏
        else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides those same three children and locks the pager on its current page.
            for (int i = 0; i < 3; i++) {
                view.getChildAt( i ).setVisibility( View.GONE );
            }
            viewPager.setCanSilde( false );
        }
        super.onConfigurationChanged( newConfig );

    }

    /**
     * Orders numeric strings by their value. Ascending, "3" against "10" gives 3 - 10 = -7, so "3"
     * comes first, where string order would put "10" first. reverseOrder swaps the operands. Each
     * string must parse as an int, or parseInt throws NumberFormatException.
     */
    static class Str2IntComparator implements Comparator<String> {

        private boolean reverseOrder;

        public Str2IntComparator(boolean reverseOrder) {
            this.reverseOrder = reverseOrder;
        }

        @Override
        public int compare(String left, String right) {
            if (reverseOrder) {
                return Integer.parseInt( right ) - Integer.parseInt( left );
            } else {
                return Integer.parseInt( left ) - Integer.parseInt( right );
            }
        }
    }

}
