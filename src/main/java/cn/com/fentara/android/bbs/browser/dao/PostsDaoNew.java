/*
 * Saves post drafts held in PostSendBean objects as rows of dustbin_send_table in the
 * LibEnv.freedomDbHelper database, and reads them back. Callers share one instance from
 * getInstance. Each method opens the writable database itself and catches and prints any
 * exception, so failures come back as -1, false or null instead of being thrown. A row's id is the
 * bean's dustbin id: insertIfNotExist writes it into the bean after an insert, and later saves,
 * lookups and deletes use that id. Several lookups split drafts by whether the expire1 and expire2
 * columns are empty.
 */
package cn.com.fentara.android.bbs.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService;

import java.util.ArrayList;

/**
 * 废弃草稿箱
 */

public class PostsDaoNew {

    private static final String TAG = "PostsDaoNew";

    /**
     * Used only by delete to clear upload preferences; when it is null that step is skipped.
     */
    private Context context;

    /**
     * Lock object that guards creation of the shared instance.
     */
    private static byte[] LOCKED = new byte[0];

    private static PostsDaoNew sPostsDao = null;

    private PostsDaoNew(Context context) {
        this.context = context;
    }

    /**
     * Once an instance is cached, later calls return it and ignore their context argument.
     */
    public static PostsDaoNew getInstance(Context context) {
        if (sPostsDao != null) {
            return sPostsDao;
        } else {
            synchronized (LOCKED) {
                sPostsDao = new PostsDaoNew(context);
            }
            return sPostsDao;
        }
    }

