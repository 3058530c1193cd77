package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;
import b.a.d.a.l;

public final class RepeatedItemMessage extends c_2<RepeatedItemMessage> implements Cloneable {
    private Integer mode = null;
    private FloatSeries[] items = FloatSeries.emptyArray();

    public RepeatedItemMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final RepeatedItemMessage clone() {
        try {
            RepeatedItemMessage result = (RepeatedItemMessage) super.clone();
            if (this.items != null && this.items.length > 0) {
                result.items = new FloatSeries[this.items.length];
                for (int i = 0; i < this.items.length; i++) {
                    if (this.items[i] != null) {
                        result.items[i] = this.items[i].clone();
                    }
                }
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mode != null) {
            size += b_2.h(1, this.mode.intValue());
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                FloatSeries element = this.items[i];
                if (element != null) {
                    size += b_2.l(2, element);
                }
            }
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
                case 8:
                    this.mode = Integer.valueOf(input.l());
                    break;
                case 18:
                    // Grow the array by the number of consecutive entries with this tag.
                    int arrayLength = l.a(input, 18);
                    int i = this.items == null ? 0 : this.items.length;
                    FloatSeries[] newArray = new FloatSeries[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new FloatSeries();
                        input.n(newArray[i]);
                        input.v();
                        i++;
                    }
                    newArray[i] = new FloatSeries();
                    input.n(newArray[i]);
                    this.items = newArray;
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
        if (this.mode != null) {
            output.I(1, this.mode.intValue());
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                FloatSeries element = this.items[i];
                if (element != null) {
                    output.M(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
