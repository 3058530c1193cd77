/*
 * Counters2 is a protobuf nano message with two optional int32 values, field 1 and field 2. Each
 * is read, sized and written only when non-null, and a null value is absent on the wire.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Counters2
        extends ExtendableMessageNano<Counters2>  implements Cloneable {

    private Integer first;

    private Integer second;

    public Counters2() {
        super();
        this.first = null;
        this.second = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }

    @Override
    public Counters2 clone() {

        Counters2 msg = null;
        try {
            // The shallow copy from super.clone is complete for these fields, since both are
            // immutable Integers.
            msg = ((Counters2) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.first != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.first);
        }

        if (this.second != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.second);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {

        int markedBefore;

        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both varints, and 0 marks end of input. A
            // repeated field overwrites the earlier value.
            markedBefore = input.readTag();
            switch (markedBefore) {
                case 0:
                    return this;
                case 8:
                    this.first = input.readInt32();
                    break;
                case 16:
                    this.second = input.readInt32();
                    break;
                default:
                    // Other tags are stored as unknown fields, and a false result stops parsing.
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
        if (this.first != null) {
            output.writeInt32(1, this.first);
        }

        if (this.second != null) {
            output.writeInt32(2, this.second);
        }
        // Unknown fields kept by mergeFrom are re-emitted after the known ones.
        super.writeTo(output);
    }
}
