/*
 * Shows one digit picture chosen from a number passed in the arguments, and a tap on it swaps this
 * fragment for a new FragmentRandomGame in the tabinput_lotterry container. setArguments parses
 * the "Sumnumber" string into a static int. initialize then maps that int to a drawable through
 * CheckNumber and sets up the tap. Because the field is static, every instance shows the value
 * from the most recent setArguments call.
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

public class FragmentResultRandomGame extends AdvanceFragment {

    private ImageView ImageResult;
    /**
     * Static, so it is shared by all instances; written in setArguments and read later in
     * initialize.
     */
    private static  int result;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A missing key gives null and a non-decimal text such as "a1" is rejected; both make
        // parseInt throw NumberFormatException.
        String item = getArguments().getString("Sumnumber");
        result = Integer.parseInt(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_random,container,false);
         return view;
    }

    @Override
    protected void initFragment() {
        ImageResult = (ImageView)findViewById(R.id.img_showresult);

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        int ImageId = CheckNumber(result);
        // For a number outside 0 to 9, CheckNumber returns 0, and a resource id of 0 leaves the
        // image with no background.
        ImageResult.setBackgroundResource(ImageId);
        ImageResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                // Not added to the back stack, so Back does not return to this result once the
                // game fragment replaces it.
                mFragmentTransaction.replace(R.id.tabinput_lotterry,new FragmentRandomGame(),"FragmentRandomGame");
                mFragmentTransaction.commit();
            }
        });
    }
    /**
     * Maps a single digit to its picture, for example 7 to random_seven; any other value, such as
     * 10 or -1, matches no case and returns 0.
     */
    private int CheckNumber(int number) {
        int ImageId = 0;
        switch (number)
        {
            case 0:
                ImageId = R.drawable.random_zero;
                break;
            case 1:
                ImageId = R.drawable.random_one;
                break;
            case 2:
                ImageId = R.drawable.random_two;
                break;
            case 3:
                ImageId = R.drawable.random_three;
                break;
            case 4:
                ImageId = R.drawable.random_four;
                break;
            case 5:
                ImageId = R.drawable.random_five;
                break;
            case 6:
                ImageId = R.drawable.random_six;
                break;
            case 7:
                ImageId = R.drawable.random_seven;
                break;
            case 8:
                ImageId = R.drawable.random_eight;
                break;
            case 9:
                ImageId = R.drawable.random_nine;
                break;
        }
        return ImageId;
    }
}
