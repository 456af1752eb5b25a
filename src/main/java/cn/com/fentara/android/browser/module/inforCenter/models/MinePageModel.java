/*
 * Holds the data for the user's own page: a banner, a background image URL, a VIP title, link and
 * entries, activity and service entries, mall entries and link, task entries, and a link to more
 * activities. Fields are reached only through getters and setters. The nested TaskConfigData and
 * UserCenterBanner classes are plain holders of their own string fields. activityData and
 * servicesConfigData start as empty lists, while vipData, mallConfigData, taskConfigData and every
 * string field start as null, so callers must null-check those.
 */
package cn.com.fentara.android.browser.module.inforCenter.models;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面信息
 */
public class MinePageModel extends BaseModel {
    /**
     * Null until setUserCenterBanner is called; no default instance is created.
     */
    private UserCenterBanner userCenterBanner;
    private String imgUrl;//背景banner地址
    private String vipTitle;
    private String vipPageUrl;

    private String moreActivitiesLinkUrl;

    public String getVipTitle() {
        return vipTitle;
    }

    public void setVipTitle(String vipTitle) {
        this.vipTitle = vipTitle;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model.
     */
    public List<MineServicesConfigModel> getVipData() {
        return vipData;
    }

    public void setVipData(List<MineServicesConfigModel> vipData) {
        this.vipData = vipData;
    }

    /**
     * Declared after its accessors but still an ordinary field; it has no initializer, so
     * getVipData returns null until set.
     */
    private List<MineServicesConfigModel> vipData;
    //果实活动区域
    private List<MineActivityModel> activityData = new ArrayList<>();
    //服务配置
    private List<MineServicesConfigModel> servicesConfigData = new ArrayList<>();
    /**
     * mallConfigData, taskConfigData and mallIndexUrl have no initializer and read as null until
     * their setters run.
     */
    private List<MineServicesConfigModel> mallConfigData;
    private List<TaskConfigData> taskConfigData;
    private String mallIndexUrl;

    public List<MineServicesConfigModel> getMallConfigData() {
        return mallConfigData;
    }

    public void setMallConfigData(List<MineServicesConfigModel> mallConfigData) {
        this.mallConfigData = mallConfigData;
    }

    public List<TaskConfigData> getTaskConfigData() {
        return taskConfigData;
    }

    public void setTaskConfigData(List<TaskConfigData> taskConfigData) {
        this.taskConfigData = taskConfigData;
    }

    public String getMallIndexUrl() {
        return mallIndexUrl;
    }

    public void setMallIndexUrl(String mallIndexUrl) {
        this.mallIndexUrl = mallIndexUrl;
    }

    public UserCenterBanner getUserCenterBanner() {
        return userCenterBanner;
    }

    public void setUserCenterBanner(UserCenterBanner userCenterBanner) {
        this.userCenterBanner = userCenterBanner;
    }

    public String getVipPageUrl() {
        return vipPageUrl;
    }

    public void setVipPageUrl(String vipPageUrl) {
        this.vipPageUrl = vipPageUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<MineActivityModel> getActivityData() {
        return activityData;
    }

    /**
     * Replaces the whole list reference; passing null drops the empty default, and getActivityData
     * then returns null.
     */
    public void setActivityData(List<MineActivityModel> activityData) {
        this.activityData = activityData;
    }

    public List<MineServicesConfigModel> getServicesConfigData() {
        return servicesConfigData;
    }

    /**
     * Same as setActivityData: a null argument replaces the empty default, and the getter then
     * returns null.
     */
    public void setServicesConfigData(List<MineServicesConfigModel> servicesConfigData) {
        this.servicesConfigData = servicesConfigData;
    }

    public String getMoreActivitiesLinkUrl() {
        return moreActivitiesLinkUrl;
    }

    public void setMoreActivitiesLinkUrl(String moreActivitiesLinkUrl) {
        this.moreActivitiesLinkUrl = moreActivitiesLinkUrl;
    }

    /**
     * One task entry; gold keeps the reward as a String, so callers must parse it before doing any
     * arithmetic.
     */
    public static class TaskConfigData {
        //mine_special_activity	果实活动
        //mine_free_good_reward	免费领好物
        //mine_daily_tasks	每日任务
        //mine_task_new	新手任务
        private String id;
        private String text;//名称
        private String gold;//奖励

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }

    /**
     * url, cover, title and readme are independent strings, all null until set.
     */
    public static class UserCenterBanner {

        private String url;
        private String cover;
        private String title;
        private String readme;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReadme() {
            return readme;
        }

        public void setReadme(String readme) {
            this.readme = readme;
        }
    }


}
