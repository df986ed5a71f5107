/*
 * Starts the logo activity as the launcher would and checks its timed hand-off: before two seconds
 * nothing starts and the back key is ignored, then TitleActivity is started and the logo finishes.
 * The intent it sends builds the title screen, whose start button must show.
 */
package com.cyraren.tesshi_esroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the app as a player starts it, from the logo to the title screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void logoOpensTitleAfterTwoSecondsAndIgnoresBack() {
		ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
		StartActivity logo = start.get();
		logo.onBackPressed();
		// 1900 ms is just short of the delay, so nothing may have started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(logo).getNextStartedActivity());
		assertFalse(logo.isFinishing());

		// The last 100 ms reaches 2000 ms, when the title is started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(TitleActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class, next).setup().get();
		assertTrue(title.findViewById(R.id.title_btn_start).isShown());
	}
}
