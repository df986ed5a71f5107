package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {

    Global global;

    private RelativeLayout aboutFrame;

    private ImageButton item11, item13, item2, item14;

    /**
     * Runnables posted here run later on the thread that created the activity. The lock pause, the
     * drawer flash and the baton animation all rely on it.
     */
    Handler handler = new Handler();


    //r1//////////////////////////////////////////////////タオルスタンド２（上段）の設定
    private void r1taops2up(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);
        TextView passA = findViewById((R.id.s2upa));
        // The dials start from the digits stored in global, so the combination the player set
        // survives leaving and re-entering this view.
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
                // Each dial counts 0 to 9 and wraps, so a tap on 9 shows 0. Any digit is reached
                // in at most nine taps.
                if(global.s2a == 9){
                    global.s2a = 0;
                }else{
                    global.s2a++;
                }
                TextView passA = findViewById((R.id.s2upa));
                String passa = String.valueOf(global.s2a);
                passA.setText(passa);
                // The lock opens when the dials read 1, 6, 4, 5. Back and game_setup are disabled
                // for the 200 ms pause so the player cannot leave before the open view loads.
                if(global.s2a == 1 && global.s2b == 6 && global.s2c == 4 && global.s2d == 5){
                    findViewById(R.id.back).setEnabled(false);
                    findViewById(R.id.game_setup).setEnabled(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setEnabled(true);
                            findViewById(R.id.game_setup).setEnabled(true);
                            // The digits are checked again because the dials stay enabled during
                            // the pause. A tap that changes a digit within those 200 ms cancels
                            // the change, but the two buttons are still re-enabled.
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
                // This uses the same wrap and check as dial a. All four handlers must hold the
                // same target digits, or some tap orders will never open the lock.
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
                onChange(R.layout.r1taops2cl);
                // The listener is dropped after the first tap so a repeated tap cannot call
                // onChange a second time.
                v.setOnClickListener(null);
            }
        });
    }

    //r1//////////////////////////////////////////////////タオルスタンド２（下段）の設定
    private void r1taops2op(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // The whistle and its button are shown only while item13 is -1. Picking it up sets item13
        // to 2, so it does not reappear.
        if(global.item13 == -1){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        //cp1//////////////////////////////////////////////////鶏笛
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item state and icon are set and aboutFrame is set to 13 before selectRelease
                // and onViewItem run.
                global.item13 = 2;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item13.setImageResource(R.drawable.l_item13_2);
                if(global.chime){
                    global.chmStart();
                }
                global.aboutFrame = 13;
                selectRelease();
                onViewItem();
                // The listener is removed so a second tap cannot repeat the pickup and the chime.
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
                // dr 0 opens only with item 15 selected. dr 1 opens without it. dr 2 means the
                // drawer is shown open.
                switch (global.dr){
                    case 0:
                        if(global.selected == 15){
                            global.dr = 2;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1dr_12);
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        }else{
                            // Without item 15 selected, r1dr_11 flashes for 200 ms and dr stays 0.
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1dr_11);
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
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
                        // A tap on the open drawer leads to end0. The listener is removed so end0
                        // is loaded only once.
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
                // Back from the open drawer only closes it and leaves dr at 1, so the next tap
                // reopens it without item 15.
                if(global.dr == 2){
                    global.dr = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                }else{
                    // sceneBack names the room to return to. The page buttons in r2 set it before
                    // changing layout.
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
        // item14 stays 0 until the baton sequence sets it to -1. After that, scene1 is no longer
        // shown here or in the r2s3 views.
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
                // This records the room being entered so that r1dr's back button returns to it.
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
        if(global.item14 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        //cp1//////////////////////////////////////////////////バトン
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The baton reacts only when item 11 is selected and in state 10. Other taps do
                // nothing, and the listener stays attached so the player can retry.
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
        // game_setup stays disabled for the whole 2.4 s sequence: frame 2 at 800 ms, frame 3 at
        // 1600 ms, and the result at 2400 ms.
        findViewById(R.id.game_setup).setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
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
                // Setting item14 to -1 hides scene1 in r2 and the r2s3 views. item11 moves from 10
                // to 11 along with its inventory icon.
                global.item14 = -1;
                global.item11 = 11;
                item11.setImageResource(R.drawable.l_item11_11);
                if(global.chime){
                    global.chmStart();
                }
                global.aboutFrame = 11;
                selectRelease();
                onViewItem();
                // Reloading r2s3lft last makes it re-read item14, so scene1 and cp1 are no longer
                // made visible.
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
                // && binds tighter than ||, so this reads as bd1 == 1 or (item 13 selected and
                // item13 == 2). Once bd1 is set to 1, later visits open without the item.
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
        // The checked baton is offered only while item11 is 0. Taking it sets item11 to 1, so the
        // pickup is not shown again.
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

}
