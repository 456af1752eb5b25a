/*
 * Holds a car comment summary as public fields: a count, a score, one owner comment with its
 * author, and an evaluation string. hasComment is a separate int, and nothing here keeps it in
 * step with whether comment is null.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

public class CarCommentScoreDataModel extends BaseModel{
	private static final long serialVersionUID = -117408777156340092L;
	
	public int hasComment;
	public int commentNum;
	public double score;
	public CarOwnerCommentBean comment;
	public CarCommentUserBean user;
	public String evaluation;
	
	public CarOwnerCommentBean getComment() {
		return comment;
	}
	public void setComment(CarOwnerCommentBean comment) {
		this.comment = comment;
	}
	public int getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
	public CarCommentUserBean getUser() {
		return user;
	}
	public void setUser(CarCommentUserBean user) {
		this.user = user;
	}
}
