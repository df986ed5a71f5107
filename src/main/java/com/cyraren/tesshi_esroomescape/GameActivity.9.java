package com.cyraren.tesshi_esroomescape;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Room screen that rebuilds each scene from the shared global state and saves that state when
 * stopped.
 */
public class GameActivity extends Activity
{
    Global global;
    Save save;
    private Intent intent;
    private AnimatorSet openingAnimation = new AnimatorSet();
    private RelativeLayout mStage;
    private View title_system, title_pesimari, title_line;
    private RelativeLayout aboutFrame;
    private ImageButton aboutItem;
    Handler handler = new Handler();
    ImageButton  closeBtn;
    private ImageButton item1, item2, item3, item4, item5, item6, item7, item8;
    private ImageButton item9, item10, item11, item12, item13, item14, item15, item16;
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
        // An item1 of -1 marks the USB as placed in this scene; any other value means it still has
        // to be used here.
        switch(global.item1){
            case -1:
                onChange(R.layout.r3dskopusb);
                // The listener is cleared after a scene change so a second quick tap can't start
                // another change.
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
        // Only with the USB placed does this open the four-digit panel, filled from the saved
        // digits so earlier input survives leaving the scene. Its listener is cleared then, so the
        // panel opens once per visit. Otherwise the 31 image flashes for 400 ms.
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
        findViewById(R.id.scene3).setBackgroundResource(R.drawable.r3dskopdp1on_33);
        handler.postDelayed(new Runnable(){public void run() {
            //パスワードを合わせる
            if(global.usbpassa == 4 && global.usbpassb == 8 && global.usbpassc == 5 && global.usbpassd == 2) {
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
            findViewById(R.id.back).setEnabled(false);
            findViewById(R.id.game_setup).setEnabled(false);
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
        if(global.item6 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            // Pick-up runs once: item6 becomes 1 so the scene stays empty on return, and
            // aboutFrame 6 picks which item onViewItem shows.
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
        if(global.item8 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            // Same pick-up pattern as r3dskopusbop, with item8 and aboutFrame 8.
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
        if(global.item3 == 0) scene1.setVisibility(View.VISIBLE);
        if(global.pc == 1){
            scene1.setBackgroundResource(R.drawable.r3dskoppc_12);
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            // Three stages on one button: the first tap takes item 3, the next sets pc to 1 and
            // shows the 12 image, and only after that does a tap open r3dskoppcop.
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
            // An item2 of -2 marks the item as placed here. Tapping takes it back as state 3, and
            // with slot 2 selected a state-3 item is placed again. The -2 value also makes
            // r3dskopdp1on show scene2.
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
        if(global.pc == 1) scene1.setVisibility(View.VISIBLE);
        if(global.item8 == 0) scene2.setVisibility(View.VISIBLE);
        // scene3 covers both the untaken item 3 and the pc state; with pc at 1 it switches to the
        // 32 image, even after item 3 is taken.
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
            onChange(R.layout.r1bed);
            v.setOnClickListener(null);
        }});
        left.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v){
            // sceneBack is set before the change so the next scene knows which side it was entered
            // from.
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
        // Run after every inventory change: it drops the selection to 0 and resets the backgrounds
        // of all 16 slots, so no highlight outlasts a use or pick-up.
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
        // Progress is saved each time the activity stops, not only on exit.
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
        // References to views, global and handler are dropped once the activity is destroyed.
        super.onDestroy();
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
        handler = null;
    }

}
