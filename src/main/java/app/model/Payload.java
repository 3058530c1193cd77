/*
 * Holds one protocol-buffer message of optional ints and floats, one nested header, lists of
 * nested entries and lists of floats, and converts it to and from the nano wire format. Absent
 * scalars are null and absent lists are zero-length arrays, so clone, computeSerializedSize and
 * writeTo check null and length before they touch a field. writeTo must emit exactly the bytes
 * computeSerializedSize counts, field by field in the same order, and the superclass adds unknown
 * fields and extensions at the end. mergeFrom overwrites scalars, merges into the header and
 * appends to every list, so parsing into a reused instance makes its lists grow. Field numbers
 * come from FieldNumbers, except fields 9 to 11, which appear as literals that must agree across
 * all three methods.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Extending ExtendableMessageNano lets fields this class does not recognise survive a parse and a
 * later write through unknownFieldData. Cloneable lets clone start from Object's field-by-field
 * copy.
 */
public final class Payload extends ExtendableMessageNano<Payload> implements Cloneable {
    /**
     * Repeated message field 8, read under tag 66 (8 * 8 + 2). Each non-null element is written as
     * its own length-delimited record.
     */
    private Entry[] boxes;
    /**
     * Optional float field 22, tag 181; null means absent. It is the last known field written, so
     * its bytes come just before any unknown fields.
     */
    private Float confidence;
    /**
     * Optional float field 4, tag 37 (4 * 8 + 5). When set it costs 5 bytes: a 1-byte tag plus 4
     * bytes of float.
     */
    private Float ratio;
    /**
     * Optional float field 6, tag 53.
     */
    private Float maxValue;
    /**
     * Repeated message field 12, tag 98.
     */
    private Entry[] masks;

    /**
     * Optional int32 field 3, tag 24. A negative value is sign-extended and takes ten varint bytes
     * on the wire.
     */
    private Integer count;
    /**
     * Repeated message field 9, tag 74. It is referred to by the literal 9 when sizing and
     * writing.
     */
    private Entry[] points;
    /**
     * Repeated message field 10, tag 82, referred to by the literal 10.
     */
    private Entry[] tags;
    /**
     * Repeated message field 11, tag 90, referred to by the literal 11.
     */
    private Entry[] lines;

    /**
     * Repeated message field 13, tag 106.
     */
    private Entry[] regions;
    /**
     * Optional int32 field 14, tag 112.
     */
    private Integer flags;
    /**
     * Repeated float field 18. It is read in packed form (tag 146) or unpacked form (tag 149), but
     * it is always written unpacked.
     */
    private float[] heights;
    /**
     * Optional float field 21, tag 173. Its tag needs two varint bytes, so it costs 6 bytes when
     * set.
     */
    private Float threshold;
    /**
     * Optional float field 5, tag 45.
     */
    private Float minValue;
    /**
     * Repeated message field 2, tag 18. It is the first list written, right after version.
     */
    private Entry[] labels;
    /**
     * Repeated float field 17. It is read under tags 138 (packed) and 141 (unpacked).
     */
    private float[] widths;
    /**
     * Repeated float field 15. It is read under tags 122 (packed) and 125 (unpacked), and it is
     * the only float list whose tag fits in one byte.
     */
    private float[] xs;
    /**
     * Repeated float field 16. It is read under tags 130 (packed) and 133 (unpacked).
     */
    private float[] ys;
    /**
     * Repeated float field 19. It is read under tags 154 (packed) and 157 (unpacked).
     */
    private float[] angles;
    /**
     * Repeated float field 20. It is read under tags 162 (packed) and 165 (unpacked).
     */
    private float[] weights;
    /**
     * Optional int32 field 1, tag 8. It is the first field written.
     */
    private Integer version;
    /**
     * Single nested message, field 7, tag 58. When the field appears more than once in the input,
     * the later records merge into the same object instead of replacing it.
     */
    private Header header;

