package app.model;

public final class Label extends b.a.d.a.c_2<Label> implements Cloneable
{
    private String text = null;

    public Label()
    {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public Label clone()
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

        if (this.text != null)
            size += b.a.d.a.b_2.p(1, this.text);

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
                case 0xA:
                {
                    this.text = input.u();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2
    {
        if (this.text != null)
            output.W(1, this.text);

        super.writeTo(output);
    }
}
