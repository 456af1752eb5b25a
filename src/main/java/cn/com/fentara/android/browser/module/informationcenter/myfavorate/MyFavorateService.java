/*
 * Fetches the logged-in user's favourite list from the server in the background and reports the
 * outcome to a caller-supplied Handler. It also offers helpers that parse that reply into Forum
 * rows and that test for or drop items in favourite lists by identity. The fetch result reaches
 * the caller only through the Handler: code 0 carries the body string, 1 a non-200 status and 2 an
 * I/O failure. The checkExsist and removeDataByObject overloads match Posts, CarModel and Dealer
 * by getId and Forum by getPid. The dealer screens use them to keep their pending-removal
 * selection in step with the shown list.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.common.android.utils.Logs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MyFavorate 相关的服务
 */
public class MyFavorateService {

	public static final String TAG = "MyFavorateService";

	/**
	 * Returns at once, since the request runs on an AsyncTask. No message is sent when no account
	 * is logged in or when the rewritten URL is skipped, so callers must not wait on a reply in
	 * those cases.
	 */
	public static void sGetFavorateList(final Handler getFavorateHandler, final Context context) {

		AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				if (AccountUtils.getLoginAccount(context) != null) {
					DefaultHttpClient httpClient = new DefaultHttpClient();
					String userId = AccountUtils.getLoginAccount(context).getUserId();
					// Only the first page is requested, capped at 100 entries, so a user with more
					// favourites gets just the first 100.
					String url = AppHttpHost.rewrite(cn.com.fentara.android.bbs.browser.config.Urls.DOWNLOAD_FAVORITE_CONTENT + userId + "?pageNo=1&pageSize=100");
					Logs.d("yzh", "收藏列表url  - " + url);
					// URL 以数字开头时不发请求
					String urlMat = "\\d+.*";
					// matches() tests the whole string, and on this path the task returns without
					// notifying the handler at all.
					if(url.matches(urlMat)){
						return null;
					}					
					HttpGet httpGet = new HttpGet(url);

					String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
					// The session id of the same logged-in account is sent as a cookie alongside
					// the user id in the path.
					httpGet.addHeader("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

					String result = "";
					try {
						Message msg = Message.obtain();

						HttpResponse httpResponse = httpClient.execute(httpGet);
						int re = httpResponse.getStatusLine().getStatusCode();
						// Example: a 200 reply sends what 0 with the UTF-8 body as obj, while a
						// 404 sends what 1 with no obj.
						if (re == 200) {
							msg.what = 0;
							result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
							msg.obj = result;
							getFavorateHandler.sendMessage(msg);
						} else {
							msg.what = 1;
							getFavorateHandler.sendMessage(msg);
						}
					} catch (IOException e) {
						getFavorateHandler.sendEmptyMessage(2);
					} finally {
						// Runs on every path, the non-200 and failure ones included, releasing the
						// connections of the client built for this call.
						httpClient.getConnectionManager().shutdown();
					}
				}
				return null;
			}
		};

		task.execute("");
	}

	/**
	 * A null input gives null, a reply without a forumList array gives an empty list, and text
	 * that is not a JSON object throws JSONException. Each entry maps id to the collect id,
	 * forumId to pid and name to pname, all trimmed. A missing key becomes an empty string through
	 * optString.
	 */
	public static ArrayList<Forum> getForumListFromJson(String json) throws JSONException {
		if (json == null) {
			Logs.e("yzh", "Json data is null in Forum Collection Page!");
			return null;
		}

		ArrayList<Forum> favorateList = new ArrayList<Forum>();
		JSONObject jsonFavoriteListObj = new JSONObject(json);
		JSONArray jsonFavoriteArray = jsonFavoriteListObj.optJSONArray("forumList");
		if (jsonFavoriteArray == null) {
			return favorateList;
		}
		for (int i = 0; i < jsonFavoriteArray.length(); i++) {
			JSONObject favorateJsonObj = jsonFavoriteArray.optJSONObject(i);
			Forum favorate = new Forum();
			favorate.setCollectId(favorateJsonObj.optString("id").trim());
			favorate.setPid(favorateJsonObj.optString("forumId").trim());
			favorate.setPname(favorateJsonObj.optString("name").trim());

			favorateList.add(favorate);
		}

		return favorateList;
	}

	/**
	 * Linear scan by id. The Forum overload below compares pid instead, so two Forum rows with the
	 * same pid count as the same favourite.
	 */
	public static boolean checkExsist(List<Posts> container, Posts bean) {
		for (int i = 0; i < container.size(); i++) {
			Posts posts = container.get(i);
			if (posts.getId().equals(bean.getId())) {
				return true;
			}
		}
		return false;
	}

	public static boolean checkExsist(List<CarModel> container, CarModel bean) {
		for (int i = 0; i < container.size(); i++) {
			CarModel posts = container.get(i);
			if (posts.getId().equals(bean.getId())) {
				return true;
			}
		}
		return false;
	}

	public static boolean checkExsist(List<Forum> container, Forum bean) {
		for (int i = 0; i < container.size(); i++) {
			Forum posts = container.get(i);
			if (posts.getPid().equals(bean.getPid())) {
				return true;
			}
		}
		return false;
	}

	public static boolean checkExsist(List<Dealer> container, Dealer bean) {
		for (int i = 0; i < container.size(); i++) {
			Dealer posts = container.get(i);
			if (posts.getId().equals(bean.getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes only the first element whose id matches and then stops, so later duplicates stay.
	 * Nothing changes when no element matches.
	 */
	public static void removeDataByObject(List<Posts> container, Posts bean) {
		for (int i = 0; i < container.size(); i++) {
			Posts posts = container.get(i);
			if (posts.getId().equals(bean.getId())) {
				container.remove(i);
				break;
			}
		}
	}

	public static void removeDataByObject(List<CarModel> container, CarModel bean) {
		for (int i = 0; i < container.size(); i++) {
			CarModel posts = container.get(i);
			if (posts.getId().equals(bean.getId())) {
				container.remove(i);
				break;
			}
		}
	}

	/**
	 * Forum rows are matched by pid, as in the Forum checkExsist.
	 */
	public static void removeDataByObject(List<Forum> container, Forum bean) {
		for (int i = 0; i < container.size(); i++) {
			Forum posts = container.get(i);
			if (posts.getPid().equals(bean.getPid())) {
				container.remove(i);
				break;
			}
		}
	}

	public static void removeDataByObject(List<Dealer> container, Dealer bean) {
		for (int i = 0; i < container.size(); i++) {
			Dealer posts = container.get(i);
			if (posts.getId().equals(bean.getId())) {
				container.remove(i);
				break;
			}
		}
	}

}
