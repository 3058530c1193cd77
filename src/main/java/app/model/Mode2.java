/*
 * Carries a single optional enumerated kind as a protocol buffer nano message. Parsing accepts
 * kind only from a fixed set and keeps other values as unknown fields. Serialization writes kind
 * as field 1, followed by the superclass's unknown fields and extensions.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Mode2 extends ExtendableMessageNano<Mode2> implements Cloneable {

    private Integer kind;

    public Mode2() {
        kind = null;
        unknownFieldData = null;
        // -1 means the serialized size has not been computed yet.
        cachedSize = -1;
    }

    @Override
    public final Mode2 clone() {
        try {
            // A shallow copy suffices, since kind is an immutable Integer.
            return (Mode2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // Only tag 8 (field 1 as a varint) is known here; every other non-zero tag is passed
            // to storeUnknownField.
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
                    // Accepted values are 0 to 3 and 6 to 8. A 4 or 5 is rewound to offset and
                    // kept as unknown data, leaving kind unchanged.
                    switch(ex) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 8:
                            kind = ex;
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(offset);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(kind != null) {
            output.writeInt32(1, kind);
        }
        // Unknown fields are written after kind.
        super.writeTo(output);
    }

}
