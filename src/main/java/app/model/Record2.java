package app.model;

public final class Record2
        extends b.a.d.a.c_2<Record2> implements Cloneable {

    private Integer kind;

    private Long stamp;

    private Integer mode;

    private BoolEnumMessage info;

    private Mode address;

    public Record2() {
        super();
        this.kind = null;
        this.stamp = null;
        this.mode = null;
        this.info = null;
        this.address = null;
        this.unknownFieldData = null;
        this.cachedSize = (-1);
    }


    @Override
    public Record2 clone() {

        Record2 msg = null;
        try {
            msg = ((Record2) super.clone());
        } catch (final CloneNotSupportedException exc) {
            throw new AssertionError(exc);
        }

        if (this.info != null) {
            msg.info = this.info.clone();
        }

        if (this.address != null) {
            msg.address = this.address.clone();
        }

        return msg;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (this.kind != null) {
            size += b.a.d.a.b_2.h(1, this.kind);
        }

        if (this.stamp != null) {
            size += b.a.d.a.b_2.j(2, this.stamp);
        }

        if (this.mode != null) {
            size += b.a.d.a.b_2.h(3, this.mode);
        }

        if (this.info != null) {
            size += b.a.d.a.b_2.l(4, this.info);
        }

        if (this.address != null) {
            size += b.a.d.a.b_2.l(5, this.address);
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
                            this.kind = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.y(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 16:
                    this.stamp = input.m();
                    break;
                case 24:
                    position = input.d();
                    switch (value = input.l()) {
                        case 0:
                        case 1:
                        case 2:
                            this.mode = value;
                            break;
                        default:
                            // out-of-range enum value: rewind and keep it as an unknown field
                            input.y(position);
                            this.storeUnknownField(input, markedBefore);
                    }
                    break;
                case 34:
                    if (this.info == null) {
                        this.info = new BoolEnumMessage();
                    }
                    input.n(this.info);
                    break;
                case 42:
                    if (this.address == null) {
                        this.address = new Mode();
                    }
                    input.n(this.address);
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

        if (this.stamp != null) {
            output.K(2, this.stamp);
        }

        if (this.mode != null) {
            output.I(3, this.mode);
        }

        if (this.info != null) {
            output.M(4, this.info);
        }

        if (this.address != null) {
            output.M(5, this.address);
        }
        super.writeTo(output);
    }
}
