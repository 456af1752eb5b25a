/*
 * A Handler base class that turns UploadService status messages into callbacks. The message's what
 * value picks the callback, arg1 carries counts and failure codes, and obj carries a result or
 * reply count.
 */
package cn.com.fentara.android.browser.service.upload;

import android.os.Handler;
import android.os.Message;

/**
 * 上传回调
 *
 */
public abstract class UploadListener extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == UploadService.TYPE_SENDSUCCESS) {
			// For TYPE_SENDSUCCESS, a non-null obj first goes to onSuccess(Object), and
			// onSuccess() then always runs.
			if (msg.obj != null) {
				onSuccess(msg.obj);
			}
			onSuccess();
		}else if(msg.what == UploadService.TYPE_REPLYSUCCESS){
			onSuccess((String)msg.obj);
		}else if(msg.what == UploadService.TYPE_SENDING){
			onProgress(msg.arg1);
		}else if(msg.what == UploadService.TYPE_SEND_START){
			onTotal(msg.arg1);
		}else {
			// Any other what value, including the failure codes 0 to 3, reaches onFailure with
			// arg1 as the code and obj cast to String.
			onFailure(msg.what, msg.arg1, (String) msg.obj);
		}
	}
	public abstract void onTotal(int total);
	public abstract void onProgress(int progress);
	public abstract void onSuccess();
	protected void onSuccess(Object result) {

	}
	/**
	 * 回帖成功
	 * */
	public void onSuccess(String replyCount) {

	}
	/**
	 * @param type 错误类型
	 * @param code 错误编号
	 * @param msg 错误提示
	 * */
	public abstract void onFailure(int type, int code, String msg);

}
