/*
 * Groups six ranking lists, each a plain ArrayList of IntellectBean or of one of the four nested
 * entry types, and defines those entry types as serializable holders. Sales and hot rankings share
 * RankBean, while the comment, range and discount lists each use their own type. No method sorts,
 * filters or derives anything: every getter returns the stored list or value as is. Every field
 * starts as null, 0 or 0.0 until it is set.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so every list and entry below must hold serializable objects for
 * serialization to succeed. IntellectBean and all four nested types do implement it.
 */
public class RankingsBean implements Serializable {

    /**
     * Fixed serialization version for the outer class only; each nested class is versioned
     * separately.
     */
    private static final long serialVersionUID = 8408255798665225266L;
    /**
     * hotRank and salesRank share RankBean, so code written for one list's entries works for the
     * other's.
     */
    private ArrayList<RankBean> hotRank;
    private ArrayList<RankBean> salesRank;
    private ArrayList<CmtRankBean> cmtRank;
    private ArrayList<IntellectBean> znRank;
    /**
     * discountRank is the only list with a getter but no setter, so no method here can assign it.
     * It stays null unless filled by field access such as deserialization.
     */
    private ArrayList<DiscountBean> discountRank;
    private ArrayList<RangeBean> rangeRank;


    /**
     * Returns the list itself, so adding or removing entries through the result changes this
     * object.
     */
    public ArrayList<DiscountBean> getDiscountRank() {
        return discountRank;
    }

    public ArrayList<RankBean> getSalesRank() {
        return salesRank;
    }

    public void setSalesRank(ArrayList<RankBean> salesRank) {
        this.salesRank = salesRank;
    }

    /**
     * Returns the stored list as is, or null if it was never set, so callers should check before
     * iterating.
     */
    public ArrayList<RankBean> getHotRank() {
        return hotRank;
    }

    public void setHotRank(ArrayList<RankBean> hotRank) {
        this.hotRank = hotRank;
    }

    public ArrayList<CmtRankBean> getCmtRank() {
        return cmtRank;
    }

    public void setCmtRank(ArrayList<CmtRankBean> cmtRank) {
        this.cmtRank = cmtRank;
    }

    /**
     * znRank uses IntellectBean, the only list whose element type is defined outside this class.
     */
    public ArrayList<IntellectBean> getZnRank() {
        return znRank;
    }

    public void setZnRank(ArrayList<IntellectBean> znRank) {
        this.znRank = znRank;
    }

    public ArrayList<RangeBean> getRangeRank() {
        return rangeRank;
    }

    public void setRangeRank(ArrayList<RangeBean> rangeRank) {
        this.rangeRank = rangeRank;
    }

    /**
     * Entry type for hotRank and salesRank. It carries several rank-like and count-like values
     * side by side, and nothing here keeps them consistent with each other.
     */
    public static class RankBean implements Serializable{

        private static final long serialVersionUID = -987567209460165746L;

        private String name;
        private int id;
        private int brandId;
        private String brandname;
        /**
         * total and alltotal are independent ints; neither is computed from the other.
         */
        private int total;
        /**
         * The numeric price bounds sit beside the priceRange text field. They are stored
         * separately and never checked against each other.
         */
        private double lowestModelPrice;
        private double highestModelPrice;
        /**
         * Several picture fields follow: photo, wapPhoto, baiPic and its sized variants, and
         * touPic. Each is a separate String, and none falls back to another when null.
         */
        private String photo;
        private int carField;
        /**
         * sellStatus and carField are plain ints, and no fixed set of values is enforced here.
         */
        private int sellStatus;


        private String priceRange;
        /**
         * saleRank and rank are separate ranks, and this class doesn't decide which one a list is
         * ordered by.
         */
        private int saleRank;
        private int rank;

