package app.model;

public final class Envelope3 extends b.a.d.a.c_2<Envelope3> implements Cloneable {
    private CounterSet detail;
    private Integer kind;
    private ModeFlags payload;
    private String text;

    public Envelope3() {
        this.kind = null;
        this.payload = null;
        this.detail = null;
        this.text = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Envelope3 clone() {
        try {
            Envelope3 cloned = super.clone();
            ModeFlags modeFlags = this.payload;
            if (modeFlags != null) {
                cloned.payload = modeFlags.clone();
            }
            CounterSet counterSet = this.detail;
            if (counterSet != null) {
                cloned.detail = counterSet.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer num = this.kind;
        if (num != null) {
            size += b.a.d.a.b_2.h(1, num.intValue());
        }
        ModeFlags modeFlags = this.payload;
        if (modeFlags != null) {
            size += b.a.d.a.b_2.l(2, modeFlags);
        }
        CounterSet counterSet = this.detail;
        if (counterSet != null) {
            size += b.a.d.a.b_2.l(3, counterSet);
        }
        String str = this.text;
        return str != null ? size + b.a.d.a.b_2.p(4, str) : size;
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
                        this.kind = Integer.valueOf(value);
                        continue;
                    default:
                        input.y(position);
                        storeUnknownField(input, tag);
                        continue;
                }
            } else if (tag == 18) {
                if (this.payload == null) {
                    this.payload = new ModeFlags();
                }
                input.n(this.payload);
            } else if (tag == 26) {
                if (this.detail == null) {
                    this.detail = new CounterSet();
                }
                input.n(this.detail);
            } else if (tag == 34) {
                this.text = input.u();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        Integer num = this.kind;
        if (num != null) {
            output.I(1, num.intValue());
        }
        ModeFlags modeFlags = this.payload;
        if (modeFlags != null) {
            output.M(2, modeFlags);
        }
        CounterSet counterSet = this.detail;
        if (counterSet != null) {
            output.M(3, counterSet);
        }
        String str = this.text;
        if (str != null) {
            output.W(4, str);
        }
        super.writeTo(output);
    }
}
