package app.marker;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members; it only adds a type usable wherever MessageLiteOrBuilder is expected.
 */
public interface MarkerInterfaceOne extends MessageLiteOrBuilder {

}
