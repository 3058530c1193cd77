package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class ClientSettings extends c_2<ClientSettings> implements Cloneable {
    private Long timestamp = null;
    private Integer count = null;
    private Integer limit = null;
    private Integer priority = null;
    private Integer retries = null;

    public ClientSettings() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final ClientSettings clone() {
        try {
            return (ClientSettings) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new AssertionError(cloneNotSupportedException);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != null) {
            size += b_2.j(1, timestamp);
        }
        if (count != null) {
            size += b_2.h(2, count);
        }
        if (limit != null) {
            size += b_2.h(3, limit);
        }
        if (priority != null) {
            size += b_2.h(4, priority);
        }
        if (retries != null) {
            size += b_2.h(5, retries);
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
                timestamp = input.m();
            } else if (tag == 16) {
                count = input.l();
            } else if (tag == 24) {
                limit = input.l();
            } else if (tag == 32) {
                int position = input.d();
                int value = input.l();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        priority = value;
                        break;
                    }
                    default: {
                        input.y(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                }
            } else if (tag == 40) {
                retries = input.l();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b_2 output) throws b_2.a_2 {
        if (timestamp != null) {
            output.K(1, timestamp);
        }
        if (count != null) {
            output.I(2, count);
        }
        if (limit != null) {
            output.I(3, limit);
        }
        if (priority != null) {
            output.I(4, priority);
        }
        if (retries != null) {
            output.I(5, retries);
        }
        super.writeTo(output);
    }
}
