/*
 * Tests that JdkBlowfishCrypt round-trips strings, produces the same ciphertext as BcBlowfishCrypt
 * for identical input, and rejects ciphertext whose length is not block aligned.
 */
package com.eltevel.itemcodecrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JdkBlowfishCryptTest {
	private final JdkBlowfishCrypt crypt = new JdkBlowfishCrypt();

	@Test
	public void roundTripsAndAgreesWithBouncyCastle() throws CryptException {
		assertEquals("hello blowfish", crypt.decrypt(crypt.encrypt("hello blowfish")));
		byte[] input = {1, 2, 3, 4, 5};
		// A 5-byte input exercises padding, so both implementations must pad alike.
		assertArrayEquals(new BcBlowfishCrypt().encrypt(input), crypt.encrypt(input));
	}

	@Test(expected = CryptException.class)
	public void rejectsBadLengthOnDecrypt() throws CryptException {
		crypt.decrypt(new byte[5]);
	}
}
