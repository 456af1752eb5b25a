/*
 * Carries two int values, newPower and oil, behind plain accessors; both stay 0 until set.
 */
package cn.com.fentara.android.browser.model;

public class ShowDealerListModel extends BaseModel {
    private static final long serialVersionUID = -1620899103978734951L;
    private int newPower;
    private int oil;

    public int getNewPower() {
        return newPower;
    }

    public void setNewPower(int newPower) {
        this.newPower = newPower;
    }

    public int getOil() {
        return oil;
    }

    public void setOil(int oil) {
        this.oil = oil;
    }
}
