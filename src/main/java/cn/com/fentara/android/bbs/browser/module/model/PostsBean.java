/*
 * Models a forum post or reply draft: metadata (user, post, forum, floor, send type, time) plus a
 * list of PostItem parts, each holding a text comment and an image url. autoFinishContent encodes
 * mPostItems into content as a JSON array of objects with the keys content and image, and
 * autoDecodeContent does the reverse, rebuilding mPostItems and choosing the text shown in the
 * drafts list. autoFinishContent must run only after mPostItems is set, or it throws. PostItem can
 * travel through a Parcel, and PostDustbinColumn names the columns of the draft table.
 */
package cn.com.fentara.android.bbs.browser.module.model;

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
	private static final String TAG = "PostsBean";

	/**
	 * Equality and hash use only mImageName, so items that differ in comment, url or crop state
	 * still count as equal when their names match.
	 */
	public static final class PostItem implements Parcelable, Serializable {

		private static final long serialVersionUID = 2573561869082045763L;

		public static final String INVALID_URL = "";

		public String mComments = null;
		public String mImageUrl = null;
		public String mImageName = null;
		public int DuplicateCount = 0; // 重名数
		private int mDuplicateNameTag = 1; // 标志位

		public boolean mCroped = false; // 是否已裁剪

		public PostItem() {
		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them: comments, url, cropped flag
		 * as a string, name, tag, count. Changing one side without the other misaligns every later
		 * field.
		 */
		public PostItem(Parcel in) {
			mComments = in.readString();
			mImageUrl = in.readString();
			// mCroped travels as the string "true" or "false"; Boolean.parseBoolean gives false
			// for any other value, including null.
			mCroped = Boolean.parseBoolean(in.readString());
			mImageName = in.readString();
			mDuplicateNameTag = in.readInt();
			DuplicateCount = in.readInt();
		}

		/**
		 * Returns nothing; it shifts the tag one bit left, which changes neither hashCode nor equals.
		 */
		public void isDuplicateName() {
			// Starting from the initial 1, the tag doubles with each call (1, 2, 4, …); after 31
			// calls it is Integer.MIN_VALUE and after 32 it is 0.
			mDuplicateNameTag = mDuplicateNameTag << 1;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(mComments);
			dest.writeString(mImageUrl);
			dest.writeString(Boolean.toString(mCroped));
			dest.writeString(mImageName);
			dest.writeInt(mDuplicateNameTag);
			dest.writeInt(DuplicateCount);
		}

		public static final Parcelable.Creator<PostItem> CREATOR = new Parcelable.Creator<PostItem>() {
			@Override
			public PostItem[] newArray(int size) {
				return new PostItem[size];
			}

			@Override
			public PostItem createFromParcel(Parcel in) {
				return new PostItem(in);
			}
		};

		@Override
		public int hashCode() {
			// A null name uses the hash of INVALID_URL. Otherwise the hash of the image name is
			// used, matching equals.
			if (mImageName == null)
				return INVALID_URL.hashCode();
			else
				return mImageName.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o == null || !(o instanceof PostItem))
				return false;
			PostItem p = (PostItem) o;
			// Two items with null names are equal, so all unnamed items collapse into one entry in
			// a set or on a list lookup.
			if (mImageName == null && p.mImageName == null) {
				return true;
			}
			if (mImageName == null || p.mImageName == null) {
				return false;
			}
			return mImageName.equals(p.mImageName);
		}

		@Override
		public String toString() {
			// Prints only the comments and url; the name, tag, count and crop state are left out.
			return "PostItem [mComments=" + mComments + ", mImageUrl="
					+ mImageUrl + "]";
		}
	}

	/**
	 * Column names for the draft table; BaseColumns adds _ID and _COUNT.
	 */
	public static final class PostDustbinColumn implements BaseColumns {
		public static final String CONTENT = "content";
		public static final String FLOOR = "floor";
		public static final String FLOOR_ID = "floor_id";
		public static final String URSER_ID = "urser_id";
		public static final String USER_NAME = "user_name";
		public static final String POST_ID = "post_id";
		public static final String POST_TITLE = "post_title";
		public static final String FORUM_ID = "forum_id";
		public static final String FORUM_TITLE = "forum_title";
		public static final String MODIFY_TIME = "modify_time";
		public static final String SEND_TYPE = "send_type";
		public static final String FIRST_PART_CONTENT = "first_part_content";
		public static final String POSTS_TYPE = "post_type";
		public static final String EXPIRE1 = "expire1";
		public static final String EXPIRE2 = "expire2";
		public static final String EXPIRE3 = "expire3";
		public static final String EXPIRE4 = "expire4";
		public static final String EXPIRE5 = "expire5";
		public static final String EXPIRE6 = "expire6";
	}

	public static final int POST_TYPE_NORMAL = 0;
	public static final int POST_TYPE_QUESTION = 1;

	public int postType = POST_TYPE_NORMAL;
	/**
	 * -1 by default; nothing in this class assigns it.
	 */
	public int dustbinId = -1;
	public List<PostItem> mPostItems = null;
	public String userId; // 用户id
	public String userName; // 用户名
	public String postId; // 帖子id
	public String forumId; // 论坛id
	public String postTitle; // 帖子标题
	public String floor = ""; // 楼层,点发帖时没有楼层
	public String floor_id; // 楼层1(层主)、2、3......
	public String content; // 内容(包括文字内容，回复内容和图片路径列表)
	public String forumTitle; // 论坛名称
	public long modifyTime; // 修改时间
	public int sendType; // 发贴和回复
	public String dustbinShowContent = null; // 显示在草稿箱界面上的内容
	public int dustbinShowContentRow; // 显示在草稿箱界面上的内容行数

	/**
	 * Builds content from mPostItems, turning each item into an object with "content" set to its
	 * comments and "image" set to its url, each first passed through StringUtils.replaceNullPoint.
	 * An empty list gives "[]".
	 */
	public void autoFinishContent() {
		if (mPostItems == null)
			throw new IllegalStateException(
					"The action must do after PostItems inited");
		final int size = mPostItems.size();
		PostItem postItem = null;
		JSONArray array = new JSONArray();
		for (int i = 0; i < size; i++) {
			postItem = mPostItems.get(i);

			JSONObject o = new JSONObject();
			try {
				o.put(KEY_CONTENT, StringUtils.replaceNullPoint(postItem.mComments));
				o.put(KEY_IMAGE, StringUtils.replaceNullPoint(postItem.mImageUrl));
				array.put(o);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Overwrites any previous content, even content that was never decoded.
		content = array.toString();
	}

	private static final String KEY_CONTENT = "content";
	private static final String KEY_IMAGE = "image";

	/**
	 * Parses content as a JSON array and replaces mPostItems with one PostItem per element,
	 * reading the same keys that autoFinishContent writes. For example, content
	 * [{"content":"hi","image":""}] with sendType 1 and an empty dustbinShowContent gives one item
	 * and the display text "hi".
	 */
	public void autoDecodeContent() {
		JSONArray array = null;
		try {
			String s= content;
			array = new JSONArray(content);
			final int length = array.length();
			// An empty array returns early and leaves mPostItems and dustbinShowContent unchanged.
			if (length == 0)
				return;
			mPostItems = new ArrayList<PostItem>();
			JSONObject o = null;
			PostItem item = null;
			for (int i = 0; i < length; i++) {
				o = array.optJSONObject(i);
				item = new PostItem();
				item.mComments = o.optString(KEY_CONTENT);
				item.mImageUrl = o.optString(KEY_IMAGE);
				// The first non-empty comment supplies the display text, but only when no text was
				// set before this call; empty comments leave the slot open for later items.
				if (TextUtils.isEmpty(dustbinShowContent)) {
					dustbinShowContent = item.mComments;
				}
				mPostItems.add(item);
			}
			// With sendType 0 the post title always replaces the display text, whatever the items
			// held; for other send types the title is only a fallback when no comment gave text.
			if (sendType == 0
					|| TextUtils.isEmpty(dustbinShowContent))
				dustbinShowContent = postTitle; //新建贴草稿页面的Content显示帖子标题
			// Last fallback, used when both the comments and the title are empty.
			if (TextUtils.isEmpty(dustbinShowContent))
				dustbinShowContent = "无主题";
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "PostsBean [dustbinId=" + dustbinId + ", mPostItems="
				+ mPostItems + ", floor=" + floor + ", floor_id=" + floor_id
				+ ", userId=" + userId + ", userName=" + userName + ", postId="
				+ postId + ", postTitle=" + postTitle + ", sendType="
				+ sendType + ", forumId=" + forumId + ", forumTitle="
				+ forumTitle + ", modifyTime=" + modifyTime
				+ ", dustbinShowContent=" + dustbinShowContent
				+ ", dustbinShowContentRow=" + dustbinShowContentRow
				+ ", content=" + content + "]";
	}

	private static final String DEFAULT_TITLE = "无主题";

}
