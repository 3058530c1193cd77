package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class EnumFieldsMessage extends c_2<EnumFieldsMessage> implements Cloneable {
    private Integer typeA = null;
    private Integer typeB = null;
    private Integer typeC = null;
    private Integer typeD = null;
    private Integer typeE = null;

    public EnumFieldsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final EnumFieldsMessage clone() {
        try {
            return (EnumFieldsMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.typeA != null) {
            size += b_2.h(1, this.typeA.intValue());
        }
        if (this.typeB != null) {
            size += b_2.h(2, this.typeB.intValue());
        }
        if (this.typeC != null) {
            size += b_2.h(3, this.typeC.intValue());
        }
        if (this.typeD != null) {
            size += b_2.h(4, this.typeD.intValue());
        }
        if (this.typeE != null) {
            return size + b_2.h(5, this.typeE.intValue());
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
                                this.typeA = Integer.valueOf(value);
                                break;
                            default:
                                input.y(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 16:
                        int position2 = input.d();
                        int value2 = input.l();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeB = Integer.valueOf(value2);
                                break;
                            default:
                                input.y(position2);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 24:
                        int position3 = input.d();
                        int value3 = input.l();
                        switch (value3) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeC = Integer.valueOf(value3);
                                break;
                            default:
                                input.y(position3);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 32:
                        int position4 = input.d();
                        int value4 = input.l();
                        switch (value4) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeD = Integer.valueOf(value4);
                                break;
                            default:
                                input.y(position4);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 40:
                        int position5 = input.d();
                        int value5 = input.l();
                        switch (value5) {
                            case 0:
                            case 1:
                            case 2:
                                this.typeE = Integer.valueOf(value5);
                                break;
                            default:
                                input.y(position5);
                                storeUnknownField(input, tag);
                                break;
                        }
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
        if (this.typeA != null) {
            output.I(1, this.typeA.intValue());
        }
        if (this.typeB != null) {
            output.I(2, this.typeB.intValue());
        }
        if (this.typeC != null) {
            output.I(3, this.typeC.intValue());
        }
        if (this.typeD != null) {
            output.I(4, this.typeD.intValue());
        }
        if (this.typeE != null) {
            output.I(5, this.typeE.intValue());
        }
        super.writeTo(output);
    }
}
