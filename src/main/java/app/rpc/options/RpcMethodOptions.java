package app.rpc.options;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Options of an RPC method: a deprecation flag, an idempotency level,
 * uninterpreted options and extensions.
 */
public final class RpcMethodOptions extends
        LiteMessage.ExtendableMessage<
        RpcMethodOptions, RpcMethodOptions.Builder> implements
        OptionsOrBuilder {
    public RpcMethodOptions() {
        uninterpretedOptions = LiteMessage.emptyProtobufList();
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

    public enum IdempotencyLevel
            implements LiteInternal.NumberedEnum {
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
    public LiteInternal.ProtoList<
        UninterpretedOption> uninterpretedOptions;

    @Override
    public void writeTo(app.rpc.options.CodedWriter output)
                        throws java.io.IOException {
        Iterator<Map.Entry<LiteMessage.ExtensionDescriptor, Object>> iterator = extensions.iterator();
        Map.Entry<LiteMessage.ExtensionDescriptor, Object> entry;
        if (iterator.hasNext()) {
            entry = iterator.next();
        } else {
            entry = null;
        }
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
        while (entry != null && entry.getKey().number < 536870912) {
            ExtensionSet.writeField(entry.getKey(), entry.getValue(), output);
            if (iterator.hasNext()) {
                entry = iterator.next();
                continue;
            }
            entry = null;
        }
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
            size += app.rpc.options.CodedWriter
          .computeBoolSize(33, deprecated);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += app.rpc.options.CodedWriter
          .computeEnumSize(34, idempotencyLevel);
        }
        for (int i = 0; i < uninterpretedOptions.size(); i++) {
            size += app.rpc.options.CodedWriter
        .computeMessageSize(999, uninterpretedOptions.get(i));
        }
        ExtensionSet<LiteMessage.ExtensionDescriptor> extensionSet = extensions;
        // Extensions sit partly in the array entries and partly in the overflow entries, and both
        // must be counted.
        for (int i = 0; i < extensionSet.fields.arrayEntryCount(); i++) {
            Map.Entry<LiteMessage.ExtensionDescriptor, Object> entry = extensionSet.fields.arrayEntryAt(i);
            size += ExtensionSet.computeFieldSize(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<LiteMessage.ExtensionDescriptor, Object> entry : extensionSet.fields.overflowEntries()) {
            size += ExtensionSet.computeFieldSize(entry.getKey(), entry.getValue());
        }
        size += unknownFields.serializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            LiteMessage.ExtendableBuilder<
                RpcMethodOptions, Builder>
            implements OptionsOrBuilder {
        public Builder(BuilderAccess access) {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(
            LiteMessage.Operation method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
          // Initialization check. A cached 1 or 0 answers at once; otherwise every uninterpreted
          // option and every extension must be initialized, and arg0 decides whether the result is
          // cached.
          case 0: {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            boolean shouldMemoize = ((Boolean) arg0);
            for (int i = 0; i < uninterpretedOptions.size(); i++) {
                if (!uninterpretedOptions.get(i).isInitialized()) {
                    if (shouldMemoize) memoizedIsInitialized = 0;
                    return null;
                }
            }
            ExtensionSet<LiteMessage.ExtensionDescriptor> extensionSet = extensions;
            boolean extensionsInitialized = true;
            for (int i = 0; i < extensionSet.fields.arrayEntryCount(); i++) {
                if (!extensionSet.isEntryInitialized(extensionSet.fields.arrayEntryAt(i))) {
                    extensionsInitialized = false;
                    break;
                }
            }
            if (extensionsInitialized) {
                for (Map.Entry<LiteMessage.ExtensionDescriptor, Object> entry : extensionSet.fields.overflowEntries()) {
                    if (!extensionSet.isEntryInitialized(entry)) {
                        extensionsInitialized = false;
                        break;
                    }
                }
            }
            if (!extensionsInitialized) {
                if (shouldMemoize) memoizedIsInitialized = 0;
                return null;
            }
            if (shouldMemoize) memoizedIsInitialized = 1;
            return DEFAULT_INSTANCE;
          }
        // Visitor merge of other into this. Only the merge visitor ORs the presence bits, so a
        // field set in other stays marked as set.
        case 1: {
            LiteMessage.Visitor visitor = (LiteMessage.Visitor) arg0;
            RpcMethodOptions other = (RpcMethodOptions) arg1;
            deprecated = visitor.visitBoolean(
                ((bitField0 & 0x00000001) == 0x00000001),
            deprecated,
                ((other.bitField0 & 0x00000001) == 0x00000001),
            other.deprecated);
            idempotencyLevel = visitor.visitInt(
                ((bitField0 & 0x00000002) == 0x00000002),
            idempotencyLevel,
                ((other.bitField0 & 0x00000002) == 0x00000002),
            other.idempotencyLevel);
            uninterpretedOptions = visitor.visitList(uninterpretedOptions,
                other.uninterpretedOptions);
            if (visitor
                == LiteMessage.MergeVisitor.INSTANCE) {
                bitField0 |= other.bitField0;
            }
            return this;
        }
        case 2: {
            CodedReader input =
                    (CodedReader) arg0;
            DisplayUtil extensionRegistry =
                    (DisplayUtil) arg1;
            boolean done = false;
            while (!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 marks the end of input.
                        case 0:
                            done = true;
                            break;
                        // A tag of another field, extensions included, goes to parseUnknownField;
                        // a false return stops the loop, as an end-group tag does.
                        default: {
                            if (!parseUnknownField((RpcMethodOptions) getDefaultInstanceForType(),
                                  input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 264 is field 33 with wire type 0 (33 << 3 | 0); setting bit 0x1
                        // makes writeTo and getSerializedSize emit deprecated even when it is
                        // false.
                        case 264: {

                            bitField0 |= 0x00000001;
                            deprecated = input.readBool();
                            break;
                        }
                        // Tag 272 is field 34, varint. A number forNumber does not know is kept
                        // among the unknown fields instead of in idempotencyLevel, so bit 0x2
                        // stays clear and the raw value still comes out through
                        // unknownFields.writeTo.
                        case 272: {
                            int rawValue = input.readEnum();
                                if (RpcMethodOptions.IdempotencyLevel.forNumber(rawValue) == null) {
                              super.mergeVarintField(34, rawValue);
                            }
                              else {
                                bitField0 |= 0x00000002;
                                idempotencyLevel = rawValue;
                              }
                              break;
                        }
                        // Tag 7994 is field 999 with wire type 2 (999 << 3 | 2), a
                        // length-delimited message. The list may be the shared immutable empty
                        // list, so it is copied before the first add.
                        case 7994: {
                            if (!((AbstractProtoList) uninterpretedOptions).isMutable) {
                                uninterpretedOptions =
                                    LiteMessage.mutableCopy(uninterpretedOptions);
                            }
                            uninterpretedOptions.add(
                                input.readMessage(UninterpretedOption.DEFAULT_INSTANCE.getParserForType(),
                                    extensionRegistry));
                            break;
                        }
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(
                            new ParseException(
                                    e.getMessage()));
                }
            }
            break;
          }
        // The parser is built lazily under double-checked locking; PARSER is volatile so other
        // threads see it only once fully built.
        case 7: {
            if (PARSER == null) {    synchronized (RpcMethodOptions.class) {
                if (PARSER == null) {
                    PARSER =
                            new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                }
            }
            }
            return PARSER;
          }
        case 6:{
            return DEFAULT_INSTANCE;
          }
          // Freezes the repeated field so that later parsing or merging makes a copy instead of
          // changing the shared list.
          case 3:{
            ((AbstractProtoList) uninterpretedOptions).isMutable = false;
            return null;
          }
        case 4: {
            return new RpcMethodOptions();
          }
        case 5: {
            return new Builder(null);
          }
        default:
            throw new UnsupportedOperationException();
        }
        // Only the parse case reaches here; every other case returns or throws on its own.
        return DEFAULT_INSTANCE;
    }


    public static final RpcMethodOptions DEFAULT_INSTANCE;
    static {
        // The default instance is made immutable once and is shared by every builder and parser.
        DEFAULT_INSTANCE = new RpcMethodOptions();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile MessageParser<RpcMethodOptions> PARSER;
}
