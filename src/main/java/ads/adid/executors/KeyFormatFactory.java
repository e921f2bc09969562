/*
 * Declares three steps a subclass supplies, parsing a protobuf key-format message from bytes,
 * validating it and deriving a KeyT from it, and keeps the format's Class object for code that
 * needs that message type at runtime.
 */
package ads.adid.executors;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public abstract class KeyFormatFactory<KeyFormatProtoT extends MessageLite, KeyT> {
    public final Class<KeyFormatProtoT> keyFormatClass;

    public KeyFormatFactory(Class<KeyFormatProtoT> cls) {
        this.keyFormatClass = cls;
    }

    public abstract KeyT getKeyFromFormat(KeyFormatProtoT keyFormat);

    public abstract KeyFormatProtoT parseKeyFormat(ByteString data);

    public abstract void validateKeyFormat(KeyFormatProtoT keyFormat);
}
