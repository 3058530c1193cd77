package app.model;

public final class CounterSet extends b.a.d.a.c_2<CounterSet> implements Cloneable {
    private Integer first;
    private Integer second;
    private Integer third;
    private Integer fourth;

    public CounterSet() {
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final CounterSet clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.first != null) {
            computeSerializedSize += b.a.d.a.b_2.h(1, this.first.intValue());
        }
        if (this.second != null) {
            computeSerializedSize += b.a.d.a.b_2.h(2, this.second.intValue());
        }
        if (this.third != null) {
            computeSerializedSize += b.a.d.a.b_2.h(3, this.third.intValue());
        }
        return this.fourth != null ? computeSerializedSize + b.a.d.a.b_2.h(4, this.fourth.intValue()) : computeSerializedSize;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 reader) {
        int tag;
        while (true) {
            tag = reader.v();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.first = Integer.valueOf(reader.l());
                    continue;
                case 16:
                    this.second = Integer.valueOf(reader.l());
                    continue;
                case 24:
                    int position = reader.d();
                    int value = reader.l();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.third = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            reader.y(position);
                            storeUnknownField(reader, tag);
                            break;
                    }
                    continue;
                case 32:
                    this.fourth = Integer.valueOf(reader.l());
                    continue;
                default:
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 writer) throws b.a.d.a.b_2.a_2 {
        if (this.first != null) {
            writer.I(1, this.first.intValue());
        }
        if (this.second != null) {
            writer.I(2, this.second.intValue());
        }
        if (this.third != null) {
            writer.I(3, this.third.intValue());
        }
        if (this.fourth != null) {
            writer.I(4, this.fourth.intValue());
        }
        super.writeTo(writer);
    }
}
