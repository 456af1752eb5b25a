/*
 * Declares an empty deprecated class with no members.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

@Deprecated
public class PostsActivityNew {
}
