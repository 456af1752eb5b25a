package cn.com.fentara.android.bbs.browser.model;

import cn.com.fentara.android.bbs.browser.module.model.Collect;

import java.util.List;

/**
 * 
 * 收藏
 * 
 * 
 */
public interface CollectService {

	/**
	 * 是否已经收藏
	 * 
	 * @param postId
	 *            已经收藏的id
	 * @param collectType
	 *            {@link CollectColumns.TYPE}
	 * @return
	 */
	public boolean isCollect(String postId, int collectType);

	/**
	 * Checks by collectType alone, with no post id. Unlike the overload above, it does not depend
	 * on any single post.
	 */
	public boolean isCollect(int collectType);

	/**
	 * 同步收藏的列表至网络
	 */
	public void synchro();

	/**
	 * 收藏一条帖子
	 * 
	 * @param collect
	 */
	public void collect(Collect collect);

	/**
	 * 收藏多条帖子
	 * 
	 * @param collects
	 */
	public void collect(List<Collect> collects);
	
	/**
	 * 收藏帖子
	 * @param collectType
	 * @param postId
	 * @param title
	 * @param url
	 */
	public void collect(int collectType, String postId, String title, String url);

	/**
	 * 取消一条帖子
	 * 
	 * @param collectId
	 *            {@link Collect#collectId}
	 * @param collectType
	 */
	public void cancel(String collectId, int collectType);

	/**
	 * 取消多条帖子
	 * 
	 * @param collects
	 */
	public void cancel(List<Collect> collects);

	/**
	 * 取消一条帖子
	 * 
	 * @param collect
	 */
	public void cancel(Collect collect);

	/**
	 * 分类获取
	 * 
	 * @param collectType
	 *            {@link CollectColumns.TYPE}
	 * @return
	 */
	public List<Collect> getCollectList(int collectType);
}
