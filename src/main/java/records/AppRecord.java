/*
 * Immutable holder of 32 values, which the typed parcel reader builds through the single
 * constructor. Each argument is stored unchanged in the field of the same name.
 */
package records;

import java.util.ArrayList;

/** Read by {@code new TypedParcelCreator(26)}; constructor arguments are field ids 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 34, 35, 36. */
public final class AppRecord {
    public final String appId;
    public final String groupId;
    public final String versionName;
    public final String installerName;
    public final long versionCode;
    public final long checkTime;
    public final String healthData;
    public final boolean enabled;
    public final boolean debugMode;
    public final long versionIndex;
    public final String instanceId;
    public final long installTime;
    public final long referenceTime;
    public final int statusFlags;
    public final boolean secondaryEnabled;
    public final boolean collectionEnabled;
    public final String label;
    /**
     * A boxed Boolean, so unlike the primitive flags it can hold null as well as true or false.
     */
    public final Boolean optIn;
    public final long dynamicTime;
    /**
     * The list reference is stored as given, with no copy, so later changes to the caller's list
     * show here.
     */
    public final ArrayList<String> eventNames;
    public final String sessionId;
    public final String settingsString;
    public final String diagnosticsString;
    public final String extraInfo;
    public final boolean tracked;
    public final long updateTime;
    public final int percentage;
    public final String consentString;
    public final int mode;
    public final long extraTime;
    public final String sourceTag;
    public final String serializedState;

    /**
     * Arguments match field ids by their position in the list above, so this order must not
     * change. appId is id 2. collectionEnabled, the 16th argument, is id 18 because id 17 is
     * skipped. optIn is id 21, extraTime is id 34, and serializedState, the last argument, is id
     * 36. The constructor checks none of its arguments.
     */
    public AppRecord(String appId, String groupId, String versionName, String installerName, long versionCode,
            long checkTime, String healthData, boolean enabled, boolean debugMode, long versionIndex,
            String instanceId, long installTime, long referenceTime, int statusFlags,
            boolean secondaryEnabled, boolean collectionEnabled, String label, Boolean optIn,
            long dynamicTime, ArrayList<String> eventNames, String sessionId, String settingsString,
            String diagnosticsString, String extraInfo, boolean tracked, long updateTime, int percentage,
            String consentString, int mode, long extraTime, String sourceTag, String serializedState) {
        this.appId = appId;
        this.groupId = groupId;
        this.versionName = versionName;
        this.installerName = installerName;
        this.versionCode = versionCode;
        this.checkTime = checkTime;
        this.healthData = healthData;
        this.enabled = enabled;
        this.debugMode = debugMode;
        this.versionIndex = versionIndex;
        this.instanceId = instanceId;
        this.installTime = installTime;
        this.referenceTime = referenceTime;
        this.statusFlags = statusFlags;
        this.secondaryEnabled = secondaryEnabled;
        this.collectionEnabled = collectionEnabled;
        this.label = label;
        this.optIn = optIn;
        this.dynamicTime = dynamicTime;
        this.eventNames = eventNames;
        this.sessionId = sessionId;
        this.settingsString = settingsString;
        this.diagnosticsString = diagnosticsString;
        this.extraInfo = extraInfo;
        this.tracked = tracked;
        this.updateTime = updateTime;
        this.percentage = percentage;
        this.consentString = consentString;
        this.mode = mode;
        this.extraTime = extraTime;
        this.sourceTag = sourceTag;
        this.serializedState = serializedState;
    }
}
