package app.model;

public final class Wrapper2
        extends b.a.d.a.c_2<Wrapper2>
        implements Cloneable {

    private Bundle2 detail;


    public Wrapper2() {
        super();
        this.detail = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }


    @Override
    public Wrapper2 clone() {
        Wrapper2 msg = null;
        try {
            msg = (Wrapper2) super.clone();
        } catch (CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.detail != null) {
            msg.detail = this.detail.clone();
        }

        return msg;
    }


    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.detail != null) {
            size += b.a.d.a.b_2.l(1, this.detail);
        }

        return size;
    }


    @Override
    public b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {
        while (true) {
            final int markedBefore = input.v();
            if (markedBefore == 0) {
                return this;
            } else {
                if (markedBefore == 10) {
                    if (this.detail == null) {
                        this.detail = new Bundle2();
                    }
                    input.n(this.detail);
                } else {
                    if (!super.storeUnknownField(input, markedBefore)) {
                        return this;
                    }
                }
            }
        }
    }


    @Override
    public void writeTo(final b.a.d.a.b_2 output)
            throws b.a.d.a.b_2.a_2 {
        if (this.detail != null) {
            output.M(1, this.detail);
        }

        super.writeTo(output);
    }


}
