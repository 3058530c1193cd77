package app.model;

/** Nested message of NestedPair whose fields nothing reads. */
public final class FirstPart extends OpaqueMessage<FirstPart> {
}
