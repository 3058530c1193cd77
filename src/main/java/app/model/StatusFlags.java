package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class StatusFlags extends c_2<StatusFlags> implements Cloneable {
    private Integer kind = null;
    private Boolean enabled = null;
    private Boolean verified = null;
    private Integer level = null;

    public StatusFlags() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final StatusFlags clone() {
        try {
            return (StatusFlags) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new AssertionError(cloneNotSupportedException);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (kind != null) {
            size += b_2.h(1, kind);
        }
        if (enabled != null) {
            size += b_2.b(2, enabled);
        }
        if (verified != null) {
            size += b_2.b(3, verified);
        }
        if (level != null) {
            size += b_2.h(4, level);
        }
        return size;
    }

    @Override
    public final i mergeFrom(a_2 input) {
        while (true) {
            int tag = input.v();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int position = input.d();
                int value = input.l();
                switch (value) {
                    case 0:
                    case 1:
                    case 2: {
                        kind = value;
                        break;
                    }
                    default: {
                        input.y(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                }
            } else if (tag == 16) {
                enabled = input.i();
            } else if (tag == 24) {
                verified = input.i();
            } else if (tag == 32) {
                level = input.l();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b_2 output) throws b_2.a_2 {
        if (kind != null) {
            output.I(1, kind);
        }
        if (enabled != null) {
            output.C(2, enabled);
        }
        if (verified != null) {
            output.C(3, verified);
        }
        if (level != null) {
            output.I(4, level);
        }
        super.writeTo(output);
    }
}
