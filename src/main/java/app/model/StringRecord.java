/*
 * Holds three optional strings and one optional integer as tagged fields 1 to 4 over the c_2 base.
 * mergeFrom assigns each field from its tag, and the last occurrence wins; only non-null fields
 * are sized and written.
 */
package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class StringRecord extends c_2<StringRecord> implements Cloneable {

  private String name = null;
  private Integer level = null;
  private String label = null;
  private String note = null;

  public StringRecord() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public StringRecord clone() {
    // A shallow copy is a full copy here, since String and Integer values are immutable and no
    // field holds a mutable object.
    try {
      return (StringRecord) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.name != null) {
      size += b_2.p(1, this.name);
    }
    if (this.level != null) {
      size += b_2.h(2, this.level);
    }
    if (this.label != null) {
      size += b_2.p(3, this.label);
    }
    if (this.note != null) {
      size += b_2.p(4, this.note);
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
        // Tags 10, 26 and 34 carry the strings of fields 1, 3 and 4, read with input.u, while tag
        // 16 carries the integer of field 2.
        case 10: {
          this.name = input.u();
          break;
        }
        case 16: {
          this.level = input.l();
          break;
        }
        case 26: {
          this.label = input.u();
          break;
        }
        case 34: {
          this.note = input.u();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(b_2 output) throws b_2.a_2 {
    if (this.name != null) {
      output.W(1, this.name);
    }
    if (this.level != null) {
      output.I(2, this.level);
    }
    if (this.label != null) {
      output.W(3, this.label);
    }
    if (this.note != null) {
      output.W(4, this.note);
    }
    super.writeTo(output);
  }
}
