package app.model;

/** Nested message of Envelope whose fields nothing reads. */
public final class Wrapper extends OpaqueMessage<Wrapper> {
}
