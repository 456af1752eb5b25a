/*
 * Holds one car-owner review draft as a Serializable bean: the chosen model and series, purchase
 * details, free-text pros and cons, and a text and score pair for each rated aspect, plus who
 * wrote it and when it was last changed. The draft screen uses dustbinId as the key for selecting,
 * loading and deleting a draft. It reads modify_time as a number for display and carModel_name as
 * the row title. The draft screen passes the whole bean to the publish screen through a Bundle
 * with putSerializable, so every field must stay serializable. Getters and setters only read and
 * write the fields, with no checks.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.comment;

import java.io.Serializable;
import java.util.List;

public class CommentContentBean implements Serializable{
    /**
     * Has no initializer, so it stays null until setModify_time is called. CommentDraftAdapter
     * passes it to Long.parseLong, so it must hold only digits (an epoch-style stamp) before a
     * draft is shown in the list.
     */
    private String modify_time;//草稿创建时间
    /**
     * Null until set. It is declared as List, so only a serializable implementation, such as
     * ArrayList, keeps the bean serializable.
     */
    private List<String> picFilePaths;
    /**
     * Values meant for Type: CREATE_COMMENT (0) for a new review, UPDATE_COMMENT (1) for editing
     * one.
     */
    public static final int CREATE_COMMENT = 0;
    public static final int UPDATE_COMMENT = 1;
    /**
     * Starts at 0, which equals CREATE_COMMENT, so a bean that is never given a type counts as a
     * new review.
     */
    private int Type = 0;           //创建页面 or  修改页面
    private int showTip = 0;
    /**
     * -1 until setDustbinId is called. CommentDraftFragment keeps selections in deleteList by this
     * value and passes it to the DAO's query and delete calls.
     */
    private int dustbinId = -1;

    /**
     * The text fields below start as "" rather than null, so their getters return "" until a
     * setter stores something else; TextUtils.isEmpty checks on them then take the empty branch.
     */
    private String carModel_name = "";//车型名字
    private String carModel_id = "";//车型Id
    private String carSerial_name = "";//车系名字
    private String carSerial_id = "";//车系Id
    private String car_price = "";//价格
    private String car_buytime = "";//购置时间
    private String car_buytimeDesc = "";
    private String car_buyplace = "";//购买地
    private String regionId  ="";
    private String car_dealer = "";//经销商
    private String car_dealerId = "";
    private String car_oil = "";//平均油耗
    private String car_range = "";//续航里程
    private String car_advantage = "";   //优点
    private String car_weakness = "";    //缺点
    private String car_appear_content = "";//外观解释
    /**
     * Unlike the other aspect scores, which start at "0", the appearance score starts as "", so
     * code that parses scores as numbers must handle the empty case for this one.
     */
    private String car_appear_score = "";//外观打分
    private String car_trim_content = "";//内饰解释
    /**
     * Scores are kept as strings; the default "0" is what a draft carries for an aspect the user
     * has not rated.
     */
    private String car_trim_score = "0";//内饰打分
    private String car_space_content = "";//空间解释
    private String car_space_score = "0";//空间打分
    private String car_configure_content = ""; //配置解释
    private String car_configure_score = "0"; //配置打分
    private String car_power_content = "";//动力解释
    private String car_power_score = "0";//动力打分
    private String car_control_content = "";//操控解释
    private String car_control_score = "0";//操控打分
    private String car_oil_content = "";//油耗解释
    private String car_oil_score = "0";//油耗打分
    private String car_confor_content = "";//舒适度解释
    private String car_confor_score = "0";//舒适度打分
    private String photo_url = "";//图片地址
    /**
     * Defaults to "1" while most other text fields default to "".
     */
    private String teizhi = "1";
    private String accountId = "";//发送的用户ID
    private String accountName = "";	//发送的用户名字
    private String totalNum = "";//点赞总数
    /**
     * Kept as a string flag with default "0".
     */
    private String isDDS = "0";



    /**
     * Used as the identity of a draft: the adapter puts it in Message.arg1, and the fragment
     * compares it with entries of deleteList.
     */
    public int getDustbinId() {
        return dustbinId;
    }

    public void setDustbinId(int dustbinId) {
        this.dustbinId = dustbinId;
    }

    public String getIsDDS() {
        return isDDS;
    }

    public void setIsDDS(String isDDS) {
        this.isDDS = isDDS;
    }

    public String getCar_dealerId() {
        return car_dealerId;
    }

    public void setCar_dealerId(String car_dealerId) {
        this.car_dealerId = car_dealerId;
    }

    public String getCar_buytimeDesc() {
        return car_buytimeDesc;
    }

    public void setCar_buytimeDesc(String car_buytimeDesc) {
        this.car_buytimeDesc = car_buytimeDesc;
    }

    /**
     * This setter is declared before its getter, getCarSerial_id, which sits further down among
     * the other getters.
     */
    public void setCarSerial_id(String carSerial_id) {
        this.carSerial_id = carSerial_id;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes paths changes this bean's
     * list.
     */
    public List<String> getPicFilePaths() {
        return picFilePaths;
    }

    public void setPicFilePaths(List<String> picFilePaths) {
        this.picFilePaths = picFilePaths;
    }

    public String getTeizhi() {
        return teizhi;
    }

    public void setTeizhi(String teizhi) {
        this.teizhi = teizhi;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public int getType() {
        return Type;
    }

    /**
     * Accepts any int; nothing here limits the value to CREATE_COMMENT or UPDATE_COMMENT.
     */
    public void setType(int type) {
        Type = type;
    }

    /**
     * CommentDraftAdapter shows this as the row title and uses a fixed placeholder text when it is
     * null or empty.
     */
    public String getCarModel_name() {
        return carModel_name;
    }

    public void setCarModel_name(String carModel_name) {
        this.carModel_name = carModel_name;
    }

    public String getCarModel_id() {
        return carModel_id;
    }

    public void setCarModel_id(String carModel_id) {
        this.carModel_id = carModel_id;
    }

    public String getCarSerial_name() {
        return carSerial_name;
    }

    public void setCarSerial_name(String carSerial_name) {
        this.carSerial_name = carSerial_name;
    }

    public String getCarSerial_id() {
        return carSerial_id;
    }

    public String getCar_price() {
        return car_price;
    }

    public void setCar_price(String car_price) {
        this.car_price = car_price;
    }

    public String getCar_buytime() {
        return car_buytime;
    }

    public void setCar_buytime(String car_buytime) {
        this.car_buytime = car_buytime;
    }

    public String getCar_buyplace() {
        return car_buyplace;
    }

    public void setCar_buyplace(String car_buyplace) {
        this.car_buyplace = car_buyplace;
    }


    public String getCar_dealer() {
        return car_dealer;
    }

    public void setCar_dealer(String car_dealer) {
        this.car_dealer = car_dealer;
    }

    public String getCar_oil() {
        return car_oil;
    }

    public void setCar_oil(String car_oil) {
        this.car_oil = car_oil;
    }

    public String getCar_range() {
        return car_range;
    }

    public void setCar_range(String car_range) {
        this.car_range = car_range;
    }

    public String getCar_advantage() {
        return car_advantage;
    }

    public void setCar_advantage(String car_advantage) {
        this.car_advantage = car_advantage;
    }

    public String getCar_weakness() {
        return car_weakness;
    }

    public void setCar_weakness(String car_weakness) {
        this.car_weakness = car_weakness;
    }

    public String getCar_appear_content() {
        return car_appear_content;
    }

    public void setCar_appear_content(String car_appear_content) {
        this.car_appear_content = car_appear_content;
    }

    public String getCar_appear_score() {
        return car_appear_score;
    }

    public void setCar_appear_score(String car_appear_score) {
        this.car_appear_score = car_appear_score;
    }

    public String getCar_trim_content() {
        return car_trim_content;
    }

    public void setCar_trim_content(String car_trim_content) {
        this.car_trim_content = car_trim_content;
    }

    public String getCar_trim_score() {
        return car_trim_score;
    }

    public void setCar_trim_score(String car_trim_score) {
        this.car_trim_score = car_trim_score;
    }

    public String getCar_space_content() {
        return car_space_content;
    }

    public void setCar_space_content(String car_space_content) {
        this.car_space_content = car_space_content;
    }

    public String getCar_space_score() {
        return car_space_score;
    }

    public void setCar_space_score(String car_space_score) {
        this.car_space_score = car_space_score;
    }

    public String getCar_configure_content() {
        return car_configure_content;
    }

    public void setCar_configure_content(String car_configure_content) {
        this.car_configure_content = car_configure_content;
    }

    public String getCar_configure_score() {
        return car_configure_score;
    }

    public void setCar_configure_score(String car_configure_score) {
        this.car_configure_score = car_configure_score;
    }

    public String getCar_power_content() {
        return car_power_content;
    }

    public void setCar_power_content(String car_power_content) {
        this.car_power_content = car_power_content;
    }

    public String getCar_power_score() {
        return car_power_score;
    }

    public void setCar_power_score(String car_power_score) {
        this.car_power_score = car_power_score;
    }

    public String getCar_control_content() {
        return car_control_content;
    }

    public void setCar_control_content(String car_control_content) {
        this.car_control_content = car_control_content;
    }

    public String getCar_control_score() {
        return car_control_score;
    }

    public void setCar_control_score(String car_control_score) {
        this.car_control_score = car_control_score;
    }

    public String getCar_oil_content() {
        return car_oil_content;
    }

    public void setCar_oil_content(String car_oil_content) {
        this.car_oil_content = car_oil_content;
    }

    public String getCar_oil_score() {
        return car_oil_score;
    }

    public void setCar_oil_score(String car_oil_score) {
        this.car_oil_score = car_oil_score;
    }

    public String getCar_confor_content() {
        return car_confor_content;
    }

    public void setCar_confor_content(String car_confor_content) {
        this.car_confor_content = car_confor_content;
    }

    public String getCar_confor_score() {
        return car_confor_score;
    }

    public void setCar_confor_score(String car_confor_score) {
        this.car_confor_score = car_confor_score;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    /**
     * Returns null for a bean whose time was never set.
     */
    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Lists every instance field in one string, including showTip, which has no accessor. Fields
     * never set print as their defaults: "null" for modify_time and picFilePaths, and -1 for
     * dustbinId.
     */
    @Override
    public String toString() {
        return "CommentContentBean{" +
                "Type=" + Type +
                ", showTip=" + showTip +
                ", dustbinId=" + dustbinId +
                ", carModel_name='" + carModel_name + '\'' +
                ", carModel_id='" + carModel_id + '\'' +
                ", carSerial_name='" + carSerial_name + '\'' +
                ", carSerial_id='" + carSerial_id + '\'' +
                ", car_price='" + car_price + '\'' +
                ", car_buytime='" + car_buytime + '\'' +
                ", car_buytimeDesc='" + car_buytimeDesc + '\'' +
                ", car_buyplace='" + car_buyplace + '\'' +
                ", regionId='" + regionId + '\'' +
                ", car_dealer='" + car_dealer + '\'' +
                ", car_dealerId='" + car_dealerId + '\'' +
                ", car_oil='" + car_oil + '\'' +
                ", car_range='" + car_range + '\'' +
                ", car_advantage='" + car_advantage + '\'' +
                ", car_weakness='" + car_weakness + '\'' +
                ", car_appear_content='" + car_appear_content + '\'' +
                ", car_appear_score='" + car_appear_score + '\'' +
                ", car_trim_content='" + car_trim_content + '\'' +
                ", car_trim_score='" + car_trim_score + '\'' +
                ", car_space_content='" + car_space_content + '\'' +
                ", car_space_score='" + car_space_score + '\'' +
                ", car_configure_content='" + car_configure_content + '\'' +
                ", car_configure_score='" + car_configure_score + '\'' +
                ", car_power_content='" + car_power_content + '\'' +
                ", car_power_score='" + car_power_score + '\'' +
                ", car_control_content='" + car_control_content + '\'' +
                ", car_control_score='" + car_control_score + '\'' +
                ", car_oil_content='" + car_oil_content + '\'' +
                ", car_oil_score='" + car_oil_score + '\'' +
                ", car_confor_content='" + car_confor_content + '\'' +
                ", car_confor_score='" + car_confor_score + '\'' +
                ", photo_url='" + photo_url + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", teizhi='" + teizhi + '\'' +
                ", accountId='" + accountId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", totalNum='" + totalNum + '\'' +
                ", isDDS='" + isDDS + '\'' +
                ", picFilePaths=" + picFilePaths +
                '}';
    }
}
