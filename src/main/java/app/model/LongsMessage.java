/*
 * Holds an optional enum-like code (field 1, restricted to 0 or 1) and three optional int64 values
 * (fields 2 to 4), each null until set or parsed. mergeFrom reads varint-tagged fields into them
 * and keeps an out-of-range code as unknown field data instead of storing it.
 * computeSerializedSize and writeTo handle only the non-null fields, in field order, followed by
 * the base class's unknown and extension data.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class LongsMessage extends ExtendableMessageNano<LongsMessage> implements Cloneable {
    private Integer code = null;
    private Long first = null;
    private Long second = null;
    private Long third = null;

    /**
     * Starts with no stored unknown fields and cachedSize -1, marking the serialized size as not
     * yet computed.
     */
    public LongsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final LongsMessage clone() {
        try {
            return (LongsMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.code != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.code.intValue());
        }
        if (this.first != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.first.longValue());
        }
        if (this.second != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.second.longValue());
        }
        if (this.third != null) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.third.longValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        // Values outside the known range are rewound and kept as unknown fields.
                        int position = input.getPosition();
                        // Example: a code of 2 fails the 0–1 check below, so code keeps its
                        // previous value and the varint is stored with its tag after the rewind.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.code = Integer.valueOf(value);
                                break;
                            default:
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 16:
                        // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints; a repeated tag
                        // replaces the previous value.
                        this.first = Long.valueOf(input.readInt64());
                        break;
                    case 24:
                        this.second = Long.valueOf(input.readInt64());
                        break;
                    case 32:
                        this.third = Long.valueOf(input.readInt64());
                        break;
                    default:
                        // A false result from storeUnknownField, as for an end-group tag, ends the
                        // parse.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != null) {
            output.writeInt32(1, this.code.intValue());
        }
        if (this.first != null) {
            output.writeInt64(2, this.first.longValue());
        }
        if (this.second != null) {
            output.writeInt64(3, this.second.longValue());
        }
        if (this.third != null) {
            output.writeInt64(4, this.third.longValue());
        }
        // Unknown data, including a rejected code, follows the known fields.
        super.writeTo(output);
    }
}
