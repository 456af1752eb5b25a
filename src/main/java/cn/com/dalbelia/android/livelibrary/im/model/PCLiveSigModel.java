/*
 * Read-only login session record for the live module, holding a login flag, an expiry time, a user
 * sig and the user's id, name and avatar. There are no setters or constructor, so the private
 * fields can only be filled by reflection, as a JSON library does. toString prints every field,
 * the sig included.
 */
package cn.com.dalbelia.android.livelibrary.im.model;

public class PCLiveSigModel {
    private boolean isLogin;
    private long expiretime;
    private String userAvatar;

    private String userSig;
    private String userName;
    private String userId;

    /**
     * With field-name-based JSON mapping, the key that fills this value is expiretime; the
     * getter's different casing has no effect on that.
     */
    public long getExpireTime() {
        return expiretime;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "PCLiveSigModel{" +
                "isLogin=" + isLogin +
                ", expiretime=" + expiretime +
                ", userAvatar='" + userAvatar + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
