package app.model;

public final class ToggleFlags extends b.a.d.a.c_2<ToggleFlags> implements Cloneable {
    private Integer mode;
    private Integer priority;

    public ToggleFlags() {
        this.mode = null;
        this.priority = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final ToggleFlags clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.mode != null) {
            computeSerializedSize += b.a.d.a.b_2.h(1, this.mode.intValue());
        }
        return this.priority != null ? computeSerializedSize + b.a.d.a.b_2.h(2, this.priority.intValue()) : computeSerializedSize;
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
                    int position = reader.d();
                    int value = reader.l();
                    switch (value) {
                        case 0:
                        case 1:
                            this.mode = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            reader.y(position);
                            storeUnknownField(reader, tag);
                            break;
                    }
                    continue;
                case 16:
                    int position2 = reader.d();
                    int value2 = reader.l();
                    switch (value2) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.priority = Integer.valueOf(value2);
                            break;
                        default:
                            reader.y(position2);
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
        if (this.mode != null) {
            writer.I(1, this.mode.intValue());
        }
        if (this.priority != null) {
            writer.I(2, this.priority.intValue());
        }
        super.writeTo(writer);
    }
}
