package com.welveza.core;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the activities that host the app's fragments.
 */
public class AdvanceFragmentActivity extends FragmentActivity {
}
