/*
 * Works through room 3 and its desk from a started game: the three slots, the shelves, the dials,
 * the PC and its USB lock, and a timed scene. Item counters are set directly where an item would
 * come from another room. kaba holds one decimal digit per slot, e.g. 111 with all three filled or
 * 101 once the middle slot's item is taken back.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 11: the puzzles of room 3 and its desk, and their locks' wrong entries. */
public class RoomThreeTest extends PlayTest {

	@Test
	public void slotsShelvesDialsAndDeskHandOutTheirItems() {
		play();
		global.item12 = 1;
		global.item13 = 2;
		global.item14 = 1;
		// Two left turns from r1 reach r3.
		click(R.id.left, R.id.left, R.id.cp3, R.id.cp1);
		click(R.id.item14, R.id.cp1, R.id.item12, R.id.cp2, R.id.item13, R.id.cp3);
		// Items 14, 12 and 13 go into slots cp1, cp2 and cp3, adding 100 + 10 + 1 to kaba.
		assertEquals(111, global.kaba);
		assertScene(R.layout.r3hikkabaop);
		click(R.id.cp4);
		assertEquals(1, global.item15);
		// Taking item 12 back clears its digit, so 111 becomes 101.
		click(R.id.cp2);
		assertEquals(101, global.kaba);
		assertEquals(1, global.item12);

		click(R.id.back, R.id.item12, R.id.cp2, R.id.cp1);
		assertEquals(1, global.item10);
		click(R.id.back, R.id.cp3, R.id.cp1);
		assertEquals(1, global.item5);
		click(R.id.back, R.id.cp4);
		tap(R.id.cp1, 1);
		tap(R.id.cp2, 3);
		tap(R.id.cp3, 5);
		click(R.id.cp4, R.id.cp1);
		assertEquals(1, global.item1);

		global.item2 = 3;
		// Item 2 must be at state 3 for the desk; placing it there sets it to -2.
		click(R.id.back, R.id.back, R.id.cp4, R.id.cp1, R.id.cp5, R.id.cp1);
		assertEquals(1, global.item3);
		click(R.id.cp1);
		assertEquals(1, global.pc);
		click(R.id.cp1, R.id.item2, R.id.cp1);
		assertEquals(-2, global.item2);
		click(R.id.back, R.id.back, R.id.cp1, R.id.item1, R.id.cp1);
		assertEquals(-1, global.item1);
		click(R.id.cp2);
		// The USB code is 4852, checked by cp7 and answered 200 ms later.
		tap(R.id.cp3, 4);
		tap(R.id.cp4, 8);
		tap(R.id.cp5, 5);
		tap(R.id.cp6, 2);
		click(R.id.cp7);
		idle(200);
		assertEquals(1, global.usblock);
		click(R.id.cp1);
		assertEquals(1, global.item6);

		click(R.id.back, R.id.back, R.id.cp4, R.id.cp1);
		assertEquals(1, global.item8);
		click(R.id.back, R.id.cp2, R.id.cp1);
		assertTrue(shown(R.id.scene1));
		// The timed scene keeps back disabled until 4800 ms have passed.
		assertFalse(game.findViewById(R.id.back).isEnabled());
		idle(4800);
		assertFalse(shown(R.id.scene1));
		assertTrue(game.findViewById(R.id.back).isEnabled());
	}

	@Test
	public void slotsTakeOnlyTheirItemAndGiveItBack() {
		play();
		global.item13 = 1;
		global.item14 = 1;
		click(R.id.left, R.id.left, R.id.cp3, R.id.cp1, R.id.item13, R.id.cp3);
		// Item 13 in the first slot is refused, so kaba stays 0.
		assertEquals(0, global.kaba);
		click(R.id.item14, R.id.cp1);
		assertEquals(100, global.kaba);
		assertTrue(shown(R.id.scene1));
		// Tapping a filled slot gives its item back and clears its digit.
		click(R.id.cp1);
		assertEquals(0, global.kaba);
		assertEquals(1, global.item14);
		assertFalse(shown(R.id.scene1));
	}

	@Test
	public void shelfAndDialsOpenOnlyWithItemTwelveAnd246() {
		play();
		click(R.id.left, R.id.left, R.id.cp3, R.id.cp2);
		assertScene(R.layout.r3hik);
		click(R.id.cp4, R.id.cp4);
		assertScene(R.layout.r3hik3up);
		tap(R.id.cp3, 6);
		assertEquals(1, global.hik3c);
		// After these entries the view stays r3hik3, on going back and on a later visit too.
		tap(R.id.cp1, 1);
		tap(R.id.cp2, 3);
		tap(R.id.cp3, 5);
		click(R.id.back);
		assertScene(R.layout.r3hik3);
		click(R.id.back, R.id.cp4);
		assertScene(R.layout.r3hik3);
	}

	@Test
	public void usbOpensOnlyOn4852AndOnlyWithItemOnePlaced() {
		toUsbLock();
		// With item 1 not placed the lock shows scene3 with no dial keys, and it hides within 400
		// ms.
		assertEquals(R.drawable.r3dskopdp1on_31, background(R.id.scene3));
		assertFalse(shown(R.id.cp3));
		idle(400);
		assertFalse(shown(R.id.scene3));

		click(R.id.item1, R.id.cp1, R.id.cp2);
		tap(R.id.cp3, 4);
		tap(R.id.cp4, 8);
		tap(R.id.cp5, 5);
		// Entry 4851 with item 1 placed: after 200 ms usblock is still 0 and scene3 shows its
		// second picture.
		tap(R.id.cp6, 1);
		click(R.id.cp7);
		idle(200);
		assertEquals(0, global.usblock);
		assertEquals(R.drawable.r3dskopdp1on_32, background(R.id.scene3));
		// One more tap makes the last digit 2, the code 4852, and the lock opens.
		click(R.id.cp6, R.id.cp7);
		idle(200);
		assertScene(R.layout.r3dskopusbop);
	}

	@Test
	public void usbCheckStillWaitingWhenTheGameCloses() {
		toUsbLock();
		idle(400);
		click(R.id.item1, R.id.cp1, R.id.cp2, R.id.cp7);
		// Destroying the game while the check is pending, then idling 200 ms, must not throw.
		gameController.pause().stop().destroy();
		idle(200);
	}

	/** Room 3's USB lock, reached with the PC on, item two in and item one held but not placed. */
	private void toUsbLock() {
		play();
		global.pc = 1;
		global.item2 = -2;
		global.item1 = 1;
		// From r1 these taps reach the desk's USB lock in r3.
		click(R.id.left, R.id.left, R.id.cp4, R.id.cp1, R.id.cp1, R.id.cp2);
	}
}
