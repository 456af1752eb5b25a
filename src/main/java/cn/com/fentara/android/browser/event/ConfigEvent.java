/*
 * Event that carries only an int code in the inherited type field, such as RANK_TIP_UPDATE (20).
 */
package cn.com.fentara.android.browser.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

/**
 * 获取配置项事件通知
 */
public class ConfigEvent extends BaseEvent {
    /**
     * 用户等级标签更新
     */
    public static final int RANK_TIP_UPDATE = 20;

    public ConfigEvent(int type){
        this.type = type;
    }

}
