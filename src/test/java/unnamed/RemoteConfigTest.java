/*
 * Checks that RemoteConfig and CloudMatch read values from the properties file named by the
 * "remote.config" system property, and give defaults for keys not set. The file is rewritten
 * between reads, and the answers change with it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.walkfun.cloudmatch.CloudMatch;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/** Remote-config values come from the settings file, or the default when a key is not set. */
public class RemoteConfigTest {

    @After
    public void restore() {
        // Clearing the property keeps the temporary file's path from reaching other tests.
        System.clearProperty("remote.config");
    }

    @Test
    public void setKeysAnswerAndAbsentKeysGiveTheDefault() throws Exception {
        File settings = File.createTempFile("remote-config", ".properties");
        settings.deleteOnExit();
        Files.write(settings.toPath(), "scratch_score=20\nversion_open_128_common=false\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config", settings.getPath());
        assertEquals("20", RemoteConfig.getValue(AppConstants.SCRATCH_SCORE_KEY));
        assertEquals("false", CloudMatch.get().getCloudConfig("version_open_128_" + AppChannel.channel, "true"));

        // Emptying the file unsets both keys, so the scratch score falls back to "0" and the
        // channel flag to the given "true".
        Files.write(settings.toPath(), new byte[0]);
        assertEquals("0", RemoteConfig.getValue(AppConstants.SCRATCH_SCORE_KEY));
        assertEquals("true", CloudMatch.get().getCloudConfig("version_open_128_" + AppChannel.channel, "true"));
    }
}
