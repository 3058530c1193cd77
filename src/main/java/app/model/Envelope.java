/*
 * Envelope is a protobuf nano message that pairs an optional string name (field 1) with three
 * optional nested messages: RichRecord (2), Wrapper (3) and ClientSettings (4). mergeFrom reads
 * tags until end of input. writeTo emits the non-null fields in field order and then the unknown
 * fields. computeSerializedSize must count the same fields so that enclosing length prefixes agree
 * with the bytes written.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Envelope
        extends ExtendableMessageNano<Envelope>
        implements Cloneable
{

    private String name;
    private RichRecord header;
    private Wrapper body;
    private ClientSettings footer;


    public Envelope() {
        super();
        this.name = null;
        this.header = null;
        this.body = null;
        this.footer = null;
        this.unknownFieldData = null;
        // -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
    }


    @Override
    public Envelope clone() {
        Envelope msg = null;
        try {
            // The shallow copy shares name, which is an immutable String. The three nested
            // messages are cloned below so the copy owns them.
            msg = (Envelope) super.clone();
        } catch (CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.header != null) {
            msg.header = this.header.clone();
        }

        if (this.body != null) {
            msg.body = this.body.clone();
        }

        if (this.footer != null) {
            msg.footer = this.footer.clone();
        }

        return msg;
    }


    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.name != null) {
            // String size uses the UTF-8 byte length plus its length prefix and tag, not the
            // character count.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }

        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
        }

        if (this.body != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.body);
        }

        if (this.footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.footer);
        }

        return size;
    }


    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1, and tags 18, 26 and 34 are fields 2 to 4, all length-delimited.
            // Tag 0 ends the input.
            final int markedBefore = input.readTag();
            switch (markedBefore) {
                case 0:
                    return this;
                case 10:
                    this.name = input.readString();
                    break;
                case 18:
                    // A nested field seen again merges into the existing instance rather than
                    // replacing it.
                    if (this.header == null) {
                        this.header = new RichRecord();
                    }
                    input.readMessage(this.header);
                    break;
                case 26:
                    if (this.body == null) {
                        this.body = new Wrapper();
                    }
                    input.readMessage(this.body);
                    break;
                case 34:
                    if (this.footer == null) {
                        this.footer = new ClientSettings();
                    }
                    input.readMessage(this.footer);
                    break;
                default:
                    // Unknown tags are stored in unknownFieldData, and a false result ends
                    // parsing.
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
        if (this.name != null) {
            output.writeString(1, this.name);
        }

        if (this.header != null) {
            output.writeMessage(2, this.header);
        }

        if (this.body != null) {
            output.writeMessage(3, this.body);
        }

        if (this.footer != null) {
            output.writeMessage(4, this.footer);
        }

        super.writeTo(output);
    }


}
