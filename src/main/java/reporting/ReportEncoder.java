/*
 * Holds one shared PayloadTransform instance for encoding reports, created once when the class
 * loads.
 */
package reporting;

import crashreport.json.CrashReportJsonReader;

import transport.PayloadTransform;

public final class ReportEncoder {
    /** Turns a report into the UTF-8 bytes of its JSON; the reader type does not matter for that. */
    public static final PayloadTransform JSON_TRANSFORM = new CrashReportJsonReader(0);
}
