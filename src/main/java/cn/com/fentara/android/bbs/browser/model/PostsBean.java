/*
 * Holds one forum post for the recycle-bin store and converts its body between a list of PostItem
 * entries and the JSON text kept in content. autoFinishContent turns mPostItems into content.
 * autoDecodeContent rebuilds mPostItems from content and picks dustbinShowContent, the preview
 * text. autoFinishContent needs mPostItems to be set first. PostDustbinColumn names the table
 * columns, and PostItem is one text-and-image entry that can travel in a Parcel or by Java
 * serialization, with equality keyed on its image name.
 */
package cn.com.fentara.android.bbs.browser.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostsBean implements Serializable {
    
    private static final long serialVersionUID = 8813526723794065807L;
    
    public static final int POST_TYPE_NORMAL = 0;
    /** 主题类型，含有问题类型 */
    public static final int POST_TYPE_QUESTION = 1;
    private static final String TAG = "PostsBean";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_IMAGE = "image";
    /**
     * Last-resort preview text, used by autoDecodeContent when neither a comment nor postTitle
     * gives non-empty text.
     */
    private static final String DEFAULT_TITLE = "无主题";
    public String userId;
    public String userName;
    public String postId;
    /** 帖子标题 */
    public String postTitle;
    /** 帖子类型（回复帖 或 主题帖） */
    public int sendType;
    public String forumId;
    public String forumTitle;
    
    public long modifyTime;
    public String floor_id;
    /** 帖子内容对象 */
    public List<PostItem> mPostItems = null;
    /**
     * 帖子类型
     * 
     * @see PostsBean#POST_TYPE_NORMAL
     * @see PostsBean#POST_TYPE_QUESTION
     */
    public int postType = POST_TYPE_NORMAL;
    public String floor = "";
    /** 数据库ID字段 */
    public int dustbinId = -1;
    /** 回收站首页显示的内容的html信息 */
    public String dustbinShowContent = null;
    /** 显示内容在textview的行数 */
    public int dustbinShowContentRow;
    
    /** 此字段源内容存储 */
    public String content;
    

    /**
     * Writes mPostItems into content as a JSON array with one object per item: mComments goes
     * under "content" and mImageUrl under "image", each first passed through
     * StringUtils.replaceNullPoint. For two items the result has the shape
     * [{"content":"a","image":"u1"},{"content":"b","image":"u2"}]. An empty list yields "[]", and
     * a null list throws IllegalStateException. An item whose put throws JSONException is left
     * out, and the loop goes on to the next item.
     */
    public void autoFinishContent() {
        if (mPostItems != null) {
            int size = mPostItems.size();
            JSONArray deOrEncodeArray = new JSONArray();
            PostItem postItem;
            for (int i = 0; i < size; i++) {
                postItem = mPostItems.get(i);
                JSONObject tmp = new JSONObject();
                try {
                    tmp.put(KEY_CONTENT, StringUtils.replaceNullPoint(postItem.mComments));
                    tmp.put(KEY_IMAGE, StringUtils.replaceNullPoint(postItem.mImageUrl));
                    deOrEncodeArray.put(tmp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            content = deOrEncodeArray.toString();
        } else {
            throw new IllegalStateException("The action must do after PostItems inited");
        }
    }
    


    /**
     * Reverses autoFinishContent. A null content, or an array with no elements, returns early and
     * leaves mPostItems and dustbinShowContent untouched. A parse failure is printed and
     * swallowed, with the same result.
     */
    public void autoDecodeContent() {
        if(content == null) {
            return;
        }
        try {
            JSONArray deOrEncodeArray = new JSONArray(content);
            int deOrEncodeArraySize = deOrEncodeArray.length();
            if (deOrEncodeArraySize != 0) {
                // A fresh list replaces any earlier mPostItems, so decoding twice does not append
                // duplicates.
                mPostItems = new ArrayList<PostItem>();
            } else {
                return;
            }
            JSONObject element = null;
            PostItem postItem = null;
            for (int i = 0; i < deOrEncodeArraySize; i++) {
                element = deOrEncodeArray.optJSONObject(i);
                postItem = new PostItem();
                postItem.mComments = element.optString(KEY_CONTENT);
                postItem.mImageUrl = element.optString(KEY_IMAGE);
                // 取第一条非空文字作为回收站显示内容
                if (TextUtils.isEmpty(dustbinShowContent)) {
                    dustbinShowContent =  postItem.mComments;
                }
                mPostItems.add(postItem);
            }
            
            // Trace: for items with comments "" and "hi", the loop leaves "hi". When sendType is
            // 0, postTitle replaces it anyway. A post of any type whose items carry no comment
            // text also falls back to the title.
            if(sendType == 0 || TextUtils.isEmpty(dustbinShowContent)) {
                
                dustbinShowContent = this.postTitle;
            }
            
            // Covers a null or empty postTitle, so after decoding a non-empty array the preview is
            // never empty.
            if(TextUtils.isEmpty(dustbinShowContent)) {
                dustbinShowContent = DEFAULT_TITLE;
            }
        
        
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }


    /**
     * 回收站数据库表结构
     */
    public static final class PostDustbinColumn implements BaseColumns {

        /**
         * _ID and _COUNT are inherited from BaseColumns alongside these names.
         */
        public static final String POSTS_TYPE = "post_type";

        public static final String USER_NAME = "user_name";

        public static final String POST_ID = "post_id";

        public static final String POST_TITLE = "post_title";

        public static final String SEND_TYPE = "send_type";

        public static final String FORUM_ID = "forum_id";

        public static final String FORUM_TITLE = "forum_title";

        public static final String CONTENT = "content";

        public static final String MODIFY_TIME = "modify_time";

        public static final String FLOOR = "floor";

        public static final String FLOOR_ID = "floor_id";

        public static final String URSER_ID = "urser_id";
        
        public static final String EXPIRE1 = "expire1";
        
        public static final String EXPIRE2 = "expire2";
        
        public static final String EXPIRE3 = "expire3";
        public static final String EXPIRE4 = "expire4";
        public static final String EXPIRE5 = "expire5";
        public static final String EXPIRE6 = "expire6";

        public static final String FIRST_PART_CONTENT = "first_part_content";

    }
    
    
    /**
     * Equality depends only on mImageName and mDuplicateNameTag, so two items with the same image
     * name and tag match even when their comments or URLs differ.
     */
    public static final class PostItem implements Parcelable, Serializable {
        
        public static final String INVALID_URL = "";
        
        private static final long serialVersionUID = 2573561869082045763L;
        public String mComments = null;
        public String mImageUrl = null;
        public String mImageName = null;
        /** 重名图片个数 */
        public int DuplicateCount = 0;
        /**
         * Starts at 1 and doubles on each isDuplicateName call, giving 1, 2, 4 and so on. It is
         * written to the Parcel, so a copy keeps the same hash and equality.
         */
        private int mDuplicateNameTag = 1;
        
        public boolean mCroped = false;
        
        public PostItem() {
            
        }
        
        /**
         * 标记为重名图片，影响 {@link #hashCode()}
         */
        public void isDuplicateName() {
            mDuplicateNameTag = mDuplicateNameTag << 1;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other scrambles the values. mCroped comes back from its string form through
         * Boolean.parseBoolean.
         */
        public PostItem(Parcel in) {
            mComments = in.readString();
            mImageUrl = in.readString();
            mCroped = Boolean.parseBoolean(in.readString());
            mImageName = in.readString();
            mDuplicateNameTag = in.readInt();
            DuplicateCount = in.readInt();
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public int describeContents() {
            
            return 0;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mComments);
            dest.writeString(mImageUrl);
            dest.writeString(Boolean.toString(mCroped));
            dest.writeString(mImageName);
            dest.writeInt(mDuplicateNameTag);
            dest.writeInt(DuplicateCount);
        }
        
        /**
         * Android looks up this field by the name CREATOR to rebuild single items and arrays from
         * a Parcel.
         */
        public static final Parcelable.Creator<PostItem> CREATOR = new  Parcelable.Creator<PostItem>() {

            @Override
            public PostItem[] newArray(int size) {
                
                return new PostItem[size];
            }

            @Override
            public PostItem createFromParcel(Parcel source) {
                
                return new PostItem(source);
            }
        };
        
        /**
         * {@inheritDoc}
         * <br/>
         * 因为避免重名，此处做了特殊处理
         */
        @Override
        public int hashCode() {
            // With a null image name, every item gets the hash of an empty string. Otherwise the
            // tag is shifted left by 20 and added to the name hash: tag 1 adds 1048576, and after
            // one isDuplicateName call tag 2 adds 2097152. The same name marked as a duplicate
            // therefore hashes differently.
            int hashCode = 0;
            if(mImageName == null) {
                hashCode = "".hashCode();
            } else {
                hashCode += mDuplicateNameTag << 20;
                hashCode += mImageName.hashCode();
            }
            return hashCode;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object o) {
            if(o == this) { 
                return true;
            }
            
            if(o == null || !(o instanceof PostItem)) { 
                return false;
            }
            
            PostItem item = (PostItem)o;
            
            // Two items without image names are equal whatever their other fields hold, which
            // matches hashCode giving them one shared value.
            if((this.mImageName == null && item.mImageName == null)) {
                return true;
            }
            
            if(this.mImageName == null || item.mImageName == null) { 
                return false;
            }
            
            // A name marked as duplicate keeps the item apart, as in hashCode.
            return this.mImageName.equals(item.mImageName) && this.mDuplicateNameTag == item.mDuplicateNameTag;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            // Prints only the comment and the URL; the image name, tag and crop flag are left out.
            StringBuilder builder = new StringBuilder();
            builder.append("PostItem [mComments=").append(mComments).append(", mImageUrl=").append(mImageUrl).append("]");
            return builder.toString();
        }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // mPostItems is printed through List.toString, which calls PostItem.toString for each
        // item.
        StringBuilder builder = new StringBuilder();
        builder.append("PostsBean [dustbinId=").append(dustbinId).append(", mPostItems=").append(mPostItems).append(", floor=").append(
                floor).append(", floor_id=").append(floor_id).append(", userId=").append(userId).append(", userName=").append(
                userName).append(", postId=").append(postId).append(", postTitle=")
                .append(postTitle).append(", sendType=").append(sendType).append(", forumId=").append(forumId).append(
                        ", forumTitle=").append(forumTitle).append(", modifyTime=").append(modifyTime).append(", dustbinShowContent=")
                .append(dustbinShowContent).append(", dustbinShowContentRow=").append(dustbinShowContentRow).append(", content=")
                .append(content).append("]");
        return builder.toString();
    }
    
    
}
