/*
 * Models a message with an enumerated status, a 64-bit sequence, a label and three nested messages
 * of types Extras, ConfigMessage and Options2, each null when absent. mergeFrom fills the fields
 * from wire tags, and a nested field that appears again is merged into the existing child.
 * computeSerializedSize and writeTo emit the present fields in number order 1 to 6, then the
 * superclass's unknown fields and extensions. clone copies the nested messages, so the copy can be
 * changed without touching the original.
 */
package app.model;

import app.settings.ConfigMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Envelope2 extends ExtendableMessageNano<Envelope2> implements Cloneable {

    private Integer status;

    private Long sequence;

    private String label;

    private Extras header;

    private ConfigMessage extra;

    private Options2 options;

    public Envelope2() {
        status = null;
        sequence = null;
        label = null;
        header = null;
        extra = null;
        options = null;
        unknownFieldData = null;
        // -1 means no size has been cached yet, so the first size request computes it.
        cachedSize = -1;
    }

    @Override
    public final Envelope2 clone() {
        Envelope2 copy;
        try {
            copy = (Envelope2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // Nested messages are mutable, so each one is cloned; the boxed scalars and the String can
        // be shared between copy and original.
        if(this.header != null) {
            copy.header = this.header.clone();
        }
        if(this.extra != null) {
            copy.extra = this.extra.clone();
        }
        if(this.options != null) {
            copy.options = this.options.clone();
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.status != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        }
        if(this.sequence != null) {
            // int64 is sized as a varint of the long value, so a negative sequence takes the full
            // ten bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.sequence.longValue());
        }
        if(this.label != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        if(this.header != null) {
            // Message size counts the tag, the length prefix and the child's own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.header);
        }
        if(this.extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.extra);
        }
        if(this.options != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.options);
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
                    // Saved so that a status outside 0 to 3 can be rewound and stored verbatim as
                    // an unknown field. For example, a 7 leaves status unchanged.
                    int offset = buffer.getPosition();
                    int value = buffer.readInt32();
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.status = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            buffer.rewindToPosition(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                case 16:
                    // Tag 16 is field 2 as a varint (2 * 8 + 0).
                    this.sequence = Long.valueOf(buffer.readInt64());
                    break;
                case 26:
                    this.label = buffer.readString();
                    break;
                // Tags 34, 42 and 50 are fields 4 to 6 with wire type 2 (length-delimited); for
                // example, 4 * 8 + 2 = 34.
                case 34:
                    // Reusing an existing child means a second occurrence of field 4 merges into
                    // the first instead of replacing it.
                    if(this.header == null) {
                        this.header = new Extras();
                    }
                    buffer.readMessage(this.header);
                    break;
                case 42:
                    if(this.extra == null) {
                        this.extra = new ConfigMessage();
                    }
                    buffer.readMessage(this.extra);
                    break;
                case 50:
                    if(this.options == null) {
                        this.options = new Options2();
                    }
                    // As the last case, this needs no break; the loop goes on to read the next
                    // tag.
                    buffer.readMessage(this.options);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano buffer) throws IOException {
        if(this.status != null) {
            buffer.writeInt32(1, this.status.intValue());
        }
        if(this.sequence != null) {
            buffer.writeInt64(2, this.sequence.longValue());
        }
        if(this.label != null) {
            buffer.writeString(3, this.label);
        }
        if(this.header != null) {
            // Nested messages are written with a length prefix followed by their own fields, in
            // the same order used for sizing.
            buffer.writeMessage(4, this.header);
        }
        if(this.extra != null) {
            buffer.writeMessage(5, this.extra);
        }
        if(this.options != null) {
            buffer.writeMessage(6, this.options);
        }
        // Unknown fields and extensions come last, after field 6.
        super.writeTo(buffer);
    }

}
