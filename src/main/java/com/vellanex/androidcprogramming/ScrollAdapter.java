/*
 * Feeds an AdapterView with one circular item per module entry, choosing a layout by device type,
 * screen size and item count, and turning each item's icon into a ringed circle whose ring colour
 * shows stored completion. Progress flags, module percentages and the user key come from an
 * encrypted SecurePreferences store, while a plain "subscription" store holds the purchase flag. A
 * click reads the view id that getView assigned and checks network state. It then either opens the
 * purchase screen or starts the matching video, quiz, tutorial, flash card or congratulation
 * activity, and finishes HalfCircleOuterActivity. getRoundedCornerBitmap depends on the static
 * tablet flag that the constructor sets.
 */
package com.vellanex.androidcprogramming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class ScrollAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

	private static final String TAG = ScrollAdapter.class.getSimpleName();
	
	/**
	 * Written only by the multi-item tablet branch of getView; the other branches declare a local
	 * of the same name instead.
	 */
	int imageId;
	private List<MyBean> scrollViews;
	/**
	 * Labels per position, taken from gas at construction; getView shows them, and the labels
	 * "Quiz", "Tutorial" and "FlashCard" pick the activity a click opens.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	/**
	 * Drawable names per position, resolved with getIdentifier to build each icon; the click
	 * handler reads the same kind of names through gas.getImagename(), where "Video" and
	 * "knowstatnder" pick the target activity.
	 */
	private ArrayList<String> imagenamelocal;
	Context cont;
	private GlobalApplicationClass gas;
	/**
	 * Encrypted store named "sharedPreferences_" plus the package name; it holds user_key, the
	 * per-item done flags, module percentages and per-module lengths read below.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Suffix of every progress key, so each user's progress is kept apart; it is empty when no
	 * user_key is stored.
	 */
	private String userKey;
	/**
	 * Static, so it is shared by all instances and read by the static getRoundedCornerBitmap; the
	 * last constructed adapter decides its value, and it stays false until one is constructed.
	 */
	private static boolean istablet;
	/**
	 * Plain private store named "subscription"; the click handler reads its goslaes_subcription
	 * flag to choose between content and the purchase screen.
	 */
	private SharedPreferences sp;
	SharedPreferences.Editor spEditor;
	int requestCode = 1001;
	/**
	 * Requires a Context whose application object is GlobalApplicationClass, or the cast throws
	 * ClassCastException. The label and image list references are captured once here, so if gas
	 * later hands out different lists this adapter keeps the earlier ones.
	 */
	public ScrollAdapter(List<MyBean> scrollViews,Context ctx) {
		this.scrollViews = scrollViews;
		this.cont=ctx;
		// The application object carries the shared navigation state used everywhere below:
		// current module index, item count, label and image lists, and network status.
		gas=  ((GlobalApplicationClass) cont.getApplicationContext());
		istablet=gas.isTablet();
		Log.e("Tag..","gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+scrollViews.size());
		TextArrayforOuterHalfCircleLocal=gas.getInnerTextArrayforOuterHalfCircle();
		imagenamelocal=gas.getImagename();	
		sharedPreferences = new SecurePreferences(cont, "sharedPreferences_"+cont.getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		sp = cont.getSharedPreferences("subscription",
				Context.MODE_PRIVATE);
		spEditor = sp.edit();
	}

	@Override
	public int getCount() {
		// The count comes from the bean list, but getView binds only positions below gas's inner
		// length, so any extra positions get a view with no text, id or icon.
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int i) {
		return scrollViews.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the item id.
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		// The recycled view argument is never used; every call inflates a fresh layout.
		LayoutInflater inflater = (LayoutInflater)cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final MyView currentView;
		// Tablets under 9 inches use the _smalltab layouts, larger tablets the plain ones and
		// phones the _slab ones. Within each set, more than three items use the default layout,
		// and exactly three or two use dedicated layouts. Phones also have a one-item layout,
		// while a tablet with one item, or any device with zero, falls to the default. Example: a
		// phone with 3 items inflates customforthree_slab and looks up R.id.myv3.
		if(gas.isTablet()){
			if(gas.getScreenInches()<9.0){
				if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()>3){
					currentView = (MyView)inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
				}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3){
					currentView = (MyView)inflater.inflate(R.layout.customforthree_smalltab, viewGroup, false).findViewById(R.id.myv3);
				}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==2){
					currentView = (MyView)inflater.inflate(R.layout.customfortwo_smalltab, viewGroup, false).findViewById(R.id.myv2);
				}else{
					currentView = (MyView)inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
				}
			
			}else{
				if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()>3){
					currentView = (MyView)inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
				}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3){
					currentView = (MyView)inflater.inflate(R.layout.customforthree, viewGroup, false).findViewById(R.id.myv3);
				}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==2){
					currentView = (MyView)inflater.inflate(R.layout.customfortwo, viewGroup, false).findViewById(R.id.myv2);
				}else{
					currentView = (MyView)inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
				}
			}
		}else{
			
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()>3){
				currentView = (MyView)inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
			}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3){
				currentView = (MyView)inflater.inflate(R.layout.customforthree_slab, viewGroup, false).findViewById(R.id.myv3);
			}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==2){
				currentView = (MyView)inflater.inflate(R.layout.customfortwo_slab, viewGroup, false).findViewById(R.id.myv2);
			}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1){
				// The one-item phone layout is searched for R.id.myv2, the same id as the two-item
				// layouts.
				currentView = (MyView)inflater.inflate(R.layout.customforone_slab, viewGroup, false).findViewById(R.id.myv2);
			}
			else{
				currentView = (MyView)inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
			}
			
		}

		Log.e("robin", "userKey "+userKey);
		// Routing reads v.getId(), which is the position assigned by setId during binding below,
		// so that assignment must stay in place for clicks to reach the right item.
		currentView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The string this call returns is discarded; the check below reads
				// gas.getNetworkStatus(), and only the exact text "Not connected to Internet",
				// case ignored, blocks navigation.
				NetworkStatus ns=new NetworkStatus();
				ns.getConnectivityStatusString(cont);
				if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
				{
					// Stored 1-based: a click on position 0 saves 1.
					gas.setClickInnerCircleTagId(v.getId()+1);

					Log.e("gas.getTagIdModule() ", "currentView "+gas.getTagIdModule()+" "+v.getId()+" "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+
							sharedPreferences.getBoolean("ModuleDone_"+(gas.getTagIdModule()+1)+"_"+v.getId()+"_"+userKey,false)+"Per "+sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0.00f));
					// currentTagId only feeds the log. It adds the stored lengths of modules 0
					// through the current one, inclusive, then the position. Example: current
					// module 2 with stored lengths 4, 5 and 3, and position 1, gives 13; for
					// module 0 it stays 0.
					int currentTagId=0;
					if(gas.getTagIdModule()!= 0)
					{
						for(int x=0;x<=gas.getTagIdModule();x++)
						{
							Log.e("", "Each module has : "+(sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0)));
							currentTagId+=sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0);
						}
						currentTagId+=v.getId();
						Log.e("", "currentTagId has : "+currentTagId);
					}else{
						Log.e("", "v.getId() : "+v.getId());
					}

					// The first item of the first module is open without a subscription
					if(v.getId() == 0 && gas.getTagIdModule() ==0)
					{
						if(v.getId() !=0)
						{
							if(v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle()+1)
							{
								Log.e("", "if");
								if( (sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0.00f) >= 99f))
								{
									if(gas.isTablet())
									{
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation"));
									}else{
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation_slab"));
									}

									HalfCircleOuterActivity.activity.finish();
								}else{
									Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
								}
							}else{
								Log.e("", "else ");
								if((v.getId() == 1) && (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1))
								{
									if( (sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0.00f) >= 99f))
									{
										if(gas.isTablet())
										{
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation"));
										}else{
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation_slab"));
										}

										HalfCircleOuterActivity.activity.finish();
									}

								}else{
									if(gas.isTablet())
									{
										if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
										{
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
											Global.type="tutorial";
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
										}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
											Global.type="knowstanderd";
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
										}
									}else{
										if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
										{
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
										}
										else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
										}
										else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
											Global.type="tutorial";
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
										}	
										else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
										}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
											Global.type="knowstanderd";
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
										}
									}
									HalfCircleOuterActivity.activity.finish();
								}
							}

						}else{

							// Routing used by every open path checks the image name "Video" first,
							// then the labels "Quiz", "Tutorial" and "FlashCard", then the image
							// name "knowstatnder". Tablets use the plain action names and phones
							// the _slab ones. Because of that order, a Video image name wins over
							// any label. If nothing matches, no activity starts, yet the outer
							// screen is still finished.
							if(gas.isTablet())
							{
								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
								{
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
									// The Tutorial and knowstatnder cases open the same action and
									// differ only in Global.type, so it is set before
									// startActivity to be in place when the activity launches.
									Global.type="tutorial";
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
								}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
									Global.type="knowstanderd";
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
								}
							}else{
								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
								{
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
								}
								else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
								}
								else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
									Global.type="tutorial";
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
								}	
								else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
								}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
									Global.type="knowstanderd";
									cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
								}
							}
							// Finishing the outer half-circle screen through its static reference
							// removes it from the back stack; this runs whether or not an activity
							// was started above.
							HalfCircleOuterActivity.activity.finish();

						}

					}
					else{

						sp.getString("status", "");

						// Every item other than the free first one needs this flag from the
						// "subscription" store; a missing flag counts as not subscribed.
						boolean goslaes_subcription = false;
						goslaes_subcription = sp.getBoolean(
								"goslaes_subcription", false);
						if (goslaes_subcription == false) {

							// The caller name is recorded in gas before the purchase screen opens,
							// and the outer screen is then finished as well.
							gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
							cont.startActivity(new Intent(cont,MasterInAppClass.class));
							HalfCircleOuterActivity.activity.finish();
						}
						else if (goslaes_subcription) {

							if(v.getId() != 0)
							{
								// An id equal to the item count plus one is handled as the
								// completion entry: with 4 items, id 5. It opens the
								// congratulation screen only when the stored percentage, keyed
								// modulePercentage_<module+1>_<userKey> (module index 0 and key k
								// give modulePercentage_1_k), is at least 99. Otherwise it shows a
								// toast and the screen stays open.
								if(v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle()+1)
								{
									Log.e("", "if");
									if( (sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0.00f) >= 99f))
									{
										if(gas.isTablet())
										{
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation"));
										}else{
											cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation_slab"));
										}

										HalfCircleOuterActivity.activity.finish();
									}else{
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
									}
								}else{
									Log.e("", "else ");
									// A one-item module clicked with id 1 gets the same percentage
									// check as the completion entry.
									if((v.getId() == 1) && (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1))
									{
										if( (sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0.00f) >= 99f))
										{
											Log.e("", "else 99");
											if(gas.isTablet())
											{
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation"));
											}else{
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.congratulation_slab"));
											}

											HalfCircleOuterActivity.activity.finish();
										}else{
											Log.e("", "else else");
											Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
										}

									}else{
										// Any other non-zero id skips the percentage check and is
										// routed straight to its content.
										Log.e("", "else else else");
										if(gas.isTablet())
										{
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
											{
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type="tutorial";
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
											}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
												Global.type="knowstanderd";
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
											}
										}else{
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
											{
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
											}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
											}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type="tutorial";
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
											}	
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
											}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
												Global.type="knowstanderd";
												cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
											}
										}
										HalfCircleOuterActivity.activity.finish();
									}
								}

							}else{

								// Id 0 in a subscribed module also skips the completion checks and
								// goes straight to routing.
								if(gas.isTablet())
								{
									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
									{
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
										Global.type="tutorial";
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard"));
									}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
										Global.type="knowstanderd";
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity"));
									}
								}else{
									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
									{
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.videoViewActivity_slab"));
									}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.newQuiz_slab"));
									}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
										Global.type="tutorial";
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
									}	
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.flashcard_slab"));
									}else if((gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))){
										Global.type="knowstanderd";
										cont.startActivity(new Intent("com.vellanex.androidcprogramming.tutorialActivity_slab"));
									}
								}
								HalfCircleOuterActivity.activity.finish();

							}
						}
					}

				} else{
					// Without a connection nothing is opened or finished; only the network error
					// toast appears.
					Toast.makeText(cont, cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
			} 
		});

		Log.e("Tag", i+" "+gas.getTagIdModule()+"  "+TextArrayforOuterHalfCircleLocal+" "+sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+userKey, false));

		// Only positions below the inner length get text, an id and an icon. Ring colour comes
		// from flags keyed InnerCircle<Kind>DoneOrNot_<appid>_<module+1>_<position+1>_<userKey>;
		// position 2 in module 0, for example, checks keys ending _1_3_<userKey>. #008000 marks a
		// completed item and #787374 the rest.
		if(gas.isTablet()){
			// Tablet single-item modules show the video label and need both the video and quiz
			// flags for the completed ring; the video flag alone still gives #787374.
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1){
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()){
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					// In the single-item tablet case, the icon comes from a drawable named by
					// position and module, for example sub_task_1_3 for position 0 in module 2.
					int imageId= cont.getResources().getIdentifier("sub_task_" + (i+1)+"_" + (gas.getTagIdModule()+1),
							"drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if((sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)))
					{
						if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false))
							icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
						else
							icon=getRoundedCornerBitmap(icon,Color.parseColor("#787374"));
					}
					else
					{
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#787374"));
					}

					currentView.setBt(icon);
				}
			}else{
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()){
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);
					imageId= cont.getResources().getIdentifier(imagenamelocal.get(i),
							"drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					// Multi-item tablets, like both phone branches, give the completed ring when
					// any one of the five flags (video, quiz, tutorial, know-to-standards, flash
					// card) is set; checking stops at the first true flag.
					if((sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)))
					{
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}
					else
					{
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#787374"));
					}	
					currentView.setBt(icon);
				}

			}
		}
		else{
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1){
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()){
					// Phone single-item modules show the video label like tablets, but take the
					// icon from the image name list and accept any of the five flags.
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					int imageId= cont.getResources().getIdentifier(imagenamelocal.get(i),
							"drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if((sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)))
					{
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}
					else
					{
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#787374"));
					}

					currentView.setBt(icon);
				}
			}
			else
			{
				if(i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()){
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);
					int imageId= cont.getResources().getIdentifier(imagenamelocal.get(i),
							"drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if((sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)))
					{
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}else if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}
					else if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid + "_" + (gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey,false)){
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#008000"));
					}
					else
					{
						icon=getRoundedCornerBitmap(icon,Color.parseColor("#787374"));
					}
					currentView.setBt(icon);
				}
			}

		}

		// Positions at or beyond the inner length return the inflated view unbound.
		return currentView;
	}

	/**
	 * Clips the bitmap to a circle and rings it on a canvas 8 pixels larger in each dimension,
	 * leaving a 4-pixel margin on every side. Example: a 100x80 icon gives a 108x88 output centred
	 * at (54, 44) with radius min(40, 50) = 40.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int radius = Math.min(h / 2, w / 2);
		Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		p.setAntiAlias(true);
		Canvas c = new Canvas(output);
		// Clearing to transparent leaves everything outside the circle at zero alpha, which the
		// SRC_IN step relies on.
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Paint.Style.FILL);
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);
		// SRC_IN keeps bitmap pixels only where the filled circle already has alpha, so the icon
		// is cut to the circle's shape.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		c.drawBitmap(bitmap, 4, 4, p);
		// The transfer mode must be cleared before the ring is drawn, or the outer half of the
		// stroke, which falls outside the filled circle, would be dropped.
		p.setXfermode(null);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(color);
		// Ring width is 3 on tablets and 6 on phones. The stroke is centred on the radius, so half
		// lies outside it: with width 6 and radius 40 it reaches 43 from the centre, inside the 44
		// available in the 88-pixel-high example.
		if(istablet)
			p.setStrokeWidth(3);
		else
			p.setStrokeWidth(6);
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);
		return output;
	}

	/**
	 * Empty: clicks are handled by each item's own listener set in getView, so these AdapterView
	 * callbacks do nothing.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}
}
