/*
 * Wraps Android's Base64 with two flag sets. The web-safe form uses the URL alphabet with no
 * padding and no line breaks, and the other form uses the standard alphabet with no line breaks.
 * Decoding turns an empty result from non-empty input into an IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

public final class Base64Codec {

	public static String encodeBase64(byte[] input, boolean webSafe) {
		return Base64.encodeToString(input, webSafe ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
	}

	public static byte[] decodeBase64(String input, boolean webSafe) {
		byte[] decodedResult = Base64.decode(input, webSafe ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
		// Empty input decodes to an empty array and is returned as is; only non-empty input that
		// yields zero bytes is rejected.
		if ((decodedResult.length == 0) && (input.length() > 0))
		{
			String decodedstring = input;
			String unableToDecodeMessage = "Unable to decode ";
			int decodedlen = decodedstring.length();
			// The outer check already requires non-empty input, so this branch is the one taken,
			// and the message reads "Unable to decode " followed by the input.
			if (decodedlen != 0)
			{
				decodedstring = unableToDecodeMessage.concat(decodedstring);
			}
			else
			{
				decodedstring = new String(unableToDecodeMessage);
			}
			throw new IllegalArgumentException(decodedstring);
		}
		return decodedResult;
	}
}
