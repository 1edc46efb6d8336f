/*
 * Base of a ChaCha20-style stream cipher. The 32-byte key becomes eight little-endian words, and
 * each 64-byte keystream block comes from a 16-word state that the subclass builds from the key,
 * nonce and counter. That state goes through ten double rounds and is then added back to its
 * starting values. encrypt allocates room for the nonce and plaintext, and encryptInto writes a
 * fresh random nonce, then XORs the plaintext block by block with counters rising from
 * initialCounter. Subclasses fix the nonce size and the state layout.
 */
package unnamed;

import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.IndCpaCipher;
import com.google.crypto.tink.subtle.Random;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class StreamCipherBase implements IndCpaCipher {

    // "expand 32-byte k" as little-endian words
    public static final int[] CONSTANTS = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    /**
     * The key as eight 32-bit little-endian words.
     */
    public int[] key;

    /**
     * The counter used for the first keystream block; each later block adds one.
     */
    public final int initialCounter;

    public StreamCipherBase(byte[] keyBytes, int initialCounter) {
        if (keyBytes.length != 32) {
            // sneakyThrow lets the checked InvalidKeyException leave a constructor that declares
            // no exceptions.
            throw sneakyThrow(new InvalidKeyException("The key length in bytes must be 32."));
        }
        this.key = toIntArray(keyBytes);
        this.initialCounter = initialCounter;
    }

    public static int[] toIntArray(byte[] bytes) {
        // Reads whole 4-byte groups only, so a 32-byte key gives 8 words and a 12-byte nonce gives
        // 3.
        IntBuffer asIntBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[asIntBuffer.remaining()];
        asIntBuffer.get(words);
        return words;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        // Keeps nonceSize() plus the length from overflowing int in the allocation below.
        if (plaintext.length > Integer.MAX_VALUE - nonceSize()) {
            throw new GeneralSecurityException("plaintext too long");
        }
        ByteBuffer output = ByteBuffer.allocate(nonceSize() + plaintext.length);
        encryptInto(output, plaintext);
        return output.array();
    }

    // Writes a random nonce followed by the plaintext XORed with the keystream.
    public final void encryptInto(ByteBuffer byteBuffer, byte[] plaintext) {
        // The buffer needs room for the nonce and the whole plaintext.
        if (byteBuffer.remaining() - nonceSize() < plaintext.length) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        byte[] nonce = Random.randBytes(nonceSize());
        byteBuffer.put(nonce);
        ByteBuffer input = ByteBuffer.wrap(plaintext);
        int remaining = input.remaining();
        // Always one more than the number of full blocks, and the last block XORs only the
        // remainder. For example, 100 bytes give 2 blocks, one full and one of 36 bytes. 128 bytes
        // give 3, the last XORing 0 bytes, and empty input gives 1 block of 0 bytes.
        int blockCount = (remaining / 64) + 1;
        for (int block = 0; block < blockCount; block++) {
            // The counter is an int, so initialCounter plus the block index wraps on overflow.
            ByteBuffer keyStream = keyStreamBlock(nonce, this.initialCounter + block);
            if (block == blockCount - 1) {
                Bytes.xor(byteBuffer, input, keyStream, remaining % 64);
            } else {
                Bytes.xor(byteBuffer, input, keyStream, 64);
            }
        }
    }

    // One 64-byte keystream block: the shuffled state added to the initial state.
    public final ByteBuffer keyStreamBlock(byte[] nonce, int counter) {
        // The nonce words and the counter go to the subclass, which lays out the 16-word state.
        int[] state = createInitialState(toIntArray(nonce), counter);
        int[] workingState = state.clone();
        shuffleState(workingState);
        for (int i = 0; i < state.length; i++) {
            // Adding the starting state to the shuffled copy, with int arithmetic wrapping mod
            // 2^32, is what turns the state into keystream.
            state[i] = state[i] + workingState[i];
        }
        ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // The ints are written little-endian, so 16 words fill the 64 bytes.
        buffer.asIntBuffer().put(state, 0, 16);
        return buffer;
    }

    public static void setConstantsAndKey(int[] state, int[] keyWords) {
        int[] constants = CONSTANTS;
        System.arraycopy(constants, 0, state, 0, constants.length);
        // Constants fill words 0 to 3 and the key fills words 4 to 11. The state needs at least 12
        // slots, and keyWords needs at least 8.
        System.arraycopy(keyWords, 0, state, CONSTANTS.length, 8);
    }

    // Ten double rounds: column rounds followed by diagonal rounds.
    public static void shuffleState(int[] state) {
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    /**
     * Works in place on four distinct state words, adding, XORing and rotating by 16, 12, 8 and
     * then 7 bits.
     */
    public static void quarterRound(int[] state, int a, int b, int c, int d) {
        state[a] = state[a] + state[b];
        state[d] = rotateLeft(state[d] ^ state[a], 16);
        state[c] = state[c] + state[d];
        state[b] = rotateLeft(state[b] ^ state[c], 12);
        state[a] = state[a] + state[b];
        state[d] = rotateLeft(state[d] ^ state[a], 8);
        state[c] = state[c] + state[d];
        state[b] = rotateLeft(state[b] ^ state[c], 7);
    }

    public static int rotateLeft(int value, int distance) {
        // Java masks int shift counts to five bits, so -distance acts as 32 - distance: a rotate by
        // 7 shifts right by 25.
        return (value >>> (-distance)) | (value << distance);
    }

    /**
     * Nonce length in bytes; encrypt and encryptInto reserve this much in front of the ciphertext.
     */
    public abstract int nonceSize();

    /**
     * Must return the 16-word starting state for one block from the nonce words and the block
     * counter.
     */
    public abstract int[] createInitialState(int[] nonce, int counter);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
