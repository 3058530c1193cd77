package app.model;

/**
 * Container for multiple data records.
 */
@SuppressWarnings("all") public final class ItemGroup extends b.a.d.a.c_2<ItemGroup> implements Cloneable {

  /**
   * Enum value; only 0..3 are accepted, other values are kept as unknown fields
   */
  private Integer kind = null;

  private Integer firstCount = null;

  private Integer secondCount = null;

  /**
   * Repeating primary items
   */
  private Ranges[] primaryItems = Ranges.getCache();

  /**
   * Repeating secondary items
   */
  private Ranges[] secondaryItems = Ranges.getCache();

  /**
   * Repeating tertiary items
   */
  private Ranges[] tertiaryItems = Ranges.getCache();

  /**
   * Repeating quaternary items
   */
  private Ranges[] quaternaryItems = Ranges.getCache();

  public ItemGroup() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final ItemGroup clone() {
    ItemGroup cloned;
    try {
      cloned = (ItemGroup) super.clone();
    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);
    }
    if(primaryItems != null && primaryItems.length > 0) {
      cloned.primaryItems = new Ranges[primaryItems.length];
      for(int index = 0;index < primaryItems.length;index++) {
        if(primaryItems[index] != null) {
          cloned.primaryItems[index] = primaryItems[index].clone();
        }
      }
    }
    if(secondaryItems != null && secondaryItems.length > 0) {
      cloned.secondaryItems = new Ranges[secondaryItems.length];
      for(int index = 0;index < secondaryItems.length;index++) {
        if(secondaryItems[index] != null) {
          cloned.secondaryItems[index] = secondaryItems[index].clone();
        }
      }
    }
    if(tertiaryItems != null && tertiaryItems.length > 0) {
      cloned.tertiaryItems = new Ranges[tertiaryItems.length];
      for(int index = 0;index < tertiaryItems.length;index++) {
        if(tertiaryItems[index] != null) {
          cloned.tertiaryItems[index] = tertiaryItems[index].clone();
        }
      }
    }
    if(quaternaryItems != null && quaternaryItems.length > 0) {
      cloned.quaternaryItems = new Ranges[quaternaryItems.length];
      for(int index = 0;index < quaternaryItems.length;index++) {
        if(quaternaryItems[index] != null) {
          cloned.quaternaryItems[index] = quaternaryItems[index].clone();
        }
      }
    }
    return cloned;
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(kind != null) {
      total += b.a.d.a.b_2.h(1, kind);
    }

    if(firstCount != null) {
      total += b.a.d.a.b_2.h(2, firstCount);
    }

    if(secondCount != null) {
      total += b.a.d.a.b_2.h(3, secondCount);
    }

    if(primaryItems != null && primaryItems.length > 0) {
      for(int index = 0;index < primaryItems.length;index++) {
        Ranges primaryItem = primaryItems[index];
        if(primaryItem != null) {
          total += b.a.d.a.b_2.l(4, primaryItem);
        }
      }
    }

    if(secondaryItems != null && secondaryItems.length > 0) {
      for(int index = 0;index < secondaryItems.length;index++) {
        Ranges secondaryItem = secondaryItems[index];
        if(secondaryItem != null) {
          total += b.a.d.a.b_2.l(5, secondaryItem);
        }
      }
    }

    if(tertiaryItems != null && tertiaryItems.length > 0) {
      for(int index = 0;index < tertiaryItems.length;index++) {
        Ranges tertiaryItem = tertiaryItems[index];
        if(tertiaryItem != null) {
          total += b.a.d.a.b_2.l(6, tertiaryItem);
        }
      }
    }

    if(quaternaryItems != null && quaternaryItems.length > 0) {
      for(int index = 0;index < quaternaryItems.length;index++) {
        Ranges quaternaryItem = quaternaryItems[index];
        if(quaternaryItem != null) {
          total += b.a.d.a.b_2.l(7, quaternaryItem);
        }
      }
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
        case 16 :
          firstCount = input.l();
          break;

        case 24 :
          secondCount = input.l();
          break;

        case 34 : {
          int repeated = b.a.d.a.l.a(input, 34);
          int currentSize = primaryItems == null ? 0 : primaryItems.length;
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(primaryItems, 0, newArray, 0, currentSize);
          }
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.n(newArray[currentSize]);
            input.v();
          }
          newArray[currentSize] = new Ranges();
          input.n(newArray[currentSize]);
          primaryItems = newArray;
          break;
        }
        case 42 : {
          int repeated = b.a.d.a.l.a(input, 42);
          int currentSize = secondaryItems == null ? 0 : secondaryItems.length;
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(secondaryItems, 0, newArray, 0, currentSize);
          }
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.n(newArray[currentSize]);
            input.v();
          }
          newArray[currentSize] = new Ranges();
          input.n(newArray[currentSize]);
          secondaryItems = newArray;
          break;
        }
        case 50 : {
          int repeated = b.a.d.a.l.a(input, 50);
          int currentSize = tertiaryItems == null ? 0 : tertiaryItems.length;
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(tertiaryItems, 0, newArray, 0, currentSize);
          }
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.n(newArray[currentSize]);
            input.v();
          }
          newArray[currentSize] = new Ranges();
          input.n(newArray[currentSize]);
          tertiaryItems = newArray;
          break;
        }
        case 58 : {
          int repeated = b.a.d.a.l.a(input, 58);
          int currentSize = quaternaryItems == null ? 0 : quaternaryItems.length;
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(quaternaryItems, 0, newArray, 0, currentSize);
          }
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.n(newArray[currentSize]);
            input.v();
          }
          newArray[currentSize] = new Ranges();
          input.n(newArray[currentSize]);
          quaternaryItems = newArray;
          break;
        }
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

    if(firstCount != null) {
      output.I(2, firstCount);
    }

    if(secondCount != null) {
      output.I(3, secondCount);
    }

    if(primaryItems != null && primaryItems.length > 0) {
      for(int index = 0;index < primaryItems.length;index++) {
        Ranges primaryItem = primaryItems[index];
        if(primaryItem != null) {
          output.M(4, primaryItem);
        }
      }
    }

    if(secondaryItems != null && secondaryItems.length > 0) {
      for(int index = 0;index < secondaryItems.length;index++) {
        Ranges secondaryItem = secondaryItems[index];
        if(secondaryItem != null) {
          output.M(5, secondaryItem);
        }
      }
    }

    if(tertiaryItems != null && tertiaryItems.length > 0) {
      for(int index = 0;index < tertiaryItems.length;index++) {
        Ranges tertiaryItem = tertiaryItems[index];
        if(tertiaryItem != null) {
          output.M(6, tertiaryItem);
        }
      }
    }

    if(quaternaryItems != null && quaternaryItems.length > 0) {
      for(int index = 0;index < quaternaryItems.length;index++) {
        Ranges quaternaryItem = quaternaryItems[index];
        if(quaternaryItem != null) {
          output.M(7, quaternaryItem);
        }
      }
    }

    super.writeTo(output);
  }
}
