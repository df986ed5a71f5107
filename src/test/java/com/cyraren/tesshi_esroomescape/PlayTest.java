package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays the app as a player does: real activities from a real start, real layouts, taps on views. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayTest {

	Global global;
	ActivityController<GameActivity> gameController;
	GameActivity game;

	@Before
	public void registerSounds() {
		// tw049 and chm: Robolectric plays no file, it needs each one's length
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		global = (Global) RuntimeEnvironment.getApplication();
	}

	/** From the logo to the title screen. */
	TitleActivity launch() {
		StartActivity logo = Robolectric.buildActivity(StartActivity.class).setup().get();
		idle(2000);
		return Robolectric.buildActivity(TitleActivity.class, shadowOf(logo).getNextStartedActivity()).setup().get();
	}

	/** A new game from the title, the opening skipped: room r1 shows. */
	void play() {
		TitleActivity title = launch();
		title.findViewById(R.id.title_btn_start).performClick();
		open(shadowOf(title).getNextStartedActivity());
		click(R.id.skp);
		idle(1000);
	}

	void open(Intent intent) {
		gameController = Robolectric.buildActivity(GameActivity.class, intent).setup();
		game = gameController.get();
	}

	/** Taps each view in turn; a player can tap only what shows. */
	void click(int... ids) {
		for (int id : ids) {
			View view = game.findViewById(id);
			assertTrue(game.getResources().getResourceEntryName(id) + " is not shown", view.isShown());
			view.performClick();
		}
	}

	/** Taps each button of a code lock, waiting out its 200 ms flash. */
	void enter(int... ids) {
		for (int id : ids) {
			click(id);
			idle(200);
		}
	}

	void tap(int id, int times) {
		for (int i = 0; i < times; i++) {
			click(id);
		}
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The scene on the stage is the given layout: each layout has a backdrop colour of its own. */
	void assertScene(int layout) {
		View shown = ((ViewGroup) game.findViewById(R.id.game_stage_layout)).getChildAt(0);
		View expected = game.getLayoutInflater().inflate(layout, null);
		assertEquals(game.getResources().getResourceEntryName(layout),
				((ColorDrawable) expected.getBackground()).getColor(), ((ColorDrawable) shown.getBackground()).getColor());
	}

	boolean shown(int id) {
		View view = game.findViewById(id);
		return view != null && view.isShown();
	}

	int icon(int item) {
		return shadowOf(((ImageView) game.findViewById(item)).getDrawable()).getCreatedFromResId();
	}

	int background(int id) {
		return shadowOf(game.findViewById(id).getBackground()).getCreatedFromResId();
	}

	int frameViews() {
		return ((ViewGroup) game.findViewById(R.id.game_about_frame)).getChildCount();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
