/*
 * Tests ImageEditActivity, which gets its photo from the static BitmapHolder.bitmap. The @Before
 * step puts a 200 × 150 blue capture with a yellow disc there before building the activity. Each
 * test then works the tool panels and reads the result back from photo_preview's bitmap or colour
 * filter. click idles the main looper after each tap so posted work finishes before the asserts.
 * The save tests poll with sleeps because SaveActivity or the toast appears only after the tap has
 * returned, and cropToContent is called directly.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import common.BitmapHolder;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity.SaveActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ImageEditActivityTest {
    /**
     * The capture object itself, so assertSame can tell when a tool gives back the untouched
     * photo.
     */
    private Bitmap capture;
    private ImageEditActivity a;
    private ImageView preview;

    /** Opens the editor as the sky and filter editors do: a blue 200x150 capture with a yellow disc. */
    @Before
    public void open() {
        capture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        capture.eraseColor(Color.BLUE);
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        new Canvas(capture).drawCircle(100, 75, 40, paint);
        // Must be set before building, as the activity's photo comes from this static field.
        BitmapHolder.bitmap = capture;
        a = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        preview = a.findViewById(R.id.photo_preview);
    }

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog openCaption() {
        click(a.findViewById(R.id.tool_text));
        return a.textDialog;
    }

    private Bitmap shown() {
        // Assumes the preview holds a BitmapDrawable; tools that change the photo put a new bitmap
        // there.
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    /** Item i of a RecyclerView stand-in, which holds a scroller holding the row. */
    private static View item(View list, int i) {
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    private float[] matrix() {
        // Reads the preview's ColorMatrixColorFilter, so it only works while such a filter is set.
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) preview.getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    @Test
    public void captureShowsInPreview() {
        assertSame(capture, shown());
        assertEquals(200, preview.getWidth());
        assertEquals(150, preview.getHeight());
    }

    @Test
    public void framesLayOverBakeAndDrop() {
        click(a.findViewById(R.id.tool_frame));
        assertEquals(View.VISIBLE, a.findViewById(R.id.frame_panel).getVisibility());
        AdapterView<?> frames = a.findViewById(R.id.frame_list);
        // Twenty frames; choosing item 2 shows an overlay and gives that item the green 0xff00c853
        // background, while the others stay transparent.
        assertEquals(20, frames.getChildCount());
        frames.performItemClick(frames.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) a.findViewById(R.id.frame_overlay)).getDrawable());
        assertEquals(0xff00c853, ((ColorDrawable) frames.getChildAt(2).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) frames.getChildAt(0).getBackground()).getColor());

        // Apply draws the frame into a new 200 × 150 bitmap, so the corner pixel is no longer
        // blue.
        click(a.findViewById(R.id.frame_apply));
        assertEquals(200, shown().getWidth());
        assertEquals(150, shown().getHeight());
        assertNotEquals(Color.BLUE, shown().getPixel(2, 2));

        click(a.findViewById(R.id.tool_frame));
        click(a.findViewById(R.id.frame_cancel));
        // Cancelling from a later open brings back the original capture object, so the frame baked
        // in before is dropped too.
        assertSame(capture, shown());
    }

    @Test
    public void effectsBlendOverlayAndNoneRestores() {
        click(a.findViewById(R.id.tool_effect));
        View list = a.findViewById(R.id.effect_list);
        // The effects row has four items; item 0 gives back the capture unchanged, and item 1
        // produces a new bitmap.
        assertEquals(4, ((ViewGroup) item(list, 0).getParent()).getChildCount());
        assertNotNull(((ImageView) item(list, 3)).getDrawable());
        click(item(list, 1));
        assertNotSame(capture, shown());
        assertNotEquals(Color.BLUE, shown().getPixel(2, 2));
        click(item(list, 0));
        assertSame(capture, shown());
    }

    @Test
    public void adjustBarsChangeLookThenBakeOrDrop() {
        click(a.findViewById(R.id.tool_adjust));
        ((SeekBar) a.findViewById(R.id.brightness_bar)).setProgress(250);
        Bitmap drawn = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(drawn));
        // Brightness 250 adds 125 to each channel: blue (0, 0, 255) becomes (125, 125, 255), with
        // blue already at its limit.
        assertEquals(Color.rgb(125, 125, 255), drawn.getPixel(2, 2));
        click(a.findViewById(R.id.adjust_apply));
        // After apply, the bitmap holds the brighter pixel, and drawing again still gives 125
        // rather than 250, so the filter was removed once baked in.
        assertEquals(Color.rgb(125, 125, 255), shown().getPixel(2, 2));
        preview.draw(new Canvas(drawn));
        assertEquals(Color.rgb(125, 125, 255), drawn.getPixel(2, 2));

        click(a.findViewById(R.id.tool_adjust));
        ((SeekBar) a.findViewById(R.id.contrast_bar)).setProgress(50);
        click(a.findViewById(R.id.adjust_cancel));
        // Cancel drops both the filter and the change, leaving the capture object shown.
        assertNull(preview.getColorFilter());
        assertSame(capture, shown());

        // Another tool's panel takes the adjust panel's place.
        click(a.findViewById(R.id.tool_adjust));
        click(a.findViewById(R.id.tool_shape));
        // Only one tool panel is open at a time.
        assertEquals(View.GONE, a.findViewById(R.id.adjust_panel).getVisibility());
    }

    @Test
    public void captionsStyleAndAddSticker() {
        Dialog d = openCaption();
        assertTrue(d.isShowing());
        TextView text = d.findViewById(R.id.caption_preview);
        ((TextView) d.findViewById(R.id.caption_input)).setText("Sky");
        // The preview follows the input as it is typed.
        assertEquals("Sky", text.getText().toString());
        Typeface typeface = text.getTypeface();
        click(d.findViewById(R.id.caption_font));
        click(item(d.findViewById(R.id.caption_options), 0));
        assertNotSame(typeface, text.getTypeface());
        click(d.findViewById(R.id.caption_color));
        click(item(d.findViewById(R.id.caption_options), 4));
        // Colour option 4 is 0xffd50000.
        assertEquals(0xffd50000, text.getCurrentTextColor());
        click(d.findViewById(R.id.caption_done));
        assertFalse(d.isShowing());
        // Done closes the dialog and adds one sticker, which is also the container's first child.
        assertEquals(1, a.stickerViews.size());
        assertSame(a.stickerViews.get(0), ((ViewGroup) a.findViewById(R.id.sticker_container)).getChildAt(0));

        // Done on the reopened, untyped dialog adds nothing, and close adds nothing either.
        click(openCaption().findViewById(R.id.caption_done));
        assertEquals(1, a.stickerViews.size());
        click(openCaption().findViewById(R.id.caption_close));
        assertFalse(d.isShowing());
        assertEquals(1, a.stickerViews.size());
    }

    @Test
    public void saveWritesJpegOpensSaveAndOkFinishes() throws Exception {
        Dialog d = openCaption();
        ((TextView) d.findViewById(R.id.caption_input)).setText("Sky");
        click(d.findViewById(R.id.caption_done));
        click(a.findViewById(R.id.edit_save));
        // Waits up to 200 × 20 ms = 4 s for SaveActivity to be started.
        for (int i = 0; i < 200 && shadowOf(a).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(112, next.requestCode);
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        assertEquals(1, files.length);
        // The JPEG is named eight digits, an underscore, then six digits.
        assertTrue(files[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        // The file keeps the capture's 200 × 150 size.
        assertEquals(200, saved.getWidth());
        assertEquals(150, saved.getHeight());
        // The caption left edit mode first: no red corner dot of the sticker frame was saved.
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 150; y++)
                assertFalse(Color.red(saved.getPixel(x, y)) > 200 && Color.green(saved.getPixel(x, y)) < 80);

        // An OK from SaveActivity finishes the editor with RESULT_OK.
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void saveThatCannotWriteStaysAndSaysSo() throws Exception {
        // A file where the creations folder belongs: the JPEG can't be written.
        new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).createNewFile();
        click(a.findViewById(R.id.edit_save));
        // Polls the same way, for the toast instead of a started activity.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // A failed write starts nothing and keeps the editor open.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backClosesPanelThenLeaves() {
        click(a.findViewById(R.id.tool_frame));
        // The first back only closes the open panel; the second one finishes.
        click(a.findViewById(R.id.edit_back));
        assertEquals(View.GONE, a.findViewById(R.id.frame_panel).getVisibility());
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.edit_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cropToContentBoundsAndEmpty() {
        Bitmap b = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has no content and gives null.
        assertNull(a.cropToContent(b));
        // Alpha 1 counts as content, so the box runs from (3, 2) to (7, 4): 5 wide and 3 high,
        // with the red pixel at (7 − 3, 4 − 2) = (4, 2).
        b.setPixel(3, 2, 0x01000000);
        b.setPixel(7, 4, Color.RED);
        Bitmap cropped = a.cropToContent(b);
        assertEquals(5, cropped.getWidth());
        assertEquals(3, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(4, 2));
    }

    @Test
    public void alignmentCyclesAndShadowToggles() {
        Dialog d = openCaption();
        TextView text = d.findViewById(R.id.caption_preview);
        View align = d.findViewById(R.id.caption_align);
        // From the centred start, each tap goes left, right, centre, then left again.
        int[] expected = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int gravity : expected) {
            click(align);
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        View shadow = d.findViewById(R.id.caption_shadow);
        click(shadow);
        // Shadow on means radius 1.6 with x offset 4; a second tap turns it off.
        assertEquals(1.6f, text.getShadowRadius(), 0);
        assertEquals(4f, text.getShadowDx(), 0);
        click(shadow);
        assertEquals(0f, text.getShadowRadius(), 0);
        // Shadow is left on, and alignment at left, when closing, so the reopened dialog can show
        // both reset.
        click(shadow);
        click(d.findViewById(R.id.caption_close));
        // Opening again starts centred and without shadow.
        openCaption();
        click(align);
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(shadow);
        assertEquals(1.6f, text.getShadowRadius(), 0);
    }

    @Test
    public void brightnessOffsetAndContrastScale() {
        SeekBar brightness = a.findViewById(R.id.brightness_bar);
        brightness.setProgress(200);
        float[] m = matrix();
        // Brightness is an offset of progress − 125 on each colour channel: 200 gives 75 in the
        // red (m[4]) and blue (m[14]) offsets, and 0 gives −125.
        assertEquals(75f, m[4], 0);
        assertEquals(75f, m[14], 0);
        brightness.setProgress(0);
        assertEquals(-125f, matrix()[4], 0);

        SeekBar contrast = a.findViewById(R.id.contrast_bar);
        contrast.setProgress(30);
        m = matrix();
        // Contrast 30 scales the channels by 2.2; the offset −153 is 127.5 × (1 − 2.2), which
        // leaves mid-grey fixed, and the alpha scale m[18] stays 1.
        assertEquals(2.2f, m[0], 1e-5);
        assertEquals(-153f, m[4], 1e-3);
        assertEquals(1f, m[18], 0);
        contrast.setProgress(0);
        // Contrast 0 gives the identity even though brightness was left at 0, so the −125 offset
        // is not carried into this matrix.
        assertArrayEquals(new ColorMatrix().getArray(), matrix(), 0);
    }
}
