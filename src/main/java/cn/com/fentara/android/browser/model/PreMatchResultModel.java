/*
 * Holds one car-series match result: a picture, series name and id, match degree, price and
 * discount, sale text, two VR links, a score with three percentage shares, and a key point. Every
 * value is a display string with a getter and setter, so arithmetic needs parsing by the caller.
 */
package cn.com.fentara.android.browser.model;

public class PreMatchResultModel {
    private String baiPic;
    private String carSeriesName;//"Benz E-Class" ,
    /**
     * Text such as "99%" includes its unit; strip it before any numeric use.
     */
    private String matchDegress;//"99%" ,
    private String carSeriesId;//"" ,
    /**
     * Price and discount are text with units, so they cannot be added or compared as numbers
     * without parsing.
     */
    private String price;//"49.96万" ,
    private String discount;//"优惠2.12万"
    private String saleHotText;
    private String vrAppearanceUrl;
    private String vrTrimUrl;
    private String score;//"80" ,
    /**
     * In the sample values the three shares add up: 64.4 + 23.5 + 12.1 = 100.0. The class neither
     * checks nor enforces such a sum.
     */
    private String stimulusPct;//"64.4" ,
    private String deployPct;//"23.5" ,
    private String comfortPct;//"12.1" ,
    private String keyPoint;//"该车综合得分80.0类同级" ,

    /**
     * Leaves every field null until it is set or filled.
     */
    public PreMatchResultModel() {
    }

    /**
     * Takes its fourteen strings in field order; since all share one type, two swapped arguments
     * still compile and silently fill the wrong fields.
     */
    public PreMatchResultModel(String baiPic, String carSeriesName,
                               String matchDegress, String carSeriesId, String price,
                               String discount, String saleHotText, String vrAppearanceUrl, String vrTrimUrl,
                               String score, String stimulusPct, String deployPct, String comfortPct, String keyPoint) {
        this.baiPic = baiPic;
        this.carSeriesName = carSeriesName;
        this.matchDegress = matchDegress;
        this.carSeriesId = carSeriesId;
        this.price = price;
        this.discount = discount;
        this.saleHotText = saleHotText;
        this.vrAppearanceUrl = vrAppearanceUrl;
        this.vrTrimUrl = vrTrimUrl;
        this.score = score;
        this.stimulusPct = stimulusPct;
        this.deployPct = deployPct;
        this.comfortPct = comfortPct;
        this.keyPoint = keyPoint;
    }

    public String getBaiPic() {
        return baiPic;
    }

    public void setBaiPic(String baiPic) {
        this.baiPic = baiPic;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public String getMatchDegress() {
        return matchDegress;
    }

    public void setMatchDegress(String matchDegress) {
        this.matchDegress = matchDegress;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSaleHotText() {
        return saleHotText;
    }

    public void setSaleHotText(String saleHotText) {
        this.saleHotText = saleHotText;
    }

    public String getVrAppearanceUrl() {
        return vrAppearanceUrl;
    }

    public void setVrAppearanceUrl(String vrAppearanceUrl) {
        this.vrAppearanceUrl = vrAppearanceUrl;
    }

    public String getVrTrimUrl() {
        return vrTrimUrl;
    }

    public void setVrTrimUrl(String vrTrimUrl) {
        this.vrTrimUrl = vrTrimUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStimulusPct() {
        return stimulusPct;
    }

    public void setStimulusPct(String stimulusPct) {
        this.stimulusPct = stimulusPct;
    }

    public String getDeployPct() {
        return deployPct;
    }

    public void setDeployPct(String deployPct) {
        this.deployPct = deployPct;
    }

    public String getComfortPct() {
        return comfortPct;
    }

    public void setComfortPct(String comfortPct) {
        this.comfortPct = comfortPct;
    }

    public String getKeyPoint() {
        return keyPoint;
    }

    public void setKeyPoint(String keyPoint) {
        this.keyPoint = keyPoint;
    }
}
