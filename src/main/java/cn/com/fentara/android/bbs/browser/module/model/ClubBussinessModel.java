/*
 * Carries one page of join applications read from a JSON answer. total is a count given alongside
 * the page, and applicationList holds the nested ClubBusinss records. Each record is a flat set of
 * user and club details with only getters and setters. Field names must match the answer's keys,
 * since the fields are filled by name.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of applications to join a club (Gson).
 */
public class ClubBussinessModel {
    /**
     * Read on its own rather than computed from applicationList, so it can differ from
     * applicationList.size(); a missing key leaves it 0.
     */
    private int total;
    /**
     * Declared as ArrayList, not List, so the setter and its callers must pass that concrete type;
     * it stays null when the answer has no such key.
     */
    private ArrayList<ClubBusinss> applicationList;

    /**
     * One application.
     */
    public static class ClubBusinss {
        private int applicationId;
        private int userId;
        private String nickName;
        private String realName;
        private String gender;
        private String qq;
        private String provinceName;
        private String cityName;
        private String clubName;
        /**
         * Spelled as it stands; renaming it would stop the matching key from filling it.
         */
        private String indenfication;

        public int getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(int applicationId) {
            this.applicationId = applicationId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getClubName() {
            return clubName;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public String getIndenfication() {
            return indenfication;
        }

        public void setIndenfication(String indenfication) {
            this.indenfication = indenfication;
        }
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this model.
     */
    public ArrayList<ClubBusinss> getApplicationList() {
        return applicationList;
    }

    public void setApplicationList(ArrayList<ClubBusinss> applicationList) {
        this.applicationList = applicationList;
    }
}
