/*
 * Holds a five-field protobuf-nano message, an int64 field 1 and int32 fields 2 to 5, and converts
 * it to and from the wire format. mergeFrom fills fields by tag, writeTo emits the non-null ones
 * in field order followed by unknown fields, and computeSerializedSize must count the same fields
 * so length prefixes agree.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ClientSettings extends ExtendableMessageNano<ClientSettings> implements Cloneable {
    private Long timestamp = null;
    private Integer count = null;
    private Integer limit = null;
    private Integer priority = null;
    private Integer retries = null;

    public ClientSettings() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final ClientSettings clone() {
        // A shallow copy suffices because every field declared here is an immutable Long or
        // Integer.
        try {
            return (ClientSettings) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new AssertionError(cloneNotSupportedException);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        if (limit != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, limit);
        }
        if (priority != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
        }
        if (retries != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, retries);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are the field number times eight plus wire type 0, so 8, 16, 24, 32 and 40 are
            // fields 1 to 5; 0 means the input has ended.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                timestamp = input.readInt64();
            } else if (tag == 16) {
                count = input.readInt32();
            } else if (tag == 24) {
                limit = input.readInt32();
            } else if (tag == 32) {
                // Field 4 accepts only 0 to 4; another value, such as 7, is rewound and kept as
                // unknown-field bytes so it is written out again, and priority keeps its earlier
                // value.
                int position = input.getPosition();
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        priority = value;
                        break;
                    }
                    default: {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                }
            } else if (tag == 40) {
                retries = input.readInt32();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in ascending field order, matching computeSerializedSize check for check.
        if (timestamp != null) {
            output.writeInt64(1, timestamp);
        }
        if (count != null) {
            output.writeInt32(2, count);
        }
        if (limit != null) {
            output.writeInt32(3, limit);
        }
        if (priority != null) {
            output.writeInt32(4, priority);
        }
        if (retries != null) {
            output.writeInt32(5, retries);
        }
        super.writeTo(output);
    }
}
