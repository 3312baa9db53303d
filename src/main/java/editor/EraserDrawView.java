package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.AppConstants;

/**
 * Draws a bitmap fitted and centred in the view. In mode 1 the finger erases it; strokes are kept
 * as paths in bitmap coordinates until commitEdits clears them into the bitmap.
 */
public class EraserDrawView extends View {
    /** Pending strokes, each with the paint (width) it was drawn with. */
    private final Map<Path, Paint> strokes = new LinkedHashMap<>();
    private final Bitmap bitmap;
    private Path path;
    private int mode;
    private int eraserWidth = 30;
    private float scale;
    private float left;
    private float top;

    public EraserDrawView(Context context, Bitmap source) {
        super(context);
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** 0 only shows the bitmap; 1 erases with the finger. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Width of later strokes, in view pixels. */
    public void setEraserWidth(int width) {
        eraserWidth = width;
    }

    /** Turns the view by the given degrees about its centre (the default pivot). */
    public void setRotationAngle(int degrees) {
        setRotation(degrees);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        left = (w - bitmap.getWidth() * scale) / 2;
        top = (h - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        // The layer keeps CLEAR strokes from punching through to what lies below this view.
        int layer = canvas.saveLayer(0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Map.Entry<Path, Paint> stroke : strokes.entrySet())
            canvas.drawPath(stroke.getKey(), stroke.getValue());
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != 1)
            return false;
        float x = (event.getX() - left) / scale;
        float y = (event.getY() - top) / scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(eraserWidth / scale);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            path = new Path();
            path.moveTo(x, y);
            strokes.put(path, paint);
        }
        // A tap without movement still erases a round dot.
        path.lineTo(x, y);
        invalidate();
        return true;
    }

    /** Clears the pending strokes into the bitmap. */
    public void commitEdits() {
        Canvas canvas = new Canvas(bitmap);
        for (Map.Entry<Path, Paint> stroke : strokes.entrySet())
            canvas.drawPath(stroke.getKey(), stroke.getValue());
        strokes.clear();
        invalidate();
    }

    /** Commits the strokes and saves the bitmap as a PNG in the creations folder. */
    public void saveResult() {
        commitEdits();
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        dir.mkdirs();
        String name = "sky_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
