/*
 * Checks that TelemetryTypes.VALUES holds one entry, the CLIENT_TELEMETRY instance, whose name
 * field is "CLIENT_TELEMETRY".
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TelemetryTypesTest {
    @Test
    public void clientTelemetryIsTheOnlyValue() {
        assertEquals(1, TelemetryTypes.VALUES.length);
        assertSame(TelemetryTypes.VALUES[0], TelemetryTypes.CLIENT_TELEMETRY);
        assertEquals("CLIENT_TELEMETRY", TelemetryTypes.CLIENT_TELEMETRY.name);
    }
}
