/*
 * Holds fallback and cache switches as ints, plus one long wait time. disasterRecoveryKeySet lists
 * by name the two fields, newType and app_h5_improve, that also have accessors.
 */
package cn.com.fentara.android.browser.model;

/**
 * 灾备model
 */
public class DisasterRecoveryModel extends BaseModel {
    private static final long serialVersionUID = -98318758201723374L;

    /**
     * The entries match the field names exactly.
     */
    public static final String[] disasterRecoveryKeySet = new String[]{
            "newType",
            "app_h5_improve"
    };
    public int app_h5_improve;
    public int article_cache;
    public int newType;
    public int live_cache;
    public long quick_wait_time;
    public int car_library_cache;
    public int down_tab_ad;

    public int getApp_h5_improve() {
        return app_h5_improve;
    }

    public void setApp_h5_improve(int app_h5_improve) {
        this.app_h5_improve = app_h5_improve;
    }

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }
}
