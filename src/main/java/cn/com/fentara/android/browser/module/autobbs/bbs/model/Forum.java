/*
 * Serializable forum-board node: each instance carries an id, name, logo, index and click flag,
 * and can hold child and hot lists of the same type, forming a tree, plus one linked Forum; the
 * class only stores and returns these values.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.model;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛板块
 */
public class Forum implements Serializable {

	/**
	 * Fixed version id keeps Java serialization of saved instances compatible while the field set
	 * stays unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private long pid;
	private String pname;
	private List<Forum> children;
	private List<Forum> hots;
	private long index;
	private boolean click;
	private Forum forum;
	/**
	 * Starts as an empty string, so getLogo returns non-null until setLogo is given null.
	 */
	private String logo = "";
	
	public List<Forum> getChildren() {
		return children;
	}
	public boolean getClick() {
		return click;
	}
	public Forum getForum() {
		return forum;
	}
	public List<Forum> getHots() {
		return hots;
	}
	public long getIndex() {
		return index;
	}
	public String getLogo() {
		return logo;
	}
	public long getPid() {
		return pid;
	}
	public String getPname() {
		return pname;
	}
	public void setChildren(List<Forum> children) {
		this.children = children;
	}
	public void setClick(boolean click) {
		this.click = click;
	}
	public void setForum(Forum forum) {
		this.forum = forum;
	}
	public void setHots(List<Forum> hots) {
		this.hots = hots;
	}
	public void setIndex(long index) {
		this.index = index;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setPid(long pid) {
		this.pid = pid;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}


}
