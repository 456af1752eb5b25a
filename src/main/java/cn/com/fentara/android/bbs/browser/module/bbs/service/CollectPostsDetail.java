/*
 * Keeps a local SQLite copy of a favorited post's view count, reply count, author, time, flag and
 * image flag. It later copies those stored values onto post lists, matched by id.
 * collectPostsDetail writes one row per call. The two reader methods load the whole table into a
 * map keyed by org_id, and meargePosts overlays that map onto the caller's list. cancleCollect
 * removes every row for an id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.database.Cursor;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.model.Posts;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏帖子详情类
 */
public class CollectPostsDetail {
    
    public static final String POST_FAVOURATE_DETAIL_TABLE = "post_favourate_detail_table";
    public static final String POST_ORG_ID = "org_id";
    /**
     * 帖子阅读数
     */
    public static final String POST_READNUM = "post_readnum";
    /**
     * 帖子，回复数量
     */
    public static final String POST_REPLYNUM = "post_replynum";
    /**
     * 帖子作者
     */
    public static final String POST_AUTHOR = "post_author";
    /**
     * 最后评论的时间戳
     */
    public static final String POST_LAST_REPLY_TIME_STAMP = "post_lastReplyTimeStamp";
    /**
     * 帖子标志
     */
    public static final String POST_FLAG = "post_flag";
    /**
     * 帖子是否有图片
     */
    public static final String POST_HASPIC = "post_haspic";
    
    /**
     * 收藏帖子
     * @param posts
     */
    public static void collectPostsDetail(Posts posts) {
    	// The image flag is stored as the text "true" or "false". Readers treat anything but
    	// "true" as false.
    	String containImage = posts.isContainImage() ? "true" : "false";
    	// Bound arguments fill the seven placeholders in column order. The post's createAt value
    	// goes into the last-reply column and is read back into createAt. No check for an existing
    	// row is made, so collecting the same post twice adds a second row.
    	LibEnv.freedomDbHelper.getWritableDatabase()
    	    .execSQL("insert into " + POST_FAVOURATE_DETAIL_TABLE+"("+POST_ORG_ID+","+POST_READNUM+","+POST_REPLYNUM
                  +","+POST_AUTHOR+","+POST_LAST_REPLY_TIME_STAMP+","+POST_FLAG+","
                  +POST_HASPIC+") values(?,?,?,?,?,?,?)",  new Object[]{posts.getId(),posts.getViewNum(),posts.getReplyNum(),posts.getUserName(),
        		posts.getCreateAt(),posts.getFlag(),containImage});
    }


    /**
     * 查询收藏帖子详情
     */
    public static List<Posts> getCollectPostsDetail(List<Posts> posts) {
    	HashMap<String,Posts> postsMap = new HashMap<String, Posts>();
    	// Rows come oldest id first. A later put for the same org_id overwrites an earlier one, so
    	// with duplicates the row with the highest id wins.
    	Cursor cursor = LibEnv.freedomDbHelper.getWritableDatabase().rawQuery("select * from " + POST_FAVOURATE_DETAIL_TABLE+" order by id asc", null);
        while (cursor != null && cursor.moveToNext()) {
        	Posts item = new Posts();
        	item.setViewNum(cursor.getInt(cursor.getColumnIndex(POST_READNUM)));
        	item.setReplyNum(cursor.getInt(cursor.getColumnIndex(POST_REPLYNUM)));
        	item.setAuthor(cursor.getString(cursor.getColumnIndex(POST_AUTHOR)));
        	item.setCreateAt(cursor.getLong(cursor.getColumnIndex(POST_LAST_REPLY_TIME_STAMP)));
        	item.setFlag(cursor.getString(cursor.getColumnIndex(POST_FLAG)));
        	String hasPic = cursor.getString(cursor.getColumnIndex(POST_HASPIC));
        	if("true".equals(hasPic))item.setContainImage(true);
        	else  item.setContainImage(false);
        	// The "" + prefix turns a null org_id into the key "null" instead of a null key.
        	postsMap.put(""+cursor.getString(cursor.getColumnIndex(POST_ORG_ID)), item);
        }
        // The cursor is closed before merging, because every needed value has already been copied
        // into the map.
        if (cursor != null) {
            cursor.close();
        }
        return meargePosts(posts, postsMap);
    }
    
    /**
     * 获取一个列表中的数据的在收藏表中找对用的收藏数据,并复制给posts
     * @param posts
     * @return
     */
    public static List<Posts> getCollectPostsDetails(List<Posts> posts) {
    	// Works like getCollectPostsDetail but reads through LibEnv.dbHelper instead of
    	// LibEnv.freedomDbHelper. It therefore sees the table in whatever database dbHelper opens.
    	HashMap<String,Posts> postsMap = new HashMap<String, Posts>();
    	Cursor cursor = LibEnv.dbHelper.getWritableDatabase().rawQuery("select * from " + POST_FAVOURATE_DETAIL_TABLE+" order by id asc", null);
        while (cursor != null && cursor.moveToNext()) {
        	Posts item = new Posts();
        	item.setViewNum(cursor.getInt(cursor.getColumnIndex(POST_READNUM)));
        	item.setReplyNum(cursor.getInt(cursor.getColumnIndex(POST_REPLYNUM)));
        	item.setAuthor(cursor.getString(cursor.getColumnIndex(POST_AUTHOR)));
        	item.setCreateAt(cursor.getLong(cursor.getColumnIndex(POST_LAST_REPLY_TIME_STAMP)));
        	item.setFlag(cursor.getString(cursor.getColumnIndex(POST_FLAG)));
        	String hasPic = cursor.getString(cursor.getColumnIndex(POST_HASPIC));
        	if("true".equals(hasPic))item.setContainImage(true);
        	else  item.setContainImage(false);
        	postsMap.put(""+cursor.getString(cursor.getColumnIndex(POST_ORG_ID)), item);
        }
        if (cursor != null) {
            cursor.close();
        }
        return meargePosts(posts, postsMap);
    }
    /**
     * 删除收藏帖子
     */
    public static boolean cancleCollect(String orgId) {
        // Deletes every row with this org_id, so duplicate rows are removed together. Returns true
        // only if at least one row was removed.
        return LibEnv.freedomDbHelper.getWritableDatabase().delete(POST_FAVOURATE_DETAIL_TABLE,
                POST_ORG_ID + " = ?", new String[]{orgId}) > 0;
    }

    /**
     * Changes the items of the given list in place and returns the same list. Example: a post with
     * id "42" and a stored row with read count 15 ends with a view count of 15. Posts with no
     * stored row are left as they were.
     */
    private static List<Posts> meargePosts(List<Posts> posts, HashMap<String,Posts> postsMap) {
        for (int i=0;i<posts.size();i++) {
            final Posts item = posts.get(i);
            if (postsMap.containsKey(item.getId())) {
            	Posts p = postsMap.get(item.getId());
            	item.setViewNum(p.getViewNum());
            	item.setReplyNum(p.getReplyNum());
            	item.setAuthor(p.getAuthor());
            	item.setCreateAt(p.getCreateAt());
            	item.setFlag(p.getFlag());
            	item.setContainImage(p.isContainImage());
            }
        }
        return posts;
    }
}
