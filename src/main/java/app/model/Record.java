/*
 * Gives Record a shared zero-length array that emptyArray builds once, on first use, under the
 * nano library's lazy-init lock.
 */
package app.model;

import com.google.protobuf.nano.InternalNano;

/** Nested message of Batch whose fields nothing reads. */
public final class Record extends OpaqueMessage<Record> {

    /**
     * Volatile so that the unlocked first check sees a fully built array.
     */
    private static volatile Record[] empty;

    public static Record[] emptyArray() {
        if (empty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (empty == null) {
                    empty = new Record[0];
                }
            }
        }
        return empty;
    }
}
