/*
 * Robolectric tests for the save screen, the creations gallery and the ad helpers in
 * MyApplication. Each test first sets the static state the activity reads:
 * ImageEditActivity.savedBitmap, image files in the external creations folder, or
 * SplashActivity.adConfig. It then builds the activity, clicks its views, and checks the started
 * intents, toasts, dialogs and files. The ad configuration in place before a test is restored
 * after it, so a replaced config never reaches the next test.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.creation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowResolveInfo.newResolveInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.config.Config;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.activity.ImageEditActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity.MyCreationActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity.SaveActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.AppConstants;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {
    /**
     * JUnit makes a new instance for each test, so this holds the config as it was before that
     * test replaced it.
     */
    private final Config shipped = SplashActivity.adConfig;

    @After
    public void restoreConfig() {
        // Runs after every test, including failed ones, so the static config cannot leak into
        // later tests.
        SplashActivity.adConfig = shipped;
    }

    /** Random pixels: its PNG is over 1 KB. */
    private static Bitmap photo() {
        // 40 × 30 = 1200 colors, one per pixel. The fixed seed 7 gives the same pixels on every
        // call, so the two files written in the gallery test have identical bytes.
        return Bitmap.createBitmap(new Random(7).ints(1200).toArray(), 40, 30, Bitmap.Config.ARGB_8888);
    }

    /**
     * Collects, in tree order, each view under root whose text contains text. get(0) is therefore
     * the first grid cell's control.
     */
    private static List<View> marks(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void checkSend(Intent send, String app) {
        assertEquals(List.of(Intent.ACTION_SEND, "image/*"), List.of(send.getAction(), send.getType()));
        assertEquals(app, send.getPackage());
        // A missing stream extra makes toString throw, so the test fails there instead of at an
        // assertion.
        String stream = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        assertTrue(stream.startsWith("content://media/external/images/media/"));
        String body = RuntimeEnvironment.getApplication().getString(R.string.canvas_body);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(body));
    }

    @Test
    public void saveShowsTheImageAndSendsIt() {
        // Must be set before the activity is built, because the preview shows this very bitmap
        // object.
        ImageEditActivity.savedBitmap = photo();
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        ImageView preview = save.findViewById(R.id.imagePreview);
        assertSame(ImageEditActivity.savedBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        save.findViewById(R.id.btnOther).performClick();
        // The generic share goes through a chooser, so the real send intent is its EXTRA_INTENT.
        Intent first = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        checkSend(first, null);
        // A second share sends the same image; it is not inserted again.
        save.findViewById(R.id.btnOther).performClick();
        Intent second = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first.getParcelableExtra(Intent.EXTRA_STREAM), second.getParcelableExtra(Intent.EXTRA_STREAM));

        // From here, starting an intent that nothing resolves throws ActivityNotFoundException.
        // Until a ResolveInfo is added, each app button must therefore take its not-installed
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Object[][] apps = {{R.id.btnWhatsapp, "WhatsApp", "com.whatsapp"},
                {R.id.btnInstagram, "Instagram", "com.instagram.android"},
                {R.id.btnFacebook, "Facebook", "com.facebook.katana"}};
        for (Object[] app : apps) {
            String pkg = (String) app[2];
            save.findViewById((int) app[0]).performClick();
            // For example, "WhatsApp doesn't installed".
            assertEquals(app[1] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            shadowOf(save.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).setType("image/*").setPackage(pkg), newResolveInfo("", pkg, "S"));
            save.findViewById((int) app[0]).performClick();
            checkSend(shadowOf(save).getNextStartedActivity(), pkg);
        }
        save.findViewById(R.id.btn_exit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        assertTrue(save.isFinishing());
        // Five shares in total, but only one MediaStore insert: every share reused the first
        // inserted image.
        assertEquals(1, shadowOf(save.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void saveThatCannotStoreTheImageSharesNothingAndExitStillLeaves() {
        ImageEditActivity.savedBitmap = photo();
        // With no share made yet, the first insert receives id 1, which is the URI made to fail
        // below.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // Full storage: the inserted image can't be opened for writing, so insertImage gives null.
        shadowOf(save.getContentResolver()).registerOutputStreamSupplier(
                Uri.parse("content://media/external/images/media/1"), () -> {
                    throw new IllegalStateException("No space left on device");
                });
        save.findViewById(R.id.btnOther).performClick();
        // A failed save starts neither a chooser nor a direct share.
        assertNull(shadowOf(save).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        save.findViewById(R.id.btn_exit).performClick();
        assertTrue(save.isFinishing());
    }

    @Test
    public void myCreationListsPreviewsSharesAndDeletes() throws Exception {
        // The gallery lists files from this folder under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        dir.mkdirs();
        File older = new File(dir, "20240101.png");
        File newer = new File(dir, "20240102.jpeg");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        // Both kept files get the same over-1-KB PNG bytes, so only name and extension tell them
        // apart.
        Files.write(older.toPath(), png.toByteArray());
        Files.write(newer.toPath(), png.toByteArray());
        // Left out: 1 KB or less, an upper-case extension, not an image.
        for (String name : new String[]{"20240103.png", "20240104.JPG", "a.txt"}) {
            // The .png gets exactly 1024 bytes and is skipped for not being over 1 KB. The .JPG
            // and .txt get 2000 bytes, so only their names exclude them.
            Files.write(new File(dir, name).toPath(), new byte[name.endsWith("png") ? 1024 : 2000]);
        }
        MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Two files qualify, and the static list puts 20240102.jpeg ahead of 20240101.png.
        assertEquals(List.of(newer.getPath(), older.getPath()), MyCreationActivity.createdImagePaths);
        View grid = creation.findViewById(R.id.recycler_creation);
        List<View> deletes = marks(grid, "Delete");
        // The Delete view's parent is the whole grid cell.
        ViewGroup first = (ViewGroup) deletes.get(0).getParent();
        // Two equal columns: each cell gets half the grid width, for example 240 of 480.
        assertEquals(grid.getWidth() / 2, first.getWidth());

        // The cell's first child opens a preview dialog.
        first.getChildAt(0).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(((ImageView) preview.findViewById(R.id.image_preview)).getDrawable());
        marks(first, "Share").get(0).performClick();
        Intent share = shadowOf(creation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The first cell is the newer file, which is shared by its file URI, not a MediaStore one.
        assertEquals(Uri.fromFile(newer), share.getParcelableExtra(Intent.EXTRA_STREAM));

        deletes.get(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_cancel).performClick();
        // Cancel only closes the sheet; newer still exists, and the assertions below delete it.
        assertFalse(sheet.isShowing());
        deletes.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deleteImage).performClick();
        assertFalse(newer.exists());
        // Deleting removes both the file and its path from the static list.
        assertEquals(List.of(older.getPath()), MyCreationActivity.createdImagePaths);
        // Looked up again because the grid rebuilds its cells after the delete, and the old views
        // are no longer shown.
        deletes = marks(grid, "Delete");
        assertEquals(1, deletes.size());
        deletes.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deleteImage).performClick();
        // Deleting the last image shows this toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
        creation.findViewById(R.id.image_back_my_creation).performClick();
        assertTrue(creation.isFinishing());
    }

    @Test
    public void adHelpersFillTheirContainerThroughTheFlaggedNetwork() throws Exception {
        // Robolectric creates the manifest's application class, so the helpers run with
        // MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each helper's ad with its flag (AdMob's for loadBanner, else Facebook's) on, then off. Image
        // height 150: ad_mob_native, native_ad_layout; 100: ad_mob_native_secondary, activity_native_ad.
        String admob = "NativeContentAdView", fb = "LinearLayout";
        // Each row holds a helper name, the expected result on the first pass (flag 1), and the
        // expected result on the second pass (flag 0). For loadNativeAdAdMobFirst with flag 1, on
        // is 0, giving Config(0, 1, ...), and the expected result is row[1],
        // "NativeContentAdView150".
        String[][] rows = {{"loadBanner", "com.google.android.gms.ads.AdView", "com.facebook.ads.AdView"},
                {"loadNativeAd", fb + 100, admob + 100}, {"loadNativeAdAdMobFirst", admob + 150, fb + 150},
                {"loadNativeAdFacebookFirst", admob + 100, fb + 100}};
        for (String[] row : rows) {
            for (int flag = 1; flag >= 0; flag--) {
                // For loadBanner, the first config field follows the flag; for the others, the
                // second field does.
                int on = row[0].equals("loadBanner") ? flag : 1 - flag;
                SplashActivity.adConfig = new Config(on, 1 - on, "b", "n", "i", "fb", "fn", "fi");
                FrameLayout container = new FrameLayout(host);
                // A placeholder child: because getChildAt(0) must be the ad, the helper has to
                // clear the container before adding it.
                container.addView(new View(host));
                // Each helper is static and takes (Context, FrameLayout), so all four can be
                // called by name through reflection.
                MyApplication.class.getMethod(row[0], Context.class, FrameLayout.class).invoke(null, host, container);
                // Runs callbacks posted to the main looper, so ad loads that finish asynchronously
                // have added their view.
                shadowOf(Looper.getMainLooper()).idle();
                View ad = container.getChildAt(0);
                // The AdMob native ad and the Facebook native layout keep their image under
                // different ids.
                View image = ad.findViewById(ad instanceof NativeContentAdView ? R.id.main_image : R.id.native_ad_media);
                // Banners have no image view, so they add no height to the compared string.
                String height = image == null ? "" : "" + image.getLayoutParams().height;
                Class<?> type = ad.getClass();
                // Banners are compared by full class name because both networks' classes are named
                // AdView. Native ads are compared by simple name plus image height.
                assertEquals(row[2 - flag], (row[0].equals("loadBanner") ? type.getName() : type.getSimpleName()) + height);
            }
        }
    }
}
