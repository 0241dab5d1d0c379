/*
 * Applies the same Blowfish CBC zero-padding scheme as BcBlowfishCrypt, but through the JCE Cipher
 * API, with the Bouncy Castle provider supplying the transformation. The key and IV come from the
 * same constant split at the same offsets. Unlike the Bouncy Castle version, the output is never
 * cut down to 8 bytes.
 */
package com.eltevel.itemcodecrypt;

import java.io.UnsupportedEncodingException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * jdk blowfish 算法
 */
public class JdkBlowfishCrypt {
	
    private SecretKeySpec skeySpec;
    private IvParameterSpec ivSpec;
    
	public JdkBlowfishCrypt(){
        // Registers the provider that supplies "Blowfish/CBC/ZeroBytePadding"; if it is already
        // installed, addProvider leaves it in place and returns -1.
        Security.addProvider(new BouncyCastleProvider());
        byte[] keyBytes, ivBytes;
        try {
            byte[] bs = Constants.BLOWFISH_KEY.getBytes(Constants.CHARSET);
            keyBytes = new byte[Constants.BLOWFISH_KEY_SIZE];
            // BLOWFISH_KEY must encode to at least 40 bytes, or these copies throw
            // IndexOutOfBoundsException, which is not caught here.
            System.arraycopy(bs, 0, keyBytes, 0, Constants.BLOWFISH_KEY_SIZE);
            
            ivBytes = new byte[Constants.BLOWFISH_IV_SIZE];
            System.arraycopy(bs, Constants.BLOWFISH_KEY_SIZE, ivBytes, 0, Constants.BLOWFISH_IV_SIZE);
        } catch (UnsupportedEncodingException e) {
        	throw new RuntimeException(e);
        }
        skeySpec = new SecretKeySpec(keyBytes, "Blowfish");
        ivSpec = new IvParameterSpec(ivBytes);
	}

	public byte[] encrypt(byte[] input)throws CryptException{
		return crypt(input, Cipher.ENCRYPT_MODE);
	}

	public byte[] decrypt(byte[] input)throws CryptException{
		return crypt(input, Cipher.DECRYPT_MODE);
	}
	
	
	private byte[] crypt(byte[] input, int mode) throws CryptException {
        try {
            // A Cipher is fetched on every call, so an instance keeps no cipher state between
            // calls.
            Cipher cipher = Cipher.getInstance("Blowfish/CBC/ZeroBytePadding");
            cipher.init(mode, skeySpec, ivSpec);
            // Lookup, init and padding failures all come out as CryptException.
            return cipher.doFinal(input);
        } catch (Exception e) {
        	throw new CryptException("Blowfish crypting error!", e);
        }
	}
	

	
	/**
	 * 解密
	 * @param input
	 * @return 返回解密后的字符串
	 * @throws CryptException
	 */
	public String decrypt(String input) throws CryptException{
		try {
			// ISO-8859-1 keeps a one-to-one byte-to-char mapping, so ciphertext bytes survive
			// being held as a String.
			return new String(decrypt(input.getBytes(Constants.CHARSET)), Constants.CHARSET);
		} catch (UnsupportedEncodingException e) {
			throw new CryptException("encoding error: " + Constants.CHARSET, e);
		}
	}
	
	/**
	 * 加密
	 * @param input
	 * @return 返回加密后的二进制字符串
	 * @throws CryptException
	 */
	public String encrypt(String input) throws CryptException{
		try {
			return new String(encrypt(input.getBytes(Constants.CHARSET)), Constants.CHARSET);
		} catch (UnsupportedEncodingException e) {
			throw new CryptException("encoding error: " + Constants.CHARSET, e);
		}
	}

}
