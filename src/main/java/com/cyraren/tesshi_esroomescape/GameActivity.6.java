package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/*
 * Room setup methods of GameActivity. They show the scene and item views and attach click
 * listeners to the control buttons.
 */
public class GameActivity extends Activity {

    /**
     * Shared puzzle state. Every handler reads and writes it, and the setup methods rebuild
     * visibility from it each time a layout is shown.
     */
    Global global;
    private RelativeLayout aboutFrame;
    /**
     * Inventory buttons. Their images are swapped between an item's icon and c_item_base to show
     * whether the item is held.
     */
    private ImageButton item2;
    private ImageButton item12;
    private ImageButton item13;
    private ImageButton item14;
    private ImageButton item15;
    private ImageButton item16;

    private void r2ta() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // scene1 is shown only while item2 is -1, the same rule r2taup uses.
        if (global.item2 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChange(R.layout.r2taup);
                        // Each listener clears itself after its one layout switch, so a further
                        // tap on the old view cannot call onChange again.
                        v.setOnClickListener(null);
                    }
                }
        );

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns to the room named in sceneBack. A value other than r1 to r4
                        // switches no layout.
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

        // This is the same visibility rule as in r2ta, so both views of this spot agree on where
        // item2 is.
        if (global.item2 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

        // This listener is not cleared because the tap stays on the same layout and can toggle
        // item2 any number of times.
        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles item2 between -1 (shown in the scene) and 3 (held, with icon
                        // l_item2_3). Putting it back requires item 2 to be selected. A tap in any
                        // other state does nothing.
                        if (global.item2 == -1) {
                            global.item2 = 3;
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            item2.setImageResource(R.drawable.l_item2_3);
                            // selectRelease follows each change, so the selection does not carry
                            // over to the next tap.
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
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same return rule as in r2ta: only r1 to r4 switch the layout.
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

        // scene1 is shown only while himo is still 0, which matches the first branch of the click
        // handler.
        if (global.himo == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is a two-step control. While himo is 0, only selection 10 does
                        // anything: it sets himo to 1 and hides scene1, and the listener stays
                        // attached. Once himo is non-zero, a tap opens r2bd3op.
                        if (global.himo == 0) {
                            if (global.selected == 10) {
                                global.himo = 1;
                                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Opening r2bd3op is reachable only after himo has been set to
                            // non-zero.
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
                        // Back always returns to r2 here, not to the room in sceneBack.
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

        // cp1 is made visible only while item13 is 0, so the pickup below is offered only in that
        // state.
        if (global.item13 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is a one-time pickup. item13 goes from 0 to 1, and the listener
                        // clears itself at the end.
                        global.item13 = 1;
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        item13.setImageResource(R.drawable.l_item13_1);
                        if (global.chime) global.chmStart();
                        // aboutFrame is already 13 when onViewItem runs.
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

        // While item16 is -1 only cp5 is made visible. The four slot controls are made visible
        // only in the other states.
        if (global.item16 == -1) {
            scene5.setVisibility(View.VISIBLE);
            cp5.setVisibility(View.VISIBLE);
        } else {
            cp1.setVisibility(View.VISIBLE);
            cp2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
        }

        // Each slot view is shown for any non-zero slot value, whatever item the slot holds.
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

        // Slots a to d (s4a to s4d, with controls cp1 to cp4 and views scene1 to scene4) all use
        // the same code. 0 means empty, 1 holds item14, 2 item15, 3 item12 and 4 item13. An item
        // placed in a slot gets state -5 and its inventory button goes back to c_item_base. Taking
        // it out sets item14, item15 and item12 back to 1, and item13 back to 2.
        cp1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                                    // item13 is accepted only in state 2. In any other state the
                                    // tap changes nothing and the selection is kept. The same is
                                    // true for a selected value outside 12 to 15, which matches no
                                    // case.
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
                                    // The solved check appears only in the branch that puts each
                                    // slot's matching item in: a gets 14, b gets 15, c gets 12 and
                                    // d gets 13. Whichever of the four is filled last triggers it,
                                    // in any order. Requiring item16 == 0 stops it from firing
                                    // again once item16 has moved on to -1 or 1.
                                    if (global.s4a == 1 && global.s4b == 2 && global.s4c == 3 && global.s4d == 4 && global.item16 == 0) {
                                        global.item16 = -1;
                                        // The reload runs this setup again with item16 at -1, so
                                        // scene5 and cp5 are shown instead of cp1 to cp4.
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
                            // Tapping a filled slot always empties it, whatever is selected, and
                            // returns the held item to the inventory with its held icon.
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
                        // cp5 is shown only while item16 is -1, and the solved check sets that
                        // only when s4b is 2. So the first tap here returns item15 and clears slot
                        // b, and item16 is taken on a later tap.
                        if (global.s4b == 2) {
                            global.item15 = 1;
                            item15.setImageResource(R.drawable.l_item15_1);
                            global.s4b = 0;
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                            selectRelease();
                        } else {
                            // With item16 at 1, the reload below takes the else branch of the
                            // setup and shows cp1 to cp4 again.
                            global.item16 = 1;
                            item16.setImageResource(R.drawable.l_item16_1);
                            if (global.chime) global.chmStart();
                            // aboutFrame is already 16 when onViewItem runs.
                            global.aboutFrame = 16;
                            selectRelease();
                            onViewItem();
                            // Reloading the layout lets the setup above redraw the controls for
                            // the new item16 state.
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
                        // Back leaves for r2bd2cl, and slot and item state stays in global.
                        onChange(R.layout.r2bd2cl);
                        v.setOnClickListener(null);
                    }
                }
        );
    }

}
