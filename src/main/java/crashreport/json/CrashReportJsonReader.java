/*
 * Parses crash-report JSON into report objects and encodes a report back to UTF-8 JSON bytes. The
 * int type fixed at construction decides what read() builds: a value from
 * CrashReportFields.readValue, a native library info result, a ThreadFrames, a BinaryImage, or a
 * frame. The thread-frames case creates a second reader of type 4 for its frames list, so parsing
 * one JSON tree passes through several instances. Each object case consumes exactly one JSON
 * object and skips unknown keys. The thread-frames and binary-image cases throw
 * IllegalStateException naming any required keys that are absent.
 */
package crashreport.json;

import android.util.Base64;
import android.util.JsonReader;


import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import app.frames.BinaryImage;
import app.frames.NativeLibraryInfoBuilder;
import app.frames.ReportConstants;
import app.frames.ThreadFrames;

import reporting.ReportEncoder;
import transport.PayloadTransform;

/**
 * The class serves both reading (JsonValueReader) and payload encoding (PayloadTransform). apply
 * never looks at type, while read switches on it.
 */
public final class CrashReportJsonReader implements JsonValueReader, PayloadTransform {
    /**
     * Selects the shape read() parses: 0 delegates to CrashReportFields.readValue, 1 is native
     * library info, 2 thread frames, 3 a binary image, and 4 or any other value a frame.
     */
    public final int type;

    public CrashReportJsonReader(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object input) {
        // The cast throws ClassCastException if the input is not a ReportConstants.
        ReportConstants object = (ReportConstants) input;
        ReportEncoder.JSON_TRANSFORM.getClass();
        String jsonString = CrashReportFields.ENCODER.encode(object);
        // Naming UTF-8 explicitly keeps the bytes independent of the platform default charset.
        return jsonString.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        switch (type) {
            case 0:
                return CrashReportFields.readValue(reader);
            // No presence check is made here for buildId, libraryName or arch; whatever
            // builder.build() does with unset fields applies.
            case 1: {
                NativeLibraryInfoBuilder builder = new NativeLibraryInfoBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "buildId":
                            String nextString = reader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            builder.buildId = nextString;
                            break;
                        case "libraryName":
                            String nextString2 = reader.nextString();
                            if (nextString2 == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            builder.libraryName = nextString2;
                            break;
                        case "arch":
                            String nextString3 = reader.nextString();
                            if (nextString3 == null) {
                                throw new NullPointerException("Null arch");
                            }
                            builder.arch = nextString3;
                            break;
                        // Unknown keys are skipped, so extra fields do not break parsing;
                        // skipValue consumes a nested object or array whole.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                // endObject consumes the closing brace, leaving the caller's reader positioned
                // after this object.
                reader.endObject();
                return builder.build();
            }
            case 2: {
                String name = null;
                // bit 1: importance was read
                byte setFlags = 0;
                // An int cannot be null, so 0 cannot mean "absent". The flag bit records whether
                // the key appeared, even when its value is 0.
                int importance = 0;
                List frames = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "frames":
                            // Frames are parsed by a fresh reader of type 4, so each list element
                            // goes through CrashReportFields.readFrame.
                            List frameList = CrashReportFields.readList(reader, new CrashReportJsonReader(4));
                            if (frameList == null) {
                                throw new NullPointerException("Null frames");
                            }
                            frames = frameList;
                            break;
                        case "name":
                            String nextString = reader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null name");
                            }
                            name = nextString;
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            setFlags = (byte) (setFlags | 1);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // All three keys are required. Example: {"name":"main","frames":[]} leaves bit 1
                // unset, so the message becomes "Missing required properties: importance".
                if (setFlags != 1 || name == null || frames == null) {
                    StringBuilder missing = new StringBuilder();
                    if (name == null) {
                        missing.append(" name");
                    }
                    if ((setFlags & 1) == 0) {
                        missing.append(" importance");
                    }
                    if (frames == null) {
                        missing.append(" frames");
                    }
                    throw new IllegalStateException("Missing required properties:" + missing);
                } else {
                    return new ThreadFrames(name, importance, frames);
                }
            }
            // For a binary image, name, baseAddress and size are required. uuid is optional and
            // stays null when its key is absent.
            case 3: {
                String name = null;
                String uuid = null;
                // baseAddress and size default to 0L, which is also a valid value, so their
                // presence is tracked through setFlags rather than by value.
                long baseAddress = 0L;
                long size = 0L;
                // bit 1: baseAddress was read, bit 2: size was read
                byte setFlags = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "name":
                            String nextString = reader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null name");
                            }
                            name = nextString;
                            break;
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            setFlags = (byte) (setFlags | 1);
                            break;
                        case "size":
                            size = reader.nextLong();
                            setFlags = (byte) (setFlags | 2);
                            break;
                        case "uuid":
                            String encodedUuid = reader.nextString();
                            // The JSON holds the uuid Base64-encoded without line wraps. It is
                            // decoded, and the bytes are turned into a String using
                            // ReportConstants.CHARSET.
                            uuid = new String(Base64.decode(encodedUuid, Base64.NO_WRAP), ReportConstants.CHARSET);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // setFlags must be 3, meaning both bits are set. Example: with only "name"
                // present, setFlags is 0 and the message ends with " baseAddress size", in that
                // order.
                if (setFlags != 3 || name == null) {
                    StringBuilder missing = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        missing.append(" baseAddress");
                    }
                    if ((setFlags & 2) == 0) {
                        missing.append(" size");
                    }
                    if (name == null) {
                        missing.append(" name");
                    }
                    throw new IllegalStateException("Missing required properties:" + missing);
                } else {
                    return new BinaryImage(baseAddress, size, name, uuid);
                }
            }
            case 4:
                return CrashReportFields.readFrame(reader);
        }
        // Type values outside 0 to 4 fall out of the switch and are read as a frame, the same as
        // type 4.
        return CrashReportFields.readFrame(reader);
    }
}
