package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class ByteSequenceComparatorTest {
    private static ByteString bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so 0xff becomes -1 and 0x80 becomes -128.
            b[i] = (byte) values[i];
        }
        return ByteString.copyFrom(b);
    }

    @Test
    public void ordersAsUnsignedBytesThenByLength() {
        ByteSequenceComparator comparator = new ByteSequenceComparator();
        // 0x80 is negative as a signed byte but sorts after 0x7f. The first differing byte decides
        // before length (1,0xff before 2), and on an equal prefix the longer sequence is greater.
        assertTrue(comparator.compare(bytes(0x7f), bytes(0x80)) < 0);
        assertTrue(comparator.compare(bytes(1, 0xff), bytes(2)) < 0);
        assertTrue(comparator.compare(bytes(1, 2), bytes(1)) > 0);
        assertEquals(0, comparator.compare(bytes(0x80, 3), bytes(0x80, 3)));
    }
}
