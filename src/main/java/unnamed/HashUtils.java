package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Minimal utility for computing hex-encoded message digests (e.g. MD5) of a String.
 */
public class HashUtils {

	public static char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/** Transforms a byte array into a hex string */
	public static String toHex(byte[] data) {
		// Two hex characters per byte, so a 16-byte MD5 digest gives 32 characters.
		String output = "";
		for (int iter = 0; iter < data.length; iter++) {
			// Adding 256 makes negative bytes positive without changing the low 8 bits. For
			// example, -1 + 256 = 255 gives "ff", and 10 + 256 = 266 gives "0a".
			int b = data[iter] + 256;
			output += HEX_DIGITS[(b >> 4) & 0x0F];
			output += HEX_DIGITS[b & 0x0F];
		}
		return output;
	}

	/**
	 * Generic method to abstract the digest operations.
	 * Returns the input unchanged if the algorithm is not available.
	 */
	public static String digest(String input, String algorithm) {
		byte[] digest = null;
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException nsae) {
			nsae.printStackTrace();
			// With this fallback the result is the raw input, not hex.
			return input;
		}
		// Uses the platform default charset, so non-ASCII input can hash differently under another
		// charset.
		byte[] inputBytes = input.getBytes();
		messageDigest.update(inputBytes, 0, inputBytes.length);
		digest = messageDigest.digest();
		String output = toHex(digest);
		return output;
	}

	/**
	 * Returns the MD5 digest of the input as a hex string.
	 * @param input The string to hash
	 * @return A hex string, or the input itself if MD5 is not supported by the device
	 */
	public static String md5(String input) {
		return digest(input, "MD5");
	}

	/**
	 * Returns the MD5 digest of the bytes as a hex string, e.g. to name a file after its content.
	 */
	public static String md5(byte[] input) {
		try {
			return toHex(MessageDigest.getInstance("MD5").digest(input));
		} catch (NoSuchAlgorithmException nsae) {
			throw new IllegalStateException("MD5 is not supported by the device", nsae);
		}
	}
}
