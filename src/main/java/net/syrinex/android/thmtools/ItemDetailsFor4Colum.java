/*
 * Shows one catalog item's detail screen: a heading, an item code text, a photo and a four-column
 * table, all filled from a server. onCreate reads the item's intent extras, picks a layout, fills
 * the text views and starts LoadAsyncTask. Its background method runs three worker threads one
 * after another, each POSTing the item id and parsing a JSON array. The first gives the photo
 * path, and the second gives column titles that become header rows and also serve as the JSON keys
 * the third uses to read each data row, so the order of the three requests matters. Parsed records
 * are kept in cinfos and tinfos and turned into views on the UI thread, and onScrollChanged shows
 * a second copy of the header once the first scrolls out of sight.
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
import android.view.View.OnTouchListener;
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
 * Implements ScrollViewListener so the ObservableScrollView found in onCreate can report scrolls
 * to onScrollChanged. The view fields are set once in onCreate and are later used from runnables
 * that the worker threads post to the UI thread, so onCreate must finish before LoadAsyncTask
 * runs.
 */
public class ItemDetailsFor4Colum extends Activity implements ScrollViewListener
{

	/**
	 * tableName comes from the intent and is posted to the server. cName1 to cName4 are written
	 * only while the column-title response is parsed, and they end up holding the titles of the
	 * last record in that array.
	 */
	private String tableName=null,cName1=null,cName2=null,cName3=null,cName4=null;
	/**
	 * Relative image path taken from the photo response; when several records come back, the last
	 * one's value is kept.
	 */
	private String url1=null;

	/**
	 * Shared by thread2 and thread3: thread2 stores the column-title body here, then thread3
	 * overwrites it with the table body. thread1 uses its own local variable instead.
	 */
	String  result = "";

	/**
	 * tv receives the data rows, tvForHeader the group row and the column-title rows, and
	 * tvForHeader2 a second copy of the column-title rows that onScrollChanged shows or hides.
	 */
	private TableLayout tv;
	private TableLayout tvForHeader;
	private TableLayout tvForHeader2;

	/**
	 * Scratch row references, each replaced with a new TableRow every time a row is built;
	 * trHeader3 is used only for the optional group-title rows.
	 */
	private TableRow tr1;
	private TableRow trHeader;
	private TableRow trHeader2;
	private TableRow trHeader3;

	/**
	 * Scratch cell that every row builder reassigns before it adds the cell to a row; it is only
	 * touched inside runnables that run on the UI thread.
	 */
	private TextView cellView;

	/**
	 * tinfos holds one entry per table row and cinfos one entry per column-title record. Worker
	 * threads fill both lists, and the UI runnables read them afterwards.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();

	/**
	 * Column count from the intent (0 if absent); it is only passed to the server, and every row
	 * here is always built with exactly four cells.
	 */
	int no_of_col;

	/**
	 * scrollView is the outer scroll area that reports scrolls. tableScrollView and hscrollView
	 * are inner scrollers whose touch listeners stop the outer one from taking their drags.
	 */
	private ObservableScrollView scrollView;
	private ScrollView tableScrollView;
	private HorizontalScrollView hscrollView;  

	/**
	 * Loading overlay that holds the two spinner images; it is shown in onPreExecute and hidden
	 * again in onPostExecute.
	 */
	RelativeLayout relative;
	View rootView;

	/**
	 * Item id from the intent (0 if absent). It is sent with all three requests, picks the
	 * hard-coded item code HTML in onCreate and picks the extra group-title row in the header
	 * switch.
	 */
	private int id;
	private SmartImageView mypic1;
	LinearLayout linearLayout;

