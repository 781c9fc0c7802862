/*
 * Shows one item's picture and a five-column table loaded from the server, plus a copy of the
 * column header that appears once the in-page header scrolls off screen. onCreate reads the item
 * extras, picks a layout, binds the views and starts LoadAsyncTask. That task shows a loading
 * animation and runs three POST requests one after another: the item photo, the column names and
 * the data rows. Each JSON response is parsed into fields or lists (url1, cinfos with
 * cName1–cName5, tinfos), and the matching views are then built on the UI thread. The order
 * matters because data rows are read with the JSON keys that the column-name request left in
 * cName1–cName5. The options menu shares an app link or asks about the item's availability through
 * a chooser.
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the listener of its ObservableScrollView, so onScrollChanged receives the
 * page's scroll events.
 */
public class ItemDetailsFor5Colum extends Activity implements ScrollViewListener { 

	/**
	 * tv holds the data rows and tvForHeader the header rows inside the scrolling page.
	 * tvForHeader2 gets a copy of each column-name row and is shown only while tvForHeader is off
	 * screen (see onScrollChanged).
	 */
	private TableLayout tv, tvForHeader,tvForHeader2;
	/**
	 * Scratch rows, reassigned for every row built; each finished row stays referenced by the
	 * table it was added to.
	 */
	private TableRow tr1, trHeader,trHeader2,trHeader3;
	private SmartImageView mypic1;
	/**
	 * Scratch cell reused for every TextView made in the UI runnables; each cell is a new object,
	 * so earlier cells are unaffected.
	 */
	private TextView cellView;
	private String tableName = null;
	/**
	 * Item id from the "item_id" extra (0 when absent); it is sent with all three requests and
	 * also selects the extra header rows in the column-name runnable.
	 */
	private int id;
	/**
	 * Image path from the last element of the photo response; it is appended to
	 * Constants.SERVER_URL when the picture is loaded.
	 */
	private String url1 = null;
	/**
	 * Response text shared by the column-name and data requests, while the photo request uses its
	 * own local variable. It starts empty, so a failed column-name read leaves "" here and the
	 * parse that follows throws.
	 */
	String result = "";
	/**
	 * cName1–cName5 hold the five column names of the last entry from column_name.php. The data
	 * request uses them as JSON keys for every row, so they must be set before thread3 parses.
	 */
	private String cName1 = null;
	private String cName2 = null;
	private String cName3 = null;
	private String cName4 = null;
	private String cName5 = null;
	String item_name,item_code;
	/**
	 * Column count from the "no_of_col" extra (0 when absent); it is only passed on to the server,
	 * and the table always builds five cells per row.
	 */
	int no_of_col;
	/**
	 * Filled by the worker threads and read only in the runnables those threads post afterwards to
	 * the UI thread.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	private HorizontalScrollView hscrollView;
	/**
	 * Scroll view of the whole page; its scroll events drive the sticky header, and its touch
	 * listener lets it intercept drags again after the inner scroll views blocked it.
	 */
	private ObservableScrollView scrollView;
	RelativeLayout relative;
	ImageView img,img1;
	/**
	 * Frame animation taken from img's background; started in onPreExecute and stopped in
	 * onPostExecute.
	 */
	AnimationDrawable anim = null;
	View rootView;
	LinearLayout linearLayout;
	/**
	 * Vertical scroll view around the data table; its touch listener keeps the outer scroll view
	 * from taking its drags.
	 */
	private android.widget.ScrollView tableScrollView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing int extras default to 0 and missing string extras are null, which setText shows
		// as empty text.
		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am=i.getStringExtra("whereIm");
		item_name=i.getStringExtra("itemName");
		item_code=i.getStringExtra("itemCode");
		no_of_col = i.getIntExtra("no_of_col", 0);
		int subcatid=i.getIntExtra("subCatId", 0);
		id = i.getIntExtra("item_id", 0);
		// Subcategory ids 26 through 29 get item_details_for_cat6; every other value, including a
		// missing extra (0), gets itemdetails_activity. Whichever layout loads must contain every
		// id looked up below, because the results are used without null checks.
		if(subcatid==26||subcatid==27||subcatid==28||subcatid==29)
		{
			setContentView(R.layout.item_details_for_cat6);
		}
		else
		{
			setContentView(R.layout.itemdetails_activity);
		}
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor("#0099cc")));
		// Only shows the up arrow; onOptionsItemSelected has no case for it, so a tap on it goes
		// to the superclass.
		actionBar.setDisplayHomeAsUpEnabled(true);

		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
		linearLayout=(LinearLayout) findViewById(R.id.layouForItemDetals);

		relative=(RelativeLayout)findViewById(R.id.relativeForLoading);
		// The loading overlay is raised above its siblings once and then hidden; onPreExecute
		// shows it and onPostExecute hides it again.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		img.setBackgroundResource(R.anim.loading_animation);
		// The cast requires loading_animation to inflate to an AnimationDrawable. It is read from
		// the background after setBackgroundResource, so it is the drawable actually drawn and the
		// one that start and stop control.
		anim=(AnimationDrawable) img.getBackground();
		TextView textview=(TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);
		TextView textitem=(TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		TextView textcode=(TextView) findViewById(R.id.itemcodeTxt);
		textcode.setText(item_code);
		mypic1 = (SmartImageView) findViewById(R.id.pic1);

		// The task runs once per onCreate; doInBackground never reads its "" argument.
		new LoadAsyncTask().execute("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the share and ask_avail items handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// share sends plain text with the app link to any app that accepts ACTION_SEND, ask_avail
		// opens an availability-request chooser, and every other item goes to the superclass.
		switch (item.getItemId()) {
		
		case R.id.share:
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, "Download Catalog App from Google Play: " + "\n" +"https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		case R.id.ask_avail:
			// sendIntent is only used to ask which activities accept plain-text sends; emailIntent
			// is the intent the chooser offers by default.
			final PackageManager pm=getPackageManager();
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			String to="sales@catalog.example";
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello, is this item available with you? " + "\n" + "Item Name: " + item_name + "\n" + "Item Code: " +item_code);
			emailIntent.setType("message/rfc822");
			// createChooser wraps emailIntent, so email apps are the chooser's main targets; the
			// labelled intents collected below are listed with them as extra choices.
			Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");

			// Every activity that accepts a text/plain send is checked, and those whose package
			// name matches the substrings below get a prepared intent pinned to that exact
			// component.
			List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent,0);
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
			for (int i2 = 0; i2 < resInfo.size(); i2++) {
				// Messaging and Gmail apps get their own prepared intent in the chooser
				ResolveInfo ri = resInfo.get(i2);
				String packageName = ri.activityInfo.packageName;
				// Matching is by substring, so any package name that contains "mms" anywhere
				// matches. A package that passes this test but none of the three branches below
				// gets an intent that has only its component set.
				if(packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage") ||packageName.contains("mms") ||packageName.contains("android.gm")) {
					// The smsto URI is used only by the first branch, through setDataAndType.
					Uri uri = Uri.parse("smsto:+915550100123");
					Intent intent5 = new Intent();
					intent5.setComponent(new ComponentName(packageName, ri.activityInfo.name));
					// setDataAndType at the end replaces the earlier setType, so the intent ends
					// with both the smsto URI and "text/plain".
					if(packageName.contains("whatsapp")){
						intent5.setAction(Intent.ACTION_SENDTO);
						intent5.putExtra("address", "5550100123");
						intent5.setPackage("whatsapp");
						intent5.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? " + "\n" + "Item Name: " + item_name + "\n" + "Item Code: " +item_code);
						intent5.setType("text/plain");
						intent5.putExtra("chat", true);
						intent5.setDataAndType(uri, "text/plain");
					} else if(packageName.contains("mms")){
						// The number goes in the "address" extra and the message in "sms_body",
						// with the mms-sms directory type.
						intent5.setAction(android.content.Intent.ACTION_VIEW);
						intent5.putExtra("address", "5550100123");
						intent5.putExtra("sms_body", "Hello, is this item available with you? " + "\n" + "Item Name: " + item_name + "\n" + "Item Code: " +item_code);
						intent5.setType("vnd.android-dir/mms-sms"); 
					} else if(packageName.contains("android.gm")){
						// Same recipient, subject and body as emailIntent, but aimed at this one
						// component.
						intent5.setAction(Intent.ACTION_SEND);
						intent5.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
						intent5.putExtra(android.content.Intent.EXTRA_TEXT, "Hello, is this item available with you? " + "\n" + "Item Name: " + item_name + "\n" + "Item Code: " +item_code);
						intent5.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability");
						intent5.setType("message/rfc822");
					}
					// LabeledIntent shows each prepared intent with that app's own label and icon
					// in the chooser.
					intentList.add(new LabeledIntent(intent5, packageName, ri.loadLabel(pm), ri.icon));
				}
				else if(packageName.contains("android.email"))
				{
					// A package containing "android.email" is not added as an extra choice;
					// instead emailIntent is limited to that package.
					emailIntent.setPackage(packageName);
				}


			}
			// When nothing matched, the array is empty and the chooser lists only the apps for
			// emailIntent.
			LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			startActivity(openInChooser);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Runs on every scroll change. getLocalVisibleRect returns false once no part of
		// tvForHeader is on screen, so tvForHeader2 becomes VISIBLE; scrolling back until part of
		// it shows sets the copy to GONE again.
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
			tvForHeader2.setVisibility(View.GONE);
		} else {
			tvForHeader2.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Runs the three requests off the UI thread between showing and hiding the loading overlay;
	 * every view change made during the work is posted through runOnUiThread.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();

		}

		@Override
		protected String doInBackground(String... params) {
			Log.e("inside doinback exe", "inside doinback exe");

			// Photo request: posts itemID to item_photo.php and keeps item_image_url1 from the
			// response.
			Thread thread1 = new Thread(new Runnable() {
				public void run() {
					InputStream is = null;
					String result = "";

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("itemID", String.valueOf(id)));
					// On any failure here, is stays null; the next block then throws when it wraps
					// the stream, and that catch sets failed.
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Alex", "Enters FIRST CATCH BLOCK");
						Log.e("Sam", "Error in http connection " + e.toString());

					}

					try {
						// Reads the whole body as ISO-8859-1 through an 8-character buffer and
						// joins the lines with no separator, so "[{...}\n]" becomes "[{...}]".
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("alex", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					try {
						// Each element overwrites url1, so with three elements only the third
						// one's item_image_url1 is kept. With an empty array url1 stays null and
						// the loaded URL ends in "null".
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							url1 = json_data.getString("item_image_url1");
						}
						
						// SmartImageView is a view, so setImageUrl is posted to the UI thread; the
						// worker thread does not wait for it.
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

			// join blocks the task's thread until the photo request ends; an interrupt only prints
			// a trace, and the next request starts anyway.
			thread1.start();
			try {
				thread1.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Column-name request: posts table_name, no_of_col and itemId to column_name.php and
			// stores the response in the shared result field.
			Thread thread2 = new Thread(new Runnable() {
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// String.valueOf turns a missing table_name extra into the text "null".
					nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));

					nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));

					nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));

					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/column_name.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Alex", "Enters FIRST CATCH BLOCK");
						Log.e("Sam", "Error in http connection " + e.toString());

					}

					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("alex", sb.toString());
						// Written to the activity field, which thread3 later overwrites; if the
						// read fails, the field keeps its earlier value.
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					try {
						JSONArray jArray = new JSONArray(result);
						// Every element adds one CInfo and so one header row, but cName1–cName5
						// end up holding only the last element's names.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							cName1 = json_data.getString("column1");
							cName2 = json_data.getString("column2");
							cName3 = json_data.getString("column3");
							cName4 = json_data.getString("column4");
							cName5 = json_data.getString("column5");
							cinfos.add(new CInfo(cName1, cName2, cName3, cName4, cName5));

						}
						// Builds the header rows on the UI thread after parsing. The switch first
						// adds fixed rows above the column names for three specific item ids and
						// nothing for any other id.
						runOnUiThread(new Runnable() {

							public void run() {
								switch (id) {
								// One row of five cells, matching the five data columns.
								case 22:
									trHeader3 = new TableRow(
											tvForHeader.getContext());
									TableRow.LayoutParams params22 = new TableRow.LayoutParams();

									params22.span = 2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93,
											173));
									trHeader3.setLayoutParams(params22);
									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Dia");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Width");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Bore");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Angle");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(trHeader3.getContext());
									cellView.setText("");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									tvForHeader.addView(trHeader3,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
									break;
								// Two rows of two cells each; the second cell spans 4 columns, so
								// each row covers 1 + 4 = 5 columns.
								case 34:
									trHeader3 = new TableRow(
											tvForHeader.getContext());
									TableRow.LayoutParams params31 = new TableRow.LayoutParams();
									params31.span =4;
									trHeader3.setBackgroundColor(Color.rgb(8, 93,
											173));
									trHeader3.setLayoutParams(params31);
									cellView = new TextView(trHeader3.getContext());
									cellView.setText("");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Price Each Rs.");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									// params31 is shared by the row and this cell; the span takes
									// effect for the cell inside the row.
									cellView.setLayoutParams(params31);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									tvForHeader.addView(trHeader3,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
									// Second fixed row, built the same way but with its own params
									// object.
									trHeader3 = new TableRow(
											tvForHeader.getContext());
									TableRow.LayoutParams params32 = new TableRow.LayoutParams();
									params32.span = 4;
									trHeader3.setBackgroundColor(Color.rgb(8, 93,
											173));
									trHeader3.setLayoutParams(params32);
									cellView = new TextView(trHeader3.getContext());
									cellView.setText("");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Bore in Inch");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params32);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									tvForHeader.addView(trHeader3,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
									break;
								// One row of two cells, again 1 + 4 = 5 columns wide.
								case 89:
									trHeader3 = new TableRow(
											tvForHeader.getContext());
									TableRow.LayoutParams params33 = new TableRow.LayoutParams();
									params33.span =4;
									trHeader3.setBackgroundColor(Color.rgb(8, 93,
											173));
									trHeader3.setLayoutParams(params33);
									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									cellView = new TextView(
											trHeader3.getContext());
									cellView.setText("Price Each Rs.");
									cellView.setLayoutParams(params33);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									tvForHeader.addView(trHeader3,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
									break;
								default:
									break;
								}

								// One header row is built per column-name entry. Each is paired
								// with a row in tvForHeader2 that has the same color and params
								// and copies of the cells.
								for (int i = 0; i < cinfos.size(); i++) {
									trHeader = new TableRow(tvForHeader
											.getContext());
									trHeader2 = new TableRow(tvForHeader2
											.getContext());
									// One params object is shared by both rows and all five cells
									// of this pass. Each cell is fixed at 250 px by setWidth, so a
									// row is 5 × 250 = 1250 px wide, which is why the header sits
									// in a horizontal scroll view.
									TableRow.LayoutParams params2 = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);
									trHeader.setBackgroundColor(Color.rgb(8, 93,
											173));
									trHeader.setLayoutParams(params2);
									trHeader2.setBackgroundColor(Color.rgb(8, 93,
											173));
									trHeader2.setLayoutParams(params2);
									CInfo cInfo = cinfos.get(i);
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params2);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15f);
									cellView.setText(cInfo.column2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setLayoutParams(params2);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cInfo.column3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params2);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cInfo.column4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params2);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column5);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93,
											173));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params2);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									tvForHeader.addView(trHeader,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
									// Only column-name rows are copied. The fixed rows from the
									// switch exist only in tvForHeader, so the sticky header never
									// shows them. The copy is made after trHeader has all five
									// cells.
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2.addView(trHeader2,new TableLayout.LayoutParams(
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
				thread2.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Data request: sends the same three parameters to table1.php and reads every row with
			// the keys stored in cName1–cName5.
			Thread thread3 = new Thread(new Runnable() {
				public void run() {

					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));

					nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Alex", "Enters FIRST CATCH BLOCK");
						Log.e("Sam", "Error in http connection " + e.toString());
					}

					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("alex", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						// Unlike the column-name thread, a failed read clears result here. The
						// parse below then fails on "" instead of reparsing the column-name
						// response left in the field.
						result = "";
						failed = true;
					}

					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							// A row missing any of the five keys throws JSONException, which ends
							// the loop and skips the UI runnable entirely. In that case no data
							// rows are shown, not even the rows parsed before it.
							tinfos.add(new TInfo(json_data.getString(cName1), json_data
									.getString(cName2), json_data.getString(cName3),
									json_data.getString(cName4), json_data
									.getString(cName5)));
						}
						// Rows are built on the UI thread in the order of tinfos.
						runOnUiThread(new Runnable() {
							public void run() {
								for (int i = 0; i < tinfos.size(); i++) {
									tr1 = new TableRow(tv.getContext());
									TableRow.LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);
									tr1.setLayoutParams(params);
									TInfo tinfo = tinfos.get(i);
									// Alternate rows are striped: even indexes (0, 2, 4, ...) get
									// white cells and odd ones the colored background, so the
									// second row (i = 1) is colored. Apart from the color, both
									// branches build the same five cells.
									if (i % 2 == 0) {
										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15f);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15f);
										cellView.setText(tinfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15f);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15f);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15f);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										tv.addView(tr1, new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT));

									} else {
									cellView = new TextView(tr1.getContext());
									cellView.setText(tinfo.cdata1);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.rgb(135, 206, 235));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(cellView);
									cellView = new TextView(tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15f);
									cellView.setText(tinfo.cdata2);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.rgb(135, 206, 235));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(cellView);
									cellView = new TextView(tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tinfo.cdata3);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.rgb(135, 206, 235));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(cellView);
									cellView = new TextView(tr1.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(tinfo.cdata4);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.rgb(135, 206, 235));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(cellView);
									cellView = new TextView(tr1.getContext());
									cellView.setText(tinfo.cdata5);
									cellView.setTextColor(Color.BLACK);
									cellView.setBackgroundColor(Color.rgb(135, 206, 235));
									cellView.setTextSize(15f);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									tr1.addView(cellView);
									tv.addView(tr1, new TableLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT));
									}
									// Inner scroll views keep their touches from the parent scroll view
									tableScrollView.setOnTouchListener(new View.OnTouchListener() {

										@Override
										public boolean onTouch(View v, MotionEvent event) {
											Log.v("CHILD TOUCH", "CHILD TOUCH");
											// Three getParent steps up from the table scroll view
											// reach the ancestor whose intercepting is switched
											// off for the current gesture; the count depends on
											// how the layout nests. Returning false still lets the
											// scroll view handle the event itself.
											v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
											return false;
										}

									});
									// Like the listener above, this is set on every pass of the
									// row loop. Each call replaces the previous listener, so only
									// one remains, and none is set when there are no rows.
									hscrollView.setOnTouchListener(new View.OnTouchListener() {

										public boolean onTouch(View v, MotionEvent event) {
											Log.v("CHILD TOUCH", "CHILD TOUCH");
											// Two levels up for the horizontal header scroll view,
											// again relying on the layout nesting.
											v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
											return false;
										}
									});

									// A touch that starts on the outer scroll view clears the
									// disallow flag on the direct parents of both inner scroll
									// views, so the outer view can intercept drags again.
									scrollView.setOnTouchListener(new View.OnTouchListener() {

										public boolean onTouch(View v, MotionEvent event) {
											Log.v("PARENT TOUCH", "PARENT TOUCH");
											findViewById(R.id.table1ScrollView).getParent().requestDisallowInterceptTouchEvent(false);
											findViewById(R.id.layoutForFragmentHeader).getParent().requestDisallowInterceptTouchEvent(false);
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
			// Joined like the others, so doInBackground returns only after all three threads
			// finish; the runnables they posted to the UI thread may still be pending.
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
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// One toast covers a failed read in any of the three requests; parse errors alone do
			// not trigger it.
			if (failed) {
				Toast.makeText(ItemDetailsFor5Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
			

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.e("inside progress exe", "inside progress exe");

		}
	}

	/**
	 * Five header labels from one element of the column-name response, in column order.
	 */
	class CInfo {
		private String column1;
		private String column2;
		private String column3;
		private String column4;
		private String column5;

		public CInfo(String column1, String column2, String column3,
				String column4, String column5) {
			this.column1 = column1;
			this.column2 = column2;
			this.column3 = column3;
			this.column4 = column4;
			this.column5 = column5;

		}
	}

	/**
	 * Five cell texts from one data row, read with the keys cName1 to cName5 in that order.
	 */
	class TInfo {
		private String cdata1;
		private String cdata2;
		private String cdata3;
		private String cdata4;
		private String cdata5;

		public TInfo(String cdata1, String cdata2, String cdata3,
				String cdata4, String cdata5) {
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
			this.cdata5 = cdata5;

		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
}
