/*
 * Runs the home screen: it loads a native ad, prepares an exit dialog and, per the shared ad
 * settings, starts loading an AdMob interstitial, a second network's interstitial, or both. A
 * button tap stores its id in chosen and either shows a loaded AdMob interstitial or goes straight
 * to continueAfterAd. Sky and Filter start the system image picker with request codes 1 and 2, and
 * onActivityResult opens the matching editor with the picked image's URI.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.activity.EditActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.activity.EditSkyActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity.MyCreationActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.MyApplication;

/**
 * The home screen: Sky, Filter and My Creation. A loaded AdMob interstitial is shown before the
 * chosen action, which continueAfterAd then carries out.
 */
public class StartActivity extends Activity implements View.OnClickListener {
    Dialog exitDialog;
    ProgressDialog adLoadingDialog;
    InterstitialAd fbInterstitialAd;
    FirebaseAnalytics analytics;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Id of the last tapped button; continueAfterAd reads it, so it must be set before that call.
     */
    private int chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        analytics = FirebaseAnalytics.getInstance(this);
        findViewById(R.id.btn_sky).setOnClickListener(this);
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_creation).setOnClickListener(this);
        MyApplication.loadNativeAd(this, (FrameLayout) findViewById(R.id.adContainer));

        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_exit_cancel).setOnClickListener(new ExitDialogCancelListener(this));
        exitDialog.findViewById(R.id.btn_exit_confirm).setOnClickListener(new ExitDialogConfirmListener(this));

        // Compared with exactly 1, so any other value leaves adMobInterstitial null, and onClick
        // then skips the ad.
        if (SplashActivity.adConfig.getIsAdmobEnable() == 1) {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(SplashActivity.adConfig.getAdMobInter());
            adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
        adLoadingDialog = new ProgressDialog(this);
        adLoadingDialog.setMessage("Ads Loading Please Wait....");
        // With this network on, the progress dialog is shown at once, before its interstitial
        // starts loading.
        if (SplashActivity.adConfig.getIsfbEnable() == 1) {
            adLoadingDialog.show();
            fbInterstitialAd = new InterstitialAd(this, SplashActivity.adConfig.getFbInter());
            fbInterstitialAd.setAdListener(new FacebookInterstitialListener(this));
            fbInterstitialAd.loadAd();
        }
    }

    @Override
    public void onClick(View view) {
        chosen = view.getId();
        // The ad is shown only once it has finished loading; while it is still loading, or when
        // AdMob is off, the tap acts at once.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else {
            continueAfterAd();
        }
    }

    /**
     * Carries out the choice made last: Sky and Filter pick a photo first.
     */
    void continueAfterAd() {
        if (chosen == R.id.btn_creation) {
            startActivity(new Intent(this, MyCreationActivity.class));
        } else if (chosen == R.id.btn_sky || chosen == R.id.btn_filter) {
            // Request code 1 marks Sky and 2 marks Filter; onActivityResult uses it to pick the
            // editor.
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), chosen == R.id.btn_sky ? 1 : 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no URI, opens nothing.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Any request code other than 1 leads to EditActivity.
            Class<?> editor = requestCode == 1 ? EditSkyActivity.class : EditActivity.class;
            startActivity(new Intent(this, editor).putExtra("image", data.getData().toString()));
        }
    }

    @Override
    public void onBackPressed() {
        // The exit dialog's ad container is filled each time Back is pressed, just before the
        // dialog shows; Back does not finish the activity here.
        MyApplication.loadNativeAdFacebookFirst(this, (FrameLayout) exitDialog.findViewById(R.id.exitAdContainer));
        exitDialog.show();
    }
}
