/*
 * Groups expert content under an outer class that holds no data of its own. Each item is an
 * ExpertArticle, a flat record of id, title, author, pictures, duration, time and type, filled and
 * read only through its accessors.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A collected expert (KOL) article or video.
 */
public class ExpertModel {

    /**
     * One expert article; type 22 marks a video.
     */
    public static class ExpertArticle {
        private int articleId;
        private String title;
        private String authorName;
        private String headPic;
        /**
         * cover and coverImg are two separate fields, and setting one leaves the other unchanged,
         * so code that shows a picture has to pick which one it reads.
         */
        private String cover;
        private String coverImg;
        /**
         * Kept as ready-to-show text rather than a number, so no arithmetic is done on it here.
         */
        private String durationSimple;
        private long mtime;
        /**
         * Defaults to 0 when never set, which is not the video value.
         */
        private int type;

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getDurationSimple() {
            return durationSimple;
        }

        public void setDurationSimple(String durationSimple) {
            this.durationSimple = durationSimple;
        }

        public long getMtime() {
            return mtime;
        }

        public void setMtime(long mtime) {
            this.mtime = mtime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
