/*
 * Holds the SQL text for the app's local SQLite schema as three constants: a full table-creation
 * script for a fresh database, a trigger that links two subscription tables, and a shorter script
 * that re-creates six of the tables. Every CREATE uses IF NOT EXISTS, so running a script against
 * a database that already has a table leaves that table, its columns and its rows as they are.
 * Each script is one Java string of several statements, each ending in ';'. The trigger refers to
 * car_serial_subscribe_data and carserial_subcribe_order, so it can only be created once
 * INIT_APP_TABLE_SQL has made both tables.
 */
package cn.com.fentara.android.browser.dao;

/**
 * Static constants only; the class has no state and is never instantiated for its values.
 */
public class SQLSentence {
	/**
	 * 初始化数据库所需要所有的语句
	 * */
	public static final String INIT_APP_TABLE_SQL = "CREATE TABLE IF NOT EXISTS channel_data (" +
														"    id INTEGER PRIMARY KEY," +
														"    channel_id INTEGER, " +
														"    channel_name TEXT, " +
														"    channel_order REAL, " +
														"    channel_display TEXT, " +
														"    channel_advert INTEGER, " +
														"    channel_type TEXT " +
														");" +
														"CREATE TABLE IF NOT EXISTS vote_data (" +
														"    id INTEGER PRIMARY KEY, " +
														"    vote_id INTEGER, " +
														"    option_a INTEGER, " +
														"    option_b INTEGER," +
														"    has_vote INTEGER" +
														");"+
														"CREATE TABLE IF NOT EXISTS gif_comment_data (" +
														"  id INTEGER PRIMARY KEY, " +
														"    gif_url TEXT, " +
														"    comment TEXT" +
														");"+	//gif动态图
														"CREATE TABLE IF NOT EXISTS gif_data (" +
														"  id INTEGER PRIMARY KEY, " +
														"    gif_url TEXT, " +
														"    isOpen INTEGER, " +//1为点击过，0为未点击过
														"    danmu_count INTEGER" +//gif弹幕总数
														");"+
														
														"CREATE TABLE IF NOT EXISTS isshow_table (" +
														"    id INTEGER PRIMARY KEY, " +
														"    taskID INTEGER, " + //文章messageID
														"    isshow INTEGER " +	//是否显示  1表示显示  0 表示移除
														");"+
														"CREATE TABLE IF NOT EXISTS comment_table (" +
														"    id INTEGER PRIMARY KEY, " +
														"    comment_id TEXT, " + 
														"    comment_date TEXT, " + 
														"    voteId INTEGER, " +
														"    atAuthor INTEGER " +
														");"+
														"CREATE TABLE IF NOT EXISTS carvs_table (" +
														"    id INTEGER PRIMARY KEY, " +
														"    carmodel_id TEXT, " + 
														"    serial_id TEXT, " + 
														"    isdelete INTEGER, " +// 1 为删除  0为存在
														"    photo TEXT, " +
														"    selected INTEGER, " + //  1 选中  0  未选中
														"    title TEXT " +
														");"+
														"CREATE TABLE IF NOT EXISTS login_table (" +
														"    id INTEGER PRIMARY KEY, " +
														"    login_count INTEGER, " + 
														"    login_has INTEGER " +
														");"+
														"CREATE TABLE IF NOT EXISTS carserial_subcribe_order (" +
																"order_serial_id INTEGER PRIMARY KEY," +
																"information_order  INTEGER," +
																"forum_order INTEGER," +
																"promote_order INTEGER" +
														");"+
														"CREATE TABLE IF NOT EXISTS car_serial_subscribe_data (" +
																"    id INTEGER PRIMARY KEY, " +
																"    serial_id TEXT UNIQUE, " + 
																"    serial_name TEXT, " + 
																"    serial_image TEXT, " + 
																"    serial_price TEXT, " + 
																"    ai_car_id TEXT, " + 
																"    serial_recommend INTEGER, " + 
																"    serial_sync INTEGER, " + 
																"    serial_onkey_label TEXT" + 
														");"+
														"CREATE TABLE IF NOT EXISTS user_activity_data (" +
																"  id INTEGER PRIMARY KEY, " +
																"    event TEXT" +
														");"+
														"CREATE TABLE IF NOT EXISTS up_down_data (" +
																"    id INTEGER PRIMARY KEY, " +
																"    content_id TEXT, " + 
																"    have_up NUMERIC, " + 
																"    have_down NUMERIC, " + 
																"    type NUMERIC " +
														");" +
														"CREATE TABLE IF NOT EXISTS carowner_comment_table("+  
																"    id INTEGER PRIMARY KEY, " +
																"    carModel_name   TEXT, " + 
																"    carModel_id   TEXT," + 
																"    carSerial_name    TEXT ," + 
																"    carSerial_id   TEXT ," + 
																"    car_price      TEXT," + 
																"    car_buytime   TEXT, " + 
																"    car_buytimeDesc   TEXT, " + 
																"    car_buyplace   TEXT ," + 
																"    regionId       TEXT ," + 
																"    car_dealer     TEXT," + 
																"    car_dealerId     TEXT," + 
																"    car_oil       TEXT," + 
																"    car_range     TEXT," + 
																"    car_advantage  TEXT," + 
																"    car_weakness  TEXT," + 
																"    car_appear_content TEXT," + 
																"    car_appear_score  TEXT," + 
																"    car_trim_content  TEXT," + 
																"    car_trim_score  TEXT," + 
																"    car_space_content  TEXT," + 
																"    car_space_score TEXT," + 
																"    car_configure_content  TEXT," + 
																"    car_configure_score TEXT," + 
																"    car_power_content  TEXT," + 
																"    car_power_score TEXT," + 
																"    car_control_content  TEXT," + 
																"    car_control_score TEXT," + 
																"    car_oil_content  TEXT," + 
																"    car_oil_score TEXT," + 
																"    car_confor_content  TEXT," + 
																"    car_confor_score  TEXT," + 
																"    photo_url  TEXT," + 
																"    teizhi  TEXT," + 
																"    totalNum  TEXT," + 
																"    isDDS  TEXT," + 
																"    modify_time TEXT" +
														");";
	
	
	/**
	 * After each row is inserted into car_serial_subscribe_data, this adds a matching ordering row
	 * with information_order, forum_order and promote_order all set to 1. The WHEN subquery joins
	 * the two tables on serial_id = order_serial_id, so the new row itself only appears there if
	 * an ordering row for that serial already exists. In that case nothing is inserted, which
	 * keeps the order_serial_id primary key from being hit twice. Example: inserting serial_id
	 * '42' with no ordering row for 42 gives (42, 1, 1, 1). A second insert of '42' is then
	 * stopped by the UNIQUE constraint on serial_id.
	 */
	public static final String INSERT_TRIGGER_STRING = "  CREATE TRIGGER IF NOT EXISTS INSERT_SUBCRIBE_TRIGGER  " +
			"AFTER INSERT ON car_serial_subscribe_data  " +
			"WHEN NEW.serial_id NOT IN (SELECT serial_id FROM car_serial_subscribe_data,carserial_subcribe_order where car_serial_subscribe_data.serial_id = carserial_subcribe_order.order_serial_id) " +
			" BEGIN " +
				" INSERT INTO carserial_subcribe_order " +
				"( " +
				"  order_serial_id, " +
				" information_order, " +
				" forum_order, " +
				" promote_order " +
				"  )" +
				"   VALUES " +
				"(  " +
				"  new.serial_id, " +
				"  1, " +
				"  1, " +
				"  1 " +
				"   );"+
				" END;";
	
