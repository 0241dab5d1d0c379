package com.eltevel.itemcodecrypt;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Base64Encoder {
    public static String encode(byte[] input){
		BASE64Encoder encoder = new BASE64Encoder();
		return encoder.encode(input);
    }

    public static byte[] decode(String input) throws CryptException {
		BASE64Decoder decoder = new BASE64Decoder();
		try {
			return decoder.decodeBuffer(input);
		} catch (IOException e) {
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
