/*
 * Drives a started game to the drawer with item 15 and checks which ending follows: the end2
 * layout when item 16 is held, end1 without it. Both tests then tap the result button and expect
 * the title screen to open next.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 12: the drawer leads to an ending chosen by item 16; the result button ends the game. */
public class EndingTest extends PlayTest {

	@Test
	public void drawerWithItemSixteenLeadsToTheSecondEndingAndResultReturnsToTheTitle() {
		play();
		global.item15 = 1;
		global.item16 = 1;
		// The taps reach the drawer view, select item 15 and tap cp1 twice, which the next
		// assertion expects to land on end0.
		click(R.id.cp4, R.id.item15, R.id.cp1, R.id.cp1);
		assertScene(R.layout.end0);
		assertFalse(game.findViewById(R.id.item16).isEnabled());
		// Idling 3000 ms lets the ending's delayed steps run before its layout is looked up.
		idle(3000);
		assertNotNull(game.findViewById(R.id.layout_end2));
		// interstitialAd at 1 is what makes TitleActivity request and show one interstitial on its
		// next create.
		assertEquals(1, global.interstitialAd);

		click(R.id.res);
		assertTrue(game.isFinishing());
		next(game, TitleActivity.class);
		assertEquals(0, global.item16);
		assertNull(global.bgm);
		// Two dialogs: the interstitial from the launch in play() and the one the title shows
		// after the ending.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void drawerOpensOnlyWithItemFifteenThenWithoutAndLeadsToTheFirstEnding() {
		play();
		global.item15 = 1;
		click(R.id.cp4, R.id.cp1);
		assertTrue(shown(R.id.scene1));
		// scene1 shows only briefly: after 200 ms it is gone and dr is still 0, so the drawer
		// stayed shut without the item selected.
		idle(200);
		assertFalse(shown(R.id.scene1));
		assertEquals(0, global.dr);

		// With item 15 selected the drawer opens, and backing out shows the r1dr scene with dr at
		// 1.
		click(R.id.item15, R.id.cp1, R.id.back);
		assertEquals(1, global.dr);
		assertScene(R.layout.r1dr);
		click(R.id.cp1, R.id.cp1);
		idle(3000);
		assertNotNull(game.findViewById(R.id.layout_end1));
		assertNull(game.findViewById(R.id.layout_end2));
		click(R.id.res);
		next(game, TitleActivity.class);
	}
}
