/*
 * Represents one event message with nine optional fields: two enumerated integers, a plain int32
 * flags value, a boolean, and five nested messages of types Extras (twice), Settings2, Envelope2
 * and BoolValue. mergeFrom decodes tags into these fields. It accepts action and category only
 * from fixed value sets and keeps any other value as unknown data, and a repeated nested field
 * merges into the existing child. computeSerializedSize and writeTo walk the fields in the same
 * order, 1 to 9, then pass unknown fields and extensions to the superclass. clone deep-copies
 * every nested message, including the Envelope2 response.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Event extends ExtendableMessageNano<Event> implements Cloneable {

    private Integer action;

    private Integer category;

    /**
     * origin and source share the Extras type but are separate fields, 3 and 5, each with its own
     * instance.
     */
    private Extras origin;

    private Integer flags;

    private Extras source;

    private Settings2 payload;

    private Envelope2 response;

    private Boolean accepted;

    private BoolValue detail;

    public Event() {
        action = null;
        category = null;
        origin = null;
        flags = null;
        source = null;
        payload = null;
        response = null;
        accepted = null;
        detail = null;
        unknownFieldData = null;
        // -1 marks the cached size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final Event clone() {
        Event copy;
        try {
            copy = (Event)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // Each of the five nested messages is cloned, so edits to the copy's children, such as
        // response, do not reach this instance.
        if(this.origin != null) {
            copy.origin = this.origin.clone();
        }
        if(this.source != null) {
            copy.source = this.source.clone();
        }
        if(this.payload != null) {
            copy.payload = this.payload.clone();
        }
        if(this.response != null) {
            copy.response = this.response.clone();
        }
        if(this.detail != null) {
            copy.detail = this.detail.clone();
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.action != null) {
            // computeInt32Size unboxes the value, and a negative int32 is encoded as a ten-byte
            // varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.action);
        }
        if(this.category != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.category);
        }
        if(this.origin != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.origin);
        }
        if(this.flags != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.flags);
        }
        if(this.source != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.source);
        }
        if(this.payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.payload);
        }
        if(this.response != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.response);
        }
        if(this.accepted != null) {
            // A bool always takes one tag byte (64 for field 8) plus one value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.accepted.booleanValue());
        }
        if(this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.detail);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano buffer) throws IOException {
        while(true) {
            // Tags here are field * 8 + wire type. 8, 16, 32 and 64 are varint fields 1, 2, 4 and
            // 8; 26, 42, 50, 58 and 74 are length-delimited fields 3, 5, 6, 7 and 9.
            int tag = buffer.readTag();
            switch(tag) {
                case 0:
                    return this;
                default:
                    // Unrecognized tags are stored for re-emission; a false result ends parsing
                    // and returns the message read so far.
                    if(!super.storeUnknownField(buffer, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // The position is saved before the varint so that an action outside the
                    // accepted list can be rewound and re-read whole by storeUnknownField.
                    int offset = buffer.getPosition();
                    int value = buffer.readInt32();
                    // Accepted action values come in scattered groups: 0 and 1, 101 to 129, 151 to
                    // 153, 176 to 192, 201 to 203, and several single values up to 520. For
                    // example, 150 is not listed, so action keeps its value and 150 is kept with
                    // the unknown fields.
                    switch(value) {
                        case 0:
                        case 1:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110:
                        case 111:
                        case 112:
                        case 113:
                        case 114:
                        case 115:
                        case 116:
                        case 117:
                        case 118:
                        case 119:
                        case 120:
                        case 121:
                        case 122:
                        case 123:
                        case 124:
                        case 125:
                        case 126:
                        case 127:
                        case 128:
                        case 129:
                        case 151:
                        case 152:
                        case 153:
                        case 176:
                        case 177:
                        case 178:
                        case 179:
                        case 180:
                        case 181:
                        case 182:
                        case 183:
                        case 184:
                        case 185:
                        case 186:
                        case 187:
                        case 188:
                        case 189:
                        case 190:
                        case 191:
                        case 192:
                        case 201:
                        case 202:
                        case 203:
                        case 301:
                        case 401:
                        case 402:
                        case 501:
                        case 502:
                        case 510:
                        case 520:
                            this.action = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            buffer.rewindToPosition(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                case 16:
                    // offset and value are reused from the field 1 case, because Java scopes a
                    // case's local variables to the whole switch block. Each is assigned before it
                    // is used here.
                    offset = buffer.getPosition();
                    value = buffer.readInt32();
                    // category accepts 0 to 8. Anything else, such as 9, goes to the unknown
                    // fields in the same way as for action.
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.category = Integer.valueOf(value);
                            break;
                        default:
                            buffer.rewindToPosition(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                case 26:
                    // Creates the child only the first time; later field 3 records merge into it.
                    if(this.origin == null) {
                        this.origin = new Extras();
                    }
                    buffer.readMessage(this.origin);
                    break;
                case 32:
                    // flags takes any int32 with no value check, unlike action and category.
                    this.flags = Integer.valueOf(buffer.readInt32());
                    break;
                case 42:
                    if(this.source == null) {
                        this.source = new Extras();
                    }
                    buffer.readMessage(this.source);
                    break;
                case 50:
                    if(this.payload == null) {
                        this.payload = new Settings2();
                    }
                    buffer.readMessage(this.payload);
                    break;
                case 58:
                    if(this.response == null) {
                        this.response = new Envelope2();
                    }
                    buffer.readMessage(this.response);
                    break;
                case 64:
                    // Tag 64 is field 8 as a varint; any nonzero varint decodes as true.
                    this.accepted = Boolean.valueOf(buffer.readBool());
                    break;
                case 74:
                    // A repeated field 9 merges into the existing BoolValue rather than replacing
                    // it.
                    if(this.detail == null) {
                        this.detail = new BoolValue();
                    }
                    // As the last case, this needs no break before the loop reads the next tag.
                    buffer.readMessage(this.detail);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano buffer) throws IOException {
        // The field order matches computeSerializedSize, so the bytes written equal the
        // precomputed size.
        if(this.action != null) {
            buffer.writeInt32(1, this.action.intValue());
        }
        if(this.category != null) {
            buffer.writeInt32(2, this.category.intValue());
        }
        if(this.origin != null) {
            buffer.writeMessage(3, this.origin);
        }
        if(this.flags != null) {
            buffer.writeInt32(4, this.flags.intValue());
        }
        if(this.source != null) {
            buffer.writeMessage(5, this.source);
        }
        if(this.payload != null) {
            buffer.writeMessage(6, this.payload);
        }
        if(this.response != null) {
            buffer.writeMessage(7, this.response);
        }
        if(this.accepted != null) {
            buffer.writeBool(8, this.accepted.booleanValue());
        }
        if(this.detail != null) {
            buffer.writeMessage(9, this.detail);
        }
        // Unknown fields and extensions follow field 9.
        super.writeTo(buffer);
    }

}
