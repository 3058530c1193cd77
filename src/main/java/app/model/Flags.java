/*
 * Flags is a protobuf nano message with an enum-like int32 kind (field 1) that accepts only 0, 1
 * or 2, and an optional boolean (field 2). mergeFrom parses tags until end of input. writeTo and
 * computeSerializedSize cover the same non-null fields in the same order, followed by unknown
 * fields.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Flags
        extends ExtendableMessageNano<Flags> implements Cloneable {

    private Integer kind;

    private Boolean enabled;

    public Flags() {
        super();
        this.kind = null;
        this.enabled = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }

    @Override
    public Flags clone() {

        Flags msg = null;
        // Both fields are immutable boxed values, so the shallow copy from super.clone is
        // complete.
        try {
            msg = ((Flags) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
        }

        if (this.enabled != null) {
            // A bool always takes one varint byte, so a set field 2 adds 2 bytes, tag included.
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {

        int markedBefore;

        while (true) {
            markedBefore = input.readTag();
            int position;
            int value;
            switch (markedBefore) {
                case 0:
                    return this;
                case 8:
                    // The position before the varint is saved so a rejected value can be re-read
                    // whole as an unknown field. For example, 5 is rejected: kind keeps its
                    // earlier value, and 5 is kept for writeTo to re-emit.
                    position = input.getPosition();
                    switch (value = input.readInt32()) {
                        case 0:
                        case 1:
                        case 2:
                            this.kind = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 16:
                    // Tag 16 is field 2 as a varint, and any nonzero varint reads as true.
                    this.enabled = input.readBool();
                    break;
                default:
                    // Other tags are stored as unknown data, and a false result ends parsing.
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.kind != null) {
            output.writeInt32(1, this.kind);
        }

        if (this.enabled != null) {
            output.writeBool(2, this.enabled);
        }
        super.writeTo(output);
    }
}
