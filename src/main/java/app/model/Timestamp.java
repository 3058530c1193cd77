/*
 * Timestamp is a protobuf nano message carrying a single optional int64, field 1, which is parsed,
 * sized and written only when non-null. Unknown fields are kept on parse and re-emitted after it.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Timestamp
        extends ExtendableMessageNano<Timestamp> implements Cloneable {
    private Long value;

    public Timestamp() {
        super();
        this.value = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }

    @Override
    public Timestamp clone() {

        Timestamp msg = null;
        try {
            // value is an immutable Long, so the shallow copy is complete.
            msg = ((Timestamp) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.value != null) {
            // A value of 1 adds 2 bytes: one tag byte and one varint byte. Negative values take 10
            // varint bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {

        while (true) {
            final int markedBefore = input.readTag();
            switch (markedBefore) {
                case 0:
                    return this;
                // Java matches case labels by value, so listing default before case 8 does not
                // change dispatch, and tag 8 still reaches the int64 read.
                default:
                    // A false result from storing an unknown tag ends parsing.
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                    break;
                case 8:
                    this.value = input.readInt64();
                    break;
            }
        }
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.value != null) {
            output.writeInt64(1, this.value);
        }
        super.writeTo(output);
    }
}
