/*
 * Message holding a repeated list of StringPairMessage under field 1. items starts as the shared
 * empty array, and clone gives the copy its own array of cloned entries. writeTo and
 * computeSerializedSize skip null entries. mergeFrom appends a whole run of field-1 entries at a
 * time and keeps the earlier items. Unrecognised values go to storeUnknownField.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Metadata extends ExtendableMessageNano<Metadata> implements Cloneable {
    /**
     * Starting from the shared empty array rather than null lets the loops below run with nothing
     * to do, and merging builds a new array rather than writing into this one.
     */
    private StringPairMessage[] items = StringPairMessage.emptyArray();

    public Metadata() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Metadata clone() {
        try {
            Metadata metadata = super.clone();
            StringPairMessage[] items = this.items;
            if (items != null && items.length > 0) {
                // super.clone shares the array, so the copy gets a new one, and null slots stay
                // null.
                metadata.items = new StringPairMessage[items.length];
                int index = 0;
                while (true) {
                    StringPairMessage[] currentItems = this.items;
                    if (index >= currentItems.length) {
                        break;
                    }
                    if (currentItems[index] != null) {
                        metadata.items[index] = currentItems[index].clone();
                    }
                    index++;
                }
            }
            return metadata;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        StringPairMessage[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                StringPairMessage[] currentItems = this.items;
                if (index >= currentItems.length) {
                    break;
                }
                StringPairMessage stringPairMessage = currentItems[index];
                if (stringPairMessage != null) {
                    // Each entry is written separately under field 1, so n entries give n
                    // occurrences in the output.
                    output.writeMessage(1, stringPairMessage);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        StringPairMessage[] currentItems;
        int serializedSize = super.computeSerializedSize();
        StringPairMessage[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                currentItems = this.items;
                if (index >= currentItems.length) {
                    break;
                }
                StringPairMessage stringPairMessage = currentItems[index];
                if (stringPairMessage != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, stringPairMessage);
                }
                index++;
            }
        }
        return serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int v = input.readTag();
            if (v != 0) {
                if (v != 10) {
                    if (!super.storeUnknownField(input, v)) {
                        return this;
                    }
                } else {
                    // Grow the array by the number of consecutive entries of field 1 and read them all
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    StringPairMessage[] pairMessages = this.items;
                    // index starts at the old length. With 2 items and a count of 3, the new array
                    // has 5 slots, slots 0 and 1 are copied, and new entries fill slots 2, 3 and
                    // 4.
                    int index = pairMessages == null ? 0 : pairMessages.length;
                    StringPairMessage[] items = new StringPairMessage[(index + count)];
                    if (index != 0) {
                        System.arraycopy(pairMessages, 0, items, 0, index);
                    }
                    int last = index + count - 1;

                    // The loop fills slots up to last - 1 and calls input.v() between entries. The
                    // final slot (4 in the example) is filled after the loop without that call,
                    // and the outer loop's input.v() follows it.
                    while (index < last) {
                        items[index] = new StringPairMessage();
                        input.readMessage(items[index]);
                        input.readTag();
                        index++;
                    }

                    items[index] = new StringPairMessage();
                    input.readMessage(items[index]);
                    // The field switches to the new array only after every entry has been read.
                    this.items = items;
                }
            } else {
                return this;
            }
        }
    }
}
