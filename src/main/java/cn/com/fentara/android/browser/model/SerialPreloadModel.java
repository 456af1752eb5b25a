/*
 * Holds a list of ConfigCarWebModel entries that starts empty and is publicly writable.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 预加载车型web页的缓存数据
 */
public class SerialPreloadModel extends BaseModel {
    public List<ConfigCarWebModel> serialWebPages = new ArrayList<>();
}
