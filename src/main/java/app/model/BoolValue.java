/*
 * Holds one optional boolean as a protocol buffer nano message under field number 1. mergeFrom
 * fills it from a stream. computeSerializedSize and writeTo include it only when it is non-null.
 * Any unrecognised input is kept by the base class and written back after it.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class BoolValue extends ExtendableMessageNano<BoolValue> implements Cloneable {

    /**
     * Null means absent, so neither size nor output includes it; a parsed false is still stored
     * and written.
     */
    private Boolean enabled = null;

    public BoolValue() {
        // No unknown fields are held yet, and -1 marks the serialized size as not yet computed.
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (enabled != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, enabled.booleanValue());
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
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a repeated occurrence
                // overwrites the earlier value.
                case 8:
                    enabled = input.readBool();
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
        if (enabled != null) {
            output.writeBool(1, enabled);
        }

        super.writeTo(output);
    }

    @Override
    public final BoolValue clone() {
        BoolValue cloned;
        try {
            cloned = super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return cloned;
    }

}
