/*
 * Static helpers for a logged-in user's car-serial subscriptions and favorites. They send
 * session-authenticated add, delete and list requests, parse the JSON replies into
 * CarSerialSubscribean and CarSerialFavoritebean objects, and bring the local database in line
 * with what the server returned. The list methods without a callback fetch page 1 with size 999,
 * mark each item as synced, write it through the matching service, then call
 * DetecSubscription.notifyDataSetChange. Deletions go through deleteSubscribes, which picks
 * server-and-local or local-only removal by login state and reports the outcome to a Handler. Each
 * network method sends nothing when no account or session is available.
 */
package cn.com.fentara.android.browser.module.informationcenter.mysubscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.module.information.DetecSubscription;
import cn.com.fentara.android.browser.module.library.serial.CarSerialFavoriteService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySubscribeUtil {

    /**
     * Separators and query keys used to build the paged favorites URL.
     */
    public static final String PAGESPARATOR = "&";
    public static final String PAGESPARATOR2 = "?";
    public static final String PAGENUM = "pageNo=";
    public static final String PAGESIZE = "pageSize=";
    /**
     * Operation codes for handleCarSerilsOrder: 1 appends "save" and 2 appends "delCar" to the
     * subscribe endpoint.
     */
    public static final int FORUM_ORDER_DELETE = 2;
    public static final int FORUM_ORDER_ADD = 1;
    private static final String TAG = "MySubscribeUtil";
    /**
     * 删除参数对象的订阅
     *
     * @param context
     * @param carSerilsParam
     */
    public static void deleteCarSerilsOrder(Context context, String carSerilsParam,
                                            RequestCallBackHandler mJsonHttpResponseHandler) {

        handleCarSerilsOrder(context, carSerilsParam, mJsonHttpResponseHandler, FORUM_ORDER_DELETE);
    }

    /**
     * 添加参数对应的订阅
     *
     * @param context
     * @param carSerilsParam
     */
    public static void addCarSerilsOrder(Context context, String carSerilsParam,
                                         RequestCallBackHandler mJsonHttpResponseHandler) {
        handleCarSerilsOrder(context, carSerilsParam, mJsonHttpResponseHandler, FORUM_ORDER_ADD);
    }

    /**
     * Builds the endpoint from the operation code and posts the serials string under the "serials"
     * form field with the session cookie. Any code other than 1 or 2 returns before a request is
     * made, and so does a missing account or session. In those cases the caller's handler is never
     * invoked.
     */
    private static void handleCarSerilsOrder(Context context, String carSerilsParam,
                                             RequestCallBackHandler mJsonHttpResponseHandler, int order) {
        String url = Urls.CAR_SERIAL_SUBSCRIBE;
        if (order == FORUM_ORDER_ADD) {
            url += "save";
        } else if (order == FORUM_ORDER_DELETE) {
            url += "delCar";
        } else {
            return;
        }
        final Account account = AccountUtils.getLoginAccount(context);
        if(account!=null){
                String sessionID = account.getSessionId();
                if (sessionID != null) {
                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);

                    Map<String, String> postParams = new HashMap<String, String>();
                    postParams.put("serials", carSerilsParam);
                    HttpManager.getInstance().asyncRequest(url, mJsonHttpResponseHandler, HttpManager.RequestType.NETWORK_FIRST,
                            HttpManager.RequestMode.POST, url, header, postParams);
                }

        }

    }


    /**
     * 获得订阅列表
     *
     * @param context
     */
    public static void getCarSerilsOrders(int pageNum, int pageSize, Context context, RequestCallBackHandler responseHandler) {
        Context appctx = context;
        String sessionID = null;
        // Login is checked before the URL is built because the URL itself reads the account's
        // session id.
        if (AccountUtils.isLogin(context)) {
            // The session id is carried both in the query string and in the Cookie header below.
            String url = Urls.CAR_SERIAL_SUBSCRIBE_LIST
                    + "req_enc=utf-8&resp_enc=utf-8&"
                    + EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId();
            Account account = AccountUtils.getLoginAccount(appctx);
            if(account!=null){
                sessionID = account.getSessionId();
                if (sessionID != null) {
                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
                    HttpManager.getInstance().asyncRequest(url, responseHandler, HttpManager.RequestType.NETWORK_FIRST,
                            HttpManager.RequestMode.GET, url, header, null);
                }
            }
        }
    }


    /**
     * 获得收藏列表
     *
     * @param context
     */
    public static void getCarFavoriteOrders(int pageNum, int pageSize, Context context, RequestCallBackHandler responseHandler) {
        String orders = Urls.CAR_SERIAL_FAVORITE_LIST;
        // Paging is appended only when both values are positive. For example, (1, 999) adds
        // "type=1&pageNo=1&pageSize=999", while (0, 20) requests the base URL as it is.
        if (pageNum > 0 && pageSize > 0) {
            orders += "type=" + 1 + PAGESPARATOR + PAGENUM + pageNum + PAGESPARATOR + PAGESIZE + pageSize;
        }
        Context appctx = context;
        String sessionID = null;
        Account account = AccountUtils.getLoginAccount(appctx);
        if(account!=null){
            sessionID = account.getSessionId();
            if (sessionID != null) {
                Map<String, String> header = new HashMap<String, String>();
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
                HttpManager.getInstance().asyncRequest(orders, responseHandler, HttpManager.RequestType.NETWORK_FIRST,
                        HttpManager.RequestMode.GET, orders, header, null);
            }
        }

    }


    /**
     * 获得收藏列表，用来更新本地数据
     *
     * @param context
     */
    public static void getCarFavoriteOrders(final Context context) {
        // Fetches the first page of up to 999 favorites; a failed request is only logged.
        getCarFavoriteOrders(1, 999, context, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                Logs.e("yzh", "用户登录时-获取订阅信息失败");
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                String getResult = pcResponse.getResponse();
                if (!TextUtils.isEmpty(getResult)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(getResult);
                        CarSerialFavoritebean carSerialFavoritebean = getCarSerialFavorite4Json(jsonObject);
                        // Only a reply whose code is 0 or absent and which has a resultList gets
                        // past this check, so any other reply leaves the local table untouched.
                        if (carSerialFavoritebean != null && carSerialFavoritebean.getItemList() != null) {
                            ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem> favorites = carSerialFavoritebean.getItemList();
                            for (int i = 0; i < favorites.size(); i++) {
                                // The setters chain, so each item is marked recommend -1 and sync
                                // 1 in one statement before it is stored.
                                favorites.get(i).setRecommend(-1).setSync(1);
                            }
                            // The favorites table is wiped and rewritten, so it ends up holding
                            // exactly the server list rather than a merge of both.
                            CarSerialFavoriteService.clearDataBase();
                            CarSerialFavoriteService.saveDataListToDataBase(favorites);
                            DetecSubscription.notifyDataSetChange();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only printed, and the database is left
                        // as it is.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 获得订阅列表，用来更新本地数据
     *
     * @param context
     */
    public static void getCarSerilsOrders(final Context context) {
        // The same fetch for subscriptions, but here the local table is merged and pruned instead
        // of wiped.
        getCarSerilsOrders(1, 999, context, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                Logs.e("yzh", "用户登录时-获取订阅信息失败");
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                String getResult = pcResponse.getResponse();
                if (!TextUtils.isEmpty(getResult)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(getResult);
                        CarSerialSubscribean carSerialSubscribean = getCarSerialSubscribe4Json(jsonObject);
                        if (carSerialSubscribean != null && carSerialSubscribean.getItemList() != null) {

                          // Reads the recommended rows from the database and writes them back
                          // through the same save call, before the server items are saved.
                          List<CarSerialSubscribean.CarSerialSubscribeItem> itemList  =  CarSerialSubscribeService.getRecommendSubscribeFromDataBase();
                         CarSerialSubscribeService.saveDataListToDataBase(itemList);

                         ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> itemList1 =  carSerialSubscribean.getItemList();
                         Logs.d("yzh", "The collect items  from network = " + itemList1);
                         for (int i = 0; i < itemList1.size(); i++) {
                             itemList1.get(i).setRecommend(-1).setSync(1);
                         }
                         // Server items, marked recommend -1 and sync 1, are then saved into the
                         // local table.
                         CarSerialSubscribeService.saveDataListToDataBase(itemList1);
                         ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> itemListLocal = (ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>) CarSerialSubscribeService.getAllCarSerialSubscribe(context);

                            // Pruning runs only when the local table holds more rows than the
                            // server list. In that case, local rows whose serial id is missing
                            // from the server list are deleted; for example, local A, B, C against
                            // server A, C removes B.
                            if(itemList1.size()<itemListLocal.size()){
                                ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> removeItem = getDeleteCarSerialSubcribeList(itemListLocal,itemList1);
                                CarSerialSubscribeService.deleteDataListFromeDataBase(removeItem);
                            }
                            DetecSubscription.notifyDataSetChange();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns local items whose serial id matches no server item. It scans in local order and
     * stops once it has collected as many items as the size difference. For example, local A, B,
     * C, D against server A, X gives a difference of 2, so B and C are collected and D is never
     * examined. Returns null when the local list is the shorter one.
     */
    private static ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> getDeleteCarSerialSubcribeList(  ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> itemListLocal, ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> itemList1 ){

        int total;
        boolean ifNotExist;
        if(itemListLocal.size() >= itemList1.size()) {
            total = itemListLocal.size() - itemList1.size();
            Logs.d("yzh","Total change size = "+total);
            ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> deleteItem = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
            int index=0;
            for (int i = 0; i < itemListLocal.size(); i++) {
                  ifNotExist = true;
                for (int j=0;j<itemList1.size();j++){
                    if (itemListLocal.get(i).getSerialId().equals(itemList1.get(j).getSerialId())){
                        ifNotExist = !true;
                        break;
                    }
                }
                if (ifNotExist){
                    Logs.d("yzh","the item which should delete = "+String.valueOf(itemListLocal.get(i)));
                    index ++;
                    deleteItem.add(itemListLocal.get(i));
                    if(index>=total){
                        break;
                    }
                }

            }
            Logs.d("yzh","deleteItems = "+deleteItem);
            return deleteItem;
        }

        return null;
    }

    /**
     * Same matching and the same cap as the subscription version, applied to favorite items.
     */
    private static ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem> getDeleteCarSerialFavoriteList(  ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem> itemListLocal, ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem> itemList1 ){

        int total;
        boolean ifNotExist;
        if(itemListLocal.size() >= itemList1.size()) {
            total = itemListLocal.size() - itemList1.size();
            Logs.d("yzh","Total change size = "+total);
            ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem> deleteItem = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();
            int index=0;
            for (int i = 0; i < itemListLocal.size(); i++) {
                ifNotExist = true;
                for (int j=0;j<itemList1.size();j++){
                    if (itemListLocal.get(i).getSerialId().equals(itemList1.get(j).getSerialId())){
                        ifNotExist = !true;
                        break;
                    }
                }
                if (ifNotExist){
                    Logs.d("yzh","the item which should delete = "+String.valueOf(itemListLocal.get(i)));
                    index ++;
                    deleteItem.add(itemListLocal.get(i));
                    if(index>=total){
                        break;
                    }
                }

            }
            Logs.d("yzh","deleteItems = "+deleteItem);
            return deleteItem;
        }

        return null;
    }




    /*
    * 解析服务器返回的订阅信息搜索数据转换为bean
    * */
    public static CarSerialSubscribean getCarSerialSubscribe4Json(JSONObject json) {
        CarSerialSubscribean carSerialSubscribean = null;
        // optInt gives 0 for a missing "code", so a reply without a code is parsed as success; any
        // other code, or a null object, yields null.
        if (json == null || json.optInt("code") != 0) {
            return carSerialSubscribean;
        }
        carSerialSubscribean = new CarSerialSubscribean();
        carSerialSubscribean.setTotal(json.optInt("total"));
        JSONArray jsonArray = json.optJSONArray("resultList");
        // A missing resultList yields null, even though total has already been read.
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        CarSerialSubscribean.CarSerialSubscribeItem item = null;
        JSONObject jo = null;
        ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> itemList = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
        for (int i = 0; i < len; i++) {
            jo = jsonArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (jo == null) {
                continue;
            }
            item = new CarSerialSubscribean.CarSerialSubscribeItem();
            // The entry's "id" is kept as the return id, while serialId is the key later used for
            // matching and for local deletes.
            item.setReturnId(jo.optString("id"));
            item.setImage(jo.optString("image"));
            item.setPrice(jo.optString("price"));
            item.setSerialId(jo.optString("serialId"));
            item.setSerialName(jo.optString("serialName"));
            itemList.add(item);
        }
        carSerialSubscribean.setItemList(itemList);
        return carSerialSubscribean;

    }

    /*
     * 解析服务器返回的收藏信息搜索数据转换为bean
     * */
    public static CarSerialFavoritebean getCarSerialFavorite4Json(JSONObject json) {
        CarSerialFavoritebean carSerialFavoritebean = null;
        if (json == null || json.optInt("code") != 0) {
            return carSerialFavoritebean;
        }
        carSerialFavoritebean = new CarSerialFavoritebean();
        carSerialFavoritebean.setTotal(json.optInt("total"));
        JSONArray jsonArray = json.optJSONArray("resultList");
        if (jsonArray == null) {
            return null;
        }
        int len = jsonArray.length();
        CarSerialFavoritebean.CarSerialFavoriteItem item = null;
        JSONObject jo = null;
        ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem> itemList = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();
        for (int i = 0; i < len; i++) {
            jo = jsonArray.optJSONObject(i);
            if (jo == null) {
                continue;
            }
            item = new CarSerialFavoritebean.CarSerialFavoriteItem();
            // Differs from the subscription parser only in storing "id" as the AI car id.
            item.setAiCarId(jo.optString("id"));
            item.setImage(jo.optString("image"));
            item.setPrice(jo.optString("price"));
            item.setSerialId(jo.optString("serialId"));
            item.setSerialName(jo.optString("serialName"));
            itemList.add(item);
        }
        carSerialFavoritebean.setItemList(itemList);
        return carSerialFavoritebean;

    }


    /**
     * Deletes the subscriptions whose flag in selected is true (same indexes as datas), then
     * tells the handler HANDLER_UPDATE_DIALOG_SUCESS or HANDLER_UPDATE_DIALOG_FAILED.
     */
    public static void delMultiSubscribe(Activity context, LinkedList<Boolean> selected,
                                         LinkedList<CarSerialSubscribean.CarSerialSubscribeItem> datas, Handler handler) {
        List<CarSerialSubscribean.CarSerialSubscribeItem> dels = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
        if (selected != null && datas != null) {
            // Flags and items pair by index, and the walk stops at the shorter list. For example,
            // flags true, false, true with items A, B select only A. Null items are skipped even
            // when flagged.
            for (int i = 0; i < selected.size() && i < datas.size(); i++) {
                if (Boolean.TRUE.equals(selected.get(i)) && datas.get(i) != null) {
                    dels.add(datas.get(i));
                }
            }
        }
        deleteSubscribes(context, dels, handler);
    }

    /** Deletes one subscription and reports to the handler as the list form does. */
    public static void delMultiSubscribe(Activity context, CarSerialSubscribean.CarSerialSubscribeItem data, Handler handler) {
        // Wraps one item in a list so it takes the same delete and report path; a null item leaves
        // the list empty, which is reported as a failure.
        List<CarSerialSubscribean.CarSerialSubscribeItem> dels = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
        if (data != null) {
            dels.add(data);
        }
        deleteSubscribes(context, dels, handler);
    }

    /**
     * Logged in: the batch delete of CarSerialSubscribeService (local rows and the server).
     * Logged out: the local rows only.
     */
    private static void deleteSubscribes(Activity context, List<CarSerialSubscribean.CarSerialSubscribeItem> dels, Handler handler) {
        // A one-element array so the anonymous listener can set it. It starts true for an empty
        // selection, so deleting nothing is reported as a failure.
        final boolean[] failed = {dels.isEmpty()};
        if (!dels.isEmpty()) {
            if (AccountUtils.isLogin(context)) {
                // The flag is read right after this call returns, so only failures the service
                // reports before returning change the message sent below.
                CarSerialSubscribeService.deleteBatchCarSerialSubscribe(context, dels, new CarSerialSubscribeService.CarSerialSubscribeListener() {
                    @Override
                    public void onSuccess(String content) {
                    }

                    @Override
                    public void onFailure(String content, String carId) {
                        failed[0] = true;
                    }
                });
            } else {
                // When logged out, each item is removed from the local table by serial id. Any
                // single false marks the whole operation failed, but the remaining items are still
                // tried.
                for (CarSerialSubscribean.CarSerialSubscribeItem item : dels) {
                    if (!CarSerialSubscribeService.deleteDataFromDataBase(item.getSerialId())) {
                        failed[0] = true;
                    }
                }
            }
            // Listeners are notified after either branch, whatever the outcome.
            DetecSubscription.notifyDataSetChange();
        }
        // A null handler just skips the report.
        if (handler != null) {
            handler.sendEmptyMessage(failed[0] ? MySubscribeMainActivity.HANDLER_UPDATE_DIALOG_FAILED
                    : MySubscribeMainActivity.HANDLER_UPDATE_DIALOG_SUCESS);
        }
    }

    /**
     * Saves the given list through the service and returns its result; a null list returns false
     * without touching the database.
     */
    public static boolean SaveDataList2DataBase(Activity context, LinkedList<CarSerialSubscribean.CarSerialSubscribeItem> Datas, final Handler handler) {

        boolean insertflag = false;

        if (Datas == null) {
            return false;
        }

        insertflag = CarSerialSubscribeService.saveDataListToDataBase(Datas);


        return insertflag;
    }


}
