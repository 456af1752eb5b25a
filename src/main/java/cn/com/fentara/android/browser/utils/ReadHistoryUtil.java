/*
 * Keeps a per-type in-memory cache of read-history records, backed by the read_history_data SQLite
 * table that is opened through Env.freedomDbHelper. The init methods load each type's rows from
 * the table, oldest first, into the matching cached list. setReadInType writes a record: it
 * refreshes read_url and read_time when a row with the same read_type and read_id exists, and
 * otherwise inserts a row and appends the record to the cache. The isRead methods check only the
 * cache, while isReadInDb and the getRead queries go straight to the table. The delete methods
 * change only the table, never the cached lists.
 */
package cn.com.fentara.android.browser.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryUtil {
    /**
     * 文章
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int AUTOBBS_POSTS = 1;
    public static final int AUTOBBS_FORUMS = 2;

    /**
     * 图集
     */
    public static final int TYPE_PHOTOS = 3;
    /**
     * Only this type makes setReadInType store the serialphoto column as well.
     */
    public static final int TYPE_CARSERISE = 4;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 5;
    /**
     * 车型
     */
    public static final int TYPE_CARDETAIL = 7;
    public static final int TYPE_COMMENTS = 8;
    /**
     * 看车VR
     */
    public static final int TYPE_VR = 9;
    /**
     * 看车直播
     */
    public static final int TYPE_LIVE= 10;
    /**
     * 其它
     */
    public static final int TYPE_OTHER = 11;

    /**
     * Maps each type constant to its cached list of records. initMap gives every constant a list,
     * so get(key) is non-null for those keys. For any other key get returns null, which both
     * isRead methods treat as not read.
     */
    private static SparseArray<List<ReadHistory>> readHistoriesMap = initMap();

    /**
     * Runs once, from the field initializer at class load, and creates one empty ArrayList for
     * each of the eleven type constants.
     */
    private static SparseArray<List<ReadHistory>> initMap() {
        SparseArray<List<ReadHistory>> tempMap = new SparseArray<>();
        tempMap.put(TYPE_ARTICLE, new ArrayList<ReadHistory>());
        tempMap.put(AUTOBBS_POSTS, new ArrayList<ReadHistory>());
        tempMap.put(AUTOBBS_FORUMS, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_PHOTOS, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_CARSERISE, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_VIDEO, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_CARDETAIL, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_COMMENTS, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_VR, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_LIVE, new ArrayList<ReadHistory>());
        tempMap.put(TYPE_OTHER, new ArrayList<ReadHistory>());
        return tempMap;
    }

    /**
     * 初始化文章已读
     */
    public static void initArticleReadList() {
        // Each call appends rows without clearing the list first, so calling it twice duplicates
        // the cached entries. isRead still answers correctly, since it only looks for one match.
        initReadList(TYPE_ARTICLE);
        initReadList(TYPE_VIDEO);
        initReadList(TYPE_CARDETAIL);
        initReadList(TYPE_COMMENTS);
        initReadList(TYPE_VR);
        initReadList(TYPE_LIVE);
        initReadList(TYPE_OTHER);
    }

    /**
     * 初始化车友论坛已读
     */
    public static void initForumsReadList() {
        initReadList(AUTOBBS_FORUMS);
    }

    /**
     * 初始化车友论坛之贴子已读
     */
    public static void initPostsReadList() {
        initReadList(AUTOBBS_POSTS);
    }

    /**
     * 初始化图片已读
     */
    public static void initPhotosReadList() {
        initReadList(TYPE_PHOTOS);
    }

    /**
     * Appends the rows of this read_type, in ascending read_time, to the cached list under the
     * same key. The key must be one of the type constants, because the list is fetched without a
     * null check.
     */
    public static void initReadList(int key) {
        List<ReadHistory> readHistoryList = getReadByTimeAsc(key);
        readHistoriesMap.get(key).addAll(readHistoryList);
    }

    /**
     * These wrappers fix only the cache key. The read_type written to the table still comes from
     * readHistory.getReadType().
     */
    public static void setReadForArticle(ReadHistory readHistory) {
        setReadInType(readHistory, TYPE_ARTICLE);
    }

    public static void setReadForPosts(ReadHistory readHistory) {
        setReadInType(readHistory, AUTOBBS_POSTS);
    }

    public static void setReadForForums(ReadHistory readHistory) {
        setReadInType(readHistory, AUTOBBS_FORUMS);
    }

    public static void setReadForPhotos(ReadHistory readHistory) {
        setReadInType(readHistory, TYPE_PHOTOS);
    }


    /**
     * Upserts one record. The type parameter chooses the cache list and the insert shape, while
     * the row is matched and stored by the record's own read_type and read_id. For example,
     * setReadForArticle on a record whose read type is 5 stores a row with read_type 5 but caches
     * it under TYPE_ARTICLE.
     */
    public static void setReadInType(ReadHistory readHistory, int type) {
        SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
        // A record with an empty title or an empty id is dropped whole: nothing is written and the
        // cache does not change.
        if (TextUtils.isEmpty(readHistory.getReadTittl()) || TextUtils.isEmpty(readHistory.getReadId())) {
            return;
        }
        Cursor cursor = null;
        try {
            String str = "select * from read_history_data where read_type = "
                    + readHistory.getReadType() + " and read_id = ?";
            // read_id is passed as a bound argument; read_type is an int joined into the text.
            cursor = db.rawQuery(str, new String[]{readHistory.getReadId()});
            // Existing row: only read_url and read_time are refreshed, so title, flag and extra
            // keep their first values, and the cache is not touched on this path.
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("read_url", readHistory.getReadUrl());
                values.put("read_time", System.currentTimeMillis());
                String whereClause = "read_type=? and read_id=?";
                String[] whereArgs = new String[]{
                        String.valueOf(readHistory.getReadType()),
                        readHistory.getReadId()};
                db.update("read_history_data", values, whereClause, whereArgs);
            } else {
                String strSql = null;
                Object[] bindArgs;
                // The branch depends on the type argument, not the record's read type. The
                // TYPE_CARSERISE insert has eight columns, adding serialphoto as a sixth bound
                // value.
                if (type == TYPE_CARSERISE) {
                    strSql = "insert into read_history_data(read_type,read_id,read_flag,extra,read_title,read_url,read_time,serialphoto) values("
                            + readHistory.getReadType()
                            + ",?,?,?,?,?,"
                            + System.currentTimeMillis()
                            + ",?)";
                    bindArgs = new Object[]{
                            readHistory.getReadId(),
                            String.valueOf(readHistory.getFlag()),
                            String.valueOf(readHistory.getExtra()),
                            readHistory.getReadTittl(),
                            String.valueOf(readHistory.getReadUrl()),
                            String.valueOf(readHistory.getSerialPhoto())};
                } else {
                    strSql = "insert into read_history_data(read_type,read_id,read_flag,extra,read_title,read_url,read_time) values("
                            + readHistory.getReadType()
                            + ",?,?,?,?,?,"
                            + System.currentTimeMillis() + ")";
                    bindArgs = new Object[]{
                            readHistory.getReadId(),
                            String.valueOf(readHistory.getFlag()),
                            String.valueOf(readHistory.getExtra()),
                            readHistory.getReadTittl(),
                            String.valueOf(readHistory.getReadUrl())};
                }
                // The record joins the cache only after execSQL returns. If the insert throws, the
                // catch below skips the add and the cache stays as it was.
                db.execSQL(strSql, bindArgs);
                readHistoriesMap.get(type).add(readHistory);
            }
        } catch (Exception e) {
            // Errors are only printed, and the method returns normally, so callers cannot tell
            // whether the write happened.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true when at least one table row has this record's read_type and read_id. The cursor
     * is closed on both return paths.
     */
    public static boolean isReadInDb(ReadHistory history, int type) {
        SQLiteDatabase db = Env.freedomDbHelper.getWritableDatabase();
        String sql = "select * from read_history_data where read_type = "
                + history.getReadType() + " and read_id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(history.getReadId())});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Scans the cached list for the type in a straight line, comparing read_id with equals. A null
     * record or id, or a type with no list, gives false. For example, a cache holding ids "12" and
     * "34" returns true for "34" after two comparisons.
     */
    public static boolean isRead(ReadHistory readHistory, int type) {
        if (readHistoriesMap.get(type) == null) {
            return false;
        }
        if (readHistory != null && readHistory.getReadId() != null) {
            boolean status = false;
            for (ReadHistory history : readHistoriesMap.get(type)) {
                if (history.getReadId().equals(readHistory.getReadId())) {
                    status = true;
                    break;
                }
            }
            return status;
        } else {
            return false;
        }
    }

    /**
     * Whether the item with this id was read, in the cached list of the given read type (for
     * example TYPE_ARTICLE).
     */
    public static boolean isReadInArticle(int type, String id) {
        if (id == null) {
            return false;
        }
        // Wraps the id in a throwaway record that has only its id set, so that the shared lookup
        // can be reused.
        ReadHistory readHistory = new ReadHistory();
        readHistory.setReadId(id);
        return isRead(readHistory, type);
    }

    /**
     * Uses the record's own read_type as the cache key. An entry cached under a different key by
     * setReadForArticle and the other wrappers is not found here.
     */
    public static boolean isRead(ReadHistory readHistory) {
        if (readHistory != null && readHistoriesMap.get(readHistory.getReadType()) != null
                && readHistory.getReadId() != null) {
            boolean status = false;
            for (ReadHistory history : readHistoriesMap.get(readHistory.getReadType())) {
                if (history.getReadId().equals(readHistory.getReadId())) {
                    status = true;
                    break;
                }
            }
            return status;
        } else {
            return false;
        }
    }


    public static List<ReadHistory> getReadByTimeAsc(int readType) {
        return getRead(readType, false);
    }

    /**
     * 获取指定模块历史记录
     *
     * @param readType 记录类型
     * @param isDesc   时间正排序false /倒排序TRUE
     */
    public static List<ReadHistory> getRead(int readType, boolean isDesc) {
        // Returns a new list, which is empty when there are no rows or when the query throws.
        // Unlike getRead4Size, it does not read serialphoto.
        SQLiteDatabase dbRead = Env.freedomDbHelper.getReadableDatabase();
        List<ReadHistory> list = new ArrayList<ReadHistory>();
        Cursor cursor = null;
        try {
            if (isDesc) {
                String stringQuery = "SELECT * FROM read_history_data WHERE read_type = "
                        + readType + " ORDER BY read_time DESC";
                cursor = dbRead.rawQuery(stringQuery, null);
            } else {
                // With isDesc false rows come back in ascending read_time order.
                String stringQuery = "select * from read_history_data where read_type = "
                        + readType + " ORDER BY read_time ASC";
                cursor = dbRead.rawQuery(stringQuery, null);
            }
            // The count check lets a type with no rows skip the loop and return the empty list.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ReadHistory history = new ReadHistory();
                    history.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    history.setReadType(cursor.getInt(cursor.getColumnIndex("read_type")));
                    history.setReadId(cursor.getString(cursor.getColumnIndex("read_id")));
                    history.setReadTittl(cursor.getString(cursor.getColumnIndex("read_title")));
                    history.setReadUrl(cursor.getString(cursor.getColumnIndex("read_url")));
                    history.setFlag(cursor.getInt(cursor.getColumnIndex("read_flag")));
                    list.add(history);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 查询一定数量的浏览记录
     *
     * @param isDesc   是否倒叙
     * @param size     一共取几个
     */
    public static List<ReadHistory> getRead4Size(int readType, boolean isDesc, int size) {
        // size becomes the query's LIMIT. When isDesc is false the order term is just "read_time
        // ", which sorts ascending. For example, isDesc true with size 10 returns the ten newest
        // rows of the type.
        SQLiteDatabase dbRead = Env.freedomDbHelper.getReadableDatabase();
        List<ReadHistory> list = new ArrayList<ReadHistory>();
        Cursor cursor = null;
        try {
            cursor = dbRead.query("read_history_data", null,
                    "read_type=" + readType, null, null, null, "read_time "
                            + (isDesc ? "DESC" : ""), String.valueOf(size));
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ReadHistory history = new ReadHistory();
                    history.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    history.setReadType(cursor.getInt(cursor.getColumnIndex("read_type")));
                    history.setReadId(cursor.getString(cursor.getColumnIndex("read_id")));
                    history.setReadTittl(cursor.getString(cursor.getColumnIndex("read_title")));
                    history.setReadUrl(cursor.getString(cursor.getColumnIndex("read_url")));
                    history.setFlag(cursor.getInt(cursor.getColumnIndex("read_flag")));
                    history.setSerialPhoto(cursor.getString(cursor
                            .getColumnIndex("serialphoto")));
                    list.add(history);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 查询一定数量的浏览记录, 跳过标题为空的记录
     *
     * @param isDesc   是否倒叙
     * @param size     一共取几个
     */
    public static List<ReadHistory> getUnCollectedRead4Size(int readType, boolean isDesc, int size) {
        // The LIMIT is applied in SQL before empty titles are skipped, so the result can be
        // shorter than size. For example, with size 10 and three of those rows untitled, it
        // returns 7 records.
        SQLiteDatabase dbRead = Env.freedomDbHelper.getReadableDatabase();
        List<ReadHistory> list = new ArrayList<ReadHistory>();
        Cursor cursor = null;
        try {
            cursor = dbRead.query("read_history_data", null,
                    "read_type=" + readType, null, null, null, "read_time "
                            + (isDesc ? "DESC" : ""), String.valueOf(size));
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String title = cursor.getString(cursor.getColumnIndex("read_title"));
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    ReadHistory history = new ReadHistory();
                    history.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    history.setReadType(cursor.getInt(cursor.getColumnIndex("read_type")));
                    history.setReadId(cursor.getString(cursor.getColumnIndex("read_id")));
                    history.setReadTittl(title);
                    history.setReadUrl(cursor.getString(cursor.getColumnIndex("read_url")));
                    history.setFlag(cursor.getInt(cursor.getColumnIndex("read_flag")));
                    list.add(history);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 删除历史记录中一条记录
     */
    public static void deleteRead(int readType, int readId) {
        // Deletes the row that matches the type and the id, comparing read_id with the int written
        // as quoted text. The cached list keeps the record.
        SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
        String stringQuery = "DELETE from read_history_data WHERE read_type = "
                + readType + " AND read_id = '"
                + readId + "'";
        db.execSQL(stringQuery);
    }

    /**
     * 删除指定类型的全部历史记录
     */
    public static void delAllRecord(int readType) {
        // Deletes every row of one read_type in a single statement. The cached lists are not
        // changed.
        SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
        String stringQuery = "DELETE from read_history_data WHERE read_type = "
                + readType;
        db.execSQL(stringQuery);
    }



    /**
     * 删除两种类型的全部历史记录
     */
    public static void delAllRecord(int readType1, int readType2) {
        // Uses one IN clause, so both types are removed by the same statement.
        SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
        String stringQuery = "DELETE from read_history_data WHERE read_type IN ("
                + readType1 + "," + readType2 + ")";
        db.execSQL(stringQuery);
    }

    /**
     * 清除最近xx天内的文章浏览记录
     *
     * @param days
     */
    public static void clearHistoryByTime(int days) {
        SQLiteDatabase db = Env.freedomDbHelper.getReadableDatabase();
        // Deletes type-0 (TYPE_ARTICLE) rows whose read_time is at or after now minus days. The
        // 24L makes the product long: days=7 subtracts 604800000 ms, and days=25 gives 2160000000,
        // which would overflow int.
        String stringQuery = "DELETE from read_history_data WHERE read_type = 0 AND read_time >= "
                + (System.currentTimeMillis() - days * 24L * 60 * 60 * 1000);
        db.execSQL(stringQuery);
    }

    public interface ReadHistoryResultListener {
        public void done();
    }
}
