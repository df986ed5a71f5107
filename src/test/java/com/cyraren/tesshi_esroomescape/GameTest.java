/*
 * Plays a started game through its screen: turning between four rooms and coming back from each
 * hotspot, selecting and opening held items, the in-game settings, restoring a stopped game in a
 * new process, the bar's links to other screens, the banner and the music. Each test but one
 * begins with play(), so room r1 shows with the music on; the LINE fallback test builds its screen
 * directly.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 7 and 13 to 18: moving about, the item bar, and what the game screen joins. */
public class GameTest extends PlayTest {

	@Test
	public void roomsTurnByLeftAndRightAndEachHotspotReturnsToItsRoom() {
		play();
		// hotspots[i - 1] is the view that opens room[i]; for example, in r2 cp1 leads to r1dr and
		// cp7 to r2ta.
		int[] hotspots = {R.id.cp1, R.id.cp2, R.id.cp3, R.id.cp4, R.id.cp5, R.id.cp6, R.id.cp7};
		// Each row starts with a room's layout and then lists the layouts its hotspots open, in
		// hotspot order; rows follow the order that left turns visit the rooms.
		int[][] rooms = {
				{R.layout.r1, R.layout.r1bed, R.layout.r1kgcl, R.layout.r1ta, R.layout.r1dr},
				{R.layout.r2, R.layout.r1dr, R.layout.r2s3, R.layout.r2bd3cl, R.layout.r2bd2cl, R.layout.r2bd1cl,
						R.layout.r2clock, R.layout.r2ta},
				{R.layout.r3, R.layout.r2clock, R.layout.r2ta, R.layout.r3hik, R.layout.r3dsk},
				{R.layout.r4, R.layout.r3dsk, R.layout.r1bed}};
		for (int[] room : rooms) {
			assertScene(room[0]);
			for (int i = 1; i < room.length; i++) {
				click(hotspots[i - 1]);
				assertScene(room[i]);
				click(R.id.back);
				assertScene(room[0]);
			}
			// A left turn from r4 wraps back to r1, which is asserted after the loop.
			click(R.id.left);
		}
		assertScene(R.layout.r1);
		// Right turns walk the ring the other way: r1, r4, r3, r2, r1.
		click(R.id.right);
		assertScene(R.layout.r4);
		click(R.id.right);
		assertScene(R.layout.r3);
		click(R.id.right);
		assertScene(R.layout.r2);
		click(R.id.right);
		assertScene(R.layout.r1);
	}

	@Test
	public void oneTapSelectsAHeldItemTheSecondOpensItsFrameAndCloseDropsIt() {
		play();
		// Three taps of cp1 in r1 put item 2 in the bar and leave a frame open, which about_x
		// clears.
		click(R.id.cp1, R.id.cp1, R.id.cp1);
		assertEquals(R.drawable.l_item2_1, icon(R.id.item2));
		click(R.id.about_x);
		assertEquals(0, frameViews());

		// Tapping the slot of an item not held leaves the selection at 0.
		click(R.id.item3);
		assertEquals(0, global.selected);
		click(R.id.item2);
		assertEquals(2, global.selected);
		assertEquals(R.drawable.c_item_selected, background(R.id.item2));
		assertEquals(0, frameViews());
		// A second tap on the selected item opens its frame instead of deselecting it.
		click(R.id.item2);
		assertTrue(shown(R.id.about_item));
		click(R.id.about_x);
		// Closing the frame also clears the selection and puts back the slot's base background.
		assertEquals(0, frameViews());
		assertEquals(0, global.selected);
		assertEquals(R.drawable.c_item_base, background(R.id.item2));
	}

