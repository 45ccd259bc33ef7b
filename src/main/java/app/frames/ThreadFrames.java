/*
 * Immutable record of one thread. The frames list is stored as given, not copied, so later changes
 * to that list show through.
 */
package app.frames;

import java.util.List;

/**
 * One thread of a crash report: its name, importance and frames.
 */
public final class ThreadFrames {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadFrames(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
