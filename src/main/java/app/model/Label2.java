/*
 * Wraps one optional string in field 1 and reads and writes it in the protobuf nano format,
 * keeping unknown fields so they can be serialized again.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Label2 extends ExtendableMessageNano<Label2> implements Cloneable {
    private String name = null;

    public Label2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Label2 clone() {
        try {
            // A shallow copy is enough, since the only declared field is an immutable String.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String str = this.name;
        // A string costs its tag, a varint byte length and its UTF-8 bytes, so "abc" in field 1
        // adds 1 + 1 + 3 = 5 bytes.
        return str != null ? size + CodedOutputByteBufferNano.computeStringSize(1, str) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; when the field repeats, the last value read
            // wins.
            if (tag == 10) {
                this.name = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String str = this.name;
        if (str != null) {
            output.writeString(1, str);
        }
        super.writeTo(output);
    }
}
