/*
 * Runs one forum post upload at a time in a background service. sendPost stores the post and its
 * entry source in static fields and starts the service. The service's worker thread uploads each
 * local image, then sends the post body, then reports the result. Pages attach a SendPostCallback
 * through the check methods only when the running post matches them, and worker events reach that
 * callback on the main looper. Because state is shared through statics, sendPost refuses a new
 * post until reset returns mActivity to FROM_ACTIVITY_NONE. A WiFi receiver can pause the worker
 * on mLock until cancelUpload resumes or cancels it, and a failed post is saved as a draft with
 * its uploaded image URLs for a later UPC pass.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.bbs.NetworkChangeDialogActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.service.upload.AlibabaUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService.QiniuUploadCallBack;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.service.upload.Yun;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.BbsLogUtil;
import cn.com.fentara.android.bbs.common.BbsPicLog;
import cn.com.fentara.android.bbs.common.BbsStepLog;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean.PostContentBean;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The worker takes its input from the statics set by sendPost, not from the start intent, apart
 * from the bbsId extra.
 */
public class BbsPostAsyncService extends Service {
	
	/** 发帖入口来自论坛列表 */
	public static final int FROM_ACTIVITY_BBS_POSTS_LIST = 0; 
	/** 发帖入口来自草稿箱 */
	public static final int FROM_ACTIVITY_DRAFT_BOX = FROM_ACTIVITY_BBS_POSTS_LIST + 1; 
	/** 发帖入口来自车系论坛 */
	public static final int FROM_ACTIVITY_CAR_SERIAL = FROM_ACTIVITY_DRAFT_BOX + 1; 
	/** 发帖入口来自我的发帖 */
	public static final int FROM_ACTIVITY_MY_POST = FROM_ACTIVITY_CAR_SERIAL + 1; 
	/** 发帖入口来自帖子详情 */
	public static final int FROM_ACTIVITY_POSTS = FROM_ACTIVITY_MY_POST + 1; 
	
	/** 发帖入口来自俱乐部资讯详情 */
	public static final int FROM_Fragment_CLUB_INFO_AND_NEWS = FROM_ACTIVITY_POSTS + 1; 
	/** 没有发帖入口 */
	public static final int FROM_ACTIVITY_NONE = -1; 
	/** 推帖入口 */
	public static final int FROM_ACTIVITY_POST_NODE_ADD = FROM_Fragment_CLUB_INFO_AND_NEWS + 1; 
	/** 发帖入口来自直播帖修改 */
	public static final int FROM_ACTIVITY_POST_NODE_UPDATE = FROM_ACTIVITY_POST_NODE_ADD + 1; 
	/** 发帖入口来自帖子复制 */
	public static final int FROM_ACTOVOTY_POST_COPY = FROM_ACTIVITY_POST_NODE_UPDATE + 1;
	/** 发帖入口来自提问 */
	public static final int FROM_ACTOVOTY_POST_QUESTION = FROM_ACTOVOTY_POST_COPY + 1;
	
	/**
	 * Built once when the class loads, with the command parameter added once for each value given.
	 * During each image step it is stored in mCurrentUrl, so the WiFi receiver's cancelRequest
	 * targets the image request.
	 */
	private static final String UPLOAD_IMG_URL = UrlBuilder.url(Urls.BBS_UPLOAD_IMG)
			.param("application", "bbs6")
			.param("command", 1)
			.param("command", 31000)
			.param("command", 31001)
			.param("command", 31002)
			.param("command", 31003)
			.param("command", 31011)
			.param("command", 31012)
			.param("keepSrc", "yes")
			.param("waterMark", "/data/pc-config/upc/watermark/autobbswm.png")
			.build();
	
	/**
	 * Retries are counted across the whole run, not per image. The loop goes on while retryNum <=
	 * 3, so the fourth failure of any step, in any mix, ends the upload.
	 */
	private static final int RETRY_NUM = 3;
	public static final int TEN_SECONDS_IN_MILLIS = 10000;
	/**
	 * Only one page's callback is held at a time. The check methods replace it, and
	 * releaseCallback and the result handlers clear it.
	 */
	private static SendPostCallback mCallback;
	private static final int RESULT_FAIL = 0;
	private static final int RESULT_NONE = -1;
	private static final int RESULT_SUCCESS = 1;
	/**
	 * Doubles as the busy flag. FROM_ACTIVITY_NONE means idle and lets sendPost accept a new post;
	 * any other value blocks sendPost until reset.
	 */
	private static int mActivity = FROM_ACTIVITY_NONE;
	private static String mForumId = null;
	/**
	 * Percent from 0 to 100, replayed to a callback at the moment it attaches through a check
	 * method.
	 */
	private static int mProgress = 0;
	/**
	 * Request key that the WiFi receiver cancels; it holds the image upload URL or the URL of the
	 * content request in progress.
	 */
	private static String mCurrentUrl = null;
	/**
	 * RESULT_FAIL stops the check methods from attaching a callback. Both result values are set on
	 * the worker thread before the main-thread handlers run, and reset clears them.
	 */
	private static int mResult = RESULT_NONE;
	/**
	 * Set true for each new post by sendPost and false when cancelUpload resumes the upload.
	 */
	private static volatile boolean wifiOnly = true;
	
	/**
	 * Monitor the worker waits on while mIsPause is set; cancelUpload notifies it.
	 */
	private static Object mLock = new Object();
	private static volatile boolean mIsPause = false;
	private static volatile boolean mIsCancel = false;
	
	/**
	 * The post being sent. sendPost edits its topic list in place; onUploadSuccess deletes it from
	 * drafts and onUploadFail saves it.
	 */
	private static PostSendBean mPostSendBean = null;
	
	private WifiChangeReceiver wifiReceiver;
	
