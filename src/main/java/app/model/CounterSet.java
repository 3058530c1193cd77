/*
 * Holds four optional int32 values and converts them to and from the protobuf nano wire format. A
 * null field means unset. computeSerializedSize and writeTo both skip null fields, and they must
 * agree byte for byte because a parent's writeMessage uses the cached size as the length prefix.
 * mergeFrom reads tags until end of input and overwrites each scalar it meets. Only field 3 is
 * checked against a fixed set of values.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class CounterSet extends ExtendableMessageNano<CounterSet> implements Cloneable {
    /**
     * Field numbers follow the tag cases below: first is 1, second 2, third 3 and fourth 4. Each
     * is boxed so that null means absent rather than zero.
     */
    private Integer first;
    private Integer second;
    private Integer third;
    private Integer fourth;

    public CounterSet() {
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the size as not yet computed, so the library computes it on
        // first use instead of trusting a stale value.
        this.cachedSize = -1;
    }

    @Override
    public final CounterSet clone() {
        try {
            // Integer fields are immutable, so the shallow copy from super.clone is already
            // independent of this message. The catch is unreachable because the class implements
            // Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.first != null) {
            // Each tag is one byte because the field numbers are below 16. For example, first = 5
            // adds 1 tag byte plus 1 varint byte, which is 2. A negative value costs 1 + 10 = 11,
            // because int32 is sign-extended to 64 bits on the wire.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.first.intValue());
        }
        if (this.second != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.second.intValue());
        }
        if (this.third != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.third.intValue());
        }
        return this.fourth != null ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.fourth.intValue()) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        int tag;
        while (true) {
            tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left by 3 bits, ORed with the wire type, so 8,
                // 16, 24 and 32 are fields 1 to 4 as varints. A repeated tag overwrites the
                // earlier value.
                case 8:
                    this.first = Integer.valueOf(reader.readInt32());
                    continue;
                case 16:
                    this.second = Integer.valueOf(reader.readInt32());
                    continue;
                case 24:
                    // This marks where the varint starts, so that a value outside 0 to 2 can be
                    // handed back to the reader.
                    int position = reader.getPosition();
                    int value = reader.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.third = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            reader.rewindToPosition(position);
                            // storeUnknownField skips and copies the field from the current
                            // position, so without the rewind it would consume the bytes of the
                            // next field. For example, value 7 is kept as raw bytes and third
                            // keeps its earlier value.
                            storeUnknownField(reader, tag);
                            break;
                    }
                    continue;
                case 32:
                    this.fourth = Integer.valueOf(reader.readInt32());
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
    public final void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        if (this.first != null) {
            writer.writeInt32(1, this.first.intValue());
        }
        if (this.second != null) {
            writer.writeInt32(2, this.second.intValue());
        }
        if (this.third != null) {
            writer.writeInt32(3, this.third.intValue());
        }
        if (this.fourth != null) {
            writer.writeInt32(4, this.fourth.intValue());
        }
        // Unknown fields, including rejected field-3 values, are appended after the known fields,
        // so a rejected value moves to the end when the message is re-encoded.
        super.writeTo(writer);
    }
}
