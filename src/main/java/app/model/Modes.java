package app.model;

public final class Modes extends b.a.d.a.c_2<Modes> implements Cloneable
{
    private Integer mode = null;

    private Integer level = null;

    public Modes()
    {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public Modes clone()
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

        if(this.level != null)
            size += b.a.d.a.b_2.h(2, this.level);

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
                    this.level = input.l();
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

        if(this.level != null)
            output.I(2, this.level);

        super.writeTo(output);
    }
}
