/*
 * Holds an optional enumerated format, a 32-bit count and a name as one protocol buffer nano
 * message, with each field null until it is set or parsed. mergeFrom reads wire tags into the
 * fields. computeSerializedSize and writeTo emit the non-null fields in field-number order 1 to 3,
 * then let the superclass add unknown fields and extensions. Both methods must agree on which
 * fields are present, because the library sizes its output from computeSerializedSize.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Entry extends ExtendableMessageNano<Entry> implements Cloneable {

    /**
     * Shared zero-length array, created lazily; volatile so the double-checked locking in
     * emptyArray publishes it fully to other threads.
     */
    private static volatile Entry[] empty;

    private Integer format;

    private Integer count;

    private String name;

    /**
     * Returns the same empty array on every call. The second null check inside the lock stops two
     * threads that both saw null from each creating their own array.
     */
    public static Entry[] emptyArray() {
        if (empty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (empty == null) {
                    empty = new Entry[0];
                }
            }
        }
        return empty;
    }

    public Entry() {
        format = null;
        count = null;
        name = null;
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so the library recomputes it the first
        // time it is asked.
        cachedSize = -1;
    }

    @Override
    public final Entry clone() {
        try {
            // A shallow copy is enough for the declared fields because they hold only immutable
            // Integer and String values.
            return (Entry)super.clone();
        } catch(CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable, so it is rethrown as an error
            // rather than declared as a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(format != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, format);
        }
        if(count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        if(name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // A tag packs field number and wire type as number * 8 + type, so 8 is field 1 as a
            // varint, 16 is field 2 as a varint and 26 is field 3 length-delimited; readTag
            // returns 0 at end of input.
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                default:
                    // Unrecognized tags are kept for round-tripping. A false result from the
                    // superclass ends parsing and returns the message as read so far.
                    if(!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // The position before the value is saved so that a value the switch does not
                    // accept can be re-read.
                    int offset = input.getPosition();
                    int ex = input.readInt32();
                    // Only 0, 1 and 2 are accepted for format. A 5, for example, leaves format at
                    // its previous value and is kept with the unknown fields, so writeTo still
                    // re-emits it.
                    switch(ex) {
                        case 0:
                        case 1:
                        case 2:
                            format = ex;
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(offset);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                case 16:
                    count = input.readInt32();
                    break;
                case 26:
                    name = input.readString();
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(format != null) {
            output.writeInt32(1, format);
        }
        if(count != null) {
            output.writeInt32(2, count);
        }
        if(name != null) {
            output.writeString(3, name);
        }
        // Unknown fields and extensions are written after the known fields.
        super.writeTo(output);
    }

}