    /**
     * Saves the bean and returns its row id, or -1 on failure. A bean with dustbin id -1 is
     * inserted: if the insert returns 7, the bean's id becomes 7 and 7 is returned. Saving the
     * same bean again takes the update branch for row 7 and returns 7 again.
     */
    public long insertIfNotExist(final PostSendBean bean) {
        long result = -1;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("topic_id", bean.getTopicId());
            values.put("forum_id", bean.getForumId());
            values.put("forum_name", bean.getForumName());
            // The time is refreshed on every save, so queryAll lists the most recently saved
            // drafts first.
            values.put("modify_time", System.currentTimeMillis());
            values.put("title", bean.getTitle());
            values.put("content", bean.getDes());
            values.put("post_type", bean.getType());
            values.put("send_type", bean.getSendType());
            values.put("show_tip", bean.getShowTip());
            values.put("floor_id", bean.getFloorId());
            //expire1 存 nodeId
            values.put("expire1", bean.getNodeId());
            //expire2 存 travelInfoDes
            values.put("expire2", bean.getTravelInfoDes());
            if (bean.getDustbinId() == -1) {//如果数据库中不存在，插入新的
                // The new row id is stored in the bean so that the next save of the same bean
                // updates this row instead of adding a second one.
                result = db.insert("dustbin_send_table", null, values);
                try {
                    bean.setDustbinId((int) result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//数据库中存在，更新
                // update returns the number of rows changed; 0 means no row has this id, which is
                // reported as -1 without inserting a new row.
                result = db.update("dustbin_send_table", values, "id = " + bean.getDustbinId(), null);
                if (result > 0) {
                    result = bean.getDustbinId();
                } else {
                    result = -1;
                }
            }
        } catch (Exception e) {
            // After an exception the result stays -1, or holds the new id if the insert had
            // already finished.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A bean that was never saved has id -1, so this deletes no row and returns false.
     */
    public boolean delete(final PostSendBean bean) {
        return delete(bean.getDustbinId());
    }

    /**
     * The preference entry for the id is cleared before the row is deleted, and it is cleared even
     * if the delete fails.
     */
    public boolean delete(final int id) {
        //删除草稿时清空该草稿在YUN_SAVE_FILE中保存的记录
        if (context != null) {
            PreferencesUtils.setPreferences(context, QiniuUploadService.YUN_SAVE_FILE, "" + id, "");
        }
        long result = -1;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        try {
            result = db.delete("dustbin_send_table", "id = " + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only if at least one row was removed.
        return result > 0;
    }

    //query
    public ArrayList<PostSendBean> queryAll() {
        // Returns null, not an empty list, when the table has no rows or the query throws. An
        // exception partway through the loop returns the beans read up to that point.
        ArrayList<PostSendBean> result = null;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        Cursor c = null;
        PostSendBean bean = null;
        try {
            c = db.query("dustbin_send_table", null, null, null, null, null, "modify_time DESC ");
            if (c.moveToFirst()) {
                result = new ArrayList<>();
                do {
                    bean = new PostSendBean();
                    bean.setDustbinId(c.getInt(c.getColumnIndex("id")));
                    bean.setType(c.getInt(c.getColumnIndex("post_type")));
                    bean.setSendType(c.getInt(c.getColumnIndex("send_type")));
                    bean.setShowTip(c.getInt(c.getColumnIndex("show_tip")));
                    bean.setTopicId(c.getString(c.getColumnIndex("topic_id")));
                    bean.setForumId(c.getString(c.getColumnIndex("forum_id")));
                    bean.setForumName(c.getString(c.getColumnIndex("forum_name")));
                    // modify_time is stored as a long and read back as its decimal text.
                    bean.setModifyTime(c.getString(c.getColumnIndex("modify_time")));
                    bean.setTitle(c.getString(c.getColumnIndex("title")));
                    bean.setDes(c.getString(c.getColumnIndex("content")));
                    bean.setFloorId(c.getString(c.getColumnIndex("floor_id")));
                    bean.setNodeId(c.getString(c.getColumnIndex("expire1")));
                    bean.setTravelInfoDes(c.getString(c.getColumnIndex("expire2")));
                    result.add(bean);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Unlike queryAll, this returns an empty list when every matching row is skipped, and null
     * only when no row matches the forum and show_tip 0. The rows come back in no set order. Node
     * id and travel info are not copied, because only rows where both are empty are kept.
     */
    public ArrayList<PostSendBean> queryByForumId(String ForumId) {
        ArrayList<PostSendBean> result = null;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        Cursor c = null;
        PostSendBean bean = null;

        try {
            c = db.query("dustbin_send_table", null, "forum_id = ? and show_tip = 0", new String[]{ForumId}, null, null, null);
            if (c.moveToFirst()) {
                result = new ArrayList<PostSendBean>();
                do {
                    //只取EXPIRE1和EXPIRE2都为空的记录
                    String expire1 = c.getString(c.getColumnIndex("expire1"));
                    String expire2 = c.getString(c.getColumnIndex("expire2"));
                    if (!TextUtils.isEmpty(expire1) || !TextUtils.isEmpty(expire2)) {
                        // In a do-while loop, continue jumps to the moveToNext test, so a skipped
                        // row still moves the cursor on.
                        continue;
                    }
                    bean = new PostSendBean();
                    bean.setDustbinId(c.getInt(c.getColumnIndex("id")));
                    bean.setType(c.getInt(c.getColumnIndex("post_type")));
                    bean.setSendType(c.getInt(c.getColumnIndex("send_type")));
                    bean.setShowTip(c.getInt(c.getColumnIndex("show_tip")));
                    bean.setTopicId(c.getString(c.getColumnIndex("topic_id")));
                    bean.setForumId(c.getString(c.getColumnIndex("forum_id")));
                    bean.setForumName(c.getString(c.getColumnIndex("forum_name")));
                    bean.setModifyTime(c.getString(c.getColumnIndex("modify_time")));
                    bean.setTitle(c.getString(c.getColumnIndex("title")));
                    bean.setDes(c.getString(c.getColumnIndex("content")));
                    bean.setFloorId(c.getString(c.getColumnIndex("floor_id")));
                    result.add(bean);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Uses the same forum and show_tip 0 filter, but keeps rows whose post_type equals type
     * instead of filtering on expire1 and expire2. Returns an empty list if none match the type
     * and null if the query finds no rows.
     */
    public ArrayList<PostSendBean> queryByForumId(int type, String ForumId) {
        ArrayList<PostSendBean> result = null;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        Cursor c = null;
        PostSendBean bean = null;

        try {
            c = db.query("dustbin_send_table", null, "forum_id = ? and show_tip = 0", new String[]{ForumId}, null, null, null);
            int itype = 0;
            if (c.moveToFirst()) {
                result = new ArrayList<PostSendBean>();
                do {
                    itype = c.getInt(c.getColumnIndex("post_type"));
                    if (itype != type) {
                        continue;
                    }
                    bean = new PostSendBean();
                    bean.setDustbinId(c.getInt(c.getColumnIndex("id")));
                    bean.setType(c.getInt(c.getColumnIndex("post_type")));
                    bean.setSendType(c.getInt(c.getColumnIndex("send_type")));
                    bean.setShowTip(c.getInt(c.getColumnIndex("show_tip")));
                    bean.setTopicId(c.getString(c.getColumnIndex("topic_id")));
                    bean.setForumId(c.getString(c.getColumnIndex("forum_id")));
                    bean.setForumName(c.getString(c.getColumnIndex("forum_name")));
                    bean.setModifyTime(c.getString(c.getColumnIndex("modify_time")));
                    bean.setTitle(c.getString(c.getColumnIndex("title")));
                    bean.setFloorId(c.getString(c.getColumnIndex("floor_id")));
                    bean.setDes(c.getString(c.getColumnIndex("content")));
                    // Travel info is copied here, but node id is not.
                    bean.setTravelInfoDes(c.getString(c.getColumnIndex("expire2")));
                    result.add(bean);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Returns the bean for one row id, or null if no row has that id or the query throws.
     */
    public PostSendBean query(int dustbinId) {
        PostSendBean bean = null;
        Cursor c = null;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        try {
            c = db.query("dustbin_send_table", null, "id = " + dustbinId, null, null, null, null);
            // The id matches at most one row, so only the first row is read.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                bean = new PostSendBean();
                bean.setDustbinId(c.getInt(c.getColumnIndex("id")));
                bean.setType(c.getInt(c.getColumnIndex("post_type")));
                bean.setSendType(c.getInt(c.getColumnIndex("send_type")));
                bean.setShowTip(c.getInt(c.getColumnIndex("show_tip")));
                bean.setTopicId(c.getString(c.getColumnIndex("topic_id")));
                bean.setForumId(c.getString(c.getColumnIndex("forum_id")));
                bean.setForumName(c.getString(c.getColumnIndex("forum_name")));
                bean.setModifyTime(c.getString(c.getColumnIndex("modify_time")));
                bean.setTitle(c.getString(c.getColumnIndex("title")));
                bean.setDes(c.getString(c.getColumnIndex("content")));
                bean.setFloorId(c.getString(c.getColumnIndex("floor_id")));
                bean.setNodeId(c.getString(c.getColumnIndex("expire1")));
                bean.setTravelInfoDes(c.getString(c.getColumnIndex("expire2")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bean;
    }

    /**
     * The bean is kept only to carry the id.
     */
    public int getDustbinIdByTopicId(String topicId) {
        PostSendBean bean = null;
        Cursor c = null;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        try {
            // There is no ORDER BY, so "last" means the last row in the order SQLite returns them.
            c = db.query("dustbin_send_table", null, "topic_id = ?", new String[]{topicId}, null, null, null);
            if (c != null && c.moveToFirst()) {
                do {
                    //只取EXPIRE1为空的记录，多条时取最后一条
                    String expire1 = c.getString(c.getColumnIndex("expire1"));
                    if (!TextUtils.isEmpty(expire1)) {
                        continue;
                    }
                    bean = new PostSendBean();
                    bean.setDustbinId(c.getInt(c.getColumnIndex("id")));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Returns -1 when no row has this topic id with an empty expire1.
        return bean != null ? bean.getDustbinId() : -1;
    }

    /**
     * Returns the id of the first row whose expire1 equals nodeId, or -1 if there is none.
     */
    public int getDustbinIdByNodeId(String nodeId) {
        PostSendBean bean = null;
        SQLiteDatabase db = LibEnv.freedomDbHelper.getWritableDatabase();
        Cursor c = null;
        try {
            c = db.query("dustbin_send_table", null, "expire1 = ?", new String[]{nodeId}, null, null, null);
            if (c != null && c.moveToFirst()) {
                bean = new PostSendBean();
                bean.setDustbinId(c.getInt(c.getColumnIndex("id")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bean != null ? bean.getDustbinId() : -1;
    }

}
