package cn.com.fentara.android.bbs.common;

/**
 * Same thing as {@link cn.com.fentara.android.bbs.common.utils.DisplayUtils}: this package's name for it (layouts and bbs code use this one).
 */
public class DisplayUtils extends cn.com.fentara.android.bbs.common.utils.DisplayUtils {
}
