/*
 * Holds the comment data for one car model. At the top level sit summary counts, paging values,
 * average ratings and the advantage and disadvantage word lists. Alongside them is a list of
 * DatasBean entries, one per comment, each of which may carry TagMapBean tag/description pairs.
 * Everything is plain state set through setters, with no validation or derived values, so a field
 * reads null, 0 or 0.0 until set. Several setters take an int while their field is a float or
 * double, which widens the value and limits those setters to whole numbers.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * Top-level values describe the model as a whole, while data for each comment sits in the
 * DatasBean items inside datas.
 */
public class CarCommentBean {

    /**
     * 基础字段
     */
    private int modelId;//数据模型id
    private String kindName;//关键字描述
    private int modelCommentCnt;//点评数
    private String modelName;//元素名
    private int rankNum;
    private int total;//总数据数
    /**
     * pageNo and pageSize are kept as given; nothing here ties them to total or to the size of
     * datas.
     */
    private int pageNo;//请求页数
    private int pageSize;//请求页大小
    /**
     * An int here, while the same-named field in DatasBean is a float; the two are separate
     * fields.
     */
    private int isDDC;//是否经历车
    /**
     * Stored as a float but set through an int-taking setter, so only whole values such as 0 or 1,
     * read back as 0.0 or 1.0, can be put in this way.
     */
    private float isHasDDC;//是否染有经历车
    /**
     * appendCommentTotal and photoCommentTotal have getters but no setters in this class, so they
     * hold 0 unless they are filled from elsewhere.
     */
    private int appendCommentTotal;//无图
    private int photoCommentTotal;//有图
    /**
     * The three rank averages are doubles stored as given; nothing here computes them from datas.
     */
    private double rankPrice;// 性价比平均分
    private double rankScore;// 性能分平均
    private double rankOil;// 油耗平均

    public int getIsDDC() {
        return isDDC;
    }

    public void setIsDDC(int isDDC) {
        this.isDDC = isDDC;
    }

    public float getIsHasDDC() {
        return isHasDDC;
    }

    /**
     * Widens the int argument to float: setIsHasDDC(1) makes getIsHasDDC return 1.0f.
     */
    public void setIsHasDDC(int isHasDDC) {
        this.isHasDDC = isHasDDC;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }


    /**
     * 表白相关字段
     */
    private List<String> advantage;//动力表白词，优点
    private List<String> disadvantage;//动力表白词，缺点
    /**
     * Entries for individual comments on this model; the list is stored and returned by reference,
     * not copied.
     */
    private List<DatasBean> datas;

    /*表白内单个点评相关字段*/
    public static class DatasBean {
        /**
         * Held as a double, but setScore accepts only an int, so setScore(4) reads back as 4.0 and
         * fractional totals cannot be set through it.
         */
        private double score;//总分
        private int face;//头像编号
        private int commentId;//点评id
        private String faceUrl;//头像地址
        private String nickName;//昵称
        private String userName;//天下圈昵称
        /**
         * buySite and buyCity are two separate strings; neither is derived from the other here.
         */
        private String buySite;//购车地点
        private String buyCity;//购车地点
        private String buyTime;//购车时间
        private int usefulCount;//有用数据
        private long createTime;//点评日期
        /**
         * price and consumption are doubles stored as given, with no unit attached in this class.
         */
        private double price;//价格
        private double consumption;//油耗
        private String dealerName;//经销商名字

        private String modelName;//表白项名字
        /**
         * Kept apart from createTime; nothing in this class fills date from the timestamp.
         */
        private String date;//两行布局想要的date
        /**
         * The ex-prefixed strings form their own group, together with exOil and exCreateTime
         * declared further down, and each is stored as given.
         */
        private String exOilContent;
        private String exKilometer;
        private String exMaintenanceCost;
        private String exMaintenanceContent;
        private String exAftermarket;
        private String exQuality;
        private String exOther;
        private String kilometerStr;

        /**
         * Returns the String field advantageScore declared further down; Java lets methods use
         * fields declared later in the class body.
         */
        public String getAdvantageScore() {
            return advantageScore;
        }

        public void setAdvantageScore(String advantageScore) {
            this.advantageScore = advantageScore;
        }

        /**
         * Each aspect pairs an int score with a free-text field, e.g. powerScore with powerText;
         * the two are set independently and never checked against each other.
         */
        private int powerScore; //动力
        private String powerText;
        private int consumptionScore; //油耗
        private String consumptionText;
        private int spaceScore; //空间
        private String spaceText;
        private int comfortScore; //舒适
        private String comfortText;
        private int configureScore; // 配置
        private String configureText;
        private int interiorScore; //内饰
        private String interiorText;
        private int controlScore; //操控
        private String controlText;
        private int surfaceScore; //外观
        private String surfaceText;

