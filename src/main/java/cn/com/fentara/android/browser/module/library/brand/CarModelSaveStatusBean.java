/*
 * Keeps the UI state of the car model screen as plain fields: whether search mode is on and at
 * which position, whether the serial model list is open and at which position, whether loading it
 * failed or returned nothing with the message to show, and whether searching stops on pause. Each
 * setter except setCarSearchOnPause returns this, so calls can be chained. Unset fields keep Java
 * defaults (false, 0, null); only searchPosition starts at -1.
 */
package cn.com.fentara.android.browser.module.library.brand;

public class CarModelSaveStatusBean {
    /**
     * 是否在search状态
     */
    private boolean isSearch;

    /**
     * Starts at -1, while carSerialPosition starts at 0.
     */
    private int searchPosition = -1;
    /**
     * 是否展开序列车型列表
     */
    private boolean carSerialOpened;

    /**
     * 车型list展开那个position
     */
    private int carSerialPosition;

    /**
     * 展开过程加载没有车型或者没有数据异常
     */
    private boolean carSerialException;

    /**
     * 车型加载的异常提示
     */
    private boolean carSerialNoData;
    /**
     * Text that goes with the carSerialNoData flag; it stays null until set.
     */
    private String carSerialNoDataStr;

    /**
     * 车型找好了，就算对话框销毁了，也不继续查找车型了
     */
    private boolean carSearchOnPause;



    public boolean isSearch() {
        return isSearch;
    }

    public CarModelSaveStatusBean setSearch(boolean search) {
        isSearch = search;
        return this;
    }

    public int getSearchPosition() {
        return searchPosition;
    }

    public CarModelSaveStatusBean setSearchPosition(int searchPosition) {
        this.searchPosition = searchPosition;
        return this;
    }

    public boolean isCarSerialOpened() {
        return carSerialOpened;
    }

    public CarModelSaveStatusBean setCarSerialOpened(boolean carSerialOpened) {
        this.carSerialOpened = carSerialOpened;
        return this;
    }

    public int getCarSerialPosition() {
        return carSerialPosition;
    }

    public CarModelSaveStatusBean setCarSerialPosition(int carSerialPosition) {
        this.carSerialPosition = carSerialPosition;
        return this;
    }

    public boolean isCarSerialException() {
        return carSerialException;
    }

    public CarModelSaveStatusBean setCarSerialException(boolean carSerialException) {
        this.carSerialException = carSerialException;
        return this;
    }

    public boolean isCarSerialNoData() {
        return carSerialNoData;
    }

    public CarModelSaveStatusBean setCarSerialNoData(boolean carSerialNoData) {
        this.carSerialNoData = carSerialNoData;
        return this;
    }

    public String getCarSerialNoDataStr() {
        return carSerialNoDataStr;
    }

    public CarModelSaveStatusBean setCarSerialNoDataStr(String carSerialNoDataStr) {
        this.carSerialNoDataStr = carSerialNoDataStr;
        return this;
    }

    public boolean isCarSearchOnPause() {
        return carSearchOnPause;
    }

    /**
     * Unlike the other setters, this one returns void, so it must end a chain of setter calls.
     */
    public void setCarSearchOnPause(boolean carSearchOnPause) {
        this.carSearchOnPause = carSearchOnPause;
    }
}
