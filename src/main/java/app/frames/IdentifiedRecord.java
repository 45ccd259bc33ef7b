package app.frames;

/**
 * A crash-report record known by an identifier; IdentifiedRecordValue holds it.
 */
public abstract class IdentifiedRecord {
}
