// Stand-in for AndroidX AppCompat, which is served only as AARs: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * A plain Activity here, whereas the AndroidX AppCompatActivity extends FragmentActivity and adds
 * AppCompat theme and action bar support.
 */
public class AppCompatActivity extends Activity {
}
