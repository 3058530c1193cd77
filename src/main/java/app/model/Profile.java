package app.model;

public final class Profile extends b.a.d.a.c_2<Profile> implements Cloneable {

    private Integer type;

    private Metrics details;

    private Long timestamp;

    public Profile() {
        type = null;
        details = null;
        timestamp = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Profile clone() {
        Profile copy;
        try {
            copy = (Profile)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if(this.details != null) {
            copy.details = this.details.clone();
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.type != null) {
            size += b.a.d.a.b_2.h(1, this.type);
        }
        if(this.details != null) {
            size += b.a.d.a.b_2.l(2, this.details);
        }
        if(this.timestamp != null) {
            size += b.a.d.a.b_2.j(3, this.timestamp.longValue());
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
                            this.type = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            buffer.y(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                case 18:
                    if(this.details == null) {
                        this.details = new Metrics();
                    }
                    buffer.n(this.details);
                    break;
                case 24:
                    this.timestamp = Long.valueOf(buffer.m());
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 buffer) throws b.a.d.a.b_2.a_2 {
        if(this.type != null) {
            buffer.I(1, this.type.intValue());
        }
        if(this.details != null) {
            buffer.M(2, this.details);
        }
        if(this.timestamp != null) {
            buffer.K(3, this.timestamp.longValue());
        }
        super.writeTo(buffer);
    }

}
