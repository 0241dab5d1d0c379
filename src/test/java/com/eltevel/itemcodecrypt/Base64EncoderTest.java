/*
 * Tests that Base64Encoder round-trips raw bytes and charset-encoded strings, and that a bad
 * charset name or malformed input surfaces as CryptException rather than another exception type.
 */
package com.eltevel.itemcodecrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64EncoderTest {

	@Test
	public void roundTripsBytesAndStrings() throws CryptException {
		byte[] input = {0, -1, 62, 63, 127, -128};
		assertArrayEquals(input, Base64Encoder.decode(Base64Encoder.encode(input)));
		assertEquals("商品id", Base64Encoder.decode(Base64Encoder.encode("商品id", "UTF-8"), "UTF-8"));
	}

	@Test(expected = CryptException.class)
	public void rejectsUnsupportedCharset() throws CryptException {
		Base64Encoder.encode("abc", "no-such-charset");
	}

	@Test(expected = CryptException.class)
	public void rejectsMalformedInput() throws CryptException {
		// A single character cannot form a complete Base64 group.
		Base64Encoder.decode("A");
	}
}
