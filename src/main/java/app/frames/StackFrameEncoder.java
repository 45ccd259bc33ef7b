/*
 * A Firebase ObjectEncoder that writes an IdentifiedRecord as a single field, identifier, read
 * from the record's IdentifiedRecordValue form. The static initializer creates both the shared
 * INSTANCE and the field descriptor once.
 */
package app.frames;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StackFrameEncoder implements ObjectEncoder<IdentifiedRecord> {
    public static final StackFrameEncoder INSTANCE;

    public static final FieldDescriptor IDENTIFIER_KEY;

    /**
     * Passes the record's identifier under the "identifier" key. record must cast to
     * IdentifiedRecordValue.
     */
    @Override
    public final void encode(IdentifiedRecord record, ObjectEncoderContext context) throws IOException {
        context.add(IDENTIFIER_KEY, ((IdentifiedRecordValue) record).identifier);
    }

    static {
        // encode reads IDENTIFIER_KEY only when it is called, after this block has run, so the
        // order of these two assignments does not matter.
        INSTANCE = new StackFrameEncoder();
        IDENTIFIER_KEY = FieldDescriptor.of("identifier");
    }
}
