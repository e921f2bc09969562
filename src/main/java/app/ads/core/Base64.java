/*
 * Converts between bytes and Base64 text using either the standard alphabet (ending in '+' and
 * '/') or the URL-safe one (ending in '-' and '_'). Both alphabets and their 128-entry reverse
 * tables are built in the static initializer. Encoding pads output to a multiple of four
 * characters with '='. Decoding requires that length, strips trailing '=' and throws
 * SdkRuntimeException on characters outside the chosen table. The String helpers convert through
 * the platform default charset.
 */
package app.ads.core;

import app.ads.error.SdkRuntimeException;

public final class Base64 {
  public static String encodeToString(String source) {
    return new String(encodeBytes(source.getBytes()));
  }

  public static String decodeToString(String encoded) {
    return new String(decodeChars(encoded.toCharArray()));
  }

  public static byte[] decodeChars(char[] chars) {
    return decodeWithTable(STANDARD_DECODE_TABLE, chars, chars.length);
  }

  public static byte[] decodeToBytes(String encoded) {
    return decodeChars(encoded.toCharArray());
  }

  public static char[] encodeBytes(byte[] source) {
    char[] alphabet = STANDARD_ALPHABET;

    int off = 0;
    int sz = source.length;
    // Count of significant output characters; output positions at or past it become '='. For 1
    // input byte this is 2, giving two pads; for 2 bytes it is 3, giving one pad.
    int length = (sz * 4 + 2) / 3;
    char[] out = new char[(sz + 2) / 3 * 4];

    int ip = off;
    int iEnd = off + sz;
    int op = 0;
    int i0;
    int i1;
    int i2;
    int o0;
    int o1;
    int o2;
    int o3;
    while (ip < iEnd) {
      i0 = source[ip++] & 0xff;
      // Bytes missing from a final partial group read as zero, so their bits add nothing to the
      // real characters.
      i1 = ip < iEnd ? source[ip++] & 0xff : 0;
      i2 = ip < iEnd ? source[ip++] & 0xff : 0;
      o0 = i0 >>> 2;
      o1 = ((i0 & 3) << 4) | (i1 >>> 4);
      o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
      o3 = i2 & 0x3f;
      out[op++] = alphabet[o0];
      out[op++] = alphabet[o1];
      out[op] = op < length ? alphabet[o2] : '=';
      op++;
      out[op] = op < length ? alphabet[o3] : '=';
      op++;
    }
    return out;
  }

  public static byte[] decodeWithTable(byte[] decodeTable, char[] source, int sz) {
    int off = 0;
    int inCount = sz;

    if (sz % 4 != 0) throw new SdkRuntimeException();

    /*skip trailing padding*/
    while (inCount > 0 && source[off + inCount - 1] == '=') {
      inCount--;
    }

    // Three bytes come from every four significant characters, rounded down: "TWE=" keeps 3
    // characters, and 9/4 gives 2 bytes.
    int outCount = inCount * 3 / 4;
    byte[] out = new byte[outCount];

    int ip = off;
    int iEnd = off + inCount;
    int op = 0;
    while (ip < iEnd) {
      int i0 = source[ip++];
      int i1 = source[ip++];
      // Stripped padding positions read as 'A', which decodes to 0, so they add only zero bits;
      // the outCount checks below drop those bytes.
      int i2 = ip < iEnd ? source[ip++] : 'A';
      int i3 = ip < iEnd ? source[ip++] : 'A';

      // Values above 127 would index past the 128-entry tables.
      if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127) throw new SdkRuntimeException();

      int b0 = decodeTable[i0];
      int b1 = decodeTable[i1];
      int b2 = decodeTable[i2];
      int b3 = decodeTable[i3];

      // A value of -1 marks a character that is not in the alphabet.
      if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) throw new SdkRuntimeException();

      int o0 = (b0 << 2) | (b1 >>> 4);
      int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
      int o2 = ((b2 & 3) << 6) | b3;
      out[op++] = (byte) o0;
      if (op < outCount) out[op++] = (byte) o1;
      if (op < outCount) out[op++] = (byte) o2;
    }
    return out;
  }

  public static byte[] decodeUrlSafe(String s) {
    // Unpadded URL-safe input is padded to a multiple of four so decodeWithTable accepts it; a
    // length of 6, for example, gets two '='.
    if (s.length() % 4 != 0) {
      StringBuilder builder = new StringBuilder(s);
      for (int i = 0; i < 4 - s.length() % 4; ++i) {
        builder.append('=');
      }
      s = builder.toString();
    }
    char[] chars = s.toCharArray();
    return decodeWithTable(URL_SAFE_DECODE_TABLE, chars, chars.length);
  }

  /*Encode table*/
  public static final char[] STANDARD_ALPHABET = new char[64];
  public static final char[] URL_SAFE_ALPHABET = new char[64];

  /*Decode table*/
  public static final byte[] STANDARD_DECODE_TABLE;
  public static final byte[] URL_SAFE_DECODE_TABLE;

  static {
    int i = 0;
    /*add from A to Z to encode array*/
    for (char c = 'A'; c <= 'Z'; ++c, ++i) {
      STANDARD_ALPHABET[i] = c;
      URL_SAFE_ALPHABET[i] = c;
    }
    /*add from a to z to encode array*/
    for (char c = 'a'; c <= 'z'; ++c, ++i) {
      STANDARD_ALPHABET[i] = c;
      URL_SAFE_ALPHABET[i] = c;
    }
    /*add from 0 to 9 to encode array*/
    for (char c = '0'; c <= '9'; ++c, ++i) {
      STANDARD_ALPHABET[i] = c;
      URL_SAFE_ALPHABET[i] = c;
    }
    STANDARD_ALPHABET[i] = '+';
    STANDARD_ALPHABET[i + 1] = '/';
    URL_SAFE_ALPHABET[i] = '-';
    URL_SAFE_ALPHABET[i + 1] = '_';
    /*create decode table*/
    STANDARD_DECODE_TABLE = new byte[128];
    URL_SAFE_DECODE_TABLE = new byte[128];

    // Every ASCII slot starts at -1, so any character the next loop does not write is treated as
    // invalid.
    for (i = 0; i < STANDARD_DECODE_TABLE.length; ++i) {
      STANDARD_DECODE_TABLE[i] = -1;
      URL_SAFE_DECODE_TABLE[i] = -1;
    }
    for (i = 0; i < 64; ++i) {
      STANDARD_DECODE_TABLE[STANDARD_ALPHABET[i]] = (byte) i;
      URL_SAFE_DECODE_TABLE[URL_SAFE_ALPHABET[i]] = (byte) i;
    }
  }
}
