/*
 * Stores sixteen optional fields as a protocol buffer nano message: strings, integers and one
 * boolean. mergeFrom maps each tag to its field. Fields 12 and 13 are limited to small accepted
 * sets, and other values for them are kept as unknown data. computeSerializedSize and writeTo both
 * visit fields in number order from 1 to 16, not in declaration order, and use the same null
 * checks so their byte counts agree. clone is a shallow copy, which covers every field since all
 * are strings or immutable boxed values.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Settings2 extends ExtendableMessageNano<Settings2> implements Cloneable {

    private String title = null;
    private String summary = null;
    private String url = null;
    private String author = null;
    private String source = null;
    /**
     * Declared among the early fields but carries field number 16, so it is sized and written
     * last.
     */
    private Boolean verified = null;
    /**
     * Integer fields are written as int32 varints, so a negative value takes ten bytes.
     */
    private Integer width = null;
    private String icon = null;
    private Integer height = null;
    private Integer sizeHint = null;
    private Integer maxLength = null;
    private Integer minLength = null;
    /**
     * Set only by mergeFrom, and then only to 0, 1 or 2; layout below is likewise set only to 0
     * through 3.
     */
    private Integer align = null;
    private Integer layout = null;
    private Integer depth = null;
    private Integer order = null;

    public Settings2() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();

        // Each present string adds its tag, a length prefix and its UTF-8 bytes; for example,
        // title "abc" adds 1 + 1 + 3 = 5 bytes.
        if (title != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }

        if (summary != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, summary);
        }

        if (url != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, url);
        }

        if (author != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, author);
        }

        if (source != null) {
            size += CodedOutputByteBufferNano.computeStringSize(5, source);
        }

        if (width != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, width);
        }

        if (icon != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, icon);
        }

        if (height != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, height);
        }

        if (sizeHint != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, sizeHint);
        }

        if (maxLength != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, maxLength);
        }

        if (minLength != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, minLength);
        }

        if (align != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, align);
        }

        if (layout != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, layout);
        }

        if (depth != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, depth);
        }

        if (order != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, order);
        }

        // Field 16 needs a two-byte tag, because 16 << 3 = 128 exceeds one varint byte. This entry
        // therefore adds 3 bytes: two for the tag and one for the value.
        if (verified != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(16, verified.booleanValue());
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input.
                case 0:
                    return this;
                case 10:
                    title = input.readString();
                    continue;
                case 18:
                    summary = input.readString();
                    continue;
                case 26:
                    url = input.readString();
                    continue;
                case 34:
                    author = input.readString();
                    continue;
                case 42:
                    source = input.readString();
                    continue;
                case 48:
                    width = input.readInt32();
                    continue;
                case 58:
                    icon = input.readString();
                    continue;
                case 64:
                    height = input.readInt32();
                    continue;
                case 72:
                    sizeHint = input.readInt32();
                    continue;
                case 80:
                    maxLength = input.readInt32();
                    continue;
                case 88:
                    minLength = input.readInt32();
                    continue;
                case 96: {
                    // Unrecognized enum values are kept as unknown fields
                    final int position = input.getPosition();
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            align = value;
                            // Continues the outer read loop. For a value of 3, align is left
                            // unchanged and the bytes are kept as unknown data instead.
                            continue;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                // The same check applies to field 13 (tag 104), accepting 0 to 3.
                case 104: {
                    final int position = input.getPosition();
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            layout = value;
                            continue;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                case 112:
                    depth = input.readInt32();
                    continue;
                case 120:
                    order = input.readInt32();
                    continue;
                // Tag 128 is field 16 with varint type, read by readTag as a two-byte tag.
                case 128:
                    verified = input.readBool();
                    continue;
                default:
                    // Tags not handled above, including any higher field numbers, are kept as
                    // unknown data and written after the known fields.
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (title != null) {
            output.writeString(1, title);
        }

        if (summary != null) {
            output.writeString(2, summary);
        }

        if (url != null) {
            output.writeString(3, url);
        }

        if (author != null) {
            output.writeString(4, author);
        }

        if (source != null) {
            output.writeString(5, source);
        }

        if (width != null) {
            output.writeInt32(6, width);
        }

        if (icon != null) {
            output.writeString(7, icon);
        }

        if (height != null) {
            output.writeInt32(8, height);
        }

        if (sizeHint != null) {
            output.writeInt32(9, sizeHint);
        }

        if (maxLength != null) {
            output.writeInt32(10, maxLength);
        }

        if (minLength != null) {
            output.writeInt32(11, minLength);
        }

        if (align != null) {
            output.writeInt32(12, align);
        }

        if (layout != null) {
            output.writeInt32(13, layout);
        }

        if (depth != null) {
            output.writeInt32(14, depth);
        }

        if (order != null) {
            output.writeInt32(15, order);
        }

        // Written last to keep number order, matching the size computation.
        if (verified != null) {
            output.writeBool(16, verified);
        }

        // Unknown data, including rejected align and layout values, is emitted after all known
        // fields.
        super.writeTo(output);
    }

    @Override
    public final Settings2 clone() {
        Settings2 cloned;
        try {
            cloned = super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return cloned;
    }

}
