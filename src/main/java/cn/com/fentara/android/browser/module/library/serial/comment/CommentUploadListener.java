/*
 * Turns upload messages into callbacks that subclasses implement, run on the handler's thread.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.os.Handler;
import android.os.Message;

/**
 * 将上传消息分发到各回调
 */
public abstract class CommentUploadListener extends Handler {

	@Override
	public void handleMessage(Message msg) {
		// 5701: 进度变化, 5702: 任务开始, 5703: 成功, 5706: 删除成功
		if (msg.what == 5701) {
			onProgress(msg.arg1);
		} else if (msg.what == 5702) {
			onTotal(msg.arg1);
		} else if (msg.what == 5703) {
			// A completion message with a payload calls both success overloads, the object one
			// first; without a payload only the no-argument one runs.
			if (msg.obj != null) {
				onSuccess(msg.obj);
			}
			onSuccess();
		} else if (msg.what == 5706) {
			onSuccess(msg.obj);
		} else {
			// Any other code is passed on as the error code, with arg1 as status; obj must be a
			// String or null, or the cast throws.
			onFailure(msg.what, msg.arg1, (String) msg.obj);
		}
	}

	protected abstract void onSuccess();

	/**
	 * Empty by default, so subclasses that ignore payloads need not override it.
	 */
	protected void onSuccess(Object obj) {

	}

	/**
	 * pic size upload process
	 * 
	 */
	public abstract void onProgress(int process);

	public abstract void onFailure(int errorCode, int status,
			String errorMessage);

	public abstract void onTotal(int total);
}
