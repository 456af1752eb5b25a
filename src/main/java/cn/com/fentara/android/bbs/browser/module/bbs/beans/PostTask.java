/*
 * Runs one post job on a single thread: init sets up the job (including total), and if there are
 * images a cloud upload token is refreshed, the subclass uploads the images, and uploadUpcPic
 * receives imgUrlList. uploadContent then submits the post. The state field holds one of the
 * BEGIN, FAIL, SUCCESS or NETWORK_FAIL codes, and the abstract steps set it. A FAIL or
 * NETWORK_FAIL state after an upload step stops the job, sends the step log and reports to the
 * listener. The token and image steps are timed as BbsStepLog entries.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.beans;

import android.text.TextUtils;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostReplayAsyncService;
import cn.com.fentara.android.bbs.browser.service.upload.AlibabaUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.Yun;
import cn.com.fentara.android.bbs.common.BbsLogUtil;
import cn.com.fentara.android.bbs.common.BbsStepLog;
import cn.com.fentara.android.bbs.common.config.LibEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个线程中完成上传图片资源和提交回复
 *
 */
public abstract class PostTask implements  Runnable{
	/**
	 * run only tests for FAIL and NETWORK_FAIL; the abstract upload steps are left to set these
	 * codes.
	 */
	public  final  static  int  SUCCESS = 4;  //成功
	public  final  static  int BEGIN =  2;   //开始
	public  final  static  int  FAIL = 3;  //失败
	public   final static  int  NETWORK_FAIL = 5;  //网络错误
	
	/**
	 * These fields are volatile because run works on its own thread, while getState, getProcess
	 * and getServerJson may be read from another thread.
	 */
	protected volatile int total;    //总共图片数
	protected volatile int retryNum = 0; //图片上传重试次数
	protected volatile int index = 0;   //上传图片索引值
	protected volatile int lastIndex = -1; //重试出错时的图片索引值
	protected volatile int progress = 0; //总共的进度
	protected volatile String serverJson;  //上传资源结束后服务器返回的String json
	protected volatile int state;   //发帖状态,开始，成功，失败等
	protected 	BbsPostReplayAsyncService.IUploaderListener listener;  //提供发帖结果回调
	protected List<String> imgUrlList =  new ArrayList<String>();
	protected List<String> sizeList =  new ArrayList<String>();
	protected String message;
	
	
	public PostTask() {
		
	}
	
	public String getServerJson() {
		return serverJson;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Percent done is progress*100/(total+1), and the +1 keeps the divisor above zero when there
	 * are no images; e.g. progress 3 with total 5 gives 300/6 = 50.
	 */
	public int getProcess(){
		return progress*100/(total+1);
	}
	
	@Override
	public void run() {
		init();
		// With no images, the token and image steps are skipped and control goes straight to the
		// failure check and uploadContent.
		if (total > 0) {
			getPicToken();
			BbsStepLog log = new BbsStepLog();
			long startTime = System.currentTimeMillis();
            uploadPic();
            long time = System.currentTimeMillis() - startTime;
            log.setPicName("图片上传");
            log.setTime(time);
            BbsLogUtil.addStep(log);
            if (state == PostTask.FAIL || state == PostTask.NETWORK_FAIL) {
                /**
				 * 如果某一张图片终失败则跳出
				 */
            	BbsLogUtil.uploadLog(LibEnv.context);
                listener.onUpdate(this);
                return;
            }
            // Reached only when image upload left state neither FAIL nor NETWORK_FAIL; imgUrlList
            // is passed on as it stands after uploadPic.
            uploadUpcPic(imgUrlList);
		}
		 if(state == PostTask.FAIL || state == PostTask.NETWORK_FAIL){
			 BbsLogUtil.uploadLog(LibEnv.context);
	         listener.onUpdate(this);
		 }else{
			 // On success run does not call the listener itself; any report is left to
			 // uploadContent.
			 uploadContent();
			 BbsLogUtil.uploadLog(LibEnv.context);
		 }
		
	}
	
	/**
	 * 获取图片token
	 */
	public  void getPicToken() {
		final BbsStepLog log = new BbsStepLog();
		long startTime = System.currentTimeMillis();
		// The saved token time defaults to 0, so with nothing stored dev is large and a new token
		// is fetched.
		long save = PreferencesUtils.getPreference(LibEnv.context,
				QiniuUploadService.YUN_SAVE_FILE, QiniuUploadService.YUN_SAVE_TIME, 0L);
		if (Yun.EXPRIE > 3500L) {
			Yun.EXPRIE = 3500L;
		}
		// A refresh is due once more than EXPRIE*500 ms have passed since the saved time; with
		// EXPRIE capped at 3500 that is 1,750,000 ms.
		long dev = System.currentTimeMillis() - save - Yun.EXPRIE * 500L;

		if (TextUtils.isEmpty(Yun.TOKEN) || dev > 0) {
			QiniuUploadService.getTokenSyn(LibEnv.context);
		}
		// For platform 2 the current token is also pushed into the Alibaba uploader, but only if a
		// token exists after the refresh step.
		if (Yun.PLATFORM == 2) {
			if (!TextUtils.isEmpty(Yun.TOKEN)) {
				AlibabaUploadService.getInstance(LibEnv.context).updateToken(
						LibEnv.context);
			}
		}
		long time = System.currentTimeMillis() - startTime;
		log.setPicName("云上传初始化");
		log.setTime(time);
		BbsLogUtil.addStep(log);
	}
	
	public abstract void init();
	/**
	 * 上传图片
	 */
	public abstract void uploadPic();
	/**
	 * UPC方式上传图片
	 */
	public abstract void uploadUpcPic(List<String> imgUrlList);
	/**
	 * 上传发表内容
	 */
	public abstract void uploadContent();
		
	
	

}
