/*
 * Supplies the rows for a set of cricket and channel list screens from one BaseAdapter, with the
 * int page given at construction choosing which row layout getView inflates and which data keys it
 * binds. The first constructor takes rows as string maps and serves every page except 5; the
 * second takes plain strings and serves page 5, and getCount sizes the list from whichever of the
 * two lists is set. Each branch of getView inflates its layout once, caches the child views in a
 * ViewHolder stored as the view's tag, and refills them on every call, so recycled rows always get
 * their text reset. Images go through the shared Universal Image Loader singleton, mostly by
 * joining a stored URL setting with a row ID and file extension, and only when levelSheet.status
 * equals 1. A single static listener fades an image in the first time its URI finishes loading.
 */
package com.alnera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonex.live_cricket.R;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class imageAdapter extends BaseAdapter {

	/**
	 * One holder type serves every page; each branch looks up only the views its layout has, so
	 * the other fields stay null for that row.
	 */
	private class ViewHolder {
		TextView channelName, Team1Name, Team1Score, Team1Over, Team2Name,
				Team2Score, Team2Over, status, vanueTime, movieName,
				movieDirector,path;
		public TextView name, name1, name2, rating, points,id;
		ImageView image, Team2Icon, Team1Icon;
		LinearLayout fullList;
		//--------for fullscore batting-------//
		public TextView batingName, batingRun, batingBall, bating4s, bating6s,batingStatus;
		
		//--------for fullscore bowling-------//
		public TextView bowlingName, bowlingOver, bowlingMadain, bowlingRun, bowlingWicket,bowlingWd,bowlingNb;
		
		//--------for fullscore wickets----------//
		public TextView wicketName, wicketRunTime, wicketBolingTime;
		
		
		//--------for fullscore players---------//
		public TextView PlayerName;

	}

	/**
	 * Used to get the layout inflater and the application context passed to
	 * PMSharedPrefUtil.getSetting when building image URLs.
	 */
	Context context;
	/**
	 * Rows as key/value maps, read by every page except 5; stays null when the string-list
	 * constructor is used.
	 */
	public ArrayList<HashMap<String, String>> list; 
	/**
	 * Row labels for page 5 only; stays null when the map-list constructor is used.
	 */
	public ArrayList<String> listArray = null;
	/**
	 * Selects the branch in getView; each value from 2 to 14 has its own layout and keys.
	 */
	private int page = 0;
	/**
	 * selectedIndex starts at -1, which getView treats as no row selected.
	 */
	private int selectedIndex, selectedColor_blackhalka,
			selectedTextColor_appbar, selectedTextColor_halkared,
			selectedTextColor_hover, selectedColor_null;

	// Imageloader to load image
	protected ImageLoader imageLoader;

	/**
	 * Built in each constructor: the app icon stands in while loading, for an empty URI and on
	 * failure; images are cached in memory and on disk, and decoded as RGB_565 (2 bytes per pixel,
	 * no alpha) to halve memory against ARGB_8888.
	 */
	DisplayImageOptions options;
	/**
	 * One listener for all image loads of this adapter, so the fade-in bookkeeping spans all
	 * pages.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	// Constructor for lists of key/value rows
	public imageAdapter(Context context, ArrayList<HashMap<String, String>> list,
			int page) {
		this.context = context;
		this.list = list;
		this.page = page;
		selectedIndex = -1;
		selectedColor_blackhalka = Color.parseColor("#80000000");
		selectedTextColor_appbar = Color.parseColor("#e06c77");
		selectedTextColor_halkared = Color.parseColor("#e1b0b0");
		selectedTextColor_hover = Color.parseColor("#DF0101");
		selectedColor_null = Color.parseColor("#00000000");

		// Create global configuration and initialize ImageLoader with this
		imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton, so every adapter instance shares its
		// configuration, threads and caches.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon)
				.showImageForEmptyUri(R.drawable.icon).showImageOnFail(R.drawable.icon)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	// Constructor for crickit series only
	public imageAdapter(Context context, ArrayList<String> list, int page,
			int page_extra1) {
		// The extra int makes this signature differ from the other constructor, since
		// ArrayList<String> and ArrayList<HashMap<String, String>> erase to the same type and
		// would clash; list stays null, which makes getCount use listArray.
		this.context = context;
		this.listArray = list;
		this.page = page;
		selectedIndex = -1;
		selectedColor_blackhalka = Color.parseColor("#80000000");
		selectedTextColor_appbar = Color.parseColor("#e06c77");
		selectedTextColor_halkared = Color.parseColor("#e1b0b0");
		selectedTextColor_hover = Color.parseColor("#DF0101");
		selectedColor_null = Color.parseColor("#00000000");

		// Create global configuration and initialize ImageLoader
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon)
				.showImageForEmptyUri(R.drawable.icon).showImageOnFail(R.drawable.icon)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// set the position of then selected item
	public void setSelectedIndex(int index) {
		// notifyDataSetChanged makes the list call getView again for visible rows, so the
		// highlight moves at once; only page 5 draws a distinct background for the selected row.
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Logs every bind through print.message, so this runs once per visible row on each scroll
		// or refresh.
		print.message("position" + position);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// for all channel
		if (page == 2) {
			
	        	// Inflating with a null parent means the root's layout_* attributes are not
	        	// applied; setting the holder as tag lets recycled views skip the findViewById
	        	// lookups.
	        	if (convertView == null) {

				convertView = inflater
						.inflate(R.layout.all_channel_listview, null);
				holder = new ViewHolder();
				holder.fullList = (LinearLayout) convertView
						.findViewById(R.id.channelviewBackground);
				holder.image = (ImageView) convertView
						.findViewById(R.id.channelImage);
				holder.channelName = (TextView) convertView
						.findViewById(R.id.channelName);
				
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			
			
			
			
			if (selectedIndex != -1 && position == selectedIndex) {
				holder.fullList.setBackgroundColor(selectedColor_null);
			} else {
				holder.fullList.setBackgroundColor(selectedColor_null);
			}

			// Rows for this page need "channel_name" and "image"; the image value is used directly
			// as the URI, not joined with a stored prefix.
			HashMap<String, String> temp = list.get(position);
			
			holder.channelName.setText(temp.get("channel_name"));
			// No else branch here: when levelSheet.status is not 1, a recycled row's ImageView is
			// not touched.
			if (levelSheet.status == 1) {
				imageLoader.getInstance().displayImage(temp.get("image"),
						holder.image, options, animateFirstListener);
			}

		}

		// for movie list
		if (page == 3) {
			if (convertView == null) {

				// Reuses the channelviewBackground id for the row root, so the selection code
				// below works the same as on page 2.
				convertView = inflater.inflate(R.layout.movie_listview, null);
				holder = new ViewHolder();
				holder.fullList = (LinearLayout) convertView
						.findViewById(R.id.channelviewBackground);
				holder.image = (ImageView) convertView
						.findViewById(R.id.moviePoster);
				holder.movieName = (TextView) convertView
						.findViewById(R.id.movieName);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			if (selectedIndex != -1 && position == selectedIndex) {
				holder.fullList.setBackgroundColor(selectedColor_null);
			} else {
				holder.fullList.setBackgroundColor(selectedColor_null);
			}

			HashMap<String, String> temp = list.get(position);
			// Movie rows carry their title under the same "channel_name" key as channel rows.
			holder.movieName.setText(temp.get("channel_name"));
			if (levelSheet.status == 1) {
				imageLoader.getInstance().displayImage(temp.get("image"),
						holder.image, options, animateFirstListener);
			}
		}

		// for crick short listview
		if (page == 4) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.crick_shortlistview,
						null);
				holder = new ViewHolder();
				
				// The venue/time label and the status label sit above two team blocks of name,
				// score, over and icon.
				holder.vanueTime=(TextView)convertView.findViewById(R.id.vanue);
				holder.status=(TextView)convertView.findViewById(R.id.status);
				
				holder.Team1Name=(TextView)convertView.findViewById(R.id.team1Name);
				holder.Team1Score=(TextView)convertView.findViewById(R.id.team1Score);
				holder.Team1Over=(TextView)convertView.findViewById(R.id.team1Over);
				
				holder.Team2Name=(TextView)convertView.findViewById(R.id.team2Name);
				holder.Team2Score=(TextView)convertView.findViewById(R.id.team2Score);
				holder.Team2Over=(TextView)convertView.findViewById(R.id.team2Over);
				
				holder.Team1Icon=(ImageView)convertView.findViewById(R.id.team1Icon);
				holder.Team2Icon=(ImageView)convertView.findViewById(R.id.team2Icon);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			HashMap<String, String> temp = list.get(position);
			// Keys are read exactly as spelled, including "vanuleTime"; a missing key sets null
			// text, which TextView shows as empty.
			holder.vanueTime.setText(temp.get("vanuleTime"));
			holder.status.setText(temp.get("status"));
			holder.Team1Name.setText(temp.get("Team1Name"));
			holder.Team1Score.setText(temp.get("Team1Score"));
			holder.Team1Over.setText(temp.get("Team1Over"));
			
			holder.Team2Name.setText(temp.get("Team2Name"));
			holder.Team2Score.setText(temp.get("Team2Score"));
			holder.Team2Over.setText(temp.get("Team2Over"));
			
			
			// URL is the "teamurl" setting followed by the team ID and ".png"; for a setting value
			// P and Team1ID "25" the loader requests P25.png.
			if (levelSheet.status == 1) {
				imageLoader.getInstance()
				.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "teamurl")
								+ temp.get("Team1ID") + ".png",
								holder.Team1Icon, options,
								animateFirstListener);
				
				imageLoader.getInstance()
				.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "teamurl")
								+ temp.get("Team2ID") + ".png",
								holder.Team2Icon, options,
								animateFirstListener);
			}else{
				// An empty URI makes the loader show the showImageForEmptyUri icon, so a recycled
				// row does not keep another match's team logos.
				imageLoader.getInstance().displayImage("", holder.Team1Icon,
						options, animateFirstListener);
				imageLoader.getInstance().displayImage("", holder.Team2Icon,
						options, animateFirstListener);
			}

		}

		//================================================for crick match series listview ================================================//
		if (page == 5) {

			if (convertView == null) {
				convertView = inflater
						.inflate(R.layout.crick_btn_listview, null);
				holder = new ViewHolder();
				holder.fullList = (LinearLayout) convertView
						.findViewById(R.id.seriesBtnlayout);
				holder.name = (TextView) convertView
						.findViewById(R.id.seriesBtn);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			// The else branch is needed because views are recycled: a view that held the selected
			// row must lose the button1 background when it is rebound to another position.
			if (selectedIndex != -1 && position == selectedIndex) {
				holder.fullList
						.setBackgroundResource(R.drawable.button1);

			} else {
				holder.fullList
						.setBackgroundColor(selectedColor_null);
			}
			// Reads listArray, not list, since this page is only built by the string-list
			// constructor.
			holder.name
					.setText(listArray.get(position));
		}

	// ===================================On Full score page========================================//
		// For full score batting
		if (page == 6) {
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.crick_fullscore_batting_listview, null);
				holder = new ViewHolder();
				holder.batingName = (TextView) convertView
						.findViewById(R.id.batingName);
				holder.batingRun = (TextView) convertView
						.findViewById(R.id.batingRun);
				holder.batingBall = (TextView) convertView
						.findViewById(R.id.batingBall);
				holder.bating4s = (TextView) convertView
						.findViewById(R.id.bating4s);
				holder.bating6s = (TextView) convertView
						.findViewById(R.id.bating6s);
				holder.batingStatus = (TextView) convertView
						.findViewById(R.id.batingStatus);
				// The batting layout also has an icon view, filled below with the batsman's face
				// image.
				holder.image = (ImageView) convertView
				         		.findViewById(R.id.battingIcon);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			HashMap<String, String> temp = list.get(position);
			
			holder.batingName.setText(temp.get("batsmanName"));
			holder.batingRun.setText(temp.get("run"));
			holder.batingBall.setText(temp.get("ball"));
			holder.bating4s.setText(temp.get("four"));
			holder.bating6s.setText(temp.get("six"));
			// The last column holds how the batsman got out, taken from "outdescription".
			holder.batingStatus.setText(temp.get("outdescription"));
			if (levelSheet.status == 1) {
				// Face images use the "faceurl" setting plus the player ID and ".jpg", unlike team
				// logos, which use "teamurl" and ".png".
				imageLoader.getInstance()
						.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "faceurl")
								+ temp.get("batsmanId") + ".jpg",
								holder.image, options,
								animateFirstListener);
			}else{
				imageLoader.getInstance().displayImage("", holder.image,
						options, animateFirstListener);
			}

		}

		// For Full sore bowling
		if (page == 7) {
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.crick_fullscore_bowling_listview, null);
				holder = new ViewHolder();
				holder.bowlingName = (TextView) convertView
						.findViewById(R.id.bowlingName);
				holder.bowlingOver = (TextView) convertView
						.findViewById(R.id.bowlingOver);
				holder.bowlingMadain = (TextView) convertView
						.findViewById(R.id.bowlingMadain);
				holder.bowlingRun = (TextView) convertView
						.findViewById(R.id.bowlingRun);
				holder.bowlingWicket = (TextView) convertView
						.findViewById(R.id.bowlingWicket);
				holder.bowlingWd = (TextView) convertView
						.findViewById(R.id.bowlingWd);
				holder.bowlingNb = (TextView) convertView
						.findViewById(R.id.bowlingNb);
				holder.image = (ImageView) convertView
						.findViewById(R.id.bowlingIcon);

				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			HashMap<String, String> temp = list.get(position);
			
			// The bowling map keys match the holder field names one for one, including
			// "bowlingMadain".
			holder.bowlingName.setText(temp.get("bowlingName"));
			holder.bowlingOver.setText(temp.get("bowlingOver"));
			holder.bowlingMadain.setText(temp.get("bowlingMadain"));
			holder.bowlingRun.setText(temp.get("bowlingRun"));
			holder.bowlingWicket.setText(temp.get("bowlingWicket"));
			holder.bowlingWd.setText(temp.get("bowlingWd"));
			holder.bowlingNb.setText(temp.get("bowlingNb"));
			if (levelSheet.status == 1) {
				// The bowler's face is keyed by "bowlingID"; the else branch below clears a
				// recycled icon to the placeholder.
				imageLoader.getInstance()
						.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "faceurl")
								+ temp.get("bowlingID") + ".jpg",
								holder.image, options,
								animateFirstListener);
			}else{
				imageLoader.getInstance().displayImage("", holder.image,
						options, animateFirstListener);
			}

		}
		
		//for Full score wickets
		if(page==8){
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.crick_fullscore_wickets_listview, null);
				holder = new ViewHolder();
				holder.wicketName = (TextView) convertView
						.findViewById(R.id.wicketName);
				holder.wicketRunTime = (TextView) convertView
						.findViewById(R.id.wicketRunTime);
				holder.wicketBolingTime = (TextView) convertView
						.findViewById(R.id.wicketBolingTime);
				holder.image=(ImageView)convertView.findViewById(R.id.wicketIcon);

				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			HashMap<String, String> temp = list.get(position);
			// Each wicket row shows the dismissed player, the run/time value and the bowling value
			// from their keys.
			holder.wicketName.setText(temp.get("wicketName"));
			holder.wicketRunTime.setText(temp.get("wicketRunTime"));
			holder.wicketBolingTime.setText(temp.get("wicketBolingTime"));
			if (levelSheet.status == 1) {
				// The face image is keyed by "wicketID" and uses the same faceurl/.jpg scheme as
				// the batting and bowling pages.
				imageLoader.getInstance()
						.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "faceurl")
								+ temp.get("wicketID") + ".jpg",
								holder.image, options,
								animateFirstListener);
			}else{
				imageLoader.getInstance().displayImage("", holder.image,
						options, animateFirstListener);
			}
		}
		
		//for Full score players
				if(page==9){
					if (convertView == null) {
						convertView = inflater.inflate(
								R.layout.crick_fullscore_players_listview, null);
						holder = new ViewHolder();
						holder.PlayerName = (TextView) convertView
								.findViewById(R.id.playerName);
						holder.image=(ImageView)convertView.findViewById(R.id.playerIcon);
						convertView.setTag(holder);
					} else
						holder = (ViewHolder) convertView.getTag();

					HashMap<String, String> temp = list.get(position);
					// Player rows need only "PlayerName" and "PlayerID".
					holder.PlayerName.setText(temp.get("PlayerName"));
					if(levelSheet.status==1){
						imageLoader.getInstance()
						.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "faceurl")
								+ temp.get("PlayerID") + ".jpg",
								holder.image, options,
								animateFirstListener);
					}else{
						imageLoader.getInstance().displayImage("", holder.image,
								options, animateFirstListener);
					}
				}
				
				
				//for criclick ranking page
				if(page==10){
					if (convertView == null) {
						convertView = inflater.inflate(
								R.layout.crick_ranking_listview, null);
						holder = new ViewHolder();
						holder.id=(TextView)convertView.findViewById(R.id.rankID);
						holder.name1=(TextView)convertView.findViewById(R.id.team1);
						holder.name2=(TextView)convertView.findViewById(R.id.team2);
						holder.rating=(TextView)convertView.findViewById(R.id.rating);
						holder.points=(TextView)convertView.findViewById(R.id.points);
						holder.image=(ImageView)convertView.findViewById(R.id.teamIcon);
						convertView.setTag(holder);
					} else
						holder = (ViewHolder) convertView.getTag();

					HashMap<String, String> temp = list.get(position);
					holder.name1.setText(temp.get("name"));
					holder.name2.setText(temp.get("country"));
					holder.rating.setText(temp.get("currentRating"));
					holder.points.setText(temp.get("currentPoint"));
					// Every ranking row must hold a "currentRating" entry: the check below calls
					// equalsIgnoreCase on it, so a missing key would throw a NullPointerException.
					holder.id.setText(temp.get("currentRank"));
					
					// rows without a rating are players, the others are teams
					if(temp.get("currentRating").equalsIgnoreCase("empty"))
					{
						// Player rows hide the rating column and load a face by "Id" from faceurl
						// as .jpg.
						holder.rating.setVisibility(View.GONE);
						if(levelSheet.status==1){
							imageLoader.getInstance()
							.displayImage(PMSharedPrefUtil.getSetting(context
									.getApplicationContext(), "faceurl")
									+ temp.get("Id") + ".jpg",
									holder.image, options,
									animateFirstListener);
						}else{
							imageLoader.getInstance().displayImage("", holder.image,
									options, animateFirstListener);
						}
					
					}else
					{
						
						// Setting VISIBLE again matters because a recycled view may come from a
						// player row where rating was hidden; team rows load a logo by "Id" from
						// teamurl as .png.
						holder.rating.setVisibility(View.VISIBLE);
						if(levelSheet.status==1){
							imageLoader.getInstance()
							.displayImage(PMSharedPrefUtil.getSetting(context
									.getApplicationContext(), "teamurl")
									+ temp.get("Id") + ".png",
									holder.image, options,
									animateFirstListener);
						}else{
							imageLoader.getInstance().displayImage("", holder.image,
									options, animateFirstListener);
						}
					}
					
					
				}
		
		//for pointtable source
				if(page==11)
				{
					
					if (convertView == null) {
						convertView = inflater.inflate(
								R.layout.crick_pointtable_source_listview, null);
						holder = new ViewHolder();
						
						// This page shows only a series name and loads no image.
						holder.name=(TextView)convertView.findViewById(R.id.pointtableName);
					
						convertView.setTag(holder);
					} else
						holder = (ViewHolder) convertView.getTag();

					
					HashMap<String, String> temp = list.get(position);
					holder.name.setText(temp.get("seriesName"));
					
				}
		
				//for bpl team squard listview
				if(page==12)
				{
					if (convertView == null) {
						convertView = inflater.inflate(
								R.layout.crick_bplteamsquard_listview, null);
						holder = new ViewHolder();
						// Team squad rows show "teamname" and a logo from teamurl plus "teamID"
						// and ".png".
						holder.name=(TextView)convertView.findViewById(R.id.bplTeamName);
						holder.image=(ImageView)convertView.findViewById(R.id.teamIcon);
						convertView.setTag(holder);
					} else
						holder = (ViewHolder) convertView.getTag();

					HashMap<String, String> temp = list.get(position);
					holder.name.setText(temp.get("teamname"));
					if(levelSheet.status==1){
						imageLoader.getInstance()
						.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "teamurl")
								+ temp.get("teamID") + ".png",
								holder.image, options,
								animateFirstListener);
					}else{
						imageLoader.getInstance().displayImage("", holder.image,
								options, animateFirstListener);
					}
				}
				
				//for bpl player in a specific team
				if(page==13)
				{
					if (convertView == null) {
						convertView = inflater.inflate(
								R.layout.crick_bplplayersquard_listview, null);
						holder = new ViewHolder();
						// Player squad rows show "playername" and a face from faceurl plus "ID"
						// and ".jpg", reusing the teamIcon view id.
						holder.name=(TextView)convertView.findViewById(R.id.bplPlayerName);
						holder.image=(ImageView)convertView.findViewById(R.id.teamIcon);
						convertView.setTag(holder);
					} else
						holder = (ViewHolder) convertView.getTag();

					HashMap<String, String> temp = list.get(position);
					holder.name.setText(temp.get("playername"));
					if(levelSheet.status==1){
					imageLoader.getInstance()
					.displayImage(PMSharedPrefUtil.getSetting(context
							.getApplicationContext(), "faceurl")
							+ temp.get("ID") + ".jpg",
							holder.image, options,
							animateFirstListener);
					}else{
						imageLoader.getInstance().displayImage("", holder.image,
								options, animateFirstListener);
					}
				}
				
				//for bpl schedule listview
				if(page==14)
				{
					if (convertView == null) {
						convertView = inflater.inflate(
								R.layout.crick_bplschedule_listview, null);
						holder = new ViewHolder();
						
						// This layout puts the formatted start time in vanueTime and packs match
						// number, ground and status into the status label.
						holder.vanueTime=(TextView)convertView.findViewById(R.id.Matchtime);
						
						holder.Team1Name=(TextView)convertView.findViewById(R.id.team1Name);
						holder.Team2Name=(TextView)convertView.findViewById(R.id.team2Name);
						
						holder.status = (TextView)convertView.findViewById(R.id.StatusVanue);
						
						holder.Team1Icon=(ImageView)convertView.findViewById(R.id.team1Icon);
						holder.Team2Icon=(ImageView)convertView.findViewById(R.id.team2Icon);
						convertView.setTag(holder);
					} else
						holder = (ViewHolder) convertView.getTag();

					HashMap<String, String> temp = list.get(position);
					holder.Team1Name.setText(temp.get("team1Name"));
					
					holder.Team2Name.setText(temp.get("team2Name"));
					
					// Long.parseLong throws NumberFormatException for a null or non-numeric
					// startDate. In that case the label is cleared, so a recycled row shows no
					// other match's date.
					try{
						// The pattern gives the weekday, day, month name, year, then a 12-hour
						// time with AM/PM marker, all in the device's default locale and time
						// zone.
						SimpleDateFormat date = new SimpleDateFormat("E, dd MMM yyyy - hh:mm a");
						
						// startDate must be milliseconds since the epoch as a decimal string; the
						// result is uppercased so day, month and AM/PM names show in capitals.
						String datetext = date.format(new Date((Long.parseLong(temp.get("startDate")))));
						
						holder.vanueTime.setText(datetext.toUpperCase());
					}catch(NumberFormatException n){
						holder.vanueTime.setText("");
					}
					
					
					
					String matchNo=temp.get("matchNum");
					String groundName=temp.get("ground");
					String status_value =temp.get("status");
					
					// Builds three lines: match number and status in white, the ground between
					// them in #ffcc00; since plain string concatenation is used, a missing key
					// shows as the text "null".
					holder.status.setText(Html.fromHtml("<font color=#ffffff>" + matchNo + "</font><br/> <font color=#ffcc00>" + groundName + "</font><br/> <font color=#ffffff>" + status_value + "</font>"));
					
					// Two separate requests load both team logos, keyed by "team1Id" and
					// "team2Id"; when levelSheet.status is not 1, both are set to the placeholder.
					if(levelSheet.status==1){
						imageLoader.getInstance()
						.displayImage(PMSharedPrefUtil.getSetting(context
								.getApplicationContext(), "teamurl")
								+ temp.get("team1Id") + ".png",
								holder.Team1Icon, options,
								animateFirstListener);
						
					imageLoader.getInstance()
					.displayImage(PMSharedPrefUtil.getSetting(context
							.getApplicationContext(), "teamurl")
							+ temp.get("team2Id") + ".png",
							holder.Team2Icon, options,
							animateFirstListener);
					
					}else{
						imageLoader.getInstance().displayImage("", holder.Team1Icon,
								options, animateFirstListener);
						imageLoader.getInstance().displayImage("", holder.Team2Icon,
								options, animateFirstListener);
					}
				}


		// A page value with no branch leaves convertView unchanged, so a null convertView is
		// returned as null.
		return convertView;
	}

	@Override
	public int getCount() {

		// The map list is checked first; an adapter built with the string-list constructor has
		// list null and falls through to listArray, and with neither set the count is 0.
		if(list != null)
		{
			return list.size();
		}else if(listArray != null)
		{
			return listArray.size();
		}else{
			return 0;
		}
			
		
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Fades a loaded image in only the first time its URI completes; later loads of the same URI,
	 * such as cache hits while scrolling, show at once without animation.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static, so the record of shown URIs is shared by all adapters for the life of the
		 * process; entries are only ever added.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// Failed or empty loads give a null bitmap and are not recorded, so a later successful
			// load of that URI still fades in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// The first completion runs a 500 ms fade and then records the URI, so a
					// second completion of the same URI skips the animation.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