	/**
	 * img carries the frame animation set up in onCreate; anim is that background, started and
	 * stopped together with the overlay.
	 */
	ImageView img,img1;
	AnimationDrawable anim = null;
	/**
	 * Starts out as the intent's item code, but onCreate replaces it with an HTML string for three
	 * id values, and that text then goes into the availability message.
	 */
	String item_code;
	String item_name;
	/**
	 * Calls super first so the activity finishes, then sets the transition;
	 * overridePendingTransition only takes effect when it is called right after finish or
	 * startActivity.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

	/**
	 * Reads the extras, chooses the layout, binds every view the task will need and finally starts
	 * LoadAsyncTask, so the task never runs before the views exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int subcatid;

		Intent i=getIntent();

		tableName = i.getStringExtra("table_name");

		String where_i_am=i.getStringExtra("whereIm");

		item_name=i.getStringExtra("itemName");
		item_code=i.getStringExtra("itemCode");

		// Integer extras fall back to 0 when missing, so a missing item_id sends itemID 0 to the
		// server and matches no case in the header switch.
		no_of_col=i.getIntExtra("no_of_col", 0);

		subcatid=i.getIntExtra("subCatId", 0);

		id=i.getIntExtra("item_id", 0);

		// These four subcategory values get the alternative layout. Both layouts must contain
		// every id looked up below, or findViewById returns null and the calls that follow throw.
		if (subcatid==26||subcatid==27||subcatid==28||subcatid==29) 
		{
			setContentView(R.layout.item_details_for_cat6);	
		}
		else
		{
			setContentView(R.layout.itemdetails_activity);
		}

		// Assumes the theme provides an action bar, since getActionBar returns null when it does
		// not; the up arrow is enabled here, but no branch below handles the home item.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));

		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);

		// Registering this activity as the listener is what makes onScrollChanged run while the
		// outer view scrolls.
		scrollView= (ObservableScrollView) findViewById(R.id.parentScrollView);
		scrollView.setScrollViewListener(this);
		tableScrollView=(ScrollView)findViewById(R.id.table1ScrollView);
		hscrollView=(HorizontalScrollView)findViewById(R.id.layoutForFragmentHeader);

		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);

		// bringToFront draws the overlay above its siblings, and hiding it now keeps it out of
		// sight until onPreExecute makes it visible.
		relative=(RelativeLayout)findViewById(R.id.relativeForLoading);
		relative.bringToFront();
		relative.setVisibility(android.view.View.GONE);

		img = (ImageView) findViewById(R.id.loadImage); 
		img1 = (ImageView) findViewById(R.id.loadImage1); 
		img.setVisibility(android.view.View.GONE);
		// Setting the animation resource as the background is what lets getBackground be cast to
		// AnimationDrawable; it stays stopped until onPreExecute starts it.
		img.setBackgroundResource(R.anim.loading_animation);  
		anim = (AnimationDrawable)img.getBackground();

		TextView textview=(TextView)findViewById(R.id.navTxt);
		textview.setText(where_i_am);

		TextView textitem=(TextView)findViewById(R.id.itemTxt);
		textitem.setText(item_name);

		// For these three id values the code text is built-in HTML, rendered through
		// Html.fromHtml. Html.fromHtml supports only a subset of tags, so the align attributes may
		// have no effect.
		if(id==266)
		{	
			item_code="<html><p align=LEFT>I. INDIAN STANDARDS\t: (IS)<br>"
					+"<p align=LEFT>BASIC DIMENSION :<br>"
					+"<p align=center>IS 2643 : 1999<br>"
					+"<p align=LEFT>GAUGING PARACTICE :<br>"
					+"<p align=center>IS 10216 : 1988<br>"
					+"<p align=LEFT>II. INTERNATIONAL ORGANIZATION FOR STANDARDIZATION (ISO)<br>"
					+"<p align=LEFT>BASIC DIMENSION :<br>"
					+"<p align=center>ISO:228 PART I - 2000<br>"
					+"<p align=center>GAUGING PARACTICE :<br>"
					+"<p align=center>ISO:228 PART II - 1987<br></html>";
			
			TextView textcode=(TextView)findViewById(R.id.itemcodeTxt);
			textcode.setText(Html.fromHtml(item_code)); 
		}
		else if(id==267)
		{	
			item_code="<html><p align=LEFT>BASIC DIMENSION & GAUGING PRACTICE :<br>"
					+"<p align=center>B.S.21 - 1985<br></html>";
			
			TextView textcode=(TextView)findViewById(R.id.itemcodeTxt);
			textcode.setText(Html.fromHtml(item_code));
		}
		else if(id==271)
		{	
			item_code="<html><p align=LEFT>BASIC DIMENSION <br>"
					+"<p align=center>BS: 84 - 1956<br>"
					+"<p align=center>GAUGING PRACTICE :<br>"
					+"<p align=center>BS : 919 PART II - 1971<br></html>";
			
			TextView textcode=(TextView)findViewById(R.id.itemcodeTxt);
			textcode.setText(Html.fromHtml(item_code)); 
		}
		else
		{
			// For every other id the intent's item code is shown as plain text; a missing extra
			// leaves it null.
			TextView textcode=(TextView)findViewById(R.id.itemcodeTxt);
			textcode.setText(item_code);
		}

		mypic1 = (SmartImageView) findViewById(R.id.pic1);

		// The string argument is never read; doInBackground takes everything it needs from the
		// activity's fields.
		new LoadAsyncTask().execute("");
	}

	/**
	 * Inflates the two actions that onOptionsItemSelected handles; returning the super result
	 * keeps the menu shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);  
	}  

	/**
	 * Handles the two menu actions; any other item, including the home arrow, goes to the default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.ask_avail:
			// Builds a chooser around an email intent, then adds one hand-made intent for each
			// installed app whose package name matches one of the checked fragments, so those apps
			// show up as extra choices next to the email apps.
			PackageManager pm = this.getPackageManager();

			final Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");          

			String to = "sales@catalog.example";
			String subject = "Request for item availability";
			// item_code holds whatever onCreate left in it, so for the three HTML ids the message
			// carries the raw HTML markup and not the rendered text.
			String message = "Hello, is this item available with you? \n"+"Item Name: "+item_name+"\nItem Code: "+item_code+"";

			final Intent emailIntent = new Intent(Intent.ACTION_SEND);


			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);



			emailIntent.setType("message/rfc822");

			Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");

			// Only sendIntent, the plain-text send, is used to list candidate apps; it is never
			// started itself.
			List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (int i = 0; i < resInfo.size(); i++) 
			{

				ResolveInfo ri = resInfo.get(i);
				String packageName = ri.activityInfo.packageName;

				// Matching uses contains, and the first branch is tested before the email branch,
				// so a package matching both only gets a LabeledIntent here.
				if(packageName.contains("com.whatsapp")||packageName.contains("android.telephony.SmsMessage")||packageName.contains("mms")||packageName.contains("android.gm")) 
				{


					// Each matched app gets a fresh explicit intent aimed at the resolved
					// activity's class. Only the first branch uses this URI.
					Uri uri = Uri.parse("smsto:+915550123456");

					Intent intent = new Intent();
					intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));

					// The nested checks run in this order, so a package name containing both the
					// first fragment and "mms" takes only the first branch.
					if(packageName.contains("whatsapp"))
					{
						intent.setAction(Intent.ACTION_SENDTO);
						intent.putExtra("address", "5550123456");
						intent.setPackage("whatsapp");	                         	                                                
						intent.putExtra(android.content.Intent.EXTRA_TEXT, message); 
						intent.setType("text/plain");	                         
						intent.putExtra("chat", true);	                       
						intent.setDataAndType(uri, "text/plain");
					}
					else if (packageName.contains("mms")) 
					{
						intent.setAction(Intent.ACTION_VIEW);
						intent.putExtra("address", "5550123456");
						intent.putExtra("sms_body", message);
						intent.setType("vnd.android-dir/mms-sms");
					}	                   
					else if (packageName.contains("android.gm")) 
					{

						intent.setAction(Intent.ACTION_SEND);
						intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to});
						intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
						intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
						intent.setType("message/rfc822");

					}

					// LabeledIntent keeps the app's own label and icon, so each extra entry looks
					// like a normal chooser target.
					intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
				}
				else if(packageName.contains("android.email")) 
				{
					emailIntent.setPackage(packageName);                                                    
				}
			}

			// The array is sized to the list, so with no matches an empty array is passed and the
			// chooser lists only apps that handle the email intent.
			LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);                                    

			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			startActivity(openInChooser); 
			return true;

		// Sends a plain-text share with no chooser wrapper, so the system resolver picks or asks
		// for the target app.
		case R.id.share:
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT,
					"Download Tool Catalog App from Google Play: \n"
							+ "https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		default:
			return super.onOptionsItemSelected(item);  
		}


	}

	/**
	 * getLocalVisibleRect overwrites scrollBounds with tvForHeader's own visible part and returns
	 * false once none of it is on screen. The copy in tvForHeader2 is then shown, so a header is
	 * visible at all times while scrolling.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x,
			int y, int oldx, int oldy)
	{
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		if (tvForHeader.getLocalVisibleRect(scrollBounds))
		{
			tvForHeader2.setVisibility(android.view.View.GONE);
		}
		else
		{
			tvForHeader2.setVisibility(android.view.View.VISIBLE);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * One table row's four cell texts. Thread3 fills them by reading each JSON record with the
	 * four column titles as keys.
	 */
	class TInfo 
	{
		private String cdata1,cdata2,cdata3,cdata4;

