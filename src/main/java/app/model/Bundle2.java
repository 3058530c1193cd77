package app.model;

/** Nested message of ClientEnvelope whose fields nothing reads. */
public final class Bundle2 extends OpaqueMessage<Bundle2> {
}
