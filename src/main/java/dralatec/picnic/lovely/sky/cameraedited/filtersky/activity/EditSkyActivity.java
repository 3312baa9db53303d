/*
 * Screen that layers a chosen item over a photo named by the launching intent, with a horizontal
 * picker of 28 built-in items, three tool tabs, and share and download actions. onCreate reads the
 * "image" extra into imageUri. initViews then binds the views, fills stickerItems and places an
 * EraserDrawView built from the first item's secondary drawable in container. After that, onCreate
 * sets the first item's primary drawable as the background. All button and tab taps go through
 * onClick, which recolours the tabs and shows one tool panel at a time. The edit button snapshots
 * captureFrame into the static BitmapHolder.bitmap and starts ImageEditActivity for a result; this
 * screen also finishes when that activity returns RESULT_OK.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import touch.TouchDragListener;
import adapter.StickerAdapter;
import model.FilterItem;
import common.BitmapHolder;
import editor.EraserDrawView;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.HorizontalListView;
import manager.AdManager;

public class EditSkyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used as overlayImage's id in initViews; being static, it is shared by every instance of this
     * activity.
     */
    public static int nextId;
    /**
     * Built by loadStickers; index 0 supplies the starting background and sticker drawables, so
     * the list must be filled before either is read.
     */
    ArrayList<FilterItem> stickerItems;
    private HorizontalListView stickerList;
    StickerAdapter stickerAdapter;
    Bitmap sourceBitmap;
    SeekBar sizeSeekBar;
    SeekBar rotationSeekBar;
    private ImageView previewImage;
    private LinearLayout sliderPanel;
    public AdManager helper;
    /**
     * Becomes container's only child in initViews, and becomes activeView when the adjust tab is
     * chosen.
     */
    EraserDrawView stickerView;
    RelativeLayout container;
    private EraserDrawView activeView;
    private LinearLayout stickersTab;
    private LinearLayout textTab;
    private LinearLayout adjustTab;
    private ImageView stickersIcon;
    private ImageView textIcon;
    private ImageView adjustIcon;
    private TextView stickersLabel;
    private TextView textLabel;
    private TextView adjustLabel;
    private LinearLayout textPanel;
    private SeekBar opacitySeekBar;
    private LinearLayout opacityPanel;
    private Animation slideAnimation;

    private ImageView editButton;
    private ImageView backButton;
    ImageView backgroundView;
    Uri imageUri;
    String imagePath;
    private ImageView shapeIcon;
    /**
     * Frame whose full rendering the edit button captures and hands on through BitmapHolder.
     */
    private FrameLayout captureFrame;
    boolean isSaved;
    private ImageView overlayImage;
    private ImageView shareButton;
    private ImageView downloadButton;
    /**
     * Parallel lists: initViews adds overlayImage's id to viewIds and the bitmap it shows to
     * bitmaps, one entry each.
     */
    private ArrayList<Integer> viewIds = new ArrayList<Integer>();
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    /**
     * Converts a drawable to a bitmap: a BitmapDrawable yields the bitmap it already wraps, with
     * nothing drawn, and any other drawable is drawn into a new ARGB_8888 bitmap at its intrinsic
     * size.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable))
            return ((BitmapDrawable) drawable).getBitmap();
        // Drawables without an intrinsic size are rendered at 1x1
        int intValue = drawable.getIntrinsicWidth();
        int screenWidth = intValue;
        // For example, a drawable reporting width -1 and height 40 gives a 1x40 bitmap.
        if (intValue <= 0)
            screenWidth = 1;
        intValue = drawable.getIntrinsicHeight();
        int screenHeight = intValue;
        if (intValue <= 0)
            screenHeight = 1;
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the canvas; otherwise the drawable draws at whatever bounds it
        // had. Here it is stretched to fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Snapshots the view as currently laid out, children included, into a bitmap of its width and
     * height. The view must already have a nonzero size, because createBitmap rejects zero
     * dimensions.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Binds views and wires listeners. onCreate calls it after setting imageUri, because
     * previewImage reads imageUri below.
     */
    private void initViews() {
        container = findViewById(R.id.containerSticker);
        stickersTab = findViewById(R.id.stickerBtn);
        adjustTab = findViewById(R.id.adjustButton);
        captureFrame = findViewById(R.id.frameCapture);
        textTab = findViewById(R.id.textButton);
        stickersIcon = findViewById(R.id.stickerIcon);
        textIcon = findViewById(R.id.brushIcon);
        adjustIcon = findViewById(R.id.resizeIcon);
        stickersLabel = findViewById(R.id.stickerLabel);
        textLabel = findViewById(R.id.brushLabel);
        opacitySeekBar = findViewById(R.id.opacityBar);
        adjustLabel = findViewById(R.id.resizeLabel);
        textPanel = findViewById(R.id.brushPanel);
        opacityPanel = findViewById(R.id.opacityPanel);
        backButton = findViewById(R.id.closeButton);
        editButton = findViewById(R.id.lineButton);
        backgroundView = findViewById(R.id.backgroundImg);
        shapeIcon = findViewById(R.id.shapesCircleIcon);
        stickerList = findViewById(R.id.stickerList);
        previewImage = findViewById(R.id.previewImage);
        sliderPanel = findViewById(R.id.sliderPanel);
        // Field names differ from layout ids: sizeSeekBar is R.id.opacitySeekBar, rotationSeekBar
        // is R.id.progressSeekBar and opacitySeekBar is R.id.opacityBar.
        sizeSeekBar = findViewById(R.id.opacitySeekBar);
        rotationSeekBar = findViewById(R.id.progressSeekBar);
        shareButton = findViewById(R.id.shareButton);
        downloadButton = findViewById(R.id.downloadButton);
        stickersTab.setOnClickListener(this);
        adjustTab.setOnClickListener(this);
        textTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        captureFrame.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        // This must run before stickerItems.get(0) on the next line.
        loadStickers();
        sourceBitmap = toBitmap(getResources().getDrawable(
                stickerItems.get(0).getSecondaryRes()));
        stickerView = new EraserDrawView(getBaseContext(), sourceBitmap);
        // Clearing first leaves stickerView as container's only child, whatever the layout
        // declared.
        container.removeAllViews();
        container.addView(stickerView);
        stickerAdapter = new StickerAdapter(this, stickerItems);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new EditSkyItemClickListener(this));
        previewImage.setImageURI(imageUri);
        overlayImage = new ImageView(this);
        overlayImage.setId(nextId);
        viewIds.add(nextId);
        // BitmapHolder.bitmap is a static slot, so this reads whatever it holds when initViews
        // runs; the edit button overwrites it later.
        bitmaps.add(BitmapHolder.bitmap);
        overlayImage.setImageBitmap(BitmapHolder.bitmap);
        overlayImage.setOnTouchListener(new TouchDragListener());
        sizeSeekBar.setOnSeekBarChangeListener(new EditSkyOpacitySeekListener(this));
        rotationSeekBar.setOnSeekBarChangeListener(new EditSkyProgressSeekListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new EditSkyEraserSeekListener(this));
        // Starts with the stickers tab selected: all tabs are reset, then its icon and label take
        // the selected colour resource, as in the stickerBtn case of onClick.
        resetTabColors();
        stickersIcon.setColorFilter(getResources().getColor(
                2131034159));
        stickersLabel.setTextColor(getResources().getColor(
                2131034159));
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);
        stickerList.startAnimation(slideAnimation);
        // Unlike the stickerBtn case, sliderPanel visibility is left as the layout sets it.
        stickerList.setVisibility(View.VISIBLE);
        textPanel.setVisibility(View.GONE);
        opacityPanel.setVisibility(View.GONE);
    }

    /**
     * Gives every tab icon and label the same unselected colour resource. Callers then recolour
     * only the chosen tab, so this has to run first.
     */
    private void resetTabColors() {
        stickersIcon.setColorFilter(getResources().getColor(
                2131034142));
        stickersLabel.setTextColor(getResources().getColor(
                2131034142));
        textIcon.setColorFilter(getResources().getColor(
                2131034142));
        textLabel.setTextColor(getResources().getColor(
                2131034142));
        adjustIcon.setColorFilter(getResources().getColor(
                2131034142));
        adjustLabel.setTextColor(getResources().getColor(
                2131034142));
    }

    private void prepare() {
    }

    /**
     * Fills stickerItems with 28 FilterItem entries of three drawable resource ids each.
     * getPrimaryRes feeds backgroundView and getSecondaryRes feeds the sticker bitmap. List order
     * is what StickerAdapter receives, and entry 0 is the starting choice.
     */
    private void loadStickers() {
        stickerItems = new ArrayList<FilterItem>();
        stickerItems.add(new FilterItem(2131165555, 2131165512, 2131165503));
        stickerItems.add(new FilterItem(2131165554, 2131165511, 2131165502));
        stickerItems.add(new FilterItem(2131165553, 2131165500, 2131165498));
        stickerItems.add(new FilterItem(2131165565, 2131165530, 2131165521));
        stickerItems.add(new FilterItem(2131165492, 2131165494, 2131165493));
        stickerItems.add(new FilterItem(2131165556, 2131165504, 2131165513));
        stickerItems.add(new FilterItem(2131165567, 2131165532, 2131165523));
        stickerItems.add(new FilterItem(2131165566, 2131165531, 2131165522));
        stickerItems.add(new FilterItem(2131165578, 2131165548, 2131165547));
        stickerItems.add(new FilterItem(2131165557, 2131165514, 2131165505));
        stickerItems.add(new FilterItem(2131165572, 2131165536, 2131165527));
        stickerItems.add(new FilterItem(2131165552, 2131165499, 2131165497));
        stickerItems.add(new FilterItem(2131165571, 2131165538, 2131165537));
        stickerItems.add(new FilterItem(2131165574, 2131165540, 2131165539));
        stickerItems.add(new FilterItem(2131165575, 2131165542, 2131165541));
        stickerItems.add(new FilterItem(2131165562, 2131165518, 2131165510));
        stickerItems.add(new FilterItem(2131165576, 2131165544, 2131165543));
        stickerItems.add(new FilterItem(2131165573, 2131165549, 2131165495));
        stickerItems.add(new FilterItem(2131165560, 2131165517, 2131165508));
        stickerItems.add(new FilterItem(2131165558, 2131165515, 2131165506));
        stickerItems.add(new FilterItem(2131165563, 2131165528, 2131165519));
        stickerItems.add(new FilterItem(2131165564, 2131165529, 2131165520));
        stickerItems.add(new FilterItem(2131165568, 2131165533, 2131165524));
        stickerItems.add(new FilterItem(2131165569, 2131165534, 2131165525));
        stickerItems.add(new FilterItem(2131165559, 2131165516, 2131165507));
        stickerItems.add(new FilterItem(2131165570, 2131165535, 2131165526));
        stickerItems.add(new FilterItem(2131165577, 2131165546, 2131165545));
        stickerItems.add(new FilterItem(2131165561, 2131165509, 2131165501));
    }

    /**
     * Request code 11 pairs with the startActivityForResult call in onClick; other codes and
     * cancelled results leave this screen open.
     */
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close this screen as well once the editor finished successfully
        if ((requestCode == 11) && (resultCode == RESULT_OK)) {
            // Forwards RESULT_OK to this activity's own caller before finishing.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Only delegates; closeButton taps reach here through onClick.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches by view id for the three tabs and for the close, edit, share and download
     * buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeButton:
                onBackPressed();
                break;
            case R.id.lineButton:
                // The capture is stored in the static holder before the launch, so it is already
                // set when ImageEditActivity starts.
                BitmapHolder.bitmap = captureView(captureFrame);
                startActivityForResult(
                        new Intent(this, ImageEditActivity.class), 11);
                break;
            // Each tab case resets all tab colours, highlights its own tab, animates a panel in
            // and shows one tool: stickers shows stickerList, adjust shows opacityPanel and text
            // shows textPanel. sliderPanel is made visible in all three cases.
            case R.id.stickerBtn:
                resetTabColors();
                stickersIcon.setColorFilter(getResources().getColor(
                        2131034159));
                stickersLabel.setTextColor(getResources().getColor(
                        2131034159));
                slideAnimation = AnimationUtils.loadAnimation(
                        getApplicationContext(),
                        R.anim.slide_up);
                // Only this tab animates stickerList; the other two animate sliderPanel.
                stickerList.startAnimation(slideAnimation);
                sliderPanel.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                break;
            case R.id.adjustButton:
                resetTabColors();
                adjustIcon.setColorFilter(getResources().getColor(
                        2131034159));
                adjustLabel.setTextColor(getResources().getColor(
                        2131034159));
                slideAnimation = AnimationUtils.loadAnimation(
                        getApplicationContext(),
                        R.anim.slide_up);
                sliderPanel.startAnimation(slideAnimation);
                sliderPanel.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.VISIBLE);
                // stickerView is assigned in initViews before any click can arrive. activeView
                // then points at it, and it is switched to mode 1.
                if (stickerView != null) {
                    activeView = stickerView;
                    activeView.setMode(1);
                }
                break;
            case R.id.textButton:
                resetTabColors();
                textIcon.setColorFilter(getResources().getColor(
                        2131034159));
                textLabel.setTextColor(getResources().getColor(
                        2131034159));
                slideAnimation = AnimationUtils.loadAnimation(
                        getApplicationContext(),
                        R.anim.slide_up);
                sliderPanel.startAnimation(slideAnimation);
                sliderPanel.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                opacityPanel.setVisibility(View.GONE);
                break;
            case R.id.shareButton:
                // The dialog is indeterminate and not cancelable, so a back press cannot close it.
                // It is handed to EditSkyProgressTask, which runs on a new thread off the UI
                // thread.
                ProgressDialog progressDialog = ProgressDialog.show(this, "",
                        getString(2131689558) + "...", true);
                progressDialog.setCancelable(false);
                (new Thread(new EditSkyProgressTask(this, progressDialog))).start();
                break;
            case R.id.downloadButton:
                // Same pattern as share, with a different message string and EditSkyWaitTask.
                progressDialog = ProgressDialog.show(this, "",
                        getString(2131689542) + "...", true);
                progressDialog.setCancelable(false);
                (new Thread(new EditSkyWaitTask(this, progressDialog))).start();
                break;
        }
    }

    /**
     * Order matters: imageUri is parsed before initViews uses it, and backgroundView is set only
     * after initViews has filled stickerItems.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_sky);
        // The launching intent is expected to carry an "image" string; Uri.parse rejects null.
        imagePath = getIntent().getStringExtra("image");
        imageUri = Uri.parse(imagePath);
        helper = AdManager.getInstance();
        prepare();
        initViews();
        backgroundView.setImageDrawable(getResources().getDrawable(
                stickerItems.get(0).getPrimaryRes()));
    }
}
