// Stand-in for the ad SDK's service registry: the one service it holds.
package adsinternal;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public Object service;
}
