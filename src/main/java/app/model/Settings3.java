package app.model;

public final class Settings3 extends b.a.d.a.c_2<Settings3> implements Cloneable {
    private Integer primaryCode = null;
    private Integer secondaryCode = null;
    private Integer tertiaryCode = null;

    public Settings3() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Settings3 clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer primary = this.primaryCode;
        if (primary != null) {
            size += b.a.d.a.b_2.h(1, primary.intValue());
        }
        Integer secondary = this.secondaryCode;
        if (secondary != null) {
            size += b.a.d.a.b_2.h(2, secondary.intValue());
        }
        Integer tertiary = this.tertiaryCode;
        return tertiary != null ? size + b.a.d.a.b_2.h(3, tertiary.intValue()) : size;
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
                        this.primaryCode = Integer.valueOf(value);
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
                    case 4:
                        this.secondaryCode = Integer.valueOf(value);
                        break;
                    default:
                        input.y(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (tag == 24) {
                int position = input.d();
                int value = input.l();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.tertiaryCode = Integer.valueOf(value);
                        break;
                    default:
                        input.y(position);
                        storeUnknownField(input, tag);
                        break;
                }
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        Integer primary = this.primaryCode;
        if (primary != null) {
            output.I(1, primary.intValue());
        }
        Integer secondary = this.secondaryCode;
        if (secondary != null) {
            output.I(2, secondary.intValue());
        }
        Integer tertiary = this.tertiaryCode;
        if (tertiary != null) {
            output.I(3, tertiary.intValue());
        }
        super.writeTo(output);
    }
}
