/*
 * Shows one item's photo and a twelve-column table of its data, which it fetches from a server
 * with three POST requests. onCreate reads the table name, column count and item id from the
 * launching intent, picks a layout, binds the views and starts LoadAsyncTask. The task's
 * background step runs three worker threads strictly one after another: first the photo URL, then
 * the twelve header names, then the data rows. The data rows are read by looking up those header
 * names, so the shared cName fields must be filled before the last response is parsed. Each worker
 * builds its table rows on the UI thread, while onScrollChanged toggles a floating copy of the
 * header and the options menu shares the app or asks about availability.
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
import android.view.View.OnTouchListener;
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

public class ItemDetailsFor12Colum extends Activity implements ScrollViewListener{

	/**
	 * Lets the default back handling finish the activity first, then replaces the transition with
	 * the custom open and close animations for the return to the previous screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);		
		
	}
	/**
	 * Server table that holds this item's rows, sent as table_name to both the column request and
	 * the row request; it is null until onCreate reads the intent extra.
	 */
	private String tableName =null;
	/**
	 * Item id from the intent, which is 0 when the extra is missing; it is posted with every
	 * request and also compared with 8 to decide whether the extra grouping header row is built.
	 */
	private int id;
	/**
	 * Shown on screen under the navigation text and inserted into every availability message built
	 * by the menu.
	 */
	String item_name,item_code;
	/**
	 * Photo path taken from the last element of the photo response and appended to
	 * Constants.SERVER_URL before it is handed to the image view.
	 */
	private String url1=null;
	/**
	 * Column count from the intent, which is only forwarded to the server; the header and data
	 * rows are built with twelve cells each regardless of its value.
	 */
	int no_of_col;
	/**
	 * tv receives the data rows, tvForHeader the header rows inside the scrolling content, and
	 * tvForHeader2 a second row for each header, which onScrollChanged shows once the first header
	 * leaves view.
	 */
	private TableLayout tv,tvForHeader,tvForHeader2;
	/**
	 * Each loop pass replaces these with a fresh row before filling it, so they only refer to the
	 * row being built at the moment.
	 */
	private TableRow tr1,trHeader,trHeader2,trHeader3;
	/**
	 * Rebound to a new TextView for every cell, so after a build it refers only to the most
	 * recently added cell.
	 */
	private TextView cellView;
	private SmartImageView mypic1;
	private HorizontalScrollView hscrollView;
	View rootView;
	
	/**
	 * Response text of the column and row requests, written by the worker threads; the photo
	 * request keeps its own local string instead.
	 */
	String result="";
	/**
	 * Header names from the last element of the column response. thread3 uses these exact strings
	 * as JSON keys to pull each row's twelve values, so they must be set before that thread
	 * parses.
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

	/**
	 * Data rows parsed from the row request; entries are appended on a worker thread and read back
	 * on the UI thread to fill tv.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	/**
	 * Header rows parsed from the column request, one entry per array element, in response order.
	 */
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	/**
	 * Outer scroll view whose scroll callbacks drive the floating header; its touch listener lets
	 * the parents of the inner scrollers intercept gestures again.
	 */
	private ObservableScrollView scrollView;
	private ScrollView tableScrollView;
	LinearLayout linearLayout;
	/**
	 * Loading overlay: relative, both images and anim are shown and started in onPreExecute, then
	 * hidden and stopped in onPostExecute.
	 */
	RelativeLayout relative;
	ImageView img,img1;
	/**
	 * Frame animation read from img's background, so setBackgroundResource with the loading
	 * animation has to run before the cast.
	 */
	AnimationDrawable anim=null;
			
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Missing int extras default to 0, so no_of_col, subCatId and item_id are all 0 when the
		// caller leaves them out.
		Intent i = getIntent();
		this.tableName=i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		this.no_of_col =i.getIntExtra("no_of_col", 0);
		int subcatid = i.getIntExtra("subCatId", 0);
		id=i.getIntExtra("item_id", 0);
		
		// Subcategories 26 to 29 get a separate layout; the id lookups below do not depend on the
		// branch, so they expect the same view ids in either layout.
		if(subcatid==26||subcatid==27||subcatid==28||subcatid==29){
			setContentView(R.layout.item_details_for_cat6);
		}else{
			setContentView(R.layout.itemdetails_activity);	
		}		
		
		// Colors the action bar and shows the up arrow; choosing the arrow reaches the default
		// branch of onOptionsItemSelected.
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
		actionBar.setDisplayHomeAsUpEnabled(true);		
		
		
		this.tv = (TableLayout) findViewById(R.id.maintable);
		this.tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		this.tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		
		this.scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		// Registers this activity so that onScrollChanged is called for every scroll of the outer
		// view.
		this.scrollView.setScrollViewListener(this);
		this.tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
		
		linearLayout =(LinearLayout) findViewById(R.id.layouForItemDetals);
		relative=(RelativeLayout)findViewById(R.id.relativeForLoading);
		// Raised above its siblings so the overlay covers the table when it is shown, but kept
		// hidden until onPreExecute runs.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		img.setBackgroundResource(R.anim.loading_animation);
		anim=(AnimationDrawable)img.getBackground();
		
		
		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);
		
		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		
		TextView textcode = (TextView) findViewById(R.id.itemcodeTxt);
		textcode.setText(item_code);
		
		
		// Filled later by thread1 through setImageUrl once the photo URL arrives.
		mypic1 = (SmartImageView) findViewById(R.id.pic1);
		
		// Starts loading only after every view is bound, because the task's callbacks use
		// relative, img, img1 and anim, which are set above.
		new LoadAsyncTask().execute("");
		
	}
	
	/**
	 * Shows the overlay, runs the three requests in order off the UI thread, and hides the overlay
	 * when all of them are done. doInBackground returns null, so onPostExecute learns of trouble
	 * only through failed.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String>{
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread once doInBackground has returned, which happens only after all
			// three worker threads have been joined.
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// Only the response-reading catches set failed. A failed HTTP call leaves is null,
			// which makes the read that follows throw, so that case reaches this toast too. JSON
			// errors are only logged and show no toast.
			if (failed) {
				Toast.makeText(ItemDetailsFor12Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			Log.e("inside progress exe", "inside progress exe");
		}

		@Override
		protected String doInBackground(String... params) {
			
			Log.e("inside doinback exe", "inside doinback exe");
			
			// The photo request posts itemID and reads item_image_url1 from the returned array.
			Thread thread1 = new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Stays null if the request throws; the reader below then fails on the null
					// stream and its catch sets failed.
					InputStream is=null;
					String result="";
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				
					nameValuePairs.add(new BasicNameValuePair("itemID",String.valueOf(id)));
					try
					{
						// Creates a new client for each request and sends a form-encoded body
						// built from nameValuePairs.
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent(); 
						
					}
					catch(Exception e)
					{  Log.e("HttpLog","Enters FIRST CATCH BLOCK");
						Log.e("HttpError", "Error in http connection "+e.toString());
					}
					
					//convert response to string
					try
					{
						// Decodes the body as ISO-8859-1 through an 8-character buffer and joins
						// the lines with no separator; JSON treats line breaks between tokens as
						// whitespace, so dropping them does not change the parse.
						BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null)
						{
							sb.append(line);
						}
						is.close();
						 
						Log.e("httpLog",sb.toString()); 
						result=sb.toString();
					}
					catch(Exception e)
					{
						Log.e("log_tag", "Error converting result "+e.toString());
						failed = true;
					}
					
					//parse json data
					try{
						// Expects a top-level JSON array; any other text, including an empty
						// string, throws JSONException and skips the image update.
						JSONArray jArray = new JSONArray(result);         
						// Each pass overwrites url1, so only the last element counts; for example,
						// elements with paths a and then b load b.
						for(int i=0;i<jArray.length();i++){
							JSONObject json_data = jArray.getJSONObject(i);

							 url1 = json_data.getString("item_image_url1");
						}

						// View changes have to happen on the UI thread, so the image load is
						// posted there; url1 is read when the post runs, after the loop has
						// finished.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
							}
						}
						);

					}
					catch(JSONException e){
						Log.e("log_tag", "Error parsing data "+e.toString());
					}
					
				}
			});
			// start followed by join makes each request finish before the next one begins.
			// doInBackground already runs off the UI thread, so blocking here is allowed, and the
			// join also makes the fields written by each worker visible to the ones after it.
			thread1.start();
			try {
				thread1.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			
			
			
			// The column-name request posts the table name, column count and item id, turns every
			// array element into a CInfo and builds the header rows.
			Thread thread2 = new Thread(new Runnable() {
				
				@Override
				public void run() {
					InputStream is=null;					
					
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				
					nameValuePairs.add(new BasicNameValuePair("table_name",String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col",String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId",String.valueOf(id)));
					
				try
					{
						DefaultHttpClient httpclient = new DefaultHttpClient();
						// Same steps as the photo request but against column_name.php, with three
						// form fields.
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/column_name.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent(); 
						
					}
					catch(Exception e)
					{  Log.e("HttpLog","Enters FIRST CATCH BLOCK");
						Log.e("HttpError", "Error in http connection "+e.toString());
					}
					
					//convert response to string
					try
					{
						BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) 
						{
							sb.append(line);
						}
						is.close();
						 
						Log.e("httpLog",sb.toString()); 
						// Writes the activity's shared result field, not a local variable, so this
						// text stays there until the row request replaces it.
						result=sb.toString();
					}
					catch(Exception e)
					{
						Log.e("log_tag", "Error converting result "+e.toString());
						failed = true;
					}
					
					//parse json data
					try{
						JSONArray jArray = new JSONArray(result);         
						for(int i=0;i<jArray.length();i++){
							JSONObject json_data = jArray.getJSONObject(i);

							 // getString throws when a key is absent, which ends the loop and
							 // skips the whole header build; elements parsed before that point
							 // stay in cinfos.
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
							 cName11 = json_data.getString("column11");
							 cName12 = json_data.getString("column12");
							 // Adds one header row per element; afterwards the cName fields keep
							 // the names from the last element.
							 cinfos.add(new CInfo(cName1, cName2, cName3, cName4, cName5, cName6, cName7, cName8, cName9, cName10, cName11, cName12));
							
						}

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							// id here is the activity's item id, not a loop variable; only item 8
							// gets an extra grouping row above the normal headers.
							switch (id) {
							case 8:
								trHeader3 = new TableRow(tvForHeader.getContext());
								TableRow.LayoutParams params1 = new TableRow.LayoutParams();
								// The two spans add up to 12 (2 here plus 10 below), matching the
								// twelve cells in each header and data row, so the labels sit over
								// the first two columns and the remaining ten.
								params1.span = 2;
								trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params1);
								cellView = new TextView(trHeader3.getContext());
								cellView.setText("Size");
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(params1);
								cellView.setPadding(10,5,10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);
								
								// params3 is the last value set on the row, so the row keeps these
								// params, while each cell keeps the params it was given.
								TableRow.LayoutParams params3 = new TableRow.LayoutParams();
								params3.span = 10;
								trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
								trHeader3.setLayoutParams(params3);
								cellView = new TextView(trHeader3.getContext());
								cellView.setText("Over All Length In MM");
								cellView.setLayoutParams(params3);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setPadding(10,5,10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader3.addView(cellView);
								
								// Added before the loop below, so this grouping row sits above the
								// regular header rows.
								tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
										LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
								
								break;

							default:
								
								break;
							}
							
							
							// Each CInfo produces one row in tvForHeader and a paired row in
							// tvForHeader2.
							for(int i=0;i<cinfos.size();i++){
								
								trHeader = new TableRow(tvForHeader.getContext());
								trHeader2 = new TableRow(tvForHeader2.getContext());
								
								//Here we are setting the new weights of the VIEW but 
								//we need to create new instance of LayoutParams
								TableRow.LayoutParams params = new TableRow.LayoutParams(
										TableRow.LayoutParams.MATCH_PARENT,	TableRow.LayoutParams.WRAP_CONTENT,1f);
								
								// One params object is shared by both rows and every cell of this
								// pass; each pass creates a new one.
								trHeader.setBackgroundColor(Color.rgb(8, 93, 173));
								trHeader.setLayoutParams(params);
								
								trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
								trHeader2.setLayoutParams(params);
									
									CInfo cInfo = cinfos.get(i);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									
									cellView.setLayoutParams(params);
									// setWidth takes pixels, so twelve cells at 250 make each row
									// 3000 pixels wide.
									cellView.setWidth(250);
									cellView.setPadding(10,5,10,5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									
									// Cells go in column order 1 to 12, so header column N lines
									// up with cdataN in the data rows.
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setTextSize(15);
									cellView.setText(cInfo.column2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setText(cInfo.column3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setText(cInfo.column4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column5);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10,5,10,5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setTextSize(15);
									cellView.setText(cInfo.column6);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setText(cInfo.column7);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setText(cInfo.column8);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column9);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setPadding(10,5,10,5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setTextSize(15);
									cellView.setText(cInfo.column10);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setText(cInfo.column11);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									
									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10,5,10,5);
									cellView.setText(cInfo.column12);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(params);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									
									tvForHeader.addView(trHeader, new TableLayout.LayoutParams(
											LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));	
									
									// trHeader2 is created empty, so the floating header row shows
									// only what HeaderCopy.copyCells puts into it from the row
									// just attached.
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2.addView(trHeader2, new TableLayout.LayoutParams(
											LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
								
							}
						
						}
					}
					);

					}
					catch(JSONException e){
						Log.e("log_tag", "Error parsing data "+e.toString());
					}
					
				}
			});
			thread2.start();
			try {
				// Joining here guarantees the cName fields are filled before thread3 starts using
				// them as keys.
				thread2.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			
			// THREAD3
			
			
			Thread thread3 = new Thread(new Runnable() {
				
				@Override
				public void run() {
					// The row request posts the same three values as the column request and reads
					// one TInfo per array element.
					InputStream is=null;					
					
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				
					nameValuePairs.add(new BasicNameValuePair("table_name",String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col",String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId",String.valueOf(id)));
					
				try
					{
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent(); 
						
					}
					catch(Exception e)
					{  Log.e("HttpLog","Enters FIRST CATCH BLOCK");
						Log.e("HttpError", "Error in http connection "+e.toString());
					}
					
					//convert response to string
					try
					{
						BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) 
						{
							sb.append(line);
						}
						is.close();
						 
						Log.e("httpLog",sb.toString()); 
						result=sb.toString();
					}
					catch(Exception e)
					{
						Log.e("log_tag", "Error converting result "+e.toString());
						// Clearing result makes the parse below throw at once instead of reusing
						// the column response still held in the shared field.
						result = "";
						failed = true;
					}
					
					//parse json data
					try{
						// An empty array adds no TInfo, so the UI step below builds no rows.
						JSONArray jArray = new JSONArray(result);         
						for(int i=0;i<jArray.length();i++){
							// Every element is indexed by the header names; for example, if cName1
							// is "Size", then cdata1 is that element's "Size" value. A name the
							// element lacks throws and stops building the rows.
							JSONObject json_data = jArray.getJSONObject(i);

							 // Cell values are looked up by the column names fetched before
							 tinfos.add(new TInfo(json_data.getString(cName1), json_data.getString(cName2), json_data.getString(cName3), json_data.getString(cName4), json_data.getString(cName5), json_data.getString(cName6), json_data.getString(cName7), json_data.getString(cName8), json_data.getString(cName9),json_data.getString(cName10), json_data.getString(cName11), json_data.getString(cName12)));
							
						}

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							// One params instance is created per row and shared by the row and its
							// twelve cells.
							ViewGroup.LayoutParams params;
							for(int i=0;i<tinfos.size();i++){
								
								tr1 = new TableRow(tv.getContext());
								
								//Here we are setting the new weights of the VIEW but 
								//we need to create new instance of LayoutParams
								 params = new TableRow.LayoutParams(
												TableRow.LayoutParams.MATCH_PARENT,	TableRow.LayoutParams.WRAP_CONTENT,1f);
								
								tr1.setLayoutParams(params);

									// This holds a data row of type TInfo, not header data.
									TInfo cInfo = tinfos.get(i);
									
									
									// Rows alternate between white and sky blue
									if (i % 2 == 0) {
										
										// Even indexes, starting with the first row, get white
										// cells; for example, rows 0, 2 and 4 are white and rows 1
										// and 3 are sky blue.
										cellView = new TextView(tr1.getContext());
										
										cellView.setText(cInfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										
										cellView.setTextSize(15);
										
										
										
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10,5,10,5);
										
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setTextSize(15);
										cellView.setText(cInfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata3 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(cInfo.cdata4 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										
										cellView.setText(cInfo.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										
										cellView.setTextSize(15);
										
										
										
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10,5,10,5);
										
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setTextSize(15);
										cellView.setText(cInfo.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata7 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(cInfo.cdata8 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										
										cellView.setText(cInfo.cdata9);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										
										cellView.setTextSize(15);
										
										
										
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10,5,10,5);
										
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setTextSize(15);
										cellView.setText(cInfo.cdata10);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata11 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata12 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
								
										
										// Rows are appended in response order, so the rows of tv
										// follow the array index by index.
										tv.addView(tr1, new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
										
										
									}else{

										// Builds the same twelve cells as the even branch and
										// differs only in the background color, so any change to
										// the cell layout has to be made in both branches.
										cellView = new TextView(tr1.getContext());
										
										cellView.setText(cInfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										
										cellView.setTextSize(15);
										
										
										
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10,5,10,5);
										
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setTextSize(15);
										cellView.setText(cInfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
									
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata3 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(cInfo.cdata4 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										
										cellView.setText(cInfo.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										
										cellView.setTextSize(15);
										
										
										
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10,5,10,5);
										
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setTextSize(15);
										cellView.setText(cInfo.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata7 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata8 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										
										cellView.setText(cInfo.cdata9);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										
										cellView.setTextSize(15);
										
										
										
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setPadding(10,5,10,5);
										
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setTextSize(15);
										cellView.setText(cInfo.cdata10);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata11 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										
										tr1.addView(cellView);
										
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10,5,10,5);
										cellView.setText(cInfo.cdata12 );
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										
										tv.addView(tr1, new TableLayout.LayoutParams(
												LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
									}
									
									 // These listeners are set inside the row loop, once per row,
									 // and each call replaces the previous one; with no data rows
									 // they are never set. A touch on the inner table asks the
									 // view three parents up to stop intercepting, so the table's
									 // own vertical scroll keeps the gesture.
									 tableScrollView.setOnTouchListener(new OnTouchListener(){
										  @Override
										  public boolean onTouch(View v, MotionEvent event) {
										   Log.v("CHILD TOUCH", "CHILD TOUCH");
										  
										   // The number of getParent steps depends on how the
										   // layout nests this scroller; changing that nesting
										   // changes which view receives the request.
										   v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
										   // Returning false leaves the touch unconsumed, so the
										   // scroll view still handles it normally.
										   return false;
										  }
										 });
									 
									 hscrollView.setOnTouchListener(new OnTouchListener(){
										  @Override
										  public boolean onTouch(View v, MotionEvent event) {
										   Log.v("CHILD TOUCH", "CHILD TOUCH");
										  
										   // Two levels up rather than three; the count again
										   // depends on where this scroller sits in the layout.
										   v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
										   return false;
										  }
										 });
									 
									 
									 // A touch on the outer scroller lets the parents of both
									 // inner scrollers intercept again, undoing the two requests
									 // above so the whole page can scroll.
									 scrollView.setOnTouchListener(new OnTouchListener() {
										  @Override
										  public boolean onTouch(View v, MotionEvent event) {
										   Log.v("PARENT TOUCH", "PARENT TOUCH");
										   findViewById(R.id.table1ScrollView).getParent().requestDisallowInterceptTouchEvent(false);
										   findViewById(R.id.layoutForFragmentHeader).getParent().requestDisallowInterceptTouchEvent(false);
										   
										   
										   return false;
										  }
										 });
								}
						
						}
					}
					);

					}
					catch(JSONException e){
						Log.e("log_tag", "Error parsing data "+e.toString());
					}
					
				}
			});
			
			// The last join keeps doInBackground, and therefore onPostExecute, waiting until the
			// row request has been parsed.
			thread3.start();
			try {
				thread3.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			
			//THREAD3 ENDS HERE
			
			
			
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground starts, so the overlay is visible for
			// all three requests.
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main_actions,menu);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	
	/**
	 * Handles the share and availability items; other items, including the up arrow, go to the
	 * default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// This local id hides the item id field inside this method; here it is the selected menu
		// item's id.
		int id = item.getItemId();
		
		switch (id) {
		
		case R.id.share:
		{
			// Shares a fixed plain-text message with the store link through whatever apps accept
			// ACTION_SEND.
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT,"Download Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=com.example.catalog&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		}
		case R.id.ask_avail:
		{
			// Builds a chooser around an e-mail request and adds extra, app-specific targets found
			// among the apps that handle plain-text sends.
			PackageManager pm=getPackageManager();
			// Used only to ask which apps handle text/plain sends; this intent is never started.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);     
			sendIntent.setType("text/plain");

			 String to="support@catalog.example";		            
		     Intent emailIntent = new Intent(Intent.ACTION_SEND);    
		     emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
		     emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
		     emailIntent.putExtra(Intent.EXTRA_TEXT,"Hello, is this item available with you? " +
		      		"\nItem Name: "+item_name+
		      		"\nItem Code: "+item_code);
		     // The chooser's main targets come from the apps that accept this mail type.
		     emailIntent.setType("message/rfc822");
		     Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");

			        
			        // Lists every activity that can receive a plain-text send, in the order the
			        // package manager returns them.
			        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
			        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
			        
			        for (int i = 0; i < resInfo.size(); i++) {
			            // Extract the label, append it, and repackage it in a LabeledIntent
			            ResolveInfo ri = resInfo.get(i);
			            String packageName = ri.activityInfo.packageName;
			            // Only packages whose names contain one of these four substrings get a
			            // custom target; other packages are skipped unless they match
			            // android.email below.
			            if(packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage") || packageName.contains("mms") || packageName.contains("android.gm")) {          	 
			            	
			            	String phone="5550100123";
			            	Uri uri = Uri.parse("smsto:+915550100123");
			                Intent intent = new Intent();
			                // Points at the exact activity found by the query, so this intent
			                // opens that app directly.
			                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
			                if(packageName.contains("whatsapp")) {
			                	intent.setAction(Intent.ACTION_SENDTO);	 
			                	intent.putExtra("address", phone);
		                	    intent.setPackage("whatsapp");
		                	    intent.putExtra(Intent.EXTRA_TEXT,"Hello, is this item available with you? " +
				 				       		"\nItem Name: "+item_name+
				 				       		"\nItem Code: "+item_code);
		                	    intent.setType("text/plain");
		                	    intent.putExtra("chat", true);
		                	    // setType clears any data and setDataAndType sets both, so calling
		                	    // setDataAndType last leaves the intent with the smsto URI and the
		                	    // text type together.
		                	    intent.setDataAndType(uri, "text/plain");                		                	 
			                } else if(packageName.contains("mms")) {
			                	// The view action plus the address and sms_body extras prefill a
			                	// message to the fixed number.
			                	intent.setAction(Intent.ACTION_VIEW);
			                	intent.putExtra("address", phone);
			                	intent.putExtra("sms_body", "Hello, is this item available with you? " +
			 				       		"\nItem Name: "+item_name+
			 				       		"\nItem Code: "+item_code);
			                	intent.setType("vnd.android-dir/mms-sms");
			                } else if(packageName.contains("android.gm")) {
			                		// Carries the same mail request as emailIntent, but bound to
			                		// this package through setComponent.
			                		intent.setAction(Intent.ACTION_SEND);	
			                		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
			                		intent.putExtra(Intent.EXTRA_TEXT,"Hello, is this item available with you? " +
			 				       		"\nItem Name: "+item_name+
			 				       		"\nItem Code: "+item_code);
			                		intent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
			                		intent.setType("message/rfc822");
			                }
			                // LabeledIntent carries the app's own label and icon, so the extra
			                // target looks like a normal chooser entry.
			                intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			            } else if(packageName.contains("android.email")) {
			            	// Route the chooser's main e-mail intent to the stock e-mail app
			            	emailIntent.setPackage(packageName);
			            }
			        }     
			        
			        // EXTRA_INITIAL_INTENTS shows these targets alongside the ones the chooser
			        // finds for the e-mail intent; an empty array adds nothing.
			        LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
			        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			        startActivity(openInChooser);			      
			        return true;			
		}
		default:
			return super.onOptionsItemSelected(item);

	    }
		
	}
	
	/**
	 * One data row: cdataN holds the value for column N, read from the row response using the Nth
	 * header name as its key.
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

		public TInfo(String cdata1, String cdata2,String cdata3,String cdata4,String cdata5,String cdata6,String cdata7,String cdata8,String cdata9,String cdata10,String cdata11,String cdata12) {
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
			this.cdata11 = cdata11;
			this.cdata12 = cdata12;	
		}
	}

	
	/**
	 * One header row: columnN is the label shown over column N, and thread2 copies the same
	 * strings into the cName fields.
	 */
	class CInfo {
		private String column1;
		private String column2;
		private String column3;
		private String column4;
		private String column5;
		private String column6;
		private String column7;
		private String column8;
		private String column9;
		private String column10;
		private String column11;
		private String column12;
		

		public CInfo(String column1, String column2,String column3,String column4,String column5, String column6,String column7,String column8,String column9,String column10,String column11,String column12) {
			this.column1 = column1;
			this.column2 = column2;
			this.column3 = column3;
			this.column4 = column4;
			this.column5 = column5;
			this.column6 = column6;
			this.column7 = column7;
			this.column8 = column8;
			this.column9 = column9;
			this.column10 = column10;
			this.column11 = column11;
			this.column12 = column12;
		}
	}
	
	
	/**
	 * Called by ObservableScrollView whenever the outer view scrolls, with the new and old
	 * offsets.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		
		 Rect scrollBounds = new Rect();
		    scrollView.getHitRect(scrollBounds);
		    
		    // Show the floating header copy only while the main header is scrolled out of view
		    if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
		    	// getLocalVisibleRect returns true while any part of the main header is on screen,
		    	// so the copy stays hidden until the header has scrolled fully away.
		    	tvForHeader2.setVisibility(View.GONE);
		    } else {
		    	// The main header is off screen, so the copy is shown in its place.
		    	tvForHeader2.setVisibility(View.VISIBLE);
		        
		    }
		
	}

	

	@Override
	protected void onPause() {
		super.onPause();
	}

	
	
}
