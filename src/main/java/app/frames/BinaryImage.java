/*
 * Immutable value holding a loaded binary's base address, size, name and uuid, all fixed at
 * construction.
 */
package app.frames;

/**
 * One loaded binary of a crash report; uuid is null when the report has none.
 */
public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
