package app.model;

public final class Event extends b.a.d.a.c_2<Event> implements Cloneable {

    private Integer action;

    private Integer category;

    private Extras origin;

    private Integer flags;

    private Extras source;

    private Settings2 payload;

    private Envelope2 response;

    private Boolean accepted;

    private BoolValue detail;

    public Event() {
        action = null;
        category = null;
        origin = null;
        flags = null;
        source = null;
        payload = null;
        response = null;
        accepted = null;
        detail = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final Event clone() {
        Event copy;
        try {
            copy = (Event)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if(this.origin != null) {
            copy.origin = this.origin.clone();
        }
        if(this.source != null) {
            copy.source = this.source.clone();
        }
        if(this.payload != null) {
            copy.payload = this.payload.clone();
        }
        if(this.response != null) {
            copy.response = this.response.clone();
        }
        if(this.detail != null) {
            copy.detail = this.detail.clone();
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.action != null) {
            size += b.a.d.a.b_2.h(1, this.action);
        }
        if(this.category != null) {
            size += b.a.d.a.b_2.h(2, this.category);
        }
        if(this.origin != null) {
            size += b.a.d.a.b_2.l(3, this.origin);
        }
        if(this.flags != null) {
            size += b.a.d.a.b_2.h(4, this.flags);
        }
        if(this.source != null) {
            size += b.a.d.a.b_2.l(5, this.source);
        }
        if(this.payload != null) {
            size += b.a.d.a.b_2.l(6, this.payload);
        }
        if(this.response != null) {
            size += b.a.d.a.b_2.l(7, this.response);
        }
        if(this.accepted != null) {
            size += b.a.d.a.b_2.b(8, this.accepted.booleanValue());
        }
        if(this.detail != null) {
            size += b.a.d.a.b_2.l(9, this.detail);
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
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110:
                        case 111:
                        case 112:
                        case 113:
                        case 114:
                        case 115:
                        case 116:
                        case 117:
                        case 118:
                        case 119:
                        case 120:
                        case 121:
                        case 122:
                        case 123:
                        case 124:
                        case 125:
                        case 126:
                        case 127:
                        case 128:
                        case 129:
                        case 151:
                        case 152:
                        case 153:
                        case 176:
                        case 177:
                        case 178:
                        case 179:
                        case 180:
                        case 181:
                        case 182:
                        case 183:
                        case 184:
                        case 185:
                        case 186:
                        case 187:
                        case 188:
                        case 189:
                        case 190:
                        case 191:
                        case 192:
                        case 201:
                        case 202:
                        case 203:
                        case 301:
                        case 401:
                        case 402:
                        case 501:
                        case 502:
                        case 510:
                        case 520:
                            this.action = Integer.valueOf(value);
                            break;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field
                            buffer.y(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                case 16:
                    offset = buffer.d();
                    value = buffer.l();
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.category = Integer.valueOf(value);
                            break;
                        default:
                            buffer.y(offset);
                            this.storeUnknownField(buffer, tag);
                            break;
                    }
                    break;
                case 26:
                    if(this.origin == null) {
                        this.origin = new Extras();
                    }
                    buffer.n(this.origin);
                    break;
                case 32:
                    this.flags = Integer.valueOf(buffer.l());
                    break;
                case 42:
                    if(this.source == null) {
                        this.source = new Extras();
                    }
                    buffer.n(this.source);
                    break;
                case 50:
                    if(this.payload == null) {
                        this.payload = new Settings2();
                    }
                    buffer.n(this.payload);
                    break;
                case 58:
                    if(this.response == null) {
                        this.response = new Envelope2();
                    }
                    buffer.n(this.response);
                    break;
                case 64:
                    this.accepted = Boolean.valueOf(buffer.i());
                    break;
                case 74:
                    if(this.detail == null) {
                        this.detail = new BoolValue();
                    }
                    buffer.n(this.detail);
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 buffer) throws b.a.d.a.b_2.a_2 {
        if(this.action != null) {
            buffer.I(1, this.action.intValue());
        }
        if(this.category != null) {
            buffer.I(2, this.category.intValue());
        }
        if(this.origin != null) {
            buffer.M(3, this.origin);
        }
        if(this.flags != null) {
            buffer.I(4, this.flags.intValue());
        }
        if(this.source != null) {
            buffer.M(5, this.source);
        }
        if(this.payload != null) {
            buffer.M(6, this.payload);
        }
        if(this.response != null) {
            buffer.M(7, this.response);
        }
        if(this.accepted != null) {
            buffer.C(8, this.accepted.booleanValue());
        }
        if(this.detail != null) {
            buffer.M(9, this.detail);
        }
        super.writeTo(buffer);
    }

}
