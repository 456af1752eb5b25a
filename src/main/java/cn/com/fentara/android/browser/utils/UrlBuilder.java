/*
 * Builds URLs by splitting an input into a base and a query string, keeping all parameters in one
 * sorted map, and writing them back out URL-encoded with an optional anchor. Parameters parsed
 * from the input and those added later with param share that map, so a later write to the same key
 * replaces the earlier value. urlWithBaseParam adds the version and, when logged in, the user id.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;

import cn.com.fentara.android.browser.config.Env;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 统一处理链接参数
 */
public class UrlBuilder {

	public static ParamsBuilder url(String url){
		return new ParamsBuilder(url);
	}
	public static ParamsBuilder urlWithBaseParam(String url){
		ParamsBuilder builder = url(url)
				.param("v", Env.versionName);
		//登录了，默认添加userId
		if(AccountUtils.isLogin())
		{
			builder.param("userId",AccountUtils.getLoginAccount().getUserId());
		}
		return builder;
	}

	public static class ParamsBuilder {
		private final String url;
		/**
		 * A TreeMap emits keys in natural order, and the last write to a key wins:
		 * url("a?b=1&a=2").param("b","3").build() gives "a?a=2&b=3".
		 */
		private final Map<String, String> params = new TreeMap<String, String>();
		private String anchor;

		public ParamsBuilder(String url) {
			// A null or empty url leaves an empty base, but params can still be added, so build
			// then returns just "?k=v".
			if (TextUtils.isEmpty(url)) {
				this.url = "";
				return;
			}
			// Only the first '?' splits; everything after it is parsed as query parameters.
			int pos = url.indexOf('?');
			if (pos != -1) {
				paramStr(url.substring(pos + 1));
				this.url = url.substring(0, pos);
			} else {
				this.url = url;
			}
		}

		/**
		 * 锚点
		 */
		public ParamsBuilder anchor(String anchor) {
			this.anchor = anchor;
			return this;
		}

		public ParamsBuilder param(String key, Object value) {
			// A null value is stored as an empty string, so build writes "key=".
			params.put(key, null == value ? "" : value.toString());
			return this;
		}

		/**
		 * 默认注入的参数:v = version name
		 */
		public ParamsBuilder paramVersion() {
			params.put("v", Env.versionName);
			return this;
		}

		public ParamsBuilder paramStringIfNotEmpty(String key, String value) {
			if (TextUtils.isEmpty(value))
				return this;
			return param(key, value);
		}

		public ParamsBuilder paramStr(String arg) {
			if (!TextUtils.isEmpty(arg)) {
				String[] paramArr = arg.split("&");
				for (String param : paramArr) {
					// A limit of 2 keeps any later '=' inside the value, so "t=a=b" gives t ->
					// "a=b"; pieces without '=' get an empty value, and pieces with an empty key
					// such as "=x" are dropped.
					String[] paramKv = param.split("=", 2);
					if (paramKv.length == 2 && !paramKv[0].isEmpty()) {
						String value = paramKv[1];
						// If decoding throws, the raw undecoded value is kept.
						try {
							value =  URLDecodeUtil.decodeURL(value);
						} catch (Throwable e) {
						}

						params.put(paramKv[0], value == null ? "" : value);
					} else {
						if(!paramKv[0].isEmpty())
							params.put(paramKv[0], "");
					}
				}
			}
			return this;
		}

		public String build(){
			StringBuilder builder = new StringBuilder(url);
			if (params.size() > 0) {
				builder.append("?");
				Iterator<String> keys = params.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					try {
						// Keys are appended as they are, while values go through URLEncoder, which
						// writes a space as '+'.
						builder.append(key).append("=")
								.append(URLEncoder.encode(params.get(key),"UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					builder.append("&");
				}
				// Drops the '&' left after the last parameter.
				builder.deleteCharAt(builder.length()-1);
			}
			//锚点
			if(null != anchor && !"".equals(anchor.trim())){
				builder.append("#").append(anchor);
			}
			return builder.toString();
		}
		
	}
}
