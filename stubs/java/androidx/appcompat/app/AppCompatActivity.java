package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AndroidX's AppCompatActivity. The app draws its own title bar and uses no
 * compat feature, so it is a plain FragmentActivity.
 */
public class AppCompatActivity extends FragmentActivity {
}
