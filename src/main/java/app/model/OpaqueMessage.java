package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * A nested message whose fields nothing reads: mergeFrom keeps every field as an unknown field,
 * so the message that holds it writes its bytes back unchanged.
 */
public abstract class OpaqueMessage<M extends OpaqueMessage<M>> extends ExtendableMessageNano<M> implements Cloneable {

    @Override
    public final M clone() {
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
