/*
 * Reads and writes cached chat target profiles in the IMUserInfo table through one shared
 * instance. query looks up a row by target id and maps it into an IMTargetUserInfoModel. insert
 * does an upsert: it queries first, then updates the existing row or inserts a new one. The two
 * model overloads turn the numeric user id into text and delegate to the string-based insert.
 */
package cn.com.fentara.android.browser.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.im.model.IMTargetUserInfoModel;
import cn.com.fentara.android.browser.im.model.IMUserInfoModel;

public class IMDBManager {
    private final IMDBHelper imdbHelper;

    private IMDBManager() {
        imdbHelper = new IMDBHelper(DalbeliaBrowser.context);
    }

    public static IMDBManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that construction happen once across threads.
     */
    private static class SingletonHolder {
        private static final IMDBManager instance = new IMDBManager();
    }

    public IMTargetUserInfoModel query(String targetId) {
        Cursor cursor = null;
        try {
            cursor = imdbHelper.getReadableDatabase().query(IMDBHelper.Table_IMUserInfo, new String[]{
                            IMDBHelper.Target_Id, IMDBHelper.Target_User_Id,
                            IMDBHelper.Target_User_Name, IMDBHelper.Target_User_Icon, IMDBHelper.Target_User_Avatar},
                    IMDBHelper.Target_Id + "=?", new String[]{targetId},
                    null, null, null);
            // No row for this target id gives null, the same result as a database error below.
            if (!cursor.moveToFirst()) {
                return null;
            }
            IMTargetUserInfoModel userInfoModel = new IMTargetUserInfoModel();
            userInfoModel.targetId = cursor.getString(cursor.getColumnIndex(IMDBHelper.Target_Id));
            userInfoModel.toUserName = cursor.getString(cursor.getColumnIndex(IMDBHelper.Target_User_Name));
            userInfoModel.toUserPhoto = cursor.getString(cursor.getColumnIndex(IMDBHelper.Target_User_Avatar));
            userInfoModel.toUserIconUrl = cursor.getString(cursor.getColumnIndex(IMDBHelper.Target_User_Icon));
            // The user id column is text. A value such as "12345" becomes 12345, while a null or
            // non-numeric value throws, is caught, and leaves toUserId at 0 without losing the
            // other fields.
            String userId = cursor.getString(cursor.getColumnIndex(IMDBHelper.Target_User_Id));
            try {
                userInfoModel.toUserId = Integer.parseInt(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return userInfoModel;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void insert(String targetId, String targetUserId,
                       String targetUserName, String targetUserAvatar,
                       String targetUserIcon) {
        SQLiteDatabase db = imdbHelper.getWritableDatabase();
        // The existence check decides between update and insert, which keeps one row per target
        // id.
        IMTargetUserInfoModel imUserInfoModel = query(targetId);
        ContentValues values = new ContentValues();
        values.put(IMDBHelper.Target_User_Id, targetUserId);
        values.put(IMDBHelper.Target_User_Name, targetUserName);
        values.put(IMDBHelper.Target_User_Icon, targetUserIcon);
        values.put(IMDBHelper.Target_User_Avatar, targetUserAvatar);
        if (imUserInfoModel != null) {
            db.update(IMDBHelper.Table_IMUserInfo, values,
                    IMDBHelper.Target_Id + "=?", new String[]{targetId});
        } else {
            // The target id is added only for the insert path, because on update it is the WHERE
            // key and does not change.
            values.put(IMDBHelper.Target_Id, targetId);
            db.insert(IMDBHelper.Table_IMUserInfo, "", values);
        }
    }

    /**
     * A null model writes nothing; toUserId 42 is stored as the text "42". toUserPhoto goes to the
     * avatar column and toUserIconUrl to the icon column, matching how query reads them back.
     */
    public void insert(String targetId, IMTargetUserInfoModel model) {
        if (model == null) return;
        insert(targetId, String.valueOf(model.toUserId),
                model.toUserName, model.toUserPhoto,
                model.toUserIconUrl);
    }

    /**
     * Same mapping as the other overload, but toUserId is a long here, so 9000000000 is stored as
     * "9000000000". Reading it back into an int field then fails to parse and leaves 0.
     */
    public void insert(String targetId, IMUserInfoModel model) {
        if (model == null) return;
        insert(targetId, String.valueOf(model.toUserId),
                model.toUserName, model.toUserPhoto,
                model.toUserIconUrl);
    }
}
