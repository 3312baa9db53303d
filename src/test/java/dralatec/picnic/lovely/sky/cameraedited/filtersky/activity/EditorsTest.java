/*
 * Drives the filter and sky editors the way a user reaches them. open writes a 200 × 150 red PNG
 * to external storage, clicks a home button on StartActivity and answers the picker with that
 * file, then builds the editor from the intent StartActivity started. Helpers replay touches, tap
 * HorizontalListView items, sample a view's alpha and compare shown bitmaps with resources;
 * clickThroughDialog waits out the progress dialogs of saving. The last two tests exercise
 * EraserDrawView, HorizontalListView and StickerAdapter on their own, and saved images are read
 * from the creations folder.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import adapter.StickerAdapter;
import common.BitmapHolder;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.StartActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.AppConstants;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.HorizontalListView;
import editor.EraserDrawView;
import model.FilterItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EditorsTest {
    /**
     * The folder where saved images land; tests count or decode its files.
     */
    private final File creations = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);

    /** Picks a red photo from the home screen's button and opens the editor it starts. */
    private <T extends Activity> T open(int button, Class<T> type) throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(button).performClick();
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        // The editor starts only after the pick result comes back, so the result is fed to
        // StartActivity before the next started activity is read.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        T editor = Robolectric.buildActivity(type, shadowOf(start).getNextStartedActivity()).setup().get();
        idle();
        // The filter editor shows the photo in image_background and the sky editor in
        // previewImage; a width of 200 shows the picked photo arrived at its own size.
        assertEquals(200, ((ImageView) editor.findViewById(type == EditActivity.class
                ? R.id.image_background : R.id.previewImage)).getDrawable().getIntrinsicWidth());
        return editor;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * xy holds x, y pairs: the first pair is ACTION_DOWN, the last ACTION_UP and any between
     * ACTION_MOVE; a single pair sends only a DOWN, because the first test wins.
     */
    private static void touch(View view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
    }

    private static void tapItem(HorizontalListView list, int position) {
        View item = list.getChildAt(position);
        // Item edges are in content coordinates, so the scroll offset is subtracted to hit the
        // item's centre on screen; a press and release at one point makes a tap.
        float x = (item.getLeft() + item.getRight()) / 2f - list.getScrollX();
        touch(list, x, 10, x, 10);
        idle();
    }

    private static int alphaAt(View view, int x, int y) {
        // Draws the view into a fresh bitmap of its size, so the alpha reflects what it renders,
        // selection overlays included.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(x, y));
    }

    private static void assertShows(int drawable, ImageView view) {
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(
                RuntimeEnvironment.getApplication().getResources(), drawable)));
    }

    /** Clicks the button, sees the progress dialog with its text, and waits until it closes. */
    private static void clickThroughDialog(View button, String text) throws InterruptedException {
        button.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(text, shadowOf(dialog).getMessage().toString());
        // Polls at most 250 rounds of 20 ms, about 5 s, running the main looper each round, so a
        // dialog that never closes fails the assert instead of hanging.
        for (int i = 0; i < 250 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(dialog.isShowing());
    }

    private static void assertOpensPhotoEditor(Activity editor, int canvas) {
        // The canvas view's height matching the shared bitmap's height shows the editor captured
        // that view into BitmapHolder before starting the photo editor with request code 11.
        assertEquals(editor.findViewById(canvas).getHeight(), BitmapHolder.bitmap.getHeight());
        var request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(11, request.requestCode);
    }

    @Test
    public void filterEditorLaysAFilterOverThePhotoAndOpensThePhotoEditorWithTheAd() throws Exception {
        EditActivity filter = open(R.id.btn_filter, EditActivity.class);
        assertShows(R.drawable.filter1, filter.previewPrimary);
        assertShows(R.drawable.filte1, filter.previewSecondary);
        HorizontalListView list = filter.findViewById(R.id.list_sticker);
        assertEquals(28, list.getChildCount());
        tapItem(list, 2);
        // Selection shows as a non-transparent top-left pixel on the tapped item, while the first
        // item is transparent there.
        assertNotEquals(0, alphaAt(list.getChildAt(2), 1, 1));
        assertEquals(0, alphaAt(list.getChildAt(0), 1, 1));
        assertShows(R.drawable.filter3, filter.previewPrimary);
        assertShows(R.drawable.filte3, filter.previewSecondary);
        assertEquals(View.VISIBLE, filter.seekBarPanel.getVisibility());
        // Each bar's progress becomes its preview's image alpha unchanged: 60 and 200.
        filter.seekBarFirst.setProgress(60);
        filter.seekBarSecond.setProgress(200);
        assertEquals(60, filter.previewPrimary.getImageAlpha());
        assertEquals(200, filter.previewSecondary.getImageAlpha());
        // A tap on the canvas hides the bar panel.
        filter.findViewById(R.id.image_canvas).performClick();
        assertEquals(View.GONE, filter.seekBarPanel.getVisibility());

        filter.findViewById(R.id.ib_edit).performClick();
        assertOpensPhotoEditor(filter, R.id.image_canvas);
        // The interstitial step is seen only through its line under log tag FA.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains("AdMobInterShow")));
        // Backing out of the photo editor comes back to this editor.
        shadowOf(filter).receiveResult(new Intent(filter, ImageEditActivity.class), Activity.RESULT_CANCELED, null);
        assertFalse(filter.isFinishing());
        filter.findViewById(R.id.ib_back_edit).performClick();
        assertTrue(filter.isFinishing());
    }

    @Test
    public void skyEditorSwapsSkyErasesSavesAndOpensThePhotoEditor() throws Exception {
        EditSkyActivity sky = open(R.id.btn_sky, EditSkyActivity.class);
        HorizontalListView list = sky.findViewById(R.id.stickerList);
        assertEquals(28, list.getChildCount());
        EraserDrawView first = sky.stickerView;
        tapItem(list, 4);
        assertShows(R.drawable.sky_bg_05, sky.backgroundView);
        // Choosing a sky puts a new eraser view at index 0 of the container, so references to the
        // old one go stale.
        assertNotSame(first, sky.stickerView);
        assertSame(sky.stickerView, sky.container.getChildAt(0));

        // Each row is a tool's button, its label and its panel.
        int[][] tabs = {{R.id.stickerBtn, R.id.stickerLabel, R.id.stickerList},
                {R.id.textButton, R.id.brushLabel, R.id.brushPanel},
                {R.id.adjustButton, R.id.resizeLabel, R.id.opacityPanel}};
        int selected = sky.getResources().getColor(R.color.tool_selected);
        for (int[] tab : tabs) {
            sky.findViewById(tab[0]).performClick();
            for (int[] other : tabs) {
                // After each click, only that tool's panel is visible and only its label has the
                // selected colour.
                assertEquals(other == tab, sky.findViewById(other[2]).getVisibility() == View.VISIBLE);
                assertEquals(other == tab, ((TextView) sky.findViewById(other[1])).getCurrentTextColor() == selected);
            }
        }
        ((SeekBar) sky.findViewById(R.id.opacitySeekBar)).setProgress(100);
        assertEquals(100, sky.backgroundView.getImageAlpha());
        ((SeekBar) sky.findViewById(R.id.opacityBar)).setProgress(80);
        EraserDrawView eraser = sky.stickerView;
        int midY = eraser.getHeight() / 2;
        // The stroke runs along midY from x 40 to 320 and clears a pixel 30 px below its line, so
        // it covers more than 30 px on each side.
        assertNotEquals(0, alphaAt(eraser, 180, midY + 30));
        touch(eraser, 40, midY, 320, midY, 320, midY);
        assertEquals(0, alphaAt(eraser, 180, midY + 30));
        ((SeekBar) sky.findViewById(R.id.progressSeekBar)).setProgress(30);
        // progressSeekBar progress becomes the eraser view's rotation in degrees.
        assertEquals(30, eraser.getRotation(), 0);

        clickThroughDialog(sky.findViewById(R.id.shareButton), "Saving...");
        // Sharing writes exactly one file to the creations folder.
        assertEquals(1, creations.list().length);
        clickThroughDialog(sky.findViewById(R.id.downloadButton), "Applying...");

        sky.findViewById(R.id.lineButton).performClick();
        assertOpensPhotoEditor(sky, R.id.frameCapture);
        // Unlike the filter editor's cancel, an OK from the photo editor finishes the sky editor,
        // so closeButton is checked on a fresh one built from the same intent.
        shadowOf(sky).receiveResult(new Intent(sky, ImageEditActivity.class), Activity.RESULT_OK, null);
        assertTrue(sky.isFinishing());

        EditSkyActivity again = Robolectric.buildActivity(EditSkyActivity.class, sky.getIntent()).setup().get();
        again.findViewById(R.id.closeButton).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void eraserErasesOnlyInEraseModeAndCommitAndSaveKeepTheStrokes() {
        Bitmap blue = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        EraserDrawView view = new EraserDrawView(RuntimeEnvironment.getApplication(), blue);
        view.layout(0, 0, 200, 200);
        view.setEraserWidth(40);
        touch(view, 20, 100, 180, 100, 180, 100);
        // In the starting mode the stroke leaves the pixel opaque; after setMode(1) the same
        // stroke clears it.
        assertEquals(255, alphaAt(view, 100, 100));
        view.setMode(1);
        touch(view, 20, 100, 180, 100, 180, 100);
        assertEquals(0, alphaAt(view, 100, 100));
        // With width 40, a pixel 25 px below the stroke stays opaque.
        assertEquals(255, alphaAt(view, 100, 125));
        view.commitEdits();
        assertEquals(0, alphaAt(view, 100, 100));
        // saveResult writes at the bitmap's own 100 px width and keeps both the cleared band and
        // the opaque pixel beside it.
        view.saveResult();
        Bitmap saved = BitmapFactory.decodeFile(creations.listFiles()[0].getPath());
        assertEquals(100, saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(50, 50)));
        assertEquals(255, Color.alpha(saved.getPixel(50, 65)));
    }

    @Test
    public void listScrollsOnADragTapsTheItemUnderTheFingerAndShowsOneSelection() {
        // Ten identical items; the end-of-scroll check below shows each is 64 px wide in a 360 px
        // list.
        ArrayList<FilterItem> items = new ArrayList<>(
                Collections.nCopies(10, new FilterItem(R.drawable.sky_thumb_01, 0, 0)));
        StickerAdapter adapter = new StickerAdapter(RuntimeEnvironment.getApplication(), items);
        HorizontalListView list = new HorizontalListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        int[] clicked = {-1};
        list.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        list.layout(0, 0, 360, 64);
        // Dragging from x 300 to 100 scrolls by the 200 px moved and raises no click.
        touch(list, 300, 10, 100, 10, 100, 10);
        assertEquals(200, list.getScrollX());
        assertEquals(-1, clicked[0]);
        // A tap at x 10 with scroll 200 lands at content x 210, and 210 / 64 rounds down to item
        // 3.
        touch(list, 10, 10, 10, 10);
        assertEquals(3, clicked[0]);
        // An overlong drag stops at the end: 10 × 64 − 360 = 280.
        touch(list, 300, 10, -900, 10, -900, 10);
        assertEquals(10 * 64 - 360, list.getScrollX());

        // Selecting 5 after 3 leaves only 5 marked; measuring and laying out again makes the
        // children show the adapter's new state.
        adapter.setSelected(3);
        adapter.setSelected(5);
        list.measure(0, 0);
        list.layout(0, 0, 360, 64);
        assertEquals(0, alphaAt(list.getChildAt(3), 1, 1));
        assertNotEquals(0, alphaAt(list.getChildAt(5), 1, 1));
    }
}
