package cn.com.fentara.android.browser.module.inforCenter;

/**
 * Data holder for a user's profile and login session.
 */
public class UserInfor {
	private String image; 				// 头像
	private String name;				// 名称
	private int friends; 				// 关注数
	private int fans; 					// 粉丝数
	private String common_session_id; 	// 登录会话id
	private boolean isVip; 				// 是否是会员
	private String level;				// 会员等级
}
