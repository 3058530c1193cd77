package app.model;

public final class Flags
        extends b.a.d.a.c_2<Flags> implements Cloneable {

    private Integer kind;

    private Boolean enabled;

    public Flags() {
        super();
        this.kind = null;
        this.enabled = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }

    @Override
    public Flags clone() {

        Flags msg = null;
        try {
            msg = ((Flags) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += b.a.d.a.b_2.h(1, this.kind);
        }

        if (this.enabled != null) {
            size += b.a.d.a.b_2.b(2, this.enabled);
        }
        return size;
    }

    @Override
    public b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {

        int markedBefore;

        while (true) {
            markedBefore = input.v();
            int position;
            int value;
            switch (markedBefore) {
                case 0:
                    return this;
                case 8:
                    position = input.d();
                    switch (value = input.l()) {
                        case 0:
                        case 1:
                        case 2:
                            this.kind = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.y(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 16:
                    this.enabled = input.i();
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
        if (this.kind != null) {
            output.I(1, this.kind);
        }

        if (this.enabled != null) {
            output.C(2, this.enabled);
        }
        super.writeTo(output);
    }
}
