package app.model;

/**
 * Pair of string values.
 */
@SuppressWarnings("all") public final class NameValue extends b.a.d.a.c_2<NameValue> implements Cloneable {

  private String key = null;

  private String value = null;

  public NameValue() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final NameValue clone() {
    try {
      NameValue cloned = (NameValue) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(key != null) {
      total += b.a.d.a.b_2.p(1, key);
    }

    if(value != null) {
      total += b.a.d.a.b_2.p(2, value);
    }

    return total;
  }

  @Override public final b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {
    while(true) {
      int tag = input.v();
      switch(tag) {
        case 0: return this;

        case 10 :
          key = input.u();
          break;

        case 18 :
          value = input.u();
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
    if(key != null) {
      output.W(1, key);
    }

    if(value != null) {
      output.W(2, value);
    }

    super.writeTo(output);
  }
}
