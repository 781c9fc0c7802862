/*
 * Covers the screens that need no catalogue server: text screens, contact buttons, chat and
 * sharing. Each button or menu item is judged by the intent the activity asks to start, read back
 * from Robolectric's record, not by what another app would do with it. Contacts is a content
 * provider registered under the contacts authority, so the chat button's phone lookup finds only
 * the numbers a test has added.
 */
package net.syrinex.android.thmtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns null when the click started nothing, which the chat test relies on.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void textScreensShowTheirText() {
		Activity buy = Robolectric.setupActivity(BuyActivity.class);
		// These are substring checks against each screen's text, so a change in the wording breaks
		// them.
		assertTrue(text(buy, R.id.txtContent).contains("Become a THM Distributor in your city"));
		Activity sell = Robolectric.setupActivity(SellActivity.class);
		assertTrue(text(sell, R.id.txtContent).contains("We assure fair business and transparency"));
		Activity taps = Robolectric.setupActivity(CarbideFormTaps.class);
		assertTrue(text(taps, R.id.txtContent1).contains("Solid Carbide Taps"));
		Activity tools = Robolectric.setupActivity(CarbideFormTools.class);
		assertTrue(text(tools, R.id.txtContent1).contains("Dovetail Cutters"));
		assertTrue(text(tools, R.id.txtContent1).contains("Prices on Request"));
	}

	@Test
	public void ourPhilosophyShowsSixParagraphs() {
		Activity a = Robolectric.setupActivity(OurPhilosophyActivity.class);
		assertTrue(text(a, R.id.txtfirst).contains("We provide tooling solution"));
		assertTrue(text(a, R.id.txtContent1).contains("We listen to our cutomers."));
		assertTrue(text(a, R.id.txtContent2).contains("highest ethical standards"));
		assertTrue(text(a, R.id.txtContent3).contains("We are one Enterprise."));
		assertTrue(text(a, R.id.txtContent4).contains("We encourage risk-tasking."));
		assertTrue(text(a, R.id.txtContent5).contains("We value diversitty"));
	}

	@Test
	public void letsSyncButtonsOpenBuySellAndTheContactEditor() {
		Activity a = Robolectric.setupActivity(LetsSyncActivity.class);
		assertEquals(BuyActivity.class.getName(), click(a, R.id.btnBuy).getComponent().getClassName());
		assertEquals(SellActivity.class.getName(), click(a, R.id.btnSell).getComponent().getClassName());
		// The contact button starts an insert with the name and phone already filled in.
		Intent contact = click(a, R.id.btnAddContact);
		assertEquals(Intent.ACTION_INSERT, contact.getAction());
		assertEquals("abc", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals("12345", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
	}

	@Test
	public void reachUsButtonsStartMessageCallEmailAndContact() {
		Activity a = Robolectric.setupActivity(ReachUsActivity.class);
		Intent msg = click(a, R.id.btnMsg);
		assertEquals(Intent.ACTION_VIEW, msg.getAction());
		// The message button starts a VIEW intent that carries the number in an "address" extra.
		assertEquals("5550100199", msg.getStringExtra("address"));
		Intent call = click(a, R.id.btnCall);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550100199", call.getDataString());
		Intent chooser = click(a, R.id.btnemail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The email goes through a chooser, and the real intent is the chooser's EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("contact@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		Intent contact = click(a, R.id.btnAddContact);
		assertEquals(Intent.ACTION_INSERT, contact.getAction());
		assertEquals("5550100199", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
	}

	@Test
	public void reachUsChatNeedsTheNumberInContacts() {
		// The provider starts empty, so the first chat tap finds no contact, shows the toast and
		// starts nothing.
		Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Activity a = Robolectric.setupActivity(ReachUsActivity.class);
		assertEquals(null, click(a, R.id.btnWatsapp));
		assertEquals("Please add number first...", ShadowToast.getTextOfLatestToast());

		// After the number is added, the lookup returns a row and the chat tap starts a SENDTO
		// whose smsto address is the number with "+" put in front.
		contacts.numbers.add("5550100199");
		Intent chat = click(a, R.id.btnWatsapp);
		assertEquals(Intent.ACTION_SENDTO, chat.getAction());
		assertEquals("smsto:+5550100199", chat.getDataString());
		assertEquals("com.whatsapp", chat.getPackage());
	}

	@Test
	public void shareSendsTheStoreLinkAndKeepsTheScreen() {
		for (Class<? extends Activity> screen : List.of(BuyActivity.class, CarbideFormTaps.class, CarbideFormTools.class)) {
			Activity a = Robolectric.setupActivity(screen);
			// Each of the three screens must start a plain SEND carrying the app's store link, and
			// stay open when paused.
			shadowOf(a).clickMenuItem(R.id.share);
			Intent share = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
					.contains("https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools"));
			ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
			assertFalse(screen.getName(), a.isFinishing());
		}
	}

	/** The device's contacts: a phone lookup finds the numbers it holds. */
	public static class Contacts extends ContentProvider {
		/**
		 * Tests add to this list after the provider is set up; query reads it on every call.
		 */
		final List<String> numbers = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor uses the caller's projection, and each row fills its columns in order, so
			// a projection that does not have exactly three columns makes addRow throw.
			MatrixCursor cursor = new MatrixCursor(projection);
			// Phone lookup URIs end with the number, so only an exact match of the last path
			// segment counts. A number added twice yields two rows, and an empty list yields an
			// empty cursor.
			String number = uri.getLastPathSegment();
			for (int i = 0; i < numbers.size(); i++) {
				if (numbers.get(i).equals(number)) {
					cursor.addRow(new Object[] { i, number, "Contact " + i });
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// The remaining operations do nothing, because the tests only query this provider.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