	/**
	 * index counts finished steps: images first, then the content send. lastIndex holds the index
	 * whose PLATFORM 1 upload is still in flight, so the loop does not start that upload twice.
	 * Both the worker loop and the upload callbacks write these fields.
	 */
	volatile int retryNum = 0;
	volatile int index = 0;
	volatile int lastIndex = -1;
	/**
	 * Number of steps, equal to the photos plus one content send; set for each run in uploadPost.
	 */
	int total;
	/**
	 * Folder name passed to the cloud upload calls. It is taken from an already uploaded image URL
	 * when one exists, and is random otherwise.
	 */
	private String cName;
	/**
	 * Status code of the last PLATFORM 1 upload failure; after a failed run it decides whether the
	 * token is fetched again.
	 */
	int failCode;
	/**
	 * Result of the last UPC pass. When it is false, onUploadFail stores the image URLs so a later
	 * run can send them.
	 */
	boolean hasUploadUpc;
	
	/**
	 * Returns -1 when no post is being sent, the same value savePost treats as an unsaved draft.
	 */
	public static long getSendingDustbinId() {
		return mPostSendBean != null ? mPostSendBean.getDustbinId() : -1;
	}
	
	public static int getFromActivity() {
		return mActivity;
	}
	
	/**
	 * 检查当前上传贴是否为所在论坛页的帖子
	 * @param bbsId
	 * @param callback
	 * @return
	 */
	public static boolean checkIsPostsList(String bbsId, SendPostCallback callback) {
		// Attaches the callback only when the running post came from the forum list for this same
		// forum and has not failed, then replays the current progress at once so the page can draw
		// it. Otherwise it returns false and leaves the old callback in place.
		boolean res = true;
		//获取发布的bbsId与当前页的bbsId一致的情况下，才可以添加callback
		if(mActivity == FROM_ACTIVITY_BBS_POSTS_LIST && bbsId != null && bbsId.equals(mForumId) && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
			mCallback = callback;
			mCallback.onProgress(mProgress);
		} else {
			res = false;
		}
		return res;
	}
	
	/** 
	 * 检查当前上传贴是否为相应来源页(FROM)的帖子
	 * @param FROM	引用该service页面FROM的定义是一致的
	 * @param text
	 * @param callback
	 * @return
	 */
	public static boolean checkFrom(int FROM, String text, SendPostCallback callback) {
		// General form of the check: FROM must equal the stored entry code and text the stored
		// forum id, which for a copied post is the forumId passed to sendPost.
		boolean res = true;
		//来源与论坛ID一致的情况下，才可以添加callback
		if(mActivity == FROM && text != null && text.equals(mForumId) && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
			mCallback = callback;
			mCallback.onProgress(mProgress);
		} else {
			res = false;
		}
		return res;
	}
	
	/**
	 * 检查当前上传贴是否为所在车系论坛页的帖子
	 * @param id	车系Id
	 * @param callback
	 * @return
	 */
	public static boolean checkIsCarSerialForum(String id, SendPostCallback callback) {
		boolean res = true;
		// Compares the id with the car serial id of the running post instead of with the forum id.
		if(mActivity == FROM_ACTIVITY_CAR_SERIAL && id != null && id.equals(mPostSendBean.getCarSerialId()) && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
			mCallback = callback;
			mCallback.onProgress(mProgress);
		} else {
			res = false;
		}
		return res;
	}
	
	/**
	 * 检查当前上传贴是否为我的发帖页的帖子
	 * @param callback
	 * @return
	 */
	public static boolean checkIsMyPost(SendPostCallback callback) {
		boolean res = true;
		// Accepts both the my-post entry and the copy entry with no id to match.
		if (mActivity == FROM_ACTIVITY_MY_POST || mActivity == FROM_ACTOVOTY_POST_COPY ){
			if (mResult == RESULT_NONE || mResult == RESULT_SUCCESS) {
				mCallback = callback;
				mCallback.onProgress(mProgress);
			} else {
				res = false;
			}
		} else {
			res = false;
		}
		return res;
	}
	
	/**
	 * 检查当前上传贴是否为草稿箱页的帖子
	 * @param callback
	 * @return
	 */
	public static boolean checkIsDraftBox(SendPostCallback callback) {
		boolean res = true;
		// Any draft box page may attach, since no id is compared.
		if(mActivity == FROM_ACTIVITY_DRAFT_BOX && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
			mCallback = callback;
			mCallback.onProgress(mProgress);
		} else {
			res = false;
		}
		return res;
	}
	
	/**
	 * 检查回复活动帖页或帖子详情页发送的回复是否与当前被回复的帖子是同一个帖子
	 * @param postID
	 * @param callback
	 * @return
	 */
	public static boolean checkIsPosts(String postID, SendPostCallback callback) {
		boolean res = true;
		// A question post matches with no id test. Posts, live node add and live node update must
		// also carry the same topic id as the running post.
		if((mActivity == FROM_ACTOVOTY_POST_QUESTION || ((mActivity == FROM_ACTIVITY_POSTS || mActivity == FROM_ACTIVITY_POST_NODE_ADD ||  mActivity == FROM_ACTIVITY_POST_NODE_UPDATE) && postID != null && postID.equals(mPostSendBean.getTopicId()))) && (mResult == RESULT_NONE || mResult == RESULT_SUCCESS)) {
			mCallback = callback;
			mCallback.onProgress(mProgress);
		} else {
			res = false;
		}
		return res;
	}
	
