// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain Activity with one FragmentManager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragmentManager;

    /** getSupportFragmentManager: this activity's FragmentManager, made on first use. */
    public FragmentManager o() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
