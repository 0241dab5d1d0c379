/*
 * Turns item ids into short URL-safe codes and back. An id is Blowfish-encrypted, then
 * Base64-encoded, then '=' is dropped and '+' and '/' are replaced. getItemId undoes these steps
 * in reverse order and tells the two id layouts apart by the decrypted bytes.
 */
package com.eltevel.itemcodecrypt;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * 商品id混淆工具类
 */
public class ItemCodeCrypt {
	/**
	 * 私有构造方法
	 */
	private ItemCodeCrypt(){}
	
	/**
	 * 把商品id混淆成一个不可读字符串
	 * @param itemId
	 * @return 返回不可读的混淆后的字符串
	 * @throws CryptException
	 */
	public static String getCode(long itemId) throws CryptException {
		//1. blowfish
		BcBlowfishCrypt blowfishCrypt = new BcBlowfishCrypt();
		String tmp = String.valueOf(itemId);
	
		// For example, 12345 encrypts the 5-byte text "12345", zero-padded to one 8-byte block,
		// while 123456789 takes the else branch.
		if(itemId < 100000000 || itemId > Integer.MAX_VALUE){
			//id是8位以内的，或超出int范围的，就直接blowfish
			tmp = blowfishCrypt.encrypt(tmp);
			
		} else {
			//id超过8位且在int范围内的，转换成byte[] 再8个字节补齐做blowfish
			ByteBuffer bf = ByteBuffer.allocate(4);
			// This gives the id's 4 big-endian bytes followed by four 0x7F marker bytes. The
			// trailing 0x7F also stops zero-padding removal from stripping a zero low byte of the
			// id, such as the one in 100000000. The block encrypts to 8 bytes, which become 11
			// chars after Base64 without '='.
			bf.putInt((int) itemId);
			byte[] sourceBytes = bf.array();			
			
			byte[] bb = new byte[8];
			for(int i=0; i<8; i++){
				if(i>=4){
					bb[i] = Byte.MAX_VALUE;
				}else{
					bb[i] = sourceBytes[i];	
				}
			}
			try {
				tmp = new String(blowfishCrypt.encrypt(bb), Constants.CHARSET);
			} catch (UnsupportedEncodingException e) {
				throw new CryptException("Unsupported charset: " + Constants.CHARSET, e);
			}
		}
		//2. base64
		tmp = Base64Encoder.encode(tmp, Constants.CHARSET);
		//3. escape
		tmp = tmp.replaceAll("=", "");
		tmp = tmp.replaceAll("\\+", "-");
		tmp = tmp.replaceAll("/", "_");
		
		return tmp;
	}
	
	/**
	 * 从混淆后的字符串中还原出商品id
	 * @param code
	 * @return 返回真正的商品id
	 * @throws CryptException
	 */
	public static long getItemId(String code) throws CryptException {
		BcBlowfishCrypt blowfishCrypt = new BcBlowfishCrypt();
		String tmp = code;
		// 4. unescape
		tmp =tmp.replaceAll("\\-", "+");
		tmp =tmp.replaceAll("_", "/");
		
		// 补齐base64
		int fixLen = tmp.length()%4;
		if(fixLen!=0){ //0,2,3
			String equalMarks; //2="==",3="="
			if(fixLen==3){
				equalMarks = "=";
			}else{
				equalMarks = "==";		
			}
			tmp +=equalMarks;
		}
		
		// 5. base64-decode
		tmp = Base64Encoder.decode(tmp, Constants.CHARSET);
		// 6. blowfish decode
		try {
			byte[] bs = blowfishCrypt.decrypt(tmp.getBytes(Constants.CHARSET));
			// A decimal string holds only digits and '-', never 0x7F, so an 8-byte result ending
			// in 0x7F can only be the packed-int layout.
			if(bs.length == 8 && bs[7] == Byte.MAX_VALUE){
				//old itemId
				ByteBuffer bf = ByteBuffer.wrap(bs);
				return bf.getInt();
			}else{
				tmp = new String(bs, Constants.CHARSET);
			}
		} catch (UnsupportedEncodingException e) {
			throw new CryptException("encoding error: " + Constants.CHARSET, e);
		}		

		// Throws NumberFormatException, not CryptException, if the decrypted text is not a number.
		return Long.parseLong(tmp);
	}
	
}
