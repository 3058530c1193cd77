package app.settings;

import app.model.OpaqueMessage;

/** Nested message of app.model.Envelope2 whose fields nothing reads. */
public final class ConfigMessage extends OpaqueMessage<ConfigMessage> {
}
