package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Each setup method binds the current layout's views, and each navigating handler clears its own
 * listener after calling onChange, so later taps on that view do nothing.
 */
public class GameActivity extends Activity {
    Global global;
    private ImageButton item1, item2, item3, item8;

    private RelativeLayout aboutFrame;

    private void r3hik3up() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);
        // Dial values run 1..6. A value outside that range matches no case and leaves the layout's
        // default image on the dial.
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
                // The dial wraps around, so 5 becomes 6 and 6 becomes 1. The other two dials
                // follow the same rule.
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
        // The listener is cleared only when the combination matches, so wrong tries can be
        // repeated.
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
                // The dial values stay in global after leaving this view. Once solved, backing out
                // goes to the opened r3hik3 view rather than r3hik.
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
        // item1 is 0 until it is picked up here, 1 while held and -1 once placed at the desk. The
        // pickup spot is made visible only while it is 0.
        if (global.item1 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickup is recorded in global before the view changes, so returning to this
                // layout won't show it again.
                global.item1 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item1.setImageResource(R.drawable.l_item1_1);
                if (global.chime) {
                    global.chmStart();
                }
                // aboutFrame is set to 1 before selectRelease and onViewItem run.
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
        // scene1 appears only when pc is 1, and item2 == -2 switches it to the alternate image.
        if (global.pc == 1) {
            if (global.item2 == -2) {
                scene1.setBackgroundResource(R.drawable.r3dsk_12);
            }
            scene1.setVisibility(View.VISIBLE);
        }
        // scene2 follows item1 == -1, the state set once item1 is placed in r3dskopdp1of.
        if (global.item1 == -1) scene2.setVisibility(View.VISIBLE);
        if (global.item8 == 0) scene3.setVisibility(View.VISIBLE);
        if (global.item3 == 0) scene4.setVisibility(View.VISIBLE);
        // When pc is 1, scene4 gets the r3dsk_42 image and is shown whatever item3 is. Otherwise
        // it is shown only while item3 is 0.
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
                // The back target comes from global.sceneBack. Only "r1" to "r4" lead anywhere.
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
        // This mirrors r3dsk's checks with the r3dskop images, so the two views stay consistent.
        if (global.pc == 1) {
            if (global.item2 == -2) {
                scene1.setBackgroundResource(R.drawable.r3dskop_12);
            }
            scene1.setVisibility(View.VISIBLE);
        }
        // The cp3 hotspot leading to r3dskopusb is reachable here only after item1 has been placed
        // (item1 == -1).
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
        // cp1 and cp2 each pick an on or off layout from pc alone.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The same hotspot has two roles. Once item1 is placed it opens the r3dskopusb
                // view, and before that it accepts item1.
                switch (global.item1) {
                    case -1:
                        onChange(R.layout.r3dskopusb);
                        v.setOnClickListener(null);
                        break;
                    default:
                        // Placement happens only while item1 is the selected item (selected == 1).
                        // Any other tap is ignored and the listener stays attached.
                        if (global.selected == 1) {
                            // The listener is kept after placing, so the next tap takes the -1
                            // branch and opens r3dskopusb.
                            global.item1 = -1;
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                            // The inventory slot's image is reset to the base image because item1
                            // is no longer held.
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

}
