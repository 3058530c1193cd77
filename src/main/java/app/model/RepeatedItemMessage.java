/*
 * Holds an optional int32 mode (field 1) and a repeated list of FloatSeries messages (field 2),
 * kept as an array that starts as FloatSeries's shared empty array. mergeFrom appends each run of
 * field-2 entries to the array. computeSerializedSize and writeTo emit mode and then every
 * non-null element in array order. clone copies each element so the clone's array is independent.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class RepeatedItemMessage extends ExtendableMessageNano<RepeatedItemMessage> implements Cloneable {
    private Integer mode = null;
    private FloatSeries[] items = FloatSeries.emptyArray();

    /**
     * Starts with no stored unknown fields and cachedSize -1, marking the serialized size as not
     * yet computed.
     */
    public RepeatedItemMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final RepeatedItemMessage clone() {
        try {
            RepeatedItemMessage result = (RepeatedItemMessage) super.clone();
            // An empty array stays shared with the original; otherwise a new array is filled with
            // clones, and null slots stay null.
            if (this.items != null && this.items.length > 0) {
                result.items = new FloatSeries[this.items.length];
                for (int i = 0; i < this.items.length; i++) {
                    if (this.items[i] != null) {
                        result.items[i] = this.items[i].clone();
                    }
                }
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mode != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode.intValue());
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                FloatSeries element = this.items[i];
                // Null slots are skipped here and in writeTo, so they add no bytes and vanish
                // after a round trip.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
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
                case 8:
                    // Tag 8 is field 1 as a varint; a repeated tag replaces the earlier mode.
                    this.mode = Integer.valueOf(input.readInt32());
                    break;
                case 18:
                    // Grow the array by the number of consecutive entries with this tag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Example: with 2 items already held and 3 consecutive field-2 entries,
                    // arrayLength is 3 and newArray has 5 slots; the loop fills slots 2 and 3,
                    // then the final read fills slot 4.
                    int i = this.items == null ? 0 : this.items.length;
                    FloatSeries[] newArray = new FloatSeries[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new FloatSeries();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the counted run, which is another
                        // tag 18.
                        input.readTag();
                        i++;
                    }
                    // The last entry is read without consuming the tag after it, leaving that tag
                    // for the outer readTag.
                    newArray[i] = new FloatSeries();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                default:
                    // A false result from storeUnknownField, as for an end-group tag, ends the
                    // parse.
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
        if (this.mode != null) {
            output.writeInt32(1, this.mode.intValue());
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                FloatSeries element = this.items[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // Unknown and extension data is written after all list elements.
        super.writeTo(output);
    }
}
