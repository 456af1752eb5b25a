/*
 * Shares to QQ Zone through the Tencent SDK without a summary field. The image URL, the wap URL
 * and the target URL each get an appShare=qqzone query parameter. A Bundle with the title, the
 * target URL and, when present, one image URL is then sent. The SDK callbacks are forwarded to
 * shareListener.
 */
package cn.com.fentara.android.bbs.common.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/** 
 * 提供自定义的分享方法
 * 分享到qq空间  去掉了描述
 */
public class MFSnsShareExceptDesc extends MFSnsShare {

	// 腾讯qq空间
	@Override
	protected void shareToQzone() {
		mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT,
				context); // 初始化分享对象
		String url = contentMessage.getUrl();
		String image = contentMessage.getImage();
		String wapUrl = contentMessage.getWapUrl();
		// With neither an image nor a wap URL a toast is shown, but the share still goes ahead.
		if ((image == null || image.length() <= 0) && (wapUrl == null || wapUrl.length() <= 0)) {
			showToast("qq空间暂不支持纯文本格式");
		}
		if (image != null && image.length() > 0) {
			// Only remote images are accepted; a local path ends the share here without calling
			// any listener.
			if (!image.startsWith("http")) {
				showToast("qq空间暂不支持本地图片分享");
				return;
			}


			if(contentMessage.getImage().contains("?") ) {
				image += "&appShare=qqzone";
			} else {
				image += "?appShare=qqzone";
			}
		}

		if (!TextUtils.isEmpty(wapUrl)) {
			if(wapUrl.contains("?")){
				wapUrl += "&appShare=qqzone";
			} else {
				wapUrl += "?appShare=qqzone";
			}
		}

		if (!TextUtils.isEmpty(url)) {
			if(url.contains("?")){
				url += "&appShare=qqzone";
			} else {
				url += "?appShare=qqzone";
			}
		}
		Bundle b = new Bundle();
		b.putInt("req_type", 1);
		b.putString("title", contentMessage.getTitle());
		if (contentMessage.getDescription() != null && !contentMessage.getDescription().equals("")) {
			// 描述不放入分享内容
		}

		b.putString("targetUrl", url);
		if (image != null && !image.equals("")) {
			ArrayList<String> imageUrl = new ArrayList<String>();
			imageUrl.add(image);
			b.putStringArrayList("imageUrl", imageUrl);
		} else {
			// Without an image, req_type is overwritten from 1 to 0.
			b.putInt("req_type", 0);
		}
		mTencent.shareToQzone((Activity) context, b, new IUiListener() {

			@Override
			public void onCancel() {
				if (shareListener != null) {
					shareListener.onFailed(context, "mf_share_cancel");
				}
			}

			@Override
			public void onError(UiError error) {
				if (shareListener != null) {
					shareListener.onFailed(context, "mf_share_failed");
				}

			}

			@Override
			public void onComplete(Object response) {
				// Success fires the QQ Zone channel callback before the generic onSucceeded.
				if (shareListener != null) {
					shareListener.onTencentQzoneSucceeded(context);
					shareListener.onSucceeded(context);
				}
			}
		});

	}
}
