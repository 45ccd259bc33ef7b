/*
 * Concrete IdentifiedRecord whose only state is an immutable identifier string.
 */
package app.frames;

public final class IdentifiedRecordValue extends IdentifiedRecord {
    public final String identifier;

    public IdentifiedRecordValue(String identifier) {
        this.identifier = identifier;
    }
}
