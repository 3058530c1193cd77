package app.model;

public final class Timestamp
        extends b.a.d.a.c_2<Timestamp> implements Cloneable {
    private Long value;

    public Timestamp() {
        super();
        this.value = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }

    @Override
    public Timestamp clone() {

        Timestamp msg = null;
        try {
            msg = ((Timestamp) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.value != null) {
            size += b.a.d.a.b_2.j(1, this.value);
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
                default:
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                    break;
                case 8:
                    this.value = input.m();
                    break;
            }
        }
    }

    @Override
    public void writeTo(final b.a.d.a.b_2 output)
            throws b.a.d.a.b_2.a_2 {
        if (this.value != null) {
            output.K(1, this.value);
        }
        super.writeTo(output);
    }
}
