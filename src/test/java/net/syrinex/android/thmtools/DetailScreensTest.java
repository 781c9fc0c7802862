/*
 * Checks the item detail screens against the same server data. open reaches a screen the way a
 * user does: it opens the category list, taps the row, builds whichever activity the resulting
 * intent names with that intent, and waits until the overlay is gone and the header table has a
 * row. The main test compares the header, its copy and every body row with the tab-separated file
 * under the server's data folder, so the expected values come from the data rather than from the
 * test.
 */
package net.syrinex.android.thmtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Shares the server with the other classes; start() is skipped once server.url is set.
		CatalogStandIn.start();
	}

	/** Opens the item's screen the way ItemListActivity does, and waits for its table. */
	static Activity open(int catId, String name) throws Exception {
		Intent next = CatalogScreensTest.tap(CatalogScreensTest.openCategory(catId, "Category", true), name);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		final Activity a = Robolectric.buildActivity(screen, next).setup().get();
		final TableLayout header = (TableLayout) a.findViewById(R.id.maintableForHeader);
		// The header must also have a row, since the checks read its last row straight after this
		// wait.
		CatalogStandIn.idleUntil(() -> a.findViewById(R.id.relativeForLoading).getVisibility() == View.GONE
				&& header.getChildCount() > 0);
		return a;
	}

	static List<String> cells(TableLayout table, int row) {
		// Every cell of the row must be a TextView, or the cast fails the test.
		TableRow r = (TableRow) table.getChildAt(row);
		List<String> cells = new ArrayList<String>();
		for (int c = 0; c < r.getChildCount(); c++) {
			cells.add(((TextView) r.getChildAt(c)).getText().toString());
		}
		return cells;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void everyDetailScreenShowsItsItemAndTable() throws Exception {
		// Each entry holds the category id, the row title, a code the item's code text must
		// contain, and the name of the table file under the server's data folder.
		Object[][] screens = { { 2, "Hand Taps", "HT-100", "hand_taps" }, { 2, "Tap Wrenches", "TW-200", "tap_wrenches" },
				{ 2, "Machine Taps", "MT-300", "machine_taps" }, { 2, "Spiral Flute Taps", "SF-400", "spiral_taps" },
				{ 2, "Pipe Taps", "PT-500", "pipe_taps" }, { 2, "Die Nuts", "DN-600", "die_nuts" },
				{ 2, "Thread Rolling Dies", "TR-700", "rolling_dies" }, { 2, "Combination Taps", "CT-800", "combination_taps" },
				{ 2, "Step Taps", "ST-900", "step_taps" }, { 2, "Long Series Taps", "LS-1000", "long_taps" },
				{ 2, "Taper Pipe Taps", "TP-1100", "taper_pipe_taps" }, { 1, "Cylindrical Burs", "CB-A", "burs_cylindrical" },
				{ 1, "Ball Burs", "CB-D", "burs_ball" }, { 3, "Plain Plug Gauges", "IS 4218 PART III", "plug_gauges" },
				{ 3, "Master Setting Plugs", "IS 11103: 1984/DIN 2269", "master_plugs" },
				{ 26, "HSCO Jobber Drills", "HJ-330", "hsco_jobber" } };
		for (Object[] s : screens) {
			Activity a = open((Integer) s[0], (String) s[1]);
			// The screen class goes into every failure message, so a failing entry names the
			// screen.
			String name = a.getClass().getSimpleName() + " " + s[1];
			assertEquals(name, s[1], text(a, R.id.itemTxt));
			assertTrue(name, text(a, R.id.itemcodeTxt).contains((String) s[2]));
			// The first line is the header and each further line is one body row, split on tabs: a
			// file with 13 lines must give a table of 12 rows, with body row r - 1 matching line
			// r.
			List<String> lines = Files.readAllLines(Paths.get("stubs/server/data/tables/" + s[3] + ".tsv"));
			TableLayout header = (TableLayout) a.findViewById(R.id.maintableForHeader);
			// Only the header table's last row is compared with the file's first line.
			assertEquals(name, List.of(lines.get(0).split("\t")), cells(header, header.getChildCount() - 1));
			TableLayout copy = (TableLayout) a.findViewById(R.id.maintableForHeader2);
			// The header copy, filled from the header row, must match the same line.
			assertEquals(name, List.of(lines.get(0).split("\t")), cells(copy, copy.getChildCount() - 1));
			TableLayout table = (TableLayout) a.findViewById(R.id.maintable);
			assertEquals(name, lines.size() - 1, table.getChildCount());
			for (int r = 1; r < lines.size(); r++) {
				assertEquals(name, List.of(lines.get(r).split("\t")), cells(table, r - 1));
			}
			// a pause, such as the share or ask chooser opening, keeps the screen
			ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
			assertFalse(name, a.isFinishing());
		}
	}

	@Test
	public void thePhotosLoad() throws Exception {
		final Activity a = open(2, "Machine Taps");
		// Machine Taps shows one photo; Cylindrical Burs shows three.
		CatalogStandIn.idleUntil(() -> CatalogScreensTest.loaded(a, R.id.pic1));
		final Activity burs = open(1, "Cylindrical Burs");
		CatalogStandIn.idleUntil(() -> CatalogScreensTest.loaded(burs, R.id.pic1)
				&& CatalogScreensTest.loaded(burs, R.id.pic2) && CatalogScreensTest.loaded(burs, R.id.pic3));
	}

	@Test
	public void theHeaderCopyShowsOnceTheHeaderHasScrolledAway() throws Exception {
		Activity a = open(2, "Hand Taps");
		View copy = a.findViewById(R.id.maintableForHeader2);
		ObservableScrollView scroll = (ObservableScrollView) a.findViewById(R.id.parentScrollView);
		// Making the content 5000 px tall inside an 800 px view gives a scroll range of 5000 - 800
		// = 4200, so scrolling to 4000 stays inside it.
		scroll.getChildAt(0).setMinimumHeight(5000);
		// Measures and lays out the scroll view by hand at 480 x 800 so that it has the size the
		// scroll range comes from.
		scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		scroll.layout(0, 0, 480, 800);
		scroll.scrollTo(0, 4000);
		// At 4000 the header is out of view, so the copy must be visible; back at the top it must
		// be gone.
		assertEquals(View.VISIBLE, copy.getVisibility());
		scroll.scrollTo(0, 0);
		assertEquals(View.GONE, copy.getVisibility());
	}

	@Test
	public void theGaugesPopupOpensWithItsNotesAndCloses() throws Exception {
		Activity a = open(3, "Plain Plug Gauges");
		a.findViewById(R.id.btnMoreInfo).performClick();
		// Plain Plug Gauges opens ThraedGaugesActivity, whose pwindo field holds the popup.
		PopupWindow popup = ((ThraedGaugesActivity) a).pwindo;
		assertTrue(popup.isShowing());
		View content = popup.getContentView();
		// The notes must not be empty; the close button must then dismiss the popup.
		assertTrue(((TextView) content.findViewById(R.id.notesContent)).getText().length() > 0);
		((Button) content.findViewById(R.id.btn_close_popup)).performClick();
		assertTrue(!popup.isShowing());
	}

	@Test
	public void itemsWithAFixedStandardShowItAsTheirCode() throws Exception {
		// Builds the screens directly with the extras a list row would pass.
		Intent i = new Intent().putExtra("item_id", 273).putExtra("itemName", "Master Setting Plugs")
				.putExtra("table_name", "plug_gauges").putExtra("no_of_col", 4).putExtra("whereIm", "Home/");
		Activity a = Robolectric.buildActivity(ThraedGaugesActivity.class, i).setup().get();
		// Item 273 shows its standard, exactly, as its code.
		assertEquals("IS 11103: 1984/DIN 2269", text(a, R.id.itemcodeTxt));
		// Replaces item_id on the same intent; item 271 on the four-column screen must show its
		// standard with no leftover markup fragment.
		i.putExtra("item_id", 271);
		String code = text(Robolectric.buildActivity(ItemDetailsFor4Colum.class, i).setup().get(), R.id.itemcodeTxt);
		assertTrue(code, code.contains("BS: 84 - 1956") && !code.contains("br>"));
	}

	@Test
	public void askAvailabilityStartsAChooserWhoseEmailNamesTheItem() throws Exception {
		Activity a = open(2, "Machine Taps");
		// Registers one app that answers a plain-text ACTION_SEND, so the chooser should carry
		// exactly one extra intent aimed at that app.
		ResolveInfo chat = new ResolveInfo();
		chat.activityInfo = new ActivityInfo();
		chat.activityInfo.packageName = "com.whatsapp";
		chat.activityInfo.name = "com.whatsapp.ContactPicker";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
		shadowOf(a).clickMenuItem(R.id.ask_avail);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", email.getType());
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Item Name: Machine Taps"));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Item Code: MT-300"));
		// The extra intent is a SENDTO to a fixed number, aimed at the registered app's package,
		// and carries the same item text as the email.
		Parcelable[] extra = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		assertEquals(1, extra.length);
		Intent chatIntent = (Intent) extra[0];
		assertEquals(Intent.ACTION_SENDTO, chatIntent.getAction());
		assertEquals("smsto:+915550123456", chatIntent.getDataString());
		assertEquals("com.whatsapp", chatIntent.getComponent().getPackageName());
		assertTrue(chatIntent.getStringExtra(Intent.EXTRA_TEXT).contains("Item Name: Machine Taps"));
	}

	@Test
	public void aTableWhoseRowsLackAKeyShowsItsHeaderAndNoRows() throws Exception {
		// The table behind this row has rows that lack a key, so only the header shows: two
		// columns, and no body rows.
		Activity a = open(2, "Tap Extractors");
		TableLayout header = (TableLayout) a.findViewById(R.id.maintableForHeader);
		assertEquals(List.of("Size", "Price Rs."), cells(header, 0));
		assertEquals(0, ((TableLayout) a.findViewById(R.id.maintable)).getChildCount());
	}
}
