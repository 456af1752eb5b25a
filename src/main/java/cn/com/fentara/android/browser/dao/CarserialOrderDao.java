/*
 * Keeps one row per car serial in carserial_subcribe_order, holding three integer order values,
 * through a singleton that uses Env.dbHelper's writable database. checkRelationShip looks each
 * serial up with query and, when nothing comes back, inserts a row whose three orders are all 1.
 * deleteRelationShip removes rows by serial id, and clearSubcribeOrder empties the table. query
 * joins the order table with car_serial_subscribe_data, so a serial reads back only when both
 * tables hold it. Lookup and insert each lock the instance, but separately.
 */
package cn.com.fentara.android.browser.dao;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.com.fentara.android.browser.model.CarSerialSubscribean.CarSerialSubscribeItem;
import cn.com.fentara.android.browser.model.CarserialOrderInfo;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.List;

@TargetApi(11)
public class CarserialOrderDao {

    /**
     * volatile so a thread that sees a non-null value in the unlocked check also sees the fully
     * built instance.
     */
    private static volatile CarserialOrderDao sCarserialOrderDao;
    /**
     * Kept from the first getInstance call only; in this class it is only tested for null, in
     * clearSubcribeOrder.
     */
    private Context context;
    private static final String TAG = "CarserialOrderDao";
    /**
     * Class-level lock used only while creating the singleton, separate from the instance lock the
     * data methods take.
     */
    private static byte[] LOCKED = new byte[0];

    private CarserialOrderDao(Context context){
        this.context =context;
    }

    /**
     * Double-checked creation: once the instance exists, the lock is skipped, and the second check
     * inside the lock stops two racing first callers from both constructing it. A context passed
     * after the first call is ignored.
     */
    public static CarserialOrderDao getInstance(Context context){
        if(sCarserialOrderDao!=null){
            return sCarserialOrderDao;
        }else{
            synchronized (LOCKED) {
                if(sCarserialOrderDao==null){
                    sCarserialOrderDao =new CarserialOrderDao(context);
                }
            }
            return sCarserialOrderDao;
        }
    }

