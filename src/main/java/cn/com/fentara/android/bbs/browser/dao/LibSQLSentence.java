/*
 * Holds the SQL scripts passed to FreedomDBHelper as its initSQL and upgradeSQL. Each constant is
 * several statements joined by semicolons, which the helper splits and runs one at a time, so a
 * semicolon may appear only between statements. INIT_APP_TABLE_SQL creates user_favorites_data,
 * read_history_data, survey_data, dustbin_send_table and post_favourate_detail_table.
 * UPDATE_APP_TABLE_SQL repeats only the survey_data and dustbin_send_table definitions. Every
 * statement uses CREATE TABLE IF NOT EXISTS, so running it where the table already exists leaves
 * that table as it is.
 */
package cn.com.fentara.android.bbs.browser.dao;

/**
 * The creation script already lists the columns that onUpgrade adds, such as author, pick1 and
 * serialphoto, so a fresh database starts with them. When an upgrade re-runs these statements,
 * existing tables keep their old columns, which is why the helper's ALTER statements are still
 * needed.
 */
public class LibSQLSentence {

	// 创建应用数据表的sql语句
	public static final String INIT_APP_TABLE_SQL = "CREATE TABLE IF NOT EXISTS user_favorites_data ("
			+ "    id INTEGER PRIMARY KEY, " // 收藏编号
			+ "    url TEXT, " // 收藏查询地址
			+ "    org_url TEXT, " // 原始地址
			+ "    org_id TEXT UNIQUE, " // 原网站id
			+ "    favorate_id TEXT, " // 收藏id
			+ "    serial_title TEXT, " // 连载title
			+ "    serial_id TEXT, " // 连载id
			+ "    title TEXT, " // 资讯title
			+ "    price TEXT, " //价格
			+ "    kind TEXT, " // 种类
			+ "    syntag INTEGER"
			+ "    time NUMERIC, " // 收藏时间
			+ "    supportNum TEXT, " // 赞的数量
			+ "    opposeNum TEXT, " // 反对数量
			+ "    channelId TEXT, " // 频道id
			+ "    channnelName TEXT, " // 频道名
			+ "    type INTEGER, " // 模型id类型id
			+ "    author TEXT, " // 作者
			+ "    icon TEXT, " // auth log
			+ "    publishDate TEXT, " // 发布时间
			+ "    commentCount TEXT, " // 评论总数
			+ "    mediaType INTEGER, " // 媒体类型
			+ "    duration TEXT, " // 时长
			+ "    collectTime INTEGER, " // 收藏时间
			+ "    pick INTEGER, "
			+ "    pick1 INTEGER"
			+")"
			
			+ ";CREATE TABLE IF NOT EXISTS read_history_data ("
			+ "    id INTEGER PRIMARY KEY, " // 阅读历史编号
			+ "    read_type INTEGER, " // id阅读类型
			+ "    read_id INTEGER, " // 阅读id
			+ "    read_flag INTEGER, " // 阅读的标志
			+ "    extra TEXT," // 附加信息
			+ "    read_title NVARCHAR(255), " // 标题
			+ "    read_url NVARCHAR(255), " // url
			+ "    read_time NUMERIC "// 阅读时间
			+ ",    serialphoto TEXT )" // 添加字段
			
			+ ";CREATE TABLE IF NOT EXISTS survey_data ("
			+ "    id INTEGER PRIMARY KEY, "
			+ "    count INTEGER, "
			+ "    time INTEGER "
			+ ")"
			
			+ ";CREATE TABLE IF NOT EXISTS dustbin_send_table ("
			+ "    id INTEGER PRIMARY KEY, "
			+ "    post_type INTEGER, "
			+ "    send_type INTEGER, "
			+ "    show_tip INTEGER, "
			+ "    topic_id TEXT, "
			+ "    forum_id TEXT, "
			+ "    floor_id TEXT, "
			+ "    title TEXT, "
			+ "    content TEXT, "
			+ "    modify_time TEXT, "
			+ "    forum_name TEXT, "
			+ "    expire1 TEXT, "
			+ "    expire2 TEXT, "
			+ "    expire3 TEXT "
			+ ")"
			
			+ ";CREATE TABLE IF NOT EXISTS post_favourate_detail_table ("
			+ "id INTEGER PRIMARY KEY,"
			+ "org_id TEXT,"
			+ "post_readnum  INTEGER,"
			+ "post_replynum INTEGER,"
			+ "post_lastReplyTimeStamp INTEGER,"
			+ "post_haspic INTEGER,"
			+ "post_author TEXT,"
			+ "post_flag TEXT);";
	   // 数据库版本升级用的sql语句
	public static final String UPDATE_APP_TABLE_SQL = "CREATE TABLE IF NOT EXISTS survey_data ("
			+ "    id INTEGER PRIMARY KEY, "
			+ "    count INTEGER, "
			+ "    time INTEGER "
			+ ")"
			
			+ ";CREATE TABLE IF NOT EXISTS dustbin_send_table ("
			+ "    id INTEGER PRIMARY KEY, "
			+ "    post_type INTEGER, "
			+ "    send_type INTEGER, "
			+ "    show_tip INTEGER, "
			+ "    topic_id TEXT, "
			+ "    forum_id TEXT, "
			+ "    floor_id TEXT, "
			+ "    title TEXT, "
			+ "    content TEXT, "
			+ "    modify_time TEXT, "
			+ "    forum_name TEXT, "
			+ "    expire1 TEXT, "
			+ "    expire2 TEXT, "
			+ "    expire3 TEXT "
			+ ");";
}
