/*
 * Wraps one optional float in field 1 and reads and writes it in the protobuf nano format.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Ratio extends ExtendableMessageNano<Ratio> implements Cloneable {
    private Float ratio = null;

    public Ratio() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Ratio clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A float always takes 4 fixed bytes, so with its one tag byte the field adds 5 bytes
        // whenever ratio is set.
        Float f = this.ratio;
        return f != null ? size + CodedOutputByteBufferNano.computeFloatSize(1, f.floatValue()) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 13 is field 1 with the 32-bit fixed wire type ((1 << 3) | 5), which is how the
            // float is encoded. The last occurrence read wins.
            if (tag == 13) {
                this.ratio = Float.valueOf(input.readFloat());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Float f = this.ratio;
        if (f != null) {
            output.writeFloat(1, f.floatValue());
        }
        // Unknown fields kept by mergeFrom are written after ratio.
        super.writeTo(output);
    }
}
