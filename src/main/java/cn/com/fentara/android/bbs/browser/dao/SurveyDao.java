/*
 * Counts the rows of the survey_data table through one shared, lazily created instance. The
 * instance is created under a lock with a second null check, and the field is volatile, so threads
 * see the finished object.
 */
package cn.com.fentara.android.bbs.browser.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.bbs.browser.config.LibEnv;

public class SurveyDao {

    private SurveyDao(Context context) {
        this.context = context;
    }

    private Context context;

    private static byte[] LOCKED = new byte[0];

    private static volatile SurveyDao mSurveyDao = null;

    public static SurveyDao getInstance(Context context) {
        if (mSurveyDao != null) {
            return mSurveyDao;
        } else {
            synchronized (LOCKED) {
                if (mSurveyDao == null) {
                    mSurveyDao = new SurveyDao(context);
                }
            }
            return mSurveyDao;
        }
    }

    /**
     * Counts rows by selecting them all and reading the cursor's count, so every row is queried to
     * get a number. Returns 0 if the query throws.
     */
    public int findAppCount() {
        int appCount = 0;
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = LibEnv.freedomDbHelper.getReadableDatabase();
            String sql = "select * from survey_data";
            c = db.rawQuery(sql, null);
            appCount = c.getCount();
        } catch (Exception e) {
            appCount = 0;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                // The database handle is closed after every call, as well as the cursor.
                db.close();
            }
        }
        return appCount;
    }

}
