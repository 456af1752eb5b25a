/*
 * Routes messages posted to this Handler by msg.what. Code 4 is success, calling onSuccess(Object)
 * when obj is non-null and then onSuccess(). Code 7 is success with a String URL. Codes 5 and 6
 * pass arg1 as progress and total. Any other code is a failure carrying what, arg1 and obj.
 */
package cn.com.fentara.android.bbs.browser.service.upload;

import android.os.Handler;
import android.os.Message;

public abstract class UploadListener extends Handler {
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 4){
			if(msg.obj!=null)onSuccess(msg.obj);
			onSuccess();
		}else if(msg.what == 7){
			onSuccess((String)msg.obj);
		}else if(msg.what == 5){
			onProgress(msg.arg1);
		}else if(msg.what == 6){
			onTotal(msg.arg1);
		}else{
			onFailure(msg.what, msg.arg1, (String)msg.obj);
		}
	}

	public void onSuccess(String url){};
	
	protected void onSuccess(Object object) {
		
	}

	public abstract void onSuccess();

	public abstract void onFailure(int errCode, int retCode, String errorMessage);

	public abstract void onProgress(int progress);
	
	public abstract  void onTotal(int total);

	
}
