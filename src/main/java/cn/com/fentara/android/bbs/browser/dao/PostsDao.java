/*
 * Empty class marked deprecated; it has no fields or methods.
 */
package cn.com.fentara.android.bbs.browser.dao;

@Deprecated
public class PostsDao {
}
