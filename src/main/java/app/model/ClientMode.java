package app.model;

@SuppressWarnings("all") public final class ClientMode extends b.a.d.a.c_2<ClientMode> implements Cloneable {

  /**
   * Enum value; only 0..3 are accepted, other values are kept as unknown fields
   */
  private Integer kind = null;

  private String label = null;

  public ClientMode() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final ClientMode clone() {
    try {
      ClientMode cloned = (ClientMode) super.clone();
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

    if(label != null) {
      total += b.a.d.a.b_2.p(2, label);
    }

    return total;
  }

  @Override public final b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {
    while(true) {
      int tag = input.v();
      switch(tag) {
        case 0: return this;

        case 8 : {
          int start = input.d();
          int value = input.l();
          switch(value) {
            case 0 :
            case 1 :
            case 2 :
            case 3 : {
              kind = value;
              break;
            }
            default : {
              input.y(start);
              storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        case 18 :
          label = input.u();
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

    if(label != null) {
      output.W(2, label);
    }

    super.writeTo(output);
  }
}
