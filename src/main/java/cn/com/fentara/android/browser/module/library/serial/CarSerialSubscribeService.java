/*
 * Keeps the local SQLite table car_serial_subscribe_data of subscribed car series in step with a
 * server subscription endpoint. Adds and deletes first change the local row and notify a listener
 * (the batch paths also post a SubcribeChangeEvent), then send an asynchronous POST whose callback
 * records the outcome in the row's serial_sync column: 1 for a synced add, -1 for an add not
 * synced, -2 for a delete not synced. After login, toSubscribeDefaultInLogin reads every row and
 * resends, in batches, the adds marked -1 and the deletes marked -2. Most database helpers hold
 * the shared LOCK while they touch the table. Requests are sent only for a logged-in account,
 * whose session id goes into both the query string and a Cookie header.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.dao.CarserialOrderDao;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.model.CarSerialSubscribean.CarSerialSubscribeItem;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.subscibe.event.SubcribeChangeEvent;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarSerialSubscribeService {
    public static final int ACTION_ADD_TO_LOCAL = 1;
    public static final int ACTION_ADD_TO_NET = 2;
    private static final int SUBSCRIBE_SUCCESS = 1;
    /**
     * Values stored in serial_recommend. getAllCarSerialSubscribe and
     * getRecommendSubscribeFromDataBase compare getRecommend() with these, and
     * deleteRecommendDataFromDataBase selects the rows with serial_recommend = 1.
     */
    public static final int RECOMMEND_YES = 1;
    public static final int RECOMMEND_NO = -1;
    /**
     * Values stored in serial_sync: 1 means the server confirmed the add, -1 means the add still
     * has to reach the server, -2 means the row was deleted by the user but the server delete
     * failed.
     */
    public static final int SYNC_ADD_YES = 1;
    public static final int SYNC_ADD_NO = -1;
    public static final int SYNC_DELETE_NO = -2;
    /**
     * Operation type passed through setToast, the payload builders, the request's act parameter
     * and the callbacks. With any other value setToast makes no listener call.
     */
    public static final int ADD_SUBSCRIBE = 2;
    public static final int DELETE_SUBSCRIBE = 3;
    /**
     * The server reply's code field must equal this value for isSubscribe to treat the request as
     * successful.
     */
    private static final int UPLOAD_SUCCESS = 0;
    /**
     * Chooses the cursor getter in getOneValueFromDataBaseRow: 4 reads the column with getString,
     * 5 reads it with getInt.
     */
    public static final int VALUE_STRING = 4;
    public static final int VALUE_INT = 5;
    private static final String TAG = "CarSerialSubscribeService";
    public static List<CarSerialSubscribean.CarSerialSubscribeItem> recommenedSubscribrList;


    /**
     * Used only by the batch add. onSuccess fires when at least one item was newly inserted,
     * onFailure when none was.
     */
    public interface CarSerialSubscribeResultListener{
        void onSuccess();
        void onFailure();
    }

    /**
     * Same as the four-argument form with no result listener.
     */
    public static void addBatchCarSerialSubscribe(Context context, List<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList, CarSerialSubscribeListener listener){
        addBatchCarSerialSubscribe(context, carSerialList, listener, null);
    }

    public static void addBatchCarSerialSubscribe(Context context, List<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList, CarSerialSubscribeListener listener, CarSerialSubscribeResultListener resultListener){
        // These two pieces wrap the comma-joined entries into a {"serialList": [ ... ]} body for
        // the "param" field.
        String formatStart = "{\"serialList\": [";
        String formatEnd = "]}";
        // A null context does nothing at all, and no listener is called.
        if(context != null) {
            // When the user is not logged in, context is cast to Activity to open the login
            // screen, so callers must pass an Activity here.
            if (AccountUtils.isLogin(context)) {
                //如果订阅的不是空并且容量大于0
                if (carSerialList != null && !carSerialList.isEmpty()) {
                    // len counts null items as well, and null items are never put in the failure
                    // list. Example: 3 items with one duplicate gives 1 < 3, so onSuccess; a list
                    // holding only null gives 0 < 1, which also reports onSuccess.
                    int len = carSerialList.size();
                    List<Integer> deleteFailurePosList = new ArrayList<Integer>();
                    int i =0;
                    for (CarSerialSubscribean.CarSerialSubscribeItem item : carSerialList) {
                        if (item != null) {
                        //判断数据库中是否已经存储该id
                            if (!saveDataToDataBase(item)) {
                                //不能重复订阅
                                setToast(listener, item.getSerialId(), false, ADD_SUBSCRIBE, "不能重复订阅", null);
                                // Records the position in carSerialList. i is incremented for null
                                // items too, so the positions stay equal to list indexes.
                                deleteFailurePosList.add(i);
                            }else{

                                // Runs only after a new row was inserted; duplicates skip it.
                                CarserialOrderDao.getInstance(context).checkRelationShip(item);

                                // Event kind 1 carries an added item; the delete path posts kind
                                // 2.
                                BusProvider.getEventBusInstance().post(new SubcribeChangeEvent(1, item));

                                setToast(listener, item.getSerialId(), true, ADD_SUBSCRIBE, "订阅成功", null);
                            }
                        }
                        i++;
                    }

                    // The request gets this copy of the list, so the callback's index-based
                    // pairing with server ids is not disturbed if the caller later changes
                    // carSerialList. The items themselves are shared.
                    List<CarSerialSubscribean.CarSerialSubscribeItem> tempList = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();

                    tempList.addAll(carSerialList);

                    if( resultListener != null ){
                        if( deleteFailurePosList.size() < len ) {
                            resultListener.onSuccess();
                        }else{
                            resultListener.onFailure();
                        }
                        deleteFailurePosList.size();
                    }

                    // Every item goes into the request, including those rejected locally as
                    // duplicates; getAddOrDeleteSubscribeIdsList drops only null items and items
                    // whose fields could not be encoded. By this point the listener has already
                    // been told the local result of each item.
                    carSerialBatchSubscribe(context, tempList, formatStart + getAddOrDeleteSubscribeIdsList(tempList, ADD_SUBSCRIBE) + formatEnd, ADD_SUBSCRIBE);
                }else{
                    // A null or empty list reports failure with a null carId and sends no request.
                    setToast(listener, null, false, ADD_SUBSCRIBE, "订阅失败", null);
                }
            }else {
                Activity activity = (Activity) context;
                IntentUtils.startLogingActivity(activity, LoginActivity.class, null);
            }
        }
    }

    public interface CarSerialSubscribeListener{
        void onSuccess(String content);
        void onFailure(String content, String carId);
    }

    /**增加订阅车型和删除订阅车型时调用
     * speType区分   2–> 批量增加订阅；
     *                      3–> 批量删除订阅 ;
     * @param carSerialList
     * @return
     */
    private static String getAddOrDeleteSubscribeIdsList(List<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList, int speType){
        // Joins one fragment per usable item with commas. Adds produce JSON objects whose
        // serialName and price are URL-encoded in UTF-8 (a space becomes '+'), while image is
        // inserted as is and serialId as bare text. Deletes produce the raw returnId. Example: two
        // add items with ids 10 and 11 give {"serialId": 10,...},{"serialId": 11,...}.
        String result = "";
        if(carSerialList!= null && !carSerialList.isEmpty()){
            int len = carSerialList.size();
            for(int i = 0; i< len; i++){
                String tempSubscribeStr = null;
                if(carSerialList.get(i) != null){
                    if(ADD_SUBSCRIBE == speType) {
                        // A null name or price makes URLEncoder.encode throw NullPointerException,
                        // which the generic catch absorbs. tempSubscribeStr then stays null and
                        // the item is left out of the result.
                        try {
                            tempSubscribeStr = "{\"serialId\": " + carSerialList.get(i).getSerialId()
                                    + ",\"serialName\":\"" + URLEncoder.encode(carSerialList.get(i).getSerialName(), "UTF-8")
                                    + "\",\"price\":\"" + URLEncoder.encode(carSerialList.get(i).getPrice(), "UTF-8")
                                    + "\",\"image\":\"" + carSerialList.get(i).getImage() + "\"}";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if(DELETE_SUBSCRIBE == speType){
                        Logs.i("dev_user_a", "carSerialList.get(i).getReturnId() = " + carSerialList.get(i).getReturnId());
                        // A null or empty returnId is dropped by the check below, so such an item
                        // is not in the delete request.
                        tempSubscribeStr = carSerialList.get(i).getReturnId();
                    }
                }
                if(tempSubscribeStr != null && !"".equals(tempSubscribeStr)) {
                    // A comma separates each kept entry from the one before it.
                    if (!"".equals(result)) {
                        result = result + "," + tempSubscribeStr;
                    } else {
                        result = result + tempSubscribeStr;
                    }
                }
            }
        }
        // Returns "" when the list is null or empty, or when no item produced a fragment.
        return result;
    }

    /**
     * Runs the same formatter on each item alone to find exactly which items made it into the
     * request, keeping their order. The callbacks use this list so that the i-th server id is
     * paired with the i-th sent item. Example: [A with null name, B] for an add sends only B, so
     * the list is [B] and ids[0] belongs to B.
     */
    private static List<CarSerialSubscribean.CarSerialSubscribeItem> getSentItems(List<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList, int type) {
        List<CarSerialSubscribean.CarSerialSubscribeItem> sentList = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
        for (CarSerialSubscribean.CarSerialSubscribeItem item : carSerialList) {
            if (!"".equals(getAddOrDeleteSubscribeIdsList(Collections.singletonList(item), type))) {
                sentList.add(item);
            }
        }
        return sentList;
    }

    /**
     * Marks every sent item as failed. For an add this updates serial_sync to -1. For a delete the
     * local row was removed before the request, so saveDataToDataBase re-creates it with sync -2
     * from the item's fields; if a row with that serial_id already exists, nothing is inserted.
     */
    private static void setOnSubscribeFailure(List<CarSerialSubscribean.CarSerialSubscribeItem> sentList, int type) {
        for (CarSerialSubscribean.CarSerialSubscribeItem item : sentList) {
            if (ADD_SUBSCRIBE == type) {
                upDateRowFromDataBase(item.getSerialId(), "serial_sync", SYNC_ADD_NO);
            } else if (DELETE_SUBSCRIBE == type) {
                saveDataToDataBase(item.setSync(SYNC_DELETE_NO));
            }
        }
    }

    /**
     *批量订阅和取消订阅接口区分
     * 2–> 批量增加订阅；
     *      3–> 批量删除订阅 ;
     * @param context
     * @param carSerilList
     * @param type
     */
    private static void carSerialBatchSubscribe(final Context context, final List<CarSerialSubscribean.CarSerialSubscribeItem> carSerilList, String params, final int type){
        // Only a null params string is rejected; an empty string, as a delete with no returnIds
        // produces, is still sent.
        if(context != null && params != null) {
            final Map<String, String> body = new HashMap<String, String>();
            // An add sends the JSON body under "param"; a delete sends the comma-joined returnIds
            // under "ids".
            if(type == ADD_SUBSCRIBE) {
                body.put("param", params);
            }else{
                body.put("ids", params);
            }
            // When the user is logged out nothing is sent, and the rows keep the serial_sync
            // values they already had.
            if(AccountUtils.isLogin(context)) {
                Map<String, String> addCookie = new HashMap<String, String>();
                // getLoginAccount is expected to be non-null once isLogin is true. The session id
                // goes both into this Cookie header and into the common_session_id query
                // parameter.
                addCookie.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
                String url;
                if(type == ADD_SUBSCRIBE) {
                    url = UrlBuilder
                            .url(Urls.CAR_SERIAL_BATCH_SUBSCRIBE)
                            .param("req_enc", "utf-8")
                            .param("resp_enc", "utf-8")
                            .param("act", "add")
                            .param("common_session_id", AccountUtils.getLoginAccount(context).getSessionId()).build();
                }else{
                    url = UrlBuilder
                            .url(Urls.CAR_SERIAL_BATCH_SUBSCRIBE)
                            .param("req_enc", "utf-8")
                            .param("resp_enc", "utf-8")
                            .param("act", "delete")
                            .param("common_session_id", AccountUtils.getLoginAccount(context).getSessionId()).build();
                }
                // doInBackground returns null, so onResponse gets a null obj and works from the
                // raw response text.
                HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse resposne) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object obj, HttpManager.PCResponse response) {
                        // An empty body records nothing: neither the success path nor the failure
                        // path runs.
                        if(!TextUtils.isEmpty(response.getResponse())){
                            JSONObject subscribeInfo = null;
                            try {
                                subscribeInfo = new JSONObject(response.getResponse());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // optInt returns 0 when "code" is missing, so a JSON reply without a
                            // code is also taken as success.
                            if(subscribeInfo != null && subscribeInfo.optInt("code") == 0) {
                                // The reply is parsed into ids, then matched by position against
                                // the items that were actually sent.
                                setOnSubscribeSuccess(context, getBatchSubScribeData(subscribeInfo), getSentItems(carSerilList, type), type);
                            } else {
                                setOnSubscribeFailure(getSentItems(carSerilList, type), type);
                            }
                        }
                    }



                    @Override
                    public void onFailure(int restultCode, Exception e) {

                        // A transport failure marks every sent item as failed, for adds and
                        // deletes alike.
                        setOnSubscribeFailure(getSentItems(carSerilList, type), type);
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url,addCookie, body);

            }
        }
    }

    /**删除订阅车型数据
     * sync = -2 本地删除  ;sync = 1 订阅成功 ； sync = -1 订阅失败
     * @param context
     * @param carSerialList
     */
    public static void deleteBatchCarSerialSubscribe(Context context, List<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList, CarSerialSubscribeListener listener){
        // Same preconditions as the batch add: a non-null context, and an Activity when the user
        // must log in.
        if(context != null) {
            if (AccountUtils.isLogin(context)) {
                //如果订阅的不是空并且容量大于0
                if (carSerialList != null && !carSerialList.isEmpty()) {
                    int len = carSerialList.size();
                    List<Integer> deleteFailurePosList = new ArrayList<Integer>();
                    for (int i = 0; i < len; i++) {
                        if (carSerialList.get(i) != null) {
                            //判断本地是否删除成功，不成功记录到失败列表中
                            String ReturnId = String.valueOf(getOneValueFromDataBaseRow(carSerialList.get(i).getSerialId(), "ai_car_id", VALUE_STRING));
                            // Writes the id back into the caller's own item, which is what
                            // getAddOrDeleteSubscribeIdsList later reads.
                            carSerialList.get(i).setReturnId(ReturnId);
                            // deleteDataFromDataBase also returns true when no row exists, so only
                            // an existing row that could not be deleted counts as a failure.
                            if(!deleteDataFromDataBase(carSerialList.get(i).getSerialId())){
                                setToast(listener, carSerialList.get(i).getSerialId(), false, DELETE_SUBSCRIBE, null, "取消订阅失败");
                                deleteFailurePosList.add(i);
                            }else{
                                // Runs only after the row was removed. Event kind 2 marks a
                                // deletion.
                                CarserialOrderDao.getInstance(context).deleteRelationShip(carSerialList.get(i));
                                BusProvider.getEventBusInstance().post(new SubcribeChangeEvent(2, carSerialList.get(i)));
                                setToast(listener, carSerialList.get(i).getSerialId(), true, DELETE_SUBSCRIBE, null, "取消订阅成功");
                            }
                        }
                    }
                    deleteFailurePosList.size();
                    // The whole list is sent, including items whose local delete failed, as long
                    // as they carry a returnId. Unlike the add body, the ids are not wrapped in
                    // JSON.
                    carSerialBatchSubscribe(context, carSerialList, getAddOrDeleteSubscribeIdsList(carSerialList,DELETE_SUBSCRIBE), DELETE_SUBSCRIBE);
                }else{
                    setToast(listener, null, false, DELETE_SUBSCRIBE, null, "取消订阅失败");
                }
            }else {
                Activity activity = (Activity) context;
                IntentUtils.startLogingActivity(activity, LoginActivity.class, null);
            }
        }
    }

    /**请求结束后回调的结果处理
     * 返回成功且为增加订阅时：sync = 1，ai_car_id更新为返回的id；
     * 返回失败时：增加订阅 sync = -1，删除订阅 sync = -2
     *
     * @param context
     * @param data
     * @param addCarList
     * @param type
     */
    private static void setOnSubscribeSuccess(final Context context, CarSerialResult data, final List<CarSerialSubscribean.CarSerialSubscribeItem> addCarList, final int type) {
        // With no ids in the reply, the method returns at once and every item keeps its current
        // serial_sync.
        if (data == null || data.getIds().isEmpty()) {
            return;
        }
        // The loop runs over the server ids, and id i is paired with sent item i. The server must
        // therefore return one id per sent item, in the same order.
        int len = data.getIds().size();
        for (int i = 0; i < len; i++) {
            String carId = addCarList.get(i).getSerialId();
            if(data.getIds().get(i) != null){
                // getCode() is the code of the whole reply, so every item in the loop takes the
                // same branch.
                if(isSubscribe(data.getCode())){
                    if(ADD_SUBSCRIBE == type) {
                        // A confirmed add sets sync to 1 and stores the server's id in ai_car_id,
                        // which a later delete sends. A confirmed delete writes nothing, because
                        // its row is already gone.
                        CarSerialSubscribeService.upDateRowFromDataBase(carId, "serial_sync", SYNC_ADD_YES);
                        CarSerialSubscribeService.upDateRowFromDataBase(carId, "ai_car_id", data.getIds().get(i));
                        if(addCarList.get(i).getLabel() != null){
                            // The subscribe_success event is fired only for items that carry a
                            // label.
                            Mofang.onEvent(context, "subscribe_success", addCarList.get(i).getLabel());
                            Logs.i("dev_user_a", "订阅成功label = " + addCarList.get(i).getLabel());
                        }
                    }
                }else{
                    //订阅或者取消订阅失败
                    if(ADD_SUBSCRIBE == type) {
                        CarSerialSubscribeService.upDateRowFromDataBase(carId, "serial_sync", SYNC_ADD_NO);
                    }else if(DELETE_SUBSCRIBE == type){
                        CarSerialSubscribeService.saveDataToDataBase(addCarList.get(i).setSync(SYNC_DELETE_NO));
                    }
                }
            }
        }
    }

    /**
     * Copies message, code, userId and the ids array out of the reply. optInt turns a missing
     * userId into 0, so userId becomes "0". optString turns numeric ids into text.
     */
    private static CarSerialResult getBatchSubScribeData(JSONObject subscribeInfo) {
        //json解析数据
        CarSerialResult carSerialResult = null;
        if (null != subscribeInfo) {
            carSerialResult = new CarSerialResult();
            carSerialResult.setMessage(subscribeInfo.optString("message"));
            carSerialResult.setUserId(String.valueOf(subscribeInfo.optInt("userId")));
            carSerialResult.setCode(subscribeInfo.optInt("code"));
            JSONArray idArray = subscribeInfo.optJSONArray("ids");
            int len = idArray.length();
            List<String> idList = new ArrayList<String>();
            String temp;
            for (int i = 0; i < len; i++) {
                temp = idArray.optString(i);
                idList.add(temp);
            }
            carSerialResult.setIds(idList);
        }
        return carSerialResult;
    }


    public static void addCarSerilSubscribe(Context context, CarSerialSubscribean.CarSerialSubscribeItem data, CarSerialSubscribeListener listener){
        // A null context or item fails right away through the listener, with a null carId.
        if(context != null && data != null) {
            saveDataToDataBaseAndSubscribe(context, data, listener);
        }else{
            setToast(listener, null, false, ADD_SUBSCRIBE, "订阅失败", null);
        }
    }


    public static void saveDataToDataBaseAndSubscribe(Context context, CarSerialSubscribean.CarSerialSubscribeItem data, CarSerialSubscribeListener listener){
        if(data != null) {
            String carId = data.getSerialId();
            // An empty serial id is rejected like a null one.
            if (data.getSerialId()!= null && !"".equals(carId)) {
                if (!isInDataBase(carId)) {
                    //能成功订阅车型
                    if(saveDataToDataBase(data)) {
                        setToast(listener, carId, true, ADD_SUBSCRIBE, "订阅成功", null);
                        carSerialSubscribe(context, data, ADD_SUBSCRIBE);
                    }else{
                        setToast(listener, carId, false, ADD_SUBSCRIBE, "订阅失败", null);
                    }
                }else if(isInDataBase(carId) && SYNC_DELETE_NO == (Integer)getOneValueFromDataBaseRow(carId, "serial_sync", VALUE_INT)) {
                    //如果数据库在数据 但往服务器删除失败后，需要删除该本地数据源 才能重新进行订阅
                    if(deleteDataFromDataBase(carId)){
                        // The stored sync is unboxed from the Integer that VALUE_INT yields. This
                        // branch handles a row left behind by a failed server delete. After it is
                        // deleted the id is absent, so the recursive call takes the first branch
                        // and recurses at most once.
                        saveDataToDataBaseAndSubscribe(context, data, listener);
                    }else{
                        setToast(listener, carId, false, ADD_SUBSCRIBE, "订阅失败", null);
                    }
                }else{
                    // An existing row with any other sync value, such as 1 or -1, is reported as a
                    // duplicate subscription.
                    setToast(listener, carId, false, ADD_SUBSCRIBE, "不能重复订阅", null);
                }
            }else{
                setToast(listener, null, false, ADD_SUBSCRIBE, "订阅失败", null);
            }
        }else{
            setToast(listener, null, false, ADD_SUBSCRIBE, "订阅失败", null);
        }
    }


    public static void deleteCarSerilSubscribe(Context context, String carId, CarSerialSubscribeListener listener){
        if(carId != null && !"".equals(carId)){
            // Anything that is not a String becomes null: a missing row gives Integer 0, and a
            // null column gives null.
            Object storedId = getOneValueFromDataBaseRow(carId, "ai_car_id", VALUE_STRING);
            String ReturnId = storedId instanceof String ? (String) storedId : null;
            CarSerialSubscribeItem carSerialSubscribeItem = new CarSerialSubscribeItem();
            // Builds a minimal item holding only the server id and the serial id (the setters
            // return the item, so they chain) and hands it to the single-delete path.
            deleteDataFromDataBase(context, carSerialSubscribeItem.setReturnId(ReturnId).setSerialId(carId), listener);
        }else{
            setToast(listener, null, false, DELETE_SUBSCRIBE, null, "订阅失败");
        }
    }

    public static void deleteDataFromDataBase(Context context,CarSerialSubscribean.CarSerialSubscribeItem data , CarSerialSubscribeListener listener){
        if(data != null) {
            String carId = data.getSerialId();
            if (carId != null && !"".equals(carId)) {
                // Only an existing row can be unsubscribed; otherwise the listener gets the
                // not-found message and no request is sent.
                if (isInDataBase(carId)) {
                    if(deleteDataFromDataBase(carId)){
                            setToast(listener, carId, true, DELETE_SUBSCRIBE, null, "取消订阅成功");
                            // The row is already gone when this request starts. If the server
                            // refuses, the row is re-created from this item with sync -2, so when
                            // the item comes from deleteCarSerilSubscribe the new row holds only
                            // its ids.
                            carSerialSubscribe(context, data, DELETE_SUBSCRIBE);
                     }else{
                            setToast(listener, carId, false, DELETE_SUBSCRIBE, null, "取消订阅失败");
                        }
                    }else{
                    setToast(listener, carId, false, DELETE_SUBSCRIBE, null, "订阅不存在");
                }
            }else{
                setToast(listener, null, false, DELETE_SUBSCRIBE, null, "取消订阅失败");
            }
        }else{
            setToast(listener, null, false, DELETE_SUBSCRIBE, null, "取消订阅失败");
        }
    }



    public static void carSerialSubscribe(final Context context, final CarSerialSubscribean.CarSerialSubscribeItem data, final int type){
        if(data != null){
            final String carId = data.getSerialId();
            if (carId != null && !"".equals(carId)) {
                // The URL is built per type with act=add or act=delete. The same act value is also
                // placed in the form body.
                String url = "";
                Map<String, String> params = new HashMap<String, String>();
                if (type == ADD_SUBSCRIBE) {
                    url = UrlBuilder
                            .url(Urls.CAR_SERIAL_BATCH_SUBSCRIBE)
                            .param("req_enc", "utf-8")
                            .param("resp_enc", "utf-8")
                            .param("act", "add")
                            .param("common_session_id", AccountUtils.getLoginAccount(context).getSessionId()).build();
                    try {
                        // A single-item version of the batch body: one entry inside serialList,
                        // with the name and price URL-encoded.
                        String jsonCell = "{\"serialList\": [{\"serialId\": " + data.getSerialId()
                                 + ",\"serialName\": \"" + URLEncoder.encode(data.getSerialName(), "UTF-8")
                                 +"\",\"price\": \"" + URLEncoder.encode(data.getPrice(), "UTF-8")
                                 +"\",\"image\": \""+ data.getImage()
                                 +"\"}]}";
                        params.put("param", jsonCell);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    params.put("act", "add");
                } else if (type == DELETE_SUBSCRIBE) {
                    url = UrlBuilder
                            .url(Urls.CAR_SERIAL_BATCH_SUBSCRIBE)
                            .param("req_enc", "utf-8")
                            .param("resp_enc", "utf-8")
                            .param("act", "delete")
                            .param("common_session_id", AccountUtils.getLoginAccount(context).getSessionId()).build();
                    // The server-side id of the row is sent, not the serial id; it may be null
                    // when none was stored.
                    params.put("ids", data.getReturnId());
                    params.put("act", "delete");
                }
                // The request is sent only for a logged-in account. The local row change made by
                // the caller stands either way.
                if (AccountUtils.isLogin(context)) {
                    Map<String, String> addCookie = new HashMap<String, String>();
                    addCookie.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
                    HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                        @Override
                        public Object doInBackground(final HttpManager.PCResponse resposne) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object obj, final HttpManager.PCResponse response) {
                            if(!TextUtils.isEmpty(response.getResponse())){
                                JSONObject subscribeInfo = null;
                                try {
                                    subscribeInfo = new JSONObject(response.getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Logs the parsed reply, which is null when the body was not valid
                                // JSON.
                                Logs.i("dev_user_a", "求情返回内容 response = " + subscribeInfo);
                                // getSubScribeData returns null for a null JSONObject, which skips
                                // the sync updates below.
                                CarSerialResult subscribeResult = getSubScribeData(subscribeInfo);
                                // Called for every non-empty response, whatever the code or the
                                // operation type.
                                CarserialOrderDao.getInstance(context).checkRelationShip(data);
                                if(subscribeResult != null) {
                                    if (CarSerialSubscribeService.isSubscribe(subscribeResult.getCode())) {
                                        //成功  网络返回的id复制到id中
                                        data.setReturnId(subscribeResult.getIds().get(0));
                                        if (type == ADD_SUBSCRIBE) {
                                            // ai_car_id is stored and the label event fired before
                                            // sync is set to 1, so the row is marked synced last.
                                            CarSerialSubscribeService.upDateRowFromDataBase(carId, "ai_car_id", subscribeResult.getIds().get(0));
                                            if(data.getLabel() != null){
                                                Mofang.onEvent(context, "subscribe_success",data.getLabel());
                                                Logs.i("dev_user_a", "订阅成功label = " + data.getLabel());
                                            }
                                            CarSerialSubscribeService.upDateRowFromDataBase(carId, "serial_sync", CarSerialSubscribeService.SYNC_ADD_YES);
                                        }
                                    } else {
                                        //失败
                                        if (type == ADD_SUBSCRIBE) {
                                            // A refused add leaves the row in place with sync -1,
                                            // so toSubscribeDefaultInLogin will resend it.
                                            CarSerialSubscribeService.upDateRowFromDataBase(carId, "serial_sync", CarSerialSubscribeService.SYNC_ADD_NO);
                                        }else if(type == DELETE_SUBSCRIBE){
                                            // A refused delete re-inserts the removed row with
                                            // sync -2, so it shows up for deleteSubscribeAgain.
                                            CarSerialSubscribeService.saveDataToDataBase(data.setSync(SYNC_DELETE_NO));
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int restultCode, Exception e) {

                            // Only deletes are recorded on a transport failure. An add row keeps
                            // whatever serial_sync it was inserted with.
                            if (type == DELETE_SUBSCRIBE) {
                                CarSerialSubscribeService.saveDataToDataBase(data.setSync(SYNC_DELETE_NO));
                            }
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url,addCookie, params);
                }
            }
        }
    }

    private static void setToast(CarSerialSubscribeListener listener, String carId,boolean isSuccess, int type, String addToast, String deleteToast){
        // The add message is used for adds and the delete message for deletes; any other type
        // produces no callback.
        if (type == ADD_SUBSCRIBE) {
            dispLayToast(listener, isSuccess, addToast, carId);
        } else if (type == DELETE_SUBSCRIBE) {
            dispLayToast(listener, isSuccess, deleteToast, carId);
        }
    }

    /**
     * A null listener makes this a no-op. Success gets only the message, while failure also gets
     * the carId, which may be null.
     */
    private static void dispLayToast(CarSerialSubscribeListener listener,boolean isSuccess,String content, String carId) {
        if(listener != null) {
            if (isSuccess) {
                listener.onSuccess(content);
            } else {
                listener.onFailure(content, carId);
            }
        }
    }

    /**
     * Zero-length array used only as a monitor by the database helpers. Java monitors are
     * reentrant, so helpers such as deleteDataFromDataBase can call isInDataBase while already
     * holding it.
     */
    private static byte[] LOCK = new byte[0];

    public static boolean saveDataListToDataBase(List<CarSerialSubscribeItem> dataList){
        // Upserts every item inside one transaction. Each item is first inserted with
        // serial_recommend forced to RECOMMEND_NO. When the insert throws SQLException, the item
        // is applied as an update keyed by serial_id that changes name, price, ai_car_id and label
        // only, leaving image, recommend and sync as they were.
        synchronized (LOCK) {
            boolean result = true;
            if(dataList != null && !dataList.isEmpty()) {
                int len = dataList.size();
                SQLiteDatabase db = null;
                try {
                    db = Env.dbHelper.getWritableDatabase();
                    db.beginTransaction();
                    for (int i = 0; i < len; i++) {
                        CarSerialSubscribeItem data = dataList.get(i);
                        if(data != null) {
                            String carId = data.getSerialId();
                            // Items with a null serial id are skipped without affecting the
                            // result.
                            if (data.getSerialId() != null) {
                                try {
                                    String sqlInster = "insert into car_serial_subscribe_data(serial_id, serial_name, serial_image, serial_price, ai_car_id, serial_recommend, serial_sync, serial_onkey_label) values(?,?,?,?,?,?,?,?)";
                                    db.execSQL(sqlInster, new Object[]{carId, data.getSerialName(), data.getImage(), data.getPrice(), data.getReturnId(), RECOMMEND_NO, data.getSync(), data.getLabel()});
                                } catch (SQLException e) {
                                    try {
                                        String sqlUpDate = "update car_serial_subscribe_data set serial_name = ?, serial_price = ?, ai_car_id = ? , serial_onkey_label = ? where serial_id = ?";
                                        db.execSQL(sqlUpDate, new Object[]{data.getSerialName(), data.getPrice(), data.getReturnId(), data.getLabel(), carId});
                                    } catch (SQLException e1) {
                                        result = false;
                                        // If the fallback update also fails, the loop stops. The
                                        // return false below still passes through finally, which
                                        // ends the transaction without marking it successful, so
                                        // every row written so far is rolled back.
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (result) {
                        db.setTransactionSuccessful();
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                } finally {
                    // Closes the transaction on every path; only a transaction marked by
                    // setTransactionSuccessful is committed.
                    if (db != null && db.isOpen()) {
                        db.endTransaction();
                    }
                }
            }else{
                // A null or empty list returns false and opens no transaction.
                result = false;
            }
            return result;
        }
    }

    public static void deleteDataListFromeDataBase(List<CarSerialSubscribeItem> dataList){
        // Each item is deleted on its own, outside any transaction, and the per-item results are
        // ignored.
        if(dataList != null && !dataList.isEmpty()) {
            int len = dataList.size();
            for(int i = 0; i< len; i++){
                if(dataList.get(i) != null){
                    deleteDataFromDataBase(dataList.get(i).getSerialId());
                }
            }
        }
    }

    public static boolean saveDataToDataBase(CarSerialSubscribeItem data) {
        // Inserts only when the serial id is non-null and no row with it exists. It returns true
        // only for a positive row id, and false for a null item, an existing row, a failed insert
        // or an exception. Callers read false as "already subscribed". Unlike
        // saveDataListToDataBase, it stores the item's own recommend and sync values.
        if(data != null) {
            try {
                String carId = data.getSerialId();
                if (data.getSerialId() != null && !isInDataBase(carId)) {
                    synchronized (LOCK) {
                        SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
                        ContentValues cnt = new ContentValues();
                        cnt.put("serial_id", carId);
                        cnt.put("serial_name", data.getSerialName());
                        cnt.put("serial_image", data.getImage());
                        cnt.put("serial_price", data.getPrice());
                        cnt.put("ai_car_id", data.getReturnId());
                        cnt.put("serial_recommend", data.getRecommend());
                        cnt.put("serial_sync", data.getSync());
                        cnt.put("serial_onkey_label", data.getLabel());
                        long rowId = db.insert("car_serial_subscribe_data", null, cnt);
                        if (rowId > 0L) {
                            Logs.d("dev_user_b", "chang collect sucess rowId = " + rowId);
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean deleteRecommendDataFromDataBase(){
        // Deletes each row whose serial_recommend is 1 inside one transaction, committing only if
        // every delete removed a row. With no matching rows the loop never runs, result1 stays
        // true, and the empty transaction commits and returns true.
        synchronized (LOCK) {
            boolean result1 = true;
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            Cursor cursor = db.query("car_serial_subscribe_data",
                    new String[]{"serial_id", "serial_name"}, "serial_recommend = 1", null,  null, null, null);

            // A null cursor returns false before any transaction is started.
            if (cursor == null) {
                return false;
            }
            try {
                db.beginTransaction();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("serial_id"));
                    String name = cursor.getString(cursor.getColumnIndex("serial_name"));
                    int flag = db.delete("car_serial_subscribe_data", "serial_id = ?", new String[]{id});
                    Logs.d(TAG, "serial_name = " + name + " | id = " + id + " | result = " + result1);
                    if(flag == 0){
                        result1 = false;
                    }
                }
                // Each branch ends the transaction itself; only the first commits.
                if(result1){
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return true;
                }else{
                    db.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached after a failed delete or an exception; both return false.
            return false;
        }
    }

    public static boolean deleteDataFromDataBase(String carId){
        // Returns true when the row is absent, since the goal is already met, and also when the
        // delete removed at least one row. It returns false for a null or empty id or when nothing
        // was deleted.
        synchronized (LOCK) {
            boolean result = false;
            if(carId != null && !"".equals(carId)) {
                if(!isInDataBase(carId)){
                    result = true;
                }else {
                    SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
                    int flag = db.delete("car_serial_subscribe_data", "serial_id = ?", new String[]{carId});
                    if(flag > 0){
                        result = true;
                    }
                }
            }
            return result;
        }
    }

    public static boolean isInDataBase(String carId) {
        // True only when a row exists and its serial_id, read back as a string, equals carId
        // exactly. A null or empty id, or any exception, gives false.
        synchronized (LOCK) {
            boolean result = false;
            Cursor cursor = null;
            try {
                if (carId == null || "".equals(carId)) {
                    return false;
                }
                SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
                String sqlSelect = "select * from car_serial_subscribe_data where serial_id = ?";
                cursor = db.rawQuery(sqlSelect, new String[]{carId});
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("serial_id");
                    if (index > -1) {
                        if (carId.equals(cursor.getString(index))) {
                            result = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
            return result;
        }
    }

    //value type 4->String; 5->int
    public static Object getOneValueFromDataBaseRow(String carId,String valueName, int valueType){
        synchronized (LOCK) {
            // Starts as Integer 0 and stays so for an empty id, a missing row or column, an
            // unknown valueType or an exception. A VALUE_STRING caller therefore gets 0 rather
            // than null in those cases, and null only when the column itself is null.
            Object result = 0;
            Cursor cursor = null;
            try {
                if (carId == null || "".equals(carId)) {
                    return result;
                }
                SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
                String sqlSelect = "select * from car_serial_subscribe_data where serial_id = ?";
                cursor = db.rawQuery(sqlSelect, new String[]{carId});
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("serial_id");
                    if (index > -1) {
                        if (carId.equals(cursor.getString(index))) {
                            int i = cursor.getColumnIndex(valueName);
                            if(i > -1) {
                                if (valueType == VALUE_STRING) {
                                    result = cursor.getString(i);
                                } else if (valueType == VALUE_INT) {
                                    result = cursor.getInt(i);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
            return result;
        }
    }

    private static void  closeCursor(Cursor cursor){
        // Null-safe close shared by the query helpers.
        if(cursor != null){
            cursor.close();
        }
    }

    /**
     * valueKey is joined into the SQL text, so it must be a real column name, as in the callers'
     * "serial_sync" and "ai_car_id". Only the value and the serial id are bound. A missing row
     * makes the update a no-op.
     */
    public static void upDateRowFromDataBase(String carId, String valueKey, Object value){
        synchronized (LOCK) {
            if (carId == null || "".equals(carId)) {
                return;
            }
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            String sqlUpDate = "update car_serial_subscribe_data set " + valueKey + " = ? where serial_id = ?";
            db.execSQL(sqlUpDate, new Object[]{value, carId});
        }
    }

    /**
     * Applies the same single-column update to each item's serial id, all under one hold of LOCK.
     */
    public static void upDateRowFromDataBase(List<CarSerialSubscribeItem> carIdList, String valueKey, Object value){
        synchronized (LOCK) {
            if (carIdList == null || carIdList.size() <= 0) {
                return;
            }
            int len = carIdList.size();
            for(int i = 0; i< len;i++) {
                SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
                String sqlUpDate = "update car_serial_subscribe_data set " + valueKey + " = ? where serial_id = ?";
                db.execSQL(sqlUpDate, new Object[]{value, carIdList.get(i).getSerialId()});
            }
        }
    }

    public static void clearDataBase(){
        // Empties only the subscription table; clearSubcribe also clears carserial_subcribe_order.
        synchronized (LOCK) {
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            try {
                String sqlDeleteOrder = "delete from car_serial_subscribe_data";
                db.execSQL(sqlDeleteOrder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isSubscribe(int code) {
        // Only code 0 counts as success.
        if (code == UPLOAD_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    public static List<CarSerialSubscribeItem> getAllCarSerialSubscribe(final Context context) {
        // Each item was just read from the table, so saveDataToDataBase normally finds its serial
        // id present and inserts nothing. The final re-read then returns the table's current rows.
        // Recommended rows are considered only when logged in; items whose recommend is neither 1
        // nor -1 enter neither loop.
        List<CarSerialSubscribeItem> json = getAllSubscribeData(context);
        if(!AccountUtils.isLogin(context)){
        }
        int len = json.size();
        if(AccountUtils.isLogin(context)) {
            for (int i = 0; i < len; i++) {
                if (json.get(i).getRecommend() == RECOMMEND_YES) {
                    saveDataToDataBase(json.get(i));
                }
            }
        }
        for(int i = 0; i< len; i++){
            if(json.get(i).getRecommend() == RECOMMEND_NO){
                saveDataToDataBase(json.get(i));
            }
        }

        return getAllSubscribeData(context);
    }

    private static void ClearRecommendData() {
        // Discards the boolean result of the delete.
        deleteRecommendDataFromDataBase();
    }

    public void addSubcribe(CarSerialSubscribeItem data) {
    }

    /**
     * context is not used; this returns every row in the table.
     */
    public static List<CarSerialSubscribeItem> getAllSubscribeData(Context context){
        return getAllDataFromDataBase();
    }


    public static List<CarSerialSubscribeItem> getAllDataFromDataBase(){
        // Maps each row to a new item, leaving a field unset when its column is missing. On an
        // exception the rows read so far are returned, so the result is never null but may be
        // partial.
        synchronized (LOCK) {
            String sql = "select * from car_serial_subscribe_data";
            List<CarSerialSubscribeItem> dataList = new ArrayList<CarSerialSubscribeItem>();
            Cursor cursor = null;
            try {
                SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
                cursor = db.rawQuery(sql, null);
                cursor.getCount();
                while (cursor != null && !cursor.isClosed() && cursor.moveToNext()) {
                    CarSerialSubscribeItem data = new CarSerialSubscribeItem();
                    int index = cursor.getColumnIndex("serial_id");
                    if(index > -1) {
                        data.setSerialId(cursor.getString(index));
                    }
                    index = cursor.getColumnIndex("serial_name");
                    if(index > -1) {
                        data.setSerialName(cursor.getString(index));
                    }
                    index = cursor.getColumnIndex("serial_image");
                    if(index > -1) {
                        data.setImage(cursor.getString(index));
                    }
                    index = cursor.getColumnIndex("serial_price");
                    if(index > -1) {
                        data.setPrice(cursor.getString(index));
                    }
                    index = cursor.getColumnIndex("ai_car_id");
                    if(index > -1) {
                        data.setReturnId(cursor.getString(index));
                    }
                    index = cursor.getColumnIndex("serial_recommend");
                    if(index > -1) {
                        data.setRecommend(cursor.getInt(index));
                    }
                    index = cursor.getColumnIndex("serial_sync");
                    if(index > -1) {
                        data.setSync(cursor.getInt(index));
                    }
                    index = cursor.getColumnIndex("serial_onkey_label");
                    if(index > -1) {
                        data.setLabel(cursor.getString(index));
                    }
                    dataList.add(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return dataList;
        }
    }


    public static void toSubscribeDefaultInLogin(Context context){
        // Both passes work from the same snapshot, taken before the context check. Re-adds run
        // first, then re-deletes.
        List<CarSerialSubscribeItem> dataList =  getAllSubscribeData(context);
        if(context != null){
            addSubscribrAgain(context, dataList);
            deleteSubscribeAgain(context, dataList);
        }
    }


     /**
     * 登陆成功后对本地订阅进行重新订阅
     * sync等于-1订阅失败的重新订阅
     * @param context
     * @param dataList
     */
    private static void addSubscribrAgain(Context context, final List<CarSerialSubscribeItem> dataList){
        // Resends rows marked -1. Those rows already exist, so addBatchCarSerialSubscribe treats
        // them as duplicates locally, with no listener to tell, yet still puts them all in the
        // request, and the reply then sets their sync.
        if(context != null && dataList != null && !dataList.isEmpty()){
            List<CarSerialSubscribeItem> resultList = new ArrayList<CarSerialSubscribeItem>();
            int len = dataList.size();
            for(int i = 0; i < len; i++){
                if(SYNC_ADD_NO == dataList.get(i).getSync()){
                    resultList.add(dataList.get(i));
                }
            }
            if(!resultList.isEmpty()){
                addBatchCarSerialSubscribe(context, resultList, null);
            }
        }
    }

    /**
     * 登陆成功后对本地订阅进行重新取消订阅
     * sync等于-2取消订阅失败
     * @param context
     * @param dataList
     */
    private static void deleteSubscribeAgain(Context context, final List<CarSerialSubscribeItem> dataList){

        // Resends rows marked -2. deleteBatchCarSerialSubscribe reads each ai_car_id, removes the
        // row and sends the ids. A refused delete re-creates the row with -2 for the next login.
        if(context != null && dataList != null && !dataList.isEmpty()){
            List<CarSerialSubscribeItem> resultList = new ArrayList<CarSerialSubscribeItem>();
            int len = dataList.size();
            for(int i = 0; i < len; i++){
                if(SYNC_DELETE_NO == dataList.get(i).getSync()){
                    resultList.add(dataList.get(i));
                }
            }
            if(!resultList.isEmpty()){
                deleteBatchCarSerialSubscribe(context, resultList, null);
            }
        }
    }



    /**
     * 从数据库中获取 sync等于-1订阅失败  recommend为1的 推荐车型
     * @return
     */
    public static List<CarSerialSubscribeItem> getRecommendSubscribeFromDataBase(){
        // Returns null, not an empty list, when no row is both recommended and marked -1.
        List<CarSerialSubscribeItem> recommendList = null;
        List<CarSerialSubscribeItem> dataList = getAllDataFromDataBase();
        if(dataList != null && !dataList.isEmpty()){
             int len = dataList.size();
             for(int i = 0; i < len; i++){
                 CarSerialSubscribeItem item = dataList.get(i);
                 if(item != null && item.getRecommend() == RECOMMEND_YES && item.getSync() == SYNC_ADD_NO){
                     if(recommendList == null){
                         recommendList = new ArrayList<CarSerialSubscribeItem>();
                     }
                     recommendList.add(item);
                 }
             }
        }
        return recommendList;
    }

     private static CarSerialResult getSubScribeData(JSONObject data) {
         // Same parsing as getBatchSubScribeData but without the message, and it returns null for
         // a null reply.
         CarSerialResult result = null;
         if (data == null) {
             return null;
         } else {
             result = new CarSerialResult();
             result.setUserId(String.valueOf(data.optInt("userId")));
             result.setCode(data.optInt("code"));
             JSONArray idArray = data.optJSONArray("ids");
             int arrayLength = idArray.length();
             List<String> list = new ArrayList<String>();
             String value;
             for (int i = 0; i < arrayLength; i++) {
                 value = idArray.optString(i);
                 list.add(value);
             }
             result.setIds(list);
         }
         return result;
    }

    public static void clearSubcribe(Context context) {
        // Clears both tables in turn without a transaction, so an exception after the first delete
        // leaves only that table empty. A null context clears nothing.
        synchronized (LOCK) {
            SQLiteDatabase db = null;
            if (context != null) {
                db = Env.dbHelper.getWritableDatabase();
                try {
                    String sqlDelete = "Delete from car_serial_subscribe_data";
                    db.execSQL(sqlDelete);
                    sqlDelete = "Delete from carserial_subcribe_order";
                    db.execSQL(sqlDelete);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Parsed server reply: code 0 means success, userId comes back as text, message is filled only
     * by the batch parser, and ids lists one server id per submitted item in submission order.
     */
    private static class CarSerialResult {
        private String message;
        private String userId;
        private int code;
        private List<String> ids;
        public String getMessage() {
            return message;
        }
        public void setMessage(String message) {
            this.message = message;
        }
        public List<String> getIds() {
            return ids;
        }
        public void setIds(List<String> ids) {
            this.ids = ids;
        }
        public int getCode() {
            return code;
        }
        public void setCode(int code) {
            this.code = code;
        }
        public String getUserId() {
            return userId;
        }
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


}
