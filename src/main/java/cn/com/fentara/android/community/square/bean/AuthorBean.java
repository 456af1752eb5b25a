/*
 * Plain holder for an author's profile fields, all kept as strings, birthday included.
 */
package cn.com.fentara.android.community.square.bean;

public class AuthorBean {

    public String avatar;
    public String bgPicUrl;
    public String birthday;
    public String name;
    public String nickname;
}
