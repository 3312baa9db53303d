/*
 * Gallery screen for images saved by the app. onCreate clears the static createdImagePaths, fills
 * it from the app folder on external storage, and hands it to a two-column ImageGridAdapter. The
 * grid then calls shareImage, showOptionsDialog and showPreviewDialog with a position in that
 * list. The adapter and DeleteImageClickListener share the same list object, so a deletion edits
 * exactly what the grid shows. A position is therefore valid only until the list changes.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import creationadapter.ImageGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.AppConstants;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.MyApplication;

public class MyCreationActivity extends AppCompatActivity implements ImageGridAdapter.ImageGridListener {

    /**
     * Static, so it outlives the activity; onCreate clears it before reloading so paths don't pile
     * up across visits.
     */
    public static ArrayList<String> createdImagePaths = new ArrayList<>();
    ImageView imageView;
    RecyclerView recyclerView;
    Dialog optionsDialog;
    ImageGridAdapter imageGridAdapter;
    private Context context;
    private FrameLayout adContainer;

    /**
     * Adds image paths from the folder's direct children. A null listFiles result, for a missing
     * or unreadable folder, leaves the list unchanged.
     */
    private void loadImages(File file) {
        File[] listFile = file.listFiles();
        String title;

        if (listFile != null) {

            for (int i = listFile.length - 1; i >= 0; i--) {
                title = listFile[i].toString();

                File file1 = new File(title);
                Log.d(file1.length() + "", file1.length() + "");
                // Files of 1 KB or less are skipped as broken images.
                if (file1.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");

                } else {
                    // This is a substring test, not an extension check, so any path with ".jpg"
                    // anywhere in it passes.
                    if (file1.toString().contains(".jpg") || file1.toString().contains(".png") || file1.toString().contains(".jpeg")) {

                        createdImagePaths.add(title);
                    }
                }


                System.out.println(title);

            }


            // Sorting then reversing gives descending text order, whatever order the loop used.
            // "img9.jpg" lands before "img10.jpg" because comparison is by character.
            Collections.sort(createdImagePaths);
            Collections.reverse(createdImagePaths);

        } else {
            System.out.println("Empty Folder");
        }
    }

    /**
     * Both branches build the same path: the external storage root joined with
     * AppConstants.folderName.
     */
    private String getImageFolderPath() {
        try {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.folderName;

        } catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.folderName;
        }
    }

    @Override
    public void shareImage(int position) {
        // Builds an ACTION_SEND intent with a text line naming the app's package and a file Uri
        // for the image. It then shows the system chooser.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().
                getString(R.string.canvas_body) + " Create By : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(createdImagePaths.get(position))));

        startActivity(Intent.createChooser(intent, "Share Image using"));

    }

    @Override
    public void showOptionsDialog(int position) {

        // Each call builds a new dialog and stores it in optionsDialog, where both button handlers
        // look it up.
        optionsDialog = new Dialog(context, R.style.MaterialDialogSheet);
        optionsDialog.setContentView(R.layout.dialog_del_info);
        optionsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView btnClose = (TextView) optionsDialog.findViewById(R.id.btn_cancel);
        TextView btnDeleteImage = (TextView) optionsDialog.findViewById(R.id.btn_deleteImage);

        btnClose.setOnClickListener(new DialogDismissListener(this));
        // The position is fixed into the delete handler when the dialog is created.
        btnDeleteImage.setOnClickListener(new DeleteImageClickListener(this, position));


        optionsDialog.show();

        // After show, the attributes are copied, the height is set to wrap content, and they are
        // written back. The dialog ends up full width but only content height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = optionsDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void showPreviewDialog(int position) {



        Dialog dialog = new Dialog(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.layout_preview_dialog);
        // Multiplying by 1.0 keeps the display size, so a 1080 by 1920 screen gives a 1080 by 1920
        // dialog.
        dialog.getWindow().setLayout((int) (1.0 * width), (int) (1.0 * height));
        ImageView previewImage = (ImageView)dialog.findViewById(R.id.image_preview);
        previewImage.setImageURI(Uri.parse(createdImagePaths.get(position)));

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flags are set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);
        context = this;
        adContainer = (FrameLayout) findViewById(R.id.bannerContainer);
        MyApplication.loadBanner(this, adContainer);
        (imageView) = (ImageView) findViewById(R.id.image_back_my_creation);
        (imageView).setOnClickListener(new FinishClickListener(this));

        createdImagePaths.clear();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        loadImages(new File(getImageFolderPath() + "/"));
        (recyclerView) = (RecyclerView) findViewById(R.id.recycler_creation);

        (recyclerView).setHasFixedSize(true);
        (recyclerView).setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives the static list itself, with this activity as its listener.
        imageGridAdapter = new ImageGridAdapter(this, this, createdImagePaths);
        recyclerView.setAdapter(imageGridAdapter);
    }


}
