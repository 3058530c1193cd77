package app.model;

@SuppressWarnings("all") public final class TimingRecord extends b.a.d.a.c_2<TimingRecord> implements Cloneable {

  private static volatile TimingRecord[] emptyArrayCache;

  private Integer kind = null;

  private Long startTime = null;

  private Long endTime = null;

  private Long minValue = null;

  private Long maxValue = null;

  public TimingRecord() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  public static TimingRecord[] emptyArray() {
    if(emptyArrayCache == null) {
      synchronized (b.a.d.a.g.b) {
        if(emptyArrayCache == null) {
          emptyArrayCache = new TimingRecord[0];
        }
      }
    }
    return emptyArrayCache;
  }

  @Override public final TimingRecord clone() {
    try {
      TimingRecord cloned = (TimingRecord) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(kind != null) {
      total += b.a.d.a.b_2.h(1, kind);
    }

    if(startTime != null) {
      total += b.a.d.a.b_2.s(2, startTime);
    }

    if(endTime != null) {
      total += b.a.d.a.b_2.s(3, endTime);
    }

    if(minValue != null) {
      total += b.a.d.a.b_2.s(4, minValue);
    }

    if(maxValue != null) {
      total += b.a.d.a.b_2.s(5, maxValue);
    }

    return total;
  }

  @Override public final b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {
    while(true) {
      int tag = input.v();
      switch(tag) {
        case 0: return this;

        case 8 : {
          kind = input.l();
          break;
        }
        case 16 :
          startTime = input.w();
          break;

        case 24 :
          endTime = input.w();
          break;

        case 32 :
          minValue = input.w();
          break;

        case 40 :
          maxValue = input.w();
          break;

        default: {
          if(!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override public final void writeTo(final b.a.d.a.b_2 output) throws b.a.d.a.b_2.a_2 {
    if(kind != null) {
      output.I(1, kind);
    }

    if(startTime != null) {
      output.Z(2, startTime);
    }

    if(endTime != null) {
      output.Z(3, endTime);
    }

    if(minValue != null) {
      output.Z(4, minValue);
    }

    if(maxValue != null) {
      output.Z(5, maxValue);
    }

    super.writeTo(output);
  }
}
