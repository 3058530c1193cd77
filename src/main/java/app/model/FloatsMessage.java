package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class FloatsMessage extends c_2<FloatsMessage> implements Cloneable {
    private Float valueA = null;
    private Float valueB = null;
    private Float valueC = null;
    private Float valueD = null;
    private Float valueE = null;
    private Float valueF = null;
    private Float valueG = null;

    public FloatsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final FloatsMessage clone() {
        try {
            return (FloatsMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.valueA != null) {
            size += b_2.f(1, this.valueA.floatValue());
        }
        if (this.valueB != null) {
            size += b_2.f(2, this.valueB.floatValue());
        }
        if (this.valueC != null) {
            size += b_2.f(3, this.valueC.floatValue());
        }
        if (this.valueD != null) {
            size += b_2.f(4, this.valueD.floatValue());
        }
        if (this.valueE != null) {
            size += b_2.f(5, this.valueE.floatValue());
        }
        if (this.valueF != null) {
            size += b_2.f(6, this.valueF.floatValue());
        }
        if (this.valueG != null) {
            return size + b_2.f(7, this.valueG.floatValue());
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
                case 13:
                    this.valueA = Float.valueOf(input.k());
                    break;
                case 21:
                    this.valueB = Float.valueOf(input.k());
                    break;
                case 29:
                    this.valueC = Float.valueOf(input.k());
                    break;
                case 37:
                    this.valueD = Float.valueOf(input.k());
                    break;
                case 45:
                    this.valueE = Float.valueOf(input.k());
                    break;
                case 53:
                    this.valueF = Float.valueOf(input.k());
                    break;
                case 61:
                    this.valueG = Float.valueOf(input.k());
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
        if (this.valueA != null) {
            output.G(1, this.valueA.floatValue());
        }
        if (this.valueB != null) {
            output.G(2, this.valueB.floatValue());
        }
        if (this.valueC != null) {
            output.G(3, this.valueC.floatValue());
        }
        if (this.valueD != null) {
            output.G(4, this.valueD.floatValue());
        }
        if (this.valueE != null) {
            output.G(5, this.valueE.floatValue());
        }
        if (this.valueF != null) {
            output.G(6, this.valueF.floatValue());
        }
        if (this.valueG != null) {
            output.G(7, this.valueG.floatValue());
        }
        super.writeTo(output);
    }
}
