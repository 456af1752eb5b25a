/*
 * Dispatches a share request to WeChat (chat, timeline or mini program), QQ friends, QQ Zone or
 * Sina Weibo according to an integer platform code, and relays each platform's result to
 * listeners. share() stores the context, content, platform code and per-call listener in instance
 * fields. The platform methods, the WeChat callback wxShareCallback, the QQ IUiListener and
 * onActivityResult all read those fields later, so a new share() call replaces the state that an
 * older pending result will use. Most notifications go first to the per-call listener, if any, and
 * then to each listener in the static listenerList. Static flags about a remote image download
 * decide whether WeChat and Weibo use a cached image file. Each platform path tags outgoing
 * addresses with an appShare query parameter naming the channel.
 */
package com.velrelin.android.develop.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.com.pc.framwork.utils.app.ToastUtils;

import com.lgy.mofangshareext.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 提供方便的功能接口
 */
public class MFSnsShare {

	private static final String TAG = MFSnsShare.class.getSimpleName();

	/**
	 * Platform codes accepted as identity by share(). The same values reach listener shareClick
	 * and shareClickJump, and onActivityResult checks 3, 4 and 6 to decide whether to forward
	 * results to the QQ SDK.
	 */
	public static final int SHARE_WECHAT = 1; // 微信好友
	public static final int SHARE_WECHAT_FRIEND = 2; // 微信朋友圈
	public static final int SHARE_TENCENT = 3; // 腾讯QQ
	public static final int SHARE_TENCENT_ZONE = 4; // 腾讯QQ空间
	public static final int SHARE_SINA = 5; // 新浪微博
	public static final int SHARE_TENCENT_BLOG = 6; // 腾讯微博
	public static final int SHARE_WECHAT_PROGRAM = 7; // 小程序


	public static final int WEBO_SHARE_PREESION = 1120;
	/**
	 * Static download state read by WeiXinClick. When isHttpImage is true and imageDownDone is
	 * false, the WeChat share is refused with a toast, unless useAppIconWhenDownloadFailed lets
	 * the bundled app icon serve as the thumbnail.
	 */
	public static boolean imageDownDone = false;
	public static boolean useAppIconWhenDownloadFailed = false;
	
	/**
	 * When true, the content image is a remote address. WeChat then shares a web page with the
	 * cached download as its thumbnail, Weibo tags the image address, and sendToPlatform uploads
	 * the file at getCachUrl.
	 */
	public static boolean isHttpImage = false;
	/**
	 * Set on each share() call; only the QQ Zone path reads it, to decide whether a local image is
	 * published or refused.
	 */
	private boolean isSharePic = false;
	/**
	 * Authority handed to FileProvider in getFileUri and to Tencent.createInstance; it has to
	 * match a provider declared for the app for getUriForFile to resolve files.
	 */
	public static String auth = "cn.com.dalbelia.android.browser.provider";

	/**
	 * Per-call listener from the latest share(). Callbacks that arrive later (WeChat response, QQ
	 * UI listener, Weibo result) report to whichever listener is stored at that moment.
	 */
	protected MFSnsShareListener shareListener;
	/**
	 * Global listeners shared by all instances. They are notified after the per-call listener, and
	 * they are the only ones that receive shareClickJump.
	 */
	public static ArrayList<MFSnsShareListener> listenerList = new ArrayList<MFSnsShareListener>();

	protected MFSnsShareContent contentMessage;
	protected Context context;
	/**
	 * Holds -1 until share() runs. WeiXinClick reads it to choose the mini-program thumbnail, and
	 * onActivityResult reads it to decide on QQ result forwarding.
	 */
	private int sharePlatform = -1;
	protected Tencent mTencent;
	/**
	 * Created during class initialization with the no-argument Handler constructor, so it posts to
	 * the looper of the thread that first initializes this class. SendWeiBoThreadRunnable uses it
	 * to get back to that thread.
	 */
	protected static Handler handler = new Handler();

	/**
	 * Scene of the last WeChat request, kept so wxShareCallback can pick the timeline or chat
	 * success callback.
	 */
	protected int wechatType;
	protected IWXAPI api = null;
	protected MFSnsSSOLogin ssoLogin;
	/**
	 * When true, Sina Weibo shares replace the content text with the title in shareToWeibo.
	 */
	private boolean weiBoUseTitle;

