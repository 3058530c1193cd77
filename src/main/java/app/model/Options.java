/*
 * Holds an enum-like mode limited to 0 through 7, a boolean flag and an int32 limit as fields 1 to
 * 3 of a protobuf nano message. Each field is optional: a null value is neither counted in the
 * size nor written. mergeFrom assigns only the fields whose tags it meets. A mode read outside the
 * accepted range is not assigned but is stored with the unknown fields, so it survives a
 * read-write round trip.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Options extends ExtendableMessageNano<Options> implements Cloneable
{
    private Integer mode = null;

    private Boolean enabled = null;

    private Integer limit = null;

    public Options()
    {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public Options clone()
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

        if(this.mode != null)
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);

        if(this.enabled != null)
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);

        if (this.limit != null)
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.limit);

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
                    // When storeUnknownField returns false, the parse of this message stops here.
                    if(!super.storeUnknownField(input, v))
                        return this;
                    break;
                }
                case 0x8:
                {
                    final int position = input.getPosition();
                    final int value = input.readInt32();

                    // Example: 7 sets the mode, while 8 leaves the mode unchanged and is saved
                    // under tag 0x8 in the unknown-field data.
                    switch(value)
                    {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        {
                            this.mode = value;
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
                // 0x10 is field 2 as a varint; readBool treats any nonzero value as true.
                case 0x10:
                {
                    this.enabled = input.readBool();
                    break;
                }
                // 0x18 is field 3 as a varint.
                case 0x18:
                {
                    this.limit = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(this.mode != null)
            output.writeInt32(1, this.mode);

        if(this.enabled != null)
            output.writeBool(2, this.enabled);

        if(this.limit != null)
            output.writeInt32(3, this.limit);

        // Unknown data, including rejected mode values, goes last.
        super.writeTo(output);
    }
}
