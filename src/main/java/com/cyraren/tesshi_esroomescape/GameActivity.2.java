package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows a detail frame for one item at a time. All state lives in global, so the frame can be
 * rebuilt from it at any point.
 */
public class GameActivity extends Activity
{
	Global global;
	ImageButton closeBtn;
	Handler handler = new Handler();
	private RelativeLayout aboutFrame;
	private ImageButton item1;
	private ImageButton item2;
	private ImageButton item3;
	private ImageButton item4;
	private ImageButton item5;
	private ImageButton item6;
	private ImageButton item7;
	private ImageButton item8;
	private ImageButton item11;
	private ImageButton item13;
	private ImageButton item14;
	private ImageButton aboutItem;

	// Builds the about-frame view for global.aboutFrame and wires its item and close buttons
	private void onViewItem(){
		aboutFrame = (RelativeLayout)findViewById(R.id.game_about_frame);
		// Clearing first keeps each rebuild from stacking a second copy of the layout, and a
		// second about_item, in the frame.
		aboutFrame.removeAllViews();

		switch(global.aboutFrame){
			case 1:

				getLayoutInflater().inflate(R.layout.about1, aboutFrame);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				aboutItem.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v){
						// State 2 lasts only while the frame is open, because the close button
						// puts it back to 1.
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
				switch(global.item2){
					case 1:
						aboutItem.setBackgroundResource(R.drawable.item2_1);
						aboutItem.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								// Only selected == 9 moves the state to 2. Any other click does
								// nothing and keeps this listener.
								if(global.selected == 9){
									global.item2 = 2;
									item2.setImageResource(R.drawable.l_item2_2);
									if(global.chime){global.chmStart();}

									// Set the frame, call selectRelease, then rebuild, so the new
									// about_item is looked up in the fresh layout with the new
									// state.
									global.aboutFrame = 2;
									selectRelease(); //初期化
									onViewItem(); //画像描画
									// v is the button from the layout the rebuild just removed.
									// The new button already got its own listener inside
									// onViewItem.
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
								// From state 2 the step to 3 needs no selection. State 3 gets no
								// listener, so it is the last one.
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

			// Frames 3, 4, 9, 10, 12, 14, 15 and 16 only show a static layout, with no about_item
			// listener.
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
									// msdisp keeps a second hide task from being posted while the
									// message is already showing.
									if(global.msdisp == 0){
										global.msdisp = 1;
										TextView ms = (TextView)findViewById(R.id.ms);
										ms.setText(R.string.ms_1);
										ms.setVisibility(View.VISIBLE);
										// hide the message again after one second
										handler.postDelayed(new Runnable(){
											@Override
											public void run(){
												// The close button may already have hidden the
												// message and cleared msdisp. This check keeps the
												// task from acting a second time.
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
								// item7 is used up only once it has reached state 3. -1 marks a
								// used item, and its slot shows c_item_base.
								if(global.selected == 7 && global.item7 == 3){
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
				// Backgrounds cover states 1 to 11. Any other value sets none.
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
						switch(global.item11){
							// States 1 and 2 swap on any selection other than 9. Closing the frame
							// turns 2 back to 1.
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
								// This step hands out item4 and switches to frame 4 instead of
								// redrawing frame 11.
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
								global.item11 = 5;
								item11.setImageResource(R.drawable.l_item11_5);
								aboutItem.setBackgroundResource(R.drawable.item11_5); //イメージボタンに画像を変更

								break;

							case 5:
								// States 5, 6, 7 and 9 each need one particular selected item and
								// use it up by setting it to -1. States 6 and 7 also need that
								// item to be in state 2.
								if(global.selected == 4){
									global.item11 = 6;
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

							// State 10 has no case, so clicks there do nothing. From 11 the state
							// falls back to 10, item14 is handed out and frame 14 is shown.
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
		closeBtn = (ImageButton)findViewById(R.id.about_x);
		closeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Only the swap states (item1 at 2, item11 at 2) are undone on close. All other
				// states persist.
				if(global.item1 == 2){
					global.item1 = 1;
				}

				if(global.item11 == 2){
					global.item11 = 1;
				}

				if(global.msdisp == 1){
					global.msdisp = 0;
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);
				}

				// Closing drops the selection and empties the frame. global.aboutFrame keeps its
				// last value.
				global.selected = 0;
				selectRelease(); //初期化
				aboutFrame.removeAllViews();
			}
		});
	}

}
