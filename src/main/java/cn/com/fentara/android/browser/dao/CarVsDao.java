/*
 * Keeps a local list of compared car models in the carvs_table SQLite table, reached through the
 * shared helper held in Env.freedomDbHelper. Callers take the single instance from getInstance,
 * then batch-insert entries with insertIfNotExist. They read the entries back with the static
 * query, and they flip per-model isdelete and selected flags or remove rows by carmodel_id. Each
 * insert re-reads the whole table through query, both to skip model ids already stored and to
 * store entries past the tenth as unselected. Failures are printed and turned into a false result
 * or ignored rather than thrown.
 */
package cn.com.fentara.android.browser.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CarVsDao {
	
	private final Context context;
	private static CarVsDao mCarVsDao;
	/**
	 * Monitor for the one-time construction in getInstance; its contents are never read.
	 */
	private static byte[] LOCKED = new byte[0];

	private CarVsDao(Context context) {
		this.context = context;
	}

	/**
	 * Returns the cached instance once one exists; only the first call's context is kept, and
	 * contexts passed later are ignored.
	 */
	public static CarVsDao getInstance(Context context) {
		if (mCarVsDao != null) {
			return mCarVsDao;
		}
		synchronized (LOCKED) {
			mCarVsDao = new CarVsDao(context);
		}
		return mCarVsDao;
	}
	
	/**
	 * Inserts the list's entries in one transaction. A duplicate or failed row returns false
	 * before setTransactionSuccessful, so endTransaction in the finally block rolls back the rows
	 * this call had already inserted.
	 */
	public boolean insertIfNotExist(List<CarService.CarVsSelect> list){
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();
		
		try {
            database.beginTransaction();
			
			for(CarService.CarVsSelect date : list){
				if(!insertIfNotExistInternel(database, date)){
					return false;
				}
			}
			
			database.setTransactionSuccessful();
		}
		catch (Exception e) {
			return true;
		}
		finally {
			if (database != null) {
				database.endTransaction();
				database.close();
			}
		}
		return true;
	}
	
	/**
	 * Returns false without inserting when a row with the same carmodel_id is already stored, and
	 * true only when insert yields a positive row id.
	 */
	private boolean insertIfNotExistInternel(SQLiteDatabase database, CarService.CarVsSelect car)  
	{  
	    long result;
	    try {
	    	// The whole table is re-read on every call, so rows inserted earlier in the same batch
	    	// are seen by the duplicate check for later entries.
	    	ArrayList<CarService.CarVsSelect> cars = query();
	    	if(cars.size() > 0){
	    		for(int i = 0; i < cars.size(); i++){
	    			if(car.getCarModelId().equals(cars.get(i).getCarModelId())){
						return false;
					}
				}	    		
	    	}	    	 
	    	
	    	// With ten or more rows already stored (for example size 10, and 10 > 9), the new
	    	// entry is saved unselected, and the caller's object has its flag changed as well.
	    	if(cars.size() > 9){
				car.setSelected(false);
			}
	    	
	    	ContentValues values = new ContentValues();
	    	values.put("carmodel_id", car.getCarModelId());
	    	values.put("serial_id", car.getCarSerialId());
	    	// Booleans are stored as 1 or 0, and query maps only the value 1 back to true.
	    	values.put("isdelete", car.getIsdelete() ? 1 : 0);
	    	values.put("photo", car.getPhoto());
	    	values.put("selected", car.getSelected() ? 1 : 0);
	    	values.put("title", car.getTitle());
	    	
	    	result = database.insert("carvs_table", null, values);
		} catch (Exception e) {
			e.printStackTrace();
	        result = -1;
		}
	    return result > 0 ? true : false;
	}
	
	/**
	 * Static, so it needs no instance. Rows come back in descending id order, and an exception
	 * returns the rows read before it, possibly an empty list.
	 */
	public static ArrayList<CarService.CarVsSelect> query() {
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();
		ArrayList<CarService.CarVsSelect> data = new ArrayList<CarService.CarVsSelect>();
		Cursor cursor = null;
		try {
			cursor = database.query("carvs_table", null, null, null, null, null, "id DESC ");
			while (cursor.moveToNext()) {
				CarService.CarVsSelect car = new CarService.CarVsSelect();
				car.setCarModelId(cursor.getString(cursor.getColumnIndex("carmodel_id")));
				car.setCarSerialId(cursor.getString(cursor.getColumnIndex("serial_id")));
				car.setSelected(cursor.getInt(cursor.getColumnIndex("selected")) == 1 ? true : false);
				car.setIsdelete(cursor.getInt(cursor.getColumnIndex("isdelete")) == 1 ? true : false);
				car.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
				car.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				
				data.add(car);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor!=null) {
				cursor.close();
			}
		}
		return data;
	}
	
	/**
	 * Removes every row with the given model id. Returns true when at least one row was deleted,
	 * and false when none matched or the delete threw.
	 */
	public  boolean delete(String car) {
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();
		long data = 0;
		try {
			data = database.delete("carvs_table", " carmodel_id=? ", new String[]{car});
		} catch (Exception e) {
			e.printStackTrace();
			data = -1;
		}
		return data > 0 ? true : false;
	}
	
	/**
	 * Empties the table. Returns false when the table was already empty, because delete then
	 * reports zero rows.
	 */
	public boolean clear(){
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();
		long data = 0;
		try {
			data = database.delete("carvs_table", null, null);
		} catch (Exception e) {
			e.printStackTrace();
			data = -1;
		}
		return data > 0 ? true : false;
	}
	
	/**
	 * Clears the isdelete flag for the model and updateDelete sets it. Neither reports whether any
	 * row matched.
	 */
	public void updateCancelDelete(String car){
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("isdelete", 0);
			database.update("carvs_table", values, " carmodel_id=? ",
					new String[] { car });
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public void updateDelete(String car){
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("isdelete", 1);
			database.update("carvs_table", values, " carmodel_id=? ",
					new String[] { car });
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Marks the model as selected and updateCancelSelect reverses it. Errors are printed and
	 * swallowed.
	 */
	public void updateSelect(String car){
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("selected", 1);
			database.update("carvs_table", values, " carmodel_id=? ",
					new String[] { car });
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public void updateCancelSelect(String car){
		SQLiteDatabase database = Env.freedomDbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("selected", 0);
			database.update("carvs_table", values, " carmodel_id=?",
					new String[] { car });
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

}
