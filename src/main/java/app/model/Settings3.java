/*
 * Holds three optional int32 codes, each restricted to a fixed set of values, and converts them to
 * and from the protobuf nano format. The primary code accepts 0 through 9, and the secondary and
 * tertiary codes accept 0 through 4. Parsed values outside those sets are stored as unknown field
 * data rather than in the fields, so writeTo still emits them after the known codes. Size
 * computation and writing follow the same field order and null checks.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Settings3 extends ExtendableMessageNano<Settings3> implements Cloneable {
    private Integer primaryCode = null;
    private Integer secondaryCode = null;
    private Integer tertiaryCode = null;

    public Settings3() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Settings3 clone() {
        try {
            // All three fields are immutable Integers, so the shallow copy needs no further work.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer primary = this.primaryCode;
        if (primary != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, primary.intValue());
        }
        Integer secondary = this.secondaryCode;
        if (secondary != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, secondary.intValue());
        }
        Integer tertiary = this.tertiaryCode;
        // Each code that is set and in range costs 2 bytes, one for the tag and one for the
        // varint, so a message with all three set is 6 bytes plus any unknown data.
        return tertiary != null ? size + CodedOutputByteBufferNano.computeInt32Size(3, tertiary.intValue()) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. The saved position lets an out-of-range value such as
            // 10 be rewound and re-read by storeUnknownField, which keeps the tag and the raw
            // value together; primaryCode keeps whatever it held before.
            if (tag == 8) {
                int position = input.getPosition();
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        this.primaryCode = Integer.valueOf(value);
                        break;
                    default:
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 16) {
                int position = input.getPosition();
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.secondaryCode = Integer.valueOf(value);
                        break;
                    default:
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 24) {
                int position = input.getPosition();
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.tertiaryCode = Integer.valueOf(value);
                        break;
                    default:
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer primary = this.primaryCode;
        if (primary != null) {
            output.writeInt32(1, primary.intValue());
        }
        Integer secondary = this.secondaryCode;
        if (secondary != null) {
            output.writeInt32(2, secondary.intValue());
        }
        Integer tertiary = this.tertiaryCode;
        if (tertiary != null) {
            output.writeInt32(3, tertiary.intValue());
        }
        super.writeTo(output);
    }
}
