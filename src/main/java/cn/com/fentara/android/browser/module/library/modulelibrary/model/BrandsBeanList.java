/*
 * Groups brands under one section letter. Both fields start null, and the getter returns the
 * stored list itself, so callers share it and can change it.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选车页品牌列表的一个字母分组：letter 为分组字母，brands 为该组品牌。
 */
public class BrandsBeanList implements Serializable {

    private static final long serialVersionUID = 1L;
    private String letter;
    private ArrayList<BrandsBean> brands;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ArrayList<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<BrandsBean> brands) {
        this.brands = brands;
    }
}
