/*
 * Holds a shared UTF-8 charset, looked up once by name when the class loads.
 */
package app.frames;

import java.nio.charset.Charset;

/**
 * Root type of a crash report; its JSON form is written by CrashReportFields.ENCODER.
 */
public abstract class ReportConstants {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
