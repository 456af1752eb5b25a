/*
 * Looks up strings in the messages resource bundle, which is loaded once when the class
 * initializes. A missing key returns the key wrapped in exclamation marks instead of throwing.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 用来辅助获得称量字符串的类
 * @see ResourceBundle
 */
public class Messages {

	private static final String BUNDLE_NAME = "cn.com.fentara.android.browser.module.bbs.utils.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * 获得常量字符串
	 * 
	 * @param key
	 *            键值
	 * @return 返回一个字符串
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// For key "title" the result is "!title!".
			return '!' + key + '!';
		}
	}
}
