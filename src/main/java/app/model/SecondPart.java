package app.model;

/** Nested message of NestedPair whose fields nothing reads. */
public final class SecondPart extends OpaqueMessage<SecondPart> {
}
