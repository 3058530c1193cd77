/*
 * Holds two optional integers and moves them to and from a tagged field stream as fields 1 and 2,
 * on top of what the c_2 base contributes. A null field means absent: computeSerializedSize and
 * writeTo skip it, and mergeFrom sets it only when its tag is read.
 */
package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class IntPair extends c_2<IntPair> implements Cloneable {

  private Integer firstNumber = null;
  private Integer secondNumber = null;

  public IntPair() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public IntPair clone() {
    try {
      return (IntPair) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.firstNumber != null) {
      size += b_2.h(1, this.firstNumber);
    }
    if (this.secondNumber != null) {
      size += b_2.h(2, this.secondNumber);
    }
    return size;
  }

  @Override
  public i mergeFrom(a_2 input) {
    for (;;) {
      int tag = input.v();
      // Tag 8 pairs with field 1 and tag 16 with field 2, and a repeated tag overwrites the
      // earlier value. The loop ends when v() yields 0 or storeUnknownField returns false.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.firstNumber = input.l();
          break;
        }
        case 16: {
          this.secondNumber = input.l();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(b_2 output) throws b_2.a_2 {
    if (this.firstNumber != null) {
      output.I(1, this.firstNumber);
    }
    if (this.secondNumber != null) {
      output.I(2, this.secondNumber);
    }
    super.writeTo(output);
  }
}
