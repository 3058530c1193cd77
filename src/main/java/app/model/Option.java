/*
 * Option is a protobuf nano message with an enum-like int32 kind (field 1), which accepts only 0,
 * 1 or 2, and an optional nested FloatsMessage (field 2). getInstances hands out one shared
 * zero-length array, created once under a lock. mergeFrom parses tags until end of input. writeTo
 * and computeSerializedSize cover the same non-null fields in field order, before the unknown
 * fields.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Option
        extends ExtendableMessageNano<Option> implements Cloneable {
    /**
     * Volatile so that a thread which sees this array non-null also sees it fully built.
     */
    private static volatile Option[] instances;

    private Integer kind;

    private FloatsMessage meta;

    public Option() {
        super();
        this.kind = null;
        this.meta = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }


    public static Option[] getInstances() {
        // The unlocked null check skips the lock once the array exists. The second check inside
        // the lock stops two threads from each creating one.
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new Option[0];
                }
            }
        }
        return instances;
    }

    @Override
    public Option clone() {

        Option msg = null;
        try {
            // kind is an immutable Integer and is shared, while meta is cloned below so the copy
            // owns its own nested message.
            msg = ((Option) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.meta != null) {
            msg.meta = this.meta.clone();
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
        }

        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.meta);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        int markedBefore;
        while (true) {
            markedBefore = input.readTag();
            int position;
            int value;
            switch (markedBefore) {
                case 0:
                    return this;
                case 8:
                    // Saving the position lets a value outside 0 to 2 be rewound and stored whole,
                    // tag and varint, as an unknown field, leaving kind unchanged.
                    position = input.getPosition();
                    switch (value = input.readInt32()) {
                        case 0:
                        case 1:
                        case 2:
                            this.kind = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.rewindToPosition(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 18:
                    // A second field-2 entry merges into the existing FloatsMessage.
                    if (this.meta == null) {
                        this.meta = new FloatsMessage();
                    }
                    input.readMessage(this.meta);
                    break;
                default:
                    // Unknown tags are stored, and a false result ends parsing.
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.kind != null) {
            output.writeInt32(1, this.kind);
        }

        if (this.meta != null) {
            output.writeMessage(2, this.meta);
        }
        super.writeTo(output);
    }
}
