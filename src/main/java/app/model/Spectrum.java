package app.model;

public final class Spectrum extends b.a.d.a.c_2<Spectrum> implements Cloneable {
    public FloatPairMessage[] entries;
    public FloatPairMessage header;
    public Float scale;

    public Spectrum() {
        FloatPairMessage[] emptyEntries = FloatPairMessage.emptyArray();
        this.entries = emptyEntries;
        this.header = null;
        this.scale = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Spectrum clone() {
        try {
            Spectrum cloned = super.clone();
            FloatPairMessage[] source = this.entries;
            if (source != null && source.length > 0) {
                cloned.entries = new FloatPairMessage[source.length];
                int i = 0;
                while (true) {
                    FloatPairMessage[] current = this.entries;
                    if (i >= current.length) {
                        break;
                    }
                    FloatPairMessage entry = current[i];
                    if (entry != null) {
                        cloned.entries[i] = entry.clone();
                    }
                    i++;
                }
            }
            FloatPairMessage headerMessage = this.header;
            if (headerMessage != null) {
                cloned.header = headerMessage.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FloatPairMessage[] source = this.entries;
        if (source != null && source.length > 0) {
            int i = 0;
            while (true) {
                FloatPairMessage[] current = this.entries;
                if (i >= current.length) {
                    break;
                }
                FloatPairMessage entry = current[i];
                if (entry != null) {
                    size += b.a.d.a.b_2.l(1, entry);
                }
                i++;
            }
        }
        FloatPairMessage headerMessage = this.header;
        if (headerMessage != null) {
            size += b.a.d.a.b_2.l(2, headerMessage);
        }
        Float f = this.scale;
        return f != null ? size + b.a.d.a.b_2.f(3, f.floatValue()) : size;
    }

    @Override
    public final b.a.d.a.i mergeFrom(b.a.d.a.a_2 input) {
        while (true) {
            int tag = input.v();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int length = b.a.d.a.l.a(input, 10);
                FloatPairMessage[] oldEntries = this.entries;
                int index = oldEntries == null ? 0 : oldEntries.length;
                FloatPairMessage[] newEntries = new FloatPairMessage[length + index];
                if (index != 0) {
                    System.arraycopy(oldEntries, 0, newEntries, 0, index);
                }
                // every entry but the last is followed by the next tag, which is consumed here
                while (true) {
                    if (index >= newEntries.length - 1) {
                        break;
                    }
                    newEntries[index] = new FloatPairMessage();
                    input.n(newEntries[index]);
                    input.v();
                    index++;
                }
                FloatPairMessage lastEntry = new FloatPairMessage();
                newEntries[index] = lastEntry;
                input.n(newEntries[index]);
                this.entries = newEntries;
            } else if (tag == 18) {
                if (this.header == null) {
                    this.header = new FloatPairMessage();
                }
                input.n(this.header);
            } else if (tag == 29) {
                this.scale = Float.valueOf(input.k());
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
        FloatPairMessage[] source = this.entries;
        if (source != null && source.length > 0) {
            int i = 0;
            while (true) {
                FloatPairMessage[] current = this.entries;
                if (i >= current.length) {
                    break;
                }
                FloatPairMessage entry = current[i];
                if (entry != null) {
                    output.M(1, entry);
                }
                i++;
            }
        }
        FloatPairMessage headerMessage = this.header;
        if (headerMessage != null) {
            output.M(2, headerMessage);
        }
        Float f = this.scale;
        if (f != null) {
            output.G(3, f.floatValue());
        }
        super.writeTo(output);
    }
}
