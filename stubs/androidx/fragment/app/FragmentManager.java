// Stand-in for AndroidX Fragment's FragmentManager: knows the activity that hosts its fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
