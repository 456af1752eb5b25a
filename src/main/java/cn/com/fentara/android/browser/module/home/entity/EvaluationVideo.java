/*
 * Data holder for a video entry: cover image, title and playable url.
 */
package cn.com.fentara.android.browser.module.home.entity;

public class EvaluationVideo {

    public String cover;
    public String title;
    public String url;
}
