/*
 * Glide bitmap transformation that draws the source image, with its colour saturation set to zero,
 * into a bitmap of the same size and configuration taken from Glide's pool, producing a grayscale
 * copy. The cache key written by updateDiskCacheKey is a fixed identifier, so every instance
 * shares one disk-cache key.
 */
package com.calnovo.baseapplication.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GrayScaleTransformation extends BitmapTransformation {

  private static final String ID = "com.calnovo.baseapplication.imageview.transformations"
      + ".GrayScaleTransformation";
  /**
   * Encoded once, so each cache-key update writes the same bytes without converting the string
   * again.
   */
  private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

  @Override
  protected Bitmap transform(@NonNull BitmapPool pool, Bitmap toTransform, int outWidth,
      int outHeight) {

    // The copy always keeps the source size; outWidth and outHeight are not used.
    Bitmap.Config config =
        toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
    Bitmap mutableBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
    Canvas canvas = new Canvas(mutableBitmap);
    ColorMatrix colorMatrix = new ColorMatrix();
    // Saturation 0 makes the matrix map each pixel to a gray level, dropping colour while keeping
    // alpha.
    colorMatrix.setSaturation(0);
    Paint paint = new Paint();
    ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
    paint.setColorFilter(filter);
    // The canvas draws the source bitmap onto the separate copy.
    canvas.drawBitmap(toTransform, 0, 0, paint);
    return mutableBitmap;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
