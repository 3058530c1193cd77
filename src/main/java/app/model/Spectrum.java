/*
 * Holds a repeated list of FloatPairMessage entries under field 1, one optional FloatPairMessage
 * header under field 2 and an optional float scale under field 3, and serializes them with the
 * protobuf nano runtime. The fields are public, so callers edit them directly. entries starts as
 * an empty array rather than null and may hold null slots, which clone, computeSerializedSize and
 * writeTo skip. mergeFrom appends parsed entries to any already present instead of replacing them.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Spectrum extends ExtendableMessageNano<Spectrum> implements Cloneable {
    public FloatPairMessage[] entries;
    public FloatPairMessage header;
    public Float scale;

    public Spectrum() {
        FloatPairMessage[] emptyEntries = FloatPairMessage.emptyArray();
        this.entries = emptyEntries;
        this.header = null;
        this.scale = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Spectrum clone() {
        try {
            Spectrum cloned = super.clone();
            FloatPairMessage[] source = this.entries;
            // The copy gets a new array of the same length, so edits to one array do not show in
            // the other. Each non-null entry is cloned, and null slots stay null.
            if (source != null && source.length > 0) {
                cloned.entries = new FloatPairMessage[source.length];
                int i = 0;
                while (true) {
                    FloatPairMessage[] current = this.entries;
                    if (i >= current.length) {
                        break;
                    }
                    FloatPairMessage entry = current[i];
                    if (entry != null) {
                        cloned.entries[i] = entry.clone();
                    }
                    i++;
                }
            }
            FloatPairMessage headerMessage = this.header;
            if (headerMessage != null) {
                cloned.header = headerMessage.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FloatPairMessage[] source = this.entries;
        if (source != null && source.length > 0) {
            int i = 0;
            while (true) {
                FloatPairMessage[] current = this.entries;
                if (i >= current.length) {
                    break;
                }
                FloatPairMessage entry = current[i];
                if (entry != null) {
                    // Each entry is sized as its own field-1 record (tag, length varint and body),
                    // so three entries of 10 bytes each add 3 * 12 = 36 bytes.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
                }
                i++;
            }
        }
        FloatPairMessage headerMessage = this.header;
        if (headerMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, headerMessage);
        }
        Float f = this.scale;
        return f != null ? size + CodedOutputByteBufferNano.computeFloatSize(3, f.floatValue()) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the run of consecutive tag-10 records, starting with the one just read,
                // so the array grows only once. For example, with 2 old entries and 3 records in a
                // row, length is 3 and the new array holds 5. The loop fills slots 2 and 3, and
                // the last record lands in slot 4.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                FloatPairMessage[] oldEntries = this.entries;
                int index = oldEntries == null ? 0 : oldEntries.length;
                FloatPairMessage[] newEntries = new FloatPairMessage[length + index];
                if (index != 0) {
                    System.arraycopy(oldEntries, 0, newEntries, 0, index);
                }
                // every entry but the last is followed by the next tag, which is consumed here
                while (true) {
                    if (index >= newEntries.length - 1) {
                        break;
                    }
                    newEntries[index] = new FloatPairMessage();
                    input.readMessage(newEntries[index]);
                    input.readTag();
                    index++;
                }
                // The last record is read without consuming a following tag, so the outer readTag
                // sees whatever field comes next.
                FloatPairMessage lastEntry = new FloatPairMessage();
                newEntries[index] = lastEntry;
                input.readMessage(newEntries[index]);
                this.entries = newEntries;
            } else if (tag == 18) {
                // Tag 18 is field 2. A second header record merges into the existing header rather
                // than replacing it.
                if (this.header == null) {
                    this.header = new FloatPairMessage();
                }
                input.readMessage(this.header);
            } else if (tag == 29) {
                this.scale = Float.valueOf(input.readFloat());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        FloatPairMessage[] source = this.entries;
        if (source != null && source.length > 0) {
            int i = 0;
            while (true) {
                FloatPairMessage[] current = this.entries;
                if (i >= current.length) {
                    break;
                }
                FloatPairMessage entry = current[i];
                if (entry != null) {
                    output.writeMessage(1, entry);
                }
                i++;
            }
        }
        FloatPairMessage headerMessage = this.header;
        if (headerMessage != null) {
            output.writeMessage(2, headerMessage);
        }
        Float f = this.scale;
        if (f != null) {
            output.writeFloat(3, f.floatValue());
        }
        super.writeTo(output);
    }
}
