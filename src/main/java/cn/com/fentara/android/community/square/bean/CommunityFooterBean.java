/*
 * Footer row for community lists, holding a loading, no-data or no-more state code with its
 * message text.
 */
package cn.com.fentara.android.community.square.bean;

/**
 * 列表底部的状态行：type 0 加载中，1 无数据，2 没有更多；msg 为显示的提示文字。
 */
public class CommunityFooterBean extends CommunitySquareBaseBean {

    public static final int TYPE_LOADING = 0;
    public static final int TYPE_NO_DATA = 1;
    public static final int TYPE_NO_MORE = 2;

    public int type;
    public String msg;

    public CommunityFooterBean(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public int getItemType() {
        // The same footer item type is returned for every state code.
        return Item_Type_Footer;
    }
}