		public TInfo(String cdata1, String cdata2, String cdata3,String cdata4) 
		{
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
		}
	}
	/**
	 * One column-title record from the column-title response; each one becomes a blue header row
	 * of four cells.
	 */
	class CInfo 
	{
		private String column1,column2,column3,column4;

		public CInfo(String column1, String column2, String column3,String column4) 
		{
			this.column1 = column1;
			this.column2 = column2;
			this.column3 = column3;
			this.column4 = column4;
		}
	}

	/**
	 * Shows the loading overlay, runs the three requests off the UI thread, then hides the overlay
	 * and reports a failed read. All table views are built inside runnables that the worker
	 * threads post to the UI thread.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		/**
		 * Runs on the UI thread before the background work starts, so the overlay and its
		 * animation are visible during all three requests.
		 */
		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			relative.setVisibility(android.view.View.VISIBLE);
			img.setVisibility(android.view.View.VISIBLE);
			img1.setVisibility(android.view.View.VISIBLE);
			anim.start();  
		}

		/**
		 * Each worker thread is started and then joined before the next one begins. This makes
		 * thread3 see the cName fields thread2 set, and the UI runnables are queued before this
		 * method returns, so onPostExecute runs after them.
		 */
		@Override
		protected String doInBackground(String... params) {
			Log.e("inside doinback exe", "inside doinback exe");
			// Photo request: sends itemID and reads a JSON array whose records carry
			// item_image_url1.
			Thread thread1 = new Thread (new Runnable() { 
				public void run() { 

					InputStream is = null;

					// Local result, so the photo body never touches the field that thread2 and
					// thread3 share.
					String  result = ""; 

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
					nameValuePairs.add(new BasicNameValuePair("itemID",String.valueOf(id)));

					try{ 
						DefaultHttpClient httpclient = new DefaultHttpClient(); 
						// If the POST throws, is stays null; the read below then throws as well,
						// its catch sets failed, and parsing the empty local result throws
						// JSONException, so no image is loaded.
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo.php"); 
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs)); 
						HttpResponse response = httpclient.execute(httppost); 
						HttpEntity entity = response.getEntity(); 
						is = entity.getContent(); 
					} 
					catch(Exception e){ 
						Log.e("Robin","Enters FIRST CATCH BLOCK"); 
						Log.e("Casey", "Error in http connection "+e.toString()); 
					} 

					try{ 
						// readLine drops line breaks, so a multi-line body is joined into one
						// string with no separators, which is still valid JSON. The body is
						// decoded as ISO-8859-1 with an 8-character buffer.
						BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8); 
						StringBuilder sb = new StringBuilder(); 
						String line = null; 
						while ((line = reader.readLine()) !=null){ 
							sb.append(line); 
						} 
						is.close(); 
						Log.e("robin",sb.toString()); 
						result = sb.toString(); 
					} 
					catch(Exception e){ 
						Log.e("log_tag", "Error converting result "+e.toString()); 
						failed = true;
					} 


					try{ 


						// An empty or non-array body throws JSONException here, which only logs;
						// failed is left unchanged, so a bad body shows no toast.
						JSONArray jArray = new JSONArray(result); 

						for (int idx=0; idx<jArray.length(); idx++) { 

							JSONObject json_data = jArray.getJSONObject(idx); 

							// Each pass overwrites url1, so with records A and B the photo uses
							// B's path; with an empty array, url1 keeps its earlier value.
							url1=json_data.getString("item_image_url1");  

						}
						// SmartImageView is a view and must be updated on the UI thread; the URL
						// is the server base with the returned relative path added.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
							} 
						});
					} 
					catch(JSONException e){ 
						Log.e("log_tag", "Error parsing data "+e.toString()); 
					} 
				} 
			}); 
			// join blocks this background thread, not the UI thread; an interrupt only prints the
			// trace and moves on to the next request.
			thread1.start(); 

			try { 
				thread1.join();
			} catch (InterruptedException ie) { 
				ie.printStackTrace(); 
			} 


			// Column-title request: sends the table name, column count and item id, and expects
			// records with keys column1 to column4.
			Thread thread2 = new Thread (new Runnable() { 
				public void run() { 

					InputStream is = null;

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
					// String.valueOf turns a null table name into the text "null" instead of
					// throwing.
					nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));

					try{ 
						DefaultHttpClient httpclient = new DefaultHttpClient(); 
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/column_name.php"); 
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs)); 
						HttpResponse response = httpclient.execute(httppost); 
						HttpEntity entity = response.getEntity(); 
						is = entity.getContent(); 
					} 
					catch(Exception e){ 
						Log.e("Robin","Enters FIRST CATCH BLOCK"); 
						Log.e("Casey", "Error in http connection "+e.toString()); 
					} 

					try{ 
						BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8); 
						StringBuilder sb = new StringBuilder(); 
						String line = null; 
						while ((line = reader.readLine()) !=null){ 
							sb.append(line); 
						} 
						is.close(); 
						Log.e("robin",sb.toString()); 
						// Written to the shared field; thread3's read later replaces it.
						result = sb.toString(); 
					} 
					catch(Exception e){ 
						Log.e("log_tag", "Error converting result "+e.toString()); 
						failed = true;
					} 


					try{ 


						JSONArray jArray = new JSONArray(result); 

						for (int idx=0; idx<jArray.length(); idx++) { 

							JSONObject json_data = jArray.getJSONObject(idx); 
							// Each assignment also updates a cName field, so after the loop cName1
							// to cName4 hold the last record's titles: with two records, those of
							// the second. A missing key throws before runOnUiThread is reached, so
							// no header rows are built at all.
							cinfos.add(new CInfo(cName1 = json_data.getString("column1"),
									cName2 = json_data.getString("column2"),
									cName3 = json_data.getString("column3"),
									cName4 = json_data.getString("column4")));
						}

						// Builds the headers: first an optional group-title row chosen by item id,
						// then one row per column-title record.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Only the listed ids get a group-title row above the column
								// titles. Cell span comes from TableRow.LayoutParams.span, and
								// most cases add up to the four columns of the data rows.
								switch (id) {
								// The first two cells have no span and the third uses the span-2
								// params, so the row covers 1 + 1 + 2 = 4 columns.
								case 21:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow21 = new TableRow.LayoutParams();
									headerRow21.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow21); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Width");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Angle"); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Price Each Rs. Dia Inch");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow21);

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// Two cells that both use the span-2 params: 2 + 2 = 4 columns.
								// Cases 53, 107 and 108 build the same shape with a different
								// second title.
								case 52:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow1 = new TableRow.LayoutParams();
									headerRow1.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow1); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Size");
									cellView.setLayoutParams(headerRow1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("M 35 (5%COBALT)");
									cellView.setLayoutParams(headerRow1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								case 53:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow2 = new TableRow.LayoutParams();
									headerRow2.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow2); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Size");
									cellView.setLayoutParams(headerRow2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);

									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("M 42 (8%COBALT)");
									cellView.setLayoutParams(headerRow2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);

									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								case 107:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow3 = new TableRow.LayoutParams();
									headerRow3.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow3); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow3);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("ENDMILLS (3FL/4FL/6FL)"); 
									cellView.setLayoutParams(headerRow3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								case 108:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow4 = new TableRow.LayoutParams();
									headerRow4.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow4); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow4);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("SLOT DRILLS (2FL)"); 
									cellView.setLayoutParams(headerRow4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// The first cell spans 2 and two blank cells fill the rest: 2 + 1
								// + 1 = 4 columns. Case 5 builds the same row.
								case 10:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow5 = new TableRow.LayoutParams();
									headerRow5.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow5); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173)); 
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow5);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText(""); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									cellView = new TextView(trHeader3.getContext());
									cellView.setText(""); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// Two rows of one cell each, both using the span-4 params, so each
								// title stretches across all four columns. This row keeps no
								// background colour of its own; only the cells are coloured.
								case 256:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow6 = new TableRow.LayoutParams();
									headerRow6.span=4;
									trHeader3.setLayoutParams(headerRow6);

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("SOLID CARBIDE RODS & ROUND PLUS (TK 10 GRADE) IN GROUND FINISH.");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow6);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));

									// A new row for the second title; headerRow6 is reused, and
									// its span is already 4.
									trHeader3 = new TableRow(tvForHeader.getContext());
									headerRow6.span=4;
									cellView = new TextView(trHeader3.getContext());
									cellView.setText("LENGTH TOLERANCE h7 PRICE EACH Rs.");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setLayoutParams(headerRow6);
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// An empty first cell spans 2, then two single cells: 2 + 1 + 1 =
								// 4 columns.
								case 266:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow266 = new TableRow.LayoutParams();
									headerRow266.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow266); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow266);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Thread Plugs D/E Go & Not Go");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Thread Rings Go (Class A & Class B) OR NotGo (Class B)");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// "Right Hand" spans 2, then two single cells: 2 + 1 + 1 = 4
								// columns.
								case 271:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow7 = new TableRow.LayoutParams();
									headerRow7.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow7); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Right Hand");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow7);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Thread Plugs D/E or NOTGO"); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Thread Rings D/E or NOTGO"); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// The first cell has no span and the second spans 3: 1 + 3 = 4
								// columns.
								case 16:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow8 = new TableRow.LayoutParams();
									headerRow8.span=3;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow8); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Length");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Price Each Rs. Diameter"); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow8);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;

								case 5:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow9 = new TableRow.LayoutParams();
									headerRow9.span=2;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow9); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Size");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow9);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader3.getContext());
									cellView.setText(""); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									cellView = new TextView(trHeader3.getContext());
									cellView.setText(""); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// Two stacked rows, each one cell spanning 3 columns, so these
								// titles cover three of the four columns.
								case 2:
									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow10 = new TableRow.LayoutParams();
									headerRow10.span=3;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow10); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("Type 'A'");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow10);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));

									trHeader3 = new TableRow(tvForHeader.getContext());
									LayoutParams headerRow11 = new TableRow.LayoutParams();
									headerRow11.span=3;
									trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader3.setLayoutParams(headerRow11); // TableLayout is the parent view

									cellView = new TextView(trHeader3.getContext());
									cellView.setText("IS : 6708 - 1977");
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setLayoutParams(headerRow11);
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader3.addView(cellView); // add the column to the table row here
									tvForHeader.addView(trHeader3, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									break;
								// Any other id gets no group-title row, and only the column-title
								// rows are added.
								default:
									break;
								}
								// One header row is built per column-title record, with four cells
								// each. trHeader2 gets the same colour and params and copies of
								// the cells, and it is added to tvForHeader2.
								for (int j = 0; j < cinfos.size(); j++) {

									// Group-title rows go only into tvForHeader, so the copy in
									// tvForHeader2 shown while scrolling carries just the column
									// titles.
									trHeader = new TableRow(tvForHeader.getContext());

									trHeader2= new TableRow(tvForHeader2.getContext());

									// One params object with weight 1 is shared by both rows and
									// all four cells. Each cell also asks for a 250-pixel width.
									LayoutParams headerRow = new TableRow.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT, 1f);

									trHeader.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader.setLayoutParams(headerRow); // TableLayout is the parent view

									trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader2.setLayoutParams(headerRow); // TableLayout is the parent view

									CInfo cInfo;

									cInfo = cinfos.get(j);

									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerRow);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15); 
									cellView.setLayoutParams(headerRow);
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column3); 
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									cellView.setTextSize(15); 
									cellView.setLayoutParams(headerRow);
									trHeader.addView(cellView); // add the column to the table row here

									cellView = new TextView(trHeader.getContext());
									cellView.setText(cInfo.column4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setPadding(10, 5, 10, 5); 
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									cellView.setTextSize(15); 
									cellView.setLayoutParams(headerRow);
									trHeader.addView(cellView); // add the column to the table row here


									// The row is attached to tvForHeader before its cells are
									// copied into trHeader2, so both tables get matching rows in
									// the same order.
									tvForHeader.addView(trHeader, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2.addView(trHeader2, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
								}

							}
						});
					} 
					catch(JSONException e){ 
						Log.e("log_tag", "Error parsing data "+e.toString()); 
					} 
				} 
			}); 
			thread2.start();

			try { 
				thread2.join();
			} catch (InterruptedException ie) { 
				ie.printStackTrace(); 
			} 

			// Table-body request: sends the same three parameters as the column-title request, and
			// expects records keyed by the column titles.
			Thread thread3 = new Thread (new Runnable() { 
				public void run() { 

					InputStream is = null;

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
					nameValuePairs.add(new BasicNameValuePair("table_name",String.valueOf(tableName))); 
					nameValuePairs.add(new BasicNameValuePair("no_of_col",String.valueOf(no_of_col))); 
					nameValuePairs.add(new BasicNameValuePair("itemId",String.valueOf(id))); 

					try{ 
						DefaultHttpClient httpclient = new DefaultHttpClient(); 
						// If this POST fails, is stays null, so the read below throws; its catch
						// clears result and sets failed, and parsing "" then throws JSONException.
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/table1.php"); 
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs)); 
						HttpResponse response = httpclient.execute(httppost); 
						HttpEntity entity = response.getEntity(); 
						is = entity.getContent(); 
					} 
					catch(Exception e){ 
						Log.e("Robin","Enters FIRST CATCH BLOCK"); 
						Log.e("Casey", "Error in http connection "+e.toString()); 
					} 

					try{
						BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8); 
						StringBuilder sb = new StringBuilder(); 
						String line = null; 
						while ((line = reader.readLine()) !=null){ 
							sb.append(line); 
						} 
						is.close(); 
						Log.e("robin",sb.toString()); 
						// If this read fails, the catch empties result, which still holds the
						// column-title body stored by thread2.
						result = sb.toString(); 
					} 
					catch(Exception e){ 
						Log.e("log_tag", "Error converting result "+e.toString()); 
						result = "";
						failed = true;
					} 


					try{ 
						// With an empty string this throws JSONException right away, so no table
						// rows are built.
						JSONArray jArray = new JSONArray(result);

						for (int idx=0; idx<jArray.length(); idx++) { 

							JSONObject json_data = jArray.getJSONObject(idx); 

							// Keys are the last column-title record's values. For example, titles
							// "Size", "A", "B", "C" make each row read those four keys. A missing
							// key throws, and since runOnUiThread comes after the loop, no table
							// rows are shown at all.
							tinfos.add(new TInfo(json_data.getString(cName1),json_data.getString(cName2),json_data.getString(cName3), json_data.getString(cName4)));
						}


						// Builds every data row on the UI thread from the parsed tinfos list.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// The touch listeners are set inside this loop, so each pass
								// replaces the previous ones, and with an empty list they are
								// never set.
								for (int i = 0; i < tinfos.size(); i++) {

									tr1 = new TableRow(tv.getContext());

									// Same weight-1 params for the row and all four of its cells,
									// so the columns share the row width.
									LayoutParams lp1 = new TableRow.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT, 1f);

									tr1.setLayoutParams(lp1); // TableLayout is the parent view

									TInfo tInfo;

									tInfo = tinfos.get(i);

									// Rows alternate colours by index: i = 0, 2, 4 get white cells
									// and i = 1, 3 get light blue cells. The two branches differ
									// only in background colour.
									if (i % 2 == 0) {
										cellView = new TextView(tr1.getContext());
										cellView.setText(tInfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here


										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tInfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata3); 
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata4); 
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here

										tv.addView(tr1, new TableLayout.LayoutParams(
												LayoutParams.FILL_PARENT,
												LayoutParams.WRAP_CONTENT));

									} else {
										cellView = new TextView(tr1.getContext());
										cellView.setText(tInfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here


										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tInfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata3); 
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tInfo.cdata4); 
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView); // add the column to the table row here

										tv.addView(tr1, new TableLayout.LayoutParams(
												LayoutParams.FILL_PARENT,
												LayoutParams.WRAP_CONTENT));
									}

									// Touching the inner vertical table asks the view three levels
									// up to stop intercepting, so the drag scrolls the table and
									// not the page; returning false lets the table's own scrolling
									// run.
									tableScrollView.setOnTouchListener(new OnTouchListener() 
									{

										@Override
										public boolean onTouch(View v, MotionEvent event) 
										{
											Log.v("CHILD TOUCH", "CHILD TOUCH");
											// Disallow the touch request for parent scroll on touch of child view
											v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
											return false;
										}
									});

									// Same idea for the horizontal header scroller, but reaching
									// two levels up, which matches its depth in the layout.
									hscrollView.setOnTouchListener(new OnTouchListener() 
									{

										@Override
										public boolean onTouch(View v, MotionEvent event)
										{
											Log.v("CHILD TOUCH", "CHILD TOUCH");
											// Disallow the touch request for parent scroll on touch of child view
											v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
											return false;
										}
									});

									// A touch on the outer scroll area turns interception back on
									// for the parents of both inner scrollers, so page scrolling
									// works again after an inner drag.
									scrollView.setOnTouchListener(new OnTouchListener() 
									{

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
						});
					} 
					catch(JSONException e){ 
						Log.e("log_tag", "Error parsing data "+e.toString()); 
					} 
				} 
			}); 
			// The last join; once it returns, all UI runnables have already been queued ahead of
			// onPostExecute.
			thread3.start();

			try { 
				thread3.join();
			} catch (InterruptedException ie) { 
				ie.printStackTrace(); 
			} 
			// The return value carries nothing: onPostExecute hides the overlay and reports
			// a failed request.
			return null;
		}

		/**
		 * Runs on the UI thread after the background work, hides the overlay and spinners and
		 * stops the animation, whether or not any request succeeded.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			relative.setVisibility(android.view.View.GONE);
			img.setVisibility(android.view.View.GONE);
			img1.setVisibility(android.view.View.GONE);
			anim.stop();
			// failed is set only when reading a response fails, so a body that arrives but does
			// not parse shows no toast.
			if (failed) {
				Toast.makeText(ItemDetailsFor4Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			Log.e("inside progress exe", "inside progress exe");
		}

	}


}
