package app.model;

/**
 * Mixed data type container.
 */
@SuppressWarnings("all") public final class MixedValues extends b.a.d.a.c_2<MixedValues> implements Cloneable {

  /**
   * Enum value; only 0..4 are accepted, other values are kept as unknown fields
   */
  private Integer kind = null;

  /**
   * Floating point value
   */
  private Float ratio = null;

  /**
   * Boolean flag A
   */
  private Boolean flagA = null;

  /**
   * Boolean flag B
   */
  private Boolean flagB = null;

  /**
   * 64-bit integer field A
   */
  private Long countA = null;

  /**
   * 64-bit integer field B
   */
  private Long countB = null;

  /**
   * 64-bit integer field C
   */
  private Long countC = null;

  public MixedValues() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final MixedValues clone() {
    try {
      MixedValues cloned = (MixedValues) super.clone();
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

    if(ratio != null) {
      total += b.a.d.a.b_2.f(2, ratio);
    }

    if(flagA != null) {
      total += b.a.d.a.b_2.b(3, flagA);
    }

    if(flagB != null) {
      total += b.a.d.a.b_2.b(4, flagB);
    }

    if(countA != null) {
      total += b.a.d.a.b_2.j(5, countA);
    }

    if(countB != null) {
      total += b.a.d.a.b_2.j(6, countB);
    }

    if(countC != null) {
      total += b.a.d.a.b_2.j(7, countC);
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
            case 3 :
            case 4 : {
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
        case 21 :
          ratio = input.k();
          break;

        case 24 :
          this.flagA = input.i();
          break;

        case 32 :
          flagB = input.i();
          break;

        case 40 :
          countA = input.m();
          break;

        case 48 :
          countB = input.m();
          break;

        case 56 :
          countC = input.m();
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

    if(ratio != null) {
      output.G(2, ratio);
    }

    if(flagA != null) {
      output.C(3, flagA);
    }

    if(flagB != null) {
      output.C(4, flagB);
    }

    if(countA != null) {
      output.K(5, countA);
    }

    if(countB != null) {
      output.K(6, countB);
    }

    if(countC != null) {
      output.K(7, countC);
    }

    super.writeTo(output);
  }
}
