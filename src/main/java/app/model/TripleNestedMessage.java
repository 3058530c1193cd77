package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class TripleNestedMessage extends c_2<TripleNestedMessage> implements Cloneable {
    private Envelope header = null;
    private Record2 footer = null;
    private Counters2 body = null;

    public TripleNestedMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final TripleNestedMessage clone() {
        try {
            TripleNestedMessage result = (TripleNestedMessage) super.clone();
            if (this.header != null) {
                result.header = this.header.clone();
            }
            if (this.footer != null) {
                result.footer = this.footer.clone();
            }
            if (this.body != null) {
                result.body = this.body.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += b_2.l(1, this.header);
        }
        if (this.footer != null) {
            size += b_2.l(2, this.footer);
        }
        if (this.body != null) {
            return size + b_2.l(3, this.body);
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
                    if (this.header == null) {
                        this.header = new Envelope();
                    }
                    input.n(this.header);
                    break;
                case 18:
                    if (this.footer == null) {
                        this.footer = new Record2();
                    }
                    input.n(this.footer);
                    break;
                case 26:
                    if (this.body == null) {
                        this.body = new Counters2();
                    }
                    input.n(this.body);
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
        if (this.header != null) {
            output.M(1, this.header);
        }
        if (this.footer != null) {
            output.M(2, this.footer);
        }
        if (this.body != null) {
            output.M(3, this.body);
        }
        super.writeTo(output);
    }
}
