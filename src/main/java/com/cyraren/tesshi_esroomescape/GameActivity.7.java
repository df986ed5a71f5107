package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Builds the rooms of the game. Each method wires up the views of one layout and reads and writes
 * shared progress in global.
 */
public class GameActivity extends Activity {
	Global global;
	
	private RelativeLayout aboutFrame;
	private ImageButton item14, item12, item13, item15, item10, item5, item1, item2, item3;
	
	private void r3(){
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
		
		if(global.item2 == -1) scene1.setVisibility(View.VISIBLE);
		if(global.kaba == 111) scene2.setVisibility(View.VISIBLE);
		if(global.item1 == -1) scene3.setVisibility(View.VISIBLE);
		// scene4 shows either while item3 is still 0 or once pc is 1. pc 1 also swaps in another
		// image.
		if(global.item3 == 0 || global.pc == 1){
			if(global.pc == 1) scene4.setBackgroundResource(R.drawable.r3_42);
			scene4.setVisibility(View.VISIBLE);
		}
		
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Each handler clears its own listener after changing the layout, so a second tap
				// on the same view does nothing.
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
				// sceneBack is recorded before the change, so it already names the room being
				// entered.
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
		
		// kaba packs the three slots of this lock as decimal digits: hundreds for item14, tens for
		// item12, ones for item13, each 1 when that item sits in its slot. For example, 101 means
		// item14 and item13 are placed and item12 is not. Any other value, including 0, hides
		// scene1.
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
		
		// The values 1 to 6 pick a dial image. For any other value the layout's own background
		// stays.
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
				if(global.kaba == 111) onChange(R.layout.r3hikkabaop);
				else onChange(R.layout.r3hikkabacl);
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Once item12 has been selected here, hik1 stays 1, so later visits open this
				// without selecting it again. On a refused tap the listener is kept so the player
				// can retry.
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
				// Only the combination hik3a=2, hik3b=4, hik3c=6 opens r3hik3. Every other
				// combination leads to r3hik3up.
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
	/**
	 * Slot view while kaba is below 111. An item value of -4 means that item is sitting in its
	 * slot here. Removing an item subtracts its place value from kaba, and placing it adds the
	 * value back, so kaba stays in step with the three -4 flags.
	 */
	private void r3hikkabacl(){
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		ImageView scene3 = (ImageView) findViewById(R.id.scene3);
		
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		if(global.item14 == -4) scene1.setVisibility(View.VISIBLE);
		if(global.item12 == -4) scene2.setVisibility(View.VISIBLE);
		if(global.item13 == -4) scene3.setVisibility(View.VISIBLE);
		
		cp1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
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
	
					// The third placed item brings kaba to 111, which switches to the open view.
					// Below that, only this slot's image is shown again and the listener stays, so
					// the slot can still be used.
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
				// item13 comes back out with state 2, not 1. Only an item13 in state 2 can be put
				// back, so other states of that item are refused here.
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
	/**
	 * Reached only when kaba is 111, so each of these handlers can take its item out and subtract
	 * its place value without checking, then return to the closed view.
	 */
	private void r3hikkabaop(){
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		// The pickup spot is shown only while item15 is still 0. After pickup it stays hidden on
		// later visits.
		if (global.item15 == 0){
			scene1.setVisibility(View.VISIBLE);
			cp4.setVisibility(View.VISIBLE);
		}
		
		cp4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// The same pickup steps are used for item10 and item5 below: mark the item as
				// held, show its inventory icon, play the chime when enabled, and set aboutFrame
				// to the item's number before onViewItem opens its detail.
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
}