        /**
         * Both are Strings despite the Score suffix, unlike the int aspect scores above.
         */
        private String drawbackScore;//缺点
        private String advantageScore;//优点
        /**
         * minPhotos, photos and exPhotos are three separate lists; no rule here keeps minPhotos
         * the same length as photos.
         */
        private List<String> minPhotos;
        private List<String> photos;
        private List<String> exPhotos;

        public List<String> getMinPhotos() {
            return minPhotos;
        }

        public void setMinPhotos(List<String> minPhotos) {
            this.minPhotos = minPhotos;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public List<String> getExPhotos() {
            return exPhotos;
        }

        public void setExPhotos(List<String> exPhotos) {
            this.exPhotos = exPhotos;
        }



        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBuySite() {
            return buySite;
        }

        public void setBuySite(String buySite) {
            this.buySite = buySite;
        }

        /**
         * Tag/description pairs for this comment, held as TagMapBean items; null until setTagMap
         * is called.
         */
        private List<TagMapBean> tagMap;

        public String getBuyCity() {
            return buyCity;
        }

        public void setBuyCity(String buyCity) {
            this.buyCity = buyCity;
        }

        public List<TagMapBean> getTagMap() {
            return tagMap;
        }

        public void setTagMap(List<TagMapBean> tagMap) {
            this.tagMap = tagMap;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getFace() {
            return face;
        }

        public void setFace(int face) {
            this.face = face;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Stores the long as given; no time unit or conversion is applied here.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getInteriorScore() {
            return interiorScore;
        }

        public void setInteriorScore(int interiorScore) {
            this.interiorScore = interiorScore;
        }

        public int getUsefulCount() {
            return usefulCount;
        }

        public void setUsefulCount(int usefulCount) {
            this.usefulCount = usefulCount;
        }

        public double getConsumption() {
            return consumption;
        }

        public void setConsumption(double consumption) {
            this.consumption = consumption;
        }

        public double getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getSurfaceText() {
            return surfaceText;
        }

        public void setSurfaceText(String surfaceText) {
            this.surfaceText = surfaceText;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getConsumptionText() {
            return consumptionText;
        }

        public void setConsumptionText(String consumptionText) {
            this.consumptionText = consumptionText;
        }

        public String getComfortText() {
            return comfortText;
        }

        public void setComfortText(String comfortText) {
            this.comfortText = comfortText;
        }

        public String getDrawbackScore() {
            return drawbackScore;
        }

        public void setDrawbackScore(String drawbackScore) {
            this.drawbackScore = drawbackScore;
        }

        /**
         * Reads name, which is declared near the end of this class along with flag, exOil,
         * exCreateTime and isDDC.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPowerScore() {
            return powerScore;
        }

        public void setPowerScore(int powerScore) {
            this.powerScore = powerScore;
        }

        public int getConfigureScore() {
            return configureScore;
        }

        public void setConfigureScore(int configureScore) {
            this.configureScore = configureScore;
        }

        public String getInteriorText() {
            return interiorText;
        }

        public void setInteriorText(String interiorText) {
            this.interiorText = interiorText;
        }

        public String getKilometerStr() {
            return kilometerStr;
        }

        public void setKilometerStr(String kilometerStr) {
            this.kilometerStr = kilometerStr;
        }

        public String getControlText() {
            return controlText;
        }

        public void setControlText(String controlText) {
            this.controlText = controlText;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public int getSpaceScore() {
            return spaceScore;
        }

        public void setSpaceScore(int spaceScore) {
            this.spaceScore = spaceScore;
        }

        public int getConsumptionScore() {
            return consumptionScore;
        }

        public void setConsumptionScore(int consumptionScore) {
            this.consumptionScore = consumptionScore;
        }

        public String getSpaceText() {
            return spaceText;
        }

        public void setSpaceText(String spaceText) {
            this.spaceText = spaceText;
        }

        /**
         * Returns flag as set; the meaning of each value is listed beside its declaration, and
         * nothing here restricts it to those values.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getSurfaceScore() {
            return surfaceScore;
        }

        public void setSurfaceScore(int surfaceScore) {
            this.surfaceScore = surfaceScore;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public int getComfortScore() {
            return comfortScore;
        }

        public void setComfortScore(int comfortScore) {
            this.comfortScore = comfortScore;
        }

        public String getPowerText() {
            return powerText;
        }

        public void setPowerText(String powerText) {
            this.powerText = powerText;
        }

        public String getConfigureText() {
            return configureText;
        }

        public void setConfigureText(String configureText) {
            this.configureText = configureText;
        }

        public int getControlScore() {
            return controlScore;
        }

        public void setControlScore(int controlScore) {
            this.controlScore = controlScore;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * exOil is a double, unlike the other ex-prefixed values, which are strings.
         */
        public double getExOil() {
            return exOil;
        }

        public void setExOil(double exOil) {
            this.exOil = exOil;
        }

        /**
         * exCreateTime is a long held apart from createTime; both are stored as given.
         */
        public long getExCreateTime() {
            return exCreateTime;
        }

        public void setExCreateTime(long exCreateTime) {
            this.exCreateTime = exCreateTime;
        }

        public String getExOther() {
            return exOther;
        }

        public void setExOther(String exOther) {
            this.exOther = exOther;
        }

        public String getExOilContent() {
            return exOilContent;
        }

        public void setExOilContent(String exOilContent) {
            this.exOilContent = exOilContent;
        }

        public String getExMaintenanceCost() {
            return exMaintenanceCost;
        }

        public void setExMaintenanceCost(String exMaintenanceCost) {
            this.exMaintenanceCost = exMaintenanceCost;
        }

        public String getExAftermarket() {
            return exAftermarket;
        }

        public void setExAftermarket(String exAftermarket) {
            this.exAftermarket = exAftermarket;
        }

        public String getExKilometer() {
            return exKilometer;
        }

        public void setExKilometer(String exKilometer) {
            this.exKilometer = exKilometer;
        }

        public String getExMaintenanceContent() {
            return exMaintenanceContent;
        }

        public void setExMaintenanceContent(String exMaintenanceContent) {
            this.exMaintenanceContent = exMaintenanceContent;
        }

        public String getExQuality() {
            return exQuality;
        }

        public void setExQuality(String exQuality) {
            this.exQuality = exQuality;
        }


        private double exOil;
        private long exCreateTime;

        private String name;//名字

        private int flag;// 0 正常,1 第一条经历车,2  系统批量经历车,3 ddc用户手动申请经历车

        /**
         * Another float set through an int: setIsDDC(1) stores 1.0f, in line with the 0/1 values
         * noted beside it.
         */
        private float isDDC;//是否染有经历车 0未染色 1染色

        public void setIsDDC(int isDDC) {
            this.isDDC = isDDC;
        }

        public float getIsDDC() {
            return isDDC;
        }

    }
    /*表白内单个点评词相关字段*/
    public static class TagMapBean {
        /**
         * A TagMapBean is a plain pair of strings, both null until their setters run.
         */
        private String tag;//tag词
        private String des;//描述

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }


    /**
     * The total as reported, stored apart from datas; getTotal does not count the list.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAppendCommentTotal() {
        return appendCommentTotal;
    }

    public int getPhotoCommentTotal() {
        return photoCommentTotal;
    }

    /**
     * Averages come back exactly as stored; no rounding or formatting is done here.
     */
    public double getRankPrice() {
        return rankPrice;
    }

    public void setRankPrice(double rankPrice) {
        this.rankPrice = rankPrice;
    }

    public double getRankScore() {
        return rankScore;
    }

    public void setRankScore(double rankScore) {
        this.rankScore = rankScore;
    }

    public double getRankOil() {
        return rankOil;
    }

    public void setRankOil(double rankOil) {
        this.rankOil = rankOil;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getModelId() {
        return modelId;
    }

    /**
     * modelId is an int; nothing here checks that it is positive or that it matches the entries in
     * datas.
     */
    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelCommentCnt() {
        return modelCommentCnt;
    }

    /**
     * modelCommentCnt is stored apart from total and from the size of datas; the three are not
     * reconciled here.
     */
    public void setModelCommentCnt(int modelCommentCnt) {
        this.modelCommentCnt = modelCommentCnt;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    /**
     * The advantage and disadvantage lists are separate; nothing pairs an entry in one with an
     * entry in the other.
     */
    public List<String> getDisadvantage() {
        return disadvantage;
    }

    public void setDisadvantage(List<String> disadvantage) {
        this.disadvantage = disadvantage;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Replaces the whole list reference; passing null leaves getDatas returning null.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public List<String> getAdvantage() {
        return advantage;
    }

    /**
     * Stores the list reference directly, as the other list setters do.
     */
    public void setAdvantage(List<String> advantage) {
        this.advantage = advantage;
    }
}
