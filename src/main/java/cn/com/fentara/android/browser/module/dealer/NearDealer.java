/*
 * Holds the nearby-dealer reply as plain beans. The top level carries code and msg plus a
 * DataEntity whose list holds one DealersEntity per dealer. Every field has a bare getter and
 * setter pair with no checks or conversion, so whatever the parser or a caller writes is read back
 * unchanged. Nothing here relates the fields to each other; sorting by distance, for example, is
 * left to the caller.
 */
package cn.com.fentara.android.browser.module.dealer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the nearby dealer list (Gson): data.dealers with name, address, sales area and map
 * position. distance is filled in locally (metres from the user) once the location is known.
 */
public class NearDealer {

    private int code;
    private String msg;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Starts as an empty list, so getDealers gives a non-null list until setDealers is called
         * with null. Gson builds DataEntity through its default constructor, so a reply without a
         * dealers key keeps this empty list.
         */
        private List<DealersEntity> dealers = new ArrayList<>();

        public List<DealersEntity> getDealers() {
            return dealers;
        }

        public void setDealers(List<DealersEntity> dealers) {
            this.dealers = dealers;
        }

        public static class DealersEntity {
            private int id;
            private String name;
            private String address;
            private String saleArea;
            /**
             * The map position is kept as two strings, so a caller must parse mapX and mapY before
             * computing a distance. A null or non-numeric value fails at that parse, not here.
             */
            private String mapX;
            private String mapY;
            /**
             * Holds 0 until setDistance is called, which looks the same as a dealer at the user's
             * own position.
             */
            private double distance;
            private String logo;
            private String phone;
            /** Qualification: 1 is a certified dealer; qualifactionStr is its label. */
            private int qualifaction;
            private String qualifactionStr;
            /** VIP level, -1 when not a VIP dealer. */
            private int vip = -1;
            /**
             * Defaults to 0 when the reply has no score.
             */
            private float score;
            /**
             * Gson fills this from the JSON key isFocus. The accessors are named isIsFocus and
             * setIsFocus after it.
             */
            private boolean isFocus;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSaleArea() {
                return saleArea;
            }

            public void setSaleArea(String saleArea) {
                this.saleArea = saleArea;
            }

            public String getMapX() {
                return mapX;
            }

            public void setMapX(String mapX) {
                this.mapX = mapX;
            }

            public String getMapY() {
                return mapY;
            }

            public void setMapY(String mapY) {
                this.mapY = mapY;
            }

            public double getDistance() {
                return distance;
            }

            /**
             * Stored as given, in metres; for example a dealer 1.5 km away is set as 1500.0.
             */
            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getQualifaction() {
                return qualifaction;
            }

            public void setQualifaction(int qualifaction) {
                this.qualifaction = qualifaction;
            }

            public String getQualifactionStr() {
                return qualifactionStr;
            }

            public void setQualifactionStr(String qualifactionStr) {
                this.qualifactionStr = qualifactionStr;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            /**
             * The doubled "Is" comes from deriving the getter name from the field isFocus.
             */
            public boolean isIsFocus() {
                return isFocus;
            }

            public void setIsFocus(boolean isFocus) {
                this.isFocus = isFocus;
            }
        }
    }
}
