package cn.com.fentara.android.bbs.browser.service.upload.log;

/**
 * The log of one picture sent with a post or reply: the local file, where it was uploaded to, its
 * size in bytes, its original size and the size it was pressed to. Sent as JSON with the BbsLog.
 */
public class BbsPicLog {

	private String picName;		//本地图片
	private String picAddress;	//上传后的地址
	private long picSize;		//图片大小(字节)
	private int picWidth;		//原图宽
	private int picHeight;		//原图高
	private int picPressWidth;	//压缩后宽
	private int picPreeHeight;	//压缩后高

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getPicAddress() {
		return picAddress;
	}

	public void setPicAddress(String picAddress) {
		this.picAddress = picAddress;
	}

	public long getPicSize() {
		return picSize;
	}

	public void setPicSize(long picSize) {
		this.picSize = picSize;
	}

	public int getPicWidth() {
		return picWidth;
	}

	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}

	public int getPicHeight() {
		return picHeight;
	}

	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}

	public int getPicPressWidth() {
		return picPressWidth;
	}

	public void setPicPressWidth(int picPressWidth) {
		this.picPressWidth = picPressWidth;
	}

	public int getPicPreeHeight() {
		return picPreeHeight;
	}

	public void setPicPreeHeight(int picPreeHeight) {
		this.picPreeHeight = picPreeHeight;
	}
}
