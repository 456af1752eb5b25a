package cn.com.fentara.android.browser.module.groupChat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response model of a topic group's drop-down (Urls.GROUP_CHAT_DOWN_TOPIC): title, how many users
 * are chatting, and the car series shown. Field names double as the JSON keys, as in
 * {@link GroupChatDownCampModel}.
 */
public class GroupChatDownTopicModel {

    private int code;
    private String msg;
    private String title;
    private int counter;
    /** The JSON key is dataArray, as in GroupChatDownCampModel. */
    @SerializedName("dataArray")
    private ArrayList<CarModel> dataArrays;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    /** null when the response carried no dataArray. */
    public ArrayList<CarModel> getDataArrays() {
        return dataArrays;
    }

    public void setDataArrays(ArrayList<CarModel> dataArrays) {
        this.dataArrays = dataArrays;
    }

    /** One car series of the topic: id, name, price text, picture and the ask-price page type. */
    public static class CarModel {

        private long carId;
        private String name;
        private String price;
        private String imageUrl;
        private int jumpPageType;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getJumpPageType() {
            return jumpPageType;
        }

        public void setJumpPageType(int jumpPageType) {
            this.jumpPageType = jumpPageType;
        }
    }
}
