/*
 * Lets a directory listing keep only names starting with "event"; for example, "event7_" passes
 * when mode is 0 but is rejected for any other mode.
 */
package app.crashreport;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    // 0 accepts every event file, any other value skips names ending in "_"
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file, String string) {
        switch (this.mode) {
            default: {
                Charset charset = CrashlyticsReportPersistence.d;
                return string.startsWith("event") && !string.endsWith("_");
            }
            // Case 0 falls out of the switch to the prefix-only check below.
            case 0: 
        }
        Charset charset = CrashlyticsReportPersistence.d;
        return string.startsWith("event");
    }
}
