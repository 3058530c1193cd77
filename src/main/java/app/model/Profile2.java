/*
 * Holds an optional state limited to 0 through 9 under field 1 and an unrestricted int32 count
 * under field 2, and serializes them with the protobuf nano runtime. Unknown or out-of-range input
 * is kept as unknown field data, so writeTo reproduces it after the known fields.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Profile2 extends ExtendableMessageNano<Profile2> implements Cloneable {
    private Integer count = null;
    private Integer state = null;

    public Profile2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Profile2 clone() {
        try {
            // Both fields are immutable Integers, so the shallow copy is complete.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer stateValue = this.state;
        if (stateValue != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, stateValue.intValue());
        }
        Integer countValue = this.count;
        // A negative count is sign-extended to a ten-byte varint, so count -1 costs 1 + 10 = 11
        // bytes while count 5 costs 2.
        return countValue != null ? size + CodedOutputByteBufferNano.computeInt32Size(2, countValue.intValue()) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Values 0 through 9 are stored; anything else, such as
            // 12, is rewound and kept as unknown data, and state is left unchanged.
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
                        this.state = Integer.valueOf(value);
                        break;
                    default:
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 16) {
                this.count = Integer.valueOf(input.readInt32());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer stateValue = this.state;
        if (stateValue != null) {
            output.writeInt32(1, stateValue.intValue());
        }
        Integer countValue = this.count;
        if (countValue != null) {
            output.writeInt32(2, countValue.intValue());
        }
        super.writeTo(output);
    }
}
