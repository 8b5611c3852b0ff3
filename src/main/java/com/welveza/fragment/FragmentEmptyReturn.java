/*
 * Hosts the return-statistics screen: a title fragment, FragmentReturnStatistic and FragmentUnder
 * fill the three containers of fragment_empty_lotterry, above an animated banner that opens
 * WebActivity when tapped. onCreate sets up the banner and adds the fragments only on a first
 * creation. Unlike the main lottery screen, it calls no ads helper. The animation is restarted in
 * onResume and halted in onStop, and onStart and onStop send tracker events.
 */
package com.welveza.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.welveza.application.MyApplication;
import com.welveza.core.AdvanceFragmentActivity;
import com.welveza.lottoapplication.R;
import com.welveza.lottoapplication.WebActivity;

public class FragmentEmptyReturn extends AdvanceFragmentActivity {

	ImageView bottom_banner;
	AnimationDrawable animBanner;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_empty_lotterry);

	
		bottom_banner = (ImageView) findViewById(R.id.bottom_banner);
		// A tap on the banner starts WebActivity over this screen.
		bottom_banner.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent goWeb = new Intent(FragmentEmptyReturn.this,WebActivity.class);
				startActivity(goWeb);
				
			}
		});
		
		bottom_banner.setBackgroundResource(R.drawable.bg_banner);
		// For this cast to succeed, bg_banner must be an animation-list drawable.
		animBanner = (AnimationDrawable) bottom_banner.getBackground();
		animBanner.start();
		
		// On a recreation, as after a rotation, the fragment manager has already restored the
		// fragments into their containers.
		if (savedInstanceState != null) {
			return;
		}
		FragmentManager mFragmentManager = getSupportFragmentManager();
		FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

		mFragmentTransaction.add(R.id.tabtitle_lotterry,new FragmentTitle(),"FragmentTitle");
		mFragmentTransaction.add(R.id.tabinput_lotterry,new FragmentReturnStatistic(),"FragmentReturnStatistic");
		// FragmentUnder takes the menu container here, in place of the FragmentMainmenu used by
		// the other screens.
		mFragmentTransaction.add(R.id.tabmenu_lotterry,new FragmentUnder(),"FragmentUnder");

		// The commit is queued, so the fragments attach after onCreate returns.
		mFragmentTransaction.commit();
	}

	

	
	
	@Override
	public void onStart() {
		super.onStart();
		MyApplication.tracker("main", "ux", "Start FragmentEmptyReturn ", "start");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the animation that onStop halted.
		if(animBanner != null) {
			animBanner.start();
		}
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// animBanner comes from onCreate and is not null by the time onStop runs.
		animBanner.stop();
		MyApplication.tracker("main", "ux", "Stop FragmentEmptyReturn ", "stop");

	}

}