	/**
	 * 销毁页面的时候，注销回调，防止内存泄露
	 * @param callback　传入要注销的callback，防止新注册的callback被注销
	 */
	public static void releaseCallback(SendPostCallback callback) {
		// Clears the callback only if it is still the one passed in, so a page being destroyed
		// cannot drop a callback that a newer page has attached.
		if(mCallback == callback)
			mCallback = null;
	}
	/**
	 * 发帖/回帖/帖子通用
	 * @param ctx
	 * @param postSendBean
	 * @param fromActivity	该service页面来源activity的定义不能随便更改
	 */
	public static boolean sendPost(Context ctx,PostSendBean postSendBean, int fromActivity, String forumId) {
		// Returns false, changing nothing, while another post is running. On acceptance it stores
		// the post in statics, drops a leading title item (cType -1) and renumbers the rest from
		// 1, then starts the service with the forum id. For example, title, text, image become
		// text with cardId 1 and image with cardId 2.
		boolean res = true;
		//当上一个帖子上传完成后才会执行
		if(mActivity == FROM_ACTIVITY_NONE) {	
			mActivity = fromActivity;
			// A copied post's content is fetched later on the worker thread, so its forum id comes
			// from the argument and its list is left untouched here.
			if(mActivity == FROM_ACTOVOTY_POST_COPY){//表示从帖子复制过来
				mForumId = forumId;
			}else{
				mForumId = postSendBean.getForumId();
			}
			mProgress = 0;
			mPostSendBean = postSendBean;
			//去掉标题项并重新编号
			if (mActivity != FROM_ACTOVOTY_POST_COPY){
				if(mPostSendBean.getTopicText().get(0).getcType() == -1){
					mPostSendBean.getTopicText().remove(0);
				}
				for (int i = 0; i < mPostSendBean.getTopicText().size(); i++) {
					mPostSendBean.getTopicText().get(i).setCardId(i + 1);
				}
			}
			
			wifiOnly = true;
			Intent intent = new Intent(ctx,BbsPostAsyncService.class);
			intent.putExtra("bbsId", mForumId);
			ctx.startService(intent);
		}else{
			res = false;
		}
		return res;
	}

