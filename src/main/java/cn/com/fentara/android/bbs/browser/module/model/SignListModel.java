/*
 * Carries one page of signed-in users. totalSize is a separate count, and signInUsers holds Signed
 * records with each user's id, nickname, photo, count, time and identification value.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the users who signed in at a forum (Gson).
 */
public class SignListModel {
    /**
     * Not derived from the list, so totalSize can exceed signInUsers.size() on a partial page; a
     * missing key leaves it 0.
     */
    private int totalSize;
    /**
     * An ArrayList, not a List, so setSignInUsers accepts only that concrete type; it stays null
     * when the key is absent.
     */
    private ArrayList<Signed> signInUsers;

    /**
     * One signed-in user.
     */
    public static class Signed {
        private int userId;
        private String nickName;
        private String photo;
        private int signInCount;
        /**
         * A long, so a value past the int range, such as a millisecond timestamp, fits.
         */
        private long signInTime;
        /**
         * An int rather than a boolean, so callers test it as a number, not as true or false.
         */
        private int isIdentification;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getSignInCount() {
            return signInCount;
        }

        public void setSignInCount(int signInCount) {
            this.signInCount = signInCount;
        }

        public long getSignInTime() {
            return signInTime;
        }

        public void setSignInTime(long signInTime) {
            this.signInTime = signInTime;
        }

        public int getIsIdentification() {
            return isIdentification;
        }

        public void setIsIdentification(int isIdentification) {
            this.isIdentification = isIdentification;
        }
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public ArrayList<Signed> getSignInUsers() {
        return signInUsers;
    }

    public void setSignInUsers(ArrayList<Signed> signInUsers) {
        this.signInUsers = signInUsers;
    }
}
