/*
 * Declares an empty public class in the favorites package, with no fields, methods or behavior.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate;

public class MyFavorateArticleFragment {
}
