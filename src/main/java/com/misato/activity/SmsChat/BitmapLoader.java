/*
 * Turns image files into bitmaps sized to the chat image limits, which it reads from dimension
 * resources, and writes pictures back out as compressed JPEG files. loadDrawable goes through
 * loadBitmap. loadBitmap decodes a file at full size, scales it to fit the limits, rounds its
 * corners with toRoundedCorners, and remembers the result by file name in a weakly held static
 * cache that clearCache empties. decodeThumbnail does the same fitting without rounding or
 * caching, and subsamples during decode to use less memory. compressImageToFile uses the static
 * decodedBitmap field as scratch and uses getFileSize to choose the JPEG quality.
 */
package com.misato.activity.SmsChat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import com.misato.R;
import com.misato.util.FileUtils;
import com.misato.util.PictureUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.WeakHashMap;

public final class BitmapLoader {
	/**
	 * Scratch result of the bounds-only decode in compressImageToFile; that method recycles it and
	 * sets it back to null before it returns a path.
	 */
	private static Bitmap decodedBitmap;
	/**
	 * Maps a file name to a WeakReference to its rounded bitmap, with an initial capacity of 20.
	 * Keys are held weakly by WeakHashMap and values through WeakReference, so an entry's bitmap
	 * can be collected at any time and readers must handle a null referent.
	 */
	private static WeakHashMap cache;
	private static Point displaySize;
	static {
		cache = new WeakHashMap<Object, WeakReference>(20);
		displaySize = new Point();
	}
	
