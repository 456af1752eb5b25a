/*
 * Runs one group chat screen for a duel (type "1") or a topic (type "2"): it pages message history
 * into a reversed list, sends, resends and recalls text messages, and lets members with admin
 * rights mute or ban senders. Setup runs as initConfig, initView, initData, initListener, because
 * each step reads views or fields that the one before it assigned. A dropdown popup shows duel
 * progress or topic car series. It opens on first window focus unless the first-use guide is
 * showing, and while it is open a countdown and a periodic reload run on two handlers that are
 * stopped on dismiss and in onDestroy. The permission value limit, fetched from the server and
 * refreshed by admin actions, decides what a long press on a message does.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.groupChat.GroupChatAdapter.OnGroupChatAdapterListener;
import cn.com.fentara.android.browser.module.groupChat.model.GroupChatDownCampModel;
import cn.com.fentara.android.browser.module.groupChat.model.GroupChatDownTopicModel;
import cn.com.fentara.android.browser.module.groupChat.utils.TimeCountDownUtils;
import cn.com.fentara.android.browser.module.groupChat.utils.TimeRefreshCampDataUtils;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.HookPopupWindow;
import cn.com.fentara.android.common.ui.ResizeLayout;
import cn.com.fentara.android.common.ui.ResizeLayout.OnResizeListener;
import cn.com.fentara.android.common.ui.SimplehookPopPopupWindow;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.ViewPagerPointIndicator;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *对决、话题聊天详情页面
 *
 */
