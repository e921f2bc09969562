package app.flags;

import com.google.protobuf.ByteString;

import java.util.Comparator;
import java.util.Iterator;

/**
 * A {@link Comparator} for {@link ByteString} values.
 *
 * <p>Compares byte by byte as unsigned values; if one sequence is a prefix of the other,
 * the shorter one sorts first.
 */
public final class ByteSequenceComparator implements Comparator {

  @Override
  public final int compare(Object first, Object second) {
    Iterator firstIterator = (ByteString.ByteIterator) ((ByteString) first).iterator();
    Iterator secondIterator = (ByteString.ByteIterator) ((ByteString) second).iterator();
    while (firstIterator.hasNext() && secondIterator.hasNext()) {
        // Masking with 0xff compares bytes as unsigned, so 0x80 sorts after 0x7f instead of before
        // it.
        int result = Integer.compare(((ByteString.ByteIterator) firstIterator).nextByte() & 0xff, ((ByteString.ByteIterator) secondIterator).nextByte() & 0xff);
        if (result != 0) {
            return result;
        }
    }
    // With no differing byte in the common length, the shorter sequence sorts first; equal sizes
    // compare as 0.
    return Integer.compare(((ByteString) first).size(), ((ByteString) second).size());
  }
}
