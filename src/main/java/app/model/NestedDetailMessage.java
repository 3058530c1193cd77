package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class NestedDetailMessage extends c_2<NestedDetailMessage> implements Cloneable {
    private String name = null;
    private String title = null;
    private Integer count = null;
    private Profile detail = null;

    public NestedDetailMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final NestedDetailMessage clone() {
        try {
            NestedDetailMessage result = (NestedDetailMessage) super.clone();
            if (this.detail != null) {
                result.detail = this.detail.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null) {
            size += b_2.p(1, this.name);
        }
        if (this.title != null) {
            size += b_2.p(2, this.title);
        }
        if (this.count != null) {
            size += b_2.h(3, this.count.intValue());
        }
        if (this.detail != null) {
            return size + b_2.l(4, this.detail);
        }
        return size;
    }

    @Override
    public final i mergeFrom(a_2 input) {
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.u();
                    break;
                case 18:
                    this.title = input.u();
                    break;
                case 24:
                    this.count = Integer.valueOf(input.l());
                    break;
                case 34:
                    if (this.detail == null) {
                        this.detail = new Profile();
                    }
                    input.n(this.detail);
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(b_2 output) throws b_2.a_2 {
        if (this.name != null) {
            output.W(1, this.name);
        }
        if (this.title != null) {
            output.W(2, this.title);
        }
        if (this.count != null) {
            output.I(3, this.count.intValue());
        }
        if (this.detail != null) {
            output.M(4, this.detail);
        }
        super.writeTo(output);
    }
}
