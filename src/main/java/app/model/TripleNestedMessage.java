/*
 * Groups three optional nested messages, each null until set or parsed: an Envelope (field 1), a
 * Record2 (field 2) and a Counters2 (field 3). mergeFrom creates each one the first time its
 * length-delimited tag appears and merges later occurrences into it. computeSerializedSize and
 * writeTo cover the non-null ones in field order, followed by the base class's unknown and
 * extension data. clone gives the copy its own instances of all three.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class TripleNestedMessage extends ExtendableMessageNano<TripleNestedMessage> implements Cloneable {
    private Envelope header = null;
    private Record2 footer = null;
    private Counters2 body = null;

    /**
     * Starts with no stored unknown fields and cachedSize -1, marking the serialized size as not
     * yet computed.
     */
    public TripleNestedMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final TripleNestedMessage clone() {
        try {
            // super.clone copies references only, so each nested message is cloned to keep the
            // copy from sharing mutable state with the original.
            TripleNestedMessage result = (TripleNestedMessage) super.clone();
            if (this.header != null) {
                result.header = this.header.clone();
            }
            if (this.footer != null) {
                result.footer = this.footer.clone();
            }
            if (this.body != null) {
                result.body = this.body.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each term covers the tag, the length prefix and the nested message's own size.
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.footer);
        }
        if (this.body != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.body);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18 and 26 are fields 1 to 3 with the length-delimited wire type;
                // reusing an existing instance means repeated entries merge rather than replace.
                case 10:
                    if (this.header == null) {
                        this.header = new Envelope();
                    }
                    input.readMessage(this.header);
                    break;
                case 18:
                    if (this.footer == null) {
                        this.footer = new Record2();
                    }
                    input.readMessage(this.footer);
                    break;
                case 26:
                    if (this.body == null) {
                        this.body = new Counters2();
                    }
                    input.readMessage(this.body);
                    break;
                default:
                    // A false result from storeUnknownField, as for an end-group tag, ends the
                    // parse.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.footer != null) {
            output.writeMessage(2, this.footer);
        }
        if (this.body != null) {
            output.writeMessage(3, this.body);
        }
        // Unknown and extension data is written after the three nested messages.
        super.writeTo(output);
    }
}
