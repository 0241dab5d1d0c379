/*
 * Shared settings for the Blowfish classes and item codes: the charset, the key material with its
 * key and IV lengths, and the Base64 escape pairs.
 */
package com.eltevel.itemcodecrypt;

public interface Constants {
	//全局字符集
	public static final String CHARSET = "iso8859-1";
	//blowfish 密钥
	public static final String BLOWFISH_KEY = "BLOWFISH_KEY_PLACEHOLDER_0000000000000000000000000000";
	//密钥长度
	public static final int BLOWFISH_KEY_SIZE = 32;
	//IV长度
	public static final int BLOWFISH_IV_SIZE = 8;
	
	/**
	 * Each pair holds a Base64 character and its URL-safe replacement, matching the replacements
	 * done in getCode.
	 */
	public static final String[][] ESCAPE_REPLACER = new String[][]{
		{"=", ""},
		{"+", "-"},
		{"/", "_"}
	};
}
