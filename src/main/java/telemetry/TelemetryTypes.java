/*
 * Holds the telemetry type table; CLIENT_TELEMETRY is its first and only entry.
 */
package telemetry;

import common.TelemetryType;

public abstract class TelemetryTypes
{
    public static final TelemetryType[] VALUES = {
        new TelemetryType("CLIENT_TELEMETRY")
    };

    public static final TelemetryType CLIENT_TELEMETRY = VALUES[0];
}