	 /**
	  * Re-creates only vote_data, gif_data, isshow_table, carvs_table, login_table and
	  * comment_table, with the same columns as in INIT_APP_TABLE_SQL. Because of IF NOT EXISTS,
	  * only tables missing from an existing database are added. A table that already exists keeps
	  * its old columns, so a changed column list here does not reach it. Keep these definitions
	  * identical to the ones in INIT_APP_TABLE_SQL.
	  */
	 public static final String UPDATE_APP_TABLE_SQL = "CREATE TABLE IF NOT EXISTS vote_data (" +
			"    id INTEGER PRIMARY KEY, " +
			"    vote_id INTEGER, " +
			"    option_a INTEGER, " +
			"    option_b INTEGER," +
			"    has_vote INTEGER" +
			");"+
			"CREATE TABLE IF NOT EXISTS gif_data (" +
			"  id INTEGER PRIMARY KEY, " +
			"    gif_url TEXT, " +
			"    isOpen INTEGER, " +//1为点击过，0为未点击过
			"    danmu_count INTEGER" +//gif弹幕总数
			");"+
			
			"CREATE TABLE IF NOT EXISTS isshow_table (" +
			"    id INTEGER PRIMARY KEY, " +
			"    taskID INTEGER, " + //文章messageID
			"    isshow INTEGER " +	//是否显示  1表示显示  0 表示移除
			");"+
			"CREATE TABLE IF NOT EXISTS carvs_table (" +
			"    id INTEGER PRIMARY KEY, " +
			"    carmodel_id TEXT, " + 
			"    serial_id TEXT, " + 
			"    isdelete INTEGER, " +// 1 为删除  0为存在
			"    photo TEXT, " +
			"    selected INTEGER, " + //  1 选中  0  未选中
			"    title TEXT " +
			");"+
			"CREATE TABLE IF NOT EXISTS login_table (" +
			"    id INTEGER PRIMARY KEY, " +
			"    login_count INTEGER," + 
			"    login_has INTEGER " +
			");"+
			"CREATE TABLE IF NOT EXISTS comment_table (" +
			"    id INTEGER PRIMARY KEY, " +
			"    comment_id TEXT, " + 
			"    comment_date TEXT, " + 
			"    voteId INTEGER, " +
			"    atAuthor INTEGER " +
			");";
}
