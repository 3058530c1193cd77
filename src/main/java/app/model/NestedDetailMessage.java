/*
 * Holds two optional strings (fields 1 and 2), an optional int32 count (field 3) and an optional
 * nested Profile message (field 4), each null until set or parsed. mergeFrom fills them from the
 * wire and creates the Profile only when its tag appears. computeSerializedSize and writeTo
 * process the non-null fields in field order, then the base class's unknown and extension data.
 * clone copies the Profile so the copy does not share it.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NestedDetailMessage extends ExtendableMessageNano<NestedDetailMessage> implements Cloneable {
    private String name = null;
    private String title = null;
    private Integer count = null;
    private Profile detail = null;

    /**
     * Starts with no stored unknown fields and cachedSize -1, marking the serialized size as not
     * yet computed.
     */
    public NestedDetailMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final NestedDetailMessage clone() {
        try {
            // Strings and the boxed count are immutable and can be shared; only detail is mutable,
            // so it alone is cloned.
            NestedDetailMessage result = (NestedDetailMessage) super.clone();
            if (this.detail != null) {
                result.detail = this.detail.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.title != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (this.count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.count.intValue());
        }
        // computeMessageSize covers the tag, the length prefix and the Profile's own encoded size.
        if (this.detail != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type; a
                // repeated tag replaces the earlier string.
                case 10:
                    this.name = input.readString();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 24:
                    this.count = Integer.valueOf(input.readInt32());
                    break;
                case 34:
                    // An existing Profile is reused, so a second field-4 entry merges into the
                    // first instead of replacing it.
                    if (this.detail == null) {
                        this.detail = new Profile();
                    }
                    input.readMessage(this.detail);
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.name != null) {
            output.writeString(1, this.name);
        }
        if (this.title != null) {
            output.writeString(2, this.title);
        }
        if (this.count != null) {
            output.writeInt32(3, this.count.intValue());
        }
        if (this.detail != null) {
            output.writeMessage(4, this.detail);
        }
        // Unknown and extension data is written after the nested Profile.
        super.writeTo(output);
    }
}
