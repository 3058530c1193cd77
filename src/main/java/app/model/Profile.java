/*
 * Describes an optional enumerated type, a nested Metrics message and a 64-bit timestamp as a nano
 * message. mergeFrom reads fields 1 to 3 from tags 8, 18 and 24, merging a repeated Metrics record
 * into the existing instance. computeSerializedSize and writeTo emit the same fields in the same
 * order, then the superclass's unknown data. clone copies the Metrics child so that the copy does
 * not share it with the original.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Profile extends ExtendableMessageNano<Profile> implements Cloneable {

    private Integer type;

    private Metrics details;

    private Long timestamp;

    public Profile() {
        type = null;
        details = null;
        timestamp = null;
        unknownFieldData = null;
        // -1 marks the serialized size as uncomputed.
        cachedSize = -1;
    }

    @Override
    public final Profile clone() {
        Profile copy;
        try {
            copy = (Profile)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // Metrics is a mutable message, so it is cloned; type and timestamp are immutable boxes
        // and can be shared.
        if(this.details != null) {
            copy.details = this.details.clone();
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.type != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if(this.details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.details);
        }
        if(this.timestamp != null) {
            // A negative timestamp would encode as a ten-byte varint.
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp.longValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano buffer) throws IOException {
        while(true) {
            int tag = buffer.readTag();
            switch(tag) {
                case 0:
                    return this;
                default:
                    if(!super.storeUnknownField(buffer, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // type accepts 0 to 3. For example, a 4 is rewound and kept as an unknown
                    // field while type keeps its prior value.
                    int offset = buffer.getPosition();
                    int value = buffer.readInt32();
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.type = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            buffer.rewindToPosition(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                // Tag 18 is field 2, length-delimited (2 * 8 + 2).
                case 18:
                    // The child is created only once, so a second field 2 merges into it.
                    if(this.details == null) {
                        this.details = new Metrics();
                    }
                    buffer.readMessage(this.details);
                    break;
                // Tag 24 is field 3 as a varint (3 * 8 + 0); as the last case, it needs no break.
                case 24:
                    this.timestamp = Long.valueOf(buffer.readInt64());
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano buffer) throws IOException {
        if(this.type != null) {
            buffer.writeInt32(1, this.type.intValue());
        }
        if(this.details != null) {
            buffer.writeMessage(2, this.details);
        }
        if(this.timestamp != null) {
            buffer.writeInt64(3, this.timestamp.longValue());
        }
        // Unknown fields and extensions follow field 3.
        super.writeTo(buffer);
    }

}
