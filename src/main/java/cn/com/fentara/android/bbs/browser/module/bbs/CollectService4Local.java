/*
 * Stores, removes, checks and lists a user's favorites in a table named user_favorites_data. That
 * table is held in two SQLite databases, reached through LibEnv.freedomDbHelper and
 * LibEnv.dbHelper, and the second one is skipped whenever ClassConfig.isClub is true. Each row
 * carries an org_id and an integer type that separates the kinds of item. The collect methods
 * write only to the freedomDbHelper database, while the 554 and New variants also reach the
 * dbHelper one. Several list getters read freedomDbHelper rows first, append dbHelper rows, map
 * columns onto model objects and cap most lists at MAX_SIZE. Post rows are mirrored through
 * CollectPostsDetail when they are added, removed or listed.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.VideoBean;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;

import java.util.ArrayList;
import java.util.List;

public class CollectService4Local {
    private static final String TAG = "CollectService4Local";
    /**
     * Caps the lists built by the getters. Rows past the hundredth are still walked by the cursor
     * loop but are not added, and where a getter reads both databases the limit covers them
     * together.
     */
    private static final int MAX_SIZE = 100;// 收藏缓存最大数量

    /**
     * Records a board as a type 2 row with the current time in collectTime, adding favorate_id
     * only when faviratID is non-empty. A plain insert is tried first, and if it throws, the same
     * values are written over matching rows by the update below. Returns false when the insert
     * reports a row id of zero or less, or when the fallback update also throws.
     */
    public static boolean collectBBS(String boardId, String boardTitle,
            String faviratID) {

        boolean result = true;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        ContentValues ctntValue = new ContentValues();
        ctntValue.put("org_id", boardId);
        ctntValue.put("title", boardTitle);
        ctntValue.put("collectTime",
                System.currentTimeMillis());

        if (!TextUtils.isEmpty(faviratID)) {
            ctntValue.put("favorate_id", faviratID);
        }
        // Type 2 is the value that cancelBBS, getCollectForumList and the fallback update use to
        // find board rows.
        ctntValue.put("type", 2);
        try {
            // CONFLICT_NONE adds no conflict clause, so a constraint violation surfaces as an
            // SQLiteException and sends control to the update fallback.
            long id = db.insertWithOnConflict(
                    "user_favorites_data", null, ctntValue,
                    SQLiteDatabase.CONFLICT_NONE);

            // A row id of zero or less counts as failure even though no exception was thrown.
            if (id <= 0) {
                result = false;
            }
        } catch (SQLiteException e) {
            try {
            // This fallback matches on org_id and board type. It counts as success however
            // many rows it changes, even none.
            db.update("user_favorites_data", ctntValue,
                    "org_id = ? and type = 2", boardId == null ? null : new String[]{boardId});
            } catch (SQLiteException e1) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Deletes the board row from the freedomDbHelper database only; cancelBBS554 also clears the
     * dbHelper copy.
     */
    public static boolean cancelBBS(String tableId) {
        return cancel(tableId, 2);
    }

    public static boolean cancelBBS554(String tableId) {
    	return cancel554(tableId, 2);
    }

    /**
     * Performs the same deletion as cancelBBS: the argument is matched against org_id with type 2.
     */
    public static boolean cancelBBSWithCollectId(String tableId) {
        return cancel(tableId, 2);
    }

    /**
     * Records a post as a type 3 row from its id, share URL, pick flags and title, with the marker
     * text removed from the title. The post and its title must be non-null, because
     * getTitle().replace runs before any database work. Whatever path the insert takes, the
     * finally block hands the post to CollectPostsDetail.collectPostsDetail.
     */
    public static boolean collectPosts(Posts post) {
        boolean result = true;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        ContentValues ctntValue = new ContentValues();
        ctntValue.put("org_id", post.getId());
        ctntValue.put("title", post.getTitle()
                .replace("【以车会友】", ""));// 去除“【以车会友】”
        ctntValue.put("url", post.getShareUrl());
        ctntValue.put("pick", post.getPick());
        ctntValue.put("pick1", post.getPick1());
        ctntValue.put("collectTime",
                System.currentTimeMillis());

        if (!TextUtils.isEmpty(post.getCollectId())) {
            ctntValue.put("favorate_id",
                    post.getCollectId());
        }
        // Type 3 ties the row to cancelPosts, getCollectPostsList and the CollectPostsDetail
        // handling in cancel.
        ctntValue.put("type", 3);
        // Stays 0 unless the insert returns a value, so any path that skips a successful insert
        // ends with a false result at the check below.
        long id = 0l;
        try {
            id = db.insert("user_favorites_data",
                    null, ctntValue);
        } catch (SQLiteException e) {
            // On a failed insert the row is rewritten by org_id alone, without the type filter
            // that collectBBS uses. A successful update returns true at once, and the finally
            // block still runs before the return completes.
            try {
                db.update("user_favorites_data", ctntValue,
                        "org_id = ?", post.getId() == null ? null : new String[]{post.getId()});
                return result;
            } catch (SQLiteException e1) {
                result = false;
            }
        } catch (Exception e) {
            // Other exceptions are only printed; id stays 0, so the method returns false.
            e.printStackTrace();
        } finally {
            // 收藏帖子
            CollectPostsDetail.collectPostsDetail(post);
        }

        // SQLiteDatabase.insert returns -1 when the row cannot be added, which also lands here and
        // yields false.
        if (id <= 0) {
            result = false;
        }
        return result;

    }

    public static boolean cancelPosts(String postsId) {
        return cancel(postsId, 3);
    }
    
    public static boolean cancelPosts554(String postsId) {
    	// Both databases are always cleared, as in cancel554.
    	return cancel(postsId, 3) | cancelNew(postsId, 3, "");
    }
    
    public static boolean cancel554(String id, int type) {
    	// The | does not short-circuit, so both databases are always cleared. The result is true
    	// when either delete reports true.
    	return cancel(id, type, "") | cancelNew(id, type, "");
    }

    /**
     * Inserts a type 4 article row, storing the support and oppose counts as the given strings.
     * execSQL returns nothing, so a failure shows up only as a thrown SQLException, and no check
     * for an existing row is made.
     */
    public static void collectArticle(String orgId, String title, String url, String upNum, String downNum, String modelId, String channelName) {
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        String insertSql = "insert into user_favorites_data(org_id,url,title,supportNum,opposeNum,channelId,channnelName,type) values(?,?,?,?,?,?,?,?)";
        db.execSQL(insertSql, new Object[] { orgId, url, title, upNum, downNum, modelId, channelName, 4 });
    }

    /**
     * Inserts a type 5 row whose kind column holds promotionId. cancelPromotion must pass the same
     * value as kind to delete exactly this row.
     */
    public static void collectPromotion(String orgId, String title, String url, String promotionId, String modelId) throws SQLException {
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        String insertSql = "insert into user_favorites_data(org_id,url,title,type,kind,channelId) values(?,?,?,?,?,?)";
        db.execSQL(insertSql, new Object[] { orgId, url, title, 5, promotionId, modelId });
    }

    public static boolean cancelArticle(String articleId) {
        return cancel(articleId, 4);
    }

    public static boolean cancelPromotion(String id, String kind) {
        return cancel(id, 5, kind);
    }

    public static boolean cancelDealer(String dealerId) {
        return cancel(dealerId, 6);
    }

    /**
     * Deletes rows in the freedomDbHelper database that match org_id and type, and adds kind to
     * the filter only when kind is non-empty. A null or empty kind therefore removes every kind
     * for that id: cancel("12", 5, "7") deletes only the row with kind 7, while a null kind
     * deletes all type 5 rows for 12. Returns false when nothing was deleted. For type 3 the
     * result is that of CollectPostsDetail.cancleCollect, so detail data is cleared only after a
     * row was actually removed.
     */
    private static boolean cancel(String orgId, int type, String kind) {
        boolean result = true;
        SQLiteDatabase db = LibEnv.freedomDbHelper
                .getWritableDatabase();
        String where = null;
        String[] args = null;

        // 标志是否需要根据kind来删除
        if(TextUtils.isEmpty(kind)) {
            where = " org_id = ? and type = ?";
            args = new String[]{ orgId, String.valueOf(type)};
        } else {
            where = "org_id = ? and type = ? and kind = ?";
            args = new String[]{orgId, String.valueOf(type), kind};
        }
        // delete returns the number of removed rows; zero means nothing matched the filter.
        int delRow = db.delete("user_favorites_data", where, args);
        if (delRow > 0) {
            if (type == 3) {
                // 取消收藏
                result = CollectPostsDetail.cancleCollect(orgId);
            }
        } else {
            result = false;
        }
        return result;
    }
    
    /**
     * Mirrors cancel on the dbHelper database but starts from false. In club mode it opens nothing
     * and returns false, and it also returns false when no row was deleted. The 554 variants
     * combine it with cancel.
     */
    public static boolean cancelNew(String orgId, int type, String kind) {
    	boolean result = false;
    	if (!ClassConfig.isClub) {
	        SQLiteDatabase db = LibEnv.dbHelper
	                .getWritableDatabase();
	        String where = null;
	        String[] args = null;
	
	        // 标志是否需要根据kind来删除
	        if(TextUtils.isEmpty(kind)) {
	            where = " org_id = ? and type = ?";
	            args = new String[]{ orgId, String.valueOf(type)};
	        } else {
	            where = "org_id = ? and type = ? and kind = ?";
	            args = new String[]{orgId, String.valueOf(type), kind};
	        }
	        int delRow = db.delete("user_favorites_data", where, args);
	        if (delRow > 0) {
	            if (type == 3) {
	                // 取消收藏
	                result = CollectPostsDetail.cancleCollect(orgId);
	            } else {
	            	result = true;
	            }
	        } 
    	}
        return result;
    }

    /**
     * The null kind makes cancel take the two-column filter, so rows of any kind for this id and
     * type are deleted.
     */
    private static boolean cancel(String orgId, int type) {
        return cancel(orgId, type, null);
    }

    /**
     * 是否已经收藏
     */
    public static boolean isCollect(String id, int type, String kind) {

        Cursor c = null;
        try {

            // The filter is built before the id check, but a null or empty id still returns false
            // before any database is opened. kind joins the filter only when non-empty, as in
            // cancel.
            String where = null;
            String[] args = null;
            // 标志是否需要根据kind来查询
            if(TextUtils.isEmpty(kind)) {
                where = " where org_id = ? and type = ?";
                args = new String[]{ id, String.valueOf(type)};
            } else {
                where = " where org_id = ? and type = ? and kind = ?";
                args = new String[]{id, String.valueOf(type), kind};
            }

            if (id == null || "".equals(id)) {
                return false;
            }
            SQLiteDatabase db = LibEnv.freedomDbHelper
                    .getWritableDatabase();

            StringBuilder query = new StringBuilder(125);

            query.append("select count(*)");
            query.append(" from ").append("user_favorites_data");

            query.append(where);
            query.append(";");

            // count(*) always yields exactly one row, so moveToFirst lands on it and getInt(0) is
            // the number of matching rows.
            c = db.rawQuery(query.toString(), args);
            if (c == null) {
                return false;
            }
            c.moveToFirst();
            int count = c.getInt(0);
            if (count > 0) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            // Any failure, including a query error, is printed and reported as not collected; the
            // finally block still closes the cursor.
            ex.printStackTrace();
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
    
    /**
     * Counts matches in the dbHelper database. Returns false in club mode without opening it, and
     * also for a null or empty id.
     */
    public static boolean isCollectNew(String id, int type) {
    	boolean result = false;
    	if(!ClassConfig.isClub){
	        Cursor c = null;
	        try {
	            if (id == null || "".equals(id)) {
	                return false;
	            }
	            SQLiteDatabase db = LibEnv.dbHelper
	                    .getWritableDatabase();
	
	            String query = "select count(*) from user_favorites_data where org_id = ? and type = ?";
	
	            c = db.rawQuery(query, new String[]{id, "" + type});
	            if (c == null) {
	                return false;
	            }
	            c.moveToFirst();
	            int count = c.getInt(0);
	            if (count > 0) {
	                return true;
	            } else {
	                return false;
	            }
	
	        } catch (Exception ex) {
	            ex.printStackTrace();
	            return false;
	        } finally {
	            if (c != null) {
	                c.close();
	            }
	        }
    	}
		return result;
    }
    
    /**
     * The || short-circuits: the dbHelper database is queried first, and the freedomDbHelper one
     * only when no match was found there.
     */
    public static boolean isCollect554(String id, int type) {
    	return isCollectNew(id, type) || isCollect(id, type);
    }

    // 根据id查询相应收藏数据
    public static boolean isCollect(String id, int type) {
        Cursor c = null;
        try {
            if (id == null || "".equals(id)) {
                return false;
            }
            SQLiteDatabase db = LibEnv.freedomDbHelper
                    .getWritableDatabase();

            // Unlike the three-argument overload, kind is never part of this filter, so a row of
            // any kind matches.
            String query = "select count(*) from user_favorites_data where org_id = ? and type = ?";

            c = db.rawQuery(query, new String[]{id, "" + type});
            if (c == null) {
                return false;
            }
            c.moveToFirst();
            int count = c.getInt(0);
            if (count > 0) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Builds expert articles from type 7 rows, reading org_id as an int and filling both cover
     * fields from the url column. publishDate is parsed as a long only when non-empty. Any
     * exception, such as a non-numeric date, ends the scan and returns the items collected so far.
     */
    public static List<ExpertModel.ExpertArticle> getExpertList() {
        Cursor cursor = null;
        List<ExpertModel.ExpertArticle> list = new ArrayList<ExpertModel.ExpertArticle>();
        try {
            cursor = getCollectList(7);
            while (cursor != null && cursor.moveToNext()) {
                ExpertModel.ExpertArticle article = new ExpertModel.ExpertArticle();
                article.setArticleId(cursor.getInt(cursor.getColumnIndex("org_id")));
                article.setHeadPic(cursor.getString(cursor.getColumnIndex("icon")));
                article.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                String publishDate = cursor.getString(cursor.getColumnIndex("publishDate"));
                if (!TextUtils.isEmpty(publishDate)) {
                    article.setMtime(Long.parseLong(publishDate));
                }
                article.setCover(cursor.getString(cursor.getColumnIndex("url")));
                article.setCoverImg(cursor.getString(cursor.getColumnIndex("url")));
                article.setAuthorName(cursor.getString(cursor.getColumnIndex("author")));//作者
                if (list.size() < MAX_SIZE) {
                    list.add(article);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    
    /**
     * Builds videos from type 8 rows, filling both mediaId and info from channelId and storing
     * commentCount as the view count. publishDate is parsed without an empty check, so a missing
     * or non-numeric date throws NumberFormatException. The catch prints it and ends the scan with
     * the rows read before it.
     */
    public static List<VideoBean.Data> getVideoList() {
        Cursor cursor = null;
        List<VideoBean.Data> list = new ArrayList<VideoBean.Data>();
        try {
            cursor = getCollectList(8);
            while (cursor != null && cursor.moveToNext()) {
                VideoBean.Data data = new VideoBean.Data();
                data.setId(cursor.getString(cursor.getColumnIndex("org_id")));
                data.setName(cursor.getString(cursor.getColumnIndex("title")));
                data.setBigCover(cursor.getString(cursor.getColumnIndex("org_url")));
                data.setCover(cursor.getString(cursor.getColumnIndex("url")));
                data.setDurationSimple(cursor.getString(cursor.getColumnIndex("duration")));
                data.setMediaId(cursor.getString(cursor.getColumnIndex("channelId")));
                data.setInfo(cursor.getString(cursor.getColumnIndex("channelId")));
                data.setKind(cursor.getString(cursor.getColumnIndex("kind")));
                String publishDate = cursor.getString(cursor.getColumnIndex("publishDate"));
                data.setPubTime(Long.parseLong(publishDate));
                data.setViewNum(cursor.getInt(cursor.getColumnIndex("commentCount")));
                data.setMediaType(cursor.getInt(cursor.getColumnIndex("mediaType")));
                if (list.size() < MAX_SIZE) {
                    list.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Reads type 3 rows from the freedomDbHelper database and enriches them with
     * CollectPostsDetail.getCollectPostsDetail. It then appends type 3 rows from the dbHelper
     * database and passes the combined list to getCollectPostsDetails. Both detail calls sit in
     * finally blocks, so they run even when reading a cursor failed part way.
     */
    public static List<Posts> getCollectPostsList() {
        Cursor cursor = null;
        List<Posts> list = new ArrayList<Posts>();
        try {
            cursor = getCollectList(3);
            while (cursor != null && cursor.moveToNext()) {
                Posts p = new Posts();
                p.setId(cursor.getString(cursor
                        .getColumnIndex("org_id")));
                p.setTitle(cursor.getString(cursor
                        .getColumnIndex("title")));
                p.setShareUrl(cursor.getString(cursor
                        .getColumnIndex("url")));
                // getColumnIndex returns -1 when the cursor has no such column. pick, pick1 and
                // collectTime are therefore set only where the table defines them, and otherwise
                // keep the defaults of Posts.
                if(cursor.getColumnIndex("pick") != -1) {
                    p.setPick(cursor.getInt(cursor
                            .getColumnIndex("pick")));
                }
                if(cursor.getColumnIndex("pick1") != -1) {
                    p.setPick1(cursor.getInt(cursor
                            .getColumnIndex("pick1")));
                }
                if(cursor.getColumnIndex("collectTime") != -1) {
                    p.setCollectTime(cursor.getLong(cursor
                            .getColumnIndex("collectTime")));
                }
                if (list.size() < MAX_SIZE) {
                    list.add(p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }

            // list is never null at this point, so the detail pass runs whenever at least one row
            // was read.
            if(list != null && list.size() > 0) {
                // 填充帖子详情
                list = CollectPostsDetail.getCollectPostsDetail(list);
            }
        }
        
        Cursor cursor_New = null;
        try {
        	// Returns null in club mode, which the loop condition treats as no rows.
        	cursor_New = getCollectListNew(3);
        	while (cursor_New != null && cursor_New.moveToNext()) {
                Posts p = new Posts();
                p.setId(cursor_New.getString(cursor_New
                        .getColumnIndex("org_id")));
                p.setTitle(cursor_New.getString(cursor_New
                        .getColumnIndex("title")));
                p.setShareUrl(cursor_New.getString(cursor_New
                        .getColumnIndex("url")));
                if(cursor_New.getColumnIndex("pick") != -1) {
                    p.setPick(cursor_New.getInt(cursor_New
                            .getColumnIndex("pick")));
                }
                if(cursor_New.getColumnIndex("pick1") != -1) {
                    p.setPick1(cursor_New.getInt(cursor_New
                            .getColumnIndex("pick1")));
                }
                if(cursor_New.getColumnIndex("collectTime") != -1) {
                    p.setCollectTime(cursor_New.getLong(cursor_New
                            .getColumnIndex("collectTime")));
                }
                // The cap counts the rows already taken from the first database; if 100 were read
                // there, none are added from here.
                if (list.size() < MAX_SIZE) {
                    list.add(p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor_New != null) {
                cursor_New.close();
            }

            // The whole list goes through this second pass, including the rows already filled
            // after the first database.
            if(list != null && list.size() > 0) {
                // 填充帖子详情
                list = CollectPostsDetail.getCollectPostsDetails(list);
            }
        }
        return list;
    }

    /**
     * Lists favorited boards (type 2) from both databases, first database first, and maps url to
     * the logo. Exceptions in either read are swallowed without logging, which leaves whatever
     * rows were added before them.
     */
    public static List<Forum> getCollectForumList() {
        Cursor c = null;
        List<Forum> list = new ArrayList<Forum>();
        try {
            c = getCollectList(2);
            while (c != null && c.moveToNext()) {
                Forum p = new Forum();
                p.setPid(c.getString(c
                        .getColumnIndex("org_id")));
                p.setPname(c.getString(c
                        .getColumnIndex("title")));
                p.setLogo(c.getString(c
                        .getColumnIndex("url")));
                if(c.getColumnIndex("collectTime") != -1) {
                    p.setCollectTime(c.getLong(c
                            .getColumnIndex("collectTime")));
                }
                if (list.size() < MAX_SIZE) {
                    list.add(p);
                }

            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Reuses the same variable for the second cursor after the first one was closed.
        c = null;
        try {
            c = getCollectListNew(2);
            while (c != null && c.moveToNext()) {
                Forum p = new Forum();
                p.setPid(c.getString(c
                        .getColumnIndex("org_id")));
                p.setPname(c.getString(c
                        .getColumnIndex("title")));
                p.setLogo(c.getString(c
                        .getColumnIndex("url")));
                if(c.getColumnIndex("collectTime") != -1) {
                    p.setCollectTime(c.getLong(c
                    		.getColumnIndex("collectTime")));
                }
                if (list.size() < MAX_SIZE) {
                    list.add(p);
                }

            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Merges type 4 and type 5 rows from both databases into one list, recording each row's type
     * as collectType and its kind as pageType. There is no try block, so an exception from a
     * cursor or from parsing publishDate propagates to the caller.
     */
    public static List<ArticleModel> getCollectArticleList() {
        Cursor c = getCollectList(4, 5);
        List<ArticleModel> list = new ArrayList<ArticleModel>();
        while (c != null && c.moveToNext()) {
            ArticleModel art = new ArticleModel();
            art.setId(c.getString(c
                    .getColumnIndex("org_id")));
            art.setTitle(c.getString(c
                    .getColumnIndex("title")));
            art.setGuidePic(c.getString(c
                    .getColumnIndex("url")));
            art.setCollectType(c.getInt(c
                    .getColumnIndex("type")));
            art.setModelId(c.getString(c
                    .getColumnIndex("channelId")));
            art.setPageType(c.getInt(c
                    .getColumnIndex("kind")));
            art.setTotal(c.getString(c
                    .getColumnIndex("commentCount")));
            String publishDate = c
                    .getString(c
                            .getColumnIndex("publishDate"));
            art.setImage2(c.getString(c
                    .getColumnIndex("url")));
            if (!TextUtils.isEmpty(publishDate)) {
                art.setPubTime(Long.parseLong(publishDate));
            }
            // A null or non-numeric supportNum makes Integer.valueOf throw NumberFormatException,
            // which maps to 0; opposeNum below is handled the same way.
            try {
                art.setUps(Integer.valueOf(c.getString(c
                        .getColumnIndex("supportNum"))));
            } catch (NumberFormatException e) {
                art.setUps(0);
            }
            try {
                art.setDowns(Integer.valueOf(c.getString(c
                        .getColumnIndex("opposeNum"))));
            } catch (NumberFormatException e) {
                art.setDowns(0);
            }
            art.setChannelId(c.getString(c
                    .getColumnIndex("channelId")));
            art.setChannelName(c.getString(c
                    .getColumnIndex("channnelName")));
            if (list.size() < MAX_SIZE) {
                list.add(art);
            }
        }
        if (c != null){
            c.close();
        }
        
        // Rows from the dbHelper database fill the same fields except total, pubTime and image2,
        // which stay unset for them.
        Cursor c_New = getCollectListNew(4, 5);
        while (c_New != null && c_New.moveToNext()) {
            ArticleModel art = new ArticleModel();
            art.setId(c_New.getString(c_New
                    .getColumnIndex("org_id")));
            art.setTitle(c_New.getString(c_New
                    .getColumnIndex("title")));
            art.setGuidePic(c_New.getString(c_New
                    .getColumnIndex("url")));
            art.setCollectType(c_New.getInt(c_New
                    .getColumnIndex("type")));
            art.setModelId(c_New.getString(c_New
                    .getColumnIndex("channelId")));
            art.setPageType(c_New.getInt(c_New
                    .getColumnIndex("kind")));
            try {
                art.setUps(Integer.valueOf(c_New.getString(c_New
                        .getColumnIndex("supportNum"))));
            } catch (NumberFormatException e) {
                art.setUps(0);
            }
            try {
                art.setDowns(Integer.valueOf(c_New.getString(c_New
                        .getColumnIndex("opposeNum"))));
            } catch (NumberFormatException e) {
                art.setDowns(0);
            }
            art.setChannelId(c_New.getString(c_New
                    .getColumnIndex("channelId")));
            art.setChannelName(c_New.getString(c_New
                    .getColumnIndex("channnelName")));
            if (list.size() < MAX_SIZE) {
                list.add(art);
            }
        }
        if (c_New != null){
        	c_New.close();
        }
        
        return list;
    }

    /**
     * Maps rows of one given type from the freedomDbHelper database only, with the same fallback
     * to 0 for the up and down counts. Unlike the other getters, it does not apply MAX_SIZE.
     */
    public static List<ArticleModel> getArticleList(int type) {
        Cursor c = getCollectList(type);
        List<ArticleModel> list = new ArrayList<ArticleModel>();
        while (c != null && c.moveToNext()) {
            ArticleModel art = new ArticleModel();
            art.setId(c.getString(c
                    .getColumnIndex("org_id")));
            art.setTitle(c.getString(c
                    .getColumnIndex("title")));
            art.setGuidePic(c.getString(c
                    .getColumnIndex("url")));
            art.setCollectType(c.getInt(c
                    .getColumnIndex("type")));
            art.setModelId(c.getString(c
                    .getColumnIndex("channelId")));
            art.setPageType(c.getInt(c
                    .getColumnIndex("kind")));
            try {
                art.setUps(Integer.valueOf(c.getString(c
                        .getColumnIndex("supportNum"))));
            } catch (NumberFormatException e) {
                art.setUps(0);
            }
            try {
                art.setDowns(Integer.valueOf(c.getString(c
                        .getColumnIndex("opposeNum"))));
            } catch (NumberFormatException e) {
                art.setDowns(0);
            }
            art.setChannelId(c.getString(c
                    .getColumnIndex("channelId")));
            art.setChannelName(c.getString(c
                    .getColumnIndex("channnelName")));

            list.add(art);

        }
        if (c != null)
            c.close();

        return list;
    }

    public static void deleteCollectList(int type) {
        LibEnv.freedomDbHelper.getWritableDatabase();
    }

    /**
     * Runs select * on user_favorites_data with a where clause built from the type values, sorted
     * by id descending. The caller owns the returned cursor and must close it.
     */
    private static Cursor getCollectList(int... type) {
        List<Object> list = new ArrayList<Object>();
        SQLiteDatabase db = LibEnv.freedomDbHelper
                .getWritableDatabase();

        StringBuilder query = new StringBuilder(125);

        query.append("select *");
        query.append(" from ").append("user_favorites_data");
        query.append(" where type = ?");
        String[] args = new String[type.length];
        int i = 0;
        for (int t : type) {
            query.append(" OR type = ? ");
            args[i++] = String.valueOf(t);
        }
        query.append(" order by id desc;");

        Cursor c = db.rawQuery(query.toString(), args);

        return c;
    }
    
    /**
     * Runs the same query against the dbHelper database. In club mode it opens nothing and returns
     * null, so callers must check the cursor for null.
     */
    private static Cursor getCollectListNew(int... type) {
    	Cursor c = null;
    	if(!ClassConfig.isClub){
	        List<Object> list = new ArrayList<Object>();
	        SQLiteDatabase db = LibEnv.dbHelper
	                .getWritableDatabase();
	
	        StringBuilder query = new StringBuilder(125);
	
	        query.append("select *");
	        query.append(" from ").append("user_favorites_data");
	        query.append(" where type = ?");
	        String[] args = new String[type.length];
	        int i = 0;
	        for (int t : type) {
	            query.append(" OR type = ? ");
	            args[i++] = String.valueOf(t);
	        }
	        query.append(" order by id desc;");
	
	        c = db.rawQuery(query.toString(), args);
    	}
        return c;
    }

	public static void cancelSerialtype(String serialId) {
		// The result is discarded. Both freedomDbHelper and dbHelper are cleared.
		cancel554(serialId, 0);
	}

	/**
	 * Reads type 0 rows only from the dbHelper database, so in club mode the list is always empty.
	 * favorate_id becomes the car's aiCarId and syntag its sync flag, and the list is capped at
	 * MAX_SIZE.
	 */
	public static List<CarSerialFavoritebean.CarSerialFavoriteItem> getCollectCarSerialList() {
		Cursor c = getCollectListNew(0);
        List<CarSerialFavoritebean.CarSerialFavoriteItem> list = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();
        while (c != null && c.moveToNext()) {
        	CarSerialFavoritebean.CarSerialFavoriteItem car = new CarSerialFavoritebean.CarSerialFavoriteItem();
        	car.setSerialId(c.getString(c.getColumnIndex("org_id")));
        	car.setSerialName(c.getString(c.getColumnIndex("serial_title")));
        	car.setImage(c.getString(c.getColumnIndex("url")));
        	car.setPrice(c.getString(c.getColumnIndex("price")));
        	car.setAiCarId(c.getString(c.getColumnIndex("favorate_id")));
        	car.setSync(c.getInt(c.getColumnIndex("syntag")));
        	car.setKind(c.getString(c.getColumnIndex("kind")));
            if (list.size() < MAX_SIZE) {
                list.add(car);
            }
        }
        if (c != null) {
            c.close();
        }
        return list;
	}
}