	@Override
	public void onCreate() {
		// Registers the WiFi receiver for the service's lifetime; onDestroy unregisters it.
		super.onCreate();
		/** 注册WiFi状态变化广播接收器 */
		wifiReceiver = new WifiChangeReceiver(getApplicationContext());
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		registerReceiver( wifiReceiver , filter );
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(wifiReceiver != null) {
			unregisterReceiver(wifiReceiver);
		}
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// The worker starts only when sendPost has set a post; the bbsId extra becomes the fid of
		// a new post.
		if(mPostSendBean != null) {
			uploadPost(this, intent.getStringExtra("bbsId"), mPostSendBean);
		} 
		return START_STICKY_COMPATIBILITY;
	}
	
	
	private void uploadPost(final Context context, final String bbsId, final PostSendBean postSendBean) {
		// Per-run fields are cleared on the calling thread before the worker starts, and progress
		// 0 is pushed to any attached callback.
		cName = "";
		mProgress = 0;
		failCode = 0;
		hasUploadUpc = false;

		onUploadProgress(context, mProgress);
		
		new Thread(new Runnable() {
			@SuppressWarnings("unused")
			@Override
			public void run() {
				/******从帖子复制过来的****/
				if(mActivity == FROM_ACTOVOTY_POST_COPY && AccountUtils.isLogin(context)){
					try {
						String sid = AccountUtils.getLoginAccount(context).getSessionId();
						Map<String, String> header = new HashMap<String, String>();
						header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sid);
						header.put("x-requested-with","XMLHttpRequest");
						Map<String, String> params = new HashMap<String, String>();
						params.put("fid", postSendBean.getForumId());
						params.put("pid", postSendBean.getFloorId());
						params.put("tid", postSendBean.getTopicId());
						HttpManager.PCResponse res = HttpManager.getInstance().syncRequest(Urls.BBS_GET_POST, 
								HttpManager.RequestType.FORCE_NETWORK, 
								HttpManager.RequestMode.GET, Urls.BBS_GET_POST, 
								header, params);
						if(res == null) { 
							downLoadFail(context,mActivity, "帖子复制失败");
							return;
						} 
						int code = res.getCode();
						String json = res.getResponse().trim();
						// HTTP codes from 200 to 307 count as a response to parse. The body is
						// then rejected only when both status and code are non-zero.
						if(code >= 200 && code < 308 && json != null) {
							try {
								JSONObject j = new JSONObject(json);
								if(j == null) {
									downLoadFail(context,mActivity, "帖子复制失败");
									return;
								}
								if(j.optInt("status") != 0 && j.optInt("code") != 0) {
									String failtip = "帖子复制失败";
									if (j.has("desc")) {
										failtip = j.getString("desc");
									}
									downLoadFail(context,mActivity, failtip);
									return;
								}
								// The fetched type maps question to 1 and live to 2. The topic id
								// is cleared so the later send creates a new post instead of
								// editing the source.
								String type = j.optString("type");
								if("question".equals(type)){
									postSendBean.setType(1);
								}else if("live".equals(type)){
									postSendBean.setType(2);
								}
								postSendBean.setTopicId("");
								ArrayList<PostContentBean> topicText = new ArrayList<PostSendBean.PostContentBean>();
								//直播帖推帖或直播帖修改
								if (postSendBean.getType() == 3 || postSendBean.getType() == 4) {
									JSONObject node = j.optJSONObject("node");
									postSendBean.setCreateAt(node.optString("createAt"));
									postSendBean.setCreateBy(node.optString("createBy"));
									postSendBean.setLastEditAt(node.optString("lastEditAt"));
									postSendBean.setLastEditBy(node.optString("lastEditBy"));
									postSendBean.setSeq(node.optString("seq"));
									JSONArray array = node.optJSONArray("content");
									for (int i = 0; i < array.length(); i++) {
										JSONObject content = array.getJSONObject(i);
										PostContentBean bean = new PostContentBean();
										bean.setcType(content.optInt("cType"));
										bean.setCardId(content.optInt("cardId"));
										bean.setHeight(content.optInt("height"));
										bean.setWidth(content.optInt("width"));
										bean.setDesc(content.optString("desc"));
										bean.setMsg(content.optString("msg"));
										topicText.add(bean);
									}
									postSendBean.setTopicText(topicText);
								}else {
									postSendBean.setTitle(j.optString("title"));
									PostContentBean titleBean = new PostContentBean();
									titleBean.setcType(-1);
									titleBean.setMsg(postSendBean.getTitle());
									topicText.add(titleBean);
									JSONArray array = j.optJSONArray("topicText");
									for (int i = 0; i < array.length(); i++) {
										JSONObject content = array.getJSONObject(i);
										PostContentBean bean = new PostContentBean();
										bean.setcType(content.optInt("cType"));
										bean.setCardId(content.optInt("cardId"));
										bean.setHeight(content.optInt("height"));
										bean.setWidth(content.optInt("width"));
										bean.setDesc(content.optString("desc"));
										bean.setMsg(content.optString("msg"));
										topicText.add(bean);
									}
									postSendBean.setTopicText(topicText);
								}
							} catch (Exception e) {
								e.printStackTrace();
								downLoadFail(context,mActivity ,"帖子复制失败");
								return;
							}
					} else {
						downLoadFail(context,mActivity, "帖子复制失败");
						return;
					}
					} catch (Exception e) {
						e.printStackTrace();
						downLoadFail(context,mActivity, "帖子复制失败");
						return;
					}
				}
				BbsLogUtil.init(context);
				//Token 为空或快要过期时，重新同步获取
				long xt = PreferencesUtils.getPreference(context, QiniuUploadService.YUN_SAVE_FILE, QiniuUploadService.YUN_SAVE_TIME, 0L);
				// EXPRIE is capped at 3500 before use. With that cap, xp turns positive once more
				// than 3500 * 500 = 1,750,000 ms have passed since the saved token time. Then, or
				// when no token is held, a token is fetched synchronously before any image is
				// sent.
				if(Yun.EXPRIE > 3500){
					Yun.EXPRIE = 3500;
				}
				long xp = (System.currentTimeMillis() - xt) - Yun.EXPRIE * 500; 
				
				//记录云上传初始化时间
				BbsStepLog bbsStepLogYun = new BbsStepLog();
				long timeYunBegin = System.currentTimeMillis();
				if(TextUtils.isEmpty(Yun.TOKEN) || xp > 0){
					QiniuUploadService.getTokenSyn(context);
				}
				// With PLATFORM 2 and a token present, that uploader is given the current token.
				if(Yun.PLATFORM == 2 && !TextUtils.isEmpty(Yun.TOKEN)){
					AlibabaUploadService.getInstance(context).updateToken(context);
				}
				long timeBmpEndYun = System.currentTimeMillis() - timeYunBegin;
				bbsStepLogYun.setPicName("云上传初始化");
				bbsStepLogYun.setTime(timeBmpEndYun);
				BbsLogUtil.addStep(bbsStepLogYun);
				
				List<PostContentBean> photoBeans = new ArrayList<PostContentBean>();
				List<PostContentBean> textBeans = new ArrayList<PostContentBean>();
				for (PostContentBean bean : postSendBean.getTopicText()) {
					//把图片和文字分开
					if(!TextUtils.isEmpty(bean.getLocalPath())){
						if(TextUtils.isEmpty(bean.getMsg()) || bean.isCrop()){
							if(new File(bean.getLocalPath()).exists()) 
								photoBeans.add(bean);
						}else{
							if(TextUtils.isEmpty(cName)){
								// For a URL ending in a/b/c7/p.jpg, cutting at the last slash
								// gives a/b/c7, and the part after the next slash back gives c7.
								String url = bean.getMsg();
								cName = url.substring(0, url.lastIndexOf("/"));
								cName = cName.substring(cName.lastIndexOf("/") + 1);
							}
							textBeans.add(bean);
						}
					} else {
						textBeans.add(bean);
					}
				}
				
				// With no uploaded image to copy from, the folder name is c followed by a number
				// from 0 to 599.
				if(TextUtils.isEmpty(cName)) {
					Random r = new Random();
					cName = "c" + r.nextInt(600);
				}
				//total 表示总数：图片数 + 发送内容一步
				total = photoBeans.size() + 1;
				retryNum = 0;
				index = 0;
				String failtip = "";
				String json = "";
				//上传图片
				BbsStepLog bbsStepLog = new BbsStepLog();
				long timeBmpBegin = System.currentTimeMillis();
				// The loop ends when every step is done, after the fourth counted failure, or on
				// cancel. Pause is checked only at the top, so a step under way finishes before
				// the worker waits on mLock. After waking, continue returns to the condition,
				// which exits if the upload was cancelled.
				while (index < total && retryNum <= RETRY_NUM && !mIsCancel){
					synchronized (mLock) {
						if (mIsPause) {
							try {
								mLock.wait();
								//用户取消后回到循环条件处退出
								if(mIsCancel) {
									continue;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					//先逐张上传图片，最后一步发送帖子内容
					if(index < total - 1){
						if(Yun.PLATFORM == 1){
							if (lastIndex == index) {
								continue;
							}
							lastIndex = index;
						}
						
						mCurrentUrl = UPLOAD_IMG_URL;
						try {
							if (index < photoBeans.size()) {
								//获取图片本地路径
								String localPath = photoBeans.get(index).getLocalPath();
								
								BbsPicLog bbsPicLog = new BbsPicLog();
								bbsPicLog.setPicName(localPath);
								
								//非GIF且有Token时走云上传
								if(!localPath.endsWith("gif") && !TextUtils.isEmpty(Yun.TOKEN))
								{
									byte[] bmpcompress = UploadService.compressQN(localPath, photoBeans.get(index),bbsPicLog);
									
									if(bmpcompress.length > 0){
										if(Yun.PLATFORM == 1){
											QiniuUploadService.getInstance().upload(bmpcompress, cName, new QiniuUploadCallBack() {
												@Override
												public void onSucess(String url) {
													//上传成功后返回的url进行文件地址处理
													url = url.replace(".jpg", "_700x700.jpg");
													photoBeans.get(index).setMsg(url);
													
													bbsPicLog.setPicAddress(photoBeans.get(index).getMsg());
													BbsLogUtil.addPiclog(bbsPicLog);
													// Progress is (index + 1) * 100 / (photos + 1). With
													// 3 images, the first success gives 25 and the
													// content send gives 100.
													mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
													onUploadProgress(context, mProgress);
													index++;
												}
												
												@Override
												public void onFail(int StatusCode) {
													// Lowering lastIndex releases the guard so the same
													// index is uploaded again. The status code is kept
													// for the token check after a failed run.
													lastIndex --;
													retryNum++;
													failCode = StatusCode;
												}
											});
										}else{
											
											// This uploader returns its result directly. The bean
											// is passed in, and its msg is logged as the address
											// after success.
											boolean hasRes = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(bmpcompress, cName, photoBeans.get(index));
											if(hasRes){
												mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
												bbsPicLog.setPicAddress(photoBeans.get(index).getMsg());
												BbsLogUtil.addPiclog(bbsPicLog);
												onUploadProgress(context, mProgress);
												index++;
											}else{
												//阿里云上传失败则重试
												retryNum ++;
											}
										}
									}else{
										if(Yun.PLATFORM == 1){
											QiniuUploadService.getInstance().upload(localPath, cName, new QiniuUploadCallBack() {
												@Override
												public void onSucess(String url) {
													url = url.replace(".jpg", "_700x700.jpg");
													photoBeans.get(index).setMsg(url);
													
													bbsPicLog.setPicAddress(photoBeans.get(index).getMsg());
													BbsLogUtil.addPiclog(bbsPicLog);
													mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
													onUploadProgress(context, mProgress);
													index++;
												}
												
												@Override
												public void onFail(int StatusCode) {
													lastIndex --;
													retryNum++;
													failCode = StatusCode;
												}
											});
										}else{
											
											boolean hasRes = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(localPath, cName, photoBeans.get(index));
											if(hasRes){
												bbsPicLog.setPicAddress(photoBeans.get(index).getMsg());
												BbsLogUtil.addPiclog(bbsPicLog);
												mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
												onUploadProgress(context, mProgress);
												index++;
											}else{
												retryNum ++;
											}
										}
									}
								}else{
									PostContentBean photoBean = photoBeans.get(index);
									boolean hasRes = UploadService.uploadPhotos(context, photoBean);
									if (!hasRes) {
										lastIndex --;
										retryNum++;
									} else {
										mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
										onUploadProgress(context, mProgress);
										index++;
									}
									bbsPicLog.setPicAddress(photoBean.getMsg());
									BbsLogUtil.addPiclog(bbsPicLog);
								}
							}
						} catch (Exception e) {
							// Any exception counts as a failed attempt at the same index; lowering
							// lastIndex keeps the PLATFORM 1 guard from blocking the retry.
							e.printStackTrace();
							retryNum ++;
							lastIndex --;
							continue;
						}
					} else {
						//图片都上传成功了，开始向论坛发送数据
						long timeBmpEnd = System.currentTimeMillis() - timeBmpBegin;
						bbsStepLog.setPicName("图片上传");
						bbsStepLog.setTime(timeBmpEnd);
						BbsLogUtil.addStep(bbsStepLog);
						
						//UPC--切图
						if(!TextUtils.isEmpty(Yun.TOKEN)){
							BbsStepLog bbsStepLogUPS = new BbsStepLog();
							long timeImageUPSBegin = System.currentTimeMillis();
							//先处理草稿箱中保存的待切图地址
							uploadUpcPre(context,postSendBean.getDustbinId());
							hasUploadUpc = uploadUpc(photoBeans);
							long timeImageUPSEnd = System.currentTimeMillis() - timeImageUPSBegin;
							bbsStepLogUPS.setPicName("切图");
							bbsStepLogUPS.setTime(timeImageUPSEnd);
							BbsLogUtil.addStep(bbsStepLogUPS);
						}
						//发送服务端--判断成功与否
						Map<String, String> params = new HashMap<String, String>();
						
						String content = getTopicText(photoBeans, textBeans);
						// For live node add (3) or update (4), content over 2600 characters fails
						// at once. retryNum is set past the limit, so the loop ends with failtip
						// shown.
						if((postSendBean.getType() == 3 || postSendBean.getType() == 4) && content != null && content.length() > 2600){
							failtip = "图片不能超过10张，且文字控制在300字以内";
							retryNum = RETRY_NUM + 1;
						}else {
							//发送服务端
							BbsStepLog bbsStepLogSendBbsContent = new BbsStepLog();
							long timeSendBbsContentBegin = System.currentTimeMillis();
							
							// Type 3 adds a node to the topic and type 4 updates the node by its
							// id. Other types post normally, with device and location fields
							// added.
							if(postSendBean.getType() == 3){
								mCurrentUrl = Urls.LIVE_POST_ADD_NODE;
								params.put("topicId", postSendBean.getTopicId());
								params.put("content", content);
								json = UploadService.uploadLivePostNode(context, mCurrentUrl, params);
							}else if(postSendBean.getType() == 4){
								mCurrentUrl = Urls.LIVE_POST_UPDATE_NODE;
								params.put("nodeId", postSendBean.getNodeId()); 
								params.put("topicId", postSendBean.getTopicId());
								params.put("content", content);
								json = UploadService.uploadLivePostNode(context, mCurrentUrl, params);
							}else {
								//附带设备与位置信息
								params.put("MAC", MFStatInfo.getString("mac_addr", ""));
								params.put("IMEI", MFStatInfo.getString("device_id", ""));
								params.put("IMSI", AppUtils.getCarrierNo(context));
								params.put("LONGITUDE", LibEnv.longitude);
								params.put("LATITUDE", LibEnv.latitude);
								// An empty topic id creates a new post in forum bbsId, with a type
								// of question (1) or live (2) added. Otherwise the post with that
								// id is edited.
								if(TextUtils.isEmpty(postSendBean.getTopicId())) {
									//发新帖
									mCurrentUrl = Urls.BBS_CREATE_POST;
									params.put("agent", LibEnv.POST_SOURCE);
									params.put("fid", bbsId);
									if(1 == postSendBean.getType() ){
										params.put("type", "question");
					                  }
									else if(2 == postSendBean.getType() ){
										params.put("type", "live");
					                  }
	                               				
								} else {
									//编辑帖子
									mCurrentUrl = Urls.BBS_UPDATE_POST;
									params.put("tid", postSendBean.getTopicId());
								}
								params.put("topicText", content);
								params.put("title", postSendBean.getTitle());
								json = UploadService.uploadPostContent(context, mCurrentUrl, params);
							}
							
							long timeSendBbsContentEnd = System.currentTimeMillis() - timeSendBbsContentBegin;
							bbsStepLogSendBbsContent.setPicName("上传内容");
							bbsStepLogSendBbsContent.setTime(timeSendBbsContentEnd);
							BbsLogUtil.addStep(bbsStepLogSendBbsContent);
							
							BbsLogUtil.addContent(content);
							BbsLogUtil.addResponse(json);//发帖后返回的json，区别发布帖子成功与否
							
							//json是空就会add retry
							if(json != null){	
								try {
									JSONObject j = new JSONObject(json);
									if(j.optInt("status", -1) == 0 || j.optInt("code",-1) == 0 ) {
										//成功
									} else {
										//发表帖子失败
										failtip = j.optString("desc");
										if (TextUtils.isEmpty(failtip)) {
											failtip = j.optString("message");
										}
										retryNum++;
										continue;
									}
								} catch (JSONException e) {
									e.printStackTrace();
									retryNum++;
									continue;
								}
							} else {
								retryNum++;
								continue;
							}
							//内容发送成功，计入最后一步
							mProgress = (index + 1) * 100 / (photoBeans.size() + 1);
							onUploadProgress(context, mProgress);
							index ++;
							
							
						}
						
					}
				}
				
				// index equals total only when every image and the content send succeeded.
				if(index == total) {
					SettingSaveUtil.setCookGthcsTime(context,System.currentTimeMillis());
					//上传成功
					onUploadSuccess(context, postSendBean.getTopicId(), postSendBean.getTitle());
					
				} else {
					// index equal to total - 1 means every image went up and only the content send
					// failed. A stat event then records a timeout when no response came, or else
					// the first 12 characters of the failure text.
					if(index == total - 1)
					{
						//统计发帖失败原因
						if(TextUtils.isEmpty(json)){
							Mofang.onEvent(getApplicationContext(), "send-topic-fail", "超时");
						}else{
							Mofang.onEvent(getApplicationContext(), "send-topic-fail", failtip.length() > 12 ? failtip.substring(0, 12) : failtip);
						}
					}
					failtip = TextUtils.isEmpty(failtip) ? "发送失败" : failtip;
					//星云检查token
					if(NetworkUtils.IsNetWorkEnable(context)){
						//UPC 切图
						if(!TextUtils.isEmpty(Yun.TOKEN)){
							hasUploadUpc = uploadUpc(photoBeans);
						}
						switch (failCode) {
						case 401:
						case 402:
						case 403:
						case 423:
						case 500:
						case 503:
						case 507:
						case 511:
							QiniuUploadService.getToken(context);
							break;

						default:
							break;
						}
						if(Yun.PLATFORM == 2){
							QiniuUploadService.getToken(context);
						}
					}
					onUploadFail(context, failtip, photoBeans);
				}
				
				// The step log is sent after both success and failure.
				BbsLogUtil.uploadLog(context);//上传日志
			}
		}).start();
	}
	
	/**
	 *  UPC 上传图片--切图
	 */
	private boolean uploadUpc(List<PostContentBean> photoBeans) {
		// Sends the plain .jpg form of each uploaded non-GIF URL in batches of 8. A batch is
		// cleared only on success, so after a failed call its URLs stay and go out again with the
		// next ones. It returns the result of the last call made, or true when nothing is sent.
		List<String> urlp = new ArrayList<String>();
		boolean succ = true;
		for (PostContentBean p : photoBeans) {
			if(p != null && !TextUtils.isEmpty(p.getMsg()) && !p.getMsg().endsWith(".gif")){
				urlp.add(p.getMsg().replace("_700x700.jpg", ".jpg"));
			}
			if(urlp.size() >= 8){
				succ = QiniuUploadService.uploadYunPic(urlp, getApplicationContext());
				if(succ){
					urlp.clear();
				}
			}
		}
		if(urlp.size() > 0){
			succ = QiniuUploadService.uploadYunPic(urlp, getApplicationContext());
		}
		return succ;
	}
	
	/**
	 * 取出该草稿保存的图片地址，用逗号分割成多个url，再以8个一组切图
	 * UPC 上传图片--切图--草稿箱
	 * @param id -- PostSendBean.dustbinId
	 */
	private void uploadUpcPre(Context context, int id) {
		// Does nothing for an unsaved draft (-1). The saved value is the comma-separated list
		// built by onUploadFail, which ends in a comma; when it starts with http, that last comma
		// is cut. More than 8 URLs go out in batches of 8; otherwise the whole string is passed in
		// one call. The saved value is then cleared whatever the outcome.
		if(id != -1){
			String url = PreferencesUtils.getPreference(context, QiniuUploadService.YUN_SAVE_FILE, id + "","");
			if(url.startsWith("http")){
				url = url.substring(0, url.length() - 1);
			}
			String[] urls = url.split(",");
			if(urls.length > 8){
				List<String> urlp = new ArrayList<String>();
				for (int i = 0; i < urls.length; i++) {
					urlp.add(urls[i]);
					if(urlp.size() >= 8){
						if(QiniuUploadService.uploadYunPic(urlp, getApplicationContext())){
							 urlp.clear();
						}
					}
				}
				if(urlp.size() > 0){
					QiniuUploadService.uploadYunPic(urlp, getApplicationContext());
				}
			}else{
				QiniuUploadService.uploadYunPic(url, getApplicationContext());
			}
			PreferencesUtils.setPreferences(context, QiniuUploadService.YUN_SAVE_FILE, id+"", "");
		}
	}
	
	/**
	 * Every image comes first in the array, then the text and already uploaded items, each keeping
	 * its cardId. Items with cType 0 are written with an empty desc and zero size; an item that
	 * fails to serialize is left out.
	 */
	private String getTopicText(List<PostContentBean> photoBeans, List<PostContentBean> textBeans) {
		List<PostContentBean> beans = new ArrayList<PostContentBean>();
		beans.addAll(photoBeans);
		beans.addAll(textBeans);
		
		JSONArray jsonArray = new JSONArray();
		for(PostContentBean bean : beans) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("cType", bean.getcType());
				jsonObject.put("cardId", bean.getCardId());
				if (bean.getcType() == 0) {
					jsonObject.put("desc", "");
					jsonObject.put("msg", bean.getMsg());
					jsonObject.put("width", 0);
					jsonObject.put("height", 0);
				} else {
					jsonObject.put("desc", bean.getDesc());
					jsonObject.put("msg", bean.getMsg());
					jsonObject.put("width", bean.getWidth());
					jsonObject.put("height", bean.getHeight());
				}
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonArray.toString();
	}
	
	/**
	 * Posts to the main looper and checks the callback again there, since a page may release it
	 * before the runnable runs.
	 */
	private void onUploadProgress(Context context, final int progress) {
		if(mCallback != null) {
			(new Handler(context.getMainLooper())).post(new Runnable() {
				@Override
				public void run() {
					if(mCallback != null)
						mCallback.onProgress(progress);
				}
			});
		}
	}
	
	/**
	 * Used only by the copy fetch. After 300 ms on the main thread it fails the callback with the
	 * entry code, shows the toast and resets, which stops the service.
	 */
	private void downLoadFail(final Context context,final int activity, final String failtip) {
		(new Handler(context.getMainLooper())).postDelayed(new Runnable() {
			@Override
			public void run() {
				if(mCallback != null) {
					mCallback.onFail(activity);
					mCallback = null;
				}
				CustomToastUtils.getInstance(context).showIconTopToast(failtip, R.drawable.post_toast_fail);
				reset();
			}
		}, 300);
	}
	
	/**
	 * mResult is set on the worker thread at once. The toast, the draft deletion and the callback
	 * run 300 ms later on the main thread, so a page that attaches in that gap is still accepted
	 * and receives onSuccess.
	 */
	private void onUploadSuccess(final Context context,final String postId, final String title) {
		mResult = RESULT_SUCCESS;
		(new Handler(context.getMainLooper())).postDelayed(new Runnable() {
			@Override
			public void run() {
				Mofang.onEvent(context, "send-topic-success", "发帖成功");
				
				CustomToastUtils.getInstance(context).showIconTopToast("发表成功", R.drawable.post_toast_success);
				//从草稿箱中删除记录
				PostsDaoNew.getInstance(context).delete(mPostSendBean);
				if(mCallback != null) {
					mCallback.onSuccess(postId, title, mActivity);
					mCallback = null;
				}
				reset();
			}
		}, 300);
		
	}
	
	/**
	 * mResult is set at once, so no page attaches a callback meanwhile. A copied post is not
	 * saved. Any other post is saved to drafts first, which gives it a dustbin id, and that id
	 * keys both the saved image URLs and the failed-draft list.
	 */
	private void onUploadFail(final Context context, final String failtip,final List<PostContentBean> photoBeans) {
		mResult = RESULT_FAIL;
		(new Handler(context.getMainLooper())).post(new Runnable() {
			@Override
			public void run() {
				//保存草稿箱
				if (mActivity == FROM_ACTOVOTY_POST_COPY){
					if(mCallback != null) {
						mCallback.onFail(mActivity);
						mCallback = null;
					}
				}else{
					savePost(mPostSendBean);
					if(!hasUploadUpc){
						// URLs are appended to any already saved for this draft, each in plain
						// .jpg form and followed by a comma, for uploadUpcPre to send on a later
						// run.
						String url = PreferencesUtils.getPreference(context, QiniuUploadService.YUN_SAVE_FILE, mPostSendBean.getDustbinId()+"", "");
						for (PostContentBean p : photoBeans) {
							if(p != null && !TextUtils.isEmpty(p.getMsg()) && !p.getMsg().endsWith(".gif")){
								url += p.getMsg().replace("_700x700.jpg", ".jpg") + ",";
							}
						}
						PreferencesUtils.setPreferences(context, QiniuUploadService.YUN_SAVE_FILE, mPostSendBean.getDustbinId()+"", url);
					}
					
					// Failed draft ids are joined with |; for example, 12 and then 15 gives 12|15.
					String ids = PreferencesUtils.getPreference(context, "FailDrafts", "fail_drafts_ids", "");//发帖失败草稿箱
					if(TextUtils.isEmpty(ids)){
						ids = ids + mPostSendBean.getDustbinId();
					}else{
						ids = ids + "|" + mPostSendBean.getDustbinId();
						
						
					}
					PreferencesUtils.setPreferences(context, "FailDrafts", "fail_drafts_ids", ids);
					
					if(mCallback != null) {
						mCallback.onFail(mActivity);
						mCallback = null;
					}
				}
				
				CustomToastUtils.getInstance(context).showIconTopToast(failtip, R.drawable.post_toast_fail);
				reset();
			}
		});
		
	}
	
	private void savePost(PostSendBean postSendBean) {
		// A leading title item supplies the title, and title items are left out of the stored
		// JSON. showTip is 1 for drafts and for edits of an existing post, and 0 otherwise. The
		// insert returns a row id, which becomes the dustbin id only for a post that had none
		// (-1).
		if (postSendBean.getTopicText() != null&& postSendBean.getTopicText().size() > 0 && postSendBean.getTopicText().get(0).getcType() == -1)
		//如果首项是标题的话，就获取那条数据，改变标题
		{
		postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
		}
		
		if (mActivity == FROM_ACTIVITY_DRAFT_BOX) {
			// 来自草稿箱
			postSendBean.setShowTip(1);
		} else if (!TextUtils.isEmpty(postSendBean.getTopicId())) {
			// 编辑已有帖子
			postSendBean.setShowTip(1);
		} else {
			// 重新生成
			postSendBean.setShowTip(0);
		}
		JSONArray jar = new JSONArray();
		for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
			if (postSendBean.getTopicText().get(i).getcType() != -1) {
				JSONObject json = new JSONObject();
				try {
					json.put("cardId", postSendBean.getTopicText().get(i).getCardId());
					json.put("cType", postSendBean.getTopicText().get(i).getcType());
					json.put("msg", postSendBean.getTopicText().get(i).getMsg());
					json.put("localPath", postSendBean.getTopicText().get(i).getLocalPath());
					json.put("desc", postSendBean.getTopicText().get(i).getDesc());
					json.put("width", postSendBean.getTopicText().get(i).getWidth());
					json.put("height", postSendBean.getTopicText().get(i).getHeight());
				} catch (Exception e) {
					e.printStackTrace();
				}
				jar.put(json);
			}
		}
		postSendBean.setDes(jar.toString());
		long postsId = PostsDaoNew.getInstance(getApplicationContext())
				.insertIfNotExist(postSendBean);
		
		if(postSendBean.getDustbinId() == -1) {
			postSendBean.setDustbinId((int) postsId);
		}
		
	}
	/**
	 * Pauses the upload only when WiFi goes from on to off. It then cancels the request keyed by
	 * mCurrentUrl, sets mIsPause and opens the choice dialog once, and the worker waits until
	 * cancelUpload. The starting state comes from the network type when the service is created.
	 */
	private class WifiChangeReceiver extends BroadcastReceiver {
		boolean isWifiOff;
		public WifiChangeReceiver(Context context) {
			isWifiOff = !NetworkUtils.getNetworkTypeName(context).equals("wifi");
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("android.net.wifi.WIFI_STATE_CHANGED")) {
				int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
				// Disabling, disabled and unknown all count as off.
				boolean isOff = (wifiState == WifiManager.WIFI_STATE_DISABLING || wifiState == WifiManager.WIFI_STATE_DISABLED || wifiState == WifiManager.WIFI_STATE_UNKNOWN);
				if(!isWifiOff && isOff) {
					//取消当前请求
					HttpManager.cancelRequest(mCurrentUrl);
					//WiFi关闭时暂停上传并提示用户选择
					if(!mIsPause) {
						mIsPause = true;
						Intent intent1 = new Intent(context, NetworkChangeDialogActivity.class);
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent1);
					}
				}
				isWifiOff = isOff;
			}
		}
	}
	

