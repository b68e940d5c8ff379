/*
 * Shrinks photos. Each path is measured from its header, decoded at a power-of-two sample, scaled
 * so its long side is at most MAX_SIDE, turned upright by its EXIF orientation and re-encoded as
 * JPEG into SDPATH. Any failure falls back to the original file, so the result list always matches
 * the input in length and order.
 */
package com.jalmetor.pj.erhuo.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 文件工具类
 */
public class FileUtils
{
	/**
	 * 拍照图片目录。Callers mkdirs() it and append a file name, so it ends with "/". It lies on
	 * shared storage because the camera app writes into it.
	 */
	public static String SDPATH = Environment.getExternalStorageDirectory() + "/erhuo/";

	// 压缩后长边最大像素和JPEG质量
	private static final int MAX_SIDE = 1280;
	private static final int QUALITY = 80;

	/**
	 * 压缩图片，上传小文件用。Returns one file per path, in the same order: a smaller JPEG in
	 * SDPATH, or the original file when it cannot be decoded or written. Never throws, since it
	 * runs on a bare thread.
	 */
	public static ArrayList<File> getSmallFile(ArrayList<String> paths)
	{
		ArrayList<File> files = new ArrayList<File>();
		for (int i = 0; i < paths.size(); i++)
		{
			files.add(getSmallFile(paths.get(i), i));
		}
		return files;
	}

	private static File getSmallFile(String path, int index)
	{
		// String.valueOf turns a null path into "null" instead of throwing here.
		File source = new File(String.valueOf(path));
		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode reads the header without allocating pixels. outWidth and
			// outHeight stay at or below 0 when the file is not a decodable image.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			if (options.outWidth <= 0 || options.outHeight <= 0)
			{
				return source;
			}
			int sample = 1;
			// Picks the largest power of two that keeps the decoded long side at least MAX_SIDE.
			// For 4000x3000, sample becomes 2 (4000/4 = 1000 is under 1280), decoding about
			// 2000x1500. Long sides under 2560 keep sample 1.
			while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE)
			{
				sample *= 2;
			}
			// Fresh options turn inJustDecodeBounds off, so real pixels are decoded.
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			if (bitmap == null)
			{
				return source;
			}
			// 缩放到长边MAX_SIDE以内，并按EXIF方向摆正（重新编码会丢掉EXIF）
			float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
			// The matrix scales first, then rotates. The 2000x1500 decode gets scale 0.64 and
			// becomes 1280x960, and a 90-degree tag then gives 960x1280. min(1f, …) never enlarges
			// small images.
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			matrix.postRotate(readRotation(path));
			Bitmap small = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

			File dir = new File(SDPATH);
			dir.mkdirs();
			// The timestamp plus index keeps names distinct within one batch, even when several
			// files share a millisecond.
			File out = new File(dir, "small_" + System.currentTimeMillis() + "_" + index + ".jpg");
			FileOutputStream stream = new FileOutputStream(out);
			boolean written = small.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
			stream.close();
			// createBitmap can return the source itself when nothing changes, so that object is
			// recycled only once.
			if (small != bitmap)
			{
				small.recycle();
			}
			bitmap.recycle();
			// compress returns false when encoding fails, and the written file is then not used.
			return written ? out : source;
		}
		catch (Exception e)
		{
			return source;
		}
		catch (OutOfMemoryError e)
		{
			return source;
		}
	}

	/**
	 * Only the three pure rotations map to degrees. Flipped orientations, a missing tag or an
	 * unreadable file give 0, leaving the image as decoded.
	 */
	private static int readRotation(String path)
	{
		try
		{
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation)
			{
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}
