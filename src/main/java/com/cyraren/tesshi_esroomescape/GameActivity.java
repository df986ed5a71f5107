package com.cyraren.tesshi_esroomescape;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * This is the game screen. It mirrors the sixteen item states held in Global on sixteen buttons
 * and handles selecting an item and opening its explanation.
 */
public class GameActivity extends Activity {
	private RelativeLayout aboutFrame;
	private ImageButton aboutItem;
	Activity activity;
	String appName;
	ImageButton closeBtn;
	Global global;
	private Intent intent;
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
	private RelativeLayout mStage;
	Save save;
	private View title_line;
	private View title_pesimari;
	private View title_system;
	private AnimatorSet openingAnimation = new AnimatorSet();
	private AnimatorSet end1Animation = new AnimatorSet();
	private AnimatorSet end2Animation = new AnimatorSet();
	/**
	 * This Handler is created while the activity is being built on the main thread, so anything
	 * posted to it runs on the UI thread.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		//ステータスバー非表示
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The content view must be set before any findViewById call below, or every lookup returns
		// null.
		setContentView(R.layout.activity_game);
		appName = getPackageName();

		//変数
		activity = this;
		// This cast only works if the manifest declares Global as the application class. Otherwise
		// it throws ClassCastException.
		global = (Global)getApplication();
		mStage = (RelativeLayout)findViewById(R.id.game_stage_layout);
		title_system = findViewById(R.id.game_setup);
		title_pesimari = findViewById(R.id.game_Pesimari);
		title_line = findViewById(R.id.game_Line);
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
		// Save must exist before the reshantei block below calls onLoadonStop.
		save = new Save(this);

		//広告
		AdView adView = (AdView)findViewById(R.id.game_adView);
		// The request carries no targeting. loadAd returns at once and the ad fills in later.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		//設定画面へ移動
		title_system.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(),SetupActivity.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task
				// comes forward and the activities above it are closed, rather than a second copy
				// being stacked on top. The intent field is shared by all three listeners and is
				// overwritten on each tap.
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
			// Saved progress is loaded here, before the first_stage switch below reads
			// global.item1 to global.item16, so the restored item images match the stored state.
			// This block only runs when reshantei is 0.
			save.onLoadonStop();//取得してます。
			// Music starts only when the sound setting is on. Otherwise the load above still runs,
			// but nothing plays.
			if(global.sound){
				global.musicStart();
			}
		}

		//OPからの遷移
		switch ( global.first_stage ) {
		//OP画面
		case 0:
			// Only first_stage 0 and 1 are handled. Any other value skips both branches, so
			// neither onChange call is made.
			onChange(R.layout.opening);
			break;
		//リロード画面	
		case 1:
			//変更を加える。
			switch(global.item1){
			// Each item state picks the image for its button. State 0, or any value without a
			// case, keeps the image from the layout. For item2, state 3 shows l_item2_3.
			case 1: item1.setImageResource(R.drawable.l_item1_1); break;
			default:break;
			}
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
			case 2: item5.setImageResource(R.drawable.l_item5_1); break;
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
			switch(global.item9){
			case 1: item9.setImageResource(R.drawable.l_item9_1); break;
			default:break;
			}
			switch(global.item10){
			case 1: item10.setImageResource(R.drawable.l_item10_1); break;
			default:break;
			}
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
			// The item images are set before onChange is called, so every item button already
			// shows its restored state.
			onChange(R.layout.r1);
			break;
		}

		//アイテムタッチ処理
		//アイテム01タッチ
		item1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Taps are ignored until the item state is at least 1. A state of 0 or below
				// leaves the selection unchanged.
				if(global.item1>=1){
					// Two taps open an item. The first tap selects it and the second tap on the
					// same item sets aboutFrame to the item number and calls onViewItem. The other
					// fifteen listeners follow the same rule with their own number from 1 to 16.
					switch(global.selected){
					//selectされてたら↓
					case 1:
						// aboutFrame receives the number of the item being explained. Item N
						// always writes N here.
						global.aboutFrame = 1; //解説表示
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

}
