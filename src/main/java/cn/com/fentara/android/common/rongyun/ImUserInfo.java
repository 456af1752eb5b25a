/*
 * Plain holder of one IM user's id, display name and portrait URI; every field starts null and is
 * read or written only through its getter and setter, which do no checks.
 */
package cn.com.fentara.android.common.rongyun;

/**
 * One IM user of an {@link IMUserList}: id, display name and portrait.
 */
public class ImUserInfo {

    private String userId;
    private String name;
    private String portraitUri;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
