package app.model;

public final class Counters2
        extends b.a.d.a.c_2<Counters2>  implements Cloneable {

    private Integer first;

    private Integer second;

    public Counters2() {
        super();
        this.first = null;
        this.second = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }

    @Override
    public Counters2 clone() {

        Counters2 msg = null;
        try {
            msg = ((Counters2) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.first != null) {
            size += b.a.d.a.b_2.h(1, this.first);
        }

        if (this.second != null) {
            size += b.a.d.a.b_2.h(2, this.second);
        }
        return size;
    }

    @Override
    public b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {

        int markedBefore;

        while (true) {
            markedBefore = input.v();
            switch (markedBefore) {
                case 0:
                    return this;
                case 8:
                    this.first = input.l();
                    break;
                case 16:
                    this.second = input.l();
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
        if (this.first != null) {
            output.I(1, this.first);
        }

        if (this.second != null) {
            output.I(2, this.second);
        }
        super.writeTo(output);
    }
}
