/*
 * Holds one article row: its id, title, links, pictures, dates and counters, plus tags and a view
 * counter, each behind a getter and setter. The Parcel constructor and writeToParcel carry every
 * field in one fixed order. CREATOR rebuilds an item from a parcel through that constructor, so a
 * list survives being written and restored.
 */
package cn.com.fentara.android.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of a serial's or tag's article list ("articles", "tagArticles" arrays, read with
 * Json4List). Parcelable so a list can be kept in the saved instance state. The three dalbelia_*
 * fields are exposure-tracking labels set by HandleSensorData, not server data.
 */
public class ArticlListItem implements Parcelable {

    /**
     * These labels are public and are parceled with the rest, so labels set on an item are still
     * there after the list is restored.
     */
    public String dalbelia_page_name;
    public String dalbelia_content_channel;
    public String dalbelia_exposure_preseat;

    private String id;
    private String title;
    private String url;
    private String image;
    private String guidePic;
    private String channel;
    private String pubDate;
    private long mtime;
    private int articleType;
    private int cmtCount;
    private int mustWatch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public long getMtime() {
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getCmtCount() {
        return cmtCount;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }

    public int getMustWatch() {
        return mustWatch;
    }

    public void setMustWatch(int mustWatch) {
        this.mustWatch = mustWatch;
    }

    /**
     * Kept alongside the Parcel constructor so code can create an empty item and fill it through
     * the setters.
     */
    public ArticlListItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, the long mtime, three ints,
     * the three labels, then tags and viewCounter. A new field must go at the same position in
     * both methods, or every later value is read from the wrong slot.
     */
    protected ArticlListItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
        image = in.readString();
        guidePic = in.readString();
        channel = in.readString();
        pubDate = in.readString();
        mtime = in.readLong();
        articleType = in.readInt();
        cmtCount = in.readInt();
        mustWatch = in.readInt();
        dalbelia_page_name = in.readString();
        dalbelia_content_channel = in.readString();
        dalbelia_exposure_preseat = in.readString();
        tags = in.readString();
        viewCounter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(guidePic);
        dest.writeString(channel);
        dest.writeString(pubDate);
        dest.writeLong(mtime);
        dest.writeInt(articleType);
        dest.writeInt(cmtCount);
        dest.writeInt(mustWatch);
        dest.writeString(dalbelia_page_name);
        dest.writeString(dalbelia_content_channel);
        dest.writeString(dalbelia_exposure_preseat);
        // tags and viewCounter are declared below CREATOR but still travel last in the parcel,
        // matching the read order.
        dest.writeString(tags);
        dest.writeString(viewCounter);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild items; newArray lets typed
     * arrays of items be created from a parcel.
     */
    public static final Creator<ArticlListItem> CREATOR = new Creator<ArticlListItem>() {
        @Override
        public ArticlListItem createFromParcel(Parcel in) {
            return new ArticlListItem(in);
        }

        @Override
        public ArticlListItem[] newArray(int size) {
            return new ArticlListItem[size];
        }
    };

    private String tags;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    private String viewCounter;

    public String getViewCounter() {
        return viewCounter;
    }

    public void setViewCounter(String viewCounter) {
        this.viewCounter = viewCounter;
    }
}
