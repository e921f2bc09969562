package app.rpc.options;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.UninterpretedOption;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

/**
 * Options of an RPC method: a deprecation flag, an idempotency level,
 * uninterpreted options and extensions.
 */
public final class RpcMethodOptions extends
        GeneratedMessageLite.ExtendableMessage<
        RpcMethodOptions, RpcMethodOptions.Builder> implements
        GeneratedMessageLite.ExtendableMessageOrBuilder<RpcMethodOptions, RpcMethodOptions.Builder> {
    public RpcMethodOptions() {
        uninterpretedOptions = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Presence bits: 0x1 is deprecated, 0x2 is idempotencyLevel. The uninterpreted options have no
     * bit; they are present when the list is non-empty.
     */
    public int bitField0;
    // field 33
    public boolean deprecated;
    // -1 = not computed yet, 0 = not initialized, 1 = initialized
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    public enum IdempotencyLevel
            implements Internal.EnumLite {
        IDEMPOTENCY_UNKNOWN(0),
        NO_SIDE_EFFECTS(1),
        IDEMPOTENT(2),
        ;

        public final int value;

        @Override
        public final int getNumber() {
            return value;
        }

        public static IdempotencyLevel forNumber(int value) {
            switch (value) {
            case 0: return IDEMPOTENCY_UNKNOWN;
            case 1: return NO_SIDE_EFFECTS;
            case 2: return IDEMPOTENT;
            // Numbers other than 0, 1 and 2 give null, which the parser uses to send the value to
            // the unknown fields.
            default: return null;
            }
        }

        private IdempotencyLevel(int value) {
            this.value = value;
        }
    }

    // field 34
    public int idempotencyLevel;

    // field 999
    public Internal.ProtobufList<
        UninterpretedOption> uninterpretedOptions;

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
        ExtensionWriter extensionWriter = newExtensionWriter();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.writeBool(33, deprecated);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.writeEnum(34, idempotencyLevel);
        }
        for (int i = 0; i < uninterpretedOptions.size(); i++) {
            output.writeMessage(999, uninterpretedOptions.get(i));
        }
        // extensions with field numbers below 536870912
        extensionWriter.writeUntil(536870912, output);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The size is cached after the first call, with -1 meaning not computed; it is only valid
        // while the message is no longer changed.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream
          .computeBoolSize(33, deprecated);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += CodedOutputStream
          .computeEnumSize(34, idempotencyLevel);
        }
        for (int i = 0; i < uninterpretedOptions.size(); i++) {
            size += CodedOutputStream
        .computeMessageSize(999, uninterpretedOptions.get(i));
        }
        size += extensionsSerializedSize();
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.ExtendableBuilder<
                RpcMethodOptions, Builder>
            implements GeneratedMessageLite.ExtendableMessageOrBuilder<RpcMethodOptions, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
        case GET_MEMOIZED_IS_INITIALIZED: {
            return memoizedIsInitialized;
          }
        // arg0 is this message when it was found initialized, null when not.
        case SET_MEMOIZED_IS_INITIALIZED: {
            memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
            return null;
          }
        // The field table the runtime parses, merges and checks with: proto2; fields 33 (bool,
        // presence bit 0x1), 34 (enum, presence bit 0x2; a number forNumber does not know goes to
        // the unknown fields) and 999 (repeated message, checked for initialization).
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "bitField0",
                "deprecated",
                "idempotencyLevel",
                (Internal.EnumVerifier) number -> IdempotencyLevel.forNumber(number) != null,
                "uninterpretedOptions",
                UninterpretedOption.class,
            };
            String info = "\u0001\u0003\u0000\u0001!\u03e7\u0003\u0000\u0001\u0001"
                + "!\u1007\u0000\"\u180c\u0001\u03e7\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        // The parser is built lazily under double-checked locking; PARSER is volatile so other
        // threads see it only once fully built.
        case GET_PARSER: {
            if (PARSER == null) {    synchronized (RpcMethodOptions.class) {
                if (PARSER == null) {
                    PARSER =
                            new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
            }
            }
            return PARSER;
          }
        case GET_DEFAULT_INSTANCE:{
            return DEFAULT_INSTANCE;
          }
        case NEW_MUTABLE_INSTANCE: {
            return new RpcMethodOptions();
          }
        case NEW_BUILDER: {
            return new Builder();
          }
        default:
            throw new UnsupportedOperationException();
        }
    }


    public static final RpcMethodOptions DEFAULT_INSTANCE;
    static {
        // The default instance is made immutable once and is shared by every builder and parser.
        DEFAULT_INSTANCE = new RpcMethodOptions();
        DEFAULT_INSTANCE.makeImmutable();
        GeneratedMessageLite.registerDefaultInstance(RpcMethodOptions.class, DEFAULT_INSTANCE);
    }

    public static volatile Parser<RpcMethodOptions> PARSER;
}
