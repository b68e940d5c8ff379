/*
 * The constructor splits the pay answer on ";" once and keeps the resultStatus and result values
 * for the getters. The memo part is read past.
 */
package com.jalmetor.pj.erhuo.pay;

/**
 * 支付结果
 * 
 * Reads PayTask.pay()'s answer "resultStatus={9000};memo={...};result={...}". A value is what
 * stands between "={" and the last "}" of its part; a missing part or a null answer leaves it null.
 */
public class PayResult
{
	private String resultStatus;
	private String result;

	public PayResult(String rawResult)
	{
		if (rawResult == null)
		{
			return;
		}
		for (String part : rawResult.split(";"))
		{
			// resultStatus must be tested before result, because "resultStatus" also starts with
			// "result".
			if (part.startsWith("resultStatus"))
			{
				resultStatus = getValue(part, "resultStatus");
			}
			else if (part.startsWith("result"))
			{
				result = getValue(part, "result");
			}
		}
	}

	private String getValue(String part, String key)
	{
		String prefix = key + "={";
		// The last "}" is taken, so a value holding braces keeps them: result={a{b}} gives a{b}. A
		// value holding ";" is already cut apart by the split.
		int end = part.lastIndexOf("}");
		// end < prefix.length() also covers a part with no "}" at all, where end is -1.
		if (!part.startsWith(prefix) || end < prefix.length())
		{
			return null;
		}
		return part.substring(prefix.length(), end);
	}

	public String getResultStatus()
	{
		return resultStatus;
	}

	public String getResult()
	{
		return result;
	}
}
