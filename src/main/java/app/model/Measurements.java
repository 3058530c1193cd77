/*
 * Holds four optional numeric fields as a protobuf nano message: an enum-like int32 restricted to
 * 0 through 6, two int64 counts and a float. During parsing, an out-of-range kind value is not
 * assigned. Instead it is re-read into the unknown-field store, written back unchanged after the
 * known fields, and the previous kind stays as it was. Null fields are left out of both sizing and
 * output.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Measurements extends ExtendableMessageNano<Measurements> implements Cloneable
{
    private Integer kind = null;

    private Long count = null;

    private Float ratio = null;

    private Long total = null;

    public Measurements()
    {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public Measurements clone()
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

        if(this.kind != null)
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);

        if(this.count != null)
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.count);

        // A float is fixed-width, so this adds one tag byte plus 4 bytes whatever the value.
        if(this.ratio != null)
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.ratio);

        if(this.total != null)
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.total);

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
                    // When storeUnknownField reports false, parsing of this message stops here.
                    if(!super.storeUnknownField(input, v))
                        return this;
                    break;
                }
                case 0x8:
                {
                    // The position before the value is saved so that a rejected value can be read
                    // again from its start.
                    final int position = input.getPosition();
                    final int value = input.readInt32();

                    // Example: reading 4 sets kind to 4, while 9 goes to the default branch and is
                    // stored under tag 0x8 as unknown data.
                    switch(value)
                    {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        {
                            this.kind = value;
                            break;
                        }
                        default:
                        {
                            // Values outside the known range are kept as an unknown field.
                            input.rewindToPosition(position);
                            storeUnknownField(input, v);
                        }
                    }

                    break;
                }
                case 0x10:
                {
                    this.count = input.readInt64();
                    break;
                }
                // 0x1D is field 3 with the 32-bit fixed wire type, which readFloat expects.
                case 0x1D:
                {
                    this.ratio = input.readFloat();
                    break;
                }
                case 0x20:
                {
                    this.total = input.readInt64();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        // Fields are written in ascending number order, the same set counted by
        // computeSerializedSize; base-class unknown data comes last.
        if(this.kind != null)
            output.writeInt32(1, this.kind);

        if(this.count != null)
            output.writeInt64(2, this.count);

        if(this.ratio != null)
            output.writeFloat(3, this.ratio);

        if(this.total != null)
            output.writeInt64(4, this.total);

        super.writeTo(output);
    }
}
