/*
 * Plain holder of one user's account and profile data, with a getter and setter for each field and
 * no logic of its own. When Gson reads a response, it maps every alternate key named in a
 * @SerializedName onto one field. A response that says nickname, nickName or displayName therefore
 * fills the same displayName, and writing uses the value key. When Gson builds the object and a
 * key is absent, fields given an initial value keep it, while the later fields without one stay
 * null. Callers therefore treat those two groups differently.
 */
package cn.com.fentara.android.browser.model;

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoApiModel;
import cn.com.dalbelia.android.browser.data.entity.model.UserMiddleInfoApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The logged-in user. AccountUtils keeps it in preferences as JSON (read back with Json4Object) and
 * the user-info endpoint returns it as JSON read with Gson; the JSON keys are the field names or the
 * @SerializedName values below.
 */
public class Account extends BaseModel {
    private static final long serialVersionUID = 1L;

    /** login kind: AccountUtils.PASSPORT, SINA, TENCENT or WECHAT */
    private int type = 0;
    /**
     * Text fields start as empty strings rather than null, so a freshly built account can be shown
     * or compared without null checks.
     */
    private String username = "";
    private String password = "";
    /** empty when logged out */
    private String sessionId = "";
    /**
     * Reading accepts displayName, nickname or nickName, but writing always uses displayName, so
     * an account that is saved and read again goes through the primary key.
     */
    @SerializedName(value = "displayName", alternate = {"nickname", "nickName"})
    private String displayName = "";
    /**
     * userId, serialId, cityId and provinceId are Strings, so Gson keeps a numeric id from the
     * JSON as its digits; compare them as text, not as numbers.
     */
    private String userId = "";
    /**
     * The image key of a response also lands here, so photoUrl and userAvatarUrl are separate
     * fields that can hold different pictures.
     */
    @SerializedName(value = "photoUrl", alternate = {"image"})
    private String photoUrl = "";
    private String description = "";
    private long loginTime = 0;
    private String defaults = "";
    private String level = "";
    private String clubLevel = "";
    /**
     * Read from isTopLevel or topLevel. Gson maps the field itself, so the is-prefixed getter
     * plays no part in choosing the JSON key.
     */
    @SerializedName(value = "isTopLevel", alternate = {"topLevel"})
    private boolean topLevel = false;
    /**
     * The counters are primitive ints, so a missing key reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int nextLevelExp = 0;
    private int expCount = 0;
    private int fans = 0;
    private int friends = 0;
    /**
     * Same pattern as topLevel: isVip or vip when reading, isVip when writing.
     */
    @SerializedName(value = "isVip", alternate = {"vip"})
    private boolean vip = false;
    private String serialId = "";
    private String serialName = "";
    /**
     * isSpecial or special when reading, isSpecial when writing.
     */
    @SerializedName(value = "isSpecial", alternate = {"special"})
    private boolean special = false;
    private String cityId = "";
    private String cityName = "";
    private String provinceId = "";
    private String provinceName = "";
    /**
     * A boxed Long that starts at 0L, but the setter accepts null, and unboxing getRegisterAt()
     * after that throws NullPointerException.
     */
    private Long registerAt = 0L;
    private boolean locked = false;
    private int goldCount = 0;
    private String levelUpdateAt = "";
    /**
     * Public, unlike its neighbours, so it can be set directly as well as through
     * setCanModifyNickName; its JSON key is the field name.
     */
    public boolean canModifyNickName = false;
    private int targetUser = 0;
    private String gfClubNames = "";
    /** official club names shown on another user's page */
    private String belongs = "";
    private int auditNum = 0;
    private int passNum = 0;
    private String bindPhoneNum = "";
    /**
     * From here on, fields have no initial value and stay null until they are set or read from
     * JSON.
     */
    private String userAvatarUrl;
    private String iconUrl;
    /**
     * sex and haveCarType are boxed Integers, so null means no value was given; unboxing either
     * one without a check throws NullPointerException.
     */
    private Integer sex;
    private String birthday;
    private String signature;
    private Integer haveCarType;
    private String signText;
    private String signUrl;
    /**
     * Nested objects are built from their own JSON objects and are null when the response leaves
     * them out.
     */
    private LevelInfoApiModel levelInfo;
    /**
     * Null until set, and a parsed list can also be empty, so callers check for both.
     */
    private List<UserMiddleInfoApiModel> userMiddleInfoList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getDefaults() {
        return defaults;
    }

    public void setDefaults(String defaults) {
        this.defaults = defaults;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getClubLevel() {
        return clubLevel;
    }

    public void setClubLevel(String clubLevel) {
        this.clubLevel = clubLevel;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }

    public int getNextLevelExp() {
        return nextLevelExp;
    }

    public void setNextLevelExp(int nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
    }

    public int getExpCount() {
        return expCount;
    }

    public void setExpCount(int expCount) {
        this.expCount = expCount;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Long getRegisterAt() {
        return registerAt;
    }

    public void setRegisterAt(Long registerAt) {
        this.registerAt = registerAt;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public String getLevelUpdateAt() {
        return levelUpdateAt;
    }

    public void setLevelUpdateAt(String levelUpdateAt) {
        this.levelUpdateAt = levelUpdateAt;
    }

    public boolean isCanModifyNickName() {
        return canModifyNickName;
    }

    public void setCanModifyNickName(boolean canModifyNickName) {
        this.canModifyNickName = canModifyNickName;
    }

    public int getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(int targetUser) {
        this.targetUser = targetUser;
    }

    public String getGfClubNames() {
        return gfClubNames;
    }

    public void setGfClubNames(String gfClubNames) {
        this.gfClubNames = gfClubNames;
    }

    public String getBelongs() {
        return belongs;
    }

    public void setBelongs(String belongs) {
        this.belongs = belongs;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(int auditNum) {
        this.auditNum = auditNum;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getHaveCarType() {
        return haveCarType;
    }

    public void setHaveCarType(Integer haveCarType) {
        this.haveCarType = haveCarType;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public LevelInfoApiModel getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfoApiModel levelInfo) {
        this.levelInfo = levelInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * account.
     */
    public List<UserMiddleInfoApiModel> getUserMiddleInfoList() {
        return userMiddleInfoList;
    }

    public void setUserMiddleInfoList(List<UserMiddleInfoApiModel> userMiddleInfoList) {
        this.userMiddleInfoList = userMiddleInfoList;
    }

}