	/**
	 * Takes available() on a freshly opened stream as the file's byte length. If that call throws,
	 * the length stays 0, and compressImageToFile then treats the file as small and writes quality
	 * 100.
	 */
	private static int getFileSize(String fileName) {
		try {
			File file = new File(fileName);
			FileInputStream fis = new FileInputStream(file);
			int len = 0;
			try {
				len = fis.available();
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return len;
		} catch (Throwable throwable) {
			// a missing file is passed on to the caller unchecked
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * Returns null when the bounds cannot be read. Otherwise it decodes with a sample size and
	 * then extracts a thumbnail that keeps the picture's aspect and fits maxWidth by maxHeight.
	 */
	public static Bitmap decodeThumbnail(Context context, String fileName) {
		Bitmap thumbnail;
		Bitmap bitmap = thumbnail = null;
		int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.sms_image_compress_w);
		int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.sms_image_compress_h);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// In bounds-only mode decodeFile allocates no pixels and fills outWidth and outHeight,
		// which the sizing below reads.
		options.inJustDecodeBounds = true;
		try {
			bitmap = BitmapFactory.decodeFile(fileName, options);
		} catch (OutOfMemoryError e) {
			bitmap = null;
			System.gc();
		}
		// Must be reset before the second decodeFile, or that call would again return no pixels.
		options.inJustDecodeBounds = false;
		int height = options.outHeight;
		int width = options.outWidth;
		if (height != 0 && width != 0) {
			int widthRatio = width / maxWidth;
			int heightRatio = height / maxHeight;
			// Takes the smaller whole-number ratio so that neither subsampled side drops below its
			// limit before the exact scale. For example, 800x600 against 200x200 gives ratios 4
			// and 3, so the sample size is 3.
			int sampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
			if (sampleSize <= 0) {
				sampleSize = 1;
			}
			options.inSampleSize = sampleSize;
			try {
				bitmap = BitmapFactory.decodeFile(fileName, options);
			} catch (OutOfMemoryError e) {
				System.gc();
			}
			// Here ratio is the long side over its limit, so both sides are divided by it. For
			// example, 1000x500 against 200x200 gives ratio 5 and a 200x100 thumbnail.
			if (height > maxHeight || width > maxWidth) {
				int scaledWidth = 0;
				int scaledHeight = 0;
				if (width >= height) {
					float ratio = ((float) width * 1.0F) / (float) maxWidth;
					scaledWidth = (int) ((float) width / ratio);
					scaledHeight = (int) ((float) height / ratio);
				} else {
					float ratio = ((float) height * 1.0F) / (float) maxHeight;
					scaledWidth = (int) ((float) width / ratio);
					scaledHeight = (int) ((float) height / ratio);
				}
				// OPTIONS_RECYCLE_INPUT: the decoded bitmap is recycled
				// by this call.
				thumbnail = ThumbnailUtils.extractThumbnail(bitmap, scaledWidth, scaledHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			} else if (height > width) {
				int scaledWidth = (width * maxHeight) / height;
				thumbnail = ThumbnailUtils.extractThumbnail(bitmap, scaledWidth, maxHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			} else {
				int scaledHeight = (height * maxWidth) / width;
				thumbnail = ThumbnailUtils.extractThumbnail(bitmap, maxWidth, scaledHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			}
		}
		return thumbnail;
	}
	
	/**
	 * Returns a new ARGB_8888 bitmap the same size as the input and leaves the input unrecycled.
	 * It draws an anti-aliased rounded rectangle with 12 px corner radius as a mask, then draws
	 * the source through it.
	 */
	public static Bitmap toRoundedCorners(Bitmap bitmap) {
		Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(rounded);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectf = new RectF(rect);
		paint.setAntiAlias(true);
		// Starts from fully transparent pixels, so the corners outside the rounded rectangle stay
		// transparent after the masked draw.
		canvas.drawARGB(0, 0, 0, 0);
		// Only the alpha of this colour matters. SRC_IN keeps the source's own colours wherever
		// the mask is opaque.
		paint.setColor(0xffff0000);
		canvas.drawRoundRect(rectf, 12.0F, 12.0F, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return rounded;
	}
	
	/**
	 * Wraps the cached or newly loaded rounded bitmap, always passing 0 as its last argument. It
	 * returns null when an OutOfMemoryError occurs while building it.
	 */
	public static Drawable loadDrawable(Context context, String fileName, int i) {
		Drawable drawable = null;
		try {
			drawable = new BitmapDrawable(loadBitmap(context, fileName, 0));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			drawable = null;
			System.gc();
		}
		return drawable;
	}
	
	/**
	 * Writes a JPEG to a timestamped file in the image directory and returns its path. It returns
	 * null when the bounds are unreadable, the file cannot be made, or decoding, scaling or (mode
	 * 0) compressing fails.
	 */
	public static String compressImageToFile(Context context, String pThumbNailFileName, String pIconFile, int pSwitchCompressQuality)
			throws FileNotFoundException {
		String headPicSmallName = null;
		// The output name is the current time down to milliseconds, with a .jpg suffix, placed
		// under FileUtils.getImageDir().
		String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS")
				.format(new Date());
		String compressFileName = FileUtils.getImageDir()
				+ currentTime + ".jpg";
		// Used only in mode 0; the other mode overwrites it from the file size.
		int quality_ = 80;
		int mRequestedHeight = context.getResources()
				.getDimensionPixelSize(R.dimen.sms_image_compress_h);
		int mRequestedWidth = context.getResources()
				.getDimensionPixelSize(R.dimen.sms_image_compress_w);
		FileOutputStream out = null;
		Bitmap parentBitmap = null;
		new PictureUtil();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			decodedBitmap = BitmapFactory.decodeFile(pThumbNailFileName,
					options);
		} catch (OutOfMemoryError e) {
			System.gc();
		}
		options.inJustDecodeBounds = false;

		int height = options.outHeight;
		int width = options.outWidth;

		// Unreadable bounds end the call before any output file is created.
		if (height == 0 || width == 0) {
			return headPicSmallName;
		}
		
		// a picture rotated by a quarter turn has width and height swapped
		int degree = PictureUtil.readPictureDegree(pThumbNailFileName);
		if (degree == 90 || degree == 270) {
			int oldHeight = height;
			height = width;
			width = oldHeight;
		}
		
		// aspect is height over width after any swap, so aspect >= 1 means portrait.
		float aspect = (float) height / (float) width;
		if (aspect == 0) {
			return headPicSmallName;
		} else {
			try {
				// From here on, the finally block flushes and closes this stream on every exit,
				// including the early null returns.
				out = new FileOutputStream(compressFileName);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return headPicSmallName;
			}
		
			try {
				// In bounds-only mode decodeFile normally returns null. Clearing the field keeps
				// the static from holding a bitmap between calls.
				if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
					decodedBitmap.recycle();
					decodedBitmap = null;
				}
				// Holds the JPEG bytes in a buffer. bos.flush() below must run before the finally
				// closes out, or the buffered bytes would not reach the file.
				BufferedOutputStream bos = new BufferedOutputStream(out);
				Bitmap parentBitmap1 = null;
				
				// Mode 0 scales to the requested size at quality 80. Any other mode scales a large
				// picture down to 960 px and picks the quality from the file size.
				if (pSwitchCompressQuality == 0) {
					try {
						// A null result or an IOException from PictureUtil.decodeBitmap leaves
						// parentBitmap null, and the method then returns null.
						parentBitmap = PictureUtil.decodeBitmap(pThumbNailFileName);
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (parentBitmap == null) {
						return headPicSmallName;
					}
					try {
						if (aspect >= 1.0) {
							// In portrait the height is fixed and the width is divided by aspect. For
							// example, aspect = 2 and 400 give 200x400.
							parentBitmap1 = Bitmap.createScaledBitmap(
									parentBitmap, (int) (mRequestedHeight / aspect),
									mRequestedHeight,
									false);
						} else {
							// In landscape the width is fixed and the height is multiplied by aspect.
							parentBitmap1 = Bitmap.createScaledBitmap(
									parentBitmap,
									mRequestedWidth,
									(int) (mRequestedWidth * aspect), false);
						}
					} catch (OutOfMemoryError e2) {
						if (parentBitmap1 != null
								&& !parentBitmap1.isRecycled()) {
							parentBitmap1.recycle();
							parentBitmap1 = null;
						}
						System.gc();
					}
					// An OutOfMemoryError during scaling leaves parentBitmap1 unassigned, so this
					// check turns it into a null return.
					if (parentBitmap1 == null) {
						return headPicSmallName;
					}
					
					try {
						parentBitmap1.compress(Bitmap.CompressFormat.JPEG,
							quality_, bos);
					} catch (OutOfMemoryError e1) {
						if (parentBitmap1 != null
								&& !parentBitmap1.isRecycled()) {
							parentBitmap1.recycle();
							parentBitmap1 = null;
						}
						System.gc();
						return headPicSmallName;
					}
				
				} else {
					try {
						parentBitmap = PictureUtil.decodeBitmap(pThumbNailFileName);
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (parentBitmap == null) {
						return headPicSmallName;
					}

					try {
						// a large picture is scaled to 960 px on its long side before compressing
						if (height >= 960 || width >= 640) {
							if (aspect >= 1.0) {
								parentBitmap1 = Bitmap.createScaledBitmap(
										parentBitmap,
										(int) (960 / aspect), 960, false);
							} else {
								parentBitmap1 = Bitmap
										.createScaledBitmap(
												parentBitmap,
												960, (int) (aspect * 960), false);
							}
						} else {
							parentBitmap1 = Bitmap.createScaledBitmap(
									parentBitmap, width, height, false);
						}
					} catch (OutOfMemoryError e2) {
						if (parentBitmap1 != null
								&& !parentBitmap1.isRecycled()) {
							parentBitmap1.recycle();
							parentBitmap1 = null;
						}
						System.gc();
					}
					if (parentBitmap1 == null) {
						return headPicSmallName;
					}

					try {
						// Files up to 102400 bytes are written at quality 100. Larger ones get
						// 10240000/fileLen, clamped to the range 20 to 65. For example, 204800
						// bytes gives 50, 120000 gives 85 clamped to 65, and 1000000 gives 10
						// raised to 20.
						int fileLen = getFileSize(pThumbNailFileName);
						if (fileLen <= 1024 * 100) {
							parentBitmap1.compress(
									Bitmap.CompressFormat.JPEG,
									100, bos);
						} else {
							quality_ = 1024 * 1000 * 10 / fileLen;
							quality_ = quality_ > 65 ? 65 : quality_;
							quality_ = quality_ < 20 ? 20 : quality_;
							parentBitmap1.compress(
									Bitmap.CompressFormat.JPEG,
									quality_, bos);
						}
					} catch (OutOfMemoryError e2) {
						if (parentBitmap1 != null
								&& !parentBitmap1.isRecycled()) {
							parentBitmap1.recycle();
							parentBitmap1 = null;
						}
						System.gc();
					}
				}
				try {
					bos.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The JPEG bytes are already in the stream, so every intermediate bitmap can be
				// released before the path is returned.
				if (parentBitmap1 != null) {
					parentBitmap1.recycle();
				}
				if (decodedBitmap != null) {
					decodedBitmap.recycle();
					decodedBitmap = null;
				}
				if (parentBitmap != null) {
					parentBitmap.recycle();
				}
				System.gc();
				return compressFileName;
			} finally {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void clearCache() {
		cache.clear();
	}
	
	/**
	 * Returns a live cached bitmap when one exists. Otherwise it decodes at full resolution,
	 * scales to fit the limits, rounds the corners, and caches the rounded bitmap under fileName.
	 * It returns null for unreadable bounds, a failed decode or an OutOfMemoryError.
	 */
	private static Bitmap loadBitmap(Context context, String fileName, int i) {
		int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.sms_image_compress_w);
		int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.sms_image_compress_h);
		Bitmap bitmap;
		if (cache.containsKey(fileName)) {
			bitmap = (Bitmap) ((WeakReference) cache.get(fileName)).get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		// Apart from clearCache, the map is emptied only here: when this name's entry exists but
		// its bitmap has been collected, and the map holds more than 20 entries.
		if (cache.containsKey(fileName)) {
			WeakReference weakreference = (WeakReference) cache.get(fileName);
			if (cache.size() > 20) {
				for (int count = 0; count < 20; count++) {
					Bitmap cached = (Bitmap) weakreference.get();
					if (cached != null && !cached.isRecycled()) {
						cached.recycle();
					}
					cache.remove(fileName);
				}
				cache.clear();
				System.gc();
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		bitmap = BitmapFactory.decodeFile(fileName, options);
		options.inJustDecodeBounds = false;
		// Sample size 1 decodes at full resolution, unlike decodeThumbnail, which subsamples.
		options.inSampleSize = 1;
		int height = options.outHeight;
		int width = options.outWidth;
		if (height == 0 || width == 0) {
			bitmap = null;
		} else {
			try {
				bitmap = BitmapFactory.decodeFile(fileName, options);
				if (bitmap == null) {
					return bitmap;
				}
				// These defaults keep the limit on the long side when both sides fit. For example,
				// 100x50 against 200x300 keeps width 200 and gives height 50*200/100 = 100.
				int scaledWidth = maxWidth;
				int scaledHeight = maxHeight;
				if (height > maxHeight || width > maxWidth) {
					float ratio = 1.0F;
					if (width >= height) {
						ratio = ((float) width * 1.0F) / (float) maxWidth;
						scaledWidth = (int) ((float) width / ratio);
						scaledHeight = (int) (height / ratio);
					} else {
						ratio = (1.0F * (float) height) / (float) maxHeight;
						scaledWidth = (int) ((float) width / ratio);
						scaledHeight = (int) (height / ratio);
					}
				} else if (height > width) {
					scaledWidth = (width * maxHeight) / height;
				} else {
					scaledHeight = (height * maxWidth) / width;
				}
				bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
				// The cache stores the rounded copy, not the plain scaled bitmap.
				bitmap = toRoundedCorners(bitmap);
				cache.put(fileName, new WeakReference(bitmap));
				return bitmap;
			} catch (OutOfMemoryError outofmemoryerror) {
				outofmemoryerror.printStackTrace();
				// Recycles whichever bitmap was last assigned and returns null, so callers never
				// get a half-built result.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
				System.gc();
			}
		}
		return bitmap;
	}

	/**
	 * Erasure makes the cast to T unchecked at run time, so any Throwable, including a checked
	 * one, escapes undeclared. The RuntimeException return type lets callers write throw
	 * sneakyThrow(...) so the compiler sees the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
