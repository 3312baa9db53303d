/*
 * Final screen after editing. It previews ImageEditActivity.savedBitmap and offers exit, three
 * app-specific share buttons and a general chooser, all through one onClick. The bitmap is
 * inserted into the device image collection on the first successful share click only. The
 * resulting Uri is cached in savedUri for later shares, so repeated shares insert no duplicates.
 * ImageEditActivity.savedBitmap must hold the edited image before this activity starts.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.activity.ImageEditActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.MyApplication;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.StyleHelper;

public class SaveActivity extends AppCompatActivity implements android.view.View.OnClickListener {
    private String title;
    private int primaryColor;
    private int accentColor;
    private FrameLayout adContainer;
    // The image inserted into MediaStore by the first share; later shares send it again.
    private Uri savedUri;

    /**
     * The intent argument is not read. This only loads the two theme colors and falls back to the
     * default editor title when title is null or empty.
     */
    @SuppressLint("PrivateResource")
    private void applyIntentStyle(Intent intent) {

        primaryColor = ContextCompat.getColor(this, R.color.primaryColor);
        accentColor = ContextCompat.getColor(this, R.color.primaryDarkColor);
        this.title = !TextUtils.isEmpty(this.title) ? this.title : this.getResources().getString(R.string.image_editor_title_default);
    }

    public Uri saveBitmapToUri(Bitmap finalBitmap) {
        // The bitmap is compressed to JPEG at quality 100 into an in-memory stream; insertImage is
        // passed the bitmap itself.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared image collection and returns its content Uri
        // as a string, or null if the insert fails; then null is returned.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), finalBitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set for the caller before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().
                getString(R.string.canvas_body) + " Create By : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        // Exit inserts nothing; the first share inserts the image, later ones send it again.
        if (view.getId() != R.id.btn_exit && savedUri == null) {
            savedUri = saveBitmapToUri(ImageEditActivity.savedBitmap);
            // If the insert fails, nothing is shared and savedUri stays null, so the next click
            // tries again.
            if (savedUri == null) {
                Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // For exit, savedUri may still be null, but this intent is never sent.
        intent.putExtra(Intent.EXTRA_STREAM, savedUri);


        switch (view.getId()) {
            case R.id.btn_exit:
                onBackPressed();
                break;

            case R.id.btnWhatsapp:
                try {
                    // setPackage limits the intent to one app. If that app is missing,
                    // startActivity throws ActivityNotFoundException, which is caught to show a
                    // toast.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btnInstagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btnFacebook:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btnOther:
                // The chooser lets the user pick any app that accepts an image send.
                startActivity(Intent.createChooser(intent, "Share Image using"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and the fullscreen flags come before setContentView, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save);
        adContainer = (FrameLayout) findViewById(R.id.bannerContainer);
        MyApplication.loadNativeAdAdMobFirst(this, adContainer);
        applyIntentStyle(getIntent());
        StyleHelper.applyStyle(this);
        StyleHelper.applyStyle(this, 10.0f);
        ((ImageView) this.findViewById(R.id.imagePreview)).setImageBitmap(ImageEditActivity.savedBitmap);
        (this.findViewById(R.id.btn_exit)).setOnClickListener(this);
        (this.findViewById(R.id.btnWhatsapp)).setOnClickListener(this);
        (this.findViewById(R.id.btnInstagram)).setOnClickListener(this);
        (this.findViewById(R.id.btnFacebook)).setOnClickListener(this);
        (this.findViewById(R.id.btnOther)).setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item acts like back, but the call still falls through to super and returns its
        // result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
