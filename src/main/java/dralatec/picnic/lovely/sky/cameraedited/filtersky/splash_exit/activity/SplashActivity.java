package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import app.config.Config;
import app.config.ConfigProvider;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;

/**
 * The launcher: shows the splash, then opens StartActivity and finishes.
 */
public class SplashActivity extends Activity {
    /**
     * The ad settings every screen reads; set when the class loads, before anything reads it.
     */
    public static Config adConfig = new ConfigProvider().getConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }, 2000);
    }
}
