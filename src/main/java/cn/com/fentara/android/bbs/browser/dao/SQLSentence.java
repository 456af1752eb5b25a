/*
 * Holds SQL script strings that set up the app's SQLite tables. Each script joins several CREATE
 * TABLE IF NOT EXISTS statements into one string, separated by semicolons. INIT_APP_TABLE_SQL
 * creates dustbin_send_table, dustbin_table and read_history_data. UPDATE_APP_TABLE_SQL creates
 * only dustbin_send_table and read_history_data, with the same column definitions as the init
 * script. The code that runs these scripts is not part of this class.
 */
package cn.com.fentara.android.bbs.browser.dao;

public class SQLSentence {

    /**
     * Every statement uses IF NOT EXISTS, so running this against a database that already has a
     * table leaves that table and its rows as they are. Note that dustbin_table keys on _id while
     * the other two tables key on id.
     */
    public static final String INIT_APP_TABLE_SQL =

    //*************dustbin_send_table
    "CREATE TABLE IF NOT EXISTS dustbin_send_table " +
        "(" +
        "    id INTEGER PRIMARY KEY, " +   // 索引。
        "    post_type INTEGER, " +  //类型
        "    send_type INTEGER, " + //发送状态：成功，未成功。
        "    show_tip INTEGER, " + //是否需要弹窗提示
        "    topic_id TEXT, " +  //帖子ID
        "    forum_id TEXT, " +    // 板块ID。
        "    floor_id TEXT, " +  //楼层id
        "    title TEXT, " + //标题。
        "    content TEXT, " + //内容。
        "    modify_time TEXT, " +
        "    forum_name TEXT, " + //forum name
        "    expire1 TEXT, " +
        "    expire2 TEXT, " +
        "    expire3 TEXT " +
        ");" +
        //*************dustbin_table
        "CREATE TABLE IF NOT EXISTS dustbin_table (" +
        "_id INTEGER PRIMARY KEY," +
        "content TEXT," +
        "user_name TEXT," +
        "urser_id TEXT," +
        "send_type INTEGER," +
        "post_title TEXT," +
        "post_id TEXT," +
        "modify_time TEXT," +
        "forum_title TEXT," +
        "forum_id TEXT," +
        "first_part_content TEXT," +
        "floor_id TEXT," +
        "floor TEXT," +
        "post_type INTEGER," +
        "expire6 TEXT," +
        "expire5 TEXT," +
        "expire4 TEXT," +
        "expire3 TEXT," +
        "expire2 TEXT," +
        "expire1 TEXT " +
        ");" +
        //*************read_history_data
        "CREATE TABLE IF NOT EXISTS read_history_data " +
        "(" +
        "    id INTEGER PRIMARY KEY, " +   // 索引。
        "    read_type INTEGER, " +      //阅读类型
        "    read_id INTEGER, " +      //阅读的对象ID
        "    read_flag INTEGER, " +      //用于解决某些对象没法用ID区分的
        "    extra TEXT," +     //扩展用
        "    read_title NVARCHAR(255), " +     //显示用
        "    read_url NVARCHAR(255), " +      //显示用
        "    read_time NUMERIC " +      //阅读时间
        ");";


    /**
     * Matches the init script minus dustbin_table, so an existing database gains
     * dustbin_send_table and read_history_data if they are absent. A table that already exists is
     * not altered, even if its columns differ from these definitions.
     */
    public static final String UPDATE_APP_TABLE_SQL =
        //*************dustbin_send_table
        "CREATE TABLE IF NOT EXISTS dustbin_send_table " +
            "(" +
            "    id INTEGER PRIMARY KEY, " +   // 索引。
            "    post_type INTEGER, " +  //类型
            "    send_type INTEGER, " + //发送状态：成功，未成功。
            "    show_tip INTEGER, " + //是否需要弹窗提示
            "    topic_id TEXT, " +  //帖子ID
            "    forum_id TEXT, " +    // 板块ID。
            "    floor_id TEXT, " +  //楼层id
            "    title TEXT, " + //标题。
            "    content TEXT, " + //内容。
            "    modify_time TEXT, " +
            "    forum_name TEXT, " + //forum name
            "    expire1 TEXT, " +
            "    expire2 TEXT, " +
            "    expire3 TEXT  " +
            ");" +
            //*************read_history_data
            "CREATE TABLE IF NOT EXISTS read_history_data " +
            "(" +
            "    id INTEGER PRIMARY KEY, " +   // 索引。
            "    read_type INTEGER, " +      //阅读类型
            "    read_id INTEGER, " +      //阅读的对象ID
            "    read_flag INTEGER, " +      //用于解决某些对象没法用ID区分的
            "    extra TEXT," +     //扩展用
            "    read_title NVARCHAR(255), " +     //显示用
            "    read_url NVARCHAR(255), " +      //显示用
            "    read_time NUMERIC " +      //阅读时间
            ");";

}
