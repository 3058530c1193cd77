/*
 * Pairs an optional string at field 1 with an optional signed 64-bit integer at field 2 as a
 * protocol buffer nano message. mergeFrom reads them from a stream, and a later occurrence of a
 * field overwrites an earlier one. computeSerializedSize and writeTo use the same field order and
 * null checks, so the size matches the bytes written. clone is a shallow copy.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class LabelledValue extends ExtendableMessageNano<LabelledValue> implements Cloneable {

    private String name = null;
    /**
     * Encoded as an int64 varint, so a negative value takes ten bytes on the wire.
     */
    private Long timestamp = null;

    public LabelledValue() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }

        if (timestamp != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; tag 16 below is field 2, varint.
                case 10:
                    name = input.readString();
                    continue;
                case 16:
                    timestamp = input.readInt64();
                    continue;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (name != null) {
            output.writeString(1, name);
        }

        if (timestamp != null) {
            output.writeInt64(2, timestamp);
        }

        // Unknown fields go after the known ones, so a round trip may reorder them relative to the
        // input.
        super.writeTo(output);
    }

    @Override
    public final LabelledValue clone() {
        LabelledValue cloned;
        // Copying references is enough here, since String and Long are immutable.
        try {
            cloned = super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return cloned;
    }

}
