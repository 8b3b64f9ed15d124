/*
 * Checks the device-info helper against values the test sets through Robolectric: the Android ID
 * setting, the orientation qualifier and the default locale. It also checks how DeviceIdInfo
 * copies stored ids into a JSON header. The singleton's OAID and the default locale are
 * process-wide, so the locale is saved when the test is constructed and both are restored after
 * each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The device-info helper and the device-id part of the app-log header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        // Clears the shared OAID so a later test does not see the value set here.
        MiitOaidHolder.getInstance().oaid = null;
    }

    @Test
    public void deviceInfoHelperReadsTheDevicesValues() {
        Settings.System.putString(app.getContentResolver(), "android_id", "a1b2c3d4e5f6");
        assertEquals("a1b2c3d4e5f6", DeviceInfoUtils.getAndroidId(app));
        // Without an OAID the Android ID stands in; a held OAID wins.
        assertEquals("a1b2c3d4e5f6", DeviceInfoUtils.getOaidOrAndroidId(app));
        MiitOaidHolder.getInstance().oaid = "oaid-42";
        assertEquals("oaid-42", DeviceInfoUtils.getOaidOrAndroidId(app));

        // Orientation is reported as 0 for portrait and 1 for landscape.
        RuntimeEnvironment.setQualifiers("port");
        assertEquals(0, DeviceInfoUtils.getScreenOrientation(app));
        RuntimeEnvironment.setQualifiers("land");
        assertEquals(1, DeviceInfoUtils.getScreenOrientation(app));

        Locale.setDefault(Locale.FRANCE);
        // getLanguage2 gives the language code of the default locale, fr for France.
        assertEquals("fr", DeviceInfoUtils.getLanguage2());
    }

    @Test
    public void registerTimeIsKeptForValidIdsAndClearedForInvalidOnes() throws Exception {
        // A prefs file of its own keeps these stored ids apart from those of other tests.
        SharedPreferences prefs = app.getSharedPreferences("applog_test", 0);
        DeviceIdInfo info = new DeviceIdInfo(new PrefsProvider(prefs), new JsonSetter());

        prefs.edit().putString("bd_did", "B1D2D3").putString("install_id", "7012345678")
                .putLong("register_time", 1234L).commit();
        JSONObject json = new JSONObject();
        info.fillDeviceIds(json);
        assertEquals(1234L, json.getLong("register_time"));
        assertEquals("7012345678", json.getString("install_id"));
        // No ssid key is written when none is stored.
        assertFalse(json.has("ssid"));

        // A placeholder install id makes the stored time unusable: it is reported as 0 and reset.
        prefs.edit().putString("install_id", "0000").commit();
        json = new JSONObject();
        info.fillDeviceIds(json);
        assertEquals(0L, json.getLong("register_time"));
        // The stored time is overwritten with 0, not removed; a missing key would give the -1
        // default instead.
        assertEquals(0L, prefs.getLong("register_time", -1L));
    }
}