	@Test
	public void settingsInTheGameSaveDeleteSwitchAndReset() {
		play();
		click(R.id.game_setup);
		SetupActivity setup = next(game, SetupActivity.class);
		View save = setup.findViewById(R.id.setup_btn_save);
		View delete = setup.findViewById(R.id.setup_btn_clr);
		View reset = setup.findViewById(R.id.setup_btn_rst);
		// The save button shows only while its checkbox is ticked and hides again after saving.
		setup.findViewById(R.id.setup_cb_save).performClick();
		assertEquals(View.VISIBLE, save.getVisibility());
		save.performClick();
		assertEquals("Save Success", ShadowToast.getTextOfLatestToast());
		// A successful save plays the chime, so chm is playing.
		assertTrue(global.chm.isPlaying());
		assertEquals(View.INVISIBLE, save.getVisibility());

		setup.findViewById(R.id.setup_cb_save).performClick();
		// Arming delete hides save, and arming reset then hides delete, so one action button shows
		// at a time.
		setup.findViewById(R.id.setup_cb_clr).performClick();
		assertEquals(View.INVISIBLE, save.getVisibility());
		assertEquals(View.VISIBLE, delete.getVisibility());
		setup.findViewById(R.id.setup_cb_rst).performClick();
		assertEquals(View.INVISIBLE, delete.getVisibility());
		assertEquals(View.VISIBLE, reset.getVisibility());
		setup.findViewById(R.id.setup_cb_clr).performClick();
		delete.performClick();
		assertEquals("Delete data", ShadowToast.getTextOfLatestToast());
		// The delete empties the preferences file named after the app, checked through its item1
		// key.
		assertFalse(global.getSharedPreferences(global.getString(R.string.app_name), 0).contains("item1"));

		// Turning music off stops and drops bgm; turning it on again from inside a game starts a
		// new player.
		setup.findViewById(R.id.setup_sw_bgm).performClick();
		assertFalse(global.sound);
		assertNull(global.bgm);
		setup.findViewById(R.id.setup_sw_bgm).performClick();
		assertTrue(global.bgm.isPlaying());
		setup.findViewById(R.id.setup_sw_chm).performClick();
		assertFalse(global.chime);

		setup.findViewById(R.id.setup_btn_back).performClick();
		assertTrue(setup.isFinishing());

		// Item 2 is collected here so the reset has a held item to clear back to 0.
		click(R.id.cp1, R.id.cp1, R.id.cp1);
		click(R.id.game_setup);
		setup = next(game, SetupActivity.class);
		setup.findViewById(R.id.setup_cb_rst).performClick();
		setup.findViewById(R.id.setup_btn_rst).performClick();
		// Reset ends at the title screen with the items cleared and the music stopped.
		next(setup, TitleActivity.class);
		assertEquals(0, global.item2);
		assertNull(global.bgm);
	}

	@Test
	public void stoppedGameIsRestoredWithItsItemsSoundAndChimeAfterAProcessRestart() {
		play();
		click(R.id.cp1, R.id.cp1, R.id.cp1);
		global.item5 = 2;
		global.sound = false;
		global.chime = false;
		// Stopping the game writes the stop-time save that the reopened game reads back.
		gameController.pause().stop();

		// a new process: Global as Android makes it, no music playing
		global.musicStop();
		global.onGlobalClear();
		// reshantei 0 makes GameActivity restore the stop-time save rather than play the opening.
		global.reshantei = 0;
		global.sound = true;
		global.chime = true;
		// Opened with no intent, as after a restart; the restored game then starts a new
		// GameActivity, checked next.
		open(null);
		assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, global.item2);
		// Sound and chime come back from the save, not from the true values set above, so no music
		// starts.
		assertFalse(global.sound);
		assertFalse(global.chime);
		assertNull(global.bgm);
		assertEquals(R.drawable.l_item2_1, icon(R.id.item2));
		assertEquals(R.drawable.l_item5_2, icon(R.id.item5));
		assertScene(R.layout.r1);
	}

	@Test
	public void barOpensPesimari() {
		play();
		click(R.id.game_Pesimari);
		assertFalse(next(game, PesimariActivity.class).isFinishing());
	}

	@Test
	public void barOpensLineWhichHandsOnAMessageLink() {
		play();
		click(R.id.game_Line);
		LineActivity line = next(game, LineActivity.class);
		Intent link = shadowOf(line).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// The message text is the app's name, percent-encoded by Uri.encode.
		assertEquals("line://msg/text/Room%20Escape", link.getDataString());
		assertTrue(line.isFinishing());
	}

	@Test
	public void lineWithoutAnAppToTakeTheLinkSaysSo() {
		// checkActivities makes startActivity throw when nothing resolves the intent, which sends
		// LineActivity into its catch branch.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		LineActivity line = Robolectric.buildActivity(LineActivity.class).setup().get();
		assertEquals("LINE is not installed", ShadowToast.getTextOfLatestToast());
		assertTrue(line.isFinishing());
	}

	@Test
	public void gameLoadsItsBanner() {
		play();
		// The banner view is read as a TextView whose text is Ad once it has loaded.
		assertEquals("Ad", ((TextView) game.findViewById(R.id.game_adView)).getText().toString());
	}

	@Test
	public void musicLoopsWhileSoundIsOnAndPickUpsChimeWhileChimeIsOn() {
		play();
		assertTrue(global.bgm.isPlaying());
		assertTrue(global.bgm.isLooping());
		global.chime = false;
		click(R.id.cp1, R.id.cp1, R.id.cp1);
		// With chime off, picking up item 2 creates no chime player, so chm stays null.
		assertNull(global.chm);
		global.chime = true;
		// Back twice to r1, then into the keypad, whose code opens the place that holds item 7.
		click(R.id.back, R.id.back, R.id.cp2);
		enter(R.id.cp3, R.id.cp4, R.id.cp2, R.id.cp4, R.id.cp1, R.id.cp2);
		click(R.id.cp1);
		assertEquals(1, global.item7);
		assertTrue(global.chm.isPlaying());
	}
}
