/*
 * Holds one page of square feed entries with their total and paging fields. pageNoInt starts at 1,
 * loadMore starts true, and pageNo is kept apart as a string.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BBSSquareListModel extends BaseModel {//主帖列表
    public List<BBSSquareChoiceModel> data = new ArrayList<>();
    public int total;
    public String pageNo;
    public int pageCount;
    public String id;
    public int pageNoInt = 1;
    public boolean loadMore = true;
}
