/*
 * Works through room 2 from a started game: the string, the baton stand, the table, and the four
 * stands whose slots each take one item. Item counters are set directly where an item would be
 * found elsewhere, so each step runs without the rooms before it. The stands hand out item 16 only
 * once all four hold their own items.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 10: the puzzles of room 2, and the four stands' slots. */
public class RoomTwoTest extends PlayTest {

	@Test
	public void stringStandBatonTableAndStandsHandOutTheirItems() {
		play();
		global.item10 = 1;
		click(R.id.left, R.id.cp3, R.id.cp1);
		assertEquals(0, global.himo);
		// Item 10 on the string sets himo to 1 and hides scene1.
		click(R.id.item10, R.id.cp1);
		assertEquals(1, global.himo);
		assertFalse(shown(R.id.scene1));
		click(R.id.cp1, R.id.cp1);
		assertEquals(1, global.item13);

		global.item13 = 2;
		click(R.id.about_x, R.id.back, R.id.back, R.id.cp5, R.id.item13, R.id.cp1, R.id.cp1);
		assertEquals(1, global.item11);

		global.item11 = 10;
		// Item 11 at state 10 starts a 2400 ms move, after which item 11 is 11 and item 14 is -1,
		// held by the stand.
		click(R.id.about_x, R.id.back, R.id.back, R.id.cp2, R.id.cp1, R.id.item11, R.id.cp1);
		assertScene(R.layout.r2s3lftmov);
		idle(2400);
		assertEquals(11, global.item11);
		assertEquals(-1, global.item14);
		assertEquals(R.drawable.l_item11_11, icon(R.id.item11));
		assertScene(R.layout.r2s3lft);
		assertFalse(shown(R.id.cp1));

		global.item2 = 3;
		click(R.id.about_x, R.id.back, R.id.back, R.id.cp7, R.id.cp1, R.id.item2, R.id.cp1);
		// Item 2 left on the table reads -1 until taken back, when it returns at state 3.
		assertEquals(-1, global.item2);
		assertTrue(shown(R.id.scene1));
		click(R.id.cp1);
		assertEquals(3, global.item2);
		assertEquals(R.drawable.l_item2_3, icon(R.id.item2));

		global.item12 = 1;
		global.item14 = 1;
		global.item15 = 1;
		click(R.id.back, R.id.back, R.id.cp4, R.id.cp1);
		// Items 14, 15, 12 and 13 go in slots cp1 to cp4; item 16 turns -1 when all fit, cp5 first
		// returns item 15, then hands out item 16.
		click(R.id.item14, R.id.cp1, R.id.item15, R.id.cp2, R.id.item12, R.id.cp3, R.id.item13, R.id.cp4);
		assertEquals(-1, global.item16);
		click(R.id.cp5);
		assertEquals(1, global.item15);
		click(R.id.cp5);
		assertEquals(1, global.item16);
		assertEquals(R.drawable.l_item16_1, icon(R.id.item16));
	}

	@Test
	public void standsSolveInAnyOrderOnlyWithEachItemInItsOwnSlot() {
		play();
		global.item12 = 1;
		global.item13 = 1;
		global.item14 = 1;
		global.item15 = 1;
		click(R.id.left, R.id.cp4, R.id.cp1);
		// Item 13 at state 1 is refused by its slot, and s4d stays 0 until it reaches state 2.
		click(R.id.item13, R.id.cp4);
		assertEquals(0, global.s4d);
		global.item13 = 2;
		click(R.id.cp4, R.id.item12, R.id.cp1, R.id.item15, R.id.cp2, R.id.item14, R.id.cp3);
		assertEquals(0, global.item16);

		// Taking item 12 out returns it at state 1 with its icon.
		click(R.id.cp1);
		assertEquals(1, global.item12);
		assertEquals(R.drawable.l_item12_1, icon(R.id.item12));
		assertFalse(shown(R.id.scene1));
		// Filled in another order, the stands still end solved, with item 16 at -1 and cp5
		// showing.
		click(R.id.cp3, R.id.item12, R.id.cp3, R.id.item14, R.id.cp1);
		assertEquals(-1, global.item16);
		assertTrue(shown(R.id.cp5));
		assertFalse(shown(R.id.cp1));
	}
}
