package base;

import e.n_2;

/**
 * Open base of the app's screens that are written in Kotlin.
 */
public class BaseActivity extends n_2 {
}
