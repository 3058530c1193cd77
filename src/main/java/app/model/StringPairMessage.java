/*
 * Message with two optional string fields, numbered 1 and 2. writeTo emits each non-null field and
 * then the inherited data, and computeSerializedSize adds up the same fields. mergeFrom reads
 * values until input.v() yields 0, passing unrecognised ones to storeUnknownField. writeTo and
 * computeSerializedSize must cover the same fields, or the computed size will not match the bytes
 * written.
 */
package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.g;
import b.a.d.a.i;

public final class StringPairMessage extends c_2<StringPairMessage> implements Cloneable {
    private static volatile StringPairMessage[] cachedArray;

    private String first = null;
    private String second = null;

    public StringPairMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Uses double-checked locking on g.b with a volatile field, so every caller gets the same
     * zero-length array, created once even when first calls run concurrently.
     */
    public static StringPairMessage[] emptyArray() {
        if (cachedArray == null) {
            synchronized (g.b) {
                if (cachedArray == null) {
                    cachedArray = new StringPairMessage[0];
                }
            }
        }
        return cachedArray;
    }

    @Override
    public final StringPairMessage clone() {
        try {
            // A shallow copy is enough because both fields are immutable strings.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(b_2 output) throws b_2.a_2 {
        String first = this.first;
        if (first != null) {
            output.W(1, first);
        }
        String second = this.second;
        if (second != null) {
            output.W(2, second);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        String first = this.first;
        if (first != null) {
            serializedSize += b_2.p(1, first);
        }
        String second = this.second;
        return second != null ? serializedSize + b_2.p(2, second) : serializedSize;
    }

    @Override
    public final i mergeFrom(a_2 input) {
        while (true) {
            int v = input.v();
            if (v != 0) {
                // 10 selects field 1 and 18 selects field 2, each value being the field number
                // times 8 plus 2.
                if (v != 10) {
                    if (v != 18) {
                        if (!super.storeUnknownField(input, v)) {
                            break;
                        }
                    } else {
                        this.second = input.u();
                    }
                } else {
                    this.first = input.u();
                }
            } else {
                break;
            }
        }
        return this;
    }
}
