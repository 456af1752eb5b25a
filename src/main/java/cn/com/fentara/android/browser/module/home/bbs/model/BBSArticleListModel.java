/*
 * Holds a list of topic models, which starts empty, together with an isSigned integer and a joined
 * flag.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BBSArticleListModel extends BaseModel {
    public int isSigned;
    public boolean joined;
    public List<BBSArticleModel> topics = new ArrayList<>();
}
