/*
 * Runs a one-shot digit draw. Three images run frame animations until the Predict button picks
 * three random digits from 0 to 9, shows their images and stops the animations. The sum of the
 * digits modulo 10 is kept as text in value. The result button then opens FragmentResultRandomGame
 * with that digit in its arguments. CheckbtPredict limits the draw to one per fragment instance.
 * CheckNumber both returns the chosen drawable id and leaves it in ImageId, which the click
 * handler reads.
 */
package com.welveza.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.welveza.core.AdvanceFragment;
import com.welveza.lottoapplication.R;

public class FragmentRandomGame extends AdvanceFragment implements View.OnClickListener {

    private ImageView tvRandom1;
    private ImageView tvRandom2;
    private ImageView tvRandom3;
    private Button btPredict;
    private Button btResultPredict;
    AnimationDrawable AnimationRandom1;
    AnimationDrawable AnimationRandom2;
    AnimationDrawable AnimationRandom3;
    /**
     * Holds the drawable last chosen by CheckNumber; onClick reads this field rather than the
     * return value, so each CheckNumber call must come just before its setBackgroundResource.
     */
    int ImageId = 0;
    /**
     * Stays null until the first Predict press, and the result button passes it on as the sum.
     */
    String value;
    int Sum;
    int RandomNumber;
    int RandomNumber1;
    int RandomNumber2;
    /**
     * Becomes true after the first draw, so later Predict presses do not draw again.
     */
    boolean CheckbtPredict = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_random_game, container, false);
        return view;
    }

    @Override
    protected void initFragment() {
        tvRandom1 = (ImageView) findViewById(R.id.tvrandom1);
        tvRandom2 = (ImageView) findViewById(R.id.tvrandom2);
        tvRandom3 = (ImageView) findViewById(R.id.tvrandom3);
        btPredict = (Button) findViewById(R.id.btPredict);
        btResultPredict = (Button) findViewById(R.id.btResultPredict);
        btPredict.setOnClickListener(this);
        btResultPredict.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so the result button is made unclickable only
        // after its listener is set; it stays so until Predict is pressed.
        btResultPredict.setClickable(false);
    }

    @Override
    public void initialize(Bundle savedInstanceState){
        // The backgrounds are frame animation resources, so getBackground returns the
        // AnimationDrawable instances cast below.
        tvRandom1.setBackgroundResource(R.anim.slide_random);
        tvRandom2.setBackgroundResource(R.anim.slide_random2);
        tvRandom3.setBackgroundResource(R.anim.slide_random3);
        AnimationRandom1 = (AnimationDrawable) tvRandom1.getBackground();
        AnimationRandom2 = (AnimationDrawable) tvRandom2.getBackground();
        AnimationRandom3 = (AnimationDrawable) tvRandom3.getBackground();

        AnimationRandom1.start();
        AnimationRandom2.start();
        AnimationRandom3.start();


    }

    @Override
    public void onClick(View v){

        switch (v.getId()){
            case R.id.btPredict:
                if(CheckbtPredict == false) {
                    // Math.random is in [0, 1), so times ten and truncated it gives 0 to 9; for
                    // example 0.73 becomes 7.3 and then 7.
                    RandomNumber = (int) (Math.random() * 10 + 0);
                    RandomNumber1 = (int) (Math.random() * 10 + 0);
                    RandomNumber2 = (int) (Math.random() * 10 + 0);
                    CheckNumber(RandomNumber);
                    // The static digit image replaces the animated background, and the stop calls
                    // below act on the animations kept in the fields.
                    tvRandom1.setBackgroundResource(ImageId);
                    CheckNumber(RandomNumber1);
                    tvRandom2.setBackgroundResource(ImageId);
                    CheckNumber(RandomNumber2);
                    tvRandom3.setBackgroundResource(ImageId);
                    AnimationRandom1.stop();
                    AnimationRandom2.stop();
                    AnimationRandom3.stop();
                    // For example 7 + 8 + 9 = 24, and 24 % 10 = 4, so value becomes "4".
                    Sum = RandomNumber+RandomNumber1+RandomNumber2;
                    Sum %= 10;
                    value = String.valueOf(Sum);
                    CheckbtPredict = true;
                }else{
                    // A second press after the draw only disables the button; the digits and value
                    // stay as they are.
                    btPredict.setClickable(false);
                }
                // Runs after every Predict press, so the result button can be used once the first
                // draw is made.
                btResultPredict.setClickable(true);

                break;

            case R.id.btResultPredict:
                FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                FragmentResultRandomGame fragmentResultRandomGame = new FragmentResultRandomGame();
                Bundle bundle = new Bundle();
                // The sum digit travels under the key "Sumnumber"; it is null if the result button
                // somehow runs before a draw.
                bundle.putString("Sumnumber", value);
                fragmentResultRandomGame.setArguments(bundle);
                mFragmentTransaction.replace(R.id.tabinput_lotterry, fragmentResultRandomGame,"FragmentResultRandomGame");
                mFragmentTransaction.commit();

                break;
            default:
                break;
        }
    }


    /**
     * Maps a digit from 0 to 9 to its image; any other number leaves ImageId as it was.
     */
    private int CheckNumber(int number) {
        switch (number){
            case 0:
                ImageId = R.drawable.zero;
                break;
            case 1:
                ImageId = R.drawable.one;
                break;
            case 2:
                ImageId = R.drawable.two;
                break;
            case 3:
                ImageId = R.drawable.three;
                break;
            case 4:
                ImageId = R.drawable.four;
                break;
            case 5:
                ImageId = R.drawable.five;
                break;
            case 6:
                ImageId = R.drawable.six;
                break;
            case 7:
                ImageId = R.drawable.seven;
                break;
            case 8:
                ImageId = R.drawable.eight;
                break;
            case 9:
                ImageId = R.drawable.nine;
                break;
            default:
                break;
        }
        return ImageId;
    }
}
