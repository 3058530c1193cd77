/*
 * Wraps a repeated list of SearchRequest messages stored at field number 2 of a protocol buffer
 * nano message. mergeFrom appends each run of consecutive field-2 entries to the array, parsing
 * each into a fresh SearchRequest. computeSerializedSize and writeTo skip null slots in the same
 * way, so size and output agree. clone builds a new array of cloned elements, so the copy shares
 * no element instance with the original.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SearchRequestList extends ExtendableMessageNano<SearchRequestList> implements Cloneable {

    /**
     * Starts as the array shared through SearchRequest.emptyArray. That array is never written
     * into, because mergeFrom always allocates a new array before storing elements.
     */
    private SearchRequest[] items = SearchRequest.emptyArray();

    public SearchRequestList() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                SearchRequest element = items[i];
                if (element != null) {
                    // Each element is counted with its own tag and length prefix, as writeMessage
                    // emits them.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 18: {
                    // Grow the array by the run of consecutive elements with this tag
                    final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing elements are kept, and new ones go after them.
                    int i = items == null ? 0 : items.length;
                    final SearchRequest[] newArray = new SearchRequest[i + length];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    // Reads each element into a new instance, then consumes the following tag 18.
                    // The final element is read after the loop, so the tag after the run is left
                    // for readTag above. With one existing item and two new entries, index 1 is
                    // filled here and index 2 below.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new SearchRequest();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new SearchRequest();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    continue;
                }
                default:
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    // If the base class does not store the tag, parsing ends with the items read
                    // so far.
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                SearchRequest element = items[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public final SearchRequestList clone() {
        SearchRequestList cloned;
        try {
            cloned = super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if (items != null && items.length > 0) {
            // Null slots stay null in the copy. Non-null elements are cloned, which in turn copies
            // their nested messages and arrays.
            cloned.items = new SearchRequest[items.length];
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    cloned.items[i] = items[i].clone();
                }
            }
        }
        return cloned;
    }

}
