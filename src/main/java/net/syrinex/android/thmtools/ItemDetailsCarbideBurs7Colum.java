/*
 * Shows the detail screen for one item with a seven-column table. onCreate reads the item's name,
 * code, table name, column count and id from the launching intent, fills the text views and starts
 * LoadAsyncTask. That task makes three POST requests strictly one after another on helper threads:
 * first the item's three image URLs, then the header labels, then the data rows, whose JSON keys
 * are the header labels returned by the second request. Each request's results become views on the
 * UI thread. The header is built twice: once in the scrolling content, and once in a second table
 * that onScrollChanged shows only while the first is out of view.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
 * Registers itself with the ObservableScrollView in onCreate, so onScrollChanged runs on every
 * scroll of the outer content.
 */
public class ItemDetailsCarbideBurs7Colum extends Activity implements ScrollViewListener {
	ImageView img;
	ImageView img1;
	RelativeLayout relative;
	LinearLayout linearLayout;
	View rootView;
	/**
	 * tr1 and the header rows are rebuilt for each row inside the UI runnables, and each new row
	 * replaces the previous one in the field; they are working references, not a record of the
	 * rows.
	 */
	private TableRow tr1;
	private TableRow trHeader;
	private TableRow trHeader2;
	private TableRow trHeader3;
	/**
	 * Reused by every cell-building block; each block assigns a new TextView before configuring it
	 * and adding it to a row.
	 */
	private TextView cellView;
	/**
	 * tv receives the data rows, and tvForHeader receives the header rows inside the scrolling
	 * content.
	 */
	private TableLayout tv;
	private TableLayout tvForHeader;
	/**
	 * Second copy of the header, shown by onScrollChanged only while tvForHeader is not visible.
	 */
	private TableLayout tvForHeader2;
	private SmartImageView mypic1;
	private SmartImageView mypic2;
	private SmartImageView mypic4;
	private ObservableScrollView scrollView;
	private HorizontalScrollView hscrollView;
	/**
	 * Shown in the header text views and embedded in the availability message the options menu
	 * builds.
	 */
	String item_name, item_code;
	private String tableName = null;
	/**
	 * Read from the intent with a default of 0 and sent as text to the column and table requests.
	 */
	int no_of_col;
	/**
	 * Item id from the intent, default 0; it is sent with all three requests and also selects the
	 * extra header row built for ids 38, 245 and 247.
	 */
	private int id;
	/**
	 * Relative image paths from the first request; each is appended to Constants.SERVER_URL before
	 * loading. When the response has several rows, only the last row's values remain.
	 */
	private String url1 = null;
	private String url2 = null;
	private String url4 = null;
	private ScrollView tableScrollView;
	/**
	 * The column and table worker threads write the response text here, because neither declares a
	 * local of that name. If the column read fails, the previous value stays and is parsed again.
	 */
	String result = "";
	/**
	 * Header labels taken from the last row of the column response; the table request's parser
	 * uses them as the JSON keys for each cell, so they must be set before that parse runs.
	 */
	private String cName1 = null;
	private String cName2 = null;
	private String cName3 = null;
	private String cName4 = null;
	private String cName5 = null;
	private String cName6 = null;
	private String cName7 = null;
	/**
	 * Filled by the table worker thread, then read on the UI thread by the runnable it posts
	 * afterwards; the list is never cleared, so a second load would add rows.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	/**
	 * One entry per row of the column response; each entry becomes one header row in both header
	 * tables.
	 */
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	/**
	 * Taken from img's background in onCreate; started in onPreExecute and stopped in
	 * onPostExecute.
	 */
	AnimationDrawable anim = null;

