/*
 * Holds an optional nested header message and a repeated list of nested records as protobuf nano
 * fields 1 and 2, both length-delimited. clone makes a deep copy. Sizing and writing skip a null
 * header and null list slots. Parsing appends each incoming run of records to the array already
 * held rather than replacing it, so merging two inputs keeps the records of both.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Entries extends ExtendableMessageNano<Entries> implements Cloneable
{
    private SingleText header = null;

    private TimingRecord[] items = TimingRecord.emptyArray();

    public Entries()
    {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public Entries clone()
    {
        final Entries result;

        try
        {
            result = super.clone();
        }
        catch(final CloneNotSupportedException ex)
        {
            throw new AssertionError(ex);
        }

        // The header and each record are cloned so the copy shares no nested message with this
        // one; an empty or null array keeps the reference copied by super.clone, and null slots
        // stay null.
        if (this.header != null)
            result.header = this.header.clone();

        if (this.items != null && this.items.length > 0)
        {
            result.items = new TimingRecord[this.items.length];

            for(int index = 0; index < this.items.length; ++index)
            {
                if(this.items[index] != null)
                    result.items[index] = this.items[index].clone();
            }
        }

        return result;
    }

    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();

        if(this.header != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);

        if(this.items != null && this.items.length > 0)
        {
            // Each record is counted as its own tag, length prefix and body, matching one
            // writeMessage call in writeTo.
            for(int index = 0; index < this.items.length; ++index)
            {
                if(this.items[index] != null)
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.items[index]);
            }
        }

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
                // Tag 10 is field 1 with the length-delimited wire type; a repeated header merges
                // into the same object instead of replacing it.
                case 10:
                    if (this.header == null)
                        this.header = new SingleText();

                    input.readMessage(this.header);

                    break;
                case 18:
                    // Reads the run of consecutive repeated items and appends them to the existing ones.
                    final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    TimingRecord[] newArray;
                    final int index = this.items == null ? 0 : this.items.length;
                    newArray = new TimingRecord[index + length];

                    if(index != 0)
                        System.arraycopy(this.items, 0, newArray, 0, index);

                    // Every record but the last is followed by another tag 18, which readTag
                    // consumes; the last one is read outside the loop, so the tag after the run is
                    // left for the outer switch. Example: 2 held records and a run of 3 give an
                    // array of 5, with slots 2 and 3 read here and slot 4 below.
                    for(int i = index; i < newArray.length - 1; i++)
                    {
                        newArray[i] = new TimingRecord();
                        input.readMessage(newArray[i]);

                        input.readTag();
                    }

                    newArray[newArray.length - 1] = new TimingRecord();
                    input.readMessage(newArray[newArray.length - 1]);

                    this.items = newArray;

                    break;
                default:
                    if(!super.storeUnknownField(input, v))
                        return this;
                    break;
            }
        }
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException
    {
        if(this.header != null)
            output.writeMessage(1, this.header);

        if(this.items != null && this.items.length > 0)
        {
            for(int index = 0; index < this.items.length; ++index)
            {
                if(this.items[index] != null)
                    output.writeMessage(2, this.items[index]);
            }
        }

        super.writeTo(output);
    }
}
