package app.model;

public final class Label2 extends b.a.d.a.c_2<Label2> implements Cloneable {
    private String name = null;

    public Label2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Label2 clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String str = this.name;
        return str != null ? size + b.a.d.a.b_2.p(1, str) : size;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 input) {
        while (true) {
            int tag = input.v();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name = input.u();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        String str = this.name;
        if (str != null) {
            output.W(1, str);
        }
        super.writeTo(output);
    }
}
