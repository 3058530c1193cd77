package app.model;

public final class Mode2 extends b.a.d.a.c_2<Mode2> implements Cloneable {

    private Integer kind;

    public Mode2() {
        kind = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Mode2 clone() {
        try {
            return (Mode2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(kind != null) {
            size += b.a.d.a.b_2.h(1, kind);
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
                    switch(ex) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 8:
                            kind = ex;
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            input.y(offset);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        if(kind != null) {
            output.I(1, kind);
        }
        super.writeTo(output);
    }

}
