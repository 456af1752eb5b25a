/*
 * Rewrites an image URL to the https imgrt host prefix, then inserts a path segment and a
 * width-by-height suffix.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

public class ImageUrlUtils {
	private static final String OLD_TREATY = "http://img";

	private static final String NEW_TREATY = "https://imgrt";

	/**
	 * 在最后一个 "/" 前加入 /spcgroup/bbs/center，
	 * 在最后一个 "." 前加入 _宽x高（如 _560x420）
	 * 
	 * @param imgUrl
	 *            （http://img 或 https://img 开头的url）
	 * @return 切割后的格式
	 */
	public static String createImageLoadUrl(String imgUrl, int width, int height) {

		StringBuffer sbProportion = new StringBuffer();
		sbProportion.append("_").append(width).append("x").append(height);
		StringBuffer sbImgUrl = new StringBuffer();
		sbImgUrl.append(imgUrl.replace("https://img", NEW_TREATY).replace(OLD_TREATY, NEW_TREATY));// 使用新协议https
		// Both inserts need a '/' and a '.' in the URL, because a lastIndexOf of -1 makes insert
		// throw. With width 560 and height 420, ".../a/b.jpg" becomes
		// ".../a/spcgroup/bbs/center/b_560x420.jpg".
		sbImgUrl.insert(sbImgUrl.lastIndexOf("/"), "/spcgroup/bbs/center");
		sbImgUrl.insert(sbImgUrl.lastIndexOf("."), sbProportion.toString());
		return sbImgUrl.toString();
	}

}
