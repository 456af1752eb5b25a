/*
 * Gathers the data for the forum square page: joined forums, hot activities, top tabs and
 * recommended forums, and each list starts empty. The two nested types map their fields onto
 * interfaces used elsewhere. The activity item serves as an image banner entry, and the
 * recommended forum item serves as a Forums entry.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.bbs.browser.module.bbs.Forums;
import cn.com.fentara.android.browser.model.BaseModel;
import cn.com.fentara.android.common.adapter.ImageBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BBSSquarePageModel extends BaseModel {

    private static final long serialVersionUID = 3135942992136944272L;
    public List<BBSJoinedModel> joined = new ArrayList<>();
    public List<BBSHotActivityModel> activityList = new ArrayList<>();
    public List<BBSSquareTabModel> tabList = new ArrayList<>();//顶部导航栏
    public List<RecommendForumsDTO> recommendForums = new ArrayList<>();//推荐论坛列表


    public static class BBSHotActivityModel extends BaseModel implements ImageBannerAdapter.ImageBannerModel {
        private static final long serialVersionUID = 629750082379091736L;
        public String url;
        public String image;

        /**
         * The banner picture comes from image, while geData below hands back url as the item's
         * data.
         */
        @Override
        public String getImageUrl() {
            return image;
        }

        @Override
        public String geData() {
            return url;
        }
    }


    public static class RecommendForumsDTO implements Forums {

        private static final long serialVersionUID = -7402281384090832547L;
        public int forumId;
        public String forumName;
        public String forumIcon;

        /**
         * Turns the int id into a string, so 42 becomes "42".
         */
        @Override
        public String getForumId() {
            return String.valueOf(forumId);
        }

        @Override
        public String getForumName() {
            return forumName;
        }

        @Override
        public String getForumIcon() {
            return forumIcon;
        }

        /**
         * Returns false for every instance, because no field backs this value.
         */
        @Override
        public boolean isRecommend() {
            return false;
        }
    }
}
