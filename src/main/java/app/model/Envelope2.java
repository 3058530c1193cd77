package app.model;

import app.settings.ConfigMessage;

public final class Envelope2 extends b.a.d.a.c_2<Envelope2> implements Cloneable {

    private Integer status;

    private Long sequence;

    private String label;

    private Extras header;

    private ConfigMessage extra;

    private Options2 options;

    public Envelope2() {
        status = null;
        sequence = null;
        label = null;
        header = null;
        extra = null;
        options = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Envelope2 clone() {
        Envelope2 copy;
        try {
            copy = (Envelope2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if(this.header != null) {
            copy.header = this.header.clone();
        }
        if(this.extra != null) {
            copy.extra = this.extra.clone();
        }
        if(this.options != null) {
            copy.options = this.options.clone();
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.status != null) {
            size += b.a.d.a.b_2.h(1, this.status);
        }
        if(this.sequence != null) {
            size += b.a.d.a.b_2.j(2, this.sequence.longValue());
        }
        if(this.label != null) {
            size += b.a.d.a.b_2.p(3, this.label);
        }
        if(this.header != null) {
            size += b.a.d.a.b_2.l(4, this.header);
        }
        if(this.extra != null) {
            size += b.a.d.a.b_2.l(5, this.extra);
        }
        if(this.options != null) {
            size += b.a.d.a.b_2.l(6, this.options);
        }
        return size;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 buffer) {
        while(true) {
            int tag = buffer.v();
            switch(tag) {
                case 0:
                    return this;
                default:
                    if(!super.storeUnknownField(buffer, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    int offset = buffer.d();
                    int value = buffer.l();
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.status = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            buffer.y(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                case 16:
                    this.sequence = Long.valueOf(buffer.m());
                    break;
                case 26:
                    this.label = buffer.u();
                    break;
                case 34:
                    if(this.header == null) {
                        this.header = new Extras();
                    }
                    buffer.n(this.header);
                    break;
                case 42:
                    if(this.extra == null) {
                        this.extra = new ConfigMessage();
                    }
                    buffer.n(this.extra);
                    break;
                case 50:
                    if(this.options == null) {
                        this.options = new Options2();
                    }
                    buffer.n(this.options);
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 buffer) throws b.a.d.a.b_2.a_2 {
        if(this.status != null) {
            buffer.I(1, this.status.intValue());
        }
        if(this.sequence != null) {
            buffer.K(2, this.sequence.longValue());
        }
        if(this.label != null) {
            buffer.W(3, this.label);
        }
        if(this.header != null) {
            buffer.M(4, this.header);
        }
        if(this.extra != null) {
            buffer.M(5, this.extra);
        }
        if(this.options != null) {
            buffer.M(6, this.options);
        }
        super.writeTo(buffer);
    }

}
