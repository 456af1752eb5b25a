/*
 * Carries a car review draft or submission: review, series and model ids, purchase date, mileage,
 * oil and price figures, photo URLs, city, and per-topic records in items.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CommentCommitModel extends BaseModel {
    public int commentId;
    public int id;
    public String mid;
    public String sgId;
    public String modelId;
    public int isNewPower;
    public String buyDate = "";
    public String content = "";
    public double score;
    public double mileage;
    public double oil;
    public double price;
    public String dataFrom = "app";
    /**
     * The lists start empty rather than null, so callers can add photos and records without a null
     * check.
     */
    public List<String> photos = new ArrayList<>();
    public String cityId;
    public String cityName;
    public List<CommentRecordModel> items = new ArrayList<>();
    public String sgName = "";
    public String modelName = "";
}