	/**
	 * Returns every shared field to its idle value, so sendPost accepts the next post, and stops
	 * the service. It is called on the main thread from the three result handlers.
	 */
	private void reset() {
		mActivity = FROM_ACTIVITY_NONE;
		mForumId = null;
		mProgress = 0;
		mCurrentUrl = null;
		mResult = RESULT_NONE;
		mIsCancel = false;
		mIsPause = false;
		
		index = 0;
		lastIndex = -1;
		total = 0;
		retryNum = 0;
		
		mPostSendBean = null;
		
		stopSelf();
	}
	
	/**
	 * Wakes the paused worker. true makes the loop exit and report failure; false clears the pause
	 * so the upload goes on. The flags are set under mLock before notify, so the worker sees them
	 * when it wakes.
	 */
	public static void cancelUpload(boolean isCancel) {
		synchronized (mLock) {
			mIsCancel = isCancel;
			mIsPause = false;
			if(!isCancel) {
				wifiOnly = false;
			}
			mLock.notify();
		}
	}
	
	/**
	 * Events from the worker arrive on the main thread; onProgress also runs on the caller's
	 * thread when a check method attaches a callback.
	 */
	public interface SendPostCallback {
		/**
		 * 上传进度回调
		 */
		public void onProgress(int progress);
		
		/**
		 * 上传成功回调
		 * @param postId
		 * @param title
		 * @param actType
		 */
		public void onSuccess(String postId, String title, int actType);
		
		/**
		 * 上传失败回调
		 */
		public void onFail(int actType);
		
	}


}
