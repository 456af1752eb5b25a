/*
 * Holds a search result as the received articles in expertArts plus a separate expertArtsTotal,
 * with the nested ExpertArtsBean describing each article. The total is its own field, and nothing
 * here derives it from the list size or checks it against that size.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Expert articles found by a search, with their total. Field names are the JSON keys.
 */
public class ExpertSearchData implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<ExpertArtsBean> expertArts;
    public int expertArtsTotal;

    public List<ExpertArtsBean> getExpertArts() {
        return expertArts;
    }

    public void setExpertArts(List<ExpertArtsBean> expertArts) {
        this.expertArts = expertArts;
    }

    public int getExpertArtsTotal() {
        return expertArtsTotal;
    }

    public void setExpertArtsTotal(int expertArtsTotal) {
        this.expertArtsTotal = expertArtsTotal;
    }

    /**
     * Static nested and Serializable, so an article can be created and serialized without an
     * enclosing ExpertSearchData.
     */
    public static class ExpertArtsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * articleId is text, so ids compare as strings, not as numbers.
         */
        private String articleId;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        private String authorName;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        private String coverImg;

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        /**
         * createAt is text here, whereas ExpertSubject.SubjectModel keeps createAt as a long, so
         * values cannot pass between the two without a conversion.
         */
        private String createAt;

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        private String headPic;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
