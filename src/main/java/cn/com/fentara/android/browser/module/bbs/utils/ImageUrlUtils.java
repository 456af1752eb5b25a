/*
 * Rewrites an image URL to the https imgrt host. It then inserts a fixed path segment before the
 * file name and a _WIDTHxHEIGHT suffix before the extension.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

public class ImageUrlUtils {
	private static final String OLD_TREATY = "http://img.";
	private static final String NEW_TREATY = "https://imgrt.";

	public static String createImageLoadUrl(String url, int width, int height) {
		StringBuffer _wh = new StringBuffer().append("_").append(width).append("x").append(height);
		StringBuffer result = new StringBuffer(
				url.replace(OLD_TREATY, NEW_TREATY)
				   .replace("https://img.", NEW_TREATY));
		
		result.insert(result.lastIndexOf("/"), "/spcgroup/bbs/center");
		result.insert(result.lastIndexOf("."), _wh.toString());
		return result.toString();
	}
}
