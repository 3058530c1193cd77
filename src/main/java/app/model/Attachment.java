/*
 * Message with an optional integer code (field 1) and two nested messages, AttachmentDetails
 * (field 2) and AttachmentExtras (field 3). clone copies the nested messages, and writeTo and
 * computeSerializedSize visit the same non-null fields in number order. mergeFrom fills fields
 * from input until input.v() yields 0 or storeUnknownField returns false.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Attachment extends ExtendableMessageNano<Attachment> implements Cloneable {
    private Integer code = null;
    private AttachmentDetails details = null;
    private AttachmentExtras extras = null;

    public Attachment() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Attachment clone() {
        try {
            // super.clone shares the nested objects, so they are cloned below; otherwise edits to
            // the copy's details would show in the original.
            Attachment attachment = super.clone();
            AttachmentDetails details = this.details;
            if (details != null) {
                attachment.details = details.clone();
            }
            AttachmentExtras extras = this.extras;
            if (extras != null) {
                attachment.extras = extras.clone();
            }
            return attachment;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer code = this.code;
        if (code != null) {
            output.writeInt32(1, code);
        }
        AttachmentDetails details = this.details;
        if (details != null) {
            output.writeMessage(2, details);
        }
        AttachmentExtras extras = this.extras;
        if (extras != null) {
            output.writeMessage(3, extras);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        Integer code = this.code;
        if (code != null) {
            // This must count exactly the fields writeTo writes, or the size will disagree with
            // the bytes written.
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        AttachmentDetails details = this.details;
        if (details != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, details);
        }
        AttachmentExtras extras = this.extras;
        return extras != null ? serializedSize + CodedOutputByteBufferNano.computeMessageSize(3, extras) : serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int v = input.readTag();
            if (v != 0) {
                // 8 is 1 times 8 plus 0 and selects code; 18 is 2 times 8 plus 2 and 26 is 3 times
                // 8 plus 2, selecting the nested messages.
                if (v != 8) {
                    if (v != 18) {
                        if (v != 26) {
                            if (!super.storeUnknownField(input, v)) {
                                return this;
                            }
                        } else {
                            if (this.extras == null) {
                                this.extras = new AttachmentExtras();
                            }
                            input.readMessage(this.extras);
                        }
                    } else {
                        // An existing details object is reused, so a repeated field 2 goes to
                        // input.n with the same instance rather than a fresh one.
                        if (this.details == null) {
                            this.details = new AttachmentDetails();
                        }
                        input.readMessage(this.details);
                    }
                } else {
                    this.code = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }
}
