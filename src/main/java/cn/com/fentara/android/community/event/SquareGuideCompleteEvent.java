package cn.com.fentara.android.community.event;

/**
 * @FormDesc： 社区首页引导结束
 */
public class SquareGuideCompleteEvent {

}
