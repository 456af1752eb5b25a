/*
 * Adds an event to the device calendar through the CalendarContract provider and attaches a
 * reminder set for 10 minutes before it starts. Each overload reads the calendar id from the first
 * existing event, inserts the event, parses the new event id from the returned URI, and then
 * inserts a reminder row for it. The longer overload also sets the all-day flag and a description.
 * No exceptions are caught, so a SecurityException from missing calendar permission reaches the
 * caller.
 */
package cn.com.fentara.android.common.calendar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import java.util.TimeZone;

/**
 * Both overloads return the reminder's URI string, or "" if inserting the event or the reminder yields null.
 */
public class CalendarUtils {
  private static final String TAG = "CalendarUtils";
  public static final String CALENDAR_EVENT_URL = "content://com.android.calendar/events";

  //日历增加活动
  public static String addCalender(Context context,String title,long start,long end){
    Log.d(TAG,"\u8fdb\u5165\u521b\u5efa\u65e5\u7a0b\u63a5\u53e3");
    Log.d(TAG,"\u65e5\u5386\u5f00\u59cb\u65f6\u95f4 " + start);
    Log.d(TAG,"\u65e5\u5386\u7ed3\u675f\u65f6\u95f4" + end);
    String calanderEventURL = "content://com.android.calendar/events";

    // The query has no projection or selection, so it fetches every event, but only the first
    // row's calendar id is used.
    Cursor cursor = context.getContentResolver().query(Uri.parse(calanderEventURL), null,
            null, null, null);
    // The default of 1 applies when the cursor is null or empty. Otherwise the new event goes into
    // whatever calendar the first event belongs to. For example, if that event has calendar_id 3,
    // this event is also saved to 3.
    int calID = 1;
    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();
      calID = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));
      Log.i(TAG,"calID: "+calID);
    }
    if (cursor != null){
      cursor.close();
    }

    ContentValues event = new ContentValues();
    event.put("title", title);
    event.put("calendar_id", calID);// 插入账户的id
    event.put(CalendarContract.Events.DTSTART, start);//开始事件
    event.put(CalendarContract.Events.DTEND, end);//结束事件
    Integer reminder = 1;
    event.put(CalendarContract.Events.HAS_ALARM, reminder);//有提醒
    // The provider requires a time zone on events, so the device default is used.
    event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

    Uri newEvent = context.getContentResolver().insert(Uri.parse(calanderEventURL), event);
    if (newEvent == null){
      return "";
    }
    long id = Long.parseLong(newEvent.getLastPathSegment());
    //添加提醒
    ContentValues values = new ContentValues();
    values.put(CalendarContract.Reminders.EVENT_ID, id);
    // METHOD 1 is Reminders.METHOD_ALERT.
    values.put(CalendarContract.Reminders.MINUTES, 10);
    values.put(CalendarContract.Reminders.EVENT_ID, id);
    values.put(CalendarContract.Reminders.METHOD, 1);
    // If this insert returns null, the event has already been created but "" is still returned, so
    // "" does not prove that no event exists.
    Uri uri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
    if (uri  != null){
      return uri.toString();
    }
    return "";
  }
  
  //日历增加活动
  public static String addCalender(Context context,String title,long start,long end, boolean wholeDay, String detail){
    Log.d(TAG,"\u8fdb\u5165\u521b\u5efa\u65e5\u7a0b\u63a5\u53e3");
    Log.d(TAG,"\u65e5\u5386\u5f00\u59cb\u65f6\u95f4 " + start);
    Log.d(TAG,"\u65e5\u5386\u7ed3\u675f\u65f6\u95f4" + end);
    String calanderEventURL = "content://com.android.calendar/events";

    Cursor cursor = context.getContentResolver().query(Uri.parse(calanderEventURL), null,
            null, null, null);
    int calID = 1;
    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();
      calID = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));
      Log.i(TAG,"calID: "+calID);
    }
    if (cursor != null){
      cursor.close();
    }

    ContentValues event = new ContentValues();
    event.put("title", title);
    event.put("calendar_id", calID);// 插入账户的id
    event.put(CalendarContract.Events.DTSTART, start);//开始事件
    event.put(CalendarContract.Events.DTEND, end);//结束事件
    Integer reminder = 1;
    event.put(CalendarContract.Events.HAS_ALARM, reminder);//有提醒
    event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
    // The variable reminder is reused here only to hold the 0 or 1 value for ALL_DAY. HAS_ALARM
    // above is already set to 1 in both branches.
    if (wholeDay){
      reminder = 1;
      event.put(CalendarContract.Events.ALL_DAY, reminder);//执行全天
    }else {
      reminder = 0;
      event.put(CalendarContract.Events.ALL_DAY, reminder);//非全天
    }
    event.put(CalendarContract.Events.DESCRIPTION, detail);

    Uri newEvent = context.getContentResolver().insert(Uri.parse(calanderEventURL), event);
    if (newEvent == null){
      return "";
    }
    long id = Long.parseLong(newEvent.getLastPathSegment());
    //添加提醒
    ContentValues values = new ContentValues();
    values.put(CalendarContract.Reminders.EVENT_ID, id);
    values.put(CalendarContract.Reminders.MINUTES, 10);
    values.put(CalendarContract.Reminders.EVENT_ID, id);
    values.put(CalendarContract.Reminders.METHOD, 1);
    // The return value is the reminder's URI, not the event's, so callers wanting the event id
    // must take it from the reminder row.
    Uri uri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
    if (uri  != null){
      return uri.toString();
    }
    return "";
  }
}
