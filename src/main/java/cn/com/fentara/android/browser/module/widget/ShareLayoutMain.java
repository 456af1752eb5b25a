/*
 * Adds a share panel for the main tab's current video, built on ShareLayout. With flag 0 and no
 * card chosen, WeChat shares a mini program: the image and path come from MainTabActivity's
 * current video share model. The image is saved on a worker thread, and the send is then posted
 * back to the view. Other WeChat choices clear the mini-program fields and use the card or source
 * image through the superclass. The panel also toggles between a compact video row and a card
 * view: loadCardViewBefore enters card mode and closeShareLayout leaves it.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.module.main.MainTabActivity;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareLayoutMain extends ShareLayout {

	private ImageView iv_qrcode;
	private LinearLayout ll_card_content;
	
	
	/**
	 * Identifier returned by idenId; it can change later through setVideoId and is empty until one
	 * is given.
	 */
	private String id = "";

	public ShareLayoutMain(Context context, AttributeSet attrs) {
		super(context);
	}

	public ShareLayoutMain(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ShareLayoutMain(Context context, AttributeSet attrs, String id) {
		super(context);
		this.id = id;
	}

	public ShareLayoutMain(Context context,String id, View parentView) {
		super(context, parentView);
		this.id = id;
	}

	public ShareLayoutMain(Context context,String id, View parentView, String siteurl) {
		super(context, parentView);
		this.id = id;
		this.mUrl = siteurl;
		// Starts in the compact state: top cancel hidden, video row shown, divider hidden.
		// closeShareLayout restores this same state.
		velrelin_share_cancle.setVisibility(View.GONE);
		ll_video_have.setVisibility(View.VISIBLE);
		view_line.setVisibility(View.GONE);
	}

	@Override
	protected MFSnsShare newMFSnsShare() {
		return new MFSnsShareWeiBo(getShareListener()) {

			@Override
			protected void WeiXinClick(int flag) {
				// Takes the mini-program path only for flag 0 without the card. The image and path
				// are read from the current video model on every click, and the context must be a
				// MainTabActivity for the casts to succeed.
				if (!ShareLayoutMain.this.isClickCrad && flag == 0) {
					//分享小程序缓存图片到sd卡
					contentMessage.setImage(((MainTabActivity)ShareLayoutMain.this.getContext()).getCurrentvideoShareModel().getImage());
					contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");//appid
					contentMessage.setAppPath(((MainTabActivity)ShareLayoutMain.this.getContext()).getCurrentvideoShareModel().getPath());
							
					// The image save runs off the UI thread. miniShare is posted to the view only
					// after saveImage returns, so the cached cover exists before it is decoded.
					new Thread(){
						@Override
						public void run() {
							MFSnsUtil.saveImage(context, contentMessage.getImage());
							ShareLayoutMain.this.post(new Runnable() {
								@Override
								public void run() {
									miniShare();
								}
							});
						}
					}.start();
				} else {
					// Blanking app id and path removes values a previous flag-0 click left in
					// contentMessage before the superclass share runs.
					if (ShareLayoutMain.this.isClickCrad) {
						contentMessage.setImage(((MainTabActivity)ShareLayoutMain.this.getContext()).cardUrl);
					} else {
						contentMessage.setImage(ShareLayoutMain.this.srcImageUrl);
					}
					contentMessage.setAppId("");
					contentMessage.setAppPath("");
					super.WeiXinClick(flag);
				}
			}

			void miniShare() {
				// Creates and registers a new IWXAPI on each call, before the install check uses
				// it.
				api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true); // 通过WXAPIFactory工厂，获取IWXAPI的实例
				api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
				String url = contentMessage.getWapUrl();
				// Adds appShare=wx to a non-empty link: /a?b=1 gives /a?b=1&appShare=wx, and /a
				// gives /a?appShare=wx.
				if (TextUtils.isEmpty(url) == false) {
					if (url.contains("?")) {
						url += "&appShare=" + "wx";
					} else {
						url += "?appShare=" + "wx";
					}
				}
				if (!api.isWXAppInstalled()) {
					shareListener.onWeiXinNoSupported(context, false);
				} else {
					// An http image that has not finished downloading blocks the share, and the
					// user gets a toast instead.
					if (isHttpImage && !imageDownDone) {
						showToast("图片尚未下载完成，请稍等");
					} else {

						//分享小程序
						if (TextUtils.isEmpty(contentMessage.getAppPath()) == false && TextUtils.isEmpty(contentMessage.getAppId()) == false) {

							// Needs both app id and path; otherwise a toast reports that the path
							// is missing. The cover is decoded from the cache path and passed to
							// BitmapUtil.scaleBitmap with 500 and 400.
							File file = new File(MFSnsUtil.getCachUrl(context));
							WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
							miniProgramObj.userName = contentMessage.getAppId();     // 小程序原始id
							miniProgramObj.webpageUrl = url;
							miniProgramObj.path = contentMessage.getAppPath();            //小程序页面路径


							WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
							String transaction = buildTransaction("miniProgram");

							//小程序消息封面图片
							msg.setThumbImage(BitmapUtil.scaleBitmap(BitmapFactory.decodeFile(file.getPath()), 500, 400));
							msg.title = contentMessage.getTitle();
							if (contentMessage.getDescription() != null) {
								msg.description = contentMessage.getDescription();
							}
							SendMessageToWX.Req req = new SendMessageToWX.Req();
							req.transaction = transaction;
							req.message = msg;
							req.scene = SendMessageToWX.Req.WXSceneSession;
							wechatType = 0;
							// A failed sendReq becomes onFailed with mf_share_failed when a
							// listener exists.
							if (!api.sendReq(req)) {
								if (shareListener != null) {
									shareListener.onFailed(context, "mf_share_failed");
								}
							}
						} else {
							showToast("获取小程序路径失败");
						}
					}
				}
			}

		};
	}

	/**
	 * Changes the id that idenId reports for later shares, so one instance can follow a different
	 * video.
	 */
	public void setVideoId(String id){
		this.id = id;
	}

	@Override
	protected  String  idenId(){
		return  id;
	}


	@Override
	protected void shareBeforeControl(Bitmap codeBitmap) {
		super.shareBeforeControl(codeBitmap);
		// After the base step, a non-null code bitmap is passed to codeDisplayInterface, if one is
		// set.
		if (codeBitmap != null && codeDisplayInterface != null){
			codeDisplayInterface.displayCode(codeBitmap);
		}
	}



	@Override
	protected void shareControl(String baseCuid, Bitmap bitmap, boolean isVideo) {
		super.shareControl(baseCuid, bitmap, isVideo);
		// The base share runs first, then the same arguments go to shareInterface when it is set.
		if (shareInterface != null) {
			shareInterface.openShare(baseCuid, bitmap, isVideo);
		}
	}




	@Override
	protected void loadCardViewBefore() {
		super.loadCardViewBefore();
		// Enters card mode: the top cancel shows, and the video row, bottom cancel and two
		// dividers go. GONE is used here, so hidden views free their space.
		ivCard.setVisibility(View.GONE);
		tv_card_loading.setVisibility(View.VISIBLE);
		tv_card_fail.setVisibility(View.GONE);
		velrelin_share_cancle.setVisibility(View.VISIBLE);
		ll_video_have.setVisibility(View.GONE);
		tv_cancel_bottom.setVisibility(View.GONE);
		view_line4.setVisibility(View.GONE);
		view_line5.setVisibility(View.GONE);

	}


	@Override
	protected void loadCardViewFailure() {
		super.loadCardViewFailure();

		tv_card_loading.setVisibility(View.GONE);
		tv_card_fail.setVisibility(View.VISIBLE);
		ivCard.setVisibility(View.GONE);

	}

	@Override
	protected void loadCardViewSuccess() {
		super.loadCardViewSuccess();
		tv_card_loading.setVisibility(View.GONE);
		tv_card_fail.setVisibility(View.GONE);
		ivCard.setVisibility(View.VISIBLE);
	}


	@Override
	public void closeShareLayout() {
		// After the base close, this undoes loadCardViewBefore's toggles and returns to the
		// compact state set in the siteurl constructor.
		super.closeShareLayout();

		velrelin_share_cancle.setVisibility(View.GONE);
		ll_video_have.setVisibility(View.VISIBLE);
		tv_cancel_bottom.setVisibility(View.VISIBLE);
		view_line4.setVisibility(View.VISIBLE);
		view_line5.setVisibility(View.VISIBLE);



	}


	@Override
	protected int iden() {
		// Fixed identifier 6 for this panel; code() returns 2.
		return 6;
	}

	@Override
	protected int code() {
		return 2;
	}


}
