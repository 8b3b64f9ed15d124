/*
 * Checks small reading and ordering helpers: a byte-capped input stream, StringSorter in both
 * directions, ItemOrderComparator and CursorReader with a RowMapper. It also declares
 * CalendarStore, an in-memory SQLite ContentProvider registered under the calendar authority, so
 * that CalendarUtil.addEvent can run against it. The last test then queries the provider's
 * database directly to see where the events landed and how many calendars exist.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderingAndReadingPiecesTest {

    @Test
    public void limitedStreamReportsItsLimitAsAvailableSoASizedReadStopsThere() throws Exception {
        // Six bytes underneath with a limit of four, so a buffer sized from available() holds
        // exactly the limit.
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6}), 4);
        byte[] buffer = new byte[in.available()];
        assertEquals(4, in.read(buffer));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, buffer);
        // Even after all four bytes are read, available() still reports 4: it gives the limit, not
        // what remains.
        assertEquals(4, in.available());
    }

    @Test
    public void stringSorterSortsBothWaysAndGivesNullForNoInput() {
        StringSorter sorter = StringSorter.getInstance();
        assertArrayEquals(new String[] {"apple", "kiwi", "pear"}, sorter.sortStrings(new String[] {"pear", "apple", "kiwi"}, true));
        assertArrayEquals(new String[] {"pear", "kiwi", "apple"}, sorter.sortStrings(new String[] {"kiwi", "pear", "apple"}, false));
        // An empty input gives null rather than an empty array.
        assertNull(sorter.sortStrings(new String[0], true));
    }

    @Test
    public void stringSorterPutsNullAndEmptyStringsBeforeTheOthersAscendingAndAfterThemDescending() {
        StringSorter sorter = StringSorter.getInstance();
        // Ascending puts "" and then null ahead of the words; descending puts the words first,
        // then "" and then null.
        assertArrayEquals(new String[] {"", null, "apple", "kiwi", "pear"},
                sorter.sortStrings(new String[] {"pear", "", "apple", null, "kiwi"}, true));
        assertArrayEquals(new String[] {"pear", "kiwi", "apple", "", null},
                sorter.sortStrings(new String[] {"", "apple", null, "pear", "kiwi"}, false));
    }

    @Test
    public void itemComparatorPutsHigherPriorityFirstAndPreferredFirstAmongEquals() {
        OrderedItems.Item low = new OrderedItems.Item(1, true);
        OrderedItems.Item plain = new OrderedItems.Item(5, false);
        OrderedItems.Item preferred = new OrderedItems.Item(5, true);
        OrderedItems.Item high = new OrderedItems.Item(9, false);
        List<OrderedItems.Item> items = new ArrayList<>(Arrays.asList(low, plain, high, preferred));
        // Higher priority comes first, and the two priority-5 items are ordered preferred before
        // plain, giving 9, 5 preferred, 5 plain, 1.
        Collections.sort(items, new ItemOrderComparator(new OrderedItems()));
        assertEquals(Arrays.asList(high, preferred, plain, low), items);
    }

    @Test
    public void cursorReaderMapsEveryRowOrTheFirstOne() {
        CursorReader<String> reader = new CursorReader<>(new RowMapper<String, Long>() {
            @Override
            public String readRow(Cursor cursor) {
                // Each row becomes "id:name", so the row (1, "ann") becomes "1:ann".
                return cursor.getLong(0) + ":" + cursor.getString(1);
            }
        });
        assertEquals(Arrays.asList("1:ann", "2:bob"), reader.mapAll(rows()));
        assertEquals("1:ann", reader.mapOne(rows()));
        // A cursor with no rows makes mapOne return null.
        assertNull(reader.mapOne(new MatrixCursor(new String[] {"_id", "name"})));
    }

    /**
     * Builds a new two-row cursor for each use, so each reader call starts from its own first row.
     */
    private static MatrixCursor rows() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
        cursor.addRow(new Object[] {1L, "ann"});
        cursor.addRow(new Object[] {2L, "bob"});
        return cursor;
    }

    /** A calendar provider over SQLite: calendars, events and reminders, each row by "table/id". */
    public static class CalendarStore extends ContentProvider {
        /**
         * A null path makes an in-memory database that lives with this provider instance; the test
         * reads it directly.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name, account_name, account_type, calendar_displayName,"
                    + " visible, calendar_color, calendar_access_level, sync_events, calendar_timezone, ownerAccount, canOrganizerRespond)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, title, description, calendar_id, dtstart, dtend, hasAlarm, eventTimezone, rrule)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id, minutes, method)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The first path segment names the table, so a URI ending in "/events" queries the
            // events table.
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The returned URI is the table URI with SQLite's new row id appended.
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes the single row whose id is the last path segment; the selection passed in is
            // ignored.
            return db.delete(uri.getPathSegments().get(0), "_id=?", new String[] {uri.getLastPathSegment()});
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void calendarEventsGoToTheAppsOwnCalendarMadeOnce() {
        // Registering under "com.android.calendar" makes calendar content URIs resolve to this
        // provider.
        CalendarStore store = Robolectric.buildContentProvider(CalendarStore.class).create("com.android.calendar").get();
        ContentValues own = new ContentValues();
        own.put("account_name", "someone@mail.example");
        own.put("account_type", "com.example.mail");
        // A calendar from another account already exists, so the app must create its own rather
        // than use this one.
        store.db.insert("calendars", null, own);
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(CalendarUtil.addEvent(app, "早起打卡", "打卡提醒", 1000L));
        assertTrue(CalendarUtil.addEvent(app, "早起打卡", "打卡提醒", 2000L));
        // Two calendars after two events: the other account's, plus one app calendar made by the
        // first addEvent and reused by the second.
        assertEquals(2, DatabaseUtils.queryNumEntries(store.db, "calendars"));
        long appCalendar = DatabaseUtils.longForQuery(store.db,
                "SELECT _id FROM calendars WHERE account_type=?", new String[] {CalendarUtil.accountType});
        // The second event, starting at 2000, is stored in the app's calendar.
        assertEquals(1, DatabaseUtils.queryNumEntries(store.db, "events", "calendar_id=" + appCalendar + " AND dtstart=2000"));
    }
}
