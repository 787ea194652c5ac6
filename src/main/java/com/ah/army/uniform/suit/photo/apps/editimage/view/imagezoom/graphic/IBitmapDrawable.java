/*
 * Declares the contract for objects that can hand back an Android bitmap.
 */
package com.ah.army.uniform.suit.photo.apps.editimage.view.imagezoom.graphic;

import android.graphics.Bitmap;

public interface IBitmapDrawable {

    /**
     * Returns the bitmap this object draws or holds.
     */
    Bitmap getBitmap();
}
