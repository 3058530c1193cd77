/*
 * Stores an optional enumerated level and an optional enabled flag as fields 1 and 2 of a nano
 * message. mergeFrom parses them, and computeSerializedSize and writeTo emit whichever are
 * non-null, followed by the superclass's unknown fields and extensions.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Options2 extends ExtendableMessageNano<Options2> implements Cloneable {

    private Integer level;

    private Boolean enabled;

    public Options2() {
        level = null;
        enabled = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Options2 clone() {
        try {
            // A shallow copy suffices, since both fields are immutable boxed values.
            return (Options2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(level != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, level);
        }
        if(enabled != null) {
            // A bool always costs one value byte plus its one-byte tag.
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                default:
                    if(!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    int offset = input.getPosition();
                    int ex = input.readInt32();
                    // level accepts the contiguous range 0 to 7 through a bounds check instead of
                    // case labels. For example, 8 or -1 is rewound and stored as unknown, leaving
                    // level unchanged.
                    if(ex >= 0 && ex <= 7) {
                        level = ex;
                    } else {
                        // Unrecognized enum value: rewind and keep it as an unknown field
                        input.rewindToPosition(offset);
                        storeUnknownField(input, tag);
                    }
                    break;
                case 16:
                    // Tag 16 is field 2 as a varint, and any nonzero varint decodes as true.
                    enabled = input.readBool();
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(level != null) {
            output.writeInt32(1, level);
        }
        if(enabled != null) {
            output.writeBool(2, enabled);
        }
        // Unknown fields and extensions follow the two known fields.
        super.writeTo(output);
    }

}
