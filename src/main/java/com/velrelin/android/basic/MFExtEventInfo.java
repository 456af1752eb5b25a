/*
 * Records analytics events as rows in a SQLite table keyed by millisecond timestamp, and later
 * packs them into JSON batches for upload. addExtEvent fills a new event, works out which earlier
 * page referred to a page event, and inserts the row through insertEvent. The referrer comes from
 * the static fields, from MFStatInfo, or from the newest stored page row. getAllExtEvent reads
 * every row through parse and parseToJsonObject into batches of at most 200, each keeping its row
 * times so clearExtEvents can delete exactly those rows afterwards. The static refer and
 * referStamp are shared by every call in the process.
 */
package com.velrelin.android.basic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of the velrelin_event_ext_data table: builds an event, stores it, reads rows back and
 * converts them to the JSON objects that are uploaded.
 */
public class MFExtEventInfo {

    static final String TABLE = "velrelin_event_ext_data";
    static final String FIELD_CID = "cid";
    static final String FIELD_DATE = "date";
    static final String FIELD_TIME = "time";
    static final String FIELD_TYPE = "type";
    static final String FIELD_REFER_CID = "refer_cid";
    static final String FIELD_REFER_TIME = "refer_time";
    static final String FIELD_URL = "url";
    static final String FIELD_AD = "ad";
    static final String FIELD_UUID = "uuid";
    static final String FIELD_SOURCE = "source";
    static final String FIELD_XXX = "xxx";

    /**
     * Cid of the last page event with a non-zero panel id in this process, or 0 when none is
     * pending; a page event with id 0 consumes it and clears it.
     */
    public static int refer = 0;

    /**
     * One upload batch: the JSON objects of up to 200 rows and, in the same order, their time
     * keys, which can be passed to clearExtEvents to delete just those rows.
     */
    public static class ExtEventSendData {
        ArrayList<Long> stemps;
        JSONArray jsonArray;

        public ExtEventSendData() {
            super();
        }

        public ExtEventSendData(ArrayList<Long> stemps, JSONArray jsonArray) {
            super();
            this.stemps = stemps;
            this.jsonArray = jsonArray;
        }

        public ArrayList<Long> getStemps() {
            return stemps;
        }

        public void setStemps(ArrayList<Long> stemps) {
            this.stemps = stemps;
        }

        public JSONArray getJsonArray() {
            return jsonArray;
        }

        public void setJsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

    }

    /**
     * Time of the event that set refer; it is set again after insertion because insertEvent can
     * move that time forward.
     */
    public static long referStamp = 0;
    /**
     * Not written to or read from the table by any method here.
     */
    private int id;// id
    private int cid;// cid
    private int date;// 日期：20141212
    private long time;// 时间戳：1417596503135
    private String url;// pageview中的url
    private int ad;// 是否是广告：0,1
    private String uuid;// 追踪渠道信息：[cpid|medium|plantype|media|channel1|cglevel|plantime],[cpid|medium|plantype|media|channel1|cglevel|plantime]
    private String from;// 来源，例：uuum;wx;huawei
    private String type;// 事件类型，例：page
    private int referCid;// cid
    private long referTime;// 时间戳
    private String xxx;// xxx内容

    /**
     * Stamps the event with the current time and day, so every event built here, including those
     * from parse and getLastPageEvent, starts at "now" until a setter overwrites it.
     */
    public MFExtEventInfo() {
        super();
        this.parseTime();
    }

