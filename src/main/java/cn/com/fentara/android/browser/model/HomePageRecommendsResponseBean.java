/*
 * Response envelope holding a status code, a message and the recommendation data, which is null
 * until set.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class HomePageRecommendsResponseBean implements Serializable {
    public HomePageRecommendsBean data;
    public int code;
    public String msg;
}
