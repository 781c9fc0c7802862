/*
 * Shows an item's details as a seven-column table loaded from a server. onCreate reads the item
 * and table details from the starting Intent, picks a layout, finds the views and starts
 * LoadAsyncTask. That task shows a loading animation, then runs three HTTP POST steps strictly in
 * order: the item photo URL, the seven column names, and the table rows. The rows are read using
 * those column names as JSON keys. Each step hands its view building to the UI thread, and the
 * column names stored in cName1..cName7 by the second step must exist before the third step runs.
 * A copy of the header table appears through onScrollChanged once the original scrolls out of
 * view. The action-bar menu offers sharing and an availability inquiry through messaging or email
 * apps.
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the listener of its ObservableScrollView so that onScrollChanged can switch the
 * header copy on and off. The view and data fields below are shared by onCreate, the loader's
 * worker threads and the runnables those threads post to the UI thread.
 */
public class ItemDetailsFor7Colum extends Activity implements ScrollViewListener{

	/**
	 * tv receives the data rows and tvForHeader the header rows. tvForHeader2 receives a copy of
	 * each header row and is shown only while tvForHeader is off screen.
	 */
	private TableLayout tv,tvForHeader,tvForHeader2;
	/**
	 * Scratch references that are reassigned for every row being built. Once a row is added to its
	 * table, the table holds it, so overwriting the reference does not remove the row.
	 */
	private TableRow tr1,trHeader,trHeader2,trHeader3;
	/**
	 * Reassigned to a new TextView for every cell across all tables, so reusing the field never
	 * changes a cell that was already added.
	 */
	private TextView cellView;
	private ScrollView tableScrollView;
	private HorizontalScrollView hscrollView;
	/**
	 * The outer scroll view whose scroll callbacks drive onScrollChanged. Its touch listener also
	 * re-enables interception for the inner scroll views.
	 */
	private ObservableScrollView scrollView;

	private String tableName = null;
	/**
	 * Written by the photo step on a worker thread. It is read later, inside a UI runnable, where
	 * it is appended to Constants.SERVER_URL.
	 */
	private String url1 = null;
	
	/**
	 * Holds the raw response text of the column-name and row steps. The photo step uses its own
	 * local result and leaves this field alone.
	 */
	String result = "";
	/**
	 * Taken from the Intent, with 0 when the extra is missing. It is only sent to the server. The
	 * table drawn here always has seven columns, whatever this value is.
	 */
	int no_of_col;
	/**
	 * The item id from the Intent, 0 when missing. It is sent with every request and also chooses
	 * the extra header row in the column step's switch.
	 */
	private int id;
	/**
	 * cName1..cName7 hold header titles from the column step and are later used as the JSON keys
	 * for each data row. When the server returns several objects, the last one's values remain
	 * here.
	 */
	private String cName1 = null;
	private String cName2 = null;
	private String cName3 = null;
	private String cName4 = null;
	private String cName5 = null;
	private String cName6 = null;
	private String cName7 = null;
	
	/*
	 * Rows of table data (TInfo) and column names (CInfo)
	 */
	
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	
	/**
	 * Both lists are filled on worker threads before the UI runnables that read them are posted.
	 * Nothing here clears them, so every row or header object parsed in this activity's one load
	 * stays in them.
	 */
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	
	private SmartImageView mypic1;
	LinearLayout linearLayout;
	RelativeLayout relative;
	ImageView img;
	ImageView img1;
	/**
	 * Frames taken from img's background in onCreate. They are started in onPreExecute and stopped
	 * in onPostExecute.
	 */
	AnimationDrawable anim = null;
	View rootView;
	/**
	 * Read from the Intent and shown in the header text views. Both are also placed in every
	 * availability message built in onOptionsItemSelected.
	 */
	String item_name,item_code;
	
