/*
 * Keeps the user's favorites in the local table user_favorites_data and pushes added or deleted
 * forum (type 2) and topic (type 3) favorites to a server. Local reads and writes go through
 * Env.dbHelper. The sync methods build a JSON payload of add and delete lists, which
 * synchro2Service posts on a new thread with the login session cookie, reporting back through
 * SynchroListener. The static contentType is shared state chosen by initDateState. moveDate copies
 * rows from older tables into the current one, skipping rows already present, and saves stored
 * accounts through AccountUtils.
 */
package cn.com.fentara.android.browser.module.autobbs.Service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavorateService {

	public static final int TYPE_NETWORK = 0;

	public static final int TYPE_LOCAL = 1;

	/**
	 * Static and shared by every caller; it keeps its previous value until initDateState runs
	 * again.
	 */
	public static int contentType = TYPE_NETWORK;

	/**
	 * Shorter form that stores empty strings for price and kind.
	 */
	public static void favorate(int type, String id, String title, String url) {
		favorate(type, id, title, url, "", "");
	}

	/**
	 * Inserts a new row with no duplicate check, so callers such as moveDate call isFavorate
	 * first. The caller's id goes into org_id, while org_url and time are stored as empty strings.
	 */
	public static void favorate(int type, String id, String title, String url, String price, String kind) {

		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		db.execSQL("insert into user_favorites_data(url,org_url,org_id,title,price,kind,time,type) values(?,?,?,?,?,?,?,?)",
				new Object[] { url, "", id, title, price, kind, "", type });
	}

	public static void favorate(Favorate f) {
		favorate(f.getType(), f.getId(), f.getTitle(), f.getUrl(), f.getPrice(), f.getKind());
	}

	/**
	 * Matches on the id column and type, and returns the favorateId of the first matching row or
	 * null when nothing matches. The cursor is closed on both paths.
	 */
	public static String getFavorateId(String id, int type) {

		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select favorateId from user_favorites_data where id = ? and type = ?", new String[] { id, type + "" });

		if (cursor != null && cursor.moveToNext()) {
			String favorateId = cursor
					.getString(cursor.getColumnIndex("favorateId"));
			cursor.close();
			return favorateId;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Returns the newest rows first, by descending id, or an empty list when none match. url,
	 * price and kind are read only when the cursor reports that column. favorateId is not read, so
	 * the returned objects carry none.
	 */
	public static List<Favorate> getFavorateListFromDb(int type) {
		List<Favorate> list = new ArrayList<Favorate>();

		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from user_favorites_data where type = ? order by id desc", new String[] { type + "" });
		while (cursor != null && cursor.moveToNext()) {
			Favorate favorate = new Favorate();
			favorate.setId(cursor.getString(cursor.getColumnIndex("org_id")));
			favorate.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			favorate.setType(cursor.getInt(cursor.getColumnIndex("type")));
			if (cursor.getColumnIndex("url") > -1) {
				favorate.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			}
			if (cursor.getColumnIndex("price") > -1) {
				favorate.setPrice(cursor.getString(cursor.getColumnIndex("price")));
			}
			if (cursor.getColumnIndex("kind") > -1) {
				favorate.setKind(cursor.getString(cursor.getColumnIndex("kind")));
			}
			list.add(favorate);
		}
		cursor.close();
		return list;
	}

	/**
	 * Each forumList entry becomes a type 2 favorite and each topicList entry a type 3 one, forums
	 * first. The server's id becomes favorateId, and forumId or topicId becomes id. optString
	 * yields an empty string for a missing key.
	 */
	public static List<Favorate> getFavorateListFromJson(String json) throws JSONException {
		List<Favorate> list = new ArrayList<Favorate>();
		JSONObject obj = new JSONObject(json);
		JSONArray forumList = obj.optJSONArray("forumList");
		JSONArray topicList = obj.optJSONArray("topicList");
		for (int i = 0; i < forumList.length(); i++) {
			JSONObject jObj = forumList.optJSONObject(i);
			Favorate favorite = new Favorate();
			favorite.setFavorateId(jObj.optString("id"));
			favorite.setId(jObj.optString("forumId"));
			favorite.setTitle(jObj.optString("name").trim());
			favorite.setType(2);
			list.add(favorite);
		}
		for (int i = 0; i < topicList.length(); i++) {
			JSONObject jObj = topicList.optJSONObject(i);
			Favorate favorite = new Favorate();
			favorite.setFavorateId(jObj.optString("id"));
			favorite.setId(jObj.optString("topicId"));
			favorite.setTitle(jObj.optString("name").trim());
			favorite.setType(3);
			list.add(favorite);
		}
		return list;
	}

	/**
	 * Selects rows of the given type whose favorate_id is null. Only org_id, title and the
	 * requested type are filled in.
	 */
	private static List<Favorate> getNotSynchro2ServiceFavorate(int type) {

		List<Favorate> list = new ArrayList<Favorate>();
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from user_favorites_data where favorate_id is null and type=?", new String[] { type + "" });
		while (cursor != null && cursor.moveToNext()) {
			Favorate f = new Favorate();
			f.setId(cursor.getString(cursor.getColumnIndex("org_id")));
			f.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			f.setType(type);
			list.add(f);
		}
		cursor.close();
		return list;
	}

	/**
	 * Builds one add payload from all unsynced forum and topic rows. Ids are written unquoted and
	 * the keys use single quotes. Example: forum ids 5 and 7 and no topics give { 'forum':{
	 * 'addList':[5,7], 'deleteList':[]},'topic':{ 'addList':[], 'deleteList':[]}}.
	 */
	private static String getSynchroAddJsonFromDb() {
		String json = "{ 'forum':{ 'addList':[";
		List<Favorate> list = getNotSynchro2ServiceFavorate(2);
		if (list != null && list.size() != 0) {
			for (int i = 0; i < list.size(); i++) {
				json += list.get(i).getId() + ",";
			}
			// Drops the trailing comma left by the loop. This is only reached when at least one id
			// was appended, so a comma is always present.
			json = json.substring(0, json.lastIndexOf(","));
		}
		json += "], 'deleteList':[]},";
		json += "'topic':{ 'addList':[";
		list = getNotSynchro2ServiceFavorate(3);
		if (list != null && list.size() != 0) {
			for (int i = 0; i < list.size(); i++) {
				json += list.get(i).getId() + ",";
			}
			json = json.substring(0, json.lastIndexOf(","));
		}
		json += "], 'deleteList':[]}}";
		return json;
	}

	/**
	 * Builds a one-item add payload keyed by forum or topic according to the type. Any other type
	 * yields an empty string.
	 */
	private static String getSynchroAddJsonFromObject(Favorate f) {
		String json = "";
		if (f.getType() == 2) {
			json = "{ \"forum\":{ \"addList\":[" + f.getId() + "], \"deleteList\":[]}}";
		}
		if (f.getType() == 3) {
			json = "{ \"topic\":{ \"addList\":[" + f.getId() + "], \"deleteList\":[]}}";
		}
		return json;
	}

	/**
	 * Builds one delete payload from a mixed list, sending each favorateId to the forum or topic
	 * deleteList by its type and ignoring other types. Example: a type 2 item with favorateId 11
	 * and a type 3 item with 12 give forum deleteList [11] and topic deleteList [12].
	 */
	private static String getSynchroDelJsonFromList(List<Favorate> list) {

		for (Favorate favorate : list) {
			Log.d("bbs json","f id :"+favorate.getFavorateId()+" id :"+favorate.getId()+" type:"+favorate.getType());
		}
		
		String json = "{ 'forum':{ 'addList':[], 'deleteList':[";
		if (list != null && list.size() != 0) {
			// The flag guards the trim below. If no id was appended, this part of the string has
			// no comma, lastIndexOf returns -1, and substring would throw.
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getType() == 2) {
					json += list.get(i).getFavorateId() + ",";
					flag = true;
				}
			}
			if (flag) {
				json = json.substring(0, json.lastIndexOf(","));
			}
		}
		json += "]},";
		json += "'topic':{ 'addList':[], 'deleteList':[";
		if (list != null && list.size() != 0) {
			// The flag is needed here too. Without it, the trim would cut back to the comma that
			// closes the forum section.
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getType() == 3) {
					json += list.get(i).getFavorateId() + ",";
					flag = true;
				}
			}
			if (flag) {
				json = json.substring(0, json.lastIndexOf(","));
			}
		}
		json += "]}}";
		return json;
	}

	/**
	 * Same shape as the add variant, but puts favorateId in deleteList. Types other than 2 and 3
	 * yield an empty string.
	 */
	private static String getSynchroDelJsonFromObject(Favorate f) {
		String json = "";
		if (f.getType() == 2) {
			json = "{ \"forum\":{ \"addList\":[], \"deleteList\":[" + f.getFavorateId() + "]}}";
		}
		if (f.getType() == 3) {
			json = "{ \"topic\":{ \"addList\":[], \"deleteList\":[" + f.getFavorateId() + "]}}";
		}
		return json;
	}

	/**
	 * The network check comes first, so offline always means TYPE_LOCAL. TYPE_NETWORK is chosen
	 * only when online and logged in.
	 */
	public static void initDateState(Context context){
		if(!NetworkUtils.isNetworkAvailable(context)){
			contentType = TYPE_LOCAL;
		}else if(!AccountUtils.isLogin(context)){
			contentType = TYPE_LOCAL;
		}else{
			contentType = TYPE_NETWORK;
		}
	}
	
	/**
	 * Returns true when any row of this type exists. A query error is logged and reported as
	 * false.
	 */
	public static boolean isFavorate(int type) {

		Cursor cursor = null;
		try {

			SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
			cursor = db.rawQuery("select count(*) from user_favorites_data where type = ?",
					new String[]{"" + type});
			if (cursor == null) {
				return false;
			} else {
				cursor.moveToFirst();
				return cursor.getInt(0) > 0 ? true : false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * A null or empty id returns false without a query. Rows are matched on org_id, the column
	 * that favorate writes the id into.
	 */
	public static boolean isFavorate(String id, int type) {

		Cursor cursor = null;
		try {
			if (id == null || "".equals(id)) {
				return false;
			}
			SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
			cursor = db.rawQuery("select count(*) from user_favorites_data where org_id = ? and type = ?",
					new String[] { id, type + "" });
			if (cursor == null) {
				return false;
			} else {
				cursor.moveToFirst();
				return cursor.getInt(0) > 0 ? true : false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	/**
	 * Runs three passes: temp_user_favorites_data with remapped type codes, bbs_favorite_data as
	 * type 2 forums, then passport_data into saved accounts. Favorites already present by org_id
	 * and type are skipped, so a second run adds no duplicates. The first pass has its own try
	 * block, so its failure does not stop the later passes, but a failure in the forum pass skips
	 * the account pass.
	 */
	public static void moveDate(Context context) {
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("temp_user_favorites_data", null, null, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Favorate favorate = new Favorate();
					favorate.setId(cursor.getString(cursor.getColumnIndex("org_id")));
					favorate.setTitle(cursor.getString(cursor.getColumnIndex("title")));
					int orgType = cursor.getInt(cursor.getColumnIndex("type"));
					// map the old table's type codes to the current ones; unknown codes are kept
					int type = orgType;
					// Example: an old row of type 2 becomes type 0. The duplicate check below uses
					// the new code, not the old one.
					switch (orgType) {
					case 0:
						type = 4;
						break;
					case 1:
						type = 3;
						break;
					case 2:
						type = 0;
						break;
					case 3:
						type = 1;
						break;
					}
					favorate.setType(type);
					// The old table's org_url becomes the url of the new row.
					if (cursor.getColumnIndex("org_url") > -1) {
						favorate.setUrl(cursor.getString(cursor.getColumnIndex("org_url")));
					}
					if (cursor.getColumnIndex("price") > -1) {
						favorate.setPrice(cursor.getString(cursor.getColumnIndex("price")));
					}
					if (cursor.getColumnIndex("kind") > -1) {
						favorate.setKind(cursor.getString(cursor.getColumnIndex("kind")));
					}
					if(!isFavorate(favorate.getId(), type)){
						favorate(favorate);
					}
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		try{
			cursor = db.query("bbs_favorite_data", null, null, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Favorate favorate = new Favorate();
					favorate.setId(cursor.getString(cursor.getColumnIndex("forum_id")));
					favorate.setTitle(cursor.getString(cursor.getColumnIndex("forum_name")));
					favorate.setType(2);
					if(!isFavorate(favorate.getId(), 2)){
						favorate(favorate);
					}
				}
			}
			// Closed here because cursor is reassigned next, and the finally block only closes the
			// last cursor.
			if (cursor != null) {
				cursor.close();
			}
			cursor = db.query("passport_data", null, null, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Account account = new Account();
					account.setUserId(cursor.getString(cursor.getColumnIndex("passport_id")));
					account.setSessionId(cursor.getString(cursor.getColumnIndex("session_id")));
					account.setUsername(cursor.getString(cursor.getColumnIndex("username")));
					account.setPassword(cursor.getString(cursor.getColumnIndex("password")));
					account.setDisplayName(cursor.getString(cursor.getColumnIndex("nick_name")));
					account.setDescription(cursor.getString(cursor.getColumnIndex("personal_brief")));
					account.setLoginTime(cursor.getLong(cursor.getColumnIndex("login_time")));
					// Makes one saveAccount call per passport row, in table order.
					AccountUtils.saveAccount(context, account);
				}
				cursor.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	

	/**
	 * Deletes only the local row, matched by org_id and type. The server copy changes only if a
	 * synchroDel method is also called.
	 */
	public static void removeFavorate(Favorate f) {
		removeFavorate(f.getId(), f.getType());
	}

	public static void removeFavorate(String id, int type) {

		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		db.execSQL("delete from user_favorites_data where org_id = ? and type = ?", new Object[] { id, type });
	}

	/**
	 * Only org_id, title and type are written. Any favorateId carried by the items is not stored
	 * here.
	 */
	public static void synchro2Db(List<Favorate> favorateList) {
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		for (int i = 0; i < favorateList.size(); i++) {
			Favorate f = favorateList.get(i);
			// Existence is checked by org_id and type. Existing rows are left
			// unchanged, and only org_id, title and type are inserted.
			Cursor cursor = db.rawQuery("select count(*) from user_favorites_data where org_id = ? and type = ?",
					new String[] { f.getId(), f.getType() + "" });
			cursor.moveToFirst();
			int count = cursor.getInt(0);
			cursor.close();
			if (count == 0) {
				db.execSQL("insert into user_favorites_data(org_id,title,type) values(?,?,?)",
						new Object[] { f.getId(), f.getTitle(), f.getType() });
			}
		}
	}

	/**
	 * Posts json as a UTF-8 form field named json to the rewritten BBS_UPLOAD_FAVORITE address.
	 * The work runs on a new thread, so this returns at once and the listener is called on that
	 * worker thread, not the caller's. The session id is read from the login account when the
	 * thread runs.
	 */
	private static void synchro2Service(final Context context,final String json, final SynchroListener listener) {
		Log.d("bbs json", json);

		new Thread(new Runnable() {
			@Override
			public void run() {
				String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
				HttpClient client = new DefaultHttpClient();
				client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
				try {
					HttpPost post = new HttpPost(AppHttpHost.rewrite(Interface.BBS_UPLOAD_FAVORITE));
					post.addHeader("Cookie", "common_session_id=" + sessionId);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("json", json));
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
					post.setEntity(entity);
					HttpResponse response = client.execute(post);
					int statusCode = response.getStatusLine().getStatusCode();
					// onSuccess fires for a 2xx response. onFailure fires for any other status
					// or when an exception is thrown.
					if (listener != null) {
						if (statusCode >= 200 && statusCode < 300) {
							listener.onSuccess();
						} else {
							listener.onFailure();
						}
					}
					// Releases the connection once the status is known. The response body is never
					// read.
					post.abort();
				} catch (UnsupportedEncodingException e) {
					if (listener != null) {
						listener.onFailure();
					}
				} catch (ClientProtocolException e) {
					if (listener != null) {
						listener.onFailure();
					}
					e.printStackTrace();
				} catch (IOException e) {
					if (listener != null) {
						listener.onFailure();
					}
					e.printStackTrace();
				} catch (Exception e) {
					if (listener != null) {
						listener.onFailure();
					}
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Sends every local forum and topic row with a null favorate_id in a single add request.
	 */
	public static void synchroAdd2ServiceFromDb(Context context,SynchroListener synchroListener) {
		String json = getSynchroAddJsonFromDb();
		synchro2Service(context, json, synchroListener);
	}

	/**
	 * This form passes a null listener, so the outcome is not reported.
	 */
	public static void synchroAdd2ServiceFromObject(Context context, Favorate f) {
		String json = getSynchroAddJsonFromObject(f);
		synchro2Service(context, json, null);
	}

	public static void synchroAdd2ServiceFromObject(Context context, Favorate f, SynchroListener synchroListener) {
		String json = getSynchroAddJsonFromObject(f);
		synchro2Service(context, json, synchroListener);
	}

	/**
	 * Sends one delete request covering all forum and topic items in the list.
	 */
	public static void synchroDel2ServiceFromList(Context context, List<Favorate> list, SynchroListener synchroListener) {
		String json = getSynchroDelJsonFromList(list);
		synchro2Service(context, json, synchroListener);
	}

	/**
	 * This form passes a null listener, so the outcome is not reported.
	 */
	public static void synchroDel2ServiceFromObject(Context context, Favorate f) {
		String json = getSynchroDelJsonFromObject(f);
		synchro2Service(context, json, null);
	}

	public static void synchroDel2ServiceFromObject(Context context, Favorate f, SynchroListener synchroListener) {
		String json = getSynchroDelJsonFromObject(f);
		synchro2Service(context, json, synchroListener);
	}

	/**
	 * Writes each item's favorateId into rows matched by id and type, one update per item.
	 */
	private static void updateState2Service(List<Favorate> favorateList) {
		SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
		for (int i = 0; i < favorateList.size(); i++) {
			Favorate f = favorateList.get(i);
			db.execSQL("update user_favorites_data set favorateId=? where id = ? and type = ?",
					new Object[] { f.getFavorateId(), f.getId(), f.getType() });
		}
	}

	/**
	 * Callbacks from synchro2Service, invoked on its worker thread. If onSuccess throws, the
	 * catch-all also calls onFailure.
	 */
	public static interface SynchroListener {
		void onSuccess();

		void onFailure();
	}
}
