package app.model;

public final class Bundle3 extends b.a.d.a.c_2<Bundle3> implements Cloneable {
    private Profile2 counters;
    private Settings3 settings;

    public Bundle3() {
        this.counters = null;
        this.settings = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Bundle3 clone() {
        try {
            Bundle3 cloned = super.clone();
            Profile2 profile2 = this.counters;
            if (profile2 != null) {
                cloned.counters = profile2.clone();
            }
            Settings3 settings3 = this.settings;
            if (settings3 != null) {
                cloned.settings = settings3.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Profile2 profile2 = this.counters;
        if (profile2 != null) {
            size += b.a.d.a.b_2.l(1, profile2);
        }
        Settings3 settings3 = this.settings;
        return settings3 != null ? size + b.a.d.a.b_2.l(2, settings3) : size;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 input) {
        while (true) {
            int tag = input.v();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.counters == null) {
                    this.counters = new Profile2();
                }
                input.n(this.counters);
            } else if (tag == 18) {
                if (this.settings == null) {
                    this.settings = new Settings3();
                }
                input.n(this.settings);
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        Profile2 profile2 = this.counters;
        if (profile2 != null) {
            output.M(1, profile2);
        }
        Settings3 settings3 = this.settings;
        if (settings3 != null) {
            output.M(2, settings3);
        }
        super.writeTo(output);
    }
}
