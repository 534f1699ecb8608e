/*
 * Turns strings into MD5-based text in three forms: 32-character lowercase hex, a signed-decimal
 * byte string, and a salted, uppercased 16-character slice of the hex. Each method hashes the
 * string's bytes in the platform default charset.
 */
package com.evrarel.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述: md5算法转码工具类
 */

public class MD5Utils {

    /**
     * MD5算法对字符串加密
     *
     * @return hashValue
     */
    public static String EncoderByMd5(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = null;
        try {
            // 确定计算方法
            md5 = MessageDigest.getInstance("md5");
            final byte[] digest = md5.digest(str.getBytes());
            StringBuffer sb = new StringBuffer();

            // 转换为可读字符串
            for (final byte bytes : digest) {
                // Masking with 0xFF makes the byte unsigned; 0x0A gives "a", which the padding
                // below turns into "0a".
                String hex = Integer.toHexString(bytes & 0xFF);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            // 得到加密后的字符串
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if MD5 is unavailable, since that exception is caught above rather than
        // thrown.
        return "";

    }

    /**简单的md5加密*/
    public static String getMD5(String password) throws NoSuchAlgorithmException {
        MessageDigest md;
        md = MessageDigest.getInstance("MD5");
        md.update(password.getBytes());
        byte[] mdbytes = md.digest();
        return getString(mdbytes);
    }

    public static String getString(byte[] mdbytes) {
        StringBuffer sb=new StringBuffer();
        for(int i=0; i<mdbytes.length; i++) {
            // Appends each signed byte in decimal with no separator, so 0xFF becomes "-1" and the
            // length varies with the digest.
            sb.append(mdbytes[i]);
        }
        return sb.toString();
    }


    /**
     *
     * @param srcText 加密明文
     */
    public static String encoder(String srcText){
        // Hashes the text with a fixed salt appended, keeps hex characters 8 to 23 and uppercases
        // them; empty or null input gives "".
        return getBit16(_encoder(srcText, "sharp2017")).toUpperCase();
    }

    public static String md5(String srcText){
        // Gives the same hex as EncoderByMd5, but returns "" for empty or null input instead of
        // hashing it.
        return _encoder(srcText, "");
    }



    private static String getBit16(String md5Hex){
        if(TextUtils.isEmpty(md5Hex)){
            return "";
        }
        // Expects the 32-character hex, so this is its middle 16 characters.
        return md5Hex.substring(8, 24);
    }


    private static String _encoder(String srcText, String salt){
        if(TextUtils.isEmpty(srcText)){
            return "";
        }
        MessageDigest md5 = null;
        try {
            // 确定计算方法
            md5 = MessageDigest.getInstance("MD5");
            String newStr = srcText+salt;
            final byte[] digest = md5.digest(newStr.getBytes());
            StringBuffer sb = new StringBuffer();

            // 转换为可读字符串
            for (final byte bytes : digest) {
                String hex = Integer.toHexString(bytes & 0xFF);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            // 得到加密后的字符串
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
