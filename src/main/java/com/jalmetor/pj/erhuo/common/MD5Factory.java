/*
 * Holds one input string and its MD5 hex digest, which digestStr computes and caches in result.
 */
package com.jalmetor.pj.erhuo.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码MD5加密
 * 
 * new MD5Factory(plain), then digestStr(), then getResult() gives the 32 hex digits of the MD5 of
 * the UTF-8 bytes. Before digestStr() the result is null.
 */
public class MD5Factory
{
	private final String plain;
	private String result;

	public MD5Factory(String plain)
	{
		this.plain = plain;
	}

	public void digestStr()
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			// plain must be non-null, since getBytes would throw on null and that exception is not
			// caught.
			byte[] digest = md.digest(plain.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
			{
				// b & 0xff turns the signed byte into 0..255, and %02x pads it to two digits: byte
				// -1 gives "ff", byte 10 gives "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			result = sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}

	public String getResult()
	{
		return result;
	}
}
