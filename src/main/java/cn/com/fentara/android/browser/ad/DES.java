/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using one fixed key and
 * IV that are shared by both directions. encrypt turns text into bytes, encrypts them and
 * Base64-encodes the result, and decrypt reverses each step. Any failure is printed and returns an
 * empty string instead of throwing.
 */
package cn.com.fentara.android.browser.ad;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密类
 */
public class DES {

	/**
	 * DESKeySpec reads only the first 8 bytes of this string and throws if it has fewer than 8.
	 */
	private static String DESKey = "REPLACE_WITH_DES_KEY";  // 密钥  
	/**
	 * Must stay 8 bytes, the DES block size. Encryption and decryption must use the same vector or
	 * the first block decrypts wrongly.
	 */
	private static byte[] iv = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF }; // 向量  

	
	/** 
	 * 解密 
	 */  
	private byte[] desDecrypt(byte[] bytes) throws Exception {
		
		IvParameterSpec zeroIV = new IvParameterSpec(iv);
		
		DESKeySpec desKeySpec = new DESKeySpec(DESKey.getBytes());  		
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");  
		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);  		
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");  
		
		cipher.init(Cipher.DECRYPT_MODE, secretKey, zeroIV);		
		
		// doFinal removes the padding. A wrong key or altered input usually throws here, and
		// decrypt catches it.
		return cipher.doFinal(bytes);  
	}  
	
	/* 
	  *  DES算法,加密 
	  */ 
	 private byte[] desEncrypt(byte[] bytes) throws Exception {
		 
		 IvParameterSpec zeroIV = new IvParameterSpec(iv);
	  DESKeySpec desKeySpec = new DESKeySpec(DESKey.getBytes());  		
	  SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");  
	  SecretKey secretKey = keyFactory.generateSecret(desKeySpec);  		
	  Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");  	  
	  
	  cipher.init(Cipher.ENCRYPT_MODE, secretKey, zeroIV);		
	  
	  return cipher.doFinal(bytes);  
	 }

	public String decrypt(String src) {
		String dest = "";
		try {

			// Bytes become text in the platform default charset, which matches getBytes in encrypt
			// only on a device with the same default.
			dest = new String(desDecrypt(base64Decode(src)));
		} catch (Exception e) {

			e.printStackTrace();
		}
		return dest;
	}

	public String encrypt(String src) {
		String dest = "";
		try {			
		  // Padding rounds up to whole 8-byte blocks, so 5 bytes of text become 8 bytes of
		  // ciphertext and 12 Base64 characters plus a newline. A null src throws inside the try
		  // and returns "".
		  dest = base64Encode(desEncrypt(src.getBytes()));		
			
		} catch (Exception e) {

			e.printStackTrace();
		}
		return dest;
	}

	public String base64Encode(byte[] bytes) {
		if (bytes == null)
			return null;
		// Flag 0 is Base64.DEFAULT, which adds line breaks and a trailing newline. base64Decode
		// uses the same flag, which accepts them.
		return Base64.encodeToString(bytes, 0);
	}

	public byte[] base64Decode(String str) {
		if (str == null)
			return null;
		return Base64.decode(str, 0);
	}
	
	
}
