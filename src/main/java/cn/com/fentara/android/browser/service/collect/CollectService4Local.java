/*
 * Stores favourites as rows of user_favorites_data keyed by org_id and a numeric type code, split
 * over two databases. Articles, specialist articles, videos and specialist videos go to
 * Env.freedomDbHelper. Posts, promotions and dealers go to LibEnv.dbHelper, the only database the
 * cursor-based list readers query. Removal deletes by org_id and type, plus kind when given, so
 * the cancel paired with a save must target the same database. cancelArticle, isArticleCollect and
 * the id-only getCollectList look in both databases.
 */
package cn.com.fentara.android.browser.service.collect;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

/**
 * Type codes as the methods below use them: 0 serials, 1 car models, 2 forums, 3 posts, 4
 * articles, 5 promotions, 6 dealers, 7 specialist articles, 8 videos, 9 specialist videos.
 */
public class CollectService4Local{
	
	private static final String TAG = CollectService4Local.class.getSimpleName();
	
	/**
	 * Written to the freedom database with type 4. getCollectArticleList and getArticleList read
	 * only LibEnv's database, so among the list readers these rows appear only in the id-only
	 * getCollectList.
	 */
	public static void collectArticle(String orgId,String title,String imgUrl,String ups,String downs,String channelId,String channelName,String replyNum,String date){//收藏文章
		Env.freedomDbHelper.getWritableDatabase().execSQL("insert into user_favorites_data(org_id,url,title,supportNum,opposeNum,channelId,channnelName,type,commentCount,publishDate) values(?,?,?,?,?,?,?,?,?,?)", new Object[]{orgId,imgUrl,title,ups,downs,channelId,channelName,4,replyNum,date});
	}
	/**
	 * Type 7 in the freedom database, matching cancelSpecialistArticle and findable by
	 * isCollectNew.
	 */
	public static void collectSpecialistArticle(String orgId,String title,String imgUrl,String channelId,String channelName,String authorName,String authorImg,String date){//收藏专家文章
		Env.freedomDbHelper.getWritableDatabase().execSQL("insert into user_favorites_data(org_id,url,title,channelId,channnelName,type,author,icon,publishDate) values(?,?,?,?,?,?,?,?,?)", new Object[]{orgId,imgUrl,title,channelId,channelName,7,authorName,authorImg,date});
	}
	/**
	 * Type 9 in the freedom database, with the video id stored as org_id.
	 */
	public static void collectSpecialistVideo(String video_id,String title,String img,String channelId,
			String channelName,String authorName,String authorImg,String date,String duration){//收藏专家视频
		Env.freedomDbHelper.getWritableDatabase().execSQL("insert into user_favorites_data(org_id,url,title,channelId,channnelName,type,author,icon,publishDate,duration) values(?,?,?,?,?,?,?,?,?,?)", new Object[]{video_id,img,title,channelId, channelName,9,authorName,authorImg,date,duration});
	}
	/**
	 * Type 8 in the freedom database, removed again by cancelVideoArticle.
	 */
	public static void collectVideo(String vid, String title, String thumb, String videoUrl, int duration, String comNum, String videoNo, String date, String channelId, String modelId) {//收藏视频
		Env.freedomDbHelper.getWritableDatabase().execSQL("insert into user_favorites_data(org_id,url,title,org_url,mediaType,type,duration,commentCount,publishDate,kind,channelId) values(?,?,?,?,?,?,?,?,?,?,?)", new Object[]{vid,thumb,title,videoUrl,duration,8,comNum,videoNo,date,channelId, modelId});
	}
	
	/**
	 * type is fixed at 5 and the caller's type goes into kind, so cancelPromotion must receive the
	 * same type to match the row. A failing insert surfaces as SQLException.
	 */
	public static void collectPromotion(String orgId,String title,String imgUrl,String type,String channelId) throws SQLException {//收藏推广
		LibEnv.dbHelper.getWritableDatabase().execSQL("insert into user_favorites_data(org_id,url,title,type,kind,channelId) values(?,?,?,?,?,?)", new Object[]{orgId,imgUrl,title,5,type,channelId});
	}
	
	/**
	 * Tries the freedom database first and LibEnv's only if nothing was deleted there, since
	 * articles may sit in either. Because of the short-circuit, a row present in both loses only
	 * its freedom copy.
	 */
	public static boolean cancelArticle(String orgId){
		return cancel(orgId, 4)||cancel1(orgId, 4, null);
	}
	public static boolean cancelSpecialistArticle(String orgId){
		return cancel(orgId, 7);
	}
	public static boolean cancelVideoArticle(String orgId){
		return cancel(orgId, 8);
	}
	public static boolean cancelPromotion(String orgId,String type){
		return cancel1(orgId, 5,type);
	}
	
