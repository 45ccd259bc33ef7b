// Stand-in for the ad SDK's flag store: flags.a(key) reads the value set in flags.values.
package adsconfig;

import java.util.HashMap;
import java.util.Map;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<String, Object> values = new HashMap<>();

        public Object a(String key) {
            return values.get(key);
        }
    }
}
