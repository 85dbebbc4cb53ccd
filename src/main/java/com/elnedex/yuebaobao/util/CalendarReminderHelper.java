/*
 * Adds a calendar event with one alert reminder to the device calendar provider, after asking at
 * runtime for calendar read and write permissions. The public entry asks for the permissions, then
 * finds a calendar id. It takes the first row of the calendars table, or, when there is none,
 * inserts a local calendar as a sync adapter and queries again. With that id it inserts the event
 * row, reads the new event id from the returned URI, and inserts a reminder row pointing at that
 * event. Failures before the event row exists go to the optional callback, while success shows a
 * toast and posts an EventBus event.
 */
package com.elnedex.yuebaobao.util;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.eventbus.EventAddCalendarSuccess;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CalendarReminderHelper {

    /**
     * Provider URIs are kept as plain strings and run through Uri.parse each time they are used.
     */
    private static String calendarsUri = "content://com.android.calendar/calendars";//日历类型查询uri
    private static String eventsUri = "content://com.android.calendar/events";//日历事件写入uri
    private static String remindersUri = "content://com.android.calendar/reminders";//日历提醒写入uri（在插入事件成功后，对日历提醒表进行操作）
    /**
     * These values fill the calendar row that createLocalCalendar inserts. The account name and
     * type are also appended to the sync-adapter URI there, so the row and the URI carry the same
     * pair.
     */
    private static String calendarName = "sampleapp";//日历名称
    private static String accountName = "sampleapp@mail.example";//用户账号
    private static String accountType = "com.android.sampleapp";//账户类型
    private static String displayName = "Sample语音APP";//日历表显示名称

    /**
     * The context must be a BaseActivity, because it is cast both for RxPermissions and for the
     * lifecycle scope; any other Context kind throws ClassCastException. dtStart and dtEnd are
     * epoch milliseconds, and minute is how far ahead of the start the reminder fires. All work
     * happens in the subscribe lambda, so this method returns before anything is written. The
     * callback may be null and is only ever told about failures.
     */
    public static void addEventWithReminder(Context context, String title, String description, long dtStart, long dtEnd, int minute, CalendarCallback callback) {
        // A null context returns silently, without calling the callback.
        if (context == null) {
            return;
        }

        // AutoDispose ties the permission stream to the activity lifecycle, so a result that
        // arrives after the scope ends does not run the inserts.
        new RxPermissions((BaseActivity) context)
                .request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((BaseActivity) context).getLifecycle())))
                .subscribe(granted -> {
                    // With several permissions requested together, RxPermissions emits a single
                    // true only when all of them are granted.
                    if (granted) {
                        int calendarId = getCalendarId(context);
                        // A negative id means no calendar existed and creating one also failed.
                        if (calendarId < 0) {
                            if (callback != null) {
                                callback.onFailed();
                            }
                            return;
                        }

                        //插入日历事件
                        Calendar calendar = Calendar.getInstance();
                        // The Calendar round trip returns the same millisecond value, so dtStart
                        // 1000 gives start 1000.
                        calendar.setTimeInMillis(dtStart);
                        long start = calendar.getTime().getTime();
                        calendar.setTimeInMillis(dtEnd);
                        long end = calendar.getTime().getTime();
                        ContentValues event = new ContentValues();
                        event.put(CalendarContract.Events.TITLE, title);
                        event.put(CalendarContract.Events.DESCRIPTION, description);
                        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);//这里需要插入CalId
                        event.put(CalendarContract.Events.DTSTART, start);
                        event.put(CalendarContract.Events.DTEND, end);
                        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有提醒
                        // The event zone is fixed here, while createLocalCalendar uses the device
                        // default. DTSTART and DTEND are absolute milliseconds either way.
                        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");//时区
                        // A null URI from insert means the provider did not create the row, which
                        // is handled as a failure.
                        Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event); //添加事件
                        if (newEvent == null) {//判断插入是否成功
                            if (callback != null) callback.onFailed();
                            return;
                        }
                        // parseId reads the last path segment, so a URI ending in /events/42 gives
                        // 42.
                        long id = ContentUris.parseId(newEvent);
                        //事件提醒的设定
                        ContentValues values = new ContentValues();
                        values.put(CalendarContract.Reminders.EVENT_ID, id);
                        // For example, minute 10 makes the alert fire ten minutes before the event
                        // starts.
                        values.put(CalendarContract.Reminders.MINUTES, minute);// 提前多少分钟提醒
                        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                        context.getContentResolver().insert(Uri.parse(remindersUri), values);
                        ToastUtils.show("已订阅");

                        // On this path the callback is not called; listeners learn of success
                        // through EventAddCalendarSuccess instead.
                        EventBus.getDefault().post(new EventAddCalendarSuccess());
                    } else {
                        // A denied permission reaches the callback in the same way as a failed
                        // insert.
                        if (callback != null) callback.onFailed();
                    }
                });
    }

    /**
     * 获取日历id
     */
    private static int getCalendarId(Context context) {
        // An existing calendar is preferred, and one is created only when the query finds no row.
        int calendarId = queryCalendarId(context);
        if (calendarId >= 0) return calendarId;

        long calId = createLocalCalendar(context);
        if (calId >= 0) {
            // The id returned by createLocalCalendar only serves as a success flag; the value
            // handed back comes from querying again.
            return queryCalendarId(context);
        }
        return -1;
    }

    /**
     * 查询日历表，获取已存在日历的id
     *
     * @param context 上下文
     * @return id 第一个日历账户的id，没有时为-1
     */
    private static int queryCalendarId(Context context) {
        int id = -1;
        // The query has no projection, selection or sort order, so "first" is whichever calendar
        // row the provider returns first.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        // A null cursor gives -1, the same result as an empty table.
        if (userCursor == null) {
            return id;
        }
        try {
            if (userCursor.getCount() > 0) {
                //存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                // Only the _ID of the first row is read; any further rows are ignored.
                id = userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } finally {
            // The finally block closes the cursor even when reading the column throws.
            if (userCursor != null) {
                userCursor.close();
            }
        }
        return id;
    }

    /**
     * 创建本地日历账户，作为默认账户
     *
     * @param context 上下文参数
     * @return id 创建的日历账户id
     */
    private static long createLocalCalendar(Context context) {
        // -1 is returned when the provider's insert returns null.
        long calendarId = -1;
        // The calendar's time zone comes from the device default.
        TimeZone defaultTimeZone = TimeZone.getDefault();
        //添加日历账号
        ContentValues account = new ContentValues();
        //账号名称
        account.put(CalendarContract.Calendars.NAME, calendarName);
        //账号名称
        account.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        //账号类型
        account.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        //日历表中显示的名称
        account.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        //是否设为可见,1为可见。
        account.put(CalendarContract.Calendars.VISIBLE, 1);
        //日历的颜色（0xFF0000FF表示纯蓝色）
        account.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF0000FF);
        //用户对该日历的访问级别，按照CAL_ACCESS_OWNER来
        account.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        //是否设为可同步
        account.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        //日历表显示的时区
        account.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, defaultTimeZone.getID());
        //日历所有者账号
        account.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        account.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        //调整URI，使其作为日历表同步适配器进行日历账户创建
        Uri calendarUri = Uri.parse(calendarsUri);
        // The provider accepts new calendar rows from sync adapters, so the URI sets
        // CALLER_IS_SYNCADAPTER and names the account the row belongs to.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, account);

        // For example, a returned URI ending in /calendars/7 gives 7.
        return result == null ? calendarId : ContentUris.parseId(result);
    }

    /**
     * Callers are only told about failures: missing permission, no calendar available, or a failed
     * event insert.
     */
    public interface CalendarCallback {
        void onFailed();
    }
}
