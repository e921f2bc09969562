package app.flags;

import java.util.Comparator;
import java.util.Iterator;

/**
 * A {@link Comparator} for {@link ByteSequence} values.
 *
 * <p>Compares byte by byte as unsigned values; if one sequence is a prefix of the other,
 * the shorter one sorts first.
 */
public final class ByteSequenceComparator implements Comparator {

  @Override
  public final int compare(Object first, Object second) {
    Iterator firstIterator = (SequenceIterator) ((ByteSequence) first).iterator();
    Iterator secondIterator = (SequenceIterator) ((ByteSequence) second).iterator();
    while (firstIterator.hasNext() && secondIterator.hasNext()) {
        // Masking with 0xff compares bytes as unsigned, so 0x80 sorts after 0x7f instead of before
        // it.
        int result = Integer.compare(((ByteReader) firstIterator).read() & 0xff, ((ByteReader) secondIterator).read() & 0xff);
        if (result != 0) {
            return result;
        }
    }
    // With no differing byte in the common length, the shorter sequence sorts first; equal sizes
    // compare as 0.
    return Integer.compare(((ByteSequence) first).size(), ((ByteSequence) second).size());
  }
}
