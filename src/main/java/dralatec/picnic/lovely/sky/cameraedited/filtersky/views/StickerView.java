/*
 * Shows one bitmap inside a rectangle the user can drag. In edit mode it also draws a white border
 * and a red delete dot centred on the rectangle's top-left corner. The rectangle is placed only on
 * the first sizing, so setBitmap or setImageResource must run before the view is first laid out. A
 * touch is tested against the delete dot first and then against the rectangle. Delete, select and
 * bring-to-front go through the listener, which must be set before a touch lands on the image.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A movable sticker image inside a view as big as the canvas. In edit mode it shows a border and
 * a delete corner at the image's top-left. Touches outside the image are not consumed.
 */
public class StickerView extends View {

    /** Receives a sticker's delete, reorder and selection events. */
    public interface StickerListener {
        void removeSticker();

        void bringStickerToFront(StickerView stickerView);

        void selectSticker(StickerView stickerView);
    }

    /**
     * Image bounds in view pixels; onSizeChanged sets them once and drags only offset them, so
     * their size never changes afterwards.
     */
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Delete dot radius in pixels, used both to draw the dot and to hit-test it; for example 12 dp
     * at density 2 is 24 px.
     */
    private final float radius;
    private Bitmap bitmap;
    private StickerListener listener;
    private boolean inEdit;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        cornerPaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** On first sizing the image is centred and fitted into half the view's width and height. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0) {
            // Fits the bitmap into half the view on each side. Example: a 1000x800 view and a
            // 400x200 bitmap give scale min(1.25, 2) = 1.25, so the rect is 500x250 at (250, 275,
            // 750, 525).
            float scale = Math.min(w / 2f / bitmap.getWidth(), h / 2f / bitmap.getHeight());
            float halfW = bitmap.getWidth() * scale / 2;
            float halfH = bitmap.getHeight() * scale / 2;
            rect.set(w / 2f - halfW, h / 2f - halfH, w / 2f + halfW, h / 2f + halfH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, rect, null);
        if (inEdit) {
            canvas.drawRect(rect, borderPaint);
            canvas.drawCircle(rect.left, rect.top, radius, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Checked before the containment test because three quarters of the dot lie
                // outside the rectangle.
                if (inEdit && Math.hypot(x - rect.left, y - rect.top) <= radius) {
                    listener.removeSticker();
                    return true;
                }
                // Returning false leaves the gesture to views underneath, such as other stickers.
                if (!rect.contains(x, y))
                    return false;
                listener.selectSticker(this);
                listener.bringStickerToFront(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // The rect is not clamped, so a sticker can be dragged partly or wholly out of the
                // view.
                rect.offset(x - lastX, y - lastY);
                invalidate();
                break;
        }
        // Updated on every event, including the down, so the first move's delta is measured from
        // the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
