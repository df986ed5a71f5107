package com.cyraren.tesshi_esroomescape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Single-screen game activity. Every scene is a layout inflated into mStage, and shared progress
 * such as item flags and the scene to return to is kept on global.
 */
public class GameActivity extends Activity {

    Global global;
    private Intent intent;
    private RelativeLayout mStage;

    Handler handler = new Handler();

    //1.上部のバーの項目選択時のID変数
    private ImageButton item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13,item14,item15,item16;



    /**
     * Every scene change goes through here. The stage is emptied before the new layout is
     * inflated, so any findViewById call made inside a scene method can only resolve views in the
     * new scene, not stale ones. A layout id with no case below is still shown, but nothing on it
     * gets wired up.
     */
    private void onChange(int resourceID) {
        mStage.removeAllViews();//ステージビューのクリア
        getLayoutInflater().inflate(resourceID, mStage);//背景の読み込み

        // Each scene method runs after the inflate, because it looks up and sets up the views that
        // the inflate just created.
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

    private AnimatorSet openingAnimation = new AnimatorSet(), end1Animation = new AnimatorSet(), end2Animation = new AnimatorSet();;

    //OPENING
    private void opening() {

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
        tle.setAlpha(0.0f);
        sta.setAlpha(0.0f);
        ms1.setAlpha(0.0f);
        ms2.setAlpha(0.0f);
        ms3.setAlpha(0.0f);
        ms4.setAlpha(0.0f);
        ms5.setAlpha(0.0f);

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
        // This delay plus duration is the 2500 ms offset that every later delay in this set is
        // added to.
        animeLay.setStartDelay(500);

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

        animeMs5_1.setDuration(1000);
        animeMs5_1.setStartDelay(22500);
        animeMs5_2.setDuration(1000);
        animeMs5_2.setStartDelay(26500);

        animeTitle.setDuration(1000);
        animeTitle.setStartDelay(28000);
        animeSkip.setDuration(500);
        // skp is never made transparent, so it can be tapped for the whole opening and only fades
        // out when the title appears.
        animeSkip.setStartDelay(28000);
        animeStart.setDuration(500);
        animeStart.setStartDelay(28000);

        //再生設定
        openingAnimation.play(animeLay)
                .before(animeMs1_1).before(animeMs1_2).before(animeMs2_1).before(animeMs2_2)
                .before(animeMs3_1).before(animeMs3_2).before(animeMs4_1).before(animeMs4_2)
                .before(animeMs5_1).before(animeMs5_2).before(animeTitle).before(animeSkip)
                .before(animeStart);
        // In AnimatorSet.Builder every before() is relative to the play() animator, not to the
        // previous before(). All the message fades therefore start only after animeLay finishes at
        // 2500 ms (500 delay + 2000 duration), and each then waits its own start delay. For
        // example, ms1 appears at 3000 ms, ms1 fades out at 7000 ms, and the title, the skip fade
        // and the start fade all begin at 30500 ms.
        openingAnimation.start();

        //スキップボタン
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops the fades that are still pending before the opening layout is
                // replaced.
                openingAnimation.cancel();
                openingAnimation = null;//アニメーション終了
                onChange(R.layout.opening2);
            }
        });
    }

    //PHASE1
    private void opening2() {
        // This keeps the PHASE1 screen up for one second before the first room is shown. The
        // Handler was created with the activity, so the runnable runs on the thread the activity
        // was built on.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onChange(R.layout.r1);
            }
        }, 1000);//1秒後
    }

    //ENDING0
    private void end0() {
        final View scene1 = findViewById(R.id.end0_21);

        scene1.setAlpha(0.0f);

        selectRelease();

        // The top-bar item buttons are disabled through fresh lookups rather than the item fields,
        // so nothing can be selected while the ending plays.
        findViewById(R.id.item1).setEnabled(false);findViewById(R.id.item2).setEnabled(false);findViewById(R.id.item3).setEnabled(false);findViewById(R.id.item4).setEnabled(false);
        findViewById(R.id.item5).setEnabled(false);findViewById(R.id.item6).setEnabled(false);findViewById(R.id.item7).setEnabled(false);findViewById(R.id.item8).setEnabled(false);
        findViewById(R.id.item9).setEnabled(false);findViewById(R.id.item10).setEnabled(false);findViewById(R.id.item11).setEnabled(false);findViewById(R.id.item12).setEnabled(false);
        findViewById(R.id.item13).setEnabled(false);findViewById(R.id.item14).setEnabled(false);findViewById(R.id.item15).setEnabled(false);findViewById(R.id.item16).setEnabled(false);



        ObjectAnimator anim1_in = ObjectAnimator.ofFloat(scene1, "alpha", 0f, 1f);

        anim1_in.setDuration(2000);
        anim1_in.setStartDelay(500);

        anim1_in.start();

        // The listener is attached after start(), but onAnimationEnd only fires when the fade
        // finishes at 2500 ms, so it is not missed.
        anim1_in.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                mStage.removeAllViews();

                // The ending is chosen only by item16: a value of exactly 1 leads to end2, and any
                // other value leads to end1.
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
        // This is set as soon as the ending layout is shown, before any animation runs or any tap
        // is handled.
        global.interstitialAd = 1;
        final View lay = findViewById(R.id.layout_end1);
        // res is never made transparent, so the result button works from the first frame, even
        // while the messages are still fading.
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
        // As in the opening, all fades are offset by the 2500 ms layout fade. scene1 appears at
        // 14000 ms, and ms6 appears at 26500 ms and stays.
        end1Animation.start();

        //リザルトボタン
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ordering is that game state is cleared and music is stopped before the title
                // screen is started.
                global.onGlobalClear();
                if (global.sound) global.musicStop();
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                // With CLEAR_TOP, an existing TitleActivity in the task has the activities above
                // it closed instead of a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The listener is removed so that a second tap arriving before finish() completes
                // cannot start the title again.
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    //ENDING2
    private void end2() {
        // This is set on entry to end2, the same as in end1.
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
        // The 2500 ms offset applies here too. scene1 appears at 25000 ms, and ms6 appears at
        // 32000 ms and stays.
        end2Animation.start();

        //リザルトボタン
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        final ImageButton left = (ImageButton) findViewById(R.id.left);
        final ImageButton right = (ImageButton) findViewById(R.id.right);

        // The layout is inflated anew on every visit, so these visibilities have to be reapplied
        // from global state each time. The views are only ever made visible here and never hidden,
        // so the layout's own setting holds otherwise.
        if (global.item9 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        if (global.tumami == 0) {
            scene2.setVisibility(View.VISIBLE);
        }

        //ベッド
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1bed);
                // Clearing the listener after the switch means a queued second tap on this
                // now-detached button does nothing, instead of switching scenes again.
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
                // sceneBack is written before onChange because the target room's setup runs inside
                // that call and must see the new value.
                global.sceneBack = "r2";

                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is written before switching, for the same reason as the left button.
                global.sceneBack = "r4";

                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }


}
