package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class StackFrameTest {
    @Test
    public void equalFramesMatchAndListTheirFields() {
        StackFrame frame = new StackFrame(1, "sym", null, 2, 3);
        StackFrame same = new StackFrame(1, "sym", null, 2, 3);
        StackFrame withFile = new StackFrame(1, "sym", "a.c", 2, 3);
        assertEquals(frame, same);
        assertEquals(frame.hashCode(), same.hashCode());
        assertEquals(withFile, new StackFrame(1, "sym", "a.c", 2, 3));
        assertNotEquals(frame, withFile);
        assertNotEquals(withFile, frame);
        assertNotEquals(frame, new StackFrame(1, "sym", null, 2, 4));
        assertNotEquals(frame, "Frame");
        assertEquals("Frame{pc=1, symbol=sym, file=null, offset=2, importance=3}", frame.toString());
    }

    @Test
    public void encoderWritesTheIdentifier() throws IOException {
        Map<String, Object> fields = new HashMap<>();
        StackFrameEncoder.INSTANCE.a(new IdentifiedRecordValue("user-1"), (v6.e_2) (field, value) -> {
            fields.put(field.name, value);
            return null;
        });
        assertEquals("{identifier=user-1}", fields.toString());
    }
}
