/*
 * Tests CrashReportJsonReader, which is built with an int type and reads one JSON value into the
 * shape that type selects, or writes a report as JSON bytes through apply. read() turns single
 * quotes into double quotes so the fixtures stay readable, and failure() returns the message of
 * the IllegalStateException that is expected. The tests cover each type's result, skipping of
 * unknown keys, the message listing missing required keys, and apply's output.
 */
package crashreport.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;
import android.util.JsonReader;

import app.frames.BinaryImage;
import app.frames.NativeLibraryInfoBuilder;
import app.frames.ReportConstants;
import app.frames.StackFrame;
import app.frames.ThreadFrames;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportJsonReaderTest {
    public static final class Report extends ReportConstants {
        /**
         * The non-ASCII name checks UTF-8 output, and the null file checks that null fields are
         * left out. The expected JSON holds only name and frames.
         */
        public final String name = "tür";
        public final String file = null;
        public final List<Object> frames = Arrays.asList(new StackFrame(1, "f", null, 2, 3));
    }

    private static Object read(int type, String json) throws IOException {
        // Every apostrophe is replaced, so a fixture cannot contain a literal single quote.
        return new CrashReportJsonReader(type).read(new JsonReader(new StringReader(json.replace('\'', '"'))));
    }

    private static String failure(int type, String json) throws IOException {
        try {
            read(type, json);
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
        // Reached only when read returns normally; any other exception type propagates out of
        // failure().
        throw new AssertionError("no failure");
    }

    @Test
    public void readsEachShapeSkippingUnknownKeys() throws IOException {
        NativeLibraryInfoBuilder lib = (NativeLibraryInfoBuilder) read(1,
                "{'libraryName':'libc.so','x':[1],'arch':'arm64','buildId':'b1'}");
        assertEquals("libc.so arm64 b1", lib.libraryName + " " + lib.arch + " " + lib.buildId);

        ThreadFrames thread = (ThreadFrames) read(2,
                "{'name':'main','importance':0,'frames':[{'pc':1,'symbol':'f','offset':2,'importance':3,'x':{}}]}");
        assertEquals("main 0", thread.name + " " + thread.importance);
        assertEquals(Collections.singletonList(new StackFrame(1, "f", null, 2, 3)), thread.frames);

        // The uuid is given as Base64 of UTF-8 bytes and is expected back decoded as "ab-12"; when
        // the key is absent, uuid stays null.
        String uuid = Base64.encodeToString("ab-12".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        BinaryImage image = (BinaryImage) read(3, "{'baseAddress':0,'size':16,'name':'libc.so','uuid':'" + uuid + "'}");
        assertEquals("0 16 libc.so ab-12", image.baseAddress + " " + image.size + " " + image.name + " " + image.uuid);
        assertNull(((BinaryImage) read(3, "{'baseAddress':1,'size':2,'name':'n'}")).uuid);

        assertEquals(new StackFrame(7, "g", "a.c", 8, 9),
                read(9, "{'pc':7,'symbol':'g','file':'a.c','offset':8,'importance':9,'x':1}"));
        // Type 0 reads a generic map: 1 becomes a Long, 2.5 a Double, and JSON null stays null
        // inside the list.
        assertEquals(Collections.singletonMap("a", Arrays.asList(1L, 2.5, true, null, "s")),
                read(0, "{'a':[1,2.5,true,null,'s']}"));
    }

    @Test
    public void missingRequiredPropertiesAreAllNamed() throws IOException {
        // All missing names are listed in a fixed order, separated by spaces, not just the first:
        // with only arch given, type 1 reports both libraryName and buildId.
        assertEquals("Missing required properties: libraryName buildId", failure(1, "{'arch':'x'}"));
        assertEquals("Missing required properties: name frames", failure(2, "{'importance':0}"));
        assertEquals("Missing required properties: baseAddress size name", failure(3, "{'x':1}"));
        // Two inputs together show that type 4 requires pc, symbol, offset and importance.
        assertEquals("Missing required properties: pc offset", failure(4, "{'symbol':'f','importance':1}"));
        assertEquals("Missing required properties: symbol importance", failure(4, "{'pc':1,'offset':1}"));
    }

    @Test
    public void applyGivesTheReportJsonAsUtf8Bytes() {
        byte[] json = (byte[]) new CrashReportJsonReader(1).apply(new Report());
        // The StackFrame's null file is left out, and "tür" must come back intact from the UTF-8
        // bytes.
        assertEquals("{'name':'tür','frames':[{'pc':1,'symbol':'f','offset':2,'importance':3}]}".replace('\'', '"'),
                new String(json, StandardCharsets.UTF_8));
    }
}
