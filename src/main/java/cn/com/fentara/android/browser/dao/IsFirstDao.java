package cn.com.fentara.android.browser.dao;

/**
 * 判断是否是第一次的dao
 */
@Deprecated
public class IsFirstDao {
}
