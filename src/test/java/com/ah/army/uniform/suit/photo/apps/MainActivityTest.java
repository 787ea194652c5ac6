/*
 * Drives MainActivity under Robolectric with native graphics, so pixel reads and sameAs compare
 * real bitmaps. Each test gets a new activity, and the main looper is run until idle before the
 * test acts. The helpers tap views by id, take the DrawView as the first child of imageViewTouch,
 * drag a straight stroke, read a pixel's alpha and try a pinch on mainImage.
 */
package com.ah.army.uniform.suit.photo.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.ah.army.uniform.suit.photo.apps.editimage.view.DrawView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    DrawView drawView() {
        return (DrawView) activity.imageViewTouch.getChildAt(0);
    }

    /** Down at x0, then moves to x1 along the row y. */
    static void drag(View view, int x0, int x1, int y) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Move and up both land at x1, so the stroke is one straight line from x0 to x1 on row
            // y; x=80 lies inside it.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, action == MotionEvent.ACTION_DOWN ? x0 : x1, y, 0));
        }
    }

    int alpha(int x, int y) {
        return Color.alpha(drawView().getDestBitmap().getPixel(x, y));
    }

    /** Pinches mainImage open and tells whether its picture got bigger. */
    boolean pinchZooms() {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The two pointers need different ids; pointer 0 keeps the default id 0.
        properties[1].id = 1;
        for (int span : new int[] {100, 120, 150}) {
            // The fingers sit on a diagonal around (200,200): at span 100 they are at (100,100)
            // and (300,300), then they spread to 120 and 150, so the focus stays put and the scale
            // factor is above 1.
            coords[0].x = coords[0].y = 200 - span;
            coords[1].x = coords[1].y = 200 + span;
            // The first event is ACTION_DOWN (0) and the later ones are ACTION_MOVE (2), each
            // carrying 2 pointers.
            activity.mainImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, span == 100 ? 0 : 2, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // A mapRadius(1) above 1 means the image matrix now enlarges.
        return activity.mainImage.getImageMatrix().mapRadius(1) > 1;
    }

    @Test
    public void showsThePictureAndAPinchZoomsIt() {
        assertTrue(((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_sample1)));
        assertTrue(pinchZooms());
    }

    @Test
    public void theEraserOpensOverThePicture() {
        click(R.id.btn_eraser);
        assertEquals(View.GONE, activity.mainImage.getVisibility());
        assertEquals(View.VISIBLE, activity.llEraser.getVisibility());
        assertEquals(1, activity.imageViewTouch.getChildCount());
        assertTrue(drawView().getDestBitmap().sameAs(activity.mainBitmap));
        assertEquals(1, activity.bannerFlipper.getDisplayedChild());
        // Expects the eraser click to leave mode at 8 and the banner on its second child.
        assertEquals(8, activity.mode);
        assertEquals(1, activity.bottomGallery.getCurrentItem());
    }

    @Test
    public void eraseMakesTheDraggedPixelsTransparent() {
        click(R.id.btn_eraser);
        drag(drawView(), 10, 150, 20);
        // Before btn_erase the DrawView has no paint, so this drag clears nothing.
        assertEquals(255, alpha(80, 20));
        click(R.id.btn_erase);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_seekbar).getVisibility());
        drag(drawView(), 10, 150, 30);
        assertEquals(0, alpha(80, 30));
        // The default width of 20 clears 10 pixels on each side of y=30, so y=45 stays opaque.
        assertEquals(255, alpha(80, 45));
        ((SeekBar) activity.findViewById(R.id.erase_seekbar)).setProgress(60);
        drag(drawView(), 10, 150, 80);
        // Expects the seekbar to set the width to 60: half of that, 30, reaches from y=80 to 110,
        // which covers 105.
        assertEquals(0, alpha(80, 105));
        click(R.id.back_to_control);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_control).getVisibility());
    }

    @Test
    public void undoAndRedoTakeBackAndPutBackTheLastStroke() {
        click(R.id.btn_eraser);
        click(R.id.btn_erase);
        drag(drawView(), 10, 150, 30);
        drag(drawView(), 10, 150, 80);
        click(R.id.btn_undo);
        // Undo redraws from the picture with only the first stroke, so y=30 stays clear and y=80
        // is opaque again.
        assertEquals(0, alpha(80, 30));
        assertEquals(255, alpha(80, 80));
        click(R.id.btn_redo);
        assertEquals(0, alpha(80, 80));
    }

    @Test
    public void applyMakesTheErasedPictureTheMainOne() {
        click(R.id.btn_eraser);
        click(R.id.btn_erase);
        drag(drawView(), 10, 150, 60);
        Bitmap erased = drawView().getDestBitmap();
        click(R.id.btn_apply);
        // assertSame: the erased bitmap object itself must become mainBitmap, not a copy of it.
        assertSame(erased, activity.mainBitmap);
        assertSame(erased, ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap());
        assertEquals(0, activity.mode);
        assertEquals(0, activity.bottomGallery.getCurrentItem());
        assertEquals(0, activity.bannerFlipper.getDisplayedChild());
        assertTrue(pinchZooms());
    }

    @Test
    public void backLeavesThePictureAndReopensWithOneDrawView() {
        Bitmap picture = activity.mainBitmap;
        click(R.id.btn_eraser);
        click(R.id.btn_erase);
        drag(drawView(), 10, 150, 60);
        click(R.id.back_to_main);
        assertSame(picture, activity.mainBitmap);
        // Back must keep the original picture and remove the DrawView; reopening adds exactly one
        // new DrawView holding an unerased copy.
        assertEquals(0, activity.imageViewTouch.getChildCount());
        click(R.id.btn_eraser);
        assertEquals(1, activity.imageViewTouch.getChildCount());
        assertTrue(drawView().getDestBitmap().sameAs(picture));
    }

    @Test
    public void noZoomWhileScaleIsOffAndNoSwipeToTheEraser() {
        activity.mainImage.setScaleEnabled(false);
        assertFalse(pinchZooms());
        // A right-to-left drag would page forward if the pager handled it.
        drag(activity.bottomGallery, 300, 10, 20);
        assertEquals(0, activity.bottomGallery.getCurrentItem());
    }
}
