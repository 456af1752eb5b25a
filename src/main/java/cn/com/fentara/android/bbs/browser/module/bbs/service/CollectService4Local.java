/*
 * Saves, checks, cancels and lists the user's favorites as rows of the user_favorites_data table,
 * keyed by org_id and told apart by a numeric type column: 0 car series, 2 forums, 3 posts, 4
 * articles, 5 promotions, 6 dealers, 7 and 9 expert items, 8 videos. Two databases hold that
 * table. Every insert goes to the one from LibEnv.freedomDbHelper. The "New" and "554" methods
 * also read or clear the one from LibEnv.dbHelper, which is never opened when ClassConfig.isClub
 * is set. Most list getters read the first store, append rows from the second, map columns onto
 * model beans and keep at most MAX_SIZE entries. Post favorites are mirrored in
 * CollectPostsDetail, which is written on save, cleared on a type-3 delete and used to fill in
 * post lists.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class CollectService4Local {


	/**
	 * Caps each list built by the getters other than getArticleList, and the count covers both
	 * stores together. Rows past the cap are still read but not added, so 150 matching rows give
	 * the first 100 in descending id order.
	 */
	private static final int MAX_SIZE = 100;				//查询收藏条数
	private static final String TAG = "CollectService4Local";


	/**
	 * 收藏BBS
	 */
	public static boolean collectBBS(String id, String title, String favouriteId) {
		long rowId = 0;
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("org_id", id);
		values.put("title", title);
		values.put("collectTime", System.currentTimeMillis());
		// Because ContentValues carries only the columns put into it, leaving favorate_id out here
		// means the conflict update below keeps any favorate_id already stored.
		if (!TextUtils.isEmpty(favouriteId)) {
			values.put("favorate_id", favouriteId);
		}
		values.put("type", 2);
		try {
			// With CONFLICT_NONE a constraint violation is thrown instead of being swallowed. The
			// catch then rewrites the existing row matched by org_id and type and reports success.
			rowId = db.insertWithOnConflict("user_favorites_data", null, values, SQLiteDatabase.CONFLICT_NONE);
		} catch (SQLiteException e1) {
			try {
				// The count returned by update is ignored, so this path reports true even when no
				// row matched org_id and type 2.
				db.update("user_favorites_data", values, "org_id = ? and type = ?", new String[] {String.valueOf(id), "2"});
				return true;
			} catch (SQLiteException e2) {
				return false;
			}
		}
		// insertWithOnConflict returns -1 on failure, so only a real new row id counts as success.
		return rowId > 0 ? true : false;
	}

	public static boolean cancelBBS(String id) {
		return cancel(id, 2);
	}
	/**
	 * Clears this forum from both stores through cancel554. cancelBBS and cancelBBSWithCollectId
	 * touch only the first store.
	 */
	public static boolean cancelBBS554(String id) {
		return cancel554(id, 2);
	}
	public static boolean cancelBBSWithCollectId(String id) {
		return cancel(id, 2);
	}
	/**
	 * 收藏帖子
	 */
	public static boolean collectPosts(Posts posts) {
		// Stays 0 when the insert throws, so a failed update in the catch below falls through to a
		// false result.
		long rowId = 0;
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("org_id", posts.getId());
		// The title must be non-null, because replace is called on it outside the try. Every
		// occurrence of the bracketed tag is removed before storing.
		values.put("title", posts.getTitle().replace("【以车会友】", ""));
		values.put("url", posts.getShareUrl());
		values.put("pick", posts.getPick());
		values.put("pick1", posts.getPick1());
		values.put("collectTime", System.currentTimeMillis());
		if (!TextUtils.isEmpty(posts.getCollectId())) {
			values.put("favorate_id", posts.getCollectId());
		}
		values.put("type", 3);
		try {
			// Same conflict handling as collectBBS: a clash becomes an update of the row matching
			// org_id and type 3.
			rowId = db.insertWithOnConflict("user_favorites_data", null, values, SQLiteDatabase.CONFLICT_NONE);
		} catch (SQLiteException e2) {
			try {
				db.update("user_favorites_data", values, "org_id = ? and type = ?", new String[] {String.valueOf(posts.getId()), "3"});
				// The finally block still runs before this return, so the post detail is written
				// on the update path too.
				return true;
			} catch (SQLiteException e3) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		    // Runs on every exit, including after a failed insert and update, so
		    // CollectPostsDetail is written even when false is returned.
		    CollectPostsDetail.collectPostsDetail(posts);
		}
		return rowId > 0 ? true : false;
	}

	public static boolean cancelPosts(String id) {
		return cancel(id, 3);
	}

	public static boolean cancelPosts554(String id) {
		// The | does not short-circuit, so both stores are always cleared.
		return cancel(id, 3) | cancelNew(id, 3, "");
	}
	public static boolean cancel554(String id, int type) {
		// Passing "" counts as no kind, so every kind of this id and type is removed from both
		// stores.
		return cancel(id, type, "") | cancelNew(id, type, "");
	}

	/**
	 * 收藏资讯
	 */
	public static void collectArticle(String id, String title, String url, String supportNum, String opposeNum, String channelId, String channelName) {
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		// A plain insert with no conflict handling, so a constraint failure throws SQLException to
		// the caller. No collectTime or favorate_id is stored for articles.
		db.execSQL("insert into user_favorites_data(org_id,url,title,supportNum,opposeNum,channelId,channnelName,type) values(?,?,?,?,?,?,?,?)",
				new Object[] {id, url, title, supportNum, opposeNum, channelId, channelName, 4});
	}

	public static void collectPromotion(String id, String title, String url, String kind, String channelId) throws SQLException {
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		// kind is stored here so that cancelPromotion can later delete only the row for that kind.
		db.execSQL("insert into user_favorites_data(org_id,url,title,type,kind,channelId) values(?,?,?,?,?,?)",
				new Object[] {id, url, title, 5, kind, channelId});
	}

	public static boolean cancelArticle(String id) {
		return cancel(id, 4);
	}

	public static boolean cancelPromotion(String id, String kind) {
		// A non-empty kind narrows the delete to that one row. A null or empty kind removes every
		// kind of this id.
		return cancel(id, 5, kind);
	}

	public static boolean cancelDealer(String id) {
		return cancel(id, 6);
	}

	private static boolean cancel(String id, int type){
		// A null kind means no kind filter in the three-argument overload.
		return cancel(id, type,null);
	}
	/**
	 * 取消收藏
	 */
	private static boolean cancel(String id, int type,String kind) {
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		String whereClause = " org_id = ? and type = ?";
		String[] whereArgs;
		// An empty kind falls back to matching org_id and type only. Otherwise kind becomes a
		// third bound argument, so the clause and the argument array must stay in step.
		if (TextUtils.isEmpty(kind)) {
			whereClause = " org_id = ? and type = ?";
			whereArgs = new String[] {id, String.valueOf(type)};
		} else {
			whereArgs = new String[] {id, String.valueOf(type), kind};
			whereClause = "org_id = ? and type = ? and kind = ?";
		}
		int delete = db.delete("user_favorites_data", whereClause, whereArgs);
		// Deleting no rows, meaning the item was not saved here, yields false. For type 3 the
		// result comes from CollectPostsDetail.cancleCollect. For any other type a deleted row is
		// success.
		if (delete > 0) {
			if (type ==3) {
				return CollectPostsDetail.cancleCollect(id);
			}else return true;
		} else
			return false;
	}
	public static boolean cancelNew(String id, int type,String kind) {
		// Under isClub the second store is never opened and false comes back, so a combined
		// cancel554 result then depends only on the first store.
		if(ClassConfig.isClub){
			return false;
		}else{
			SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
			String whereClause = " org_id = ? and type = ?";
			String[] whereArgs;
			if (TextUtils.isEmpty(kind)) {
				whereClause = " org_id = ? and type = ?";
				whereArgs = new String[] {id, String.valueOf(type)};
			} else {
				whereArgs = new String[] {id, String.valueOf(type), kind};
				whereClause = "org_id = ? and type = ? and kind = ?";
			}
			int delete = db.delete("user_favorites_data", whereClause, whereArgs);
			if (delete > 0) {
				if (type ==3) {
					return CollectPostsDetail.cancleCollect(id);
				}else return true;
			} else
				return false;
		}
	}

	/**
	 * 判断是否收藏过
	 */
	public static boolean isCollect(String id, int type,String kind) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
            String where;
            String[] selectionArgs;
            // kind adds an optional third condition, in the same way as in cancel.
            if (TextUtils.isEmpty(kind)) {
                where = " where org_id = ? and type = ?";
                selectionArgs = new String[]{id, String.valueOf(type)};
            } else {
                selectionArgs = new String[]{id, String.valueOf(type), kind};
                where = " where org_id = ? and type = ? and kind = ?";
            }
            // A null or empty id skips the query and leaves cursor null, so the method returns
            // false.
            if (id != null && !"".equals(id)) {
                String sql = new StringBuilder(125).append("select count(*)").append(" from ").append("user_favorites_data").append(where).append(";").toString();
                db = LibEnv.freedomDbHelper.getWritableDatabase();
                cursor = db.rawQuery(sql, selectionArgs);
            }
            if (cursor != null) {
                // select count(*) always yields exactly one row, so moveToFirst cannot land past
                // the end.
                cursor.moveToFirst();
                int count = cursor.getInt(0);
                return count > 0;
            }
		} catch (Exception e) {
			// Any query failure is reported as not collected.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	public static boolean isCollectNew(String id, int type) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			if(ClassConfig.isClub){
				return false;
			}else{
				String where;
				String[] selectionArgs;
				where = " where org_id = ? and type = ?";
				// type + "" gives the same decimal text as String.valueOf, matching how type is
				// bound elsewhere.
				selectionArgs = new String[] { id, type + ""};
				if (id != null && !"".equals(id)) {
					String sql = "select count(*) from user_favorites_data" + where;
					db = LibEnv.dbHelper.getWritableDatabase();
					cursor = db.rawQuery(sql, selectionArgs);
				}
				if (cursor != null) {
					cursor.moveToFirst();
					int count = cursor.getInt(0);
					return count > 0;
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

	public static boolean isCollect554(String id, int type) {
		// The || short-circuits, so the first store is queried only when the second has no row.
		// Under isClub, isCollectNew is false and the first store alone answers.
		return isCollectNew(id, type) || isCollect(id, type);
	}

	/**
	 * Behaves like the three-argument isCollect with an empty kind.
	 */
	public static boolean isCollect(String id, int type) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
            String where;
            String[] selectionArgs;
            where = " where org_id = ? and type = ?";
            selectionArgs = new String[]{id, type + ""};
            if (id != null && !"".equals(id)) {
                String sql = "select count(*) from user_favorites_data" + where;
                db = LibEnv.freedomDbHelper.getWritableDatabase();
                cursor = db.rawQuery(sql, selectionArgs);
            }
            if (cursor != null) {
                cursor.moveToFirst();
                int count = cursor.getInt(0);
                return count > 0;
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

	/**专家文章,使用type=7和type=9的数据*/
	public static List<ExpertModel.ExpertArticle> getExpertList(){
        List<ExpertModel.ExpertArticle> expertArticles = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Both expert types come back in one cursor, newest id first.
            cursor = getCollectList(7, 9);
            while (cursor != null && cursor.moveToNext()) {
                ExpertModel.ExpertArticle expertArticle = new ExpertModel.ExpertArticle();
                expertArticle.setArticleId(cursor.getInt(cursor.getColumnIndex("org_id")));
                expertArticle.setHeadPic(cursor.getString(cursor.getColumnIndex("icon")));
                expertArticle.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                String pubTime = cursor.getString(cursor.getColumnIndex("publishDate"));
                if (!TextUtils.isEmpty(pubTime)) {
                    // A non-numeric publishDate throws NumberFormatException, which the catch
                    // below absorbs, and the items built so far are returned.
                    expertArticle.setMtime(Long.parseLong(pubTime));
                }
                // url fills both cover fields.
                expertArticle.setCover(cursor.getString(cursor.getColumnIndex("url")));
                expertArticle.setCoverImg(cursor.getString(cursor.getColumnIndex("url")));
                expertArticle.setAuthorName(cursor.getString(cursor.getColumnIndex("author")));
                expertArticle.setDurationSimple(cursor.getString(cursor.getColumnIndex("duration")));
                // A stored type 9 becomes 22, and every other row, which here is type 7, becomes
                // 19.
                expertArticle.setType(cursor.getInt(cursor.getColumnIndex("type")) == 9 ? 22 : 19);

                if(expertArticles.size()<MAX_SIZE)
                    expertArticles.add(expertArticle);
            }

            // The finally block closes the cursor before this list reaches the caller.
            return expertArticles;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
			return expertArticles;
		}
	/**
	 * 获取视频
	 */
	public static List<VideoBean.Data> getVideoList() {
		List<VideoBean.Data> videoList = new ArrayList<VideoBean.Data>();
		Cursor cursor = null;
		try {
			// Only the first store is read for videos.
			cursor = getCollectList(8);
			while (cursor != null && cursor.moveToNext()) {
				VideoBean.Data video = new VideoBean.Data();
				video.setId(cursor.getString(cursor.getColumnIndex("org_id")));
				video.setName(cursor.getString(cursor.getColumnIndex("title")));
				video.setBigCover(cursor.getString(cursor.getColumnIndex("org_url")));
				video.setCover(cursor.getString(cursor.getColumnIndex("url")));
				video.setDurationSimple(cursor.getString(cursor.getColumnIndex("duration")));
				// channelId feeds both mediaId and info.
				video.setMediaId(cursor.getString(cursor.getColumnIndex("channelId")));
				video.setInfo(cursor.getString(cursor.getColumnIndex("channelId")));
				video.setKind(cursor.getString(cursor.getColumnIndex("kind")));
			String pubTime = cursor.getString(cursor.getColumnIndex("publishDate"));
			// A non-numeric publishDate ends the loop, and the videos read so far are returned.
			if (!TextUtils.isEmpty(pubTime)) {
				video.setPubTime(Long.parseLong(pubTime));
			}
			// The commentCount column is what fills the view count.
			int viewNum = cursor.getInt(cursor.getColumnIndex("commentCount"));
			video.setViewNum(viewNum);
			int mediaType = cursor.getInt(cursor.getColumnIndex("mediaType"));
			video.setMediaType(mediaType);
				if(videoList.size()<MAX_SIZE)
				videoList.add(video);
			}
			return videoList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
			return videoList;
		}
	/**
	 * 获取收藏的BBS帖子
	 */
	public static List<Posts> getCollectPostsList() {
		List<Posts> postsList = new ArrayList<Posts>();
		Cursor cursor = null;
		try {
			// First-store posts only. Rows from the second store are appended further down.
			cursor = getCollectList(3);
			while (cursor != null && cursor.moveToNext()) {
				Posts posts = new Posts();
				posts.setId(cursor.getString(cursor.getColumnIndex("org_id")));
				posts.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				posts.setShareUrl(cursor.getString(cursor.getColumnIndex("url")));
				// getColumnIndex returns -1 for a missing column, so a table without pick, pick1
				// or collectTime still loads, and those fields keep their defaults.
				if (cursor.getColumnIndex("pick") != -1) {
					posts.setPick(cursor.getInt(cursor.getColumnIndex("pick")));
				}
				if (cursor.getColumnIndex("pick1") != -1) {
					posts.setPick1(cursor.getInt(cursor.getColumnIndex("pick1")));
				}
				if (cursor.getColumnIndex("collectTime") != -1) {
					posts.setCollectTime(cursor.getLong(cursor.getColumnIndex("collectTime")));
				}
				if(postsList.size()<MAX_SIZE)
				postsList.add(posts);
			}
			//查询收藏帖子内容
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// Because this runs in finally, even a partial list left by an exception goes through
			// getCollectPostsDetail and is replaced by its result.
			if (postsList.size() > 0) {
				postsList = CollectPostsDetail.getCollectPostsDetail(postsList);
			}
		}
		Cursor cursorNew = null;
		try {
			// Under isClub this is null and the loop is skipped.
			cursorNew = getCollectListNew(3);
			while (cursorNew != null && cursorNew.moveToNext()) {
				Posts posts = new Posts();
				posts.setId(cursorNew.getString(cursorNew.getColumnIndex("org_id")));
				posts.setTitle(cursorNew.getString(cursorNew.getColumnIndex("title")));
				posts.setShareUrl(cursorNew.getString(cursorNew.getColumnIndex("url")));
				if (cursorNew.getColumnIndex("pick") != -1) {
					posts.setPick(cursorNew.getInt(cursorNew.getColumnIndex("pick")));
				}
				if (cursorNew.getColumnIndex("pick1") != -1) {
					posts.setPick1(cursorNew.getInt(cursorNew.getColumnIndex("pick1")));
				}
				if (cursorNew.getColumnIndex("collectTime") != -1) {
					posts.setCollectTime(cursorNew.getLong(cursorNew.getColumnIndex("collectTime")));
				}
				// The cap counts entries from both stores. With 80 from the first store and 40
				// here, only 20 of these are added.
				if (postsList.size() < MAX_SIZE)
					postsList.add(posts);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursorNew != null) {
				cursorNew.close();
			}
			if (postsList != null && postsList.size() > 0) {
				// The merged list goes through getCollectPostsDetails, so first-store entries pass
				// through both CollectPostsDetail calls.
				postsList = CollectPostsDetail.getCollectPostsDetails(postsList);
			}
		}

		return postsList;
	}

	/**
	 * 获取收藏的BBS
	 */
	public static List<Forum> getCollectForumList() {
		List<Forum> forumList = new ArrayList<Forum>();
		Cursor cursor = null;
		try {
			// Forums come from type 2 in the first store. Exceptions in either pass are swallowed,
			// and the forums read so far are kept.
			cursor = getCollectList(2);
			while (cursor != null && cursor.moveToNext()) {
				Forum forum = new Forum();
				forum.setPid(cursor.getString(cursor.getColumnIndex("org_id")));
				forum.setPname(cursor.getString(cursor.getColumnIndex("title")));
				// The url column holds the forum logo.
				forum.setLogo(cursor.getString(cursor.getColumnIndex("url")));
				if (cursor.getColumnIndex("collectTime") != -1) {
					forum.setCollectTime(cursor.getLong(cursor.getColumnIndex("collectTime")));
				}
				if(forumList.size()<MAX_SIZE)
				forumList.add(forum);
			}
		} catch (Exception e) {
			// 忽略，返回已读取的部分
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		Cursor cursorNew = null;
		try {
			// Second-store forums are appended after the first store's, under the same shared cap.
			cursorNew = getCollectListNew(2);
			while (cursorNew != null && cursorNew.moveToNext()) {
				Forum forum = new Forum();
				forum.setPid(cursorNew.getString(cursorNew.getColumnIndex("org_id")));
				forum.setPname(cursorNew.getString(cursorNew.getColumnIndex("title")));
				forum.setLogo(cursorNew.getString(cursorNew.getColumnIndex("url")));
				if (cursorNew.getColumnIndex("collectTime") != -1) {
					forum.setCollectTime(cursorNew.getLong(cursorNew.getColumnIndex("collectTime")));
				}
				if (forumList.size() < MAX_SIZE)
					forumList.add(forum);
			}
		} catch (Exception e) {
			// 忽略，返回已读取的部分
		} finally {
			if (cursorNew != null) {
				cursorNew.close();
			}
		}

		return forumList;
	}

	/**
	 * 获取收藏的资讯
	 */
	public static List<ArticleModel> getCollectArticleList() {
		List<ArticleModel> articleList = new ArrayList<ArticleModel>();
		// Articles and promotions are read together. There is no try here, so an exception such as
		// a non-numeric publishDate reaches the caller.
		Cursor cursor = getCollectList(4, 5);
        while (cursor != null && cursor.moveToNext()) {
			ArticleModel article = new ArticleModel();
			article.setId(cursor.getString(cursor.getColumnIndex("org_id")));
			article.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			article.setGuidePic(cursor.getString(cursor.getColumnIndex("url")));
			article.setCollectType(cursor.getInt(cursor.getColumnIndex("type")));
			article.setModelId(cursor.getString(cursor.getColumnIndex("channelId")));
			// kind is read as an int page type, and the type column tells an article from a
			// promotion.
			article.setPageType(cursor.getInt(cursor.getColumnIndex("kind")));
			article.setTotal(cursor.getString(cursor.getColumnIndex("commentCount")));
			String pubTime = cursor.getString(cursor.getColumnIndex("publishDate"));
			article.setImage2(cursor.getString(cursor.getColumnIndex("url")));
			if (!TextUtils.isEmpty(pubTime)) {
				article.setPubTime(Long.parseLong(pubTime));
			}
			try {
				// Integer.valueOf throws NumberFormatException for null as well as for non-numeric
				// text, so a missing or bad count becomes 0.
				article.setUps(Integer.valueOf(cursor.getString(cursor.getColumnIndex("supportNum"))));
			} catch (NumberFormatException e) {
				article.setUps(0);
			}
			try {
				article.setDowns(Integer.valueOf(cursor.getString(cursor.getColumnIndex("opposeNum"))));
			} catch (NumberFormatException e) {
				article.setDowns(0);
			}
			article.setChannelId(cursor.getString(cursor.getColumnIndex("channelId")));
			article.setChannelName(cursor.getString(cursor.getColumnIndex("channnelName")));

			if(articleList.size()<MAX_SIZE)
			articleList.add(article);
		}
		if (cursor != null) {
			cursor.close();
		}

		// Second-store rows fill fewer fields than the first store's: no comment total, publish
		// time or second image.
		Cursor cursorNew = getCollectListNew(4, 5);
		while (cursorNew != null && cursorNew.moveToNext()) {
			ArticleModel article = new ArticleModel();
			article.setId(cursorNew.getString(cursorNew.getColumnIndex("org_id")));
			article.setTitle(cursorNew.getString(cursorNew.getColumnIndex("title")));
			article.setGuidePic(cursorNew.getString(cursorNew.getColumnIndex("url")));
			article.setCollectType(cursorNew.getInt(cursorNew.getColumnIndex("type")));
			article.setModelId(cursorNew.getString(cursorNew.getColumnIndex("channelId")));
			article.setPageType(cursorNew.getInt(cursorNew.getColumnIndex("kind")));

			try {
				article.setUps(Integer.valueOf(cursorNew.getString(cursorNew.getColumnIndex("supportNum"))));
			} catch (NumberFormatException e) {
				article.setUps(0);
			}
			try {
				article.setDowns(Integer.valueOf(cursorNew.getString(cursorNew.getColumnIndex("opposeNum"))));
			} catch (NumberFormatException e) {
				article.setDowns(0);
			}
			article.setChannelId(cursorNew.getString(cursorNew.getColumnIndex("channelId")));
			article.setChannelName(cursorNew.getString(cursorNew.getColumnIndex("channnelName")));

			if(articleList.size()<MAX_SIZE)
				articleList.add(article);
		}
		if (cursorNew != null) {
			cursorNew.close();
		}
		return articleList;
	}


	public static List<ArticleModel> getArticleList(int type) {
		List<ArticleModel> articleList = new ArrayList<>();
		// Reads a single type from the first store only, with no MAX_SIZE cap.
		Cursor cursor = getCollectList(type);
		while (cursor != null && cursor.moveToNext()) {
			ArticleModel article = new ArticleModel();
			article.setId(cursor.getString(cursor.getColumnIndex("org_id")));
			article.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			article.setGuidePic(cursor.getString(cursor.getColumnIndex("url")));
			article.setCollectType(cursor.getInt(cursor.getColumnIndex("type")));
			article.setModelId(cursor.getString(cursor.getColumnIndex("channelId")));
			article.setPageType(cursor.getInt(cursor.getColumnIndex("kind")));

			try {
				article.setUps(Integer.valueOf(cursor.getString(cursor.getColumnIndex("supportNum"))));
			} catch (NumberFormatException e) {
				article.setUps(0);
			}
			try {
				article.setDowns(Integer.valueOf(cursor.getString(cursor.getColumnIndex("opposeNum"))));
			} catch (NumberFormatException e) {
				article.setDowns(0);
			}
			article.setChannelId(cursor.getString(cursor.getColumnIndex("channelId")));
			article.setChannelName(cursor.getString(cursor.getColumnIndex("channnelName")));

			articleList.add(article);
		}
		if (cursor != null) {
			cursor.close();
		}
		return articleList;
	}


	public static void deleteCollectList(int type) {

		LibEnv.freedomDbHelper.getWritableDatabase();

	}

	/**
	 * 获取收藏列表
	 */
	private static Cursor getCollectList(int... types) {
		List<String> values = new ArrayList<String>();
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		StringBuilder sql = new StringBuilder(125);
		sql.append("select *");
		sql.append(" from ");
		sql.append("user_favorites_data");
		sql.append(" where type = ?");
		// Holds one string per requested type, in the order the types were given.
		String[] whereValue = new String[types.length];
		for(int i=0;i<types.length;i++){
			sql.append(" OR type = ? ");
			whereValue[i] = String.valueOf(types[i]);
		}
		// Newest favorites first, by the table's id column.
		sql.append(" order by id desc;");
		Cursor res = db.rawQuery(sql.toString(), whereValue);
		return res;
	}

	private static Cursor getCollectListNew(int... types) {
		// Under isClub there is no second-store cursor, and every caller checks for null before
		// iterating.
		if(ClassConfig.isClub){
			return null;
		}
		List<String> values = new ArrayList<String>();
		SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
		StringBuilder sql = new StringBuilder(125);
		sql.append("select *");
		sql.append(" from ");
		sql.append("user_favorites_data");
		sql.append(" where type = ?");
		String[] whereValue = new String[types.length];
		for(int i=0;i<types.length;i++){
			sql.append(" OR type = ? ");
			whereValue[i] = String.valueOf(types[i]);
		}
		sql.append(" order by id desc;");
		Cursor res = db.rawQuery(sql.toString(), whereValue);
		return res;
	}

	/**
	 * 取消收藏车系
	 */
	public static void cancelSerialtype(String carSerialId) {
		// Car series use type 0. Through cancel554 every kind of this id is removed from both
		// stores.
		CollectService4Local.cancel554(carSerialId, 0);
	}

	public static List<CarSerialFavoritebean.CarSerialFavoriteItem> getCollectCarSerialList() {
		List<CarSerialFavoritebean.CarSerialFavoriteItem> carSerialList = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();
		// Car series are read only from the second store, so under isClub the list is empty.
		Cursor cursor = getCollectListNew(0);
		while (cursor != null && cursor.moveToNext()) {
			CarSerialFavoritebean.CarSerialFavoriteItem item = new CarSerialFavoritebean.CarSerialFavoriteItem();
			item.setSerialId(cursor.getString(cursor.getColumnIndex("org_id")));
			// The name comes from serial_title rather than title.
			item.setSerialName(cursor.getString(cursor.getColumnIndex("serial_title")));
			item.setImage(cursor.getString(cursor.getColumnIndex("url")));
			item.setPrice(cursor.getString(cursor.getColumnIndex("price")));
			// The favorate_id column becomes the item's AiCarId.
			item.setAiCarId(cursor.getString(cursor.getColumnIndex("favorate_id")));
			item.setSync(cursor.getInt(cursor.getColumnIndex("syntag")));
			item.setKind(cursor.getString(cursor.getColumnIndex("kind")));
			// url feeds both the image and baipic fields.
			item.setBaipic(cursor.getString(cursor.getColumnIndex("url")));
			if(carSerialList.size()<MAX_SIZE)
				carSerialList.add(item);
		}
		if (cursor != null) {
			cursor.close();
		}
		return carSerialList;
	}
}
