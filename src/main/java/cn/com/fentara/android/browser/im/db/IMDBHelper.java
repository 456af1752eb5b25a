/*
 * Opens the local SQLite file that caches chat target profiles. It creates one table keyed by
 * target id, with every column stored as text.
 */
package cn.com.fentara.android.browser.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IMDBHelper extends SQLiteOpenHelper {
    public static final String DB_Name = "dalbelia_im.db";
    public static final int Version = 1;

    public static final String Table_IMUserInfo = "IMUserInfo";

    public IMDBHelper(Context context) {
        super(context, DB_Name, null, Version);
    }

    public static final String Target_Id = "targetId";
    public static final String Target_User_Id = "targetUserId";
    public static final String Target_User_Name = "targetUserName";
    public static final String Target_User_Icon = "targetUserIcon";
    public static final String Target_User_Avatar = "targetUserAvatar";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // targetId is the primary key, so the table holds at most one row per target; the user id
        // is kept as text and parsed back to a number when read.
        String sql = "CREATE TABLE " + Table_IMUserInfo + " ("
                + Target_Id + " TEXT PRIMARY KEY ,"
                + Target_User_Id + " TEXT,"
                + Target_User_Name + " TEXT,"
                + Target_User_Icon + " TEXT,"
                + Target_User_Avatar + " TEXT)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
