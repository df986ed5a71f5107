/*
 * Runs a point-and-click escape game inside one activity. onCreate restores or starts progress,
 * and onChange swaps the scene layout inside mStage and calls that layout's setup method. Each
 * setup method shows or hides overlays from the flags in global, then wires taps that either
 * change those flags or call onChange again. Picking an item up follows a fixed chain: its flag,
 * its bar icon, selectRelease to clear the highlight and global.selected, then onViewItem to open
 * its detail beside the stage. Puzzles compare global.selected, item flags and small counters
 * (digit strings, dials, the kaba sum, the s4a–s4d slots) before advancing, and delayed steps run
 * through handler. The scenes end in end0, which branches to end1 or end2 on item16; their result
 * button clears global and returns to TitleActivity, while Save writes global out in onStop.
 */
package com.cyraren.tesshi_esroomescape;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Single-screen game activity. Every scene is a layout inflated into mStage, and each private
 * method sets up the views of the layout with the same name. Progress such as the item flags and
 * the scene to return to is read from and written to global, so reopening a screen rebuilds it
 * from those flags, and that state is saved when the activity stops. Each navigating handler
 * clears its own listener after calling onChange, so later taps on that view do nothing.
 *
 * The sixteen buttons at the top mirror the item states held in Global. A tap selects an item, and
 * a second tap opens its detail frame. Item flags use 0 for not found and 1 for picked up. item9
 * also uses -1 for unlocked but not yet taken, and item13 uses -1 for used.
 */
