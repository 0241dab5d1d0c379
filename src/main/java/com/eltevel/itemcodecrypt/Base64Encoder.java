/*
 * Converts between bytes or charset-encoded strings and MIME-style Base64 text, turning decoding
 * and charset failures into CryptException; the string overloads go through the byte methods.
 */
package com.eltevel.itemcodecrypt;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

public class Base64Encoder {
    public static String encode(byte[] input){
		return Base64.getMimeEncoder().encodeToString(input);
    }

    /**
     * The MIME decoder skips characters outside the Base64 alphabet, such as line breaks;
     * malformed input such as bad padding raises IllegalArgumentException, which is rethrown as
     * CryptException.
     */
    public static byte[] decode(String input) throws CryptException {
		try {
			return Base64.getMimeDecoder().decode(input);
		} catch (IllegalArgumentException e) {
			throw new CryptException("base64 error!", e);
		}
    }

    public static String encode(String input, String charset) throws CryptException {
    		try {
    			byte[] b = input.getBytes(charset);
    			return encode(b);
    		} catch (UnsupportedEncodingException e) {
    			throw new CryptException("Unsupported charset: " + charset, e);
    		}
    }
    
    public static String decode(String input, String charset) throws CryptException {
    		try {
			byte[] b = decode(input);
			return new String (b, charset);	
    		} catch (UnsupportedEncodingException e) {
    			throw new CryptException("Unsupported charset: " + charset, e);
    		}
    }

}
