package app.model;

public final class ModeFlags extends b.a.d.a.c_2<ModeFlags> implements Cloneable {
    private Integer kind;
    private Integer state;
    private Integer option;

    public ModeFlags() {
        this.kind = null;
        this.state = null;
        this.option = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final ModeFlags clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.kind != null) {
            computeSerializedSize += b.a.d.a.b_2.h(1, this.kind.intValue());
        }
        if (this.state != null) {
            computeSerializedSize += b.a.d.a.b_2.h(2, this.state.intValue());
        }
        return this.option != null ? computeSerializedSize + b.a.d.a.b_2.h(3, this.option.intValue()) : computeSerializedSize;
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
                    this.kind = Integer.valueOf(reader.l());
                    continue;
                case 16:
                    this.state = Integer.valueOf(reader.l());
                    continue;
                case 24:
                    int position = reader.d();
                    int value = reader.l();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.option = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            reader.y(position);
                            storeUnknownField(reader, tag);
                            break;
                    }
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
        if (this.kind != null) {
            writer.I(1, this.kind.intValue());
        }
        if (this.state != null) {
            writer.I(2, this.state.intValue());
        }
        if (this.option != null) {
            writer.I(3, this.option.intValue());
        }
        super.writeTo(writer);
    }
}
