package app.model;

public final class Option
        extends b.a.d.a.c_2<Option> implements Cloneable {
    private static volatile Option[] instances;

    private Integer kind;

    private FloatsMessage meta;

    public Option() {
        super();
        this.kind = null;
        this.meta = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }


    public static Option[] getInstances() {
        if (instances == null) {
            synchronized (b.a.d.a.g.b) {
                if (instances == null) {
                    instances = new Option[0];
                }
            }
        }
        return instances;
    }

    @Override
    public Option clone() {

        Option msg = null;
        try {
            msg = ((Option) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.meta != null) {
            msg.meta = this.meta.clone();
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += b.a.d.a.b_2.h(1, this.kind);
        }

        if (this.meta != null) {
            size += b.a.d.a.b_2.l(2, this.meta);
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
                case 18:
                    if (this.meta == null) {
                        this.meta = new FloatsMessage();
                    }
                    input.n(this.meta);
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

        if (this.meta != null) {
            output.M(2, this.meta);
        }
        super.writeTo(output);
    }
}
