/*
 * Holds one recognition reply as plain fields with getters and setters, with no logic of its own.
 * LocationEntity holds the car's box and ResultEntity holds each candidate series. Field names are
 * used as the JSON keys, which is why log_id keeps its underscore.
 */
package cn.com.fentara.android.browser.module.recognition;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the car-photo recognition (Gson). recResult 1 means result holds the matches, -1 an
 * error, -3 an expired token; location is the car's box in the uploaded image, in pixels.
 */
public class CarRecBean {

    /**
     * Stays 0 when the key is absent, a value that is not one of the listed codes.
     */
    private int recResult;
    private String log_id;
    private LocationEntity location;
    /**
     * Starts empty, so a reply without a result key yields an empty list instead of null;
     * setResult can still store null.
     */
    private List<ResultEntity> result = new ArrayList<>();

    public int getRecResult() {
        return recResult;
    }

    public void setRecResult(int recResult) {
        this.recResult = recResult;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * The box's right edge is left + width and its bottom is top + height, all in the same image
     * pixels.
     */
    public static class LocationEntity {
        private int left;
        private int top;
        private int width;
        private int height;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /** One matched series: its id, name, picture, price range and match score (0..1). */
    public static class ResultEntity {
        private String sid;
        private String name;
        /**
         * Kept as the raw string from the reply.
         */
        private String baiPic;
        /**
         * Text rather than a number, so a range is stored exactly as sent.
         */
        private String price;
        /**
         * Defaults to 0 when the key is absent.
         */
        private double score;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
