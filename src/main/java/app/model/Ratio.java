package app.model;

public final class Ratio extends b.a.d.a.c_2<Ratio> implements Cloneable {
    private Float ratio = null;

    public Ratio() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Ratio clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Float f = this.ratio;
        return f != null ? size + b.a.d.a.b_2.f(1, f.floatValue()) : size;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 input) {
        while (true) {
            int tag = input.v();
            if (tag == 0) {
                return this;
            }
            if (tag == 13) {
                this.ratio = Float.valueOf(input.k());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        Float f = this.ratio;
        if (f != null) {
            output.G(1, f.floatValue());
        }
        super.writeTo(output);
    }
}
