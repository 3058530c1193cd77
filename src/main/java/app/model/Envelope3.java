/*
 * Carries an int kind limited to 0 through 3, two optional nested messages (ModeFlags under field
 * 2 and CounterSet under field 3) and an optional string, and serializes them with the protobuf
 * nano runtime. Fields stay null until they are set or read, and null fields are left out of both
 * the size and the output. mergeFrom keeps any kind value outside the known range as an unknown
 * field, so a later writeTo emits it again after the known fields.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Envelope3 extends ExtendableMessageNano<Envelope3> implements Cloneable {
    private CounterSet detail;
    private Integer kind;
    private ModeFlags payload;
    private String text;

    public Envelope3() {
        this.kind = null;
        this.payload = null;
        this.detail = null;
        this.text = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Envelope3 clone() {
        try {
            // Only the nested messages are cloned, because kind and text are immutable objects
            // that the two copies can share.
            Envelope3 cloned = super.clone();
            ModeFlags modeFlags = this.payload;
            if (modeFlags != null) {
                cloned.payload = modeFlags.clone();
            }
            CounterSet counterSet = this.detail;
            if (counterSet != null) {
                cloned.detail = counterSet.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer num = this.kind;
        if (num != null) {
            // An int32 costs its tag byte plus a varint, so kind 3 under field 1 adds 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, num.intValue());
        }
        ModeFlags modeFlags = this.payload;
        if (modeFlags != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, modeFlags);
        }
        CounterSet counterSet = this.detail;
        if (counterSet != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, counterSet);
        }
        String str = this.text;
        return str != null ? size + CodedOutputByteBufferNano.computeStringSize(4, str) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. The position is saved before the read so that an
            // out-of-range value, for example 7, can be rewound and stored whole as unknown data
            // instead of being dropped; kind keeps its earlier value.
            if (tag == 8) {
                int position = input.getPosition();
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        this.kind = Integer.valueOf(value);
                        continue;
                    default:
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        continue;
                }
            } else if (tag == 18) {
                if (this.payload == null) {
                    this.payload = new ModeFlags();
                }
                input.readMessage(this.payload);
            } else if (tag == 26) {
                if (this.detail == null) {
                    this.detail = new CounterSet();
                }
                input.readMessage(this.detail);
            } else if (tag == 34) {
                this.text = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer num = this.kind;
        if (num != null) {
            output.writeInt32(1, num.intValue());
        }
        ModeFlags modeFlags = this.payload;
        if (modeFlags != null) {
            output.writeMessage(2, modeFlags);
        }
        CounterSet counterSet = this.detail;
        if (counterSet != null) {
            output.writeMessage(3, counterSet);
        }
        String str = this.text;
        if (str != null) {
            output.writeString(4, str);
        }
        // Unknown fields and extensions are written after the known fields; their size is the base
        // share counted first in computeSerializedSize.
        super.writeTo(output);
    }
}
