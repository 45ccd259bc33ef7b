/*
 * Immutable holder of one telemetry kind's name, set once at construction.
 */
package common;

/**
 * A named kind of telemetry.
 */
public final class TelemetryType {
    public final String name;

    public TelemetryType(String name) {
        this.name = name;
    }
}
