/*
 * Holds two optional int32 bounds as fields 1 and 2 of a protobuf nano message, and offers a
 * lazily created empty array of its own type that is shared by all callers. Parsing does not
 * compare the two fields, so min may exceed max. Unrecognised fields are kept and written back
 * after the known ones.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Ranges extends ExtendableMessageNano<Ranges> implements Cloneable
{
    /**
     * volatile makes an array assigned under the lock visible to threads that read it in the
     * unlocked check.
     */
    private static volatile Ranges[] cache;

    private Integer min = null;

    private Integer max = null;

    public Ranges()
    {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /** Returns a shared empty array, created lazily. */
    public static Ranges[] getCache()
    {
        // The unlocked check avoids taking the lock once the array exists.
        if(cache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                // Checked again because another thread may have created the array while this one
                // waited for the lock.
                if(cache == null)
                    cache = new Ranges[0];
            }
        }

        return cache;
    }

    @Override
    public Ranges clone()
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

        if (this.min != null)
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.min);

        if(this.max != null)
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.max);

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
                    if(!super.storeUnknownField(input, v))
                        return this;
                    break;
                }
                case 0x8:
                {
                    this.min = input.readInt32();
                    break;
                }
                case 0x10:
                {
                    this.max = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if (this.min != null)
            output.writeInt32(1, this.min);

        if(this.max != null)
            output.writeInt32(2, this.max);

        super.writeTo(output);
    }
}
