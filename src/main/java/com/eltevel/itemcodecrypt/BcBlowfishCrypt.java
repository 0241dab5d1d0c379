/*
 * Blowfish in CBC mode with zero-byte padding through the Bouncy Castle lightweight API, with the
 * key and IV both cut from one shared constant. The constructor builds the parameters once. Each
 * encrypt or decrypt call makes a fresh padded cipher over the shared engine, runs it, and trims
 * the result. The String overloads carry the bytes through ISO-8859-1 so that ciphertext can
 * travel as a string.
 */
package com.eltevel.itemcodecrypt;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.paddings.ZeroBytePadding;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * bouncycastle blowfish 算法
 */
public class BcBlowfishCrypt {
	/**
	 * Shared by every call on this instance; init in crypt rekeys it each time.
	 */
	private BlowfishEngine engine = new BlowfishEngine();
	private ParametersWithIV ivParameter;
	private ZeroBytePadding padding;
	
	public BcBlowfishCrypt(){
        byte[] keyBytes;
        try {
            keyBytes = Constants.BLOWFISH_KEY.getBytes(Constants.CHARSET);
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
        
        // 前32字节为密钥，其后8字节为IV
        KeyParameter keyParameter = new KeyParameter(keyBytes, 0, Constants.BLOWFISH_KEY_SIZE);
        // BLOWFISH_KEY must encode to at least 40 bytes: bytes 0–31 are the key and bytes 32–39
        // are the IV.
        ivParameter = new ParametersWithIV(keyParameter, keyBytes, Constants.BLOWFISH_KEY_SIZE, Constants.BLOWFISH_IV_SIZE);
        padding = new ZeroBytePadding();
	}

	public byte[] encrypt(byte[] input)throws CryptException{
		return crypt(input, true);
	}

	public byte[] decrypt(byte[] input)throws CryptException{
		return crypt(input, false);
	}
	
	
	private byte[] crypt(byte[] input, boolean encrypt) throws CryptException {
		// A new buffered cipher is made per call, so leftover buffer from an earlier or failed
		// call never reaches the next one.
		PaddedBufferedBlockCipher cipher =  new PaddedBufferedBlockCipher(new CBCBlockCipher(engine), padding);
		cipher.init(encrypt, ivParameter);
		// This is only an upper bound; the real length is the sum of what processBytes and doFinal
		// report.
		int outputSize = cipher.getOutputSize(input.length);
		byte[] output = new byte[outputSize];
		outputSize = cipher.processBytes(input, 0, input.length, output, 0);
		try {
			int lastSize = cipher.doFinal(output, outputSize);
			outputSize += lastSize;
		} catch (Exception e) {
			throw new CryptException("Blowfish crypting error!", e);
		}
		//限制取长度的条件是 outputSize > 8 && input.length <= 8
		if(outputSize>8 && input.length <=8){
			outputSize = 8;
		}
		
		//返回最终长度
		if(outputSize!=output.length){
			byte[] outputNew = new byte[outputSize];
			System.arraycopy(output, 0, outputNew, 0, outputSize);
			output = outputNew;
		}
		
		return output;
	}
	
	/**
	 * 解密
	 * @param input
	 * @return 返回解密后的字符串
	 * @throws CryptException
	 */
	public String decrypt(String input) throws CryptException{
		try {
			// ISO-8859-1 maps each byte to exactly one char, so arbitrary bytes survive the String
			// round trip.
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
			throw new CryptException("Unsupported charset: " + Constants.CHARSET, e);
		}
	}

}
