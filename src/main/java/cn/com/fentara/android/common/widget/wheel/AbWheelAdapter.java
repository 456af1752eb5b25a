package cn.com.fentara.android.common.widget.wheel;

/**
 * Supplies wheel item text, item count and a width hint.
 */
public interface AbWheelAdapter {
	/**
	 * 获取单项内容
	 * @param index 下标
	 * @return 单项内容
	 */
	public String getItem(int index);

	/**
	 * 项个数
	 * @return 项个数
	 */
	public int getItemsCount();
	
	/**
	 * 获取文本项,用于测量最大文本项的长度
	 * @return 最大文本项的长度
	 */
	public int getMaximumLength();
}
