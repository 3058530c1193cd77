package app.model;

public final class Options extends b.a.d.a.c_2<Options> implements Cloneable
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
            size += b.a.d.a.b_2.h(1, this.mode);

        if(this.enabled != null)
            size += b.a.d.a.b_2.b(2, this.enabled);

        if (this.limit != null)
            size += b.a.d.a.b_2.h(3, this.limit);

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
                        case 7:
                        {
                            this.mode = value;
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
                    this.enabled = input.i();
                    break;
                }
                case 0x18:
                {
                    this.limit = input.l();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2
    {
        if(this.mode != null)
            output.I(1, this.mode);

        if(this.enabled != null)
            output.C(2, this.enabled);

        if(this.limit != null)
            output.I(3, this.limit);

        super.writeTo(output);
    }
}
