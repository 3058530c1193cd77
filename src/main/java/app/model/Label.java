/*
 * Holds one optional string as field 1 of a protobuf nano message. Null means absent, so the field
 * is neither sized nor written. Unrecognised fields are kept and written back after it.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Label extends ExtendableMessageNano<Label> implements Cloneable
{
    private String text = null;

    public Label()
    {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public Label clone()
    {
        try
        {
            return super.clone();
        }
        catch(final CloneNotSupportedException ex)
        {
            throw new AssertionError(ex);
        }
    }

    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();

        if (this.text != null)
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);

        return size;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException
    {
        while(true)
        {
            final int v = input.readTag();

            switch (v)
            {
                case 0:
                    return this;
                default:
                {
                    // A false result ends the parse; otherwise the unknown field is kept for
                    // writeTo.
                    if(!super.storeUnknownField(input, v))
                        return this;
                    break;
                }
                // Tag 0xA is field 1 with the length-delimited wire type; a later occurrence
                // overwrites the earlier string.
                case 0xA:
                {
                    this.text = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if (this.text != null)
            output.writeString(1, this.text);

        super.writeTo(output);
    }
}
