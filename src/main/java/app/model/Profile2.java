package app.model;

public final class Profile2 extends b.a.d.a.c_2<Profile2> implements Cloneable {
    private Integer count = null;
    private Integer state = null;

    public Profile2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Profile2 clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer stateValue = this.state;
        if (stateValue != null) {
            size += b.a.d.a.b_2.h(1, stateValue.intValue());
        }
        Integer countValue = this.count;
        return countValue != null ? size + b.a.d.a.b_2.h(2, countValue.intValue()) : size;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 input) {
        while (true) {
            int tag = input.v();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int position = input.d();
                int value = input.l();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        this.state = Integer.valueOf(value);
                        break;
                    default:
                        input.y(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 16) {
                this.count = Integer.valueOf(input.l());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        Integer stateValue = this.state;
        if (stateValue != null) {
            output.I(1, stateValue.intValue());
        }
        Integer countValue = this.count;
        if (countValue != null) {
            output.I(2, countValue.intValue());
        }
        super.writeTo(output);
    }
}
