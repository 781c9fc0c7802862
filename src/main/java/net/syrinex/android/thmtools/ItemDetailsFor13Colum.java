/*
 * Shows one catalogue item's picture and a 13-column table fetched from the server, with a header
 * that stays pinned while the page scrolls. onCreate reads the item's identifiers from the
 * launching intent, binds the views, and starts LoadAsyncTask. That task makes three POST requests
 * strictly one after another: the photo path, then the column labels, then the data rows keyed by
 * those labels. Each request parses its JSON off the UI thread and posts the view building back
 * with runOnUiThread. The label request fills the cName fields that the data request reads, so
 * that order must stay; onScrollChanged toggles a second copy of the header, and the menu offers
 * sharing or asking about availability.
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
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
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
 * Implements ScrollViewListener so the ObservableScrollView bound in onCreate can report each
 * scroll to onScrollChanged below.
 */
public class ItemDetailsFor13Colum extends Activity implements ScrollViewListener {

	/**
	 * Table name from the intent, sent as a form field with the label request and the data
	 * request.
	 */
	private String tableName = null;
	/**
	 * Image path from the last element of the photo response. It is written on a worker thread and
	 * read only in the UI runnable that the same thread posts right after.
	 */
	private String url1 = null;
	/**
	 * Raw reply text shared by the label request and the data request; the photo request uses its
	 * own local. Each request overwrites it before parsing.
	 */
	String result = "";

	/**
	 * Column keys from the last object of the label response. The second worker writes them and
	 * the third reads them as the JSON keys of every data row, so they only hold usable values
	 * after the second load has finished; cName1 to cName13 feed cdata1 to cdata13 in that order.
	 */
	private String cName1 = null;
	private String cName2 = null;
	private String cName3 = null;
	private String cName4 = null;
	private String cName5 = null;
	private String cName6 = null;
	private String cName7 = null;
	private String cName8 = null;
	private String cName9 = null;
	private String cName10 = null;
	private String cName11 = null;
	private String cName12 = null;
	private String cName13 = null;

	/**
	 * Scratch reference reassigned to every new cell TextView; it is only used inside runnables on
	 * the UI thread.
	 */
	private TextView cellView;

	/**
	 * Outer page scroller: its scroll events drive onScrollChanged, and its touch listener hands
	 * interception back to the parents of the inner scrollers.
	 */
	private ObservableScrollView scrollView;
	/**
	 * Vertical scroller around the data table; touches on it stop the ancestors three levels up
	 * from taking the gesture.
	 */
	private ScrollView tableScrollView;
	/**
	 * Horizontal scroller around the header area, handled like the table scroller but two parent
	 * levels up.
	 */
	private HorizontalScrollView hscrollView;

	/**
	 * Data rows parsed by the third request and drawn in list order, one TableRow per entry.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();

	/**
	 * Label rows from the second request; each entry becomes one header row in tvForHeader and one
	 * in tvForHeader2.
	 */
	private List<CInfo> cinfos = new ArrayList<CInfo>();

	private SmartImageView mypic1;
	/**
	 * Table that receives the data rows.
	 */
	private TableLayout tv;
	/**
	 * Header table in the page flow; whether any part of it is on screen decides if tvForHeader2
	 * is shown.
	 */
	private TableLayout tvForHeader;
	/**
	 * Second header table, hidden while tvForHeader is visible and shown once it has scrolled out.
	 */
	private TableLayout tvForHeader2;
	/**
	 * Item id from the intent, default 0. It is sent with all three requests and also picks the
	 * extra grouped header row for ids 67 and 94.
	 */
	private int id;
	View rootView;

	/**
	 * Row under construction, reassigned on each loop pass; the table keeps the earlier rows.
	 */
	private TableRow tr1;
	private TableRow trHeader;
	private TableRow trHeader2;
	private TableRow trHeader3;

	/**
	 * Column count from the intent, default 0, sent only as a form field; every row built here has
	 * 13 cells whatever this holds.
	 */
	int no_of_col;
	RelativeLayout relative;
	ImageView img;
	ImageView img1;
	/**
	 * Taken from img's background after loading_animation is set on it; started in onPreExecute
	 * and stopped in onPostExecute.
	 */
	AnimationDrawable anim = null;
	String item_name;
	String item_code;
	LinearLayout linearLayout;

