/*
 * Holds an optional pair of floats, x as field 1 and y as field 2, both public and null until set
 * or parsed, and converts them to and from the protobuf-nano wire format. mergeFrom fills them
 * from fixed 32-bit entries. computeSerializedSize and writeTo cover only the non-null ones, in
 * field order. emptyArray hands out one shared zero-length array.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class FloatPairMessage extends ExtendableMessageNano<FloatPairMessage> implements Cloneable {
    /**
     * Lazily created zero-length array; volatile so a thread that sees it non-null also sees the
     * finished array.
     */
    private static volatile FloatPairMessage[] emptyCache;
    public Float x = null;
    public Float y = null;

    public FloatPairMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public static FloatPairMessage[] emptyArray() {
        // Double-checked locking: the outer check skips the lock once the array exists, and the
        // inner check keeps two racing callers from each assigning a new array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new FloatPairMessage[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    public final FloatPairMessage clone() {
        try {
            return (FloatPairMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        // Each set float costs 5 bytes, one tag byte and four fixed-width value bytes, whatever
        // its value.
        int size = super.computeSerializedSize();
        if (this.x != null) {
            size += CodedOutputByteBufferNano.computeFloatSize(1, this.x.floatValue());
        }
        if (this.y != null) {
            return size + CodedOutputByteBufferNano.computeFloatSize(2, this.y.floatValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 13 is field 1 with wire type 5 (fixed 32-bit) and 21 is field 2; a repeated
                // tag overwrites the earlier value.
                case 13:
                    this.x = Float.valueOf(input.readFloat());
                    break;
                case 21:
                    this.y = Float.valueOf(input.readFloat());
                    break;
                default:
                    // Other tags are stored as unknown data; a false result, as for an end-group
                    // tag, ends the parse.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.x != null) {
            output.writeFloat(1, this.x.floatValue());
        }
        if (this.y != null) {
            output.writeFloat(2, this.y.floatValue());
        }
        super.writeTo(output);
    }
}
