package cn.com.fentara.android.bbs.common.utils;

/**
 * 动作类
 * 
 * 
 */
public class ActionCommon {

	/** 去登陆 */
	public static final String ACTION_TO_LOGIN = "cn.com.fentara.android.bbs.browser.module.bbs.action_to_login";

	/** 去登出 */
	public static final String ACTION_TO_LOGIN_OUT = "cn.com.fentara.android.bbs.browser.module.bbs.action_to_loginout";
	
	/** 登陆信息Category */
	public static final String CATEGORY_LOGIN = "cn.com.dalbelia.android.browser.caidan.category";
}
