/*
 * Carries an optional 32-bit integer at field 1 and an optional string at field 2 in the protocol
 * buffer nano wire format. mergeFrom fills the fields from a stream. computeSerializedSize and
 * writeTo visit them in the same order under the same null checks, so the counted bytes match
 * those written. clone returns a field-by-field copy from Object.clone.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class IntLabel extends ExtendableMessageNano<IntLabel> implements Cloneable {

    /**
     * Boxed types let null stand for an absent field, and each field is sized and written only
     * when set.
     */
    private Integer code = null;
    private String message = null;

    public IntLabel() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (code != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }

        if (message != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, message);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at end of input, which ends this message.
                case 0:
                    return this;
                case 8:
                    code = input.readInt32();
                    continue;
                // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2).
                case 18:
                    message = input.readString();
                    continue;
                // Unrecognised tags are kept so they survive a round trip; if the base class does
                // not store one, parsing stops and the fields read so far remain.
                default:
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (code != null) {
            output.writeInt32(1, code);
        }

        if (message != null) {
            output.writeString(2, message);
        }

        // Stored unknown fields are emitted after the known ones.
        super.writeTo(output);
    }

    @Override
    public final IntLabel clone() {
        IntLabel cloned;
        try {
            cloned = super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return cloned;
    }

}
