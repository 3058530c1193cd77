package app.model;

import java.io.IOException;

public final class Counters extends com.google.protobuf.nano.ExtendableMessageNano<Counters> implements Cloneable
{
    public Long timestamp = null;

    private Long size = null;

    public Counters()
    {
        this.unknownFieldData = null;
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
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);

        if(this.size != null)
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.size);

        return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException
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
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException
    {
        if(this.timestamp != null)
            output.writeInt64(1, this.timestamp);

        if(this.size != null)
            output.writeInt64(2, this.size);

        super.writeTo(output);
    }
}
