/*
 * Carries an int32 code limited to a fixed set, an unrestricted int32 level, an optional string
 * label and a nested Status message, in protobuf nano form. mergeFrom accepts field 1 only when it
 * is one of the listed values and stores anything else as raw unknown-field bytes. writeTo
 * re-emits those bytes after the known fields. clone deep-copies the nested Status, so edits to a
 * copy don't reach the original. computeSerializedSize and writeTo skip the same null fields, so a
 * parent's length prefix matches the bytes written.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class PlaybackState extends ExtendableMessageNano<PlaybackState> implements Cloneable {
    private Integer code;
    private Integer level;
    private String label;
    private Status extra;

    public PlaybackState() {
        this.code = null;
        this.level = null;
        this.label = null;
        this.extra = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final PlaybackState clone() {
        PlaybackState copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // Status is a mutable message, so the copy gets its own instance. The Integer and String
        // fields are immutable and can be shared.
        if (this.extra != null) {
            copy.extra = this.extra.clone();
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.code != null) {
            // code = 2005 is a two-byte varint, so it costs 1 + 2 = 3 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.code.intValue());
        }
        if (this.level != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.level.intValue());
        }
        if (this.label != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        // computeMessageSize adds the tag, a length varint and the size of Status, which it also
        // caches for writeMessage to use in writeTo.
        return this.extra != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(4, this.extra) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        int tag;
        while (true) {
            tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // This is the start of the varint, kept so the reader can rewind when the
                    // value is not one of the listed codes.
                    int position = reader.getPosition();
                    int value = reader.readInt32();
                    switch (value) {
                        // The accepted codes are 0, 1, 1000 to 1007, 2000 to 2021 and 3000 to
                        // 3014, 47 values in all. For example, 2021 is stored, while 2022 or 1500
                        // goes to unknown fields and code keeps its earlier value.
                        case 0:
                        case 1:
                        case 1000:
                        case 1001:
                        case 1002:
                        case 1003:
                        case 1004:
                        case 1005:
                        case 1006:
                        case 1007:
                        case 2000:
                        case 2001:
                        case 2002:
                        case 2003:
                        case 2004:
                        case 2005:
                        case 2006:
                        case 2007:
                        case 2008:
                        case 2009:
                        case 2010:
                        case 2011:
                        case 2012:
                        case 2013:
                        case 2014:
                        case 2015:
                        case 2016:
                        case 2017:
                        case 2018:
                        case 2019:
                        case 2020:
                        case 2021:
                        case 3000:
                        case 3001:
                        case 3002:
                        case 3003:
                        case 3004:
                        case 3005:
                        case 3006:
                        case 3007:
                        case 3008:
                        case 3009:
                        case 3010:
                        case 3011:
                        case 3012:
                        case 3013:
                        case 3014:
                            this.code = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            reader.rewindToPosition(position);
                            // The rewind lets storeUnknownField skip the varint again and capture
                            // its bytes under this tag.
                            storeUnknownField(reader, tag);
                            break;
                    }
                    continue;
                case 16:
                    this.level = Integer.valueOf(reader.readInt32());
                    continue;
                case 26:
                    this.label = reader.readString();
                    continue;
                case 34:
                    // A repeated tag 34 merges into the existing Status instead of replacing it.
                    if (this.extra == null) {
                        this.extra = new Status();
                    }
                    reader.readMessage(this.extra);
                    continue;
                default:
                    // Unknown tags are stored. A false return ends parsing early.
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        if (this.code != null) {
            writer.writeInt32(1, this.code.intValue());
        }
        if (this.level != null) {
            writer.writeInt32(2, this.level.intValue());
        }
        if (this.label != null) {
            writer.writeString(3, this.label);
        }
        if (this.extra != null) {
            writer.writeMessage(4, this.extra);
        }
        // Unknown fields, including rejected codes, are written last.
        super.writeTo(writer);
    }
}