	/**
	 * The transition is applied after super.onBackPressed(), which finishes the activity by
	 * default, so the given animations play as this screen closes.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.item_details_carbide_burs);
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
		actionBar.setDisplayHomeAsUpEnabled(true);

		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// Brought to the front so that, once onPreExecute makes it visible, the loading overlay
		// draws above the item layout; it stays hidden until the task starts.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);

		img.setVisibility(View.GONE);
		img1.setVisibility(View.GONE);
		// The background must be set before getBackground is read below; the cast there requires
		// this resource to inflate to an AnimationDrawable.
		img.setBackgroundResource(R.anim.loading_animation);

		anim = (AnimationDrawable) img.getBackground();

		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);

		// The intent extras are the only input: table_name and itemCode may be absent, giving
		// null, while the int extras fall back to 0.
		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		no_of_col = i.getIntExtra("no_of_col", 0);
		id = i.getIntExtra("item_id", 0);

		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);

		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);

		TextView textcode = (TextView) findViewById(R.id.itemcodeTxt);
		textcode.setText(item_code);

		mypic1 = (SmartImageView) findViewById(R.id.pic1);
		mypic2 = (SmartImageView) findViewById(R.id.pic2);
		mypic4 = (SmartImageView) findViewById(R.id.pic3);

		// The argument is never read; doInBackground uses only the fields set above.
		new LoadAsyncTask().execute("");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.activity_main_actions, menu);

	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    // Share sends a fixed text/plain message through whichever app the system offers for
	    // ACTION_SEND.
	    case R.id.share:
	    	Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, "Download Our App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
            i.setType("text/plain");
            startActivity(i);
            return true;
            
	    // Builds a chooser whose primary target is an email intent carrying the item's name and
	    // code, and adds extra entries for some installed text/plain senders matched by package
	    // name.
	    case R.id.ask_avail:
	    	
	    	// sendIntent is used only as a query: every activity that accepts plain-text
	    	// ACTION_SEND is listed, and the list is then filtered by package name.
	    	final PackageManager pm = getPackageManager();
			final Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			String to  = "orders@catalog.example";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] {to});
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \n"+"Item Name: "+item_name +"\nItem Code: "+item_code);

			emailIntent.setType("message/rfc822");
			// Create the chooser
			Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");
			// get the list of intents that can handle this
			List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
			// Collects one LabeledIntent per matched package; these become the chooser's extra
			// initial entries next to the email target.
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (int j = 0; j < resInfo.size(); j++) {
				ResolveInfo ri = resInfo.get(j);
				String packageName = ri.activityInfo.packageName;
				// Matching uses substring tests on the package name, so any package whose name
				// contains one of these fragments qualifies. The branches below are checked in
				// order, so only the first matching fragment decides how the intent is filled.
				if (packageName.contains("com.whatsapp") ||
						packageName.contains("android.telephony.SmsMessage") || 
						packageName.contains("mms") || packageName.contains("android.gm") ) {
					Uri uri = Uri.parse("smsto:+915550100200");
					Intent intent = new Intent();
					// Setting the component sends each extra entry straight to the resolved
					// activity, independent of the action or type set below.
					intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
					if(packageName.contains("whatsapp")){
						intent.setAction(Intent.ACTION_SENDTO);
						intent.putExtra("address", "5550100200");
						intent.setPackage("whatsapp");
						intent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \n"+"Item Name: "+item_name + "\nItem Code: "+item_code);
						intent.setType("text/plain");
						intent.putExtra("chat", true);
						intent.setDataAndType(uri, "text/plain");
					} else if(packageName.contains("mms")){
						intent.setAction(android.content.Intent.ACTION_VIEW);
						intent.putExtra("address", "5550100200");
						intent.putExtra("sms_body","Hello, is this item available with you? \n"+"Item Name: "+item_name + "\nItem Code: "+item_code);
						intent.setType("vnd.android-dir/mms-sms");
					} else if(packageName.contains("android.gm")){
						intent.setAction(Intent.ACTION_SEND);
						intent.putExtra(Intent.EXTRA_EMAIL,new String[] {to});
						intent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \n"+"Item Name: "+item_name +"\nItem Code: "+item_code);
						intent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
						intent.setType("message/rfc822");
					}
					// The label and icon come from the resolved activity, so the chooser shows
					// each app under its own name.
					intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
				} else if (packageName.contains("android.email")) {
					emailIntent.setPackage(packageName);
				}
			}
			// convert intentList to array
			LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
			// The extra entries are shown alongside the chooser's own targets; with no matches the
			// array is empty and only the email target's handlers appear.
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
		// getLocalVisibleRect fills the rect with tvForHeader's on-screen part and returns true if
		// any of it is visible. The copy in tvForHeader2 is hidden in that case and shown
		// otherwise, so one header is always in view.
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
			tvForHeader2.setVisibility(View.GONE);
		} else {
			tvForHeader2.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Shows the loading overlay, fetches images, headers and rows on helper threads in
	 * doInBackground, then hides the overlay and reports read failures in onPostExecute.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the overlay and animation are
			// visible for the whole load.
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}

		@Override
		protected String doInBackground(String... params) {
			Log.e("inside doinback exe", "inside doinback exe");
			// First request: image URLs. Because each thread is joined before the next one starts,
			// the three requests never overlap and run in a fixed order.
			Thread thread1 = new Thread(new Runnable() {
				@Override
				public void run() {
					// If the request throws, is stays null; the read below then fails on it, and
					// that catch sets failed.
					InputStream is = null;
					String result = "";
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The image request sends only the item id, under the key itemID; the other
					// two requests send itemId.
					nameValuePairs.add(new BasicNameValuePair("itemID",String.valueOf(id)));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo_for_carbide_burs.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Milo", "Enters FIRST CATCH BLOCK");
						Log.e("Ravi", "Error in http connection "+ e.toString());
					}
					// convert response to string
					try {
						// The body is decoded as ISO-8859-1. readLine strips line breaks, so the
						// joined text has none; JSON still parses because whitespace between
						// tokens is optional.
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"),8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("milo", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result "+ e.toString());
						// Only a failure to connect or read sets failed; a body that is not a
						// valid JSON array is just logged below and shows no toast.
						failed = true;
					}
					// parse json data
					try {
						// This local result stays empty when the read fails, and new JSONArray on
						// an empty string throws JSONException, so no images are requested.
						JSONArray jArray = new JSONArray(result);
						// Each row overwrites the three URLs, so only the last row counts. With an
						// empty array they stay null, and string concatenation later produces the
						// server URL followed by the text null.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							url1 = json_data.getString("image1_url");
							url2 = json_data.getString("item_image_url1");
							url4 = json_data.getString("discount_image_url");
						}
						//UI thread
						runOnUiThread(new Runnable(){
							@Override
							public void run() {
								// SmartImageView.setImageUrl must run on the UI thread, which is
								// why the URLs are applied through runOnUiThread.
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
								mypic2.setImageUrl(Constants.SERVER_URL + url2);
								mypic4.setImageUrl(Constants.SERVER_URL + url4);
							} 
						});
						

					} catch (JSONException e) { 
						Log.e("log_tag", "Error parsing data "+ e.toString());
					}
				}});
			// join blocks the background thread until the request finishes, and the join also
			// makes the fields the thread wrote visible to code that runs after it.
			thread1.start();
			try {
				thread1.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			// Second request: column labels. It must finish before the table request, because the
			// table parser uses the labels as keys.
			Thread thread2 = new Thread(new Runnable() {
				@Override
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// String.valueOf turns a missing table_name extra into the text null rather
					// than omitting the field.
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
						Log.e("Milo", "Enters FIRST CATCH BLOCK");
						Log.e("Ravi", "Error in http connection "+ e.toString());
					}
					// convert response to string
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"),8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("milo", sb.toString());
						// Writes the shared result field. On a failed read the field keeps its
						// earlier content, which is empty unless an earlier load succeeded.
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result "+ e.toString());
						failed = true;
					}
					// parse json data
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							// Each assignment inside the argument list also stores the label in a
							// cName field, so the fields end up holding the last row's labels. For
							// example, if the last row has column1 equal to Code, the table parser
							// reads each row's Code key. getString throws when a key is missing;
							// rows added before that exception stay in cinfos, but the UI runnable
							// below is never posted.
							cinfos.add(new CInfo(cName1 = json_data.getString("column1"),cName2 = json_data.getString("column2"), 
									 							cName3 = json_data.getString("column3"),
									 							cName4 = json_data.getString("column4"),
									 							cName5 = json_data.getString("column5"),
									 							cName6 = json_data.getString("column6"), 
									 							cName7 = json_data.getString("column7")));
						}
						// All header views are built on the UI thread after cinfos is complete,
						// because views may only be changed from that thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Adds a fixed header row above the server labels for three
								// specific ids; any other id adds nothing here.
								switch (id) {
									// Ids 245 and 247 get six fixed labels plus an empty seventh
									// cell, so the row lines up with the seven data columns.
									case 245:
									case 247:
										trHeader3 = new TableRow(tvForHeader.getContext());
										trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Standard Cut");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Price");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Head dia");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Shank dia");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Head length");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("OAL");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										tvForHeader.addView(trHeader3, new TableLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
										break;
									// Id 38 gets one empty cell followed by a price label. The
									// same span-6 params object is set on both the row and that
									// label, so the label is meant to cover the remaining six
									// columns.
									case 38:
										trHeader3 = new TableRow(tvForHeader.getContext());
										TableRow.LayoutParams params1 = new TableRow.LayoutParams();
										params1.span = 6;
										trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
										trHeader3.setLayoutParams(params1);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Price Each Rs.");
										cellView.setLayoutParams(params1);
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
	
										tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
										break;
								} // end of switch
	
								// Builds one header row per CInfo in the scrolling header, with
								// seven cells in column order. With an empty list, only the fixed
								// row from the switch (if any) appears.
								for (int j = 0; j < cinfos.size(); j++) {
									trHeader = new TableRow(tvForHeader.getContext());
									trHeader2 = new TableRow(tvForHeader2.getContext());
									// Weight 1 lets the cells share the row width; the explicit
									// width of 250 on each cell sets a minimum size for each
									// column.
									ViewGroup.LayoutParams params = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, 1f);
									trHeader.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader.setLayoutParams(params);
									
									trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader2.setLayoutParams(params);
									CInfo cInfo = cinfos.get(j);
	
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.text1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(cInfo.text2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
	
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cInfo.text3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
	
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cInfo.text4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
	
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.text5);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
	
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(cInfo.text6);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
	
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cInfo.text7);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
	
									tvForHeader.addView(trHeader, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
									// trHeader2 is passed to HeaderCopy.copyCells together with
									// the finished trHeader before it is added to tvForHeader2,
									// the table that onScrollChanged toggles.
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2.addView(trHeader2, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
								}
							}
						});
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data "+ e.toString());
					}
				}
			});
			thread2.start();
			try {
				thread2.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			// Third request: data rows, keyed by the labels from the second request and sent with
			// the same table name, column count and id.
			Thread thread3 = new Thread(new Runnable() {
				@Override
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("table_name",String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col",String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId",String.valueOf(id)));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Milo", "Enters FIRST CATCH BLOCK");
						Log.e("Ravi", "Error in http connection "+ e.toString());
					}
					// convert response to string
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"),8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("milo", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result "+ e.toString());
						// Unlike the first two readers, this one resets result on failure, so the
						// parse below throws on the empty string and no rows are built.
						result = "";
						failed = true;
					}
					// parse json data
					try {
						// adding JSON into list
						JSONArray jArray = new JSONArray(result);
						// Each row's seven cells are looked up by the cName labels, so the
						// server's row objects must use the header texts as their keys.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							tinfos.add(new TInfo(json_data.getString(cName1),
												json_data.getString(cName2),
												json_data.getString(cName3),
												json_data.getString(cName4),
												json_data.getString(cName5),
												json_data.getString(cName6),
												json_data.getString(cName7)));
						}
						// Rows are created on the UI thread after tinfos is fully filled; any
						// JSONException during the loop skips this step entirely.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// One table row per TInfo, each with seven cells in the same order
								// as the header columns.
								for (int j = 0; j < tinfos.size(); j++) {
									tr1 = new TableRow(tv.getContext());
									ViewGroup.LayoutParams params = new TableRow.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f);
									tr1.setLayoutParams(params);
									TInfo tInfo = tinfos.get(j);
	
									// Striped rows: even indexes get white cells and odd ones
									// light blue, so rows 0, 1 and 2 are white, blue and white.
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
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tInfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setText(tInfo.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tInfo.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata7);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										tv.addView(tr1, new TableLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
									} else {
										cellView = new TextView(tr1.getContext());
										cellView.setText(tInfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tInfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setText(tInfo.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tInfo.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata7);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
	
										tv.addView(tr1, new TableLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
									}

									// These listeners are registered inside the row loop, so each
									// row sets them again, replacing the previous listener; with
									// no rows they are never set. Touching the table's scroll view
									// stops the view three levels above it from intercepting the
									// gesture, and returning false lets the scroll view handle the
									// touch as usual.
									tableScrollView.setOnTouchListener(new View.OnTouchListener() {
										 @Override
										 public boolean onTouch(View v, MotionEvent event) {
											 Log.v("CHILD TOUCH", "CHILD TOUCH");
											 // Disallow the touch request for parent scroll on touch of child view
											 v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
											 return false;
											 }
											 });

									// The horizontal header scroll does the same for the view two
									// levels up, so sideways drags are not taken over by the
									// vertical scroll.
									hscrollView.setOnTouchListener(new View.OnTouchListener() {
										 @Override
										 public boolean onTouch(View v, MotionEvent event) {
											 Log.v("CHILD TOUCH", "CHILD TOUCH");
											 // Disallow the touch request for parent scroll on touch of child view
											 v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
											 return false;
											 }
											 });

									// A touch on the outer scroll view lets the parents of the two
									// inner scroll views intercept again, undoing the two
									// listeners above until the next touch on an inner view.
									scrollView.setOnTouchListener(new View.OnTouchListener() {
										 @Override
										 public boolean onTouch(View v, MotionEvent event) {
											 Log.v("PARENT TOUCH", "PARENT TOUCH");
											 // Allow the parent scroll to intercept touches again on touch of the parent view
											 findViewById(R.id.table1ScrollView).getParent().requestDisallowInterceptTouchEvent(false);
											 findViewById(R.id.layoutForFragmentHeader).getParent().requestDisallowInterceptTouchEvent(false);
											 return false;
											 }
											 });

								}
							}
						});
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data "+ e.toString());
					}
				}
			});
			// Waiting here keeps doInBackground running until all three requests are done, so
			// onPostExecute hides the overlay only after every load has finished or failed.
			thread3.start();
			try {
				thread3.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			} 
			// The return value is not used; onPostExecute checks only failed.
			return null;
		}
	
		@Override
		protected void onProgressUpdate(Void... values) {
			Log.e("inside progress exe", "inside progress exe");
		}
	
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			// Runs on the UI thread after doInBackground returns and reverses onPreExecute: the
			// overlay and both images are hidden and the animation stops.
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// The toast appears if any of the three reads failed, even when the other requests
			// loaded their data.
			if (failed) {
				Toast.makeText(ItemDetailsCarbideBurs7Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * One row of header labels from the column request; text1 to text7 fill the seven header cells
	 * from left to right.
	 */
	class CInfo {
		private String text1;
		private String text2;
		private String text3;
		private String text4;
		private String text5;
		private String text6;
		private String text7;

		public CInfo(String text1, String text2, String text3, String text4, String text5, String text6, String text7) {
			this.text1 = text1;
			this.text2 = text2;
			this.text3 = text3;
			this.text4 = text4;
			this.text5 = text5;
			this.text6 = text6;
			this.text7 = text7;
		}
	}

	/**
	 * One data row from the table request; cdata1 to cdata7 are the values found under the labels
	 * cName1 to cName7, in header column order.
	 */
	class TInfo {
		private String cdata1;
		private String cdata2;
		private String cdata3;
		private String cdata4;
		private String cdata5;
		private String cdata6;
		private String cdata7;

		public TInfo(String cdata1, String cdata2, String cdata3, String cdata4, String cdata5, String cdata6, String cdata7) {
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
			this.cdata5 = cdata5;
			this.cdata6 = cdata6;
			this.cdata7 = cdata7;
		}
	}
}
