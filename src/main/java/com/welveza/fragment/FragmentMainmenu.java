/*
 * Shows a menu of three icons; each click replaces the content of the tabinput_lotterry container
 * with a new lottery, government or BAAC fragment, tagged with its class name.
 */
package com.welveza.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welveza.core.AdvanceFragment;
import com.welveza.lottoapplication.R;

public class FragmentMainmenu extends AdvanceFragment implements View.OnClickListener{

    private ImageView iconLotterry;
    private ImageView iconGoverment;
    private ImageView iconBaac;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mainmenu, container, false);

        return view;
    }

    @Override
    protected void initFragment() {
        iconLotterry = (ImageView) findViewById(R.id.icon_lotterry);
        iconGoverment = (ImageView) findViewById(R.id.icon_goverment);
        iconBaac = (ImageView) findViewById(R.id.icon_baac);
        // The fragment itself handles the clicks, and onClick tells the icons apart by view id.
        iconLotterry.setOnClickListener(this);
        iconGoverment.setOnClickListener(this);
        iconBaac.setOnClickListener(this);

    }

    @Override
    public void initialize(Bundle savedInstanceState) {


    }

    @Override
    public void onClick(View v) {
        // The transaction is not added to the back stack, so the replaced menu fragment is not
        // restored by that transaction.
        FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.icon_lotterry:
                mFragmentTransaction.replace(R.id.tabinput_lotterry, new FragmentLotterry(),"FragmentLotterry");
                break;
            case R.id.icon_goverment:
                mFragmentTransaction.replace(R.id.tabinput_lotterry, new FragmentGoverment(),"FragmentGoverment");
                break;
            case R.id.icon_baac:
                mFragmentTransaction.replace(R.id.tabinput_lotterry, new FragmentBaac(),"FragmentBaac");
                break;
            // An unknown id leaves the transaction empty, and it is still committed.
            default:
                break;
        }
        mFragmentTransaction.commit();

    }
}
