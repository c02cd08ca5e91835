package com.calnovo.core.presentation.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.max

class ImageViewCroppedTop @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

	/**
	 * MATRIX scale type is required for the custom imageMatrix set in setFrame to take effect.
	 */
	init {
		scaleType = ImageView.ScaleType.MATRIX
	}

	override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
		val viewWidth = r.toFloat() - l
		val viewHeight = b.toFloat() - t
		// Without a drawable there is nothing to scale, so only the frame is applied.
		val drawable = drawable ?: return super.setFrame(l, t, r, b)
		val intrinsicWidth = drawable.intrinsicWidth.toFloat()
		val intrinsicHeight = drawable.intrinsicHeight.toFloat()
		val matrix: Matrix = getImageMatrix()
		// Check if we need to scale the image so it fits properly within the new frame.
		val scale = if (viewWidth > intrinsicWidth || viewHeight > intrinsicHeight) {
			// Uses the new frame size, because super.setFrame has not run yet.
			max(viewWidth / drawable.intrinsicWidth,
				viewHeight / drawable.intrinsicHeight)
		} else {
			1.0f
		}
		// Consider scaling and translation together for the final matrix
		val scaledIntrinsicWidth = intrinsicWidth * scale
		matrix.setScale(scale, scale, 0f, 0f)
		// Centres horizontally and pins to the top, so any overflow is cut from the bottom.
		// Example: a 200 px image in a 300 px view at scale 1.5 gives 300 px width and offset 0.
		matrix.postTranslate((viewWidth - scaledIntrinsicWidth) / 2, 0f)
		imageMatrix = matrix
		return super.setFrame(l, t, r, b)
	}

}