public class GroupChatActivity extends BaseFragmentActivity
		implements OnClickListener, OnResizeListener {

	/**
	 * What-code the countdown handler accepts; it is handed to TimeCountDownUtils.timeStart, and
	 * handler drops every message carrying any other code.
	 */
	public static final int HANDLER_CAMP_TIME_CLOCK_CODE = 111;
	/**
	 * Message codes for mHandler: SHOW_EXPRESSION makes the expression panel visible,
	 * HIDE_EXPRESSION hides it.
	 */
	private static final int SHOW_EXPRESSION = 1;//显示表情布局
    private static final int HIDE_EXPRESSION = 2;//隐藏表情布局
	/**
	 * Static, so it is shared by every instance of this activity; inputEmoji sets it, and the list
	 * and input touch listeners read it to decide whether to close the expression panel.
	 */
	public static boolean isExpressionOpen = false;
    
    private Context mContext;
    private RelativeLayout rootView;
	private ImageView backBtn, topRight,ivExtDown,ivIconCamppick2Success,ivIconCamppick1Success
	,ivIconCampDeuce,ivPick2Icon,ivPick1Icon;
	private TextView topTitle,tv_groupchat_title,tv_title_all,tv_pick1_rate_show
	,tv_pick2_rate_show,tv_counter,tv_noto_data2,tv_noto_data1,tv_camp_state,tvPick2CarName
	,tvPick2CarPrice,tvPick2CarInquirePrice,tvPick1CarName,tvPick1CarPrice,tvPick1CarInquirePrice
	,tvPick2Title,tvPick2Rate,tvPick1Title,tvPick1Rate,tvCampClockTime;
	private Button chatInputSend;
	private TextView chatBottomClosedLayout, systemNote;
	private LinearLayout  chatBottomLayout,ll_carseries_pick1,ll_carseries_pick2
	,group_chat_ext_content,ll_camp_content;
	private LayoutInflater inflater = null;
	/**
	 * chatInputSendClickable is false from the start of a send until its success or error
	 * callback, and onClick ignores send taps meanwhile so one text is not sent twice;
	 * isClickItemInChild is set by a topic row's inquire button so the row click that follows
	 * skips navigation.
	 */
	private boolean chatInputSendClickable = true, isClickItemInChild = false;
	private EditText chatInput;
	private CheckedTextView chatInputExpreBtn;
	private RecyclerView groupChatList;
	private SwipeRefreshLayout refreshLayout;
	private LinearLayoutManager linearLayoutManager;
	private GroupChatAdapter groupChatAdapter;
	/**
	 * Newest message first: index 0 is the newest and, with the reversed layout, sits at the
	 * bottom; older pages are appended at the end.
	 */
	private List<Message> chatDatas;
	/**
	 * Both come from intent extras; type "1" is a duel and "2" a topic, and most branches in this
	 * class switch on that string.
	 */
	private String groupId = "", type = "";
	/**
	 * isActivity is 1 while a duel runs and 2 once it has ended; isClosed 1 means the group no
	 * longer accepts messages; pickType is written into every sent message's extra JSON.
	 */
	private int isActivity, isClosed, pickType;// 标记群聊活动状态
	/**
	 * Read only when the screen opens on an ended, open group: 1 shows the blue-side win note, 2
	 * the red-side note, anything else the draw note.
	 */
	public int winOption;
	/**
	 * 1 makes a long press open the admin options popup, 0 makes it insert a mention; the value is
	 * also pushed into the adapter whenever it changes.
	 */
	public int limit;
	/**
	 * Paging cursor for remote history: the sent time of the last message in the most recently
	 * added batch.
	 */
	private long sentTime = 0;
	/**
	 * oldestMessageId starts at -1 and then holds the id of the last message of the previous local
	 * batch, which is where the next local page starts; optAdapterPosition is the long-pressed
	 * row; guideStemp is the guide step from 1 to 4.
	 */
	private int oldestMessageId = -1, optAdapterPosition = -1, guideStemp = 0;
	/**
	 * Turns true once local storage returns no more messages, after which pull-to-refresh pages
	 * remote history instead.
	 */
	private boolean loadRemote = false;
	private HorizontalListView horTopicList;
	private FrameLayout guideLayout;
	private PopupWindow optPopupWindow;
	private Message optChatMessage;
	/**
	 * Messages with a resend in flight; a second resend request for the same message is ignored
	 * until a callback removes it.
	 */
	private List<Message> resendChatDatas = new LinkedList<Message>();
	private PopupWindow popupWindow;//下拉菜单
	private RelativeLayout reDownCamp,reDownTopic,re_down_camp_close,re_down_topic_close,re_topic_content;
	private View view_pos,view_tran_camp,view_tran_topic;

	/**
	 * Makes defaultOpen run only on the first window focus, not on every return to the screen.
	 */
	private boolean isFirstIn=true;

	/**
	 * Undoes the header changes made when the popup opened and stops both timers, so the countdown
	 * and the periodic camp reload run only while the popup is visible.
	 */
	protected OnDismissListener onDismissListener = new OnDismissListener() {
		@Override
		public void onDismiss() {
			Mofang.onExtEvent(mContext, 9546, "event", null, 0, null, null, null);
			ivExtDown.setVisibility(View.VISIBLE);
			ivExtDown.setEnabled(true);
			group_chat_ext_content.setVisibility(View.VISIBLE);
			tv_title_all.setVisibility(View.INVISIBLE);
			ivExtDown.setVisibility(View.VISIBLE);
			//stop refresh camp data
			TimeCountDownUtils.stopTimer(handler);
			TimeRefreshCampDataUtils.stopTimer(handlerLoadCamp);
		}
	};

	private ResizeLayout rootLayout = null;
	/**
	 * Sent time of the newest group message, used to sync read status; -1 when the group has no
	 * message.
	 */
	private long lastMessageSendTime = -1;//最后一条消息的时间
	//话题车型图片加载配置
	private ImageLoaderConfig configs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_activity);
        mContext = this;
		inflater = LayoutInflater.from(this);
		// initConfig must come first because initView branches on type, isActivity, isClosed and
		// winOption; initView must precede initData, which wires listeners onto views found in
		// initPopupWindow; initListener registers on the adapter built in initData, so it comes
		// last.
		initConfig();
		initView();
		initData();
		initListener();
	}
	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onExtEvent(this, Config.GROUP_CHAT_PAGE, "page", null, 0, null, null, null);
	}

	/**
	 * Missing int extras read as 0: isClosed 0 counts as open, and isActivity 0 shows the ended
	 * state text and falls through to the civility note.
	 */
	private void initConfig(){
		groupId = getIntent().getStringExtra("groupId");
		type = getIntent().getStringExtra("type");
		// Default image for topic car thumbnails bound in HorDownTopicAdapter.
		configs = new ImageLoaderConfig.Builder()
				.setImageDefault(R.drawable.app_thumb_default_80_60)
				.build();
		isActivity = getIntent().getIntExtra("isActivity", 0);
		isClosed = getIntent().getIntExtra("isClosed", 0);
		pickType = getIntent().getIntExtra("pickType", 0);
		winOption = getIntent().getIntExtra("winOption", 0);
	}

	private void initView() {
		rootView = (RelativeLayout) findViewById(R.id.group_chat_activity_root);
		backBtn = (ImageView) findViewById(R.id.app_top_banner_left);
		topRight = (ImageView) findViewById(R.id.app_top_banner_right);
		topTitle = (TextView) findViewById(R.id.app_top_banner_title);
		tv_camp_state = (TextView) findViewById(R.id.tv_camp_state);
		chatBottomClosedLayout = (TextView) findViewById(R.id.group_chat_bottom_input_close);
		chatBottomLayout = (LinearLayout) findViewById(R.id.group_chat_bottom_layout);
		chatInput = (EditText) findViewById(R.id.group_chat_bottom_input);
		chatInputSend = (Button) findViewById(R.id.group_chat_bottom_send_btn);
		systemNote = (TextView) findViewById(R.id.group_chat_system_note);
		systemNote.setVisibility(View.GONE);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.group_chat_list_refresh);
		groupChatList = (RecyclerView) findViewById(R.id.group_chat_list);
		ivExtDown = (ImageView) findViewById(R.id.group_chat_ext_down);
		tv_groupchat_title = (TextView) findViewById(R.id.tv_groupchat_title);
		view_pos = findViewById(R.id.view_pos);
		group_chat_ext_content = (LinearLayout) findViewById(R.id.group_chat_ext_content);
		// The duel state reads "进行中" only when isActivity is exactly 1, so both 0 and 2 show
		// "已结束".
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("1")) {
				topTitle.setText("对决");
				tv_camp_state.setText(isActivity==1?"进行中":"已结束");
				tv_camp_state.setTextColor(isActivity==1?mContext.getResources().getColor(R.color.color_007ADF):mContext.getResources().getColor(R.color.color_aaa));
			} else if (type.equals("2")) {
				topTitle.setText("话题");
			}
		}
		// A closed group swaps the input bar for the closed label; an open one shows a note chosen
		// by state, e.g. isActivity 2 with winOption 2 shows the red-side win note, and an
		// unfinished duel or a topic shows the civility note.
		if (isClosed == 1) {
			chatBottomLayout.setVisibility(View.GONE);
			chatBottomClosedLayout.setVisibility(View.VISIBLE);
			showSystemNote("本群聊已关闭，期待您的下次参与！", Gravity.CENTER_HORIZONTAL);
		} else {
			chatBottomClosedLayout.setVisibility(View.GONE);
			chatBottomLayout.setVisibility(View.VISIBLE);
			//群聊不为关闭状态 再判断是否 结束显示结果
			if (isActivity == 2) {
				if (winOption == 1) {
					showSystemNote("活动已结束，恭喜蓝方的网友们获得了最终胜利！奖励正在结算中稍后发放，请留意系统消息。", Gravity.NO_GRAVITY);	
				} else if (winOption == 2) {
					showSystemNote("活动已结束，恭喜红方的网友们获得了最终胜利！奖励正在结算中稍后发放，请留意系统消息。", Gravity.NO_GRAVITY);
				} else {
					showSystemNote("活动已结束，这次对决竟然是平局，朋友们下回要更加努力一些哟！", Gravity.NO_GRAVITY);
				}
			} else {
				showSystemNote("文明聊天，请不要发布有关人身攻击、政治、违法、淫秽等违反法律法规的言论。", Gravity.NO_GRAVITY);
			}
		}
		guideLayout = (FrameLayout) findViewById(R.id.guide_layout);
		// The guide shows only until SettingSaveUtil records it as used: a running duel starts at
		// step 1 and wires all four step buttons, while an ended duel or a topic goes straight to
		// step 4; a duel with isActivity other than 1 or 2 leaves the guide visibility as the
		// layout declares it.
		if (type.equals("1")&&!SettingSaveUtil.isUsedSideGroupChatFirstGuide(this)) {// 对决
			if (isActivity == 1) {// 对决活动状态为进行中
				findViewById(R.id.guide_layout_close).setOnClickListener(this);
				findViewById(R.id.guide_layout_one_btn).setOnClickListener(this);
				findViewById(R.id.guide_layout_two_btn).setOnClickListener(this);
				findViewById(R.id.guide_layout_three_btn).setOnClickListener(this);
				findViewById(R.id.guide_layout_four_btn).setOnClickListener(this);
				findViewById(R.id.guide_layout_one).setVisibility(View.VISIBLE);
				guideLayout.setVisibility(View.VISIBLE);
				guideLayout.setOnClickListener(this);
				guideStemp = 1;
			} else if (isActivity == 2) {// 对决活动状态为已结束
				findViewById(R.id.guide_layout_close).setOnClickListener(this);
				findViewById(R.id.guide_layout_four_btn).setOnClickListener(this);
				findViewById(R.id.guide_layout_four).setVisibility(View.VISIBLE);
				guideLayout.setVisibility(View.VISIBLE);
				guideLayout.setOnClickListener(this);
				guideStemp = 4;
			}
		}else if (type.equals("2")&&!SettingSaveUtil.isUsedTopicGroupChatFirstGuide(this)) {
            // 话题
            findViewById(R.id.guide_layout_close).setOnClickListener(this);
            findViewById(R.id.guide_layout_four_btn).setOnClickListener(this);
            findViewById(R.id.guide_layout_four).setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.VISIBLE);
            guideLayout.setOnClickListener(this);
            guideStemp = 4;
        }else {// 默认都GONE
			guideLayout.setVisibility(View.GONE);
		}
		// These three calls assign fields that later steps read: chatInputExpreBtn for
		// initListener, and re_down_camp_close and the popup views for initData.
		initExpressionViews();
		initOptPopupWindow();
		initPopupWindow();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// A popup can only be shown once the activity window is attached, which holds by the time
		// focus arrives; the flag keeps later focus changes from reopening it.
		if(isFirstIn){
			defaultOpen();
			isFirstIn = false;
		}

	}

	private void initData() {
		chatDatas = new ArrayList<Message>();
		groupChatAdapter = new GroupChatAdapter(this, chatDatas);
		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setReverseLayout(true);// 此部分用来由下至上显示
		groupChatList.setLayoutManager(linearLayoutManager);
		groupChatList.setAdapter(groupChatAdapter);
		// loadInitData fetches the user's permission, and getLocalData(false) starts filling the
		// list from local storage.
		loadInitData();
		getLocalData(false);
		// For a topic the dropdown data is fetched now so displayDownTopic can set
		// tv_groupchat_title before the popup is ever opened.
		if (!TextUtils.isEmpty(type)&&"2".equals(type)) {//话题
			loadDownTopicData();
		}
		//关闭图标监听
		re_down_camp_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		// The arrow toggles the popup but refuses with a toast when offline; opening repeats
		// defaultOpen's steps, and for a duel sets isClickOpen so the response starts the
		// countdown and the refresh timer.
		ivExtDown.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetworkUtils.isNetworkAvailable(mContext)) {
					ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
					return;
				}
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					Mofang.onExtEvent(mContext, 9562, "event", null, 0, null, null, null);
					ivExtDown.setVisibility(View.INVISIBLE);
					ivExtDown.setEnabled(false);
					group_chat_ext_content.setVisibility(View.INVISIBLE);
					ivExtDown.setVisibility(View.GONE);
					tv_title_all.setVisibility(View.VISIBLE);
					// Android 7.0 (API 24) alone uses showAtLocation with y set to 50dp plus
					// Env.statusBarHeight; every other version drops the popup below view_pos.
					if (Build.VERSION.SDK_INT!= Build.VERSION_CODES.N) {
						popupWindow.showAsDropDown(view_pos, Gravity.BOTTOM,0);
					} else {
						int height = DisplayUtils.convertDIP2PX(mContext,50f)+Env.statusBarHeight;
						popupWindow.showAtLocation(view_pos, Gravity.NO_GRAVITY, 0, height);
					}
					
					if (type.equals("1")) {
						showDownCmapContain(true);
						showDownTopicContain(false);
						isClickOpen =true;
						loadDownCmapData();
					} else if (type.equals("2")) {
						showDownCmapContain(false);
						showDownTopicContain(true);
						loadDownTopicData();
					}
				}
			}
		});
	}

	// 7.0及以上系统先按锚点下方的可见空间设置弹窗高度再显示
	public static void showAsDropDown(PopupWindow pw,View anchor,int xOff,int yOff){
		// Height is the screen height minus the anchor's visible bottom edge, e.g. a 1920 px
		// screen with the anchor ending at 300 px gives a 1620 px popup that fills exactly the
		// space below the anchor.
		if (Build.VERSION.SDK_INT >= 24){
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			pw.setHeight(height);
			pw.showAsDropDown(anchor, xOff, yOff);
		} else {
			pw.showAsDropDown(anchor, xOff, yOff);
		}
	}

	/**
	 * Acts only when the guide is GONE, which is why endGuideShow hides the guide before calling
	 * this.
	 */
	private void defaultOpen() {
		if (guideLayout.getVisibility()==View.GONE) {
			ivExtDown.setVisibility(View.INVISIBLE);
			ivExtDown.setEnabled(false);
			group_chat_ext_content.setVisibility(View.INVISIBLE);
			ivExtDown.setVisibility(View.GONE);
			tv_title_all.setVisibility(View.VISIBLE);

			if (Build.VERSION.SDK_INT!= Build.VERSION_CODES.N) {
				popupWindow.showAsDropDown(view_pos, Gravity.BOTTOM,0);
			} else {
				int height = DisplayUtils.convertDIP2PX(mContext,50f)+Env.statusBarHeight;
				popupWindow.showAtLocation(view_pos, Gravity.NO_GRAVITY, 0, height);
			}

			if (type.equals("1")) {
				showDownCmapContain(true);
				showDownTopicContain(false);
				isClickOpen =true;
				loadDownCmapData();
			} else if (type.equals("2")) {
				showDownCmapContain(false);
				showDownTopicContain(true);
				loadDownTopicData();
			}
		}
	}

	private void showDownCmapContain(boolean isVisible) {
		reDownCamp.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private void showDownTopicContain(boolean isVisible) {
		reDownTopic.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * The popup is neither focusable nor outside-touchable, so in this class it closes only
	 * through explicit dismiss() calls: the close areas, the transparent views and the arrow.
	 */
	private void initPopupWindow() {
		View popview = inflater.inflate(R.layout.pop_groupchat_down_layout, null);
		popupWindow = SimplehookPopPopupWindow.createPopupWindow(mContext, popview,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// These popup views are assigned here and read throughout the class, so initPopupWindow
		// must run before initData and before any load callback.
		tv_title_all = (TextView) popview.findViewById(R.id.tv_title_all);
		reDownCamp = (RelativeLayout) popview.findViewById(R.id.re_down_contain_camp);
		reDownTopic = (RelativeLayout) popview.findViewById(R.id.re_down_contain_topic);
		cexDownCamp = (CustomException) popview.findViewById(R.id.cex_down_camp);
		tv_noto_data1 = (TextView) popview.findViewById(R.id.tv_noto_data1);
		cexDownTopic = (CustomException) popview.findViewById(R.id.cex_down_topic);
		re_topic_content = (RelativeLayout) popview.findViewById(R.id.re_topic_content);
		ll_camp_content = (LinearLayout) popview.findViewById(R.id.ll_camp_content);
		tv_noto_data2 = (TextView) popview.findViewById(R.id.tv_noto_data2);
		popupWindow.setAnimationStyle(R.style.ChannelModeOutAndIn);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(false);
		popupWindow.setOnDismissListener(onDismissListener);
		initDownCampView(reDownCamp);
		initDownTopicView(reDownTopic);
	}


	/**
	 * 对决
	 * @param view
	 */
	private void initDownCampView(View view) {
		tvCampClockTime = (TextView) view.findViewById(R.id.tv_clock_time);
		ivPick1Icon = (ImageView) view.findViewById(R.id.iv_pick1_icon);
		tvPick1Title = (TextView) view.findViewById(R.id.tv_pick1_title);
		tvPick1CarName = (TextView) view.findViewById(R.id.tv_camp_carseries1_name);
		tvPick1CarPrice = (TextView) view.findViewById(R.id.tv_camp_carseries1_price);
		tvPick1CarInquirePrice = (TextView) view.findViewById(R.id.tv_camp_carseries1_inquire_price);
		re_down_camp_close = (RelativeLayout) view.findViewById(R.id.re_down_camp_close);
		ll_carseries_pick1 = (LinearLayout) view.findViewById(R.id.ll_carseries_pick1);
		ll_carseries_pick2 = (LinearLayout) view.findViewById(R.id.ll_carseries_pick2);
		view_tran_camp = view.findViewById(R.id.view_tran_camp);
		ivIconCamppick1Success = (ImageView) view.findViewById(R.id.iv_icon_camp_pick1_success);
		ivIconCamppick2Success = (ImageView) view.findViewById(R.id.iv_icon_camp_pick2_success);
		ivIconCampDeuce = (ImageView) view.findViewById(R.id.iv_icon_camp_deuce);
		ivPick2Icon = (ImageView) view.findViewById(R.id.iv_pick2_icon);
		tvPick2Title = (TextView) view.findViewById(R.id.tv_pick2_title);
		tvPick2CarName = (TextView) view.findViewById(R.id.tv_camp_carseries2_name);
		tvPick2CarPrice = (TextView) view.findViewById(R.id.tv_camp_carseries2_price);
		tvPick2CarInquirePrice = (TextView) view.findViewById(R.id.tv_camp_carseries2_inquire_price);
		tvPick1Rate = (TextView) view.findViewById(R.id.tv_pick1_rate);
		tvPick2Rate = (TextView) view.findViewById(R.id.tv_pick2_rate);
		tv_pick1_rate_show =(TextView) view.findViewById(R.id.tv_pick1_rate_show);
		tv_pick2_rate_show =(TextView) view.findViewById(R.id.tv_pick2_rate_show);

		// The transparent area outside the camp content acts as a backdrop: tapping it dismisses
		// the popup.
		view_tran_camp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		// Both pick rows need exactly two car series: index 0 belongs to pick 1 and index 1 to
		// pick 2; before the first response the model is null and taps do nothing.
		ll_carseries_pick1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Mofang.onExtEvent(mContext, 9565, "event", null, 0, null, null, null);
				if(groupChatDownCampModel != null && groupChatDownCampModel.getDataArray() != null && groupChatDownCampModel.getDataArray().size() == 2){
					jumpToCarseriesActivity(groupChatDownCampModel.getDataArray().get(0).getCarId()+"", groupChatDownCampModel.getDataArray().get(0).getName(), groupChatDownCampModel.getDataArray().get(0).getPrice());
				}
			}
		});
		ll_carseries_pick2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Mofang.onExtEvent(mContext, 9565, "event", null, 0, null, null, null);
				if(groupChatDownCampModel != null && groupChatDownCampModel.getDataArray() != null && groupChatDownCampModel.getDataArray().size() == 2){
					jumpToCarseriesActivity(groupChatDownCampModel.getDataArray().get(1).getCarId()+"", groupChatDownCampModel.getDataArray().get(1).getName(), groupChatDownCampModel.getDataArray().get(1).getPrice());
				}
			}
		});
		// The inquire button hands the series' jumpPageType to askPrice, which picks query price
		// or test drive.
		tvPick1CarInquirePrice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Mofang.onExtEvent(mContext, 9566, "event", null, 0, null, null, null);
				if(groupChatDownCampModel != null && groupChatDownCampModel.getDataArray() != null && groupChatDownCampModel.getDataArray().size() == 2){
					askPrice(groupChatDownCampModel.getDataArray().get(0).getCarId()+"", groupChatDownCampModel.getDataArray().get(0).getJumpPageType(),groupChatDownCampModel.getDataArray().get(0).getName());
				}
			}
		});
		tvPick2CarInquirePrice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Mofang.onExtEvent(mContext, 9566, "event", null, 0, null, null, null);
				if(groupChatDownCampModel != null && groupChatDownCampModel.getDataArray() != null && groupChatDownCampModel.getDataArray().size() == 2){
					askPrice(groupChatDownCampModel.getDataArray().get(1).getCarId()+"", groupChatDownCampModel.getDataArray().get(1).getJumpPageType(),groupChatDownCampModel.getDataArray().get(1).getName());
				}
			}
		});
	}

	/**
	 * Opens the series page with the id, title and price in a bundle under the keys "id",
	 * "carSerialTitle" and "carSeriaPrice".
	 */
	private void jumpToCarseriesActivity(String carSeriesId, String carSeriesName,String price){
		String carSerialId = String.valueOf(carSeriesId);
		String carSerialName = carSeriesName;
		Bundle bundle = new Bundle();
		bundle.putString("id",carSerialId);
		bundle.putString("carSerialTitle", carSerialName);
		bundle.putString("carSeriaPrice", price);
		IntentUtils.startActivity((Activity) mContext,CarSerialActivity.class, bundle);
	}
	/**
	 * 询底价、试驾
	 * jumpPageType 1：询底价 2：试驾
	 * carseriesId 车系
	 */
	private void askPrice(String carSeriesId, int jumpPageType,String carSeriesName){
		// Any jumpPageType other than 1 or 2 does nothing; the price-query route passes an empty
		// photo and an empty previous URL.
		if (jumpPageType == 1) {// 询底价
			CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
			carModelParams.setCarSerialId(carSeriesId).setCarModelPhoto("").setCls(CarModelQueryPriceActivity.class)
					.setPreUrl("")
					.setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP);
			CarModelService.toCarModelQueryPriceActivity((Activity)mContext,carModelParams,"车系询底价");
		} else if (jumpPageType == 2) {// 试驾
			CarModelService.CarModelParams params = new CarModelService.CarModelParams();
			params.setCarSerialId(carSeriesId).setCarModelPhoto("").setCls(CarModelReserveDriveActivity.class).setCarSerialName(carSeriesName);
			CarModelService.toCarModelReserveDriveActivity((Activity)mContext, params);
		}
	}


	/**
	 * 话题
	 * @param view
	 */
	private void initDownTopicView(View view) {
		// Topic view wiring: the horizontal list of series, its close area and the live member
		// counter.
		horTopicList = (HorizontalListView) view.findViewById(R.id.hor_down_topic);
		re_down_topic_close = (RelativeLayout) view.findViewById(R.id.re_down_topic_close);
		tv_counter = (TextView) view.findViewById(R.id.tv_counter);
		// Ignores positions past the end of dataArraysTopic; when the inquire button already
		// handled the tap it skips navigation, and in every case clears the flag so the next plain
		// row tap navigates.
		horTopicList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
					if(dataArraysTopic == null){
						return;
					}
				if (position > dataArraysTopic.size() - 1) {
					return;
				}
				if (!isClickItemInChild) {
					Mofang.onExtEvent(mContext, 9567, "event", null, 0, null, null, null);
					if (dataArraysTopic != null) {
						GroupChatDownTopicModel.CarModel carModel = dataArraysTopic.get(position);
						if (carModel != null) {
							jumpToCarseriesActivity(carModel.getCarId()+"", carModel.getName(), carModel.getPrice());
						}
					}
				}
				isClickItemInChild = false;
			}
		});
		view_tran_topic = view.findViewById(R.id.view_tran_topic);
		view_tran_topic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		re_down_topic_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
	}

	private void initListener() {
		// 获取当前群组中最后的信息
		RongImManager.getHistoryMessages(Conversation.ConversationType.GROUP, "" + groupId, -1, 1,
				new RongIMClient.ResultCallback<List<Message>>() {
					@Override
					public void onSuccess(List<Message> messages) {
						// Reset first so a group without messages keeps -1; when a message exists,
						// read status is synced up to its sent time.
						lastMessageSendTime = -1;// 最后一条消息的时间
						if (messages != null && messages.size() > 0) {
							Message message = messages.get(0);
							MessageContent content = message.getContent();
							content.getMentionedInfo();
							lastMessageSendTime = message.getSentTime();
							if (!TextUtils.isEmpty(groupId)) {
								RongImManager.syncConversationReadStatus(Conversation.ConversationType.GROUP, groupId,
										lastMessageSendTime);
							}
						}
					}
					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {
					}
				});

        backBtn.setOnClickListener(this);
        topRight.setOnClickListener(this);
		chatInputSend.setOnClickListener(this);
		chatInputExpreBtn.setOnClickListener(this);

		// Pulling down loads the next older page from local or remote depending on loadRemote;
		// with an empty list there is no cursor to page from, so the spinner is just stopped.
		refreshLayout.setEnabled(true);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (chatDatas != null && chatDatas.size() > 0) {
					if (loadRemote) {
						getRemoteData(true);
					} else {
						getLocalData(true);
					}
				} else {
					refreshLayout.setRefreshing(false);
				}
			}
		});
		groupChatAdapter.setOnGroupChatAdapterListener(new OnGroupChatAdapterListener() {
			@Override
			public void onItemAvatarLongClick(final int adapterPosition) {
				// Every adapter callback below does nothing once the group is closed.
				if(isClosed == 1){
					return;
				}
				// Position and message are kept so that mentionedUser and the mute and ban dialogs
				// can act on this row after the user picks an option.
				optAdapterPosition = adapterPosition;
				optChatMessage = chatDatas.get(adapterPosition);
				if (limit == 1) {// 管理员
					// With the keyboard active it is hidden first and the popup shown 300 ms
					// later, so the popup appears after the keyboard has gone; a limit other than
					// 0 or 1 does nothing.
					if (isSoftInputActive()) {
						hideSoftInput();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								optPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, Env.screenHeight);
							}
						}, 300);
					} else {
						optPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, Env.screenHeight);
					}
				} else if (limit == 0) {
					Mofang.onExtEvent(GroupChatActivity.this, Config.GROUP_CHAT_AT, "event", null, 0, null, null, null);
					mentionedUser();
				}
			}
			@Override
			public void onItemResendSuccess(Message message) {
				if(isClosed == 1){
					return;
				}
				// contains() uses the message's equality, so a second resend tap on the same
				// pending message is dropped until resendMessage removes it.
				if (resendChatDatas.contains(message)){
					return;
				}
				resendChatDatas.add(message);
				Mofang.onExtEvent(GroupChatActivity.this,Config.GROUP_CHAT_RESEND,"event",null,0,null,null,null);
				resendMessage(message);
			}

			@Override
			public void onItemMessageShield(final int adapterPosition) {
				if(isClosed == 1){
					return;
				}
				optManagerShieldPermission(adapterPosition);
			}
		});
		// Down and move both notify the adapter; move also closes the expression panel and the
		// keyboard. Returning false lets the RecyclerView still scroll.
		groupChatList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					groupChatAdapter.notifyListScroll();
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (isExpressionOpen) {
						chatInputExpreBtn.setChecked(false);
						mExpressionLayout.setVisibility(View.GONE);
					}
					hideSoftInput();
					groupChatAdapter.notifyListScroll();
				}
				return false;
			}
		});
		// With the expression panel open, a touch on the input only closes the panel; otherwise it
		// asks for the keyboard. Returning false keeps the EditText's own cursor handling.
		chatInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isExpressionOpen) {
					chatInputExpreBtn.setChecked(false);
					mExpressionLayout.setVisibility(View.GONE);
				} else {
					toggleSoftInput();
				}
				return false;
			}
		});
		chatInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Mofang.onExtEvent(GroupChatActivity.this,Config.GROUP_CHAT_INPUT,"event",null,0,null,null,null);
			}
		});
		// 输入框监听
		chatInput.addTextChangedListener(new TextWatcher() {
			// 记录文本框改变之前的内容
			String beforeText;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// 获取改变之前的内容
				beforeText = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The button greys out only for a truly empty field; whitespace-only text enables
				// it, and sendMessage then rejects that text by trimming.
				if (TextUtils.isEmpty(chatInput.getText().toString())) {
					chatInputSend.setTextColor(Color.rgb(170, 170, 170));
					chatInputSend.setClickable(false);
				} else {
					chatInputSend.setTextColor(Color.rgb(0, 122, 223));
					chatInputSend.setClickable(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// 消息接收监听
		RongImManager.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
			@Override
			public boolean onReceived(final Message message, int left) {
				// Each branch that touches views or chatDatas goes through runOnUiThread, because
				// this callback can run off the main thread.
				if (GroupChatActivity.this == null || GroupChatActivity.this.isDestroyed()
						|| GroupChatActivity.this.isFinishing()) {
					return false;
				}
				// Only this group's messages are handled, and any of them returns true even when
				// its type matches none of the branches; text and image types go to index 0, a
				// finish notice ends the duel, and a close notice closes the group.
				if (message.getTargetId().equals(groupId)) {
					String objectName = message.getObjectName();
					if ("RC:TxtMsg".equals(objectName) || "App:SimpleTextMsg".equals(objectName)
							|| "App:SimpleImageMsg".equals(objectName)) {
						if (chatDatas != null) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									chatDatas.add(0, message);
									groupChatAdapter.notifyDataSetChanged();
									// Position 0 sits at the bottom in the reversed layout. The
									// list is jumped to the newest message only
									// while the user is within the three newest items.
									if (linearLayoutManager.findFirstVisibleItemPosition() < 3) {
										groupChatList.scrollToPosition(0);
									}
								}
							});
						}
					} else if ("App:ActivityFinished".equals(objectName)) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(GroupChatActivity.this, "活动结束", Toast.LENGTH_SHORT);
								// isActivity becomes 2 for both types, but the state label and the
								// result note change only for a duel, and the note only while the
								// group is open.
								isActivity = 2;
								// 更新对决状态
								if (type.equals("1")) {
									ActivityFinishedMessage finishedMessage = (ActivityFinishedMessage) message
											.getContent();
									tv_camp_state.setText("已结束");
									tv_camp_state.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
									if (isClosed == 0) {
										// 群聊不为关闭状态 再显示结束结果
										showSystemNote(finishedMessage.getText(), Gravity.NO_GRAVITY);
									}
								}
							}
						});
					} else if ("App:GroupClosed".equals(objectName)) {
						// Set before posting to the UI thread, so sendMessage and the long-press
						// callbacks refuse at once, even before the views change.
						isClosed = 1;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								chatBottomLayout.setVisibility(View.GONE);
								chatBottomClosedLayout.setVisibility(View.VISIBLE);
								showMessageDialog("该群聊已关闭，如有疑问，可提交反馈");
								showSystemNote("本群聊已关闭，期待您的下次参与！", Gravity.CENTER_HORIZONTAL);
							}
						});
					}
					return true;
				}
				return false;
			}
		});
		// 连接状态监听
		RongImManager.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
			@Override
			public void onChanged(ConnectionStatus connectionStatus) {
				if (GroupChatActivity.this == null || GroupChatActivity.this.isDestroyed()
						|| GroupChatActivity.this.isFinishing()) {
					return;
				}
				// Kick and block open dialogs; connecting, disconnected and no-network change only
				// the title suffix; CONNECTED restores the plain title. Any other status is
				// ignored.
				if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showKickedOfflineDialog();
						}
					});
				} else if (connectionStatus == ConnectionStatus.CONN_USER_BLOCKED) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showConnectBlockDialog();
						}
					});
				} else if (connectionStatus == ConnectionStatus.CONNECTING) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							topTitle.setText("连接中...");
						}
					});
				} else if (connectionStatus == ConnectionStatus.DISCONNECTED) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (type.equals("1")) {
								topTitle.setText("对决(未连接)");
							} else if (type.equals("2")) {
								topTitle.setText("话题(未连接)");
							}
						}
					});
				} else if (connectionStatus == ConnectionStatus.CONNECTED) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (type.equals("1")) {
								topTitle.setText("对决");
							} else if (type.equals("2")) {
								topTitle.setText("话题");
							}
						}
					});
				} else if (connectionStatus == ConnectionStatus.NETWORK_UNAVAILABLE) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (type.equals("1")) {
								topTitle.setText("对决(未连接)");
							} else if (type.equals("2")) {
								topTitle.setText("话题(未连接)");
							}
						}
					});
				}
			}
		});
		//消息撤回监听
		RongImManager.setOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
			@Override
			public boolean onMessageRecalled(final Message message, RecallNotificationMessage recallNotificationMessage) {
				if (GroupChatActivity.this == null || GroupChatActivity.this.isDestroyed()
						|| GroupChatActivity.this.isFinishing()) {
					return false;
				}
				// Removes only the first list entry whose messageId matches the recalled message;
				// a message not in the list changes nothing.
				if (message.getTargetId().equals(groupId)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							for (int i = 0; i < chatDatas.size(); i++) {
								if (chatDatas.get(i).getMessageId() == message.getMessageId()) {
									chatDatas.remove(i);
									groupChatAdapter.notifyDataSetChanged();
									return;
								}
							}
						}
					});
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Every call replaces the single note, so the last caller wins, e.g. a finish notice replaces
	 * the civility note.
	 */
	private void showSystemNote(String message, int gravity) {
		systemNote.setText(message);
		systemNote.setGravity(gravity);
		systemNote.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both handlers are fields of this activity, and the camp start checks test the
		// TimeCountDownUtils and TimeRefreshCampDataUtils timer fields, so the timers are stopped
		// here as well as on dismiss. The unread-clear result is ignored.
		TimeCountDownUtils.stopTimer(handler);
		TimeRefreshCampDataUtils.stopTimer(handlerLoadCamp);
		RongImManager.clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, groupId,
				new RongIMClient.ResultCallback<Boolean>() {
					@Override
					public void onSuccess(Boolean aBoolean) {
					}

					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {
					}
				});
	}

	private CustomException cexDownCamp, cexDownTopic;
	/**
	 * Loads camp data for this group; timer-driven loads skip the loading indicator so a periodic
	 * refresh does not flash the content.
	 */
	private void loadDownCmapData() {
		String url = UrlBuilder.url(Urls.GROUP_CHAT_DOWN_CAMP)
				.param("groupId", groupId)
				.build();
		if(!isTimerRefresh){
			cexDownCamp.loading();
		}
		HttpManager.getInstance().asyncRequest(url, callBackCamp,
				HttpManager.RequestType.NETWORK_FIRST, url);

	}

	/**
	 * 显示话题下拉数据
	 */
	private void displayDownTopic() {
		// dataArraysTopic is refilled in place rather than replaced, so an adapter already bound
		// to it sees the new rows after notifyDataSetChanged; with no model at all the empty state
		// is shown.
		if (groupChatDownTopicModel != null) {
			if (dataArraysTopic != null) {
				dataArraysTopic.clear();
			}
			tv_groupchat_title.setText(groupChatDownTopicModel.getTitle());
			tv_title_all.setText(groupChatDownTopicModel.getTitle());
			ArrayList<GroupChatDownTopicModel.CarModel> dataArrays = groupChatDownTopicModel.getDataArrays();
			if (dataArrays != null && dataArrays.size() > 0) {
				for (int i = 0; i < dataArrays.size(); i++) {
					dataArraysTopic.add(dataArrays.get(i));
				}
			}
			if (horDownTopicAdapter != null) {
				horDownTopicAdapter.notifyDataSetChanged();
			}
			// The counter text appears only for a positive count, e.g. 12 gives "12名车友正在热聊"; zero
			// or less clears it.
			tv_counter.setText(groupChatDownTopicModel.getCounter() > 0
					? groupChatDownTopicModel.getCounter() + "名车友正在热聊" : "");
			// The adapter is created the first time the list is non-empty; later refreshes only
			// notify it.
			if (dataArraysTopic != null && dataArraysTopic.size() > 0) {
				if (horDownTopicAdapter == null) {
					horDownTopicAdapter = new HorDownTopicAdapter();
					horTopicList.setAdapter(horDownTopicAdapter);
				}
				setLoadSuccess(cexDownTopic, tv_noto_data2, 1);
			} else {
				setLoadNot(cexDownTopic, tv_noto_data2, 1);
			}
		} else {
			setLoadNot(cexDownTopic, tv_noto_data2, 1);
		}
	}

	/**
	 * 显示对决下拉数据
	 */
	private void displayDownCamp() {
		if (groupChatDownCampModel != null) {
			tv_groupchat_title.setText(groupChatDownCampModel.getTitle());
			tv_title_all.setText(groupChatDownCampModel.getTitle());
			// The server state overrides the isActivity read from the intent.
			isActivity = groupChatDownCampModel.getIsActivity();
			// Progress bars and winner icons are updated only while the popup is showing, since a
			// response can arrive after dismissal.
			if (popupWindow.isShowing()) {
				disPlayCampProgress();
			}
			tv_camp_state.setText(groupChatDownCampModel.getIsActivity() == 1 ? "进行中" : "已结束");
			if (groupChatDownCampModel.getIsActivity() == 2) {
				tvCampClockTime.setText("已结束");
			}
			tv_camp_state.setTextColor(groupChatDownCampModel.getIsActivity() == 1
					? mContext.getResources().getColor(R.color.color_007ADF)
					: mContext.getResources().getColor(R.color.color_aaa));
			// 展开下拉时启动倒计时
			if (isClickOpen) {
				// The countdown starts only for a load that followed an open, only while the duel
				// runs, and only when no countdown timer exists; isClickOpen is then cleared so
				// timer reloads do not restart it.
				if (TimeCountDownUtils.timer == null && groupChatDownCampModel.getIsActivity() == 1) {
					TimeCountDownUtils.timeStart(groupChatDownCampModel.getTimer(), handler, HANDLER_CAMP_TIME_CLOCK_CODE);
				}
				isClickOpen = false;
			}
			// 车系信息只初始化一次
			if (!isCampDataHasInit) {
				ImageLoader.load(groupChatDownCampModel.getImgUrl1(), ivPick1Icon, imageLoaderConfig1, null);
				ImageLoader.load(groupChatDownCampModel.getImgUrl2(), ivPick2Icon, imageLoaderConfig2, null);
				ArrayList<GroupChatDownCampModel.CarSeries> dataArray = groupChatDownCampModel.getDataArray();
				if (dataArray != null && dataArray.size() > 0) {
					if (dataArray.size() == 2) {
						GroupChatDownCampModel.CarSeries carSeries1 = dataArray.get(0);
						GroupChatDownCampModel.CarSeries carSeries2 = dataArray.get(1);
						tvPick1CarName.setText(carSeries1.getName());
						tvPick2CarName.setText(carSeries2.getName());
						tvPick1CarPrice.setText(carSeries1.getPrice());
						tvPick2CarPrice.setText(carSeries2.getPrice());
						ll_carseries_pick1.setVisibility(View.VISIBLE);
						ll_carseries_pick2.setVisibility(View.VISIBLE);
					} else {
						ll_carseries_pick1.setVisibility(View.GONE);
						ll_carseries_pick2.setVisibility(View.GONE);
					}
				} else {
					ll_carseries_pick1.setVisibility(View.GONE);
					ll_carseries_pick2.setVisibility(View.GONE);
				}
				setLoadSuccess(cexDownCamp, tv_noto_data1, 2);
				isCampDataHasInit = true;
			}
		} else {
			setLoadNot(cexDownCamp, tv_noto_data1, 2);
		}
	}

	/**
	 * True for loads started by the reload timer or by the countdown reaching zero; such loads
	 * show no spinner and on failure keep the last shown data.
	 */
	private boolean isTimerRefresh;
	/**
	 * Receives the 666 code passed to TimeRefreshCampDataUtils.timeStart below and reloads camp
	 * data quietly.
	 */
	private Handler handlerLoadCamp = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what == 666){
				isTimerRefresh = true;
				loadDownCmapData();
			}
		}
	};
	private GroupChatDownCampModel groupChatDownCampModel = null;
	private GroupChatDownTopicModel groupChatDownTopicModel = null;
	HttpManager.RequestCallBack callBackCamp = new RequestCallBackHandler() {

		@Override
		public void onFailure(int code, Exception e) {
			// A user-started load shows the failure view; a timer load only hides the loader and
			// leaves the last data in place.
			if(!isTimerRefresh){
				setLoadFail(cexDownCamp,tv_noto_data1,2);
				return;
			} else {
				cexDownCamp.setVisible(false, false);
			}
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
			// An empty body returns without touching the views, so a loading indicator started by
			// loadDownCmapData stays up.
			if (StringUtils.isEmpty(pcResponse.getResponse())) {
				return;
			}
			try {
				String response = pcResponse.getResponse();
				groupChatDownCampModel = JsonUtils.fromJson(response, GroupChatDownCampModel.class);
				// displayDownCamp clears isClickOpen, so its value is captured first to decide
				// whether this response may start the refresh timer.
				boolean openedByClick = isClickOpen;
				//显示控件
				displayDownCamp();
				// The periodic reload starts only for a running duel, only when none is running,
				// and only for a load that followed an open.
				if(groupChatDownCampModel != null && groupChatDownCampModel.getIsActivity()==1 && TimeRefreshCampDataUtils.timer == null && openedByClick){
					TimeRefreshCampDataUtils.timeStart(handlerLoadCamp, 666);
				}
				cexDownCamp.setVisible(false, false);
			} catch (Exception e) {
				e.printStackTrace();
				setLoadFail(cexDownCamp,tv_noto_data1,2);
			}
		}
	};

	/**
	 * Each side has its own placeholder, shown while loading and when the image fails.
	 */
	ImageLoaderConfig imageLoaderConfig1 = new ImageLoaderConfig.Builder()
			.setImageOnFail(R.drawable.icon_camp_pick1_default)
			.setImageDefault(R.drawable.icon_camp_pick1_default)
			.setAsBitmap(true)
			.build();
	ImageLoaderConfig imageLoaderConfig2 = new ImageLoaderConfig.Builder()
			.setImageOnFail(R.drawable.icon_camp_pick2_default)
			.setImageDefault(R.drawable.icon_camp_pick2_default)
			.setAsBitmap(true)
			.build();
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Drops messages with another code or without a CountDownTime payload.
			if (msg == null || msg.what != HANDLER_CAMP_TIME_CLOCK_CODE) {
				return;
			}
			Object obj = msg.obj;
			if (obj == null || !(obj instanceof TimeCountDownUtils.CountDownTime)) {
				return;
			}
			TimeCountDownUtils.CountDownTime countDownTime = (TimeCountDownUtils.CountDownTime) obj;
			if (countDownTime == null) {
				return;
			}
			// Each part is zero-padded to two digits, e.g. hh 5, mm 3, ss 0 gives "倒计时 05:03:00";
			// an hour count of 12 or more is printed as is.
			if (countDownTime.hh >= 0 && countDownTime.mm >= 0 && countDownTime.ss >= 0) {
				String  hh  = countDownTime.hh > 0 ?(countDownTime.hh < 10?("0"+countDownTime.hh+":"):countDownTime.hh+":") : "00:";
				String mm = countDownTime.mm > 0 ?  (countDownTime.mm < 10?("0"+countDownTime.mm+":"):countDownTime.mm+":") : "00:";
				String ss = countDownTime.ss > 0 ? (countDownTime.ss < 10?("0"+countDownTime.ss):String.valueOf(countDownTime.ss)):"00";
				String clock = "倒计时 "+hh+mm+ss;
				tvCampClockTime.setText(clock);
			}
			// At zero both timers stop, one quiet reload fetches the final result, and
			// isEndRefresh makes that result announce the winner in disPlayCampProgress.
			if (countDownTime.hh == 0 && countDownTime.mm == 0 && countDownTime.ss == 0) {
				isTimerRefresh = true;
				isEndRefresh = true;
				TimeCountDownUtils.stopTimer(handler);
				TimeRefreshCampDataUtils.stopTimer(handlerLoadCamp);
				loadDownCmapData();
				tvCampClockTime.setText("已结束");
				tv_camp_state.setText("已结束");
				tv_camp_state.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
			}
		}
	};


	/*
	 * 正在加载 失败  暂无提示 处理
	 * flag 1:toipc 2:camp
	 */
	private void setLoadFail(CustomException loadView,TextView tvNotData,int flag) {
		loadView.setVisible(false, true);
        loadView.loadFaile();	
        tvNotData.setVisibility(View.GONE);
        tvNotData.setText("");
		if (flag == 1) {
			re_topic_content.setVisibility(View.VISIBLE);
        } else if (flag == 2){
        	ll_camp_content.setVisibility(View.VISIBLE);
        }
	}
	/**
	 * Success hides the loader and shows the content container for the given flag.
	 */
	private void setLoadSuccess(CustomException loadView,TextView tvNotData,int flag) {
		loadView.setVisible(false, false);
		tvNotData.setVisibility(View.GONE);
        tvNotData.setText("");
        if (flag == 1) {
			re_topic_content.setVisibility(View.VISIBLE);
        } else if (flag == 2){
        	ll_camp_content.setVisibility(View.VISIBLE);
        }
	}
	/**
	 * The empty case hides both the content container and the loader; the no-data text is cleared
	 * and hidden in all three helpers.
	 */
	private void setLoadNot(CustomException loadView,TextView tvNotData,int flag) {
		if (flag == 1) {
			re_topic_content.setVisibility(View.GONE);
        } else if (flag == 2){
        	ll_camp_content.setVisibility(View.GONE);
        } 
		loadView.setVisibility(View.GONE);
        tvNotData.setVisibility(View.GONE);
        tvNotData.setText("");
	}
	/**
	 * Unlike the camp load, this always shows the loading state and no timer repeats it.
	 */
	private void loadDownTopicData() {
		String url = UrlBuilder.url(Urls.GROUP_CHAT_DOWN_TOPIC)
				.param("groupId", groupId)
				.build();
		cexDownTopic.loading();
		HttpManager.getInstance().asyncRequest(url, callBackTopic,
				HttpManager.RequestType.NETWORK_FIRST, url);
	}
	HttpManager.RequestCallBack callBackTopic = new RequestCallBackHandler() {

		@Override
		public void onFailure(int code, Exception e) {
			// Any network failure shows the topic failure view.
			setLoadFail(cexDownTopic,tv_noto_data2,1);
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
			if (StringUtils.isEmpty(pcResponse.getResponse())) {
				return;
			}
			try {
				String response = pcResponse.getResponse();
				groupChatDownTopicModel = JsonUtils.fromJson(response, GroupChatDownTopicModel.class);
				//显示控件
				displayDownTopic();
			} catch (Exception e) {
				e.printStackTrace();
				setLoadFail(cexDownTopic,tv_noto_data2,1);
			}
		}
	};
    @Override
    public void onClick(View view) {
        // Single click dispatcher for the banner, expression tabs, send button, admin popup
        // options and guide steps.
        if (view.getId() == R.id.app_top_banner_left) {// 返回上一个界面
            onBackPressed();
        } else if (view.getId() == R.id.app_top_banner_right) {// 进入群聊详情
			Bundle bundle = new Bundle();
			bundle.putString("groupId", groupId);
			bundle.putString("type", type);
			Mofang.onExtEvent(mContext, 9561, "event", null, 0, null, null, null);
			IntentUtils.startActivity(this, CampDetailActivity.class, bundle);
        }else if(view.getId() == R.id.group_chat_bottom_expre_btn){//点击表情button
        	inputEmoji();
        } else if (view.getId() == R.id.group_expression_del) {
			if (chatInput != null) {
				chatInput.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			}
		} else if (view.getId() == R.id.group_expression_recent) {
			mExpressionViewPager.setCurrentItem(0);
		} else if (view.getId() == R.id.group_expression_safe) {
			mExpressionViewPager.setCurrentItem(1);
		} else if (view.getId() == R.id.group_expression_car) {
			// Page 7 is the first car page: page 0 holds recent expressions and pages 1 to 6 the
			// countSafe safe pages.
			mExpressionViewPager.setCurrentItem(6 + 1);
		}else if(view.getId() == R.id.group_chat_bottom_send_btn){//点击发送
			if (chatInputSendClickable) {
				sendMessage();
			}
		}else if (view.getId() == R.id.group_chat_opt_ata) {
			mentionedUser();
			optPopupWindow.dismiss();
		} else if (view.getId() == R.id.group_chat_opt_jinyan) {
			showJinYanDialog();
		} else if (view.getId() == R.id.group_chat_opt_fengjin) {
			showFengJinDialog();
		} else if (view.getId() == R.id.group_chat_opt_cancle) {
			optPopupWindow.dismiss();
		}else if (view.getId() == R.id.group_chat_opt_top_layout) {
			optPopupWindow.dismiss();
		}else if (view.getId() == R.id.guide_layout) {
			// Tapping the guide background advances one step and ends after step 4; the step
			// buttons jump to a fixed step instead.
			if (guideStemp == 4) {
				endGuideShow();
			} else {
				guideStemp++;
				showNextGuide();
			}
		} else if (view.getId() == R.id.guide_layout_one_btn) {
			guideStemp = 2;
			showNextGuide();
		} else if (view.getId() == R.id.guide_layout_two_btn) {
			guideStemp = 3;
			showNextGuide();
		} else if (view.getId() == R.id.guide_layout_three_btn) {
			guideStemp = 4;
			showNextGuide();
		} else if (view.getId() == R.id.guide_layout_four_btn
				||view.getId() == R.id.guide_layout_close) {
			endGuideShow();
		}
    }

	/**
	 * The topic guide is marked used for both types and the duel guide only for a duel; hiding the
	 * guide first lets defaultOpen open the dropdown.
	 */
	private void endGuideShow() {
		guideLayout.setVisibility(View.GONE);
		if (type.equals("1")) {
			SettingSaveUtil.usedSideGroupChatFirstGuide(this);
		}
		SettingSaveUtil.usedTopicGroupChatFirstGuide(this);
		defaultOpen();//引导页关闭，默认打开
	}

	/**
	 * Step one is always hidden and exactly the step matching guideStemp is shown, so steps 2 to 4
	 * can be reached in any order.
	 */
	private void showNextGuide() {
		findViewById(R.id.guide_layout_one).setVisibility(View.GONE);
		findViewById(R.id.guide_layout_two).setVisibility(
				guideStemp == 2 ? View.VISIBLE : View.GONE);
		findViewById(R.id.guide_layout_three).setVisibility(
				guideStemp == 3 ? View.VISIBLE : View.GONE);
		findViewById(R.id.guide_layout_four).setVisibility(
				guideStemp == 4 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Asks the server to mute the sender; the response also refreshes limit, keeping the current
	 * value when the field is missing.
	 */
	private void bannedSendMessage(final Message message) {
		RongImManager.bannedSendMessage(this, groupId, message.getSenderUserId(), new RequestCallBackHandler() {
			@Override
			public void onFailure(int code, Exception e) {
				// On a network failure a non-admin gets the permission dialog, while an admin gets
				// a plain failure toast.
				if (limit != 1) {
					showMessageDialog("您无该操作权限");
				} else {
					ToastUtils.show(GroupChatActivity.this, "操作失败", Toast.LENGTH_SHORT);
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
				try {
					JSONObject resObj = new JSONObject(pcResponse.getResponse());
					if (resObj != null) {
						limit = resObj.optInt("limit", limit);
						groupChatAdapter.setLimit(limit);
						// code 0 is success with the server's message, 1001 always means no
						// permission, and any other code is reported by the same admin rule as a
						// network failure.
						if (resObj.optInt("code") == 0) {
							ToastUtils.show(GroupChatActivity.this, resObj.optString("msg", "该用户已被禁言"),
									Toast.LENGTH_SHORT);
						} else if (resObj.optInt("code") == 1001) {
							showMessageDialog("您无该操作权限");
						} else {// code = -1 及其他情况
							if (limit != 1) {
								showMessageDialog("您无该操作权限");
							} else {
								ToastUtils.show(GroupChatActivity.this, resObj.optString("msg", "操作失败"), Toast.LENGTH_SHORT);
							}
						}
					} else {
						ToastUtils.show(GroupChatActivity.this, "操作失败", Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(GroupChatActivity.this, "操作失败", Toast.LENGTH_SHORT);
				}
			}
		});
	}

	private void bannedJoin(final Message message) {
		// Same flow as bannedSendMessage, but asks the server to ban the sender from the group.
		RongImManager.bannedJoin(this, message.getSenderUserId(), new RequestCallBackHandler() {
			@Override
			public void onFailure(int code, Exception e) {
				if (limit != 1) {
					showMessageDialog("您无该操作权限");
				} else {
					ToastUtils.show(GroupChatActivity.this, "操作失败", Toast.LENGTH_SHORT);
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
				try {
					JSONObject resObj = new JSONObject(pcResponse.getResponse());
					if (resObj != null) {
						limit = resObj.optInt("limit", limit);
						groupChatAdapter.setLimit(limit);
						if (resObj.optInt("code") == 0) {
							ToastUtils.show(GroupChatActivity.this, resObj.optString("msg", "该用户已被封禁"),
									Toast.LENGTH_SHORT);
						} else if (resObj.optInt("code") == 1001) {
							showMessageDialog("您无该操作权限");
						} else {// code =-1 及其他情况
							if (limit != 1) {
								showMessageDialog("您无该操作权限");
							} else {
								ToastUtils.show(GroupChatActivity.this, resObj.optString("msg", "操作失败"), Toast.LENGTH_SHORT);
							}
						}
					} else {
						ToastUtils.show(GroupChatActivity.this, "操作失败", Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(GroupChatActivity.this, "操作失败", Toast.LENGTH_SHORT);
				}
			}
		});
	}

	/**
	 *管理员屏蔽权限的时候再找一遍 是否是管理员。
	 *
	 * @param optAdapterPosition
	 */
	private void optManagerShieldPermission(final int optAdapterPosition) {
		// The Message object is kept rather than the position, because messages received or sent
		// while the request runs are inserted at index 0 and shift positions; indexOf gives the
		// current index, or -1 if the message is gone.
		final Message shieldMessage = chatDatas.get(optAdapterPosition);
		RongImManager.getUserPermissionInGroup(this, groupId, new RequestCallBackHandler() {
			@Override
			public void onFailure(int code, Exception e) {
				// If the permission check fails, the cached limit decides.
				if (limit == 1){
					recallMessage(chatDatas.indexOf(shieldMessage));
				}else {
					showMessageDialog("您无该操作权限");
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
				try {
					JSONObject jsonObj = new JSONObject(pcResponse.getResponse());
					if (jsonObj != null && jsonObj.optInt("code") == 0) {// 返回正确数据
						limit = jsonObj.optInt("limit", limit);
						groupChatAdapter.setLimit(limit);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs whether or not parsing worked; a parse error leaves limit unchanged.
				if (limit == 1) {
					recallMessage(chatDatas.indexOf(shieldMessage));
				} else {
					showMessageDialog("您无该操作权限");
				}
			}
		});
	}

	private void recallMessage(final int optAdapterPosition) {
		// -1 means the message already left the list, so nothing is recalled.
		if (optAdapterPosition < 0) {
			return;
		}
		final Message recallTarget = chatDatas.get(optAdapterPosition);
		RongImManager.recallMessage(recallTarget,new RongIMClient.ResultCallback<RecallNotificationMessage>() {
			@Override
			public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
				// Removes by object, not index, since the list may have shifted while the recall
				// was in flight.
				chatDatas.remove(recallTarget);
				groupChatAdapter.notifyDataSetChanged();
			}
			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				ToastUtils.show(GroupChatActivity.this, "屏蔽操作失败", Toast.LENGTH_SHORT);
			}
		});
	}

	private void mentionedUser() {
		// Uses the position stored by the last long press; nothing is inserted when "@name " is
		// already in the text.
		Message optMessage = chatDatas.get(optAdapterPosition);
		String oriString = chatInput.getText().toString();
		String atString = "@" + optMessage.getContent().getUserInfo().getName() + " ";
		if (oriString == null || !oriString.contains(atString)) {
			// "@name " goes in at the cursor, e.g. text "hi" with the cursor at 2 and name "abc"
			// becomes "hi@abc " with the cursor at 2 + 5 = 7.
			int currentSelection = chatInput.getSelectionStart();
			if (TextUtils.isEmpty(oriString)) {
				chatInput.setText(atString);
			} else {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder
						.append(oriString.substring(0, currentSelection))
						.append(atString)
						.append(oriString.substring(currentSelection));
				chatInput.setText(stringBuilder.toString());
			}
			chatInput.setSelection(atString.length() + currentSelection);
			// Each user is remembered once, matched by userId, for building MentionedInfo at send
			// time.
			for (int i = 0; i < mentionedUserInfos.size(); i++) {
				if (mentionedUserInfos.get(i).getUserId().equals(optMessage.getContent().getUserInfo().getUserId())) {
					return;
				}
			}
			mentionedUserInfos.add(optMessage.getContent().getUserInfo());
		}
	}

	private void sendMessage() {
		String inputMessage = chatInput.getText().toString();
		if (!TextUtils.isEmpty(inputMessage.trim())) {
			if (isClosed == 1) {
				ToastUtils.show(this, "群聊已关闭", Toast.LENGTH_SHORT);
			} else if (inputMessage.length() > 500) {
				ToastUtils.show(this, "不能超过500个字符", Toast.LENGTH_SHORT);
			} else {
				// Blocks further send taps until onSuccess or onError re-enables them.
				chatInputSendClickable = false;
				Account account = AccountUtils.getLoginAccount(this);
				// The sender's id, name and avatar come from the logged-in account and travel
				// inside the message.
				TextMessage message = TextMessage.obtain(inputMessage);
				message.setUserInfo(new UserInfo(account.getUserId(),
						account.getDisplayName(), Uri.parse(account.getPhotoUrl())));
				// @信息
				if (mentionedUserInfos != null && mentionedUserInfos.size() > 0) {
					MentionedInfo mentionedInfo = new MentionedInfo();
					List<String> mentionedUserIds = new ArrayList<String>();
					for (int i = 0; i < mentionedUserInfos.size(); i++) {
						// Only users whose "@name " still appears in the text are mentioned, e.g.
						// after deleting "@abc " from the draft abc is dropped; the remembered
						// list is cleared after every send that had entries.
						if (inputMessage.contains("@" + mentionedUserInfos.get(i).getName() + " ")) {
							mentionedUserIds.add(mentionedUserInfos.get(i).getUserId());
						}
					}
					mentionedInfo.setType(MentionedInfo.MentionedType.PART);
					mentionedInfo.setMentionedUserIdList(mentionedUserIds);
					message.setMentionedInfo(mentionedInfo);
					mentionedUserInfos.clear();
				}
				//附加阵营标识
				try {
					// Adds the sender's pick side as {"pickType": n} in the message's extra field.
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("pickType", pickType);
					message.setExtra(jsonObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				//sendmessage
				RongImManager.sendMessage(Conversation.ConversationType.GROUP, groupId, message,
						new IRongCallback.ISendMessageCallback() {

							@Override
							public void onAttached(Message message) {
								// 消息插入数据库，发送之前会回调这里
								chatDatas.add(0, message);
								groupChatAdapter.notifyDataSetChanged();
								chatInput.setText("");
							}
							// The sent message replaces the local entry with the same messageId,
							// and the list jumps to the newest item.
							@Override
							public void onSuccess(Message message) {
								// 消息真正发出去，会回调这里
								for (int i = 0; i < chatDatas.size(); i++) {
									if (chatDatas.get(i).getMessageId() == message.getMessageId()) {
										chatDatas.remove(i);
										chatDatas.add(i, message);
										groupChatAdapter.notifyDataSetChanged();
										groupChatList.scrollToPosition(0);
										break;
									}
								}
								chatInputSendClickable = true;
							}
							@Override
							public void onError(Message message, RongIMClient.ErrorCode errorCode) {
								// The failed message replaces its entry so the row reflects the
								// failed state; a group mute also opens the muted dialog and hides
								// the keyboard.
								for (int i = 0; i < chatDatas.size(); i++) {
									if (chatDatas.get(i).getMessageId() == message.getMessageId()) {
										chatDatas.remove(i);
										chatDatas.add(i, message);
										groupChatAdapter.notifyDataSetChanged();
										break;
									}
								}
								if (errorCode == RongIMClient.ErrorCode.FORBIDDEN_IN_GROUP) {
									showForbiddenInGroupDialog();
									hideSoftInput();
								}
								chatInputSendClickable = true;
							}
						});
			}
		}
	}

	private void resendMessage(final Message optMessage) {
		// Expects the failed message to carry a TextMessage, since its content is cast before
		// resending.
		RongImManager.sendMessage(Conversation.ConversationType.GROUP, groupId,
				(TextMessage) optMessage.getContent(), new IRongCallback.ISendMessageCallback() {
			@Override
			public void onAttached(Message message) {
				// The new attempt takes the old entry's place, matched by the old messageId.
				for (int i = 0; i < chatDatas.size(); i++) {
					if (chatDatas.get(i).getMessageId() == optMessage.getMessageId()) {
						chatDatas.remove(i);
						chatDatas.add(i, message);
						groupChatAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
			@Override
			public void onSuccess(Message message) {
				// 消息真正发出去，会回调这里
				for (int i = 0; i < chatDatas.size(); i++) {
					if (chatDatas.get(i).getMessageId() == message.getMessageId()) {
						chatDatas.remove(i);
						chatDatas.add(0, message);
						groupChatAdapter.notifyDataSetChanged();
						groupChatList.scrollToPosition(0);
						break;
					}
				}
				RongImManager.deleteMessages(optMessage.getMessageId());// 删除本地消息
				resendChatDatas.remove(optMessage);
			}
			@Override
			public void onError(Message message, RongIMClient.ErrorCode errorCode) {
				// The failed attempt stays in the list while its own stored copy is deleted;
				// removing it from resendChatDatas allows another resend.
				for (int i = 0; i < chatDatas.size(); i++) {
					if (chatDatas.get(i).getMessageId() == message.getMessageId()) {
						chatDatas.remove(i);
						chatDatas.add(i, message);
						groupChatAdapter.notifyDataSetChanged();
						break;
					}
				}
				RongImManager.deleteMessages(message.getMessageId());// 删除本地消息
				resendChatDatas.remove(optMessage);
			}
		});
	}

	/**
	 * Until this answers, limit keeps its field default of 0, so a long press inserts a mention; a
	 * failure only shows a toast.
	 */
	private void loadInitData() {
		RongImManager.getUserPermissionInGroup(this, groupId, new RequestCallBackHandler() {
			@Override
			public void onFailure(int code, Exception e) {
				ToastUtils.show(GroupChatActivity.this, "获取权限失败", Toast.LENGTH_SHORT);
			}
			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}
			@Override
			public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
				try {
					JSONObject jsonObj = new JSONObject(pcResponse.getResponse());
					if (jsonObj != null && jsonObj.optInt("code") == 0) {
						// A missing "limit" field reads as 0.
						limit = jsonObj.optInt("limit");
						groupChatAdapter.setLimit(limit);
					} else {
						ToastUtils.show(GroupChatActivity.this, jsonObj.optString("msg"), Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(GroupChatActivity.this, "获取权限失败", Toast.LENGTH_SHORT);
				}
			}
		});
	}
	/**
	 * 填充消息到消息列表
	 *
	 * @param messages
	 * @return 增加的数据条数
	 */
	private int addChatDatas(List<Message> messages) {
		// 记录增加的数据条数
		int effectiveDataCount = 0;
		// Only text and image types are added, but the paging cursors come from the last message
		// of the whole batch, so skipped types still move paging forward; e.g. 20 messages with 3
		// of other types add 17 and take the cursor from the 20th.
		if (messages != null && messages.size() > 0) {
			// 筛选有效的消息，并且更新界面
			for (int i = 0; i < messages.size(); i++) {
				String objectName = messages.get(i).getObjectName();
				if ("RC:TxtMsg".equals(objectName) || "App:SimpleTextMsg".equals(objectName)
						|| "App:SimpleImageMsg".equals(objectName)) {
					chatDatas.add(messages.get(i));
					effectiveDataCount += 1;
				}
			}
			groupChatAdapter.notifyDataSetChanged();
			sentTime = messages.get(messages.size() - 1).getSentTime();
			oldestMessageId = messages.get(messages.size() - 1).getMessageId();
		}
		return effectiveDataCount;
	}
	/**
	 * 从本地获取数据
	 * @param isLoadMore 标记是否是下拉刷新操作
	 */
	private void getLocalData(final boolean isLoadMore) {
        // 首先获取本地存储的数据，一次显示20条
		RongImManager.getHistoryMessages(Conversation.ConversationType.GROUP,
				groupId, oldestMessageId, 20, new RongIMClient.ResultCallback<List<Message>>() {
					@Override
					public void onSuccess(List<Message> messages) {
						// Pages of 20 start at oldestMessageId; on the first load, pages keep
						// coming until at least 20 messages are listed, e.g. a first page adding
						// 15 triggers another.
						int effectiveDataCount = addChatDatas(messages);
						if (messages != null && messages.size() > 0) {
							if (effectiveDataCount > 0) {
								if (isLoadMore) {
									refreshLayout.setRefreshing(false);
									groupChatList.smoothScrollBy(0, -100);
								} else {
									if (chatDatas.size() < 20) {
										getLocalData(isLoadMore);
									}
								}
							} else {
								// A page with only unsupported types is skipped by fetching the
								// next one rather than stopping.
								getLocalData(isLoadMore);
							}
						} else {
							/**
							 * 本地没有更多消息 获取远程数据
							 */
							loadRemote = true;
							// With local storage exhausted, loadRemote is set so later refreshes
							// also go remote; a local error goes remote without setting it.
							getRemoteData(isLoadMore);
						}

					}
					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {
						getRemoteData(isLoadMore);
					}
				});

    }

    /**
     * 从远程服务器获取数据
     * @param isLoadMore 标记是否是下拉刷新操作
     */
    private void getRemoteData(final boolean isLoadMore) {
		// Remote paging starts from sentTime, the sent time of the oldest message listed so far.
		RongImManager.getRemoteHistoryMessages(Conversation.ConversationType.GROUP,
				groupId, sentTime, 20, new RongIMClient.ResultCallback<List<Message>>() {
					@Override
					public void onSuccess(List<Message> messages) {
						int effectiveDataCount = addChatDatas(messages);
						// 远程拉取数据
						if (isLoadMore) {
							if (messages != null && messages.size() > 0) {
								if (effectiveDataCount > 0) {
									refreshLayout.setRefreshing(false);
									groupChatList.smoothScrollBy(0, -100);
								} else {
									// A remote page with no supported types is skipped by fetching
									// the next one, and an empty page ends paging with the "已经到顶了"
									// toast.
									getRemoteData(isLoadMore);
								}
							} else {
								refreshLayout.setRefreshing(false);
								ToastUtils.show(GroupChatActivity.this, "已经到顶了", Toast.LENGTH_SHORT);
							}
						} else {
							if (messages != null && messages.size() > 0) {
								if (effectiveDataCount == 0) {
									// On the initial load, remote paging repeats only while pages
									// add nothing; a page adding even one message stops it.
									getRemoteData(isLoadMore);
								}
							}
						}
					}

					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {
						if (isLoadMore) {
							refreshLayout.setRefreshing(false);
						}
					}
				});
    }

	/**
	 * 初始化管理员操作弹窗
	 */
	private void initOptPopupWindow() {
		// Builds the full-screen admin options popup: a mention option, a mute option, a ban
		// option and a cancel option, all routed to onClick.
		View groupChatOptView = getLayoutInflater().inflate(R.layout.group_chat_opt_layout, null);
		TextView groupChatOptAT = (TextView) groupChatOptView.findViewById(R.id.group_chat_opt_ata);
		TextView groupChatOpJinYan = (TextView) groupChatOptView.findViewById(R.id.group_chat_opt_jinyan);
		TextView groupChatOptFengJin = (TextView) groupChatOptView.findViewById(R.id.group_chat_opt_fengjin);
		TextView groupChatOptCanCle = (TextView) groupChatOptView.findViewById(R.id.group_chat_opt_cancle);
		// The top area of the full-screen popup acts as a backdrop; tapping it dismisses.
		groupChatOptView.findViewById(R.id.group_chat_opt_top_layout).setOnClickListener(this);
		groupChatOptAT.setOnClickListener(this);
		groupChatOpJinYan.setOnClickListener(this);
		groupChatOptFengJin.setOnClickListener(this);
		groupChatOptCanCle.setOnClickListener(this);
		optPopupWindow = new HookPopupWindow(groupChatOptView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		optPopupWindow.setOutsideTouchable(true);
		optPopupWindow.setFocusable(true);
		optPopupWindow.setAnimationStyle(R.style.take_pop_anim);
		optPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 通过反射让弹窗可以布局在整个屏幕内
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			try {
				Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
				mLayoutInScreen.setAccessible(true);
				mLayoutInScreen.set(optPopupWindow, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//表情输入
	private RelativeLayout mExpressionLayout;
	private ViewPager mExpressionViewPager;
	private ViewPagerPointIndicator mViewPagerIndicator;
	private GroupExpressionAdapter mExpressionAdapter;

	private List<GroupExpression> mExpressions;   //表情
	private LinearLayout recentExpression,carExpression,safeExpression,delExpression;
	/**
	 * 布局弹出键盘布局
	 * 用来判断聊天输入键盘和了自定义键盘的隐藏和冲突
	 */
	@Override
	public void OnResize(int w, int h, int oldw, int oldh) {
		// A shrink of more than 200 px marks the keyboard as opened and saves the height, e.g. old
		// height 1800 and new 1100 give 700; a growth of 700 also records 700 but does not set the
		// flag.
		keyBoardHeigh = Math.abs(h - oldh);//键盘高度
		if ((oldh - h) > 200) { //键盘弹出
            isKeyBoardOpened = true;
            SettingSaveUtil.saveKeyBoardHeight(this, keyBoardHeigh);
        }
	}

	/**
	 * 初始化表情布局
	 */
	private void initExpressionViews() {
		// Wires the expression tabs and the delete key to onClick and registers this activity for
		// root resize events.
		recentExpression = (LinearLayout) findViewById(R.id.group_expression_recent);
		carExpression = (LinearLayout) findViewById(R.id.group_expression_car);
		safeExpression = (LinearLayout) findViewById(R.id.group_expression_safe);
		delExpression = (LinearLayout) findViewById(R.id.group_expression_del);
		chatInputExpreBtn = (CheckedTextView) findViewById(R.id.group_chat_bottom_expre_btn);
		rootLayout = (ResizeLayout) findViewById(R.id.group_chat_resize_layout);
		mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
		mExpressionViewPager = (ViewPager) findViewById(R.id.group_expression_viewpager);
		mViewPagerIndicator = (ViewPagerPointIndicator)findViewById(R.id.group_viewpager_indicator);
		initExpressionSelectViews();
		delExpression.setOnClickListener(this);
        rootLayout.setOnResizeListener(this);
		recentExpression.setOnClickListener(this);
		carExpression.setOnClickListener(this);
		safeExpression.setOnClickListener(this);
	}

	/**
	 * Most recently used expressions, newest first, capped at 20 and saved as JSON in preferences.
	 */
	private ArrayList<GroupExpression> emotionDraft = new ArrayList<GroupExpression>();
    /**
     * 初始化选择表情布局
     */
	private void initExpressionSelectViews() {
		// readEmotionDraft runs before the adapter is built, so the adapter starts with the list
		// after the saved drafts are written into it; the pager opens on page 1, the first safe
		// page.
		mExpressions = SmileyParser.getExpressionList(this);
        readEmotionDraft();
		mExpressionAdapter = new GroupExpressionAdapter(this, mExpressions);
		mExpressionViewPager.setAdapter(mExpressionAdapter);
		mExpressionViewPager.setCurrentItem(1);
		mViewPagerIndicator.setCount(6);// 获取安全表情的page
		mViewPagerIndicator.setCurrentFocus(0);
		mExpressionAdapter.setOnExpressionClickListener(new GroupExpressionAdapter.OnExpressionClickListener() {
			@Override
			public void onExpressionClick(int position) {
				try {
					GroupExpression expression = mExpressions.get(position);
					// After inserting the text the whole field is re-parsed and reset, which moves
					// the cursor, so it is then placed after the inserted text.
					int start = chatInput.getSelectionStart();
					Editable edit = chatInput.getEditableText();
					edit.insert(start, expression.getExpressionText());
					chatInput.setText(SmileyParser.replace(GroupChatActivity.this,
							chatInput.getText()));
					// 将光标移动至当插入表情的末尾
					chatInput.setSelection(expression.getExpressionText().length() + start);
					// The pick goes to the front and its older copy is dropped, e.g. [A, B, C]
					// plus B gives [B, A, B, C] and then [B, A, C]; a 21st entry removes the
					// oldest.
					emotionDraft.add(0, mExpressions.get(position));
					for(int i=1;i<emotionDraft.size();i++){
						if(mExpressions.get(position).getExpressionResId() == emotionDraft.get(i).getExpressionResId()){
							emotionDraft.remove(i);
						}
					}
					if(emotionDraft.size() > 20){
						emotionDraft.remove(20);
					}
					// Each entry is saved as {expressionText, expressionResId} under the
					// "emotionDraft" preference key.
					JSONArray jsonArray = new JSONArray();
					for(int i=0;i<emotionDraft.size();i++){
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("expressionText",emotionDraft.get(i).getExpressionText());
						jsonObject.put("expressionResId",emotionDraft.get(i).getExpressionResId());
						jsonArray.put(jsonObject);
					}
					PreferencesUtils.setPreferences(GroupChatActivity.this, "emotionDraft", "emotionDraft", jsonArray.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onDeleteClick() {
				// The panel's delete key works only while the input has focus, by sending a
				// backspace key event.
				if (chatInput.hasFocus()) {
					chatInput
							.onKeyDown(
									KeyEvent.KEYCODE_DEL,
									new KeyEvent(KeyEvent.ACTION_DOWN,
											KeyEvent.KEYCODE_DEL));
				}
			}
		});
		mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Page 0 is recent, pages 1 to countSafe are safe, and later pages are car, e.g.
				// page 3 focuses safe dot 2 and page 8 focuses car dot 8 - 6 - 1 = 1.
				int selectColor = Color.parseColor("#E4E5E9");
				int unSelectColor = Color.parseColor("#f5f6f8");
				if(position > 0){
					mViewPagerIndicator.setVisibility(View.VISIBLE);
					if(position <= countSafe){//安全表情
						recentExpression.setBackgroundColor(unSelectColor);
						safeExpression.setBackgroundColor(selectColor);
						carExpression.setBackgroundColor(unSelectColor);
						mViewPagerIndicator.setCount(countSafe);
						mViewPagerIndicator.setCurrentFocus(position - 1);
					}else if(position > countSafe){//车系表情
						recentExpression.setBackgroundColor(unSelectColor);
						safeExpression.setBackgroundColor(unSelectColor);
						carExpression.setBackgroundColor(selectColor);
						mViewPagerIndicator.setCount(countCar);
						mViewPagerIndicator.setCurrentFocus(position - countSafe - 1);
					}
				}else{//最近最常用表情
					recentExpression.setBackgroundColor(selectColor);
					safeExpression.setBackgroundColor(unSelectColor);
					carExpression.setBackgroundColor(unSelectColor);
					readEmotionDraft();//最近最常用表情,刷新数据源
					mViewPagerIndicator.setVisibility(View.INVISIBLE);
					refreshEmotion();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

    private void refreshEmotion(){
        // After 300 ms the adapter is rebound to mExpressions, which readEmotionDraft has just
        // updated.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mExpressionAdapter.setData(mExpressions);
                mExpressionAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    /**
     * 安全表情页数、车系表情页数
     */
    private int countSafe = 6,countCar = 3;
    /**
     * 读取保存的最近使用表情
     */
    private void readEmotionDraft(){
        // Existing drafts are cleared only when a saved value exists; at most 18 entries are read,
        // while saving keeps up to 20.
        String emotion = PreferencesUtils.getPreference(this,"emotionDraft","emotionDraft","");
        if (!TextUtils.isEmpty(emotion)) {
	    	if(emotionDraft != null && emotionDraft.size()>0){
	    		emotionDraft.clear();
	    	}
        	try{
                JSONArray array = new JSONArray(emotion);
                int length = array.length();
                if(length > 18){
                    length = 18;
                }
                if(length>0){
                    for(int i=0;i<length;i++){
                        JSONObject jsonObject = array.optJSONObject(i);
                        GroupExpression groupExpression = new GroupExpression();
                    	String text = jsonObject.optString("expressionText");
                    	// The drawable is found by the text without its first and last characters,
                    	// e.g. "[abc]" looks up "abc"; the result is also written into the same
                    	// index of mExpressions.
                    	int id = MFSnsConfig.getIdByReflection(this, "drawable", text.substring(1, text.length() - 1));
                    	mExpressions.get(i).setExpressionText(text);
                    	mExpressions.get(i).setExpressionResId(id);

                        groupExpression.setExpressionResId(id);
                        groupExpression.setExpressionText(text);
                        emotionDraft.add(groupExpression);
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

	//键盘的高度
	private int keyBoardHeigh = 0;
	/**
	 * Set by OnResize and never reset here, so after the first keyboard shows, opening expressions
	 * always waits 300 ms.
	 */
	private boolean isKeyBoardOpened = false;//标记键盘是否打开过

	//显示表情布局
	private void showExpressionLayout(){
		// Once a keyboard height is known the panel is fixed at 220dp, not at the measured height;
		// otherwise the layout's height stays.
		if (mExpressionLayout == null) {
			return;
		}
		if(keyBoardHeigh > 0) {
        	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 220f));
        	mExpressionLayout.setLayoutParams(lp);
    	}
    	mExpressionLayout.setVisibility(View.VISIBLE);
	}

	private void showExpressionLayoutDelay(){
    	if(mExpressionLayout != null && keyBoardHeigh > 0) {
        	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 220f));
        	mExpressionLayout.setLayoutParams(lp);
    	}
		// The panel appears 300 ms later so it does not show while the keyboard is still
		// collapsing.
		mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION,300);//键盘收回需要一定的时间。
	}

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SHOW_EXPRESSION:
		    		mExpressionLayout.setVisibility(View.VISIBLE);
                    break;
                case HIDE_EXPRESSION:
		    		mExpressionLayout.setVisibility(View.GONE);
                    break;
            }
        }

    };
	/**
	 * Checking hides the keyboard and shows the panel, delayed if a keyboard has been seen;
	 * unchecking hides the panel and brings the keyboard back.
	 */
	private void inputEmoji() {
		Mofang.onExtEvent(GroupChatActivity.this,Config.GROUP_CHAT_INPUT_EXPRESSION,"event",null,0,null,null,null);
		chatInputExpreBtn.toggle();
		boolean isChecked = chatInputExpreBtn.isChecked();

		if (isChecked) {
			isExpressionOpen = true;
			hideSoftInput();
            if (isKeyBoardOpened) {
                showExpressionLayoutDelay();
            }else {
                showExpressionLayout();
	    }
		} else {
			isExpressionOpen = false;
			mExpressionLayout.setVisibility(View.GONE);
			toggleSoftInput();
		}
	}

	/**
	 * Created once on first use and reused, so repeated events do not stack copies.
	 */
	private NormalDialog forbiddenIngroupDialog, connectBlockDialog;

	/**
	 * Set when the countdown reaches zero; makes disPlayCampProgress announce the winner with a
	 * toast.
	 */
	private boolean isEndRefresh = false;
	/**
	 * Set when the popup opens on a duel, read and cleared by displayDownCamp.
	 */
	private boolean isClickOpen =false;
	/**
	 * 根据两个百分比，修改控件数值
	 */
	private float[] calWidthForRate(float rateLeft,float rateRight){
		// The two rates come back in reverse order: (0.75, 0.25) gives {0.25, 0.75}. A zero left
		// rate gives {1, 0} and a zero right rate gives {0, 1}. With both zero, the first rule
		// wins.
		float[] rate = new float[2];
		if(rateLeft == 0.0){
			rate[0] = 1.0f;
		    rate[1] = 0.0f;
		}else if(rateRight == 0.0){
			rate[0] = 0f;
		    rate[1] = 1.0f;
		}else{
			rate[0] = rateRight;
		    rate[1] = rateLeft;
		}
		return rate;
	}
	private void setWeight(View view,float weight){
		try {
			// Needs LinearLayout params; other params raise a ClassCastException that is logged,
			// leaving the weight unchanged.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
			lp.weight = weight;
			view.setLayoutParams(lp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void toggleSoftInput() {
		// Focus is requested first because showSoftInput targets the view that has focus.
		chatInput.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(chatInput, 0);
	}

	private boolean isSoftInputActive() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Reports whether any view is active for the input method, not whether the keyboard is
		// actually on screen.
		return imm.isActive();
	}

	/**
	 * 禁言确认弹窗
	 */
	private void showJinYanDialog() {
		optPopupWindow.dismiss();
		// Acts on the message stored by the last long press.
		final Message message = optChatMessage;
		String userName = message.getContent().getUserInfo().getName();
		SpannableString spanString = new SpannableString("您确定禁止用户" + userName + "发言吗？");
		ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(170, 170, 170));
		// The span starts at 7, the length of "您确定禁止用户", and covers exactly the user name in grey.
		spanString.setSpan(span, 7, userName.length() + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// The positive button "关闭" only closes, while the negative button "确定" confirms the mute.
		NormalDialog showJinYanDialog = new NormalDialog.Builder(this, false).setSpannableString(spanString)
				.setPositiveButton("关闭", getResources().getColor(R.color.color_333333),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("确定", getResources().getColor(R.color.color_007ADF),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								bannedSendMessage(message);
								dialog.dismiss();
							}
						}).create();
		showJinYanDialog.show();
	}

	/**
	 * 封禁确认弹窗
	 */
	private void showFengJinDialog() {
		optPopupWindow.dismiss();
		final Message message = optChatMessage;
		String userName = message.getContent().getUserInfo().getName();
		SpannableString spanString = new SpannableString("您确定封禁用户" + userName + "吗？");
		ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(170, 170, 170));
		// The prefix "您确定封禁用户" is also 7 characters, so the span again covers just the name; "确定"
		// confirms the ban.
		spanString.setSpan(span, 7, userName.length() + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		NormalDialog showFengJinDialog = new NormalDialog.Builder(this, false).setSpannableString(spanString)
				.setPositiveButton("取消", getResources().getColor(R.color.color_333333),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("确定", getResources().getColor(R.color.color_007ADF),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								bannedJoin(message);
								dialog.dismiss();
							}
						}).create();
		showFengJinDialog.show();
	}

	private void showMessageDialog(String message) {
		// A new dialog is built on every call; "反馈" opens the feedback page.
		NormalDialog showPermissionDialog = new NormalDialog.Builder(this, false).setMessage(message)
				.setPositiveButton("反馈", getResources().getColor(R.color.color_007ADF),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								IntentUtils.startActivity(GroupChatActivity.this, FeedBackActivity.class, null);
								dialog.dismiss();
							}
						})
				.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		showPermissionDialog.show();
	}

	private void showForbiddenInGroupDialog() {
		if (forbiddenIngroupDialog == null) {
			forbiddenIngroupDialog = new NormalDialog.Builder(this, false)
					.setMessage("您已被群聊管理员禁言，如有疑问，可提交反馈")
					.setPositiveButton("反馈", getResources().getColor(R.color.color_007ADF),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									IntentUtils.startActivity(GroupChatActivity.this, FeedBackActivity.class, null);
									dialog.dismiss();
								}
							})
					.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
		}
		// The guard keeps a second mute error from reshowing a dialog already on screen.
		if (!forbiddenIngroupDialog.isShowing()) {
			forbiddenIngroupDialog.show();
		}
	}

	private void showConnectBlockDialog() {
		if (connectBlockDialog == null) {
			// Both buttons also leave this screen through onBackPressed, so a blocked connection
			// ends the chat.
			connectBlockDialog = new NormalDialog.Builder(this, false)
					.setMessage("连接已断开，如有疑问，可提交反馈")
					.setPositiveButton("反馈", getResources().getColor(R.color.color_007ADF),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									IntentUtils.startActivity(GroupChatActivity.this, FeedBackActivity.class, null);
									dialog.dismiss();
									onBackPressed();
								}
							})
					.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							onBackPressed();
						}
					}).create();
		}
		if (!connectBlockDialog.isShowing()) {
			connectBlockDialog.show();
		}
	}

	private void showKickedOfflineDialog() {
		// A new dialog is built for each kick event.
		NormalDialog kickedOfflineDialog = new NormalDialog.Builder(this, false)
				.setMessage("您的账号在其他地方登录")
				.setPositiveButton("反馈", getResources().getColor(R.color.color_007ADF),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								IntentUtils.startActivity(GroupChatActivity.this, FeedBackActivity.class, null);
								dialog.dismiss();
							}
						})
				.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		if (!kickedOfflineDialog.isShowing()) {
			kickedOfflineDialog.show();
		}
	}

	/**
	 * 显示对决进度条数据，保证数据同步
	 */
	private void disPlayCampProgress(){
		tvPick1Title.setText(groupChatDownCampModel.getPick1());
		tvPick2Title.setText(groupChatDownCampModel.getPick2());
		float rate1 = 0.0f,rate2 = 0.0f;
		if(groupChatDownCampModel.getPickRate1() > 0){
			DecimalFormat df = new DecimalFormat("0.0");
			// The displayed rates are shares of the total, e.g. 30 and 10 show "75.0%" and
			// "25.0%"; a zero count shows "0.0%" without dividing.
			rate1 = (float)groupChatDownCampModel.getPickRate1()/(groupChatDownCampModel.getPickRate1()+groupChatDownCampModel.getPickRate2());
			String p = df.format(rate1*100);
			tv_pick1_rate_show.setText(p+"%");
		}else{
			tv_pick1_rate_show.setText("0.0%");
		}
		if(groupChatDownCampModel.getPickRate2() > 0){
			DecimalFormat df = new DecimalFormat("0.0");
			rate2 = (float)groupChatDownCampModel.getPickRate2()/(groupChatDownCampModel.getPickRate1()+groupChatDownCampModel.getPickRate2());
			String p = df.format(rate2*100);
			tv_pick2_rate_show.setText(p+"%");
		}else{
			tv_pick2_rate_show.setText("0.0%");
		}
		// With 30 and 10 the weights are 25 for tvPick1Rate and 75 + 5 = 80 for tvPick2Rate; with
		// both counts zero they are 100 and 5.
		float[] groupRate = calWidthForRate(rate1,rate2);
		setWeight(tvPick1Rate, groupRate[0]*100);
		setWeight(tvPick2Rate, groupRate[1]*100 + 5f);
		int pickRate1 = groupChatDownCampModel.getPickRate1();
		int pickRate2 = groupChatDownCampModel.getPickRate2();
		displayPickCmapSuccessIconVisibleOrGone(groupChatDownCampModel.getIsActivity(),pickRate1,pickRate2);
		// Only a countdown end announces a winner, and equal counts give no toast.
		if (isEndRefresh) {
			if (pickRate1 > pickRate2) {
				ToastUtils.show(mContext, "对决已结束，蓝方胜利！奖励正在结算，稍后发放，请耐心等待…", Toast.LENGTH_SHORT);
			} else if (pickRate1 < pickRate2) {
				ToastUtils.show(mContext, "对决已结束，红方胜利！奖励正在结算，稍后发放，请耐心等待…", Toast.LENGTH_SHORT);
			}
		}
	}
	/**
	 * 根据活动状态、获胜方/平手显示胜利对号是否显示/隐藏
	 * @param state
	 * @param pickRate1
	 * @param pickRate2
	 */
	private void displayPickCmapSuccessIconVisibleOrGone(int state,int pickRate1,int pickRate2){
		// Running duels hide all three icons; ended duels show the pick 1 mark, the pick 2 mark or
		// the draw mark by comparing the counts. Any other state leaves the icons unchanged.
		if(state == 1){
			ivIconCamppick1Success.setVisibility(View.INVISIBLE);
			ivIconCamppick2Success.setVisibility(View.INVISIBLE);
			ivIconCampDeuce.setVisibility(View.INVISIBLE);
		}else if(state == 2){
			if(pickRate1 > pickRate2){
				ivIconCamppick1Success.setVisibility(View.VISIBLE);
				ivIconCamppick2Success.setVisibility(View.INVISIBLE);
				ivIconCampDeuce.setVisibility(View.INVISIBLE);
			}else if(pickRate1 == pickRate2){
				ivIconCamppick1Success.setVisibility(View.INVISIBLE);
				ivIconCamppick2Success.setVisibility(View.INVISIBLE);
				ivIconCampDeuce.setVisibility(View.VISIBLE);
			}else if(pickRate1 < pickRate2){
				ivIconCamppick1Success.setVisibility(View.INVISIBLE);
				ivIconCamppick2Success.setVisibility(View.VISIBLE);
				ivIconCampDeuce.setVisibility(View.INVISIBLE);
			}
		}
	}
	private class TopicViewHolder {
		public ImageView iv_car_img;
		public RelativeLayout reItemRoot;
		public TextView tv_car_name, tv_car_price, tv_car_inquire_btn;
	}
	/**
	 * The list HorDownTopicAdapter reads; displayDownTopic refills it in place.
	 */
	private ArrayList<GroupChatDownTopicModel.CarModel> dataArraysTopic = new ArrayList<GroupChatDownTopicModel.CarModel>();
	private HorDownTopicAdapter horDownTopicAdapter = null;
	/**
	 * Set after the first successful camp display, so series images and names are bound only once.
	 */
	private boolean isCampDataHasInit = false;
	/**
	 * Users picked for mention since the last send; sendMessage turns them into MentionedInfo and
	 * clears the list.
	 */
	private List<UserInfo> mentionedUserInfos = new ArrayList<UserInfo>();

	/**
	 * Binds the topic car series to the horizontal list: image, name and price, plus an inquire
	 * button that routes through askPrice.
	 */
	public class HorDownTopicAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Returns 0 for a null or empty list.
			return dataArraysTopic != null && dataArraysTopic.size() > 0 ? dataArraysTopic
					.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataArraysTopic.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup viewGroup) {
			TopicViewHolder viewHolder = null;
			// 每次都重新创建条目视图
			if (true) {
				viewHolder = new TopicViewHolder();
				convertView = inflater.inflate(R.layout.item_down_topic_hor_item, null);
				viewHolder.reItemRoot = (RelativeLayout) convertView.findViewById(R.id.re_item_root);
				viewHolder.iv_car_img = (ImageView) convertView.findViewById(R.id.iv_car_img);
				viewHolder.tv_car_name = (TextView) convertView.findViewById(R.id.tv_car_name);
				viewHolder.tv_car_price = (TextView) convertView.findViewById(R.id.tv_car_price);
				viewHolder.tv_car_inquire_btn = (TextView) convertView.findViewById(R.id.tv_car_inquire_btn);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (TopicViewHolder) convertView.getTag();
			}
			// Each row binds image, name and price from dataArraysTopic at this position, using
			// the topic image config.
			GroupChatDownTopicModel.CarModel carModel = dataArraysTopic.get(position);
			ImageLoader.load(carModel.getImageUrl(), viewHolder.iv_car_img, configs, null);
			viewHolder.tv_car_name.setText(carModel.getName());
			viewHolder.tv_car_price.setText(carModel.getPrice());
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			viewHolder.tv_car_inquire_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flag tells the row click handler that follows to skip navigation;
					// position is captured when the row is bound.
					isClickItemInChild = true;
					if(dataArraysTopic != null){
						GroupChatDownTopicModel.CarModel carModel = dataArraysTopic.get(position);
						Mofang.onExtEvent(mContext, 9568, "event", null, 0, null, null, null);
						askPrice(carModel.getCarId()+"", carModel.getJumpPageType(),carModel.getName());
				    }
				}
			});
			return convertView;
		}
	}
}
