package com.welveza.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of every fragment. Once the fragment's view exists, initFragment looks up its views and
 * initialize sets them up, in that order.
 */
public abstract class AdvanceFragment extends Fragment {

    private Bundle mainBundle;

    protected abstract void initFragment();

    public abstract void initialize(Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainBundle = savedInstanceState;
        initFragment();
        initialize(savedInstanceState);
    }

    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    public AdvanceFragmentActivity getAdvanceFragmentActivity() {
        return (AdvanceFragmentActivity) getActivity();
    }

    public Bundle getMainBundle() {
        return mainBundle;
    }
}