        private String baiPic;
        private String wapPhoto;
        /**
         * serialGroupId, kindId and manufactureId are ids stored as ints. Unset ones read as 0, so
         * a 0 can't be told apart from a missing id.
         */
        private int serialGroupId;
        private int kindId;
        private String manufactureName;
        private int manufactureId;
        private String kindName;
        private int alltotal;
        private String baiPic_400x300;
        private String touPic;

        private String baiPic_270x202;
        private String baiPic_180x135;

        /**
         * focus is text while change is an int that may be negative or zero; no range is enforced
         * on either.
         */
        private String focus;
        private int change;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(int sellStatus) {
            this.sellStatus = sellStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getCarField() {
            return carField;
        }

        public void setCarField(int carField) {
            this.carField = carField;
        }

        public int getSerialGroupId() {
            return serialGroupId;
        }

        public void setSerialGroupId(int serialGroupId) {
            this.serialGroupId = serialGroupId;
        }

        public int getAlltotal() {
            return alltotal;
        }

        public void setAlltotal(int alltotal) {
            this.alltotal = alltotal;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public int getSaleRank() {
            return saleRank;
        }

        public void setSaleRank(int saleRank) {
            this.saleRank = saleRank;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        public String getTouPic() {
            return touPic;
        }

        public void setTouPic(String touPic) {
            this.touPic = touPic;
        }

        public String getBaiPic_400x300() {
            return baiPic_400x300;
        }

        public void setBaiPic_400x300(String baiPic_400x300) {
            this.baiPic_400x300 = baiPic_400x300;
        }

        public String getBaiPic_270x202() {
            return baiPic_270x202;
        }

        public void setBaiPic_270x202(String baiPic_270x202) {
            this.baiPic_270x202 = baiPic_270x202;
        }

        public String getBaiPic_180x135() {
            return baiPic_180x135;
        }

        public void setBaiPic_180x135(String baiPic_180x135) {
            this.baiPic_180x135 = baiPic_180x135;
        }

        public String getWapPhoto() {
            return wapPhoto;
        }

        public void setWapPhoto(String wapPhoto) {
            this.wapPhoto = wapPhoto;
        }

        public int getKindId() {
            return kindId;
        }

        public void setKindId(int kindId) {
            this.kindId = kindId;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public int getManufactureId() {
            return manufactureId;
        }

        public void setManufactureId(int manufactureId) {
            this.manufactureId = manufactureId;
        }

        public String getManufactureName() {
            return manufactureName;
        }

        public void setManufactureName(String manufactureName) {
            this.manufactureName = manufactureName;
        }

        public int getChange() {
            return change;
        }

        public void setChange(int change) {
            this.change = change;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }
    }

    /**
     * Entry type for cmtRank. It holds snake_case fields (average_score, bai_pic,
     * lowest_model_price, highest_model_price) and camelCase fields (lowestModelPrice,
     * highestModelPrice, baiPic) as distinct values. Each getter reads only its own field, so a
     * value set under one spelling is not visible through the other.
     */
    public static class CmtRankBean implements Serializable{
        private static final long serialVersionUID = 433175855402094643L;
        private String name;
        private int id;
        /**
         * average_score is a double while comment_num and kind_sort are ints, and none is derived
         * from the others.
         */
        private double average_score;
        private String bai_pic;
        private int kind_sort;
        private int comment_num;
        private double lowest_model_price;
        private double highest_model_price;
        /**
         * rank is the only ranking value in this type, and nothing here checks it against the
         * entry's position in the list.
         */
        private int rank;

        /**
         * These camelCase prices and baiPic are separate from the snake_case fields above. Reading
         * a camelCase getter when only the snake_case field was set returns 0.0 or null.
         */
        private double lowestModelPrice;
        private double highestModelPrice;

        private String baiPic;

        public double getAverage_score() {
            return average_score;
        }

        public void setAverage_score(double average_score) {
            this.average_score = average_score;
        }

        public String getBai_pic() {
            return bai_pic;
        }

        public void setBai_pic(String bai_pic) {
            this.bai_pic = bai_pic;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public double getHighest_model_price() {
            return highest_model_price;
        }

        public void setHighest_model_price(double highest_model_price) {
            this.highest_model_price = highest_model_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKind_sort() {
            return kind_sort;
        }

        public void setKind_sort(int kind_sort) {
            this.kind_sort = kind_sort;
        }

        public double getLowest_model_price() {
            return lowest_model_price;
        }

        public void setLowest_model_price(double lowest_model_price) {
            this.lowest_model_price = lowest_model_price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getHighestModelPrice() {
            return highestModelPrice;
        }

        public void setHighestModelPrice(double highestModelPrice) {
            this.highestModelPrice = highestModelPrice;
        }

        public double getLowestModelPrice() {
            return lowestModelPrice;
        }

        public void setLowestModelPrice(double lowestModelPrice) {
            this.lowestModelPrice = lowestModelPrice;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

    /**
     * Entry type for rangeRank, holding ids, names, a picture, numeric price bounds and a list of
     * strings.
     */
    public static class RangeBean implements Serializable{
        private static final long serialVersionUID = 8266809303073632198L;

        private int carField;
        private String name;
        private double highestModelPrice;
        private int id;
        private String baiPic;
        private double lowestModelPrice;
        /**
         * ddDclc, rn and kname are kept exactly as set. rank and rn are separate ints with no link
         * between them in this class.
         */
        private int ddDclc;

        private int rank;
        private int rn;
        private String kname;
        private int kindId;
        private int manufactureId;
        private String manufactureName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getDdDclc() {
            return ddDclc;
        }

        public void setDdDclc(int ddDclc) {
            this.ddDclc = ddDclc;
        }

        public double getHighestModelPrice() {
            return highestModelPrice;
        }

        public void setHighestModelPrice(double highestModelPrice) {
            this.highestModelPrice = highestModelPrice;
        }

        public double getLowestModelPrice() {
            return lowestModelPrice;
        }

        public void setLowestModelPrice(double lowestModelPrice) {
            this.lowestModelPrice = lowestModelPrice;
        }

        public int getCarField() {
            return carField;
        }

        public void setCarField(int carField) {
            this.carField = carField;
        }

        public int getRn() {
            return rn;
        }

        public void setRn(int rn) {
            this.rn = rn;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getKname() {
            return kname;
        }

        public void setKname(String kname) {
            this.kname = kname;
        }

        public int getKindId() {
            return kindId;
        }

        public void setKindId(int kindId) {
            this.kindId = kindId;
        }

        public int getManufactureId() {
            return manufactureId;
        }

        public void setManufactureId(int manufactureId) {
            this.manufactureId = manufactureId;
        }

        public String getManufactureName() {
            return manufactureName;
        }

        public void setManufactureName(String manufactureName) {
            this.manufactureName = manufactureName;
        }

        /**
         * Returns the stored list itself, which is null until set. The field is declared after its
         * accessors, which Java allows because field order doesn't affect access.
         */
        public List<String> getDllxList() {
            return dllxList;
        }

        public void setDllxList(List<String> dllxList) {
            this.dllxList = dllxList;
        }

        /**
         * Typed as List rather than ArrayList, so any List implementation may be set. Serializing
         * the bean then succeeds only if that implementation is serializable.
         */
        private List<String> dllxList;

    }

    /**
     * Entry type for discountRank, with public fields and no accessors, so callers read and write
     * the fields directly. It declares no serialVersionUID, so the runtime computes one from the
     * class shape.
     */
    public static class DiscountBean implements Serializable{

        public int id;
        public int rank;
        public String baiPic;
        public String name;
        /**
         * sgPrice, priceReduction and maxDiscount are Strings, not numbers. Any arithmetic on them
         * needs the caller to parse them and to handle null or non-numeric text.
         */
        public String sgPrice;
        public String priceReduction;
        public String maxDiscount;
        public int serialGroupId;
    }

}
