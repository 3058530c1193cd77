/*
 * Holds thirteen optional values as tagged fields 1 to 13 over the c_2 base: a long, an IntPair, a
 * double, six integers, a CodeTriple and three booleans. mergeFrom assigns scalars by tag, merges
 * repeated nested tags into the object already held, and admits fields 7 and 8 only in the range 0
 * to 4. computeSerializedSize and writeTo visit the same non-null fields in field order, with the
 * base last in writeTo.
 */
package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class RichRecord extends c_2<RichRecord> implements Cloneable {

  private Long stamp = null;
  private IntPair detail = null;
  private Double weight = null;
  private Integer count = null;
  private Integer size = null;
  private Integer mode = null;
  private Integer kindA = null;
  private Integer kindB = null;
  private CodeTriple meta = null;
  private Integer total = null;
  private Boolean flagA = null;
  private Boolean flagB = null;
  private Boolean flagC = null;

  public RichRecord() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public RichRecord clone() {
    RichRecord cloned;
    try {
      cloned = (RichRecord) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
    // Only detail and meta need explicit copies; the other fields hold immutable boxed values that
    // the shallow copy can share.
    if (this.detail != null) {
      cloned.detail = this.detail.clone();
    }
    if (this.meta != null) {
      cloned.meta = this.meta.clone();
    }
    return cloned;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.stamp != null) {
      size += b_2.j(1, this.stamp);
    }
    if (this.detail != null) {
      size += b_2.l(2, this.detail);
    }
    if (this.weight != null) {
      size += b_2.d(3, this.weight);
    }
    if (this.count != null) {
      size += b_2.h(4, this.count);
    }
    // Inside this method the local variable size shadows the field, so this.size names field 5 and
    // a bare size is the running total.
    if (this.size != null) {
      size += b_2.h(5, this.size);
    }
    if (this.mode != null) {
      size += b_2.h(6, this.mode);
    }
    if (this.kindA != null) {
      size += b_2.h(7, this.kindA);
    }
    if (this.kindB != null) {
      size += b_2.h(8, this.kindB);
    }
    if (this.meta != null) {
      size += b_2.l(9, this.meta);
    }
    if (this.total != null) {
      size += b_2.h(10, this.total);
    }
    if (this.flagA != null) {
      size += b_2.b(11, this.flagA);
    }
    if (this.flagB != null) {
      size += b_2.b(12, this.flagB);
    }
    if (this.flagC != null) {
      size += b_2.b(13, this.flagC);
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
          this.stamp = input.m();
          break;
        }
        case 18: {
          // A later tag 18 passes the existing IntPair to input.n instead of replacing it, and tag
          // 74 does the same with meta.
          if (this.detail == null) {
            this.detail = new IntPair();
          }
          input.n(this.detail);
          break;
        }
        // Tag 25 is field 3, read with input.j and paired with b_2.d for sizing and E for writing.
        case 25: {
          this.weight = input.j();
          break;
        }
        case 32: {
          this.count = input.l();
          break;
        }
        case 40: {
          this.size = input.l();
          break;
        }
        // mode, like count, size and total, takes any value read, unlike kindA and kindB below.
        case 48: {
          this.mode = input.l();
          break;
        }
        // Values outside 0..4 are rewound and kept as an unknown field.
        case 56: {
          // begin is taken before the value so the default branch can pass it to input.y. Example:
          // raw 2 sets kindA to 2. Raw 9 leaves kindA unchanged and calls storeUnknownField with
          // tag 56; its return is ignored, so the loop continues.
          int begin = input.d();
          int raw = input.l();
          switch (raw) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.kindA = raw;
              break;
            default: {
              input.y(begin);
              this.storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        // This is the same 0 to 4 check as tag 56, applied to kindB for field 8.
        case 64: {
          int begin = input.d();
          int raw = input.l();
          switch (raw) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.kindB = raw;
              break;
            default: {
              input.y(begin);
              this.storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        case 74: {
          if (this.meta == null) {
            this.meta = new CodeTriple();
          }
          input.n(this.meta);
          break;
        }
        case 80: {
          this.total = input.l();
          break;
        }
        // Tags 88, 96 and 104 are the three booleans, fields 11 to 13, read with input.i, sized
        // with b_2.b and written with C.
        case 88: {
          this.flagA = input.i();
          break;
        }
        case 96: {
          this.flagB = input.i();
          break;
        }
        case 104: {
          this.flagC = input.i();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(b_2 output) throws b_2.a_2 {
    if (this.stamp != null) {
      output.K(1, this.stamp);
    }
    if (this.detail != null) {
      output.M(2, this.detail);
    }
    if (this.weight != null) {
      output.E(3, this.weight);
    }
    if (this.count != null) {
      output.I(4, this.count);
    }
    if (this.size != null) {
      output.I(5, this.size);
    }
    if (this.mode != null) {
      output.I(6, this.mode);
    }
    if (this.kindA != null) {
      output.I(7, this.kindA);
    }
    if (this.kindB != null) {
      output.I(8, this.kindB);
    }
    if (this.meta != null) {
      output.M(9, this.meta);
    }
    if (this.total != null) {
      output.I(10, this.total);
    }
    if (this.flagA != null) {
      output.C(11, this.flagA);
    }
    if (this.flagB != null) {
      output.C(12, this.flagB);
    }
    if (this.flagC != null) {
      output.C(13, this.flagC);
    }
    super.writeTo(output);
  }
}
