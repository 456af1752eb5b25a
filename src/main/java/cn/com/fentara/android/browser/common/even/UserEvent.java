/*
 * Login-state event whose inherited type is meant to hold one of the four constants below.
 */
package cn.com.fentara.android.browser.common.even;

/**
 * 用户登录状态变化相关事件
 */
public class UserEvent extends BaseEvent {
    // 登录
    public static final int LOGIN = 111;
    // 退出登录
    public static final int LOGOUT = 222;
    // 已登录-用户信息变更
    public static final int UPDATE = 333;
    // 修改用户信息
    public static final int CHANGE_USER_INFO = 444;


    /**
     * Accepts any int, with no check against the constants.
     */
    public UserEvent(int type) {
        this.type = type;
    }
}
