/*
 * Holds three optional scalars, a rate limited to 0 through 4, a level limited to 0 through 3 and
 * a boolean flag, and converts them to and from the protobuf nano format. All three stay null
 * until they are set or parsed, and only the non-null ones are sized and written, in field order
 * 1, 2, 3. Values outside either allowed range are not stored in the fields but kept as unknown
 * data.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Options3 extends ExtendableMessageNano<Options3> implements Cloneable {
    private Boolean enabled = null;
    private Integer level = null;
    private Integer rate = null;

    public Options3() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Options3 clone() {
        try {
            // A shallow copy suffices, because every declared field is an immutable boxed value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer rateValue = this.rate;
        if (rateValue != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, rateValue.intValue());
        }
        Integer levelValue = this.level;
        if (levelValue != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, levelValue.intValue());
        }
        Boolean bool = this.enabled;
        // A bool takes one tag byte and one value byte, so field 3 adds 2 bytes whether it is true
        // or false.
        return bool != null ? size + CodedOutputByteBufferNano.computeBoolSize(3, bool.booleanValue()) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. A rate such as 9 falls to the default branch, which
            // rewinds to the saved position and stores the raw varint as unknown data, so rate
            // keeps its previous value.
            if (tag == 8) {
                int position = input.getPosition();
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.rate = Integer.valueOf(value);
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
                        this.level = Integer.valueOf(value);
                        break;
                    default:
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 24) {
                this.enabled = Boolean.valueOf(input.readBool());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer rateValue = this.rate;
        if (rateValue != null) {
            output.writeInt32(1, rateValue.intValue());
        }
        Integer levelValue = this.level;
        if (levelValue != null) {
            output.writeInt32(2, levelValue.intValue());
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            output.writeBool(3, bool.booleanValue());
        }
        super.writeTo(output);
    }
}
