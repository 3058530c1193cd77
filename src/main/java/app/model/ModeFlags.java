/*
 * Holds three optional int32 values as fields 1 to 3 of a protobuf nano message. kind and state
 * accept any int32, while option accepts only 0, 1 or 2. Other option values are kept as raw
 * unknown-field bytes and written back after the known fields. Size and write both skip null
 * fields, so they stay in step.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ModeFlags extends ExtendableMessageNano<ModeFlags> implements Cloneable {
    private Integer kind;
    private Integer state;
    private Integer option;

    public ModeFlags() {
        this.kind = null;
        this.state = null;
        this.option = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final ModeFlags clone() {
        try {
            // The fields are immutable Integers, so the shallow copy is independent.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.kind != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.kind.intValue());
        }
        if (this.state != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.state.intValue());
        }
        // Each present field adds a one-byte tag plus its varint. For example, kind = 300 gives 1
        // + 2 = 3.
        return this.option != null ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.option.intValue()) : computeSerializedSize;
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
                    this.kind = Integer.valueOf(reader.readInt32());
                    continue;
                case 16:
                    this.state = Integer.valueOf(reader.readInt32());
                    continue;
                case 24:
                    // This records the start of the varint for the rewind below.
                    int position = reader.getPosition();
                    int value = reader.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.option = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            reader.rewindToPosition(position);
                            // Without the rewind, storeUnknownField would skip from past the value
                            // and capture the wrong bytes. For example, option 5 leaves option
                            // unchanged and is kept as an unknown field.
                            storeUnknownField(reader, tag);
                            break;
                    }
                    continue;
                default:
                    // Unknown tags are kept. A false return ends parsing.
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        if (this.kind != null) {
            writer.writeInt32(1, this.kind.intValue());
        }
        if (this.state != null) {
            writer.writeInt32(2, this.state.intValue());
        }
        if (this.option != null) {
            writer.writeInt32(3, this.option.intValue());
        }
        // Unknown fields, including rejected option values, follow field 3.
        super.writeTo(writer);
    }
}
