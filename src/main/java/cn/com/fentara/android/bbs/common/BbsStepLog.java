/*
 * A named step and its elapsed time, which BbsLogUtil.init fills in milliseconds.
 */
package cn.com.fentara.android.bbs.common;

public class BbsStepLog {
	
	private String picName;		//步骤名称
	private long time;		//耗时

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	
}
