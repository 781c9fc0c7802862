/*
 * Shows one catalogue item as a photo plus a table of ten columns whose header stays reachable
 * while the page scrolls. onCreate reads the item details from the launching Intent, picks a
 * layout, fills the title texts and starts LoadAsyncTask. That task's worker thread runs three
 * POST requests in turn: the item photo, the column names, and the table rows. Column-name objects
 * become CInfo header rows and also set the cName keys, which the third step uses to pull each
 * TInfo row out of the table response; all view building is posted to the UI thread. A second
 * header table is filled alongside the first and toggled by onScrollChanged, and the options menu
 * shares the app or sends an availability request naming item_name and item_code.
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
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScrollViewListener so the outer ObservableScrollView, registered in onCreate, reports
 * scrolls to onScrollChanged. The state below belongs to one screen instance and is filled by the
 * LoadAsyncTask that onCreate starts.
 */
public class ItemDetailsFor10Colum extends Activity implements
		ScrollViewListener {
	/**
	 * tv receives the data rows, tvForHeader the optional banner row and the column header rows,
	 * and tvForHeader2 a second set of column header rows that is shown only while tvForHeader is
	 * entirely off screen.
	 */
	private TableLayout tv, tvForHeader, tvForHeader2;
	/**
	 * Each of these is reassigned for every new row, so after loading they only point at the most
	 * recently built row of their kind.
	 */
	private TableRow tr1, trHeader2, trHeader, trHeader3;
	private ScrollView tableScrollView;
	/**
	 * Reused for every cell; each new TextView is added to its row before the field is pointed at
	 * the next one.
	 */
	private TextView cellView;
	/**
	 * url1 receives the item_image_url1 value of the photo response and is appended to
	 * Constants.SERVER_URL when the picture is loaded.
	 */
	private String tableName = null, url1 = null;
	/**
	 * Column names taken from the last object of the column-name response. Besides labelling the
	 * header, they are the JSON keys used to read every table row, so the table step depends on
	 * the column step having finished first.
	 */
	private String cName1 = null, cName2 = null, cName3 = null, cName4 = null,
			cName5 = null, cName6 = null, cName7 = null, cName8 = null,
			cName9 = null, cName10 = null;
	/**
	 * result is written by the column and table threads, while the photo thread uses its own local
	 * variable. item_name and item_code come from the Intent and feed the title texts and the
	 * availability messages.
	 */
	String result = "", item_name, item_code;
	private SmartImageView mypic1;
	private ObservableScrollView scrollView;
	LinearLayout linearLayout;
	View rootView;
	private HorizontalScrollView hscrollView;
	/**
	 * Sent with the column and table requests; it is 0 when the launching Intent has no such
	 * extra.
	 */
	int no_of_col;
	/**
	 * Item id from the Intent, 0 when absent. It is sent with every request and picks which banner
	 * row, if any, appears above the column headers.
	 */
	private int id;
	/**
	 * Loading overlay and its two images; onPreExecute shows them and onPostExecute hides them
	 * again.
	 */
	RelativeLayout relative;
	ImageView img, img1;

	/**
	 * One TInfo per table row. It is appended on the table thread and read by the UI runnable that
	 * thread posts once parsing ends.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	/**
	 * One CInfo per column-name object; each one becomes a header row in both header tables.
	 */
	private List<CInfo> cinfos = new ArrayList<CInfo>();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// overridePendingTransition applies to the transition that has just been started, so it
		// has to follow super.onBackPressed, which finishes the activity, to replace the exit
		// animation.
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		// Missing int extras fall back to 0, and that 0 is still sent to the server as text by the
		// requests below.
		no_of_col = i.getIntExtra("no_of_col", 0);
		int subcatid = i.getIntExtra("subCatId", 0);
		id = i.getIntExtra("item_id", 0);

		// Items whose sub-category is 26, 27, 28 or 29 use a different layout. Both layouts must
		// contain every view id looked up below, because the findViewById results are used
		// directly.
		if (subcatid == 26 || subcatid == 27 || subcatid == 28 || subcatid == 29) {
			setContentView(R.layout.item_details_for_cat6);
		} else {
			setContentView(R.layout.itemdetails_activity);
		}
		// getActionBar is used without a check, so the activity's theme has to provide an action
		// bar.
		ActionBar actionBar=getActionBar();
		 actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
		// The up arrow's press reaches onOptionsItemSelected and falls to its default branch.
		actionBar.setDisplayHomeAsUpEnabled(true);
		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		// Registers this activity for the scroll callbacks that decide whether tvForHeader2 is
		// visible.
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);

		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// bringToFront keeps the overlay drawn above the table content once it is made visible. It
		// starts hidden and is first shown by onPreExecute.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		// anim is taken from img's background right after the resource is set. It must exist
		// before LoadAsyncTask is executed below, because onPreExecute runs during execute() and
		// calls anim.start().
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();

		TextView textview, textitem, textcode;

        textview = (TextView) findViewById(R.id.navTxt);
        textview.setText(where_i_am);
        textitem = (TextView) findViewById(R.id.itemTxt);
        textitem.setText(item_name);
        // For item 269 the code text is replaced by fixed HTML and rendered through Html.fromHtml.
        // item_code keeps this markup, so the availability messages built in onOptionsItemSelected
        // carry the tags as well.
        if (id==269){
        	item_code="<html><p align=LEFT>BASIC DIMENSION & GAUGING PRACTICE :<br><p align=center>ANSI / ASME B 1.20.5 - 1991 <br><p align=center>(OR - H-28 PART II-1957)<br></html>";
        	 textcode = (TextView) findViewById(R.id.itemcodeTxt);
             textcode.setText(Html.fromHtml(item_code));
        }else{
        textcode = (TextView) findViewById(R.id.itemcodeTxt);
        textcode.setText(item_code);
        }

		mypic1 = (SmartImageView) findViewById(R.id.pic1);

		// The single string argument is not read by doInBackground.
		new LoadAsyncTask().execute("");
	}

	/**
	 * Handling of the inflated items is done by id in onOptionsItemSelected; the superclass result
	 * decides whether the menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The two handled ids return true to consume the event; every other id, including the up
		// arrow, goes to the superclass.
		switch (item.getItemId()) {
		case R.id.share:
			// Plain-text share. startActivity with ACTION_SEND lets the system resolve the target
			// or ask the user to pick an app for the text.
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(
					Intent.EXTRA_TEXT,
					"Download Gauge Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		case R.id.ask_avail:
			// The availability request is built as an email chooser. intentList collects extra
			// per-app entries, which are added through EXTRA_INITIAL_INTENTS at the end.
			final ArrayList<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			final PackageManager pm = this.getPackageManager();
			// sendIntent is only used to query which installed activities accept a text/plain
			// ACTION_SEND; it is never started itself.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			final String to = "info@gaugeshop.example";
			final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Request for item availability");
			emailIntent.putExtra(Intent.EXTRA_TEXT,
					"Hello, is this item available with you? \nItem Name: "
							+ item_name + "\nItem Code: " + item_code);
			// The chooser matches targets against this type, so besides the extra entries it lists
			// activities registered for message/rfc822.
			emailIntent.setType("message/rfc822");

			final Intent openInChooser = Intent
					.createChooser(emailIntent, "Choose to Ask :");

			List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
			// Loops over every resolved activity, so a package that has several matching
			// activities adds several entries.
			for (int i1 = 0; i1 < resInfo.size(); i1++) {
				// Messaging and Gmail apps are offered as extra chooser entries
				ResolveInfo ri = resInfo.get(i1);
				String packageName = ri.activityInfo.packageName;

				// Matching is by substring of the package name. Each match gets an explicit
				// component, so picking its entry opens exactly that activity. A package that
				// passes this test but none of the inner branches gets an intent with only the
				// component set.
				if (packageName.contains("com.whatsapp")
						|| packageName
								.contains("android.telephony.SmsMessage")
						|| packageName.contains("mms")
						|| packageName.contains("android.gm")) {
					// The smsto URI is attached only in the first branch below.
					Uri uri = Uri.parse("smsto:+915550100123");
					final Intent intent = new Intent();
					intent.setComponent(new ComponentName(packageName,
							ri.activityInfo.name));
					// setType clears any data, and the later setDataAndType then sets the smsto
					// URI and text/plain together, so both end up on the intent.
					if (packageName.contains("whatsapp")) {
						intent.setAction(Intent.ACTION_SENDTO);
						intent.putExtra("address", "5550100123");
						intent.setPackage("whatsapp");

						intent.putExtra(
								Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \nItem Name: "
										+ item_name + "\nItem Code: "
										+ item_code);
						intent.setType("text/plain");
						intent.putExtra("chat", true);
						intent.setDataAndType(uri, "text/plain");
					} else if (packageName.contains("mms")) {
						// For a messaging app, the number goes in the address extra and the
						// message text in sms_body.
						intent.setAction(Intent.ACTION_VIEW);
						intent.putExtra("address", "5550100123");
						intent.putExtra(
								"sms_body",
								"Hello, is this item available with you? \nItem Name: "
										+ item_name + "\nItem Code: "
										+ item_code);
						intent.setType("vnd.android-dir/mms-sms");
					}else if (packageName.contains("android.gm")) {
						intent.setAction(Intent.ACTION_SEND);
						intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
						intent.putExtra(
								Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \nItem Name: "
										+ item_name + "\nItem Code: "
										+ item_code);
						intent.putExtra(Intent.EXTRA_SUBJECT,
								"Request for item availability");
						intent.setType("message/rfc822");
					}

					// LabeledIntent shows the app's own label and icon as its chooser entry.
					intentList
							.add(new LabeledIntent(intent, packageName, ri
									.loadLabel(pm), ri.icon));
				} else if (packageName.contains("android.email")) {
					emailIntent.setPackage(packageName);
				}
			}
			// An empty list gives an empty array, and then the chooser holds only the email
			// targets.
			LabeledIntent[] extraIntents = intentList
					.toArray(new LabeledIntent[intentList.size()]);

			// EXTRA_INITIAL_INTENTS places the labelled per-app entries at the front of the
			// chooser's list.
			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			startActivity(openInChooser);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Holds the ten cell strings of one table row. They are read by keys cName1 to cName10, so
	 * cdata1 to cdata10 follow the header's column order.
	 */
	class TInfo {
		private String cdata1, cdata2, cdata3, cdata4, cdata5, cdata6, cdata7,
				cdata8, cdata9, cdata10;

		public TInfo(String cdata1, String cdata2, String cdata3,
				String cdata4, String cdata5, String cdata6, String cdata7,
				String cdata8, String cdata9, String cdata10) {
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
			this.cdata5 = cdata5;
			this.cdata6 = cdata6;
			this.cdata7 = cdata7;
			this.cdata8 = cdata8;
			this.cdata9 = cdata9;
			this.cdata10 = cdata10;
		}
	}

	/**
	 * Holds the ten labels of one header row; the UI runnable writes c1 to c10 into ten header
	 * cells from left to right.
	 */
	class CInfo {
		private String c1, c2, c3, c4, c5, c6, c7, c8, c9, c10;

		public CInfo(String c1, String c2, String c3, String c4, String c5,
				String c6, String c7, String c8, String c9, String c10) {
			this.c1 = c1;
			this.c2 = c2;
			this.c3 = c3;
			this.c4 = c4;
			this.c5 = c5;
			this.c6 = c6;
			this.c7 = c7;
			this.c8 = c8;
			this.c9 = c9;
			this.c10 = c10;
		}
	}
	
	/**
	 * Frame animation from img's background. It is assigned in onCreate and then started and
	 * stopped by LoadAsyncTask.
	 */
	AnimationDrawable anim = null;
	/**
	 * Fetches the photo, column names and table rows off the UI thread while the overlay is
	 * showing. Only onPreExecute and onPostExecute touch views directly; the rest posts its view
	 * work through runOnUiThread.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		/**
		 * Runs on the UI thread inside execute(), before any request starts.
		 */
		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			// The overlay and both images are made visible together here and hidden together in
			// onPostExecute.
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
			
		}

		/**
		 * Runs on the AsyncTask worker thread. Each step runs on its own Thread and is joined
		 * before the next one is created, so the network steps never overlap. The return value is
		 * always null.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			Log.e("inside doinback exe", "inside doinback exe");
			// The requests run one after another: the column names must be
			// known before the table data can be read.
			Thread t1 = new Thread(new Runnable() {

				@Override
				public void run() {
					// is stays null if the request throws. The reader below then fails on it, and
					// that failure is what sets failed.
					InputStream is = null;

					// This is a request param
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					String result = "";
					HttpClient httpClient;
					// The photo request sends only the item id, under the key itemID.
					nameValuePairs.add(new BasicNameValuePair("itemID", String.valueOf(id)));
					
					try {
						httpClient = new DefaultHttpClient();
						// execute blocks until the server answers, which is why even the HTTP
						// client work stays off the UI thread.
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo.php");

						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));

						HttpResponse response = httpClient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();

					} catch (Exception e) {
						Log.e("Arun", "Enters FIRST CATCH BLOCK");
						Log.e("Vikram", "Error in http connection " + e.toString());
					}

					try {
						// ISO-8859-1 maps each byte to one char, and readLine drops line breaks.
						// For example, a body sent as two lines, "[1," and "2]", is joined into
						// "[1,2]" before parsing.
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);// CHARACTER
																			// ENCODING
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						// The stream is closed only when the whole body was read; an exception
						// while reading skips this line.
						is.close();
						Log.e("arun", sb.toString());
						// This result is the local one, so the photo step leaves the shared field
						// alone.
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
							// Each object overwrites url1, so when there are several objects the
							// last one's image is the one shown.
							url1 = json_data.getString("item_image_url1");
							
						}
						// The image view may only be touched on the UI thread, so the load is
						// posted there. The runnable reads url1 when it runs, after the loop has
						// finished.
						runOnUiThread(new Runnable() {

					        public void run() {
					        	
					        	// The response value is used as a path appended to
					        	// Constants.SERVER_URL to form the image address.
					        	mypic1.setImageUrl(Constants.SERVER_URL + url1);
					        }
					});
						
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}
					
				}
			});
			t1.start();
			
			try {
				// Waiting here keeps the steps in order. If this thread is interrupted, the trace
				// is printed and the next request starts anyway.
				t1.join();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			// --------------------------------------------------for column
			Thread t2 = new Thread(new Runnable() {

				@Override
				public void run() {
					InputStream is = null;

					// This is a request param
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// String.valueOf turns a missing table name into the text "null" instead of
					// throwing, and the request still goes out.
					String tableNameValue = String.valueOf(tableName);
					nameValuePairs.add(new BasicNameValuePair("table_name",
							tableNameValue));
					String no_of_colValue = String.valueOf(no_of_col);
					nameValuePairs.add(new BasicNameValuePair("no_of_col",
							no_of_colValue));
					String id_value = String.valueOf(id);
					// The column and table requests send the same three parameters, so both answer
					// for the same table and item.
					nameValuePairs.add(new BasicNameValuePair("itemId",
							id_value));

					HttpClient httpClient;
					try {
						httpClient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/column_name.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));

						HttpResponse response = httpClient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();

					} catch (Exception e) {
						Log.e("Arun", "Enters FIRST CATCH BLOCK");
						Log.e("Vikram", "Error in http connection " + e.toString());
					}

					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);// CHARACTER
																			// ENCODING
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("arun", sb.toString());
						// Writes the shared result field. If this read fails, the field keeps its
						// earlier contents and the parse below runs on those.
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					// parse json data
					try {
						// Every object must have keys column1 to column10. A missing key makes
						// getString throw, the handler below only logs it, and because the UI post
						// comes after the loop, no header row from this response is drawn.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							// The cName fields are overwritten for each object. After the loop
							// they hold the last object's names, which the table step uses as keys
							// for every row.
							cName1 = json_data.getString("column1");
							cName2 = json_data.getString("column2");
							cName3 = json_data.getString("column3");
							cName4 = json_data.getString("column4");
							cName5 = json_data.getString("column5");
							cName6 = json_data.getString("column6");
							cName7 = json_data.getString("column7");
							cName8 = json_data.getString("column8");
							cName9 = json_data.getString("column9");
							cName10 = json_data.getString("column10");
							cinfos.add(new CInfo(cName1, cName2, cName3,
									cName4, cName5, cName6, cName7, cName8,
									cName9, cName10));
						}

					// Posted after the loop so that cinfos is complete when the UI thread reads
					// it; this thread does not wait for the runnable to finish.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Only items 49, 95, 269 and 2 get a banner row above the column
							// headers; any other id goes straight to the column rows. In each case
							// the cell spans add up to ten, the number of column cells per row.
							switch (id) {
							case 49:
								/******************************* TABLE HEADER******************************************/
								trHeader3 = new TableRow(tvForHeader.getContext());
								TableRow.LayoutParams params4 = new TableRow.LayoutParams();
								// Spans for item 49: Size covers 2 columns, the blank cell 1 (no
								// params), and the length label 7, so 2 + 1 + 7 = 10.
								params4.span = 2;
								trHeader3.setBackgroundColor(Color
										.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params4);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("Size");
								cellView.setLayoutParams(params4);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color
										.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(
										cellView);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("");
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color
										.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(
										cellView);
								TableRow.LayoutParams params6 = new TableRow.LayoutParams();
								params6.span = 7;
								trHeader3.setBackgroundColor(Color
										.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params4);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("OVER ALL LENGTH IN MM");
								cellView.setLayoutParams(params6);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color
										.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(
										cellView);
								// addView with TableLayout.LayoutParams replaces whatever params
								// were set on the row earlier, so only the cells' spans decide the
								// banner's shape.
								tvForHeader.addView(
										trHeader3,
										new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT));
								break;
							case 95:
								/******************************* TABLE HEADER******************************************/
								trHeader3 = new TableRow(
										tvForHeader.getContext());
								TableRow.LayoutParams params5 = new TableRow.LayoutParams();
								// Spans for item 95: Size gets no params and so takes 1 column,
								// then NPSI, NPSF and NPSM take 3 each, giving 1 + 3 + 3 + 3 = 10.
								params5.span = 3;
								trHeader3.setBackgroundColor(Color
										.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params5);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("Size");
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color
										.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(
										cellView);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("NPSI");
								// params5 is shared by the three labels, so changing its span
								// changes all three at once.
								cellView.setLayoutParams(params5);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color
										.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(
										cellView);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("NPSF");
								cellView.setLayoutParams(params5);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color
										.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(
										cellView);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("NPSM");
								cellView.setLayoutParams(params5);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color
										.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(
										cellView);
								tvForHeader.addView(
										trHeader3,
										new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT));
								break;
							case 269:
								/******************************* TABLE HEADER*************************************/
								trHeader3 = new TableRow(tvForHeader.getContext());
								TableRow.LayoutParams params = new TableRow.LayoutParams();
								// Spans for item 269: Right Hand takes 2, Taper Thread Plug 4, and
								// the blank cell after it 4, giving 2 + 4 + 4 = 10.
								params.span = 2;
								trHeader3.setBackgroundColor(Color
										.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("Right Hand");
								cellView.setLayoutParams(params);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);

								TableRow.LayoutParams params1 = new TableRow.LayoutParams();
								params1.span = 4;
								trHeader3.setBackgroundColor(Color.rgb(0, 0, 205));
								trHeader3.setLayoutParams(params);
								cellView = new TextView(trHeader3
												.getContext());
								cellView.setText("Taper Thread Plug");
								cellView.setLayoutParams(params1);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);
								TableRow.LayoutParams params2 = new TableRow.LayoutParams();
								params2.span = 4;
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("");
								// The blank cell reuses params1, so it takes the same 4 columns as
								// the label before it.
								cellView.setLayoutParams(params1);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);
								tvForHeader.addView(
										trHeader3,
										new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT));
								break;
							case 2:
								/******************************* TABLE HEADER*************************************/
								trHeader3 = new TableRow(tvForHeader.getContext());
								TableRow.LayoutParams params1a = new TableRow.LayoutParams();
								// Spans for item 2: the two Type labels take 3 each and the third
								// label takes 4, giving 3 + 3 + 4 = 10.
								params1a.span = 3;
								trHeader3.setBackgroundColor(Color
										.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params1a);
								cellView = new TextView(
										trHeader3
												.getContext());
								cellView.setText("Type 'A' IS : 6708 - 1977");
								cellView.setLayoutParams(params1a);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);

								cellView = new TextView(
										trHeader3.getContext());
								cellView.setText("Type 'B' IS : 6708 - 1977");
								cellView.setLayoutParams(params1a);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);

								TableRow.LayoutParams params2a = new TableRow.LayoutParams();
								params2a.span = 4;
								trHeader3.setBackgroundColor(Color
										.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params1a);
								cellView = new TextView(trHeader3
												.getContext());
								cellView.setText("BS 328 (Part 2) 1950");
								cellView.setLayoutParams(params2a);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);
								tvForHeader.addView(
										trHeader3,
										new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT));
								break;
							}
							// column header rows
							for (int j = 0; j < cinfos.size(); j++) {

								// Each CInfo yields a pair of rows: trHeader for tvForHeader and
								// trHeader2 for tvForHeader2, both with the same blue as the
								// header cells.
								trHeader = new TableRow(tvForHeader.getContext());
								trHeader2 = new TableRow(
										tvForHeader2.getContext());
								// One params object is shared by both rows and all ten cells. Each
								// cell also sets an exact width of 250 pixels through setWidth,
								// the same width the data cells use.
								TableRow.LayoutParams params = new TableRow.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT, 1f);
								trHeader.setBackgroundColor(Color
										.rgb(8, 93, 173));

								trHeader.setLayoutParams(params);

								trHeader2.setBackgroundColor(Color
										.rgb(8, 93, 173));
								trHeader2.setLayoutParams(params);
								// Cells are added from c1 to c10, the same order the data rows use
								// for cdata1 to cdata10, so each label sits above its values.
								final CInfo cInfo = cinfos.get(j);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setText(cInfo.c1);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setPadding(10, 5, 10, 5);
								cellView.setTextSize(15);
								cellView.setText(cInfo.c2);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setPadding(10, 5, 10, 5);
								cellView.setText(cInfo.c3);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setPadding(10, 5, 10, 5);
								cellView.setText(cInfo.c4);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setText(cInfo.c5);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setPadding(10, 5, 10, 5);
								cellView.setTextSize(15);
								cellView.setText(cInfo.c6);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setPadding(10, 5, 10, 5);
								cellView.setText(cInfo.c7);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setPadding(10, 5, 10, 5);
								cellView.setText(cInfo.c8);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setText(cInfo.c9);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								cellView = new TextView(
										trHeader.getContext());
								cellView.setPadding(10, 5, 10, 5);
								cellView.setTextSize(15);
								cellView.setText(cInfo.c10);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setLayoutParams(params);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(
										cellView);

								// trHeader is added to tvForHeader, then passed with the
								// still-empty trHeader2 to HeaderCopy.copyCells before trHeader2
								// goes into tvForHeader2, so both tables get one row per CInfo.
								tvForHeader.addView(trHeader,
										new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT));
								HeaderCopy.copyCells(trHeader, trHeader2);
								tvForHeader2.addView(trHeader2,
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
			t2.start();
			try {
				t2.join();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			// -------------------------------------end of column
			Thread t3 = new Thread(new Runnable() {

				@Override
				public void run() {
					InputStream is = null;

					// This is a request param
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// Same parameters as the column request, because the column names read there
					// are the keys for this response.
					String tableNameValue = String.valueOf(tableName);
					nameValuePairs.add(new BasicNameValuePair("table_name",
							tableNameValue));
					String no_of_colValue = String.valueOf(no_of_col);
					nameValuePairs.add(new BasicNameValuePair("no_of_col",
							no_of_colValue));
					String id_value = String.valueOf(id);
					nameValuePairs.add(new BasicNameValuePair("itemId",
							id_value));

					HttpClient httpClient;
					try {
						httpClient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/table1.php");

						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));

						HttpResponse response = httpClient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();

					} catch (Exception e) {
						Log.e("Arun", "Enters FIRST CATCH BLOCK");
						Log.e("Vikram",
								"Error in http connection " + e.toString());
					}

					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);// CHARACTER
																			// ENCODING
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("arun", sb.toString());
						// Overwrites the shared result, replacing the column-name JSON that the
						// previous step left in it.
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result "
								+ e.toString());
						// Resetting result on failure stops the column-name JSON still held in the
						// field from being parsed as table rows.
						result = "";
						failed = true;
					}

					// parse json data
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							// Each object is read by the cName keys from the column step. If any
							// object lacks one of those keys, getString throws and no rows are
							// drawn, although the rows read before it stay in tinfos.
							tinfos.add(new TInfo(json_data.getString(cName1),
									json_data.getString(cName2), json_data
											.getString(cName3), json_data
											.getString(cName4), json_data
											.getString(cName5), json_data
											.getString(cName6), json_data
											.getString(cName7), json_data
											.getString(cName8), json_data
											.getString(cName9), json_data
											.getString(cName10)));
						}

					// Posted once, after every row is parsed; the runnable draws all of tinfos on
					// the UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Each TInfo becomes one TableRow of ten cells in tv, added in the
							// same order as the response array.
							for (int j = 0; j < tinfos.size(); j++) {
								tr1 = new TableRow(tv.getContext());
								TableRow.LayoutParams params = new TableRow.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT, 1f);
								tr1.setLayoutParams(params);
								final TInfo tInfo = tinfos.get(j);
								// Rows alternate colour by index: even rows such as 0 and 2 are
								// white, odd rows such as 1 and 3 are light blue. The two branches
								// differ only in that background.
								if (j % 2 == 0) {
									cellView = new TextView(tr1.getContext());
									cellView.setText(tInfo.cdata1);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(tInfo.cdata2);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata3);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata4);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setText(tInfo.cdata5);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(tInfo.cdata6);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata7);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata8);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setText(tInfo.cdata9);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(tInfo.cdata10);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.WHITE);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									// Each row is attached to tv as soon as its ten cells exist.
									tv.addView(tr1,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
								} else {
									cellView = new TextView(tr1.getContext());
									cellView.setText(tInfo.cdata1);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.rgb(135,
											206, 235));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(tInfo.cdata2);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.rgb(
											135, 206, 235));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata3);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata4);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setText(tInfo.cdata5);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(tInfo.cdata6);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata7);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tInfo.cdata8);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setText(tInfo.cdata9);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									cellView = new TextView(
											tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(tInfo.cdata10);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color
											.rgb(135, 206, 235));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(
											cellView);

									tv.addView(tr1,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
								}

								// A touch inside the table's vertical scroll view asks the view
								// three parents up not to intercept, so the table scrolls instead
								// of the outer page. Returning false still lets the scroll view
								// handle the event itself. These listeners are set again for every
								// row, each call replacing the previous listener, and with zero
								// rows none is installed.
								tableScrollView
										.setOnTouchListener(new View.OnTouchListener() {

											@Override
											public boolean onTouch(View v,
													MotionEvent event) {
												Log.v("CHILD TOUCH",
														"CHILD TOUCH");
												v.getParent()
														.getParent()
														.getParent()
														.requestDisallowInterceptTouchEvent(
																true);
												return false;
											}
										});
								// Same approach for the horizontal header scroll view, two parents
								// up.
								hscrollView
										.setOnTouchListener(new View.OnTouchListener() {

											@Override
											public boolean onTouch(View v,
													MotionEvent event) {
												Log.v("CHILD TOUCH",
														"CHILD TOUCH");
												v.getParent()
														.getParent()
														.requestDisallowInterceptTouchEvent(
																true);

												return false;
											}
										});

								// A touch on the outer scroll view clears those requests on the
								// parents of both inner views, looked up again by id, so the page
								// can scroll again.
								scrollView
										.setOnTouchListener(new View.OnTouchListener() {

											@Override
											public boolean onTouch(View v,
													MotionEvent event) {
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
			t3.start();
			try {
				t3.join();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			// The value is not used by onPostExecute beyond being passed to the superclass.
			return null;
		}

		/**
		 * Runs on the UI thread after all three threads have been joined, undoing what
		 * onPreExecute showed.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			Log.e("inside post exe", "inside post exe");
			
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			
			anim.stop();
			// failed is set only when reading a response stream fails. A body that reads but does
			// not parse as JSON is only logged, so it shows no toast.
			if (failed) {
				Toast.makeText(ItemDetailsFor10Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Only logs; nothing in this task calls publishProgress.
		 */
		@Override
		protected void onProgressUpdate(Void... values) {
			Log.e("inside progress exe", "inside progress exe");
		}
	}

	/**
	 * Called by ObservableScrollView on scroll changes. The offsets are not used; only where
	 * tvForHeader currently sits on screen matters.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Show the floating header copy once the real header scrolls out of view
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		// getLocalVisibleRect overwrites scrollBounds with tvForHeader's visible part and returns
		// true while any of it is on screen, so the hit rect filled just before serves only as the
		// output rect. Example: with the header half scrolled off, part of it still shows, so the
		// copy stays hidden.
		if ( tvForHeader.getLocalVisibleRect(scrollBounds) ) {
			tvForHeader2.setVisibility(View.GONE);
		} else {
			tvForHeader2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only defers to the superclass; the loading task keeps running while the screen is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();

	}

}
