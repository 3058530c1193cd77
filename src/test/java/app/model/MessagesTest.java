/*
 * Checks nano protobuf message classes against byte streams built field by field with the
 * runtime's CodedOutputByteBufferNano, so each expectation does not depend on the classes' own
 * writers. roundTrip parses bytes into a fresh message and serializes it again, and the tests
 * compare that output with the bytes expected. The cases cover repeated nested messages, packed
 * and unpacked floats, enum values out of range, unknown fields, and getSerializedSize against the
 * bytes actually written.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {

    /**
     * Lets a lambda write fields that throw IOException, which a plain Consumer could not declare.
     */
    interface Fields {
        void write(CodedOutputByteBufferNano out) throws IOException;
    }

    /** Encodes fields with the real runtime's writer, independent of the messages under test. */
    static byte[] bytes(Fields fields) throws IOException {
        // Every stream built here fits in 256 bytes.
        byte[] buffer = new byte[256];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        fields.write(out);
        // spaceLeft is what stays unused, so length minus it is the written size: int32 field 1
        // with value 3 gives tag 0x08 and one value byte, 2 bytes.
        return Arrays.copyOf(buffer, buffer.length - out.spaceLeft());
    }

    static void packedFloats(CodedOutputByteBufferNano out, int field, float... values) throws IOException {
        // Wire type 2 is length-delimited; each float takes four fixed bytes, so two floats give
        // length 8.
        out.writeTag(field, 2);
        out.writeRawVarint32(4 * values.length);
        for (float value : values) {
            out.writeFloatNoTag(value);
        }
    }

    static <T extends MessageNano> byte[] roundTrip(T message, byte[] input) throws IOException {
        // mergeFrom fills the given message and returns it, so the result is that message's own
        // re-serialization of input.
        return MessageNano.toByteArray(MessageNano.mergeFrom(message, input));
    }

    @Test
    public void payloadWithNestedRepeatedAndPackedFieldsRoundTrips() throws IOException {
        byte[] label = bytes(o -> { o.writeInt32(1, 2); o.writeString(3, "door"); });
        byte[] header = bytes(o -> o.writeString(1, "kept as is"));
        byte[] input = bytes(o -> {
            o.writeInt32(1, 3);
            o.writeBytes(2, label);
            o.writeBytes(2, label);
            o.writeBytes(7, header);
            packedFloats(o, 15, 1.5f, -2f);
        });
        // Payload writes its float list one tag per value.
        byte[] expected = bytes(o -> {
            o.writeInt32(1, 3);
            o.writeBytes(2, label);
            o.writeBytes(2, label);
            o.writeBytes(7, header);
            o.writeFloat(15, 1.5f);
            o.writeFloat(15, -2f);
        });

        byte[] written = roundTrip(new Payload(), input);
        assertArrayEquals(expected, written);
        // Writing the output again gives the same bytes, so the unpacked form is stable.
        assertArrayEquals(written, roundTrip(new Payload(), written));
    }

    @Test
    public void enumValueOutOfRangeIsKeptAsUnknownField() throws IOException {
        // Unknown fields are written after the known ones: the out-of-range kind moves behind count.
        byte[] outOfRange = bytes(o -> { o.writeInt32(1, 9); o.writeInt64(2, 5L); });
        assertArrayEquals(bytes(o -> { o.writeInt64(2, 5L); o.writeInt32(1, 9); }),
                roundTrip(new Measurements(), outOfRange));

        // Value 6 stays in its known field, so the bytes come out in the order they went in.
        byte[] inRange = bytes(o -> { o.writeInt32(1, 6); o.writeInt64(2, 5L); });
        assertArrayEquals(inRange, roundTrip(new Measurements(), inRange));
    }

    @Test
    public void packedAndUnpackedFloatsAreBothRead() throws IOException {
        byte[] unpacked = bytes(o -> { o.writeFloat(7, 1f); o.writeFloat(7, 2.5f); o.writeFloat(7, -3f); });
        byte[] packed = bytes(o -> packedFloats(o, 7, 1f, 2.5f, -3f));

        assertArrayEquals(unpacked, roundTrip(new FloatSeries(), unpacked));
        // The packed input is read into the same list and written back one tag per value, as the
        // unpacked input is.
        assertArrayEquals(unpacked, roundTrip(new FloatSeries(), packed));
        // Both forms in one stream append to the same list.
        byte[] mixed = bytes(o -> { packedFloats(o, 7, 1f, 2.5f); o.writeFloat(7, -3f); });
        assertArrayEquals(unpacked, roundTrip(new FloatSeries(), mixed));
    }

    @Test
    public void computedSizeEqualsBytesWritten() throws IOException {
        // Float lists on fields 15 (one-byte tag) to 20 (two-byte tags), sized by hand in Payload.
        Payload payload = MessageNano.mergeFrom(new Payload(), bytes(o -> {
            // Payload writes these unpacked with wire type 5: field 15 gives tag 15<<3|5 = 125,
            // one varint byte, while field 16 gives 133 and takes two.
            for (int field = 15; field <= 20; field++) {
                packedFloats(o, field, 1f, 2f);
            }
            o.writeFloat(22, 0.5f);
        }));
        SearchRequest request = MessageNano.mergeFrom(new SearchRequest(), bytes(o -> {
            // 1L << 40 needs 41 bits, a six-byte varint, and 300 needs 9 bits, a two-byte one.
            o.writeInt64(1, 1L << 40);
            o.writeString(5, "a");
            o.writeString(5, "bc");
            o.writeString(6, "label");
            o.writeInt32(10, 300);
        }));
        FloatSeries series = MessageNano.mergeFrom(new FloatSeries(), bytes(o -> {
            // A negative int32 is written sign-extended as a ten-byte varint, so the size must
            // count ten bytes here.
            o.writeInt32(1, -1);
            o.writeFloat(2, 0.25f);
            packedFloats(o, 9, 1f, 2f, 3f);
        }));

        for (MessageNano message : new MessageNano[] {payload, request, series}) {
            byte[] buffer = new byte[512];
            CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
            // The bytes written for each message are compared with getSerializedSize, with the
            // class name labelling a failure.
            message.writeTo(out);
            assertEquals(message.getClass().getSimpleName(),
                    buffer.length - out.spaceLeft(), message.getSerializedSize());
        }
    }

    @Test
    public void unknownFieldIsKeptThroughRoundTrip() throws IOException {
        // Field 99 is unknown to Batch; field 3 holds Records, whose fields are all unknown to them.
        byte[] record = bytes(o -> { o.writeInt32(1, 7); o.writeString(2, "inner"); });
        byte[] input = bytes(o -> {
            // Each record's fields are kept as unknown bytes and field 99 comes after field 3, so
            // the output matches the input byte for byte.
            o.writeBytes(3, record);
            o.writeBytes(3, record);
            o.writeString(99, "outer");
        });
        assertArrayEquals(input, roundTrip(new Batch(), input));
    }
}
