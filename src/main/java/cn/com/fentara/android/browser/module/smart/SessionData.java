/*
 * Plain data holders with no logic. Header carries an int status and an int msg, plus a data block
 * of text with an extend block holding an int show flag and a description. It also holds share
 * details of title, description and URL, and a list of question entries made of a title and a
 * message. Each field has only a getter and a setter, so unset fields stay null or 0.
 */
package cn.com.fentara.android.browser.module.smart;

import java.util.List;

/**
 * 实体类
 */
public class SessionData {

	public static class Header {

		private int status;
		private int msg;
		private DataEntity data;
		private ShareEntity share;
		/**
		 * Null until set, so callers need to check it before iterating.
		 */
		private List<NewquestionsEntity> newquestions;
		public void setStatus(int status) {
			this.status = status;
		}
		public void setMsg(int msg) {
			this.msg = msg;
		}
		public void setData(DataEntity data) {
			this.data = data;
		}
		public void setShare(ShareEntity share) {
			this.share = share;
		}
		public void setNewquestions(List<NewquestionsEntity> newquestions) {
			this.newquestions = newquestions;
		}
		public int getStatus() {
			return status;
		}
		public int getMsg() {
			return msg;
		}
		public DataEntity getData() {
			return data;
		}
		public ShareEntity getShare() {
			return share;
		}
		public List<NewquestionsEntity> getNewquestions() {
			return newquestions;
		}

		/**
		 * Text plus optional extra details in extend, which stays null until set.
		 */
		public static class DataEntity {
			private String text;
			private ExtendEntity extend;
			public void setText(String text) {
				this.text = text;
			}
			public void setExtend(ExtendEntity extend) {
				this.extend = extend;
			}
			public String getText() {
				return text;
			}
			public ExtendEntity getExtend() {
				return extend;
			}

			public  static class ExtendEntity {
				private int show;
				private String description;
				public void setShow(int show) {
					this.show = show;
				}
				public void setDescription(String description) {
					this.description = description;
				}
				public int getShow() {
					return show;
				}
				public String getDescription() {
					return description;
				}

			}
		}
		public static class ShareEntity {
			private String title;
			private String description;
			private String shareUrl;
			public void setTitle(String title) {
				this.title = title;
			}
			public void setDescription(String description) {
				this.description = description;
			}
			public void setShareUrl(String shareUrl) {
				this.shareUrl = shareUrl;
			}
			public String getTitle() {
				return title;
			}
			public String getDescription() {
				return description;
			}
			public String getShareUrl() {
				return shareUrl;
			}

		}
		public static class NewquestionsEntity {
			private String title;
			private String message;

			/**
			 * Leaves title and message null for code that fills them through the setters.
			 */
			public NewquestionsEntity() {

			}
			/**
			 * Sets both fields at once.
			 */
			public NewquestionsEntity( String  title, String message) {
				this.title = title;
				this.message = message;
			}

			public void setTitle(String title) {
				this.title = title;
			}
			public void setMessage(String message) {
				this.message = message;
			}
			public String getTitle() {
				return title;
			}
			public String getMessage() {
				return message;
			}

		}
	}

}
