package app.frames;

import java.io.IOException;

public final class StackFrameEncoder implements v6.d_2 {
    public static final StackFrameEncoder INSTANCE;

    public static final v6.c_2 IDENTIFIER_KEY;

    /**
     * Passes the record's identifier under the "identifier" key. arg1 must cast to
     * IdentifiedRecordValue.
     */
    @Override
    public final void a(Object arg1, Object arg2) throws IOException {
        ((v6.e_2) arg2).d(IDENTIFIER_KEY, ((IdentifiedRecordValue) (IdentifiedRecord) arg1).identifier);
    }

    static {
        INSTANCE = new StackFrameEncoder();
        IDENTIFIER_KEY = v6.c_2.b("identifier");
    }
}
