/*
 * Models a forum board and saves lists of boards as JSON config files. The SerializedName
 * annotations tie the keys "icon" and "forumName" to logo and pname. parseJSONArray then copies
 * forumId into pid, and the display getters derive a letter and a name from pname. Board lists are
 * written as {"forumtabs":[[pid,pname],...]} by createChannelsJsonObject, saved under forum.config
 * or customforum590.config, and read back by the parse methods. verdictChannels merges the saved
 * custom list with a server list and relies on equals, which matches boards by pid and pname, for
 * every contains and removeAll.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import android.content.Context;

import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.bbs.common.utils.ListUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Forum implements Serializable {

    private static final long serialVersionUID = 1623420185257031050L;
    /**
     * Nested boards. They are not read by the parse or merge methods, only printed by toString.
     */
    private List<Forum> children;
    private Forum       forum;
    @SerializedName("icon")
    private String      logo;
    private long        index;
    @SerializedName("forumName")
    private String      pname;
    private String      pid;
    /**
     * Selection flag. It is not written to the saved config, which keeps only pid and pname.
     */
    private boolean     isSelect = false;
    private int         forumId;
    private long        collectTime;
    private String      CollectId;
    /**
     * Cache filled by getLetter. It starts empty, so getLetter returns "" while pname is null or
     * empty.
     */
    private String      letter   = "";
    /**
     * Cache shared by getName and getRawName, so it holds whatever the last of them produced from
     * a non-empty pname.
     */
    private String      name     = "";

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public static ArrayList<Forum> parseJSONArray(JSONArray array) {
        ArrayList<Forum> forumList = (ArrayList<Forum>) Json4List.fromJson(array, Forum.class);
        for (Forum forum : forumList) {
            // pid is filled from the parsed numeric forumId, for example forumId 71 becomes pid
            // "71".
            forum.setPid(String.valueOf(forum.forumId));
        }
        return forumList;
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
        return "Forum [pname=" + pname + ", children=" + children + "id= " + this.pid + "]";
    }

    public String getLetter() {
        // Takes the first space-separated token of pname, so "C Club" gives "C". A pname made only
        // of spaces splits into no tokens; the resulting exception is printed and the cached
        // letter is returned.
        try {
            if (getPname() != null && !"".equals(getPname())) {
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
        // Returns the whole pname and caches it in name. A null or empty pname returns the cached
        // value instead.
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
        // With two or more tokens the second one is used, so "C Club" gives "Club". A single token
        // such as "Club" is returned whole.
        try {
            if (getPname() != null && !"".equals(getPname())) {
                String[] split = getPname().split(" ");
                if (split.length > 1) {
                    name = split[1];
                } else {
                    name = split[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * File names of the default and the user-customised board lists. Both use the forumtabs layout
     * written by createChannelsJsonObject.
     */
    public static final String CHANNEL_NAME        = "forum.config";
    public static final String CUSTOM_CHANNEL_NAME = "customforum590.config";

    public static void saveCustomChannels(Context context, List<Forum> channelItems){
        // An IOException from the write is printed, and the list is then not saved.
        try {
            InternalConfigUtil.saveJsonObjectToLocal(context, createChannelsJsonObject(channelItems),
                    CUSTOM_CHANNEL_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static void saveCahennels(Context context, List<Forum> channelItems){
        try {
            InternalConfigUtil.saveJsonObjectToLocal(context, createChannelsJsonObject(channelItems), CHANNEL_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static List<Forum> getCustomChannels(Context context){
        // Stays null when reading fails or the file yields no forumtabs array. verdictChannels
        // treats that null as no saved boards.
        List<Forum> customList  = null;
        try {
            customList = parseCustomChannelsJsonObj(InternalConfigUtil
                    .getJsonObjectByFileNoAsset(context, CUSTOM_CHANNEL_NAME));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return customList;
    }

    public static List<Forum> getChannelsOfAsset(Context context) {
        List<Forum> channelsList = null;
        String jsonString;

        try {
            // Reads the copy bundled in the app assets, not the stored file. An IO or JSON error
            // is printed and null is returned.
            InputStream inputStream = context.getResources().getAssets().open(CHANNEL_NAME);
            jsonString = FileUtils.readTextInputStream(inputStream);
            channelsList = parseChannelsJsonObj(new JSONObject(jsonString));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channelsList;
    }

    // 检测是否有新的版块
    /*
     * 本地版块 与 服务器传过来的版块 是两套集合 本地和服务器  数据是可能不一致的
     * 服务端给的最新版块如果不在本地customforum590  那么肯定需要展示给用户
     * 本地customforum590 包含的 服务端带来的模块 肯定不展示，不在服务端带来的模块 需要去掉
     */
    public static List<Forum> verdictChannels(Context context, List<Forum> list) {
        List<Forum> customList;
        List<Forum> newList;
        customList = getCustomChannels(context);

        // The null cases are settled first because the merge below dereferences both lists.
        if (customList == null && list == null) {
            // 第一次获取本地没版块数据，网络也没有则下次还是获取
            return null;
        } else if (customList == null && list != null) {
            // 第一次获取本地没版块数据，但网络有则需要展示给客户端
            newList = list;
            return newList;
        } else if (customList != null && list == null) {
            // 第一次获取本地有版块数据，但网络没有则需要展示本地数据给客户端
            newList = customList;
            return newList;
        } else if (new ListUtils<Forum>().isListEquals(list, customList)) {
            // 本地版块与网络获取的版块一致则直接返回
            newList = customList;
            return newList;
        } else {
            // Example: saved [A,B,C] and server [A,C,D]. unionList starts as [A,B,C], and
            // getListUnion inserts D at its server index 2, giving [A,B,D,C].
            // customList.removeAll(list) leaves [B], the saved boards the server lacks. Removing
            // those gives [A,D,C]. customList is the freshly parsed copy, so the stored file is
            // not changed here.
            List<Forum> unionList = new ArrayList<Forum>();
            unionList.addAll(customList);
            unionList = getListUnion(list, unionList);
            customList.removeAll(list);
            unionList.removeAll(customList);
            return unionList;
        }
    }
    
    private static List<Forum> getListUnion(List<Forum> list_z,List<Forum> list){
        // Walks list_z in order and inserts each board missing from list at the index it has in
        // list_z. list is modified in place and returned.
        for (Forum forum : list_z) {
            if(list.contains(forum)){
                continue;
            }
            int indexOf = list_z.indexOf(forum);
            //新插入的模块
            if( indexOf >=0 || indexOf <= list.size()){
                list.add(indexOf, forum);
            }else{
                list.add(forum);
            }
        }
        return list;
    }

    public static boolean isTheSameList(List<Forum> listOne, List<Forum> listTwo) {
        // A null list on either side counts as different, and two empty lists count as equal.
        // Otherwise the sizes must match and each pair at the same index must be equal, so [A,B]
        // against [B,A] is false.
        if (listOne == null || listTwo == null) {
            return false;
        }

        if (listOne.size() == 0 && listTwo.size() == 0) {
            return true;
        }

        if (listOne.size() == 0 || listTwo.size() == 0) {
            return false;
        }

        if (listOne.size() == listTwo.size()) {
            for (int i = 0; i < listOne.size(); i++) {
                if (!listOne.get(i).equals(listTwo.get(i))) {
                    return false;
                }
                if (i == listOne.size() - 1) {
                    return true;
                }
            }
        }

        return false;
    }

    public static List<Forum> getChannels(Context context) {
        List<Forum> channelsList = null;
        JSONObject jsonObj = null;
        try {
                // On the first run the stored forum.config in the app files directory is deleted
                // before the config is read.
                if(LibEnv.isFirstIn){
                    File file = new File(context.getFilesDir().getPath().toString() + File.separator + Forum.CHANNEL_NAME);
                    if(file.exists()){
                        file.delete();
                    }
                }
            jsonObj = InternalConfigUtil.getJsonObjectByFile(context, CHANNEL_NAME);
            // A null config yields null, not an empty list.
            if (jsonObj != null) {
                channelsList = parseChannelsJsonObj(jsonObj);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channelsList;
    }

    private static List<Forum> parseChannelsJsonObj(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        // forumtabs holds [pid, name] pairs and is required. others is optional and its boards are
        // appended after the forumtabs ones.
        JSONArray cArray = jsonObj.optJSONArray("forumtabs");
        JSONArray hArray = jsonObj.optJSONArray("others");

        if (cArray == null) {
            return null;
        }
        
        int count = cArray.length();
        List<Forum> downList = new ArrayList<Forum>();
        Forum forum;
        for (int i = 0; i < count; i++) {
            forum = new Forum();

            forum.setPid(cArray.optJSONArray(i).optString(0));
            // Only forumtabs names have all whitespace stripped, so "C Club" becomes "CClub", and
            // getLetter and getName then both return "CClub".
            forum.setPname(replaceNullChars(cArray.optJSONArray(i).optString(1)));
            downList.add(forum);
        }
        
        if(hArray != null){
            for (int i = 0; i < hArray.length(); i++) {
                forum = new Forum();
                forum.setPid(hArray.optJSONArray(i).optString(0));
                forum.setPname(hArray.optJSONArray(i).optString(1));
                downList.add(forum);
            }
        }
        
        return downList;
    }
    
    public static String replaceNullChars(String string) {
        // Removes every run of whitespace, including runs inside the text, not only at the ends.
        Pattern pattern = Pattern.compile("\\s{1,}");
        Matcher matcher = pattern.matcher(string);
        return matcher.replaceAll("");
    }
    
    /**
     * Unlike parseChannelsJsonObj, reads only forumtabs and keeps names exactly as stored, which
     * matches what createChannelsJsonObject writes.
     */
    private static List<Forum> parseCustomChannelsJsonObj(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        JSONArray cArray = jsonObj.optJSONArray("forumtabs");
        if (cArray == null) {
            return null;
        }
        int count = cArray.length();
        List<Forum> downList = new ArrayList<Forum>();
        Forum forum;
        for (int i = 0; i < count; i++) {
            forum = new Forum();
            forum.setPid(cArray.optJSONArray(i).optString(0));
            forum.setPname(cArray.optJSONArray(i).optString(1));
            downList.add(forum);
        }
        return downList;
    }
    
    
    
    /**
     * Produces for example {"forumtabs":[["71","C Club"]]}, with list order kept as array order.
     * No others key is written.
     */
    public static JSONObject createChannelsJsonObject(List<Forum> list) {
        JSONObject jsobj = new JSONObject();
        try {
            JSONArray holeArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONArray keyValp = new JSONArray();
                Forum forum = list.get(i);
                keyValp.put(0, forum.getPid());
                keyValp.put(1, forum.getPname());
                holeArray.put(i, keyValp);
            }
            jsobj.put("forumtabs", holeArray);
            LogUtils.d("Alex", jsobj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsobj;
    }

    @Override
    public boolean equals(Object o) {
        // Two boards are equal when both pid and pname match. logo, index and the other fields are
        // ignored.
        if (!(o instanceof Forum)) {
            return false;
        }

        Forum forum = (Forum) o;
        return pid.equals(forum.getPid()) && pname.equals(forum.getPname());
    }

}
