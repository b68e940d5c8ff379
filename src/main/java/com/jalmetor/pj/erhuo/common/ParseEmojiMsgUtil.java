/*
 * Converts between face codes and face images. Incoming text gets an image span over each
 * bracketed code that EmojiParser knows. Input-box text goes through EmojiParser.parseEmoji before
 * sending. Both methods use the EmojiParser instance for the given context.
 */
package com.jalmetor.pj.erhuo.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情消息转换：输入框的内容转成发送的文本，收到的文本显示成表情图片。
 */
public class ParseEmojiMsgUtil
{
	/**
	 * Matches codes such as [e12_ab]: an "e", then lowercase hex digits or underscores, inside
	 * square brackets. Uppercase hex never matches, so such a code is left as text.
	 */
	private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[e[0-9a-f_]+\\]");

	/**
	 * 文本代码显示成表情图片；不认识的代码照原样显示。null stays null.
	 */
	public static SpannableString getExpressionString(Context context, String text)
	{
		if (text == null)
		{
			return null;
		}
		SpannableString spannableString = new SpannableString(text);
		EmojiParser parser = EmojiParser.getInstance(context);
		Matcher matcher = EMOJI_PATTERN.matcher(text);
		while (matcher.find())
		{
			int face = parser.getFace(matcher.group());
			if (face != 0)
			{
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the code out of
				// the image span.
				spannableString.setSpan(EmojiParser.faceSpan(context, face), matcher.start(),
						matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	/**
	 * 输入框内容转成发送的文本。An inserted face already is its text code; emoji typed on the
	 * system keyboard become codes too.
	 */
	public static String convertToMsg(CharSequence text, Context context)
	{
		// Unlike getExpressionString, a null text is not passed through here; toString() is called
		// on it.
		return EmojiParser.getInstance(context).parseEmoji(text.toString());
	}
}
