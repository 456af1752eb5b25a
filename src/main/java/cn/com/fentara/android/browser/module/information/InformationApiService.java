/*
 * Turns server responses into model objects: articles from HTML metadata or a JSON "meta" block,
 * comment threads, vote tags, and a city list grouped by letter. It also keeps a per-key timestamp
 * in the "interval" preferences group to decide when a list should refresh. onStop records the
 * time and a later isRefreshList reads it, then wipes the whole group, so each recorded time is
 * used by one check. The comment and city parsers are built from private helpers that turn one
 * JSON array or object into models.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.MetadataUtils;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ArticleVoteOption;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.model.Json4Object;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationApiService {

    /**
     * Ten minutes in milliseconds (10 × 60 × 1000 = 600000); a list counts as stale once this much
     * time has passed since onStop stored its timestamp.
     */
    private final static long intervalTime = 10 * 60 * 1000;

    /**
     * 缓存刷新时间
     */
    public static void onStop(Context context, String new_key) {
        if (context != null) {
            // With a null context nothing is stored, so a later isRefreshList for this key finds 0
            // and returns false.
            PreferencesUtils.setPreferences(context, "interval", new_key, System.currentTimeMillis());
        }
    }

    public static boolean isRefreshList(Context context, String new_key) {
        long intervalmills = 0;
        // A key that was never stored reads as 0L, which the check below treats as "no refresh".
        intervalmills = PreferencesUtils.getPreference(context, "interval", new_key, 0L);
        // Clears the entire "interval" group, not just new_key, so every stored timestamp is
        // consumed here; a second call returns false until onStop runs again.
        PreferencesUtils.clearPreference(context, "interval");
        if (intervalmills <= 0) {
            return false;
        }
        // Example: stored at T, checked at T+600000 gives true, at T+599999 gives false.
        return (System.currentTimeMillis() - intervalmills) >= intervalTime;
    }

    public static void clearPreference(Context context) {
        if (context != null) {
            PreferencesUtils.clearPreference(context, "interval");
        }
    }

    /**
     * Returns null when the HTML yields no metadata or empty metadata; an exception after the
     * model is created is only printed, so the caller may get a partly filled model.
     */
    public static ArticleModel getArticleModel(String response, String id) {
        ArticleModel articleModel = null;
        MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(response);
        if (metadata != null) {
            try {
                if (metadata.size() > 0) {
                    articleModel = new ArticleModel();
                    articleModel.setId(id);
                    int pageCount = metadata.getInt("pageCount", 0);
                    Object relateSerialArr = metadata.get("relatedSerial");
                    if (relateSerialArr != null) {
                        // relatedSerial is re-serialised to a string and read by Gson into the
                        // nested RelatedSerial type.
                        ArticleModel.RelatedSerial relatedSerial = new Gson().fromJson(relateSerialArr.toString(), ArticleModel.RelatedSerial.class);
                        articleModel.setRelatedSerial(relatedSerial);
                    }
                    articleModel.setPageTotal(pageCount);
                    articleModel.setSerialId(metadata.getString("serialId", ""));
                    articleModel.setSerialName(metadata.getString("serialName", ""));
                    // Title and url default to null, unlike most other string fields, which
                    // default to "".
                    articleModel.setTitle(metadata.getString("title", null));
                    articleModel.setFirstPic(metadata.getString("firstPic", ""));
                    articleModel.setGuidePic(metadata.getString("guidePic", ""));
                    String url = metadata.getString("url", null);
                    articleModel.setIsFavorited(metadata.getInt("isFavorited", 0));
                    articleModel.setCollected(metadata.getInt("collected", 0));
                    articleModel.setUps(metadata.getInt("ups", 0));
                    articleModel.setDowns(metadata.getInt("downs", 0));
                    articleModel.setOrgUrl(url);
                    articleModel.setUrl(url);
                    // topicUrl falls back to the article url when the metadata has none.
                    articleModel.setTopicUrl(metadata.getString("topicUrl", url));
                    articleModel.setWapUrl(metadata.getString("wap_url", ""));
                    articleModel.setLogo(metadata.getString("logo", ""));
                    articleModel.setPubDate(metadata.getLong("pubDate", 0L));
                    articleModel.setAuthor(metadata.getString("author", ""));
                    articleModel.setPath(metadata.getString("path", ""));
                    articleModel.setHdImage(metadata.getString("hdImage", ""));
                    // If "pages" is present but not a JSONArray, this cast throws and the catch
                    // returns the model without pages set.
                    JSONArray jsonArray = (JSONArray) metadata.get("pages");
                    articleModel.setPreView(metadata.getString("preView", null));
                    String[] pages;
                    // Here the result length follows the JSON array, not pageCount: pageCount 5
                    // with 3 page entries gives a 3-element array.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        int length = jsonArray.length();
                        pages = new String[length];
                        for (int i = 0; i < length; i++) {
                            if (i < length) {
                                pages[i] = jsonArray.optString(i);
                            } else {
                                pages[i] = " ";
                            }
                        }
                    } else {
                        // Without page data, pageCount single-space placeholders are created; a
                        // negative pageCount throws here and is swallowed by the catch.
                        pages = new String[pageCount];
                        for (int i = 0; i < pageCount; i++) {
                            pages[i] = " ";
                        }
                    }
                    articleModel.setPages(pages);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return articleModel;
    }


    /**
     * JSON variant: response must be non-null because the "meta" lookup is outside the try.
     * Missing strings become "" via optString, topicUrl has no url fallback, and fields such as
     * collected, logo, pubDate, author, path, hdImage and relatedSerial are not read.
     */
    public static ArticleModel getArticleModel(JSONObject response, String id) {
        ArticleModel articleModel = null;
        JSONObject meta = response.optJSONObject("meta");
        if (meta != null) {
            try {
                articleModel = new ArticleModel();
                articleModel.setId(id);
                int pageCount = meta.optInt("pageCount");
                articleModel.setPageTotal(pageCount);
                articleModel.setSerialId(meta.optString("serialId"));
                articleModel.setSerialName(meta.optString("serialName"));
                articleModel.setTitle(meta.optString("title"));
                articleModel.setFirstPic(meta.optString("firstPic"));
                articleModel.setGuidePic(meta.optString("guidePic"));
                String url = meta.optString("url");
                articleModel.setIsFavorited(meta.optInt("isFavorited"));
                articleModel.setUps(meta.optInt("ups"));
                articleModel.setDowns(meta.optInt("downs"));
                articleModel.setOrgUrl(url);
                articleModel.setUrl(url);
                articleModel.setTopicUrl(meta.optString("topicUrl"));
                articleModel.setWapUrl(meta.optString("wap_url"));
                JSONArray jsonArray = meta.optJSONArray("pages");
                articleModel.setPreView(meta.optString("preView"));
                String[] pages;
                if (jsonArray != null && jsonArray.length() > 0) {
                    int length = jsonArray.length();
                    // The result is sized by pageCount: extra JSON pages are dropped and missing
                    // ones padded, e.g. pageCount 4 with 2 pages gives [p0, p1, " ", " "].
                    pages = new String[pageCount];
                    for (int i = 0; i < pageCount; i++) {
                        if (i < length) {
                            pages[i] = jsonArray.optString(i);
                        } else {
                            pages[i] = " ";
                        }
                    }
                } else {
                    pages = new String[pageCount];
                    for (int i = 0; i < pageCount; i++) {
                        pages[i] = " ";
                    }
                }

                articleModel.setPages(pages);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return articleModel;

    }

    /**
     * Each element of "cmtTags" becomes one option with its text and comment count; a missing or
     * empty array yields an empty list, never null.
     */
    public static ArrayList<ArticleVoteOption> getVoteOptions(JSONObject contentJson) {
        ArrayList<ArticleVoteOption> voteOptions = new ArrayList<>();
        JSONArray jsonArray = contentJson.optJSONArray("cmtTags");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                ArticleVoteOption articleVoteOption = new ArticleVoteOption();
                articleVoteOption.setOption(jsonArray.optJSONObject(i).optString("option"));
                articleVoteOption.setCmtCount(jsonArray.optJSONObject(i).optInt("cmtCount"));
                voteOptions.add(articleVoteOption);
            }
        }

        return voteOptions;
    }


    /**
     * Hot comments come first, and only on the initial load; latest comments follow. On the
     * initial load the first hot comment is marked hot and the first latest comment is marked
     * firstNew. The result is empty, never null, when there is nothing to show.
     */
    public static ArrayList<Comment> getComment(JSONObject contentJson, boolean onloadMore)
            throws JSONException {
        ArrayList<Comment> comment = new ArrayList<Comment>();

        if (!onloadMore){//加载更多评论不再读取热评数据
            // The array helper returns null for a missing or empty array, hence the null check
            // before flagging the first entry.
            ArrayList<Comment> hotComments  = getComment(contentJson.optJSONArray("hot-comments"), true);
            if (hotComments != null && hotComments.size() > 0) {
                hotComments.get(0).setHotComment(true);
                comment.addAll(hotComments);
            }
        }
        ArrayList<Comment> o =  getComment(contentJson.optJSONArray("comments"), false);
        if(o!=null && o.size()>0){
            if (!onloadMore){
                o.get(0).setFirstNew(true);
            }
            comment.addAll(o);
        }
        return comment;
    }

    /**
     * Same as the latest-comments half of getComment; "hot-comments" is never read here.
     */
    public static ArrayList<Comment> getLiveComment(JSONObject contentJson, boolean onloadMore)
            throws JSONException {
        ArrayList<Comment> comment = new ArrayList<Comment>();
        ArrayList<Comment> o =  getComment(contentJson.optJSONArray("comments"), false);
        if(o!=null && o.size()>0){
            if (!onloadMore){
                o.get(0).setFirstNew(true);
            }
            comment.addAll(o);
        }
        return comment;
    }

    /**
     * Each array element is one thread keyed by floor numbers "1".."current"; the "current" entry
     * is the reply and lower keys are the comments it quotes. Example: current 3 makes object "3"
     * the comment and adds storeys "2" then "1" with locations 2 and 1, in descending order.
     * Returns null for a missing or empty array; a non-object element throws JSONException to the
     * caller.
     */
    private static ArrayList<Comment> getComment(JSONArray comments, boolean isHot)
            throws JSONException {
        if (comments != null && comments.length() > 0) {
            ArrayList<Comment> comment = new ArrayList<Comment>();
            int size = comments.length();
            for (int i = 0; i < size; i++) {
                JSONObject cmtObject = comments.getJSONObject(i);
                int current = cmtObject.optInt("current");
                int support = cmtObject.optInt("support");
                boolean expand = cmtObject.optBoolean("expand");
                // A missing "current" reads as 0, so the lookup uses key "0".
                JSONObject currCmtObject = cmtObject.optJSONObject(current + "");
                Comment currCmt = getCommentByJsonObj(currCmtObject);
                if (currCmt != null) {
                    currCmt.setSupport(support);
                    currCmt.setExpand(expand);
                    // Only when current is above 1 is a storeys list set; otherwise the comment
                    // keeps whatever storeys its parse gave it.
                    if (current > 1) {
                        ArrayList<Comment> floors = new ArrayList<Comment>();
                        for (int j = current - 1; j > 0; j--) {
                            JSONObject floorCmtObject = cmtObject.optJSONObject(j + "");
                            Comment floorCmt = getCommentByJsonObj(floorCmtObject);
                            // Floors that are absent or don't parse are skipped, so storeys can
                            // have gaps in location.
                            if (floorCmt == null) {
                                continue;
                            }
                            floorCmt.setLocation(j);
                            floors.add(floorCmt);
                        }
                        currCmt.setStoreys(floors);
                    }
                    // Threads whose current entry doesn't parse are left out entirely.
                    comment.add(currCmt);
                }
            }
            return comment;
        } else {
            return null;
        }
    }

    public static CommentInfor getCommentInfor(JSONObject contentJson) throws JSONException {
        // Maps the whole content object onto CommentInfor with the shared Json4Object helper.
        CommentInfor info = Json4Object.fromJson(contentJson, CommentInfor.class);
        return info;
    }

    /**
     * 评论使用
     */
    private static Comment getCommentByJsonObj(JSONObject currCmtObject) {
        Comment currCmt = Json4Object.fromJson(currCmtObject, Comment.class);
        return currCmt;
    }


    /**
     * 取出所有城市信息
     */
    public static List<CityInfo> getCityInfos(JSONObject jsonObject, ArrayList<String> letters) {
        // Returns null only when jsonObject is null. Letters are appended to the caller's list in
        // A–Z order, one per letter that has cities, and the list is not cleared first. Each city
        // is copied with only id, city, cityIp and pro, plus its group letter set as character.
        Map<Character, List<CityInfo>> temp = parseQuaCitySwitchJSON(jsonObject);
        if (temp == null) {
            return null;
        }
        List<CityInfo> tempList = new ArrayList<>();
        // Walking 'A' to 'Z' keeps both the flat list and letters in alphabetical order; groups
        // keyed by anything else are never read.
        for (char i = 'A'; i <= 'Z'; i++) {
            final List<CityInfo> cityInfos = temp.get(i);
            // Groups where every entry failed to parse arrive as empty lists and are skipped here,
            // so no letter is added without cities.
            if (cityInfos != null && cityInfos.size() > 0) {
                letters.add(i + "");
                for (CityInfo cityInfo : cityInfos) {
                    CityInfo city = new CityInfo();
                    city.setId(cityInfo.getId());
                    city.setCity(cityInfo.getCity());
                    city.setCityIp(cityInfo.getCityIp());
                    city.setPro(cityInfo.getPro());
                    city.setCharacter(i + "");
                    tempList.add(city);
                }
            }
        }
        return tempList;
    }

    private static Map<Character, List<CityInfo>> parseQuaCitySwitchJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Map<Character, List<CityInfo>> temp = new HashMap<>();
        // Only single uppercase-letter keys are read; missing or empty arrays leave that letter
        // out of the map.
        for (char i = 'A'; i <= 'Z'; i++) {
            JSONArray jsonArray = jsonObject.optJSONArray(i + "");
            if (jsonArray == null || jsonArray.length() <= 0) {
                continue;
            }
            temp.put(i, parseJsonArray(jsonArray));
        }
        return temp;
    }

    private static List<CityInfo> parseJsonArray(JSONArray jsonArray) {
        List<CityInfo> cityInfos = new ArrayList<>();
        if (jsonArray == null)
            return cityInfos;
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            // Elements that parse to null are dropped, so the returned list can be shorter than
            // the array.
            CityInfo cityInfo = parseJsonObject(jsonArray.optJSONObject(i));
            if (cityInfo != null) {
                cityInfos.add(cityInfo);
            }
        }
        return cityInfos;
    }

    private static CityInfo parseJsonObject(JSONObject jObj) {
        CityInfo cinfo = Json4Object.fromJson(jObj, CityInfo.class);
        return cinfo;
    }
}
