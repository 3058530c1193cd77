package app.model;

import java.io.IOException;

public final class LabelMessage extends com.google.protobuf.nano.ExtendableMessageNano<LabelMessage> implements Cloneable {
    private String title;

    public LabelMessage() {
        this.title = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final LabelMessage clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        return this.title != null ? computeSerializedSize + com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.title) : computeSerializedSize;
    }

    @Override
    public final com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano reader) throws IOException {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = reader.readString();
                    continue;
                default:
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano writer) throws IOException {
        if (this.title != null) {
            writer.writeString(1, this.title);
        }
        super.writeTo(writer);
    }
}
