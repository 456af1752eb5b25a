package cn.com.fentara.android.browser.im.model;

/**
 * Payload for a successful car certification, with the conversation and link it points to.
 */
public class CarCertificateSuccessModel {
    public String carId;
    public String iconUrl;//图标
    public String text;//文案
    public String buttonText;//按钮文案
    public String targetId;//会话id
    public String userId;//当前登陆用户的id
    public String uri;//跳转URL
}
