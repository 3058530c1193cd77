package app.model;

/**
 * Three-part text grouping.
 */
@SuppressWarnings("all") public final class TripleText extends b.a.d.a.c_2<TripleText> implements Cloneable {

  /**
   * First text element
   */
  private String first = null;

  /**
   * Second text element
   */
  private String second = null;

  /**
   * Third text element
   */
  private String third = null;

  public TripleText() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final TripleText clone() {
    try {
      TripleText cloned = (TripleText) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(first != null) {
      total += b.a.d.a.b_2.p(1, first);
    }

    if(second != null) {
      total += b.a.d.a.b_2.p(2, second);
    }

    if(third != null) {
      total += b.a.d.a.b_2.p(3, third);
    }

    return total;
  }

  @Override public final b.a.d.a.i mergeFrom(final b.a.d.a.a_2 input) {
    while(true) {
      int tag = input.v();
      switch(tag) {
        case 0: return this;

        case 10 :
          first = input.u();
          break;

        case 18 :
          second = input.u();
          break;

        case 26 :
          third = input.u();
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
    if(first != null) {
      output.W(1, first);
    }

    if(second != null) {
      output.W(2, second);
    }

    if(third != null) {
      output.W(3, third);
    }

    super.writeTo(output);
  }
}
