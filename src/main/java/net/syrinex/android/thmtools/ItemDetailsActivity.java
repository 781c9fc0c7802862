/*
 * Shows the details screen for one item: a photo, a header table of column names, and a striped
 * table of values, all loaded from three server scripts. onCreate reads the item's extras, picks a
 * layout, fills the title texts and starts LoadAsyncTask. That task posts three form requests one
 * after another on worker threads and hands each parsed result to the UI thread, where the views
 * are built. The column names fetched second are kept in cName1..cName3 and used as JSON keys for
 * the rows fetched third, so that order matters. A second copy of the header is shown by
 * onScrollChanged once the first scrolls out of view, and the options menu shares an app link or
 * asks about availability through a chooser of messaging and mail apps.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class ItemDetailsActivity extends Activity implements ScrollViewListener {

	/**
	 * overridePendingTransition takes effect when called straight after finish or startActivity,
	 * so it follows super.onBackPressed(), which finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);

		
	}

	/**
	 * img and img1 belong to the loading overlay. anim is the frame animation on img's background:
	 * onPreExecute starts it and onPostExecute stops it.
	 */
	ImageView img, img1;
	RelativeLayout relative;
	AnimationDrawable anim = null;
	View rootView;
	/**
	 * tv receives the data rows. tvForHeader receives the item-specific header rows and the
	 * column-name rows. tvForHeader2 receives copies of the column-name rows only, and
	 * onScrollChanged shows or hides it.
	 */
	private TableLayout tv, tvForHeader, tvForHeader2;
	/**
	 * Each of these is reassigned to a fresh TableRow for every row built, so after loading they
	 * only point at the last row of their kind.
	 */
	private TableRow tr1, trHeader, trHeader2, trHeader3;
	/**
	 * tableName is sent as the table_name form field. When the extra is missing, String.valueOf
	 * turns null into the text "null".
	 */
	private String tableName = null;
	/**
	 * url1 is written by the photo thread. cName1..cName3 are written by the column thread and
	 * read as JSON keys by the row thread; the join between those threads makes the writes visible
	 * before they are read.
	 */
	private String url1 = null, cName1 = null, cName2 = null, cName3 = null;
	/**
	 * Shared by the column and row threads as their response text; the photo thread uses its own
	 * local variable of the same name.
	 */
	String result = "";
	private SmartImageView mypic1;
	/**
	 * Both lists are filled on a worker thread and then read on the UI thread by the runnable that
	 * thread posts. Nothing ever clears them.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	private TextView cellView;
	LinearLayout linearLayout;
	private ObservableScrollView scrollView;
	private ScrollView tableScrollView;
	private HorizontalScrollView hscrollView;
	/**
	 * Read from the no_of_col extra, defaulting to 0, and only forwarded to the column and row
	 * scripts.
	 */
	int no_of_col;
	String item_name,item_code;
	/**
	 * Read from item_id, defaulting to 0. It is sent to all three scripts, picks the extra header
	 * rows, and decides whether the item code is shown as plain text or as fixed HTML.
	 */
	private int id;
	
	/**
	 * Every findViewById below runs after setContentView and looks up the same ids whichever of
	 * the two layouts was chosen.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();

		tableName = i.getStringExtra("table_name");
		final String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		// getIntExtra returns the given default 0 when the caller did not put that extra.
		no_of_col=i.getIntExtra("no_of_col", 0);
		int subcatid=i.getIntExtra("subCatId", 0);
		id=i.getIntExtra("item_id", 0);
		// Sub-category ids 26 to 29 get the alternative layout; every other value, including the
		// default 0, gets the usual one.
		if(subcatid==26 || subcatid==27 || subcatid==28 || subcatid==29){
			setContentView(R.layout.item_details_for_cat6);
			
		}else{
		setContentView(R.layout.itemdetails_activity);
		
		}
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// bringToFront makes the overlay draw above its siblings once onPreExecute makes it
		// visible; until then it stays GONE.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		img1.setVisibility(View.GONE);
		// The background comes from an animation resource, which is why getBackground can be cast
		// to AnimationDrawable on the next line.
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();
		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		TableLayout.LayoutParams params=new TableLayout.LayoutParams();
		
	// Registering this activity means onScrollChanged runs on every scroll of the outer view,
	// keeping the second header in step.
	scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
	scrollView.setScrollViewListener(this);
	tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
	hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
	TextView textview=(TextView) findViewById(R.id.navTxt);
	textview.setText(where_i_am);
	TextView textitem=(TextView) findViewById(R.id.itemTxt);
	textitem.setText(item_name);
	// For item 270 the text shown is a fixed HTML string rendered by Html.fromHtml. item_code is
	// overwritten here, so the availability messages built in onOptionsItemSelected carry this
	// markup for that item.
	if(id==270){
		item_code= "<html><p align=LEFT>BASIC DIMENSION :<br><p align=center>BS: 93 - 1951<br><p align=center>GAUGING PRACTICE :<br><p align=center>BS : 919 PART II - 1971<br></html>";
		TextView textcode=(TextView) findViewById(R.id.itemcodeTxt);
			textcode.setText(Html.fromHtml(item_code));
	}else{
		TextView textcode=(TextView) findViewById(R.id.itemcodeTxt);
		textcode.setText(item_code);
	}
		
		mypic1 = (SmartImageView) findViewById(R.id.pic1);
		
		// The task has to be executed from the UI thread, as it is here. The "" argument is never
		// read by doInBackground.
		new LoadAsyncTask().execute("");
		
	}
	/**
	 * Adds the share and ask-availability actions whose ids onOptionsItemSelected handles.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.activity_main_actions, menu);
	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    // Sends a fixed text with a store link as plain text; when several apps can take it, the
	    // system lets the user pick one.
	    case R.id.share:
	    	Intent i=new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(android.content.Intent.EXTRA_TEXT, "Download Tool Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			i.setType("text/plain");
			startActivity(i);
	        return true;
	    case R.id.ask_avail:
	    	//Email 
	    	
	    	PackageManager pm = getPackageManager(); 
	    	// sendIntent is never started. It only serves as the query that finds every activity
	    	// accepting a plain-text send.
	    	final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    	sendIntent.setType("text/plain"); 
	    	String to = "orders@catalog.example"; 
	    	 
	    	// emailIntent is the base intent of the chooser, so the chooser's own targets are the
	    	// apps that handle message/rfc822.
	    	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to}); 
	    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability"); 
	    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code); 
	    	emailIntent.setType("message/rfc822"); 
	    	
	    	// wrap the e-mail intent in a chooser
	    	Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :"); 
	    	
	    	// The loop walks every matching activity and turns some of them into extra chooser
	    	// entries with their own explicit intent.
	    	List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);   
	    	List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();    
	    	for (int i1 = 0; i1 < resInfo.size(); i1++) { 
	    	// Extract the label, append it, and repackage it in a LabeledIntent 
	    	ResolveInfo ri = resInfo.get(i1);  
				String packageName = ri.activityInfo.packageName;
				// Each package matching one of these names adds exactly one LabeledIntent. Inside,
				// the branches are tested in the order whatsapp, mms, android.gm, so a name
				// matching more than one takes the first.
				if(packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage") || packageName.contains("mms") || packageName.contains("android.gm"))  {
					Uri msg_url=Uri.parse("smsto:"+"+915550100100");
					Intent intent5 = new Intent();
				
					// setComponent makes intent5 explicit, aimed at the exact activity the query
					// returned, whatever action is set afterwards.
					intent5.setComponent(new ComponentName(packageName, ri.activityInfo.name));
					
					if(packageName.contains("whatsapp")){
						intent5.setAction(Intent.ACTION_SENDTO);
						intent5.putExtra("address", "5550100100");
						intent5.setPackage("whatsapp");
						intent5.putExtra(Intent.EXTRA_TEXT,"Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
						// setType clears any data URI, so the chat's smsto: number is set with
						// its type in one call.
						intent5.setType("text/plain");
						intent5.putExtra("chat", true);
						intent5.setDataAndType(msg_url, "text/plain");
						
					}else if(packageName.contains("mms")){
						// Messaging apps are opened with VIEW on the mms-sms type, with the
						// recipient and text passed in the address and sms_body extras.
						intent5.setAction(Intent.ACTION_VIEW);
						intent5.putExtra("address", "5550100100");
						intent5.putExtra("sms_body","Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
						intent5.setType("vnd.android-dir/mms-sms");
					}else if(packageName.contains("android.gm")){
						// For this package the entry repeats the recipient, subject and body of
						// emailIntent as an explicit send.
						intent5.setAction(Intent.ACTION_SEND);
						intent5.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to});
						intent5.putExtra(Intent.EXTRA_TEXT,"Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
						intent5.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability");
						intent5.setType("message/rfc822");
					}
					
					// LabeledIntent shows the app's own label and icon in the chooser, with
					// packageName as the package the icon resource is loaded from.
					intentList.add(new LabeledIntent(intent5, packageName, ri.loadLabel(pm), ri.icon));
							           
				}else if (packageName.contains("android.email")){
					// Matching email apps get no entry of their own; instead emailIntent is tied
					// to that package, and a later match replaces an earlier one.
					emailIntent.setPackage(packageName); 
					
				}
						
	    	} 
	    	// convert intentList to array 
	    	LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]); 
	    	// EXTRA_INITIAL_INTENTS puts the labelled entries at the front of the chooser's list,
	    	// ahead of its own targets.
	    	openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
	    	startActivity(openInChooser); 	
	    	return true;
	        
	    // Other items, such as the home arrow enabled in onCreate, fall through to Activity's
	    // default handling.
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread, with doInBackground between them on a
	 * worker. All views are built in runnables posted with runOnUiThread, not in onPostExecute,
	 * whose only jobs are to hide the overlay and report failure.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();

			// The overlay and animation start before any request is made, so the user sees
			// progress during all three loads.
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}

		/**
		 * The three threads are started and joined one at a time, so the photo, column and row
		 * requests never overlap. The wait happens on the task's worker thread, never on the UI
		 * thread.
		 */
		@Override
		protected String doInBackground(String... params) {
			Log.e("inside doinback exe", "inside doinback exe");

			// photo, column names and table rows are loaded one after another
			Thread thread1 = new Thread(new Runnable() {

				@Override
				public void run() {
					// is stays null when the request throws. The read below then fails inside the
					// InputStreamReader constructor and sets failed.
					InputStream is = null;
					String result = "";
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				
					// This script reads the id from itemID, while the column and row scripts get
					// it as itemId.
					nameValuePairs.add(new BasicNameValuePair(
							"itemID", ""+id));

					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();

						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo.php");

						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						// execute blocks until the response arrives, and getContent gives the body
						// stream read in the next block.
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
						} 
					catch (Exception e) {
						Log.e("Alex", "Enters FIRST CATCH BLOCK");
						Log.e("Sam","Error in http connection " + e.toString());
					}

					// The body is decoded as ISO-8859-1 through an 8-character buffer, and its
					// lines are joined without separators. That leaves JSON intact, since a JSON
					// string cannot hold a raw line break.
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
						Log.e("log_tag",
								"Error converting result " + e.toString());
						failed = true;
					}

					// parse json data
					try {
						// After a failed read result is "", so the JSONArray constructor throws
						// and no photo is set. When several objects come back, url1 keeps the last
						// one's item_image_url1: [{"item_image_url1":"/a.jpg"}] gives
						// setImageUrl(SERVER_URL + "/a.jpg").
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							url1 = json_data.getString("item_image_url1");
						}
						// The image view may only be touched on the UI thread, and url1 is read
						// when the runnable runs.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {

								mypic1.setImageUrl(Constants.SERVER_URL
										+ url1);
								
							}
						});
						
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());

					}
				}
			});
			thread1.start();
			try {
				// join keeps the column thread from starting before this one ends. An interrupt
				// only prints the stack trace, and loading goes on.
				thread1.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Thread thread2 = new Thread(new Runnable() {

				@Override
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs3 = new ArrayList<NameValuePair>();
					// These are the same three fields the row script gets, so both scripts see the
					// same table, column count and item.
					nameValuePairs3.add(new BasicNameValuePair("table_name",String.valueOf(tableName)));
					nameValuePairs3.add(new BasicNameValuePair("no_of_col",""+no_of_col));
					nameValuePairs3.add(new BasicNameValuePair("itemId", ""+id));

					try {
						
						DefaultHttpClient httpclient2 = new DefaultHttpClient();

						HttpPost httppost2 = new HttpPost
						(Constants.SERVER_URL + "/column_name.php");
						
						httppost2.setEntity(new UrlEncodedFormEntity(
								nameValuePairs3));
						HttpResponse response2 = httpclient2.execute(httppost2);
						HttpEntity entity2 = response2.getEntity();
						is = entity2.getContent();
					} catch (Exception e) {
						Log.e("Alex", "Enters FIRST CATCH BLOCK");
						Log.e("Sam","Error in http connection " + e.toString());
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
						// This writes the shared result field, which the row thread later
						// overwrites with its own response.
						result = sb.toString();

					} catch (Exception e) {
						Log.e("log_tag",
								"Error converting result " + e.toString());
						failed = true;
					}

					// parse json data; the column names are kept as keys for the table rows
					try {
						// Each object becomes one header row, and cName1..cName3 are assigned
						// inside the constructor call, so after the loop they hold the last
						// object's names. A missing key throws JSONException: that ends the loop
						// and skips posting the runnable, so no header views are built at all.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							cinfos.add(new CInfo(cName1 = json_data
									.getString("column1"), cName2 = json_data
									.getString("column2"), cName3 = json_data
									.getString("column3")));

						}
						// Every header view is created inside this one runnable, on the UI thread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								
								// extra header row for some items
								switch(id){
								case 56:
								case 70:
								case 75:
								case 76:
									// The rows from this switch go into tvForHeader only and are
									// never copied to tvForHeader2. Ids not listed get no extra
									// row.
									trHeader3 = new TableRow(tvForHeader.getContext());
									TableRow.LayoutParams paramsHeader3=new TableRow.LayoutParams();
									// span=2 applies to each cell given these params. Here that is
									// only the second cell, so the row is one blank cell followed
									// by a title covering two columns.
									paramsHeader3.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(paramsHeader3);
								    cellView=new TextView(trHeader3.getContext());
								    cellView.setText("");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									cellView=new TextView(trHeader3.getContext());
								    cellView.setText("Price Each Rs.");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setLayoutParams(paramsHeader3);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT));
									break;
								case 1:
								case 6:
								case 7:
								case 9:
								case 11:
								case 50:
								case 105:
								case 109:
								case 110:
								case 111:
								case 112:
								case 51:
								case 281:
								case 106:
									trHeader3 = new TableRow(tvForHeader.getContext());
									TableRow.LayoutParams paramsHeader8=new TableRow.LayoutParams();
									// Here the span params go on the first cell, so "Size" covers
									// two columns and a blank cell follows.
									paramsHeader8.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(paramsHeader8);
									   cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(18);
									cellView.setLayoutParams(paramsHeader8);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									cellView=new TextView(trHeader3.getContext());
									   cellView.setText("");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(18);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT));
									break;
								case 2:
									trHeader3 = new TableRow(tvForHeader.getContext());
									TableRow.LayoutParams paramsHeader5=new TableRow.LayoutParams();
									// Item 2 gets two separate rows, each holding a single bold
									// cell that spans all three columns.
									paramsHeader5.span=3;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(paramsHeader5);
									   cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Type 'A'");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setLayoutParams(paramsHeader5);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT));
									
									trHeader3 = new TableRow(tvForHeader.getContext());
									TableRow.LayoutParams paramsHeader6=new TableRow.LayoutParams();
									paramsHeader6.span=3;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(paramsHeader6);
									   cellView=new TextView(trHeader3.getContext());
									   cellView.setText("IS : 6708 - 1977");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setLayoutParams(paramsHeader6);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT));
									break;
								case 63:
								case 64:
								case 65:
								case 66:
									trHeader3 = new TableRow(tvForHeader.getContext());
									TableRow.LayoutParams paramsHeader4=new TableRow.LayoutParams();
									paramsHeader4.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(paramsHeader4);
									   cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Dia");
									cellView.setTextColor(Color.WHITE);
									// The "Dia" cell uses its own background colour, unlike the
									// header blue used everywhere else.
									cellView.setBackgroundColor(Color.rgb(0, 0, 205));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setLayoutParams(paramsHeader4);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									cellView=new TextView(trHeader3.getContext());
									   cellView.setText("");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT));
									break;
								case 86:
									trHeader3 = new TableRow(tvForHeader.getContext());
									TableRow.LayoutParams paramsHeader7=new TableRow.LayoutParams();
									// Only the second cell takes the span params, so "Size" covers
									// one column and the price title covers two.
									paramsHeader7.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(paramsHeader7);
									   cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Mahine Taps Price Each");
									   cellView.setLayoutParams(paramsHeader7);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT));
									break;
								case 270:
									// Item 270 gets three plain cells, one over each column, with
									// no span set on any of them.
									trHeader3 = new TableRow(tvForHeader.getContext());
									TableRow.LayoutParams paramsHeader9=new TableRow.LayoutParams();
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									   cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Right Hnad");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Thread Plugs D/E GO NOTGO");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									cellView=new TextView(trHeader3.getContext());
									   cellView.setText("Thread Rings GO or NOTGO");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT));
									break;
								}
								
								// One header row per CInfo. Each row gets three bold white cells
								// on the header blue, holding the object's three column names in
								// order.
								for (int i = 0; i < cinfos.size(); i++) {

									trHeader = new TableRow(tvForHeader
											.getContext());
									// trHeader2 goes into the second header table with the same
									// background and copies of the cells.
									trHeader2 = new TableRow(tvForHeader2
											.getContext());

									// One params object is shared by the row and all three of its
									// cells. setWidth(250) makes each cell exactly 250 pixels
									// wide, so columns line up between header and data rows.
									ViewGroup.LayoutParams paramsHeader = new TableRow.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT,
											1.0f);
									trHeader
											.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader.setLayoutParams(paramsHeader);
									trHeader2
											.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader2.setLayoutParams(paramsHeader);
									CInfo cinfo = cinfos.get(i);
									
									cellView = new TextView(trHeader.getContext());
									
									cellView.setText(cinfo.firstColumn);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setLayoutParams(paramsHeader);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setText(cinfo.secondColumn);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setTextSize(15);
									cellView.setLayoutParams(paramsHeader);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(cinfo.thirdColumn);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									cellView.setTextSize(15);
									cellView.setLayoutParams(paramsHeader);
									trHeader.addView(cellView);

									tvForHeader.addView(trHeader,
											new TableLayout.LayoutParams(
													TableRow.LayoutParams.MATCH_PARENT,
													TableRow.LayoutParams.WRAP_CONTENT));
									// The copy is made only after trHeader holds all three of its
									// cells, and the copied row is then added to the second header
									// table.
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2.addView(trHeader2,
											new TableLayout.LayoutParams(
													TableRow.LayoutParams.MATCH_PARENT,
													TableRow.LayoutParams.WRAP_CONTENT));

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
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}

			Thread thread3 = new Thread(new Runnable() {

				@Override
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs2 = new ArrayList<NameValuePair>();
					nameValuePairs2.add(new BasicNameValuePair("table_name",
							String.valueOf(tableName)));
					nameValuePairs2.add(new BasicNameValuePair("no_of_col",""+no_of_col));
					// Same fields as the column request, so the row script answers for the same
					// table and item whose column names were just loaded.
					nameValuePairs2.add(new BasicNameValuePair("itemId", ""+id));
					try {
						
						DefaultHttpClient httpclient1 = new DefaultHttpClient();
					

						HttpPost httppost1 = new HttpPost(
								Constants.SERVER_URL + "/table1.php");

						httppost1.setEntity(new UrlEncodedFormEntity(
								nameValuePairs2));
						HttpResponse response1 = httpclient1.execute(httppost1);
						HttpEntity entity1 = response1.getEntity();
						is = entity1.getContent();
					} catch (Exception e) {
						Log.e("Alex", "Enters FIRST CATCH BLOCK");
						Log.e("Sam","Error in http connection " + e.toString());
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
						Log.e("log_tag",
								"Error converting result " + e.toString());
						// Resetting result makes a failed read parse "" and throw JSONException,
						// so no rows are added and no runnable is posted.
						result = "";
						failed = true;
					}

					// parse json data
					try {
						// Values are looked up under the names the column thread found. If those
						// names were c1, c2 and c3, each object gives TInfo(obj["c1"], obj["c2"],
						// obj["c3"]). A missing key throws, which keeps the rows already added to
						// tinfos but skips posting the runnable, so none are displayed.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							tinfos.add(new TInfo(json_data.getString(cName1),
									json_data.getString(cName2), json_data
											.getString(cName3)));

						}
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
							
								// Rows alternate colours by index: i = 0 is white, i = 1 is sky
								// blue, i = 2 is white again. Each row has three black cells with
								// mm, inch and price in that order.
								for (int i = 0; i < tinfos.size(); i++) {

									tr1 = new TableRow(tv.getContext());
									// A new params object is made for each row and shared by that
									// row and its three cells.
									ViewGroup.LayoutParams params = new TableRow.LayoutParams(
											TableRow.LayoutParams.MATCH_PARENT,
											TableRow.LayoutParams.WRAP_CONTENT,
											1.0f);
									tr1.setLayoutParams(params);

									TInfo tinfo = tinfos.get(i);

									// alternating row colours
									if (i % 2 == 0) {
										cellView = new TextView(
												tr1.getContext());
										cellView.setText(tinfo.mm);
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
										cellView.setText(tinfo.inch);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.price);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										

										tv.addView(tr1,
												new TableLayout.LayoutParams(
														TableRow.LayoutParams.MATCH_PARENT,
														TableRow.LayoutParams.WRAP_CONTENT));
									} else {
										cellView = new TextView(
												tr1.getContext());
										cellView.setText(tinfo.mm);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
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
										cellView.setText(tinfo.inch);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(
												tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.price);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										tv.addView(tr1,
												new TableLayout.LayoutParams(
														TableRow.LayoutParams.MATCH_PARENT,
														TableRow.LayoutParams.WRAP_CONTENT));
									}
									
									// inner scroll views keep the touch while they are scrolled
									tableScrollView.setOnTouchListener(new View.OnTouchListener() {
								        public boolean onTouch(View v, MotionEvent event) {
								      Log.v("CHILD TOUCH", "CHILD TOUCH");
								      // The call climbs three parents up from the inner scroll
								      // view, and requestDisallowInterceptTouchEvent then passes
								      // up the rest of the chain, so the outer scroll view leaves
								      // the drag to the table. Returning false lets the inner view
								      // still scroll.
								      v.getParent()
								          .getParent()
								          	.getParent()
								          .requestDisallowInterceptTouchEvent(true);
								      return false;
								        }
								    });
									

									hscrollView.setOnTouchListener(new View.OnTouchListener() {
								        public boolean onTouch(View v, MotionEvent event) {
								      Log.v("CHILD TOUCH", "CHILD TOUCH");
								      // The horizontal header scroller needs only two hops to
								      // reach the view whose ancestors must stop intercepting.
								      v.getParent()
								        
								          .getParent()
								          .requestDisallowInterceptTouchEvent(true);
								      return false;
								        }
								    });
									
									
									scrollView.setOnTouchListener(new View.OnTouchListener() {
								        public boolean onTouch(View v, MotionEvent event) {
								      Log.v("PARENT TOUCH", "PARENT TOUCH");
								      // A touch handled by the outer view allows interception
								      // again above both inner views, so a drag that starts
								      // outside them scrolls the whole page.
								      findViewById(R.id.table1ScrollView).getParent()
								          .requestDisallowInterceptTouchEvent(false);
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
			thread3.start();
			try {
				thread3.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// The value is not used; onPostExecute only reads the failed flag.
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			Log.e("inside progress exe", "inside progress exe");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			Log.e("inside post exe", "inside post exe");
			// This runs only after all three threads have been joined, so the overlay stays
			// visible for the whole load.
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// failed is set only when a response could not be read. A body that reads fine but
			// does not parse as JSON leaves the screen partly empty without any toast.
			if (failed) {
				Toast.makeText(ItemDetailsActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * One CInfo holds the three column names from one object of the column response. The outer
	 * class reads its private fields directly, which Java allows within the same top-level class.
	 */
	class CInfo {
		private String firstColumn, secondColumn, thirdColumn;

		public CInfo(String f, String s, String t) {

			firstColumn = f;
			secondColumn = s;
			thirdColumn = t;
		}

	}

	/**
	 * One TInfo holds the three cell texts of a data row, taken under keys cName1, cName2 and
	 * cName3 in that order.
	 */
	class TInfo {

		private String mm, inch, price;

		public TInfo(String mm, String inch, String price) {
			this.mm = mm;
			this.inch = inch;
			this.price = price;

		}

	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// getHitRect fills the rectangle with the scroll view's bounds, and getLocalVisibleRect
		// then overwrites it. Only the boolean result decides which header shows: once the first
		// header has scrolled past the top, it returns false and tvForHeader2 becomes visible.
		Rect scrollBounds = new Rect();
		   scrollView.getHitRect(scrollBounds);
		   if ( tvForHeader.getLocalVisibleRect(scrollBounds)) {                
		     // Some part of the header table is within the visible window
		      tvForHeader2.setVisibility(View.GONE);
		   } 
		   else {
		     // The header table is scrolled out of view: show the second header
		      tvForHeader2.setVisibility(View.VISIBLE);
		   }
		
	}

	/**
	 * Nothing is stopped here. A running LoadAsyncTask keeps going and still posts its views after
	 * the activity is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

}
