package app.model;

/** Nested message of Signature whose fields nothing reads. */
public final class SignatureTertiary extends OpaqueMessage<SignatureTertiary> {
}
