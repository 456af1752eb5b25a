/*
 * Serializable model of a forum post being created or edited: header fields plus topicText, an
 * ordered list of PostContentBean blocks, each tagged by cType as text, image, video or a
 * live-post insertion area. The query methods each walk topicText once to answer one question:
 * total text length, image and video count, non-GIF image count, whether any content exists, or
 * whether a description is too long. removeTipEndItem edits the list in place. Equality and
 * hashing use only dustbinId, so two beans holding the same local draft id are equal whatever
 * their content.
 */
package cn.com.fentara.android.bbs.common.widget.postedit;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PostSendBean implements Serializable{
    public static final int CREATE_POST = 0;//用于创建帖子
    public static final int UPDATE_POST = 1;//用于编辑帖子
    public static final int LIVE_POST_ADD = 3;//用于添加直播帖子
    public static final int LIVE_POST_UPDATE = 4;//用于编辑直播帖子

    /**
     * One block of post content; cType selects how msg is read, as text for 0 or as a media
     * address for 1 and 2, while -1 and 3 are skipped by the emptiness check.
     */
    public static class PostContentBean implements Serializable {
        /**
         * 0=text
         * 1=image
         * 2=视频
         */
        private int cType;//0:文本；1图片；2视频, 直播帖子3插入区域
        /**
         * Defaults to an empty string so the length methods can call getMsg().length() directly; a
         * text block given setMsg(null) makes getContentLength throw NullPointerException.
         */
        private String msg = "";//文本内容或图片地址
        private String desc = "";//描述
        private int width;
        private int height;
        //临时字段
        private int cardId;
        /**
         * Has no initializer, so it starts null; every read in this class goes through
         * TextUtils.isEmpty, which treats null as empty.
         */
        private String localPath;
        private boolean isDrag;
        private boolean isMenuShow;

        private boolean isCrop;

        public PostContentBean() {
        }

        /**
         * Only -1 through 3 are applied; any other value leaves cType at its default 0, so new
         * PostContentBean(7) becomes a text block.
         */
        public PostContentBean(int type) {
            if (type == -1) {
                setcType(-1);
            } else if (type == 0) {
                setcType(0);
            } else if (type == 1) {
                setcType(1);
            } else if (type == 2) {
                setcType(2);
            } else if (type == 3) {
                setcType(3);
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

    private String forumId = "";//版块ID
    private String title = "";//标题
    private int type = 0;//帖子类型
    private int sendType = 0;//是否是编辑帖子
    private int showTip = 0;//是否展示tip
    private int agent;//类型

    /**
     * -1 until a local draft row exists; this value alone drives equals and hashCode, so every
     * bean still at -1 equals every other.
     */
    private int dustbinId = -1;//草稿箱在本地数据库中产生的id
    private String topicId = "";//帖子id
    private String forumName = "";//版块名称
    private String des = "";
    public String modifyTime = "";
    private String carSerialId = "";//车系id
    private String nodeId = "";//圈子id
    private String floorId = "";//楼层id


    private String createAt;
    private String createBy;
    private String lastEditAt;
    private String lastEditBy;
    private String seq;

    /**
     * setTopicText stores the caller's list itself, so later changes to that list show up in every
     * query below.
     */
    private ArrayList<PostContentBean> topicText = new ArrayList<>();


    /**
     * Returns false at the first block of type 0, 1 or 2 that has non-blank msg or a non-empty
     * localPath. An empty list, or one holding only -1 and 3 blocks, returns true. A text block of
     * "   " beside an image with empty msg and null localPath also gives true.
     */
    public boolean isTopicTextEmpty() {
        for (PostContentBean bean : topicText) {
            if (bean.getcType() == -1 || bean.getcType() == 3) {
                continue;
            }
            // TextUtils.isEmpty runs first, so a null msg never reaches trim(); trim() then turns
            // whitespace-only text into length 0.
            if ((!TextUtils.isEmpty(bean.msg) && bean.msg.trim().length()!=0)|| !TextUtils.isEmpty(bean.localPath)) {
                return false;
            }
        }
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

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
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


    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getLastEditAt() {
        return lastEditAt;
    }

    public void setLastEditAt(String lastEditAt) {
        this.lastEditAt = lastEditAt;
    }

    public String getLastEditBy() {
        return lastEditBy;
    }

    public void setLastEditBy(String lastEditBy) {
        this.lastEditBy = lastEditBy;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Content, title and forum are ignored; only the local draft id is compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PostSendBean)) {
            return false;
        }
        if (getDustbinId() == ((PostSendBean) obj).getDustbinId()) {
            return true;
        }
        return false;
    }

    /**
     * Matches equals, so hash-based collections key drafts by dustbinId.
     */
    @Override
    public int hashCode() {
        return getDustbinId();
    }

    /**
     * Adds msg lengths of text blocks only, spaces included, so blocks "ab c" and "x" give 5.
     */
    public int getContentLength() {
        int length = 0;
        for (PostContentBean bean : topicText) {
            if (bean.getcType() != 0) {
                continue;
            }
            length += bean.getMsg().length();
        }
        return length;
    }

    public int getContentWithoutSpaceLength() {
        int length = 0;
        for (PostContentBean bean : topicText) {
            if (bean.getcType() != 0) {
                continue;
            }
            // replace strips every ASCII space, then trim drops leading and trailing tabs and
            // newlines, so "a b\n" counts 2.
            length += bean.getMsg().replace(" ", "").trim().length();
        }
        return length;
    }


    /**
     * True only for type 0 with at least one text character, a lone space included, or at least
     * one image or video block.
     */
    public boolean showEndTip() {
        boolean isHaveChange = getType() == 0 && (getContentLength() > 0 || getImageCount() > 0);
        return isHaveChange;
    }

    /**
     * Walks backward so that remove(i) does not shift the indices still to visit. Type 3 blocks
     * are removed until a block with non-empty msg stops the walk; blocks with empty msg are
     * passed over. For [text "hi", 3, image with empty msg, 3], indexes 3 and 1 are removed and
     * the walk stops at 0.
     */
    public void removeTipEndItem() {
        int size = topicText.size();
        for (int i = size - 1; i >= 0; i--) {
            if (topicText.get(i).getcType() == 3) {
                topicText.remove(i);
            } else if (!TextUtils.isEmpty(topicText.get(i).getMsg())) {
                return;
            }
        }
    }


    /**
     * Videos (type 2) are counted along with images (type 1).
     */
    public int getImageCount() {
        int length = 0;
        for (PostContentBean bean : topicText) {
            if (bean.getcType() == 1 || bean.getcType() == 2) {
                length++;
            }
        }
        return length;
    }

    /**
     * An image counts if msg is non-empty and does not end in ".gif", or otherwise if localPath is
     * non-empty and does not. msg "a.gif" with localPath "b.jpg" counts, because the else branch
     * checks localPath. The match is case-sensitive, so "a.GIF" counts.
     */
    public int getImageWithoutGIFCount() {
        int length = 0;
        for (PostContentBean bean : topicText) {
            if (bean.getcType() != 1) {
                continue;
            }
            if (!TextUtils.isEmpty(bean.getMsg()) && !bean.getMsg().endsWith(".gif")) {
                length ++;
            } else if (!TextUtils.isEmpty(bean.getLocalPath()) && !bean.getLocalPath().endsWith(".gif")) {
                length ++;
            }
        }
        return length;
    }

    /**
     * Returns true at the first image or video whose desc is longer than 200 characters; exactly
     * 200 passes. desc must be non-null, since length() is called on it directly.
     */
    public boolean isImageDescExceed() {
        boolean exceed = true;
        for (PostContentBean bean : topicText) {
            if (bean.getcType() == 1 || bean.getcType() == 2) {
                String desc = bean.getDesc();
                int length = desc.length();
                if (length > 200) {
                    return exceed;
                }
            }
        }
        exceed = false;
        return exceed;
    }
}
