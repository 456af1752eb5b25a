/*
 * Keeps per-item state in the local database through the shared helper Env.freedomDbHelper. Vote
 * options and a has-voted flag are stored per vote id; a comment counter and an opened flag per
 * GIF URL; and free-text comments per GIF URL. Callers use the getInstance singleton. Each public
 * method gets its own database from the helper and, apart from updateGifIsOpen and
 * deleteGifComment, closes it before returning. The private lookup and the public two-argument
 * findVoteOptionByVoteId close the database they are given, so that handle cannot be used again
 * after either call.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.common.config.Env;

public class VoteDao {

	private Context context;
	private static VoteDao mVoteDao;
	private static byte[] LOCKED = new byte[0];

	private VoteDao(Context context) {
		this.context = context;
	}

	/**
	 * Returns the cached instance once it exists; a context passed after the first call is
	 * ignored.
	 */
	public static VoteDao getInstance(Context context) {
		if (mVoteDao != null) {
			return mVoteDao;
		}
		synchronized (LOCKED) {
			mVoteDao = new VoteDao(context);
		}
		return mVoteDao;
	}

	/**
	 * Inserts a vote only if no row for voteId exists yet; an existing row is left unchanged,
	 * including its options and has_vote. The lookup closes its database, so the insert opens a
	 * fresh one from the helper.
	 */
	public void insertVoteInformation(int voteId,int[] options) {
		boolean hasUpdate = findVoteInformationByVoteId(voteId);
		if(!hasUpdate){
			insertIfNotExistInternel(Env.freedomDbHelper
					.getReadableDatabase(),voteId,options);
		}
	}
	
	/**
	 * 根据voteId查找是否已经存在
	 * @param voteId
	 * @return
	 */
	public boolean findVoteInformationByVoteId(int voteId) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		return findVoteInformationByVoteId(sqLiteDatabase,voteId);
	}
	
	/**
	 * 根据voteId查找选项
	 * @param voteId
	 * @return
	 */
	public int[] findVoteOptionByVoteId(int voteId) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		return findVoteOptionByVoteId(sqLiteDatabase,voteId);
	}
	
	/**
	 * options must hold at least two values: index 0 goes to option_a and index 1 to option_b. A
	 * shorter array throws inside the try, so the exception is printed and no row is written. New
	 * rows always start with has_vote 0.
	 */
	private void insertIfNotExistInternel(SQLiteDatabase sqLiteDatabase,int voteId,
			int[] options) {
		try {
			ContentValues values = new ContentValues();
			values.put("vote_id", voteId);
			values.put("option_a", options[0]);
			values.put("option_b", options[1]);
			values.put("has_vote", 0);
			sqLiteDatabase.insert("vote_data", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqLiteDatabase.close();
		}
	}

	/**
	 * 根据voteId查找是否已经存在
	 * @param sqLiteDatabase
	 * @param voteId
	 * @return
	 */
	private boolean findVoteInformationByVoteId(SQLiteDatabase sqLiteDatabase,int voteId) {
		boolean voteIdExist = false;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from vote_data where vote_id = ?",
				new String[] { "" + voteId });
		if (cursor.moveToNext()) {
			voteIdExist = true;
		}
		cursor.close();
		sqLiteDatabase.close();
		return voteIdExist;
	}
	
	/**
	 * 根据voteId查找是否已经点击过 是否点击过
	 * @param voteId
	 * @return
	 */
	public boolean findVoteHasVoteByVoteId(int voteId) {
		boolean voteThisId = false;
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from vote_data where vote_id = ?",
				new String[] { "" + voteId });
		int voteIdExist = 0;
		try {
			while (cursor.moveToNext()) {
				voteIdExist = cursor.getInt(cursor.getColumnIndex("has_vote"));
			}
		} catch (Exception e) {

		} finally {

			cursor.close();
			sqLiteDatabase.close();
		}
		voteThisId = voteIdExist == 0 ? false : true;
		return voteThisId;
	}

	
	/**
	 * Overwrites both options and the has_vote flag on every row for voteId. If no row exists,
	 * nothing is written; this method does not insert.
	 */
	public void updateVoteInformation(int voteId, int[] options, int voteHas) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("option_a", options[0]);
		contentValues.put("option_b", options[1]);
		contentValues.put("has_vote", voteHas);
		sqLiteDatabase.update("vote_data", contentValues,
				"vote_id=?",
				new String[] { voteId + "" });
		sqLiteDatabase.close();
	}
	
	/**
	 * Same as the three-argument version, but has_vote is left as stored.
	 */
	public void updateVoteInformation(int voteId, int[] options) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("option_a", options[0]);
		contentValues.put("option_b", options[1]);
		
		sqLiteDatabase.update("vote_data", contentValues,
				"vote_id=?",
				new String[] { voteId + "" });
		sqLiteDatabase.close();
	}
	
	
	/**
	 * 根据voteId查找选项
	 * @param sqLiteDatabase
	 * @param voteId
	 * @return
	 */
	public int[] findVoteOptionByVoteId(SQLiteDatabase sqLiteDatabase,int voteId) {
		Cursor cursor = sqLiteDatabase.rawQuery("select * from vote_data where vote_id = ?",
				new String[] { "" + voteId });
		int[] options = new int[2];
		try {
			while (cursor.moveToNext()) {
				options[0] = cursor.getInt(cursor.getColumnIndex("option_a"));
				options[1] = cursor.getInt(cursor.getColumnIndex("option_b"));
				
			}
		} catch (Exception e) {

		} finally {

			cursor.close();
			sqLiteDatabase.close();
		}
		return options;
	}

	
	//gif start
	/**
	 * 添加gif记录
	 */
	public void insertIfNotExistGif(String gifUrl,int open,int danmu_count) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from gif_data where gif_url = ?", new String[]{gifUrl});
		if(cursor.moveToNext()){
			cursor.close();
			sqLiteDatabase.close();
			return;
		}else{
			cursor.close();
			try {
				ContentValues values = new ContentValues();
				values.put("gif_url", gifUrl);
				values.put("isOpen", open);
				values.put("danmu_count", danmu_count);
				sqLiteDatabase.insert("gif_data", null, values);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				sqLiteDatabase.close();
			}
			
		}
		
	}
	
	/**
	 * 查找弹幕
	 */
	public int findGifDanmuCount(String gifUrl) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from gif_data where gif_url = ?", new String[]{gifUrl});
		int count = 0;
		try {
			while (cursor.moveToNext()) {
				count = cursor.getInt(cursor.getColumnIndex("danmu_count"));
			}
		} catch (Exception e) {

		} finally {

			cursor.close();
			sqLiteDatabase.close();
		}
		return count;
	}
	
	
	/**
	 * 更改弹幕
	 */
	public void updateGifDanmu(String gifUrl,int counts) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from gif_data where gif_url = ?", new String[]{gifUrl});
		if(!cursor.moveToNext()){
			cursor.close();
			sqLiteDatabase.close();
			return;
		}else{
			cursor.close();
			try {
				ContentValues values = new ContentValues();
				values.put("danmu_count", counts);
				sqLiteDatabase.update("gif_data", values, "gif_url=?", new String[]{gifUrl});
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				sqLiteDatabase.close();
			}
			
		}
	}
	
	/**
	 * 更改弹幕
	 */
	public void updateGifDanmu(String gifUrl) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		int count = 0;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from gif_data where gif_url = ?", new String[]{gifUrl});
			try {
				while (cursor.moveToNext()) {
					count = cursor.getInt(cursor.getColumnIndex("danmu_count"));
				}
			} catch (Exception e) {
	
			} finally {
				cursor.close();
			}
			try {
				ContentValues values = new ContentValues();
				values.put("danmu_count", ++count);
				sqLiteDatabase.update("gif_data", values, "gif_url=?", new String[]{gifUrl});
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				sqLiteDatabase.close();
			}
			
	}
	/**
	 * 查找isOpen
	 */
	public int findGifIsOpen(String gifUrl) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from gif_data where gif_url = ?", new String[]{gifUrl});
		int count = 0;
		try {
			while (cursor.moveToNext()) {
				count = cursor.getInt(cursor.getColumnIndex("isOpen"));
			}
		} catch (Exception e) {

		} finally {

			cursor.close();
			sqLiteDatabase.close();
		}
		return count;
	}
	
	/**
	 * 更改isOpen
	 */
	public void updateGifIsOpen(String gifUrl,int isOpen) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		String sql = "update gif_data set isOpen=? where gif_url=?";
		// The two bind values fill the two '?' placeholders in order: isOpen, then gifUrl. This
		// method does not close the database.
		sqLiteDatabase.execSQL(sql, new Object[]{isOpen,gifUrl});
	}
	
	//gif评论
	/**
	 * 添加评论
	 */
	public void insertGifComment(String gifUrl,String comment) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("gif_url", gifUrl);
			values.put("comment", comment);
			sqLiteDatabase.insert("gif_comment_data", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqLiteDatabase.close();
		}
	}
	
	/**
	 * 查找评论
	 */
	public String findGifComment(String gifUrl) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from gif_comment_data where gif_url = ?", new String[]{gifUrl});
		String comment = "";
		try {
			// Only the last matching row's comment is returned, and "" when the URL has no
			// comments.
			while (cursor.moveToNext()) {
				comment = cursor.getString(cursor.getColumnIndex("comment"));
			}
		} catch (Exception e) {

		} finally {
			cursor.close();
			sqLiteDatabase.close();
		}
		return comment;
	}
	
	/**
	 * 删除评论
	 */
	public void deleteGifComment(String gifUrl) {
		SQLiteDatabase sqLiteDatabase = Env.freedomDbHelper
				.getReadableDatabase();
		String[] str = new String[1];
		str[0] = gifUrl;
		// Removes every comment row for the URL. As with updateGifIsOpen, the database is not
		// closed here.
		sqLiteDatabase.delete("gif_comment_data", "gif_url = ?", str);
	}
	
	
}
