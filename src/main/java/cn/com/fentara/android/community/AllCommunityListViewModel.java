/*
 * Fetches the full club directory or a filtered club list from the server, turns it into flat rows
 * for an alphabetically indexed list, and sends follow or unfollow requests. Both loadAllClubs and
 * searchClub parse their reply with parseResponse. parseResponse rebuilds the shared uiDataList,
 * letters and letterPositionMap before the result is posted to responseLiveData or searchLiveData,
 * so whichever request finishes last decides what those fields hold. A failed request or an
 * unsuccessful reply posts null. addClub only relays its result to the caller's handler.
 */
package cn.com.fentara.android.community;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.community.bean.AllCommunityBaseBean;
import cn.com.fentara.android.community.bean.AllCommunityClubBean;
import cn.com.fentara.android.community.bean.AllCommunityPinYinBean;
import cn.com.fentara.android.community.bean.AllCommunityResponse;
import cn.com.fentara.android.community.bean.AllCommunitySubClubBean;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AllCommunityListViewModel extends ViewModel {
    private static final String TAG = "AllCommunityListViewModel";
    /**
     * Receives the parsed directory, or null when the request fails or the reply is unsuccessful
     * or has no data.
     */
    public final MediatorLiveData<AllCommunityResponse> responseLiveData = new MediatorLiveData<>();
    /**
     * Flat row list: one pinyin header per group, then each club row followed by its sub-club
     * rows; replaced as a whole on each successful parse whose reply has a club list.
     */
    public final List<AllCommunityBaseBean> uiDataList = new ArrayList<>();
    /**
     * Index letters in first-seen order, with the fixed top entry from addTopFancy at index 0.
     */
    public String[] letters;
    public final MediatorLiveData<AllCommunityResponse> searchLiveData = new MediatorLiveData<>();
    /**
     * Last query passed to searchClub, stored before the request starts.
     */
    public String searchText;
    /**
     * Maps each index letter to the row index just after its header, and the top entry to 0.
     */
    public final Map<String, Integer> letterPositionMap = new HashMap<>();
    public boolean isNewPower;
    public ClubApiModel doFollowAction;
    public int doFollowActionPosition;


    {
        isNewPower = false;
    }
    /**
     * all communities
     */
    public void loadAllClubs(boolean isNewPower){
        // isNewPower is sent as a query parameter; the field of the same name is not changed.
        String url = UrlBuilder.url(UrlsConfig.AllClubs)
                .param("isNewPower", isNewPower)
                .build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler(){

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // The anonymous TypeToken subclass keeps the full generic type so Gson can build
                // the nested AllCommunityResponse.
                Type type = new TypeToken<BaseResponse<AllCommunityResponse>>(){}.getType();
                BaseResponse<AllCommunityResponse> baseResp = JsonUtil.fromJson(response.getResponse(),type);
                // Parsing here also rebuilds the shared row list and letter tables before
                // onResponse posts the result.
                return parseResponse(baseResp);
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                super.onResponse(object, pcResponse);
                AllCommunityResponse response = (AllCommunityResponse) object;
                // object is whatever doInBackground returned, so it is null for an unsuccessful
                // reply.
                responseLiveData.setValue(response);
            }

            @Override
            public void onFailure(int code, Exception e) {
                super.onFailure(code, e);
                responseLiveData.setValue(null);
            }
        },url);

    }

    /**
     * Returns the reply's data when the reply is non-null, successful and has data, else null;
     * clubs with an empty pinyin are dropped. Example: A1 (pinyin A, one sub-club), A2 (A), B1 (B)
     * give rows [header A, A1, A1 sub-club, A2 with showLine, header B, B1], letters [top, A, B]
     * and map top→0, A→1, B→5.
     */
    private AllCommunityResponse parseResponse(BaseResponse<AllCommunityResponse> baseResp) {
        if(baseResp != null && baseResp.isSuccess() && baseResp.getData() != null){
            AllCommunityResponse response = baseResp.getData();
            List<AllCommunityBaseBean> uiList = new ArrayList<>();
            Map<String,List<ClubApiModel>> pinyinSubModels = new LinkedHashMap<>();
            // Cleared before the allClubs check, so a reply without a club list leaves the map
            // empty while letters and uiDataList keep their previous contents.
            letterPositionMap.clear();
            if(response.allClubs != null){
                for(ClubApiModel model : response.allClubs){
                    if(!TextUtils.isEmpty(model.getPinyin())){
                        List<ClubApiModel> subModels = pinyinSubModels.get(model.getPinyin());
                        if(subModels == null){
                            //pin yin
                            subModels = new ArrayList<>();
                            // The LinkedHashMap keeps each pinyin's first-seen order, which
                            // becomes the order of letters. If a pinyin shows up again after
                            // another group, its rows follow the current group but the club is
                            // still added to the first header's clubs.
                            pinyinSubModels.put(model.getPinyin(),subModels);

                            AllCommunityPinYinBean uiModel = new AllCommunityPinYinBean();
                            uiModel.pinYin = model.getPinyin();
                            uiModel.clubs = subModels;
                            uiList.add(uiModel);
                            // Stored after the header is appended, so the value is the index of
                            // the row right after the header.
                            letterPositionMap.put(uiModel.pinYin,uiList.size());
                        }

                        AllCommunityClubBean clubUiModel = new AllCommunityClubBean();
                        clubUiModel.club = model;
                        // A divider is shown only when the previous row is a sub-club row, meaning
                        // the club just before had sub-clubs; a header or plain club row just
                        // before gives no line.
                        if(uiList.size() > 0 && uiList.get(uiList.size()-1) instanceof AllCommunitySubClubBean){
                            clubUiModel.showLine = true;
                        }
                        uiList.add(clubUiModel);

                        if(model.getSubClubs() != null && model.getSubClubs().size() > 0){
                            for(ClubApiModel subModel : model.getSubClubs()){
                                AllCommunitySubClubBean subClubUiModel = new AllCommunitySubClubBean();
                                subClubUiModel.club = subModel;
                                // Sub-club rows carry the parent's pinyin, not their own.
                                subClubUiModel.pinYin = model.getPinyin();
                                uiList.add(subClubUiModel);
                            }
                        }

                        subModels.add(model);
                    }
                }

                Set<String> set = pinyinSubModels.keySet();
                letters = set.toArray(new String[0]);
                letters = addTopFancy(letters);
                // The shared list is swapped only after the whole new list is built.
                uiDataList.clear();
                uiDataList.addAll(uiList);
            }
            return response;
        }

        return null;
    }
    public void searchClub(boolean isNewPower, String clubName){
        String url = UrlBuilder.url(UrlsConfig.ClubFilter)
                .param("isNewPower", isNewPower)
                .param("clubName", clubName)
                .build();
        // Stored before the request, so it holds the latest query even if an earlier reply arrives
        // later.
        searchText = clubName;
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler(){

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                Type type = new TypeToken<BaseResponse<AllCommunityResponse>>(){}.getType();
                BaseResponse<AllCommunityResponse> baseResp = JsonUtil.fromJson(response.getResponse(),type);
                return parseResponse(baseResp);
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                super.onResponse(object, pcResponse);
                AllCommunityResponse response = (AllCommunityResponse) object;
                searchLiveData.setValue(response);
            }

            @Override
            public void onFailure(int code, Exception e) {
                super.onFailure(code, e);
                searchLiveData.setValue(null);
            }
        },url);
    }

    /**
     * Sends a follow (add true) or unfollow request for clubId as a JSON body and hands the
     * outcome to callBackHandler, which may be null.
     */
    public void addClub(long clubId, boolean add, SimpleRequestCallBackHandler callBackHandler){
        String url = UrlBuilder.url(UrlsConfig.AddClubOrNot).build();
        JSONObject body = new JSONObject();
        try {
            body.put("id",clubId);
            // The body is id plus an option of add or cancel; a JSONException here is only printed
            // and the request is still sent.
            body.put("option",add? "add" : "cancel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", body.toString(), url,url,null,null,new SimpleRequestCallBackHandler(){
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                Type type = new TypeToken<BaseResponse<Object>>(){}.getType();
                // The parsed BaseResponse, possibly null, is passed unchecked to the caller's
                // onResponse, which must check success itself.
                Object baseResp = JsonUtil.fromJson(response.getResponse(),type);
                return baseResp;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                super.onResponse(object, pcResponse);
                if(callBackHandler != null){
                    callBackHandler.onResponse(object,pcResponse);
                }
            }
            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                if(callBackHandler != null){
                    callBackHandler.onFailure(i,e);
                }
            }
        });
    }

    /**
     * Returns a new array one longer, with the fixed top entry at index 0 and the given letters
     * shifted by one; null input yields only the top entry. Also maps that entry to row 0.
     */
    private String[] addTopFancy(String[] letters) {
        String[] fancyLetters = new String[(letters != null ? letters.length : 0) +  1];
        fancyLetters[0] = "选";
        letterPositionMap.put("选",0);
        if (letters != null) {
            System.arraycopy(letters, 0, fancyLetters, 1, letters.length);
        }
        return fancyLetters;
    }
}
