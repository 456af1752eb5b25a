/*
 * Data holder for the follow channel reply: four lists, one of articles and three of followable
 * accounts, each kind with its own nested bean. The fields are public and also have getters and
 * setters, so both routes read and write the same value. Each nested bean is Serializable too, so
 * serialising the reply carries the account lists along with it.
 */
package cn.com.fentara.android.browser.module.home;

import java.io.Serializable;
import java.util.List;

import cn.com.fentara.android.browser.model.RsDataEntity;

/**
 * Response of the 关注 (follow) channel: the followed authors' articles in data, and the authors and
 * columns suggested for following. Parsed with Gson; field names are the JSON keys.
 */
public class FocusData implements Serializable {
    /**
     * None of the four lists is initialised here, so each one is null when its key is missing from
     * the JSON.
     */
    public List<RsDataEntity> data;
    public List<CmsAuthorDataBean> cmsAuthorData;
    public List<HjAuthorDataBean> hjAuthorData;
    public List<IpDataBean> ipData;

    public List<RsDataEntity> getData() {
        return data;
    }

    public void setData(List<RsDataEntity> data) {
        this.data = data;
    }

    public List<CmsAuthorDataBean> getCmsAuthorData() {
        return cmsAuthorData;
    }

    public void setCmsAuthorData(List<CmsAuthorDataBean> cmsAuthorData) {
        this.cmsAuthorData = cmsAuthorData;
    }

    public List<HjAuthorDataBean> getHjAuthorData() {
        return hjAuthorData;
    }

    public void setHjAuthorData(List<HjAuthorDataBean> hjAuthorData) {
        this.hjAuthorData = hjAuthorData;
    }

    public List<IpDataBean> getIpData() {
        return ipData;
    }

    public void setIpData(List<IpDataBean> ipData) {
        this.ipData = ipData;
    }

    /** A CMS author the user may follow. */
    public static class CmsAuthorDataBean implements Serializable {
        /**
         * The beans key accounts differently: a long uid here, and an int id in HjAuthorDataBean
         * and IpDataBean.
         */
        public long uid;
        public String name;
        public String brief;
        public String headImg;
        /**
         * Whether the user already follows this author. It is false when the key is missing.
         */
        public boolean isFocus;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Named isIsFocus after the field isFocus. Gson reads the field directly and does not use
         * this getter.
         */
        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

    }
    /** An expert (行家) author the user may follow. */
    public static class HjAuthorDataBean implements Serializable {
        public int id;
        public String name;
        /**
         * desc plays the part that brief plays in CmsAuthorDataBean.
         */
        public String desc;
        public String headImg;
        /**
         * False when the key is missing, the same as in the other two beans.
         */
        public boolean isFocus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

    }
    /** A column (IP channel) the user may follow. */
    public static class IpDataBean implements Serializable {
        public int id;
        public String name;
        public String headImg;
        /**
         * kindId and type are kept exactly as received. Nothing here checks or interprets them.
         */
        public int kindId;
        public String type;
        /**
         * updateTime is kept as the raw string from the reply. A caller that needs a time must
         * parse it first.
         */
        public String updateTime;
        /**
         * Follow state of the column. Like the authors' flags, it changes only through the setter
         * or a new parse.
         */
        public boolean isFocus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getKindId() {
            return kindId;
        }

        public void setKindId(int kindId) {
            this.kindId = kindId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

    }
}
