/*
 * Glide bitmap transformation that redraws an image with zero colour saturation, turning it grey.
 * The output keeps the input's own size. The fixed ID bytes go into the disk cache key, so results
 * cached for this transformation get a key of their own.
 */
package com.calnovo.baseapplication.base.presentation.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GrayScaleTransformation extends BitmapTransformation {

  private static final String ID =
      "com.calnovo.baseapplication.imageview.transformations.GrayScaleTransformation";
  private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
      int outHeight) {
    Bitmap transformedBitmap;
    // When sizes match, the grey drawing goes straight onto the input bitmap; otherwise a copy at
    // the input's own width and height is made, so outWidth and outHeight never set the output
    // size.
    if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
      transformedBitmap = toTransform;
    } else {
      transformedBitmap = Bitmap.createScaledBitmap(toTransform, toTransform.getWidth(),
          toTransform.getHeight(), true);
    }
    Canvas canvas = new Canvas(transformedBitmap);
    ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.setSaturation(0);

    Paint paint = new Paint();
    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    canvas.drawBitmap(toTransform, 0, 0, paint);

    return transformedBitmap;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
