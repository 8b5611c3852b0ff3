/*
 * Shows the fragment_under_return layout and nothing else; both AdvanceFragment hooks are empty,
 * so no views are bound and no state is kept.
 */
package com.welveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welveza.core.AdvanceFragment;
import com.welveza.lottoapplication.R;

public class FragmentUnder extends AdvanceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_under_return,container,false);
        return view;
    }

    @Override
    protected void initFragment() {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }
}
