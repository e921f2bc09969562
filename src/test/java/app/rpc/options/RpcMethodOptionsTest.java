package app.rpc.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.UninterpretedOption;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class RpcMethodOptionsTest {
    /**
     * Writes the fields in this order: 33 as true, 34 as IDEMPOTENT, 999 as the given option, then
     * 34 again with a number that no level has.
     */
    private static byte[] encode(UninterpretedOption option) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeBool(33, true);
        out.writeEnum(34, RpcMethodOptions.IdempotencyLevel.IDEMPOTENT.getNumber());
        out.writeMessage(999, option);
        out.writeEnum(34, 7);
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void parsesAndWritesItsFields() throws Exception {
        byte[] input = encode(UninterpretedOption.newBuilder().setIdentifierValue("x").build());
        // Parses through the parser of the default instance, as any caller of parseFrom does.
        RpcMethodOptions options = RpcMethodOptions.DEFAULT_INSTANCE.getParserForType().parseFrom(input);
        assertTrue(options.deprecated);
        // 7 is no IdempotencyLevel: it stays among the unknown fields and does not replace IDEMPOTENT
        assertEquals(2, options.idempotencyLevel);
        // 3 is bits 0 and 1: the two optional fields (33 and 34) were both set. The repeated
        // option field takes no bit.
        assertEquals(3, options.bitField0);
        assertEquals("x", options.uninterpretedOptions.get(0).getIdentifierValue());
        // The unknown 34=7 is kept and written back after the known fields. It was last in the
        // input too, so the size and the bytes match exactly.
        assertEquals(input.length, options.getSerializedSize());
        assertArrayEquals(input, options.toByteArray());
        // With no field set, nothing is written.
        assertTrue(RpcMethodOptions.DEFAULT_INSTANCE.toByteArray().length == 0);
    }

    @Test
    public void refusesAnUninitializedOption() throws Exception {
        // buildPartial lets the name part go without its required is_extension, so the nested
        // option is uninitialized and the parse must throw.
        UninterpretedOption.NamePart part = UninterpretedOption.NamePart.newBuilder().setNamePart("a").buildPartial();
        byte[] input = encode(UninterpretedOption.newBuilder().addName(part).buildPartial());
        try {
            RpcMethodOptions.DEFAULT_INSTANCE.getParserForType().parseFrom(input);
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
