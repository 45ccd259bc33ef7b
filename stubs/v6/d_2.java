// Stand-in for firebase-encoders' ObjectEncoder (obfuscated as v6.d_2): a(value, context) writes the
// value's fields into an e_2 context, like ObjectEncoder.encode(T, ObjectEncoderContext).
package v6;

import java.io.IOException;

public interface d_2 {
    void a(Object value, Object context) throws IOException;
}
