package cn.com.fentara.android.browser.module.library.serial.data;

import java.io.Serializable;

/**
 * One "优秀车系" (excellent series) of a smart tag popup: the series with its evaluation report, which
 * the VS button compares with the current series' report.
 */
public class SafeCarData implements Serializable {

    private int reportId;
    private String serialId;
    private String serialName;
    private String serialPicUrl;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSerialPicUrl() {
        return serialPicUrl;
    }

    public void setSerialPicUrl(String serialPicUrl) {
        this.serialPicUrl = serialPicUrl;
    }
}