    /**
     * Puts every field in its absent state: null for scalars and the header, zero-length arrays
     * for lists. The serialization methods treat both states as "write nothing".
     */
    public Payload() {
        this.labels = Entry.emptyArray();
        this.count = null;
        this.ratio = null;
        this.version = null;
        this.header = null;
        this.boxes = Entry.emptyArray();

        this.points = Entry.emptyArray();
        this.tags = Entry.emptyArray();
        this.lines = Entry.emptyArray();
        this.masks = Entry.emptyArray();
        this.regions = Entry.emptyArray();
        this.flags = null;
        this.xs = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.ys = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.widths = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.heights = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.angles = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.weights = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.threshold = null;
        this.confidence = null;
        // Null means no unknown fields have been kept yet. The superclass fills it lazily when
        // mergeFrom meets an unrecognised tag.
        this.unknownFieldData = null;
        this.minValue = null;
        this.maxValue = null;
        // -1 marks that no serialized size has been cached yet, so the next size request runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final Payload clone() {
        try {
            Payload clone = (Payload) super.clone();
            // The new array has the same length as the old one, and null slots stay null. Empty
            // arrays are left shared, which does no harm because a zero-length array holds nothing
            // to change.
            if (this.labels != null && this.labels.length > 0) {
                clone.labels = new Entry[this.labels.length];
                for (int i = 0; i < this.labels.length; i++) {
                    if (this.labels[i] != null) {
                        clone.labels[i] = this.labels[i].clone();
                    }
                }
            }
            // Without this line the copy and the original would modify one shared header object.
            if (this.header != null) {
                clone.header = this.header.clone();
            }
            if (this.boxes != null && this.boxes.length > 0) {
                clone.boxes = new Entry[this.boxes.length];
                for (int i = 0; i < this.boxes.length; i++) {
                    if (this.boxes[i] != null) {
                        clone.boxes[i] = this.boxes[i].clone();
                    }
                }
            }
            if (this.points != null && this.points.length > 0) {
                clone.points = new Entry[this.points.length];
                for (int i = 0; i < this.points.length; i++) {
                    if (this.points[i] != null) {
                        clone.points[i] = this.points[i].clone();
                    }
                }
            }
            if (this.tags != null && this.tags.length > 0) {
                clone.tags = new Entry[this.tags.length];
                for (int i = 0; i < this.tags.length; i++) {
                    if (this.tags[i] != null) {
                        clone.tags[i] = this.tags[i].clone();
                    }
                }
            }
            if (this.lines != null && this.lines.length > 0) {
                clone.lines = new Entry[this.lines.length];
                for (int i = 0; i < this.lines.length; i++) {
                    if (this.lines[i] != null) {
                        clone.lines[i] = this.lines[i].clone();
                    }
                }
            }
            if (this.masks != null && this.masks.length > 0) {
                clone.masks = new Entry[this.masks.length];
                for (int i = 0; i < this.masks.length; i++) {
                    if (this.masks[i] != null) {
                        clone.masks[i] = this.masks[i].clone();
                    }
                }
            }
            if (this.regions != null && this.regions.length > 0) {
                clone.regions = new Entry[this.regions.length];
                for (int i = 0; i < this.regions.length; i++) {
                    if (this.regions[i] != null) {
                        clone.regions[i] = this.regions[i].clone();
                    }
                }
            }

            // Float arrays hold primitives, so an array clone is already a full, independent copy.
            // No element-by-element work is needed, unlike the Entry arrays above.
            if (this.xs != null && this.xs.length > 0) {
                clone.xs = (float[]) this.xs.clone();
            }
            if (this.ys != null && this.ys.length > 0) {
                clone.ys = (float[]) this.ys.clone();
            }
            if (this.widths != null && this.widths.length > 0) {
                clone.widths = (float[]) this.widths.clone();
            }
            if (this.heights != null && this.heights.length > 0) {
                clone.heights = (float[]) this.heights.clone();
            }
            if (this.angles != null && this.angles.length > 0) {
                clone.angles = (float[]) this.angles.clone();
            }
            if (this.weights != null && this.weights.length > 0) {
                clone.weights = (float[]) this.weights.clone();
            }

            return clone;
        } catch (CloneNotSupportedException e) {
            // super.clone cannot throw here because the class implements Cloneable. Wrapping the
            // checked exception in AssertionError keeps clone free of a throws clause.
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.version != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(FieldNumbers.version, this.version.intValue());
        }
        // Each element costs its tag, a varint length and its own serialized size. Null slots are
        // skipped here and in writeTo alike, so the count and the bytes written stay equal.
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Entry entry = this.labels[i];
                if (entry != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(FieldNumbers.labels, entry);
                }
            }
        }
        if (this.count != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(FieldNumbers.count, this.count.intValue());
        }
        if (this.ratio != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(FieldNumbers.ratio, this.ratio.floatValue());
        }
        if (this.minValue != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(FieldNumbers.minValue, this.minValue.floatValue());
        }
        if (this.maxValue != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(FieldNumbers.maxValue, this.maxValue.floatValue());
        }
        // Counts the header as one length-delimited record with a 1-byte tag 58, its length prefix
        // and its own size.
        if (this.header != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(FieldNumbers.header, this.header);
        }
        if (this.boxes != null && this.boxes.length > 0) {
            for (int i = 0; i < this.boxes.length; i++) {
                Entry entry = this.boxes[i];
                if (entry != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(FieldNumbers.boxes, entry);
                }
            }
        }

        // Fields 9, 10 and 11 are given as literal numbers. They must match the literals in
        // writeTo and the tags 74, 82 and 90 that mergeFrom switches on.
        if (this.points != null && this.points.length > 0) {
            for (int i2 = 0; i2 < this.points.length; i2++) {
                Entry entry2 = this.points[i2];
                if (entry2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, entry2);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i3 = 0; i3 < this.tags.length; i3++) {
                Entry entry3 = this.tags[i3];
                if (entry3 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, entry3);
                }
            }
        }
        if (this.lines != null && this.lines.length > 0) {
            for (int i4 = 0; i4 < this.lines.length; i4++) {
                Entry entry4 = this.lines[i4];
                if (entry4 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, entry4);
                }
            }
        }
        if (this.masks != null && this.masks.length > 0) {
            for (int i5 = 0; i5 < this.masks.length; i5++) {
                Entry entry5 = this.masks[i5];
                if (entry5 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(FieldNumbers.masks, entry5);
                }
            }
        }
        if (this.regions != null && this.regions.length > 0) {
            for (int i6 = 0; i6 < this.regions.length; i6++) {
                Entry entry6 = this.regions[i6];
                if (entry6 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(FieldNumbers.regions, entry6);
                }
            }
        }
        if (this.flags != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(FieldNumbers.flags, this.flags.intValue());
        }
        // each float takes 4 bytes plus its tag: 1 byte for field 15, 2 bytes for fields 16 to 20
        if (this.xs != null && this.xs.length > 0) {
            // For example, 3 xs values add 3 * 4 + 3 * 1 = 15 bytes, because the values go out
            // unpacked with one tag each.
            computeSerializedSize = (computeSerializedSize + (this.xs.length * 4)) + (this.xs.length * 1);
        }
        if (this.ys != null && this.ys.length > 0) {
            // For example, 2 ys values add 2 * 4 + 2 * 2 = 12 bytes, since tag 133 takes two
            // varint bytes.
            computeSerializedSize = (computeSerializedSize + (this.ys.length * 4)) + (this.ys.length * 2);
        }
        if (this.widths != null && this.widths.length > 0) {
            computeSerializedSize = (computeSerializedSize + (this.widths.length * 4)) + (this.widths.length * 2);
        }
        if (this.heights != null && this.heights.length > 0) {
            computeSerializedSize = (computeSerializedSize + (this.heights.length * 4)) + (this.heights.length * 2);
        }
        if (this.angles != null && this.angles.length > 0) {
            computeSerializedSize = (computeSerializedSize + (this.angles.length * 4)) + (this.angles.length * 2);
        }
        if (this.weights != null && this.weights.length > 0) {
            computeSerializedSize = (computeSerializedSize + (this.weights.length * 4)) + (this.weights.length * 2);
        }
        if (this.threshold != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(FieldNumbers.threshold, this.threshold.floatValue());
        }
        // When confidence is present it adds 6 bytes: a 2-byte tag 181 plus 4 float bytes.
        if (this.confidence == null) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeFloatSize(FieldNumbers.confidence, this.confidence.floatValue());
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 once the input is used up, so the parse ends normally with
                // everything read so far.
                case 0:
                    return this;

                case 8:
                    // If field 1 appears several times, the last value wins.
                    this.version = Integer.valueOf(input.readInt32());
                    break;
                case 18:
                    // getRepeatedFieldArrayLength counts how many consecutive fields with tag 18
                    // follow, starting with the one whose tag was just read, and then rewinds. The
                    // new array is sized to hold both the old labels and that many new ones.
                    int added7 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length7 = this.labels == null ? 0 : this.labels.length;
                    Entry[] array7 = new Entry[(added7 + length7)];
                    if (length7 != 0) {
                        System.arraycopy(this.labels, 0, array7, 0, length7);
                    }
                    // Every element except the last is followed by readTag, which consumes the
                    // next identical tag. The last one is read without it, so the outer loop reads
                    // whatever tag comes next. Example: with 2 existing labels and 3 incoming, the
                    // length is 5; slots 2 and 3 each consume a trailing tag, and slot 4 does not.
                    while (length7 < array7.length - 1) {
                        array7[length7] = new Entry();
                        input.readMessage(array7[length7]);
                        input.readTag();
                        length7++;
                    }
                    array7[length7] = new Entry();
                    input.readMessage(array7[length7]);
                    this.labels = array7;
                    break;
                case 24:
                    this.count = Integer.valueOf(input.readInt32());
                    break;
                case 37:
                    this.ratio = Float.valueOf(input.readFloat());
                    break;
                case 45:
                    this.minValue = Float.valueOf(input.readFloat());
                    break;
                case 53:
                    this.maxValue = Float.valueOf(input.readFloat());
                    break;
                case 58:
                    // The header is created on first sight only. readMessage merges into an
                    // existing header, so two tag-58 records combine into one object.
                    if (this.header == null) {
                        this.header = new Header();
                    }
                    input.readMessage(this.header);
                    break;
                case 66:
                    // Field 8 uses the same count, copy and fill pattern as labels, appending to
                    // any boxes already present.
                    int added8 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int length8 = this.boxes == null ? 0 : this.boxes.length;
                    Entry[] array8 = new Entry[(added8 + length8)];
                    if (length8 != 0) {
                        System.arraycopy(this.boxes, 0, array8, 0, length8);
                    }
                    while (length8 < array8.length - 1) {
                        array8[length8] = new Entry();
                        input.readMessage(array8[length8]);
                        input.readTag();
                        length8++;
                    }
                    array8[length8] = new Entry();
                    input.readMessage(array8[length8]);
                    this.boxes = array8;
                    break;
                case 74:
                    // Tag 74 is field 9 (9 * 8 + 2), matching the literal 9 used when sizing and
                    // writing points.
                    int added9 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int length9 = this.points == null ? 0 : this.points.length;
                    Entry[] array9 = new Entry[(added9 + length9)];
                    if (length9 != 0) {
                        System.arraycopy(this.points, 0, array9, 0, length9);
                    }
                    while (length9 < array9.length - 1) {
                        array9[length9] = new Entry();
                        input.readMessage(array9[length9]);
                        input.readTag();
                        length9++;
                    }
                    array9[length9] = new Entry();
                    input.readMessage(array9[length9]);
                    this.points = array9;
                    break;
                case 82:
                    // Tag 82 is field 10, matching the literal 10 used for tags elsewhere.
                    int added10 = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int length10 = this.tags == null ? 0 : this.tags.length;
                    Entry[] array10 = new Entry[(added10 + length10)];
                    if (length10 != 0) {
                        System.arraycopy(this.tags, 0, array10, 0, length10);
                    }
                    while (length10 < array10.length - 1) {
                        array10[length10] = new Entry();
                        input.readMessage(array10[length10]);
                        input.readTag();
                        length10++;
                    }
                    array10[length10] = new Entry();
                    input.readMessage(array10[length10]);
                    this.tags = array10;
                    break;
                case 90:
                    // Tag 90 is field 11, matching the literal 11 used for lines elsewhere.
                    int added11 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int length11 = this.lines == null ? 0 : this.lines.length;
                    Entry[] array11 = new Entry[(added11 + length11)];
                    if (length11 != 0) {
                        System.arraycopy(this.lines, 0, array11, 0, length11);
                    }
                    while (length11 < array11.length - 1) {
                        array11[length11] = new Entry();
                        input.readMessage(array11[length11]);
                        input.readTag();
                        length11++;
                    }
                    array11[length11] = new Entry();
                    input.readMessage(array11[length11]);
                    this.lines = array11;
                    break;
                case 98:
                    // Tag 98 is field 12 (12 * 8 + 2), appending to masks.
                    int added12 = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int length12 = this.masks == null ? 0 : this.masks.length;
                    Entry[] array12 = new Entry[(added12 + length12)];
                    if (length12 != 0) {
                        System.arraycopy(this.masks, 0, array12, 0, length12);
                    }
                    while (length12 < array12.length - 1) {
                        array12[length12] = new Entry();
                        input.readMessage(array12[length12]);
                        input.readTag();
                        length12++;
                    }
                    array12[length12] = new Entry();
                    input.readMessage(array12[length12]);
                    this.masks = array12;
                    break;
                case 106:
                    // Tag 106 is field 13, appending to regions.
                    int added13 = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                    int length13 = this.regions == null ? 0 : this.regions.length;
                    Entry[] array13 = new Entry[(added13 + length13)];
                    if (length13 != 0) {
                        System.arraycopy(this.regions, 0, array13, 0, length13);
                    }
                    while (length13 < array13.length - 1) {
                        array13[length13] = new Entry();
                        input.readMessage(array13[length13]);
                        input.readTag();
                        length13++;
                    }
                    array13[length13] = new Entry();
                    input.readMessage(array13[length13]);
                    this.regions = array13;
                    break;
                case 112:
                    // Field 14 as a varint; the last occurrence wins.
                    this.flags = Integer.valueOf(input.readInt32());
                    break;

                case 122:
                    // packed form: one length-delimited run of 4-byte floats
                    int packedLength14 = input.readRawVarint32();
                    // pushLimit stops readFloat from reading past this run. The previous limit it
                    // returns is restored by popLimit once the run has been read.
                    int limit14 = input.pushLimit(packedLength14);
                    // Every packed float is exactly 4 bytes, so a 12-byte run yields 3 values,
                    // which are appended after any xs already held.
                    int added14 = packedLength14 / 4;
                    int length14 = this.xs == null ? 0 : this.xs.length;
                    float[] array14 = new float[(added14 + length14)];
                    if (length14 != 0) {
                        System.arraycopy(this.xs, 0, array14, 0, length14);
                    }
                    // No tags separate packed values, so all new slots, including the last, are
                    // filled inside this loop without readTag.
                    while (length14 < array14.length) {
                        array14[length14] = input.readFloat();
                        length14++;
                    }
                    this.xs = array14;
                    input.popLimit(limit14);
                    break;
                case 125:
                    // Unpacked form of field 15: each value carries its own tag 125. The values
                    // are read with the same count-then-rewind pattern, with readTag after every
                    // value except the last.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 125);
                    int length = this.xs == null ? 0 : this.xs.length;
                    float[] array = new float[(added + length)];
                    if (length != 0) {
                        System.arraycopy(this.xs, 0, array, 0, length);
                    }
                    while (length < array.length - 1) {
                        array[length] = input.readFloat();
                        input.readTag();
                        length++;
                    }
                    array[length] = input.readFloat();
                    this.xs = array;
                    break;
                // Tag 130 is field 16 packed (16 * 8 + 2), and tag 133 below is its unpacked form
                // (16 * 8 + 5). Both append to ys.
                case 130:
                    int packedLength15 = input.readRawVarint32();
                    int limit15 = input.pushLimit(packedLength15);
                    int added15 = packedLength15 / 4;
                    int length15 = this.ys == null ? 0 : this.ys.length;
                    float[] array15 = new float[(added15 + length15)];
                    if (length15 != 0) {
                        System.arraycopy(this.ys, 0, array15, 0, length15);
                    }
                    while (length15 < array15.length) {
                        array15[length15] = input.readFloat();
                        length15++;
                    }
                    this.ys = array15;
                    input.popLimit(limit15);
                    break;
                case 133:
                    // The unpacked ys values are counted and appended like the unpacked xs; only
                    // the tag and the target array differ.
                    int added2 = WireFormatNano.getRepeatedFieldArrayLength(input, 133);
                    int length2 = this.ys == null ? 0 : this.ys.length;
                    float[] array2 = new float[(added2 + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.ys, 0, array2, 0, length2);
                    }
                    while (length2 < array2.length - 1) {
                        array2[length2] = input.readFloat();
                        input.readTag();
                        length2++;
                    }
                    array2[length2] = input.readFloat();
                    this.ys = array2;

                    break;
                // Widths, field 17: tag 138 is the packed form and tag 141 the unpacked one. Both
                // keep existing values and append.
                case 138:
                    int packedLength16 = input.readRawVarint32();
                    int limit16 = input.pushLimit(packedLength16);
                    int added16 = packedLength16 / 4;
                    int length16 = this.widths == null ? 0 : this.widths.length;
                    float[] array16 = new float[(added16 + length16)];
                    if (length16 != 0) {
                        System.arraycopy(this.widths, 0, array16, 0, length16);
                    }
                    while (length16 < array16.length) {
                        array16[length16] = input.readFloat();
                        length16++;
                    }
                    this.widths = array16;
                    input.popLimit(limit16);
                    break;
                case 141:
                    int added3 = WireFormatNano.getRepeatedFieldArrayLength(input, 141);
                    int length3 = this.widths == null ? 0 : this.widths.length;
                    float[] array3 = new float[(added3 + length3)];
                    if (length3 != 0) {
                        System.arraycopy(this.widths, 0, array3, 0, length3);
                    }
                    while (length3 < array3.length - 1) {
                        array3[length3] = input.readFloat();
                        input.readTag();
                        length3++;
                    }
                    array3[length3] = input.readFloat();
                    this.widths = array3;
                    break;
                // Heights, field 18: tag 146 is the packed form and tag 149 the unpacked one.
                case 146:
                    int packedLength17 = input.readRawVarint32();
                    int limit17 = input.pushLimit(packedLength17);
                    int added17 = packedLength17 / 4;
                    int length17 = this.heights == null ? 0 : this.heights.length;
                    float[] array17 = new float[(added17 + length17)];
                    if (length17 != 0) {
                        System.arraycopy(this.heights, 0, array17, 0, length17);
                    }
                    while (length17 < array17.length) {
                        array17[length17] = input.readFloat();
                        length17++;
                    }
                    this.heights = array17;
                    input.popLimit(limit17);
                    break;
                case 149:
                    int added4 = WireFormatNano.getRepeatedFieldArrayLength(input, 149);
                    int length4 = this.heights == null ? 0 : this.heights.length;
                    float[] array4 = new float[(added4 + length4)];
                    if (length4 != 0) {
                        System.arraycopy(this.heights, 0, array4, 0, length4);
                    }
                    while (length4 < array4.length - 1) {
                        array4[length4] = input.readFloat();
                        input.readTag();
                        length4++;
                    }
                    array4[length4] = input.readFloat();
                    this.heights = array4;
                    break;
                // Angles, field 19: tag 154 is the packed form and tag 157 the unpacked one.
                case 154:
                    int packedLength18 = input.readRawVarint32();
                    int limit18 = input.pushLimit(packedLength18);
                    int added18 = packedLength18 / 4;
                    int length18 = this.angles == null ? 0 : this.angles.length;
                    float[] array18 = new float[(added18 + length18)];
                    if (length18 != 0) {
                        System.arraycopy(this.angles, 0, array18, 0, length18);
                    }
                    while (length18 < array18.length) {
                        array18[length18] = input.readFloat();
                        length18++;
                    }
                    this.angles = array18;
                    input.popLimit(limit18);
                    break;
                case 157:
                    int added5 = WireFormatNano.getRepeatedFieldArrayLength(input, 157);
                    int length5 = this.angles == null ? 0 : this.angles.length;
                    float[] array5 = new float[(added5 + length5)];
                    if (length5 != 0) {
                        System.arraycopy(this.angles, 0, array5, 0, length5);
                    }
                    while (length5 < array5.length - 1) {
                        array5[length5] = input.readFloat();
                        input.readTag();
                        length5++;
                    }
                    array5[length5] = input.readFloat();
                    this.angles = array5;
                    break;
                // Weights, field 20: tag 162 is the packed form and tag 165 the unpacked one.
                case 162:
                    int packedLength19 = input.readRawVarint32();
                    int limit19 = input.pushLimit(packedLength19);
                    int added19 = packedLength19 / 4;
                    int length19 = this.weights == null ? 0 : this.weights.length;
                    float[] array19 = new float[(added19 + length19)];
                    if (length19 != 0) {
                        System.arraycopy(this.weights, 0, array19, 0, length19);
                    }
                    while (length19 < array19.length) {
                        array19[length19] = input.readFloat();
                        length19++;
                    }
                    this.weights = array19;
                    input.popLimit(limit19);
                    break;
                case 165:
                    int added6 = WireFormatNano.getRepeatedFieldArrayLength(input, 165);
                    int length6 = this.weights == null ? 0 : this.weights.length;
                    float[] array6 = new float[(added6 + length6)];
                    if (length6 != 0) {
                        System.arraycopy(this.weights, 0, array6, 0, length6);
                    }
                    while (length6 < array6.length - 1) {
                        array6[length6] = input.readFloat();
                        input.readTag();
                        length6++;
                    }
                    array6[length6] = input.readFloat();
                    this.weights = array6;

                    break;
                case 173:
                    // Tag 173 is field 21 (21 * 8 + 5), a fixed 4-byte float.
                    this.threshold = Float.valueOf(input.readFloat());
                    break;
                case 181:
                    // Tag 181 is field 22 (22 * 8 + 5).
                    this.confidence = Float.valueOf(input.readFloat());
                    break;
                default:
                    // storeUnknownField skips the field and keeps its bytes in unknownFieldData so
                    // writeTo can write them out again. A false result, such as an end-group tag,
                    // stops the parse and returns what has been read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.version != null) {
            output.writeInt32(FieldNumbers.version, this.version.intValue());
        }
        // Null slots are skipped, exactly as in the size count, so a list with holes writes fewer
        // records than its length.
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Entry entry = this.labels[i];
                if (entry != null) {
                    output.writeMessage(FieldNumbers.labels, entry);
                }
            }
        }
        if (this.count != null) {
            output.writeInt32(FieldNumbers.count, this.count.intValue());
        }
        if (this.ratio != null) {
            output.writeFloat(FieldNumbers.ratio, this.ratio.floatValue());
        }
        if (this.minValue != null) {
            output.writeFloat(FieldNumbers.minValue, this.minValue.floatValue());
        }
        if (this.maxValue != null) {
            output.writeFloat(FieldNumbers.maxValue, this.maxValue.floatValue());
        }
        if (this.header != null) {
            output.writeMessage(FieldNumbers.header, this.header);
        }
        if (this.boxes != null && this.boxes.length > 0) {
            for (int i2 = 0; i2 < this.boxes.length; i2++) {
                Entry entry = this.boxes[i2];
                if (entry != null) {
                    output.writeMessage(FieldNumbers.boxes, entry);
                }
            }
        }
        // The literal field numbers 9, 10 and 11 here must match the ones in
        // computeSerializedSize.
        if (this.points != null && this.points.length > 0) {
            for (int i3 = 0; i3 < this.points.length; i3++) {
                Entry entry2 = this.points[i3];
                if (entry2 != null) {
                    output.writeMessage(9, entry2);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i4 = 0; i4 < this.tags.length; i4++) {
                Entry entry3 = this.tags[i4];
                if (entry3 != null) {
                    output.writeMessage(10, entry3);
                }
            }
        }
        if (this.lines != null && this.lines.length > 0) {
            for (int i5 = 0; i5 < this.lines.length; i5++) {
                Entry entry4 = this.lines[i5];
                if (entry4 != null) {
                    output.writeMessage(11, entry4);
                }
            }
        }
        if (this.masks != null && this.masks.length > 0) {
            for (int i6 = 0; i6 < this.masks.length; i6++) {
                Entry entry6 = this.masks[i6];
                if (entry6 != null) {
                    output.writeMessage(FieldNumbers.masks, entry6);
                }
            }
        }
        if (this.regions != null && this.regions.length > 0) {
            for (int i7 = 0; i7 < this.regions.length; i7++) {
                Entry entry5 = this.regions[i7];
                if (entry5 != null) {
                    output.writeMessage(FieldNumbers.regions, entry5);
                }
            }
        }
        if (this.flags != null) {
            output.writeInt32(FieldNumbers.flags, this.flags.intValue());
        }
        // Each value gets its own fixed32 tag. For example, 2 xs values write 2 * (1 + 4) = 10
        // bytes, in line with the size count.
        if (this.xs != null && this.xs.length > 0) {
            for (int i8 = 0; i8 < this.xs.length; i8++) {
                output.writeFloat(FieldNumbers.xs, this.xs[i8]);
            }
        }
        // From ys onward each tag takes two bytes, so 2 ys values write 2 * (2 + 4) = 12 bytes.
        if (this.ys != null && this.ys.length > 0) {
            for (int i9 = 0; i9 < this.ys.length; i9++) {
                output.writeFloat(FieldNumbers.ys, this.ys[i9]);
            }
        }
        if (this.widths != null && this.widths.length > 0) {
            for (int i10 = 0; i10 < this.widths.length; i10++) {
                output.writeFloat(FieldNumbers.widths, this.widths[i10]);
            }
        }
        if (this.heights != null && this.heights.length > 0) {
            for (int i11 = 0; i11 < this.heights.length; i11++) {
                output.writeFloat(FieldNumbers.heights, this.heights[i11]);
            }
        }
        if (this.angles != null && this.angles.length > 0) {
            for (int i12 = 0; i12 < this.angles.length; i12++) {
                output.writeFloat(FieldNumbers.angles, this.angles[i12]);
            }
        }
        if (this.weights != null && this.weights.length > 0) {
            for (int i13 = 0; i13 < this.weights.length; i13++) {
                output.writeFloat(FieldNumbers.weights, this.weights[i13]);
            }
        }
        if (this.threshold != null) {
            output.writeFloat(FieldNumbers.threshold, this.threshold.floatValue());
        }
        if (this.confidence != null) {
            output.writeFloat(FieldNumbers.confidence, this.confidence.floatValue());
        }
        // The superclass appends the stored unknown fields and extensions after all known fields;
        // this is the part its computeSerializedSize counted.
        super.writeTo(output);
    }


    /**
     * Field numbers used by computeSerializedSize and writeTo. mergeFrom switches on the full tags
     * derived from them, so renumbering a field here also means changing its case label there.
     */
    public static final class FieldNumbers {

        public static final int version = 1;

        public static final int labels = 2;

        public static final int count = 3;

        public static final int ratio = 4;

        public static final int minValue = 5;


        public static final int maxValue = 6;

        public static final int header = 7;

        public static final int boxes = 8;

        /**
         * Numbers 9 to 11 belong to points, tags and lines, which are written with literals.
         */
        public static final int masks = 12;
        public static final int regions = 13;

        public static final int flags = 14;

        /**
         * 16 * 8 + 5 = 133 exceeds 127, the largest one-byte varint. That is why each value from
         * ys onward costs one tag byte more than an xs value.
         */
        public static final int xs = 15;
        public static final int ys = 16;

        public static final int widths = 17;

        public static final int heights = 18;

        public static final int angles = 19;

        public static final int weights = 20;

        /**
         * Both tags, 173 and 181, take two varint bytes, so each of these floats is 6 bytes on the
         * wire when set.
         */
        public static final int threshold = 21;

        public static final int confidence = 22;

    }
}
