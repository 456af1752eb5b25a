/*
 * A flat serializable record pairing a status code and msg with one waiter's IM ids, name, avatar,
 * phone, level and dealer short name.
 */
package cn.com.fentara.android.common.rongyun.bean;

import java.io.Serializable;

public class WaiterInfoBean implements Serializable {
    public int code;
    public String msg;
    public String imWaiterId;
    public String imWaiterName;
    public String imWaiterAvatar;
    public String poc400Phone;
    public String level;
    public String imWaiterUserId;
    public String imWaiterSaleId;
    public String dealerShortName;
}