	/**
	 * super.onBackPressed finishes the activity, and overridePendingTransition has to follow that
	 * finish to replace the default exit animation with open_main and close_next.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Missing string extras come back null and missing int extras come back 0, so a bare
		// Intent still reaches the layout and request code.
		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		no_of_col=i.getIntExtra("no_of_col", 0);
		int subcatid = i.getIntExtra("subCatId",0);
	    id = i.getIntExtra("item_id", 0);
	   // Subcategories 26 to 29 get the item_details_for_cat6 layout and every other value gets
	   // itemdetails_activity. Each findViewById below expects both layouts to contain the same
	   // ids.
	   if(subcatid==26 || subcatid==27 || subcatid==28 || subcatid==29){
	    setContentView(R.layout.item_details_for_cat6);
	   }else{
	    setContentView(R.layout.itemdetails_activity); 
	   }
	    ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
		actionBar.setDisplayHomeAsUpEnabled(true);
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		// The loading overlay is raised above its siblings so it covers the table later, but it
		// stays hidden until onPreExecute shows it.
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView)findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		// getBackground is cast to AnimationDrawable on the next line, which holds only if
		// R.anim.loading_animation is an animation-list.
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();
		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout)findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout)findViewById(R.id.maintableForHeader2);
		scrollView = (ObservableScrollView)findViewById(R.id.parentScrollView);
		// Without this registration the outer scroll view would never call onScrollChanged, and
		// the header copy would never appear.
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView)findViewById(R.id.table1ScrollView);
		hscrollView = (HorizontalScrollView)findViewById(R.id.layoutForFragmentHeader);
		
		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);
		
		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		
		TextView textcode = (TextView) findViewById(R.id.itemcodeTxt);
		textcode.setText(item_code);
		
		// Must be found before the loader starts, because the photo step's UI runnable sets its
		// image URL.
		mypic1 = (SmartImageView) this.findViewById(R.id.pic1);
		/*
		 * calling background thread to load and show the data
		 */
		new LoadAsyncTask().execute("");
	}
	
	
	/**
	 * onPreExecute runs on the UI thread and shows the overlay. doInBackground runs the three
	 * request steps on the task's worker thread. onPostExecute then hides the overlay again on the
	 * UI thread. All results travel through the outer fields and posted runnables, and
	 * doInBackground returns null.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String>   {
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
		protected String doInBackground(final String... params) {
			
			Log.e("inside doinback exe", "inside doinback exe");
		 
			// Step one fetches the photo URL for item id and shows it in mypic1.
			Thread thread1 = new Thread(new Runnable() {
				 
				public void run() {
					 // Stays null when the request throws, and the read below then fails on it.
					 InputStream is = null;
					 
					 String result = "";
					 
					 /*
						 * Fetches the item photo URL from "item_photo.php" for the selected item
						 */
						
					 ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						//nameValuePair passes the parameter to the "item_photo.php" file
						
						nameValuePairs.add(new BasicNameValuePair("itemID",String.valueOf(id)));
				 
						
						try{
							// The item id is posted as a form-encoded itemID field, using a fresh
							// DefaultHttpClient.
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo.php");
							httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
							HttpResponse response = httpclient.execute(httppost);
							HttpEntity entity = response.getEntity();
							is = entity.getContent();
						}catch(Exception e) {
							// A connection failure is only logged here. With is still null,
							// constructing the InputStreamReader below throws, and that catch sets
							// failed.
							Log.e("Robin","Enters FIRST CATCH BLOCK");
							Log.e("Kim","Error in http connection "+e.toString());
						}
						
					 
					    try{
					    	
								// ISO-8859-1 turns each byte into exactly one char. readLine drops
								// the line breaks, so a multi-line answer is joined into one
								// string before JSON parsing. The buffer holds 8 chars.
								BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
								StringBuilder sb = new StringBuilder();
							String line = null;
							while ((line = reader.readLine()) != null) {
								sb.append(line);
							}
								is.close();
								
								Log.e("robin",sb.toString());
								result = sb.toString();
								
							}catch(Exception e){
								Log.e("log_tag", "Error converting result "+e.toString());
								// This is the only kind of failure in this step that leads to the
								// toast. A JSON parse error below is just logged.
								failed = true;
							}
			 
					    try{
			    			// An empty or non-array answer throws JSONException, leaving mypic1
			    			// unset. If the array holds several objects, url1 ends up with the
			    			// last object's item_image_url1.
			    			JSONArray jArray = new JSONArray(result);
			    			for(int i=0;i<jArray.length();i++){				    				
			    				JSONObject json_data = jArray.getJSONObject(i);
			    				url1 = json_data.getString("item_image_url1");
			    			}
			    			// The image view may only be changed on the UI thread. The runnable
			    			// reads url1 when it runs, which is after the loop above has finished.
			    			runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									mypic1.setImageUrl(Constants.SERVER_URL + url1);
								}
							});
				    	}catch(JSONException e){
				    			Log.e("log_tag", "Error parsing data "+e.toString());
				    	}
					
				}
				});
				
				thread1.start();
				try {
					// Blocks until the photo step ends. If the wait is interrupted, the stack
					// trace is printed and the column step starts anyway.
					thread1.join();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			// Step two fetches the seven header titles and draws the header rows.
			Thread thread2 = new Thread(new Runnable() {
				public void run() {
					 InputStream is = null;
					  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					  
					  /*
						 * One connection intiation and getting value from THIS WEB FILE "column_name.php" on the basis of the seleced table name
						 */
			
						//nameValuePair passes the parameter to the "column_name.php" file
						nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
						// String.valueOf turns a missing table name into the text null. no_of_col
						// and the item id are sent the same way as form fields.
						nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
						nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));
							
				
						
						try{
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/column_name.php");
							httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
							HttpResponse response = httpclient.execute(httppost);
							HttpEntity entity = response.getEntity();
							is = entity.getContent();
						}catch(Exception e) {
							Log.e("Robin","Enters FIRST CATCH BLOCK");
							Log.e("Kim","Error in http connection "+e.toString());
						}
						
					 
					    try{
					     InputStreamReader isr = new InputStreamReader(is,"iso-8859-1");
					     BufferedReader reader = new BufferedReader(isr,8);
					     StringBuilder sb = new StringBuilder();
					     
					     String line = null;
					     while ((line = reader.readLine()) != null) {
					      sb.append(line);
					     }
					     
					     is.close();
					     Log.e("robin",sb.toString());
					     // Writes the shared field. Step three reads its own answer into the same
					     // field.
					     result = sb.toString();
					    }catch(Exception e){
					     Log.e("log_tag", "Error converting result "+e.toString());
					     // On a read failure the field keeps its earlier value, which is still the
					     // initial empty string at this point, so the parse below throws and no
					     // header is drawn.
					     failed = true;
					    }
					    
					    try{
					     // Every object must have column1 through column7. getString throws
					     // JSONException on a missing key, which ends the loop before the UI
					     // runnable is posted, so no header rows are drawn.
					     final JSONArray jArray = new JSONArray(result);               
					     for(int i=0;i<jArray.length();i++){
					      JSONObject json_data = jArray.getJSONObject(i);
					      //Reads the column names returned by "column_name.php"
					      cName1 = json_data.getString("column1");
					      cName2 = json_data.getString("column2");
					      cName3 = json_data.getString("column3");
					      cName4 = json_data.getString("column4");
					      cName5 = json_data.getString("column5");
					      cName6 = json_data.getString("column6");
					      cName7 = json_data.getString("column7");
					      /*
					       * Cinfos is storing name of column in form of CInfo(Class) object 
					       */
					      cinfos.add(new CInfo( cName1, cName2, cName3, cName4, cName5 , cName6 ,cName7));
					     }
					     
					     
					     
					  // Draws the optional extra header row chosen by id on the UI thread. It then
					  // draws one header row per CInfo in tvForHeader, with a matching row in
					  // tvForHeader2.
					  runOnUiThread(new Runnable() {
					   @Override
					   public void run() {
					    // Item 38 gets a two-cell row above the column titles, and items 245 and
					    // 247 get a seven-cell row. Any other id gets no extra row.
					    switch(id){
						case 38:
							trHeader3 = new TableRow(ItemDetailsFor7Colum.this.tvForHeader.getContext());
							TableRow.LayoutParams params1 = new TableRow.LayoutParams();
							// params1 is used by both the row and the second cell. With a span of
							// 6, that cell stretches over six columns, so the blank first cell
							// plus "Price Each Rs." cover the seven data columns.
							params1.span = 6;
							trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
							trHeader3.setLayoutParams(params1);
							cellView = new TextView(trHeader3.getContext());
							cellView.setText("");
							cellView.setTextColor(Color.WHITE);
							cellView.setBackgroundColor(Color.rgb(8,93,173));
							cellView.setTextSize(15);
							cellView.setPadding(10, 5, 10, 5);
							cellView.setWidth(250);
							cellView.setGravity(Gravity.CENTER_HORIZONTAL);
							trHeader3.addView(cellView);
							
							cellView= new TextView(trHeader3.getContext());
							cellView.setText("Price Each Rs.");
							cellView.setLayoutParams(params1);
							cellView.setTextColor(Color.WHITE);
							cellView.setBackgroundColor(Color.rgb(8, 93,173));
							cellView.setTextSize(15);
							cellView.setPadding(10, 5, 10, 5);
							cellView.setWidth(250);
							cellView.setGravity(Gravity.CENTER_HORIZONTAL);
							trHeader3.addView(cellView);
							tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
								      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));		
							break;
					case 245:case 247:
						// Seven cells, the last one blank, so this extra row lines up column for
						// column with the seven titles and data cells below.
						trHeader3 = new TableRow(ItemDetailsFor7Colum.this.tvForHeader.getContext());
						trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
						cellView = new TextView(trHeader3.getContext());
						cellView.setText("Standard Cut");
						cellView.setTextColor(Color.WHITE);
						cellView.setBackgroundColor(Color.rgb(8,93,173));
						cellView.setTextSize(15);
						cellView.setPadding(10, 5, 10, 5);
						cellView.setWidth(250);
						cellView.setGravity(Gravity.CENTER_HORIZONTAL);
						trHeader3.addView(cellView);
						
						cellView= new TextView(trHeader3.getContext());
						cellView.setText("Price");
						cellView.setTextColor(Color.WHITE);
						cellView.setBackgroundColor(Color.rgb(8, 93,173));
						cellView.setTextSize(15);
						cellView.setPadding(10, 5, 10, 5);
						cellView.setWidth(250);
						cellView.setGravity(Gravity.CENTER_HORIZONTAL);
						trHeader3.addView(cellView);
						
						cellView= new TextView(trHeader3.getContext());
						cellView.setText("Head dia");
						cellView.setTextColor(Color.WHITE);
						cellView.setBackgroundColor(Color.rgb(8, 93,173));
						cellView.setTextSize(15);
						cellView.setPadding(10, 5, 10, 5);
						cellView.setWidth(250);
						cellView.setGravity(Gravity.CENTER_HORIZONTAL);
						trHeader3.addView(cellView);
					
						cellView= new TextView(trHeader3.getContext());
						cellView.setText("Shank dia");
						cellView.setTextColor(Color.WHITE);
						cellView.setBackgroundColor(Color.rgb(8, 93,173));
						cellView.setTextSize(15);
						cellView.setPadding(10, 5, 10, 5);
						cellView.setWidth(250);
						cellView.setGravity(Gravity.CENTER_HORIZONTAL);
						trHeader3.addView(cellView);
					
						cellView= new TextView(trHeader3.getContext());
						cellView.setText("Head length");
						cellView.setTextColor(Color.WHITE);
						cellView.setBackgroundColor(Color.rgb(8, 93,173));
						cellView.setTextSize(15);
						cellView.setPadding(10, 5, 10, 5);
						cellView.setWidth(250);
						cellView.setGravity(Gravity.CENTER_HORIZONTAL);
						trHeader3.addView(cellView);
					
						cellView= new TextView(trHeader3.getContext());
						cellView.setText("OAL");
						cellView.setTextColor(Color.WHITE);
						cellView.setBackgroundColor(Color.rgb(8, 93,173));
						cellView.setTextSize(15);
						cellView.setPadding(10, 5, 10, 5);
						cellView.setWidth(250);
						cellView.setGravity(Gravity.CENTER_HORIZONTAL);
						trHeader3.addView(cellView);
					
						cellView= new TextView(trHeader3.getContext());
						cellView.setText("");
						cellView.setTextColor(Color.WHITE);
						cellView.setBackgroundColor(Color.rgb(8, 93,173));
						cellView.setTextSize(15);
						cellView.setPadding(10, 5, 10, 5);
						cellView.setWidth(250);
						cellView.setGravity(Gravity.CENTER_HORIZONTAL);
						trHeader3.addView(cellView);
					
						tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
							      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						break;
					}
					    // Normally the column answer holds a single object, giving one header row.
					    // Each extra object adds another row to both header tables.
					    for(int i =0; i<cinfos.size(); i++){
					     trHeader = new TableRow(ItemDetailsFor7Colum.this.tvForHeader.getContext());
					     trHeader2 = new TableRow(ItemDetailsFor7Colum.this.tvForHeader2.getContext());
					     // One weight-1 params object is shared by the row and its seven cells.
					     // setWidth(250) still fixes each cell at 250 px, so a row is 7 × 250 =
					     // 1750 px wide, and hscrollView scrolls it sideways.
					     ViewGroup.LayoutParams params = new TableRow.LayoutParams
					       (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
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
					     cellView.setWidth(250);
					     cellView.setPadding(10, 5, 10, 5);
					     cellView.setGravity(Gravity.CENTER_HORIZONTAL);
					     trHeader.addView(cellView);
					     
					     
					     cellView = new TextView(trHeader.getContext());
					     cellView.setPadding(10, 5, 10, 5);
					     cellView.setTextSize(15);
					     cellView.setText(cInfo.column2);
					     cellView.setTextColor(Color.WHITE);
					     cellView.setBackgroundColor(Color.rgb(8, 93, 173));
					     cellView.setLayoutParams(params);
					     cellView.setWidth(250);
					     cellView.setGravity(Gravity.CENTER_HORIZONTAL);
					     trHeader.addView(cellView);
								     
					     
					     cellView = new TextView(trHeader.getContext());
					     cellView.setPadding(10,5, 10, 5);
					     cellView.setText(cInfo.column3);
					     cellView.setTextColor(Color.WHITE);
					     cellView.setBackgroundColor(Color.rgb(8, 93, 173));
					     cellView.setTextSize(15);
					     cellView.setLayoutParams(params);
					     cellView.setWidth(250);
					     cellView.setGravity(Gravity.CENTER_HORIZONTAL);
					     trHeader.addView(cellView);
					    
					     
					     cellView = new TextView(trHeader.getContext());
					     cellView.setPadding(10, 5, 10, 5);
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
					     cellView.setPadding(10, 5, 10, 5);
					     cellView.setGravity(Gravity.CENTER_HORIZONTAL);
					     trHeader.addView(cellView);
					     
					     cellView = new TextView(trHeader.getContext());
					     cellView.setPadding(10, 5, 10, 5);
					     cellView.setTextSize(15);
					     cellView.setText(cInfo.column6);
					     cellView.setTextColor(Color.WHITE);
					     cellView.setBackgroundColor(Color.rgb(8, 93, 173));
					     cellView.setLayoutParams(params);
					     cellView.setWidth(250);
					     cellView.setGravity(Gravity.CENTER_HORIZONTAL);
					     trHeader.addView(cellView);
					     
					     cellView = new TextView(trHeader.getContext());
					     cellView.setPadding(10, 5, 10, 5);
					     cellView.setText(cInfo.column7);
					     cellView.setTextColor(Color.WHITE);
					     cellView.setBackgroundColor(Color.rgb(8, 93, 173));
					     cellView.setTextSize(15);
					     cellView.setLayoutParams(params);
					     cellView.setWidth(250);
					     cellView.setGravity(Gravity.CENTER_HORIZONTAL);
					     trHeader.addView(cellView);
					     
					    
					     tvForHeader.addView(trHeader, new TableLayout.LayoutParams(
						      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					     // trHeader has already been filled and added, and it is passed with the
					     // still-empty trHeader2 to HeaderCopy.copyCells. trHeader2 then goes into
					     // tvForHeader2, which onScrollChanged shows once tvForHeader has scrolled
					     // away.
					     HeaderCopy.copyCells(trHeader, trHeader2);
					     tvForHeader2.addView(trHeader2, new TableLayout.LayoutParams(
						      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					    }
					   }
					  });
					    }catch(JSONException e){
					     Log.e("log_tag", "Error parsing data "+e.toString());
					    }
					
				}
				});
				
				thread2.start();
				try {
					// The row step needs cName1..cName7 from this step, so it must not start until
					// this join returns.
					thread2.join();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				
				// Step three fetches the data rows and draws them into tv.
				Thread thread3 = new Thread(new Runnable() {
					public void run() {
						InputStream is = null;
						
						ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					     
					     /*
					          * One connection intiation and getting value from THIS WEB FILE "table1.php" on the basis of the seleced table name
					          */
					        
					     
					     nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
					     nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
					     nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));
					           
					     
					           try{
					            HttpClient httpclient = new DefaultHttpClient();
					            // Posts the same three fields as the column step, this time to
					            // table1.php.
					            HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/table1.php");
					            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					            HttpResponse response = httpclient.execute(httppost);
					            HttpEntity entity = response.getEntity();
					            is = entity.getContent();
					           }catch(Exception e) {
					            Log.e("Robin","Enters FIRST CATCH BLOCK");
					            Log.e("Kim","Error in http connection "+e.toString());
					           }
					           
					        
					       try{
					        
					         BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
					         StringBuilder sb = new StringBuilder();
					         String line = null;
					         while ((line = reader.readLine()) != null) {
					          sb.append(line);
					         }
					         is.close();
					        
					         Log.e("robin",sb.toString());
					         result = sb.toString();
					        }catch(Exception e){
					         Log.e("log_tag", "Error converting result "+e.toString());
					         // The field still holds the column step's answer. Clearing it makes a
					         // failed read parse as empty and throw, so the column-name array is
					         // never reused as row data.
					         result = "";
					         failed = true;
					        }
					        
					        try{
					         // Each cell is looked up by the column titles from step two. For
					         // example, if cName1 is "Size", the first cell of every row is that
					         // object's "Size" value. A missing key throws JSONException, and then
					         // no rows are drawn.
					         JSONArray jArray = new JSONArray(result);
					         for(int i=0;i<jArray.length();i++){
					          JSONObject json_data = jArray.getJSONObject(i);
					          tinfos.add(new TInfo(json_data.getString(cName1), json_data.getString(cName2), json_data.getString(cName3), json_data.getString(cName4), json_data.getString(cName5), json_data.getString(cName6), json_data.getString(cName7)));
					         }
					         
					   // Builds one TableRow of seven cells for each TInfo and attaches the touch
					   // listeners, all on the UI thread.
					   runOnUiThread(new Runnable() {
					    
					    @Override
					    public void run() {
					     // Rows alternate backgrounds by index: j = 0 is white, j = 1 is sky blue
					     // (135, 206, 235), j = 2 is white again. Apart from that colour the two
					     // branches build identical cells.
					     for(int j=0;j<tinfos.size();j++){
					      tr1 = new TableRow(ItemDetailsFor7Colum.this.tv.getContext());
					      // A new params object is made for each row and shared by that row and
					      // its seven cells.
					      ViewGroup.LayoutParams params = new TableRow.LayoutParams
					        (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
					      tr1.setLayoutParams(params);
					      
					      final TInfo tInfo = tinfos.get(j);
					      
					     if(j%2 == 0){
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
					      cellView.setPadding(10,5, 10, 5);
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
					     
					      tv.addView(tr1, new TableLayout.LayoutParams(
						      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

					     }else{
					      // Odd rows use the same seven cdata fields in the same order, so a
					      // cell's position never depends on its row's colour.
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
					      cellView.setPadding(10,5, 10, 5);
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
					     
					      tv.addView(tr1, new TableLayout.LayoutParams(
						      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					     
					     }
					     
					     // These listeners are set inside the row loop, so each pass replaces the
					     // previous one with an identical listener, and none is set when no rows
					     // were parsed.
					     tableScrollView.setOnTouchListener(new OnTouchListener() {
							
							@Override
							public boolean onTouch(View arg0, MotionEvent arg1) {
								Log.v("CHILD TOUCH","CHILD TOUCH");
								// keep the outer scroll view from intercepting touches on the table
							    arg0.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
								// Returning false leaves the event for the table scroll view's own
								// handling, so it still scrolls.
								return false;
							}
						});
					 // The header's scroll view asks the view two levels up, while the table's
					 // asks the view three levels up. Both hop counts depend on how the layout
					 // nests these views and must change if that nesting changes.
					 hscrollView.setOnTouchListener(new OnTouchListener() {
							
							@Override
							public boolean onTouch(View arg0, MotionEvent arg1) {
								Log.v("CHILD TOUCH","CHILD TOUCH");
								// keep the outer scroll view from intercepting touches on the header
							    arg0.getParent().getParent().requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});
					 
					     // Touches that reach the outer scroll view re-allow interception in the
					     // direct parents of both inner scroll views, undoing the earlier
					     // requests.
					     scrollView.setOnTouchListener(new OnTouchListener() {
							
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								Log.v("PARENT TOUCH","PARENT TOUCH");
								// let the parents intercept touch events again
								
								ItemDetailsFor7Colum.this.findViewById(R.id.table1ScrollView).getParent().requestDisallowInterceptTouchEvent(false);
							    ItemDetailsFor7Colum.this.findViewById(R.id.layoutForFragmentHeader).getParent().requestDisallowInterceptTouchEvent(false);
							    
								// Returning false lets the outer scroll view go on handling the
								// touch as usual.
								return false;
							}
						});

					    }
					    }
					   });
					        }catch(JSONException e){
					         Log.e("log_tag", "Error parsing data "+e.toString());
					        }
					   
					  }

				});
	
				thread3.start();
				try {
					// Once this join returns, all three steps have finished, and doInBackground
					// returns null so onPostExecute can run.
					thread3.join();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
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
			if (failed) {
				Toast.makeText(ItemDetailsFor7Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		
			
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.e("inside progress exe", "inside progress exe");
		}
		
	}
	
	/**
	 * One data row. cdata1..cdata7 hold the values found under cName1..cName7, in that order, and
	 * are drawn left to right.
	 */
	class TInfo {
		private String cdata1;
		private String cdata2;
		private String cdata3;
		private String cdata4;
		private String cdata5;
		private String cdata6;
		private String cdata7;
		
		public TInfo(String cdata1, String cdata2, String cdata3, String cdata4, String cdata5,String cdata6,String cdata7) {
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
			this.cdata5 = cdata5;
			this.cdata6 = cdata6;
			this.cdata7 = cdata7;
			
		}
		
	}
	
	/**
	 * One set of seven header titles, built from a single object of the column-name answer and
	 * drawn as one header row.
	 */
	class CInfo {
		private String column1;
		private String column2;
		private String column3;
		private String column4;
		private String column5;
		private String column6;
		private String column7;
		
		public CInfo(String column1, String column2, String column3, String column4, String column5, String column6, String column7) {
			this.column1 = column1;
			this.column2 = column2;
			this.column3 = column3;
			this.column4 = column4;
			this.column5 = column5;
			this.column6 = column6;
			this.column7 = column7;
	
		}
		
	}
	   @Override 
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
	        return super.onCreateOptionsMenu(menu);
	    }
	    
	    /**
	     * Handles share and ask_avail and returns true for each. Any other item, the up button
	     * included, goes to super.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle presses on the action bar items
	        switch (item.getItemId()) {
	            case R.id.share:
	            	// A plain ACTION_SEND for text with no chooser wrapper, so the system resolves
	            	// the target in its usual way.
	            	Intent i = new Intent();
	                i.setAction(Intent.ACTION_SEND);
	                i.putExtra(Intent.EXTRA_TEXT, "Download Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=com.example.catalog&hl=en");
	                i.setType("text/plain");
	                startActivity(i);
	            return true;
	            
	            case R.id.ask_avail:
	            	// sendIntent is never started. It is only used below to list every activity
	            	// that accepts shared plain text.
	            	PackageManager pm=getPackageManager();
	            	Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	            	sendIntent.setType("text/plain");
	            		
	            	String to = "contact@shop.example";		        
	                // The email request carries the recipient, subject and a text holding
	                // item_name and item_code. Its message/rfc822 type matches email apps.
	                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to});
	                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability"); 
	                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
	                emailIntent .setType("message/rfc822");
	                // The email intent is the base of the chooser, and the loop below adds the
	                // extra entries to it.
	                Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");
     
	                List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
	                List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
	                for (int i1 = 0; i1 < resInfo.size(); i1++) {
	                  // Repackage matching messaging apps as LabeledIntents
	                  ResolveInfo ri = resInfo.get(i1);
	                  String packageName = ri.activityInfo.packageName;
	                  // Matching uses plain substrings, so any package name containing "mms", for
	                  // example, counts. Each match gets its own LabeledIntent.
	                  if(packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage")|| packageName.contains("mms") || packageName.contains("android.gm")) {
	                	Uri uri = Uri.parse("smsto:+915550100000");
	                	Intent intent5 = new Intent();
	                	intent5.setComponent(new ComponentName(packageName, ri.activityInfo.name));
	                	// The checks run in order, whatsapp then mms then android.gm, so a package
	                	// containing more than one of these strings takes the first branch.
	                	if(packageName.contains("whatsapp")){
	                	intent5.setAction(Intent.ACTION_SENDTO); 
	                	intent5.putExtra("address", "5550100000");
	                	intent5.setPackage("whatsapp");
	                		intent5.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
	                		intent5.setType("text/plain");
	                		intent5.putExtra("chat", true);
	                		// setType clears the data and setDataAndType sets both, so this intent
	                		// ends up with the smsto URI and the text/plain type.
	                		intent5.setDataAndType(uri, "text/plain");
	                	}
	                	else if(packageName.contains("mms")){
	                		intent5.setAction(android.content.Intent.ACTION_VIEW); 
	                		intent5.putExtra("address", "5550100000");
	                		intent5.putExtra("sms_body","Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
	                		// The mms branch opens a view action with the address and the message
	                		// in sms_body, typed for the messaging directory.
	                		intent5.setType("vnd.android-dir/mms-sms");
	                	} else if (packageName.contains("android.gm")){
	                		intent5.setAction (Intent.ACTION_SEND);
	                		intent5.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to});
	                		intent5.putExtra(android.content.Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
	                		intent5.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability");
	                		intent5.setType("message/rfc822");
	                	}
	                    // The LabeledIntent carries the app's own label and icon, so its chooser
	                    // entry looks like that app.
	                    intentList.add(new LabeledIntent(intent5, packageName, ri.loadLabel(pm), ri.icon));
	                  } else if (packageName.contains("android.email")){
	                    // An android.email package is not added to the list. Instead it becomes
	                    // emailIntent's package, and if several packages match, the last one wins.
	                    emailIntent.setPackage(packageName);  
	                  }
	                }
	                
	                // convert intentList to array
	                LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
	                // EXTRA_INITIAL_INTENTS puts these labeled entries ahead of the targets the
	                // chooser finds for the email intent.
	                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);	                
	                startActivity(openInChooser); 
	            return true;
	            
	            
	            default:
	                return super.onOptionsItemSelected(item);
	        }
	    }
	    
		
		@Override
		public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY){
		    Rect scrollBounds = new Rect();
		    scrollView.getHitRect(scrollBounds);
		    // getLocalVisibleRect returns true while any part of tvForHeader is on screen and
		    // overwrites scrollBounds with that part. Only the returned boolean decides which
		    // header table is shown.
		    if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
		        // The header is at least partly visible, hide the copy
		    	tvForHeader2.setVisibility(View.GONE);
		    }
		    else {
		        // The header has scrolled out of view, show the copy
		    	tvForHeader2.setVisibility(View.VISIBLE);
		    }

		}

		@Override
		protected void onPause() {
			super.onPause();
		}
		
	}
