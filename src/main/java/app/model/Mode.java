package app.model;

/** Nested message of Record2 whose fields nothing reads. */
public final class Mode extends OpaqueMessage<Mode> {
}
