/*
 * Mutable holder of two ints, a source value and the position to delete, both given to the
 * constructor.
 */
package cn.com.fentara.android.browser.module.bbs.event;

public class PhotoDelEvent {

	public PhotoDelEvent(int from,int delPos) {
		this.form=from;
		this.delPos=delPos;
	}

	/**
	 * The -1 initializers run before the constructor body, which then always overwrites them.
	 */
	private int form=-1;

	private int delPos=-1;

	public int getForm() {
		return form;
	}

	public void setForm(int form) {
		this.form = form;
	}

	public int getDelPos() {
		return delPos;
	}

	public void setDelPos(int delPos) {
		this.delPos = delPos;
	}




}
