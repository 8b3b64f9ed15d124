/*
 * Writes daily reminder events into the device calendar through the CalendarContract provider,
 * under a local calendar tied to the account in this class's static fields. addEvent is the entry
 * point. It first removes events with the same title, then finds or creates the account's calendar
 * via getOrCreateCalendarId, inserts one repeating event and attaches a one-minute alert reminder
 * to it. queryCalendarId and createCalendar use the same account name and type, so a calendar
 * created by one is the one the other finds. Callers need calendar read and write permissions, and
 * lookup or insert failures come back as -1 or false.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtil {
    /**
     * The provider URIs and account fields are public, static and not final, so assigning them
     * anywhere changes every later query and insert made here.
     */
    public static String calendarsUri = "content://com.android.calendar/calendars";
    // 日历事件
    public static String eventsUri = "content://com.android.calendar/events";
    public static String remindersUri = "content://com.android.calendar/reminders";
    /**
     * accountName only fills Calendars.NAME. accountEmail is what goes into ACCOUNT_NAME and
     * OWNER_ACCOUNT, and it is what queryCalendarId filters on.
     */
    public static String accountName = "walkmonkey";
    public static String accountEmail = "reminder@mail.example";
    public static String accountType = "com.qsmy.walkmonkey";
    public static String calendarDisplayName = String.format("%s账户", "全民芝麻开门");

    // 查询当前日历ID
    public static int queryCalendarId(Context context) {
        // Needs calendar read permission; returns -1 when the query gives no cursor or no rows.
        // Only the calendar of this class's account counts, not another account's.
        Cursor userCursor  = context.getContentResolver().query(Uri.parse(calendarsUri), null,
            CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
            new String[] {accountEmail, accountType}, null);
        if (null == userCursor) {
            // 查询返回空值
            if(userCursor!=null){
                userCursor.close();
            }
            return -1;
        }
        try {
            // With several matching calendars, the first row's _ID wins. The finally block closes
            // the cursor on every return path.
            int count = userCursor.getCount();
            // 存在现有账户，取第一个账户的ID返回
            if (count > 0) {
                userCursor.moveToFirst();
                return (userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID)));
            } else {
                // 不存在日历账户
                if(userCursor!=null){
                    userCursor.close();
                }
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    // 创建一个新的日历账户
    public static long createCalendar(Context context) {
        // The device's default zone becomes the calendar's time zone, while events added by
        // addEvent carry their own fixed zone ID.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, accountName);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        // Inserting a calendar row is done as a sync adapter for the account:
        // CALLER_IS_SYNCADAPTER=true plus the account name and type query parameters.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType).build();
        Uri uri = context.getContentResolver().insert(calendarUri, value);

        // A null Uri means the insert failed. Otherwise the new calendar id is parsed from the
        // Uri's last path segment.
        if (uri == null) {
            return -1;
        } else {
            return ContentUris.parseId(uri);
        }

    }

    /**
     * 先查询日历账户；查询不到时再创建并重新查询
     *
     * @return 获取日历账户的ID
     */
    public static int getOrCreateCalendarId(Context context) {
        int oldId = queryCalendarId(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            // The id returned by createCalendar is only checked for success. The value handed back
            // comes from a fresh queryCalendarId, as an int.
            long addId = createCalendar(context);
            if (addId >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 添加日历事件
     *
     * @param context     Context
     * @param title       事件标题
     * @param description 事件描述
     * @param startMills  事件开始时间
     */
    public static boolean addEvent(Context context, String title, String description, long startMills) {
        if (context == null) {
            return false;
        }
        // 先删除对应的事件
        deleteEventsByTitle(context, title);
        // The result of deleteEventsByTitle above is ignored, so a failed delete does not stop the
        // insert. Clearing same-titled events first keeps repeated calls with one title from
        // piling up duplicates.
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            return false;
        }
        Calendar mCalendar = Calendar.getInstance();
        // Passing startMills through Calendar leaves it unchanged, so start is the same epoch
        // millisecond value.
        mCalendar.setTimeInMillis(startMills);
        //获取事件开始时间的毫秒数
        long start = mCalendar.getTime().getTime();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.DTSTART, start);
        // DTEND equal to DTSTART makes each occurrence a zero-length event at the start time.
        event.put(CalendarContract.Events.DTEND, start);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // A fixed zone ID is used here, not the device default that the calendar itself was given.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        // 设置循环
        Calendar cal = Calendar.getInstance();
        //daysAfter 表示从当前时间起的30天后结束
        int daysAfter = 30;
        // Calendar is lenient by default, so overflowing the day of year rolls into the next year:
        // in a 365-day year, day 354 plus 30 becomes day 19 of the next. The RRULE date below is
        // then formatted with SimpleDateFormat in the device's default zone.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + daysAfter);
        //yyyyMMdd'T'HHmmss 表示结束时间为cal时间的 9点30分
        event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;WKST=SU;UNTIL=" + new SimpleDateFormat("yyyyMMdd").format(cal.getTime()) + "T093000");

        Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event);
        if (newEvent == null) {
            return false;
        }
        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder is tied to the new event by the id parsed from its Uri. If this insert
        // fails, the event already inserted stays and false is returned.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        values.put(CalendarContract.Reminders.MINUTES, 1);// 提前1分钟提醒
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);// 设置事件提醒方式为通知警报
        Uri reminderUri = context.getContentResolver().insert(Uri.parse(remindersUri), values);
        if (reminderUri == null) {
            return false;
        }
        return true;
    }

    /**
     * 删除标题与 title 相同的日历事件
     */
    public static boolean deleteEventsByTitle(Context context, String title) {
        if (context == null) {
            return false;
        }
        // No selection is given, so every event the provider exposes is scanned, not only events
        // in this class's calendar.
        Cursor eventCursor = context.getContentResolver().query(
            Uri.parse(eventsUri), null,
            null, null, null);
        if (null == eventCursor) {
            // 查询返回空值
            if(eventCursor!=null){
                eventCursor.close();
            }
            return false;
        }
        try {
            if (eventCursor.getCount() > 0) {
                //遍历所有事件，删除字符串相匹配的事件
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                    // A null or empty title matches nothing, so nothing is deleted and true is
                    // still returned.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // The row's _ID is read with getInt and widened to long to build the
                        // delete Uri.
                        final long id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        // Each match is deleted through its own id-appended event Uri. Only a -1
                        // result ends the loop early with false.
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            //事件删除失败
                            return false;
                        }
                    }
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
        // True means the scan finished, including when no event matched.
        return true;
    }
}
