/*
 * Holds two small int32 enums as fields 1 and 2 of a protobuf nano message: mode may be 0 or 1,
 * and priority may be 0 to 3. mergeFrom does not assign out-of-range values but keeps them as raw
 * unknown-field bytes. writeTo then emits those bytes after the known fields. Size and write skip
 * the same null fields, so they stay consistent.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ToggleFlags extends ExtendableMessageNano<ToggleFlags> implements Cloneable {
    private Integer mode;
    private Integer priority;

    public ToggleFlags() {
        this.mode = null;
        this.priority = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final ToggleFlags clone() {
        try {
            // Integer fields are immutable, so the shallow copy suffices.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.mode != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.mode.intValue());
        }
        // Both fields only ever hold values below 128, so each present field costs 1 tag byte plus
        // 1 value byte, which is 2.
        return this.priority != null ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.priority.intValue()) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        int tag;
        while (true) {
            tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // This is the start of mode's varint, used to rewind when the value is outside
                    // 0 to 1.
                    int position = reader.getPosition();
                    int value = reader.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.mode = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            reader.rewindToPosition(position);
                            // The rewound reader lets storeUnknownField copy the varint under tag
                            // 8. For example, mode 2 is kept as raw bytes and mode keeps its
                            // earlier value.
                            storeUnknownField(reader, tag);
                            break;
                    }
                    continue;
                case 16:
                    // priority gets the same check: 0 to 3 are stored, and anything else, such as
                    // 4, goes to unknown fields under tag 16.
                    int position2 = reader.getPosition();
                    int value2 = reader.readInt32();
                    switch (value2) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.priority = Integer.valueOf(value2);
                            break;
                        default:
                            reader.rewindToPosition(position2);
                            storeUnknownField(reader, tag);
                            break;
                    }
                    continue;
                default:
                    // Unknown tags are kept. A false return stops parsing.
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        if (this.mode != null) {
            writer.writeInt32(1, this.mode.intValue());
        }
        if (this.priority != null) {
            writer.writeInt32(2, this.priority.intValue());
        }
        // Unknown fields, including rejected mode or priority values, follow the known fields.
        super.writeTo(writer);
    }
}
