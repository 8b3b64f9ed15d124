package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SpHelper, SpUtils and Preferences are one store. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void aValueWrittenUnderOneNameIsReadUnderTheOther() {
        // The scratch-card list writes the cards through SpHelper; the card screen reads them through SpUtils.
        SpHelper.putString("sp_scratch_card_info", "{\"cards\":[]}");
        SpHelper.putInt("sp_scratch_card_times", 3);
        assertEquals("{\"cards\":[]}", SpUtils.getString("sp_scratch_card_info", "default"));
        assertEquals(3, SpUtils.getInt("sp_scratch_card_times", 0));

        // The embedded SDK's Preferences sees the same values, typed as stored.
        SpHelper.putLong("stored_time", 42L);
        assertEquals(42L, Preferences.get("stored_time", 0L));
        assertEquals(7L, Preferences.get("absent_time", 7L));
        Preferences.put("startup_reported", Boolean.TRUE);
        assertTrue(SpHelper.getBoolean("startup_reported", false));
        assertTrue(Preferences.isSet("startup_reported"));
        Preferences.remove("startup_reported");
        assertFalse(Preferences.contains("startup_reported"));
        assertFalse(SpUtils.getBoolean("startup_reported", false));
    }
}
