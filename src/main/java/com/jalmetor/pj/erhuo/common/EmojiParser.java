/*
 * Converts emoji characters to their "[e…]" text codes and back to images. The private constructor
 * walks the MsgFaceUtils table once, filling codes (character to code) and faces (code to
 * drawable); getInstance shares that one object, and neither map is written afterwards. parseEmoji
 * rewrites text through codes, while getFace and faceSpan turn a code back into a sized image
 * span.
 */
package com.jalmetor.pj.erhuo.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情解析
 * 
 * In a message an emoji is the text code "[e" + its code points in hex, joined by "_", + "]",
 * e.g. "[e1f604]": plain ASCII, one bracketed token that the delete key removes whole. The faces
 * of MsgFaceUtils are shown as their images.
 */
public class EmojiParser
{
	private static EmojiParser instance;

	// 表情字符 -> 文本代码
	private final Map<String, String> codes = new HashMap<String, String>();
	// 文本代码 -> 表情图片
	private final Map<String, Integer> faces = new HashMap<String, Integer>();

	private EmojiParser()
	{
		// faceImgNames is indexed by this loop over faceImgs, so it must be at least as long.
		// Entries with image 0 get no code, so parseEmoji leaves those characters unchanged.
		for (int i = 0; i < MsgFaceUtils.faceImgs.length; i++)
		{
			if (MsgFaceUtils.faceImgs[i] != 0)
			{
				String code = convertEmoji(MsgFaceUtils.faceImgNames[i]);
				codes.put(MsgFaceUtils.faceImgNames[i], code);
				faces.put(code, MsgFaceUtils.faceImgs[i]);
			}
		}
	}

	public static synchronized EmojiParser getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new EmojiParser();
		}
		return instance;
	}

	/**
	 * 表情字符转成文本代码
	 */
	public String convertEmoji(String character)
	{
		StringBuilder sb = new StringBuilder("[e");
		for (int i = 0; i < character.length(); i = character.offsetByCodePoints(i, 1))
		{
			// The separator goes only between code points, so U+1F44D followed by U+1F3FB yields
			// "[e1f44d_1f3fb]".
			if (i > 0)
			{
				sb.append('_');
			}
			sb.append(Integer.toHexString(character.codePointAt(i)));
		}
		return sb.append(']').toString();
	}

	/**
	 * 文本中的表情字符换成文本代码；已有的代码不变。null stays null.
	 */
	public String parseEmoji(String text)
	{
		if (text == null)
		{
			return null;
		}
		for (Map.Entry<String, String> entry : codes.entrySet())
		{
			// replace covers every occurrence. The inserted codes are ASCII, so a later entry
			// cannot match inside them.
			text = text.replace(entry.getKey(), entry.getValue());
		}
		return text;
	}

	/**
	 * The whole text shown as the face image drawableId.
	 */
	public SpannableString addFace(Context context, int drawableId, String text)
	{
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(faceSpan(context, drawableId), 0, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * The face image of a text code, 0 when it is none of MsgFaceUtils.
	 */
	int getFace(String code)
	{
		Integer face = faces.get(code);
		// Unboxing a missing entry would throw, so an unknown code maps to 0.
		return face == null ? 0 : face;
	}

	static ImageSpan faceSpan(Context context, int drawableId)
	{
		Drawable drawable = context.getResources().getDrawable(drawableId);
		int size = Utils.dip2px(context, 20);
		// A resource drawable has empty bounds until they are set, and ImageSpan draws at those
		// bounds, so this fixes a square of Utils.dip2px(context, 20).
		drawable.setBounds(0, 0, size, size);
		return new ImageSpan(drawable);
	}
}
