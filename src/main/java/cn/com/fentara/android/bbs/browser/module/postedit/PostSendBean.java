/*
 * Holds one post draft or submission as a Serializable bean: forum and topic ids, a post type
 * code, an ordered list of PostContentBean blocks in topicText, and a group of travel-only fields.
 * The counting and length helpers each walk topicText and filter blocks by cType, so they read the
 * list as it stands at call time. isTopicTextEmpty, showEndTip and removeTipEndItem use those
 * block types to decide whether a post has content and to strip trailing end-tip blocks. Equality
 * and hash code depend only on dustbinId, so beans with the same id, including two left at the
 * default -1, count as one in sets and maps.
 */
package cn.com.fentara.android.bbs.browser.module.postedit;

import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.module.model.TravelCity;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelTypeBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发送的bean
 */
public class PostSendBean implements Serializable {

    /**
     * Values for the type field; type starts at POST_TYPE_NORMAL, and showEndTip returns true only
     * for that type.
     */
    public static final int POST_TYPE_NORMAL = 0; //普通帖子
    public static final int POST_TYPE_QUESTION = 1; //问答帖子
    public static final int POST_TYPE_LIVE = 2; //直播帖子
    public static final int POST_TYPE_LIVE_NODE_ADD = 3; //直播节点
    public static final int POST_TYPE_LIVE_NODE_UPDATE = 4; //直播节点
    public static final int POST_TYPE_TRAVEL = 5;

    /**
     * A separate set of action codes that reuses 0, 1, 3, 4 and 5 and has no 2, so these codes
     * share values with the POST_TYPE constants above.
     */
    public static final int CREATE_POST = 0; //创建帖子
    public static final int UPDATE_POST = 1; //更新帖子
    public static final int LIVE_POST_ADD = 3; //直播贴添加节点
    public static final int LIVE_POST_UPDATE = 4; //直播贴编辑节点
    public static final int CREATE_TRAVEL = 5; //旅游贴
    private String attribution;
    /**
     * The string fields from here down to nodeId start as "" rather than null, so their getters
     * return "" until a setter stores something else; destination, days and the fields from
     * createAt on start as null.
     */
    private String forumId = "";//论坛id
    private String title = "";//标题
    private String destination;//目的地
    private String days;//天数
    private String topicId = ""; //帖子id
    private String forumName = ""; //论坛名
    private String des = ""; //js对草稿的记录
    /**
     * Public as well as exposed through getModifyTime and setModifyTime, so it can be changed
     * without the setter.
     */
    public String modifyTime = "";//最新的帖子内容修改时间
    private String carSerialId = "";//口碑车系id
    private String floorId = "";//口碑楼层id
    private String nodeId = "";//直播节点id
    private String createAt;//口碑创建时间
    private String createBy;//口碑创建者
    private String lastEditAt;
    private String lastEditBy;
    private String seq;//车系内排序ID

    private int agent;//签名来源
    /**
     * Defaults to the normal type, the only type for which showEndTip can return true.
     */
    private int type = POST_TYPE_NORMAL;//发布的帖子类型
    private int travelType  = 0;//旅游类型，默认为0
    /**
     * Plain int with no range check; it starts at 0.
     */
    private int sendType = 0; // 这是旅游独有的 是发布还是存草稿还是更新
    private int showTip = 0; // 这是旅游独有的，在旅游未点击结束前为 0，点击结束 为 1 （前端用，不用做存储）
    /**
     * Package-private and null until setCitys is called; getCitys hands back the stored list
     * itself, not a copy.
     */
    ArrayList<TravelCity> citys; //旅游独有
    /**
     * The only field that equals and hashCode read; it starts at -1.
     */
    private int dustbinId = -1;//口碑草稿与js通信的id
    /**
     * Starts as an empty list, but setTopicText can replace it with null, after which every method
     * that loops over it throws NullPointerException.
     */
    private ArrayList<PostContentBean> topicText = new ArrayList<>();//正文内容
    // 下面全是旅游独有的字段
    private String travelInfoCover;
    /**
     * Like the other travel fields, these start as null or 0; isTopicTextEmpty reads only the
     * cover, date, spend and type list, so setting just the description or the original cover
     * still leaves the post counted as empty.
     */
    private String travelInfoCoverOri;
    private String travelInfoSpend;
    private String travelInfoDate;
    private String travelInfoDes;
    private int travelInfoCoverWidth;
    private int travelInfoCoverOriHeight;
    private int travelInfoCoverOriWidth;
    private ArrayList<TravelTypeBean.DataArrayBean> travelInfoTypes;
    private int travelInfoCoverHeight;

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public String getDestination() {
        return destination;
    }