    public static void addExtEvent(MFDatabaseManager db, Integer panelId, String pageName, Integer isAd,
                                   String[] uuids, String appName, String type, String xxx) {
        MFExtEventInfo extEvent = new MFExtEventInfo();
        // panelId and isAd are unboxed by these setters, so both must be non-null.
        extEvent.setCid(panelId);
        extEvent.setUrl(pageName);
        extEvent.setAd(isAd);
        // Arrays.toString yields text such as "[a|b, c|d]", which parseToJsonObject later strips
        // of brackets and splits on commas.
        extEvent.setUuid(uuids == null ? null : Arrays.toString(uuids));
        extEvent.setFrom(appName);
        extEvent.setType(type);
        boolean isPageview = "page".equals(type);
        /* 设置referCid、referTime */
        boolean flag = true;
        // A page with a non-zero panel id becomes the referrer for the next page; a page with id 0
        // looks up its referrer and then clears all stored refer state.
        if (isPageview) {
            if (panelId != 0) {
                // 两个页面间发生refer记录
                if (refer != 0) {
                    // The previous non-zero page is this page's referrer, using the time saved
                    // when it was stored.
                    extEvent.setReferCid(refer);
                    extEvent.setReferTime(referStamp);
                }
                refer = panelId;
                referStamp = extEvent.getTime();
            } else {
                // 查找refer信息记录
                if (refer != 0) {
                    extEvent.setReferCid(refer);
                    extEvent.setReferTime(referStamp);
                } else if (MFStatInfo.getInt("refer_cid", 0) != 0) {
                    extEvent.setReferCid(MFStatInfo.getInt("refer_cid", 0));
                    extEvent.setReferTime(MFStatInfo.getLong("refer_time", 0));
                } else {
                    // Last fallback is the newest stored page row, accepted only if its cid is
                    // non-zero.
                    MFExtEventInfo lastPageEvent = getLastPageEvent(db);
                    if (lastPageEvent != null && lastPageEvent.getCid() != 0) {
                        extEvent.setReferCid(lastPageEvent.getCid());
                        extEvent.setReferTime(lastPageEvent.getTime());
                    } else {
                        // With no referrer found anywhere, the page event is dropped and never
                        // stored.
                        flag = false;
                    }
                }
                // reset参数
                refer = 0;
                referStamp = 0;
                MFStatInfo.putInt("refer_cid", 0);
                MFStatInfo.putLong("refer_time", 0);
            }
        }
        // 扩展字段，使用kv键值对存放额外的内容
        extEvent.setXxx(xxx);

        // Insert failures are swallowed, so the caller gets no sign that the event was lost.
        try {
            if (flag) {
                extEvent.insertEvent(db);
                if (isPageview && panelId != 0) {
                    // insertEvent may have bumped the time to a free key, e.g. from ...135 to
                    // ...136; reading it again keeps the next refer_time equal to the stored row's
                    // time.
                    referStamp = extEvent.getTime();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * time is the primary key, so when a row with the same millisecond already exists the time
     * is moved forward to the next free millisecond before the row is added.
     */
    public void insertEvent(MFDatabaseManager db) {
        SQLiteDatabase dbw = db.getWritableDatabase();
        long time = this.getTime();
        while (DatabaseUtils.queryNumEntries(dbw, TABLE, FIELD_TIME + "=?", new String[]{String.valueOf(time)}) > 0) {
            time++;
        }
        // The moved time is written back into this object, and addExtEvent reads it from there to
        // learn the real key.
        this.setTime(time);
        ContentValues values = new ContentValues();
        values.put(FIELD_CID, this.getCid());
        values.put(FIELD_DATE, this.getDate());
        values.put(FIELD_TIME, this.getTime());
        values.put(FIELD_TYPE, this.getType());
        values.put(FIELD_REFER_CID, this.getReferCid());
        values.put(FIELD_REFER_TIME, this.getReferTime());
        values.put(FIELD_URL, this.getUrl());
        values.put(FIELD_AD, this.getAd());
        values.put(FIELD_UUID, this.getUuid());
        values.put(FIELD_SOURCE, this.getFrom());
        values.put(FIELD_XXX, this.getXxx());
        dbw.insert(TABLE, null, values);
    }

    /**
     * Removes every row, including rows not yet uploaded.
     */
    public static void clearExtEvents(MFDatabaseManager db) {
        db.getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * 批量删除事件
     *
     * @param db
     * @param stemps
     */
    public static void clearExtEvents(MFDatabaseManager db, ArrayList<Long> stemps) {
        // A null or empty list deletes nothing; each time removes at most one row because time is
        // the primary key, and a time with no row is ignored.
        if (stemps != null && stemps.size() > 0) {
            SQLiteDatabase dbw = db.getWritableDatabase();
            for (Long stemp : stemps) {
                dbw.delete(TABLE, FIELD_TIME + "=?", new String[]{String.valueOf(stemp)});
            }
        }
    }

    /**
     * 查询所有扩展事件
     *
     * @param db
     * @return
     */
    public static List<ExtEventSendData> getAllExtEvent(MFDatabaseManager db) {
        // Stays null when the table is empty, so callers get null rather than an empty list.
        List<ExtEventSendData> extEventSendDatas = null;
        Cursor cursor = db.getWritableDatabase().rawQuery("select * from " + TABLE, null);
        try {
            // 如果结果数大于0
            if (cursor.getCount() > 0) {
                // 每个JSONArray上传
                extEventSendDatas = new ArrayList<MFExtEventInfo.ExtEventSendData>();
                JSONArray jsonArray = new JSONArray();// 一个组装
                ArrayList<Long> stemps = new ArrayList<Long>();// 一个组装
                while (cursor.moveToNext()) {
                    // JSONArray加满时
                    if (jsonArray.length() >= 200) {
                        extEventSendDatas.add(new ExtEventSendData(stemps, jsonArray));
                        jsonArray = new JSONArray();// 一个组装
                        stemps = new ArrayList<Long>();// 一个组装
                    }

                    MFExtEventInfo event = MFExtEventInfo.parse(cursor);
                    jsonArray.put(MFExtEventInfo.parseToJsonObject(event));
                    stemps.add(event.getTime());
                }
                // 添加最后一个
                extEventSendDatas.add(new ExtEventSendData(stemps, jsonArray));
            }
        } catch (Exception e) {
            // On an error, the batches already completed are returned, and the partly built batch
            // is lost while its rows stay in the table.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return extEventSendDatas;
    }

    /**
     * 将cursor对象转换成MFExtEventInfo对象
     *
     * @param cursor
     * @return
     */
    static MFExtEventInfo parse(Cursor cursor) {
        // Columns missing from the cursor are skipped, leaving the constructor's current time and
        // date or the field defaults.
        MFExtEventInfo event = new MFExtEventInfo();
        if (cursor.getColumnIndex(FIELD_CID) > -1) {
            event.setCid(cursor.getInt(cursor.getColumnIndex(FIELD_CID)));
        }

        if (cursor.getColumnIndex(FIELD_DATE) > -1) {
            // The date column is declared TEXT; SQLite converts the stored digits back to a number
            // for getInt.
            event.setDate(cursor.getInt(cursor.getColumnIndex(FIELD_DATE)));
        }

        if (cursor.getColumnIndex(FIELD_TIME) > -1) {
            event.setTime(cursor.getLong(cursor.getColumnIndex(FIELD_TIME)));
        }

        if (cursor.getColumnIndex(FIELD_TYPE) > -1) {
            event.setType(cursor.getString(cursor.getColumnIndex(FIELD_TYPE)));
        }

        if (cursor.getColumnIndex(FIELD_REFER_CID) > -1) {
            event.setReferCid(cursor.getInt(cursor.getColumnIndex(FIELD_REFER_CID)));
        }

        if (cursor.getColumnIndex(FIELD_REFER_TIME) > -1) {
            event.setReferTime(cursor.getLong(cursor.getColumnIndex(FIELD_REFER_TIME)));
        }

        if (cursor.getColumnIndex(FIELD_URL) > -1) {
            event.setUrl(cursor.getString(cursor.getColumnIndex(FIELD_URL)));
        }

        if (cursor.getColumnIndex(FIELD_AD) > -1) {
            event.setAd(cursor.getInt(cursor.getColumnIndex(FIELD_AD)));
        }

        if (cursor.getColumnIndex(FIELD_UUID) > -1) {
            event.setUuid(cursor.getString(cursor.getColumnIndex(FIELD_UUID)));
        }

        if (cursor.getColumnIndex(FIELD_SOURCE) > -1) {
            event.setFrom(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
        }

        if (cursor.getColumnIndex(FIELD_XXX) > -1) {
            event.setXxx(cursor.getString(cursor.getColumnIndex(FIELD_XXX)));
        }
        return event;
    }

    static JSONObject parseToJsonObject(MFExtEventInfo event) throws Exception {
        JSONObject json = new JSONObject();
        json.put("cid", event.getCid());
        json.put("date", event.getDate());
        // Times are sent in whole seconds: 1417596503135 ms becomes 1417596503.
        json.put("time", event.getTime() / 1000);
        json.put("event_type", event.getType());
        // Refer fields are sent only for page events that have a referrer.
        if ("page".equals(event.getType()) && event.getReferCid() != 0) {
            json.put("refer", event.getReferCid());
            json.put("refer_time", event.getReferTime() / 1000);
        }
        // url要么为空，要么有具体的值
        if (event.getUrl() != null && event.getUrl().length() > 0) {
            json.put("url", event.getUrl());
        }
        // An ad value of 0 is omitted, so only non-zero flags appear.
        if (event.getAd() != 0) {
            json.put("ad", event.getAd());
        }
        if (event.getFrom() != null && event.getFrom().length() > 0) {
            // 上传from字段
            json.put("from", event.getFrom());
        }
        // xxx要么为空，要么不为空
        if (event.getXxx() != null && event.getXxx().length() > 0) {
            // 计算XXX的内容
            String xxx = event.getXxx();
            // Text containing "=" is read as key=value pairs separated by ";", each pair becoming
            // its own top-level key; e.g. "a=1;b=2;c" gives a:"1" and b:"2" and drops "c". Pairs
            // such as "k=" or "k=v=w" are dropped too, and a key such as "cid" replaces the value
            // put earlier.
            if (xxx != null && xxx.contains("=")) {
                String[] kvs = xxx.split(";");
                // 如果有键值对
                if (kvs.length > 0) {
                    // 循环添加key/value
                    for (String kv : kvs) {
                        String[] ds = kv.split("=");
                        if (ds.length == 2 && ds[0].length() > 0) {
                            json.put(ds[0], ds[1]);
                        }
                    }
                }
            } else {
                // Text without "=" is sent unchanged under "xxx".
                json.put("xxx", event.getXxx());
            }
        }
        // uuid要么为空，要么不为空
        if (event.getUuid() != null && event.getUuid().length() > 0) {
            // 存储格式：[cpid|medium|plantype|media|channel1|cglevel|plantime, cpid|medium|plantype|media|channel1|cglevel|plantime]
            // 去掉首尾括号后按逗号拆分为JSON数组
            String uuid = event.getUuid().substring(1, event.getUuid().length() - 1);
            if (uuid != null && uuid.length() > 0) {
                // Each comma-separated part is trimmed of the space that Arrays.toString puts
                // after commas, so "[a|b, c|d]" gives ["a|b","c|d"].
                String[] uuids = uuid.split(",");
                if (uuids.length > 0) {
                    JSONArray uuidArr = new JSONArray();
                    for (String s : uuids) {
                        uuidArr.put(s.trim());
                    }
                    json.put("uuid", uuidArr);
                }
            }
        }
        return json;
    }

    /**
     * 获取最后的页面View事件
     *
     * @param db
     * @return
     */
    public static MFExtEventInfo getLastPageEvent(MFDatabaseManager db) {
        // Returns null when no page row exists or the query fails; otherwise only cid and time
        // come from the row, and the other fields keep their constructor values.
        MFExtEventInfo event = null;
        // Ordering by time descending with limit 1 picks the newest page row.
        Cursor cursor = db.getWritableDatabase()
                .rawQuery("select * from " + TABLE + " where " + FIELD_TYPE + "='page' order by " + FIELD_TIME + " desc limit 1", null);
        try {
            if (cursor.moveToNext()) {
                event = new MFExtEventInfo();
                if (cursor.getColumnIndex(FIELD_CID) > -1) {
                    event.setCid(cursor.getInt(cursor.getColumnIndex(FIELD_CID)));
                }

                if (cursor.getColumnIndex(FIELD_TIME) > -1) {
                    event.setTime(cursor.getLong(cursor.getColumnIndex(FIELD_TIME)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return event;
    }

    /**
     * Drops the table together with every stored event.
     */
    static final String DELETE_SQL = "DROP TABLE IF EXISTS velrelin_event_ext_data";

    /**
     * time is the INTEGER PRIMARY KEY, so two rows can't share a millisecond; this is why
     * insertEvent must find a free one first.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + FIELD_TIME + " INTEGER PRIMARY KEY, "
            + FIELD_CID + " INTEGER NOT NULL, "
            + FIELD_DATE + " TEXT NOT NULL, "
            + FIELD_TYPE + " TEXT NOT NULL, "
            + FIELD_REFER_CID + " INTEGER, "
            + FIELD_REFER_TIME + " INTEGER, "
            + FIELD_URL + " TEXT, "
            + FIELD_AD + " TEXT, "
            + FIELD_UUID + " TEXT, "
            + FIELD_SOURCE + " TEXT, "
            + FIELD_XXX + " TEXT);";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAd() {
        return ad;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getReferCid() {
        return referCid;
    }

    public void setReferCid(int referCid) {
        this.referCid = referCid;
    }

    public long getReferTime() {
        return referTime;
    }

    public void setReferTime(long referTime) {
        this.referTime = referTime;
    }

    public String getXxx() {
        return xxx;
    }

    public void setXxx(String xxx) {
        this.xxx = xxx;
    }

    /**
     * One clock reading feeds both fields, so date is the yyyyMMdd day of time, e.g. 20141212,
     * formatted in the device's default time zone.
     */
    private void parseTime() {
        long now = System.currentTimeMillis();
        this.time = now;
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        this.date = Integer.parseInt(sdf.format(new Date(now)));
    }

}
