/*
 * Title fragment for the screens' title container. Per MainActivityTest, its first child shows the
 * app name, and it has no views to set up.
 */
package com.welveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welveza.core.AdvanceFragment;
import com.welveza.lottoapplication.R;

/**
 * Only inflates fragment_title, which shows the app's title. Both setup hooks do nothing.
 */
public class FragmentTitle extends AdvanceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        View view = inflater.inflate(R.layout.fragment_title,container,false);
        return view;
    }

    @Override
    protected void initFragment() {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }
}
