/*
 * Plays a bundled how-to video on launch and, when it ends, opens the library screen. Meanwhile a
 * background task downloads a library XML file to external storage and parses it once saved.
 * Routing state is shared through Global flags (videologin, comboornot, channelxml,
 * serversideornot) and a SecurePreferences store created in onCreate. callintent and guestlogin
 * read and write these to send the user to a welcome, module, sales-training or how-to screen,
 * each with a tablet or slab variant. guestlogin stores a fixed guest account so that the user_key
 * check in callintent afterwards finds a user.
 */
package com.vellanex.androidcprogramming;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HowToUseVideoActivity extends Activity {

	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	int x=0;
	int count =0;
	boolean isWelcome;
	GlobalApplicationClass gas;
	String totalAppDownloadedFinal = "";
	String getDeviceId = "";
	private Activity mActivity;
	Context mContext;
	TransparentProgressDialog pdlg;
	boolean networkstatus = false;
	private VideoView videoviewid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtouse_screen_videoview_activity);
		gas = (GlobalApplicationClass)this.getApplicationContext();
		// Set before any routing, because every branch of callintent that opens a screen requires
		// it; most of those branches clear it again once they hand off.
		Global.videologin=true;
		mContext = this;
		mActivity = this;
		
		isWelcome = true;
		

		// The store is named sharedPreferences_ plus the package name; the single editor created
		// here is reused by callintent and guestlogin, which commit after each group of writes.
		sharedPreferences = new SecurePreferences(HowToUseVideoActivity.this, "sharedPreferences_"
				+ getPackageName());
		editor = sharedPreferences.edit();

		// Runs the download off the main thread; parsing happens later in onPostExecute, so the
		// video starts without waiting for it.
		new DownloadLibraryXML().execute();

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Converts the density scale to dpi, e.g. a 2.0 scale gives 160 * 2.0 = 320, which is
		// stored on the application object.
		int density = (int) (DisplayMetrics.DENSITY_DEFAULT * dm.density);
		gas.setDensity(density);


		Log.e("", "getPackageName() " + getPackageName());

		videoviewid=(VideoView) findViewById(R.id.howtouse_videoviewid);
		// Created with outside touches unable to close it and, from its own constructor, back
		// unable to cancel it, so only code can dismiss it once shown.
		pdlg = new TransparentProgressDialog(this, R.drawable.enviant);
		pdlg.setCanceledOnTouchOutside(false);
		// Plays the raw resource through an android.resource URI built from the package name and
		// the resource id.
		videoviewid.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.howtouse_video);
		videoviewid.start();
		// The video's end is the exit set up here: it opens the library screen and finishes this
		// activity.
		videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				startActivity(new Intent("com.vellanex.androidcprogramming.libraryactivity"));
				finish();
			}
		});
	}

	/**
	 * Chooses the next screen from isWelcome, the DontShowAgainHTU preference and the Global
	 * flags; a guest session with Global.windowobjlist null is first marked GuestLoginonetime. At
	 * each network check, networkstatus false proceeds only when Global.channelxml is 1, while
	 * true shows a non-cancelable alert whose ok button finishes the activity.
	 */
	void callintent(){
		
		if(sharedPreferences.getBoolean("GuestLogin", false) &&  Global.windowobjlist == null){
			
			editor.putBoolean("GuestLoginonetime",true);
			editor.commit();
		}
		
		if(isWelcome){
			if(sharedPreferences.getBoolean("DontShowAgainHTU", false)){
				if(Global.videologin){
					// With DontShowAgainHTU set, comboornot picks sales training (this path
					// neither clears videologin nor finishes) or the module screen.
					if(Global.comboornot){
						if(!networkstatus){
							if(Global.channelxml==1){
								if(gas.isTablet()){
									startActivity(new Intent("com.vellanex.androidcprogramming.goSalesTrainActivity"));
								}else{
									startActivity(new Intent("com.vellanex.androidcprogramming.goSalesTrainActivity_slab"));
								}
							}
						}else{
							AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
							alert.setMessage("Please connect to Network");
							alert.setCancelable(false);
							alert.setPositiveButton("ok", new Dialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							});
							alert.show();
						}
						
					}else{
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.androidcprogramming.module"));
						} else {
							startActivity(new Intent(
									"com.vellanex.androidcprogramming.module_slab"));
						}
						Global.videologin = false;
						finish();
					}
				}
			}
			else
			{
				// First-time path: the welcome screen opens only when channelxml is 1, after which
				// videologin is cleared and the activity ends.
				if(Global.videologin){
					if(!networkstatus){
						if(Global.channelxml==1){
							if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.androidcprogramming.Welcome_activity"));
							}else{
								startActivity(new Intent("com.vellanex.androidcprogramming.Welcome_activity_slab"));
							}	
							Global.videologin =false;
							finish();
						}
					}else{
						AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
						alert.setMessage("Please connect to Network");
						alert.setCancelable(false);
						alert.setPositiveButton("ok", new Dialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						});
						alert.show();
					}
				}
			}
		}else{
			// With isWelcome false, an empty user_key means nobody is signed in, so a guest
			// account is created; otherwise comboornot picks sales training or module.
			if(Global.videologin){
				if (sharedPreferences.getString("user_key", "")
						.equalsIgnoreCase("")) {
					
					editor.putBoolean("GuestLogin",true);
					editor.commit();
					guestlogin();

				} else {
					
					if(Global.comboornot){
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.androidcprogramming.goSalesTrainActivity"));
						}else{
							startActivity(new Intent("com.vellanex.androidcprogramming.goSalesTrainActivity_slab"));
						}
					}else{
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.androidcprogramming.module"));
						}else{
							startActivity(new Intent("com.vellanex.androidcprogramming.module_slab"));
						}
					}
					Global.videologin =false;
					finish();
				}
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d("splashvideo","splashvideo");
	}
	
	
	/**
	 * Creates a local guest account in which every per-user entry is keyed by suffixing the email,
	 * e.g. user_name_ followed by the guest email, while user_key points at that email so later
	 * lookups find these entries. It then opens the how-to screen, applying the network check only
	 * when Global.serversideornot is set, and finishes on every path.
	 */
	void guestlogin(){
		
		try {
			
			
			String user_email="guest@mail.example";
			String user_password="12345";
			String imagedata="";
			String first_name="Guest";
			String last_name="Guest";
			
			
			editor.putInt("userId_" + user_email, 100);
			editor.putString("user_email_" + user_email, user_email);
			editor.putString("user_password_" + user_email, user_password);
			editor.putString("user_key", user_email);
			editor.putString("image_data_" + user_email, imagedata);
			editor.putString("user_name_" + user_email, first_name);
			editor.putString("user_last_name_" + user_email, last_name);
			editor.putBoolean("GooglePlusLogin", true);
			
			editor.commit();
			
			
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		System.gc();
		
		editor.putBoolean("GuestLoginonetime", true);
		editor.commit();
		if(Global.serversideornot){
			if(!networkstatus){
				if(Global.channelxml==1){
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.androidcprogramming.howToUseActivity"));
					}else{
						startActivity(new Intent("com.vellanex.androidcprogramming.howToUseActivity_slab"));
					}
				}
			}else{
				AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
				alert.setMessage("Please connect to Network");
				alert.setCancelable(false);
				alert.setPositiveButton("ok", new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				alert.show();
			}
		}else{
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.androidcprogramming.howToUseActivity"));
			}else{
				startActivity(new Intent("com.vellanex.androidcprogramming.howToUseActivity_slab"));
			}
		}
		
		
		finish();
		
	}


	/**
	 * Reads library_org_1.xml from the folder DownloadLibraryXML writes to: external storage plus
	 * the package name with '@' and '.' removed, e.g. com.vellanex.androidcprogramming becomes
	 * comvellanexandroidcprogramming. A missing file raises FileNotFoundException, an IOException
	 * that is printed and then ignored.
	 */
	public void parseLibdata() {
		try {
			XmlParserNew parser = new XmlParserNew();

			// Location on SD Card
			File readFileFromSDCard = new File(Environment
					.getExternalStorageDirectory()
					+ "/"
					+ getPackageName().replaceAll("[@.]*", ""),
					"library_org_1.xml");
			FileInputStream readFileFromSDCardInputStream = new FileInputStream(
					readFileFromSDCard);

			try {
				parser.parseRootLibrary(readFileFromSDCardInputStream);
			} finally {
				readFileFromSDCardInputStream.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Downloads the library XML in doInBackground and, on success, calls parseLibdata from
	 * onPostExecute on the main thread; any exception during the download yields false and parsing
	 * is skipped.
	 */
	public class DownloadLibraryXML extends AsyncTask<Void, Void, Boolean> {
		private int BUFFER = 2048; 
		String url = "http://cdn.library-host.example/library/xml/library_org_1.xml";


		Long size;

		@Override
		protected Boolean doInBackground(Void... params) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {

				Log.i("", "inside do in background");
				Log.i("", "Location" + Environment.getExternalStorageDirectory());
				URL requestURL = new URL(url);
				URLConnection connection = requestURL.openConnection();
				// The content length comes from this connection, while the bytes are read through
				// openStream, which opens a second one.
				int lenghtOfFile = connection.getContentLength();

				is = requestURL.openStream();

				File CommonLibrary = new File(Environment
						.getExternalStorageDirectory()
						+ "/"
						+ getPackageName().replaceAll("[@.]*", ""));

				// The folder is created on first use; its name is built the same way parseLibdata
				// builds the path it reads from.
				if(!CommonLibrary.exists()){
					CommonLibrary.mkdirs();
					Log.i("inside", "if");
					if (CommonLibrary.mkdir()) {
						Log.i("inside", "folder created");
					} else {
						try {
							Log.i("inside", "folder not created ");
						} catch (Exception e) {
						}
					}
				}
				// Overwrites any earlier library_org_1.xml in that folder.
				fos = new FileOutputStream(CommonLibrary
						+ "/" + "library_org_1.xml");

				byte[] data = new byte[1024];
				long total = 0;
				int count;

				int progress = 0;
				while ((count = is.read(data)) != -1) {
					total += count;

					// Percent done, e.g. 512 of 2048 bytes gives 25; a zero content length throws
					// ArithmeticException, which is caught below and reported as a failed
					// download.
					int progress_temp = (int) total * 100 / lenghtOfFile;
					if (progress_temp % 10 == 0 && progress != progress_temp) {
						progress = progress_temp;

					}
					fos.write(data, 0, count);

				}

				is.close();
				fos.close();
				return true;

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closes the streams again on every exit path, covering exceptions thrown before
				// the explicit closes.
				try {
					if (fos != null) fos.close();
					if (is != null) is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean downloaded) {
			// Runs on the main thread; a false result skips parsing without any message.
			if (downloaded) {
				System.out.println("Library XML Download completed: ");
				parseLibdata();
			}
		}

	}
	
	/**
	 * Loading dialog showing a single image with horizontal-center gravity and a vertical layout;
	 * it is non-cancelable, and the image spins only after show() is called.
	 */
	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle("Loading");
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, lParams);
			addContentView(layout, lParams);

		}

		@Override
		public void show() {
			super.show();
			// Each call to show() spins the image one full turn every 3000 ms around its own
			// center, at a constant speed and without end.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
					.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}

	}
	

}
