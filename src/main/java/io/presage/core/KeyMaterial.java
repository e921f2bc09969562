/*
 * Holds a key and a salt as bytes in the platform default charset and derives key bytes from them
 * through ByteChain passes followed by a SHA-1 hex digest.
 */
package io.presage.core;

public final class KeyMaterial {

    public byte[] keyBytes;

    public byte[] saltBytes;

    public KeyMaterial(String key, String salt) {
        this.keyBytes = key.getBytes();
        this.saltBytes = salt.getBytes();
    }

    public final byte[] deriveKey() throws CryptoException {
        // The length of a first option-2 pass over the key becomes, as decimal text, the seed of a
        // second pass; the bytes of the 40-character SHA-1 hex string of that result are returned.
        final int encodedKeyLength = new ByteChain()
                .withOption(2)
                .process(this.keyBytes).length;
        final String hashedKey = new String(
                new ByteChain()
                        .withOption(2)
                        .withOption(1)
                        .withSeed(String.valueOf(encodedKeyLength).getBytes())
                        .process(this.keyBytes)
        );
        try {
            return DigestUtils.hashStringWith(hashedKey, "SHA-1").getBytes();
        } catch (HashException e) {
            throw new CryptoException(e);
        }
    }


    public final byte[] getSaltBytes() {
        return new ByteChain()
                .withOption(2)
                .process(this.saltBytes);
    }
}
