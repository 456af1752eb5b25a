/*
 * Keeps favourite car series as rows of user_favorites_data with type 0 in the shared
 * LibEnv.dbHelper database, and mirrors each add or removal to the server endpoint
 * Urls.CAR_SERIAL_SUBSCRIBE. The add and delete entry points check the series id, change the local
 * row first, report through the listener, and then send an asynchronous POST if the user is logged
 * in. The response handler writes the server result back into the syntag and favorate_id columns
 * of the same row. The database helpers are static synchronized, so they lock on the class and can
 * call each other. The "New" variants report the server outcome to the listener and leave the
 * local row unchanged.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSerialFavoriteService {

    private static final String TAG = "CarSerialFavoriteService";
    /**
     * RECOMMEND_NO serves two purposes: response codes must be greater than it (0 or more) to be
     * handled, and it is the syntag written when the server turns down an add.
     */
    public static final int RECOMMEND_NO = -1;
    public static final int RECOMMEND_YES = 1;
    /**
     * 同步标志
     */
    public static final int SYNC_DELETE_NO = -2;
    public static final int SYNC_ADD_NO = -1;
    public static final int SYNC_ADD_YES = 1;
    /**
     * 查询数据库时的取值类型
     */
    public static final int VALUE_STRING = 4;
    public static final int VALUE_INT = 5;
    /**
     * Operation types. setToast uses them to choose the add or delete message, and
     * carSerialSubscribe uses them to choose the server action and its parameter.
     */
    public static final int ADD_SUBSCRIBE = 2;
    public static final int DELETE_SUBSCRIBE = 3;

    /**
     * The server response code that means success. After a successful add it is also written as
     * the row's syntag.
     */
    private static final int SUBSCRIBE_SUCCESS = 1;
    public static List<CarSerialFavoritebean.CarSerialFavoriteItem> recommenedFavoriteList;

    /**
     * 状态监听器，内容包括成功或失败时的toast
     */
    public interface CarSerialFavoriteListener {
        void onSuccess(String toast);
        /**
         * serialId is null when the failure came from a missing item or id.
         */
        void onFailure(String toast, String serialId);
    }

    public interface CarSerialFavoriteListenerNew extends CarSerialFavoriteListener {
        /**
         * The second argument is the server carId from carSerialSubscribeNew, and an empty string
         * from saveDataToDataBaseNew and deleteCarSerialInDataBase.
         */
        void onSuccess(String toast, String kind);
    }

    /**
     * 添加收藏
     *
     * @param context  上下文
     * @param serilaFavorite 车系收藏实体
     * @param listener 状态监听器
     */
    public static void addCarSerilSubscribe(Context context, CarSerialFavoritebean.CarSerialFavoriteItem serilaFavorite, CarSerialFavoriteListener listener) {
        // A null context is rejected here because carSerialSubscribe needs it later for the login
        // check and the session cookie.
        if (context == null || serilaFavorite == null) {
            setToast(listener, null, false, ADD_SUBSCRIBE, "收藏失败", null);
            return;
        }
        saveDataToDataBaseAndSubscribe(context, serilaFavorite, listener);
    }

    /**
     * 保存到数据库并订阅
     *
     * @param context  上下文
     * @param item     车系收藏实体
     * @param listener 状态监听器
     */
    public static void saveDataToDataBaseAndSubscribe(Context context, CarSerialFavoritebean.CarSerialFavoriteItem item, CarSerialFavoriteListener listener) {
        if (item != null) {
            String serilId = item.getSerialId();
            if (item.getSerialId() != null && !"".equals(serilId)) {
                // Path for an id not yet stored: insert the row, report success, then sync with
                // the server. The server result only changes the row afterwards and is never
                // reported to this listener.
                if (!isInDataBase(serilId)) {
                    if (saveDataToDataBase(item)) {
                        setToast(listener, serilId, true, ADD_SUBSCRIBE, "收藏成功", null);
                        carSerialSubscribe(context, item, ADD_SUBSCRIBE);
                    } else {
                        setToast(listener, serilId, false, ADD_SUBSCRIBE, "收藏失败", null);
                    }
                } else if (isInDataBase(serilId)
                        && SYNC_DELETE_NO == (int) getOneValueFromDataBaseRow(serilId, "syntag", VALUE_INT)) {
                    if (deleteDataFromDataBase(serilId)) {
                        saveDataToDataBaseAndSubscribe(context, item, listener);
                    } else {
                        setToast(listener, serilId, false, ADD_SUBSCRIBE, "收藏失败", null);
                    }
                } else {
                    setToast(listener, serilId, false, ADD_SUBSCRIBE, "不能重复收藏", null);
                }
            } else {
                setToast(listener, null, false, ADD_SUBSCRIBE, "收藏失败", null);
            }
        } else {
            setToast(listener, null, false, ADD_SUBSCRIBE, "收藏失败", null);
        }
    }

    /**
     * 删除收藏
     *
     * @param context  上下文
     * @param serialId     车系id
     * @param listener 状态监听器
     */
    public static void deleteCarSerilSubscribe(Context context, String serialId, CarSerialFavoriteListener listener) {
        if (serialId != null && !"".equals(serialId)) {
            // If no row exists, getOneValueFromDataBaseRow returns Integer 0 rather than a String.
            // The instanceof check then turns the id into null, so the server delete is sent with
            // a null carId.
            Object aiCarValue = getOneValueFromDataBaseRow(serialId, "favorate_id", VALUE_STRING);
            String aiCarId = aiCarValue instanceof String ? (String) aiCarValue : null;
            CarSerialFavoritebean.CarSerialFavoriteItem item = new CarSerialFavoritebean.CarSerialFavoriteItem().setAiCarId(aiCarId).setSerialId(serialId);
            deleteDataFromDataBase(context, item, listener);
        } else {
            setToast(listener, null, false, DELETE_SUBSCRIBE, null, "取消收藏失败");
        }
    }

    /**
     * Works only on the local row and sends no server request. When the id is not stored, neither
     * listener method is called.
     */
    public static void deleteCarSerialInDataBase(Context context, String serialId, CarSerialFavoriteListenerNew listener) {
        if (isInDataBase(serialId)) {
            if (deleteDataFromDataBase(serialId)) {
                listener.onSuccess("取消收藏成功", "");
            } else {
                listener.onFailure("取消收藏失败", serialId);
            }
        }
    }

    /**
     * 删除收藏
     *
     * @param context  上下文
     * @param item     收藏实体
     * @param listener 状态监听器
     */
    public static void deleteDataFromDataBase(Context context, CarSerialFavoritebean.CarSerialFavoriteItem item, CarSerialFavoriteListener listener) {
        if (item != null) {
            String serilId = item.getSerialId();
            if (serilId != null && !"".equals(serilId)) {
                // An absent row is reported as "not found". This differs from
                // deleteDataFromDataBase(String), which treats an absent row as a successful
                // delete.
                if (isInDataBase(serilId)) {
                    if (deleteDataFromDataBase(serilId)) {
                        setToast(listener, serilId, true, DELETE_SUBSCRIBE, null, "取消收藏成功");
                        // The server call is made only after the local row is already gone. A
                        // refused delete later puts the row back with syntag SYNC_DELETE_NO.
                        carSerialSubscribe(context, item, DELETE_SUBSCRIBE);
                    } else {
                        setToast(listener, serilId, false, DELETE_SUBSCRIBE, null, "取消收藏失败");
                    }
                } else {
                    setToast(listener, serilId, false, DELETE_SUBSCRIBE, null, "收藏不存在");
                }
            } else {
                setToast(listener, null, false, DELETE_SUBSCRIBE, null, "取消收藏失败");
            }
        } else {
            setToast(listener, null, false, DELETE_SUBSCRIBE, null, "取消收藏失败");
        }
    }

    /**
     * 请求网络，进行订阅和取消订阅
     *
     * @param context 上下文
     * @param carSerial   车系收藏实体
     * @param type    收藏的类型，添加和删除
     */
    public static void carSerialSubscribe(Context context, final CarSerialFavoritebean.CarSerialFavoriteItem carSerial, final int type) {
        if (carSerial != null) {
            final String carSerialId = carSerial.getSerialId();
            if (carSerialId != null && !"".equals(carSerialId)) {
                String url = "";
                Map<String, String> params = new HashMap<String, String>();
                // ADD posts the series id as "series" with act=save. DELETE posts the stored carId
                // (favorate_id) as "carId" with act=delCar.
                if (type == ADD_SUBSCRIBE) {
                    url = UrlBuilder.url(Urls.CAR_SERIAL_SUBSCRIBE).param("act", "save").param("req_enc", "utf-8").param("resp_enc", "utf-8").build();
                    params.put("series", carSerialId);
                } else if (type == DELETE_SUBSCRIBE) {
                    url = UrlBuilder.url(Urls.CAR_SERIAL_SUBSCRIBE).param("act", "delCar").param("req_enc", "utf-8").param("resp_enc", "utf-8").build();
                    params.put("carId", carSerial.getAiCarId());
                }

                // If the user is logged out, no request is sent. The local row keeps the syntag it
                // was inserted with.
                if (AccountUtils.isLogin(context)) {
                    Map<String, String> addHead = new HashMap<String, String>();
                    // The session is sent as a cookie: the shared prefix
                    // EnvUtil.COMMON_SESSION_ID_IN_COOKIE followed by the account's session id.
                    addHead.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
                    HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object t, HttpManager.PCResponse response) {
                            // An empty body is ignored. If the body is not valid JSON, json stays
                            // null, getSubScribeData returns null, and nothing is changed.
                            if (!TextUtils.isEmpty(response.getResponse())) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                CarSerialResult result = getSubScribeData(json);
                                // Only codes of 0 or more are handled. Example: code 1 on an add
                                // sets syntag to 1 and favorate_id to the returned carId. Code 0,
                                // which includes a missing code, sets syntag to -1 on an add, or
                                // re-inserts the deleted row with syntag -2 on a delete. Negative
                                // codes leave the row unchanged.
                                if (result != null && result.getCode() > RECOMMEND_NO) {
                                    if (isSubscribe(result.getCode())) {
                                        if (type == ADD_SUBSCRIBE) {
                                            upDateRowFromDataBase(carSerialId, "syntag", SUBSCRIBE_SUCCESS);
                                            upDateRowFromDataBase(carSerialId, "favorate_id", result.getCarId());

                                        }
                                    } else {
                                        if (type == ADD_SUBSCRIBE) {
                                            upDateRowFromDataBase(carSerialId, "syntag", RECOMMEND_NO);
                                        } else if (type == DELETE_SUBSCRIBE) {
                                            // saveDataToDataBase inserts only when the id is
                                            // absent, so this restores the row that the delete
                                            // path had already removed.
                                            saveDataToDataBase(carSerial.setSync(SYNC_DELETE_NO));
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, Exception e) {

                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, addHead, params);
                }
            }
        }
    }

    /**
     * Same request as carSerialSubscribe, but every result goes to the listener and the database
     * is not touched. The listener must be non-null. Nothing is called back when the user is
     * logged out, when the item or id is missing, or when the response body is empty.
     */
    public static void carSerialSubscribeNew(Context context, final CarSerialFavoritebean.CarSerialFavoriteItem carSerial, final int type, final CarSerialFavoriteListenerNew listener) {
        if (carSerial != null) {
            final String carSerialId = carSerial.getSerialId();
            if (carSerialId != null && !"".equals(carSerialId)) {
                String url = "";
                Map<String, String> params = new HashMap<String, String>();
                if (type == ADD_SUBSCRIBE) {
                    url = UrlBuilder.url(Urls.CAR_SERIAL_SUBSCRIBE).param("act", "save").param("req_enc", "utf-8").param("resp_enc", "utf-8").build();
                    params.put("series", carSerialId);
                } else if (type == DELETE_SUBSCRIBE) {
                    url = UrlBuilder.url(Urls.CAR_SERIAL_SUBSCRIBE).param("act", "delCar").param("req_enc", "utf-8").param("resp_enc", "utf-8").build();
                    params.put("carId", carSerial.getAiCarId());
                }

                if (AccountUtils.isLogin(context)) {
                    Map<String, String> addHead = new HashMap<String, String>();
                    addHead.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
                    HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object t, HttpManager.PCResponse response) {
                            if (!TextUtils.isEmpty(response.getResponse())) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An unparseable body is reported as a failure and handling
                                    // stops here, unlike carSerialSubscribe, which ignores it.
                                    listener.onFailure("收藏失败", carSerialId);
                                    return;
                                }
                                CarSerialResult result = getSubScribeData(json);
                                if (result != null && isSubscribe(result.getCode())) {
                                    // On success, the server carId is passed through the kind
                                    // parameter of onSuccess.
                                    listener.onSuccess("收藏成功", result.getCarId());
                                } else {
                                    listener.onFailure("收藏失败", carSerialId);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, Exception e) {

                            listener.onFailure("收藏失败", carSerialId);
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, addHead, params);
                }
            }
        }
    }

    /**
     * 定义回调接口，设置toast和回调信息
     *
     * @param listener           监听器
     * @param serialId               车系id
     * @param isSubscirbe        是否成功
     * @param subscribeCondition 操作类型：添加还是删除
     * @param addMessage         添加时的提示
     * @param deleteMessage      删除时的提示
     */
    private static void setToast(CarSerialFavoriteListener listener, String serialId, boolean isSubscirbe, int subscribeCondition, String addMessage, String deleteMessage) {
        //利用回调来设置提示信息
        if (listener != null) {
            //按添加或删除选择提示
            if (subscribeCondition == ADD_SUBSCRIBE) {
                // A subscribeCondition other than ADD_SUBSCRIBE or DELETE_SUBSCRIBE produces no
                // callback.
                dispLayToast(listener, isSubscirbe, addMessage, serialId);
            } else if (subscribeCondition == DELETE_SUBSCRIBE) {
                dispLayToast(listener, isSubscirbe, deleteMessage, serialId);
            }
        }
    }

    /**
     * 显示成功或失败的toast
     *
     * @param listener    监听器
     * @param isSubscribe 是否成功
     * @param message     回调提示
     * @param serialId        车系id
     */
    private static void dispLayToast(CarSerialFavoriteListener listener, boolean isSubscribe, String message, String serialId) {
        // Sends the chosen message to onSuccess or onFailure. Only onFailure receives the series
        // id.
        if (listener != null) {
            if (isSubscribe) {
                listener.onSuccess(message);
            } else {
                listener.onFailure(message, serialId);
            }
        }
    }

    /**
     * 存储收藏实体，成功返回true，失败返回false
     *
     * @param item 车系收藏实体
     * @return 成功为true，失败为false
     */
    public static synchronized boolean saveDataToDataBase(CarSerialFavoritebean.CarSerialFavoriteItem item) {
        String serilId = null;
        if (item != null) {
            serilId = item.getSerialId();
            // A null id, or an id that is already stored, returns false without writing. So a
            // duplicate counts as a failure, and the syntag of an existing row is never
            // overwritten here.
            if (item.getSerialId() != null) {
                if (!isInDataBase(serilId)) {
                    SQLiteDatabase database = LibEnv.dbHelper.getWritableDatabase();
                    try {
                        // type is always 0, which marks car-series rows. Every query, update and
                        // delete in this class filters on type 0.
                        database.execSQL("insert into user_favorites_data(org_id, serial_title, url, price, favorate_id, syntag,type) values(?,?,?,?,?,?,?)",
                                new Object[]{serilId, item.getSerialName(), item.getImage(), item.getPrice(), item.getAiCarId(), item.getSync(),0});
                    } catch (SQLiteException e) {
                        // If the first insert throws SQLiteException, the row is inserted again
                        // without the syntag column. A second failure is swallowed, and the result
                        // is decided by the re-query below.
                        try {
                            database.execSQL("insert into user_favorites_data(org_id, serial_title, url, price, favorate_id,type) values(?,?,?,?,?,?)",
                                    new Object[]{serilId, item.getSerialName(), item.getImage(), item.getPrice(), item.getAiCarId(),0});
                        } catch (Exception e1) {
                        }
                    }
                    // Success is judged by reading the row back, not by execSQL, which returns
                    // nothing.
                    if (isInDataBase(serilId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Like saveDataToDataBase, but it also stores kind and reports to the listener. An
     * already-stored id returns false with no callback. When both inserts fail, onFailure is
     * called and the method still returns false.
     */
    public static synchronized boolean saveDataToDataBaseNew(CarSerialFavoritebean.CarSerialFavoriteItem item, String kind, CarSerialFavoriteListenerNew listener) {
        String serilId = null;
        if (item != null) {
            serilId = item.getSerialId();
            if (item.getSerialId() != null) {
                if (!isInDataBase(serilId)) {
                    SQLiteDatabase database = LibEnv.dbHelper.getWritableDatabase();
                    try {
                        database.execSQL("insert into user_favorites_data(org_id, serial_title, url, price, favorate_id, syntag,type,kind) values(?,?,?,?,?,?,?,?)",
                                new Object[]{serilId, item.getSerialName(), item.getImage(), item.getPrice(), item.getAiCarId(), item.getSync(), 0, kind});
                    } catch (SQLiteException e) {
                        try {
                            database.execSQL("insert into user_favorites_data(org_id, serial_title, url, price, favorate_id,type,kind) values(?,?,?,?,?,?,?)",
                                    new Object[]{serilId, item.getSerialName(), item.getImage(), item.getPrice(), item.getAiCarId(), 0, kind});
                        } catch (Exception e1) {
                            listener.onFailure("收藏失败", serilId);
                        }
                    }
                    if (isInDataBase(serilId)) {
                        // onSuccess always gets an empty kind here; the kind passed in is only
                        // written to the row.
                        listener.onSuccess("收藏成功", "");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Saves every item with saveDataToDataBase; true only when each item was stored. A null or
     * empty list returns false.
     */
    public static synchronized boolean saveDataListToDataBase(List<CarSerialFavoritebean.CarSerialFavoriteItem> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        boolean result = true;
        for (CarSerialFavoritebean.CarSerialFavoriteItem item : items) {
            // The loop goes on after a failure, so later items are still saved even though the
            // overall result is already false.
            if (!saveDataToDataBase(item)) {
                result = false;
            }
        }
        return result;
    }

    /** Deletes every stored car-series favourite (the type-0 rows of user_favorites_data). */
    public static synchronized void clearDataBase() {
        try {
            // Any exception is printed and swallowed, so the caller cannot tell whether the rows
            // were removed.
            LibEnv.dbHelper.getWritableDatabase().delete("user_favorites_data", "type = ?", new String[]{String.valueOf(0)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据车系id删除数据，删掉一条或数据不存在时返回true
     *
     * @param serialid 车系id
     * @return 成功为true，失败为false
     */
    public static synchronized boolean deleteDataFromDataBase(String serialid) {
        // A null or empty id returns false. An id that is not stored returns true without touching
        // the database.
        if (serialid != null && !"".equals(serialid)) {
            if (isInDataBase(serialid)) {
                SQLiteDatabase database = LibEnv.dbHelper.getWritableDatabase();
                // Deletes every type-0 row with this org_id. Any count above zero is success.
                int result = database.delete("user_favorites_data", "org_id = ? and type = ?", new String[]{serialid,String.valueOf(0)});
                if (result > 0) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断车系id是否存在于数据库中，存在返回true，不存在返回false
     *
     * @param serialid 车系id
     * @return 存在为true，不存在为false
     */
    public static synchronized boolean isInDataBase(String serialid) {
        if (serialid != null) {
            if (!"".equals(serialid)) {
                Cursor cursor = null;
                try {
                    // A writable handle is used even though this only reads, matching the other
                    // helpers on the same dbHelper.
                    SQLiteDatabase database = LibEnv.dbHelper.getWritableDatabase();
                    cursor = database.rawQuery("select * from user_favorites_data where org_id = ? and type = 0", new String[]{serialid});
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("org_id");
                        if (index > -1) {
                            String value = cursor.getString(index);
                            // Only the first matching row is checked, and its org_id is compared
                            // again. Any exception is printed and treated as not stored.
                            if (serialid.equals(value)) {
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeCursor(cursor);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 根据车系id和列名及返回类型，查找车，并返回相应值
     *
     * @param serialid  车系id
     * @param column    结果所在列
     * @param valueType 返回类型
     * @return 相应的值
     */
    public static synchronized Object getOneValueFromDataBaseRow(String serialid, String column, int valueType) {
        // The default is Integer 0. It is returned when the id is null or empty, no row matches,
        // the column does not exist, valueType is neither constant, or the query throws. Callers
        // that cast to int therefore read 0 for a missing row.
        Object object = 0;
        if (serialid != null && !"".equals(serialid)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase database = LibEnv.dbHelper.getWritableDatabase();
                cursor = database.rawQuery("select * from user_favorites_data where org_id = ? and type = 0", new String[]{serialid});
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("org_id");
                    if (index > -1) {
                        String value = cursor.getString(index);
                        if (serialid.equals(value)) {
                            int valueIndex = cursor.getColumnIndex(column);
                            if (valueIndex > -1) {
                                if (valueType == VALUE_STRING) {
                                    // With VALUE_STRING, a NULL column value comes back as null,
                                    // not as the default 0.
                                    object = cursor.getString(valueIndex);
                                } else if (valueType == VALUE_INT) {
                                    object = cursor.getInt(valueIndex);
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
        }
        return object;
    }

    /**
     * 关流
     *
     * @param cursor 要关闭的cursor
     */
    private synchronized static void closeCursor(Cursor cursor) {
        // Null-tolerant so the finally blocks can call it whether or not rawQuery returned a
        // cursor.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 根据车系id和列名，修改值
     *
     * @param serialid   车系id
     * @param column 列
     * @param uvalue 要修改的值
     */
    public static synchronized void upDateRowFromDataBase(String serialid, String column, Object uvalue) {
        if (serialid != null && !"".equals(serialid)) {
            SQLiteDatabase database = LibEnv.dbHelper.getWritableDatabase();
            // The column name is joined into the SQL text while the value is bound, so column must
            // be a real column of user_favorites_data. This class passes only "syntag" and
            // "favorate_id".
            String sql = "update user_favorites_data set " + column + " = ? where org_id = ? and type = 0";
            // No try/catch: SQL errors propagate to the caller, here the HTTP response handler in
            // carSerialSubscribe.
            database.execSQL(sql, new Object[]{uvalue, serialid});
        }
    }

    /**
     * 根据JSONObject返回对象解析出订阅结果
     *
     * @param json JSONObject类型
     * @return 订阅结果CarSerialResult
     */
    private static CarSerialResult getSubScribeData(JSONObject json) {
        CarSerialResult result = null;
        if (json != null) {
            result = new CarSerialResult();
            // optString returns "" for missing keys, and optInt returns 0. So a response without
            // "code" yields code 0, which carSerialSubscribe treats as a handled non-success.
            result.setMessage(json.optString("message"));
            result.setCarPic(json.optString("carPic"));
            result.setCarId(json.optString("carId"));
            result.setCode(json.optInt("code"));
        }
        return result;
    }

    /**
     * 判断车系是否收藏成功实体，车系实体内包含收藏成功结果，以及车id
     */
    private static class CarSerialResult {

        private String message; //返回信息
        private String carPic;  //车图标
        private String carId;   //车系车id
        private int code;      //返回code

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCarPic() {
            return carPic;
        }

        public void setCarPic(String carPic) {
            this.carPic = carPic;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * 根据返回的创建订阅的状态来判断是否是请求成功
     */
    private static boolean isSubscribe(int code) {
        // Only code 1 counts as success. Every other value, including the default 0, is a failure.
        if (code == SUBSCRIBE_SUCCESS) {
            return true;
        }
        return false;
    }


}
