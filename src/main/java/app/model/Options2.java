package app.model;

public final class Options2 extends b.a.d.a.c_2<Options2> implements Cloneable {

    private Integer level;

    private Boolean enabled;

    public Options2() {
        level = null;
        enabled = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Options2 clone() {
        try {
            return (Options2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(level != null) {
            size += b.a.d.a.b_2.h(1, level);
        }
        if(enabled != null) {
            size += b.a.d.a.b_2.b(2, enabled);
        }
        return size;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 input) {
        while(true) {
            int tag = input.v();
            switch(tag) {
                case 0:
                    return this;
                default:
                    if(!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    int offset = input.d();
                    int ex = input.l();
                    if(ex >= 0 && ex <= 7) {
                        level = ex;
                    } else {
                        // Unrecognized enum value: rewind and keep it as an unknown field
                        input.y(offset);
                        storeUnknownField(input, tag);
                    }
                    break;
                case 16:
                    enabled = input.i();
                    break;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        if(level != null) {
            output.I(1, level);
        }
        if(enabled != null) {
            output.C(2, enabled);
        }
        super.writeTo(output);
    }

}
