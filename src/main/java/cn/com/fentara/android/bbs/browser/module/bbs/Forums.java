/*
 * Declares the read-only view of a forum: its id, name, icon, and recommended flag.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import java.io.Serializable;

public interface Forums extends Serializable {
	
	String getForumId();
	
	String getForumName();
	
	String getForumIcon();
	
	boolean isRecommend();
	
}
