package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Nested message of Signature whose fields nothing reads: mergeFrom keeps every field as an
 * unknown field, so the holder writes its bytes back unchanged.
 */
public final class SignatureQuaternary extends ExtendableMessageNano<SignatureQuaternary> implements Cloneable {

    @Override
    public final SignatureQuaternary clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
