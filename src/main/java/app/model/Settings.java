/*
 * Settings is a protobuf nano message of eight optional int32 fields, numbered 1 to 8. Only kind
 * is range-checked, accepting 0 to 4. mergeFrom reads tags until end of input and overwrites a
 * field on each occurrence. writeTo emits the non-null fields in field order and then the unknown
 * data. computeSerializedSize must count the same fields so that length prefixes computed from it
 * match the written bytes.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Settings
        extends ExtendableMessageNano<Settings> implements Cloneable {

    private Integer kind;

    private Integer count;

    private Integer size;

    private Integer width;

    private Integer height;

    private Integer depth;

    private Integer weight;

    private Integer rank;

    public Settings() {
        super();
        this.kind = null;
        this.count = null;
        this.size = null;
        this.width = null;
        this.height = null;
        this.depth = null;
        this.weight = null;
        this.rank = null;
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = (-1);
    }

    @Override
    public Settings clone() {

        Settings msg = null;
        try {
            // All eight fields are immutable Integers, so the shallow copy is complete.
            msg = ((Settings) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        // The local size accumulates the byte count and is distinct from the field this.size,
        // which is only reached through this.
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
        }

        if (this.count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }

        if (this.size != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.size);
        }

        if (this.width != null) {
            // For example, a width of 300 adds 3 bytes: one tag byte and a two-byte varint. A
            // negative int32 is sign-extended and takes 10 varint bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.width);
        }

        if (this.height != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.height);
        }

        if (this.depth != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.depth);
        }

        if (this.weight != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.weight);
        }

        if (this.rank != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.rank);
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
                    // Saving the position lets a value outside 0 to 4 be rewound and stored with
                    // its tag as unknown data, leaving kind unchanged.
                    position = input.getPosition();
                    switch (value = input.readInt32()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.kind = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                // Tags 16 through 64 step by 8 and are fields 2 to 8 as varints. These fields take
                // any int32 without a range check.
                case 16:
                    this.count = input.readInt32();
                    break;
                case 24:
                    this.size = input.readInt32();
                    break;
                case 32:
                    this.width = input.readInt32();
                    break;
                case 40:
                    this.height = input.readInt32();
                    break;
                case 48:
                    this.depth = input.readInt32();
                    break;
                case 56:
                    this.weight = input.readInt32();
                    break;
                case 64:
                    this.rank = input.readInt32();
                    break;
                default:
                    // Unknown tags are stored, and a false result ends parsing.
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

        if (this.count != null) {
            output.writeInt32(2, this.count);
        }

        if (this.size != null) {
            output.writeInt32(3, this.size);
        }

        if (this.width != null) {
            output.writeInt32(4, this.width);
        }

        if (this.height != null) {
            output.writeInt32(5, this.height);
        }

        if (this.depth != null) {
            output.writeInt32(6, this.depth);
        }

        if (this.weight != null) {
            output.writeInt32(7, this.weight);
        }

        if (this.rank != null) {
            output.writeInt32(8, this.rank);
        }
        super.writeTo(output);
    }
}
