/*
 * Opens an SQLite database through Android's SQLiteOpenHelper and runs SQL supplied by the caller
 * to build or migrate it. The constructor stores a creation script and an upgrade script. onCreate
 * runs the creation script and then the entries of mCreateSQLStrings. onUpgrade runs
 * mUpgradSQLStrings for old versions, appends ALTER TABLE statements picked by the old version
 * number, and runs every statement while ignoring failures. The framework calls these methods when
 * the database is opened, so list entries added after that point are not run by this helper.
 */
package cn.com.fentara.android.bbs.browser.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 数据库创建类。
 */
public class FreedomDBHelper extends SQLiteOpenHelper {
	/**
	 * 默认的数据库名。
	 */
	private static String dbName = "app.db";
	/**
	 * 数据库版本号。
	 */
	public static int DB_VERSION = 515;

	/**
	 * 存放初始化sql语句列表，此列表仅当数据库为新创 建时才使用。
	 */
	public final ArrayList<String> mCreateSQLStrings = new ArrayList<String>();

	/**
	 * 数据库升级时用升级的语句。
	 */
	public final ArrayList<String> mUpgradSQLStrings = new ArrayList<String>();

	/**
	 * 初始化sql语句。
	 */
	private String initSQL;
	/**
	 * 升级sql语句。
	 */
	private String upgradeSQL;

	/**
	 * 构造函数。
	 * 
	 * @param context 上下文
	 * @param version 数据库版本号
	 * @param name 数据库名称
	 * @param initSQL 用于创建表的sql语句，数据库创建时执行
	 * @param upgradeSQL 数据库升级时需要执行的语句
	 */
	public FreedomDBHelper(Context context, int version, String name,
			String initSQL, String upgradeSQL) {
		// A null or blank name falls back to "app.db". The null factory argument selects the
		// default cursor factory.
		super(context, name == null || name.trim().equals("") ? dbName : name,
				null, version);
		// A blank initSQL leaves both script fields null. Otherwise it also becomes the default
		// upgrade script, so an upgrade re-runs the creation statements.
		if (initSQL == null || initSQL.trim().equals("")) {
		} else {
			this.initSQL = initSQL;
			this.upgradeSQL = initSQL;
		}
		// A non-blank upgradeSQL replaces that default, and a blank one keeps the initSQL copy.
		if (upgradeSQL == null || upgradeSQL.trim().equals("")) {
		} else {
			this.upgradeSQL = upgradeSQL;
		}
	}

	/**
	 * 重写该方法来创建数据表。
	 */
	public void onCreate(SQLiteDatabase db) {
		// The script is split on ";" and the semicolon is re-appended, so each execSQL call gets
		// one statement. Empty pieces, such as the one between ";;", are skipped.
		String[] ss = initSQL.split(";");
		for (String string : ss) {
			if (!TextUtils.isEmpty(string))
				db.execSQL(string + ";");
		}
		// The extra statements run after the script, each passed whole and not split.
		int size = mCreateSQLStrings.size();
		for (int i = 0; i < size; ++i) {
			if (!TextUtils.isEmpty(mCreateSQLStrings.get(i))) {
				db.execSQL(mCreateSQLStrings.get(i));
			}
		}
	}

	/**
	 * 重写该方法来升级数据库。
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The checks are cumulative. An old version of 510 passes every block below, while an old
		// version of 514 reaches only the 515 block.
		if (511 > oldVersion) {
			int size = mUpgradSQLStrings.size();
			for (int i = 0; i < size; ++i) {
				if (!TextUtils.isEmpty(mUpgradSQLStrings.get(i))) {
					db.execSQL(mUpgradSQLStrings.get(i));
				}
			}
		}
		if (513 > oldVersion) {
			// Each ALTER ends with ";" so the split below separates it. Together they add the
			// favourites columns that older schemas lack.
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  author TEXT;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  icon TEXT;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  publishDate TEXT;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  duration TEXT;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  mediaType INTEGER;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  commentCount TEXT;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  collectTime INTEGER;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  pick INTEGER;";
			upgradeSQL += "ALTER TABLE user_favorites_data ADD  pick1 INTEGER;";
		}
		if (514 > oldVersion) {
			upgradeSQL += "ALTER TABLE comment_table ADD  voteId INTEGER;";
			upgradeSQL += "ALTER TABLE comment_table ADD  atAuthor INTEGER;";
		}
		if(515 > oldVersion){
			upgradeSQL += "ALTER TABLE read_history_data ADD  serialphoto TEXT;";
		}
		// Each failing statement is caught and skipped so the rest still run. For example, a
		// re-run creation statement or an ALTER for a column that already exists will not stop
		// later statements.
		String[] ss = upgradeSQL.split(";");
		for (String string : ss) {
			try {
				if (!TextUtils.isEmpty(string))
					db.execSQL(string + ";");
			} catch (Exception e) {
				// continue run others ddl sqls
			}
		}

	}
}
