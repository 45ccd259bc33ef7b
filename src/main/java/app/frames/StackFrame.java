/*
 * Holds one stack frame as five final fields set once in the constructor: program counter, symbol,
 * file, offset and importance. equals, hashCode and toString all use these same five fields, so
 * two frames with equal fields hash alike.
 */
package app.frames;

public final class StackFrame extends MessageBase {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MessageBase)) {
            return false;
        } else {
            StackFrame frame = (StackFrame) o;
            // pc and symbol are compared first, and symbol must be non-null here; only file is
            // compared null-tolerantly below, where two null files count as equal.
            if (this.pc == frame.pc && this.symbol.equals(frame.symbol)) {
                String file = this.file;
                String otherFile = frame.file;
                return ((file == null) ? (otherFile == null) : file.equals(otherFile)) &&
                        this.offset == frame.offset &&
                        this.importance == frame.importance;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // (int)(pc ^ pc >>> 32) folds the long's high half onto its low half; for pc = 0x100000002
        // that gives 1 ^ 2 = 3. Each later field is mixed in by multiplying by 1000003 and XORing.
        int hash = 1000003 * ((int) (pc ^ pc >>> 32) ^ 0xF4243) ^ symbol.hashCode();
        // A null file hashes as 0, which matches equals treating two null files as equal.
        int fileHash = (file == null) ? 0 : file.hashCode();
        hash = (hash * 1000003 ^ fileHash) * 1000003;
        return (hash ^ (int) (offset >>> 32 ^ offset)) * 1000003 ^ importance;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Frame{pc=");
        sb.append(pc);
        sb.append(", symbol=");
        sb.append(symbol);
        sb.append(", file=");
        sb.append(file);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", importance=");
        sb.append(importance);
        sb.append("}");
        return sb.toString();
    }
}
