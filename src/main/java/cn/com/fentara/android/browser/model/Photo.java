/*
 * Describes a position among car pictures, given by colour, model, series, type, a 1-based start
 * and a total. It has getters only, so its values are filled from outside its own code.
 */
package cn.com.fentara.android.browser.model;

/**
 * 车图model
 */
public class Photo {

	private int colorId; // 颜色id
	private int modelId; // 车型id
	private int serialId; // 车系id
	private int start; // 起始位置，从1开始
	private int total; // 图的总数
	private int typeId; // 图的类型
	private String title;

	public int getColorId() {
		return colorId;
	}

	public int getModelId() {
		return modelId;
	}

	/**
	 * Converts the 1-based start to a 0-based index: start 1 gives 0, start 5 gives 4, and an
	 * unset start of 0 gives -1.
	 */
	public int getSeq() {
		return start - 1;
	}

	public int getSerialId() {
		return serialId;
	}

	public int getTotal() {
		return total;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getTitle() {
		return title;
	}
}
