/*
 * Serializable wrapper holding a list of recommended series.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.io.Serializable;
import java.util.List;

public class RecommendSerialResult implements Serializable{

    public List<RecommendSerialBean> data;

}
