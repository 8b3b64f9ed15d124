package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderingAndReadingPiecesTest {

    @Test
    public void limitedStreamReportsItsLimitAsAvailableSoASizedReadStopsThere() throws Exception {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6}), 4);
        byte[] buffer = new byte[in.available()];
        assertEquals(4, in.read(buffer));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, buffer);
        assertEquals(4, in.available());
    }

    @Test
    public void stringSorterSortsBothWaysAndGivesNullForNoInput() {
        StringSorter sorter = StringSorter.getInstance();
        assertArrayEquals(new String[] {"apple", "kiwi", "pear"}, sorter.sortStrings(new String[] {"pear", "apple", "kiwi"}, true));
        assertArrayEquals(new String[] {"pear", "kiwi", "apple"}, sorter.sortStrings(new String[] {"kiwi", "pear", "apple"}, false));
        assertNull(sorter.sortStrings(new String[0], true));
    }

    @Test
    public void itemComparatorPutsHigherPriorityFirstAndPreferredFirstAmongEquals() {
        OrderedItems.Item low = new OrderedItems.Item(1, true);
        OrderedItems.Item plain = new OrderedItems.Item(5, false);
        OrderedItems.Item preferred = new OrderedItems.Item(5, true);
        OrderedItems.Item high = new OrderedItems.Item(9, false);
        List<OrderedItems.Item> items = new ArrayList<>(Arrays.asList(low, plain, high, preferred));
        Collections.sort(items, new ItemOrderComparator(new OrderedItems()));
        assertEquals(Arrays.asList(high, preferred, plain, low), items);
    }

    @Test
    public void cursorReaderMapsEveryRowOrTheFirstOne() {
        CursorReader<String> reader = new CursorReader<>(new RowMapper<String, Long>() {
            @Override
            public String readRow(Cursor cursor) {
                return cursor.getLong(0) + ":" + cursor.getString(1);
            }
        });
        assertEquals(Arrays.asList("1:ann", "2:bob"), reader.mapAll(rows()));
        assertEquals("1:ann", reader.mapOne(rows()));
        assertNull(reader.mapOne(new MatrixCursor(new String[] {"_id", "name"})));
    }

    private static MatrixCursor rows() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
        cursor.addRow(new Object[] {1L, "ann"});
        cursor.addRow(new Object[] {2L, "bob"});
        return cursor;
    }
}
