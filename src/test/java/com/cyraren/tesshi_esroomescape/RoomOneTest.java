/*
 * Works through room 1 from a started game: the keypad, the table code, the knob and dials, and
 * the drawer leading to end0, then each lock's wrong entries. Keypad buttons go through enter(),
 * which waits out each 200 ms flash; dials go through tap(), one step per tap.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

/** Job 9: the puzzles of room 1, and each code lock's wrong entries. */
public class RoomOneTest extends PlayTest {

	@Test
	public void keypadTableKnobDialsAndDrawerOpenInTurn() {
		play();
		click(R.id.cp2);
		// The keypad code is 342412, one cp button per digit.
		enter(R.id.cp3, R.id.cp4, R.id.cp2, R.id.cp4, R.id.cp1, R.id.cp2);
		assertScene(R.layout.r1kgop);
		click(R.id.cp1);
		assertEquals(1, global.item7);
		click(R.id.cp1);
		assertEquals(1, global.item12);
		click(R.id.about_x, R.id.back, R.id.back);

		click(R.id.cp3, R.id.cp1);
		// The table's code is 432312.
		enter(R.id.cp4, R.id.cp3, R.id.cp2, R.id.cp3, R.id.cp1, R.id.cp2);
		click(R.id.cp5, R.id.cp1);
		assertEquals(1, global.item9);

		global.item13 = 1;
		// Item 13 goes on the knob: tumami becomes 1 and item 13 drops to -1, returning at state 2
		// from the opened dials.
		click(R.id.about_x, R.id.item13, R.id.cp2);
		assertEquals(1, global.tumami);
		assertEquals(-1, global.item13);
		click(R.id.cp2, R.id.cp1);
		// Each dial starts at 0 and adds one per tap, so tap counts 1, 6, 4, 5 enter the code
		// 1645.
		tap(R.id.cp1, 1);
		tap(R.id.cp2, 6);
		tap(R.id.cp3, 4);
		tap(R.id.cp4, 5);
		idle(200);
		assertScene(R.layout.r1taops2op);
		click(R.id.cp1);
		assertEquals(2, global.item13);
		assertEquals(R.drawable.l_item13_2, icon(R.id.item13));

		global.item15 = 1;
		// Item 15 on the drawer sets dr to 2 here, and the next tap shows end0.
		click(R.id.about_x, R.id.back, R.id.back, R.id.back, R.id.cp4, R.id.item15, R.id.cp1);
		assertEquals(2, global.dr);
		click(R.id.cp1);
		assertScene(R.layout.end0);
	}

	@Test
	public void keypadOpensOnlyOn342412AndThenStaysOpen() {
		play();
		click(R.id.cp2, R.id.cp1);
		// Each keypad press disables back for its 200 ms flash.
		assertFalse(game.findViewById(R.id.back).isEnabled());
		idle(200);
		assertTrue(game.findViewById(R.id.back).isEnabled());
		// A seven-press entry with an extra 1 leaves it shut, yet the six correct presses that
		// follow still open it.
		enter(R.id.cp3, R.id.cp4, R.id.cp2, R.id.cp4, R.id.cp1, R.id.cp1, R.id.cp2);
		assertScene(R.layout.r1kgcl);
		assertEquals(0, global.kg);
		enter(R.id.cp3, R.id.cp4, R.id.cp2, R.id.cp4, R.id.cp1, R.id.cp2);
		assertScene(R.layout.r1kgop);
		click(R.id.back);
		// Back from the open keypad hides cp1, and cp5 in r1 then goes straight to the open
		// keypad.
		assertFalse(shown(R.id.cp1));
		click(R.id.cp5);
		assertScene(R.layout.r1kgop);
	}

	@Test
	public void tableCodeFreesItemNineOnlyOn432312() {
		play();
		click(R.id.cp3, R.id.cp1);
		enter(R.id.cp4, R.id.cp3, R.id.cp2, R.id.cp3, R.id.cp1, R.id.cp1, R.id.cp2);
		assertEquals(0, global.item9);
		assertFalse(shown(R.id.cp5));
		enter(R.id.cp4, R.id.cp3, R.id.cp2, R.id.cp3, R.id.cp1, R.id.cp2);
		// Item 9 reads -1 while it lies in the opened table; it becomes 1 once the player backs
		// out past the open view.
		assertEquals(-1, global.item9);
		assertTrue(shown(R.id.cp5));
		assertFalse(shown(R.id.cp1));

		click(R.id.back);
		assertEquals(R.drawable.r1ta_12, background(R.id.scene1));
		click(R.id.back);
		assertEquals(1, global.item9);
		assertScene(R.layout.r1ta);
		click(R.id.back);
		assertScene(R.layout.r1);
	}

	@Test
	public void dialsOpenOnlyOn1645AndWrapPastNine() {
		play();
		global.tumami = 1;
		click(R.id.cp3, R.id.cp2, R.id.cp1);
		assertScene(R.layout.r1taops2up);
		tap(R.id.cp1, 1);
		tap(R.id.cp2, 6);
		tap(R.id.cp3, 4);
		tap(R.id.cp4, 6);
		idle(200);
		assertScene(R.layout.r1taops2up);
		// Nine more taps take dial 4 from 6 to 15, shown as 5: dials count modulo 10.
		tap(R.id.cp4, 9);
		assertEquals("5", ((TextView) game.findViewById(R.id.s2upd)).getText().toString());
		idle(200);
		assertScene(R.layout.r1taops2op);

		// Back shows the chosen digits, and cp1 returns to the open dials.
		click(R.id.back);
		assertEquals("6", ((TextView) game.findViewById(R.id.s2b)).getText().toString());
		click(R.id.cp1);
		assertScene(R.layout.r1taops2op);
	}
}
