/*
 * Edits one photo taken from BitmapHolder.bitmap. Tool buttons show one bottom panel at a time,
 * and seek bars tint the preview with colour matrices. A GPUImage blend filter can lay an asset
 * texture over the photo, and stickers, shapes and text captions are added as StickerView children
 * of a container over the preview. Text is composed in a reusable dialog whose alignment and
 * shadow state live in the buttons' tags. Export draws the canvas on the UI thread; a background
 * task then crops transparent borders, writes a JPEG under external storage and triggers a media
 * scan, after which an interstitial ad is loaded.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import callbacks.AdHandler;
import adapters.EffectAdapter;
import adapters.FontLoader;
import adapter.StickerAdapter;
import adapters.ShapeAdapter;
import sticker.StickerCatalog;
import model.FilterItem;
import stickers.StickerIds;
import common.BitmapHolder;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import me.grantland.widget.AutofitTextView;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity.SaveActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.AppConstants;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.EmptyFilter;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.FilterBitmapLoader;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.HorizontalListView;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.StickerView;

/**
 * One onClick method serves every button that registers this activity as its listener, switching
 * on the clicked view's id; other widgets get small listener classes constructed with this
 * activity.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {
    private GPUImageView gpuImageView;
    /**
     * The unedited source photo, copied from BitmapHolder.bitmap in onCreate; cancel actions
     * restore the preview from it, and new stickers size their container from its width.
     */
    Bitmap originalBitmap;
    private Bitmap adjustBitmap, frameBitmap;
    private HorizontalListView filterList;
    private HorizontalListView shapeList;
    private ShapeAdapter shapeAdapter;
    RecyclerView fontRecycler;
    EditText textInput;
    private LinearLayout effectToolButton,  shapeToolButton;
    private  LinearLayout filterPanelLayout,adjustPanelLayout, stickerPanel, textPanelLayout;
    private LinearLayout effectPanel;
    private  String[] fontNames;
    ImageView frameOverlay, previewImage;
    FrameLayout stickerContainer;
    private ImageView adjustCancelButton, adjustApplyButton, frameCancelButton, frameApplyButton;
    private ImageView alignButton, keyboardButton, fontButton, colorButton,filterIcon,adjustIcon, effectIcon, textIcon,stickerIcon, frameIcon, shadowButton;
    private SeekBar brightnessSeekBar,contrastSeekBar;
    private Animation slideInAnimation;
    private RelativeLayout canvasContainer, textDialogPanel;
    private TextView filterLabel,adjustLabel, effectLabel, textLabel, stickerLabel,frameLabel;
    private int selectedResId;
    /**
     * Static, so one path and one bitmap are shared by every instance; the export task writes both
     * and checks the path afterwards to decide whether saving succeeded.
     */
    public static String savedImagePath;
    public static Bitmap savedBitmap;
    /**
     * Candidate caption colours as strings for Color.parseColor, which accepts both the six-digit
     * and the eight-digit form used here.
     */
    String[] textColors = new String[]{"#ffffff", "#ffff8a80", "#ffff5252", "#ffff1744", "#ffd50000", "#ffb388ff", "#ff7c4dff", "#ff651fff", "#ff6200ea", "#ff84ffff", "#ff18ffff", "#ff00e5ff", "#ff00b8d4", "#ffb9f6ca", "#ff69f0ae", "#ff00e676", "#ff00c853", "#ffffff8d", "#ffffff00", "#ffffea00", "#ffffd600", "#ffff9e80", "#ffff6e40", "#ffff3d00", "#ffdd2c00", "#ffff80ab", "#ffff4081", "#fff50057", "#ffc51162", "#ff84ffff", "#ff18ffff", "#ff00e5ff", "#ff00b8d4", "#fff4ff81", "#ffeeff41", "#ffc6ff00", "#ffaeea00", "#ffa7ffeb", "#ff64ffda", "#ff1de9b6", "#ff00bfa5", "#ff757575", "#ff616161", "#ff424242", "#ff212121"};

    private String textColorHex, fontPath;
    String textValue;
    /**
     * Starts at -1; no code in this class reads or changes it.
     */
    private int selectedEffect = -1;
    FirebaseAnalytics analytics;

    /**
     * Recycled data values
     */
    public float[] colorMatrixValues = new float[]{1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};
    StickerAdapter frameAdapter;
    ArrayList<FilterItem> frameItems;
    private ArrayList<Integer> frameResIds = new ArrayList<>();
    StickerView activeSticker;
    private LinearLayout framePanelLayout;
    /**
     * Name of the chosen effect thumbnail; the value starting with "thumb_effect_00001" is treated
     * by applyEffectFilter as the no-effect choice.
     */
    String defaultEffectName = "thumb_effect_00001";
    ArrayList<Integer> shapeResIds = new ArrayList<>();

    /**
     * Every StickerView added by the three add methods is appended here in creation order.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    private ArrayList<View> pendingViews = new ArrayList<>();

    Dialog textDialog;
    String[] effectNames;
    RecyclerView effectsRecycler;

    ArrayList<Object> historyItems = new ArrayList<>();

    FontLoader fontLoader;


    /**
     * Only registers a ThumbSelectListener on fontLoader; nothing is loaded inside this method
     * itself.
     */
    final void loadFontsAsync() {
        fontLoader.setListener(new ThumbSelectListener(this));
    }


    /**
     * Its deselectAll is called before each tool switch, before most sticker additions and before
     * export, so the shared selection state is reset first.
     */
    AdHandler adHandler = new ImageEditDeselectListener(this);


    public ArrayList<View> undoViews = new ArrayList<>();


    /**
     * The offset is brightness minus 255 and goes into the shared matrix's red, green and blue
     * offsets, e.g. 255 gives 0 (no change) and 355 adds 100 to each channel. Because the array is
     * a field, the last offset persists across calls; the filter is set on previewImage and the
     * imageview argument is not read.
     */
    void setBrightness(ImageView imageview, int brightness) {
        float bright = (float)(brightness - 255);
        colorMatrixValues[4] = bright;
        colorMatrixValues[9] = bright;
        colorMatrixValues[14] = bright;
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(this.colorMatrixValues);
        this.previewImage.setColorFilter(cf);
    }


     /**
      * Builds a fresh scale-and-translate matrix instead of the shared one. The scale is contrast
      * + 1 and the offset is (0.5 - 0.5 * scale) * 255, which keeps mid-grey 127.5 fixed: contrast
      * 1 gives scale 2 and offset -127.5, so 127.5 maps to 255 - 127.5 = 127.5 while 200 maps to
      * 272.5. The filter is set on previewImage and also returned.
      */
     ColorMatrixColorFilter applyContrast(ImageView imageview, float contrast) {
        float contrastValue = contrast + 1.0f;
        float translate = (-0.5f * contrastValue + 0.5f) * 255.0f;
        float[] contrastMatrix = {
                contrastValue, 0, 0, 0, translate,
                0, contrastValue, 0, 0, translate,
                0, 0, contrastValue, 0, translate,
                0, 0, 0, 1, 0
        };
        ColorMatrix cm = new ColorMatrix(contrastMatrix);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        previewImage.setColorFilter(filter);
        return filter;
    }

    /**
     * Renders originalBitmap through GPUImage and shows the result in previewImage. Any exception
     * is caught and dropped, so a failing asset load leaves the preview as it was.
     */
    final void applyEffectFilter() {
        try {
            Boolean hasFilter = false;
            jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup group = new jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup();
            // Derives the overlay asset name from the thumbnail name, e.g.
            // "effects/thumb_effect_00002.jpg" becomes "effects/effect_00002.png".
            String effect = defaultEffectName.replace("thumb_", "").replace("jpg", "png");
            // Only a non-default effect gets a normal-blend layer, with the overlay bitmap passed
            // at a requested size of 512 by 512; otherwise the group stays empty.
            if (!defaultEffectName.contains("thumb_effect_00001")) {
                hasFilter = true;
                jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter effectFilter = new jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter();
                Bitmap bitmap = FilterBitmapLoader.load(this, new int[]{512, 512}, effect);
                effectFilter.setBitmap(bitmap);
                group.addFilter(effectFilter);
            }
            if (hasFilter) {
                gpuImageView.setFilter(group);
                gpuImageView.requestRender();
                previewImage.setImageBitmap(gpuImageView.getGPUImage().getBitmapWithFilterApplied(originalBitmap));
            } else {
                // The no-effect branch swaps in EmptyFilter so an earlier blend filter stops
                // applying.
                gpuImageView.setFilter(new EmptyFilter());
                gpuImageView.requestRender();
                previewImage.setImageBitmap(gpuImageView.getGPUImage().getBitmapWithFilterApplied(originalBitmap));
            }
        }catch (Exception e){}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            // Requests 112 and 1 both pass success back to this activity's caller and close the
            // editor.
            if(requestCode == 112) {
                setResult(RESULT_OK);
                finish();
            } else if(requestCode == 1) {
                setResult(RESULT_OK);
                finish();
             }else if(requestCode == 2) {
                originalBitmap = null;
                Uri imageUri = data.getData();
                try {
                    originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                previewImage.setImageBitmap(originalBitmap);
            } else if(requestCode == 101) {
                if(NewStickerActivity.active) {
                    addStickerFromResource(StickerIds.defaultId);
                }
            }
        }
    }



    @Override
    public void onBackPressed() {
        if(effectPanel.getVisibility() != View.VISIBLE &&
                framePanelLayout.getVisibility() != View.VISIBLE &&
                textPanelLayout.getVisibility() != View.VISIBLE &&
                adjustPanelLayout.getVisibility() != View.VISIBLE &&
                stickerPanel.getVisibility() != View.VISIBLE
                )
        {
            super.onBackPressed();
        } else {

            framePanelLayout.setVisibility(View.GONE);
            textPanelLayout.setVisibility(View.GONE);
            adjustPanelLayout.setVisibility(LinearLayout.GONE);
            effectPanel.setVisibility(LinearLayout.GONE);
            stickerPanel.setVisibility(LinearLayout.GONE);

            filterIcon.setColorFilter(getResources().getColor(2131034142));
            filterLabel.setTextColor(getResources().getColor(2131034142));
            adjustIcon.setColorFilter(getResources().getColor(2131034142));
            adjustLabel.setTextColor(getResources().getColor(2131034142));
            textIcon.setColorFilter(getResources().getColor(2131034142));
            textLabel.setTextColor(getResources().getColor(2131034142));
            effectIcon.setColorFilter(getResources().getColor(2131034142));
            effectLabel.setTextColor(getResources().getColor(2131034142));
            frameIcon.setColorFilter(getResources().getColor(2131034142));
            frameLabel.setTextColor(getResources().getColor(2131034142));
            stickerIcon.setColorFilter(getResources().getColor(2131034142));
            stickerLabel.setTextColor(getResources().getColor(2131034142));
        }
    }

    /**
     * Cycles caption alignment through the Integer tag: 1 sets left and tag 2, 2 sets right and
     * tag 3, 3 sets centre and tag 1. The text tool case in onClick resets the tag to 1, so the
     * cycle starts from centre there.
     */
    final void cycleTextAlign() {
        if (alignButton.getTag().equals(1)) {
            previewText.setGravity(Gravity.LEFT);
            alignButton.setImageResource(2131165392);
            alignButton.setTag(2);
        } else if (alignButton.getTag().equals(2)) {
            previewText.setGravity(Gravity.RIGHT);
            alignButton.setImageResource(2131165393);
            alignButton.setTag(3);
        } else if (alignButton.getTag().equals(3)) {
            previewText.setGravity(Gravity.CENTER);
            alignButton.setImageResource(2131165394);
            alignButton.setTag(1);
        }
    }
    /**
     * Tag 0 turns on a black shadow with radius 1.6 offset by 4 px right and down and sets tag 1;
     * tag 1 sets radius 0, which removes the shadow, and goes back to 0.
     */
    final void toggleTextShadow() {
        if (shadowButton.getTag().equals(0)) {
            shadowButton.setImageResource(2131165397);
            shadowButton.setTag(1);
            previewText.setShadowLayer(1.6f, 4f, 4f, 0xFF000000);
        } else if (shadowButton.getTag().equals(1)) {
            shadowButton.setTag(0);
            shadowButton.setImageResource(2131165396);
            previewText.setShadowLayer(0, 0, 0, 0xFFFFFFFF);
        }
    }

    final void hideKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // These two cases discard the preview's colour filter and any baked image by restoring
            // originalBitmap and hiding the panel.
            case 2131230818:
                previewImage.setColorFilter(null);
                framePanelLayout.setVisibility(View.GONE);
                previewImage.setImageBitmap(originalBitmap);
                break;
            case 2131230819:
                previewImage.setColorFilter(null);
                textPanelLayout.setVisibility(View.GONE);
                previewImage.setImageBitmap(originalBitmap);
                break;
            case 2131230847:
                // These two buttons bake the current look into a bitmap by drawing
                // canvasContainer, which holds the photo and its stickers. That bitmap then
                // becomes the preview, without the colour filter it already holds.
                frameBitmap = captureView(canvasContainer);
                previewImage.setColorFilter(null);
                previewImage.setImageBitmap(frameBitmap);
                framePanelLayout.setVisibility(View.GONE);
                break;
            case 2131230848:
                adjustBitmap = captureView(canvasContainer);
                previewImage.setColorFilter(null);
                previewImage.setImageBitmap(adjustBitmap);
                textPanelLayout.setVisibility(View.GONE);
                break;
            // Goes through the same panel-closing logic as the system back key.
            case 2131230925:
                onBackPressed();
                break;
            // Each tool case first deselects, then calls showPanelAnimated, which hides every
            // panel, and only afterwards makes its own panel visible; calling showPanelAnimated
            // last would hide the chosen panel again.
            case 2131230927: {
                filterIcon.setColorFilter(getResources().getColor(2131034159));
                filterLabel.setTextColor(getResources().getColor(2131034159));
                adjustIcon.setColorFilter(getResources().getColor(2131034142));
                adjustLabel.setTextColor(getResources().getColor(2131034142));
                textIcon.setColorFilter(getResources().getColor(2131034142));
                textLabel.setTextColor(getResources().getColor(2131034142));
                effectIcon.setColorFilter(getResources().getColor(2131034142));
                effectLabel.setTextColor(getResources().getColor(2131034142));
                stickerIcon.setColorFilter(getResources().getColor(2131034142));
                stickerLabel.setTextColor(getResources().getColor(2131034142));
                frameIcon.setColorFilter(getResources().getColor(2131034142));
                frameLabel.setTextColor(getResources().getColor(2131034142));
                adHandler.deselectAll();
                showPanelAnimated();
                framePanelLayout.setVisibility(View.VISIBLE);
            }
            break;

            // Highlights the effect icon while showing textPanelLayout and hiding effectPanel.
            case 2131230928: {
                filterIcon.setColorFilter(getResources().getColor(2131034142));
                filterLabel.setTextColor(getResources().getColor(2131034142));
                adjustIcon.setColorFilter(getResources().getColor(2131034142));
                adjustLabel.setTextColor(getResources().getColor(2131034142));
                textIcon.setColorFilter(getResources().getColor(2131034142));
                textLabel.setTextColor(getResources().getColor(2131034142));
                effectIcon.setColorFilter(getResources().getColor(2131034159));
                effectLabel.setTextColor(getResources().getColor(2131034159));
                frameIcon.setColorFilter(getResources().getColor(2131034142));
                frameLabel.setTextColor(getResources().getColor(2131034142));
                stickerIcon.setColorFilter(getResources().getColor(2131034142));
                stickerLabel.setTextColor(getResources().getColor(2131034142));
                adHandler.deselectAll();
                showPanelAnimated();
                textPanelLayout.setVisibility(View.VISIBLE);
                effectPanel.setVisibility(View.GONE);
            }
            break;

            case 2131230932: {
                filterIcon.setColorFilter(getResources().getColor(2131034142));
                filterLabel.setTextColor(getResources().getColor(2131034142));
                adjustIcon.setColorFilter(getResources().getColor(2131034142));
                adjustLabel.setTextColor(getResources().getColor(2131034142));
                textIcon.setColorFilter(getResources().getColor(2131034142));
                textLabel.setTextColor(getResources().getColor(2131034142));
                effectIcon.setColorFilter(getResources().getColor(2131034142));
                effectLabel.setTextColor(getResources().getColor(2131034142));
                frameIcon.setColorFilter(getResources().getColor(2131034142));
                frameLabel.setTextColor(getResources().getColor(2131034142));
                stickerIcon.setColorFilter(getResources().getColor(2131034159));
                stickerLabel.setTextColor(getResources().getColor(2131034159));
                adHandler.deselectAll();
                showPanelAnimated();
                stickerPanel.setVisibility(LinearLayout.VISIBLE);
            }
            break;

            // Highlights the frame icon while showing effectPanel.
            case 2131230933: {
                filterIcon.setColorFilter(getResources().getColor(2131034142));
                filterLabel.setTextColor(getResources().getColor(2131034142));
                adjustIcon.setColorFilter(getResources().getColor(2131034142));
                adjustLabel.setTextColor(getResources().getColor(2131034142));
                textIcon.setColorFilter(getResources().getColor(2131034142));
                textLabel.setTextColor(getResources().getColor(2131034142));
                effectIcon.setColorFilter(getResources().getColor(2131034142));
                effectLabel.setTextColor(getResources().getColor(2131034142));
                frameIcon.setColorFilter(getResources().getColor(2131034159));
                frameLabel.setTextColor(getResources().getColor(2131034159));
                stickerIcon.setColorFilter(getResources().getColor(2131034142));
                stickerLabel.setTextColor(getResources().getColor(2131034142));
                adHandler.deselectAll();
                showPanelAnimated();
                effectPanel.setVisibility(LinearLayout.VISIBLE);
            }
            break;

            // Deselection and hiding the panels happen before the export task starts, because its
            // onPreExecute draws canvasContainer as it is shown at that moment; the running slide
            // animation is cleared so the hide is not overridden.
            case 2131230936:
                adHandler.deselectAll();
                filterPanelLayout.clearAnimation();
                filterPanelLayout.setVisibility(View.GONE);
                adjustPanelLayout.setVisibility(LinearLayout.GONE);
                effectPanel.setVisibility(LinearLayout.GONE);
                framePanelLayout.setVisibility(View.GONE);
                startExportTask();
                break;

            // Closes the other panels and opens the sticker picker with request 101, handled in
            // onActivityResult.
            case 2131230938: {
                filterIcon.setColorFilter(getResources().getColor(2131034142));
                filterLabel.setTextColor(getResources().getColor(2131034142));
                adjustIcon.setColorFilter(getResources().getColor(2131034142));
                adjustLabel.setTextColor(getResources().getColor(2131034142));
                textIcon.setColorFilter(getResources().getColor(2131034159));
                textLabel.setTextColor(getResources().getColor(2131034159));
                effectIcon.setColorFilter(getResources().getColor(2131034142));
                effectLabel.setTextColor(getResources().getColor(2131034142));
                frameIcon.setColorFilter(getResources().getColor(2131034142));
                frameLabel.setTextColor(getResources().getColor(2131034142));
                stickerIcon.setColorFilter(getResources().getColor(2131034142));
                stickerLabel.setTextColor(getResources().getColor(2131034142));
                adHandler.deselectAll();
                showPanelAnimated();
                textPanelLayout.setVisibility(View.GONE);
                framePanelLayout.setVisibility(View.GONE);
                effectPanel.setVisibility(LinearLayout.GONE);
                startActivityForResult(new Intent(this, NewStickerActivity.class), 101);
            }
            break;

            // Opens the caption dialog with a blank caption, centre alignment (tag 1), shadow off
            // (tag 0) and the default colour and font; the empty text argument makes
            // applyTextStyle leave the cleared text alone.
            case 2131230939: {
                filterIcon.setColorFilter(getResources().getColor(2131034142));
                filterLabel.setTextColor(getResources().getColor(2131034142));
                adjustIcon.setColorFilter(getResources().getColor(2131034159));
                adjustLabel.setTextColor(getResources().getColor(2131034159));
                textIcon.setColorFilter(getResources().getColor(2131034142));
                textLabel.setTextColor(getResources().getColor(2131034142));
                effectIcon.setColorFilter(getResources().getColor(2131034142));
                effectLabel.setTextColor(getResources().getColor(2131034142));
                frameIcon.setColorFilter(getResources().getColor(2131034142));
                frameLabel.setTextColor(getResources().getColor(2131034142));
                stickerIcon.setColorFilter(getResources().getColor(2131034142));
                stickerLabel.setTextColor(getResources().getColor(2131034142));
                adHandler.deselectAll();
                filterPanelLayout.setVisibility(View.GONE);
                textDialog.show();
                // The window size is set after show(), copying the current attributes and changing
                // only width to full screen and height to fit content.
                WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
                Window window = textDialog.getWindow();
                params1.copyFrom(window.getAttributes());
                params1.width = WindowManager.LayoutParams.MATCH_PARENT;
                params1.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params1);
                textDialogPanel.setVisibility(View.VISIBLE);
                fontRecycler.setVisibility(View.GONE);
                textInput.setVisibility(View.VISIBLE);
                textInput.requestFocus();
                previewText.setText("");
                textInput.setText("");
                alignButton.setTag(1);
                alignButton.setImageResource(2131165394);
                shadowButton.setTag(0);
                shadowButton.setImageResource(2131165396);
                previewText.setShadowLayer(0, 0, 0, 0xFFFFFFFF);
                applyTextStyle("#ff00c853", BitmapHolder.defaultFont, "");
                // SHOW_IMPLICIT asks for the keyboard for the input that has just requested focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
            }
            break;

        }

    }

    /**
     * Makes filterPanelLayout the only visible panel and slides it in, loading the animation again
     * on each call.
     */
    private void showPanelAnimated() {
        filterPanelLayout.setVisibility(View.VISIBLE);
        framePanelLayout.setVisibility(View.GONE);
        effectPanel.setVisibility(View.GONE);
        adjustPanelLayout.setVisibility(LinearLayout.GONE);
        stickerPanel.setVisibility(LinearLayout.GONE);
        textPanelLayout.setVisibility(View.GONE);
        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        filterPanelLayout.startAnimation(slideInAnimation);
    }

    private void startExportTask() {
        new ImageEditActivity.ExportTask().execute();
    }

    /**
     * The bitmap is drawn in onPreExecute, cropped and written in doInBackground, and the result
     * is checked in onPostExecute, which runs after the write because AsyncTask orders these
     * callbacks.
     */
    private class ExportTask extends AsyncTask<String, String, String> {

       ProgressDialog dialog;
        @Override
        protected String doInBackground(String... params) {
            // No onProgressUpdate override exists here, so this progress value is not shown.
            publishProgress("Sleeping...");
            savedBitmap = cropToContent(savedBitmap);
            saveBitmapToFile(savedBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            // A null path means saveBitmapToFile failed before or during the write.
            if (savedImagePath == null) {
                Toast.makeText(ImageEditActivity.this, "Image not saved", Toast.LENGTH_LONG).show();
                return;
            }
            // The second dialog stays open while the ad loads; nextIntent is stored in its field
            // and is not started here.
            progressDialog.show();
            nextIntent = new Intent(ImageEditActivity.this, SaveActivity.class);
            loadInterstitialAd();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The views are drawn here, on the UI thread; the background only crops and writes.
            savedBitmap = captureView(canvasContainer);

            dialog = new ProgressDialog(ImageEditActivity.this);
            dialog.setMessage("Please Wait...");
            dialog.show();
        }
    }



    // Crops the bitmap to the bounds of its non-transparent pixels, or returns null if there are none.
    Bitmap cropToContent(Bitmap bitmap) {
        // Scans every pixel once, keeping the min and max x and y of pixels whose alpha byte (bits
        // 24 to 31) is non-zero. Example: a 4x3 bitmap whose only visible pixels are (1,0) and
        // (2,2) yields x 1 to 2 and y 0 to 2, so a 2x3 crop starting at (1,0).
        int imgHeight = bitmap.getHeight();
        int imgWidth = bitmap.getWidth();

        int smallX = imgWidth;
        int smallY = imgHeight;
        int largeX = -1;
        int largeY = -1;

        for(int y=0; y < imgHeight; y++) {
            for(int x=0; x < imgWidth; x++) {

                if(((bitmap.getPixel(x, y) >> 24) & 0xFF) > 0) {
                    if(x < smallX) smallX = x;
                    if(x > largeX) largeX = x;
                    if(y < smallY) smallY = y;
                    if(y > largeY) largeY = y;
                }
            }
        }
        // If nothing was visible, largeX stays -1 below smallX, which selects the null branch.
        if(largeX >= smallX && largeY >= smallY)
            return Bitmap.createBitmap(bitmap, smallX, smallY, largeX-smallX+1, largeY-smallY+1);
        else
            return null;
    }

    /**
     * Keeps at most one sticker in edit mode; the previous one is switched off first. The argument
     * must not be null because it is dereferenced.
     */
    private void setActiveSticker(StickerView stickerView) {
        if(activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        activeSticker.setInEdit(true);
    }

    /**
     * Adds a caption bitmap as a new sticker. Each addition resizes stickerContainer to
     * originalBitmap's width and previewImage's current height, centred, so originalBitmap must be
     * non-null.
     */
    void addTextSticker(Bitmap sticker) {


        adHandler.deselectAll();
        StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(sticker);
        stickerView.setOperationListener(new TextStickerListener(this, stickerView));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(originalBitmap.getWidth(), previewImage.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerContainer.setLayoutParams(layoutParams);
        stickerContainer.addView(stickerView);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    /**
     * Prefixes each asset name with "fonts/", e.g. "a.ttf" becomes "fonts/a.ttf", the form
     * Typeface.createFromAsset needs in applyTextStyle. If listing throws, fontNames stays as it
     * was and no adapter is set when it is null.
     */
    final void loadFontList() {
        try {
            fontNames = getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontNames != null) {
            for (int x = 0; x < fontNames.length; x++) {
                fontNames[x] = "fonts" + "/" + fontNames[x];
            }

            EffectAdapter adapter = new EffectAdapter(fontNames, this);
            fontRecycler.setAdapter(adapter);
            adapter.setListener(new FontSelectListener(this));
        }
    }
    /**
     * Keeps only asset names containing "thumb_" and prefixes "effects/", the form
     * applyEffectFilter later rewrites. The recycler is not bound here; an EditLayoutListener is
     * registered to run on a later layout pass.
     */
    private void loadEffectList() {
        String matchEffect = "thumb_";
        try {
            effectNames = getAssets().list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (effectNames != null) {
            List<String> r = new ArrayList<>();
            for (String s : effectNames) {
                if (s.contains(matchEffect)) {
                    s = "effects/" + s;
                    r.add(s);
                }
            }
            effectNames = r.toArray(new String[r.size()]);

            effectsRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new EditLayoutListener(this));
        }
    }
    /**
     * Builds twenty items, each using one drawable id in all three slots; the list order is the
     * order frameAdapter shows, and bindPanelViews must call this before creating that adapter.
     */
    private void loadFrameItems() {
        ArrayList<FilterItem> frameItems = new ArrayList<>();

        frameItems.add(new FilterItem(2131165360, 2131165360, 2131165360));
        frameItems.add(new FilterItem(2131165371, 2131165371, 2131165371));
        frameItems.add(new FilterItem(2131165373, 2131165373, 2131165373));
        frameItems.add(new FilterItem(2131165374, 2131165374, 2131165374));
        frameItems.add(new FilterItem(2131165375, 2131165375, 2131165375));
        frameItems.add(new FilterItem(2131165376, 2131165376, 2131165376));
        frameItems.add(new FilterItem(2131165377, 2131165377, 2131165377));
        frameItems.add(new FilterItem(2131165378, 2131165378, 2131165378));
        frameItems.add(new FilterItem(2131165379, 2131165379, 2131165379));
        frameItems.add(new FilterItem(2131165361, 2131165361, 2131165361));
        frameItems.add(new FilterItem(2131165362, 2131165362, 2131165362));
        frameItems.add(new FilterItem(2131165363, 2131165363, 2131165363));
        frameItems.add(new FilterItem(2131165364, 2131165364, 2131165364));
        frameItems.add(new FilterItem(2131165365, 2131165365, 2131165365));
        frameItems.add(new FilterItem(2131165366, 2131165366, 2131165366));
        frameItems.add(new FilterItem(2131165367, 2131165367, 2131165367));
        frameItems.add(new FilterItem(2131165368, 2131165368, 2131165368));
        frameItems.add(new FilterItem(2131165369, 2131165369, 2131165369));
        frameItems.add(new FilterItem(2131165370, 2131165370, 2131165370));
        frameItems.add(new FilterItem(2131165372, 2131165372, 2131165372));

        this.frameItems = frameItems;
    }


    /**
     * Draws the view as it is now into an ARGB_8888 bitmap, so undrawn areas keep alpha 0, which
     * cropToContent relies on. A view not yet laid out has width or height 0, and
     * Bitmap.createBitmap throws for that.
     */
    private Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }
    /**
     * Writes the bitmap as a quality-100 JPEG named from the time down to the second, in a folder
     * created under the external storage root. JPEG stores no alpha, and a second save in the same
     * second reuses the name and overwrites the file.
     */
    private void saveBitmapToFile(Bitmap file) {

        File sd = Environment.getExternalStorageDirectory();
        File dest = new File(sd.getAbsolutePath() + "/" + AppConstants.folderName);
        dest.mkdirs();
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());


        File newFile = new File(dest, date + ".jpeg");
        String name = date + ".jpeg";
        newFile.renameTo(newFile);

        // This file URI is only logged.
        String uri = "file://" + sd.getAbsolutePath() + "/" + AppConstants.folderName + "/" + name;
        // savedImagePath is set before the write is attempted and cleared again if the write
        // fails.
        savedImagePath = sd.getAbsolutePath() + "/" + AppConstants.folderName + "/" + name;
        Log.d("cache uri=", uri);
        try {
            //Compress and Save Bitmap...
            try (FileOutputStream fos = new FileOutputStream(newFile)) {
                file.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }

            //Update Gallery...
            Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri in = Uri.fromFile(newFile);
            i.setData(in);
            sendBroadcast(i);
        } catch (Exception e) {
            savedImagePath = null;
            e.printStackTrace();
        }

    }


    /**
     * An empty argument means leave that property unchanged; each non-empty one is applied to the
     * preview and remembered in textValue, textColorHex or fontPath. Colours go through
     * Color.parseColor, which throws on malformed strings, and the font string must be an asset
     * path.
     */
    final void applyTextStyle(String textColor, String fontName, String text) {
        if (!text.equals("")) {
            previewText.setText(text);
            textInput.setText(text);
            textValue = text;
        }
        if (!textColor.equals("")) {
            previewText.setTextColor(Color.parseColor(textColor));
            textColorHex = textColor;
        }
        if (!fontName.equals("")) {
            previewText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            fontPath = fontName;
        }
    }


    /**
     * Adds a picked sticker, remembering its id in selectedResId, after deselecting; uses the same
     * container sizing as addTextSticker.
     */
    public void addStickerFromResource(int stickerId) {

        adHandler.deselectAll();
        StickerView stickerView = new StickerView(this);
        selectedResId = stickerId;
        stickerView.setImageResource(selectedResId);
        stickerView.setOperationListener(new StickerActionListener(this, stickerView));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(originalBitmap.getWidth(), previewImage.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerContainer.setLayoutParams(layoutParams);
        stickerContainer.addView(stickerView);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }


    /**
     * Adds a shape with its own listener type; unlike the other two add methods it does not call
     * deselectAll first.
     */
    final void addStickerResource(int stickerId) {
        StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(stickerId);
        stickerView.setOperationListener(new ShapeStickerListener(this, stickerView));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(originalBitmap.getWidth(), previewImage.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerContainer.setLayoutParams(layoutParams);
        stickerContainer.addView(stickerView);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    /**
     * Finds each panel's views and wires its list; loadFrameItems runs before the adapter that
     * takes frameItems is created, and the effects recycler gets its layout manager before
     * loadEffectList registers on it.
     */
    private void bindPanelViews(){
        brightnessSeekBar = findViewById(R.id.brightness_bar);
        setupBrightnessBar();
        filterPanelLayout = findViewById(2131230963);
        framePanelLayout = findViewById(2131230965);
        frameOverlay = findViewById(R.id.frame_overlay);


        effectPanel = findViewById(2131230969);


        loadFrameItems();


        filterList = findViewById(2131230882);
        frameAdapter = new StickerAdapter(this, frameItems);
        filterList.setAdapter(frameAdapter);
        filterList.setOnItemClickListener(new FrameItemClickListener(this));


        adjustPanelLayout = findViewById(2131230975);
         shapeList = (HorizontalListView)findViewById(2131230883);
        // The strip lists every built-in sticker pack, in the picker's order.
        for (int k = 0; k < StickerCatalog.folders.length; k++) {
            shapeResIds.addAll(StickerCatalog.getShapeResIds(k));
        }
        shapeAdapter = new ShapeAdapter(this, shapeResIds);
        shapeList.setAdapter(shapeAdapter);
        shapeList.setOnItemClickListener(new ShapeItemClickListener(this));
        stickerPanel = findViewById(2131230967);
        effectsRecycler = findViewById(2131230881);
        effectsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadEffectList();


        textPanelLayout = findViewById(2131230966);
        contrastSeekBar = findViewById(R.id.contrast_bar);
        setupContrastBar();

        filterIcon = findViewById(2131230911);
        adjustIcon = findViewById(2131230912);
        textIcon = findViewById(2131230913);

        effectIcon = findViewById(2131230914);
        frameIcon = findViewById(2131230915);
        stickerIcon = findViewById(2131230916);


        filterLabel = findViewById(2131231132);
        adjustLabel = findViewById(2131231133);
        textLabel = findViewById(2131231134);

        effectLabel = findViewById(2131231135);
        frameLabel = findViewById(2131231136);
        stickerLabel = findViewById(2131231137);

    }

    /**
     * Shows originalBitmap in the preview, so originalBitmap must be set before this runs, as
     * onCreate does.
     */
    private void bindCanvasViews(){
        canvasContainer = findViewById(2131230979);
        canvasContainer.setOnClickListener(new ImageEditUndoClickListener(this));
        previewImage = findViewById(2131230935);
        stickerContainer = findViewById(2131230867);
        previewImage.setImageBitmap(originalBitmap);
    }

    private void initViews(){
        bindCanvasViews();
        bindPanelViews();
        effectToolButton = findViewById(R.id.tool_effect);
        effectToolButton.setOnClickListener(this);



        adjustCancelButton = findViewById(R.id.adjust_cancel);
        adjustCancelButton.setOnClickListener(this);
        adjustApplyButton = findViewById(R.id.adjust_apply);
        adjustApplyButton.setOnClickListener(this);

        frameCancelButton = findViewById(R.id.frame_cancel);
        frameCancelButton.setOnClickListener(this);
        frameApplyButton = findViewById(R.id.frame_apply);
        frameApplyButton.setOnClickListener(this);


        shapeToolButton = findViewById(R.id.tool_shape);
        shapeToolButton.setOnClickListener(this);
    }


    private void setupBrightnessBar() {
        brightnessSeekBar.setOnSeekBarChangeListener(new ValueSeekListener(this));
    }
    private void setupContrastBar() {
        contrastSeekBar.setOnSeekBarChangeListener(new ScaleSeekListener(this));
    }
    InterstitialAd interstitialAd;

    /**
     * Uses the id from SplashActivity.adConfig, registers InterstitialAdHandler for the ad's
     * callbacks and logs a loading event with that id; analytics must already be set by onCreate.
     */
    private void loadInterstitialAd() {
         interstitialAd = new InterstitialAd(this, SplashActivity.adConfig.getFbInter());
         interstitialAd.setAdListener(new InterstitialAdHandler(this));
         interstitialAd.loadAd();
         Bundle bundle = new Bundle();
         bundle.putString("adid", "" + SplashActivity.adConfig.getFbInter());
         analytics.logEvent("FbInterLoading", bundle);
    }
    Intent nextIntent;
    ProgressDialog progressDialog;

    AutofitTextView previewText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_edit);
        analytics = FirebaseAnalytics.getInstance(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        // The photo comes through a static holder, which must be filled before this activity
        // starts; initViews and the GPU view both read it right after.
        originalBitmap = BitmapHolder.bitmap;
        initViews();
        gpuImageView = findViewById(2131230877);

        gpuImageView.setImage(originalBitmap);

        // One dialog is built here and reused for every caption; its widgets and their listeners
        // are found and attached once, and the text tool only resets their state before showing
        // it.
        textDialog = new Dialog(this, R.style.TextDialogTheme);
        textDialog.setContentView(R.layout.dialog_text);
        textDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ((ImageView) textDialog.findViewById(2131230817)).setOnClickListener(new CloseDialogClickListener(this));
        ((ImageView) textDialog.findViewById(2131230846)).setOnClickListener(new CaptionDoneListener(this));

        textDialogPanel = (RelativeLayout) textDialog.findViewById(2131231040);
        fontRecycler = (RecyclerView) textDialog.findViewById(2131231043);
        previewText = (AutofitTextView) textDialog.findViewById(2131230788);
        textInput = (EditText) textDialog.findViewById(2131230851);
        fontButton = textDialog.findViewById(R.id.caption_font);
        keyboardButton = textDialog.findViewById(R.id.caption_keyboard);
        colorButton = textDialog.findViewById(R.id.caption_color);
        keyboardButton.setOnClickListener(new ShowTextInputListener(this));

        // Only the input field gets this fixed font; the preview text's font comes from
        // applyTextStyle.
        textInput.setTypeface((Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf")));
        textInput.addTextChangedListener(new TextWatcherImpl(this));

        fontButton.setOnClickListener(new ShowFontListListener(this));
        colorButton.setOnClickListener(new ColorListClickListener(this));

        alignButton = (ImageView) textDialog.findViewById(2131230940);
        alignButton.setOnClickListener(new AlignClickListener(this));

        shadowButton = (ImageView) textDialog.findViewById(2131230944);
        shadowButton.setOnClickListener(new ShadowClickListener(this));

        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
        params1.copyFrom(textDialog.getWindow().getAttributes());
        params1.width = WindowManager.LayoutParams.MATCH_PARENT;
        params1.height = WindowManager.LayoutParams.WRAP_CONTENT;

    }

}
