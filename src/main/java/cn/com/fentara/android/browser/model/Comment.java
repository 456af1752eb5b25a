/*
 * Carries one comment as plain fields with getters and setters and no logic: ids and text as
 * strings, counts and type codes as ints, and view state as booleans. The storeys list nests
 * further Comment objects, so one instance can stand for a whole quoted chain. Serializing it
 * writes every nested floor too.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of an article or live room, read from the comment JSON with Json4Object. storeys
 * holds the quoted floors above it, oldest first; location is the floor's place in that chain.
 * client tells where it was written (1 app, 4 weibo); commenterType 1 editor, 2 author.
 */
public class Comment implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Ids are strings, as are userId and voteId, so they compare as text and not as numbers.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String face;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * floor is a string while location is an int; the two are set separately and nothing keeps
     * them consistent.
     */
    private String floor;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    private int location;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * support is a count and supported a flag; setting supported does not change support, so both
     * must be updated together for the shown number to match.
     */
    private int support;

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    private boolean supported;

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    /**
     * client and commenterType hold raw int codes; any value outside the codes listed above is
     * stored unchanged.
     */
    private int client;

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    private int commenterType;

    public int getCommenterType() {
        return commenterType;
    }

    public void setCommenterType(int commenterType) {
        this.commenterType = commenterType;
    }

    /**
     * cmtType, userType and picked are further int codes that nothing in this class interprets.
     */
    private int cmtType;

    public int getCmtType() {
        return cmtType;
    }

    public void setCmtType(int cmtType) {
        this.cmtType = cmtType;
    }

    private int userType;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    private int picked;

    public int getPicked() {
        return picked;
    }

    public void setPicked(int picked) {
        this.picked = picked;
    }

    /**
     * firstNew, hotComment, fold and expand are plain booleans that stay false until set; nothing
     * here derives them from the other fields.
     */
    private boolean firstNew;

    public boolean isFirstNew() {
        return firstNew;
    }

    public void setFirstNew(boolean firstNew) {
        this.firstNew = firstNew;
    }

    private boolean hotComment;

    public boolean isHotComment() {
        return hotComment;
    }

    public void setHotComment(boolean hotComment) {
        this.hotComment = hotComment;
    }

    private boolean fold;

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    private String voteId;

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    /**
     * Each storey is itself a Comment and may have storeys of its own; the list is stored by
     * reference and stays null until it is set.
     */
    private List<Comment> storeys;

    public List<Comment> getStoreys() {
        return storeys;
    }

    public void setStoreys(List<Comment> storeys) {
        this.storeys = storeys;
    }

    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
