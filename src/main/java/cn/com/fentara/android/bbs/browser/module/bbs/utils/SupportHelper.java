/*
 * Sends praise and unpraise requests for a topic as asynchronous POSTs. Each request carries the
 * login session id as a cookie and createAt and topicId as parameters. One shared instance is
 * created lazily, and both methods are synchronized on it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.content.Context;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;

import java.util.HashMap;
import java.util.Map;

public class SupportHelper {
	private static SupportHelper instance;
	private Context context = null;

	private SupportHelper(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context is stored; later calls return the same instance whatever
	 * context they pass.
	 */
	public static SupportHelper getInstance(Context context) {
		if (instance == null)
			instance = new SupportHelper(context);
		return instance;
	}

	/**
	 * 点赞或取消点赞
	 * 
	 * @param context
	 * @param unPraise
	 * @param post
	 * @param callback
	 */
	public synchronized void excuteSupport(Context context, boolean unPraise, Posts post, RequestCallBackHandler callback) {
		Map<String, String> header = new HashMap<String, String>();
		// The cookie uses the session of the account taken from the context passed to this method,
		// not from the stored one.
		header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
		HashMap<String, String> param = new HashMap<String, String>();
		// A null post sends nothing, so the callback is never called.
		if (post != null) {
			param.put("createAt", String.valueOf(post.getCreateAt()));
			param.put("topicId", post.getId());

			final String url;
			// unPraise true selects unPraise.do; false selects doPraise.do.
			if (unPraise)
				url = Urls.URL_DO_SUPPORT + "/appapi/info/1.0/topic/unPraise.do";
			else
				url = Urls.URL_DO_SUPPORT + "/appapi/info/1.0/topic/doPraise.do";
			HttpManager.getInstance().asyncRequest(url, callback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, header, param);
		}
	}

	/**
	 * 点赞或取消点赞 of a topic given by its id and creation time (the list screens have no Posts):
	 * doPraise true praises, false takes the praise back. Same cookie, parameters and endpoints as
	 * above.
	 */
	public synchronized void excuteSupport(Context context, boolean doPraise, long createAt, String topicId, RequestCallBackHandler callback) {
		Map<String, String> header = new HashMap<String, String>();
		header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
		HashMap<String, String> param = new HashMap<String, String>();
		// Unlike the Posts overload, this one always sends, with createAt as its decimal string.
		param.put("createAt", String.valueOf(createAt));
		param.put("topicId", topicId);
		final String url;
		// The flag is inverted relative to the overload above: true here selects doPraise.do.
		if (doPraise)
			url = Urls.URL_DO_SUPPORT + "/appapi/info/1.0/topic/doPraise.do";
		else
			url = Urls.URL_DO_SUPPORT + "/appapi/info/1.0/topic/unPraise.do";
		HttpManager.getInstance().asyncRequest(url, callback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, header, param);
	}
}