	/**
	 * Bound to the looper of the thread that constructs this object. hasPermissionShareWeibo posts
	 * the Weibo share back through it after the background image save.
	 */
	Handler doResultHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

		}
	};

	public MFSnsShare() {
		MFSnsShareService.setMfSnsShare(this);
	}

	public boolean isWeiBoUseTitle() {
		return weiBoUseTitle;
	}

	public void setWeiBoUseTitle(boolean weiBoUseTitle) {
		this.weiBoUseTitle = weiBoUseTitle;
	}

	/**
	 * 分享接口
	 * 
	 * @param context
	 *            上下文
	 * @param identity
	 *            分享类型
	 * @param content
	 *            分享内容
	 * @param shareListener
	 *            分享结果监听器
	 */
	public void share(Context context, int identity, MFSnsShareContent content, MFSnsShareListener shareListener) {
		share(context, identity, content, shareListener, false, 0);
	}

	public void share(Context context, int identity, MFSnsShareContent content, MFSnsShareListener shareListener,
					  int drawable){
		share(context, identity, content, shareListener, false, drawable);
	}

	public void share(Context context, int identity, MFSnsShareContent content, MFSnsShareListener shareListener,
			boolean isSharePic, int drawable) {
		// The request is stored in instance fields before dispatch, because the platform methods
		// take no arguments and read context, contentMessage, sharePlatform and isSharePic from
		// here.
		this.context = context;
		this.contentMessage = content;
		this.sharePlatform = identity;
		this.shareListener = shareListener;
		this.isSharePic = isSharePic;

		// For WeChat, QQ and QQ Zone, the platform call runs first and the shareClick
		// notifications follow, even when that call stopped early on a toast. Sina notifies from
		// hasPermissionShareWeibo, code 6 sends no shareClick, and an unknown code only updates
		// the fields.
		switch (identity) {
		case SHARE_WECHAT:
			WeiXinClick(SendMessageToWX.Req.WXSceneSession);
			if (this.shareListener != null) {
				this.shareListener.shareClick(identity);
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).shareClick(identity);
			}

			break;
		case SHARE_WECHAT_FRIEND:
			WeiXinClick(SendMessageToWX.Req.WXSceneTimeline);
			if (this.shareListener != null) {
				this.shareListener.shareClick(identity);
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).shareClick(identity);
			}
			break;
		case SHARE_TENCENT:
			qqFriendsClick();
			if (this.shareListener != null) {
				this.shareListener.shareClick(identity);
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).shareClick(identity);
			}

			break;
		case SHARE_SINA:
			// Sina is attempted only from an Activity context; otherwise nothing happens and no
			// listener is told.
			if (context instanceof Activity) {
				hasPermissionShareWeibo(context, content, shareListener);
			}
			break;
		case SHARE_TENCENT_ZONE:
			shareToQzone();
			if (this.shareListener != null) {
				this.shareListener.shareClick(identity);
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).shareClick(identity);
			}

			break;
		case SHARE_TENCENT_BLOG:
			// 2: 腾讯微博
			shareToWeibo(2);
			break;
		case SHARE_WECHAT_PROGRAM:
			// Mini-program shares use the chat scene. WeiXinClick builds the mini-program object
			// only when the content has both an app id and an app path.
			WeiXinClick(SendMessageToWX.Req.WXSceneSession);
			if (this.shareListener != null) {
				this.shareListener.shareClick(identity);
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).shareClick(identity);
			}
			break;
		}
	}
	
	/**
	 * Installs the Weibo SDK once per process, guarded by the static isInitWebo flag. It then
	 * saves the content image on a worker thread and posts shareToWeibo(1) to doResultHandler, so
	 * the share starts only after the save returns. The shareClick notifications below run at
	 * once, before that save finishes, and they run even when content is null and no share starts.
	 */
	public void hasPermissionShareWeibo(final Context context, final MFSnsShareContent content, final MFSnsShareListener shareListener) {
		if (!MFSnsSSOLogin.isInitWebo) { 
			WbSdk.install(context, new AuthInfo(context, MFSnsConfig.CONSUMER_KEY_SINA, MFSnsConfig.CONSUMER_REDIRECT_URL_SINA, "email,direct_messages_read," +
					"direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," +
					"invitation_write"));
			MFSnsSSOLogin.isInitWebo = true;
		}

		if (content != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					MFSnsUtil.saveImage(context, content.getImage());
					doResultHandler.post(new Runnable() {
						@Override
						public void run() {
							// 1: 新浪微博
							shareToWeibo(1);
						}
					});

				}
			}).start();

		}

		if (shareListener != null) {
			shareListener.shareClick(MFSnsShare.SHARE_SINA);
		}

		for (int i = 0; i < listenerList.size(); i++) {
			listenerList.get(i).shareClick(MFSnsShare.SHARE_SINA);
		}
	}

	/**
	 * Tags each non-empty address in contentMessage with appShare=sina for type 1 or
	 * appShare=qqweibo for type 2. The tag follows & when the address already has a query and ?
	 * otherwise: a.html becomes a.html?appShare=sina, and a.html?id=3 becomes
	 * a.html?id=3&appShare=sina. The setters write back into the shared content object, so each
	 * call adds another tag to whatever the content already holds.
	 */
	protected void shareToWeibo(final int type) {
		String share = null;
		if (type == 2) {
			share = "appShare=qqweibo";
		} else if (type == 1) {
			share = "appShare=sina";
		}

		final MFSnsShareContent content = contentMessage;
		if (!TextUtils.isEmpty(content.getUrl())) {

			if (content.getUrl().contains("?")) {
				content.setUrl(content.getUrl() + "&" + share);
			} else {
				content.setUrl(content.getUrl() + "?" + share);
			}
		}
		// The image is tagged only when isHttpImage marks it as a remote address.
		if (isHttpImage) {
			if (!TextUtils.isEmpty(content.getImage())) {
				if (content.getImage().contains("?")) {
					content.setImage(content.getImage() + "&" + share);
				} else {
					content.setImage(content.getImage() + "?" + share);
				}
			}
		}

		if (!TextUtils.isEmpty(content.getWapUrl())) {

			if (content.getWapUrl().contains("?")) {
				content.setWapUrl(content.getWapUrl() + "&" + share);
			} else {
				content.setWapUrl(content.getWapUrl() + "?" + share);
			}
		}

		if (!TextUtils.isEmpty(content.getHideContent())) {
			content.setHideContent(content.getHideContent() + "?" + share);
		}

		if (type == 1 && weiBoUseTitle) {
			content.setContent(content.getTitle());
		}

		// If the user is already authorized for this type, the upload runs at once. Otherwise an
		// SSO login runs first and the upload starts from onSucceeded, while a failed login is
		// only logged. The login call always passes SHARE_SINA as its code, whatever the type.
		if (MFSnsUtil.isAuthorized(context, type)) {
			MFSnsUtil.uploadToSinaAllInOne(context, contentMessage);
		} else {
			MFSnsAuthListener o = new MFSnsAuthListener() {

				@Override
				public void onSucceeded(Context context, MFSnsUser user) {
					MFSnsUtil.uploadToSinaAllInOne(context, contentMessage);
				}

				@Override
				public void onFail(Context context, String error) {
					Log.e(TAG, "onFail " + error);
				}
			};
			ssoLogin = MFSnsShareService.getSSOLogin();
			ssoLogin.SSOLogin(context, type, o, MFSnsShare.SHARE_SINA);
		}

		// shareClickJump fires right after the upload or login is started, not after it completes.
		shareClickJump(type == 2 ? MFSnsShare.SHARE_TENCENT_BLOG : MFSnsShare.SHARE_SINA);
	}

	protected void shareToQzone() {

		// A Tencent instance is created on each call and kept in mTencent, so onActivityResult can
		// forward results. A local image (one that does not start with http) is either published
		// as a picture when isSharePic is set or refused with a toast. Both of those cases return
		// before shareClickJump.
		mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, context, auth);
		boolean qqInstalled = mTencent.isQQInstalled(context);
		if (qqInstalled) {
			String url = contentMessage.getUrl();
			String img = contentMessage.getImage();
			final String wapUrl = contentMessage.getWapUrl();

			// Content with neither an image nor a wap URL is treated as plain text and refused.
			if ((img == null || img.length() <= 0) && (wapUrl == null || wapUrl.length() <= 0)) {
				showToast("qq空间暂不支持纯文本格式");
				return;
			}
			if (img != null && img.length() > 0) {
				if (!img.startsWith("http")) {
					if (isSharePic) {
						Bundle params = new Bundle();
						params.putInt("req_type", 3);
						ArrayList<String> list = new ArrayList<>();
						list.add(contentMessage.getImage());
						params.putStringArrayList("imageUrl", list);
						mTencent.publishToQzone((Activity) context, params, null);
					} else {
						showToast("qq空间暂不支持本地图片分享");
					}
					return;
				} else {
					if (contentMessage.getImage().contains("?")) {
						img = img + "&appShare=qqzone";
					} else {
						img = img + "?appShare=qqzone";
					}
				}
			}

			if (!TextUtils.isEmpty(wapUrl)) {
				wapUrl.contains("?");
			}

			if (!TextUtils.isEmpty(url)) {
				if (url.contains("?")) {
					url += "&appShare=qqzone";
				} else {
					url += "?appShare=qqzone";
				}
			}

			// Builds an image-and-text share with the title, an optional summary, the tagged
			// target URL and the tagged image. With no image, req_type is rewritten to 0. The cast
			// below requires context to be an Activity.
			Bundle bundle = new Bundle();
			// 1: 图文分享
			bundle.putInt("req_type", 1);
			bundle.putString("title", contentMessage.getTitle());
			if (contentMessage.getDescription() != null && !contentMessage.getDescription().equals(""))
				bundle.putString("summary", contentMessage.getDescription());
			bundle.putString("targetUrl", url);
			if (img != null && !img.equals("")) {
				ArrayList<String> list = new ArrayList<String>();
				list.add(img);
				bundle.putStringArrayList("imageUrl", list);
			} else {
				bundle.putInt("req_type", 0);
			}
			// Results come back through iUiListener, by way of onActivityResult when the host
			// forwards them.
			mTencent.shareToQzone((Activity) context, bundle, iUiListener);
			shareClickJump(MFSnsShare.SHARE_TENCENT_ZONE);
		} else {
			ToastUtils.show(context, "未安装QQ客户端", Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Runs the same client and plain-text checks as QQ Zone. A local image then goes through
	 * qqFriendsClickWhenSentLocalImg, while a remote image, or no image with a wap URL, goes
	 * through qqFriendsClickWhenSentHttpImg. shareClickJump fires after either path.
	 */
	protected void qqFriendsClick() {
		mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, context, auth);
		boolean qqInstalled = mTencent.isQQInstalled(context);
		if (qqInstalled) {
			String img = contentMessage.getImage();
			String wapUrl = contentMessage.getWapUrl();

			if ((img == null || img.length() <= 0) && (wapUrl == null || wapUrl.length() <= 0)) {
				showToast("qq分享好友暂不支持纯文本格式");
				return;
			}
			if (img != null && img.length() > 0) {
				if (!img.startsWith("http")) {
					qqFriendsClickWhenSentLocalImg();
				} else {
					qqFriendsClickWhenSentHttpImg();
				}
			} else {
				qqFriendsClickWhenSentHttpImg();
			}
			shareClickJump(MFSnsShare.SHARE_TENCENT);
		} else {
			ToastUtils.show(context, "未安装QQ客户端", Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Sends a link share. When shareQQUserImageCache is set and the file at getCachUrl exists as a
	 * regular file, that local path replaces the content image. The target URL gets appShare=qq
	 * after ? or &, as on the other platforms, and a summary is sent only for a non-empty
	 * description.
	 */
	protected void qqFriendsClickWhenSentHttpImg() {
		Bundle bundle = new Bundle();
		bundle.putInt("req_type", 1);
		bundle.putString("title", contentMessage.getTitle());
		String img = contentMessage.getImage();
		if (!TextUtils.isEmpty(img)) {
			if(contentMessage.shareQQUserImageCache){
                String cachUrl = getCachUrl(context);
                File file = new File(cachUrl);
                if (file.exists() && file.isFile()) {
                    bundle.putString("imageUrl", cachUrl);
                } else {
                    bundle.putString("imageUrl", img);
                }
            }else {
                bundle.putString("imageUrl", img);
            }
		} else {
			bundle.putInt("req_type", 1);
		}

		String url = contentMessage.getUrl();
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("?")) {
				url += "&appShare=qq";
			} else {
				url += "?appShare=qq";
			}
		}

		bundle.putString("targetUrl", url);
		if (contentMessage.getDescription() != null && !contentMessage.getDescription().isEmpty())
			bundle.putString("summary", contentMessage.getDescription());
		mTencent.shareToQQ((Activity) context, bundle, iUiListener);
	}

	/**
	 * Sends the content image as a local file path in an image-only request: no title, URL or
	 * summary is included, and the result arrives at iUiListener.
	 */
	protected void qqFriendsClickWhenSentLocalImg() {
		Bundle params = new Bundle();
		params.putString("imageLocalUrl", contentMessage.getImage());
		params.putString("appName", "");
		params.putInt("req_type", 5);
		params.putInt("cflag", 2);

		mTencent.shareToQQ((Activity) context, params, iUiListener);
	}

	/**
	 * Default entry, in which the image, when present, decides the media type rather than a forced
	 * web page.
	 */
	protected void WeiXinClick(int scene) {
		WeiXinClick(scene, false);
	}

	/**
	 * 压缩图片到指定大小
	 * 
	 * @param srcBitmap
	 *            Bitmap
	 * @param maxSize
	 *            指定的大小 单位KB
	 * @return 压缩后的图片数据
	 */
	public static byte[] compressImage(Bitmap srcBitmap, int maxSize) {
		byte[] res = new byte[0];
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
			srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			int options = 100;
			// The first quality guess comes from how many times too large the full-quality JPEG
			// is. A 500 KB result with maxSize 64 gives multiple 7 and quality 100 / 7 = 14, while
			// a ratio of 1 or less keeps 100. maxSize must be positive: zero divides by zero, and
			// the ArithmeticException is not caught here.
			int multiple = baos.toByteArray().length / 1024 / maxSize;
			if (multiple > 1) {
				options = 100 / multiple;
			}
			// 循环判断压缩后图片是否大于maxSize,大于继续压缩
			while (baos.toByteArray().length / 1024f > maxSize && options >= 0) {
				// 重置baos即清空baos
				baos.reset();
				// 这里压缩options%，把压缩后的数据存放到baos中
				srcBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
				// Quality drops in steps of 10 down to 20, then by a fifth but at least 1; 14 goes
				// to 12, 10, 8, 7, 6, 5, 4, 3, 2, 1, 0. After a pass at quality 0, options turns
				// negative and the loop stops even if the data is still over maxSize.
				if (options > 20) {
					options -= 10;
				} else {
					options -= Math.max(options / 5, 1);
				}
			}
			res = baos.toByteArray();
			baos.close();
		} catch (IOException e) {
			// 关闭失败时返回已得到的数据
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * Creates and registers the WeChat API on each call, then tags the wap URL with appShare=wx
	 * for the chat scene or appShare=wxtimeline for any other scene. For example, page?id=1 in the
	 * timeline scene becomes page?id=1&appShare=wxtimeline. An empty wap URL is replaced by a
	 * fixed default page.
	 */
	protected void WeiXinClick(int scene, boolean isNeedWebpage) {
		api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
		api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);

		String wapUrl = contentMessage.getWapUrl();
		if (!TextUtils.isEmpty(wapUrl)) {
			if (wapUrl.contains("?")) {
				if (scene == SendMessageToWX.Req.WXSceneSession) {
					wapUrl += "&appShare=wx";
				} else {
					wapUrl += "&appShare=wxtimeline";
				}
			} else {
				if (scene == SendMessageToWX.Req.WXSceneSession) {
					wapUrl += "?appShare=wx";
				} else {
					wapUrl += "?appShare=wxtimeline";
				}
			}
		} else {
			wapUrl = "https://www.share-site.example/";
		}

		// Without an installed client, the user gets a toast and listeners get onWeiXinNoSupported
		// with false for any scene; nothing is sent.
		if (!api.isWXAppInstalled()) {
			ToastUtils.show(context, "您尚未安装微信或微信版本太低", Toast.LENGTH_SHORT);
			if (shareListener != null) {
				shareListener.onWeiXinNoSupported(context, false);
			}
			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).onWeiXinNoSupported(context, false);
			}
			return;
		}

		// A remote image that is still downloading blocks the share with only a toast, unless the
		// app icon may stand in; no listener is told.
		if (isHttpImage && !imageDownDone && !useAppIconWhenDownloadFailed) {
			showToast("图片尚未下载完成，请稍等");
			return;
		}

		File cache = null;
		Bitmap description = null;
		WXMediaMessage.IMediaObject localObject = null;
		String identify = "";
		// Picks the media object. No image shares the wap page. isNeedWebpage shares the page and
		// uses the image file as the thumbnail. A remote image shares the page with the downloaded
		// cache as the thumbnail (the mini-program cache for a mini program with its own image),
		// or the app icon. A local image is sent as an image object by FileProvider URI.
		if (TextUtils.isEmpty(contentMessage.getImage())) {
			if (wapUrl != null) {
				WXWebpageObject pageObj = new WXWebpageObject();
				pageObj.webpageUrl = wapUrl;
				localObject = pageObj;
				identify = buildTransaction("webpage");
			} else {
				WXTextObject textObj = new WXTextObject();
				textObj.text = contentMessage.getContent();
				localObject = textObj;
				identify = buildTransaction("textshare");
			}
		} else if (isNeedWebpage) {
			WXWebpageObject pageObj = new WXWebpageObject();
			pageObj.webpageUrl = wapUrl;
			localObject = pageObj;
			identify = buildTransaction("webpage");
			cache = new File(contentMessage.getImage());
		} else {
			if (isHttpImage) {
				if (imageDownDone) {
					if (sharePlatform == MFSnsShare.SHARE_WECHAT_PROGRAM && !TextUtils.isEmpty(contentMessage.getMiniProgramImage())) {
						cache = new File(MFSnsUtil.getCacheUrlForMini(context));
					} else {
						cache = new File(MFSnsUtil.getCachUrl(context));
					}

				} else if (useAppIconWhenDownloadFailed) {
					description = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_app_icon);
				}
				WXWebpageObject pageObj = new WXWebpageObject();
				pageObj.webpageUrl = wapUrl;
				localObject = pageObj;
				identify = buildTransaction("webpage");
			} else {
				cache = new File(contentMessage.getImage());
				WXImageObject imgObj = new WXImageObject();
				// getFileUri returns null for a missing file, which leaves the image object
				// without a path.
				imgObj.imagePath = getFileUri(context, cache);
				localObject = imgObj;
				identify = buildTransaction("imgshareappdata");
			}

		}

		WXMediaMessage wxMediaMessage = new WXMediaMessage();

		// The mini-program object replaces the chosen media object whenever the app id and app
		// path are set and the scene is chat, not only for SHARE_WECHAT_PROGRAM; the transaction
		// id is rebuilt to match.
		if (!TextUtils.isEmpty(contentMessage.getAppPath()) && !TextUtils.isEmpty(contentMessage.getAppId()) && scene == SendMessageToWX.Req.WXSceneSession) {
			Log.d("分享页面", "WeiXinClick: ----> 小程序");
			WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
			miniProgramObj.userName = contentMessage.getAppId();     // 小程序原始id
			miniProgramObj.webpageUrl = wapUrl;
			miniProgramObj.path = contentMessage.getAppPath();            //小程序页面路径；
			miniProgramObj.miniprogramType = contentMessage.getMiniProgramType();// 正式版:0，测试版:1，体验版:2
			wxMediaMessage = new WXMediaMessage(miniProgramObj);
			identify = buildTransaction("miniProgram");
		} else {
			Log.d("分享页面", "WeiXinClick: ----> 文件");
			wxMediaMessage.mediaObject = localObject;
		}


		// The thumbnail is decoded from the cache file when there is one, else it is the app icon.
		// Mini-program chat shares allow 128 KB and shrink images with a side over 1080 to a
		// shorter side of 540. Other chat shares allow 64 KB with a 1000 limit and a 300 target;
		// any other scene allows 64 KB with a 1080 limit and a 720 target. If decoding fails, the
		// null bitmap's size check throws, the exception is caught, and the message goes out
		// without a thumbnail.
		if (cache != null || description != null) {
			try {
				if (cache != null) {
					description = BitmapFactory.decodeFile(cache.getPath());
				}
				if (sharePlatform == MFSnsShare.SHARE_WECHAT_PROGRAM && !TextUtils.isEmpty(contentMessage.getAppPath())
						&& !TextUtils.isEmpty(contentMessage.getAppId()) && scene == SendMessageToWX.Req.WXSceneSession) {
					if (description.getWidth() <= 1080 && description.getHeight() <= 1080) {
						wxMediaMessage.thumbData = compressImage(description, 128);
					} else {
						//先按比例缩放
						description = extractThumbnail(description, 540, 540);
						//再压缩
						wxMediaMessage.thumbData = compressImage(description, 128);
					}
				} else if (scene == SendMessageToWX.Req.WXSceneSession) {
					if (description.getWidth() <= 1000 && description.getHeight() <= 1000) {
						wxMediaMessage.thumbData = compressImage(description, 64);
					} else {
						// 先按比例缩放
						description = extractThumbnail(description, 300, 300);
						// 再压缩
						wxMediaMessage.thumbData = compressImage(description, 64);
					}
				} else {
					if (description.getWidth() <= 1080 && description.getHeight() <= 1080) {
						wxMediaMessage.thumbData = compressImage(description, 64);
					} else {
						//先按比例缩放
						description = extractThumbnail(description, 720, 720);
						//再压缩
						wxMediaMessage.thumbData = compressImage(description, 64);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		wxMediaMessage.title = contentMessage.getTitle();
		if (contentMessage.getDescription() != null)
			wxMediaMessage.description = contentMessage.getDescription();

		SendMessageToWX.Req reqMessage = new SendMessageToWX.Req();
		reqMessage.transaction = identify;
		reqMessage.message = wxMediaMessage;
		reqMessage.scene = scene;
		// Saved so that wxShareCallback can tell a chat share from a timeline share when the
		// response arrives.
		wechatType = scene;

		// A false return means the request was not handed to WeChat, and listeners get
		// mf_share_failed. On true, only the global shareClickJump fires, always with SHARE_WECHAT
		// whatever the scene.
		boolean isSheccess = api.sendReq(reqMessage);
		if (!isSheccess) {
			if (shareListener != null) {
				shareListener.onFailed(context, "mf_share_failed");
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).onFailed(context, "mf_share_failed");
			}
		} else {
			shareClickJump(MFSnsShare.SHARE_WECHAT);
		}
	}

	/**
	 * Notifies only the static listenerList, never the per-call shareListener.
	 */
	public static void shareClickJump(int sharePlatform) {
		for (int i = 0; i < listenerList.size(); i++) {
			listenerList.get(i).shareClickJump(sharePlatform);
		}
	}

	/**
	 * Scales uniformly so the shorter side reaches the target: a portrait bitmap's width becomes
	 * vert, and a landscape or square one's height becomes hori. A 2000x1500 bitmap with hori 300
	 * gives scale 0.2 and a 400x300 result, while 1200x100 gives scale 3 and 3600x300, so thin
	 * images are enlarged. Returns null for a null bitmap.
	 */
	private Bitmap extractThumbnail(Bitmap originalbmp, int vert, int hori) {
		if (originalbmp == null) {
			return null;
		}

		float temp;
		if (originalbmp.getWidth() < originalbmp.getHeight()) {
			temp = vert / (float) originalbmp.getWidth();
		} else {
			temp = hori / (float) originalbmp.getHeight();
		}

		Matrix matrix = new Matrix();
		matrix.setScale(temp, temp);

		return Bitmap.createBitmap(originalbmp, 0, 0, originalbmp.getWidth(), originalbmp.getHeight(), matrix, true);
	}

	/**
	 * 微信分享后的回调
	 * 
	 * @param baseResp
	 */
	public void wxShareCallback(BaseResp baseResp) {
		// The response must be a SendMessageToWX.Resp; any other BaseResp subtype throws
		// ClassCastException here.
		SendMessageToWX.Resp response = (SendMessageToWX.Resp) baseResp;
		// On success, the scene saved in wechatType selects the friends or chat callback before
		// onSucceeded. The ShareSuccessEvent flag is false when a per-call listener exists and
		// true when none does, and global listeners are notified in both cases.
		if (response.errCode == BaseResp.ErrCode.ERR_OK) {
			if (shareListener != null) {
				if (wechatType == SendMessageToWX.Req.WXSceneTimeline) {
					shareListener.onWeiXinFriendsSucceeded(context);
				} else if (wechatType == SendMessageToWX.Req.WXSceneSession) {
					shareListener.onWeiXinSucceeded(context);
				}

				shareListener.onSucceeded(context);
				EventBus.getDefault().post(new ShareSuccessEvent(false));
			} else {
				EventBus.getDefault().post(new ShareSuccessEvent(true));
			}

			for (int i = 0; i < listenerList.size(); i++) {
				if (wechatType == SendMessageToWX.Req.WXSceneTimeline) {
					listenerList.get(i).onWeiXinFriendsSucceeded(context);
				} else if (wechatType == SendMessageToWX.Req.WXSceneSession) {
					listenerList.get(i).onWeiXinSucceeded(context);
				}
				listenerList.get(i).onSucceeded(context);
			}

		} else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			// A user cancel reports mf_share_cancel; every other error code reports
			// mf_share_failed.
			if (shareListener != null)
				shareListener.onFailed(context, "mf_share_cancel");

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).onFailed(context, "mf_share_cancel");
			}
		} else {
			if (shareListener != null)
				shareListener.onFailed(context, "mf_share_failed");

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).onFailed(context, "mf_share_failed");
			}
		}

	}

	// 在后台发送新浪微博分享，结果回到主线程处理
	public class SendWeiBoThreadRunnable implements Runnable {

		@Override
		public void run() {
			// The upload runs on this worker thread, and the result string is then handled on the
			// thread of the static handler.
			final String sina_result = sendToPlatform(1);

			handler.post(new Runnable() {

				@Override
				public void run() {
					// A null or empty result, such as the null sendToPlatform returns for any
					// identity but 1, produces no callback. mf_share_success maps to
					// _weibo_resp_errcode 0, and anything else maps to 2 plus a toast. Both go to
					// MFSnsUtil.doResultIntent with the per-call listener, which requires context
					// to be an Activity.
					if (!TextUtils.isEmpty(sina_result)) {
						Intent intent = new Intent();
						if ("mf_share_success".equals(sina_result)) {
							intent.putExtra("_weibo_resp_errcode", 0);
							MFSnsUtil.doResultIntent((Activity) context, intent, shareListener);
						} else {
							intent.putExtra("_weibo_resp_errcode", 2);
							MFSnsUtil.doResultIntent((Activity) context, intent, shareListener);
							ToastUtils.show(context, "分享失败", Toast.LENGTH_SHORT);
						}
					}

				}
			});
		}
	}

	/**
	 * Shared by the QQ friend and QQ Zone shares and by onActivityResult. onComplete reports
	 * onTencentQQSucceeded and then onSucceeded for both platforms, cancel maps to
	 * mf_share_cancel, errors map to mf_share_failed, and warnings are only logged.
	 */
	private final IUiListener iUiListener = new IUiListener() {
		@Override
		public void onCancel() {
			if (shareListener != null) {
				shareListener.onFailed(context, "mf_share_cancel");
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).onFailed(context, "mf_share_cancel");
			}
		}

		@Override
		public void onWarning(int code) {
			Log.d(TAG, "onWarning: " + code);
		}

		@Override
		public void onError(UiError e) {
			if (shareListener != null) {
				shareListener.onFailed(context, "mf_share_failed");
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).onFailed(context, "mf_share_failed");
			}
		}

		@Override
		public void onComplete(Object response) {
			if (shareListener != null) {
				shareListener.onTencentQQSucceeded(context, response);
				shareListener.onSucceeded(context);
			}

			for (int i = 0; i < listenerList.size(); i++) {
				listenerList.get(i).onTencentQQSucceeded(context, response);
				listenerList.get(i).onSucceeded(context);
			}
		}
	};

	/**
	 * Transaction ids are the type followed by the current time in milliseconds, such as webpage
	 * followed by digits; a null type gives just the milliseconds.
	 */
	protected String buildTransaction(final String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Reads the context stored by share(), so it depends on share() having run.
	 */
	protected void showToast(String toast) {
		Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Meant to be called from the host Activity's onActivityResult. It hands the result to the QQ
	 * SDK only after a QQ-family share has created mTencent, so the SDK can deliver it to
	 * iUiListener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mTencent != null && (sharePlatform == MFSnsShare.SHARE_TENCENT || sharePlatform == MFSnsShare.SHARE_TENCENT_BLOG
				|| sharePlatform == MFSnsShare.SHARE_TENCENT_ZONE)) {
			Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
		}
	}

	protected String sendToPlatform(int identity) {
		MFSnsUser openUser = MFSnsUtil.getOpenUser(context, identity);
		String hideContent = contentMessage.getHideContent() == null ? "" : contentMessage.getHideContent();
		String imageUrl = contentMessage.getImage() == null ? "" : contentMessage.getImage();
		String result = null;
		if (identity == 1) {
			hideContent = "" + hideContent;
			if (!"".equals(imageUrl) && !imageUrl.contains("http://")) {

				File radomTempImg = null;
				if(isHttpImage){
					radomTempImg = new File(MFSnsShare.getCachUrl(context));
				}else{
					radomTempImg = contentMessage.getShareImgFile();
				}
				result = MFSnsUtil.uploadWithPic(identity, hideContent, openUser.getAccessToken(),
						openUser.getOpenId(), radomTempImg);

			} else {
				result = MFSnsUtil.uploadToSina(hideContent, imageUrl, openUser.getAccessToken(), openUser.getOpenId());
			}
		}
		return result;
	}

	/**
	 * Fixed location of the shared image cache: shareImg.cache inside the app-private cacheImg
	 * directory. getDir creates the directory when it is missing, and mode 0 is MODE_PRIVATE.
	 */
	public static String getCachUrl(Context context) {
		return context.getDir("cacheImg", 0).getAbsolutePath() + "/shareImg.cache";
	}

	/**
	 * Converts a file to a FileProvider content URI under auth and grants read access to the
	 * WeChat and QQ packages so they can open it. A null or missing file gives null.
	 */
	public static String getFileUri(Context context, File file) {
		if (file != null && file.exists()) {
			Uri imageUri = FileProvider.getUriForFile(context, auth, file);
			context.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.grantUriPermission("com.tencent.qq", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			return imageUri.toString();
		} else {
			return null;
		}
	}

	/**
	 * Builds a listener that forwards each callback first to the given listener, when it is not
	 * null, and then to every listener in listenerList.
	 */
	private MFSnsShareListener setShareListener(final MFSnsShareListener shareListenerOut) {
		MFSnsShareListener listener = new MFSnsShareListener() {
			@Override
			public void onFailed(Context context, String error) {
				if (shareListenerOut != null) {
					shareListenerOut.onFailed(context, error);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onFailed(context, error);
				}
			}

			@Override
			public void onTencentFailed(Context context, Object response) {
				if (shareListenerOut != null) {
					shareListenerOut.onTencentFailed(context, response);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onTencentFailed(context, response);
				}
			}

			@Override
			public void onSucceeded(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onSucceeded(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onSucceeded(context);
				}
			}

			@Override
			public void onTencentWeiBoSucceeded(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onTencentWeiBoSucceeded(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onTencentWeiBoSucceeded(context);
				}
			}

			@Override
			public void onTencentQzoneSucceeded(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onTencentQzoneSucceeded(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onTencentQzoneSucceeded(context);
				}
			}

			@Override
			public void onSinaSucceeded(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onSinaSucceeded(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onSinaSucceeded(context);
				}
			}

			@Override
			public void onRenrenSucceeded(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onRenrenSucceeded(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onRenrenSucceeded(context);
				}
			}

			@Override
			public void onWeiXinSucceeded(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onWeiXinSucceeded(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onWeiXinSucceeded(context);
				}
			}

			@Override
			public void onWeiXinFriendsSucceeded(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onWeiXinFriendsSucceeded(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onWeiXinFriendsSucceeded(context);
				}
			}

			@Override
			public void onWeiXinNoSupported(Context context, boolean isTimeline) {
				if (shareListenerOut != null) {
					shareListenerOut.onWeiXinNoSupported(context, isTimeline);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onWeiXinNoSupported(context, isTimeline);
				}
			}

			@Override
			public void onTextSharedCopy(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onTextSharedCopy(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onTextSharedCopy(context);
				}
			}

			@Override
			public void onTencentQQSucceeded(Context context, Object response) {
				if (shareListenerOut != null) {
					shareListenerOut.onTencentQQSucceeded(context, response);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onTencentQQSucceeded(context, response);
				}
			}

			@Override
			public void onPause(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onPause(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onPause(context);
				}
			}

			@Override
			public void onResume(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onResume(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onResume(context);
				}
			}

			@Override
			public void onSelectedPause(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onSelectedPause(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onSelectedPause(context);
				}
			}

			@Override
			public void onSelectedResume(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onSelectedResume(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onSelectedResume(context);
				}
			}

			@Override
			public void shareClick(int identity) {
				if (shareListenerOut != null) {
					shareListenerOut.shareClick(identity);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.shareClick(identity);
				}
			}

			@Override
			public void onWeiBoShareStep(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onWeiBoShareStep(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onWeiBoShareStep(context);
				}
			}

			@Override
			public void onWeiBoShareLoginSuccess(Context context) {
				if (shareListenerOut != null) {
					shareListenerOut.onWeiBoShareLoginSuccess(context);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.onWeiBoShareLoginSuccess(context);
				}
			}

			@Override
			public void shareItemClick(String moduleName) {
				if (shareListenerOut != null) {
					shareListenerOut.shareItemClick(moduleName);
				}

				for (MFSnsShareListener listenerIn : listenerList) {
					listenerIn.shareItemClick(moduleName);
				}
			}
		};

		return listener;
	}

	/**
	 * Listeners are kept in a plain static list: adding the same one twice makes it receive each
	 * callback twice, and remove takes out only the first match.
	 */
	public static void addShareListener(MFSnsShareListener shareListener) {
		listenerList.add(shareListener);
	}

	public static void removeShareListener(MFSnsShareListener shareListener) {
		listenerList.remove(shareListener);
	}

}
