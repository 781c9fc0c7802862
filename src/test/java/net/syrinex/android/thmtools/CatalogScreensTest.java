/*
 * Exercises the item list screen and the choice of screen its rows open, against the catalogue
 * server that CatalogStandIn starts. openCategory builds ItemListActivity with the extras the
 * start screen passes, then runs the main looper until the loading overlay is gone. row finds a
 * list row by its title, and tap clicks that row and returns the intent the activity started.
 * DetailScreensTest reuses these helpers, so their wait conditions decide when a list counts as
 * loaded there too.
 */
package net.syrinex.android.thmtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogScreensTest {

	/**
	 * Runs once per test class, and start() does nothing when server.url is already set, so every
	 * class in one JVM shares the first server.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		CatalogStandIn.start();
	}

	/**
	 * With expectItems the wait also needs a non-empty adapter, because the overlay hiding does
	 * not show that the rows have arrived. Pass false for a category with no items, or idleUntil
	 * fails after its 400 rounds of 25 ms, ten seconds in all.
	 */
	static ItemListActivity openCategory(int catId, String catName, boolean expectItems) throws Exception {
		// catName also becomes subCatName, which feeds the path a tapped row passes on: with
		// "Category" and the row "Hand Taps", whereIm becomes "Home/Category/Hand Taps/".
		Intent i = new Intent().putExtra("cat_id", catId).putExtra("cat_name", catName)
				.putExtra("whereIm", "Home/").putExtra("subCatName", catName);
		final ItemListActivity a = Robolectric.buildActivity(ItemListActivity.class, i).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.list);
		CatalogStandIn.idleUntil(() -> a.findViewById(R.id.relativeForLoading).getVisibility() == View.GONE
				&& (!expectItems || list.getAdapter().getCount() > 0));
		return a;
	}

	static View row(ItemListActivity a, String name) {
		ListView list = (ListView) a.findViewById(R.id.list);
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			// Builds each row from the adapter with no recycled view, so a row is found whether or
			// not the list has drawn it.
			View row = list.getAdapter().getView(p, null, list);
			if (((TextView) row.findViewById(R.id.list_title)).getText().toString().equals(name)) {
				// The position is kept in the tag so tap can pass it to performItemClick.
				row.setTag(p);
				return row;
			}
		}
		throw new AssertionError("no row " + name);
	}

	static Intent tap(ItemListActivity a, String name) {
		ListView list = (ListView) a.findViewById(R.id.list);
		View row = row(a, name);
		list.performItemClick(row, (Integer) row.getTag(), 0);
		// Robolectric's record of started activities; this is null when the click started nothing.
		return shadowOf(a).getNextStartedActivity();
	}

	static boolean loaded(Activity a, int id) {
		// A drawable in the view is taken to mean the image has loaded; the image tests poll this
		// through idleUntil.
		return ((ImageView) a.findViewById(id)).getDrawable() != null;
	}

	@Test
	public void itemListShowsTheCategorysItems() throws Exception {
		// The loaded rows reach the list's adapter on the UI thread only, with its refresh.
		ItemListActivity loading = Robolectric.buildActivity(ItemListActivity.class,
				new Intent().putExtra("cat_id", 2)).create().get();
		// Sleeps without running the looper, for at most ten seconds, until the load posts a task
		// to the main looper; that task has not run yet, so the adapter must still be empty.
		for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(25);
		}
		assertEquals(0, ((ListView) loading.findViewById(R.id.list)).getAdapter().getCount());
		ItemListActivity a = openCategory(2, "Taps", true);
		// Category 2 holds 12 items in the server's data.
		assertEquals(12, ((ListView) a.findViewById(R.id.list)).getAdapter().getCount());
		View row = row(a, "Machine Taps");
		assertEquals("MT-300", ((TextView) row.findViewById(R.id.pcode)).getText().toString());
		// Rows of this category have no hsco view, unlike the HSCO category checked below.
		assertEquals(null, row.findViewById(R.id.hsco));
	}

	@Test
	public void aTapOpensTheScreenThatColumnsAndIdChoose() throws Exception {
		// Each entry holds the category id, the row title and the screen class that tapping the
		// row must start.
		Object[][] expected = {
				{ 2, "Hand Taps", ItemDetailsActivity.class },
				{ 2, "Tap Wrenches", ItemDetailsFor2Colum.class },
				{ 2, "Machine Taps", ItemDetailsFor4Colum.class },
				{ 2, "Spiral Flute Taps", ItemDetailsFor5Colum.class },
				{ 2, "Pipe Taps", ItemDetailsFor6Colum.class },
				{ 2, "Die Nuts", ItemDetailsFor7Colum.class },
				{ 2, "Thread Rolling Dies", ItemDetailsFor9Colum.class },
				{ 2, "Combination Taps", ItemDetailsFor10Colum.class },
				{ 2, "Step Taps", ItemDetailsFor12Colum.class },
				{ 2, "Long Series Taps", ItemDetailsFor13Colum.class },
				{ 2, "Taper Pipe Taps", ItemDetailsFor17Colum.class },
				{ 1, "Cylindrical Burs", ItemDetailsCarbideBurs.class },
				{ 1, "Ball Burs", ItemDetailsCarbideBurs7Colum.class },
				{ 3, "Plain Plug Gauges", ThraedGaugesActivity.class },
				{ 3, "Master Setting Plugs", ThraedGaugesFor2ColActivity.class },
				{ 4, "Drill Terminology", DrillTerminology.class } };
		ItemListActivity a = null;
		for (Object[] e : expected) {
			// Reopens the list only when the category id changes, so consecutive rows of one
			// category share one activity.
			if (a == null || a.getIntent().getIntExtra("cat_id", 0) != (Integer) e[0]) {
				a = openCategory((Integer) e[0], "Category", true);
			}
			Intent next = tap(a, (String) e[1]);
			assertEquals((String) e[1], ((Class<?>) e[2]).getName(), next.getComponent().getClassName());
			assertEquals(e[1], next.getStringExtra("itemName"));
			assertEquals("Home/Category/" + e[1] + "/", next.getStringExtra("whereIm"));
			// subCatId carries the category id the list was opened with.
			assertEquals(e[0], next.getIntExtra("subCatId", -1));
			assertTrue(next.getIntExtra("item_id", 0) > 0);
		}
		// Machine Taps also checks the extras the detail screen reads: the table name, item id
		// 303, the code, and four columns, which match ItemDetailsFor4Colum in the table above.
		Intent machineTaps = tap(openCategory(2, "Taps", true), "Machine Taps");
		assertEquals("machine_taps", machineTaps.getStringExtra("table_name"));
		assertEquals(303, machineTaps.getIntExtra("item_id", 0));
		assertEquals("MT-300", machineTaps.getStringExtra("itemCode"));
		assertEquals(4, machineTaps.getIntExtra("no_of_col", 0));
	}

	@Test
	public void hscoCategoriesUseTheHscoRow() throws Exception {
		ItemListActivity a = openCategory(26, "HSCO Drills", true);
		View row = row(a, "HSCO Jobber Drills");
		// Rows of category 26 carry the hsco view, and their code still shows in pcode.
		assertNotNull(row.findViewById(R.id.hsco));
		assertEquals("HJ-330", ((TextView) row.findViewById(R.id.pcode)).getText().toString());
	}

	@Test
	public void aCategoryWithoutItemsLeavesAnEmptyListAndHidesTheOverlay() throws Exception {
		// expectItems is false, because this category has no items and the adapter stays empty.
		ItemListActivity a = openCategory(99, "None", false);
		assertEquals(0, ((ListView) a.findViewById(R.id.list)).getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.loadImage).getVisibility());
	}

	@Test
	public void everyScreenSaysSoWhenTheServerCannotBeReached() throws Throwable {
		List<Class<? extends Activity>> screens = List.of(MainActivity.class, ItemListActivity.class,
				DrillTerminology.class, InstalltionActivity.class, ItemDetailsActivity.class, ItemDetailsFor2Colum.class,
				ItemDetailsFor4Colum.class, ItemDetailsFor5Colum.class, ItemDetailsFor6Colum.class,
				ItemDetailsFor7Colum.class, ItemDetailsFor9Colum.class, ItemDetailsFor10Colum.class,
				ItemDetailsFor12Colum.class, ItemDetailsFor13Colum.class, ItemDetailsFor17Colum.class,
				ItemDetailsCarbideBurs.class, ItemDetailsCarbideBurs7Colum.class, ThraedGaugesActivity.class,
				ThraedGaugesFor2ColActivity.class);
		// whileDown stops the server for the body and starts it again on the same port afterwards,
		// even when an assertion fails.
		CatalogStandIn.whileDown(() -> {
			for (Class<? extends Activity> screen : screens) {
				// The toast count is taken before each build, so a toast left by the previous
				// screen cannot satisfy the wait.
				int shown = ShadowToast.shownToastCount();
				// Item 303 is passed because the detail screens read item_id; the list screens
				// ignore it.
				Robolectric.buildActivity(screen, new Intent().putExtra("item_id", 303)).setup();
				CatalogStandIn.idleUntil(() -> ShadowToast.shownToastCount() > shown);
				assertEquals(screen.getName(), "Could not reach the catalogue server. Please check your connection.",
						ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void drillTerminologyLoadsItsImageAndAsksForItsCode() throws Exception {
		Intent i = tap(openCategory(4, "Drills", true), "Drill Terminology");
		final DrillTerminology a = Robolectric.buildActivity(DrillTerminology.class, i).setup().get();
		CatalogStandIn.idleUntil(() -> loaded(a, R.id.pic1));
		assertEquals("Drill Terminology", ((TextView) a.findViewById(R.id.itemTxt)).getText().toString());
		// The menu item starts a chooser, and the email it offers is the chooser's EXTRA_INTENT.
		shadowOf(a).clickMenuItem(R.id.ask_avail);
		Intent email = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Item Code: DT-228"));
		// A pause, as when the chooser opens, must leave the screen open.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
		assertFalse(a.isFinishing());
	}

	@Test
	public void installationShowsItsTextsAndFourImages() throws Exception {
		// 30 is the subcatRefId that the Thread Inserts cell passes in MainActivityTest.
		Intent i = new Intent().putExtra("subcatRefId", 30);
		final InstalltionActivity a = Robolectric.buildActivity(InstalltionActivity.class, i).create().get();
		// The first answer the UI thread handles hands on the image paths; the overlay stays up.
		for (int wait = 0; wait < 400 && shadowOf(Looper.getMainLooper()).isIdle(); wait++) {
			Thread.sleep(25);
		}
		// Runs only the first posted task, so the texts are set while the overlay is still shown
		// for the images that are still loading.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(View.VISIBLE, a.findViewById(R.id.relativeForLoading).getVisibility());
		assertTrue(((TextView) a.findViewById(R.id.txtContent)).getText().toString()
				.startsWith("Helically Coiled Wired Thread Inserts"));
		assertTrue(((TextView) a.findViewById(R.id.imgContent4)).getText().toString().contains("Tang Removeal"));
		// The overlay is not checked again here; the wait ends once all four images hold
		// drawables.
		CatalogStandIn.idleUntil(() -> loaded(a, R.id.categoryBtn1) && loaded(a, R.id.categoryBtn2)
				&& loaded(a, R.id.categoryBtn3) && loaded(a, R.id.categoryBtn4));
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
		assertFalse(a.isFinishing());
	}
}
