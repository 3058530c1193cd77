/*
 * Holds a four-field protobuf-nano message, an enumerated field 1, two booleans and a plain int32,
 * each null when absent. mergeFrom reads them by tag, writeTo emits the non-null ones in field
 * order and then any unknown fields, and computeSerializedSize must count exactly the fields that
 * writeTo writes.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class StatusFlags extends ExtendableMessageNano<StatusFlags> implements Cloneable {
    private Integer kind = null;
    private Boolean enabled = null;
    private Boolean verified = null;
    private Integer level = null;

    public StatusFlags() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final StatusFlags clone() {
        try {
            return (StatusFlags) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new AssertionError(cloneNotSupportedException);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        }
        if (enabled != null) {
            // A boolean travels as a one-byte varint, so each present flag costs its one-byte tag
            // plus one byte.
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        if (verified != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, verified);
        }
        if (level != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, level);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type; 0 marks the end
            // of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Field 1 accepts only 0, 1 and 2; for another value, such as 5, the saved
                // position lets the varint be re-read and kept as an unknown field, and kind keeps
                // its previous value.
                int position = input.getPosition();
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2: {
                        kind = value;
                        break;
                    }
                    default: {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                }
            } else if (tag == 16) {
                enabled = input.readBool();
            } else if (tag == 24) {
                verified = input.readBool();
            } else if (tag == 32) {
                level = input.readInt32();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (kind != null) {
            output.writeInt32(1, kind);
        }
        if (enabled != null) {
            output.writeBool(2, enabled);
        }
        if (verified != null) {
            output.writeBool(3, verified);
        }
        if (level != null) {
            output.writeInt32(4, level);
        }
        // Unknown fields, including rejected kind values, are appended after the known ones.
        super.writeTo(output);
    }
}
