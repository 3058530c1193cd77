package app.model;

public final class Status extends b.a.d.a.c_2<Status> implements Cloneable {

    private Integer code;

    private Long total;

    public Status() {
        code = null;
        total = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Status clone() {
        try {
            return (Status)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(code != null) {
            size += b.a.d.a.b_2.h(1, code);
        }
        if(total != null) {
            size += b.a.d.a.b_2.j(2, total);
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
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            code = ex;
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            input.y(offset);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                case 16:
                    total = input.m();
                    break;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        if(code != null) {
            output.I(1, code);
        }
        if(total != null) {
            output.K(2, total);
        }
        super.writeTo(output);
    }

}
