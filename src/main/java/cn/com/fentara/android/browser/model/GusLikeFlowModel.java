/*
 * Wraps the list of new-car items; the list is stored and returned as given, and it is null until
 * set.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.browser.model.result.CarNew;

import java.util.List;

public class GusLikeFlowModel {

    private List<CarNew> carNewList;

    public List<CarNew> getCarNewList() {
        return carNewList;
    }

    public void setCarNewList(List<CarNew> carNewList) {
        this.carNewList = carNewList;
    }
}
