package cn.com.dalbelia.android.livelibrary.im;

/**
 * IM消息类型
 */
public class PCLiveIMMsgType {

    /**
     * 系统，成员进入直播间
     */
    public static final int Msg_MemberEnterRoom = 2;
    /**
     * 系统，成员离开直播间
     */
    public static final int Msg_MemberQuitRoom = 3;

    /**
     * 正常-> 正常
     */
    public static final int Msg_Normal = 1;
    /**
     * 弹幕-> 弹幕
     */
    public static final int Msg_Danma = 5;
    /**
     * 人气-> 狼友
     */
    public static final int Msg_Popular = 6;

    /**
     * 其他类型的点表示：
     * 样式1
     */
    public static final int Msg_Praise = 4;
    /**
     * 线索数
     */
    public static final int Msg_clueNum = 14;
    /**
     * 线索 ->关注了礼包
     */
    public static final int Msg_clue = 15;

    /**
     * 问商家 ->发布问商家消
     */
    public static final int Msg_ask = 16;
    /**
     * 认证账号 ->获得认证
     */
    public static final int Msg_certificate = 17;

    /**
     * 回复购车顾问
     */
    public static final int Msg_IMaskPric = 18;

    /**
     * 报名成功 ->报名成功消息
     */
    public static final int Msg_askPric = 19;

    /**
     * 被禁言
     */
    public static final int Msg_Estoppel = 20;

    /**
     * 被踢出直播间
     */
    public static final int Msg_GetOut = 21;

    /**
     * 被设置成管理
     */
    public static final int Msg_beAdmin = 22;

    /**
     * 更新序列数据
     */
    public static final int Msg_Update_Serials = 23;

    /**
     * 推送单个整车的序列号，讲整进度
     */
    public static final int Msg_Explain_Single = 24;

    /**
     * 活动的消息，推送 直播互动 直播活动，营销活动...
     */
    public static final int Msg_Activity = 25;

    /**
     * 单品点赞
     */
    public static final int Msg_Do_Explain = 26;

    /**
     * 讲解当前单品结束，点击查看下一个
     */
    public static final int Msg_finish_Explain = 27;

}
