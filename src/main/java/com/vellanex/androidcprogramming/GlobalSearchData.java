/*
 * Fills the shared Global.GlobalSearchList with SearchBean entries at one of three levels: modules
 * with their submodules and items, the channels of the current root with their subjects, or the
 * subjects of the current channel. Each builder first sets Global.searchflag to its level (3, 1 or
 * 2) and then adds entries only if the list is empty, so the list must be cleared before a build
 * at another level can take effect. Every entry gets a title, an image value, an id made of
 * positions joined with "&", and a target intent action, with "_slab" appended when gas.isTablet()
 * is false. Module data comes from Global.winobj.appobj, channel and subject data from
 * Global.rootarray, and the per-module submodule counts from the preference store opened in the
 * constructor.
 */
package com.vellanex.androidcprogramming;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/*
Builds the list of entries shown by the global search.
 */
public class GlobalSearchData {
	/**
	 * Application object, asked for the module count, the subject key and the tablet flag that
	 * picks each target action.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Encrypting preference store; the submodule counts and the user key are read from it.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Stored user key, or "" when none is stored; it is part of each submodule count key.
	 */
	private String userKey;
	Context mContext;
	
	/**
	 * The cast below needs the application context to be a GlobalApplicationClass, otherwise
	 * construction fails with a ClassCastException.
	 */
	public GlobalSearchData(Context ctx){
		this.mContext=ctx;
		this.gas=(GlobalApplicationClass)mContext.getApplicationContext();
		// The store name is "sharedPreferences_" plus the package name, so counts are found only
		// if they were written under this same name.
		sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());
		this.editor = sharedPreferences.edit();
		// With no stored key the count keys end in "__", for example
		// "totalsubmodule_<subject>_1__".
		this.userKey=sharedPreferences.getString("user_key", "");
		
	}
