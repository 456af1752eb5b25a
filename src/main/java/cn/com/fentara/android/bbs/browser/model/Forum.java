/*
 * Describes one forum, with a list of child forums and a nested Forum field, for lists and
 * favorites. parseJSONArray builds the list from JSON and then copies each numeric forumId into
 * the string pid, which toString prints as id. getLetter, getName and getRawName split pname on
 * spaces and cache the result in letter or name. When pname is null or empty they return the last
 * cached value instead.
 */
package cn.com.fentara.android.bbs.browser.model;

import cn.com.fentara.android.bbs.browser.module.model.Json4List;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 该类如果有增加属性的话。
 * {@link ForumForToDb} 也要进行相应的增加，该类为网络交互数据，{@link ForumForToDb}
 * 为本地存储数据库对应类
 * 
 */
public class Forum implements Serializable {

	private static final long serialVersionUID = 1623420185257031050L;
	/**
	 * 论坛的id
	 */
	private String pid;
	/**
	 * 论坛的名字
	 */
	@SerializedName("forumName")
	private String pname;
	@SerializedName("icon")
	private String logo;
	private String letter = "";
	private String name = "";
	private int forumId;
	private Forum forum;
	/**
	 * 子论坛
	 */
	private List<Forum> children;
	/**
	 * 仅仅收藏用到了
	 */
	private String CollectId;

	private long collectTime;
	private long index;

	public long getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(long collectTime) {
		this.collectTime = collectTime;
	}

	public static ArrayList<Forum> parseJSONArray(JSONArray response) {
		ArrayList<Forum> forums = (ArrayList) Json4List.fromJson(response, Forum.class);
		for (Forum forum : forums) {
			// forumId 33 becomes pid "33"; a forum whose forumId was never set gives "0".
			forum.setPid(String.valueOf(forum.forumId));
		}
		return forums;
	}

	public String getLogo() {
		return logo;
	}

	public String getCollectId() {
		return CollectId;
	}

	public void setCollectId(String collectId) {
		CollectId = collectId;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public Forum getForum() {
		return forum;
	}

	public void setForum(Forum forum) {
		this.forum = forum;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public List<Forum> getChildren() {
		return children;
	}

	public void setChildren(List<Forum> children) {
		this.children = children;
	}

	@Override
	public String toString() {
		return "Forum [pname=" + pname + ", children=" + children + "id= " + pid + "]";
	}

	public String getLetter() {
		try {
			if (getPname() != null && !"".equals(getPname())) {
				// Takes the first space-separated token: pname "B Beijing" gives "B".
				letter = getPname().split(" ")[0];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	/**
	 * Returns pname unchanged and caches it in name; with no usable pname it returns whatever this
	 * or getName last cached, initially "".
	 */
	public String getRawName() {
		try {
			if (getPname() != null && !"".equals(getPname())) {
				name = getPname();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	public String getName() {
		try {
			if (getPname() != null && !"".equals(getPname())) {
				// With two or more tokens the second wins, so "B Beijing" gives "Beijing"; with
				// one token the whole name is used.
				String[] s = getPname().split(" ");
				if (s.length > 1) {
					name = s[1];
				} else {
					name = s[0];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

}
