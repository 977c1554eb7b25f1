/*
 * Fills each grid cell with a GridBean's picture, caption and optional tick mark, and turns a tap
 * on a cell into one of three things: opening a lesson screen, showing a sign-in prompt, or
 * starting a purchase screen. getView recycles rows through the GridData holder and stamps each
 * row with its position as the view id. The single click listener made for each inflated row reads
 * that id back to pick the entry in the application object's image-name list. Access rules come
 * from an encrypted preference store, from GlobalApplicationClass getters and from static Global
 * fields, so all of these must be set before a cell is tapped. After a lesson screen starts, the
 * static HalfCircleOuterActivity.activity is finished, so it must point to a live activity
 * whenever a tap reaches that step.
 */
package com.vellanex.androidcprogramming;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**Class to create grid view inside outer circle idividual view */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
	/**
	 * Layout resource inflated for each new cell, taken from the constructor's resource argument.
	 */
	int layoutResourceId;

	/**
	 * Items read by position in getView; the constructor replaces this empty initial list with the
	 * same list it hands to the superclass, so the adapter count and these reads use the same
	 * entries.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	/**
	 * Used as a plain Context and, by cast, as an Activity for the inflater and for
	 * startActivityForResult. The adapter must therefore be built with an Activity, or those casts
	 * throw ClassCastException.
	 */
	private Context context;
	/**
	 * Application object that supplies the tap-position store, the module and sub-item indexes,
	 * the device type, the network status and the image-name list that picks the destination
	 * screen.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Encrypted preference store opened under a name built from the package name, so every screen
	 * that opens the same name sees the same login and purchase flags.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor reused for every write from the click and dialog handlers; each group of puts
	 * ends with commit so the values are stored before anything reads them back.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Holds the most recent sign-in dialog so its Cancel handler, an anonymous inner class, can
	 * reach it; each new prompt overwrites it.
	 */
	AlertDialog ob;

	/**
	 * Keeps the layout id, context and list, then resolves the application object and opens the
	 * preference store once, so taps do not reopen it.
	 */
	public CustomGridAdapter(Context context, int resource,
	                         ArrayList<GridBean> mGridItems) {
		super(context, resource, mGridItems);
		this.layoutResourceId = resource;
		this.context = context;
		this.data = mGridItems;
		// Throws ClassCastException unless the app's application class is GlobalApplicationClass.
		gas = (GlobalApplicationClass) context.getApplicationContext();
		// The store name is the fixed prefix plus the package name; for example, package a.b gives
		// sharedPreferences_a.b.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_"+context.getPackageName());
		editor = sharedPreferences.edit();
	}

	/**
	 * Builds or reuses a cell and binds it to the item at position. A new row gets its views
	 * looked up, its font set, its holder attached as tag and one click listener. A recycled row
	 * only gets its holder back. Both paths then set the row id to position and copy the item's
	 * tick flag, bitmap and caption into the holder's views. The listener belongs to the row
	 * rather than to a position, so any change to what a tap does must be made inside the
	 * listener.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		GridData holder;
		/* View to set properties into grid view*/
		if (row == null) {
			// Inflates with the grid as parent so layout params resolve, but with attach set to
			// false, because the grid adds the returned row itself.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			// View lookups happen once per inflated row, so recycled rows skip findViewById
			// entirely.
			holder = new GridData();
			holder.imageItem = (ImageView) row.findViewById(R.id.grid_imageId);
			holder.txtTitle = (TextView) row.findViewById(R.id.grid_textId);
			holder.green_tick_image = (ImageView) row
					.findViewById(R.id.green_tick_image);
			// The typeface is loaded from the app's assets for each newly inflated row and applied
			// only to the caption.
			Typeface LibreBaskervilleTF = Typeface.createFromAsset(
					context.getAssets(), "fonts/forumregular.ttf");
			holder.txtTitle.setTypeface(LibreBaskervilleTF);
			// Stored as the row's tag so the recycled branch below gets the same three views back.
			row.setTag(holder);

			// Created only for new rows and kept when a row is recycled; it learns which cell was
			// tapped from v.getId(), which getView resets on every bind.
			row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// When the purchase-response flag is on, the current subject key is marked as
					// bought before any check runs. Committing here means the Inapp lookups
					// further down on this same tap already read true.
					if(sharedPreferences.getBoolean("InappDoneornot", false))//check if the inapplogin response is receive and apply inapp in page
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}
					// When Global.serversideornot is false, the network check and all login and
					// purchase checks are skipped, and the tapped item opens directly in the final
					// else branch.
					if(Global.serversideornot)//to check whether the channel is server side application or not
					{
						
						// The return value of getConnectivityStatusString is not used; the test
						// below reads gas.getNetworkStatus(), so the status compared is whatever
						// the application object holds after this call.
						NetworkStatus ns=new NetworkStatus();
						ns.getConnectivityStatusString(context);//check network availability
						// Any status other than that exact text, compared ignoring case, counts as
						// connected; otherwise only a toast appears and no state changes.
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
						{
							// Stores the one-based position of the tapped cell, so a tap on the
							// first cell (id 0) stores 1 for the screen that opens next.
							gas.setClickInnerCircleTagId(v.getId()+1);
							Log.d("id", "id" + v.getId());
							// More than one entry in Global.winobj.appobj selects the module-aware
							// rules below; one entry or none uses the simpler rules further down,
							// which ignore getTagIdModule.
							if (Global.winobj.appobj.size() > 1)// check if there are more than 1 outer circle  
							{
								// Guest users reach content only when both the module and sub-item
								// indexes qualify; every other guest tap shows the sign-in prompt.
								if (sharedPreferences.getBoolean("GuestLogin", false))//check if the guest login and the outer circle is exists or not
								{
									// Guests get content only in module 0; a tap in any other
									// module goes straight to the prompt.
									if (gas.getTagIdModule() == 0) {
										// Sub-item indexes 0 to 2 open; for example, index 2 opens
										// the item while index 3 shows the sign-in prompt.
										if (gas.getClickSubInnerCircleTagId() < 3)//check if the subject is free to user or not
										{

											// Tablets use the plain action names and other devices
											// the same names with a _slab suffix. Within each, the
											// image name at the tapped position picks one of four
											// screens, compared ignoring case. Tutorial also sets
											// Global.type to tutorial before its screen starts.
											if (gas.isTablet()) {
												if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													// These are implicit intents resolved by action
													// string, so each action must be declared by an
													// activity in the manifest, or startActivity throws
													// ActivityNotFoundException.
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.videoViewActivity"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.newQuiz"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.tutorialActivity"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.flashcard"));

												}
											} else {
												if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.videoViewActivity_slab"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.newQuiz_slab"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.tutorialActivity_slab"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidcprogramming.flashcard_slab"));

												}

											}
											// Closes the half-circle screen after the lesson
											// screen is launched; it relies on the static
											// HalfCircleOuterActivity.activity being set.
											HalfCircleOuterActivity.activity.finish();

										} else {
											// The prompt cannot be dismissed with back or an
											// outside tap, so the user must choose Sign In or
											// Cancel; the dialog is kept in ob for the Cancel
											// handler.
											ob=new AlertDialog.Builder(context)
											 .setMessage("You need to login for further access!")
											 .setCancelable(false)
											 .setPositiveButton("Sign In", new android.content.DialogInterface.OnClickListener() {
											 // Sign In first clears the guest state: it turns off
											 // the GuestLogin and GooglePlusLogin flags, blanks
											 // user_key and commits. It then sets the application
											 // state and Global.flag to 1, opens the account
											 // screen for the device type and closes the
											 // half-circle screen.
											 public void onClick(DialogInterface dialog, int id) 
											 {
												 editor.putBoolean("GuestLogin", false);
												 editor.putString("user_key", "");
												 editor.putBoolean("GooglePlusLogin",false );
												 editor.commit();
												 // Set after the commit, so the account screen starts
												 // with the cleared flags already stored.
												 gas.setStatemanage(1);
												 Global.flag=1;
												 if(gas.isTablet())
												 {context.startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity"));
												}
												 else
												 { context.startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity_slab")); 
												 }
												 HalfCircleOuterActivity.activity.finish();
											 }
											 })
										 .setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
											 // Cancel only closes this dialog; no preference,
											 // field or screen changes.
											 public void onClick(DialogInterface dialog, int which) 
											 {
											 ob.cancel();
											 }
											 }).show();
										}
									} else {
										// Same prompt and sign-in reset as above, shown when a
										// guest taps inside any module other than 0.
										ob=new AlertDialog.Builder(context)
										 .setMessage("You need to login for further access!")
										 .setCancelable(false)
										 .setPositiveButton("Sign In", new android.content.DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) 
										 {
											 editor.putBoolean("GuestLogin", false);
											 editor.putString("user_key", "");
											 editor.putBoolean("GooglePlusLogin",false );
											 editor.commit();
											 gas.setStatemanage(1);
											 Global.flag=1;
										 if(gas.isTablet())
										 {context.startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity"));
										}
										 else
										 { context.startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity_slab")); 
										 }
											HalfCircleOuterActivity.activity.finish();
										 }
										 })
									 .setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int which) 
										 {
										 ob.cancel();
										 }
										 }).show();
									}

								} else {
									// Signed-in users get free sub-items only in modules 0 and 1;
									// from module 2 up, every item needs the purchase flag or the
									// main-subject flag.
									if (gas.getTagIdModule() < 2)//check if the subscription is free or not
									{
										// Within modules 0 and 1, sub-items 0 to 2 open without
										// any purchase check.
										if (gas.getClickSubInnerCircleTagId() < 3)//check if the sub-subscription is free or not
										{
											if (gas.isTablet()) {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
												} 
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
												} 
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));

												} 
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
												}
											} 
											else {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
												} 
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
												} 
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
												} 
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
												}

											}
											HalfCircleOuterActivity.activity.finish();
										}
										else
										{
											// From sub-item 3 up, access is decided in order:
											// first the stored purchase flag for this subject key,
											// then Global.mainsubject, and only when both are
											// false the purchase screen.
											if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) == true)//check if the inapp is done for premium subject
											{
												if (gas.isTablet())
												{
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));

													}
												} else {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));

													}

												}
												HalfCircleOuterActivity.activity.finish();
											} 
											else if(Global.mainsubject)
											{
												// Reached when Global.mainsubject is true; the same
												// screens open as for a purchased subject, without
												// reading any purchase flag.
												if (gas.isTablet())
												{
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));

													}
												} else {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));

													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
														context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));

													}

												}
												HalfCircleOuterActivity.activity.finish();
											}
											else {
												// The purchase screen is started for a result with
												// request code 1, so the hosting Activity's
												// onActivityResult receives its answer. The explicit
												// InAppActivity class is used only when
												// Global.market equals the one market name tested,
												// ignoring case; every other value uses the implicit
												// MasterInAppClass action. Nothing finishes the
												// half-circle screen on this path.
												if(Global.market.equalsIgnoreCase("kindle"))
												{((Activity) context)
												.startActivityForResult(
														new Intent(
																context,
																InAppActivity.class),
														1);
												}
												else
												{((Activity) context)
														.startActivityForResult(
																new Intent(
																		"com.vellanex.androidcprogramming.MasterInAppClass"),
																1);
												}
											}
										}
									}
									else {
										// Module 2 and above have no free range: even sub-item 0
										// needs the purchase flag or Global.mainsubject.
										if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) == true)//check if the section inapp is done or not
										{
											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
												}
											} 
											else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
												}
											}
											HalfCircleOuterActivity.activity.finish();
										} 
										else if(Global.mainsubject)
										{
											if (gas.isTablet())
											{
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));

												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));

												}

											}
											HalfCircleOuterActivity.activity.finish();
										}
										else {
											// Same purchase launch as in the lower-module branch,
											// with request code 1.
											if(Global.market.equalsIgnoreCase("kindle"))
											{((Activity) context)
											.startActivityForResult(
													new Intent(
															context,
															InAppActivity.class),
													1);
											}
											else
											{((Activity) context)
													.startActivityForResult(
															new Intent(
																	"com.vellanex.androidcprogramming.MasterInAppClass"),
															1);
											}
										}
									}
								}
							} 
							else {
								// With at most one entry in Global.winobj.appobj, the module index
								// is ignored. Guests see only sub-item 1 for free, and signed-in
								// users see sub-items 0 to 2.
								if (sharedPreferences.getBoolean("GuestLogin", false)) 
								{
									// Guests open only sub-item 1; for example, a tap on sub-item
									// 0 or 2 shows the sign-in prompt.
									if (gas.getClickSubInnerCircleTagId() == 1) {
										if (gas.isTablet()) {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
											}
										} 
										else 
										{
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
											}
										}
										HalfCircleOuterActivity.activity.finish();
									} 
									else 
									{
										// Same non-cancelable prompt and sign-in reset as in the
										// module-aware branch.
										ob=new AlertDialog.Builder(context)
										 .setMessage("You need to login for further access!")
										 .setCancelable(false)
										 .setPositiveButton("Sign In", new android.content.DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) 
										 {
											 editor.putBoolean("GuestLogin", false);
											 editor.putString("user_key", "");
											 editor.putBoolean("GooglePlusLogin",false );
											 editor.commit();
											 gas.setStatemanage(1);
											 Global.flag=1;
										if(gas.isTablet())
										 {context.startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity"));
										}
										 else
										 { context.startActivity(new Intent("com.vellanex.androidcprogramming.createAccountAndSignInActivity_slab")); 
										 }
											 HalfCircleOuterActivity.activity.finish();
										 }
										 })
									 .setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int which) 
										 {
										 ob.cancel();
										 }
										 }).show();
									}
								} 
								else 
								{
									// Signed-in users open sub-items 0 to 2 directly; from 3 up,
									// the purchase flag, then Global.mainsubject, then the
									// purchase screen decide.
									if (gas.getClickSubInnerCircleTagId() < 3)
									{
										if (gas.isTablet()) 
										{
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
											}
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
											}
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
											}
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
											}
										} 
										else 
										{
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
											}
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
											}
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
											}
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
											}
										}
										HalfCircleOuterActivity.activity.finish();
									} 
									else 
									{
										// May read the flag that the top of this handler set on
										// this same tap when the purchase-response flag was on.
										if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) == true) 
										{
											if (gas.isTablet()) 
											{
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));

												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));

												}

											}
											HalfCircleOuterActivity.activity.finish();
										} else if(Global.mainsubject)
										{
											if (gas.isTablet())
											{
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));

												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));

												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));

												}

											}
											HalfCircleOuterActivity.activity.finish();
										}
										else {
											// Request code 1 again, so the hosting Activity
											// handles every purchase result from this grid the
											// same way.
											if(Global.market.equalsIgnoreCase("kindle"))
											{((Activity) context)
											.startActivityForResult(
													new Intent(
															context,
															InAppActivity.class),
													1);
											}
											else
											{((Activity) context)
													.startActivityForResult(
															new Intent(
																	"com.vellanex.androidcprogramming.MasterInAppClass"),
															1);
											}
										}
									}
								}
							}
						}
						else
						{
						// Only feedback on the not-connected path: the tap position is not stored
						// and no screen changes.
						Toast.makeText(context,
						context.getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						// Without the server-side flag, every tap stores its one-based position
						// and opens the item's screen, with no login, module or purchase check.
						gas.setClickInnerCircleTagId(v.getId()+1);
						Log.d("id", "id" + v.getId());
						if (gas.isTablet())
						{
							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
								context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));

							}
						} else {
							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
								context.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));

							}

						}
						// Finishes the half-circle screen as in the other open paths, so the
						// static activity reference must be set here too.
						HalfCircleOuterActivity.activity.finish() ;
					}
				}

			});
		} else {
			// Recycled row: the holder stored as tag at inflation returns the same views, and the
			// listener attached then stays in place.
			holder = (GridData) row.getTag();
		}
		// the click listener reads the position from the view id, so keep it current for recycled rows
		row.setId(position);

		// The grid asks only for positions below the adapter count, which comes from this same
		// list, so the lookup stays in range while the list is not changed between count and bind.
		GridBean item = data.get(position);

		// A green flag of exactly 1 shows the tick; any other value hides it with INVISIBLE, which
		// keeps its space so cells line up. Setting it on every bind stops a recycled row from
		// keeping the previous item's tick.
		if (item.getGreenflag() == 1) {
			holder.green_tick_image.setVisibility(View.VISIBLE);
		} else {
			holder.green_tick_image.setVisibility(View.INVISIBLE);
		}
		// imageview setting 

		holder.imageItem.setImageBitmap(item.getImageId());
		// Picture and caption are set on every bind, overwriting whatever a recycled row showed
		// before.
		holder.txtTitle.setText(item.getImageText());
		Log.d("111111111", "" + item.getImageText());

		// Returned whether new or recycled; the grid attaches it, which is why inflation passed
		// false for attach.
		return row;

	}

	/**
	 * View holder stored as each row's tag; being static, it holds no reference to the adapter,
	 * and its three fields are filled once when the row is inflated.
	 */
	static class GridData {
		ImageView imageItem;
		TextView txtTitle;
		ImageView green_tick_image;
	}

}
