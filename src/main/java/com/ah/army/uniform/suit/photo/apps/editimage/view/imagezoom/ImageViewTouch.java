/*
 * Zooms the shown picture with two-finger pinches by changing the image matrix, and ignores all
 * touches while scaling is disabled.
 */
package com.ah.army.uniform.suit.photo.apps.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture is zoomed by a pinch while scaling is enabled.
 */
public class ImageViewTouch extends ImageView {
    private boolean scaleEnabled = true;
    private final ScaleGestureDetector scaleDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Works on a copy and then sets it; postScale about the focus keeps the point
                // between the fingers fixed, so a factor of 1.2 at focus (200,200) leaves that
                // point where it was.
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When scaling is disabled, && skips the detector, so it sees no events and false is
        // returned.
        return scaleEnabled && scaleDetector.onTouchEvent(event);
    }
}