	@Override
	public void onBackPressed() {
		// super finishes the activity, and the transition override has to follow that finish
		// directly to apply to this exit.
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();

		// Missing string extras come back null and missing int extras as 0; a 0 item id is still
		// sent to the server.
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		no_of_col = i.getIntExtra("no_of_col", 0);
		int subcatid = i.getIntExtra("subCatId", 0);

		id = i.getIntExtra("item_id", 0);
		// Sub-categories 26 to 29 use a different layout. Both layouts must define every id looked
		// up below, since a missing one returns null and the first call on it throws.
		if (subcatid == 26 || subcatid == 27 || subcatid == 28
				|| subcatid == 29) {
			setContentView(R.layout.item_details_for_cat6);
		} else {
			setContentView(R.layout.itemdetails_activity);
		}

		// getActionBar returns null when the theme has no action bar, so this activity needs a
		// theme that provides one.
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#0099cc")));
		actionBar.setDisplayHomeAsUpEnabled(true);

		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		// Registered before any header rows exist, so early scroll callbacks only toggle an empty
		// table.
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// Brought above its siblings so that, once onPreExecute makes it visible, the overlay
		// covers the content; it starts hidden.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		// The animation resource must be set as the background before getBackground is cast to
		// AnimationDrawable; the cast fails if the resource is not an animation list.
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();

		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);
		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		TextView textcode = (TextView) findViewById(R.id.itemcodeTxt);
		textcode.setText(item_code);

		mypic1 = (SmartImageView) findViewById(R.id.pic1);

		// Started last, after every view field is assigned, because onPreExecute immediately
		// touches relative, img, img1 and anim. The single empty-string argument is never read by
		// doInBackground.
		new LoadAsyncTask().execute("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the share and availability actions; returning super's value keeps the menu shown.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Set to true for the two handled actions so the event stops here; any other id, including
		// the home-up button, goes to the superclass.
		boolean result;
		switch (item.getItemId()) {
		case R.id.share:

			// Plain-text share with a fixed download message, offered to whatever apps accept
			// ACTION_SEND.
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);

			share.putExtra(
					Intent.EXTRA_TEXT,
					"Download Catalog App from Google Play: \n"
							+ "https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			share.setType("text/plain");
			startActivity(share);

			result = true;
			break;
		case R.id.ask_avail:
			// Builds a chooser around an email intent and adds tailored entries for installed
			// plain-text senders whose package names match.
			PackageManager pm = getPackageManager();
			// Used only as a query template for queryIntentActivities; it is never started itself.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");

			String to = "support@shop.example";
			Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);

			// Recipient, subject and a body naming the item's name and code prefill the main email
			// intent.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { to });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Request for item availability");

			emailIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Hello, is this item available with you? \n" + "Item Name: "
									+ item_name + "\nItem Code: " + item_code);
			// message/rfc822 limits the chooser's own targets to apps that accept mail.
			emailIntent.setType("message/rfc822");

			Intent openInChooser = Intent.createChooser(emailIntent,
					"Choose to Ask :");

