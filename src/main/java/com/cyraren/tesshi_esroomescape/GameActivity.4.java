package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each private method here sets up the buttons of the layout with the same name. Progress is read
 * from and written to global, so reopening a screen rebuilds it from those flags. Item flags use 0
 * for not found and 1 for picked up. item9 also uses -1 for unlocked but not yet taken, and item13
 * uses -1 for used.
 */
public class GameActivity extends Activity {

    Global global;
    Handler handler = new Handler();
    private ImageButton item2, item7, item9, item12, item13;
    private RelativeLayout aboutFrame;

    /**
     * Bedside screen. The bed image shows only until item2 is taken, and cp1 leads to the close-up
     * view.
     */
    private void r1bed() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item2 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1bedup);
                // Each navigation tap clears its own listener, so a second tap on the same button
                // does nothing before the new layout takes over.
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return screen comes from global.sceneBack. Any value other than r1 to r4
                // changes nothing, but the listener below is still cleared.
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

        if (global.item2 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        // Item pick-up, in the same order used for every item: set the flag, hide the scene image,
        // set the inventory slot image, chime if enabled, store the item number in aboutFrame,
        // then call selectRelease and onViewItem.
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Keypad screen. kgpass is cleared on every entry, so a partly typed code never survives
     * leaving the screen.
     */
    private void r1kgcl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        global.kgpass = "";

        // Once kg is 1, the digit buttons stay hidden and only cp5 shows, which skips straight to
        // the open view.
        if (global.kg == 0) {
            cp1.setVisibility(View.VISIBLE);
            cp2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
        }else cp5.setVisibility(View.VISIBLE);

        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                // cp1 flashes r1kgcl_2, while cp2 to cp4 all flash r1kgcl_3.
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1kgcl_2);
                // back and game_setup stay disabled for the 200 ms flash and are re-enabled by the
                // delayed task. The digit buttons themselves stay live, so fast taps still append.
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
                // Digits only ever append. After a wrong digit the string can never equal the code
                // again until cp3 restarts it with "3".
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
                        // Only cp2 checks the code, because the code ends in 2. The check runs
                        // after the 200 ms delay, once the digit is already appended. For example,
                        // 3,4,2,4,1,2 builds "342412" and opens the keypad.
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

    /**
     * Opened keypad. The single cp1 hands out two items in turn: item7 on the first tap, then
     * item12 on the next.
     */
    private void r1kgop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // If item7 is already taken, the first-item background is restored on re-entry.
        if (global.item7 != 0) scene1.setBackgroundResource(R.drawable.r1kgop_12);
        if (global.item12 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                // This branch keeps the listener so the same button can give item12 next. Only the
                // item12 branch clears it.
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

    /**
     * Table screen. scene1 and cp1 stay shown while item9 is 0 (locked) or -1 (unlocked, item
     * still there), and -1 uses the open-lid image.
     */
    private void r1ta() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if(global.item9 <= 0) {
            if (global.item9 == -1) scene1.setBackgroundResource(R.drawable.r1ta_12);
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        if(global.tumami == 0) scene2.setVisibility(View.VISIBLE);
        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With item9 at 0 the tap opens the code screen. Any other value takes item9.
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
               // After the knob is fitted (tumami 1), cp2 opens the dial screen. Before that it
               // only reacts when item13 is selected and held (1).
               if(global.tumami == 1){
                   onChange(R.layout.r1taops2cl);
                   v.setOnClickListener(null);
               }else {
                   if (global.selected == 13) {
                       if (global.item13 == 1) {
                           // Using the knob consumes item13 (-1) and blanks its slot. The listener
                           // is kept, so the next tap opens the dial screen.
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
                // While item9 is -1, back picks up item9 and stays on this screen without clearing
                // the listener. The next back press, with item9 at 1, leaves to r1.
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

    /**
     * Code screen for the table. s1pass is cleared on every entry.
     */
    private void r1tas1() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        global.s1pass = "";

        cp1.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                // Each digit button shows its own image in scene1 for 200 ms, then hides it again.
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1tas1_11);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                findViewById(R.id.back).setEnabled(false);
                findViewById(R.id.game_setup).setEnabled(false);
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
                        // The code ends in 2, so only cp2's delayed check can match. For example,
                        // 4,3,2,3,1,2 builds "432312".
                        if (global.s1pass.equals("432312")) {
                            // On success item9 becomes -1 and the digit buttons are hidden. Only
                            // cp5 remains, and it returns to the table, where item9 can then be
                            // taken.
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
        // cp5 and back both return to r1ta, so a solved code is kept in item9 either way.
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
    
    /**
     * Dial screen. The four digits s2a to s2d are shown as they are stored in global. This screen
     * only reads them.
     */
    private void r1taops2cl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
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
                // The dial opens only for 1-6-4-5. Any other setting goes to r1taops2up.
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
}
