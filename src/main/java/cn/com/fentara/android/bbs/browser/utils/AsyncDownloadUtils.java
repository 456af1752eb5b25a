/*
 * Maps a failed request's exception to user feedback. The two handler bases route their failure
 * callbacks into the matching exceptionHandler overload: the Context overload shows a toast picked
 * by exception type, and the CustomException overload switches that view into its error state.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.view.View;

import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncDownloadUtils {
	/**
	 * JSON数据获取后的抽象响应类，子类如果没有注明实现onFailure并且请求失败，将使用默认的异常处理（exceptionHandler）。
	 */
	public static abstract  class JsonHttpHandler {
		public void onSuccess(int rspCode,JSONObject jsonResp){}
		public void onSuccess(int rspCode,JSONArray jsonResp){}
		public void onFailure(Context context, Throwable e, String errorResp) {
			exceptionHandler(context, e);
		}
		public void onFailureException(CustomException error,Throwable e) {
			exceptionHandler(error, e);
		}
	}
	public static  abstract class AsyncHttpHandler {
		public abstract void onSuccess(int rspCode, String resp);
		public void onFailure(Context context, Throwable e, String errorResp) {
			exceptionHandler(context, e);
		}
	}
	
	/**
	 * Checks JSONException first, then NullPointerException, then the network types.
	 * UnknownHostException and SocketException both get the network toast. Anything else,
	 * including a null e, falls to the load-failure toast.
	 */
	public  static void exceptionHandler(Context context,Throwable e){
		if(e instanceof JSONException) {
			ToastUtils.showLoadFailure(context);
		}else if(e instanceof NullPointerException){
			ToastUtils.getDataFailure(context);
		}else if(e instanceof UnknownHostException) {
			ToastUtils.showNetworkException(context);
		}else if(e instanceof SocketException) {
			ToastUtils.showNetworkException(context);
		}else {
			ToastUtils.showLoadFailure(context);
		}
	}
	
	/**
	 * A null error does nothing. Network exceptions mark the view as a network error and every
	 * other throwable as a load failure; then the progress bar is hidden and the view and its
	 * exception child are shown.
	 */
	public static void exceptionHandler(CustomException error, Throwable e) {
		if (error != null) {
			if (e instanceof UnknownHostException) {
				error.setNetworkException();
			} else if (e instanceof SocketException) {
				error.setNetworkException();
			} else {
				error.setLoadFaileException();
			}
			error.getProgressBar().setVisibility(View.GONE);
			error.setVisibility(View.VISIBLE);
			error.getExceptionView().setVisibility(View.VISIBLE);
		}
	}
}
