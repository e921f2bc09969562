package ads.adid.executors;

/**
 * Base for factories that parse, validate and turn a key format message into a key.
 */
public abstract class KeyFormatFactory<KeyFormatProtoT extends ProtoMessage, KeyT> {
    public final Class<KeyFormatProtoT> keyFormatClass;

    public KeyFormatFactory(Class<KeyFormatProtoT> cls) {
        this.keyFormatClass = cls;
    }

    /**
     * Build the key only from a format that validateKeyFormat has accepted.
     */
    public abstract KeyT getKeyFromFormat(KeyFormatProtoT keyFormat);

    public abstract KeyFormatProtoT parseKeyFormat(ByteData data);

    public abstract void validateKeyFormat(KeyFormatProtoT keyFormat);
}
