/*
 * Shows a four-page how-to walkthrough in which horizontal swipes move one page forward or back.
 * Each move swaps a single image and lights one of four indicator dots, and a next image leaves
 * for the account and sign-in screen. The current page lives only in three booleans, which
 * onTouchEvent reads and writes: none set is page 1, center alone is page 2, center and left is
 * page 3, and all three is page 4. The tablet or slab layout, images and targets are picked from
 * GlobalApplicationClass.isTablet(), which is checked afresh at each choice.
 */
package com.vellanex.androidcprogramming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToUseActivityforSetting extends Activity {
	GlobalApplicationClass gas;
	private ImageButton leftPointImage,centerPointImage,rightPointImage,lastPointImage;
	/**
	 * Finger x at ACTION_DOWN and at ACTION_UP; kept in fields because the two values arrive in
	 * separate onTouchEvent calls.
	 */
	private float x1, x2;
	private TextView howText;
	private ImageView next_imageView;
	/**
	 * Encode the current page as described above; all start false, which onTouchEvent treats as
	 * page 1, where a left-to-right swipe matches no branch.
	 */
	private boolean 	isCenterImageShown,
						isLeftImageShown,
						isRightImageShown;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	

		// The application object is cast to GlobalApplicationClass, so that class must be the
		// app's Application or this cast throws.
		gas = (GlobalApplicationClass)HowToUseActivityforSetting.this.getApplicationContext();
		if(gas.isTablet()){
		setContentView(R.layout.howtouse_setting);
		}else{
			setContentView(R.layout.howtouse_setting_slab);
		}

		howText = (TextView)findViewById(R.id.howText);
		// Loads the font from the app's assets on every creation; createFromAsset throws if the
		// asset is missing.
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"); 
		howText.setTypeface(type);
		
		leftPointImage = (ImageButton)findViewById(R.id.leftPointImage);
		centerPointImage = (ImageButton)findViewById(R.id.centerPointImage);
		rightPointImage = (ImageButton)findViewById(R.id.rightPointImage);
		lastPointImage  = (ImageButton)findViewById(R.id.lastPointImage);
		
		next_imageView = (ImageView) findViewById(R.id.next_imageView);

		// The fourth dot is made visible here on both tablet and slab layouts.
		lastPointImage.setVisibility(View.VISIBLE);
	
		next_imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Picks the tablet or slab sign-in action name, then finishes so that back does
				// not return to this walkthrough.
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity"));
					}else{
						startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity_slab"));
					}
				finish();
			}
		});

	}

	
	
	@Override
		public boolean onTouchEvent(MotionEvent touchevent) {
			// Only DOWN and UP are handled and MOVE is ignored, so a swipe is judged from its
			// start and end x alone.
			switch (touchevent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				x1 = touchevent.getX();
				break;
			}
			case MotionEvent.ACTION_UP: {
				x2 = touchevent.getX();
				ImageView image;
				
				// if right to left swipe on screen
				if (x1 - x2 > 180 && (isCenterImageShown && isLeftImageShown && !isRightImageShown)) {
				
					// Page 3 to page 4: a right-to-left swipe of more than 180 pixels, e.g. down
					// at x=600 and up at x=350 gives 250.
					isCenterImageShown 	= true;
					isLeftImageShown	= true;
					isRightImageShown	= true;
				    
					image = (ImageView) findViewById(R.id.ImageView01);
				
					// Starts the image 1000 px to the right and 50 px down and slides it into
					// place over 200 ms; fillAfter keeps the end position.
					TranslateAnimation anim = new TranslateAnimation(1000.0f,0.0f,50.0f,0.0f); 
					anim.setDuration(200);
					anim.setFillAfter(true);
					image.startAnimation(anim);
				
					
					if(gas.isTablet()){
						image.setImageResource(R.drawable.splash_landscape_4);
						}else{
							image.setImageResource(R.drawable.splash_landscape_4_slab);
						}
					
					leftPointImage.setImageResource(R.drawable.point_desable);
					centerPointImage.setImageResource(R.drawable.point_desable);
					rightPointImage.setImageResource(R.drawable.point_desable);
					lastPointImage.setImageResource(R.drawable.point_enable);
				} if (x1 - x2 > 180 && (isCenterImageShown && !isLeftImageShown && !isRightImageShown)) {
					// Page 2 to page 3. The forward checks are plain ifs ordered from the last
					// page backward, so the state one block writes never satisfies a later block's
					// test; ordering them page 1 first would let a single swipe run straight to
					// page 4.
					isCenterImageShown 	= true;
					isLeftImageShown	= true;
					isRightImageShown	= false;
				    
					image = (ImageView) findViewById(R.id.ImageView01);
				
					TranslateAnimation anim = new TranslateAnimation(1000.0f,0.0f,50.0f,0.0f); 
					anim.setDuration(200);
					anim.setFillAfter(true);
					image.startAnimation(anim);
					
					
					if(gas.isTablet()){
						image.setImageResource(R.drawable.splash_landscape_3);
						}else{
							image.setImageResource(R.drawable.splash_landscape_3_slab);
						}
					
					
					leftPointImage.setImageResource(R.drawable.point_desable);
					centerPointImage.setImageResource(R.drawable.point_desable);
					rightPointImage.setImageResource(R.drawable.point_enable);
					lastPointImage.setImageResource(R.drawable.point_desable);
				} if (x1 - x2 > 180 && (!isCenterImageShown && !isLeftImageShown && !isRightImageShown)) {
					// Page 1 to page 2, reached from the initial all-false state.
					Log.e("","center shown");
					isCenterImageShown 	= true;
					isLeftImageShown	= false;
					isRightImageShown	= false;
				    
					image = (ImageView) findViewById(R.id.ImageView01);
				
					TranslateAnimation anim = new TranslateAnimation(1000.0f,0.0f,50.0f,0.0f); 
					anim.setDuration(200);
					anim.setFillAfter(true);
					image.startAnimation(anim);
					if(gas.isTablet()){
						image.setImageResource(R.drawable.splash_landscape_2);
						}else{
							image.setImageResource(R.drawable.splash_landscape_2_slab);
						}
					
					
					leftPointImage.setImageResource(R.drawable.point_desable);
					centerPointImage.setImageResource(R.drawable.point_enable);
					rightPointImage.setImageResource(R.drawable.point_desable);
					lastPointImage.setImageResource(R.drawable.point_desable);
				}
				 //if left to right swipe on screen 
				if (x2 - x1 > 180 && (isCenterImageShown && !isLeftImageShown && !isRightImageShown) ) {
					// Page 2 back to page 1; the negative start offset slides the image in from
					// the left. The backward blocks follow the same ordering rule, running page 2,
					// then 3, then 4, so each swipe moves exactly one page.
					isLeftImageShown	= false;
					isCenterImageShown 	= false;
					isRightImageShown	= false;
					
					
					image = (ImageView) findViewById(R.id.ImageView01);
				
					TranslateAnimation anim = new TranslateAnimation(-1000.0f,0.0f,50.0f,0.0f); 
					anim.setDuration(200);
					anim.setFillAfter(true);
					image.startAnimation(anim);
					if(gas.isTablet()){
						image.setImageResource(R.drawable.splash_landscape_1);
						}else{
							image.setImageResource(R.drawable.splash_landscape_1_slab);
						}
					
					
					leftPointImage.setImageResource(R.drawable.point_enable);
					centerPointImage.setImageResource(R.drawable.point_desable);
					rightPointImage.setImageResource(R.drawable.point_desable);
					lastPointImage.setImageResource(R.drawable.point_desable);
				} if (x2 - x1 > 180 && (isCenterImageShown && isLeftImageShown && !isRightImageShown) ) {
					
					// Page 3 back to page 2.
					isLeftImageShown	= false;
					isCenterImageShown 	= true;
					isRightImageShown	= false;
					
					image = (ImageView) findViewById(R.id.ImageView01);
				
					TranslateAnimation anim = new TranslateAnimation(-1000.0f,0.0f,50.0f,0.0f); 
					anim.setDuration(200);
					anim.setFillAfter(true);
					image.startAnimation(anim);
					if(gas.isTablet()){
						image.setImageResource(R.drawable.splash_landscape_2);
						}else{
							image.setImageResource(R.drawable.splash_landscape_2_slab);
						}
					
					leftPointImage.setImageResource(R.drawable.point_desable);
					centerPointImage.setImageResource(R.drawable.point_enable);
					rightPointImage.setImageResource(R.drawable.point_desable);
					lastPointImage.setImageResource(R.drawable.point_desable);
				} 
				if (x2 - x1 > 180 && (isCenterImageShown && isLeftImageShown && isRightImageShown) ) {
					// Page 4 back to page 3.
					isLeftImageShown	= true;
					isCenterImageShown 	= true;
					isRightImageShown	= false;
					
					image = (ImageView) findViewById(R.id.ImageView01);
				
					TranslateAnimation anim = new TranslateAnimation(-1000.0f,0.0f,50.0f,0.0f); 
					anim.setDuration(200);
					anim.setFillAfter(true);
					image.startAnimation(anim);
					
					if(gas.isTablet()){
						image.setImageResource(R.drawable.splash_landscape_3);
						}else{
							image.setImageResource(R.drawable.splash_landscape_3_slab);
						}
					leftPointImage.setImageResource(R.drawable.point_desable);
					centerPointImage.setImageResource(R.drawable.point_desable);
					rightPointImage.setImageResource(R.drawable.point_enable);
					lastPointImage.setImageResource(R.drawable.point_desable);
				}
				break;
			}
			}
			// Handled and unhandled events alike take their return value from the default Activity
			// handling.
			return super.onTouchEvent(touchevent);
		}	
	
	@Override
	public void onBackPressed() {
		// Default back handling, followed by an explicit finish.
		super.onBackPressed();
		finish();
	}
}
