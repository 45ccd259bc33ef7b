/*
 * Single-method contract that turns the next JSON value in a reader into an object.
 */
package crashreport.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    Object read(JsonReader reader) throws IOException;
}
