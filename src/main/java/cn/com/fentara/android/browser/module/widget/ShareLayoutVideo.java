/*
 * Adds a share panel for the local-video screen, built on ShareLayout. With flag 0 and no card
 * chosen, WeChat shares a mini program using the hdImage and path fields read directly from the
 * hosting LocationVideoActivity. It caches the image on a worker thread, then posts back to the
 * view to send the request to a chat session. Other WeChat choices clear the mini-program fields
 * and use the card or source image through the superclass share. The other overrides forward
 * bitmaps to optional callbacks, switch card load states, fill card text from a PicShareDic and
 * return fixed identifiers.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.utils.BitmapUtil;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareLayoutVideo extends ShareLayout {

	private ImageView iv_card_image;
	private TextView tv_title;
	private TextView tv_desc;
	private TextView tv_user;
	private ImageView iv_icon;
	private ImageView iv_qrcode;
	private  LinearLayout ll_card_content;
	
	
	/**
	 * Identifier returned by idenId; it is empty unless a constructor that takes an id is used.
	 */
	private String id = "";

	public ShareLayoutVideo(Context context, AttributeSet attrs) {
		super(context);
	}

	public ShareLayoutVideo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ShareLayoutVideo(Context context, AttributeSet attrs, String id) {
		super(context);
		this.id = id;
	}
	
	public ShareLayoutVideo(Context context,String id, View parentView) {
		super(context, parentView);
		this.id = id;
	}

	@Override
	protected MFSnsShare newMFSnsShare() {
		// Wraps the share listener in a handler whose WeChat click can send a mini program.
		return new MFSnsShareWeiBo(getShareListener()) {

			@Override
			protected void WeiXinClick(int flag) {
				Log.i("ShareDebug","ShareLayoutVideo_weixinclick");
				// The mini-program path runs only for flag 0 when the card is not chosen. hdImage
				// and path are plain fields of the activity, so whatever they hold at click time
				// is shared, and the context must be a LocationVideoActivity.
				if (!ShareLayoutVideo.this.isClickCrad && flag == 0) {
					//分享小程序缓存图片到sd卡
					contentMessage.setImage(((LocationVideoActivity)ShareLayoutVideo.this.getContext()).hdImage);
					contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");//appid
					contentMessage.setAppPath(((LocationVideoActivity)ShareLayoutVideo.this.getContext()).path);

					// Saves the image off the UI thread, then posts miniShare so the cached file
					// is decoded only after saveImage has returned.
					new Thread(){
						@Override
						public void run() {
							MFSnsUtil.saveImage(context, contentMessage.getImage());
							ShareLayoutVideo.this.post(new Runnable() {
								@Override
								public void run() {
									miniShare();
								}
							});
						}
					}.start();
				} else {
					// Card image if the card was chosen, else srcImageUrl. App id and path are
					// blanked because contentMessage keeps values from an earlier flag-0 click.
					if (ShareLayoutVideo.this.isClickCrad) {
						contentMessage.setImage(((LocationVideoActivity)ShareLayoutVideo.this.getContext()).cardUrl);
					} else {
						contentMessage.setImage(ShareLayoutVideo.this.srcImageUrl);
					}
					contentMessage.setAppId("");
					contentMessage.setAppPath("");
					super.WeiXinClick(flag);
				}
			}

			void miniShare() {
				// Builds and registers a new IWXAPI on every call, before it is used for the
				// install check and the send.
				api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true); // 通过WXAPIFactory工厂，获取IWXAPI的实例
				api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
				String url = contentMessage.getWapUrl();
				// Adds appShare=wx only to a non-empty link, using & when a ? is already present:
				// /p?x=1 becomes /p?x=1&appShare=wx, and /p becomes /p?appShare=wx.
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
					// An http image that is still downloading stops the share with a toast asking
					// the user to wait.
					if (isHttpImage && !imageDownDone) {
						showToast("图片尚未下载完成，请稍等");
					} else {

						//分享小程序
						if (TextUtils.isEmpty(contentMessage.getAppPath()) == false && TextUtils.isEmpty(contentMessage.getAppId()) == false) {

							// Needs a non-empty app id and path, or a toast reports the failure.
							// The cached cover is decoded and passed to BitmapUtil.scaleBitmap
							// with 500 and 400 for the thumbnail.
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
							// sendReq returning false is reported through onFailed with
							// mf_share_failed when a listener is set.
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




	@Override
	protected  String  idenId(){
		return  id;
	}

	@Override
	protected void shareBeforeControl(Bitmap codeBitmap) {
		super.shareBeforeControl(codeBitmap);
		// A non-null code bitmap goes to codeDisplayInterface after the base handling.
		if (codeBitmap != null && codeDisplayInterface != null){
			codeDisplayInterface.displayCode(codeBitmap);
		}
	}


	
	@Override
	protected void shareControl(String baseCuid, Bitmap bitmap, boolean isVideo) {
		super.shareControl(baseCuid, bitmap, isVideo);
		// The base share runs before shareInterface, if present, gets the same arguments.
		if (shareInterface != null) {
			shareInterface.openShare(baseCuid, bitmap, isVideo);
		}
	}
	

	
	@Override
	protected void loadCardViewBefore() {
		super.loadCardViewBefore();
		// INVISIBLE keeps the card's space while the loading text shows.
		ivCard.setVisibility(View.INVISIBLE);
		tv_card_loading.setVisibility(View.VISIBLE);
		tv_card_fail.setVisibility(View.GONE);
	}

	@Override
	protected void loadCardViewFailure() {
		super.loadCardViewFailure();



		// Failure uses GONE, unlike the INVISIBLE in the before and success states, so the card's
		// space collapses here.
		tv_card_loading.setVisibility(View.GONE);
		tv_card_fail.setVisibility(View.VISIBLE);
		ivCard.setVisibility(View.GONE);

	}

	@Override
	protected void loadCardViewSuccess() {
		super.loadCardViewSuccess();
		tv_card_loading.setVisibility(View.INVISIBLE);
		tv_card_fail.setVisibility(View.INVISIBLE);
		ivCard.setVisibility(View.VISIBLE);
	}

	@Override
	protected void showContent(PicShareDic contentBean) {
		super.showContent(contentBean);
		if (contentBean != null) {
			
			tv_title.setText(contentBean.getTitle());
			tv_desc.setText(contentBean.getPreView());
			tv_user.setText(contentBean.getAuthor());
			ImageLoader.load(contentBean.getCover(),iv_card_image,null,null);
			ImageLoader.load(contentBean.getAuthorImg(),iv_icon,null,null);

			
		}
		
	}

	
	/**
	 * Fixed identifier 2 for this panel; code() also returns 2.
	 */
	@Override
	protected int iden() {
		return 2;
	}

	@Override
	protected int code() {
		return 2;
	}


	/**
	 * Returns 6; this is the only one of the three layouts shown that overrides flagk.
	 */
	@Override
	protected int flagk() {
		return 6;
	}
}
