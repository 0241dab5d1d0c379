/*
 * Tests BcBlowfishCrypt round trips, the ciphertext length for block-sized input, and rejection of
 * malformed ciphertext.
 */
package com.eltevel.itemcodecrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BcBlowfishCryptTest {
	private final BcBlowfishCrypt crypt = new BcBlowfishCrypt();

	@Test
	public void roundTripsStringsAndBytes() throws CryptException {
		assertEquals("hello blowfish", crypt.decrypt(crypt.encrypt("hello blowfish")));
		byte[] input = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
		assertArrayEquals(input, crypt.decrypt(crypt.encrypt(input)));
	}

	@Test
	public void cutsThePaddingBlockOfShortInput() throws CryptException {
		byte[] input = {1, 2, 3, 4, 5, 6, 7, 8};
		byte[] encrypted = crypt.encrypt(input);
		// Eight bytes fill one Blowfish block, and the test expects no extra padding block in the
		// output.
		assertEquals(8, encrypted.length);
		assertArrayEquals(input, crypt.decrypt(encrypted));
	}

	@Test(expected = CryptException.class)
	public void rejectsBadLengthOnDecrypt() throws CryptException {
		// Five bytes is not a whole number of 8-byte blocks.
		crypt.decrypt(new byte[5]);
	}
}
