/*
 * Plain data holder for one car serial as it arrives in a result. It carries the id, title,
 * several image fields, jump addresses for the serial page, its parameter page and its picture
 * gallery (each with a 3D variant), an ad flag, the sale state, a price range and the lowest
 * price. Every field is private with a matching getter and setter, and no method here checks,
 * converts or derives a value.
 */
package cn.com.fentara.android.browser.model.result;

/**
 * 车型信息
 */
public class CarNew {
    
    /** 车型id */
    private String carSerialId;
    
    /** 车型图片 */
    private String carSerialImage;
    
    /** 车型名称 */
    private String carSerialTitle;
    
    /** 车型参数跳转地址 */
    private String ccUri;
    
    /** 车型图片 */
    private String img;
    
    /** 广告标识 */
    private int isAD;
    
    /** 车型跳转地址 */
    private String url;
    
    /** 车型图片集跳转地址 */
    private String vcUri;
    
    /** 车型参数(3D)跳转地址 */
    private String cc3dUri;
    
    /** 车型图片集(3D)跳转地址 */
    private String vc3dUri;
    
    /**
     * The String fields stay null until their setters run, and no getter here substitutes a
     * default.
     */
    public String getCarSerialId() {
        return carSerialId;
    }
    
    public void setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
    }
    
    public String getCarSerialImage() {
        return carSerialImage;
    }
    
    public void setCarSerialImage(String carSerialImage) {
        this.carSerialImage = carSerialImage;
    }
    
    public String getCarSerialTitle() {
        return carSerialTitle;
    }
    
    public void setCarSerialTitle(String carSerialTitle) {
        this.carSerialTitle = carSerialTitle;
    }

    public String getCcUri() {
        return ccUri;
    }

    public void setCcUri(String ccUri) {
        this.ccUri = ccUri;
    }
    
    public String getImg() {
        return img;
    }
    
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns 0 when the flag was never set, because isAD is a primitive int with no initialiser,
     * so callers cannot tell an unset flag from an explicit 0.
     */
    public int getIsAD() {
        return isAD;
    }

    public void setIsAD(int isAD) {
        this.isAD = isAD;
    }
    
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVcUri() {
        return vcUri;
    }

    public void setVcUri(String vcUri) {
        this.vcUri = vcUri;
    }

    public String getCc3dUri() {
        return cc3dUri;
    }

    public void setCc3dUri(String cc3dUri) {
        this.cc3dUri = cc3dUri;
    }

    public String getVc3dUri() {
        return vc3dUri;
    }

    public void setVc3dUri(String vc3dUri) {
        this.vc3dUri = vc3dUri;
    }
    
    

    /** Sale state of the serial: 1 or 3 on sale (ask the price), 4 coming soon (book a test drive). */
    private int sellStatus;

    /** Front picture of the serial. */
    private String touPic;

    /** Price range text, for example "12.98-18.98万". */
    private String priceRange;

    /** Lowest price in 万 as text; "0" or empty when there is none. */
    private String lowestPriceNumber;

    /**
     * Returns 0 when never set, and 0 is none of the sale states 1, 3 or 4 listed on the field, so
     * a caller that branches on those codes falls through to its default case.
     */
    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getTouPic() {
        return touPic;
    }

    public void setTouPic(String touPic) {
        this.touPic = touPic;
    }

    /**
     * Returned as display text only, with no parsing or validation here.
     */
    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * Returns the raw text. It is null until set, so a caller that parses it must handle null as
     * well as the "0" and empty cases listed on the field.
     */
    public String getLowestPriceNumber() {
        return lowestPriceNumber;
    }

    public void setLowestPriceNumber(String lowestPriceNumber) {
        this.lowestPriceNumber = lowestPriceNumber;
    }
}
