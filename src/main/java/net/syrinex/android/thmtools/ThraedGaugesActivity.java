/*
 * Shows a detail screen for one item. The screen has a photo, a header of column names and a
 * striped four-column data table, all fetched from a server, plus a notes popup and share and
 * ask-availability menu actions. onCreate reads the item id, table name and column count from the
 * launching intent, fills the code text for a few fixed ids, and starts LoadAsyncTask. That task
 * sends three form posts one after another: photo, then column names, then rows. Each worker posts
 * its view building back to the UI thread with runOnUiThread. The row request reads its cells
 * under the column names left by the previous request, so that order is required. A scroll
 * callback shows a second header table whenever the first one scrolls out of sight.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.image.SmartImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScrollViewListener so the outer ObservableScrollView, registered in onCreate, reports
 * each scroll to onScrollChanged, which decides whether the second header table is shown.
 */
public class ThraedGaugesActivity extends Activity implements
		ScrollViewListener {
	/**
	 * Holds the popup most recently opened by initiatePopupWindow; cancel_button_click_listener
	 * dismisses whichever popup is stored here at the time of the click.
	 */
	PopupWindow pwindo;
	Button btnClosePopup;
	LinearLayout layoutOfPopup;
	PopupWindow popupMessage;
	Button popupButton, insidePopupButton;

	private TableRow trHeader3, trHeader, trHeader2;
	View rootView;
	private TextView cellView;
	private TableRow dataRow;
	private TableLayout mainTable;
	private TableLayout tvForHeader;
	private TableLayout tvForHeader2;
	private ObservableScrollView scrollView;
	private ScrollView tableScrollView;
	private HorizontalScrollView hscrollView;
	/**
	 * Sent to both column_name.php and table1.php; when the intent lacks the extra it stays null
	 * and goes out as the text null, because String.valueOf and string concatenation both render a
	 * null reference that way.
	 */
	private String tableName = null;
	/**
	 * Overwritten for every column-name row parsed in th2, so after that loop they hold the last
	 * row's four names; th3 then reads each data row's cells under exactly these four keys.
	 */
	private String cName1 = null;
	private String cName2 = null;
	private String cName3 = null;
	private String cName4 = null;
	/**
	 * Assigned from item_image_url1 for each row of the photo reply, so with several rows the last
	 * one wins; it is appended to Constants.SERVER_URL when the image is requested.
	 */
	private String url1 = null;
	LinearLayout linearLayout;
	ImageView img, img1;
	TextView txtnotes;
	TextView txtringnotes;
	TextView textcode;
	/**
	 * Column count from the intent, 0 when absent; it is only forwarded to the server, while the
	 * table code always builds four cells per row regardless of this value.
	 */
	int no_of_col;
	Button btnCreatePopup;
	/**
	 * Reply text shared by th2 and th3, while th1 uses its own local of the same name; th3 resets
	 * it to empty after a failed read, th2 leaves it as it was.
	 */
	String result = "";
	private SmartImageView mypic1;
	RelativeLayout relative;
	String notes;
	String tnotes;
	String item_name;
	/**
	 * Item id from the intent, 0 when missing; the values 263, 264 and 273 select the item code
	 * text and popup content, and 263 and 264 also add an extra caption row above the header.
	 */
	private int id;
	/**
	 * Set only for the three ids handled in onCreate, holding HTML source for two of them; that
	 * source string, not the rendered text, is what goes into the availability messages.
	 */
	String item_code;
	/**
	 * Appended by th3 on a worker thread and read by its runnable on the UI thread, as cinfos is
	 * by th2; neither list is ever cleared, and the task is started once per onCreate.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();

	/**
	 * Taken from img's background in onCreate so the loading animation can be started in
	 * onPreExecute and stopped in onPostExecute.
	 */
	AnimationDrawable anim = null;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the custom enter and exit animations apply to the
		// finish that the back press triggers.
		overridePendingTransition(R.anim.open_main, R.anim.close_next);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thread_gauge_activity);
		// getActionBar returns null when the window has no action bar, so the calls below depend
		// on this screen's theme providing one.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#0099cc")));

		mainTable = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		TableLayout.LayoutParams tvForHeaderParams = new TableLayout.LayoutParams();

		// Will be used to move the whole layout
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		// Without this registration onScrollChanged is never called and the second header keeps
		// its layout visibility.
		scrollView.setScrollViewListener(this);
		// Will be used to move the data table
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		// Will be used to move the table header
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		// hide the loading overlay initially
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// Raised above its siblings so the loading overlay covers the table while the task runs;
		// it starts GONE and onPreExecute makes it visible.
		relative.bringToFront();

		relative.setVisibility(RelativeLayout.GONE);

		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);

		img.setVisibility(ImageView.GONE);
		// The animation resource is installed as the background, and the next line reads the
		// AnimationDrawable back from that background so both task callbacks share one instance.
		img.setBackgroundResource(R.anim.loading_animation);

		anim = (AnimationDrawable) img.getBackground();
		btnCreatePopup = (Button) findViewById(R.id.btnMoreInfo);

		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		// Both numeric extras fall back to 0 when missing, which matches none of the special ids
		// and sends 0 to the server.
		id = i.getIntExtra("item_id", 0);
		no_of_col = i.getIntExtra("no_of_col", 0);

		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);

		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		textcode = (TextView) findViewById(R.id.itemcodeTxt);
		// Only these three ids get item code text; Html.fromHtml turns the markup into styled
		// text, and any other id leaves the view as the layout defines it and item_code null.
		if (id == 263) {
			item_code = "<html>"
					+ "<p align=LEFT>I. INDIAN STANDARDS\t: (IS)<br>"
					+ "<p align=LEFT>BASIC DIMENSION :<br>"
					+ "<p align=center>IS 4218 PART III : 1999<br>"
					+ "<p align=center>IS 4218 PART IV : 2001<br>"
					+ "<p align=LEFT>GAUGING PARACTICE :<br>"
					+ "<p align=center>IS 2334 : 2001<br>"
					+ "<p align=LEFT>II. INTERNATIONAL ORGANIZATION FOR STANDARDIZATION (ISO)<br>"
					+ "<p align=LEFT>BASIC DIMENSION :<br>"
					+ "<p align=center>ISO 724 : 1993<br>"
					+ "<p align=center>GAUGING PARACTICE :<br>"
					+ "<p align=center>ISO 1502 : 1996<br>"
					+ "<p align=center>ISO 965/1 : 1998<br>" + "</html>";
			textcode.setText(Html.fromHtml(item_code));
		} else if (id == 264) {
			item_code = "<html>" + "<p align=LEFT>AMERICAN STANDARD<br>"
					+ "<p align=LEFT>BASIC DIMENSION & GAUGUNG PRACTICE: <br>"
					+ "<p align=center>ANSI / ASME B 1.2 - 1983<br>"
					+ "</html>";
			textcode.setText(Html.fromHtml(item_code));
		} else if (id == 273) {
			item_code = "IS 11103: 1984/DIN 2269";
			textcode.setText(Html.fromHtml(item_code));
		}

		btnCreatePopup.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				initiatePopupWindow();
			}
		});

		mypic1 = (SmartImageView) findViewById(R.id.pic1);

		// Starts the network load right after the views are bound, since the task's callbacks use
		// the overlay, image views and tables found above; the empty string argument is never
		// read.
		new LoadAsyncTask().execute("");
	}

	/**
	 * Opens a focusable popup nearly filling the screen with notes for the current id. The size is
	 * the display size less 20 pixels of width and 50 of height, so a 1080 by 1920 display gives a
	 * 1060 by 1870 popup. Ids 263 and 264 share screen_popup and fill both text views with plug
	 * and ring notes, 273 uses screen_popup_for_master without setting text, and any other id
	 * opens nothing. Any exception is caught and only printed.
	 */
	private void initiatePopupWindow() {
		try {
			DisplayMetrics m = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(m);
			int height = m.heightPixels;
			int width = m.widthPixels;
			height = height - 50;
			width = width - 20;

			if (id == 263) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.screen_popup,
						(ViewGroup) findViewById(R.id.popup_element));
				// The final true makes the popup focusable, so it receives touches and key events
				// such as back while shown.
				pwindo = new PopupWindow(layout, width, height, true);
				// Gravity.CENTER with zero offsets centres the popup in the window.
				pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

				txtnotes = (TextView) layout.findViewById(R.id.notesContent);
				txtringnotes = (TextView) layout
						.findViewById(R.id.threadringContent);

				notes = "<html>" + "<p>1. PRICE FOR DIAMETER 0.50mm TO 0.90mm ON REQUEST.<br>"
						+ "<p>2. FOR SIZES 1mm TO 1.4mm AS PER SPECIFICATION STANDARD CLASS RECOMMEDED IS 5H.<br>"
						+ "<p>3. PRICE FOR THREAD PLUG OTHER THAN 6H CLASS, ADD 25% ON 6TH THREAD PLUG.<br>"
						+ "<p>4. PRICE FOR LEFT HAND THREAD PLUG, ADD 100% ON RIGHT HAND THREAD PLUG.<br>"
						+ "<p>5. PRICE FOR NON-STANDARD DIAMETER PITCH COMBINATION AND DIAMETER ABOVE 200mm ON REQUEST.<br>"
						+ "</html>";
				tnotes = "<html>" + "<p>1. PRICE FOR DIAMETER 0.50MM TO 0.90mm ON REQUEST.<br>"
						+ "<p>2. PRICE FOR THREAD RING OTHER THAN 6H CLASS, DIAMETER UPTO 24mm ADD 50% ON 6g THREAD RING.<br>"
						+ "<p>3. PRICE FOR THREAD RING OTHER THAN 6H CLASS, DIAMETER UPTO 24mm ADD 25% ON 6g THREAD RING.<br>"
						+ "<p>4. PRICE FOR LEFT HAND THREAD RING, DIAMETER UPTO 24mm ADD 125% ON RIGHT HAND THREAD RING AND MINIMUM ORDER QUALITY 3 NOS.<br>"
						+ "<p>5. PRICE FOR LEFT HAND THREAD RING, DIAMETER 25mm AND ABOVE, ADD 100% ON RIGHT HAND THREAD RING.<br>"
						+ "<p>6. PRICE FOR NON-STANDARD DIAMETER-PITCH COMBINATION AND DIAMETER ABOVE 200mm ON REQUEST.<br>"
						+ "</html>";

				txtnotes.setText(Html.fromHtml(notes));
				txtnotes.setGravity(Gravity.LEFT);

				txtringnotes.setText(Html.fromHtml(tnotes));
				txtringnotes.setGravity(Gravity.LEFT);

				btnClosePopup = (Button) layout
						.findViewById(R.id.btn_close_popup);
				// Each popup's close button goes through the shared listener, which dismisses
				// pwindo, the popup just assigned above.
				btnClosePopup.setOnClickListener(cancel_button_click_listener);

			} else if (id == 264) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.screen_popup,
						(ViewGroup) findViewById(R.id.popup_element));
				pwindo = new PopupWindow(layout, width, height, true);
				pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

				txtnotes = (TextView) layout.findViewById(R.id.notesContent);
				txtringnotes = (TextView) layout
						.findViewById(R.id.threadringContent);

				notes = "<html>" + ""
						+ "<p>1. PRICE FOR THREAD PLUG OTHER THAN 28 CLASS, ADD 25% ON 2b THREAD PLUG.<br>"
						+ "<p>2. PRICE FOR LEFT HAND THREAD PLUG, ADD 100% ON RIGHT HAND THREAD PLUG.<br>"
						+ "<p>3. PRICE FOR NON-STANDARD DIAMETER-PITCH COMBINATION AND DIAMETER ABOVE 4\" ON REQUEST.<br>"
						+ "</html>";
				tnotes = "<html>" + ""
						+ "<p>1. PRICE FOR THREAD RING OTHER THAN 2A CLASS, DIAMETER UPTO 1\" ADD 50% ON 2A THREAD RING.<br>"
						+ "<p>2. PRICE FOR THREAD RING OTHER THAN 2A CLASS, DIAMETER UPTO 1\" ADD 25% ON 2A THREAD RING.<br>"
						+ "<p>3. PRICE FOR LEFT HAND THREAD RING, DIAMETER UPTO 7/8\" ADD 125% ON RIGHT HAND THREAD RING AND MINIMUM ORDER QUALITY 3 NOS.<br>"
						+ "<p>4. PRICE FOR LEFT HAND THREAD RING, DIAMETER 1\" AND ABOVE, ADD 100% ON RIGHT HAND THREAD RING.<br>"
						+ "<p>5. PRICE FOR NON-STANDARD DIAMETER-TPI COMBINATION AND DIAMETER ABOVE 4\" ON REQUEST.<br>"
						+ "</html>";

				txtnotes.setText(Html.fromHtml(notes));
				txtnotes.setGravity(Gravity.LEFT);

				txtringnotes.setText(Html.fromHtml(tnotes));
				txtringnotes.setGravity(Gravity.LEFT);

				btnClosePopup = (Button) layout
						.findViewById(R.id.btn_close_popup);
				btnClosePopup.setOnClickListener(cancel_button_click_listener);

			}
			// A separate if instead of another else-if; because the three ids differ, at most one
			// of the branches runs for any id.
			if (id == 273) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.screen_popup_for_master,
						(ViewGroup) findViewById(R.id.popup_element));
				pwindo = new PopupWindow(layout, width, height, true);
				pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

				txtnotes = (TextView) layout.findViewById(R.id.notesContent);
				txtringnotes = (TextView) layout
						.findViewById(R.id.threadringContent);

				btnClosePopup = (Button) layout
						.findViewById(R.id.btn_close_popup);
				btnClosePopup.setOnClickListener(cancel_button_click_listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismisses pwindo; it is attached only to close buttons inside a popup created in
	 * initiatePopupWindow, so pwindo has been assigned by the time it runs.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindo.dismiss();
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the share and ask-availability actions handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res;
		switch (item.getItemId()) {
		case R.id.share:
			// Share sends plain text with a store link through an implicit SEND intent, letting
			// the system offer every app that handles it.
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(
					Intent.EXTRA_TEXT,
					"Download Acme Gauge App from Google Play: \n"
							+ "https://play.google.com/store/apps/details?id=com.example.acmegauge&hl=en");
			i.setType("text/plain");
			startActivity(i);
			res = true;
			break;
		case R.id.ask_avail:
			// Builds a chooser around an email to the sales address, then adds hand-made intents
			// for some installed apps as extra chooser entries. Both carry the item name and code
			// in the body.
			PackageManager packageManager = getPackageManager();
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			String to = "sales@acmegauge.example";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Request for item availability");
			emailIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Hello, is this item available with you? \n"
									+ "Item Name: " + item_name + "\nItem Code: "
									+ item_code);
			emailIntent.setType("message/rfc822");
			Intent openInChooser = Intent.createChooser(emailIntent,
					"Choose to Ask :");
			// sendIntent serves only as this query: it lists every activity that accepts a
			// plain-text SEND, and each result is then sorted by its package name.
			List<ResolveInfo> resInfo = packageManager.queryIntentActivities(
					sendIntent, 0);
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (int z = 0; z < resInfo.size(); z++) {
				// Extract the label, append it, and repackage it in a
				// LabeledIntent
				ResolveInfo ri = resInfo.get(z);
				String packageName = ri.activityInfo.packageName;
				// Packages whose names contain any of these substrings get their own intent aimed
				// at that exact activity through setComponent; all other packages get no separate
				// entry.
				if (packageName.contains("com.whatsapp")
						|| packageName
								.contains("android.telephony.SmsMessage")
						|| packageName.contains("mms")
						|| packageName.contains("android.gm")) {
					Uri uri = Uri.parse("smsto:" + "+915550100100");
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(packageName,
							ri.activityInfo.name));
					// Messaging branch: SENDTO with the text in EXTRA_TEXT; setType clears any
					// data URI, so the later setDataAndType is what leaves both the smsto URI and
					// the type in place.
					if (packageName.contains("whatsapp")) {
						intent.setAction(Intent.ACTION_SENDTO);
						intent.putExtra("address", "5550100100");
						intent.setPackage("whatsapp");
						intent.putExtra(
								Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \n"
										+ "Item Name: " + item_name
										+ "\nItem Code: " + item_code);
						intent.setType("text/plain");
						intent.putExtra("chat", true);
						intent.setDataAndType(uri, "text/plain");
					} else if (packageName.contains("mms")) {
						// Branch for packages containing mms: VIEW with the body in the sms_body
						// extra and the number in address, the extras that SMS composers
						// conventionally read.
						intent.setAction(Intent.ACTION_VIEW);
						intent.putExtra("address", "5550100100");
						intent.putExtra(
								"sms_body",
								"Hello, is this item available with you? \n"
										+ "Item Name: " + item_name
										+ "\nItem Code: " + item_code);
						intent.setType("vnd.android-dir/mms-sms");
					} else if (packageName.contains("android.gm")) {
						// Branch for packages containing android.gm: same recipient, subject, body
						// and message/rfc822 type as emailIntent, but bound to that activity.
						intent.setAction(Intent.ACTION_SEND);
						intent.putExtra(Intent.EXTRA_EMAIL,
								new String[] { to });
						intent.putExtra(
								Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \n"
										+ "Item Name: " + item_name
										+ "\nItem Code: " + item_code);
						intent.putExtra(Intent.EXTRA_SUBJECT,
								"Request for item availability");
						intent.setType("message/rfc822");
					}
					// LabeledIntent carries the app's own label and icon so the chooser shows the
					// custom intent like a normal entry.
					intentList.add(new LabeledIntent(intent, packageName, ri
							.loadLabel(packageManager), ri.icon));
				} else {
					// A package containing android.email narrows the main email intent to that
					// package instead of getting an extra entry.
					if (packageName.contains("android.email")) {
						emailIntent.setPackage(packageName);
					}
				}
			}
			// A sized array gives one entry per custom intent; when none matched, an empty array
			// is passed and the chooser shows only the email targets.
			LabeledIntent[] extraIntents = intentList
					.toArray(new LabeledIntent[intentList.size()]);

			// EXTRA_INITIAL_INTENTS puts these entries in the chooser ahead of the targets
			// resolved for emailIntent.
			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			startActivity(openInChooser);
			res = true;
			break;

		default:
			// Any other item, such as home-as-up, is left to the default Activity handling.
			res = super.onOptionsItemSelected(item);
		}
		return res;
	}

	/**
	 * Shows the second header table only while the first one is off screen. getHitRect fills the
	 * rect with the scroll view's bounds, but getLocalVisibleRect then overwrites it with the
	 * header's visible part. Only its boolean result is used, true when any part of the header is
	 * visible.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);

		if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
			tvForHeader2.setVisibility(View.GONE);
		} else {
			tvForHeader2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads photo, column names and rows. doInBackground starts each request on its own Thread and
	 * joins it before starting the next, so the three run in strict order. View changes are posted
	 * with runOnUiThread, and onPreExecute and onPostExecute show and hide the overlay on the UI
	 * thread.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			// Shows the overlay and both loading images before any request starts; onPostExecute
			// reverses each of these steps.
			relative.setVisibility(RelativeLayout.VISIBLE);
			img.setVisibility(ImageView.VISIBLE);
			img1.setVisibility(ImageView.VISIBLE);
			anim.start();
		}

		@Override
		protected String doInBackground(String... params) {
			Log.e("inside doinback exe", "inside doinback exe");

			// List for image post

			Thread th1 = new Thread(new Runnable() {
				// Posts the item id to item_photo.php, reads the reply as ISO-8859-1 text, and
				// loads the image named in the reply's last row.
				public void run() {
					InputStream is = null;
					String result = "";
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// This request sends the id under the key itemID, while the other two send it
					// under itemId.
					nameValuePairs.add(new BasicNameValuePair("itemID", "" + id));
					// http post
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/item_photo.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						// If the post throws, is stays null; the InputStreamReader constructor
						// below then throws NullPointerException on it, and that catch sets
						// failed.
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Ravi", "Enters FIRST CATCH BLOCK");
						Log.e("Kiran", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						// Lines are joined with no separator because readLine strips line ends,
						// which JSON parsing does not need; 8 is the reader's buffer size in
						// chars.
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("ravi", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					// parse json data
					try {
						// A JSONException here is only logged and does not set failed, so a reply
						// that arrives but fails to parse leaves the image unset without a toast.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							url1 = json_data.getString("item_image_url1");
						}

						// Image loading touches a view, which must happen on the UI thread, so it
						// is posted; setImageUrl receives the server base with url1 appended.
						runOnUiThread(new Runnable() {
							public void run() {
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
							}
						});

					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}
				}
			});

			// join makes doInBackground wait for the photo request before starting the next one;
			// an interrupted wait only prints a trace and the next request starts anyway.
			th1.start();
			try {
				th1.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Thread th2 = new Thread(new Runnable() {
				// Posts table name, column count and item id to column_name.php; each reply row
				// becomes a CInfo, and its four names are also stored in cName1 to cName4 for th3.
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));

					// http post
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/column_name.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Ravi", "Enters FIRST CATCH BLOCK");
						Log.e("Kiran", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("ravi", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					// parse json data
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							// The assignments inside the constructor call store each name in the
							// shared fields as a side effect; getString throws for a missing key,
							// which skips the rest of the loop and the header building below.
							cinfos.add(new CInfo(cName1 = json_data
									.getString("column1"), cName2 = json_data
									.getString("column2"), cName3 = json_data
									.getString("column3"), cName4 = json_data
									.getString("column4")));
						}

						runOnUiThread(new Runnable() {
							public void run() {

								// Ids 263 and 264 get an extra caption row above the column names;
								// the switch has no other cases, so every other id skips it.
								switch (id) {
								case 263:
								case 264:
									trHeader3 = new TableRow(tvForHeader
											.getContext());
									TableRow.LayoutParams params3 = new TableRow.LayoutParams();
									// Span 2 lets the first caption cover two columns, so the
									// three captions span 2 + 1 + 1 = 4 columns, matching the four
									// name cells below; only that first cell and the row get these
									// params.
									params3.span = 2;
									trHeader3.setBackgroundColor(Color.rgb(8,
											93, 173));
									trHeader3.setLayoutParams(params3);

									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Right Hand");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);

									cellView.setLayoutParams(params3);
									cellView.setPadding(10, 5, 10, 5);
									// 250 pixels is the width given to every header and data cell,
									// which keeps the columns of the separate tables lined up.
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);

									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Thread Plugs D/E Go & Not Go");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);

									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Thread Rings Go & Not Go");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);

									trHeader3.addView(cellView);

									tvForHeader.addView(trHeader3,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));

									break;

								}

								// One header row per CInfo: a reply with one row of names gives
								// one row of four cells. Each is built in trHeader on the first
								// header table, while a fresh trHeader2 goes to the second table.
								for (int k = 0; k < cinfos.size(); k++) {

									trHeader = new TableRow(tvForHeader
											.getContext());
									trHeader2 = new TableRow(tvForHeader2
											.getContext());

									// Weight 1 with MATCH_PARENT width lets cells share spare row
									// width evenly; the same params object is set on the row and
									// on each of its four cells.
									TableRow.LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);
									trHeader.setBackgroundColor(Color.rgb(8,
											93, 173));
									trHeader.setLayoutParams(params);

									trHeader2.setBackgroundColor(Color.rgb(8,
											93, 173));
									trHeader2.setLayoutParams(params);

									CInfo data = cinfos.get(k);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(data.column1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));

									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(data.column2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(data.column3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									cellView.setTextSize(15);

									cellView.setLayoutParams(params);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(data.column4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									cellView.setTextSize(15);

									cellView.setLayoutParams(params);
									trHeader.addView(cellView);

									tvForHeader.addView(trHeader,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
									// trHeader2 is created empty and gets content only through
									// HeaderCopy.copyCells, called once all four cells have been
									// added to trHeader.
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2
											.addView(
													trHeader2,
													new TableLayout.LayoutParams(
															LayoutParams.MATCH_PARENT,
															LayoutParams.WRAP_CONTENT));

								}
							}
						});

					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}
				}
			});

			th2.start();
			try {
				th2.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// List for table post
			Thread th3 = new Thread(new Runnable() {
				// Posts the same three fields to table1.php and turns each reply row into a TInfo,
				// reading cells under the names left in cName1 to cName4; the join on th2
				// guarantees those are set first.
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("table_name",
							tableName + ""));
					nameValuePairs.add(new BasicNameValuePair("no_of_col",
							no_of_col + ""));
					nameValuePairs
							.add(new BasicNameValuePair("itemId", id + ""));
					// http post
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Ravi", "Enters FIRST CATCH BLOCK");
						Log.e("Kiran", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("ravi", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						// Clearing the shared field keeps the parse below from seeing th2's
						// column-name reply, which would otherwise still be held in result.
						result = "";
						failed = true;
					}

					// parse json data
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							// getString throws JSONException when a row lacks one of the four
							// keys, which ends parsing and skips building the table.
							tinfos.add(new TInfo(json_data.getString(cName1),
									json_data.getString(cName2), json_data
											.getString(cName3), json_data
											.getString(cName4)));

						}
						runOnUiThread(new Runnable() {
							public void run() {
								// Builds one TableRow per TInfo in mainTable, each with four cells
								// in the same order as the header names.
								for (int j = 0; j < tinfos.size(); j++) {
									dataRow = new TableRow(mainTable
											.getContext());
									TableRow.LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);

									dataRow.setLayoutParams(params);
									TInfo data = tinfos.get(j);

									// Even rows are white and odd rows sky blue, so rows 0, 1 and
									// 2 come out white, blue and white; the two branches differ
									// only in background colour.
									if (j % 2 == 0) {
										cellView = new TextView(
												dataRow.getContext());
										cellView.setText(data.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);

										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										dataRow.addView(cellView);

										cellView = new TextView(
												dataRow.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(data.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);

										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										dataRow.addView(cellView);

										cellView = new TextView(
												dataRow.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(data.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);

										dataRow.addView(cellView);

										cellView = new TextView(
												dataRow.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(data.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);

										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										dataRow.addView(cellView);

										mainTable
												.addView(
														dataRow,
														new TableLayout.LayoutParams(
																LayoutParams.MATCH_PARENT,
																LayoutParams.WRAP_CONTENT));
									}

									else {
										cellView = new TextView(
												dataRow.getContext());
										cellView.setText(data.cdata1);
										cellView.setTextColor(Color.BLACK);
										// sky blue
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);

										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										dataRow.addView(cellView);

										cellView = new TextView(
												dataRow.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(data.cdata2);
										cellView.setTextColor(Color.BLACK);

										// sky blue
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));

										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										dataRow.addView(cellView);

										cellView = new TextView(
												dataRow.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(data.cdata3);
										cellView.setTextColor(Color.BLACK);
										// sky blue
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										dataRow.addView(cellView);

										cellView = new TextView(
												dataRow.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(data.cdata4);
										cellView.setTextColor(Color.BLACK);
										// sky blue
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);

										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										dataRow.addView(cellView);
										mainTable
												.addView(
														dataRow,
														new TableLayout.LayoutParams(
																LayoutParams.MATCH_PARENT,
																LayoutParams.WRAP_CONTENT));
									}

									// The three touch listeners are installed inside the row loop,
									// so each row replaces them with identical ones, and none are
									// set when no rows arrived.
									tableScrollView
											.setOnTouchListener(new OnTouchListener() {
												@Override
												public boolean onTouch(
														View view,
														MotionEvent event) {
													// Touching the vertical table scroller clears
													// interception three levels up, so the drag scrolls
													// the table instead of the outer view; returning
													// false leaves the event to the scroller's own
													// handling.
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// Disallow the touch
													// request for parent
													// scroll on touch of child
													// view
													view.getParent()
															.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;
												}
											});

									hscrollView
											.setOnTouchListener(new OnTouchListener() {
												@Override
												public boolean onTouch(
														View view,
														MotionEvent event) {
													// The horizontal header scroller does the same two
													// levels up, so sideways drags stay with it rather
													// than the outer vertical scroll.
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// Disallow the touch
													// request for parent
													// scroll on touch of child
													// view
													view.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;
												}
											});

									scrollView
											.setOnTouchListener(new OnTouchListener() {
												@Override
												public boolean onTouch(
														View view,
														MotionEvent event) {
													// Touching the outer view re-allows interception on
													// the parents of both inner scrollers, and the
													// request travels up their ancestors, so the outer
													// view can take gestures again.
													Log.v("PARENT TOUCH",
															"PARENT TOUCH");
													findViewById(
															R.id.table1ScrollView)
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	false);
													findViewById(
															R.id.layoutForFragmentHeader)
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	false);
													return false;
												}
											});

								}
							}
						});
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}
				}

			});
			th3.start();
			try {
				th3.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// onPostExecute ignores its argument, so null is returned once all three requests have
			// been joined.
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground returns; hides the overlay and images, stops
		 * the animation, and shows a toast if any read step set failed.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			relative.setVisibility(RelativeLayout.GONE);
			img.setVisibility(ImageView.GONE);
			img1.setVisibility(ImageView.GONE);
			anim.stop();
			if (failed) {
				Toast.makeText(ThraedGaugesActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			// Nothing in doInBackground calls publishProgress, so this callback does not run.
			Log.e("inside progress exe", "inside progress exe");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * One data row: the four cell strings read under the current column-name keys, shown left to
	 * right as cdata1 to cdata4.
	 */
	class TInfo {

		private String cdata1;
		private String cdata2;
		private String cdata3;
		private String cdata4;

		public TInfo(String cdata1, String cdata2, String cdata3, String cdata4) {
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
		}
	}

	/**
	 * One row of column names from column_name.php; the four values become the header captions,
	 * and the last row's values also serve as th3's keys.
	 */
	class CInfo {

		private String column1;
		private String column2;
		private String column3;
		private String column4;

		public CInfo(String column1, String column2, String column3,
				String column4) {
			this.column1 = column1;
			this.column2 = column2;
			this.column3 = column3;
			this.column4 = column4;
		}
	}

}
