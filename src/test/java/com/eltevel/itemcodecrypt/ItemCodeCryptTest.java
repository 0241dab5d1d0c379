/*
 * Checks that codes decode back to their ids on every branch, that ids up to 123456789 give
 * 11-character codes without padding, + or /, and that neighbouring ids differ.
 */
package com.eltevel.itemcodecrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ItemCodeCryptTest {

	@Test
	public void roundTripsIdsOnBothBranches() throws CryptException {
		// 8位以内的id走字符串分支，超过8位的走 byte[] 分支
		for (long itemId : new long[]{42L, 99999999L, 100000000L, 123456789L}) {
			String code = ItemCodeCrypt.getCode(itemId);
			assertEquals(11, code.length());
			// The code itself is the failure message, so an offending code is shown.
			assertFalse(code, code.contains("=") || code.contains("+") || code.contains("/"));
			assertEquals(itemId, ItemCodeCrypt.getItemId(code));
		}
		assertNotEquals(ItemCodeCrypt.getCode(42L), ItemCodeCrypt.getCode(43L));
		// 超出int范围的id走字符串分支，混淆后的字符串更长
		for (long itemId : new long[]{2147483648L, Long.MAX_VALUE}) {
			assertEquals(itemId, ItemCodeCrypt.getItemId(ItemCodeCrypt.getCode(itemId)));
		}
	}
}
