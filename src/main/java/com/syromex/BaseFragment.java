package com.syromex;

import com.syromex.backstack.AbstractFragment;

/**
 * Base fragment of the app's screens; everything it needs comes from AbstractFragment.
 */
public abstract class BaseFragment extends AbstractFragment {
}
