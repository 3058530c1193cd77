/*
 * Batch is a protobuf nano message. It holds an optional nested FloatsMessage (field 2), a
 * repeated list of Record messages (field 3) and two enum-like int32 fields (4 and 5) that accept
 * only 0, 1 or 2. mergeFrom reads tags until end of input and dispatches on each one. writeTo
 * emits the set fields in field-number order, then the unknown fields. computeSerializedSize must
 * count exactly the same fields so that length prefixes computed from it match the bytes writeTo
 * produces. A null field means absent and is neither counted nor written.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Batch
        extends ExtendableMessageNano<Batch> implements Cloneable {


    /**
     * Shared zero-length array returned by getInstances and created lazily. It is volatile so that
     * a thread which sees it non-null also sees it fully built.
     */
    private static volatile Batch[] instances;


    private FloatsMessage meta;

    private Record[] items;

    private Integer mode;

    private Integer level;

    public Batch() {
        super();
        this.meta = null;
        this.items = Record.emptyArray();
        this.mode = null;
        this.level = null;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so the first size request runs
        // computeSerializedSize.
        this.cachedSize = (-1);
    }


    public static Batch[] getInstances() {
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new Batch[0];
                }
            }
        }
        return instances;
    }

    @Override
    public Batch clone() {

        Batch msg = null;
        try {
            // super.clone gives a shallow copy. The boxed mode and level are immutable and can be
            // shared, while the nested messages are cloned below so edits to the copy do not reach
            // the original.
            msg = ((Batch) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.meta != null) {
            msg.meta = this.meta.clone();
        }

        // A fresh array is built only for non-empty items, and null slots stay null in it. A
        // zero-length array stays shared, which leaves no slots to alias.
        if ((this.items != null) && (this.items.length > 0)) {
            msg.items = new Record[this.items.length];
            for (int i = 0; i < this.items.length; i++) {
                if (this.items[i] != null) {
                    msg.items[i] = this.items[i].clone();
                }
            }
        }

        return msg;
    }


    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.meta);
        }

        // Each non-null Record adds its own tag plus its length-prefixed size. Null slots are
        // skipped here and in writeTo alike, which keeps the two in step.
        if ((this.items != null) && (this.items.length > 0)) {
            for (int i = 0; i < this.items.length; i++) {
                final Record element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }

        if (this.mode != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.mode);
        }

        if (this.level != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
        }
        return size;
    }


    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {

        while (true) {
            // A tag is (field number << 3) | wire type. 18 is field 2 length-delimited, 26 is
            // field 3 length-delimited, 32 and 40 are fields 4 and 5 as varints, and 0 means end
            // of input.
            final int markedBefore = input.readTag();
            int arraySize;
            int i;
            switch (markedBefore) {
                case 0:
                    return this;
                default:
                    // Unrecognised tags are kept in unknownFieldData. When storeUnknownField
                    // returns false, parsing stops and this is returned.
                    if (super.storeUnknownField(input, markedBefore)) {
                        break;
                    }
                    return this;
                case 18:
                    // A repeated occurrence of field 2 merges into the existing FloatsMessage
                    // instead of replacing it.
                    if (this.meta == null) {
                        this.meta = new FloatsMessage();
                    }
                    input.readMessage(this.meta);
                    break;
                case 26:
                    // Counts how many consecutive field-3 entries start here, the current one
                    // included, so the array grows once per run. For example, 2 existing items and
                    // a run of 3 give a new array of 5, with slots 2 to 4 filled from the input.
                    arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    i = (this.items == null) ? 0 : this.items.length;
                    final Record[] newArray = new Record[i + arraySize];

                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }

                    // Each entry but the last is followed by readTag, which consumes the next tag
                    // 26 already counted above. The last entry is read without it, so the outer
                    // loop reads whatever tag follows the run.
                    for (; i < (newArray.length - 1); ++i) {
                        newArray[i] = new Record();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new Record();
                    input.readMessage(newArray[i]);

                    this.items = newArray;
                    break;
                case 32:
                    // arraySize and i are reused here as the saved stream position and the decoded
                    // value. The position lets a value outside 0 to 2 be rewound and stored whole,
                    // tag and varint, as unknown data.
                    arraySize = input.getPosition();
                    i = input.readInt32();
                    switch (i) {
                        case 0:
                        case 1:
                        case 2:
                            this.mode = i;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(arraySize);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 40:
                    arraySize = input.getPosition();
                    i = input.readInt32();
                    switch (i) {
                        case 0:
                        case 1:
                        case 2:
                            this.level = i;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(arraySize);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
            }
        }
    }


    @Override
    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.meta != null) {
            output.writeMessage(2, this.meta);
        }

        if ((this.items != null) && (this.items.length > 0)) {
            for (int i = 0; i < this.items.length; i++) {
                final Record element = this.items[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }

        if (this.mode != null) {
            output.writeInt32(4, this.mode);
        }

        if (this.level != null) {
            output.writeInt32(5, this.level);
        }
        // Unknown fields, including enum values rejected in mergeFrom, are written after the known
        // ones.
        super.writeTo(output);
    }


}
