/*
 * Serializable holder of what a comment post needs: the username, password and session id, the
 * comment text, the ArticleModel it belongs to, and several settings kept as raw, unparsed
 * strings.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class CommentInfor implements Serializable {
    private String username;
    private String password;
    private String common_session_Id;
    private String content;
    private String inForbidTime;
    private String commentAnonymous;
    private String commentLogin;
    private String briefLimit;
    private String contentLimit;
    /**
     * Java serialization of this object fails if a non-null ArticleModel is not itself
     * Serializable.
     */
    private ArticleModel articleModel;
    /**
     * Fixed so serialized instances stay readable across builds as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -5819467836604255241L;

    public ArticleModel getArticleModel() {
        return articleModel;
    }

    public void setArticleModel(ArticleModel articleModel) {
        this.articleModel = articleModel;
    }

    /**
     * 登陆返回回来的密码
     * @return
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInForbidTime() {
        return inForbidTime;
    }

    public void setInForbidTime(String inForbidTime) {
        this.inForbidTime = inForbidTime;
    }

    public String getCommentAnonymous() {
        return commentAnonymous;
    }

    public void setCommentAnonymous(String commentAnonymous) {
        this.commentAnonymous = commentAnonymous;
    }

    public String getCommentLogin() {
        return commentLogin;
    }

    public void setCommentLogin(String commentLogin) {
        this.commentLogin = commentLogin;
    }

    public String getContentLimit() {
        return contentLimit;
    }

    public void setContentLimit(String contentLimit) {
        this.contentLimit = contentLimit;
    }
    public String getBriefLimit() {
        return briefLimit;
    }
    public void setBriefLimit(String briefLimit) {
        this.briefLimit = briefLimit;
    }

    /**
     * 验证成功获取后的用户名
     * @return
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCommon_session_Id() {
        return common_session_Id;
    }

    public void setCommon_session_Id(String common_session_Id) {
        this.common_session_Id = common_session_Id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
