/*
 * Covers the start screen's category grid, its menu, Up navigation from the item list, and how
 * ReachUsActivity reacts to phone call state. open waits until the grid has cells and the overlay
 * is gone; tap finds a cell by its title, clicks it and returns the intent that was started. It
 * works like CatalogScreensTest.tap, but on the grid.
 */
package net.syrinex.android.thmtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Starts the shared server only if no earlier class in the JVM has set server.url.
		CatalogStandIn.start();
	}

	static MainActivity open() throws Exception {
		final MainActivity a = Robolectric.setupActivity(MainActivity.class);
		final GridView grid = (GridView) a.findViewById(R.id.catGrid);
		// Both conditions are needed: the cells come from the server, and the overlay must also be
		// gone before the tests read the grid.
		CatalogStandIn.idleUntil(() -> grid.getAdapter().getCount() > 0
				&& a.findViewById(R.id.relativeForLoading).getVisibility() == View.GONE);
		return a;
	}

	static Intent tap(MainActivity a, String name) {
		GridView grid = (GridView) a.findViewById(R.id.catGrid);
		for (int p = 0; p < grid.getAdapter().getCount(); p++) {
			View cell = grid.getAdapter().getView(p, null, grid);
			if (((TextView) cell.findViewById(R.id.title)).getText().toString().equals(name)) {
				// The position is passed as the id too, since the grid's ids are not checked.
				grid.performItemClick(cell, p, p);
				return shadowOf(a).getNextStartedActivity();
			}
		}
		throw new AssertionError("no category " + name);
	}

	@Test
	public void listsTheServersCategories() throws Exception {
		MainActivity a = open();
		GridView grid = (GridView) a.findViewById(R.id.catGrid);
		// The server lists 8 categories, with Carbide Burs first.
		assertEquals(8, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("Carbide Burs", ((TextView) first.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void aTapOpensTheCategorysItems() throws Exception {
		Intent next = tap(open(), "Taps");
		assertEquals(ItemListActivity.class.getName(), next.getComponent().getClassName());
		// These are the same extras openCategory builds, so CatalogScreensTest starts the list the
		// way this tap does.
		assertEquals(2, next.getIntExtra("cat_id", 0));
		assertEquals("Taps", next.getStringExtra("cat_name"));
		assertEquals("Home/", next.getStringExtra("whereIm"));
		assertEquals("Taps", next.getStringExtra("subCatName"));
	}

	@Test
	public void infoCategoriesOpenTheirScreens() throws Exception {
		MainActivity a = open();
		// Some categories skip the list: Thread Inserts opens the installation screen with
		// subcatRefId 30, and the two carbide form categories open their text screens.
		Intent installation = tap(a, "Thread Inserts");
		assertEquals(InstalltionActivity.class.getName(), installation.getComponent().getClassName());
		assertEquals(30, installation.getIntExtra("subcatRefId", 0));
		assertEquals(CarbideFormTaps.class.getName(), tap(a, "Carbide Form Taps").getComponent().getClassName());
		assertEquals(CarbideFormTools.class.getName(), tap(a, "Carbide Form Tools").getComponent().getClassName());
	}

	@Test
	public void menuItemsOpenTheirScreens() throws Exception {
		MainActivity a = open();
		// items and screens are parallel arrays: menu item i must start screen i.
		int[] items = { R.id.reachUs, R.id.ourPhilosophy, R.id.letsSync };
		Class<?>[] screens = { ReachUsActivity.class, OurPhilosophyActivity.class, LetsSyncActivity.class };
		for (int i = 0; i < items.length; i++) {
			shadowOf(a).clickMenuItem(items[i]);
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void upFromTheItemListReturnsToTheStart() throws Exception {
		// Robolectric records no navigateUpTo: the Up press navigates to this intent
		Activity list = Robolectric.setupActivity(ItemListActivity.class);
		// The Up button must be shown, and it must lead to MainActivity.
		assertTrue((list.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(MainActivity.class.getName(), list.getParentActivityIntent().getComponent().getClassName());
	}

	@Test
	public void reachUsRelaunchesTheAppAfterACallUntilItIsClosed() throws Exception {
		// The controller is kept so that the test can end the screen's lifecycle itself.
		ActivityController<ReachUsActivity> screen = Robolectric.buildActivity(ReachUsActivity.class).setup();
		Activity a = screen.get();
		TelephonyManager telephony = (TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE);
		// An off-hook call alone starts nothing; the return to idle must relaunch MainActivity
		// with CLEAR_TOP.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		Intent relaunch = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
		assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Once the screen is destroyed, a later call must start nothing, so it may no longer react
		// to call state.
		screen.pause().stop().destroy();
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}
}
