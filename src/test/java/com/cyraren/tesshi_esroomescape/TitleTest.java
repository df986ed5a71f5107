/*
 * Checks each way out of the title screen reached through the real launch: a new game through the
 * opening and its skip, continue from a manual save, settings opened from the title, and the
 * single interstitial after a launch. The settings test relies on TitleActivity setting savable to
 * false, and the ad test on it clearing interstitialAd once the ad is requested.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 to 5: the title screen's ways on. */
public class TitleTest extends PlayTest {

	@Test
	public void newGamePlaysTheOpeningAndSkipLeadsToRoomOne() {
		TitleActivity title = launch();
		title.findViewById(R.id.title_btn_start).performClick();
		assertTrue(title.isFinishing());
		open(shadowOf(title).getNextStartedActivity());
		assertScene(R.layout.opening);
		// The skip control starts fully transparent.
		assertEquals(0f, game.findViewById(R.id.skp).getAlpha(), 0f);

		click(R.id.skp);
		assertScene(R.layout.opening2);
		// After skip, opening2 holds for exactly 1000 ms before r1 shows.
		idle(999);
		assertScene(R.layout.opening2);
		idle(1);
		assertScene(R.layout.r1);
		assertTrue(global.bgm.isPlaying());
	}

	@Test
	public void continueLoadsTheManualSaveOnRoomOne() {
		play();
		click(R.id.cp1, R.id.cp1, R.id.cp1);
		click(R.id.game_setup);
		SetupActivity setup = next(game, SetupActivity.class);
		setup.findViewById(R.id.setup_cb_save).performClick();
		setup.findViewById(R.id.setup_btn_save).performClick();
		// Clearing Global means the items can come only from the saved data.
		global.onGlobalClear();

		TitleActivity title = launch();
		title.findViewById(R.id.title_btn_continue).performClick();
		assertTrue(title.isFinishing());
		game = next(title, GameActivity.class);
		assertEquals(1, global.item2);
		assertEquals(R.drawable.l_item2_1, icon(R.id.item2));
		assertScene(R.layout.r1);
	}

	@Test
	public void settingsFromTheTitleCannotArmResetNorStartMusic() {
		TitleActivity title = launch();
		global.sound = false;
		title.findViewById(R.id.title_btn_setup).performClick();
		SetupActivity setup = next(title, SetupActivity.class);
		assertEquals(View.INVISIBLE, setup.findViewById(R.id.setup_cb_save).getVisibility());

		// From the title, ticking reset does not show its button.
		setup.findViewById(R.id.setup_cb_rst).performClick();
		assertEquals(View.INVISIBLE, setup.findViewById(R.id.setup_btn_rst).getVisibility());
		setup.findViewById(R.id.setup_sw_bgm).performClick();
		// sound is switched on, but no bgm starts outside a game.
		assertTrue(global.sound);
		assertNull(global.bgm);
	}

	@Test
	public void interstitialShowsOnceAfterALaunch() {
		launch();
		// The interstitial is read as the latest alert dialog, whose message is Ad.
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertEquals("Ad", shadowOf(ad).getMessage().toString());
		assertEquals(0, global.interstitialAd);

		ad.dismiss();
		// A second title screen, with interstitialAd now 0, shows no new dialog.
		Robolectric.buildActivity(TitleActivity.class).setup();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(ad.isShowing());
	}
}
