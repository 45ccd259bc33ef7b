package com.google.android.gms.internal.ads;

import java.util.Iterator;

public final class l11 extends p01 {
    public static final l11 I;
    public static final Object[] H;
    public final transient Object[] C;
    public final transient int D;
    public final transient Object[] E;
    public final transient int F;
    public final transient int G;

    static {
        Object[] arr;
        arr = new Object[0];
        H = null;
        // The empty set has size 0 and hash 0. Its zero-length table makes contains return false
        // at once.
        I = new l11(0, 0, 0, arr, arr);
    }

    /**
     * Arguments are stored as given with no checks. The count must not exceed elements.length, or
     * b's arraycopy throws.
     */
    public l11(int cachedHashCode, int tableMask,
            int count, Object[] elements, Object[] table) {
        this.C = elements;
        this.D = cachedHashCode;
        this.E = table;
        this.F = tableMask;
        this.G = count;
    }

    @Override
    public final int size() {
        return this.G;
    }

    @Override
    public final boolean contains(Object target) {
        // Null is never a member, and an empty table is rejected before any hashing.
        if (target == null || this.E.length == 0) {
            return false;
        }
        // Linear probing through the hash table
        int index = ds0.s0(target);
        // Probing stops only at a match or an empty slot, so the table needs at least one null
        // slot for this loop to end.
        while (true) {
            // The mask wraps the index. Example: with mask 7 and hash 13, the slots tried are 5,
            // 6, 7, 0 and so on.
            index = index & this.F;
            Object candidate = this.E[index];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
            index++;
        }

    }

    @Override
    public final w11 j() {
        return f().listIterator(0);
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final int b(int offset, Object[] dest) {
        Object[] arr = this.C;
        int size = this.G;
        System.arraycopy(arr, 0, dest, offset, size);
        return offset + size;
    }

    @Override
    public final int hashCode() {
        return this.D;
    }

    /**
     * Returns the backing array itself, so a write into it changes this set.
     */
    @Override
    public final Object[] r() {
        return this.C;
    }

    @Override
    public final int e() {
        return 0;
    }

    @Override
    public final int c() {
        return this.G;
    }

    /**
     * Builds an l01 from the first G entries of the same element array.
     */
    @Override
    public final l01 t() {
        Object[] arr = this.C;
        return l01.t(this.G, arr);
    }

    @Override
    public final Iterator iterator() {
        return f().listIterator(0);
    }
}
