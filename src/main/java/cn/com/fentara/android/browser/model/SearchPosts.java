/*
 * Holds one forum search hit as public fields with matching bean accessors: topic id and title,
 * summary, category, publish date text, reply count and the int fields pick and pick1. The nested
 * RelatedForums holds a forum's name, id and icon and implements both Serializable and Parcelable,
 * so either mechanism can move it. Its Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum search result: the matching topic and the forums related to the search. Field names are
 * the JSON keys.
 */
public class SearchPosts implements Serializable {
    /**
     * Fixed so that serialized instances still read back after compatible field changes; changing
     * it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String category;
    public int pick;
    public int pick1;
    /**
     * The publish date is kept as text; nothing in this class parses or validates it.
     */
    public String pubDate;
    public int replyCount;
    public String summary;
    public String topicTitle;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPick() {
        return pick;
    }

    public void setPick(int pick) {
        this.pick = pick;
    }

    public int getPick1() {
        return pick1;
    }

    public void setPick1(int pick1) {
        this.pick1 = pick1;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    /**
     * A forum related to the search; Parcelable so the list can be handed to RelevantForumActivity.
     */
    public static class RelatedForums implements Serializable, android.os.Parcelable {
        private static final long serialVersionUID = 1L;

        private String name;
        private int fid;
        private String icon;

        public RelatedForums() {
        }

        /**
         * Reads name, fid, icon in the exact order writeToParcel writes them; a new field must be
         * added at the same position on both sides.
         */
        protected RelatedForums(android.os.Parcel in) {
            name = in.readString();
            fid = in.readInt();
            icon = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(fid);
            dest.writeString(icon);
        }

        /**
         * Looked up by name when Android rebuilds RelatedForums objects or arrays from a parcel.
         */
        public static final Creator<RelatedForums> CREATOR = new Creator<RelatedForums>() {
            @Override
            public RelatedForums createFromParcel(android.os.Parcel in) {
                return new RelatedForums(in);
            }

            @Override
            public RelatedForums[] newArray(int size) {
                return new RelatedForums[size];
            }
        };
    }


    /**
     * Declared after the nested class but an ordinary field of SearchPosts; it is a String like
     * the other text fields, so the id is never parsed as a number here.
     */
    private String topicId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
