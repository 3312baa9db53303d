/*
 * Full-screen editor that shows the image named by the "image" extra as its background, offers a
 * horizontal list of 28 filter items, and adds draggable image views on a canvas frame. Images
 * pass between screens through the static BitmapHolder.bitmap. initViews and each request-12
 * result make a sticker view from it, and the edit button captures the whole canvas into it before
 * opening ImageEditActivity. An interstitial is loaded at creation and shown, if ready, when the
 * edit screen opens; each step logs an analytics event.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;

import adapter.StickerAdapter;
import model.FilterItem;
import touch.TouchDragListener;
import common.BitmapHolder;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.HorizontalListView;

public class EditActivity extends Activity implements View.OnClickListener {

    /**
     * Kept in step with stickerBitmaps: index i of both lists belongs to the same sticker view,
     * since every add appends to both.
     */
    private ArrayList<Integer> stickerIds = new ArrayList<>();

    private ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    FirebaseAnalytics analytics;
    private ImageView backButton;

    private ImageView backgroundImage;
    private Bitmap pickedBitmap;
    private FrameLayout canvasFrame;

    String imagePath;

    private ImageView currentSticker;

    private int defaultProgress = 150;
    private ImageView editButton;

    private HorizontalListView stickerList;

    private InterstitialAd interstitialAd;


    Uri imageUri;

    public static boolean imagePicked = false;

    /**
     * Static, so it carries across launches. The view from initViews takes the current value as
     * is, and each later sticker increments it first; starting from 0, the initial view gets 0 and
     * two added stickers get 1 and 2.
     */
    public static int nextViewId = 0;

    ImageView previewPrimary;

    ImageView previewSecondary;

    SeekBar seekBarFirst;

    SeekBar seekBarSecond;

    ArrayList<FilterItem> stickerItems;

    StickerAdapter stickerAdapter;

    LinearLayout seekBarPanel;

    /**
     * Draws the view and its children into a new ARGB_8888 bitmap of its current size. The view
     * must already be laid out, because Bitmap.createBitmap rejects a width or height of 0.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Must run after setContentView, since every lookup reads that layout, and before onCreate
     * reads stickerItems, which buildStickerList fills here.
     */
    private void initViews() {
        backButton = findViewById(R.id.ib_back_edit);
        backButton.setOnClickListener(this);
        editButton = findViewById(R.id.ib_edit);
        editButton.setOnClickListener(this);
        canvasFrame = findViewById(R.id.image_canvas);
        canvasFrame.setOnClickListener(this);
        previewPrimary = findViewById(R.id.preview_main);
        previewSecondary = findViewById(R.id.preview_extra);
        stickerList = findViewById(R.id.list_sticker);
        buildStickerList(); // initialise instance variables
        stickerAdapter = new StickerAdapter(this, stickerItems);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new EditItemClickListener(this));
        backgroundImage = findViewById(R.id.image_background);
        backgroundImage.setImageURI(imageUri);
        // BitmapHolder.bitmap must already hold an image; this view's id and bitmap become the
        // first entries of stickerIds and stickerBitmaps.
        currentSticker = new ImageView(this);
        currentSticker.setId(nextViewId);
        stickerIds.add(nextViewId);
        stickerBitmaps.add(BitmapHolder.bitmap);
        currentSticker.setImageBitmap(BitmapHolder.bitmap);
        currentSticker.setOnTouchListener(new TouchDragListener());
        seekBarPanel = findViewById(R.id.linear_seeker);
        seekBarFirst = findViewById(R.id.seek_opacity_first);
        seekBarFirst.setOnSeekBarChangeListener(new EditOpacitySeekListener(this));
        seekBarSecond = findViewById(R.id.seek_opacity_second);
        seekBarSecond.setOnSeekBarChangeListener(new EditSecondOpacitySeekListener(this));
    }

    /**
     * The ad unit id comes from the static config on SplashActivity, which must be set before this
     * screen starts.
     */
    private void initAds(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(SplashActivity.adConfig.getAdMobInter());
        interstitialAd.setAdListener(new EditAdListener(this));
    }

    /**
     * Skips the request when no ad object exists or one is already loaded, so repeated calls don't
     * request again; each request is logged as AdMobInterLoading with the unit id.
     */
    final void loadInterstitial() {
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            Bundle params = new Bundle();
            params.putString("adid", SplashActivity.adConfig.getAdMobInter() + "");
            analytics.logEvent("AdMobInterLoading", params);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * onCreate shows item 0's primary and secondary drawables as the starting previews, so this
     * list must not be empty.
     */
    private void buildStickerList() {
        stickerItems = new ArrayList<>();

        stickerItems.add(new FilterItem(R.drawable.filte1_tex, R.drawable.filter1, R.drawable.filte1));
        stickerItems.add(new FilterItem(R.drawable.filte2_tex, R.drawable.filter2, R.drawable.filte2));
        stickerItems.add(new FilterItem(R.drawable.filte3_tex, R.drawable.filter3, R.drawable.filte3));
        stickerItems.add(new FilterItem(R.drawable.filte4_tex, R.drawable.filter4, R.drawable.filte4));
        stickerItems.add(new FilterItem(R.drawable.filte5_tex, R.drawable.filter5, R.drawable.filte5));
        stickerItems.add(new FilterItem(R.drawable.filte6_tex, R.drawable.filter6, R.drawable.filte6));
        stickerItems.add(new FilterItem(R.drawable.filte7_tex, R.drawable.filter7, R.drawable.filte7));
        stickerItems.add(new FilterItem(R.drawable.filte8_tex, R.drawable.filter8, R.drawable.filte8));
        stickerItems.add(new FilterItem(R.drawable.filte9_tex, R.drawable.filter9, R.drawable.filte9));
        stickerItems.add(new FilterItem(R.drawable.filte10_tex, R.drawable.filter10, R.drawable.filte10));
        stickerItems.add(new FilterItem(R.drawable.filte11_tex, R.drawable.filter11, R.drawable.filte11));
        stickerItems.add(new FilterItem(R.drawable.filte12_tex, R.drawable.filter12, R.drawable.filte12));
        stickerItems.add(new FilterItem(R.drawable.filte13_tex, R.drawable.filter13, R.drawable.filte13));
        stickerItems.add(new FilterItem(R.drawable.filte14_tex, R.drawable.filter14, R.drawable.filte14));
        stickerItems.add(new FilterItem(R.drawable.filte15_tex, R.drawable.filter15, R.drawable.filte15));
        stickerItems.add(new FilterItem(R.drawable.filte16_tex, R.drawable.filter16, R.drawable.filte16));
        stickerItems.add(new FilterItem(R.drawable.filte17_tex, R.drawable.filter17, R.drawable.filte17));
        stickerItems.add(new FilterItem(R.drawable.filte18_tex, R.drawable.filter18, R.drawable.filte18));
        stickerItems.add(new FilterItem(R.drawable.filte19_tex, R.drawable.filter19, R.drawable.filte19));
        stickerItems.add(new FilterItem(R.drawable.filte20_tex, R.drawable.filter20, R.drawable.filte20));
        stickerItems.add(new FilterItem(R.drawable.filte21_tex, R.drawable.filter21, R.drawable.filte21));
        stickerItems.add(new FilterItem(R.drawable.filte22_tex, R.drawable.filter22, R.drawable.filte22));
        stickerItems.add(new FilterItem(R.drawable.filte23_tex, R.drawable.filter23, R.drawable.filte23));
        stickerItems.add(new FilterItem(R.drawable.filte24_tex, R.drawable.filter24, R.drawable.filte24));
        stickerItems.add(new FilterItem(R.drawable.filte25_tex, R.drawable.filter25, R.drawable.filte25));
        stickerItems.add(new FilterItem(R.drawable.filte26_tex, R.drawable.filter26, R.drawable.filte26));
        stickerItems.add(new FilterItem(R.drawable.filte27_tex, R.drawable.filter27, R.drawable.filte27));
        stickerItems.add(new FilterItem(R.drawable.filte28_tex, R.drawable.filter28, R.drawable.filte28));

    }

    /**
     * Shows an ad only once it has finished loading; otherwise nothing happens and no event is
     * logged.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            Bundle params = new Bundle();
            params.putString("adid", SplashActivity.adConfig.getAdMobInter() + "");
            analytics.logEvent("AdMobInterShow", params);
            interstitialAd.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data is handled here; other successful results for code 11
        // fall through to the last branch.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {

            Uri uri = data.getData();
            try {
                // Decodes the picked image on the main thread; a read failure throws before either
                // preview changes, so both keep their old images.
                pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                previewPrimary.setImageDrawable(null);
                previewPrimary.setImageBitmap(pickedBitmap);
                previewSecondary.setImageDrawable(null);
                previewSecondary.setImageBitmap(pickedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {

                    Uri uri = data.getData();
                    try {
                        // A read failure leaves both BitmapHolder.bitmap and imagePicked as they
                        // were.
                        BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        imagePicked = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // new sticker adding
            currentSticker = new ImageView(EditActivity.this);
            // A picked sticker is added from whatever BitmapHolder holds at that moment.
            nextViewId++;
            currentSticker.setId(nextViewId);
            // The id and bitmap are appended together to keep the two lists aligned.
            stickerIds.add(nextViewId);
            currentSticker.setOnTouchListener(new TouchDragListener());
            currentSticker.setImageBitmap(BitmapHolder.bitmap);
            stickerBitmaps.add(BitmapHolder.bitmap);
            // Attaching the view to canvasFrame makes it part of what captureView records when the
            // edit button is pressed.
            canvasFrame.addView(currentSticker);

        } else if ((requestCode == 1111 || requestCode == 11) && resultCode == Activity.RESULT_OK) {
            // Also reached for code 11 when the first branch declined: a finished edit closes this
            // screen too, a cancelled one comes back to it.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; tapping the canvas hides the seek bar panel.
        switch (v.getId()) {
            case R.id.image_canvas:
                seekBarPanel.setVisibility(View.GONE);
                break;
            case R.id.ib_back_edit:
                onBackPressed();
                break;
            case R.id.ib_edit:
                // The canvas snapshot replaces BitmapHolder.bitmap before ImageEditActivity starts
                // under request 11, whose result onActivityResult handles. The interstitial is
                // then shown only if one has loaded.
                BitmapHolder.bitmap = captureView(canvasFrame);
                startActivityForResult(new Intent(this, ImageEditActivity.class), 11);
                showInterstitial();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        imagePath = getIntent().getStringExtra("image");
        // The launching intent must carry the "image" extra as a URI string, because Uri.parse
        // does not accept null.
        imageUri = Uri.parse(imagePath);
        // analytics must exist before loadInterstitial, which logs through it.
        analytics = FirebaseAnalytics.getInstance(this);
        initAds(this);
        loadInterstitial();
        initViews();
        // Needs stickerItems, so it must come after initViews. Item 0's two drawables remain the
        // previews until a request-11 pick replaces them.
        previewPrimary.setImageDrawable(getResources().getDrawable(stickerItems.get(0).getPrimaryRes()));
        previewSecondary.setImageDrawable(getResources().getDrawable(stickerItems.get(0).getSecondaryRes()));
    }

}
