/*
 * Converts crash report values to and from JSON with android.util's streaming writer and reader.
 * ENCODER walks a value recursively through writeValue, writing maps, iterables and objects'
 * public instance fields. readValue turns JSON back into Maps, Lists, Longs, Doubles, Booleans and
 * Strings. readList and readFrame read typed parts, and readFrame requires every key of a stack
 * frame except file.
 */
package crashreport.json;

import android.util.JsonReader;
import android.util.JsonWriter;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.frames.StackFrame;

/**
 * The JSON side of crash reports: ENCODER writes a report, the read methods read its parts.
 */
final class CrashReportFields {
    /**
     * Writes a value as JSON: maps and the public instance fields of other objects as objects,
     * lists as arrays. Null fields are left out.
     */
    static final DataEncoder ENCODER = new DataEncoder() {
        @Override
        public void encode(Object value, Writer writer) throws IOException {
            JsonWriter json = new JsonWriter(writer);
            writeValue(json, value);
            // flush also flushes the caller's writer, so a buffered writer holds the whole
            // document when encode returns.
            json.flush();
        }

        @Override
        public String encode(Object value) {
            // Delegates to the Writer overload, so both forms of encode give the same text.
            StringWriter writer = new StringWriter();
            try {
                encode(value, writer);
            } catch (IOException ignored) {
                // A StringWriter does not fail.
            }
            return writer.toString();
        }
    };

    /**
     * The type checks run in a fixed order: Map before Iterable, and both before the field
     * fallback, so any value that is neither a JSON primitive nor a collection is written as an
     * object.
     */
    private static void writeValue(JsonWriter json, Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so an Integer key 1 becomes the name "1" and a
                // null key becomes "null".
                json.name(String.valueOf(entry.getKey()));
                writeValue(json, entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable<?>) value) {
                writeValue(json, item);
            }
            json.endArray();
        } else {
            json.beginObject();
            // getFields returns public fields only, inherited ones included; static ones such as a
            // CREATOR are skipped, so only instance state is written.
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object fieldValue;
                try {
                    fieldValue = field.get(value);
                } catch (IllegalAccessException e) {
                    // A reflection failure is wrapped so it reaches the caller as encode's
                    // IOException.
                    throw new IOException(e);
                }
                // For example, a frame whose file is null writes no file key, and readFrame then
                // leaves file null, since file is the one key it does not require.
                if (fieldValue != null) {
                    json.name(field.getName());
                    writeValue(json, fieldValue);
                }
            }
            json.endObject();
        }
    }

    /**
     * Reads one JSON value: an object as a Map, an array as a List, a whole number as a Long and
     * any other number as a Double.
     */
    static Object readValue(JsonReader reader) throws IOException {
        // Objects are read recursively into an insertion-ordered map; arrays are handed to
        // readList with a CrashReportJsonReader(0) as the item reader.
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                return readList(reader, new CrashReportJsonReader(0));
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                // The number is taken as text so whole and fractional values can be told apart:
                // "42" gives Long 42, while "4.2", "1e3" or a whole number beyond the long range
                // fails Long.valueOf and becomes a Double.
                String number = reader.nextString();
                try {
                    return Long.valueOf(number);
                } catch (NumberFormatException notWhole) {
                    return Double.valueOf(number);
                }
            default:
                // STRING tokens land here.
                return reader.nextString();
        }
    }

    /** Reads a JSON array, each element with itemReader. */
    static List<Object> readList(JsonReader reader, JsonValueReader itemReader) throws IOException {
        // Consumes the whole array, brackets included, so the reader is left just past it; an
        // empty array gives an empty list.
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(itemReader.read(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads a StackFrame; file is optional, unknown keys are skipped. */
    static Object readFrame(JsonReader reader) throws IOException {
        // These defaults hold until a key is read; for the primitives the flag bits, not the
        // value, tell whether a key was present, since 0 is also a legal value.
        long pc = 0L;
        String symbol = null;
        String file = null;
        long offset = 0L;
        int importance = 0;
        // bit 1: pc was read, bit 2: offset was read, bit 4: importance was read
        byte setFlags = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    pc = reader.nextLong();
                    setFlags = (byte) (setFlags | 1);
                    break;
                case "symbol":
                    symbol = reader.nextString();
                    break;
                case "file":
                    file = reader.nextString();
                    break;
                case "offset":
                    offset = reader.nextLong();
                    setFlags = (byte) (setFlags | 2);
                    break;
                case "importance":
                    importance = reader.nextInt();
                    setFlags = (byte) (setFlags | 4);
                    break;
                default:
                    // Unknown keys are skipped whole, nested values included, so extra fields do
                    // not stop a frame from being read.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // 7 means all three primitive bits are set. Example: an object with only pc and symbol
        // leaves setFlags at 1, so the message is "Missing required properties: offset
        // importance".
        if (setFlags != 7 || symbol == null) {
            StringBuilder missing = new StringBuilder();
            if ((setFlags & 1) == 0) {
                missing.append(" pc");
            }
            if (symbol == null) {
                missing.append(" symbol");
            }
            if ((setFlags & 2) == 0) {
                missing.append(" offset");
            }
            if ((setFlags & 4) == 0) {
                missing.append(" importance");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // file may be null here; the check above guarantees the other four.
        return new StackFrame(pc, symbol, file, offset, importance);
    }
}
