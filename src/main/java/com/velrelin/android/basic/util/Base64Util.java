/*
 * Encodes and decodes strings as Base64 over their UTF-8 bytes with Apache Commons Codec; both
 * methods return an empty string for null or empty input and turn any exception into an empty
 * string.
 */
package com.velrelin.android.basic.util;

import android.text.TextUtils;

import org.apache.commons.codec.binary.Base64;

/**
 * base64编码解码
 *
 */
public class Base64Util {

	private static final String UTF_8="UTF-8";

    /**
     * 数据解码， utf-8
     * @param encodedData 已经编码的字符串
     * @return 解码后的字符串，为空或出错时返回空串
     */
    public static String decodeData(String encodedData){
    	try {
			if(TextUtils.isEmpty(encodedData)) return "";
			return new String(Base64.decodeBase64(encodedData.getBytes(UTF_8)), UTF_8);
		} catch (Exception e) {}
    	return "";
    }

    /**
     * 数据编码，utf-8
     * @param encodeData 已解码的数据
     * @return String
     */
    public static String encodeData(String encodeData){
    	try {
			if(TextUtils.isEmpty(encodeData)) return "";
			String applyedString = new String(Base64.encodeBase64(encodeData.getBytes(UTF_8)), UTF_8);
			// The encoded text has '+' mapped to '-' and '/' to '_', while '=' padding is kept.
			if(!TextUtils.isEmpty(applyedString))
			    return applyedString.replace("+","-").replace("/","_");
		} catch (Exception e) {}
    	return "";
    }

}
