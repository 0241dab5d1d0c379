/*
 * Checked exception wrapping an underlying cause for encoding and encryption failures.
 */
package com.eltevel.itemcodecrypt;

/**
 * 加解密异常
 */
public class CryptException extends Exception {
	private static final long serialVersionUID = 1L;

	public CryptException(String message, Throwable cause) {
		super(message, cause);
	}
}
