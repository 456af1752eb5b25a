/*
 * Holds the recommendations as a list of DataEntity groups. Each group has a title and a list of
 * SerialsEntity items, and each item gives a serial's id, name, picture, lowest price, largest
 * discount and tag. The three types nest two levels deep and are all static and Serializable, so a
 * whole list of groups can be serialized together.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * "Guess you like" recommendations: groups of serials. Field names are the JSON keys.
 */
public class GuessYouLike implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * java.io.Serializable is written out in full here, but it is the same interface that the
         * imported Serializable names.
         */
        public static class SerialsEntity implements java.io.Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * serialId is an int, so it reads 0 when not set.
             */
            private int serialId;

            public int getSerialId() {
                return serialId;
            }

            public void setSerialId(int serialId) {
                this.serialId = serialId;
            }

            private String serialName;

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            private String baiPic;

            public String getBaiPic() {
                return baiPic;
            }

            public void setBaiPic(String baiPic) {
                this.baiPic = baiPic;
            }

            /**
             * lowestPrice is text while maxDiscount is a double, so only the discount can be used
             * directly in arithmetic or comparisons.
             */
            private String lowestPrice;

            public String getLowestPrice() {
                return lowestPrice;
            }

            public void setLowestPrice(String lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            private double maxDiscount;

            public double getMaxDiscount() {
                return maxDiscount;
            }

            public void setMaxDiscount(double maxDiscount) {
                this.maxDiscount = maxDiscount;
            }

            private String tag;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        /**
         * serials stays null until set, so a group without serials has a null list, not an empty
         * one.
         */
        private List<SerialsEntity> serials;

        public List<SerialsEntity> getSerials() {
            return serials;
        }

        public void setSerials(List<SerialsEntity> serials) {
            this.serials = serials;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
