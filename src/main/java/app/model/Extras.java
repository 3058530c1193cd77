/*
 * Message with three optional strings in fields 1 to 3. writeTo emits the non-null ones in number
 * order and then the inherited data, and computeSerializedSize sums the same fields. mergeFrom
 * assigns each value until input.v() yields 0 or storeUnknownField returns false.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Extras extends ExtendableMessageNano<Extras> implements Cloneable {
    private static volatile Extras[] cachedArray;

    private String first = null;
    private String second = null;
    private String third = null;

    public Extras() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Returns one shared zero-length array. It is created under a lock on g.b after a first
     * unlocked check of the volatile field, and the second check stops two threads from each
     * creating one.
     */
    public static Extras[] emptyArray() {
        if (cachedArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedArray == null) {
                    cachedArray = new Extras[0];
                }
            }
        }
        return cachedArray;
    }

    @Override
    public final Extras clone() {
        try {
            // Strings are immutable, so the shallow copy from super.clone is enough.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String first = this.first;
        if (first != null) {
            output.writeString(1, first);
        }
        String second = this.second;
        if (second != null) {
            output.writeString(2, second);
        }
        String third = this.third;
        if (third != null) {
            output.writeString(3, third);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        String first = this.first;
        if (first != null) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(1, first);
        }
        String second = this.second;
        if (second != null) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(2, second);
        }
        String third = this.third;
        return third != null ? serializedSize + CodedOutputByteBufferNano.computeStringSize(3, third) : serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int v = input.readTag();
            if (v != 0) {
                // 10, 18 and 26 select fields 1, 2 and 3, each being the field number times 8 plus
                // 2.
                if (v != 10) {
                    if (v != 18) {
                        if (v != 26) {
                            if (!super.storeUnknownField(input, v)) {
                                return this;
                            }
                        } else {
                            // A repeated field 3 replaces the earlier value, so the last one read
                            // wins.
                            this.third = input.readString();
                        }
                    } else {
                        this.second = input.readString();
                    }
                } else {
                    this.first = input.readString();
                }
            } else {
                return this;
            }
        }
    }
}
