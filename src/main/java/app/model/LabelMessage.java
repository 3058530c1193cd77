package app.model;

public final class LabelMessage extends b.a.d.a.c_2<LabelMessage> implements Cloneable {
    private String title;

    public LabelMessage() {
        this.title = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final LabelMessage clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        return this.title != null ? computeSerializedSize + b.a.d.a.b_2.p(1, this.title) : computeSerializedSize;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 reader) {
        while (true) {
            int tag = reader.v();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = reader.u();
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
        if (this.title != null) {
            writer.W(1, this.title);
        }
        super.writeTo(writer);
    }
}
