/*
 * Holds two mutable containers. The getters return the live objects, so a caller that adds to them
 * changes this holder, while the setters replace them outright. After a setter is given null, the
 * matching getter returns null.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.util.SparseArray;

import java.util.ArrayList;

import cn.com.fentara.android.browser.model.CarArticle;

/**
 * 车系文章页各 tab 的内存数据：data 以页面位置为键保存已加载的文章，pageNoList 保存各页已加载到的页码。
 * 页面销毁时由 CarSerialArticleActivity 清空。
 */
public class CarSerialArticleService {

    private SparseArray<ArrayList<CarArticle.CarArticleA>> data = new SparseArray<>();
    private ArrayList<Integer> pageNoList = new ArrayList<>();

    public SparseArray<ArrayList<CarArticle.CarArticleA>> getData() {
        return data;
    }

    public void setData(SparseArray<ArrayList<CarArticle.CarArticleA>> data) {
        this.data = data;
    }

    public ArrayList<Integer> getPageNoList() {
        return pageNoList;
    }

    public void setPageNoList(ArrayList<Integer> pageNoList) {
        this.pageNoList = pageNoList;
    }
}
