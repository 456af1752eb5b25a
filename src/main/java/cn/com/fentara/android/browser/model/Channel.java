/*
 * Models a news channel and manages the channel lists kept on the device. Lists are read as JSON
 * from a channel config file, which is deleted on first launch, and from a custom config file that
 * holds the user's ordered list. verdictChannels merges the two: it keeps the user's order, drops
 * channels no longer offered and inserts new ones, then saves the result back to the custom file.
 * In every list comparison, a channel's identity is its channelId plus its channelName, through
 * equals. Static helpers also match names against fixed channel names and keep the movie channel's
 * scroll position in preferences.
 */
package cn.com.fentara.android.browser.model;

import android.content.Context;

import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.operation.ListUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.common.config.Env;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable so whole channels can be passed around as objects, but only id, name and counterId
 * survive the JSON round trip through the config files.
 */
public class Channel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String channelId;
    private String channelName;
    /**
     * Read from position 2 of each JSON entry and written back there; equals ignores it.
     */
    private int counterId;
    /** Icon of the channel's tab, its page url and the tab image url (from the home tab config). */
    private String channelImageUrl;
    private String channelUrl;
    private String channelTabUrl;
    private boolean isNewAdded = false;
    private String channelDisplay = "nav";
    public static final String HOME_CHANNELID = "1";     //首页ID
    public static final String HOME_CHANNEL_NAME = "首页";     //首页
    public static final String MOVIE_CHANNEL_NAME = "视频";    //视频
    public static final String WEMEDIA_CHANNEL_NAME = "自媒体";    //自媒体
    public static final String TECH_CHANNEL_NAME = "科技";    //科技
    public static final String GUIDE_CHANNEL_NAME = "导购";    //导购
    public static final String USING_CHANNEL_NAME = "用车";    //用车
    public static final String NEW_CHANNEL_NAME = "新车";    //新车
    public static final String[] NEW_CHANNLE_NAMES = { "直播"};    //直播
    public static final String MARKET_CHANNEL_NAME = "行情";    //行情
    public static final String PHOTO_CHANNEL_NAME = "图赏";    //图赏
    public static final String CUSTOM_CHANNEL_NAME = "custom.config";    //保存到本地的频道，可以被用户切换顺序，可以记录用户删除的频道分类
    /**
     * The same name is used for the bundled asset read by getChannelsOfAsset and for the
     * files-directory copy deleted on first launch.
     */
    public static final String CHANNEL_NAME = "channel.config";   //从服务器获取的频道分类

    public boolean isNewAdded() {
        return isNewAdded;
    }

    public void setNewAdded(boolean isNewAdded) {
        this.isNewAdded = isNewAdded;
    }

    @Override
    public String toString() {
        return "Channel [channelId=" + channelId + ", channelName="
                + channelName + ", counterId=" + counterId
                + ", isNewAdded=" + isNewAdded + "]";
    }

    public static boolean isHomeChannel(String channelName) {
        return true;
    }

    /**
     * This check and the isXxxChannel checks after it return false for null or empty input and
     * otherwise need an exact match with one constant, so " 行情" with a leading space does not
     * match.
     */
    public static boolean isMarketChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(MARKET_CHANNEL_NAME);
    }

    public static boolean isWemediaChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(WEMEDIA_CHANNEL_NAME);
    }

    public static boolean isMovieChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(MOVIE_CHANNEL_NAME);
    }

    public static boolean isTechChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(TECH_CHANNEL_NAME);
    }

    public static boolean isGuideChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(GUIDE_CHANNEL_NAME);
    }

    public static boolean isUsingChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(USING_CHANNEL_NAME);
    }

    public static boolean isNewChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(NEW_CHANNEL_NAME);
    }

    public static boolean isPhotoChannel(String channelName) {
        if (channelName == null || "".equals(channelName)) {
            return false;
        }
        return channelName.equals(PHOTO_CHANNEL_NAME);
    }

    /**
     * 获取频道列表，本地有就取本地读，没有就取服务器的
     *
     * @param context
     * @return
     */
    public static ArrayList<Channel> getChannels(Context context) {
        // Stays null, and is returned as null, when reading throws IOException, when no JSON comes
        // back, or when the JSON has no "news" array.
        ArrayList<Channel> list = null;
        try {
            if (Env.isFirstIn) {
                // 首次启动时删除旧的频道缓存文件
                File preChannelConfig = new File(context.getFilesDir().getPath()
                        .toString()
                        + File.separator + CHANNEL_NAME);
                if(preChannelConfig.exists()){
                    preChannelConfig.delete();
                }
            }
            JSONObject json = InternalConfigUtil.getJsonObjectByFile(context, CHANNEL_NAME);
            if (null != json) {
                list = parseChannelsJsonObj(json);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析返回的频道分类
     *
     * @param json
     * @return
     */
    private static ArrayList<Channel> parseChannelsJsonObj(JSONObject json) {
        if (null != json) {
            // Each entry of both arrays is itself an array [id, name, counterId]; "others" is only
            // read when "news" exists.
            JSONArray jsonArray = json.optJSONArray("news");
            JSONArray otherArray = json.optJSONArray("others");
            if (null != jsonArray) {
                int length = jsonArray.length();

                ArrayList<Channel> channels = new ArrayList<Channel>();
                for (int i = 0; i < length; i++) {
                    Channel channel = new Channel();
                    channel.setChannelId(jsonArray.optJSONArray(i).optString(0));
                    // Whitespace is stripped here, so entry ["12","Tech News",5] gives id "12",
                    // name "TechNews", counterId 5; optString and optInt give "" and 0 for missing
                    // positions.
                    channel.setChannelName(replaceNullChars(jsonArray.optJSONArray(i).optString(1)));
                    channel.setCounterId(jsonArray.optJSONArray(i).optInt(2));
                    channels.add(channel);
                }
                // Entries from "others" are appended after all "news" entries, and their names are
                // kept as they are.
                if (null != otherArray) {
                    for (int i = 0; i < otherArray.length(); i++) {
                        Channel channel = new Channel();
                        channel.setChannelId(otherArray.optJSONArray(i).optString(0));
                        channel.setChannelName(otherArray.optJSONArray(i).optString(1));
                        channel.setCounterId(otherArray.optJSONArray(i).optInt(2));
                        channels.add(channel);
                    }
                }
                return channels;
            }
        }
        return null;
    }

    /**
     * 将json添加到频道，这个频道仅仅是记录用户对频道的操作
     * @param json
     * @return
     */
    private static ArrayList<Channel> parseCustomChannelsJsonObj(JSONObject json){
        // Reads only the "news" array, which is the one layout createChannelsJsonObject writes,
        // and leaves names unchanged.
        if(null != json){
            JSONArray jsonArray = json.optJSONArray("news");
            if(null != jsonArray){
                int length = jsonArray.length();
                ArrayList<Channel> channels = new ArrayList<Channel>();
                for (int i = 0; i < length; i++) {
                    Channel channel = new Channel();
                    channel.setChannelId(jsonArray.optJSONArray(i).optString(0));
                    channel.setChannelName(jsonArray.optJSONArray(i).optString(1));
                    channel.setCounterId(jsonArray.optJSONArray(i).optInt(2));
                    channels.add(channel);
                }
                return channels;
            }
        }
        return null;
    }
    /**
     * 生成频道与json的转换
     *
     * @param channels
     */
    public static JSONObject createChannelsJsonObject(List<Channel> channels) {
        // Only id, name and counterId are written, at positions 0, 1 and 2, so image and tab urls,
        // display mode and isNewAdded are lost; one channel gives {"news":[["12","TechNews",5]]}.
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < channels.size(); i++) {
                JSONArray array = new JSONArray();
                Channel channel = channels.get(i);
                array.put(0, channel.getChannelId());
                array.put(1, channel.getChannelName());
                array.put(2, channel.getCounterId());
                jsonArray.put(i, array);
            }
            json.put("news", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 将频道输出为JSON然后保存到本地
     *
     * @param context
     * @param channels
     */
    public static void saveCustomChannels(Context context, List<Channel> channels) {
        try {
            // An IOException is printed and swallowed, so the caller cannot tell that the save
            // failed.
            InternalConfigUtil.saveJsonObjectToLocal(context,
                    createChannelsJsonObject(channels), CUSTOM_CHANNEL_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /***
     * 读取用户对频道操作的信息
     * @param context
     * @return
     */
    public static ArrayList<Channel> getCustomChannels(Context context) {
        JSONObject json;
        ArrayList<Channel> list = null;
        try {
            json = InternalConfigUtil.getJsonObjectByFileNoAsset(context, CUSTOM_CHANNEL_NAME);
            // A null JSON result makes the parse, and so the returned list, null.
            list = parseCustomChannelsJsonObj(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 从资产文件夹获取频道
     *
     * @param context
     * @return
     */
    public static List<Channel> getChannelsOfAsset(Context context) {
        try {
            // Reads the bundled asset directly, not the copy in the files directory; returns null
            // on a read or JSON error.
            String json = FileUtils.readTextInputStream(context.getResources().getAssets().open("channel.config"));
            return parseChannelsJsonObj(new JSONObject(json));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检验频道是否更新,用户把频道删除了   用它的名字和stringid 共同判断
     *
     * @return
     */
    public static List<Channel> verdictChannels(Context context) {
        // Old is the user's saved list and new is the list read from the channel config file.
        List<Channel> oldChannels = getCustomChannels(context);
        List<Channel> newChannels = getChannels(context);
        if (oldChannels == null && newChannels == null) {
            //如果两个频道都没读取到
            return null;
        } else if (oldChannels == null && newChannels != null) {
            //如果旧的频道为空，新频道不为空，就把新频道赋值给旧频道
            oldChannels = newChannels;
            // In this branch nothing is written to the custom file, so the next call takes the
            // same path until something saves one.
            return oldChannels;
        } else if (oldChannels != null && newChannels == null) {
            //如果旧频道不为空，新频道为空，就直接返回旧频道
            return oldChannels;
        }
        //如果两个频道都不为空，就比较一下频道的内容
        ListUtils listUtil = new ListUtils();
        if (listUtil.isEquals(newChannels, oldChannels)) {    //比较两个频道的内容
            return oldChannels;    //如果两个频道相同，就返回旧的频道
        }
        List<Channel> result = new ArrayList<Channel>();
        result.addAll(oldChannels);

        // Trace: old [A,B,C], new [A,C,D]; the union inserts D at its new index 2, giving
        // [A,B,D,C]; old minus new leaves [B]; removing it gives [A,D,C], the user's order with B
        // dropped and D added.
        result = getListUnion(newChannels, result);//取并集
        // This mutates the list from getCustomChannels, leaving only channels no longer in the new
        // list; matching uses equals on id and name.
        oldChannels.removeAll(newChannels);//删除相同项
        result.removeAll(oldChannels);
        // Saving makes the merged list the old list of the next call, so the merge is not redone
        // until the config changes again.
        saveCustomChannels(context, result);//两个频道不相同，保存到本地
        return result;
    }

    /**
     * 取两个频道的并集
     *
     * @param newChannel
     * @param result
     * @return
     */
    private static List<Channel> getListUnion(List<Channel> newChannel,
                                              List<Channel> result) {
        // Each missing channel goes in at its index in the new list, or at the end when that index
        // is past the current size; result grows as it goes, so later indexes count the channels
        // already inserted.
        for (Channel channe : newChannel) {
            if (!result.contains(channe)) {
                int index = newChannel.indexOf(channe);
                if (!(index < 0 || index > result.size())) {
                    result.add(index, channe);
                } else {
                    result.add(channe);
                }
            }
        }
        return result;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getCounterId() {
        return counterId;
    }

    public void setCounterId(int counterId) {
        this.counterId = counterId;
    }

    public String getChannelImageUrl() {
        return channelImageUrl;
    }

    public void setChannelImageUrl(String channelImageUrl) {
        this.channelImageUrl = channelImageUrl;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    /** "nav" (a tab of the information page) or "more" (kept back in the channel editor). */
    public String getChannelDisplay() {
        return channelDisplay;
    }

    public void setChannelDisplay(String channelDisplay) {
        this.channelDisplay = channelDisplay;
    }

    public String getChannelTabUrl() {
        return channelTabUrl;
    }

    public void setChannelTabUrl(String channelTabUrl) {
        this.channelTabUrl = channelTabUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Both id and name must match and counterId is ignored; contains, indexOf and removeAll in
        // the merge above rely on this.
        if ((o instanceof Channel)) {
            Channel channel = (Channel) o;
            return this.channelId.equals(channel.getChannelId())
                    && this.channelName.equals(channel.getChannelName()) ? true
                    : false;
        }
        return false;
    }

    /**
     * 判断两个list是否相等，要考虑到任一个列表为null值
     *
     * @param c1
     * @param c2
     * @return
     */
    public static boolean isTheSameList(List<Channel> c1, List<Channel> c2) {
        // Two null lists count as different, two empty lists as equal; otherwise the sizes must
        // match and the elements must be equal in order, so [A,B] against [B,A] is false.
        if ((c1 == null) || (c2 == null)) {
            // if any list is null,it cannot be same
            return false;
        } else if ((c1.size() == 0) && (c2.size() == 0)) {
            return true;
        } else if ((c1.size() == 0) || (c2.size() == 0)) {
            // if only one list is empty,it cannot be same
            return false;
        } else {
            if (c1.size() == c2.size()) {
                for (int i = 0; i < c1.size(); i++) {
                    if (!c1.get(i).equals(c2.get(i))) {
                        return false;
                    }
                    if (i == c1.size() - 1) {
                        break;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 过滤字符串中的空格
     *
     * @param value
     * @return
     */
    public static String replaceNullChars(String value) {
        // "\\s{1,}" removes every run of whitespace, so " Tech  News " becomes "TechNews".
        return value.replaceAll("\\s{1,}", "");
    }

    /**
     * 获取视频频道滑动的位置
     */
    public static int getSelectedMoviePosition(Context context){
        // Reads key movie_channel_position from the channel_config preferences and gives 0 when it
        // was never set; setSelectedMoviePosition writes the same key.
        return PreferencesUtils.getPreference(context, "channel_config", "movie_channel_position", 0);
    }

    /**
     * 设置滑动频道的位置
     * @param context
     * @param position
     */
    public static void setSelectedMoviePosition(Context context, int position){
        PreferencesUtils.setPreferences(context, "channel_config", "movie_channel_position", position);
    }

}
