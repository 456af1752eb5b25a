/*
 * A named group of car models that feeds the model filter panel; copy gives an independent list
 * over the same items.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回车型页查询所有车型请求返回数据
 * 用于构建车型筛选弹层UI数据
 */
public class CarSerialModelList extends BaseModel {

    public String sortName;
    public List<CarSerialInfo.CarSerialModelItem> sortList;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public List<CarSerialInfo.CarSerialModelItem> getSortList() {
        return sortList;
    }

    public void setSortList(List<CarSerialInfo.CarSerialModelItem> sortList) {
        this.sortList = sortList;
    }

    /**
     * Shallow copy: adding or removing entries in the copy leaves src's list alone, but editing an
     * item changes it in both. src and its sort list must be non-null.
     */
    public static CarSerialModelList copy(CarSerialModelList src) {
        CarSerialModelList result = new CarSerialModelList();
        result.setSortName(src.getSortName());
        result.setSortList(new ArrayList<>(src.getSortList()));
        return result;
    }
}