    public ArrayList<TravelCity> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<TravelCity> citys) {
        this.citys = citys;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * 帖子为空，包含图片，文字内容
     */
    public boolean isTopicTextEmpty() {
        // The travel fields are checked first, so filled travel info makes the post non-empty
        // whatever the body list holds.
        if (!TextUtils.isEmpty(travelInfoCover) || !TextUtils.isEmpty(travelInfoDate)
        || !TextUtils.isEmpty(travelInfoSpend) || travelInfoTypes != null && travelInfoTypes.size() > 0) {
            // 填写了任一旅游信息即不为空
            return false;
        }
        // Otherwise an empty list returns true. Title and tip blocks are skipped, so a post that
        // holds only those also counts as empty.
        for (PostContentBean postContentBean : topicText) {
            // A null topicText throws here; for the remaining blocks, desc is never looked at,
            // only msg and localPath.
            if(postContentBean.getcType() == PostContentBean.CTYPE_TITLE || postContentBean.getcType() == PostContentBean.CTYPE_TIP){
                continue;
            }
            // A block counts as filled if msg has some character left after trim, or if localPath
            // is non-empty; for example msg "   " with a null localPath is skipped, while an image
            // with msg "" and a local file path returns false.
            if ((!TextUtils.isEmpty(postContentBean.msg)
                        && postContentBean.msg.trim().length() != 0)
                        || !TextUtils.isEmpty(postContentBean.localPath)) {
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

    public String getTravelInfoCover() {
        return travelInfoCover;
    }

    public void setTravelInfoCover(String travelInfoCover) {
        this.travelInfoCover = travelInfoCover;
    }

    public int getTravelInfoCoverWidth() {
        return travelInfoCoverWidth;
    }

    public void setTravelInfoCoverWidth(int travelInfoCoverWidth) {
        this.travelInfoCoverWidth = travelInfoCoverWidth;
    }

    public int getTravelInfoCoverHeight() {
        return travelInfoCoverHeight;
    }

    public String getTravelInfoCoverOri() {
        return travelInfoCoverOri;
    }

    public void setTravelInfoCoverOri(String travelInfoCoverOri) {
        this.travelInfoCoverOri = travelInfoCoverOri;
    }

    public int getTravelInfoCoverOriWidth() {
        return travelInfoCoverOriWidth;
    }

    public void setTravelInfoCoverOriWidth(int travelInfoCoverOriWidth) {
        this.travelInfoCoverOriWidth = travelInfoCoverOriWidth;
    }

    public int getTravelInfoCoverOriHeight() {
        return travelInfoCoverOriHeight;
    }

    public void setTravelInfoCoverOriHeight(int travelInfoCoverOriHeight) {
        this.travelInfoCoverOriHeight = travelInfoCoverOriHeight;
    }

    public void setTravelInfoCoverHeight(int travelInfoCoverHeight) {
        this.travelInfoCoverHeight = travelInfoCoverHeight;
    }

    public String getTravelInfoDate() {
        return travelInfoDate;
    }

    public void setTravelInfoDate(String travelInfoDate) {
        this.travelInfoDate = travelInfoDate;
    }

    public String getTravelInfoSpend() {
        return travelInfoSpend;
    }

    public void setTravelInfoSpend(String travelInfoSpend) {
        this.travelInfoSpend = travelInfoSpend;
    }

    public ArrayList<TravelTypeBean.DataArrayBean> getTravelInfoTypes() {
        return travelInfoTypes;
    }

    public void setTravelInfoTypes(ArrayList<TravelTypeBean.DataArrayBean> travelInfoTypes) {
        this.travelInfoTypes = travelInfoTypes;
    }

    public String getTravelInfoDes() {
        return travelInfoDes;
    }

    public void setTravelInfoDes(String travelInfoDes) {
        this.travelInfoDes = travelInfoDes;
    }

    @Override
    public boolean equals(Object o) {
        // The null check is also covered by instanceof, which is false for null.
        if(o == null) return false;
        // Only dustbinId is compared, so two beans with different titles or bodies but the same id
        // are equal.
        return o instanceof PostSendBean && (this.dustbinId == ((PostSendBean)o).getDustbinId());
    }

    @Override
    public int hashCode() {
        // Returns the same field equals compares, so equal beans always share a hash code.
        return dustbinId;
    }

    /**
     * 正文总长度
     */
    public int getContentLength() {
        // Adds msg lengths of CONTENT blocks only; for blocks "ab", an image and "c d" the sum is
        // 2 + 3 = 5, spaces included, and a null msg on a content block throws.
        int sum = 0;
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_CONTENT) {
                sum += bean.getMsg().length();
            }
        }
        return sum;
    }

    /**
     * 除去空格的正文总长度
     */
    public int getContentWithoutSpaceLength() {
        int sum = 0;
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_CONTENT) {
                // Removes only ASCII spaces, then trim strips other leading or trailing control
                // and whitespace characters; "a b\n" becomes "ab\n" and then "ab", adding 2.
                sum += bean.getMsg().replace(" ", "").trim().length();
            }
        }
        return sum;
    }

    /**
     * 发帖底部添加“结束”贴块
     */
    public boolean showEndTip() {
        // Uses the raw length, so a content block holding only spaces already makes this true;
        // videos count through getImageCount as well.
        return getType() == POST_TYPE_NORMAL && (getContentLength() > 0 || getImageCount()> 0);
    }

    /**
     * 移除发帖底部的“结束”贴块
     */
    public void removeTipEndItem() {
        // Walks from the end so each remove shifts only indices already visited; it stops at the
        // first block from the end with a non-empty msg. For [content "hi", tip, content "", tip]
        // it removes index 3, skips the empty block at 2, removes index 1 and stops at 0, leaving
        // ["hi", ""].
        for (int i = topicText.size()-1; i >=0 ; i--) {
            // The tip test comes first, so a tip block is removed even when its msg is non-empty.
            if (topicText.get(i).getcType() == PostContentBean.CTYPE_TIP) {
                topicText.remove(i);
            }else if(!TextUtils.isEmpty(topicText.get(i).getMsg())){
                break;
            }
        }
    }

    /**
     * Counts every CONTENT block, empty ones included.
     */
    public int getContentBlockCount() {
        int count = 0;
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_CONTENT) {
                count++;
            }
        }
        return count;
    }

    /**
     * 小标题的个数
     */
    public int getSecTitleBlockCount() {
        // Counts SECTITLE blocks only; TITLE blocks are not counted.
        int count = 0;
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_SECTITLE) {
                count++;
            }
        }
        return count;
    }

    /**
     * 上传图片总数（包含视频）
     */
    public int getImageCount() {
        // Images and videos count, but blocks of type CTYPE_PCVIDEO do not.
        int count = 0;
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_IMAGE || bean.getcType() == PostContentBean.CTYPE_VIDEO) {
                count++;
            }
        }
        return count;
    }

    /**
     * 上传图片数量（包括gif）
     */
    public int getImageWithGIFCount() {
        // Counts every IMAGE block whatever its file name; videos are excluded here.
        int count = 0;
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_IMAGE) {
                count++;
            }
        }
        return count;
    }

    /**
     * 上传图片数量（不包括gif）
     */
    public int getImageWithoutGIFCount() {
        int count = 0;
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_IMAGE) {
                // The block counts if either msg or localPath is non-empty and lacks the exact
                // suffix ".gif"; msg "x.gif" with localPath "y.jpg" still counts through the
                // second test, and ".GIF" does not match the suffix.
                if ((!TextUtils.isEmpty(bean.getMsg()) && !bean.getMsg().endsWith(".gif"))
                        || (!TextUtils.isEmpty(bean.getLocalPath()) && !bean.getLocalPath().endsWith(".gif"))) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 图片简介是否超过限制（200字）
     */
    public boolean isImageDescExceed() {
        // Returns true at the first image or video whose desc is longer than 200 UTF-16 chars; a
        // null desc on such a block throws.
        for (PostContentBean bean : getTopicText()) {
            if (bean.getcType() == PostContentBean.CTYPE_IMAGE || bean.getcType() == PostContentBean.CTYPE_VIDEO) {
                if (bean.getDesc().length() > 200) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 帖子正文model，可用于请求上行的model
     */
    public static class PostContentBean implements Serializable {
        /**
         * TITLE and TIP blocks are skipped by isTopicTextEmpty, CONTENT feeds the length and block
         * counts, and IMAGE and VIDEO feed the image counts.
         */
        public static int CTYPE_TITLE = -1; //标题
        public static int CTYPE_CONTENT = 0; //内容
        public static int CTYPE_IMAGE = 1; //图片
        public static int CTYPE_VIDEO = 2;//视频
        public static int CTYPE_TIP = 3;//结束
        public static int CTYPE_SECTITLE = 4;//小标题
        public static int CTYPE_PCVIDEO = 5;

        /*****服务器需要的属性*****/
        private int cType;
        /**
         * Starts as "", so isImageDescExceed can call length() unless a caller sets it to null.
         */
        private String desc = ""; //图片描述
        private int width;//图片或者视频宽
        private int height;//图片或者视频高
        private String videoIframe;
        private String videoBoxId;

        /**
         * Starts as "", which the length helpers on the outer class depend on, since they call
         * length() on it without a null check.
         */
        private String msg = ""; //内容(如果是图片，存储的是图片远端url或img的base64字符串或h5 blob网址)
        /*****js需要传给native的属性*****/
        private int cardId; //前端标记缓存唯一id
        /*****native需要保存本地的属性*****/
        private String localPath;//(如果是图片，存储的是图片本地的图片地址)
        /**
         * These three flags are ordinary non-transient fields, so they are serialized with the
         * rest of the bean.
         */
        private boolean isDrag;//是否在拖拽
        private boolean isMenuShow;//是否显示插入菜单
        private boolean isCrop;//是否是裁剪图片

        /**
         * Leaves cType at 0, which equals CTYPE_CONTENT.
         */
        public PostContentBean() {
        }

        /**
         * Sets only the block type; msg and desc keep their "" defaults and localPath stays null.
         */
        public PostContentBean(int cType) {
            this.cType = cType;
        }

        public String getVideoIframe() {
            return videoIframe;
        }

        public void setVideoIframe(String videoIframe) {
            this.videoIframe = videoIframe;
        }

        public String getVideoBoxId() {
            return videoBoxId;
        }

        public void setVideoBoxId(String videoBoxId) {
            this.videoBoxId = videoBoxId;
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
