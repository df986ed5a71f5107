/*
 * Checks combining and turning items inside the item frame, each test setting the global item
 * counters directly instead of collecting them. A counter above 0 is a state shown by the item's
 * icon and frame picture, and -1 marks an item used up in a combination. Selecting another item
 * and then tapping about_item applies it to the item in the frame.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

/** Job 8: combining items in the item frame. The items are handed to the player as rooms would. */
public class ItemFrameTest extends PlayTest {

	/** Opens an item's frame with a fresh selection: a tap to select it, a second to open it. */
	void openFrame(int item) {
		// Closing an open frame first also clears any selection, so the first tap below selects
		// the item.
		if (frameViews() > 0) {
			click(R.id.about_x);
		}
		click(item, item);
	}

	@Test
	public void itemTwoTakesItemNineThenTurnsOnce() {
		play();
		global.item2 = 1;
		global.item9 = 1;
		openFrame(R.id.item2);
		// A tap on the picture with nothing selected leaves item 2 at state 1.
		click(R.id.about_item);
		assertEquals(1, global.item2);

		// With item 9 selected the tap moves item 2 to state 2 and clears the selection.
		click(R.id.item9, R.id.about_item);
		assertEquals(2, global.item2);
		assertEquals(R.drawable.l_item2_2, icon(R.id.item2));
		assertEquals(R.drawable.item2_2, background(R.id.about_item));
		assertEquals(0, global.selected);
		click(R.id.about_item);
		assertEquals(3, global.item2);
		assertEquals(R.drawable.l_item2_3, icon(R.id.item2));
		// State 3 is the last one; further taps leave it there.
		click(R.id.about_item);
		assertEquals(3, global.item2);
	}

	@Test
	public void itemOneFlipsAndClosingTurnsItBack() {
		play();
		global.item1 = 1;
		openFrame(R.id.item1);
		// Item 1 toggles between states 1 and 2 on each tap.
		click(R.id.about_item);
		assertEquals(2, global.item1);
		assertEquals(R.drawable.item1_2, background(R.id.about_item));
		click(R.id.about_item);
		assertEquals(1, global.item1);
		assertEquals(R.drawable.item1_1, background(R.id.about_item));
		// Closing the frame while item 1 is at state 2 puts it back to 1.
		click(R.id.about_item, R.id.about_x);
		assertEquals(1, global.item1);
	}

	@Test
	public void itemsFiveAndSixTakeItemTenAndSixOtherwiseShowsItsMessageForASecond() {
		play();
		global.item5 = 1;
		global.item6 = 1;
		global.item10 = 1;
		TextView ms = game.findViewById(R.id.ms);
		openFrame(R.id.item6);
		// Without item 10 selected, item 6 shows the ms_1 message.
		click(R.id.about_item);
		assertTrue(ms.isShown());
		assertEquals(game.getString(R.string.ms_1), ms.getText().toString());
		// Closing the frame hides the message at once.
		click(R.id.about_x);
		assertFalse(ms.isShown());
		openFrame(R.id.item6);
		click(R.id.about_item);
		// The message lasts exactly 1000 ms: still shown at 999, gone at 1000.
		idle(999);
		assertTrue(ms.isShown());
		idle(1);
		assertFalse(ms.isShown());
		assertEquals(1, global.item6);

		// Item 10 is not used up: it is selected again below to turn item 5 to state 2.
		click(R.id.item10, R.id.about_item);
		assertEquals(2, global.item6);
		assertEquals(R.drawable.l_item6_2, icon(R.id.item6));
		openFrame(R.id.item5);
		click(R.id.about_item);
		assertEquals(1, global.item5);
		click(R.id.item10, R.id.about_item);
		assertEquals(2, global.item5);
		assertEquals(R.drawable.l_item5_2, icon(R.id.item5));
	}

	@Test
	public void itemSevenTurnsTwiceAndItemEightTakesItOnlyAtItsLastState() {
		play();
		global.item7 = 1;
		global.item8 = 1;
		openFrame(R.id.item8);
		// At state 1, item 7 does nothing to item 8.
		click(R.id.item7, R.id.about_item);
		assertEquals(1, global.item8);

		openFrame(R.id.item7);
		click(R.id.about_item);
		assertEquals(2, global.item7);
		assertEquals(R.drawable.l_item7_2, icon(R.id.item7));
		click(R.id.about_item);
		assertEquals(3, global.item7);
		assertEquals(R.drawable.l_item7_3, icon(R.id.item7));
		openFrame(R.id.item8);
		click(R.id.item7, R.id.about_item);
		// At state 3, item 7 combines with item 8: it drops to -1, its slot shows the base
		// picture, and tapping it no longer selects it.
		assertEquals(-1, global.item7);
		assertEquals(2, global.item8);
		assertEquals(R.drawable.c_item_base, icon(R.id.item7));
		assertEquals(R.drawable.l_item8_2, icon(R.id.item8));
		click(R.id.item7);
		assertEquals(0, global.selected);
	}

	@Test
	public void itemElevenHandsOutItemFourTakesFourItemsAndHandsOutItemFourteen() {
		play();
		global.item11 = 1;
		global.item9 = 1;
		global.item5 = 2;
		global.item6 = 2;
		global.item3 = 1;
		openFrame(R.id.item11);
		// A tap with nothing selected moves item 11 to 2, and closing the frame puts it back to 1.
		click(R.id.about_item);
		assertEquals(2, global.item11);
		click(R.id.about_x);
		assertEquals(1, global.item11);

		openFrame(R.id.item11);
		// Item 9 moves it to 3; the next tap hands out item 4 at state 1, sets item 11 to 4 and
		// closes the frame.
		click(R.id.item9, R.id.about_item);
		assertEquals(3, global.item11);
		click(R.id.about_item);
		assertEquals(1, global.item4);
		assertEquals(4, global.item11);
		assertEquals(R.drawable.l_item4_1, icon(R.id.item4));
		assertFalse(shown(R.id.about_item));

		openFrame(R.id.item11);
		// After two plain taps item 11 is at 5; items 4, 5 and 6 then add one each, 5 + 3 = 8.
		click(R.id.about_item, R.id.about_item);
		assertEquals(5, global.item11);
		click(R.id.item4, R.id.about_item);
		click(R.id.item5, R.id.about_item);
		click(R.id.item6, R.id.about_item);
		assertEquals(8, global.item11);
		// A plain tap and then item 3 bring it to 10, and all four items used end at -1.
		click(R.id.about_item, R.id.item3, R.id.about_item);
		assertEquals(10, global.item11);
		assertEquals(-1, global.item4);
		assertEquals(-1, global.item5);
		assertEquals(-1, global.item6);
		assertEquals(-1, global.item3);
		assertEquals(R.drawable.c_item_base, icon(R.id.item3));
		// State 10 stays put under a further tap.
		click(R.id.about_item);
		assertEquals(10, global.item11);

		// State 11, the one room 2's stand leaves, hands out item 14 and drops item 11 back to 10.
		global.item11 = 11;
		openFrame(R.id.item11);
		click(R.id.about_item);
		assertEquals(1, global.item14);
		assertEquals(10, global.item11);
		assertEquals(R.drawable.l_item14_1, icon(R.id.item14));
	}
}
