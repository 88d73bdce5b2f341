package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Open base of the app's screens that are written in Kotlin.
 */
public class BaseActivity extends AppCompatActivity {
}
