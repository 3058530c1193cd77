/*
 * Holds three optional integer codes as tagged fields 1 to 3 over the c_2 base. Only the second
 * code is range-checked while merging. It accepts just 0 to 4, and any other value is handed to
 * storeUnknownField instead of being stored, so secondCode only ever holds 0 to 4 or null.
 */
package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class CodeTriple extends c_2<CodeTriple> implements Cloneable {

  private Integer firstCode = null;
  private Integer secondCode = null;
  private Integer thirdCode = null;

  public CodeTriple() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public CodeTriple clone() {
    try {
      return (CodeTriple) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.firstCode != null) {
      size += b_2.h(1, this.firstCode);
    }
    if (this.secondCode != null) {
      size += b_2.h(2, this.secondCode);
    }
    if (this.thirdCode != null) {
      size += b_2.h(3, this.thirdCode);
    }
    return size;
  }

  @Override
  public i mergeFrom(a_2 input) {
    for (;;) {
      int tag = input.v();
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
          this.firstCode = input.l();
          break;
        }
        case 16: {
          // Values outside 0..4 are rewound and kept as an unknown field.
          int begin = input.d();
          // begin is taken before this read so the default branch can pass it to input.y. Example:
          // raw 3 sets secondCode to 3. Raw 7 leaves secondCode as it was, null if never set, and
          // calls storeUnknownField with tag 16; its return value is not checked, so the loop goes
          // on.
          int raw = input.l();
          switch (raw) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.secondCode = raw;
              break;
            default: {
              input.y(begin);
              this.storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        case 24: {
          this.thirdCode = input.l();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(b_2 output) throws b_2.a_2 {
    if (this.firstCode != null) {
      output.I(1, this.firstCode);
    }
    if (this.secondCode != null) {
      output.I(2, this.secondCode);
    }
    if (this.thirdCode != null) {
      output.I(3, this.thirdCode);
    }
    super.writeTo(output);
  }
}
