package app.marker;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty subtype of MessageLiteOrBuilder; implementing it adds no methods to satisfy.
 */
public interface AdInfo extends MessageLiteOrBuilder {

}
