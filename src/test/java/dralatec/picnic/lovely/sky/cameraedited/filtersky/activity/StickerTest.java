/*
 * Covers stickers in ImageEditActivity end to end. openEditor puts a 200 × 300 blue photo in
 * BitmapHolder and builds the editor; openPicker taps the sticker tool and builds
 * NewStickerActivity from the intent it started; returnFrom hands the picker's result back.
 * openEditor must run first, since the other helpers use its editor field, and openPicker stores
 * the request that returnFrom answers. Touches go to the sticker container's parent, and a
 * sticker's state is read from its drawing, where a red pixel at the image's top-left marks edit
 * mode.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import common.BitmapHolder;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.StickerView;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private ImageEditActivity editor;
    /**
     * Kept from openPicker so returnFrom answers that same request.
     */
    private IntentForResult request;

    private ImageEditActivity openEditor() {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        BitmapHolder.bitmap = photo;
        return editor = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
    }

    /** Taps the sticker tool and builds the picker from the intent it started. */
    private NewStickerActivity openPicker() {
        editor.findViewById(R.id.tool_sticker).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult();
        // The sticker tool starts the picker with request code 101.
        assertEquals(101, request.requestCode);
        return Robolectric.buildActivity(NewStickerActivity.class, request.intent).setup().get();
    }

    /** Hands the closed picker's result to the editor. */
    private void returnFrom(Activity picker) {
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent go back, so a picker closed without a pick
        // passes on whatever it set.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StickerView pick(int position) {
        NewStickerActivity picker = openPicker();
        // Picks from the grid that is the view pager's first child.
        GridView grid = (GridView) picker.viewPager.getChildAt(0);
        grid.performItemClick(grid.getChildAt(position), position, position);
        returnFrom(picker);
        ViewGroup stickers = editor.findViewById(R.id.sticker_container);
        // A new sticker is added as the container's last child.
        return (StickerView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    /** Touches the canvas at (x, y) of the sticker views (they fill the container), as a finger would. */
    private void touch(int action, float x, float y) {
        // Coordinates are shifted by the container's offset in its parent, since the event is sent
        // to the parent and takes the path a finger's touch would.
        View container = editor.findViewById(R.id.sticker_container);
        ((View) container.getParent()).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, x + container.getLeft(), y + container.getTop(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** The image's top-left: square stickers are fitted into half the view, centred. */
    private static float[] corner(StickerView sticker) {
        // For a 200 × 300 view the side is 100 and the corner is (50, 100); the third value
        // returned is that side.
        float side = Math.min(sticker.getWidth(), sticker.getHeight()) / 2f;
        return new float[]{(sticker.getWidth() - side) / 2, (sticker.getHeight() - side) / 2, side};
    }

    /** The pixel at (x, y) of the sticker as drawn. */
    private static int pixel(StickerView sticker, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    private static boolean inEdit(StickerView sticker) {
        float[] c = corner(sticker);
        return pixel(sticker, c[0], c[1]) == Color.RED;
    }

    @Test
    public void pickerShowsTabsOverPacksAndEachTabTurnsToItsPage() {
        openEditor();
        NewStickerActivity picker = openPicker();
        ViewGroup tabs = picker.findViewById(R.id.tabs);
        int[] headers = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
        String[] titles = {"Love", "Snap", "Emoji", "Text"};
        int[] counts = {26, 36, 37, 36};
        assertEquals(4, tabs.getChildCount());
        // Tabs are walked from last to first while tab 3 − i is also tapped, so each round moves
        // away from the page just shown; the four counts total 135.
        for (int i = 3; i >= 0; i--) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            // Each tab has an icon above its title.
            assertNotNull(tab.getCompoundDrawables()[1]);
            picker.findViewById(headers[i]).performClick();
            assertEquals(counts[i], ((GridView) picker.viewPager.getChildAt(0)).getCount());
            assertTrue(tab.isSelected());
            tabs.getChildAt(3 - i).performClick();
            assertEquals(3 - i, picker.viewPager.getCurrentItem());
        }
    }

    @Test
    public void pickedStickerIsSelectedMovesAndDeletes() {
        openEditor();
        StickerView first = pick(3);
        // A picked sticker draws something at its centre and starts in edit mode.
        assertNotEquals(0, pixel(first, first.getWidth() / 2f, first.getHeight() / 2f));
        assertTrue(inEdit(first));
        // Adding another sticker takes edit mode from the first.
        StickerView second = pick(0);
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));
        // A tap on empty canvas at (5, 5) leaves no sticker in edit mode.
        tap(5, 5);
        assertFalse(inEdit(second));
        // The delete corner, just outside the image, only deletes in edit mode.
        float[] c = corner(second);
        tap(c[0] - 6, c[1] - 6);
        ViewGroup stickers = editor.findViewById(R.id.sticker_container);
        // Both stickers remain, because the corner 6 px up and left of the image does nothing
        // outside edit mode.
        assertEquals(2, stickers.getChildCount());
        // A press inside the image selects it, and moving by (30, 20) drags it, so its red corner
        // ends up at c + (30, 20) and the delete tap follows it there.
        touch(MotionEvent.ACTION_DOWN, c[0] + 6, c[1] + 6);
        assertTrue(inEdit(second));
        touch(MotionEvent.ACTION_MOVE, c[0] + 36, c[1] + 26);
        touch(MotionEvent.ACTION_UP, c[0] + 36, c[1] + 26);
        assertEquals(Color.RED, pixel(second, c[0] + 30, c[1] + 20));
        tap(c[0] + 30 - 6, c[1] + 20 - 6);
        assertEquals(1, stickers.getChildCount());
        // Only the dragged sticker is removed.
        assertSame(first, stickers.getChildAt(0));
    }

    @Test
    public void shapeStripAddsBuiltInStickersThatSelectAgainAndDelete() {
        openEditor();
        editor.findViewById(R.id.tool_shape).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.shape_panel).getVisibility());
        AdapterView<?> strip = editor.findViewById(R.id.shape_list);
        // The four packs in the picker's order: Snap's first sticker follows Love's 26.
        assertEquals(26 + 36 + 37 + 36, strip.getChildCount());
        assertEquals(2131165315, strip.getItemAtPosition(26));
        // The strip adds one sticker per tap, and the later one is in edit mode.
        strip.performItemClick(strip.getChildAt(0), 0, 0);
        strip.performItemClick(strip.getChildAt(26), 26, 26);
        shadowOf(Looper.getMainLooper()).idle();
        StickerView first = (StickerView) editor.stickerViews.get(0);
        StickerView second = (StickerView) editor.stickerViews.get(1);
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));
        // The second is dragged off the first; a tap on the first selects it again.
        float[] c = corner(second);
        // This is the image's centre. Both stickers start in the same place, so once the second is
        // dragged one side to the right, the point falls on the first alone.
        float x = c[0] + c[2] / 2, y = c[1] + c[2] / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + c[2], y);
        touch(MotionEvent.ACTION_UP, x + c[2], y);
        tap(x, y);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
        // The first never moved, so its delete corner is still at c.
        tap(c[0] - 6, c[1] - 6);
        // Deleting also removes the sticker from stickerViews, not just from the container.
        assertEquals(List.of(second), editor.stickerViews);
        ViewGroup stickers = editor.findViewById(R.id.sticker_container);
        assertEquals(1, stickers.getChildCount());
        assertSame(second, stickers.getChildAt(0));
    }

    @Test
    public void backAddsNothingAndALaterPickIsAdded() {
        openEditor();
        NewStickerActivity picker = openPicker();
        // Exiting the picker adds no sticker, and a later pick still reaches the editor.
        picker.findViewById(R.id.exit_iv).performClick();
        returnFrom(picker);
        ViewGroup stickers = editor.findViewById(R.id.sticker_container);
        assertEquals(0, stickers.getChildCount());
        pick(0);
        assertEquals(1, stickers.getChildCount());
    }

    @Test
    public void externalFolderWithFilesComesFirstAsAPack() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), ".STICKER/PIPSTICKER");
        // Empty holds only an empty sub folder and loose.png sits at the top, so only Mine becomes
        // a pack; it comes before the four built-in packs and holds its one image.
        new File(dir, "Empty/sub").mkdirs();
        new File(dir, "Mine/sub").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Mine/sub/a.png"))) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(dir, "loose.png").createNewFile();
        openEditor();
        NewStickerActivity picker = openPicker();
        ViewGroup tabs = picker.findViewById(R.id.tabs);
        assertEquals(5, tabs.getChildCount());
        assertEquals("Mine", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Love", ((TextView) tabs.getChildAt(1)).getText().toString());
        GridView grid = (GridView) picker.viewPager.getChildAt(0);
        assertEquals(1, grid.getCount());
    }

    @Test
    public void stickerFolderThatCannotBeListedLeavesTheBuiltInPacks() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), ".STICKER/PIPSTICKER");
        dir.getParentFile().mkdirs();
        // It exists, but listFiles gives null.
        dir.createNewFile();
        openEditor();
        assertEquals(4, ((ViewGroup) openPicker().findViewById(R.id.tabs)).getChildCount());
    }

    @Test
    public void captionsMoveToTheEndOfTheListUnlessLast() {
        openEditor();
        Bitmap text = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.RED);
        editor.addTextSticker(text);
        editor.addTextSticker(text);
        shadowOf(Looper.getMainLooper()).idle();
        // Two captions in the same place: a is first in the list, and b, added later, is on top.
        View a = editor.stickerViews.get(0), b = editor.stickerViews.get(1);
        float[] c = corner((StickerView) a);
        float x = c[0] + c[2] / 2, y = c[1] + c[2] / 2;
        // The drag moves b, the one on top, one side down; b is already last, so the order stays
        // a, b.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y + c[2]);
        touch(MotionEvent.ACTION_UP, x, y + c[2]);
        assertEquals(List.of(a, b), editor.stickerViews);
        // The tap now reaches a, which moves to the end of the list and of the container.
        tap(x, y);
        assertEquals(List.of(b, a), editor.stickerViews);
        ViewGroup stickers = editor.findViewById(R.id.sticker_container);
        assertSame(a, stickers.getChildAt(1));
        // a never moved, so its delete corner is still at c.
        tap(c[0] - 6, c[1] - 6);
        assertEquals(List.of(b), editor.stickerViews);
        assertEquals(1, stickers.getChildCount());
    }
}
