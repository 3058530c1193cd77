/*
 * Holds an optional enumerated code and a 64-bit total as fields 1 and 2 of a nano message.
 * mergeFrom reads them from tags 8 and 16 and sends other tags to the superclass's unknown-field
 * store. computeSerializedSize and writeTo emit the non-null fields in number order, then the
 * unknown fields and extensions.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Status extends ExtendableMessageNano<Status> implements Cloneable {

    private Integer code;

    private Long total;

    public Status() {
        code = null;
        total = null;
        unknownFieldData = null;
        // -1 means the size has not been cached yet.
        cachedSize = -1;
    }

    @Override
    public final Status clone() {
        try {
            // A shallow copy is sufficient, as code and total are immutable boxes.
            return (Status)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(code != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if(total != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, total);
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
                    // Unknown tags are kept; a false result ends parsing with the fields read so
                    // far.
                    if(!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // Saved so that a code outside 0 to 10 can be rewound. An 11, for example, is
                    // re-read from here and preserved unchanged as unknown data, while code keeps
                    // its prior value.
                    int offset = input.getPosition();
                    int ex = input.readInt32();
                    switch(ex) {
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
                        case 10:
                            code = ex;
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(offset);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                case 16:
                    // Any int64 is accepted for total, with no range check.
                    total = input.readInt64();
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(code != null) {
            output.writeInt32(1, code);
        }
        if(total != null) {
            // Written after code to keep field-number order, matching computeSerializedSize.
            output.writeInt64(2, total);
        }
        super.writeTo(output);
    }

}
