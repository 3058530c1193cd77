package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.g;
import b.a.d.a.i;

public final class FloatPairMessage extends c_2<FloatPairMessage> implements Cloneable {
    private static volatile FloatPairMessage[] emptyCache;
    public Float x = null;
    public Float y = null;

    public FloatPairMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public static FloatPairMessage[] emptyArray() {
        if (emptyCache == null) {
            synchronized (g.b) {
                if (emptyCache == null) {
                    emptyCache = new FloatPairMessage[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    public final FloatPairMessage clone() {
        try {
            return (FloatPairMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.x != null) {
            size += b_2.f(1, this.x.floatValue());
        }
        if (this.y != null) {
            return size + b_2.f(2, this.y.floatValue());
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
                    this.x = Float.valueOf(input.k());
                    break;
                case 21:
                    this.y = Float.valueOf(input.k());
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
        if (this.x != null) {
            output.G(1, this.x.floatValue());
        }
        if (this.y != null) {
            output.G(2, this.y.floatValue());
        }
        super.writeTo(output);
    }
}
