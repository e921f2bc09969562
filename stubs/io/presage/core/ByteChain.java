// Stand-in for the Ogury SDK's byte transform chain: option 2 is Base64, option 1 XOR with the seed, in the order given.
package io.presage.core;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public final class ByteChain {
    private final List<Integer> options = new ArrayList<>();
    private byte[] seed = new byte[0];

    public ByteChain withOption(int option) {
        options.add(option);
        return this;
    }

    public ByteChain withSeed(byte[] seed) {
        this.seed = seed;
        return this;
    }

    public byte[] process(byte[] input) {
        byte[] bytes = input;
        for (int option : options) {
            if (option == 2) {
                bytes = Base64.encode(bytes, Base64.NO_WRAP);
            } else if (option == 1 && seed.length > 0) {
                byte[] mixed = new byte[bytes.length];
                for (int i = 0; i < bytes.length; i++) {
                    mixed[i] = (byte) (bytes[i] ^ seed[i % seed.length]);
                }
                bytes = mixed;
            }
        }
        return bytes;
    }
}