			// Flag 0 lists every matching activity, so an app exposing several send activities is
			// visited once per activity in the loop.
			List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent,
					0);
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (int i = 0; i < resInfo.size(); i++) {
				ResolveInfo ri = resInfo.get(i);
				String packageName = ri.activityInfo.packageName;
				// Substring checks on the package name pick the apps that get their own intent; a
				// package matching none of them adds nothing unless it contains "android.email".
				if (packageName.contains("com.whatsapp")
						|| packageName.contains("android.telephony.SmsMessage")
						|| packageName.contains("mms")
						|| packageName.contains("android.gm")) {
					// This smsto URI is used only by the first inner branch.
					Uri uri = Uri.parse("smsto:+910000000000");

					Intent intent5 = new Intent();
					// Setting the component pins the new intent to exactly the activity the query
					// returned.
					intent5.setComponent(new ComponentName(packageName,
							ri.activityInfo.name));
					if (packageName.contains("whatsapp")) {
						intent5.setAction(Intent.ACTION_SENDTO);
						intent5.putExtra("address", "0000000000");
						intent5.setPackage("whatsapp");
						intent5.putExtra(Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \n" + "Item Name: "
								+ item_name + "\nItem Code: " + item_code);
						intent5.setType("text/plain");
						intent5.putExtra("chat", true);

						// setDataAndType sets URI and type together and replaces the type set
						// earlier; calling setType alone after this would clear the data.
						intent5.setDataAndType(uri, "text/plain");
					} else if (packageName.contains("mms")) {
						// The messaging branch uses ACTION_VIEW with "address" and "sms_body"
						// extras and the mms-sms directory type.
						intent5.setAction(Intent.ACTION_VIEW);
						intent5.putExtra("address", "0000000000");
						intent5.putExtra("sms_body", "Hello, is this item available with you? \n" + "Item Name: "
								+ item_name + "\nItem Code: " + item_code);

						intent5.setType("vnd.android-dir/mms-sms");
					} else if (packageName.contains("android.gm")) {
						// Repeats the email fields so the pinned mail activity opens with
						// recipient, subject and body already filled.
						intent5.setAction(Intent.ACTION_SEND);
						intent5.putExtra(android.content.Intent.EXTRA_EMAIL,
								new String[] { to });
						intent5.putExtra(
								android.content.Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \n" + "Item Name: "
										+ item_name + "\nItem Code: " + item_code);
						intent5.putExtra(
								android.content.Intent.EXTRA_SUBJECT,
								"Request for item availability");
						intent5.setType("message/rfc822");
					}

					// LabeledIntent carries the app's own label and icon, so its chooser entry
					// looks like the app.
					intentList.add(new LabeledIntent(intent5, packageName, ri
							.loadLabel(pm), ri.icon));
				} else if (packageName.contains("android.email")) {
					// Instead of adding an entry, this points the main email intent at the matched
					// package; if several packages match, the last one wins.
					emailIntent.setPackage(packageName);
				}
			}

			// An empty list gives an empty array, and the chooser then shows only the targets
			// found for the email intent.
			LabeledIntent[] extraIntents = intentList
					.toArray(new LabeledIntent[intentList.size()]);
			// EXTRA_INITIAL_INTENTS puts these tailored entries into the chooser next to the
			// targets resolved for emailIntent.
			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

			startActivity(openInChooser);

			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	/**
	 * One data row: 13 cell strings in column order, read from a JSON object by the keys in cName1
	 * to cName13 and drawn as cdata1 to cdata13.
	 */
	class TInfo {

		private String cdata1;
		private String cdata2;
		private String cdata3;
		private String cdata4;
		private String cdata5;
		private String cdata6;
		private String cdata7;
		private String cdata8;
		private String cdata9;
		private String cdata10;
		private String cdata11;
		private String cdata12;
		private String cdata13;

		public TInfo(String s1, String s2, String s3, String s4, String s5,
				String s6, String s7, String s8, String s9, String s10,
				String s11, String s12, String s13) {
			cdata1 = s1;
			cdata2 = s2;
			cdata3 = s3;
			cdata4 = s4;
			cdata5 = s5;
			cdata6 = s6;
			cdata7 = s7;
			cdata8 = s8;
			cdata9 = s9;
			cdata10 = s10;
			cdata11 = s11;
			cdata12 = s12;
			cdata13 = s13;
		}
	}

	/**
	 * One header row: 13 column labels in order, taken from the column1 to column13 fields of a
	 * label object.
	 */
	class CInfo {

		private String cellValue1;
		private String cellValue2;
		private String cellValue3;
		private String cellValue4;
		private String cellValue5;
		private String cellValue6;
		private String cellValue7;
		private String cellValue8;
		private String cellValue9;
		private String cellValue10;
		private String cellValue11;
		private String cellValue12;
		private String cellValue13;

		public CInfo(String s1, String s2, String s3, String s4, String s5,
				String s6, String s7, String s8, String s9, String s10,
				String s11, String s12, String s13) {
			cellValue1 = s1;
			cellValue2 = s2;
			cellValue3 = s3;
			cellValue4 = s4;
			cellValue5 = s5;
			cellValue6 = s6;
			cellValue7 = s7;
			cellValue8 = s8;
			cellValue9 = s9;
			cellValue10 = s10;
			cellValue11 = s11;
			cellValue12 = s12;
			cellValue13 = s13;
		}

	}

	/**
	 * Runs the three network loads off the UI thread and owns the loading overlay, showing it
	 * before the work and hiding it after.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");

			// Runs on the UI thread before doInBackground, so the overlay and animation are up
			// before any request starts.
			super.onPreExecute();
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.e("inside progress exe", "inside progress exe");

		}

		@Override
		protected String doInBackground(String... arg0) {
			// Each load runs in its own Thread and join blocks this background thread until it
			// ends, so the three never overlap. join also makes the cName values written by the
			// second visible to the third. An interrupt while waiting is printed and the next load
			// starts anyway; the null return is not used by onPostExecute.
			Log.e("inside doinback exe", "inside doinback exe");

			// Item image
			Thread thread1 = new Thread(new Runnable() {

				public void run() {
					InputStream is = null;
					// Local result starts empty, so a failed read leaves "" for the parser below.
					String result = "";

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					// The field here is spelled "itemID", unlike "itemId" in the other two
					// requests; each spelling has to match what its endpoint reads.
					nameValuePairs.add(new BasicNameValuePair("itemID",String.valueOf(id)));

					// http post
					try {

						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/item_photo.php");
						// The pairs are sent as an application/x-www-form-urlencoded body.
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();

					} catch (Exception e) {
						// If the request throws, is stays null; the read below then throws on the
						// null stream, and its catch sets failed.
						Log.e("Karim", "Enters FIRST CATCH BLOCK");
						Log.e("Yusuf", "Error in http connection "
								+ e.toString());
					}

					// convert response to string
					try {
						// ISO-8859-1 maps each byte to one character, and 8 is the reader's buffer
						// size in characters.
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						// readLine drops line breaks, so lines are joined with nothing between
						// them; JSON survives because breaks only appear as whitespace between
						// tokens, e.g. "[{", newline, "\"a\":\"b\"}]" becomes "[{\"a\":\"b\"}]".
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("karim", sb.toString());

						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result "
								+ e.toString());
						failed = true;
					}

					// parse json data
					try {
						// An empty or non-array reply throws JSONException here, which is logged
						// below, and no image is requested.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							// Every element overwrites url1, so with several elements only the
							// last one's image is shown.
							url1 = json_data.getString("item_image_url1");
						}
						runOnUiThread(new Runnable() {
							public void run() {

								// Runs on the UI thread as the view requires; url1 is appended to
								// SERVER_URL directly, with nothing inserted between them.
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
							}
						});

					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}

				}
			});
			thread1.start();

			try {

				// Waits for the photo load to end before the label load begins.
				thread1.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Column Name
			Thread thread2 = new Thread(new Runnable() {

				public void run() {
					InputStream is = null;

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					// String.valueOf turns a null tableName into the text "null" rather than
					// leaving the field out.
					nameValuePairs.add(new BasicNameValuePair("table_name",
							String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col",
							String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId",
							String.valueOf(id)));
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
						Log.e("Karim", "Enters FIRST CATCH BLOCK");
						Log.e("Yusuf", "Error in http connection "
								+ e.toString());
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
						Log.e("karim", sb.toString());

						// Writes the shared outer result. On a failed read it keeps what it held
						// before, which on the first load is the initial empty string, and parsing
						// then fails.
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result "
								+ e.toString());
						failed = true;
					}

					// parse json data
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							// Each object adds one header row and overwrites cName1 to cName13, so
							// the keys used later come from the last object. With two objects,
							// both label rows are drawn but only the second one's names key the
							// data. A missing field throws JSONException and skips the
							// runOnUiThread call below.
							cinfos.add(new CInfo(
									(cName1 = json_data.getString("column1")),
									(cName2 = json_data.getString("column2")),
									(cName3 = json_data.getString("column3")),
									(cName4 = json_data.getString("column4")),
									(cName5 = json_data.getString("column5")),
									(cName6 = json_data.getString("column6")),
									(cName7 = json_data.getString("column7")),
									(cName8 = json_data.getString("column8")),
									(cName9 = json_data.getString("column9")),
									(cName10 = json_data
											.getString("column10")),
									(cName11 = json_data
											.getString("column11")),
									(cName12 = json_data
											.getString("column12")),
									(cName13 = json_data.getString("column13"))));

						}
						// Posted before the third load starts, so the UI thread adds these header
						// rows ahead of the data rows.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// extra header row for items with grouped columns
								switch (id) {

								case 67:
									trHeader3 = new TableRow(
											tvForHeader.getContext());
									LayoutParams params1 = new TableRow.LayoutParams();
									// Spans 2 and 11 add up to the 13 data columns: "Size" covers
									// the first two and the price label the remaining eleven.
									params1.span = 2;
									trHeader3.setBackgroundColor(Color.rgb(8,
											93, 173));
									// The row's own params are replaced by the TableLayout params
									// passed to addView; only the cells' spans shape the grouping.
									trHeader3.setLayoutParams(params1);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Size");
									cellView.setLayoutParams(params1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);

									LayoutParams params3 = new TableRow.LayoutParams();
									params3.span = 11;
									trHeader3.setBackgroundColor(Color.rgb(8,
											93, 173));
									trHeader3.setLayoutParams(params3);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Price Each Rs.");
									cellView.setLayoutParams(params3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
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

								case 94:

									trHeader3 = new TableRow(
											tvForHeader.getContext());
									LayoutParams params2 = new TableRow.LayoutParams();
									// "Size" gets no layout params of its own, so it spans one
									// column; the four cells below each span 3, giving 1 + 4 × 3 =
									// 13 columns.
									params2.span = 3;
									trHeader3.setBackgroundColor(Color.rgb(8,
											93, 173));
									trHeader3.setLayoutParams(params2);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("BSP");
									cellView.setLayoutParams(params2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("BSPT");
									cellView.setLayoutParams(params2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("NPT");
									cellView.setLayoutParams(params2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("NPTF");
									cellView.setLayoutParams(params2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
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

								// One header row per CInfo, each made of 13 white-on-blue cells
								// 250 pixels wide, filled in cellValue order.
								for (int i = 0; i < cinfos.size(); i++) {

									trHeader = new TableRow(
											tvForHeader.getContext());

									trHeader2 = new TableRow(
											tvForHeader2.getContext());
									// One LayoutParams object with weight 1 is shared by the row
									// and all its cells.
									LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);
									trHeader.setBackgroundColor(Color.rgb(8, 93,
											173));
									trHeader.setLayoutParams(params);

									trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader2.setLayoutParams(params);

									CInfo c = cinfos.get(i);
									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(c.cellValue1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);

									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(c.cellValue2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(c.cellValue3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(c.cellValue4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);

									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(c.cellValue5);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(c.cellValue6);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(c.cellValue7);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(c.cellValue8);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(c.cellValue9);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(c.cellValue10);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(c.cellValue11);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(c.cellValue12);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);

									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(c.cellValue13);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									
									// The row goes into tvForHeader before copyCells is called.
									tvForHeader
											.addView(
													trHeader,
													new TableLayout.LayoutParams(
															LayoutParams.MATCH_PARENT,
															LayoutParams.WRAP_CONTENT));

									// trHeader2 receives no cells in this loop; it goes through
									// HeaderCopy.copyCells together with trHeader before it is
									// added to tvForHeader2.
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
			thread2.start();

			try {

				// The data load needs the cName keys, so it waits for this load to end.
				thread2.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Table Data
			Thread thread3 = new Thread(new Runnable() {

				public void run() {

					InputStream is = null;

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					// Same three form fields as the label request, sent to the data endpoint.
					nameValuePairs.add(new BasicNameValuePair("table_name",
							String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col",
							String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId",
							String.valueOf(id)));
					// http post
					try {

						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						// UrlEncodedFormEntity encodes the list when it is constructed, so pairs
						// added after that do not change the request body.
						nameValuePairs.add(new BasicNameValuePair("no_of_col",
								String.valueOf(no_of_col)));
						nameValuePairs.add(new BasicNameValuePair("itemId",
								String.valueOf(id)));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();

					} catch (Exception e) {
						Log.e("Karim", "Enters FIRST CATCH BLOCK");
						Log.e("Yusuf", "Error in http connection "
								+ e.toString());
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
						Log.e("karim", sb.toString());

						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result "
								+ e.toString());
						// Resetting the shared field makes the parse below fail on "" instead of
						// re-parsing the label reply left there by the previous load.
						result = "";
						failed = true;
					}

					// parse json data, keyed by the column names loaded before
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							// Row values are looked up by the label-derived keys. A row missing
							// any of them throws JSONException, which skips the runOnUiThread
							// call, so no data rows are drawn at all.
							tinfos.add(new TInfo(json_data.getString(cName1),
									json_data.getString(cName2), json_data
											.getString(cName3), json_data
											.getString(cName4), json_data
											.getString(cName5), json_data
											.getString(cName6), json_data
											.getString(cName7), json_data
											.getString(cName8), json_data
											.getString(cName9), json_data
											.getString(cName10), json_data
											.getString(cName11), json_data
											.getString(cName12), json_data
											.getString(cName13)));

						}

						// Queued after the header runnable from the label load, so data rows
						// appear once the headers exist.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// Rows alternate colours by index: even rows white, odd rows
								// rgb(135, 206, 235), so rows 0, 1 and 2 come out white, blue,
								// white. Both branches build the same 13 black-text cells.
								for (int i = 0; i < tinfos.size(); i++) {
									tr1 = new TableRow(tv.getContext());
									LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);
									tr1.setLayoutParams(params);
									TInfo t = tinfos.get(i);

									if (i % 2 == 0) {
										cellView = new TextView(
												tr1.getContext());
										cellView.setText(t.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setText(t.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata7);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata8);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setText(t.cdata9);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata10);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata11);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata12);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata13);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										// Each row is added with its own TableLayout params, which
										// replace the params set on tr1 earlier.
										tv.addView(
												tr1,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
									} else {
										cellView = new TextView(
												tr1.getContext());
										cellView.setText(t.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setText(t.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata7);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata8);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setText(t.cdata9);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata10);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata11);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata12);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(t.cdata13);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color
												.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										
										tv.addView(
												tr1,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
									}
									// These listeners are set inside the row loop, so each pass
									// replaces them with identical ones, and none is set when
									// tinfos is empty.
									tableScrollView
											.setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(View v,
														MotionEvent event) {
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// keep the parent from
													// intercepting so the child
													// handles the scroll itself
													v.getParent()
															.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;
												}
											});

									hscrollView
											.setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(View v,
														MotionEvent event) {
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// keep the parent from
													// intercepting so the child
													// handles the scroll itself
													v.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;
												}
											});

									scrollView
											.setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(View v,
														MotionEvent event) {
													Log.v("PARENT TOUCH",
															"PARENT TOUCH");
													// Clears the flag on the parents of both inner
													// scrollers, so the page can scroll again after a
													// gesture that began in the table; returning false
													// keeps scrollView's own scrolling.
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
			thread3.start();

			try {

				thread3.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread once every join has returned. The view-building runnables were
			// queued before this callback, so the overlay hides after the tables are drawn.
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// Any of the three loads can set failed, and one toast covers them all.
			if (failed) {
				Toast.makeText(ItemDetailsFor13Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}

		}

	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// getLocalVisibleRect overwrites scrollBounds with the visible part of the header and
		// returns false once none of it is on screen. The hit rect written on the next line is
		// replaced by that call, e.g. scrolling until tvForHeader leaves the top makes it return
		// false and shows tvForHeader2.
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		// show the pinned header copy only when the real header is scrolled out
		if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
			tvForHeader2.setVisibility(View.GONE);
		} else {
			tvForHeader2.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
	   // Only defers to the superclass; LoadAsyncTask is not cancelled here, so its threads keep
	   // running after the activity pauses.
	   super.onPause();
	}
}
