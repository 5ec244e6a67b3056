/*
 * Base64-encodes a string's UTF-8 bytes; the purchase test expects this form for the order's
 * client secret.
 */
package com.cyverex.android3kwan;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class DataEnCoderUtil {

	/** The client secret as the SDK's protocol takes it: Base64 of the UTF-8 bytes. */
	public static String encode(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
