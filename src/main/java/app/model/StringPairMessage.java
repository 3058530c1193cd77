/*
 * Message with two optional string fields, numbered 1 and 2. writeTo emits each non-null field and
 * then the inherited data, and computeSerializedSize adds up the same fields. mergeFrom reads
 * values until input.v() yields 0, passing unrecognised ones to storeUnknownField. writeTo and
 * computeSerializedSize must cover the same fields, or the computed size will not match the bytes
 * written.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class StringPairMessage extends ExtendableMessageNano<StringPairMessage> implements Cloneable {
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
            synchronized (InternalNano.LAZY_INIT_LOCK) {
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
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String first = this.first;
        if (first != null) {
            output.writeString(1, first);
        }
        String second = this.second;
        if (second != null) {
            output.writeString(2, second);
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
        return second != null ? serializedSize + CodedOutputByteBufferNano.computeStringSize(2, second) : serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int v = input.readTag();
            if (v != 0) {
                // 10 selects field 1 and 18 selects field 2, each value being the field number
                // times 8 plus 2.
                if (v != 10) {
                    if (v != 18) {
                        if (!super.storeUnknownField(input, v)) {
                            break;
                        }
                    } else {
                        this.second = input.readString();
                    }
                } else {
                    this.first = input.readString();
                }
            } else {
                break;
            }
        }
        return this;
    }
}
