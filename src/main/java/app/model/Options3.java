package app.model;

public final class Options3 extends b.a.d.a.c_2<Options3> implements Cloneable {
    private Boolean enabled = null;
    private Integer level = null;
    private Integer rate = null;

    public Options3() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Options3 clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer rateValue = this.rate;
        if (rateValue != null) {
            size += b.a.d.a.b_2.h(1, rateValue.intValue());
        }
        Integer levelValue = this.level;
        if (levelValue != null) {
            size += b.a.d.a.b_2.h(2, levelValue.intValue());
        }
        Boolean bool = this.enabled;
        return bool != null ? size + b.a.d.a.b_2.b(3, bool.booleanValue()) : size;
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
                        this.rate = Integer.valueOf(value);
                        break;
                    default:
                        input.y(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 16) {
                int position = input.d();
                int value = input.l();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        this.level = Integer.valueOf(value);
                        break;
                    default:
                        input.y(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 24) {
                this.enabled = Boolean.valueOf(input.i());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        Integer rateValue = this.rate;
        if (rateValue != null) {
            output.I(1, rateValue.intValue());
        }
        Integer levelValue = this.level;
        if (levelValue != null) {
            output.I(2, levelValue.intValue());
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            output.C(3, bool.booleanValue());
        }
        super.writeTo(output);
    }
}
