// Stand-in for firebase-encoders' ObjectEncoderContext (obfuscated as v6.e_2): d(field, value) adds one
// field, like ObjectEncoderContext.add(FieldDescriptor, Object).
package v6;

import java.io.IOException;

public interface e_2 {
    e_2 d(c_2 field, Object value) throws IOException;
}
