/*
 * Wrapper2 is a protobuf nano message wrapping one optional nested Bundle2 as field 1. Unknown
 * fields are kept on parse and written back after it.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Wrapper2
        extends ExtendableMessageNano<Wrapper2>
        implements Cloneable {

    private Bundle2 detail;


    public Wrapper2() {
        super();
        this.detail = null;
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
    }


    @Override
    public Wrapper2 clone() {
        Wrapper2 msg = null;
        try {
            msg = (Wrapper2) super.clone();
        } catch (CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        // The nested Bundle2 is cloned so the copy does not share it with the original.
        if (this.detail != null) {
            msg.detail = this.detail.clone();
        }

        return msg;
    }


    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }

        return size;
    }


    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int markedBefore = input.readTag();
            // Tag 0 ends the input. Tag 10 is field 1, length-delimited, and a repeat merges into
            // the existing Bundle2.
            if (markedBefore == 0) {
                return this;
            } else {
                if (markedBefore == 10) {
                    if (this.detail == null) {
                        this.detail = new Bundle2();
                    }
                    input.readMessage(this.detail);
                } else {
                    // Other tags go to unknown data, and a false result ends parsing.
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                }
            }
        }
    }


    @Override
    public void writeTo(final CodedOutputByteBufferNano output)
            throws IOException {
        if (this.detail != null) {
            output.writeMessage(1, this.detail);
        }

        // Unknown fields are written after the known one.
        super.writeTo(output);
    }


}
