package app.model;

/**
 * Simple wrapper for a single string value.
 */
@SuppressWarnings("all") public final class SingleText extends b.a.d.a.c_2<SingleText> implements Cloneable {

  /**
   * Stored text value
   */
  private String text = null;

  public SingleText() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final SingleText clone() {
    try {
      SingleText cloned = (SingleText) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(text != null) {
      total += b.a.d.a.b_2.p(1, text);
    }

    return total;
  }

  @Override public final b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {
    while(true) {
      int tag = input.v();
      switch(tag) {
        case 0: return this;

        case 10 :
          text = input.u();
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
    if(text != null) {
      output.W(1, text);
    }

    super.writeTo(output);
  }
}
