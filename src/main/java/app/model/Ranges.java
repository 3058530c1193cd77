package app.model;

public final class Ranges extends b.a.d.a.c_2<Ranges> implements Cloneable
{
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
        if(cache == null)
        {
            synchronized(b.a.d.a.g.b)
            {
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
            size += b.a.d.a.b_2.h(1, this.min);

        if(this.max != null)
            size += b.a.d.a.b_2.h(2, this.max);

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
                    this.min = input.l();
                    break;
                }
                case 0x10:
                {
                    this.max = input.l();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2
    {
        if (this.min != null)
            output.I(1, this.min);

        if(this.max != null)
            output.I(2, this.max);

        super.writeTo(output);
    }
}
