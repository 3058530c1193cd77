package app.model;

public final class Entry extends b.a.d.a.c_2<Entry> implements Cloneable {

    private static volatile Entry[] empty;

    private Integer format;

    private Integer count;

    private String name;

    public static Entry[] emptyArray() {
        if (empty == null) {
            synchronized (b.a.d.a.g.b) {
                if (empty == null) {
                    empty = new Entry[0];
                }
            }
        }
        return empty;
    }

    public Entry() {
        format = null;
        count = null;
        name = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Entry clone() {
        try {
            return (Entry)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(format != null) {
            size += b.a.d.a.b_2.h(1, format);
        }
        if(count != null) {
            size += b.a.d.a.b_2.h(2, count);
        }
        if(name != null) {
            size += b.a.d.a.b_2.p(3, name);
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
                            format = ex;
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            input.y(offset);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                case 16:
                    count = input.l();
                    break;
                case 26:
                    name = input.u();
                    break;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        if(format != null) {
            output.I(1, format);
        }
        if(count != null) {
            output.I(2, count);
        }
        if(name != null) {
            output.W(3, name);
        }
        super.writeTo(output);
    }

}