/*Fills the search list with modules, submodules and their videos, quizzes, tutorials and flash cards*/
	
	public void getDataForGlobalSearch() {
		// Any exception ends the build. It is logged and the entries added so far are dropped,
		// so a later call builds the list again.
		try {

			Log.d("SearchListTotalModule()","SearchListTotalModule()"+gas.getTotalModule());
			// The flag is set even when the list below is already filled, so it can name a level
			// other than the one the list holds.
			Global.searchflag=3;//search level stored in the global search flag.
			// A non-empty list is kept as it is, whichever builder filled it.
			if(Global.GlobalSearchList.size()<=0){
				Log.d("inar SearchListTotalModule()","inar SearchListTotalModule()"+gas.getTotalModule());
				// With one module or none, the else branch runs, and there get(0) fails on an
				// empty module list and ends the build.
				if(Global.winobj.appobj.size()>1){//more than one module
					// i runs from 1 to gas.getTotalModule() inclusive and indexes appobj at i-1; a
					// total larger than appobj's size throws and ends the build. Example: i = 2
					// reads appobj.get(1).
					for (int i = 1; i <=gas.getTotalModule(); i++) {
						
					
						SearchBean searchbeanobj=new SearchBean();
						
						//module entry
						searchbeanobj.setTitle(Global.winobj.appobj.get(i-1).getApptitle());
						searchbeanobj.setImage(Global.winobj.appobj.get(i-1).getAppimagename());
						
						// Module ids are 1-based, so the second module gets id "2".
						searchbeanobj.setId(String.valueOf(i));
						if(gas.isTablet()){
						searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.halfCircleOuterActivityfirst");
						}else{
							searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.halfCircleOuterActivityfirst_slab");
						}
						
						Global.GlobalSearchList.add(searchbeanobj);
						// This log reads the count under Global.appid with default 0, while the
						// loop below reads it under gas.getSubjectkey() with default 1, so the
						// logged value can differ from the count used.
						Log.d("submodulelength","submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+i+"_"+userKey+"_", 0));
						
						//submodules of this module
						for (int j = 1; j <= sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+i+"_"+userKey+"_", 1); j++) {
							
							// j runs from 1 to the stored count for key
							// "totalsubmodule_<subjectkey>_<i>_<userKey>_", and defaults to 1 when
							// nothing is stored, so each module yields at least one submodule
							// entry; a count larger than the chapter list throws.
							searchbeanobj=new SearchBean();
							searchbeanobj.setTitle(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle());
							searchbeanobj.setImage(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubimageview());
							// Example: module 2, submodule 3 gives id "2&3".
							searchbeanobj.setId(String.valueOf(i)+"&"+String.valueOf(j));
							if(gas.isTablet()){
								searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.halfCircleOuterActivity");
								}else{
									searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.halfCircleOuterActivity_slab");
								}
							Global.GlobalSearchList.add(searchbeanobj);
							
							//videos, quizzes, tutorials and flash cards of the submodule
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isVideobool()){
								
								// Items are added only when the submodule's video flag is set; an
								// empty list then adds nothing.
								int temp=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().size();
								
								for (int k = 0; k < temp; k++) {
									
									searchbeanobj=new SearchBean();
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getOrderno();
									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getTaskid();
									// Sources are tested in the order streaming, hd, sd, mobile,
									// http, and the first whose text contains "hd" is used;
									// contains is case sensitive, so "HD" does not count. Example:
									// streaming "a_sd.mp4" and hd "b_hd.mp4" give "b_hd.mp4". A
									// null source throws and ends the build.
									String httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getStreamingvideo();
									
									//first source containing "hd", otherwise the sd video
									if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getStreamingvideo().contains("hd")){
										
										httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getStreamingvideo();
									}else if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHdvideo().contains("hd")){
										
										httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHdvideo();
									}else if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getSdvideo().contains("hd")){
										
										httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getSdvideo();
									}else if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getMobilevideo().contains("hd")){
										
										httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getMobilevideo();
									}else if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHttpvideo().contains("hd")){
										
										httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHttpvideo();
									}else{
										
										// When no source contains "hd", the sd value is used even
										// if it is empty.
										httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getSdvideo();
									}
									
									// Item entries take the submodule's title, so all items of one
									// submodule show the same title; the image field carries the
									// item type word instead of an image name.
									searchbeanobj.setTitle(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle());
									searchbeanobj.setImage("video");
									if(gas.isTablet()){
										searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.videoViewActivity");
										}else{
											searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.videoViewActivity_slab");
										}
									// Id is "module&submodule&orderno&taskid&url", for example
									// "2&3&5&41&" followed by the url; the url is last, so any "&"
									// inside it comes after the four numeric parts.
									searchbeanobj.setId(String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
									Global.GlobalSearchList.add(searchbeanobj);
								}
								
							}
							
							
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isQuizbool()){
								
								// Same shape as the video entries, with the quiz html view taking
								// the url's place in the id.
								int temp=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().size();
								
								for (int k = 0; k < temp; k++) {
									
									searchbeanobj=new SearchBean();
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().get(k).getOrderno();
									// Quiz, tutorial and flash card items expose their task id
									// through getTaksid, videos through getTaskid.
									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().get(k).getTaksid();
									String httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().get(k).getQuizhtmlview();
									
									searchbeanobj.setTitle(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle());
									searchbeanobj.setImage("quiz");
									if(gas.isTablet()){
										searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.newQuiz");
										}else{
											searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.newQuiz_slab");
										}
									searchbeanobj.setId(String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
									Global.GlobalSearchList.add(searchbeanobj);
								}
								
							}
							
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isTutorialbool()){
								
								// Tutorial entries follow the quiz pattern, with the tutorial html
								// view as the last id part.
								int temp=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().size();
								
								for (int k = 0; k < temp; k++) {
									
									searchbeanobj=new SearchBean();
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().get(k).getOrderno();
									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().get(k).getTaksid();
									String httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().get(k).getTutorialhtmlview();
									
									searchbeanobj.setTitle(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle());
									searchbeanobj.setImage("tutorial");
									if(gas.isTablet()){
										searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.tutorialActivity");
									}else{
										searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.tutorialActivity_slab");
									}
									
									
									searchbeanobj.setId(String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
									
									Global.GlobalSearchList.add(searchbeanobj);
								}
								
												}
							
							
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isCardbool()){
								
								// Flash card entries follow the quiz pattern, with the flash card
								// html view as the last id part.
								int temp=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().size();
								
								for (int k = 0; k < temp; k++) {
									
									searchbeanobj=new SearchBean();
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().get(k).getOrderno();
									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().get(k).getTaksid();
									String httpvideo=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().get(k).getFlashcardhtmlview();
									
									searchbeanobj.setTitle(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle());
									searchbeanobj.setImage("flashcard");
									if(gas.isTablet()){
										searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.flashcard");
									}else{
										searchbeanobj.setTargetIntent("com.vellanex.androidcprogramming.flashcard_slab");

									}
										
									
									
									searchbeanobj.setId(String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
									
									Global.GlobalSearchList.add(searchbeanobj);
								}
								
							}
							
							
							
						}
						
						
						
					}
					
					
				}else{
					//single module: its chapters are the top level entries
					for (int k = 1; k <=gas.getTotalModule(); k++) {
						
						
						// k runs from 1 to gas.getTotalModule(), which here bounds the chapters of
						// module 0; a bound larger than that chapter list throws and ends the
						// build.
						SearchBean searchbeanobjsub=new SearchBean();
						
						
						searchbeanobjsub.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getSubtitle());
						searchbeanobjsub.setImage(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getSubimageview());
						// The id is the 1-based chapter number alone, with no module part, so
						// chapter 3 gets "3".
						searchbeanobjsub.setId(String.valueOf(k));
						if(gas.isTablet()){
						
							searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.halfCircleOuterActivity");
							}else{
								searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.halfCircleOuterActivity_slab");
							}
						Global.GlobalSearchList.add(searchbeanobjsub);
						// Logs the count for key position k, which the single-module loop does not
						// use.
						Log.d("submodulelength","submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+k+"_"+userKey+"_", 0));
						if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).isVideobool()){
							
							
							// Item lists are read as in the multi-module branch, but from module 0
							// and chapter k-1.
							int temp=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().size();
							
							for (int j = 0; j < temp; j++) {
								searchbeanobjsub=new SearchBean();
								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getTaskid();
								String httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getStreamingvideo();
								
								// Same source order and fallback as in the multi-module branch.
								if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getStreamingvideo().contains("hd")){
									
									httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getStreamingvideo();
								}else if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getHdvideo().contains("hd")){
									
									httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getHdvideo();
								}else if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getSdvideo().contains("hd")){
									
									httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getSdvideo();
								}else if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getMobilevideo().contains("hd")){
									
									httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getMobilevideo();
								}else if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getHttpvideo().contains("hd")){
									
									httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getHttpvideo();
								}else{
									
									httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getVideolist().get(j).getSdvideo();
								}
								searchbeanobjsub.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getSubtitle());
								searchbeanobjsub.setImage("video");
								if(gas.isTablet()){
									searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.videoViewActivity");
									}else{
										searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.videoViewActivity_slab");
									}
								// The id has no module part, so it has four parts:
								// "chapter&orderno&taskid&url", for example "3&5&41&" followed by
								// the url.
								searchbeanobjsub.setId(String.valueOf(k)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
								Global.GlobalSearchList.add(searchbeanobjsub);
							}
							
							
							
						}
						
						if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).isQuizbool()){
							
							int temp=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getQuizlist().size();
							
							for (int j = 0; j < temp; j++) {
								searchbeanobjsub=new SearchBean();
								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getQuizlist().get(j).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getQuizlist().get(j).getTaksid();
								String httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getQuizlist().get(j).getQuizhtmlview();
								
								
								searchbeanobjsub.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getSubtitle());
								searchbeanobjsub.setImage("quiz");
								if(gas.isTablet()){
									searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.newQuiz");
									}else{
										searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.newQuiz_slab");
									}
								// Same four-part id, with the quiz html view last.
								searchbeanobjsub.setId(String.valueOf(k)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
								Global.GlobalSearchList.add(searchbeanobjsub);
							}
									
							
							
							
						}
						
						if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).isTutorialbool()){
							
							int temp=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getTutoriallist().size();
							
							for (int j = 0; j < temp; j++) {
								
								searchbeanobjsub=new SearchBean();
								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getTutoriallist().get(j).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getTutoriallist().get(j).getTaksid();
								String httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getTutoriallist().get(j).getTutorialhtmlview();
								
								
								searchbeanobjsub.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getSubtitle());
								searchbeanobjsub.setImage("tutorial");
								if(gas.isTablet()){
									searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.tutorialActivity");
									}else{
										searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.tutorialActivity_slab");
									}
								// Same four-part id, with the tutorial html view last.
								searchbeanobjsub.setId(String.valueOf(k)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
								Global.GlobalSearchList.add(searchbeanobjsub);
							}
							
										}
						
						
						if(Global.winobj.appobj.get(0).getChepterlist().get(k-1).isCardbool()){
							
							int temp=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getFlashcardlist().size();
							
							for (int j = 0; j < temp; j++) {
								
								searchbeanobjsub=new SearchBean();
								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getFlashcardlist().get(j).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getFlashcardlist().get(j).getTaksid();
								String httpvideo=Global.winobj.appobj.get(0).getChepterlist().get(k-1).getFlashcardlist().get(j).getFlashcardhtmlview();
								
								searchbeanobjsub.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(k-1).getSubtitle());
								searchbeanobjsub.setImage("flashcard");
								if(gas.isTablet()){
									searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.flashcard");
									}else{
										searchbeanobjsub.setTargetIntent("com.vellanex.androidcprogramming.flashcard_slab");
									}
								// Same four-part id, with the flash card html view last.
								searchbeanobjsub.setId(String.valueOf(k)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+httpvideo);
								Global.GlobalSearchList.add(searchbeanobjsub);
							}
							
						}
						
						
						
		
					}
					
					
				}
				
				
			}
			
		} catch (Exception e) {
			Log.e("GlobalSearchData", "search list not built", e);
			// searchflag keeps the value set above, so after a failure the flag is set but the
			// list is empty.
			Global.GlobalSearchList.clear();
		}


		
	}
	/*Channels of the current root and their subjects*/
	void getDataForGlobalSearchchannel(){
		
		// As in the module build, an exception drops the partial list, so a later call builds it
		// again.
		try {
		// Level 1 marks a channel-level list.
		Global.searchflag=1;
			
			if(Global.GlobalSearchList.size()<=0){
				
				Log.d("channela size", "channelsize"+Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
				
				// Channels are read from Global.rootarray at Global.rootid; an index out of range
				// throws and leaves the list empty.
				for (int i = 0; i < Global.rootarray.get(Global.rootid).getRootchannelBeans().size(); i++) {
					
					SearchBean objectchanne=new SearchBean();
					
					objectchanne.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
					objectchanne.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
					// Channel ids are 0-based, unlike module ids, so the first channel gets "0".
					objectchanne.setId(String.valueOf(i));
					
					if(gas.isTablet()){
						objectchanne.setTargetIntent("com.vellanex.androidcprogramming.goSalesTrainActivity");
						}else{
							objectchanne.setTargetIntent("com.vellanex.androidcprogramming.goSalesTrainActivity_slab");
						}
					
					Global.GlobalSearchList.add(objectchanne);
					
					
					// Each channel's subjects follow it directly in the list, so entries stay
					// grouped by channel.
					for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size(); j++) {
						objectchanne=new SearchBean();
						
						objectchanne.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).
								getSubjectlist().get(j).getSubjectname());
						objectchanne.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).
								getSubjectlist().get(j).getImagename());
						// Example: the first subject of the second channel gets id "1&0".
						objectchanne.setId(String.valueOf(i)+"&"+String.valueOf(j));
						
						if(gas.isTablet()){
							objectchanne.setTargetIntent("com.vellanex.androidcprogramming.module");
							}else{
								objectchanne.setTargetIntent("com.vellanex.androidcprogramming.module_slab");
							}
						
						Global.GlobalSearchList.add(objectchanne);
						
					}
				
					
					
				}
			
				
			}
		} catch (Exception e) {
			Log.e("GlobalSearchData", "search list not built", e);
			Global.GlobalSearchList.clear();
		}
		
		
		
		
	}
	
	
	/*Subjects of the current channel*/
	void getDataForGlobalSearchSubject(){
	try {
		// Level 2 marks a subject-level list, built from the channel at Global.channelid in the
		// root at Global.rootid.
		Global.searchflag=2;
		if(Global.GlobalSearchList.size()<=0){
		
					// Either index out of range throws, and the catch below clears the list.
					for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size(); j++) {
						SearchBean objectchanne=new SearchBean();
						
						Log.d("loop","loop"+Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).
								getSubjectlist().get(j).getSubjectname());
						
						objectchanne.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).
								getSubjectlist().get(j).getSubjectname());
						objectchanne.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).
								getSubjectlist().get(j).getImagename());
						// The id is the 0-based subject position alone, so it matches the j part
						// of the channel-level ids only within this one channel.
						objectchanne.setId(String.valueOf(j));
						
						if(gas.isTablet()){
						objectchanne.setTargetIntent("com.vellanex.androidcprogramming.module");
					}else{
						objectchanne.setTargetIntent("com.vellanex.androidcprogramming.module_slab");
					}
					
				
						
						Global.GlobalSearchList.add(objectchanne);
						
					}
			
			// Logs the size after the build, which equals the subject count because the list was
			// empty before it.
			Log.d("list size", "list size"+Global.GlobalSearchList.size());
			
		}
	} catch (Exception e) {
		// Same as the other builders: the partial list is dropped and searchflag stays at 2.
		Log.e("GlobalSearchData", "search list not built", e);
		Global.GlobalSearchList.clear();
	}
		
		
		
	}

}
