/*
 * Keeps the source bitmap untouched and draws into destBitmap, a mutable ARGB_8888 copy that
 * onDraw paints. A stroke is recorded with its own Paint on ACTION_DOWN and drawn onto destCanvas
 * piece by piece as the finger moves. Undo, redo and setBitmapImage rebuild destBitmap from the
 * source and replay the kept strokes, since cleared pixels cannot be restored in place.
 * setBitmapImage has to run before the view draws, because onDraw needs destBitmap.
 */
package com.ah.army.uniform.suit.photo.apps.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Shows a copy of a picture and, once setPaint has run, makes it transparent where it is
 * dragged on. Each drag is one stroke, and undo and redo take back or put back whole strokes.
 */
public class DrawView extends View {
    private Bitmap bitmap;
    private Bitmap destBitmap;
    private Canvas destCanvas;
    private Paint paint;
    /**
     * The same as erase_seekbar's starting progress.
     */
    private int paintSize = 20;
    /**
     * Strokes in the order drawn; undoneStrokes works as a stack whose last entry is the next one
     * redo restores.
     */
    private final ArrayList<Pair<Path, Paint>> strokes = new ArrayList<>();
    private final ArrayList<Pair<Path, Paint>> undoneStrokes = new ArrayList<>();

    public DrawView(Context context) {
        super(context);
    }

    public void setBitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        redraw();
    }

    public void setHeightWidth(int height, int width) {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR sets every pixel under the stroke to fully transparent, whatever the paint's
        // colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setPaintSize(int paintSize) {
        this.paintSize = paintSize;
    }

    public void onClickUndo() {
        if (!strokes.isEmpty()) {
            // Moves the newest stroke onto the redo stack; redraw then replays only the remaining
            // ones.
            undoneStrokes.add(strokes.remove(strokes.size() - 1));
            redraw();
        }
    }

    public void onClickRedo() {
        if (!undoneStrokes.isEmpty()) {
            strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
            redraw();
        }
    }

    public Bitmap getDestBitmap() {
        return destBitmap;
    }

    private void redraw() {
        // A fresh copy each time, so strokes taken back by undo leave no trace.
        destBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        destCanvas = new Canvas(destBitmap);
        for (Pair<Path, Paint> stroke : strokes) {
            destCanvas.drawPath(stroke.first, stroke.second);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(destBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paint == null) {
            // Before setPaint nothing is erased and the event is left for other views.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each stroke gets its own Paint with the current size, so a later setPaintSize
            // changes only new strokes, replays included. For example, at size 20 a stroke along
            // y=30 clears rows 20 to 40.
            Paint strokePaint = new Paint(paint);
            strokePaint.setStrokeWidth(paintSize);
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            strokes.add(new Pair<>(path, strokePaint));
            // Starting a new stroke drops the redo history.
            undoneStrokes.clear();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            Pair<Path, Paint> stroke = strokes.get(strokes.size() - 1);
            stroke.first.lineTo(event.getX(), event.getY());
            // Draws the grown path again over what it already cleared; the overlap is harmless
            // because clearing twice gives the same pixels.
            destCanvas.drawPath(stroke.first, stroke.second);
            invalidate();
        }
        return true;
    }
}
