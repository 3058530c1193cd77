package app.model;

public final class Settings
        extends b.a.d.a.c_2<Settings> implements Cloneable {

    private Integer kind;

    private Integer count;

    private Integer size;

    private Integer width;

    private Integer height;

    private Integer depth;

    private Integer weight;

    private Integer rank;

    public Settings() {
        super();
        this.kind = null;
        this.count = null;
        this.size = null;
        this.width = null;
        this.height = null;
        this.depth = null;
        this.weight = null;
        this.rank = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }

    @Override
    public Settings clone() {

        Settings msg = null;
        try {
            msg = ((Settings) super.clone());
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

        if (this.count != null) {
            size += b.a.d.a.b_2.h(2, this.count);
        }

        if (this.size != null) {
            size += b.a.d.a.b_2.h(3, this.size);
        }

        if (this.width != null) {
            size += b.a.d.a.b_2.h(4, this.width);
        }

        if (this.height != null) {
            size += b.a.d.a.b_2.h(5, this.height);
        }

        if (this.depth != null) {
            size += b.a.d.a.b_2.h(6, this.depth);
        }

        if (this.weight != null) {
            size += b.a.d.a.b_2.h(7, this.weight);
        }

        if (this.rank != null) {
            size += b.a.d.a.b_2.h(8, this.rank);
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
                        case 3:
                        case 4:
                            this.kind = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.y(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 16:
                    this.count = input.l();
                    break;
                case 24:
                    this.size = input.l();
                    break;
                case 32:
                    this.width = input.l();
                    break;
                case 40:
                    this.height = input.l();
                    break;
                case 48:
                    this.depth = input.l();
                    break;
                case 56:
                    this.weight = input.l();
                    break;
                case 64:
                    this.rank = input.l();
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

        if (this.count != null) {
            output.I(2, this.count);
        }

        if (this.size != null) {
            output.I(3, this.size);
        }

        if (this.width != null) {
            output.I(4, this.width);
        }

        if (this.height != null) {
            output.I(5, this.height);
        }

        if (this.depth != null) {
            output.I(6, this.depth);
        }

        if (this.weight != null) {
            output.I(7, this.weight);
        }

        if (this.rank != null) {
            output.I(8, this.rank);
        }
        super.writeTo(output);
    }
}
