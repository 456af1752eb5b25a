/*
 * Holds one serializable forum entry that can point to another Forum and to a list of child
 * forums, so entries can form a tree. parseJSONArray builds these entries from JSON and copies
 * each numeric forumId into the string pid. The display helpers all read pname. getLetter takes
 * its first space-separated token, getName takes the second token or the only one, and getRawName
 * takes the whole text. Each helper caches its result in a field and returns that field unchanged
 * when pname is null or empty.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Forum implements Serializable{

	private static final long serialVersionUID = 1623420185257031050L;

	private Forum forum;
	private String pname;
	
	private String pid;
	
	private List<Forum> children;

    /**
     * Gson maps the JSON key "icon" onto this field.
     */
    @SerializedName("icon")
	private String logo;
	
	private String CollectId;
	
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

	private long index;

	private int forumId;
	
	/**
	 * After parsing, pid is filled from forumId for every item; for example, forumId 12 becomes
	 * pid "12".
	 */
	public static ArrayList<Forum> parseJSONArray(JSONArray jsonArray) {
		ArrayList<Forum> forums = (ArrayList<Forum>)Json4List.fromJson(jsonArray, Forum.class);
		for (Forum f : forums) {
			f.setPid(String.valueOf(f.forumId));
		}
		return forums;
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
		return "Forum [pname=" + pname + ", children=" + children + "id= "+pid+"]";
	}
	private String letter = "";
	private String name = "";
	
	public String getLetter() {
		try {
			if(null!=getPname()&&!"".equals(getPname())){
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
	public String getRawName() {
		try {
			if(null!=getPname()&&!"".equals(getPname())){
				name = getPname();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}
	
	/**
	 * For pname "A Beijing" the name is "Beijing", and for "Beijing" alone it is also "Beijing";
	 * any third token is ignored.
	 */
	public String getName() {
		try {
			if(null!=getPname()&&!"".equals(getPname())){
				String[] names = getPname().split(" ");
				if(names.length>1){
					name = names[1];
				}else{
					name = names[0];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

}
