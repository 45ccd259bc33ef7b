// Stand-in for the ad SDK's shared default value.
package adsinfo;

public final class DefaultValue {
    public static Object value;
}
