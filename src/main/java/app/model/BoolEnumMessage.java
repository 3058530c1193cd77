package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class BoolEnumMessage extends c_2<BoolEnumMessage> implements Cloneable {
    private Integer kind = null;
    private Boolean enabled = null;
    private Integer level = null;

    public BoolEnumMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final BoolEnumMessage clone() {
        try {
            return (BoolEnumMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.kind != null) {
            size += b_2.h(1, this.kind.intValue());
        }
        if (this.enabled != null) {
            size += b_2.b(2, this.enabled.booleanValue());
        }
        if (this.level != null) {
            return size + b_2.h(3, this.level.intValue());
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
                            case 2:
                                this.kind = Integer.valueOf(value);
                                break;
                            default:
                                input.y(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 16:
                        this.enabled = Boolean.valueOf(input.i());
                        break;
                    case 24:
                        this.level = Integer.valueOf(input.l());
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
        if (this.kind != null) {
            output.I(1, this.kind.intValue());
        }
        if (this.enabled != null) {
            output.C(2, this.enabled.booleanValue());
        }
        if (this.level != null) {
            output.I(3, this.level.intValue());
        }
        super.writeTo(output);
    }
}
