package app.model;

public final class Entries extends b.a.d.a.c_2<Entries> implements Cloneable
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
            size += b.a.d.a.b_2.l(1, this.header);

        if(this.items != null && this.items.length > 0)
        {
            for(int index = 0; index < this.items.length; ++index)
            {
                if(this.items[index] != null)
                    size += b.a.d.a.b_2.l(2, this.items[index]);
            }
        }

        return size;
    }

    @Override
    public b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input)
    {
        while(true)
        {
            final int v = input.v();

            switch (v)
            {
                case 0:
                    return this;
                case 10:
                    if (this.header == null)
                        this.header = new SingleText();

                    input.n(this.header);

                    break;
                case 18:
                    // Reads the run of consecutive repeated items and appends them to the existing ones.
                    final int length = b.a.d.a.l.a(input, 18);
                    TimingRecord[] newArray;
                    final int index = this.items == null ? 0 : this.items.length;
                    newArray = new TimingRecord[index + length];

                    if(index != 0)
                        System.arraycopy(this.items, 0, newArray, 0, index);

                    for(int i = index; i < newArray.length - 1; i++)
                    {
                        newArray[i] = new TimingRecord();
                        input.n(newArray[i]);

                        input.v();
                    }

                    newArray[newArray.length - 1] = new TimingRecord();
                    input.n(newArray[newArray.length - 1]);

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
    public void writeTo(final b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2
    {
        if(this.header != null)
            output.M(1, this.header);

        if(this.items != null && this.items.length > 0)
        {
            for(int index = 0; index < this.items.length; ++index)
            {
                if(this.items[index] != null)
                    output.M(2, this.items[index]);
            }
        }

        super.writeTo(output);
    }
}
