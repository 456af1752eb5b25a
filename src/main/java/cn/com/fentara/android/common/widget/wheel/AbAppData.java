/*
 * Holds process-wide mutable static flags and a log start timestamp.
 */
package cn.com.fentara.android.common.widget.wheel;

public class AbAppData {

	/** 是否开启调试模式，默认为是. */
	public static boolean DEBUG = true;
	
	public static boolean mMonitorOpened;

	public static long startLogTimeInMillis = 0;


}
