/*
 * Supplies the fixed emoji table that EmojiParser reads once when it is first built. Both arrays
 * are public and mutable, but changes made after that point are not seen by the parser's maps.
 */
package com.jalmetor.pj.erhuo.common;

import com.jalmetor.pj.erhuo.R;

/**
 * 表情表：表情面板显示的表情图片和对应的表情字符。
 * faceImgs[i] is the image of the emoji character faceImgNames[i]; a 0 entry is skipped by the
 * panel together with its name.
 */
public class MsgFaceUtils
{
	/**
	 * Adding or reordering an entry needs the same change at the same index in faceImgNames, or
	 * images and characters pair up wrongly.
	 */
	public static int[] faceImgs = {
			R.drawable.face_grin,
			R.drawable.face_joy,
			R.drawable.face_smiley,
			R.drawable.face_smile,
			R.drawable.face_wink,
			R.drawable.face_blush,
			R.drawable.face_yum,
			R.drawable.face_heart_eyes,
			R.drawable.face_sunglasses,
			R.drawable.face_kiss,
			R.drawable.face_tongue,
			R.drawable.face_cry,
			R.drawable.face_sob,
			R.drawable.face_angry,
			R.drawable.face_rage,
			R.drawable.face_scream,
			R.drawable.face_astonished,
			R.drawable.face_sleeping,
			R.drawable.face_thumbs_up,
			R.drawable.face_clap,
	};

	public static String[] faceImgNames = {
			"\uD83D\uDE00", // U+1F600
			"\uD83D\uDE02", // U+1F602
			"\uD83D\uDE03", // U+1F603
			"\uD83D\uDE04", // U+1F604
			"\uD83D\uDE09", // U+1F609
			"\uD83D\uDE0A", // U+1F60A
			"\uD83D\uDE0B", // U+1F60B
			"\uD83D\uDE0D", // U+1F60D
			"\uD83D\uDE0E", // U+1F60E
			"\uD83D\uDE18", // U+1F618
			"\uD83D\uDE1C", // U+1F61C
			"\uD83D\uDE22", // U+1F622
			"\uD83D\uDE2D", // U+1F62D
			"\uD83D\uDE20", // U+1F620
			"\uD83D\uDE21", // U+1F621
			"\uD83D\uDE31", // U+1F631
			"\uD83D\uDE32", // U+1F632
			"\uD83D\uDE34", // U+1F634
			"\uD83D\uDC4D", // U+1F44D
			"\uD83D\uDC4F", // U+1F44F
	};
}
