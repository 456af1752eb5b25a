/*
 * Names the side table that stores list details for favourite posts, together with its columns. It
 * removes a post's detail rows, and mergePosts overlays stored details onto a post list.
 */
package cn.com.fentara.android.browser.service.collect;

import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.model.Posts;

import java.util.HashMap;
import java.util.List;

public class CollectPostsDetail {
	
	public static final String POST_FAVOURATE_DETAIL_TABLE = "post_favourate_detail_table";
	public static final String POST_ORG_ID = "org_id";
	public static final String POST_REPLYNUM = "post_replynum";
	public static final String POST_READNUM = "post_readnum";
	public static final String POST_AUTHOR = "post_author";
	public static final String POST_FLAG = "post_flag";
	public static final String POST_HASPIC = "post_haspic";
	public static final String POST_LAST_REPLY_TIME_STAMP = "post_lastReplyTimeStamp";

	/**
	 * Deletes every detail row for orgId from LibEnv's database. Returns true when at least one
	 * row was removed and false when none matched.
	 */
	public static boolean cancleCollect(String orgId) {//删除收藏帖子
		SQLiteDatabase db = LibEnv.dbHelper.getWritableDatabase();
		int i = db.delete(POST_FAVOURATE_DETAIL_TABLE, POST_ORG_ID + " = ?", new String[] {orgId});
		return i > 0;
	}
	/**
	 * 合并从数据库和服务器上获得帖子列表
	 * @param posts
	 * @param collectPosts
	 * @return
	 */
	private static List<Posts> mergePosts(List<Posts> posts, 
			HashMap<String, Posts> collectPosts) {//posts 收藏的帖子列表
		// Walks posts by index. For each id found in collectPosts, it copies view count, reply
		// count, author, creation time, flag and image marker from the stored copy. Unmatched
		// posts stay as they are, and the same list is changed in place and returned.
		int i = 0;
		Posts post;
		Posts collectPost;
		int len = posts.size();
		while (i < len) {
			post = posts.get(i);
			if (collectPosts.containsKey(post.getId())) {
				collectPost = collectPosts.get(post.getId());
				post.setViewNum(collectPost.getViewNum());
				post.setReplyNum(collectPost.getReplyNum());
				post.setAuthor(collectPost.getAuthor());
				post.setCreateAt(collectPost.getCreateAt());
				post.setFlag(collectPost.getFlag());
				post.setContainImage(collectPost.isContainImage());
			}
			i++;
		}
		return posts;
	}


}
