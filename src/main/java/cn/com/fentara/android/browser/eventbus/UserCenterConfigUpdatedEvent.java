/*
 * Payload-free marker event; posting it is the entire signal.
 */
package cn.com.fentara.android.browser.eventbus;

/**
 * des 个人中心配置更新
 */
public class UserCenterConfigUpdatedEvent {

    public UserCenterConfigUpdatedEvent() {
        
    }
}
