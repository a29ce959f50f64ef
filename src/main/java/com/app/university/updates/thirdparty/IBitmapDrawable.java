package com.app.university.updates.thirdparty;

import android.graphics.Bitmap;

/**
 * Marks that this object holds a bitmap
 * 
 */
public interface IBitmapDrawable {
	/**
	 * Returns the bitmap this object holds.
	 */
	Bitmap getBitmap();
}
