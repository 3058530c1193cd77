/*
 * A protocol buffer nano message with ten fields: scalars, two nested messages at fields 3 and 4,
 * and two repeated string fields at 5 and 6. mergeFrom appends each run of same-tag entries to the
 * repeated arrays. It creates nested messages lazily and merges into existing ones. Values outside
 * the accepted sets for fields 2 and 8 go to unknown-field storage. computeSerializedSize and
 * writeTo walk the fields in number order under identical null checks, so counted and written
 * bytes match. clone deep-copies nested messages and copies the arrays, and emptyArray supplies a
 * shared zero-length array for lists of these messages.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SearchRequest extends ExtendableMessageNano<SearchRequest> implements Cloneable {

    private Long timeout = null;
    /**
     * Set only by mergeFrom, and only to one of the values accepted in its switch.
     */
    private Integer mode = null;
    private Option2 range = null;
    /**
     * Nested message at field 4, merged in place when the field occurs again in input.
     */
    private Extras filter = null;
    /**
     * Starts as the library's shared empty array rather than null, though mergeFrom and the size
     * and write loops also accept null.
     */
    private String[] tags = WireFormatNano.EMPTY_STRING_ARRAY;
    private String[] labels = WireFormatNano.EMPTY_STRING_ARRAY;
    private String query = null;
    private Integer page = null;
    private String language = null;
    private Integer limit = null;

    /**
     * volatile, so a thread that sees the non-null reference also sees the fully built array.
     */
    private static volatile SearchRequest[] cachedEmpty;

    // Lazily created shared empty array, guarded by the library's init lock
    public static SearchRequest[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have created the array
                // while this one waited.
                if (cachedEmpty == null) {
                    cachedEmpty = new SearchRequest[0];
                }
            }
        }
        return cachedEmpty;
    }

    public SearchRequest() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (timeout != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timeout);
        }

        if (mode != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
        }

        // Adds the tag, the length prefix and the nested message's own size.
        if (range != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, range);
        }

        if (filter != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, filter);
        }

        // Repeated strings: payload sizes plus one tag byte per element
        {
            int dataSize1 = 0;
            int dataCount = 0;
            // Null elements are skipped here and in writeTo alike, so they are neither counted nor
            // written.
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        dataCount++;
                        dataSize1 += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize1;
                // The field 5 tag, 42, fits in one varint byte, hence one byte per element. For
                // example, tags {"ab", null, "c"} give dataSize1 = 3 + 2 = 5 and dataCount = 2,
                // adding 7 bytes.
                size += 1 * dataCount;
            }
        }

        {
            int dataSize2 = 0;
            int dataCount = 0;
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    String element = labels[i];
                    if (element != null) {
                        dataCount++;
                        dataSize2 += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize2;
                // The field 6 tag, 50, is also one byte, so the same one-per-element rule holds.
                size += 1 * dataCount;
            }
        }

        if (query != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, query);
        }

        if (page != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, page);
        }

        if (language != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9, language);
        }

        if (limit != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, limit.intValue());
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
                case 8:
                    timeout = input.readInt64();
                    continue;
                case 16: {
                    // Unrecognized enum values are kept as unknown fields
                    final int position = input.getPosition();
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        // The accepted values are not contiguous: 0 to 8, 1000, 1001, 2000 and
                        // 3000 to 3002. A value such as 9 or 1002 is stored as unknown data, and
                        // mode keeps its earlier value.
                        case 1000:
                        case 1001:
                        case 2000:
                        case 3000:
                        case 3001:
                        case 3002:
                            mode = value;
                            continue;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                case 26:
                    // Created only on first occurrence; a later occurrence merges into the same
                    // instance instead of replacing it.
                    if (range == null) {
                        range = new Option2();
                    }
                    input.readMessage(range);
                    continue;
                case 34:
                    if (filter == null) {
                        filter = new Extras();
                    }
                    input.readMessage(filter);
                    continue;
                case 42: {
                    // Counts how many consecutive entries, starting at the current one, carry tag
                    // 42, without consuming them.
                    final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    // New entries are appended after existing ones, so merging twice accumulates
                    // rather than replaces.
                    int i = tags == null ? 0 : tags.length;
                    final String[] newArray = new String[i + length];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    // Each iteration reads a string and then consumes the next tag 42. The last
                    // entry is read after the loop, so the tag that follows the run is left for
                    // the outer loop. With 2 existing tags and 3 new entries, indices 2 and 3 are
                    // filled here and index 4 below.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    tags = newArray;
                    continue;
                }
                case 50: {
                    // Same append scheme as field 5, for tag 50.
                    final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = labels == null ? 0 : labels.length;
                    final String[] newArray = new String[i + length];
                    if (i != 0) {
                        System.arraycopy(labels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    labels = newArray;
                    continue;
                }
                case 58:
                    query = input.readString();
                    continue;
                // Only 0 and 1 are accepted for field 8; other values go to unknown storage, as
                // for field 2.
                case 64: {
                    final int position = input.getPosition();
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            page = value;
                            continue;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                case 74:
                    language = input.readString();
                    continue;
                case 80:
                    // Unlike field 8, field 10 is stored without any value check.
                    limit = input.readInt32();
                    continue;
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
        if (timeout != null) {
            output.writeInt64(1, timeout);
        }

        if (mode != null) {
            output.writeInt32(2, mode);
        }

        if (range != null) {
            output.writeMessage(3, range);
        }

        if (filter != null) {
            output.writeMessage(4, filter);
        }

        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }

        if (labels != null && labels.length > 0) {
            for (int i = 0; i < labels.length; i++) {
                String element = labels[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }

        if (query != null) {
            output.writeString(7, query);
        }

        if (page != null) {
            output.writeInt32(8, page);
        }

        if (language != null) {
            output.writeString(9, language);
        }

        if (limit != null) {
            output.writeInt32(10, limit);
        }

        // Unknown fields, including rejected values of fields 2 and 8, follow all known fields.
        super.writeTo(output);
    }

    @Override
    public final SearchRequest clone() {
        SearchRequest cloned;
        try {
            cloned = super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if (range != null) {
            // Nested messages are cloned so the copy can be merged into without changing this
            // instance.
            cloned.range = range.clone();
        }
        if (filter != null) {
            cloned.filter = filter.clone();
        }
        if (tags != null && tags.length > 0) {
            // Arrays are copied so element replacement does not leak between copies, while the
            // immutable strings are shared. An empty array keeps the shared reference, which has
            // no elements to change.
            cloned.tags = tags.clone();
        }
        if (labels != null && labels.length > 0) {
            cloned.labels = labels.clone();
        }
        return cloned;
    }

}
