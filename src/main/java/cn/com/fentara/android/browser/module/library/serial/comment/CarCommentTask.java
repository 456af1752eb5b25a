/*
 * Uploads a comment's pictures one at a time and then submits the comment form with the resulting
 * image URLs, reporting each step to a CarCommentAsyService.IUploaderListener. init resets the
 * counters and gives sizeList one slot per picture. uploadPic walks picFilePaths from index and
 * collects URLs into imgUrlList, and uploadContent posts the form and records the outcome. The
 * state codes shared with the service are 2 for in progress, 3 for a submit failure, 4 for success
 * and 5 for a picture upload failure. index, progress, imgUrlList and the other counters are
 * inherited fields that these methods update in place.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentContentBean;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Urls;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarCommentTask extends CommentPostTask {
    /**
     * A private copy taken in the constructor, so later removals from the caller's list don't
     * change what is uploaded.
     */
    private List<String> picFilePaths;
    private Context context;
    private CommentContentBean bean;
    public CarCommentTask(Context context ,List<String> picFilePaths, CommentContentBean bean, CarCommentAsyService.IUploaderListener startUploadListener){
        super();
        this.picFilePaths=new ArrayList<>();
        this.context=context;
        this.picFilePaths.addAll(picFilePaths);
        this.bean=bean;
        this.listener=startUploadListener;
    }

    @Override
    public void init() {
        // State 2 makes the listener send START. sizeList gets one empty string per picture so
        // that getImgUrl's set(index, ...) has a slot to replace; set on a list without that slot
        // would throw IndexOutOfBoundsException.
        this.state=2;
        this.total=picFilePaths.size();
        for(int i=0;i<picFilePaths.size();i++){
        sizeList.add("");
        }
        this.retryNum=0;
        index=0;
        if(listener!=null){
            listener.onUpdate(this);
        }
    }

    @Override
    public void uploadPic() {
        // lastIndex holds the last index attempted, and an iteration goes on only once index
        // differs from it. A successful upload ensures that by advancing index.
        while (index < total) {
        if(lastIndex==index){
            continue;
        }
        lastIndex=index;
            try {
                if (index==total){
                    continue;
                }
                String path=picFilePaths.get(index);
                String upcUrl=CarComImageUplaodService.uploadPhotos2Upc(context,path,sizeList,index);
                // An empty or null URL means compression or response parsing failed, so the task
                // stops with state 5 and leaves index unchanged.
                if (!TextUtils.isEmpty(upcUrl)){
                    imgUrlList.add(upcUrl);
                    progress++;
                    index++;
                    setState(2);
                    listener.onUpdate(this);
                }else {
                    setState(5);
                    listener.onUpdate(this);
                    return;
                }
                } catch (Exception e) {
                e.printStackTrace();
                setState(5);
                listener.onUpdate(this);
                // A thrown exception, such as no server response, also stops with state 5. It also
                // bumps retryNum and steps lastIndex back so that on a later call lastIndex no
                // longer equals index and the same picture is tried again. A failure at index 1
                // leaves index 1 and lastIndex 0.
                retryNum ++ ;
                lastIndex--;
                return;
            }
            // Once any upload in this task has thrown, retryNum stays above zero until init, so
            // each later call uploads at most one picture and returns.
            if(retryNum>0){
                return;
            }
        }
    }

    /**
     * Progress is counted and reported before the result is known, so the first report carries the
     * state set so far. That is normally 2, or 3 if upLoadCommentContent already failed, and in
     * that case a second report follows below.
     */
    @Override
    public void uploadContent() {
        String url = Urls.COMMENT_SUBMIT;
        Map<String, String> map = new HashMap<String, String>();
        setParams(map,imgUrlList);
        String result =upLoadCommentContent(url, map);
        progress++;
        listener.onUpdate(this);
        try {
            if(result!=null){
                serverJson=result;
                JSONObject object = new JSONObject(result);
                // optString turns a boolean true into "true", so both {"result":true} and
                // {"result":"true"} set state 4; any other value or a missing key gives 3. The msg
                // text is stored either way for the service to pass on.
                String resultString = object.optString("result","");
                object.optString("msg","");
                if(resultString.equals("true")){
                    setState(4);
                    //埋点
                    track();
                }else{
                    setState(3);
                }
                setMessage(object.optString("msg"));
            }else{
                setState(3);
            }
            listener.onUpdate(this);
        } catch (JSONException e) {
            e.printStackTrace();
            setState(3);
            listener.onUpdate(this);
        }
    }
    /**
     * Sends the form as a forced-network POST with the session cookie and an XMLHttpRequest
     * header. Returns the trimmed body only for HTTP 200; a non-200 code or no logged-in account
     * sets state 3 and returns null.
     */
    private String upLoadCommentContent(String url, Map<String, String> params) {
        boolean isLogin = AccountUtils.isLogin(context);
        String jsonContent=null;
        if(isLogin){
            String cookieValue = AccountUtils.getLoginAccount(context).getSessionId();
            Map<String, String> headers = new HashMap();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookieValue);
            headers.put("x-requested-with", "XMLHttpRequest");
            HttpManager.PCResponse pcResponse=  HttpManager.getInstance().syncRequest(url,HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
            if(pcResponse.getCode()==200){
                jsonContent=pcResponse.getResponse().trim();
            }else{
                setState(3);
            }
        }else{
            setState(3);
        }

        return jsonContent;
    }
    /**
     * Fills the form from the bean. provinceId is always sent empty, and pics is added only when
     * at least one image URL was collected, with ',' passed as the separator to listToString.
     */
    private void setParams(Map<String, String> map,List<String> uploadPics) {
        map.put("regionId",bean.getRegionId());
        map.put("provinceId", "");
        map.put("modelId", bean.getCarModel_id());
        map.put("price", bean.getCar_price());
        map.put("buyDate", bean.getCar_buytime());
        map.put("dealerId", bean.getCar_dealerId());
        map.put("oil", bean.getCar_oil());
        map.put("kilometer", bean.getCar_range());
        map.put("advantage", bean.getCar_advantage());
        map.put("shortcoming", bean.getCar_weakness());
        map.put("appearanceText", bean.getCar_appear_content());
        map.put("appearanceScore", bean.getCar_appear_score());
        map.put("interiorText", bean.getCar_trim_content());
        map.put("interiorScore", bean.getCar_trim_score());
        map.put("spaceText", bean.getCar_space_content());
        map.put("spaceScore", bean.getCar_space_score());
        map.put("configurationText", bean.getCar_configure_content());
        map.put("configurationScore", bean.getCar_configure_score());
        map.put("powerText", bean.getCar_power_content());
        map.put("powerScore", bean.getCar_power_score());
        map.put("controlText", bean.getCar_control_content());
        map.put("controlScore", bean.getCar_control_score());
        map.put("fuelText", bean.getCar_oil_content());
        map.put("fuelScore", bean.getCar_oil_score());
        map.put("comfortableText", bean.getCar_confor_content());
        map.put("comfortableScore", bean.getCar_confor_score());

        if(uploadPics.size()!=0&&uploadPics!=null){
            map.put("pics", utils.listToString(uploadPics,','));
        }
        map.put("tiezi",bean.getTeizhi());
        map.put("accountId", bean.getAccountId());
        map.put("accountName",bean.getAccountName());
    }
    @Override
    public void uploadUpcPic(List<String> arrayList) {
    }

    /**
     * Sends the DalbeLiaReviewsSubmit analytics event with the bean's scores and texts and the
     * number of uploaded pictures. It runs right after state 4 is set, and any exception is
     * printed and swallowed, so a tracking error can't stop the success report that follows.
     */
    private void track(){
        //埋点
        try{
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_advantage",bean.getCar_advantage());
            properties.put("dalbelia_disadvantage",bean.getCar_weakness());
            properties.put("dalbelia_appearance_satisfaction",bean.getCar_appear_score());
            properties.put("dalbelia_appearance_evaluation",bean.getCar_appear_content());
            properties.put("dalbelia_interior_satisfaction",bean.getCar_trim_score());
            properties.put("dalbelia_interior_evaluation",bean.getCar_trim_content());
            properties.put("dalbelia_space_satisfaction",bean.getCar_space_score());
            properties.put("dalbelia_space_evaluation",bean.getCar_space_content());
            properties.put("dalbelia_configuration_satisfaction",bean.getCar_configure_score());
            properties.put("dalbelia_configuration_evaluation",bean.getCar_configure_content());
            properties.put("dalbelia_motivation_satisfaction",bean.getCar_power_score());
            properties.put("dalbelia_motivation_evaluation",bean.getCar_power_content());
            properties.put("dalbelia_manipulation_satisfaction",bean.getCar_control_score());
            properties.put("dalbelia_manipulation_evaluation",bean.getCar_control_content());
            properties.put("dalbelia_fuel_satisfaction",bean.getCar_oil_score());
            properties.put("dalbelia_fuel_evaluation",bean.getCar_oil_content());
            properties.put("dalbelia_comfort_satisfaction",bean.getCar_confor_score());
            properties.put("dalbelia_comfort_evaluation",bean.getCar_confor_content());
            properties.put("dalbelia_picture_num",imgUrlList.size());
            properties.put("dalbelia_is_post",bean.getTeizhi());
            properties.put("dalbelia_is_success",true);
            properties.put("dalbelia_fail_reason","");
            properties.put("dalbelia_time_consume",0);

            SensorsDataAPI.sharedInstance().track("DalbeLiaReviewsSubmit",properties);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