public class GameActivity extends Activity {
	/**
	 * Container for the item detail view. onViewItem looks it up again and empties it on every
	 * call, so it only ever holds the one aboutN layout inflated last, and the close button
	 * empties it again.
	 */
	private RelativeLayout aboutFrame;
	/**
	 * Button inside the current detail layout. It is reassigned on every onViewItem call, so a
	 * listener that refers to this field rather than to its own view, as the item11 handler does,
	 * always changes the button that is on screen at that moment.
	 */
	private ImageButton aboutItem;
	Activity activity;
	String appName;
	/**
	 * Close button of the detail frame. It is looked up and given a fresh listener each time
	 * onViewItem builds a frame, whichever aboutN layout that was.
	 */
	ImageButton closeBtn;
	/**
	 * Obtained by casting getApplication(), so its values live as long as the application process
	 * and not just this activity. onDestroy drops only this reference, not the values behind it.
	 */
	Global global;
	/**
	 * Shared by the three title-bar handlers; each one overwrites it with a new Intent before
	 * starting its activity, so no earlier value is ever reused.
	 */
	private Intent intent;
	//1.上部のバーの項目選択時のID変数
	private ImageButton item1;
	private ImageButton item10;
	private ImageButton item11;
	private ImageButton item12;
	private ImageButton item13;
	private ImageButton item14;
	private ImageButton item15;
	private ImageButton item16;
	private ImageButton item2;
	private ImageButton item3;
	private ImageButton item4;
	private ImageButton item5;
	private ImageButton item6;
	private ImageButton item7;
	private ImageButton item8;
	private ImageButton item9;
	/**
	 * Stage container. onChange is the only method that empties it and inflates a new scene into
	 * it, so the findViewById lookups in each setup method resolve against the scene just
	 * inflated.
	 */
	private RelativeLayout mStage;
	/**
	 * Loads global in onCreate, only when reshantei is 0, and writes it back in onStop.
	 */
	Save save;
	/**
	 * Three title-bar views; onCreate gives each a listener that starts SetupActivity,
	 * PesimariActivity or LineActivity with the NEW_TASK and CLEAR_TOP flags.
	 */
	private View title_line;
	private View title_pesimari;
	private View title_system;
	/**
	 * Created with the activity and played once by opening(). The skip handler cancels it and sets
	 * the field to null, and onDestroy nulls it again.
	 */
	private AnimatorSet openingAnimation = new AnimatorSet();
	/**
	 * Built and started by end1() and end2(). Each runs at most once per activity instance, since
	 * both ending screens lead to TitleActivity and finish().
	 */
	private AnimatorSet end1Animation = new AnimatorSet();
	private AnimatorSet end2Animation = new AnimatorSet();
	/**
	 * This Handler is created while the activity is being built on the main thread, so the
	 * runnables posted here run later on the UI thread. The lock pause, the drawer flash and the
	 * baton animation all rely on it.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		//ステータスバー非表示
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_game);
		appName = getPackageName();

		//変数
		activity = this;
		// The cast requires the application object to be a Global; any other Application class
		// would make this line throw ClassCastException, and every flag read below depends on it.
		global = (Global)getApplication();
		// mStage must be found before the first_stage switch below, because every onChange call
		// inflates into it and calls removeAllViews on it.
		mStage = (RelativeLayout)findViewById(R.id.game_stage_layout);
		title_system = findViewById(R.id.game_setup);
		title_pesimari = findViewById(R.id.game_Pesimari);
		title_line = findViewById(R.id.game_Line);
		// All sixteen bar buttons are cached here because the bar handlers, selectRelease and
		// every pickup or use handler in the scene methods change their images and backgrounds
		// directly through these fields.
		item1 = (ImageButton)findViewById(R.id.item1);
		item2 = (ImageButton)findViewById(R.id.item2);
		item3 = (ImageButton)findViewById(R.id.item3);
		item4 = (ImageButton)findViewById(R.id.item4);
		item5 = (ImageButton)findViewById(R.id.item5);
		item6 = (ImageButton)findViewById(R.id.item6);
		item7 = (ImageButton)findViewById(R.id.item7);
		item8 = (ImageButton)findViewById(R.id.item8);
		item9 = (ImageButton)findViewById(R.id.item9);
		item10 = (ImageButton)findViewById(R.id.item10);
		item11 = (ImageButton)findViewById(R.id.item11);
		item12 = (ImageButton)findViewById(R.id.item12);
		item13 = (ImageButton)findViewById(R.id.item13);
		item14 = (ImageButton)findViewById(R.id.item14);
		item15 = (ImageButton)findViewById(R.id.item15);
		item16 = (ImageButton)findViewById(R.id.item16);
		// Save gets this activity as its argument; the object is used just below to load progress
		// with onLoadonStop and again in onStop to store it.
		save = new Save(this);

		//広告
		AdView adView = (AdView)findViewById(R.id.game_adView);
		// One ad request is built and loaded each time the activity is created; nothing else in
		// this class reads the ad's result.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		//設定画面へ移動
		title_system.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Intent is built from the application context, and FLAG_ACTIVITY_NEW_TASK
				// lets it start from a non-activity context. CLEAR_TOP closes activities above an
				// existing instance of the target. This activity is not finished here, so its
				// onStop save runs as the new one covers it.
				intent = new Intent(getApplicationContext(),SetupActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				startActivity(intent);
			}
		});
		//PesimariActivityへ移動
		title_pesimari.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(),PesimariActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				startActivity(intent);
			}
		});
		//LINEへ移動
		title_line.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(),LineActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				startActivity(intent);
			}
		});

		//トップ画面遷移中の動作
		if (global.reshantei == 0) {
			// reshantei == 0 is the only case in which saved progress is loaded into global and
			// the music is started. Any other value leaves global as it already is and starts no
			// music from here.
			save.onLoadonStop();//取得してます。
			// Music starts only when the sound setting in global is on; the chime used at pickups
			// is controlled separately through global.chime.
			if(global.sound){
				global.musicStart();
			}
		}

		//OPからの遷移
		switch ( global.first_stage ) {
		//OP画面
		case 0:
			// first_stage 0 plays the opening sequence, and the item bar is not refreshed from
			// global on this path, only in case 1 below. A first_stage value other than 0 or 1
			// inflates no scene, leaving mStage empty.
			onChange(R.layout.opening);
			break;
		//リロード画面	
		case 1:
			//変更を加える。
			switch(global.item1){
			// Only the values listed for each item set a bar image. 0, the negative values written
			// when an item is used or placed, and any unlisted value leave the button with the
			// image it got from the inflated layout.
			case 1: item1.setImageResource(R.drawable.l_item1_1); break;
			default:break;
			}
			// item2 has three held forms, 1 to 3, which match the three pictures of its detail
			// frame. The placed values -1 (r2taup) and -2 (r3dskoppcop) get no icon, so the bar
			// shows the item as absent.
			switch(global.item2){
			case 1: item2.setImageResource(R.drawable.l_item2_1); break;
			case 2: item2.setImageResource(R.drawable.l_item2_2); break;
			case 3: item2.setImageResource(R.drawable.l_item2_3); break;
			default:break;
			}
			switch(global.item3){
			case 1: item3.setImageResource(R.drawable.l_item3_1); break;
			default:break;
			}
			switch(global.item4){
			case 1: item4.setImageResource(R.drawable.l_item4_1); break;
			default:break;
			}
			switch(global.item5){
			case 1: item5.setImageResource(R.drawable.l_item5_1); break;
			case 2: item5.setImageResource(R.drawable.l_item5_2); break;
			default:break;
			}
			switch(global.item6){
			case 1: item6.setImageResource(R.drawable.l_item6_1); break;
			case 2: item6.setImageResource(R.drawable.l_item6_2); break;
			default:break;
			}
			switch(global.item7){
			case 1: item7.setImageResource(R.drawable.l_item7_1); break;
			case 2: item7.setImageResource(R.drawable.l_item7_2); break;
			case 3: item7.setImageResource(R.drawable.l_item7_3); break;
			default:break;
			}
			switch(global.item8){
			case 1: item8.setImageResource(R.drawable.l_item8_1); break;
			case 2: item8.setImageResource(R.drawable.l_item8_2); break;
			default:break;
			}
			// item9 at -1 (opened in r1tas1 but not yet collected) keeps the empty look here; it
			// becomes 1 only when r1ta hands it over.
			switch(global.item9){
			case 1: item9.setImageResource(R.drawable.l_item9_1); break;
			default:break;
			}
			switch(global.item10){
			case 1: item10.setImageResource(R.drawable.l_item10_1); break;
			default:break;
			}
			// Values 1 and 2 both load l_item11_1, since item11 flips between them only inside its
			// detail frame. Values 3 to 11 each have their own icon, matching the steps of the
			// item11 chain in onViewItem and r2s3lftmov.
			switch(global.item11){
			case 1: item11.setImageResource(R.drawable.l_item11_1); break;
			case 2: item11.setImageResource(R.drawable.l_item11_1); break;
			case 3: item11.setImageResource(R.drawable.l_item11_3); break;
			case 4: item11.setImageResource(R.drawable.l_item11_4); break;
			case 5: item11.setImageResource(R.drawable.l_item11_5); break;
			case 6: item11.setImageResource(R.drawable.l_item11_6); break;
			case 7: item11.setImageResource(R.drawable.l_item11_7); break;
			case 8: item11.setImageResource(R.drawable.l_item11_8); break;
			case 9: item11.setImageResource(R.drawable.l_item11_9); break;
			case 10: item11.setImageResource(R.drawable.l_item11_10); break;
			case 11: item11.setImageResource(R.drawable.l_item11_11); break;
			default:break;
			}
			switch(global.item12){
			case 1: item12.setImageResource(R.drawable.l_item12_1); break;
			default:break;
			}
			// item13 has two held forms, 1 and 2, with separate icons. Its negative values -1, -4
			// and -5 (used on the r1ta knob, sitting in the r3hikkabacl slots, or sitting in an
			// r2bd2op slot) keep the plain button.
			switch(global.item13){
			case 1: item13.setImageResource(R.drawable.l_item13_1); break;
			case 2: item13.setImageResource(R.drawable.l_item13_2); break;
			default:break;
			}
			switch(global.item14){
			case 1: item14.setImageResource(R.drawable.l_item14_1); break;
			default:break;
			}
			switch(global.item15){
			case 1: item15.setImageResource(R.drawable.l_item15_1); break;
			default:break;
			}
			switch(global.item16){
			case 1: item16.setImageResource(R.drawable.l_item16_1); break;
			default:break;
			}
			// A restored game always reopens at r1, whichever scene was on screen when progress
			// was saved.
			onChange(R.layout.r1);
			break;
		}

		//アイテムタッチ処理
		//アイテム01タッチ
		item1.setOnClickListener(new View.OnClickListener() {
			// Taps count only while item1 is held (value 1 or more). 0 and every negative used or
			// placed value are ignored, so an item that sits inside a scene cannot be selected
			// from the bar.
			public void onClick(View v) {
				if(global.item1>=1){
					// Comparing global.selected with this button's own number decides between
					// opening the detail frame and moving the highlight here.
					switch(global.selected){
					//selectされてたら↓
					case 1:
						global.aboutFrame = 1; //解説表示
						// onViewItem reads global.aboutFrame to pick the layout, so the number has
						// to be stored before the call.
						onViewItem();
						break;
					//selectされてなかったら↓
					default:
						//リリース処理
						selectRelease();
						//selcetフラグを事前に取得した数字で替える
						global.selected = 1;
						//selcetされてる風に見せる
						item1.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム02タッチ
		item2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same pattern as item1, with number 2. The sixteen bar handlers differ only in
				// their item field, their number and their button.
				if(global.item2>=1){
					switch(global.selected){
					case 2:
						global.aboutFrame = 2;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 2;
						item2.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム03タッチ
		item3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item3>=1){
					switch(global.selected){
					case 3:
						global.aboutFrame = 3;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 3;
						item3.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム04タッチ
		item4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item4>=1){
					switch(global.selected){
					case 4:
						global.aboutFrame = 4;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 4;
						item4.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム05タッチ
		item5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item5>=1){
					switch(global.selected){
					case 5:
						global.aboutFrame = 5;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 5;
						item5.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム06タッチ
		item6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item6>=1){
					switch(global.selected){
					case 6:
						global.aboutFrame = 6;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 6;
						item6.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム07タッチ
		item7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item7>=1){
					switch(global.selected){
					case 7:
						global.aboutFrame = 7;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 7;
						item7.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム08タッチ
		item8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item8>=1){
					switch(global.selected){
					case 8:
						global.aboutFrame = 8;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 8;
						item8.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム09タッチ
		item9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// item9 at -1, opened but not collected, fails this test, so it cannot be selected
				// until r1ta sets it to 1.
				if(global.item9>=1){
					switch(global.selected){
					case 9:
						global.aboutFrame = 9;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 9;
						item9.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム10タッチ
		item10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item10>=1){
					switch(global.selected){
					case 10:
						global.aboutFrame = 10;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 10;
						item10.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム11タッチ
		item11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// item11 passes this test at every value from 1 to 11, so its detail frame stays
				// reachable through the whole chain of states handled in onViewItem.
				if(global.item11>=1){
					switch(global.selected){
					case 11:
						global.aboutFrame = 11;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 11;
						item11.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム12タッチ
		item12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item12>=1){
					switch(global.selected){
					case 12:
						global.aboutFrame = 12;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 12;
						item12.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム13タッチ
		item13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// item13 passes in both held forms, 1 and 2. Scenes that need one form, such as
				// r1ta with form 1 or r2bd1cl with form 2, check global.item13 themselves after
				// checking the selection.
				if(global.item13>=1){
					switch(global.selected){
					case 13:
						global.aboutFrame = 13;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 13;
						item13.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム14タッチ
		item14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item14>=1){
					switch(global.selected){
					case 14:
						global.aboutFrame = 14;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 14;
						item14.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム15タッチ
		item15.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item15>=1){
					switch(global.selected){
					case 15:
						global.aboutFrame = 15;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 15;
						item15.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		//アイテム16タッチ
		item16.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(global.item16>=1){
					switch(global.selected){
					case 16:
						global.aboutFrame = 16;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 16;
						item16.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});


	}

	// Builds the about-frame view for global.aboutFrame and wires its item and close buttons
	private void onViewItem(){
		// The frame is looked up and emptied on every call. This lets a handler inside the frame
		// call onViewItem again to redraw the same item right after changing its state.
		aboutFrame = (RelativeLayout)findViewById(R.id.game_about_frame);
		aboutFrame.removeAllViews();

		// global.aboutFrame picks the layout. A value outside 1–16 inflates nothing, but the close
		// button lookup after the switch still runs.
		switch(global.aboutFrame){
			case 1:

				getLayoutInflater().inflate(R.layout.about1, aboutFrame);
				// The frame was emptied first, so the about_item of the previous detail is no
				// longer in the window when this lookup runs; the button found belongs to the
				// layout just inflated.
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				// Toggles item1 between 1 and 2 and swaps the picture on each tap. The close
				// handler below puts 2 back to 1, so the second face is only a viewing state of
				// the open frame.
				aboutItem.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v){
						if(global.item1 == 1){
							global.item1 = 2;
							aboutItem.setBackgroundResource(R.drawable.item1_2);
						}
						else{
							global.item1 = 1;
							aboutItem.setBackgroundResource(R.drawable.item1_1);
						}
					}
				});
				break;

			case 2:

				getLayoutInflater().inflate(R.layout.about2, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				// The button shows item2's current form. Only forms 1 and 2 get a listener, so
				// form 3 is final inside this frame.
				switch(global.item2){
					case 1:
						aboutItem.setBackgroundResource(R.drawable.item2_1);
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								// The frame stays open while the player taps another bar button,
								// so selecting item 9 and then tapping here applies it. item9 is
								// only compared, never used up.
								if(global.selected == 9){
									global.item2 = 2;
									item2.setImageResource(R.drawable.l_item2_2);
									if(global.chime){global.chmStart();}

									global.aboutFrame = 2;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									// Clearing the listener of v affects only the old button,
									// which onViewItem has already removed; the rebuilt frame has
									// its own button with the listener for form 2.
									v.setOnClickListener(null);
								}
							}
						});
						break;

					case 2:
						aboutItem.setBackgroundResource(R.drawable.item2_2);
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								// Form 2 needs no selected item: a plain tap moves item2 to form 3
								// and rebuilds the frame, and form 3 then has no listener.
								global.item2 = 3;
								item2.setImageResource(R.drawable.l_item2_3);
								if(global.chime){global.chmStart();}

								global.aboutFrame = 2;
								selectRelease(); //初期化
								onViewItem(); //画像描画
								v.setOnClickListener(null);
							}
						});
						break;

					case 3:
						aboutItem.setBackgroundResource(R.drawable.item2_3);
						break;
				}
				break;

			// Items 3, 4, 9, 10, 12, 14, 15 and 16 only show their layout here, and item 13 only
			// gets its picture. None of their detail buttons has a listener, so tapping them
			// changes nothing.
			case 3:getLayoutInflater().inflate(R.layout.about3, aboutFrame); break;

			case 4:getLayoutInflater().inflate(R.layout.about4, aboutFrame); break;

			case 5:

				getLayoutInflater().inflate(R.layout.about5, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				switch(global.item5){
					case 1:
						aboutItem.setBackgroundResource(R.drawable.item5_1);
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								// Form 1 of item5 turns into form 2 only while item 10 is
								// selected. item10 stays in the bar, since only its selection is
								// checked.
								if(global.selected == 10){
									global.item5 = 2;
									item5.setImageResource(R.drawable.l_item5_2);
									if(global.chime){global.chmStart();}

									global.aboutFrame = 5;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
							}
						});
						break;

					case 2:
						aboutItem.setBackgroundResource(R.drawable.item5_2);
						break;
				}
				break;

			case 6:

				getLayoutInflater().inflate(R.layout.about6, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				switch(global.item6){
					case 1:
						aboutItem.setBackgroundResource(R.drawable.item6_1);
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								// item6 uses the same rule as item5: item 10 selected moves it
								// from form 1 to form 2. Any other selection, including none,
								// shows the R.id.ms text instead.
								if(global.selected == 10){
									global.item6 = 2;
									item6.setImageResource(R.drawable.l_item6_2);
									if(global.chime){global.chmStart();}

									global.aboutFrame = 6;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
								else{
									// msdisp acts as a guard: while the text is showing, further
									// wrong taps neither set it again nor post another hide.
									if(global.msdisp == 0){
										global.msdisp = 1;
										TextView ms = (TextView)findViewById(R.id.ms);
										ms.setText(R.string.ms_1);
										ms.setVisibility(View.VISIBLE);
										// hide the message again after one second
										handler.postDelayed(new Runnable(){
											@Override
											public void run(){
												// The hide is skipped if the close button has
												// already cleared msdisp and hidden the view in the
												// meantime.
												if(global.msdisp == 1){
													findViewById(R.id.ms).setVisibility(View.INVISIBLE);
													global.msdisp = 0;
												}
											}
										}, 1000);
									}
								}
							}
						});
						break;

					case 2:
						aboutItem.setBackgroundResource(R.drawable.item6_2);
						break;
				}
				break;

			case 7:

				getLayoutInflater().inflate(R.layout.about7, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				switch(global.item7){
					case 1:
						aboutItem.setBackgroundResource(R.drawable.item7_1);
						// item7 advances 1 → 2 → 3 on plain taps, with each step rebuilding the
						// frame. Form 3 has no listener and is the form item8's detail accepts.
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								global.item7 = 2;
								item7.setImageResource(R.drawable.l_item7_2);
								if(global.chime){global.chmStart();}

								global.aboutFrame = 7;
								selectRelease(); //初期化
								onViewItem(); //画像描画
								v.setOnClickListener(null);
							}
						});
						break;

					case 2:
						aboutItem.setBackgroundResource(R.drawable.item7_2);
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								global.item7 = 3;
								item7.setImageResource(R.drawable.l_item7_3);
								if(global.chime){global.chmStart();}

								global.aboutFrame = 7;
								selectRelease(); //初期化
								onViewItem(); //画像描画
								v.setOnClickListener(null);
							}
						});
						break;

					case 3:
						aboutItem.setBackgroundResource(R.drawable.item7_3);
						break;
				}
				break;

			case 8:

				getLayoutInflater().inflate(R.layout.about8, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				switch(global.item8){
					case 1:
						aboutItem.setBackgroundResource(R.drawable.item8_1);
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								// item8 changes only with item7 selected in form 3. item7 is then
								// used up: its flag goes to -1 and its bar icon returns to the
								// base image.
								if(global.selected == 7 && global.item7 == 3){
									// -1 makes the bar guard (value 1 or more) ignore item7 from
									// now on, and the icon reset below makes the slot look empty.
									global.item7 = -1;
									global.item8 = 2;
									item7.setImageResource(R.drawable.c_item_base);
									item8.setImageResource(R.drawable.l_item8_2);
									if(global.chime){global.chmStart();}

									global.aboutFrame = 8;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
							}
						});
						break;

					case 2:aboutItem.setBackgroundResource(R.drawable.item8_2); break;
				}
				break;

			case 9:getLayoutInflater().inflate(R.layout.about9, aboutFrame); break;

			case 10:getLayoutInflater().inflate(R.layout.about10, aboutFrame); break;

			case 11:

				getLayoutInflater().inflate(R.layout.about11, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				// The picture follows item11's current value; 0, or a value above 11, keeps the
				// picture that the about11 layout starts with.
				switch(global.item11){
					case 1:
						aboutItem.setBackgroundResource(R.drawable.item11_1);
						break;

					case 2:
						aboutItem.setBackgroundResource(R.drawable.item11_2);
						break;

					case 3:
						aboutItem.setBackgroundResource(R.drawable.item11_3);
						break;

					case 4:
						aboutItem.setBackgroundResource(R.drawable.item11_4);
						break;

					case 5:
						aboutItem.setBackgroundResource(R.drawable.item11_5);
						break;

					case 6:
						aboutItem.setBackgroundResource(R.drawable.item11_6);
						break;

					case 7:
						aboutItem.setBackgroundResource(R.drawable.item11_7);
						break;

					case 8:
						aboutItem.setBackgroundResource(R.drawable.item11_8);
						break;

					case 9:
						aboutItem.setBackgroundResource(R.drawable.item11_9);
						break;

					case 10:
						aboutItem.setBackgroundResource(R.drawable.item11_10);
						break;

					case 11:
						aboutItem.setBackgroundResource(R.drawable.item11_11);
						break;
				}
				// advances the item11 state, depending on the currently selected item
				aboutItem.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v){
						// Each tap moves item11 one step along this chain. 1 and 2 swap on plain
						// taps; with item 9 selected either becomes 3. At 3 a tap releases item4.
						// 4 → 5 on a tap. 5 with item 4 selected → 6. 6 with item5 in form 2 → 7.
						// 7 with item6 in form 2 → 8. 8 → 9 on a tap. 9 with item 3 selected → 10.
						// No case handles 10, so taps do nothing until r2s3lftmov sets 11.
						switch(global.item11){
							case 1:
								if(global.selected == 9){
									global.item11 = 3;
									item11.setImageResource(R.drawable.l_item11_3);

									if(global.chime){global.chmStart();}

									global.aboutFrame = 11;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
								else{
									// This branch only changes the flag and the picture in place;
									// the listener stays, so the next tap lands in case 2, and the
									// close button turns 2 back into 1.
									global.item11 = 2;
									aboutItem.setBackgroundResource(R.drawable.item11_2);
								}
								break;

							case 2:
								if(global.selected == 9){
									global.item11 = 3;
									item11.setImageResource(R.drawable.l_item11_3);

									if(global.chime){global.chmStart();}

									global.aboutFrame = 11;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
								else{
									global.item11 = 1;
									aboutItem.setBackgroundResource(R.drawable.item11_1);
								}
								break;

							case 3:
								// item4 becomes held here, and the frame switches to item 4's
								// detail, so the newly released item is shown instead of item11.
								global.item4 = 1;
								global.item11 = 4;
								item4.setImageResource(R.drawable.l_item4_1); //表示
								item11.setImageResource(R.drawable.l_item11_4);

								if(global.chime){global.chmStart();}

								global.aboutFrame = 4;
								selectRelease(); //初期化
								onViewItem(); //画像描画
								v.setOnClickListener(null);
								break;

							case 4:
								// Steps 4 → 5 and 8 → 9 redraw in place without onViewItem. The
								// same listener stays active and reads the new item11 value on the
								// next tap.
								global.item11 = 5;
								item11.setImageResource(R.drawable.l_item11_5);
								aboutItem.setBackgroundResource(R.drawable.item11_5); //イメージボタンに画像を変更

								break;

							case 5:
								if(global.selected == 4){
									global.item11 = 6;
									// item4 goes to -1, which the bar guard treats as gone, and
									// its icon is reset to the base image; steps 6 → 7, 7 → 8 and
									// 9 → 10 use up item5, item6 and item3 the same way.
									global.item4 = -1;
									item11.setImageResource(R.drawable.l_item11_6);
									item4.setImageResource(R.drawable.c_item_base);

									if(global.chime){global.chmStart();}

									global.aboutFrame = 11;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
								break;

							case 6:
								// item5 must be in form 2, which it only reaches through its own
								// detail frame with item 10 selected; form 1 is refused here.
								if(global.selected == 5 && global.item5 == 2){
									global.item11 = 7;
									global.item5 = -1;
									item11.setImageResource(R.drawable.l_item11_7);
									item5.setImageResource(R.drawable.c_item_base);

									if(global.chime){global.chmStart();}

									global.aboutFrame = 11;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
								break;

							case 7:
								// Same rule for item6: only its form 2, reached through its own
								// detail with item 10 selected, advances item11 to 8.
								if(global.selected == 6 && global.item6 == 2){
									global.item11 = 8;
									global.item6 = -1;
									item11.setImageResource(R.drawable.l_item11_8);
									item6.setImageResource(R.drawable.c_item_base);

									if(global.chime){global.chmStart();}

									global.aboutFrame = 11;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
								break;

							case 8:
								global.item11 = 9;
								item11.setImageResource(R.drawable.l_item11_9);
								aboutItem.setBackgroundResource(R.drawable.item11_9); //イメージボタンに画像を変更

								break;

							case 9:
								// Any held item3 is accepted here; it is set to -1 and its icon
								// cleared, leaving item11 at 10, the value r2s3lft waits for.
								if(global.selected == 3){
									global.item11 = 10;
									global.item3 = -1;
									item11.setImageResource(R.drawable.l_item11_10);
									item3.setImageResource(R.drawable.c_item_base);

									if(global.chime){global.chmStart();}

									global.aboutFrame = 11;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									v.setOnClickListener(null);
								}
								break;

							// Value 11 is set only by r2s3lftmov. This tap releases item14 into
							// the bar, returns item11 to 10 and switches the frame to item 14's
							// detail.
							case 11:
								global.item14 = 1;
								global.item11 = 10;
								item14.setImageResource(R.drawable.l_item14_1);
								item11.setImageResource(R.drawable.l_item11_10);

								if(global.chime){global.chmStart();}

								global.aboutFrame = 14;
								selectRelease(); //初期化
								onViewItem(); //画像描画
								v.setOnClickListener(null);
								break;
						}
					}
				});
				break;

			case 12:getLayoutInflater().inflate(R.layout.about12, aboutFrame); break;

			case 13:

				getLayoutInflater().inflate(R.layout.about13, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				switch(global.item13){
					case 1:aboutItem.setBackgroundResource(R.drawable.item13_1); break;
					case 2:aboutItem.setBackgroundResource(R.drawable.item13_2); break;
				}
				break;

			case 14:getLayoutInflater().inflate(R.layout.about14, aboutFrame); break;

			case 15:getLayoutInflater().inflate(R.layout.about15, aboutFrame); break;

			case 16:getLayoutInflater().inflate(R.layout.about16, aboutFrame); break;
		}
		// Every aboutN layout has to contain an about_x button, because this lookup runs after
		// whichever layout the switch inflated.
		closeBtn = (ImageButton)findViewById(R.id.about_x);
		closeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Close undoes the two viewing-only states: item1 and item11 at 2 drop back to 1,
				// so the toggles of cases 1 and 11 never last beyond the open frame.
				if(global.item1 == 2){
					global.item1 = 1;
				}

				if(global.item11 == 2){
					global.item11 = 1;
				}

				// A visible message is hidden at once; resetting msdisp also makes the pending
				// one-second runnable skip its own hide.
				if(global.msdisp == 1){
					global.msdisp = 0;
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);
				}

				global.selected = 0;
				selectRelease(); //初期化
				// Only the detail container is emptied; the scene inside mStage stays exactly as
				// it was.
				aboutFrame.removeAllViews();
			}
		});
	}

    private void onChange(int resourceID) {
        // Callers are usually click handlers of views in the old scene. Removing those views here
        // does not stop the running handler, so its later v.setOnClickListener(null) only touches
        // a detached view.
        mStage.removeAllViews();//ステージビューのクリア
        // Inflating with mStage as the root attaches the new layout at once, so the setup method
        // called below finds its views through the activity's findViewById.
        getLayoutInflater().inflate(resourceID, mStage);//背景の読み込み

        // Every scene layout with behaviour needs a case here. A layout without one is still
        // inflated but gets no listeners, including none for its back button.
        switch(resourceID) {//背景ごとに固有の指示を出す
            case R.layout.opening:
                opening();
                break;
            case R.layout.opening2:
                opening2();
                break;
            case R.layout.end0:
                end0();
                break;
            case R.layout.end1:
                end1();
                break;
            case R.layout.end2:
                end2();
                break;


            //第1部屋
            case R.layout.r1:
                r1();
                break;
            case R.layout.r1bed:
                r1bed();
                break;
            case R.layout.r1bedup:
                r1bedup();
                break;
            case R.layout.r1kgcl:
                r1kgcl();
                break;
            case R.layout.r1kgop:
                r1kgop();
                break;
            case R.layout.r1ta:
                r1ta();
                break;
            case R.layout.r1tas1:
                r1tas1();
                break;
            case R.layout.r1taops2cl:
                r1taops2cl();
                break;
            case R.layout.r1taops2up:
                r1taops2up();
                break;
            case R.layout.r1taops2op:
                r1taops2op();
                break;
            case R.layout.r1dr:
                r1dr();
                break;

            //第2部屋
            case R.layout.r2:
                r2();
                break;
            case R.layout.r2s3:
                r2s3();
                break;
            case R.layout.r2s3rgt:
                r2s3rgt();
                break;
            case R.layout.r2s3lft:
                r2s3lft();
                break;
            case R.layout.r2s3lftmov:
                r2s3lftmov();
                break;
            case R.layout.r2bd1cl:
                r2bd1cl();
                break;
            case R.layout.r2bd1op:
                r2bd1op();
                break;
            case R.layout.r2bd2cl:
                r2bd2cl();
                break;
            case R.layout.r2bd2op:
                r2bd2op();
                break;
            case R.layout.r2bd3cl:
                r2bd3cl();
                break;
            case R.layout.r2bd3op:
                r2bd3op();
                break;
            case R.layout.r2ta:
                r2ta();
                break;
            case R.layout.r2taup:
                r2taup();
                break;
            case R.layout.r2clock:
                r2clock();
                break;

            //第3部屋
            case R.layout.r3:
                r3();
                break;
            case R.layout.r3hik:
                r3hik();
                break;
            case R.layout.r3hik1:
                r3hik1();
                break;
            case R.layout.r3hik2:
                r3hik2();
                break;
            case R.layout.r3hik3:
                r3hik3();
                break;
            case R.layout.r3hik3up:
                r3hik3up();
                break;
            case R.layout.r3hikkabacl:
                r3hikkabacl();
                break;
            case R.layout.r3hikkabaop:
                r3hikkabaop();
                break;
            case R.layout.r3dsk:
                r3dsk();
                break;
            case R.layout.r3dskop:
                r3dskop();
                break;
            case R.layout.r3dskopdp1of:
                r3dskopdp1of();
                break;
            case R.layout.r3dskopdp1on:
                r3dskopdp1on();
                break;
            case R.layout.r3dskopdp2of:
                r3dskopdp2of();
                break;
            case R.layout.r3dskopdp2on:
                r3dskopdp2on();
                break;
            case R.layout.r3dskopmemo:
                r3dskopmemo();
                break;
            case R.layout.r3dskopusb:
                r3dskopusb();
                break;
            case R.layout.r3dskopusbop:
                r3dskopusbop();
                break;
            case R.layout.r3dskoppc:
                r3dskoppc();
                break;
            case R.layout.r3dskoppcop:
                r3dskoppcop();
                break;
            case R.layout.r3dskbk:
                r3dskbk();
                break;

            case R.layout.r4:
                r4();
                break;
        }
    }

    //=============================================================================================
    //                            オープニングからエンディングまで
    //=============================================================================================


    //OPENING
    private void opening() {

        // These lookups only work because onChange has just inflated the opening layout into
        // mStage; opening() is not meant to be called any other way.
        final View lay = findViewById(R.id.layout_opening);
        final View tle = findViewById(R.id.title);
        final View skp = findViewById(R.id.skp);
        final View sta = findViewById(R.id.sta);

        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);
        final View ms4 = findViewById(R.id.ms4);
        final View ms5 = findViewById(R.id.ms5);

        //透明にする
        lay.setAlpha(0.0f);
        // Every faded view starts at alpha 0 so it stays hidden through the long start delays
        // before its fade-in. skp is left visible so the sequence can be skipped from the first
        // moment.
        tle.setAlpha(0.0f);
        sta.setAlpha(0.0f);
        ms1.setAlpha(0.0f);
        ms2.setAlpha(0.0f);
        ms3.setAlpha(0.0f);
        ms4.setAlpha(0.0f);
        ms5.setAlpha(0.0f);

        // Each message gets its own fade-in and fade-out animator, the title and sta only fade in,
        // and skp only fades out at the end.
        ObjectAnimator animeLay = ObjectAnimator.ofFloat(lay, "alpha", 0f, 1f);
        ObjectAnimator animeMs1_1 = ObjectAnimator.ofFloat(ms1, "alpha", 0f, 1f);
        ObjectAnimator animeMs1_2 = ObjectAnimator.ofFloat(ms1, "alpha", 1f, 0f);
        ObjectAnimator animeMs2_1 = ObjectAnimator.ofFloat(ms2, "alpha", 0f, 1f);
        ObjectAnimator animeMs2_2 = ObjectAnimator.ofFloat(ms2, "alpha", 1f, 0f);
        ObjectAnimator animeMs3_1 = ObjectAnimator.ofFloat(ms3, "alpha", 0f, 1f);
        ObjectAnimator animeMs3_2 = ObjectAnimator.ofFloat(ms3, "alpha", 1f, 0f);
        ObjectAnimator animeMs4_1 = ObjectAnimator.ofFloat(ms4, "alpha", 0f, 1f);
        ObjectAnimator animeMs4_2 = ObjectAnimator.ofFloat(ms4, "alpha", 1f, 0f);
        ObjectAnimator animeMs5_1 = ObjectAnimator.ofFloat(ms5, "alpha", 0f, 1f);
        ObjectAnimator animeMs5_2 = ObjectAnimator.ofFloat(ms5, "alpha", 1f, 0f);
        ObjectAnimator animeTitle = ObjectAnimator.ofFloat(tle, "alpha", 0f, 1f);
        ObjectAnimator animeSkip = ObjectAnimator.ofFloat(skp, "alpha", 1f, 0f);
        ObjectAnimator animeStart = ObjectAnimator.ofFloat(sta, "alpha", 0f, 1f);

        //再生時間の設定
        animeLay.setDuration(2000);
        // animeLay ends at 500 + 2000 = 2500 ms after start(). Every start delay below counts from
        // that point, because each before() hangs off play(animeLay).
        animeLay.setStartDelay(500);

        // Worked timing for ms1: it fades in 500 ms after animeLay ends (3000–4000 ms after start)
        // and fades out from 4500 (7000–8000 ms), so it is fully visible for three seconds.
        animeMs1_1.setDuration(1000);
        animeMs1_1.setStartDelay(500);
        animeMs1_2.setDuration(1000);
        animeMs1_2.setStartDelay(4500);

        // Each later message repeats the same 5500 ms cycle: ms2 starts at 6000, 500 ms after
        // ms1's fade-out ends at 5500 on the same relative clock, and ms3, ms4 and ms5 follow at
        // 11500, 17000 and 22500.
        animeMs2_1.setDuration(1000);
        animeMs2_1.setStartDelay(6000);
        animeMs2_2.setDuration(1000);
        animeMs2_2.setStartDelay(10000);

        animeMs3_1.setDuration(1000);
        animeMs3_1.setStartDelay(11500);
        animeMs3_2.setDuration(1000);
        animeMs3_2.setStartDelay(15500);

        animeMs4_1.setDuration(1000);
        animeMs4_1.setStartDelay(17000);
        animeMs4_2.setDuration(1000);
        animeMs4_2.setStartDelay(21000);

        animeMs5_1.setDuration(1000);
        animeMs5_1.setStartDelay(22500);
        animeMs5_2.setDuration(1000);
        animeMs5_2.setStartDelay(26500);

        // Title, skip fade-out and start fade-in all begin 28000 ms after animeLay ends, which is
        // 30500 ms after start() and 500 ms after ms5 has faded out (26500–27500).
        animeTitle.setDuration(1000);
        animeTitle.setStartDelay(28000);
        animeSkip.setDuration(500);
        animeSkip.setStartDelay(28000);
        animeStart.setDuration(500);
        animeStart.setStartDelay(28000);

        //再生設定
        openingAnimation.play(animeLay)
                .before(animeMs1_1).before(animeMs1_2).before(animeMs2_1).before(animeMs2_2)
                .before(animeMs3_1).before(animeMs3_2).before(animeMs4_1).before(animeMs4_2)
                .before(animeMs5_1).before(animeMs5_2).before(animeTitle).before(animeSkip)
                .before(animeStart);
        // Calling before() repeatedly on one Builder makes every listed animator depend only on
        // animeLay, not on one another; the order on screen comes entirely from the start delays.
        openingAnimation.start();

        //スキップボタン
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel stops whatever fades are still running; the views are discarded anyway
                // when onChange empties the stage on the next line but one.
                openingAnimation.cancel();
                openingAnimation = null;//アニメーション終了
                onChange(R.layout.opening2);
            }
        });
    }

    //PHASE1
    private void opening2() {
        // opening2 shows its layout for one second and then moves to r1 through handler; onDestroy
        // removes this runnable if the activity goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onChange(R.layout.r1);
            }
        }, 1000);//1秒後
    }

    //ENDING0
    private void end0() {
        // end0_21 fades in over 2000 ms after a 500 ms delay, and the ending is chosen once that
        // animation has finished.
        final View scene1 = findViewById(R.id.end0_21);

        scene1.setAlpha(0.0f);

        // The highlight and global.selected are cleared before the bar is disabled, so no item
        // stays marked through the ending.
        selectRelease();

        // All sixteen bar buttons are disabled, and nothing in this class enables them again; from
        // here the only way on is the result button of end1 or end2, which finishes the activity.
        findViewById(R.id.item1).setEnabled(false);findViewById(R.id.item2).setEnabled(false);findViewById(R.id.item3).setEnabled(false);findViewById(R.id.item4).setEnabled(false);
        findViewById(R.id.item5).setEnabled(false);findViewById(R.id.item6).setEnabled(false);findViewById(R.id.item7).setEnabled(false);findViewById(R.id.item8).setEnabled(false);
        findViewById(R.id.item9).setEnabled(false);findViewById(R.id.item10).setEnabled(false);findViewById(R.id.item11).setEnabled(false);findViewById(R.id.item12).setEnabled(false);
        findViewById(R.id.item13).setEnabled(false);findViewById(R.id.item14).setEnabled(false);findViewById(R.id.item15).setEnabled(false);findViewById(R.id.item16).setEnabled(false);



        ObjectAnimator anim1_in = ObjectAnimator.ofFloat(scene1, "alpha", 0f, 1f);

        anim1_in.setDuration(2000);
        anim1_in.setStartDelay(500);

        anim1_in.start();

        // Adding the listener after start() still works, because the animation cannot end before
        // this method has returned on the UI thread.
        anim1_in.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                mStage.removeAllViews();

                // Only item16 at 1, the value set when r2bd2op's cp5 hands it out, leads to end2.
                // Every other value, including the -1 of a solved but untaken stand, gives end1.
                if (global.item16 == 1) {
                    onChange(R.layout.end2);
                } else {
                    onChange(R.layout.end1);
                }
            }
        });
    }

    //ENDING1
    private void end1() {
        // interstitialAd is set to 1 as soon as the ending starts; this class never reads it back.
        global.interstitialAd = 1;
        final View lay = findViewById(R.id.layout_end1);
        // res is never set transparent, so the result button can be tapped at any point of the
        // sequence.
        final View res = findViewById(R.id.res);

        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);
        final View ms4 = findViewById(R.id.ms4);
        final View ms6 = findViewById(R.id.ms6);

        final View scene1 = findViewById(R.id.scene1);

        //透明にする
        lay.setAlpha(0.0f);

        ms1.setAlpha(0.0f);
        ms2.setAlpha(0.0f);
        ms3.setAlpha(0.0f);
        ms4.setAlpha(0.0f);
        ms6.setAlpha(0.0f);

        scene1.setAlpha(0.0f);

        ObjectAnimator animelay = ObjectAnimator.ofFloat(lay, "alpha", 0f, 1f);
        ObjectAnimator animeMs1_1 = ObjectAnimator.ofFloat(ms1, "alpha", 0f, 1f);
        ObjectAnimator animeMs1_2 = ObjectAnimator.ofFloat(ms1, "alpha", 1f, 0f);
        ObjectAnimator animeMs2_1 = ObjectAnimator.ofFloat(ms2, "alpha", 0f, 1f);
        ObjectAnimator animeMs2_2 = ObjectAnimator.ofFloat(ms2, "alpha", 1f, 0f);
        ObjectAnimator animeMs3_1 = ObjectAnimator.ofFloat(ms3, "alpha", 0f, 1f);
        ObjectAnimator animeMs3_2 = ObjectAnimator.ofFloat(ms3, "alpha", 1f, 0f);
        ObjectAnimator animeMs4_1 = ObjectAnimator.ofFloat(ms4, "alpha", 0f, 1f);
        ObjectAnimator animeMs4_2 = ObjectAnimator.ofFloat(ms4, "alpha", 1f, 0f);
        ObjectAnimator animeMs6 = ObjectAnimator.ofFloat(ms6, "alpha", 0f, 1f);
        ObjectAnimator animescene1 = ObjectAnimator.ofFloat(scene1, "alpha", 0f, 1f);

        //再生時間設定
        animelay.setDuration(2000);
        animelay.setStartDelay(500);

        animeMs1_1.setDuration(1000);
        animeMs1_1.setStartDelay(500);
        animeMs1_2.setDuration(1000);
        animeMs1_2.setStartDelay(4500);

        animeMs2_1.setDuration(1000);
        animeMs2_1.setStartDelay(6000);
        animeMs2_2.setDuration(1000);
        animeMs2_2.setStartDelay(10000);

        // Relative to animelay's end at 2500 ms: ms1 and ms2 run as in the opening, scene1 fades
        // in at 11500 and stays, ms3 and ms4 follow at 13000 and 18500, and ms6 fades in at 24000
        // with no fade-out, so it stays as the last text.
        animescene1.setDuration(1000);
        animescene1.setStartDelay(11500);

        animeMs3_1.setDuration(1000);
        animeMs3_1.setStartDelay(13000);
        animeMs3_2.setDuration(1000);
        animeMs3_2.setStartDelay(17000);

        animeMs4_1.setDuration(1000);
        animeMs4_1.setStartDelay(18500);
        animeMs4_2.setDuration(1000);
        animeMs4_2.setStartDelay(22500);
        animeMs6.setDuration(1000);
        animeMs6.setStartDelay(24000);

        //再生設定
        end1Animation.play(animelay)
                .before(animeMs1_1).before(animeMs1_2).before(animeMs2_1).before(animeMs2_2)
                .before(animescene1)
                .before(animeMs3_1).before(animeMs3_2).before(animeMs4_1).before(animeMs4_2)
                .before(animeMs6);
        end1Animation.start();

        //リザルトボタン
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onGlobalClear runs before this activity stops, so the onStop save that follows
                // writes the cleared state instead of the finished game.
                global.onGlobalClear();
                if (global.sound) global.musicStop();
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Clearing the listener makes a second tap during the transition do nothing, so
                // TitleActivity is started only once.
                v.setOnClickListener(null);
                // finish() removes this activity even when no TitleActivity was already on the
                // stack for CLEAR_TOP to clear down to.
                finish();
            }
        });
    }

    //ENDING2
    private void end2() {
        // Same flag as in end1; it is set before any of the end2 views are looked up.
        global.interstitialAd = 1;
        final View lay = findViewById(R.id.layout_end2);
        final View res = findViewById(R.id.res);

        final View scene1 = findViewById(R.id.scene1);

        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);
        final View ms4 = findViewById(R.id.ms4);
        final View ms5 = findViewById(R.id.ms5);
        final View ms6 = findViewById(R.id.ms6);

        //透明にする
        lay.setAlpha(0.0f);
        scene1.setAlpha(0.0f);

        ms1.setAlpha(0.0f);
        ms2.setAlpha(0.0f);
        ms3.setAlpha(0.0f);
        ms4.setAlpha(0.0f);
        ms5.setAlpha(0.0f);
        ms6.setAlpha(0.0f);

        //アニメーション設定
        ObjectAnimator animelay = ObjectAnimator.ofFloat(lay, "alpha", 0f, 1f);
        ObjectAnimator animeMs1_1 = ObjectAnimator.ofFloat(ms1, "alpha", 0f, 1f);
        ObjectAnimator animeMs1_2 = ObjectAnimator.ofFloat(ms1, "alpha", 1f, 0f);
        ObjectAnimator animeMs2_1 = ObjectAnimator.ofFloat(ms2, "alpha", 0f, 1f);
        ObjectAnimator animeMs2_2 = ObjectAnimator.ofFloat(ms2, "alpha", 1f, 0f);
        ObjectAnimator animeMs3_1 = ObjectAnimator.ofFloat(ms3, "alpha", 0f, 1f);
        ObjectAnimator animeMs3_2 = ObjectAnimator.ofFloat(ms3, "alpha", 1f, 0f);
        ObjectAnimator animeMs4_1 = ObjectAnimator.ofFloat(ms4, "alpha", 0f, 1f);
        ObjectAnimator animeMs4_2 = ObjectAnimator.ofFloat(ms4, "alpha", 1f, 0f);
        ObjectAnimator animescene1 = ObjectAnimator.ofFloat(scene1, "alpha", 0f, 1f);
        ObjectAnimator animeMs5_1 = ObjectAnimator.ofFloat(ms5, "alpha", 0f, 1f);
        ObjectAnimator animeMs5_2 = ObjectAnimator.ofFloat(ms5, "alpha", 1f, 0f);
        ObjectAnimator animeMs6 = ObjectAnimator.ofFloat(ms6, "alpha", 0f, 1f);

        //再生時間設定
        animelay.setDuration(2000);
        animelay.setStartDelay(500);

        animeMs1_1.setDuration(1000);
        animeMs1_1.setStartDelay(500);
        animeMs1_2.setDuration(1000);
        animeMs1_2.setStartDelay(4500);

        animeMs2_1.setDuration(1000);
        animeMs2_1.setStartDelay(6000);
        animeMs2_2.setDuration(1000);
        animeMs2_2.setStartDelay(10000);

        animeMs3_1.setDuration(1000);
        animeMs3_1.setStartDelay(11500);
        animeMs3_2.setDuration(1000);
        animeMs3_2.setStartDelay(15500);

        animeMs4_1.setDuration(1000);
        animeMs4_1.setStartDelay(17000);
        animeMs4_2.setDuration(1000);
        animeMs4_2.setStartDelay(21000);

        // Here scene1 fades in only after ms4 has faded out (22500 relative), then ms5 runs from
        // 24000 to 29000 and ms6 fades in at 29500 with no fade-out.
        animescene1.setDuration(1000);
        animescene1.setStartDelay(22500);

        animeMs5_1.setDuration(1000);
        animeMs5_1.setStartDelay(24000);
        animeMs5_2.setDuration(1000);
        animeMs5_2.setStartDelay(28000);

        animeMs6.setDuration(1000);
        animeMs6.setStartDelay(29500);

        //再生設定
        end2Animation.play(animelay)
                .before(animeMs1_1).before(animeMs1_2).before(animeMs2_1).before(animeMs2_2)
                .before(animeMs3_1).before(animeMs3_2).before(animeMs4_1).before(animeMs4_2)
                .before(animescene1)
                .before(animeMs5_1).before(animeMs5_2).before(animeMs6);
        end2Animation.start();

        //リザルトボタン
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit path as end1: clear global, stop the music if sound is on, start
                // TitleActivity, then drop the listener and finish.
                global.onGlobalClear();
                if (global.sound) global.musicStop();
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    //=============================================================================================
    //                                第1部屋
    //=============================================================================================
    private void r1() {
        // The rooms form a ring through their arrows: going right from r1 gives r4, then r3, then
        // r2 and back to r1, and left goes the other way. Each arrow stores the destination in
        // sceneBack before leaving.
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        final ImageButton left = (ImageButton) findViewById(R.id.left);
        final ImageButton right = (ImageButton) findViewById(R.id.right);

        // scene1 is shown only while item9 is still 0. Once item9 is -1 (r1tas1) or 1 (r1ta) the
        // overlay stays hidden.
        if (global.item9 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        // scene2 shows while tumami is 0; r1ta sets tumami to 1 when item13 in form 1 is used
        // there.
        if (global.tumami == 0) {
            scene2.setVisibility(View.VISIBLE);
        }

        //ベッド
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // r1 does not write sceneBack for its own close-ups. Their back buttons use
                // whatever value the last room change stored, which is "r1" whenever the player
                // arrived here through an arrow.
                onChange(R.layout.r1bed);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kgcl);
                v.setOnClickListener(null);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1dr);
                v.setOnClickListener(null);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack is written before onChange, so while the player is in r2 the back
                // buttons of shared close-ups (r1bed, r1dr, r2ta, r2clock, r3dsk) return to r2.
                global.sceneBack = "r2";

                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4";

                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1bed() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // scene1 shows item2 while it still lies here (0); r1bedup hides it once item2 is taken.
        if (global.item2 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1bedup);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // r1bed is reached from r1 and from r4, so back follows sceneBack. A value other
                // than the four room names changes no scene, yet the listener is still cleared
                // below.
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }


    private void r1bedup() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // cp1 is made visible only while item2 is 0; after the pickup both the overlay and the
        // button stay hidden on later visits.
        if (global.item2 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every pickup in this class follows this order: set the flag, hide the overlay,
                // set the bar icon, chime if enabled, set aboutFrame, clear the selection, and
                // open the detail so the new item is shown at once.
                global.item2 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);

                item2.setImageResource(R.drawable.l_item2_1);
                if (global.chime) {
                    global.chmStart();
                }
                global.aboutFrame = 2;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1bed);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1kgcl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // kgpass restarts empty on every visit, so a half-entered code never survives leaving this
        // screen.
        global.kgpass = "";

        // kg 0 shows the four keys. Once kg is 1, only cp5 is shown, and it opens r1kgop directly
        // without the code.
        if (global.kg == 0) {
            cp1.setVisibility(View.VISIBLE);
            cp2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
        }else cp5.setVisibility(View.VISIBLE);

        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                // Each key shows a pressed picture for 200 ms. back and the settings view are
                // disabled meanwhile, so the delayed runnable cannot run after the scene has been
                // changed or left.
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_2);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                // Keys 1 and 4 only append a digit. The code is compared only in cp2's runnable,
                // because the expected string ends in 2.
                global.kgpass += "1";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_1);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                    }
                }, 200);
            }
        });
        cp2.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_3);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                global.kgpass += "2";
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_1);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                        // Worked entry: 3, 4, 2, 4, 1, 2 builds "3", "34", "342", "3424", "34241"
                        // and "342412"; the last press matches, sets kg and opens r1kgop. A wrong
                        // digit leaves a longer string that never matches until cp3 restarts it.
                        if (global.kgpass.equals("342412")) {
                            global.kg = 1;
                            onChange(R.layout.r1kgop);
                        }
                    }
                }, 200);
            }
        });
        cp3.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_3);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                // the code starts with 3, so this button restarts the entry
                global.kgpass = "3";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_1);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                    }
                }, 200);
            }
        });
        cp4.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_3);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                global.kgpass += "4";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_1);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                    }
                }, 200);
            }
        });
        // cp5 is visible only when kg is already 1, so this listener gives direct entry on later
        // visits.
        cp5.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kgop);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1kgop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // scene1's picture depends on item7: once item7 is anything other than 0, held or already
        // used, the second picture r1kgop_12 is shown.
        if (global.item7 != 0) scene1.setBackgroundResource(R.drawable.r1kgop_12);
        // scene1 and cp1 stay visible until item12 is taken. The same button hands out item7 on
        // the first tap and item12 on the next.
        if (global.item12 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                // The item7 branch keeps the listener, so the following tap reaches the else
                // branch; only the item12 branch clears it.
                if (global.item7 == 0){
                    global.item7 =1;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1kgop_12);

                    item7.setImageResource(R.drawable.l_item7_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 7;
                    selectRelease();
                    onViewItem();
                }else {
                    global.item12 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);

                    item12.setImageResource(R.drawable.l_item12_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 12;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kgcl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1ta() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // item9 at or below 0 keeps the overlay and cp1. 0 keeps the layout's picture, and -1
        // swaps in r1ta_12 for the unlocked state.
        if(global.item9 <= 0) {
            if (global.item9 == -1) scene1.setBackgroundResource(R.drawable.r1ta_12);
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        if(global.tumami == 0) scene2.setVisibility(View.VISIBLE);
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp1 is visible only for item9 ≤ 0, so the else branch runs with item9 at -1 and
                // hands the item over.
                if(global.item9 == 0 ) {
                    onChange(R.layout.r1tas1);
                    v.setOnClickListener(null);
                }
                else {
                    global.item9 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);

                    item9.setImageResource(R.drawable.l_item9_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 9;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });
        cp2.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
               // cp2 has two stages. While tumami is 0 it accepts only item13 in form 1, which it
               // uses up (-1) while setting tumami to 1. Once tumami is 1, a tap opens r1taops2cl.
               if(global.tumami == 1){
                   onChange(R.layout.r1taops2cl);
                   v.setOnClickListener(null);
               }else {
                   // A wrong selection, or item13 in form 2, does nothing and keeps the listener
                   // for another try.
                   if (global.selected == 13) {
                       if (global.item13 == 1) {
                           global.item13 = -1;
                           global.tumami = 1;
                           findViewById(R.id.scene2).setVisibility(View.INVISIBLE);

                           item13.setImageResource(R.drawable.c_item_base);
                           if (global.chime) {
                               global.chmStart();
                           }
                           selectRelease();
                       }
                   }
               }
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back first collects an unlocked but untaken item9 instead of leaving. The
                // listener stays, so a second back tap returns to r1.
                if (global.item9 == -1) {
                    global.item9 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);

                    item9.setImageResource(R.drawable.l_item9_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 9;
                    selectRelease();
                    onViewItem();
                } else {
                    onChange(R.layout.r1);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1tas1() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // s1pass is cleared on every entry, like kgpass in r1kgcl, so each visit starts a fresh
        // entry.
        global.s1pass = "";

        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1tas1_11);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                // Each key flashes its own picture in scene1 for 200 ms, with back and settings
                // disabled until the runnable restores them.
                global.s1pass += "1";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                    }
                }, 200);
            }
        });
        cp2.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1tas1_12);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                global.s1pass += "2";
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                        // Worked entry: 4, 3, 2, 3, 1, 2 gives "4", "43", "432", "4323", "43231"
                        // and "432312". Only cp2's runnable compares, because the code ends in 2.
                        if (global.s1pass.equals("432312")) {
                            // On a match, item9 becomes -1, the four keys are hidden and cp5
                            // appears; r1ta then shows the unlocked picture.
                            global.item9 = -1;
                            findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp5).setVisibility(View.VISIBLE);
                        }
                    }
                }, 200);
            }
        });
        cp3.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1tas1_13);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                global.s1pass += "3";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                    }
                }, 200);
            }
        });
        cp4.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1tas1_14);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                // the code starts with 4, so this button restarts the entry
                global.s1pass = "4";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        findViewById(R.id.back).setEnabled(true);
                        findViewById(R.id.game_setup).setEnabled(true);
                    }
                }, 200);
            }
        });
        // cp5 and back both return to r1ta; cp5 is only visible after the code has been accepted.
        cp5.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
    }
    
    private void r1taops2cl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        // The four digits come from global, so values set in r1taops2up are shown here and kept
        // across visits.
        TextView passA = (TextView)findViewById(R.id.s2a);
        String passa = String.valueOf(global.s2a);
        passA.setText( passa );
        TextView passB = (TextView)findViewById(R.id.s2b);
        String passb = String.valueOf(global.s2b);
        passB.setText( passb );
        TextView passC = (TextView)findViewById(R.id.s2c);
        String passc = String.valueOf(global.s2c);
        passC.setText( passc );
        TextView passD = (TextView)findViewById(R.id.s2d);
        String passd = String.valueOf(global.s2d);
        passD.setText( passd );

        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The digits 1-6-4-5 open the lower part directly; any other combination opens the
                // dial screen.
                if(global.s2a ==1 && global.s2b ==6 && global.s2c ==4 && global.s2d ==5) {
                    onChange(R.layout.r1taops2op);}
                    else onChange(R.layout.r1taops2up);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
    }

    //r1//////////////////////////////////////////////////タオルスタンド２（上段）の設定
    private void r1taops2up(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);
        // The same four global digits as in the closed view are shown here on the s2up text views.
        TextView passA = findViewById((R.id.s2upa));
        String passa = String.valueOf(global.s2a);
        passA.setText(passa);
        TextView passB = findViewById(R.id.s2upb);
        String passb = String.valueOf(global.s2b);
        passB.setText(passb);
        TextView passC = findViewById((R.id.s2upc));
        String passc = String.valueOf(global.s2c);
        passC.setText(passc);
        TextView passD = findViewById(R.id.s2upd);
        String passd = String.valueOf(global.s2d);
        passD.setText(passd);
        //cp1//////////////////////////////////////////////////a
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each dial counts 0 to 9 and wraps, so a tap at 9 gives 0.
                if(global.s2a == 9){
                    global.s2a = 0;
                }else{
                    global.s2a++;
                }
                TextView passA = findViewById((R.id.s2upa));
                String passa = String.valueOf(global.s2a);
                passA.setText(passa);
                // When a tap completes 1-6-4-5, back and settings are locked for 200 ms and the
                // code is checked again before opening. The dials stay enabled, and a further tap
                // in that window can break the match.
                if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                    findViewById(R.id.back).setEnabled(false);
                    findViewById(R.id.game_setup).setEnabled(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setEnabled(true);
                            findViewById(R.id.game_setup).setEnabled(true);
                            if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                                onChange(R.layout.r1taops2op);
                            }
                        }
                    }, 200);
                }
            }
        });
        //cp2//////////////////////////////////////////////////b
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dial b follows the same rule as dial a, for s2b and its text view s2upb.
                if(global.s2b == 9){
                    global.s2b = 0;
                }else{
                    global.s2b++;
                }
                TextView passB = findViewById(R.id.s2upb);
                String passb = String.valueOf(global.s2b);
                passB.setText(passb);
                if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                    findViewById(R.id.back).setEnabled(false);
                    findViewById(R.id.game_setup).setEnabled(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setEnabled(true);
                            findViewById(R.id.game_setup).setEnabled(true);
                            if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                                onChange(R.layout.r1taops2op);
                            }
                        }
                    }, 200);
                }
            }
        });
        //cp3/////////////////////////////////////////////////c
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.s2c == 9){
                    global.s2c = 0;
                }else{
                    global.s2c++;
                }
                TextView passC = findViewById((R.id.s2upc));
                String passc = String.valueOf(global.s2c);
                passC.setText(passc);
                if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                    findViewById(R.id.back).setEnabled(false);
                    findViewById(R.id.game_setup).setEnabled(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setEnabled(true);
                            findViewById(R.id.game_setup).setEnabled(true);
                            if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                                onChange(R.layout.r1taops2op);
                            }
                        }
                    }, 200);
                }
            }
        });
        //cp4//////////////////////////////////////////////////d
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.s2d == 9){
                    global.s2d = 0;
                }else{
                    global.s2d++;
                }
                TextView passD = findViewById(R.id.s2upd);
                String passd = String.valueOf(global.s2d);
                passD.setText(passd);
                if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                    findViewById(R.id.back).setEnabled(false);
                    findViewById(R.id.game_setup).setEnabled(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setEnabled(true);
                            findViewById(R.id.game_setup).setEnabled(true);
                            if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                                onChange(R.layout.r1taops2op);
                            }
                        }
                    }, 200);
                }
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back goes to the closed view, not to r1ta, so the player can try the current
                // combination there with cp1.
                onChange(R.layout.r1taops2cl);
                v.setOnClickListener(null);
            }
        });
    }

    //r1//////////////////////////////////////////////////タオルスタンド２（下段）の設定
    private void r1taops2op(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // item13's values in this class: 0 until r2bd3op hands it out as 1, -1 after r1ta uses it,
        // 2 when taken here, -4 in the r3hikkabacl slot, -5 on an r2bd2op slot. Only -1 shows it
        // waiting here.
        if(global.item13 == -1){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        //cp1//////////////////////////////////////////////////鶏笛
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Form 2 is the one that r2bd1cl, r2bd2op and r3hikkabacl accept.
                global.item13 = 2;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item13.setImageResource(R.drawable.l_item13_2);
                if(global.chime){
                    global.chmStart();
                }
                global.aboutFrame = 13;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1taops2cl);
                v.setOnClickListener(null);
            }
        });
    }

    //r1//////////////////////////////////////////////////机の引き出しの設定
    private void r1dr(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        //cp1//////////////////////////////////////////////////引き出し
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dr moves 0 → 2 when item 15 is selected, 2 → 1 on back and 1 → 2 on a plain tap,
                // and a tap at 2 starts end0. Only the step from 0 needs the item.
                switch (global.dr){
                    case 0:
                        // item15 is only compared here, not used up, so it stays in the bar.
                        if(global.selected == 15){
                            global.dr = 2;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1dr_12);
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        }else{
                            // Without item 15 selected, r1dr_11 flashes for 200 ms and dr stays 0.
                            // The flash's own view is hidden, and only while the drawer is still shut.
                            final View flash = findViewById(R.id.scene1);
                            flash.setBackgroundResource(R.drawable.r1dr_11);
                            flash.setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(global.dr == 0) flash.setVisibility(View.INVISIBLE);
                                }
                            }, 200);
                        }
                        break;
                    case 1:
                        global.dr = 2;
                        findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1dr_12);
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        onChange(R.layout.end0);
                        v.setOnClickListener(null);
                        break;
                }
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At dr 2, back only sets 1 and hides scene1, keeping its listener; a second back
                // tap leaves through sceneBack.
                if(global.dr == 2){
                    global.dr = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                }else{
                    switch (global.sceneBack){
                        case "r1":
                            onChange(R.layout.r1);
                            break;
                        case "r2":
                            onChange(R.layout.r2);
                            break;
                        case "r3":
                            onChange(R.layout.r3);
                            break;
                        case "r4":
                            onChange(R.layout.r4);
                            break;
                    }
                    v.setOnClickListener(null);
                }
            }
        });
    }


    //r2//////////////////////////////////////////////////コンサート会場の設定
    private void r2(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton cp6 = findViewById(R.id.cp6);
        ImageButton cp7 = findViewById(R.id.cp7);
        ImageButton left = findViewById(R.id.left);
        ImageButton right = findViewById(R.id.right);
        // scene1 shows item14 still in this room (0); scene2 shows item2 while it is put down at
        // r2taup (-1).
        if(global.item14 == 0){
            scene1.setVisibility(View.VISIBLE);
        }
        if(global.item2 == -1){
            scene2.setVisibility(View.VISIBLE);
        }
        //cp1//////////////////////////////////////////////////引き出し
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp1 opens the same r1dr screen as r1's cp4, and its back button returns here
                // because r1's left arrow stored "r2" in sceneBack.
                onChange(R.layout.r1dr);
                v.setOnClickListener(null);
            }
        });
        //cp2//////////////////////////////////////////////////杖
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2s3);
                v.setOnClickListener(null);
            }
        });
        //cp3//////////////////////////////////////////////////譜面台と指揮者１
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd3cl);
                v.setOnClickListener(null);
            }
        });
        //cp4//////////////////////////////////////////////////譜面台と指揮者２
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd2cl);
                v.setOnClickListener(null);
            }
        });
        //cp5//////////////////////////////////////////////////譜面台と指揮者３
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd1cl);
                v.setOnClickListener(null);
            }
        });
        //cp6//////////////////////////////////////////////////観客席までの通路
        cp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2clock);
                v.setOnClickListener(null);
            }
        });
        //cp7//////////////////////////////////////////////////舞台までの通路
        cp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2ta);
                v.setOnClickListener(null);
            }
        });
        //left//////////////////////////////////////////////////左ページ
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow of r2 leads to r3, one step further along the ring.
                global.sceneBack = "r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }
        });
        //right//////////////////////////////////////////////////右ページ
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    //r2//////////////////////////////////////////////////杖の設定
    private void r2s3(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);
        // scene1 shows while item14 is 0; after r2s3lftmov sets it to -1 the overlay stays hidden.
        if(global.item14 == 0){
            scene1.setVisibility(View.VISIBLE);
        }
        //cp1//////////////////////////////////////////////////左
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2s3lft);
                v.setOnClickListener(null);
            }
        });
        //cp2//////////////////////////////////////////////////右
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2s3rgt);
                v.setOnClickListener(null);
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
    }

    //r2//////////////////////////////////////////////////杖の設定
    private void r2s3rgt(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton back = findViewById(R.id.back);
        if(global.item14 == 0){
            scene1.setVisibility(View.VISIBLE);
        }
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2s3);
                v.setOnClickListener(null);
            }
        });
    }

    //r2//////////////////////////////////////////////////杖の設定
    private void r2s3lft(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // cp1 is shown only while item14 is 0; r2s3lftmov sets it to -1, which hides both views on
        // later visits.
        if(global.item14 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        //cp1//////////////////////////////////////////////////バトン
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp1 reacts only with item11 selected at value 10, the end of its detail chain;
                // any other tap leaves the listener in place.
                if(global.selected == 11 && global.item11 == 10){
                    onChange(R.layout.r2s3lftmov);
                    v.setOnClickListener(null);
                }
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2s3);
                v.setOnClickListener(null);
            }
        });
    }

    //r2//////////////////////////////////////////////////杖の設定
    private void  r2s3lftmov(){
        // Settings stay disabled for the whole 2.4 s sequence, and the layout's own views get no
        // listeners, so the player waits for the runnable at 2400 ms.
        findViewById(R.id.game_setup).setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Frames: r2s3lftmov_2 at 800 ms, r2s3lftmov_3 at 1600 ms, and at 2400 ms the
                // flags change and the scene goes back to r2s3lft.
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2s3lftmov_2);
            }
        }, 800);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2s3lftmov_3);
            }
        }, 1600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.game_setup).setEnabled(true);
                // item14 goes to -1 and item11 to 11; item11's detail then releases item14 into
                // the bar on a tap.
                global.item14 = -1;
                global.item11 = 11;
                item11.setImageResource(R.drawable.l_item11_11);
                if(global.chime){
                    global.chmStart();
                }
                // The detail opens before onChange and survives the scene change, because onChange
                // empties only mStage and not the detail container.
                global.aboutFrame = 11;
                selectRelease();
                onViewItem();
                // Back at r2s3lft, item14 is no longer 0, so the overlay and cp1 stay hidden.
                onChange(R.layout.r2s3lft);
            }
        }, 2400);
    }

    //r2//////////////////////////////////////////////////譜面台と指揮者１の設定
    private void r2bd1cl(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        //cp1//////////////////////////////////////////////////譜面台
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && binds tighter than ||, so the stand opens if bd1 is already 1, or if item13
                // in form 2 is selected. The first opening stores bd1 = 1, and item13 is not used
                // up.
                if(global.bd1 == 1 || global.selected == 13 && global.item13 == 2){
                    global.bd1 = 1;
                    onChange(R.layout.r2bd1op);
                    v.setOnClickListener(null);
                }
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
    }

    //r2//////////////////////////////////////////////////譜面台と指揮者１の設定
    private void r2bd1op(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // scene1 and cp1 show while item11 is 0; the tap below sets it to 1 and starts its detail
        // chain.
        if(global.item11 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        //cp1//////////////////////////////////////////////////チェック柄バトン
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.item11 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item11.setImageResource(R.drawable.l_item11_1);
                if(global.chime){
                    global.chmStart();
                }
                global.aboutFrame = 11;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd1cl);
                v.setOnClickListener(null);
            }
        });
    }

    //r2//////////////////////////////////////////////////譜面台と指揮者２の設定
    private void r2bd2cl(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        //cp1//////////////////////////////////////////////////譜面台
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stand has no condition; cp1 always opens r2bd2op.
                onChange(R.layout.r2bd2op);
                v.setOnClickListener(null);
            }
        });
        //back//////////////////////////////////////////////////戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2ta() {
        // r2ta is reached from r2 (cp7) and from r3 (cp2); scene1 shows item2 while it is put down
        // here (-1).
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item2 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChange(R.layout.r2taup);
                        v.setOnClickListener(null);
                    }
                }
        );

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // back uses sceneBack, so it returns to r2 or r3, whichever room the
                        // player last entered through an arrow.
                        switch (global.sceneBack) {
                            case "r1":
                                onChange(R.layout.r1);
                                break;
                            case "r2":
                                onChange(R.layout.r2);
                                break;
                            case "r3":
                                onChange(R.layout.r3);
                                break;
                            case "r4":
                                onChange(R.layout.r4);
                                break;
                        }
                        v.setOnClickListener(null);
                    }
                }
        );
    }

    private void r2taup() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item2 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cp1 toggles item2 between put down (-1) and held in form 3. Only form 3
                        // can be put down, and picking it up needs no selection.
                        if (global.item2 == -1) {
                            global.item2 = 3;
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            item2.setImageResource(R.drawable.l_item2_3);
                            // Neither direction plays the chime or opens a detail; the bar icon
                            // alone shows the change.
                            selectRelease();
                        } else if (global.selected == 2 && global.item2 == 3) {
                            global.item2 = -1;
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                            item2.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                        }
                    }
                }
        );

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChange(R.layout.r2ta);
                        v.setOnClickListener(null);
                    }
                }
        );
    }

    private void r2clock() {
        // r2clock has only a back button. It is reached from r2 (cp6) and r3 (cp1), so it returns
        // through sceneBack.
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (global.sceneBack) {
                            case "r1":
                                onChange(R.layout.r1);
                                break;
                            case "r2":
                                onChange(R.layout.r2);
                                break;
                            case "r3":
                                onChange(R.layout.r3);
                                break;
                            case "r4":
                                onChange(R.layout.r4);
                                break;
                        }
                        v.setOnClickListener(null);
                    }
                }
        );
    }

    private void r2bd3cl() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // himo 0 keeps scene1 over the stand. Tapping once with item 10 selected sets himo to 1
        // and hides it, and the next tap opens r2bd3op; item10 is not used up.
        if (global.himo == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (global.himo == 0) {
                            if (global.selected == 10) {
                                global.himo = 1;
                                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            }
                        } else {
                            onChange(R.layout.r2bd3op);
                            v.setOnClickListener(null);
                        }
                    }
                }
        );

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChange(R.layout.r2);
                        v.setOnClickListener(null);
                    }
                }
        );
    }

    private void r2bd3op() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // scene1 and cp1 show while item13 is 0; the tap below makes it form 1, the form r1ta
        // accepts.
        if (global.item13 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting 1 here starts item13's path; every later value of it is written
                        // by other scenes.
                        global.item13 = 1;
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        item13.setImageResource(R.drawable.l_item13_1);
                        if (global.chime) global.chmStart();
                        global.aboutFrame = 13;
                        selectRelease();
                        onViewItem();
                        v.setOnClickListener(null);
                    }
                }
        );

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChange(R.layout.r2bd3cl);
                        v.setOnClickListener(null);
                    }
                }
        );
    }

    private void r2bd2op() {
        // Four slots (cp1–cp4, overlays scene1–scene4) take items 14, 15, 12 and item13 in form 2,
        // stored in s4a–s4d as codes 1, 2, 3 and 4. A placed item is set to -5 and leaves the bar.
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        final ImageView scene4 = (ImageView) findViewById(R.id.scene4);
        final ImageView scene5 = (ImageView) findViewById(R.id.scene5);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // Once item16 is -1, the slots are locked: cp1–cp4 stay hidden and only cp5 with scene5 is
        // shown.
        if (global.item16 == -1) {
            scene5.setVisibility(View.VISIBLE);
            cp5.setVisibility(View.VISIBLE);
        } else {
            cp1.setVisibility(View.VISIBLE);
            cp2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
        }

        // Each non-zero slot shows its overlay, so placements survive leaving and reentering the
        // screen.
        if (global.s4a != 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        if (global.s4b != 0) {
            scene2.setVisibility(View.VISIBLE);
        }

        if (global.s4c != 0) {
            scene3.setVisibility(View.VISIBLE);
        }

        if (global.s4d != 0) {
            scene4.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty slot takes whichever supported item is selected. A selection of
                        // any other item, or of item13 in form 1, does nothing.
                        if (global.s4a == 0) {
                            switch (global.selected) {
                                case 12:
                                    global.s4a = 3;
                                    global.item12 = -5;
                                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                                    item12.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                                case 13:
                                    if (global.item13 == 2) {
                                        global.s4a = 4;
                                        global.item13 = -5;
                                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                                        item13.setImageResource(R.drawable.c_item_base);
                                        selectRelease();
                                    }
                                    break;
                                case 14:
                                    global.s4a = 1;
                                    global.item14 = -5;
                                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                                    item14.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    // The solution check sits only in the branch that writes each
                                    // slot's correct code (a by item14, b by item15, c by item12,
                                    // d by item13). The last placement of a solved set always
                                    // writes its own correct code, so this suffices.
                                    if (global.s4a == 1 && global.s4b == 2 && global.s4c == 3 && global.s4d == 4 && global.item16 == 0) {
                                        global.item16 = -1;
                                        // Reentering the same layout reruns the visibility rules
                                        // with item16 at -1, which locks the slots.
                                        onChange(R.layout.r2bd2op);
                                        v.setOnClickListener(null);
                                    }
                                    break;
                                case 15:
                                    global.s4a = 2;
                                    global.item15 = -5;
                                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                                    item15.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                            }
                        } else {
                            // Tapping a filled slot gives its item back in the form it was taken
                            // in (item13 as form 2) and empties the slot; item16 is left as it is.
                            switch (global.s4a) {
                                case 1:
                                    global.item14 = 1;
                                    item14.setImageResource(R.drawable.l_item14_1);
                                    break;
                                case 2:
                                    global.item15 = 1;
                                    item15.setImageResource(R.drawable.l_item15_1);
                                    break;
                                case 3:
                                    global.item12 = 1;
                                    item12.setImageResource(R.drawable.l_item12_1);
                                    break;
                                case 4:
                                    global.item13 = 2;
                                    item13.setImageResource(R.drawable.l_item13_2);
                                    break;
                            }
                            global.s4a = 0;
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            selectRelease();
                        }
                    }
                }
        );

        cp2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (global.s4b == 0) {
                            switch (global.selected) {
                                case 12:
                                    global.s4b = 3;
                                    global.item12 = -5;
                                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                                    item12.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                                case 13:
                                    if (global.item13 == 2) {
                                        global.s4b = 4;
                                        global.item13 = -5;
                                        findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                                        item13.setImageResource(R.drawable.c_item_base);
                                        selectRelease();
                                    }
                                    break;
                                case 14:
                                    global.s4b = 1;
                                    global.item14 = -5;
                                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                                    item14.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                                case 15:
                                    global.s4b = 2;
                                    global.item15 = -5;
                                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                                    item15.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    // Worked example: item14 in a (1), item15 in b (2), item12 in
                                    // c (3), item13 in d (4). If b is filled last, this branch
                                    // sees 1, 2, 3, 4 with item16 at 0 and sets item16 to -1.
                                    if (global.s4a == 1 && global.s4b == 2 && global.s4c == 3 && global.s4d == 4 && global.item16 == 0) {
                                        global.item16 = -1;
                                        onChange(R.layout.r2bd2op);
                                        v.setOnClickListener(null);
                                    }
                                    break;
                            }
                        } else {
                            switch (global.s4b) {
                                case 1:
                                    global.item14 = 1;
                                    item14.setImageResource(R.drawable.l_item14_1);
                                    break;
                                case 2:
                                    global.item15 = 1;
                                    item15.setImageResource(R.drawable.l_item15_1);
                                    break;
                                case 3:
                                    global.item12 = 1;
                                    item12.setImageResource(R.drawable.l_item12_1);
                                    break;
                                case 4:
                                    global.item13 = 2;
                                    item13.setImageResource(R.drawable.l_item13_2);
                                    break;
                            }
                            global.s4b = 0;
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                            selectRelease();
                        }
                    }
                }
        );

        cp3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (global.s4c == 0) {
                            switch (global.selected) {
                                case 12:
                                    global.s4c = 3;
                                    global.item12 = -5;
                                    findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                                    item12.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    if (global.s4a == 1 && global.s4b == 2 && global.s4c == 3 && global.s4d == 4 && global.item16 == 0) {
                                        global.item16 = -1;
                                        onChange(R.layout.r2bd2op);
                                        v.setOnClickListener(null);
                                    }
                                    break;
                                case 13:
                                    if (global.item13 == 2) {
                                        global.s4c = 4;
                                        global.item13 = -5;
                                        findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                                        item13.setImageResource(R.drawable.c_item_base);
                                        selectRelease();
                                    }
                                    break;
                                case 14:
                                    global.s4c = 1;
                                    global.item14 = -5;
                                    findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                                    item14.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                                case 15:
                                    global.s4c = 2;
                                    global.item15 = -5;
                                    findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                                    item15.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                            }
                        } else {
                            switch (global.s4c) {
                                case 1:
                                    global.item14 = 1;
                                    item14.setImageResource(R.drawable.l_item14_1);
                                    break;
                                case 2:
                                    global.item15 = 1;
                                    item15.setImageResource(R.drawable.l_item15_1);
                                    break;
                                case 3:
                                    global.item12 = 1;
                                    item12.setImageResource(R.drawable.l_item12_1);
                                    break;
                                case 4:
                                    global.item13 = 2;
                                    item13.setImageResource(R.drawable.l_item13_2);
                                    break;
                            }
                            global.s4c = 0;
                            findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
                            selectRelease();
                        }
                    }
                }
        );

        cp4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (global.s4d == 0) {
                            switch (global.selected) {
                                case 12:
                                    global.s4d = 3;
                                    global.item12 = -5;
                                    findViewById(R.id.scene4).setVisibility(View.VISIBLE);
                                    item12.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                                case 13:
                                    if (global.item13 == 2) {
                                        global.s4d = 4;
                                        global.item13 = -5;
                                        findViewById(R.id.scene4).setVisibility(View.VISIBLE);
                                        item13.setImageResource(R.drawable.c_item_base);
                                        selectRelease();
                                        if (global.s4a == 1 && global.s4b == 2 && global.s4c == 3 && global.s4d == 4 && global.item16 == 0) {
                                            global.item16 = -1;
                                            onChange(R.layout.r2bd2op);
                                            v.setOnClickListener(null);
                                        }
                                    }
                                    break;
                                case 14:
                                    global.s4d = 1;
                                    global.item14 = -5;
                                    findViewById(R.id.scene4).setVisibility(View.VISIBLE);
                                    item14.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                                case 15:
                                    global.s4d = 2;
                                    global.item15 = -5;
                                    findViewById(R.id.scene4).setVisibility(View.VISIBLE);
                                    item15.setImageResource(R.drawable.c_item_base);
                                    selectRelease();
                                    break;
                            }
                        } else {
                            switch (global.s4d) {
                                case 1:
                                    global.item14 = 1;
                                    item14.setImageResource(R.drawable.l_item14_1);
                                    break;
                                case 2:
                                    global.item15 = 1;
                                    item15.setImageResource(R.drawable.l_item15_1);
                                    break;
                                case 3:
                                    global.item12 = 1;
                                    item12.setImageResource(R.drawable.l_item12_1);
                                    break;
                                case 4:
                                    global.item13 = 2;
                                    item13.setImageResource(R.drawable.l_item13_2);
                                    break;
                            }
                            global.s4d = 0;
                            findViewById(R.id.scene4).setVisibility(View.INVISIBLE);
                            selectRelease();
                        }
                    }
                }
        );

        cp5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cp5 first returns item15 while slot b still holds it. Only after that
                        // does a tap hand out item16 as 1, the value end0 checks to choose end2.
                        if (global.s4b == 2) {
                            global.item15 = 1;
                            item15.setImageResource(R.drawable.l_item15_1);
                            global.s4b = 0;
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                            selectRelease();
                        } else {
                            global.item16 = 1;
                            item16.setImageResource(R.drawable.l_item16_1);
                            if (global.chime) global.chmStart();
                            global.aboutFrame = 16;
                            selectRelease();
                            onViewItem();
                            // Rebuilding with item16 at 1 shows the slots again, so the items
                            // still in them can be taken back.
                            onChange(R.layout.r2bd2op);
                            v.setOnClickListener(null);
                        }

                    }
                }
        );

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChange(R.layout.r2bd2cl);
                        v.setOnClickListener(null);
                    }
                }
        );
    }

	private void r3(){
		// scene1 shows item2 put down at r2taup (-1), scene2 the full kaba slots (111), scene3
		// item1 at -1 (set in the r3dskopdp1 screens), and scene4 item3 still at 0 or, once pc is
		// 1, the r3_42 picture.
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		ImageView scene3 = (ImageView) findViewById(R.id.scene3);
		ImageView scene4 = (ImageView) findViewById(R.id.scene4);
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		ImageButton left = (ImageButton) findViewById(R.id.left);
		ImageButton right = (ImageButton) findViewById(R.id.right);
		
		// These overlays repeat states that are changed in other scenes, so this room reflects
		// them on every visit.
		if(global.item2 == -1) scene1.setVisibility(View.VISIBLE);
		if(global.kaba == 111) scene2.setVisibility(View.VISIBLE);
		if(global.item1 == -1) scene3.setVisibility(View.VISIBLE);
		if(global.item3 == 0 || global.pc == 1){
			if(global.pc == 1) scene4.setBackgroundResource(R.drawable.r3_42);
			scene4.setVisibility(View.VISIBLE);
		}
		
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r2clock);
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r2ta);
				v.setOnClickListener(null);
			}
		});
		cp3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3hik);
				v.setOnClickListener(null);
			}
		});
		cp4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3dsk);
				v.setOnClickListener(null);
			}
		});
		
		left.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// r3's left arrow leads to r4 and its right arrow to r2, as the ring requires.
				global.sceneBack = "r4";
				onChange(R.layout.r4);
				v.setOnClickListener(null);
			}
		});
		right.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				global.sceneBack = "r2";
				onChange(R.layout.r2);
				v.setOnClickListener(null);
			}
		});
	}
	
	private void r3hik(){
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		ImageView scene3 = (ImageView) findViewById(R.id.scene3);
		ImageView scene4 = (ImageView) findViewById(R.id.scene4);
		
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		// kaba holds one decimal digit per slot of r3hikkabacl: 100 for item14, 10 for item12, 1
		// for item13. Example: placing item14 then item13 gives 0 → 100 → 101, which selects
		// r3hik_15; at 0 scene1 is hidden.
		switch(global.kaba) {
		case 1 :
			scene1.setBackgroundResource(R.drawable.r3hik_13);
			break;
		case 10 :
			scene1.setBackgroundResource(R.drawable.r3hik_12);
			break;
		case 11 :
			scene1.setBackgroundResource(R.drawable.r3hik_16);
			break;
		case 100 :
			scene1.setBackgroundResource(R.drawable.r3hik_11);
			break;
		case 101 :
			scene1.setBackgroundResource(R.drawable.r3hik_15);
			break;
		case 110 :
			scene1.setBackgroundResource(R.drawable.r3hik_14);
			break;
		case 111 :
			scene1.setBackgroundResource(R.drawable.r3hik_17);
			break;
		default :
			scene1.setVisibility(View.INVISIBLE);
		}
		
		// The three dial pictures show hik3a, hik3b and hik3c; a value outside 1–6 keeps the
		// layout's picture.
		switch(global.hik3a) {
		case 1 :
			scene2.setBackgroundResource(R.drawable.r3hik_21);
			break;
		case 2 :
			scene2.setBackgroundResource(R.drawable.r3hik_22);
			break;
		case 3 :
			scene2.setBackgroundResource(R.drawable.r3hik_23);
			break;
		case 4 :
			scene2.setBackgroundResource(R.drawable.r3hik_24);
			break;
		case 5 :
			scene2.setBackgroundResource(R.drawable.r3hik_25);
			break;
		case 6 :
			scene2.setBackgroundResource(R.drawable.r3hik_26);
			break;
		default :
		}
		
		switch(global.hik3b) {
		case 1 :
			scene3.setBackgroundResource(R.drawable.r3hik_31);
			break;
		case 2 :
			scene3.setBackgroundResource(R.drawable.r3hik_32);
			break;
		case 3 :
			scene3.setBackgroundResource(R.drawable.r3hik_33);
			break;
		case 4 :
			scene3.setBackgroundResource(R.drawable.r3hik_34);
			break;
		case 5 :
			scene3.setBackgroundResource(R.drawable.r3hik_35);
			break;
		case 6 :
			scene3.setBackgroundResource(R.drawable.r3hik_36);
			break;
		default :
		}
		
		switch(global.hik3c) {
		case 1 :
			scene4.setBackgroundResource(R.drawable.r3hik_41);
			break;
		case 2 :
			scene4.setBackgroundResource(R.drawable.r3hik_42);
			break;
		case 3 :
			scene4.setBackgroundResource(R.drawable.r3hik_43);
			break;
		case 4 :
			scene4.setBackgroundResource(R.drawable.r3hik_44);
			break;
		case 5 :
			scene4.setBackgroundResource(R.drawable.r3hik_45);
			break;
		case 6 :
			scene4.setBackgroundResource(R.drawable.r3hik_46);
			break;
		default :
		}
		
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// cp1 opens the full view at 111 and the slot view otherwise.
				if(global.kaba == 111) onChange(R.layout.r3hikkabaop);
				else onChange(R.layout.r3hikkabacl);
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// item12 must be selected the first time; hik1 = 1 then keeps the way open. item12
				// is not used up.
				if(global.selected == 12 || global.hik1 == 1){
					global.hik1 = 1;
					onChange(R.layout.r3hik1);
					v.setOnClickListener(null);
				}
			}
		});
		cp3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3hik2);
				v.setOnClickListener(null);
			}
		});
		cp4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// cp4 goes straight to r3hik3 once the dials read 2-4-6, and to the dial screen
				// otherwise.
				if(global.hik3a == 2 && global.hik3b == 4 && global.hik3c == 6) onChange(R.layout.r3hik3);
				else onChange(R.layout.r3hik3up);
				v.setOnClickListener(null);
			}
		});
		
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3);
				v.setOnClickListener(null);
			}
		});
	}
	private void r3hikkabacl(){
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		ImageView scene3 = (ImageView) findViewById(R.id.scene3);
		
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		// Each overlay shows an item that currently sits in its slot (-4).
		if(global.item14 == -4) scene1.setVisibility(View.VISIBLE);
		if(global.item12 == -4) scene2.setVisibility(View.VISIBLE);
		if(global.item13 == -4) scene3.setVisibility(View.VISIBLE);
		
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// A filled slot gives item14 back and removes its 100 from kaba. An empty slot
				// with item14 selected takes it and adds 100, and if that makes 111 the scene
				// moves straight to r3hikkabaop.
				if(global.item14 == -4){
					global.item14 = 1;
					global.kaba -= 100;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item14.setImageResource(R.drawable.l_item14_1);
					selectRelease();
				} else if(global.selected == 14){
					global.item14 = -4;
					global.kaba += 100;
					item14.setImageResource(R.drawable.c_item_base);
					selectRelease();
	
					if(global.kaba == 111){
						onChange(R.layout.r3hikkabaop);
						v.setOnClickListener(null);
					} else findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				}
			}
		});
		cp2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(global.item12 == -4){
					global.item12 = 1;
					global.kaba -= 10;
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
					item12.setImageResource(R.drawable.l_item12_1);
					selectRelease();
				} else if(global.selected == 12){
					global.item12 = -4;
					global.kaba += 10;
					item12.setImageResource(R.drawable.c_item_base);
					selectRelease();

					if(global.kaba == 111){
						onChange(R.layout.r3hikkabaop);
						v.setOnClickListener(null);
					} else findViewById(R.id.scene2).setVisibility(View.VISIBLE);
				}
			}
		});
		cp3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(global.item13 == -4){
					global.item13 = 2;
					global.kaba -= 1;
					findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
					item13.setImageResource(R.drawable.l_item13_2);
					selectRelease();
				} else if(global.selected == 13 && global.item13 == 2){
					global.item13 = -4;
					global.kaba += 1;
					item13.setImageResource(R.drawable.c_item_base);
					selectRelease();

					if(global.kaba == 111){
						onChange(R.layout.r3hikkabaop);
						v.setOnClickListener(null);
					} else findViewById(R.id.scene3).setVisibility(View.VISIBLE);
				}
			}
		});
		
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3hik);
				v.setOnClickListener(null);
			}
		});
	}
	private void r3hikkabaop(){
		// This scene is only reached when kaba is 111, from r3hik's cp1 or a completing placement
		// in r3hikkabacl. All three items are therefore in place when cp1–cp3 take one back and
		// subtract its digit.
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		// scene1 and cp4 show while item15 is 0; the item15 used by r1dr and r2bd2op comes from
		// here.
		if (global.item15 == 0){
			scene1.setVisibility(View.VISIBLE);
			cp4.setVisibility(View.VISIBLE);
		}
		
		cp4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				global.item15 = 1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item15.setImageResource(R.drawable.l_item15_1);
				if(global.chime) global.chmStart();
				global.aboutFrame = 15;
				selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		// Taking any item back returns to the slot view, where the other two items stay in their
		// slots.
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				global.item14 = 1;
				global.kaba -= 100;
				item14.setImageResource(R.drawable.l_item14_1);
				selectRelease();
				onChange(R.layout.r3hikkabacl);
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				global.item12 = 1;
				global.kaba -= 10;
				item12.setImageResource(R.drawable.l_item12_1);
				selectRelease();
				onChange(R.layout.r3hikkabacl);
				v.setOnClickListener(null);
			}
		});
		cp3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				global.item13 = 2;
				global.kaba -= 1;
				item13.setImageResource(R.drawable.l_item13_2);
				selectRelease();
				onChange(R.layout.r3hikkabacl);
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3hik);
				v.setOnClickListener(null);
			}
		});
	}
	private void r3hik1(){
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		// scene1 and cp1 show while item10 is 0; item10 is the item selected in the item5 and
		// item6 details and in r2bd3cl.
		if(global.item10 == 0){
			scene1.setVisibility(View.VISIBLE);
			cp1.setVisibility(View.VISIBLE);
		}
		
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				global.item10 = 1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item10.setImageResource(R.drawable.l_item10_1);
				if(global.chime) global.chmStart();
				global.aboutFrame = 10;
				selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3hik);
				v.setOnClickListener(null);
			}
		});
	}
	private void r3hik2(){
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		// scene1 and cp1 show while item5 is 0; item5 starts in form 1 and needs its detail to
		// reach form 2.
		if(global.item5 == 0){
			scene1.setVisibility(View.VISIBLE);
			cp1.setVisibility(View.VISIBLE);
		}
		
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				global.item5 = 1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item5.setImageResource(R.drawable.l_item5_1);
				if(global.chime) global.chmStart();
				global.aboutFrame = 5;
				selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onChange(R.layout.r3hik);
				v.setOnClickListener(null);
			}
		});
	}

    private void r3hik3up() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);
        // Dials cycle 1 to 6: 6 wraps to 1, and a dial still at 0 becomes 1 on its first tap.
        switch (global.hik3a) {
            case 1: scene1.setBackgroundResource(R.drawable.r3hik3up_11); break;
            case 2: scene1.setBackgroundResource(R.drawable.r3hik3up_12); break;
            case 3: scene1.setBackgroundResource(R.drawable.r3hik3up_13); break;
            case 4: scene1.setBackgroundResource(R.drawable.r3hik3up_14); break;
            case 5: scene1.setBackgroundResource(R.drawable.r3hik3up_15); break;
            case 6: scene1.setBackgroundResource(R.drawable.r3hik3up_16); break;
        }
        switch (global.hik3b) {
            case 1: scene2.setBackgroundResource(R.drawable.r3hik3up_21); break;
            case 2: scene2.setBackgroundResource(R.drawable.r3hik3up_22); break;
            case 3: scene2.setBackgroundResource(R.drawable.r3hik3up_23); break;
            case 4: scene2.setBackgroundResource(R.drawable.r3hik3up_24); break;
            case 5: scene2.setBackgroundResource(R.drawable.r3hik3up_25); break;
            case 6: scene2.setBackgroundResource(R.drawable.r3hik3up_26); break;
        }
        switch (global.hik3c) {
            case 1: scene3.setBackgroundResource(R.drawable.r3hik3up_31); break;
            case 2: scene3.setBackgroundResource(R.drawable.r3hik3up_32); break;
            case 3: scene3.setBackgroundResource(R.drawable.r3hik3up_33); break;
            case 4: scene3.setBackgroundResource(R.drawable.r3hik3up_34); break;
            case 5: scene3.setBackgroundResource(R.drawable.r3hik3up_35); break;
            case 6: scene3.setBackgroundResource(R.drawable.r3hik3up_36); break;
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each dial's picture is set again right after its value changes, from the same
                // table used on entry.
                if (global.hik3a == 6) {
                    global.hik3a = 1;
                } else {
                    global.hik3a++;
                }
                switch (global.hik3a) {
                    case 1: findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3hik3up_11); break;
                    case 2: findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3hik3up_12); break;
                    case 3: findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3hik3up_13); break;
                    case 4: findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3hik3up_14); break;
                    case 5: findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3hik3up_15); break;
                    case 6: findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3hik3up_16); break;
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.hik3b == 6) {
                    global.hik3b = 1;
                } else {
                    global.hik3b++;
                }
                switch (global.hik3b) {
                    case 1: findViewById(R.id.scene2).setBackgroundResource(R.drawable.r3hik3up_21); break;
                    case 2: findViewById(R.id.scene2).setBackgroundResource(R.drawable.r3hik3up_22); break;
                    case 3: findViewById(R.id.scene2).setBackgroundResource(R.drawable.r3hik3up_23); break;
                    case 4: findViewById(R.id.scene2).setBackgroundResource(R.drawable.r3hik3up_24); break;
                    case 5: findViewById(R.id.scene2).setBackgroundResource(R.drawable.r3hik3up_25); break;
                    case 6: findViewById(R.id.scene2).setBackgroundResource(R.drawable.r3hik3up_26); break;
                }
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.hik3c == 6) {
                    global.hik3c = 1;
                } else {
                    global.hik3c++;
                }
                switch (global.hik3c) {
                    case 1: findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3hik3up_31); break;
                    case 2: findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3hik3up_32); break;
                    case 3: findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3hik3up_33); break;
                    case 4: findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3hik3up_34); break;
                    case 5: findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3hik3up_35); break;
                    case 6: findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3hik3up_36); break;
                }
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only proceeds once the three dials show the combination 2-4-6
                if (global.hik3a == 2 && global.hik3b == 4 && global.hik3c == 6) {
                    onChange(R.layout.r3hik3);
                    v.setOnClickListener(null);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back also goes to r3hik3 when the combination is set, so leaving with the right
                // dials opens the compartment.
                if (global.hik3a == 2 && global.hik3b == 4 && global.hik3c == 6) {
                    onChange(R.layout.r3hik3);
                } else {
                    onChange(R.layout.r3hik);
                }
                v.setOnClickListener(null);
            }
        });
    }

    private void r3hik3() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // scene1 and cp1 show while item1 is 0; the tap below sets it to 1.
        if (global.item1 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.item1 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item1.setImageResource(R.drawable.l_item1_1);
                if (global.chime) {
                    global.chmStart();
                }
                global.aboutFrame = 1;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3hik);
                v.setOnClickListener(null);
            }
        });
    }

    private void r3dsk() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageView scene4 = findViewById(R.id.scene4);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);
        // scene1 shows only when pc is 1, with r3dsk_12 while item2 is put down there (-2). scene4
        // shows item3 at 0, and once pc is 1 it switches to r3dsk_42.
        if (global.pc == 1) {
            if (global.item2 == -2) {
                scene1.setBackgroundResource(R.drawable.r3dsk_12);
            }
            scene1.setVisibility(View.VISIBLE);
        }
        if (global.item1 == -1) scene2.setVisibility(View.VISIBLE);
        if (global.item8 == 0) scene3.setVisibility(View.VISIBLE);
        if (global.item3 == 0) scene4.setVisibility(View.VISIBLE);
        if (global.pc == 1) {
            scene4.setBackgroundResource(R.drawable.r3dsk_42);
            scene4.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dskop);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dskbk);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // r3dsk is reached from r3 (cp4) and r4 (cp1), so back follows sceneBack.
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    private void r3dskop() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageView scene4 = findViewById(R.id.scene4);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton back = findViewById(R.id.back);
        if (global.pc == 1) {
            if (global.item2 == -2) {
                scene1.setBackgroundResource(R.drawable.r3dskop_12);
            }
            scene1.setVisibility(View.VISIBLE);
        }
        // cp3 exists only after item1 is set to -1 and leads to r3dskopusb.
        if (global.item1 == -1) {
            scene2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
        }
        if (global.item8 == 0) scene3.setVisibility(View.VISIBLE);
        if (global.item3 == 0) scene4.setVisibility(View.VISIBLE);
        if (global.pc == 1) {
            scene4.setBackgroundResource(R.drawable.r3dskop_42);
            scene4.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two display screens each come in two layouts, chosen by pc on every tap.
                if (global.pc == 1) {
                    onChange(R.layout.r3dskopdp1on);
                } else {
                    onChange(R.layout.r3dskopdp1of);
                }
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.pc == 1) {
                    onChange(R.layout.r3dskopdp2on);
                } else {
                    onChange(R.layout.r3dskopdp2of);
                }
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dskopusb);
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dskopmemo);
                v.setOnClickListener(null);
            }
        });
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dskoppc);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dsk);
                v.setOnClickListener(null);
            }
        });
    }

    private void r3dskopdp1of() {
        final ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        if (global.item1 == -1) scene1.setVisibility(View.VISIBLE);
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With item1 at -1 a tap opens r3dskopusb; otherwise selecting item1 and tapping
                // sets it to -1. r3dskopdp1on repeats the same rule for its cp1.
                switch (global.item1) {
                    case -1:
                        onChange(R.layout.r3dskopusb);
                        v.setOnClickListener(null);
                        break;
                    default:
                        if (global.selected == 1) {
                            global.item1 = -1;
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                            item1.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                        }
                        break;
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dskop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r3dskopdp1on() {
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageView scene2 = findViewById(R.id.scene2);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton cp4 = findViewById(R.id.cp4);
        final ImageButton cp5 = findViewById(R.id.cp5);
        final ImageButton cp6 = findViewById(R.id.cp6);
        final ImageButton cp7 = findViewById(R.id.cp7);
        final ImageButton back = findViewById(R.id.back);
        //シーン設定
        if(global.item1 == -1){
            scene1.setVisibility(View.VISIBLE);
        }
        if(global.item2 == -2){
            scene2.setVisibility(View.VISIBLE);
            if(global.usblock == 0)
            cp2.setVisibility(View.VISIBLE);

        }
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        switch(global.item1){
            case -1:
                onChange(R.layout.r3dskopusb);
                v.setOnClickListener(null);
                break;

            default:
                //対応するアイテムが選択されていれば、USBを使用
                if(global.selected == 1){
                    global.item1 = -1;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    item1.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                }
                break;
        }
    }});

    cp2.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        // With item1 at -1, cp2 opens the four-digit panel once and clears its listener. Without
        // it, r3dskopdp1on_31 flashes for 400 ms.
        switch(global.item1){
            case -1:
                findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3dskopdp1on_32);
                findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                findViewById(R.id.cp3).setVisibility(View.VISIBLE);
                findViewById(R.id.cp4).setVisibility(View.VISIBLE);
                findViewById(R.id.cp5).setVisibility(View.VISIBLE);
                findViewById(R.id.cp6).setVisibility(View.VISIBLE);
                findViewById(R.id.cp7).setVisibility(View.VISIBLE);
                TextView passA = findViewById(R.id.usbpassa);
                String passa = String.valueOf(global.usbpassa);
                passA.setText(passa);
                TextView passB = findViewById(R.id.usbpassb);
                String passb = String.valueOf(global.usbpassb);
                passB.setText(passb);
                TextView passC = findViewById(R.id.usbpassc);
                String passc = String.valueOf(global.usbpassc);
                passC.setText(passc);
                TextView passD = findViewById(R.id.usbpassd);
                String passd = String.valueOf(global.usbpassd);
                passD.setText(passd);
                findViewById(R.id.usbpassa).setVisibility(View.VISIBLE);
                findViewById(R.id.usbpassb).setVisibility(View.VISIBLE);
                findViewById(R.id.usbpassc).setVisibility(View.VISIBLE);
                findViewById(R.id.usbpassd).setVisibility(View.VISIBLE);
                v.setOnClickListener(null);
                break;
            default:
                findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3dskopdp1on_31);
                findViewById(R.id.scene3).setVisibility(View.VISIBLE);

                // The flash hides scene3 again after 400 ms. cp2 keeps its listener, so the panel
                // can still open here once cp1 has set item1 to -1.
                handler.postDelayed(new Runnable(){public void run() {
                    findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
                }}, 400);
                break;
        }
    }});
        cp3.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        //USBパスワード解除
        if(global.usbpassa == 9) global.usbpassa = 0;
        else global.usbpassa++;
        // Each digit counts 0–9 and wraps, as in r1taops2up, and its text is refreshed at once.
        TextView passA = findViewById(R.id.usbpassa);
        String passa = String.valueOf(global.usbpassa);
        passA.setText(passa);
    }});

    cp4.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        //USBパスワード解除
        if(global.usbpassb == 9) global.usbpassb = 0;
        else global.usbpassb++;
        TextView passB = findViewById(R.id.usbpassb);
        String passb = String.valueOf(global.usbpassb);
        passB.setText(passb);
    }});

    cp5.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        //USBパスワード解除
        if(global.usbpassc == 9) global.usbpassc = 0;
        else global.usbpassc++;
        TextView passC = findViewById(R.id.usbpassc);
        String passc = String.valueOf(global.usbpassc);
        passC.setText(passc);
    }});

    cp6.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        //USBパスワード解除
        if(global.usbpassd == 9) global.usbpassd = 0;
        else global.usbpassd++;
        TextView passD = findViewById(R.id.usbpassd);
        String passd = String.valueOf(global.usbpassd);
        passD.setText(passd);
    }});

    cp7.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        // cp7 shows r3dskopdp1on_33 for 200 ms, then either accepts 4-8-5-2 or restores the panel
        // picture, keeping the digits for another try.
        findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3dskopdp1on_33);
        handler.postDelayed(new Runnable(){public void run() {
            //パスワードを合わせる
            if(global.usbpassa == 4 && global.usbpassb == 8 && global.usbpassc == 5 && global.usbpassd == 2) {
                // usblock 1 also shows cp1 in r3dskopusb and hides cp2 here, so later visits reach
                // the contents without the code.
                global.usblock = 1;
                onChange(R.layout.r3dskopusbop);
            } else {
                findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3dskopdp1on_32);
            }
        }}, 200);
    }});

    back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
        onChange(R.layout.r3dskop);
        v.setOnClickListener(null);
    }});}

    private void r3dskopdp2of() {
        final ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskop);
            v.setOnClickListener(null);
        }});
    }

    private void r3dskopdp2on() {
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            //電源ボタンをOFFにする
            findViewById(R.id.cp1).setEnabled(false);
            // cp1, back and settings stay disabled for the whole 4800 ms, so none of the six
            // delayed steps can run on a different scene and the sequence cannot be restarted
            // midway.
            findViewById(R.id.back).setEnabled(false);
            findViewById(R.id.game_setup).setEnabled(false);
            // Frames: _13 at 0 ms, _14 at 800, _12 at 1600, _14 at 2400, _11 at 3200 and _12 at
            // 4000; at 4800 scene1 is hidden and the controls come back.
            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dskopdp2on_13);
            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable(){public void run() {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dskopdp2on_14);
            }}, 800);
            handler.postDelayed(new Runnable(){public void run() {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dskopdp2on_12);
            }}, 1600);
            handler.postDelayed(new Runnable(){public void run() {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dskopdp2on_14);
            }}, 2400);
            handler.postDelayed(new Runnable(){public void run() {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dskopdp2on_11);
            }}, 3200);
            handler.postDelayed(new Runnable(){public void run() {
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dskopdp2on_12);
            }}, 4000);
            handler.postDelayed(new Runnable(){public void run() {
                //電源ボタンをONにする
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp1).setEnabled(true);
                findViewById(R.id.back).setEnabled(true);
                findViewById(R.id.game_setup).setEnabled(true);
            }}, 4800);
        }});
        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskop);
            v.setOnClickListener(null);
        }});
    }

    private void r3dskopusb(){
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);
        // cp1 shows only after the code in r3dskopdp1on has set usblock to 1.
        if(global.usblock == 1) cp1.setVisibility(View.VISIBLE);

        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskopusbop);
            v.setOnClickListener(null);
        }});

        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskop);
            v.setOnClickListener(null);
        }});
    }

    private void r3dskopusbop(){
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);
        // scene1 and cp1 show while item6 is 0; item6 starts in form 1 and needs its detail with
        // item 10 to reach form 2.
        if(global.item6 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            global.item6 = 1;
            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
            item6.setImageResource(R.drawable.l_item6_1);
            if(global.chime)global.chmStart();
            global.aboutFrame = 6;
            selectRelease();
            onViewItem();
            v.setOnClickListener(null);
        }});

        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskopusb);
            v.setOnClickListener(null);
        }});
    }

    private void r3dskopmemo(){
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);
        // scene1 and cp1 show while item8 is 0; the tap below sets it to 1 and opens its detail.
        if(global.item8 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            global.item8 = 1;
            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
            item8.setImageResource(R.drawable.l_item8_1);
            if(global.chime)global.chmStart();
            global.aboutFrame = 8;
            selectRelease();
            onViewItem();
            v.setOnClickListener(null);
        }});

        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskop);
            v.setOnClickListener(null);
        }});
    }

    private void r3dskoppc() {
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);
        // scene1 shows item3 at 0; once pc is 1 it shows r3dskoppc_12 instead.
        if(global.item3 == 0) scene1.setVisibility(View.VISIBLE);
        if(global.pc == 1){
            scene1.setBackgroundResource(R.drawable.r3dskoppc_12);
            scene1.setVisibility(View.VISIBLE);
        }
        // One listener covers three steps: take item3 while it is 0; then, with item3 gone, set pc
        // from 0 to 1 and show r3dskoppc_12; after that a tap opens r3dskoppcop.
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            if (global.item3 == 0){
                global.item3 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item3.setImageResource(R.drawable.l_item3_1);
                if(global.chime)global.chmStart();
                global.aboutFrame = 3;
                selectRelease();
                onViewItem();
            } else {
                if(global.pc == 0) {
                    // pc 1 changes pictures in r3, r3dsk, r3dskop and r4, and makes r3dskop open
                    // r3dskopdp1on and r3dskopdp2on.
                    global.pc = 1;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dskoppc_12);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                } else {
                    onChange(R.layout.r3dskoppcop);
                    v.setOnClickListener(null);
                }
            }
        }});

        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskop);
            v.setOnClickListener(null);
        }});
    }

    private void r3dskoppcop(){
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);
        if(global.item2 == -2) scene1.setVisibility(View.VISIBLE);
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            // Same toggle as r2taup, with -2 as the put-down value. r3dsk, r3dskop and
            // r3dskopdp1on show item2 while it is -2, and r3dskopdp1on's cp2 needs it.
            switch(global.item2){
                case -2:
                    global.item2 = 3;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item2.setImageResource(R.drawable.l_item2_3);
                    selectRelease();
                    break;
                default:
                    if(global.selected == 2 && global.item2 == 3) {
                        global.item2 = -2;
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        item2.setImageResource(R.drawable.c_item_base);
                        selectRelease();
                    }
                    break;
            }
        }});

        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dskoppc);
            v.setOnClickListener(null);
        }});
    }

    private void r3dskbk(){
        final ImageButton back = findViewById(R.id.back);
        // r3dskbk has no other control; back always returns to r3dsk.
        back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dsk);
            v.setOnClickListener(null);
        }});
    }

    private void r4(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageView scene4 = findViewById(R.id.scene4);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton left = findViewById(R.id.left);
        final ImageButton right = findViewById(R.id.right);
        // scene1 follows pc, scene2 item8 at 0, scene3 item3 at 0 or pc 1 with r4_32, and scene4
        // item2 still at 0.
        if(global.pc == 1) scene1.setVisibility(View.VISIBLE);
        if(global.item8 == 0) scene2.setVisibility(View.VISIBLE);
        if(global.item3 == 0 || global.pc == 1) {
            if(global.pc == 1) scene3.setBackgroundResource(R.drawable.r4_32);
            scene3.setVisibility(View.VISIBLE);
        }
        if(global.item2 == 0) scene4.setVisibility(View.VISIBLE);
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            onChange(R.layout.r3dsk);
            v.setOnClickListener(null);
        }});
        cp2.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            // cp2 opens the same r1bed screen as r1's cp1; its back returns here because the
            // arrows leading into r4 store "r4".
            onChange(R.layout.r1bed);
            v.setOnClickListener(null);
        }});
        // r4's left arrow closes the ring back to r1, and its right arrow leads to r3.
        left.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            global.sceneBack = "r1";
            onChange(R.layout.r1);
            v.setOnClickListener(null);
        }});
        right.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            global.sceneBack = "r3";
            onChange(R.layout.r3);
            v.setOnClickListener(null);
        }});
    }

    private void selectRelease(){
        // Called before every new highlight and after every use of an item, so at most one bar
        // button shows c_item_selected and global.selected never refers to an item that was just
        // used.
        global.selected = 0;
        item1.setBackgroundResource(R.drawable.c_item_base);
        item2.setBackgroundResource(R.drawable.c_item_base);
        item3.setBackgroundResource(R.drawable.c_item_base);
        item4.setBackgroundResource(R.drawable.c_item_base);
        item5.setBackgroundResource(R.drawable.c_item_base);
        item6.setBackgroundResource(R.drawable.c_item_base);
        item7.setBackgroundResource(R.drawable.c_item_base);
        item8.setBackgroundResource(R.drawable.c_item_base);
        item9.setBackgroundResource(R.drawable.c_item_base);
        item10.setBackgroundResource(R.drawable.c_item_base);
        item11.setBackgroundResource(R.drawable.c_item_base);
        item12.setBackgroundResource(R.drawable.c_item_base);
        item13.setBackgroundResource(R.drawable.c_item_base);
        item14.setBackgroundResource(R.drawable.c_item_base);
        item15.setBackgroundResource(R.drawable.c_item_base);
        item16.setBackgroundResource(R.drawable.c_item_base);
    }

    @Override
    protected void onStop() {
        // Saving in onStop covers leaving through the title-bar activities as well as the result
        // button after onGlobalClear.
        super.onStop();
        //セーブ処理
        save.onSaveonStop();
    }


    //端末の戻るボタン無効
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only references held by this activity are cleared; global keeps its values, since it
        // belongs to the application.
        mStage = null;
        openingAnimation = null;
        title_system = null;
        title_pesimari = null;
        title_line = null;
        intent = null;
        global = null;
        item1 = null;
        item2 = null;
        item3 = null;
        item4 = null;
        item5 = null;
        item6 = null;
        item7 = null;
        item8 = null;
        item9 = null;
        item10 = null;
        item11 = null;
        item12 = null;
        item13 = null;
        item14 = null;
        item15 = null;
        item16 = null;
        aboutFrame = null;
        closeBtn = null;
        aboutItem = null;
        // Pending runnables are removed before the handler reference is dropped. These are
        // opening2's move to r1, the key and drawer flashes, r2s3lftmov and the r3dskopdp2on
        // sequence. The call must come first, because the field is null afterwards.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

}
