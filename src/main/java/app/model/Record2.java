/*
 * Record2 is a protobuf nano message with five fields. Two are enum-like int32 fields: kind (field
 * 1, accepting 0 to 3) and mode (field 3, accepting 0 to 2). The others are an int64 stamp (field
 * 2) and two nested messages, BoolEnumMessage (4) and Mode (5). mergeFrom reads tags until end of
 * input, and values outside the accepted ranges are kept as unknown fields instead of being
 * assigned. writeTo emits non-null fields in field order and then the unknown data, so those
 * values are still reproduced. computeSerializedSize must count exactly the fields writeTo writes.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Record2
        extends ExtendableMessageNano<Record2> implements Cloneable {

    private Integer kind;

    private Long stamp;

    private Integer mode;

    private BoolEnumMessage info;

    private Mode address;

    public Record2() {
        super();
        this.kind = null;
        this.stamp = null;
        this.mode = null;
        this.info = null;
        this.address = null;
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = (-1);
    }


    @Override
    public Record2 clone() {

        Record2 msg = null;
        try {
            // The copy shares the immutable boxed kind, stamp and mode. info and address are
            // cloned so that changes to them stay in the copy.
            msg = ((Record2) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.info != null) {
            msg.info = this.info.clone();
        }

        if (this.address != null) {
            msg.address = this.address.clone();
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
        }

        if (this.stamp != null) {
            // An int64 uses a varint of up to 10 bytes. A stamp of 1000 takes 2 bytes, plus 1 for
            // the tag.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.stamp);
        }

        if (this.mode != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
        }

        if (this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.info);
        }

        if (this.address != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.address);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        int markedBefore;
        while (true) {
            // Tags 8, 16 and 24 are fields 1 to 3 as varints, and tags 34 and 42 are fields 4 and
            // 5, length-delimited. Tag 0 ends the input.
            markedBefore = input.readTag();
            int position;
            int value;
            switch (markedBefore) {
                case 0:
                    return this;
                case 8:
                    // The saved position lets a rejected value be rewound and stored with its tag
                    // as unknown data. A kind of 4 is thus kept for re-emission, while this.kind
                    // stays unchanged.
                    position = input.getPosition();
                    switch (value = input.readInt32()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.kind = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 16:
                    this.stamp = input.readInt64();
                    break;
                case 24:
                    // This uses the same rewind-and-store handling, but mode accepts only 0 to 2,
                    // so 3 is valid for kind and not for mode.
                    position = input.getPosition();
                    switch (value = input.readInt32()) {
                        case 0:
                        case 1:
                        case 2:
                            this.mode = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 34:
                    // A nested field seen again merges into the existing instance.
                    if (this.info == null) {
                        this.info = new BoolEnumMessage();
                    }
                    input.readMessage(this.info);
                    break;
                case 42:
                    if (this.address == null) {
                        this.address = new Mode();
                    }
                    input.readMessage(this.address);
                    break;
                default:
                    // Unknown tags are stored, and a false result ends parsing.
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.kind != null) {
            output.writeInt32(1, this.kind);
        }

        if (this.stamp != null) {
            output.writeInt64(2, this.stamp);
        }

        if (this.mode != null) {
            output.writeInt32(3, this.mode);
        }

        if (this.info != null) {
            output.writeMessage(4, this.info);
        }

        if (this.address != null) {
            output.writeMessage(5, this.address);
        }
        super.writeTo(output);
    }
}
