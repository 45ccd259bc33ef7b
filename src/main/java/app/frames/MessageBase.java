package app.frames;

/**
 * Base of the crash-report frame values; StackFrame is the only one.
 */
public abstract class MessageBase {
}
