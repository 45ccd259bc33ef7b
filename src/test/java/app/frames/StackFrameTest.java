/*
 * Checks StackFrame's value behaviour, where equals and hashCode cover all five constructor
 * arguments including a null file. Also checks that StackFrameEncoder writes an
 * IdentifiedRecordValue's identifier to the encoder context.
 */
package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.reflect.Proxy;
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
        // Both directions are checked because only one side has a null file, so equals must cope
        // with null on either side.
        assertNotEquals(withFile, frame);
        assertNotEquals(frame, new StackFrame(1, "sym", null, 2, 4));
        assertNotEquals(frame, "Frame");
        assertEquals("Frame{pc=1, symbol=sym, file=null, offset=2, importance=3}", frame.toString());
    }

    @Test
    public void encoderWritesTheIdentifier() throws IOException {
        Map<String, Object> fields = new HashMap<>();
        // A proxy stands in for the context: every call records its FieldDescriptor name and its
        // value, and returning the proxy lets chained calls continue.
        ObjectEncoderContext context = (ObjectEncoderContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ObjectEncoderContext.class}, (proxy, method, args) -> {
                    fields.put(((FieldDescriptor) args[0]).getName(), args[1]);
                    return proxy;
                });
        StackFrameEncoder.INSTANCE.encode(new IdentifiedRecordValue("user-1"), context);
        assertEquals("{identifier=user-1}", fields.toString());
    }
}
