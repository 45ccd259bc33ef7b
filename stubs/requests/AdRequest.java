// Stand-in for the ad SDK's ad request: its ad format and L, the extras bundles keyed by signal name.
package requests;

import android.os.Bundle;

public final class AdRequest {
    public final String format;
    public final Bundle L;

    public AdRequest(String format, Bundle l) {
        this.format = format;
        this.L = l;
    }
}