	/**
	 * Stores the address in url and the 4S flag as 1 or 0 in syntag; getCollectDealerList turns
	 * syntag back into a boolean.
	 */
	public static void collectDealer(Dealer dealer){//收藏经销商
		 LibEnv.dbHelper.getWritableDatabase().execSQL("insert into user_favorites_data(org_id,url,title,syntag,type,serial_id) values(?,?,?,?,?,?)", new Object[]{dealer.getId(),dealer.getAddr(),dealer.getName(),(dealer.isIs4S() ? 1 : 0),6,dealer.getCarSerialId()});
	}
	
	/**
	 * Dealers live in LibEnv's database, hence cancel1.
	 */
	public static boolean cancelDealer(String orgId){//解除收藏
		return cancel1(orgId, 6, null);
	}
	
	/**
	 * Deletes from LibEnv's database, and a non-empty type must also match kind. For posts (type
	 * 3), the result then becomes whether a detail row was removed too. A favourite deleted
	 * without a detail row therefore reports false.
	 */
	private static boolean cancel1(String collect_id, int collect_type, String type){
		boolean ret = false;
		SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
		String whereClause = null;
		String[] args  = null;
		if (TextUtils.isEmpty(type)) {
			whereClause = " org_id = ? and type = ?";
			args = new String[] {collect_id, String.valueOf(collect_type)};
		} else {
			args = new String[] {collect_id, String.valueOf(collect_type), type};
			whereClause = "org_id = ? and type = ? and kind = ?";
		}
		int i = db.delete("user_favorites_data", whereClause, args);
		if(i > 0){
			ret = true;
			if(collect_type == 3){
				ret = CollectPostsDetail.cancleCollect(collect_id);
			}
		}
		return ret;
	}
	/**
	 * Same matching as cancel1, but against the freedom database.
	 */
	private static boolean cancel(String collect_id, int collect_type,String type){
		boolean ret = false;
		SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
		String whereClause = null;
		String[] args  = null;
		if (TextUtils.isEmpty(type)) {
			whereClause = " org_id = ? and type = ?";
			args = new String[] {collect_id, String.valueOf(collect_type)};
		} else {
			args = new String[] {collect_id, String.valueOf(collect_type), type};
			whereClause = "org_id = ? and type = ? and kind = ?";
		}
		int i = db.delete("user_favorites_data", whereClause, args);
		if(i > 0){
			ret = true;
			if(collect_type == 3){
				ret = CollectPostsDetail.cancleCollect(collect_id);
			}
		}
		return ret;
	}
	
	public static void collectPosts(Posts posts){//收藏帖子
		// Posts are saved with type 3 in LibEnv's database, where isCollect(id, 3) looks for
		// them, plus a row of list details in the post detail table that cancel removes again.
		SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
		db.execSQL("insert into user_favorites_data(org_id,url,title,type,channelId,channnelName) values(?,?,?,?,?,?)",
				new Object[]{posts.getId(), posts.getFirstPic(), posts.getTitle(), 3, posts.getBbsId(), posts.getBbsName()});
		db.execSQL("insert into " + CollectPostsDetail.POST_FAVOURATE_DETAIL_TABLE + "("
				+ CollectPostsDetail.POST_ORG_ID + "," + CollectPostsDetail.POST_REPLYNUM + ","
				+ CollectPostsDetail.POST_READNUM + "," + CollectPostsDetail.POST_AUTHOR + ","
				+ CollectPostsDetail.POST_FLAG + "," + CollectPostsDetail.POST_HASPIC + ","
				+ CollectPostsDetail.POST_LAST_REPLY_TIME_STAMP + ") values(?,?,?,?,?,?,?)",
				new Object[]{posts.getId(), posts.getReplyNum(), posts.getViewNum(), posts.getAuthor(),
						posts.getFlag(), posts.isContainImage() ? 1 : 0, posts.getLastReplyTimeStamp()});
	}

	/**
	 * Going through cancel1 with type 3 also removes the post's detail row.
	 */
	public static boolean cancelPosts(String orgId){//取消收藏帖子
		return cancel1(orgId, 3, null);
	}

	/**
	 * Uses the freedom database with no kind filter.
	 */
	public static boolean cancel(String collect_id, int collect_type){//取消收藏
		return cancel(collect_id, collect_type, null);
	}
	
