/*
 * Shows one catalog item: the starting intent passes a path label, item name, item code and
 * numeric id, and the screen fetches the item's picture address from a server script. onCreate
 * fills the labels, hides the loading overlay and starts LoadAsyncTask. That task shows the
 * overlay, posts the id to terminology.php on a worker thread, parses a JSON array, sets the image
 * URL on the UI thread, then hides the overlay and shows a toast if the read failed. The menu adds
 * an availability request that opens a chooser with mail and messaging targets prefilled with the
 * item's name and code.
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
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DrillTerminology extends Activity {

	ImageView img;
	ImageView img1;
	String item_name;
	String item_code;
	/**
	 * Frame animation taken from img's background in onCreate; the task starts it in onPreExecute
	 * and stops it in onPostExecute.
	 */
	AnimationDrawable anim=null;
	/**
	 * Loading overlay, kept hidden except while the task runs.
	 */
	RelativeLayout relative;
	LinearLayout linearLayout;
	
	private SmartImageView mypic1;
	private String tableName = null;
	/**
	 * Relative image path taken from the JSON answer; written on the worker thread and read in the
	 * runnable posted to the UI thread.
	 */
	private String url1 = null;
	/**
	 * Item id from the item_id extra, 0 when that extra is absent; it is sent to the server as the
	 * itemID form field.
	 */
	private int id;
	int no_of_col;
	View rootView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

	 @Override
	    protected void onPause()
	    {
	     super.onPause();
	    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.drill_terminology);


		ActionBar actionbar = getActionBar();
		Drawable titleColorDrawable = new ColorDrawable(Color.parseColor("#0099cc"));   
		actionbar.setBackgroundDrawable(titleColorDrawable);
		actionbar.setDisplayHomeAsUpEnabled(true);

		linearLayout = (LinearLayout)findViewById(R.id.layouForItemDetals);
		
		relative = (RelativeLayout)findViewById(R.id.relativeForLoading);
		// bringToFront keeps the overlay above its siblings when it is shown later; it stays gone
		// until the task begins.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img=(ImageView)findViewById(R.id.loadImage);
		img1=(ImageView)findViewById(R.id.loadImage1);
		// The background is set from an animation resource so that getBackground can be cast to
		// AnimationDrawable; the cast throws if that resource is not a frame animation.
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();
		
		// Missing string extras come back null; setText shows nothing for them, but in the request
		// messages below a null item name or code is printed as the word null.
		Intent i =getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am=i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		id = i.getIntExtra("item_id", 0);
		TextView textview=(TextView)findViewById(R.id.navTxt);
		textview.setText(where_i_am);
		TextView textitem=(TextView)findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		mypic1 = (SmartImageView) findViewById(R.id.pic1);
		
		// One request per creation of the activity, so a recreated activity, for example after
		// rotation, fetches again.
		new LoadAsyncTask().execute("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.activity_main_actions, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	    
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.share: 
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, "Download THM Tools App from Google Play: \n" + "https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		// Wraps a mail intent in a chooser and adds one labelled intent for each installed
		// plain-text send target whose package matches one of the substrings below. Other targets
		// reach the chooser only through its own resolution of emailIntent.
		case R.id.ask_avail:
			PackageManager pm = this.getPackageManager();
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");

			String to = "sales@tools.example";

			final Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			emailIntent
			.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });

			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Request for item availability");
			emailIntent
			.putExtra(
					Intent.EXTRA_TEXT,
					"Hello, is this item available with you? \n" + "Item Name: " + item_name +
					"\n" + "Item Code: " + item_code
					);

			emailIntent.setType("message/rfc822");

			Intent openInChooser = Intent.createChooser(emailIntent,
					"Choose to Ask :");

			// Targets are found by querying handlers of plain-text send, not of the rfc822 intent,
			// so messaging apps that do not accept mail are found too.
			List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (int i1 = 0; i1 < resInfo.size(); i1++) {
				ResolveInfo ri = resInfo.get(i1);
				String packageName = ri.activityInfo.packageName;
				// Matching is by substring on the package name. A package matched only by the
				// telephony substring enters none of the three branches below, so its labelled
				// intent carries just the component.
				if (packageName.contains("com.whatsapp")
						|| packageName
						.contains("android.telephony.SmsMessage")
						|| packageName.contains("mms")
						|| packageName.contains("android.gm")) {

					Uri data = Uri.parse("smsto:" + "+915550100000");

					String phoneNumber = "5550100000";
					Intent intent5 = new Intent();
					intent5.setComponent(new ComponentName(packageName, ri.activityInfo.name));

					if (packageName.contains("whatsapp")) {
						intent5.setAction(Intent.ACTION_SENDTO);
						intent5.putExtra("address", phoneNumber);
						intent5.setPackage("whatsapp");
						intent5.putExtra(
								Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \n" + "Item Name: " + item_name +
								"\n" + "Item Code: " + item_code
								);
						intent5.setType("text/plain");
						intent5.putExtra("chat", true);
						// setType clears any data already set, so data and type are set together
						// here; the smsto URI is used only in this branch.
						intent5.setDataAndType(data, "text/plain");
					} else if (packageName.contains("mms")) {
						intent5.setAction(Intent.ACTION_VIEW);
						intent5.putExtra("address", phoneNumber);
						intent5.putExtra(
								"sms_body",
								"Hello, is this item available with you? \n" + "Item Name: " + item_name +
								"\n" + "Item Code: " + item_code
								);
						intent5.setType("vnd.android-dir/mms-sms");
					}
					else if (packageName.contains("android.gm")) {
						intent5.setAction(android.content.Intent.ACTION_SEND);
						intent5.putExtra(
								android.content.Intent.EXTRA_EMAIL,
								new String[] { to });
						intent5.putExtra(
								Intent.EXTRA_TEXT,
								"Hello, is this item available with you? \n" + "Item Name: " + item_name +
								"\n" + "Item Code: " + item_code
								);
						intent5.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability"); 
						intent5.setType("message/rfc822");
					}


					// Each LabeledIntent keeps the target's own label and icon, so it looks like
					// an ordinary entry in the chooser list.
					intentList.add(new LabeledIntent(intent5, packageName, ri
							.loadLabel(pm), ri.icon));

				} else if (packageName.contains("android.email")) {
					// route the chooser's default e-mail intent to the stock e-mail app
					emailIntent.setPackage(packageName);
				}
			}

			// convert intentList to array
			LabeledIntent[] extraIntents = intentList
					.toArray(new LabeledIntent[intentList.size()]);

			// EXTRA_INITIAL_INTENTS lists these intents ahead of the chooser's own targets; an
			// empty array adds nothing.
			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			startActivity(openInChooser);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	
	/**
	 * Drives the loading overlay on the UI thread and loads the image address in the background;
	 * failed is written by the worker and read in onPostExecute after that worker has been joined.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		protected void onPreExecute() {
			 Log.e("inside onpre exe", "inside onpre exe");
			 super.onPreExecute();
			 relative.setVisibility(View.VISIBLE);
			 img.setVisibility(View.VISIBLE);
			 img1.setVisibility(View.VISIBLE);
			 anim.start();
	    }
		
		protected String doInBackground(String... params) {
			 Log.e("inside doinback exe", "inside doinback exe");
			// The request runs on a separate thread that doInBackground then joins, so
			// doInBackground returns only after the answer has been read and parsed. If the join
			// is interrupted, it returns early with failed possibly still false.
			Thread background_thread =  new Thread(new Runnable() {
				public void run() { 
					InputStream is = null;
					String result="";

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The id is sent as a form field, for example id 42 becomes itemID=42.
					nameValuePairs.add(new BasicNameValuePair("itemID",""+id+""));

					//http post
					try{
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL+"/terminology.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					}catch(Exception e){
						Log.e("Sam", "Enters FIRST CATCH BLOCK");
						Log.e("Lee", "Error in http connection "+e.toString());
					}



					//convert response to string
					try{
						// If the request above threw, is is still null, so this read throws, the
						// catch sets failed, and result stays the empty string.
						BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("sam", sb.toString());
						result = sb.toString();   
					}catch(Exception e){
						Log.e("log_tag", "Error converting result "+e.toString());
						failed = true;
					}

					try{
						// An empty or non-array result throws JSONException here; that is only
						// logged, and failed is not set for parse errors.
						JSONArray jArray = new JSONArray(result);
						
						// Only the last element's item_image_url1 survives the loop. An empty
						// array leaves url1 unchanged, null on a first load, and the URL built
						// below then ends in the text null.
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject json_data = jArray.getJSONObject(i);
							
							url1 = json_data.getString("item_image_url1");
						}

						// Views may only be changed on the UI thread, so the image setter is
						// posted there; the relative path is appended to the server base address.
						runOnUiThread(new Runnable() {
							public void run() {
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
							}
						});

					}catch(JSONException e){
						Log.e("log_tag", "Error parsing data "+e.toString());
					}
				}       
			});   

			background_thread.start();                  
			try {                           
				background_thread.join();           
			} catch (InterruptedException e) {                          
				e.printStackTrace();                            
			}      

			
			return null;
		}
		
		
		/**
		 * Runs on the UI thread after doInBackground returns, and hides the overlay and stops the
		 * animation whatever the outcome.
		 */
		protected void onPostExecute(String result) {
			 super.onPostExecute(result);
			  Log.e("inside post exe", "inside post exe");
			 relative.setVisibility(View.GONE);
			  img.setVisibility(View.GONE);
				 img1.setVisibility(View.GONE);
			 anim.stop();
			 if (failed) {
			 	Toast.makeText(DrillTerminology.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			 }
	    }
		
		@Override
		protected void onProgressUpdate(Void... progress) {
			Log.e("inside progress exe", "inside progress exe");
		}

	}


}
