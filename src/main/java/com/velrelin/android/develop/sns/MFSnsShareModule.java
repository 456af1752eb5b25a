package com.velrelin.android.develop.sns;

import android.app.Activity;

/**
 * Process-wide holder for a single MFSnsShareModuleListener.
 */
public class MFSnsShareModule{
	
	private static MFSnsShareModule sInstance;
	
	private MFSnsShareModuleListener listener;
	
	private MFSnsShareModule(){}
	
	/**
	 * Description:
	 * 获得实例，单例
	 * @return 返回单例对象
	 */
	public static MFSnsShareModule getInstance(){
		if(sInstance==null){
			synchronized (MFSnsShareModule.class) {
				// Checked again inside the lock so that two threads racing on the first call still
				// create only one instance.
				if(sInstance==null){
					sInstance = new MFSnsShareModule();
				}
			}
		}
		return sInstance;
	}

	/**
	 * Description:
	 * 用户在使用业务侧分享模块的时候，
	 * 在相应的Activity生命周期方法中需要进行响应
	 */
	public interface MFSnsShareModuleListener{
		/**
		 * 分享模块的Activity的onResume回调
		 * @param caller 当前的Activity
		 * @param tag 当前的标签
		 * @param cid 当前的id
		 */
		void moFangOnResume(Activity caller,String tag,int cid);

		/**
		 * 分享模块的Activity的onPause回调
		 * @param caller 当前的Activity
		 */
		void moFangOnPause(Activity caller);
	}

	/**
	 * Description:
	 * 设置监听类
	 * @param listener 监听类
	 */
	public void setMFSnsShareModuleListener(MFSnsShareModuleListener listener){
		// Only one listener is kept. Setting another replaces it, and passing null clears it.
		this.listener = listener;
	}

	/**
	 * Description:
	 * 返回当前对象的监听类
	 * @return 被分享模块运行Activity包裹的监听类
	 */
	public MFSnsShareModuleListener getListener(){
		return this.listener;
	}
}
