package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class LongsMessage extends c_2<LongsMessage> implements Cloneable {
    private Integer code = null;
    private Long first = null;
    private Long second = null;
    private Long third = null;

    public LongsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final LongsMessage clone() {
        try {
            return (LongsMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.code != null) {
            size += b_2.h(1, this.code.intValue());
        }
        if (this.first != null) {
            size += b_2.j(2, this.first.longValue());
        }
        if (this.second != null) {
            size += b_2.j(3, this.second.longValue());
        }
        if (this.third != null) {
            return size + b_2.j(4, this.third.longValue());
        }
        return size;
    }

    @Override
    public final i mergeFrom(a_2 input) {
        while (true) {
            int tag = input.v();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        // Values outside the known range are rewound and kept as unknown fields.
                        int position = input.d();
                        int value = input.l();
                        switch (value) {
                            case 0:
                            case 1:
                                this.code = Integer.valueOf(value);
                                break;
                            default:
                                input.y(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 16:
                        this.first = Long.valueOf(input.m());
                        break;
                    case 24:
                        this.second = Long.valueOf(input.m());
                        break;
                    case 32:
                        this.third = Long.valueOf(input.m());
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b_2 output) throws b_2.a_2 {
        if (this.code != null) {
            output.I(1, this.code.intValue());
        }
        if (this.first != null) {
            output.K(2, this.first.longValue());
        }
        if (this.second != null) {
            output.K(3, this.second.longValue());
        }
        if (this.third != null) {
            output.K(4, this.third.longValue());
        }
        super.writeTo(output);
    }
}
