/*
 * Seven optional float fields, numbers 1 to 7 and each null until set or parsed, with
 * protobuf-nano parsing, sizing and writing. mergeFrom matches each fixed 32-bit tag to its field
 * and leaves anything else to the base class, which stores it as unknown data. writeTo emits the
 * non-null floats in field order and then that stored data. computeSerializedSize counts exactly
 * what writeTo writes, so a field added to one method has to be added to the other.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class FloatsMessage extends ExtendableMessageNano<FloatsMessage> implements Cloneable {
    private Float valueA = null;
    private Float valueB = null;
    private Float valueC = null;
    private Float valueD = null;
    private Float valueE = null;
    private Float valueF = null;
    private Float valueG = null;

    /**
     * Starts with no stored unknown fields and cachedSize -1, marking the serialized size as not
     * yet computed.
     */
    public FloatsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final FloatsMessage clone() {
        try {
            return (FloatsMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.valueA != null) {
            size += CodedOutputByteBufferNano.computeFloatSize(1, this.valueA.floatValue());
        }
        if (this.valueB != null) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.valueB.floatValue());
        }
        if (this.valueC != null) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.valueC.floatValue());
        }
        if (this.valueD != null) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, this.valueD.floatValue());
        }
        if (this.valueE != null) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.valueE.floatValue());
        }
        if (this.valueF != null) {
            size += CodedOutputByteBufferNano.computeFloatSize(6, this.valueF.floatValue());
        }
        if (this.valueG != null) {
            return size + CodedOutputByteBufferNano.computeFloatSize(7, this.valueG.floatValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Zero from readTag means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field number × 8 + 5, the fixed 32-bit wire type: 13 for field 1, then
                // 21, 29, 37, 45, 53, and 61 for field 7. A repeated tag overwrites the earlier
                // value.
                case 13:
                    this.valueA = Float.valueOf(input.readFloat());
                    break;
                case 21:
                    this.valueB = Float.valueOf(input.readFloat());
                    break;
                case 29:
                    this.valueC = Float.valueOf(input.readFloat());
                    break;
                case 37:
                    this.valueD = Float.valueOf(input.readFloat());
                    break;
                case 45:
                    this.valueE = Float.valueOf(input.readFloat());
                    break;
                case 53:
                    this.valueF = Float.valueOf(input.readFloat());
                    break;
                case 61:
                    this.valueG = Float.valueOf(input.readFloat());
                    break;
                default:
                    // Unmatched tags, including a known field number sent with another wire type,
                    // go to storeUnknownField; a false result ends the parse.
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
        if (this.valueA != null) {
            output.writeFloat(1, this.valueA.floatValue());
        }
        if (this.valueB != null) {
            output.writeFloat(2, this.valueB.floatValue());
        }
        if (this.valueC != null) {
            output.writeFloat(3, this.valueC.floatValue());
        }
        if (this.valueD != null) {
            output.writeFloat(4, this.valueD.floatValue());
        }
        if (this.valueE != null) {
            output.writeFloat(5, this.valueE.floatValue());
        }
        if (this.valueF != null) {
            output.writeFloat(6, this.valueF.floatValue());
        }
        if (this.valueG != null) {
            output.writeFloat(7, this.valueG.floatValue());
        }
        // Unknown and extension data is written after the seven floats.
        super.writeTo(output);
    }
}
