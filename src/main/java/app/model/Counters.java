/*
 * Holds two optional 64-bit integers as fields 1 and 2 of a protobuf nano message. A null field
 * counts as absent, so it is neither sized nor written. mergeFrom sets only the fields whose tags
 * appear and leaves the others as they were. Unrecognised fields are kept by the base class and
 * written back after the known ones.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Counters extends ExtendableMessageNano<Counters> implements Cloneable
{
    public Long timestamp = null;

    private Long size = null;

    public Counters()
    {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public Counters clone()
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

        if(this.timestamp != null)
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);

        if(this.size != null)
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);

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
                // readTag gives 0 at the end of the input, which ends the loop.
                case 0:
                    return this;
                default:
                {
                    // A false result ends this message's parse; otherwise the field is stored so
                    // writeTo can emit it again.
                    if(!super.storeUnknownField(input, v))
                        return this;
                    break;
                }
                case 0x8:
                {
                    this.timestamp = input.readInt64();
                    break;
                }
                case 0x10:
                {
                    this.size = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(this.timestamp != null)
            output.writeInt64(1, this.timestamp);

        if(this.size != null)
            output.writeInt64(2, this.size);

        super.writeTo(output);
    }
}
