package app.model;

public final class Counters extends b.a.d.a.c_2<Counters> implements Cloneable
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
            size += b.a.d.a.b_2.j(1, this.timestamp);

        if(this.size != null)
            size += b.a.d.a.b_2.j(2, this.size);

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
                default:
                {
                    if(!super.storeUnknownField(input, v))
                        return this;
                    break;
                }
                case 0x8:
                {
                    this.timestamp = input.m();
                    break;
                }
                case 0x10:
                {
                    this.size = input.m();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2
    {
        if(this.timestamp != null)
            output.K(1, this.timestamp);

        if(this.size != null)
            output.K(2, this.size);

        super.writeTo(output);
    }
}
