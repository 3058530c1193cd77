package app.model;

public final class Measurements extends b.a.d.a.c_2<Measurements> implements Cloneable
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
            size += b.a.d.a.b_2.h(1, this.kind);

        if(this.count != null)
            size += b.a.d.a.b_2.j(2, this.count);

        if(this.ratio != null)
            size += b.a.d.a.b_2.f(3, this.ratio);

        if(this.total != null)
            size += b.a.d.a.b_2.j(4, this.total);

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
                    final int position = input.d();
                    final int value = input.l();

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
                            input.y(position);
                            storeUnknownField(input, v);
                        }
                    }

                    break;
                }
                case 0x10:
                {
                    this.count = input.m();
                    break;
                }
                case 0x1D:
                {
                    this.ratio = input.k();
                    break;
                }
                case 0x20:
                {
                    this.total = input.m();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2
    {
        if(this.kind != null)
            output.I(1, this.kind);

        if(this.count != null)
            output.K(2, this.count);

        if(this.ratio != null)
            output.G(3, this.ratio);

        if(this.total != null)
            output.K(4, this.total);

        super.writeTo(output);
    }
}
