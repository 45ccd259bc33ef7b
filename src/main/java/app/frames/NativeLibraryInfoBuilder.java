/*
 * Plain mutable holder whose callers set the public fields directly. build() checks only the three
 * library fields, so tag, baseActivity and activity never affect its result.
 */
package app.frames;

import android.app.Activity;
import android.content.Context;

/**
 * Mutable holder with two uses: the crash-report reader fills buildId, libraryName and arch and
 * calls build(); BaseActivity keeps its ad log (tag and the activities showing the ad) in one.
 */
public final class NativeLibraryInfoBuilder {
    public String buildId;
    public String libraryName;
    public String arch;
    public String tag;
    public Context baseActivity;
    public Activity activity;

    /** Returns this native library info once libraryName, arch and buildId are all set. */
    public Object build() {
        if (libraryName != null && arch != null && buildId != null) {
            return this;
        }
        // Every missing name is collected: with only arch set, the message reads "Missing required
        // properties: libraryName buildId".
        StringBuilder missing = new StringBuilder();
        if (libraryName == null) {
            missing.append(" libraryName");
        }
        if (arch == null) {
            missing.append(" arch");
        }
        if (buildId == null) {
            missing.append(" buildId");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
