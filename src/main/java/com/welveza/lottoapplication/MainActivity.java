/*
 * Launcher screen. Every button shares one click listener, which finds the tapped view's id in
 * BUTTONS and starts the activity held at the same index in SCREENS.
 */
package com.welveza.lottoapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welveza.fragment.FragmentEmptyBaac;
import com.welveza.fragment.FragmentEmptyGoverment;
import com.welveza.fragment.FragmentEmptyLotterry;
import com.welveza.fragment.FragmentEmptyRandomGame;
import com.welveza.fragment.FragmentEmptyReturn;

/**
 * The launcher: one button per screen, each starting that screen's activity.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * BUTTONS and SCREENS are parallel arrays: entry i of one pairs with entry i of the other, so
     * both must keep the same length and order.
     */
    private static final int[] BUTTONS = {R.id.btn_lotterry, R.id.btn_goverment, R.id.btn_baac,
            R.id.btn_return, R.id.btn_random_game};
    private static final Class<?>[] SCREENS = {FragmentEmptyLotterry.class,
            FragmentEmptyGoverment.class, FragmentEmptyBaac.class, FragmentEmptyReturn.class,
            FragmentEmptyRandomGame.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < BUTTONS.length; i++) {
            // A view whose id matches no entry starts nothing; the loop does not stop early, but
            // ids in BUTTONS are distinct.
            if (BUTTONS[i] == v.getId()) {
                startActivity(new Intent(this, SCREENS[i]));
            }
        }
    }
}