	/**
	 * Counts matching rows in LibEnv's database. A null or empty orgId returns false without a
	 * query, and any exception is printed and also gives false. The finally block closes the
	 * cursor even on the early return.
	 */
	public static boolean isCollect(String orgId,int collectType) {
		int i = 0;
		Cursor cursor = null;
		try {
			if (orgId != null && !"".equals(orgId)) {
					cursor = LibEnv.dbHelper.getWritableDatabase().rawQuery("select count(*) from user_favorites_data where org_id = ? and type = ?", new String[]{orgId, "" + collectType});
				if (cursor != null) {
					cursor.moveToFirst();
					i = cursor.getInt(0);
					if (i > 0 )
						return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}
	/**
	 * True if either database holds the favourite; LibEnv's is checked first.
	 */
	public static boolean isArticleCollect(String orgId,int collectType) {
		return isCollect(orgId, collectType) || isCollectNew(orgId, collectType);
	}
	/**
	 * Same check as isCollect, run against the freedom database.
	 */
	public static boolean isCollectNew(String orgId,int collectType) {
		int i = 0;
		Cursor cursor = null;
		try {
			if (orgId != null && !"".equals(orgId)) {
					cursor = Env.freedomDbHelper.getWritableDatabase().rawQuery("select count(*) from user_favorites_data where org_id = ? and type = ?", new String[]{orgId, "" + collectType});
				if (cursor != null) {
					cursor.moveToFirst();
					i = cursor.getInt(0);
					if (i > 0 )
						return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}
	/**
	 * Returns type 4 ids: LibEnv rows first in newest-first order, then freedom rows not already
	 * listed. For example, LibEnv A, B plus freedom B, C give A, B, C. Only freedom ids are
	 * checked against the list, so a duplicate within LibEnv stays.
	 */
	public static List<String> getCollectList(){//获取所有收藏文章id
		List<String> list = new ArrayList<String>();
		Cursor c = getCollectList(4);
		while(c != null && c.moveToNext()){
			// Reads LibEnv.dbHelper first; articles saved through Env.freedomDbHelper are added
			// below.
			String id = c.getString(c.getColumnIndex("org_id"));
			list.add(id);
		}
		if (c != null) {
			c.close();
		}
		Cursor n = Env.freedomDbHelper.getWritableDatabase().rawQuery("select org_id from user_favorites_data where type = ?", new String[]{"4"});
		while(n != null && n.moveToNext()){
			String id = n.getString(0);
			if (!list.contains(id)) {
				list.add(id);
			}
		}
		if (n != null) {
			n.close();
		}
		return list;
	}
	/**
	 * Reads types 4 and 5 from LibEnv's database only; the channelId column fills both modelId and
	 * channelId.
	 */
	public static List<ArticleModel> getCollectArticleList(){//获取所有收藏文章
		List<ArticleModel> list = new ArrayList<ArticleModel>();
		Cursor c = getCollectList(4, 5);
		while(c != null && c.moveToNext()){
			ArticleModel article = new ArticleModel();
			article.setId(c.getString(c.getColumnIndex("org_id")));
			article.setTitle(c.getString(c.getColumnIndex("title")));
			article.setGuidePic(c.getString(c.getColumnIndex("url")));
			article.setCollectType(c.getInt(c.getColumnIndex("type")));
			article.setModelId(c.getString(c.getColumnIndex("channelId")));
			article.setPageType(c.getInt(c.getColumnIndex("kind")));
			// Vote counts are stored as text. A null or non-numeric value makes Integer.valueOf
			// throw NumberFormatException and the count falls back to 0, so "12" gives 12 and ""
			// gives 0.
			try {
				String value = c.getString(c.getColumnIndex("supportNum"));
				int num = Integer.valueOf(value);
				article.setUps(num);
				
			} catch (NumberFormatException e) {
				article.setUps(0);
			}
			try {
				String value = c.getString(c.getColumnIndex("opposeNum"));
				int num = Integer.valueOf(value);
				article.setDowns(num);
				
			} catch (NumberFormatException e) {
				article.setDowns(0);
			}
			article.setChannelId(c.getString(c.getColumnIndex("channelId")));
			article.setChannelName(c.getString(c.getColumnIndex("channnelName")));
					
			list.add(article);
		}
		if (c != null) {
			c.close();
		}
		return list;
	}
	/**
	 * Same mapping as getCollectArticleList, but for one caller-chosen type, read from LibEnv's
	 * database.
	 */
	public static List<ArticleModel> getArticleList(int collectType){//获取指定类型的收藏文章
		List<ArticleModel> list = new ArrayList<ArticleModel>();
		Cursor c = getCollectList(collectType);
		while(c != null && c.moveToNext()){
			ArticleModel article = new ArticleModel();
			article.setId(c.getString(c.getColumnIndex("org_id")));
			article.setTitle(c.getString(c.getColumnIndex("title")));
			article.setGuidePic(c.getString(c.getColumnIndex("url")));
			article.setCollectType(c.getInt(c.getColumnIndex("type")));
			article.setModelId(c.getString(c.getColumnIndex("channelId")));
			article.setPageType(c.getInt(c.getColumnIndex("kind")));
			try {
				String value = c.getString(c.getColumnIndex("supportNum"));
				int num = Integer.valueOf(value);
				article.setUps(num);
				
			} catch (NumberFormatException e) {
				article.setUps(0);
			}
			try {
				String value = c.getString(c.getColumnIndex("opposeNum"));
				int num = Integer.valueOf(value);
				article.setDowns(num);
				
			} catch (NumberFormatException e) {
				article.setDowns(0);
			}
			article.setChannelId(c.getString(c.getColumnIndex("channelId")));
			article.setChannelName(c.getString(c.getColumnIndex("channnelName")));
					
			list.add(article);
		}
		if (c != null) {
			c.close();
		}
		return list;
	}
	/**
	 * Reads type 1 rows from LibEnv; up and down counts fall back to 0 just as they do for
	 * articles.
	 */
	public static List<CarModel> getCollectCartypeList(){//获取所有收藏车型
		List<CarModel> list = new ArrayList<CarModel>();
		Cursor c = getCollectList(1);
		while(c != null && c.moveToNext()){
			CarModel carType = new CarModel();
			carType.setId(c.getString(c.getColumnIndex("org_id")));
			carType.setModelName(c.getString(c.getColumnIndex("title")));
			carType.setLogo(c.getString(c.getColumnIndex("url")));
			carType.setSerialGroup(c.getString(c.getColumnIndex("serial_title")));
			carType.setPrice(c.getString(c.getColumnIndex("price")));
			carType.setKind(c.getString(c.getColumnIndex("kind")));
			carType.setAiCarId(c.getString(c.getColumnIndex("favorate_id")));
			carType.setSerialId(c.getString(c.getColumnIndex("serial_id")));
			try {
				String value = c.getString(c.getColumnIndex("supportNum"));
				int num = Integer.valueOf(value);
				carType.setUps(num);
				
			} catch (NumberFormatException e) {
				carType.setUps(0);
			}
			try {
				String value = c.getString(c.getColumnIndex("opposeNum"));
				int num = Integer.valueOf(value);
				carType.setDowns(num);
				
			} catch (NumberFormatException e) {
				carType.setDowns(0);
			}
			list.add(carType);
		}
		if (c != null) {
			c.close();
		}
		return list;
	}
	/**
	 * Reads type 6 rows; a syntag of 1 means 4S and any other value means not.
	 */
	public static List<Dealer> getCollectDealerList(){//获取所有收藏的经销商
		List<Dealer> list = new ArrayList<Dealer>();
		Cursor c = getCollectList(6);
		while(c != null && c.moveToNext()){
			Dealer dealer = new Dealer();
			dealer.setId(c.getString(c.getColumnIndex("org_id")));
			dealer.setName(c.getString(c.getColumnIndex("title")));
			dealer.setAddr(c.getString(c.getColumnIndex("url")));
			dealer.setCarSerialId(c.getString(c.getColumnIndex("serial_id")));
			if(c.getInt(c.getColumnIndex("syntag")) == 1){
				dealer.setIs4S(true);
			}else{
				dealer.setIs4S(false);
			}
			list.add(dealer);
		}
		if (c != null) {
			c.close();
		}
		return list;
	}
	/**
	 * Forums are type 2 in LibEnv's database.
	 */
	public static boolean cancelBBS(String orgId){//取消收藏论坛
		return cancel1(orgId, 2, null);
	}

	/**
	 * The boolean from cancel1 is dropped, so callers cannot tell whether a serial was removed.
	 */
	public static void cancelSerialtype(String serialId){//取消收藏车系
		cancel1(serialId, 0, null);
	}

	/**
	 * Lists type 3 favourites and runs a second query on the detail table by org_id for each one.
	 * A post with no detail row keeps the Posts defaults for those fields. An exception ends the
	 * loop, and the posts read so far are returned.
	 */
	public static List<Posts> getCollectPostsList(){//获取所有收藏帖子，带列表详情
		List<Posts> list = new ArrayList<Posts>();
		SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
		Cursor c = null;
		try {
			c = getCollectList(3);
			while(c != null && c.moveToNext()){
				Posts p = new Posts();
				p.setId(c.getString(c.getColumnIndex("org_id")));
				p.setTitle(c.getString(c.getColumnIndex("title")));
				p.setShareUrl(c.getString(c.getColumnIndex("url")));
				p.setBbsName(c.getString(c.getColumnIndex("channnelName")));
				// collectTime is read only when the cursor has that column; getColumnIndex returns
				// -1 otherwise.
				if (c.getColumnIndex("collectTime") != -1) {
					p.setCollectTime(c.getLong(c.getColumnIndex("collectTime")));
				}
				// The inner finally closes each detail cursor before the next post, even if
				// reading it throws.
				Cursor d = null;
				try {
					d = db.rawQuery("select * from " + CollectPostsDetail.POST_FAVOURATE_DETAIL_TABLE + " where "
							+ CollectPostsDetail.POST_ORG_ID + " = ?", new String[]{p.getId()});
					if (d != null && d.moveToFirst()) {
						p.setReplyNum(d.getInt(d.getColumnIndex(CollectPostsDetail.POST_REPLYNUM)));
						p.setViewNum(d.getInt(d.getColumnIndex(CollectPostsDetail.POST_READNUM)));
						p.setAuthor(d.getString(d.getColumnIndex(CollectPostsDetail.POST_AUTHOR)));
						p.setFlag(d.getString(d.getColumnIndex(CollectPostsDetail.POST_FLAG)));
						p.setContainImage(d.getInt(d.getColumnIndex(CollectPostsDetail.POST_HASPIC)) == 1);
						p.setLastReplyTimeStamp(d.getLong(d.getColumnIndex(CollectPostsDetail.POST_LAST_REPLY_TIME_STAMP)));
					}
				} finally {
					if (d != null) {
						d.close();
					}
				}
				list.add(p);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * Reads type 2 rows and fills only id, name and logo. An exception ends the loop, and the
	 * forums read so far are returned.
	 */
	public static List<Forum> getCollectForumList(){//获取所有收藏论坛
		List<Forum> list = new ArrayList<Forum>();
		Cursor c = null;
		try {
			c = getCollectList(2);
			while(c != null && c.moveToNext()){
				Forum f = new Forum();
				f.setPid(c.getString(c.getColumnIndex("org_id")));
				f.setPname(c.getString(c.getColumnIndex("title")));
				f.setLogo(c.getString(c.getColumnIndex("url")));
				list.add(f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * Reads type 0 rows; the name comes from serial_title, the image from url, and syntag is
	 * copied as the sync value.
	 */
	public static List<CarSerialFavoritebean.CarSerialFavoriteItem> getCollectCarSerialList(){//获取所有收藏车系
		List<CarSerialFavoritebean.CarSerialFavoriteItem> list = new ArrayList<>();
		Cursor c = getCollectList(0);
		while(c != null && c.moveToNext()){
			CarSerialFavoritebean.CarSerialFavoriteItem serial = new CarSerialFavoritebean.CarSerialFavoriteItem();
			serial.setSerialId(c.getString(c.getColumnIndex("org_id")));
			serial.setSerialName(c.getString(c.getColumnIndex("serial_title")));
			serial.setImage(c.getString(c.getColumnIndex("url")));
			serial.setPrice(c.getString(c.getColumnIndex("price")));
			serial.setAiCarId(c.getString(c.getColumnIndex("favorate_id")));
			serial.setSync(c.getInt(c.getColumnIndex("syntag")));
			list.add(serial);
		}
		if (c != null) {
			c.close();
		}
		return list;
	}
	/**
	 * Builds one query over LibEnv's table that matches the given types and returns the cursor.
	 * Callers own the cursor and must close it, and a query failure propagates to them.
	 */
	private static Cursor getCollectList(int ... collectType){
		List<Collect> collectList = new ArrayList<Collect>();
		SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
 		StringBuilder sb = new StringBuilder(125);
		sb.append("select *");
		sb.append(" from ");
		sb.append("user_favorites_data");
		sb.append(" where type = ?");
		String[] args = new String[collectType.length];
		for(int i = 0; i < collectType.length; i++){
			sb.append(" OR type = ? ");
			args[i] = String.valueOf(collectType[i]);
		}
		// Ordering by id descending puts the most recently inserted favourites first.
		sb.append(" order by id desc;");
		return db.rawQuery( sb.toString(), args);
	}
	
}
