package cn.com.fentara.android.bbs.common;

/**
 * Same thing as {@link cn.com.fentara.common.android.utils.BitmapDecoder}: this package's name for it (layouts and bbs code use this one).
 */
public class BitmapDecoder extends cn.com.fentara.common.android.utils.BitmapDecoder {
}