    /**
     * Gives each listed serial an order row if the lookup finds none. An exception on any item, or
     * a null list, ends the loop and is only printed.
     */
    public void checkRelationShip(List<CarSerialSubscribeItem> carserialInfos){
        try {
            for (CarSerialSubscribeItem subscribeItem:
                    carserialInfos) {
                String id = subscribeItem.getSerialId();
                // A null result also covers a serial missing from car_serial_subscribe_data,
                // because query joins both tables.
                CarserialOrderInfo orderInfo = query(id);
                if(orderInfo==null){
                    orderInfo = initCarserialOrderInfoWithId(orderInfo, id);
                    insertOrUpdate(orderInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a null or empty serial id, query returns null and insertOrUpdate then refuses the row
     * because orderId is empty, so nothing is written.
     */
    public void checkRelationShip(CarSerialSubscribeItem carserialInfo){
        try {
            String id = carserialInfo.getSerialId();
            CarserialOrderInfo orderInfo = query(id);
            if(orderInfo==null){
                orderInfo = initCarserialOrderInfoWithId(null, id);
                insertOrUpdate(orderInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The instance lock is held for the whole loop; an exception stops the loop for the items
     * after it.
     */
    public void deleteRelationShip(List<CarSerialSubscribeItem> carserialInfos){
        synchronized (this){
            try {
                for (CarSerialSubscribeItem subscribeItem:
                        carserialInfos) {
                    deleteIfExist(subscribeItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteRelationShip(CarSerialSubscribeItem carserialInfo){
        synchronized (this){
            try {
                deleteIfExist(carserialInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the default state for a new row: all three orders become 1 and orderId becomes the
     * serial id. An object that is passed in is overwritten rather than copied.
     */
    private CarserialOrderInfo initCarserialOrderInfoWithId(CarserialOrderInfo orderInfo, String id) {
        if(orderInfo==null){
            orderInfo = new CarserialOrderInfo();
        }
        orderInfo.forumOrder = 1;
        orderInfo.informationOrder = 1;
        orderInfo.promoteOrder =1;
        orderInfo.orderId = id;
        return orderInfo;
    }

    /**
     * Opens the writable database when none is given. Returns true only when at least one row
     * matched the serial id and was removed; SQL errors are printed and give false.
     */
    private boolean deleteIfExist(SQLiteDatabase db,CarSerialSubscribeItem subscribeItem){
        boolean isDeleteSuccess = false;

        if (db==null){
            db = Env.dbHelper.getWritableDatabase();
        }
        try {
            int count = db.delete("carserial_subcribe_order","order_serial_id=?",new String[]{subscribeItem.getSerialId()});
            if(count>0){
                isDeleteSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDeleteSuccess;
    }

    private boolean deleteIfExist(CarSerialSubscribeItem subscribeItem) {
        return deleteIfExist(null, subscribeItem);
    }

    /**
     * Same delete, taken under the instance lock.
     */
    private boolean conCurrentdeleteIfExist(CarSerialSubscribeItem subscribeItem){
        synchronized (this){
            return deleteIfExist(null, subscribeItem);
        }
    }

    /**
     * Returns false for an empty orderId, or when both the insert and the fallback update fail to
     * write a row.
     */
    public boolean insertOrUpdate(CarserialOrderInfo carserialOrderInfo) {
        synchronized (this){
            boolean isSaveSuccess = false;
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            try {
                long id = -1;
                ContentValues ctntValue = new ContentValues();

                if(TextUtils.isEmpty(carserialOrderInfo.orderId)){
                    return isSaveSuccess;
                }

                ctntValue.put("order_serial_id", carserialOrderInfo.orderId);
                ctntValue.put("information_order", carserialOrderInfo.informationOrder);
                ctntValue.put("forum_order",carserialOrderInfo.forumOrder);
                ctntValue.put("promote_order", carserialOrderInfo.promoteOrder);

                try {
                    // With CONFLICT_NONE a constraint violation throws instead of being resolved,
                    // which routes that case to the update below.
                    id=db.insertWithOnConflict("carserial_subcribe_order", null, ctntValue, SQLiteDatabase.CONFLICT_NONE);
                } catch (SQLiteException e) {
                    // insert failed, fall back to updating the existing row
                    try {
                        // update returns the number of rows changed; 0 means no row matched, so
                        // the result stays false.
                        id=db.update("carserial_subcribe_order", ctntValue, "order_serial_id = ? ", new String[]{carserialOrderInfo.orderId});
                        Logs.d(TAG, "insertOrUpdate$ sql= order_serial_id = "+carserialOrderInfo.orderId);
                    } catch (SQLiteException e2) {
                        return isSaveSuccess;
                    }
                }

                // id is the new rowid after an insert and a row count after an update; either is
                // positive only when something was written.
                if (id > 0) {
                    isSaveSuccess = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isSaveSuccess;
        }
    }

    /**
     * Returns null for an empty id, for a serial with no matching row in both tables, or on any
     * error.
     */
    public CarserialOrderInfo query(String serialId) {
        synchronized (this){
            CarserialOrderInfo carserialOrderInfo = null;
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            Cursor c = null;
            try {
                if (TextUtils.isEmpty(serialId)){
                    return  carserialOrderInfo;
                }

                String sql= "select * from car_serial_subscribe_data,carserial_subcribe_order where car_serial_subscribe_data.serial_id = carserial_subcribe_order.order_serial_id and car_serial_subscribe_data.serial_id = ?";

                c = db.rawQuery(sql, new String[]{serialId});
                if (c != null) {
                    // Only the first joined row is read; any others are ignored.
                    if (c.moveToNext()) {
                        carserialOrderInfo = new CarserialOrderInfo();
                        carserialOrderInfo.informationOrder = c.getInt(c.getColumnIndex("information_order"));
                        carserialOrderInfo.forumOrder = c.getInt(c.getColumnIndex("forum_order"));
                        carserialOrderInfo.promoteOrder = c.getInt(c.getColumnIndex("promote_order"));
                        carserialOrderInfo.orderCarerialName = c.getString(c.getColumnIndex("serial_name"));
                        carserialOrderInfo.orderId = c.getString(c.getColumnIndex("serial_id"));
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return carserialOrderInfo;
        }
    }

    /**
     * Lookups run in input order and items with no result are skipped; for example, three items of
     * which one has no joined row give a list of two. Each lookup takes the lock on its own.
     */
    public List<CarserialOrderInfo> query(List<CarSerialSubscribeItem> carserialInfos){
        List<CarserialOrderInfo> orderInfos = new ArrayList<>();
        for (CarSerialSubscribeItem subscribeItem:
                carserialInfos) {
            String serialId = subscribeItem.getSerialId();
            CarserialOrderInfo orderInfo = query(serialId);
            if(orderInfo!=null){
                orderInfos.add(orderInfo);
            }
        }
        return orderInfos;
    }

    /**
     * Deletes every order row. Does nothing when the stored context is null; SQL errors are
     * printed and swallowed.
     */
    public void clearSubcribeOrder(){
        synchronized (this){
            String sql = "Delete from carserial_subcribe_order";
            if (context != null) {
                SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
                try {
                    db.execSQL(sql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
