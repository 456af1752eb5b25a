/*
 * Holds one parsed response as plain fields: a status code, an activity flag, title and message
 * text, two parallel sets of icon URL, pick text, image URL, rate and counter told apart by the
 * suffixes 1 and 2, a timer value and a list of CarSeries rows. Gson fills the fields by name
 * through the implicit no-argument constructor, so a key missing from the JSON leaves its field at
 * the Java default of 0, 0L or null. Getters and setters only read and write the fields, with no
 * checks or copies, so the model keeps whatever values the parser or a caller puts in.
 */
package cn.com.fentara.android.browser.module.groupChat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupChatDownCampModel {

    /**
     * Stays 0 when the response has no code key, so a caller cannot tell a missing code from a
     * code of 0.
     */
    private int code;
    private int isActivity;
    private String title;
    private String msg;
    private String iconUrl1;
    private String pick1;
    private String imgUrl1;
    private int pickRate1;
    private String iconUrl2;
    private String pick2;
    private String imgUrl2;
    private int pickRate2;
    private int counter1;
    private int counter2;
    private long timer;
    /**
     * The JSON key is dataArray while the field is dataArrays, and this annotation links the two.
     * Renaming the field keeps parsing working, but changing the annotation value does not.
     */
    @SerializedName("dataArray")
    private ArrayList<CarSeries> dataArrays;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes rows changes
     * this model. It is null when the response had no dataArray key.
     */
    public ArrayList<CarSeries> getDataArray() {
        return dataArrays;
    }

    public void setDataArray(ArrayList<CarSeries> dataArray) {
        this.dataArrays = dataArray;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }


    public String getIconUrl1() {
        return iconUrl1;
    }

    public void setIconUrl1(String iconUrl1) {
        this.iconUrl1 = iconUrl1;
    }

    public String getPick1() {
        return pick1;
    }

    public void setPick1(String pick1) {
        this.pick1 = pick1;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public int getCounter1() {
        return counter1;
    }

    public void setCounter1(int counter1) {
        this.counter1 = counter1;
    }

    public int getPickRate1() {
        return pickRate1;
    }

    public void setPickRate1(int pickRate1) {
        this.pickRate1 = pickRate1;
    }

    public String getIconUrl2() {
        return iconUrl2;
    }

    public void setIconUrl2(String iconUrl2) {
        this.iconUrl2 = iconUrl2;
    }

    public String getPick2() {
        return pick2;
    }

    public void setPick2(String pick2) {
        this.pick2 = pick2;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public int getCounter2() {
        return counter2;
    }

    public void setCounter2(int counter2) {
        this.counter2 = counter2;
    }

    public int getPickRate2() {
        return pickRate2;
    }

    public void setPickRate2(int pickRate2) {
        this.pickRate2 = pickRate2;
    }

    public long getTimer() {
        return timer;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    /**
     * Static, so Gson can build each row without an enclosing GroupChatDownCampModel. Each row
     * keeps its own name, carId, price and jumpPageType.
     */
    public static class CarSeries {

        private String name;
        private long carId;
        /**
         * Kept as a String and never parsed here, so the price text stays exactly as the response
         * sent it.
         */
        private String price;
        private int jumpPageType;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getCarId() {
            return carId;
        }

        public void setCarId(long carId) {
            this.carId = carId;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getJumpPageType() {
            return jumpPageType;
        }

        public void setJumpPageType(int jumpPageType) {
            this.jumpPageType = jumpPageType;
        }
    }
}
