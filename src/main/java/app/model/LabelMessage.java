/*
 * Wraps one optional string as field 1 of a protobuf nano message, with matching size, parse and
 * write methods.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class LabelMessage extends ExtendableMessageNano<LabelMessage> implements Cloneable {
    private String title;

    public LabelMessage() {
        this.title = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final LabelMessage clone() {
        try {
            // String is immutable, so the shallow copy from super.clone is enough.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // computeStringSize counts the tag, a length varint and the UTF-8 bytes, so "abc" gives 1
        // + 1 + 3 = 5. A null title adds nothing.
        return this.title != null ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.title) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type. A later occurrence
                // replaces the earlier string.
                case 10:
                    this.title = reader.readString();
                    continue;
                default:
                    // Other tags are kept for super.writeTo to re-emit. A false return ends
                    // parsing.
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        if (this.title != null) {
            writer.writeString(1, this.title);
        }
        super.writeTo(writer);
    }
}
