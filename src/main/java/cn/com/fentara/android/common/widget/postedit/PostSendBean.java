/*
 * Serializable model of a forum post being written or edited: post fields plus an ordered list of
 * PostContentBean blocks. Blocks with cType 0 count as text, other types carry a description with
 * a length limit, and -1 blocks are ignored by the emptiness check. Equality rests only on
 * dustbinId.
 */
package cn.com.fentara.android.common.widget.postedit;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PostSendBean implements Serializable {
    /**
     * 发帖
     */
    public static final int CREATE_POST = 0;

    /**
     * 编辑
     */
    public static final int UPDATE_POST = 1;

    private String forumId = "";
    private String title = "";
    private int type = 0;
    private int agent;
    private int sendType = 0;
    private int showTip = 0;
    /**
     * Starts at -1, so two beans whose dustbinId was never set compare equal.
     */
    private int dustbinId = -1;

    private String topicId = "";
    private String forumName = "";
    private String des = "";
    public String modifyTime = "";
    private String carSerialId = "";

    private String floorId = "";

    /**
     * setTopicText swaps in the caller's list; getTopicText returns this same list, not a copy.
     */
    private ArrayList<PostContentBean> topicText = new ArrayList<PostContentBean>();

    /**
     * 帖子具体内容是否为空
     *
     * @return
     */
    public boolean isTopicTextEmpty() {
        for (PostContentBean bean :
                topicText) {
            // Blocks of type -1 are placeholders and never make the post non-empty.
            if (bean.getcType() == -1) {
                continue;
            }
            //消息或图片任一不为空即不为空
            if ((!TextUtils.isEmpty(bean.msg) && bean.msg.trim().length() != 0)
                    || !TextUtils.isEmpty(bean.localPath)) {
                return false;
            }
        }
        // Also returned for an empty block list.
        return true;
    }

    public int getShowTip() {
        return showTip;
    }

    public void setShowTip(int showTip) {
        this.showTip = showTip;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getAgent() {
        return agent;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<PostContentBean> getTopicText() {
        return topicText;
    }

    public void setTopicText(ArrayList<PostContentBean> topicText) {
        this.topicText = topicText;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getCarSerialId() {
        return carSerialId;
    }

    public void setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
    }

    public int getDustbinId() {
        return dustbinId;
    }

    public void setDustbinId(int dustbinId) {
        this.dustbinId = dustbinId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    @Override
    public boolean equals(Object obj) {
        // Only dustbinId is compared, so beans with different titles or content but the same id
        // are equal.
        return obj != null && obj instanceof PostSendBean && dustbinId == ((PostSendBean) obj).getDustbinId();
    }

    /**
     * 帖子字数
     *
     * @return
     */
    public int getContentLength() {
        int len = 0;
        for (PostContentBean bean : topicText) {
            // Only type-0 blocks count, each trimmed: " ab " and "c" give 3.
            if (bean.getcType() == 0) {
                len += bean.getMsg().trim().length();
            }
        }
        return len;
    }

    /**
     * 图片描述是否超限
     *
     * @return
     */
    public boolean isImageDescExceed() {
        boolean flag = false;
        for (PostContentBean bean : topicText) {
            // Every type other than 0 is checked, -1 included; the first description over 200
            // characters, e.g. 201, stops the loop and returns true.
            if (bean.getcType() != 0) {
                if (bean.getDesc().length() > 200) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    public static class PostContentBean implements Serializable {
        private String desc = "";
        private int cardId;
        private int width;
        private int height;
        private String msg = "";
        /**
         * No default, so it stays null until set; the emptiness check treats null as empty.
         */
        private String localPath;
        private int cType;
        private boolean isDrag;
        private boolean isMenuShow;
        private boolean isCrop;//是否裁剪过

        public PostContentBean() {
        }

        public PostContentBean(int cardId) {
            // Maps card ids -1 to 2 onto cType; any other value leaves cType at 0, and the id is
            // not stored in cardId.
            if (cardId == -1) {
                this.cType = -1;
            } else if (cardId == 0) {
                this.cType = 0;
            } else if (cardId == 1) {
                this.cType = 1;
            } else if (cardId == 2) {
                this.cType = 2;
            }
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public int getcType() {
            return cType;
        }

        public void setcType(int cType) {
            this.cType = cType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public boolean isDrag() {
            return isDrag;
        }

        public void setDrag(boolean drag) {
            isDrag = drag;
        }

        public boolean isMenuShow() {
            return isMenuShow;
        }

        public void setMenuShow(boolean menuShow) {
            isMenuShow = menuShow;
        }

        public void setCrop(boolean isCrop) {
            this.isCrop = isCrop;
        }

        public boolean isCrop() {
            return isCrop;
        }
    }
}
