/*
 * Carries five optional enum-like int32 fields (numbers 1 to 5), each null until parsed or set,
 * with protobuf-nano parsing, sizing and writing. mergeFrom accepts only 0, 1 or 2 for every
 * field. Any other number is put back into the stream and stored by the base class as unknown
 * field data, so it survives a round trip while the typed field stays unchanged.
 * computeSerializedSize and writeTo both skip null fields and go in field-number order, then add
 * the base class's unknown and extension data. The size they compute must match what writeTo
 * emits.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class EnumFieldsMessage extends ExtendableMessageNano<EnumFieldsMessage> implements Cloneable {
    private Integer typeA = null;
    private Integer typeB = null;
    private Integer typeC = null;
    private Integer typeD = null;
    private Integer typeE = null;

    /**
     * Starts with no stored unknown fields and a cachedSize of -1, marking the serialized size as
     * not yet computed.
     */
    public EnumFieldsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final EnumFieldsMessage clone() {
        try {
            return (EnumFieldsMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.typeA != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.typeA.intValue());
        }
        if (this.typeB != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.typeB.intValue());
        }
        if (this.typeC != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.typeC.intValue());
        }
        if (this.typeD != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.typeD.intValue());
        }
        if (this.typeE != null) {
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.typeE.intValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted; tags 8, 16, 24, 32 and 40 are fields 1 to 5
            // with the varint wire type.
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        // Values outside the known range are rewound and kept as unknown fields.
                        int position = input.getPosition();
                        // Reading advances past the varint, which is why the position is saved
                        // first; after the rewind, storeUnknownField reads the value again and
                        // records it with its tag.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                // A later in-range occurrence of tag 8 overwrites this, so the
                                // last valid value wins; an out-of-range one leaves it untouched.
                                this.typeA = Integer.valueOf(value);
                                break;
                            default:
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 16:
                        // Same save, check and rewind sequence for field 2; each case needs its
                        // own variable names because all cases share one switch scope in Java.
                        int position2 = input.getPosition();
                        int value2 = input.readInt32();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeB = Integer.valueOf(value2);
                                break;
                            default:
                                input.rewindToPosition(position2);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 24:
                        // Field 3 (tag 24) with the same 0–2 check.
                        int position3 = input.getPosition();
                        int value3 = input.readInt32();
                        switch (value3) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeC = Integer.valueOf(value3);
                                break;
                            default:
                                input.rewindToPosition(position3);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 32:
                        // Field 4 (tag 32) with the same 0–2 check.
                        int position4 = input.getPosition();
                        int value4 = input.readInt32();
                        switch (value4) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeD = Integer.valueOf(value4);
                                break;
                            default:
                                input.rewindToPosition(position4);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 40:
                        // Field 5 (tag 40) with the same 0–2 check.
                        int position5 = input.getPosition();
                        int value5 = input.readInt32();
                        switch (value5) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeE = Integer.valueOf(value5);
                                break;
                            default:
                                input.rewindToPosition(position5);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    default:
                        // A false result from storeUnknownField, as for an end-group tag, stops
                        // parsing and returns this message.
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
        if (this.typeA != null) {
            output.writeInt32(1, this.typeA.intValue());
        }
        if (this.typeB != null) {
            output.writeInt32(2, this.typeB.intValue());
        }
        if (this.typeC != null) {
            output.writeInt32(3, this.typeC.intValue());
        }
        if (this.typeD != null) {
            output.writeInt32(4, this.typeD.intValue());
        }
        if (this.typeE != null) {
            output.writeInt32(5, this.typeE.intValue());
        }
        // Stored unknown data, including any rejected enum values, follows the five known fields.
        super.writeTo(output);
    }
}
