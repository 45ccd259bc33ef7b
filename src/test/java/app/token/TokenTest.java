/*
 * Checks that TokenStatusHandler passes a token's id to its callback for every status except
 * NOT_GENERATED, and returns whether it did. Also checks that the single TokenValidator asks for a
 * refresh when the token string is empty or the token expires within the hour.
 */
package app.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registration.RegistrationStatus;
import registration.RegistrationToken;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    @Test
    public void handlerPassesTheIdOnForThreeStatuses() {
        List<String> ids = new ArrayList<>();
        TokenStatusHandler handler = new TokenStatusHandler(ids::add);
        for (RegistrationStatus status : RegistrationStatus.values()) {
            assertEquals(status != RegistrationStatus.NOT_GENERATED,
                    handler.handleToken(new RegistrationToken(status, status.name(), "t", 0, 0)));
        }
        assertEquals(Arrays.asList("UNREGISTERED", "REGISTERED", "REGISTER_ERROR"), ids);
    }

    @Test
    public void refreshWhenEmptyOrExpiringWithinTheHour() {
        TokenValidator validator = TokenValidator.getInstance();
        assertSame(validator, TokenValidator.getInstance());
        long now = System.currentTimeMillis() / 1000;
        RegistrationStatus status = RegistrationStatus.REGISTERED;
        assertTrue(validator.needsRefresh(new RegistrationToken(status, "id", "", now, 7200)));
        // Issued 600 s ago with a 4000 s lifetime leaves 3400 s, which is under an hour, so it
        // needs a refresh. With 7200 s it leaves 6600 s, so it does not.
        assertTrue(validator.needsRefresh(new RegistrationToken(status, "id", "t", now - 600, 4000)));
        assertFalse(validator.needsRefresh(new RegistrationToken(status, "id", "t", now - 600, 7200)));
    }
}
