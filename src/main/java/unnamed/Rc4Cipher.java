/*
 * RC4 stream cipher. The constructor runs the key schedule over a 256-byte permutation, and
 * process() XORs the keystream into a buffer in place. The indices carry over between calls, so
 * splitting data across several calls gives the same output as one call, and encrypting and
 * decrypting are the same operation.
 */
package unnamed;

public final class Rc4Cipher {
    public final byte[] sbox     = new byte[256];
    public       int    indexI   = 0;
    public       int    indexJ   = 0;

    public Rc4Cipher(byte[] key) {
        for (int i = 0; i < 256; i++) {
            this.sbox[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // An empty key makes i % key.length throw ArithmeticException. The & 0xFF keeps j in
            // 0..255 even though the sum of signed bytes can be negative.
            j = ((j + sbox[i]) + key[i % key.length]) & 0xFF;
            byte temp = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = temp;
        }
        this.indexI = 0;
        this.indexJ = 0;
    }

    public final void process(byte[] buffer) {
        int i = this.indexI;
        int j = this.indexJ;
        for (int x = 0; x < buffer.length; x++) {
            i = (i + 1) & 0xFF;
            j = (j + sbox[i]) & 0xFF;
            byte temp = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = temp;
            byte b = buffer[x];
            buffer[x] = (byte) (b ^ sbox[(sbox[i] + sbox[j]) & 0xFF]);
        }
        this.indexI = i;
        this.indexJ = j;
    }
}
