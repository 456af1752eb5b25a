/*
 * Sends like and unlike requests for a forum post. A lazily created single instance keeps the
 * Context from the first getInstance call. excuteSupport posts the post's createAt and topicId to
 * one of two endpoints under Urls.URL_DO_SUPPORT through HttpUtils, and the result reaches the
 * given handler.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.content.Context;

import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.utils.HttpUtils;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;

public class SupportHelper {

	private Context context;
	private static SupportHelper instance;

	private SupportHelper(Context context) {
		this.context = context;
	}

	/**
	 * Later calls return the first instance and ignore their context argument.
	 */
	public static SupportHelper getInstance(Context context) {
		if (instance == null) {
			instance = new SupportHelper(context);
		}
		return instance;
	}

	/**
	 * 用于贴吧点赞与取消点赞
	 * @param context
	 * @param suppportFlag 为true时取消点赞，否则点赞
	 * @param posts
	 * @param supportHandler
	 */
	public synchronized void excuteSupport(Context context, boolean suppportFlag, Posts posts,
			RequestCallBackHandler supportHandler) {
		HashMap<String, String> parmas = new HashMap<String, String>();
		// A null posts sends no request, so the handler is never called.
		if (posts != null) {
			// 通过服务器接口，获取点赞或取消点赞的结果
			parmas.put("createAt", String.valueOf(posts.getCreateAt()));
			parmas.put("topicId", posts.getId());
			
			String url = Urls.URL_DO_SUPPORT;
			// true selects unPraise.do and false selects doPraise.do, each appended to the same
			// base URL.
			if (suppportFlag) {
				url += "/appapi/info/1.0/topic/unPraise.do";
			} else {
				url += "/appapi/info/1.0/topic/doPraise.do";
			}
			HttpUtils.post(context, url, null, parmas, supportHandler);
		}
	}
}
