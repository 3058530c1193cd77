/*
 * Holds three optional protobuf-nano fields, each null until set or parsed: an enum-like kind
 * (field 1), a bool enabled (field 2) and an int32 level (field 3). mergeFrom reads tagged fields
 * into them. computeSerializedSize sums the encoded size of the non-null ones. writeTo emits them
 * in field order, then whatever the base class kept as unknown or extension data. Null fields are
 * left out of both size and output, so those two methods must stay in step.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class BoolEnumMessage extends ExtendableMessageNano<BoolEnumMessage> implements Cloneable {
    private Integer kind = null;
    private Boolean enabled = null;
    private Integer level = null;

    /**
     * Starts with no stored unknown fields and a cachedSize of -1, which marks the serialized size
     * as not yet computed.
     */
    public BoolEnumMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final BoolEnumMessage clone() {
        try {
            return (BoolEnumMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind.intValue());
        }
        if (this.enabled != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled.booleanValue());
        }
        if (this.level != null) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.level.intValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag yields 0 at end of input, which ends the loop; tag is field number × 8 +
            // wire type, so 8, 16 and 24 are fields 1 to 3 as varints.
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        // Values outside the known range are rewound and kept as unknown fields.
                        int position = input.getPosition();
                        // Example: a kind of 5 fails the 0–2 check, so kind keeps its previous
                        // value and the field is re-emitted later by super.writeTo.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.kind = Integer.valueOf(value);
                                break;
                            default:
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 16:
                        this.enabled = Boolean.valueOf(input.readBool());
                        break;
                    case 24:
                        this.level = Integer.valueOf(input.readInt32());
                        break;
                    default:
                        // A false result from storeUnknownField, as for an end-group tag, ends
                        // this message's parse.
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
        if (this.kind != null) {
            output.writeInt32(1, this.kind.intValue());
        }
        if (this.enabled != null) {
            output.writeBool(2, this.enabled.booleanValue());
        }
        if (this.level != null) {
            output.writeInt32(3, this.level.intValue());
        }
        // Unknown and extension data goes after the known fields.
        super.writeTo(output);
    }
}
