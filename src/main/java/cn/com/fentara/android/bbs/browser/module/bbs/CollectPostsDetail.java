/*
 * Keeps details of favourite posts in one SQLite table. collectPostsDetail inserts a row per post.
 * The two getters read every row, index it by the stored post id, and copy the stored view count,
 * reply count, author, time, flag and picture marker onto matching posts in the caller's list.
 * They differ only in which database helper they open, and cancleCollect removes rows by post id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.common.config.LibEnv;

import java.util.HashMap;
import java.util.List;

public class CollectPostsDetail {

	/**
	 * 帖子详细信息表
	 */
	
	public static final String POST_FAVOURATE_DETAIL_TABLE = "post_favourate_detail_table"; 

	/**
	 * 	发帖ID
	 */
	public static final String POST_ORG_ID = "org_id";
	
	/**
	 *	帖子阅读量
	 */
	public static final String POST_READNUM = "post_readnum";
	

	/**
	 * 帖子回复量
	 */
	public static final String POST_REPLYNUM = "post_replynum";
	
	/**
	 * 发贴者
	 */
	public static final String POST_AUTHOR = "post_author";
	
	/**
	 * 帖子最后回复时间戳
	 */
	public static final String POST_LAST_REPLY_TIME_STAMP = "post_lastReplyTimeStamp";
	
	
	/**
	 * 帖子类型标识
	 */
	public static final String POST_FLAG = "post_flag"; 
	
	/**
	 * 帖子是否包含图片
	 */
	public static final String POST_HASPIC = "post_haspic";
	
    
	public static void collectPostsDetail(Posts posts) {
		// The picture flag is stored as the text "true" or "false", which the getters turn back
		// into a boolean.
		String isContainsImage = "false";
		if (posts.isContainImage()) {
			isContainsImage = "true";
		}
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		// The values are passed as bound arguments; nothing here checks for an existing row with
		// the same org_id.
		String sql = "insert into " + POST_FAVOURATE_DETAIL_TABLE + "("  + POST_ORG_ID + 
        		"," + POST_READNUM + "," + POST_REPLYNUM + "," + POST_AUTHOR + 
        		"," + POST_LAST_REPLY_TIME_STAMP + "," + POST_FLAG  + "," + POST_HASPIC + 
        		") values(?,?,?,?,?,?,?)";
        // getCreateAt is written to the last-reply time column and read back into setCreateAt.
        db.execSQL(sql, new Object[]{posts.getId(), posts.getViewNum(), posts.getReplyNum(), 
        		posts.getUserName(), posts.getCreateAt(), posts.getFlag(), isContainsImage});
	}
	
	/**
	 * Reads from freedomDbHelper's database, the one that collectPostsDetail writes to and
	 * cancleCollect deletes from.
	 */
	public static List<Posts> getCollectPostsDetail(List<Posts> posts) {
		
		HashMap<String, Posts> postsMap = new HashMap<String, Posts>();
		
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		String sql = "select * from " + POST_FAVOURATE_DETAIL_TABLE + " order by id asc";
        Cursor cursor = db.rawQuery(sql, null);
        // Rows arrive in ascending id order and a later put overwrites an earlier one. For a
        // repeated org_id, the row with the largest id is the one kept. A null org_id becomes the
        // key "null".
        while(cursor != null && cursor.moveToNext()) {
        	Posts p = new Posts();
        	p.setViewNum(cursor.getInt(cursor.getColumnIndex(POST_READNUM)));
        	p.setReplyNum(cursor.getInt(cursor.getColumnIndex(POST_REPLYNUM)));
        	p.setAuthor(cursor.getString(cursor.getColumnIndex(POST_AUTHOR)));
        	p.setCreateAt(cursor.getLong(cursor.getColumnIndex(POST_LAST_REPLY_TIME_STAMP)));
        	p.setFlag(cursor.getString(cursor.getColumnIndex(POST_FLAG)));
        	String isContainImage = cursor.getString(cursor.getColumnIndex(POST_HASPIC));
        	if ("true".equals(isContainImage)) {
        		p.setContainImage(true);
        	} else {
        		p.setContainImage(false);
        	}
        	postsMap.put("" + cursor.getString(cursor.getColumnIndex(POST_ORG_ID)), p);
        }
        
        if (cursor != null) {
        	cursor.close();
        }
        
        return mergePosts(posts, postsMap);
	}
	
	/**
	 * Same read and merge as getCollectPostsDetail, but against the database opened through
	 * LibEnv.dbHelper.
	 */
	public static List<Posts> getCollectPostsDetails(List<Posts> posts) {
		
		HashMap<String, Posts> postsMap = new HashMap<String, Posts>();
		
		SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
		String sql = "select * from " + POST_FAVOURATE_DETAIL_TABLE + " order by id asc";
        Cursor cursor = db.rawQuery(sql, null);
        while(cursor != null && cursor.moveToNext()) {
        	Posts p = new Posts();
        	p.setViewNum(cursor.getInt(cursor.getColumnIndex(POST_READNUM)));
        	p.setReplyNum(cursor.getInt(cursor.getColumnIndex(POST_REPLYNUM)));
        	p.setAuthor(cursor.getString(cursor.getColumnIndex(POST_AUTHOR)));
        	p.setCreateAt(cursor.getLong(cursor.getColumnIndex(POST_LAST_REPLY_TIME_STAMP)));
        	p.setFlag(cursor.getString(cursor.getColumnIndex(POST_FLAG)));
        	String isContainImage = cursor.getString(cursor.getColumnIndex(POST_HASPIC));
        	if ("true".equals(isContainImage)) {
        		p.setContainImage(true);
        	} else {
        		p.setContainImage(false);
        	}
        	postsMap.put("" + cursor.getString(cursor.getColumnIndex(POST_ORG_ID)), p);
        }
        
        if (cursor != null) {
        	cursor.close();
        }
        
        return mergePosts(posts, postsMap);
	}
	
	//取消收藏，传入发帖id
	public static boolean cancleCollect(String postId) {
		SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
		// Deletes every row with that org_id and returns true if at least one row was removed; an
		// id with no rows gives false.
		int delRow = db.delete(POST_FAVOURATE_DETAIL_TABLE, "org_id = ?", new String []{postId});
		if (delRow > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 合并从本地收藏中获得的帖子详细信息
	 * @param posts
	 * @param postsMap
	 * @return
	 */
	private static List<Posts> mergePosts(List<Posts> posts, HashMap<String, Posts> postsMap) {
		// Changes the passed-in Posts objects in place and returns the same list; posts without a
		// stored row keep their values. A post matches when getId equals the org_id text used as
		// the map key, and its id itself is never overwritten.
		for (int i = 0; i < posts.size(); i++) {
			Posts p = posts.get(i);
			if (postsMap.containsKey(p.getId())) {
				Posts subPosts = postsMap.get(p.getId());
				p.setViewNum(subPosts.getViewNum());
				p.setReplyNum(subPosts.getReplyNum());
				p.setAuthor(subPosts.getAuthor());
				p.setCreateAt(subPosts.getCreateAt());
				p.setFlag(subPosts.getFlag());
				p.setContainImage(subPosts.isContainImage());
			}
		}
		
		return posts;
	}	
	
}
