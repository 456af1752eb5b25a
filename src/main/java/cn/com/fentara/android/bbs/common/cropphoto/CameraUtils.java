/*
 * Declares an empty, deprecated class with no fields or methods.
 */
package cn.com.fentara.android.bbs.common.cropphoto;

@Deprecated
public class CameraUtils {
}
