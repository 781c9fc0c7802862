/*
 * Shows the detail screen for one item named in the launching intent: its name, code and
 * navigation text, three server images, and a table whose header and rows come from the server.
 * onCreate finds the views and starts LoadAsyncTask. LoadAsyncTask runs three HTTP POST requests
 * strictly one after another, parses each JSON array and posts view building to the UI thread. The
 * second request supplies six column names that the third uses as JSON keys, so their order
 * matters. onScrollChanged shows a second header copy only while the first is out of sight, and
 * the menu shares or asks for availability.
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
 * The activity is its own ScrollViewListener, so the outer observable scroll view calls
 * onScrollChanged on it. Most fields are view handles found in onCreate, or scratch references
 * reused while LoadAsyncTask builds rows.
 */
public class ItemDetailsCarbideBurs  extends Activity implements ScrollViewListener{
	/**
	 * Table name from the launching intent, sent unchanged to the column-name and row requests.
	 */
	private String tableName = null;
	/**
	 * Relative image paths from the photo response. Each is appended to Constants.SERVER_URL
	 * before loading, and only the last array element's values remain.
	 */
	private String url1 = null;
	private String url2 = null;
	private String url4 = null;
	/**
	 * Raw response text shared by the second and third worker threads. The first thread keeps its
	 * text in a local, so this field only ever holds what one of those two threads read.
	 */
	String result = "";
	/**
	 * Scratch references: each new row or cell is built through these fields and then handed to
	 * its table, so they only point at the latest one.
	 */
	private TableRow tr1;
	private TableRow trHeader;
	private TableRow trHeader2;
	private TableRow trHeader3;
	private TextView cellText;
	/**
	 * Column names from the last element of the column-name response. The row request then uses
	 * them as the JSON keys for its six cells.
	 */
	private String cName1 = null;
	private String cName2 = null;
	private String cName3 = null;
	private String cName4 = null;
	private String cName5 = null;
	/**
	 * Item id from the intent, 0 when absent. It selects special label and header handling and is
	 * posted to every request.
	 */
	private int id;
	private String cName6 = null;
	/**
	 * Parsed data rows and header rows. Each list is filled on a worker thread and then read in a
	 * runnable posted to the UI thread after filling ends.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	private HorizontalScrollView hscrollView;
	/**
	 * Loading animation taken from img's background in onCreate, started in onPreExecute and
	 * stopped in onPostExecute.
	 */
	AnimationDrawable anim = null;
	ImageView img;ImageView img1;
	/**
	 * Column count from the intent, defaulting to 0, passed to the server. The table code below
	 * builds six cells per row whatever its value.
	 */
	int no_of_col;String item_code;
	private ScrollView tableScrollView;
	RelativeLayout relative;	String item_name;
	LinearLayout linearLayout;	
	/**
	 * tv holds data rows, tvForHeader the header rows, and tvForHeader2 a second header table
	 * shown only while tvForHeader is out of view.
	 */
	private TableLayout tv;private TableLayout tvForHeader;private TableLayout tvForHeader2;
	/**
	 * Image views filled from url1, url2 and url4 respectively once the photo request is parsed.
	 */
	private SmartImageView mypic1;private SmartImageView mypic2;
	   private  SmartImageView mypic4;

	
	/**
	 * The transition is overridden after super so it applies to the exit that the back press
	 * starts.
	 */
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }
    
	
	/**
	 * Order matters: every view field must be assigned before LoadAsyncTask starts, since its
	 * callbacks touch the overlay, tables and image views directly.
	 */
	@Override
     protected void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             setContentView(R.layout.item_details_carbide_burs);
             // getActionBar is used without a check, so the theme must provide an action bar. The
             // bar is tinted and shows the up arrow.
             ActionBar actionBar = getActionBar();
             actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
 			actionBar.setDisplayHomeAsUpEnabled(true);
             linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
     		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
     		// The loading overlay is raised above the content but stays hidden until onPreExecute
     		// shows it.
     		relative.bringToFront();
     		relative.setVisibility(View.GONE);
     		img = (ImageView) findViewById(R.id.loadImage);
     		img.setVisibility(View.GONE);
     		img1 = (ImageView) findViewById(R.id.loadImage1);
     		img1.setVisibility(View.GONE);
     		// The animation is set as the background first so getBackground can return it as an
     		// AnimationDrawable for later start and stop.
     		img.setBackgroundResource(R.anim.loading_animation);
     		anim = (AnimationDrawable)img.getBackground();
     		tv = (TableLayout) findViewById(R.id.maintable);
     		 tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
     		 tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
     		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
     		scrollView.setScrollViewListener(this);
     		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
     		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
     		// All item data arrives as intent extras. Int extras default to 0 when absent, which
     		// matches none of the special ids below.
     		Intent i = getIntent();
     		tableName = i.getStringExtra("table_name");
     		 String where_i_am = i.getStringExtra("whereIm");
     	     item_name = i.getStringExtra("itemName");
     	     item_code = i.getStringExtra("itemCode");
     	     no_of_col = i.getIntExtra("no_of_col", 0) ;    	     
     	    id = i.getIntExtra("item_id",0);
     	   TextView deluxe = (TextView) findViewById(R.id.deluxecut);
    	   // For id 246 the label is blanked; every other item keeps the layout's text.
    	   if(id == 246)
    	   {
    		   deluxe.setText("");
    	   }
     			TextView textview = (TextView)findViewById(R.id.navTxt);
     			textview.setText(where_i_am);
     			TextView textitem = (TextView)findViewById(R.id.itemTxt);
     			textitem.setText(item_name);	
     			// For id 268 item_code itself is replaced by an HTML block rendered through
     			// Html.fromHtml, so the availability messages built later carry this text too.
     			// Every other id shows the code as given.
     			if(id == 268)
     			{
     				item_code = "<html><p align=LEFT>BASIC DIMENSION & GAUGING PRACTICE :<br><p align=center>ANSI/ASME B1.20.1-1983 <br><p align=center>OR H-28 PART II-1957 <br></html>";
     				TextView textcode = (TextView)findViewById(R.id.itemcodeTxt);
     				textcode.setText(Html.fromHtml(item_code));
     			}

     			else
     			{
     				TextView textcode = (TextView)findViewById(R.id.itemcodeTxt);
     				textcode.setText(item_code);
     			}
     		  mypic1 = (SmartImageView)findViewById(R.id.pic1);
      		 mypic2 = (SmartImageView)findViewById(R.id.pic2);
      		mypic4 = (SmartImageView)findViewById(R.id.pic3);	
     		// Loading starts only after every view field above is assigned. The empty string
     		// argument is never read by doInBackground.
     		new LoadAsyncTask().execute("");
     }
     
     /**
      * Inflates the action menu; its selections are dispatched in onOptionsItemSelected.
      */
     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
             MenuInflater menuInflater = getMenuInflater();
             menuInflater.inflate(R.menu.activity_main_actions, menu);
             return super.onCreateOptionsMenu(menu);
     }

     /**
      * Returns true for the two handled items and defers to the superclass for anything else.
      */
     @Override
       public boolean onOptionsItemSelected(MenuItem item) {
          boolean bResult=true;
           switch(item.getItemId()) {

           // Share sends a fixed plain-text message through whichever app the user picks in the
           // system chooser.
           case R.id.share:
             Intent i = new Intent();
             i.setAction(Intent.ACTION_SEND);
             i.putExtra(Intent.EXTRA_TEXT, "Download Tool Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=com.example.catalog&hl=en");
             i.setType("text/plain");
             startActivity(i);               
                  break;
         case R.id.ask_avail:
            
        // sendIntent is never started. It only serves as the query that lists every activity able
        // to receive ACTION_SEND text.
        PackageManager pm = getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
         sendIntent.setType("text/plain");
        
 
         //Filtering to the email client 
          String to = "enquiry@catalog.example";
                 // The email intent is the chooser's main target: message/rfc822 limits it to mail
                 // handlers, while matching apps found below are added as extra entries.
                 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
           emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
           emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability");
              emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
               emailIntent.setType("message/rfc822");
              
             
          Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");
        
           // Each matching activity becomes a LabeledIntent bound to that exact component, keeping
           // the app's own label and icon in the chooser.
           List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
         List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
         for (int i1 = 0; i1 < resInfo.size(); i1++) {
                 ResolveInfo ri = resInfo.get(i1);
                 String packageName = ri.activityInfo.packageName;
                 // Only packages whose names contain one of these four substrings get an extra
                 // entry. A match on the second substring alone falls through every inner branch,
                 // leaving an intent with only its component set.
                 if(packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage") || packageName.contains("mms") || packageName.contains("android.gm") ) {
                	
                	 String mobile  = "5550100100";
                	 Uri uri = Uri.parse("smsto:" + "+15550100100");
                 	 Intent chooserIntent = new Intent();
                      chooserIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                      // The final setDataAndType supplies the smsto URI together with the text
                      // type. A setType call on its own clears any data, so the URI must be set
                      // with it.
                      if(packageName.contains("whatsapp"))
                          {
                    	  chooserIntent.setAction(Intent.ACTION_SENDTO);
                    	  chooserIntent.putExtra("address", mobile);
                         chooserIntent.setPackage("whatsapp");
                         chooserIntent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
                         chooserIntent.setType("text/plain");
                         chooserIntent.putExtra("chat", true);
                         chooserIntent.setDataAndType(uri, "text/plain");
                          }
                         
                   
                      else if(packageName.contains("mms"))
                     {
                    	  // The mms branch opens a view intent carrying the number and message
                    	  // body as extras, with the MIME type of the messaging directory.
                    	  chooserIntent.setAction(Intent.ACTION_VIEW);
                    	  chooserIntent.putExtra("address", mobile);
                    	  chooserIntent.putExtra("sms_body", "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
                    	  chooserIntent.setType("vnd.android-dir/mms-sms");
                     }
                      else if(packageName.contains("android.gm"))
                     {
                          // This branch repeats the recipient, subject and body of emailIntent so
                          // its extra entry sends the same request.
                          chooserIntent.setAction(Intent.ACTION_SEND);
              		   chooserIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
              		chooserIntent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
              		chooserIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Request for item availability");
              		   chooserIntent.setType("message/rfc822");
                     }
                      intentList  .add(new LabeledIntent(chooserIntent, packageName, ri.loadLabel(pm), ri.icon));
                      
                 }
                                 
                 else if(packageName.contains("android.email")) {
                         emailIntent.setPackage(packageName);
                       
                 }
         }
         // The list becomes an array because EXTRA_INITIAL_INTENTS takes a Parcelable array. An
         // empty list gives an empty array, which adds no entries.
         LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
          openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
         startActivity(openInChooser);
         break;
          
           default:bResult = super.onOptionsItemSelected(item);
           }
           return bResult;
         }
	/**
	 * The outer observable scroll view. Its scroll callbacks drive onScrollChanged, and its touch
	 * listener re-enables interception for the inner scrollers.
	 */
	private ObservableScrollView scrollView;
     /**
      * One data row: the six cell strings read from a row object by the column names, shown left
      * to right as cdata1 to cdata6.
      */
     class TInfo {
  		private String cdata1;
  		private String cdata2;
  		private String cdata3;
  		private String cdata4;
  		private String cdata5;
  		private String cdata6;

  		public TInfo(String cdata1, String cdata2, String cdata3, String cdata4, String cdata5, String cdata6) {
  		
  			this.cdata1 = cdata1;
  			this.cdata2 = cdata2;

  			this.cdata3 = cdata3;
  			this.cdata4 = cdata4;
  			this.cdata5 = cdata5;
  			this.cdata6 = cdata6;

  		}

  	}

     
     /**
      * One header row of six column names, read from keys column1 to column6 of the column-name
      * response.
      */
     class CInfo {
  		private String column1;
  		private String column2;
  		private String column3;
  		private String column4;
  		private String column5;
  		private String column6;
  		
  		public CInfo(String column1, String column2,String column3,String column4,String column5,String column6) {
  			this.column1 = column1;
  			this.column2 = column2;
  			this.column3 = column3;
  			this.column4 = column4;
  			this.column5 = column5;
  			this.column6 = column6;
  		}

  	}
  
     
     /**
      * Runs the three loads. onPreExecute shows the overlay, doInBackground performs the requests
      * in sequence, and onPostExecute hides the overlay and reports failure. No value is returned;
      * every result travels through activity fields and UI-thread runnables.
      */
     private class LoadAsyncTask extends AsyncTask<String, Void, String> {
     	// Set when a request, or the read of its answer, fails.
     	boolean failed;

 		/**
 		 * Runs on the UI thread before the background work, so the overlay and animation stay
 		 * visible for the whole load.
 		 */
 		@Override
 		protected void onPreExecute() {
 			Log.e("inside onpre exe", "inside onpre exe");
 			super.onPreExecute();
 			relative.setVisibility(View.VISIBLE);
 			img.setVisibility(View.VISIBLE);
 			img1.setVisibility(View.VISIBLE);
 			// The drawable must already be the background of img, which onCreate guarantees, or
 			// start would act on nothing shown.
 			anim.start();
 		}

 		/**
 		 * Each request runs on its own thread that is started and then joined at once, so the
 		 * three requests never overlap. join also makes each thread's writes to shared fields
 		 * visible to the next thread and to onPostExecute.
 		 */
 		@Override
 		protected String doInBackground(String... params) {
 			Log.e("inside doinback exe", "inside doinback exe");

 			// Photo request: posts only the item id and fills url1, url2 and url4.
 			Thread thread1 = new Thread(new Runnable() {

 				@Override
 				public void run() {
 					InputStream is = null;
 					String result = "";
 					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
 					// The id is turned into text by concatenation with an empty string.
 					nameValuePairs.add(new BasicNameValuePair("itemID", "" + id));

 					// http post
 					try {
 						DefaultHttpClient httpclient = new DefaultHttpClient();
 						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo_for_carbide_burs.php");
 						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 						HttpResponse response = httpclient.execute(httppost);
 						HttpEntity entity = response.getEntity();
 						is = entity.getContent();
 					} catch (Exception e) {
 						// A failed connection leaves is null, so building the reader below throws,
 						// and the read step then sets failed.
 						Log.e("Loader", "Enters FIRST CATCH BLOCK");
 						Log.e("Network", "Error in http connection " + e.toString());
 					}
 					// convert response to string
 					try {
 						// readLine strips line breaks, so a multi-line response is joined into one
 						// string. ISO-8859-1 maps each byte to one character.
 						BufferedReader reader = new BufferedReader(new InputStreamReader(
 								is, "iso-8859-1"), 8);
 						StringBuilder sb = new StringBuilder();
 						String line = null;
 						while ((line = reader.readLine()) != null) {
 							sb.append(line);
 						}
 						is.close();
 						Log.e("loader", sb.toString());
 						result = sb.toString();

 					} catch (Exception e) {
 						Log.e("log_tag", "Error converting result " + e.toString());
 						failed = true;
 					}
 					// parse json data
 					try {

 						// Each element overwrites the three URLs, so with two elements only the
 						// second one's paths are loaded. Empty text fails here with a
 						// JSONException, which is only logged.
 						JSONArray jArray = new JSONArray(result);

 						for (int i = 0; i < jArray.length(); i++) {
 							JSONObject json_data = jArray.getJSONObject(i);
 							url1 = json_data.getString("image1_url");
 							url2 = json_data.getString("item_image_url1");
 							
 							url4 = json_data.getString("discount_image_url");
 						}

 						// Image loading is started from the UI thread because the views belong to
 						// it.
 						runOnUiThread(new Runnable() {
 							@Override
 							public void run() {
 							mypic1.setImageUrl(Constants.SERVER_URL + url1);
 							mypic2.setImageUrl(Constants.SERVER_URL + url2);							
 							mypic4.setImageUrl(Constants.SERVER_URL + url4);
 							}						
 						});
 						
 					} catch (JSONException e) {
 						Log.e("log_tag", "Error parsing data " + e.toString());
 					}
 					

 				}
 			});
 			thread1.start();
 			try {
 				thread1.join();
 			} catch (InterruptedException e2) {
 				e2.printStackTrace();
 			}
 			
 			
 			
 			// Column-name request. It must finish before the row request, because it sets cName1
 			// to cName6.
 			Thread thread2 = new Thread(new Runnable() {

 				@Override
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
 						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 						HttpResponse response = httpclient.execute(httppost);
 						HttpEntity entity = response.getEntity();
 						is = entity.getContent();
 					} catch (Exception e) {
 						Log.e("Loader", "Enters FIRST CATCH BLOCK");
 						Log.e("Network", "Error in http connection " + e.toString());
 					}
 					// convert response to string
 					try {
 						BufferedReader reader = new BufferedReader(new InputStreamReader(
 								is, "iso-8859-1"), 8);
 						StringBuilder sb = new StringBuilder();
 						String line = null;
 						while ((line = reader.readLine()) != null) {
 							sb.append(line);
 						}
 						is.close();
 						Log.e("loader", sb.toString());
 						// Stored in the shared field, which the row request overwrites afterwards.
 						result = sb.toString();

 					} catch (Exception e) {
 						// If this read fails, result keeps its previous value. Because the first
 						// thread never writes this field, that is the initial empty string, so the
 						// parse below fails too.
 						Log.e("log_tag", "Error converting result " + e.toString());
 						failed = true;
 					}
 					// parse json data
 					try {

 						JSONArray jArray = new JSONArray(result);
 						for (int i = 0; i < jArray.length(); i++) {
 							JSONObject json_data = jArray.getJSONObject(i);
 							// The assignments inside the argument list also store each name in the
 							// cName fields, so after the loop they hold the last element's names.
 							// Example: two elements whose column1 values are Size and then Dia
 							// leave cName1 as Dia.
 							cinfos.add(new CInfo(
 									cName1 = json_data.getString("column1"),
 									cName2 = json_data.getString("column2"),
 									cName3 = json_data.getString("column3"),
 									cName4 = json_data.getString("column4"),
 									cName5 = json_data.getString("column5"),
 									cName6 = json_data.getString("column6")));
 								
 						}
 						// The posted runnable first builds an optional top header row chosen by
 						// id, then one header row per CInfo. It reads cinfos only after all adds
 						// are done.
 						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								
								// Every special top row covers six columns: 1 plus 5 for id 15,
								// six single cells for the long case list, four single cells plus
								// one two-wide cell for 250 to 252, and three two-wide cells for
								// 268. Any other id adds no top row.
								switch (id) {
								case 15:
									// The row's own span-5 params are replaced when addView passes
									// TableLayout params, so the span that takes effect is the one
									// on the second cell.
									trHeader3 = new TableRow(tvForHeader.getContext());
									android.widget.TableRow.LayoutParams params3 = new TableRow.LayoutParams();
									params3.span = 5;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(params3);
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Length");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Price Each Rs. Diameter");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									// With span 5 this cell, plus the Length cell, covers all six
									// data columns.
									cellText.setLayoutParams(params3);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								case 238:
								case 239:
								case 240:
								case 241:
								case 242:
								case 243:
								case 244:
								case 246:
								case 38:
								case 39:
								case 40:
								case 41:
								case 42:
								case 43:
								case 44:
								case 45:
								case 46:
								case 47:
									// Six one-column cells line up with the six data columns; the
									// first cell is left blank.
									trHeader3 = new TableRow(tvForHeader.getContext());
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Price");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Head dia");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Shank dia");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Head length");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									cellText = new TextView(trHeader3.getContext());
									cellText.setText("OAL");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								case 250:
								case 251:
								case 252:
									// Four blank cells cover the first four columns. Price, given
									// span 2 on its own cell, covers the last two.
									trHeader3 = new TableRow(tvForHeader.getContext());
									android.widget.TableRow.LayoutParams params4 = new TableRow.LayoutParams();
									params4.span = 2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(params4);
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);

									cellText = new TextView(trHeader3.getContext());
									cellText.setText("");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);
									
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);
									
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("");
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);
									
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Price");
									cellText.setLayoutParams(params4);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
									
								case 268:
									// params2 is shared by all three cells, so each spans two
									// columns: 3 times 2 is 6.
									trHeader3 = new TableRow(tvForHeader.getContext());
									android.widget.TableRow.LayoutParams params2 = new TableRow.LayoutParams();
									params2.span = 2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(params2);
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("Right Hand");
									cellText.setLayoutParams(params2);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);
									
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("N.P.T Basic Step");
									cellText.setLayoutParams(params2);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);
									
									cellText = new TextView(trHeader3.getContext());
									cellText.setText("N.P.T Min & Max Steps");
									cellText.setLayoutParams(params2);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellText);
									
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;

								default:
									break;
								}								
								
							// Each CInfo yields one header row of six white-on-blue cells; an
							// empty cinfos adds none.
							for (int j = 0; j < cinfos.size(); j++) {
									trHeader = new TableRow(tvForHeader.getContext());
									trHeader2 = new TableRow(tvForHeader2.getContext());
									// TableRow params with weight 1 let the cells share the row
									// width, and the same object is reused for every cell in both
									// rows.
									ViewGroup.LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
									trHeader.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader.setLayoutParams(params);
									trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader2.setLayoutParams(params);
									CInfo tInfo;
									tInfo = cinfos.get(j);

									cellText = new TextView(trHeader.getContext());
									cellText.setText(tInfo.column1);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setLayoutParams(params);
									cellText.setWidth(250);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellText);

									cellText = new TextView(trHeader.getContext());
									cellText.setPadding(10, 5, 10, 5);
									cellText.setTextSize(15);
									cellText.setText(tInfo.column2);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setLayoutParams(params);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellText);

									cellText = new TextView(trHeader.getContext());
									cellText.setPadding(10, 5, 10, 5);
									cellText.setText(tInfo.column3);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setLayoutParams(params);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellText);

									cellText = new TextView(trHeader.getContext());
									cellText.setPadding(10, 5, 10, 5);
									cellText.setText(tInfo.column4);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setLayoutParams(params);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellText);

									cellText = new TextView(trHeader.getContext());
									cellText.setText(tInfo.column5);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setTextSize(15);
									cellText.setLayoutParams(params);
									cellText.setWidth(250);
									cellText.setPadding(10, 5, 10, 5);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellText);

									cellText = new TextView(trHeader.getContext());
									cellText.setPadding(10, 5, 10, 5);
									cellText.setTextSize(15);
									cellText.setText(tInfo.column6);
									cellText.setTextColor(Color.WHITE);
									cellText.setBackgroundColor(Color.rgb(8, 93, 173));
									cellText.setLayoutParams(params);
									cellText.setWidth(250);
									cellText.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellText);

									// The header row goes into the visible header table first.
									// trHeader2, a separate row, is then passed with it to
									// HeaderCopy.copyCells and added to the second header table.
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
 			thread2.start();
 			try {
 				thread2.join();
 			} catch (InterruptedException e2) {
 				e2.printStackTrace();
 			}
 			
 			
 	// Row request: posts the same parameters as the column-name request and reads each row's six
 	// values using cName1 to cName6 as keys.
 	Thread thread3 = new Thread(new Runnable() {
				
				@Override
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
								Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Loader", "Enters FIRST CATCH BLOCK");
						Log.e("Network", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(
								is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("loader", sb.toString());
						result = sb.toString();

					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						// Reset so the parse below fails on empty text instead of reparsing the
						// column-name response left in the shared field.
						result = "";
						failed = true;
					}
					// parse json data
					try {

						// getString throws JSONException when a row lacks one of the keys. That
						// ends the loop and skips the posted table build, so rows added before it
						// stay in tinfos but are never shown.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							tinfos.add(new TInfo(json_data.getString(cName1),
									json_data.getString(cName2),
									json_data.getString(cName3),
									json_data.getString(cName4),
									json_data.getString(cName5),
									json_data.getString(cName6)));
					
							
						}
						
						// Built on the UI thread only after every row has been parsed, so tinfos
						// is not changed while this loop reads it.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								
							
								// Rows alternate backgrounds by index: even rows (0, 2, 4) are
								// white and odd rows (1, 3, 5) sky blue, all with black text.
								for (int j = 0; j < tinfos.size(); j++) {
									tr1 = new TableRow(tv.getContext());
									ViewGroup.LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
									tr1.setLayoutParams(params);
									TInfo tInfo = tinfos.get(j);

									if (j % 2 == 0) {
										cellText = new TextView(tr1.getContext());
										cellText.setText(tInfo.cdata1);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.WHITE);
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setPadding(10, 5, 10, 5);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setTextSize(15);
										cellText.setText(tInfo.cdata2);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.WHITE);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setText(tInfo.cdata3);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.WHITE);
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setText(tInfo.cdata4);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.WHITE);
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setText(tInfo.cdata5);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.WHITE);
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setPadding(10, 5, 10, 5);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setTextSize(15);
										cellText.setText(tInfo.cdata6);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.WHITE);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										tv.addView(tr1,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
									} else {
										cellText = new TextView(tr1.getContext());
										cellText.setText(tInfo.cdata1);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.rgb(135, 206, 235));
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setPadding(10, 5, 10, 5);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setTextSize(15);
										cellText.setText(tInfo.cdata2);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.rgb(135, 206, 235));
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setText(tInfo.cdata3);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.rgb(135, 206, 235));
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setText(tInfo.cdata4);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.rgb(135, 206, 235));
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setText(tInfo.cdata5);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.rgb(135, 206, 235));
										cellText.setTextSize(15);
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setPadding(10, 5, 10, 5);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										cellText = new TextView(tr1.getContext());
										cellText.setPadding(10, 5, 10, 5);
										cellText.setTextSize(15);
										cellText.setText(tInfo.cdata6);
										cellText.setTextColor(Color.BLACK);
										cellText.setBackgroundColor(Color.rgb(135, 206, 235));
										cellText.setLayoutParams(params);
										cellText.setWidth(250);
										cellText.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellText);

										tv.addView(tr1,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
										
										

									}
									// The touch listeners are set inside the row loop. Each pass
									// replaces the identical listener from the pass before, and
									// none are set when there are no rows.
									tableScrollView.setOnTouchListener (new View.OnTouchListener () {

							               @Override
							               public boolean onTouch (View v, MotionEvent event) {
							                   Log.v ("CHILD TOUCH", "CHILD TOUCH");
							                   // Disallow the touch request for parent scroll on touch of child view
							                   v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
							                   
							                   // Returning false after the request lets the inner
							                   // scroll view still handle the event itself.
							                   return false;
							               }
							           });
									hscrollView.setOnTouchListener(new View.OnTouchListener() {

							               @Override
							               public boolean onTouch(View v, MotionEvent event) {
							                   Log.v ("CHILD TOUCH", "CHILD TOUCH");
							                   // The horizontal header scroller asks its
							                   // grandparent, one level closer than the table
							                   // scroller asks, to stop intercepting.
							                   v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
							                   
							                   return false;
							               }
							           });
									
									// Touches on the outer scroll view let the parents of both
									// inner scrollers intercept again, so the page itself can
									// scroll. Both views are looked up by id instead of through
									// the fields.
									scrollView.setOnTouchListener(new View.OnTouchListener() {
							               @Override
							               public boolean onTouch(View v, MotionEvent event) {
							                   Log.v ("PARENT TOUCH", "PARENT TOUCH");
							                   findViewById(R.id.table1ScrollView).getParent().requestDisallowInterceptTouchEvent(false);
							                   
							                   findViewById(R.id.layoutForFragmentHeader).getParent().requestDisallowInterceptTouchEvent(false);
							                   return false;
							               }
							           });}}
						});
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}
				}
			});
			thread3.start();
			try {
				thread3.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
 					
 				

 			// null is the only value returned, so onPostExecute receives null.
 			return null;
 		}
 		
 		/**
 		 * Runs on the UI thread after all three requests have been joined. The toast appears when
 		 * any response failed to be read, although tables posted by earlier threads may already
 		 * have been built.
 		 */
 		@Override
 		protected void onPostExecute(String result) {
 			super.onPostExecute(result);
 			Log.e("inside post exe", "inside post exe");
 			relative.setVisibility(View.GONE);
 			img.setVisibility(View.GONE);
 			img1.setVisibility(View.GONE);
 			anim.stop();
 			if (failed) {
 				Toast.makeText(ItemDetailsCarbideBurs.this, R.string.load_failed, Toast.LENGTH_LONG).show();
 			}
 		}

 		@Override
 		protected void onProgressUpdate(Void... progress) {
 			Log.e("inside progress exe", "inside progress exe");
 		}

 	}
 	
	 /**
	  * Called by the outer scroll view on each scroll change. getLocalVisibleRect overwrites the
	  * rect with the visible part and returns whether any of tvForHeader is on screen.
	  * tvForHeader2 is shown only when it is not, so one header copy stays visible.
	  */
	 @Override
	    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy){

		    Rect scrollBounds = new Rect();
		    scrollView.getHitRect(scrollBounds);
		    if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
		        tvForHeader2.setVisibility(View.GONE);
		       
		    } else {
		        tvForHeader2.setVisibility(View.VISIBLE);
		       
		    }
		    
		}

		
 	/**
 	 * Adds nothing beyond the superclass, so a load in progress keeps running while the activity
 	 * is paused.
 	 */
 	@Override
 	protected void onPause() {
 		super.onPause();

 	}

}
