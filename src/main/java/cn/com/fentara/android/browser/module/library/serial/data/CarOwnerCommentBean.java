/*
 * Carries one car owner's comment as public fields: model, price, mileage and usage strings, score
 * and oil as doubles, the text, photos and dates.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.List;

public class CarOwnerCommentBean extends BaseModel {
    private static final long serialVersionUID = 7232321492449909628L;

    public int id;
    public String sgId;
    public String modelId;
    public String modelName;
    public String price;
    public int isCert;
    public String usingTime;
    public String mileage;
    public double score;
    public double oil;
    public String content;
    /**
     * Nothing here ties photos to photosNum, so each must be set on its own.
     */
    public List<String> photos;
    public String publishTime;
    public int photosNum;
    public int isNewPower;
    public String buyDate;
    public int isRecommend;
}
