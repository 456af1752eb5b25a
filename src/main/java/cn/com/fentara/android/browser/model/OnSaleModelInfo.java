/*
 * Fetches the on-sale series list and turns it into an OnSaleModelInfo, whose modelsMap groups
 * Model entries by each group's title. OnSaleModelHelper is one shared instance, created lazily: a
 * caller sets request params with initRequestParams and a listener with setCallBack, then calls
 * getContent. The GET response body is parsed as a JSONObject. Top-level fields are filled by
 * Json4Object, and each element of "data" becomes a list through Json4List. The result goes to
 * CallBack.onSuccess, while an empty body or a body that is not valid JSON reaches
 * CallBack.onFailure. A getContent call made while a request is pending is ignored.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnSaleModelInfo {


    public String image;//车的缩略图，图片地址
    public String serialId;//车系id
    public String dealerName;//经销商名称，用于展示
    public String serialName;//车系名
    public String priceRange;//车系厂商指导价量
    public String kind;//级别，例如：紧凑型车
    /**
     * Only the value 1 counts as signed; 0, 2 or any other number are all treated alike as
     * unsigned.
     */
    public int priceGuarantee;//价格保证，1是已签约，其他未签约
    public String phone;//经销商电话
    public String dealerId;//经销商id

    /**
     * Null when the response has no "data" array; otherwise a HashMap keyed by group title, so its
     * order is not the response order, and a later group with a repeated title replaces the
     * earlier one.
     */
    public Map<String, List<Model>> modelsMap;


    public static class Model {
        public String modelName;//车款名称
        public String modelId;//车款id
        public String price;//厂商指导价
        public String discountPrice;//做完优惠计算后的指导价
        public String discount;//优惠量
        /**
         * Not read from each model's JSON; parserJson copies the enclosing group's title into it.
         */
        public String title;//所属分组的标题
    }

    public static class OnSaleModelHelper {
        /**
         * Created on the first getInstance call and then reused, so mParams, mCallBack and
         * isLoading are shared by every caller.
         */
        private static OnSaleModelHelper sOnSaleModelHelper;
        private Map<String, String> mParams;
        private CallBack mCallBack;
        /**
         * True from getContent until the response or failure handler resets it; while it is true,
         * getContent returns without sending anything.
         */
        private boolean isLoading = false;


        public interface CallBack {
            void onSuccess(OnSaleModelInfo pOnSaleModelInfo);

            void onFailure();
        }


        /**
         * Lazily creates the single instance; every later call returns that same object.
         */
        public static OnSaleModelHelper getInstance() {
            if (sOnSaleModelHelper == null) {
                sOnSaleModelHelper = new OnSaleModelHelper();
            }
            return sOnSaleModelHelper;
        }

        /**
         * Keeps the caller's map by reference; it is read when the request is built, so set it
         * before getContent, and later edits to the same map affect later requests.
         */
        public void initRequestParams(Map<String, String> pParams) {
            mParams = pParams;
        }

        /**
         * Each call sends a new request only when none is pending; the result or failure arrives
         * later through mCallBack.
         */
        public void getContent() {
            if (isLoading) {
                return;
            }
            // Set before the request is issued, so a second getContent during the round trip
            // returns early instead of sending a duplicate.
            isLoading = true;

            String url = Urls.ON_SALE_CAR_SERIALS_LIST;
            requestOnSaleModelDataAsyn(url);
        }

        private void requestOnSaleModelDataAsyn(String url) {

            // Sends a GET to the series-list URL with mParams; the outcome is reported to the
            // handler below.
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                                                       @Override
                                                       public void onFailure(int httpCode, Exception error) {
                                                           onRequestFailure();
                                                       }

                                                       @Override
                                                       public void onResponse(Object oBj, HttpManager.PCResponse pcResponse) {
                                                           // Cleared first, so a new getContent is accepted
                                                           // even when parsing below fails or the listener
                                                           // throws.
                                                           isLoading = false;
                                                           if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                                                               try {
                                                                   JSONObject json = new JSONObject(pcResponse.getResponse());
                                                                   // A body such as
                                                                   // {"data":[{"title":"A","models":[m1,m2]}]} yields
                                                                   // modelsMap {"A":[m1,m2]}, with both models' title
                                                                   // set to "A".
                                                                   OnSaleModelInfo pOnSaleModelInfo = parserJson(json);
                                                                   if (mCallBack != null) {
                                                                       mCallBack.onSuccess(pOnSaleModelInfo);
                                                                   }

                                                               } catch (JSONException pE) {
                                                                   pE.printStackTrace();
                                                                   // Goes to this handler's own onFailure and from
                                                                   // there to onRequestFailure; the code and exception
                                                                   // built here are not passed on to CallBack.
                                                                   onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
                                                               }
                                                           } else {
                                                               // An empty or null body is reported as a failure,
                                                               // the same as a network error.
                                                               onFailure(pcResponse.getCode(), new RuntimeException("网络错误"));
                                                           }
                                                       }

                                                       @Override
                                                       public Object doInBackground(HttpManager.PCResponse pcResponse) {
                                                           // Returns null, so no background result reaches
                                                           // onResponse; all parsing happens in onResponse.
                                                           return null;
                                                       }
                                                   }, HttpManager.RequestType.NETWORK_FIRST,
                    HttpManager.RequestMode.GET, url, null, mParams);
        }


        /**
         * Tells the listener first and clears isLoading afterwards, so on the network-failure path
         * a getContent call made inside onFailure still sees the flag set and returns early.
         */
        private void onRequestFailure() {
            if (mCallBack != null) {
                mCallBack.onFailure();
            }
            isLoading = false;
        }

        /**
         * Public and usable on its own: null input gives null, a missing "data" array gives only
         * the top-level fields, and otherwise each element of "data" adds one title-to-list entry.
         */
        public OnSaleModelInfo parserJson(JSONObject pDatas) {
            if (pDatas == null) {
                return null;
            }

            OnSaleModelInfo pOnSaleModelInfo = Json4Object.fromJson(pDatas, OnSaleModelInfo.class);

            JSONArray pJSONArray = pDatas.optJSONArray("data");
            if (pJSONArray == null) {
                // In this case modelsMap stays null, not empty.
                return pOnSaleModelInfo;
            }

            int pJSONArrayLength = pJSONArray.length();
            pOnSaleModelInfo.modelsMap = new HashMap<>();
            for (int index = 0; index < pJSONArrayLength; index++) {
                try {
                    // An element that is not an object throws here; the catch below skips only
                    // that element and the loop goes on.
                    JSONObject pJSONObject = pJSONArray.getJSONObject(index);
                    JSONArray modelsJArr = pJSONObject.optJSONArray("models");
                    // A missing title gives optString's fallback value, so all untitled groups
                    // share one key and only the last of them is kept.
                    String title = pJSONObject.optString("title");
                    List<Model> modelsList = Json4List.fromJson(modelsJArr, Model.class);
                    for (Model model : modelsList) {
                        model.title = title;
                    }
                    // put replaces any list already stored under the same title.
                    pOnSaleModelInfo.modelsMap.put(title, modelsList);
                } catch (JSONException pE) {
                    pE.printStackTrace();
                }

            }
            return pOnSaleModelInfo;
        }


        /**
         * Replaces the one shared listener, so only the listener registered last receives results.
         */
        public void setCallBack(CallBack pCallBack) {
            mCallBack = pCallBack;
        }

    }
}
