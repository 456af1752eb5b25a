/*
 * Wraps a list of WorthReadModel articles together with a count taken when the group is built.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;
import cn.com.fentara.android.browser.model.WorthReadModel;

import java.util.List;

public class CarNewsGroupDataModel extends BaseModel {

    private static final long serialVersionUID = -117408777156340092L;

    public List<WorthReadModel> articleList;
    public int size;

    /**
     * Throws NullPointerException for a null list and stores the caller's list itself. It records
     * the size once, so three articles give size 3 until setSize is called.
     */
    public CarNewsGroupDataModel(List<WorthReadModel> models) {
    	articleList = models;
    	size = models.size();
    }
    
    public List<WorthReadModel> getArticleList() {
		return articleList;
	}

	public void setArticleList(List<WorthReadModel> articleList) {
		this.articleList = articleList;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

}
