package app.model;

public final class Envelope
        extends b.a.d.a.c_2<Envelope>
        implements Cloneable
{

    private String name;
    private RichRecord header;
    private Wrapper body;
    private ClientSettings footer;


    public Envelope() {
        super();
        this.name = null;
        this.header = null;
        this.body = null;
        this.footer = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }


    @Override
    public Envelope clone() {
        Envelope msg = null;
        try {
            msg = (Envelope) super.clone();
        } catch (CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.header != null) {
            msg.header = this.header.clone();
        }

        if (this.body != null) {
            msg.body = this.body.clone();
        }

        if (this.footer != null) {
            msg.footer = this.footer.clone();
        }

        return msg;
    }


    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.name != null) {
            size += b.a.d.a.b_2.p(1, this.name);
        }

        if (this.header != null) {
            size += b.a.d.a.b_2.l(2, this.header);
        }

        if (this.body != null) {
            size += b.a.d.a.b_2.l(3, this.body);
        }

        if (this.footer != null) {
            size += b.a.d.a.b_2.l(4, this.footer);
        }

        return size;
    }


    @Override
    public b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {
        while (true) {
            final int markedBefore = input.v();
            switch (markedBefore) {
                case 0:
                    return this;
                case 10:
                    this.name = input.u();
                    break;
                case 18:
                    if (this.header == null) {
                        this.header = new RichRecord();
                    }
                    input.n(this.header);
                    break;
                case 26:
                    if (this.body == null) {
                        this.body = new Wrapper();
                    }
                    input.n(this.body);
                    break;
                case 34:
                    if (this.footer == null) {
                        this.footer = new ClientSettings();
                    }
                    input.n(this.footer);
                    break;
                default:
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                    break;
            }
        }
    }


    @Override
    public void writeTo(final b.a.d.a.b_2 output)
            throws b.a.d.a.b_2.a_2 {
        if (this.name != null) {
            output.W(1, this.name);
        }

        if (this.header != null) {
            output.M(2, this.header);
        }

        if (this.body != null) {
            output.M(3, this.body);
        }

        if (this.footer != null) {
            output.M(4, this.footer);
        }

        super.writeTo(output);
    }


}
