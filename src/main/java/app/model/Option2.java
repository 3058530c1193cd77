/*
 * Holds two optional integers and two optional strings under field numbers 1 to 4 in the protocol
 * buffer nano format. Field 1 is handled as an enumeration. mergeFrom accepts only 0, 4 and 5 for
 * it and keeps any other value as raw unknown data, which writeTo re-emits after the known fields.
 * Size computation and writing follow the same field order and null checks, so their byte counts
 * agree.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Option2 extends ExtendableMessageNano<Option2> implements Cloneable {

    /**
     * Set only by mergeFrom, and then only to 0, 4 or 5.
     */
    private Integer kind = null;
    private Integer level = null;
    private String keyName = null;
    private String valueText = null;

    public Option2() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        }

        if (level != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, level);
        }

        if (keyName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, keyName);
        }

        if (valueText != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, valueText);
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
                case 8: {
                    // Unrecognized enum values are kept as unknown fields
                    final int position = input.getPosition();
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 4:
                        case 5:
                            kind = value;
                            // This continue targets the enclosing while loop, not the inner
                            // switch, so parsing proceeds with the next tag.
                            continue;
                        default:
                            // Rewinding puts back the varint just read, and storeUnknownField then
                            // consumes it with the tag already in hand. For an input value of 7,
                            // kind keeps its earlier value and the 7 is kept as unknown data.
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                // Field 2 is read as a plain int32 with no value check, unlike field 1.
                case 16:
                    level = input.readInt32();
                    continue;
                case 26:
                    keyName = input.readString();
                    continue;
                case 34:
                    valueText = input.readString();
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
        if (kind != null) {
            output.writeInt32(1, kind);
        }

        if (level != null) {
            output.writeInt32(2, level);
        }

        if (keyName != null) {
            output.writeString(3, keyName);
        }

        if (valueText != null) {
            output.writeString(4, valueText);
        }

        // The base class writes stored unknown fields last, including any rejected field-1 values.
        super.writeTo(output);
    }

    @Override
    public final Option2 clone() {
        Option2 cloned;
        try {
            cloned = super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return cloned;
    }

}
