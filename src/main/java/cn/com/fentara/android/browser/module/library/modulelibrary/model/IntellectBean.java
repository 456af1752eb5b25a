/*
 * Serves as the element type of the znRank list in RankingsBean. It carries names, ids, pictures,
 * a price range as text and as two numbers, rank positions and scores, each with a plain getter
 * and setter.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any field
 * change makes earlier serialized instances unreadable.
 */
public class IntellectBean implements Serializable {

    private String name;
    /**
     * Unset int and double fields read as 0, so a 0 can't be told apart from a missing value.
     */
    private int id;
    private String modelPic;
    /**
     * priceRange is free text kept apart from the two numeric prices. Nothing here derives one
     * from the other or checks that the lowest price does not exceed the highest.
     */
    private String priceRange;
    private int rank;
    /**
     * rank and originalRank are separate values, and setting one leaves the other untouched.
     */
    private int originalRank;
    private double lowestModelPrice;
    private double highestModelPrice;
    private String baiPic;
    private int score;
    /**
     * Declared as Object, so any value fits and callers must cast it on read. Serializing this
     * bean throws NotSerializableException if the held object isn't serializable.
     */
    private Object rankScore;
    private String brandName;
    private int serialId;
    private String serialName;
    private String modelName;

    public double getLowestModelPrice() {
        return lowestModelPrice;
    }

    public void setLowestModelPrice(double lowestModelPrice) {
        this.lowestModelPrice = lowestModelPrice;
    }

    public double getHighestModelPrice() {
        return highestModelPrice;
    }

    public void setHighestModelPrice(double highestModelPrice) {
        this.highestModelPrice = highestModelPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getOriginalRank() {
        return originalRank;
    }

    public void setOriginalRank(int originalRank) {
        this.originalRank = originalRank;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelPic() {
        return modelPic;
    }

    public void setModelPic(String modelPic) {
        this.modelPic = modelPic;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Object getRankScore() {
        return rankScore;
    }

    public void setRankScore(Object rankScore) {
        this.rankScore = rankScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaiPic() {
        return baiPic;
    }

    public void setBaiPic(String baiPic) {
        this.baiPic = baiPic;
    }
}
