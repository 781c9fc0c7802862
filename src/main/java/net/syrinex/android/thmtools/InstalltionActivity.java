/*
 * Shows a screen of fixed installation steps and loads four pictures whose paths come from a
 * server. onCreate binds the views, reads the subcategory id from the launching Intent, fills the
 * text views with HTML, and starts LoadAsyncTask. The task shows a loading overlay, then a worker
 * thread posts the id, reads a JSON array and hands the image paths to the UI thread; afterwards
 * the overlay hides and a toast appears if reading the answer failed. The view fields and the url
 * fields are shared between onCreate, the task callbacks and the worker thread.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.image.SmartImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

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

public class InstalltionActivity extends Activity{
	
	/**
	 * Image views that fetch and show a picture from a URL; each gets the server base plus the
	 * matching url field.
	 */
	private SmartImageView mypic1,mypic2,mypic3,mypic4;
	RelativeLayout relative;
	ImageView img,img1;
	ScrollView scrollView;
	int subcatRefId;
	/**
	 * Written by the worker thread and read by the UI-thread runnable it posts afterwards.
	 */
	private String url1=null,url2=null,url3=null,url4=null;
	/**
	 * Frame animation taken from img's background; the task starts it before the request and stops
	 * it when done.
	 */
	AnimationDrawable anim= null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById below, or the lookups return null.
		setContentView(R.layout.installation);
		
		// changing the actionbar background
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		scrollView=(ScrollView) findViewById(R.id.mainLayout);
		
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// Raises the loading overlay above its siblings so it covers the content while visible; it
		// stays hidden until the task starts.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1=(ImageView) findViewById(R.id.loadImage1);
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();
		
		Intent i = getIntent();
		// Defaults to 0 when the launcher put no extra, and 0 is then sent to the server as "0".
		subcatRefId=i.getIntExtra("subcatRefId", 0);
		
		mypic1 = (SmartImageView)findViewById(R.id.categoryBtn1);
		mypic2 = (SmartImageView)findViewById(R.id.categoryBtn2);
		mypic3 = (SmartImageView)findViewById(R.id.categoryBtn3);
		mypic4 = (SmartImageView)findViewById(R.id.categoryBtn4);
		
		// to call the asynctask which calls webservice and 
		//loads the installation images
		new LoadAsyncTask().execute("");
		
		// Each HTML string becomes styled text through Html.fromHtml, where the p and br tags give
		// the line breaks.
		TextView txt1,txt2,txt3,txt4,txt5,txt6;
		txt1=(TextView) findViewById(R.id.txtContent);
		txt2=(TextView) findViewById(R.id.txtContent11);
		txt3=(TextView) findViewById(R.id.imgContent1);
		txt4=(TextView) findViewById(R.id.imgContent2);
		txt5=(TextView) findViewById(R.id.imgContent3);
		txt6=(TextView) findViewById(R.id.imgContent4);
		String str1="<html><p align=center>Helically Coiled Wired Thread Inserts are Manufactured From High Tensile Stainless Steel" +
				" (AISI 304) Wire Provide Positive means For Protecting and Strengthening tapped Threads in any material.<br></html>";
		String st2="<html><p ># QUICKEST AND SIMPLEST METHOD OF REPAIR TO DAMAGED THREADS<br>" +
				"<p ># A SUPERIOR THREAD WITH GREAT HOLDING POWER<br>" +
				"<p ># MOST COST EFFECTIVE METHOD OF REPAIR<br>" +
				"<p ># NO THREAD WERE<br>" +
				"<p ># RETURNS THREAD TO ORIGINAL SIZE<br>" +
				"<p ># COROSSION RESISTANCE<br>" +
				"<p ># STRONGER THAN ORIGINAL THREAD<br>" +
				"<p ># WIDE TEMPERATURE RANGE<br>" +
				"<p ># QUALITY AND RELIABILITY<br>" +
				"<p ># OVER 100 SIZES AVAILABLE STOCK<p ># ALSO AVAILABLE IN SCREW 100K " +
				"------ FOR HIGHER LOAD REPAIRING<br></html>";
		String st3="<html><p >1. Drill<br><p >Drill to clear out the damagedthread (if necessary)<br></html>";
		String st4="<html><p >2. Tap<br><p >Thread insert tap Supplied, Tap Thread Should match up with bolt<br></html>";
		String st5="<html><p>3. Install<br><p >Wind Insert in with light download  pressure until 1/4 to 1/2 turn below the surface, driving tang towards the bottom of the hole<br></html>";
		String st6="<html><p>4. Tang Removeal<br><p >Remove tool and sit back on top of tang. Tap down shaply " +
				"Do not try to twist tang off. For sparkplug and large fine thread inserts use long nose pliers and pull tang out<br></html>";
		
		txt1.setText(Html.fromHtml(str1));
		txt1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		txt2.setText(Html.fromHtml(st2));
		txt3.setText(Html.fromHtml(st3));
		txt4.setText(Html.fromHtml(st4));
		txt5.setText(Html.fromHtml(st5));
		txt6.setText(Html.fromHtml(st6));	
	}

	// Action bar options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    // Fills the action bar from the menu resource that holds the share item.
	    inflater.inflate(R.menu.only_share_on_actiobar, menu);
	    return super.onCreateOptionsMenu(menu);
	}

	// Action bar Share option handling
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	        case R.id.share:
	            // Builds a plain-text ACTION_SEND intent, so any app that accepts shared text can
	            // take the link.
	            Intent i = new Intent();
				i.setAction(android.content.Intent.ACTION_SEND);
				i.putExtra(android.content.Intent.EXTRA_TEXT, "Download THM Tools App from Google Play: \n" +
						"https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
				i.setType("text/plain");
				startActivity(i);
				
	            // Returning true marks the press as handled; other items, such as the home-up
	            // arrow, fall through to the superclass.
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	// AsyncTask to call webservice and get the 
	// image urls for the selected sub category
	private class LoadAsyncTask extends AsyncTask<String, Void, String>{
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe","inside onpre exe");
			super.onPreExecute();
			
			// onPreExecute runs on the UI thread before doInBackground, so the overlay and
			// animation appear before the request starts.
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}
		
		@Override
		protected String doInBackground(String... params) {
			Log.e("inside doinback exe","inside doinback exe");
			
			Thread thread1 = new Thread(new Runnable() {
				
				public void run() {
					InputStream is = null;
					String result = "";
					// to pass parameter to webservice
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The id goes as one form field named subcatRefId in a URL-encoded POST body.
					nameValuePairs.add(new BasicNameValuePair("subcatRefId", ""+subcatRefId));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/installation_photo.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response=httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} 
					catch (Exception e) {
						// On a connection error, is stays null, so the next block fails when it
						// wraps the stream, sets failed, and leaves result empty.
						Log.e("Dovan", "Enters FIRST CATCH BLOCK");
						Log.e("Kestrel", "Error in http connection " + e.toString());
					}

					//converting response to string
					try {
						// Decodes the body as ISO-8859-1 with an 8-character buffer; readLine
						// drops line breaks, which JSON parsing does not need.
						BufferedReader reader = new BufferedReader(new InputStreamReader(
								is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("dovan", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					try {
						// An empty result, as after a failed read, makes this constructor throw
						// JSONException, so no paths reach the views.
						JSONArray jArray = new JSONArray(result);
						// Each element overwrites all four fields, so only the last element's
						// values are used; an empty array leaves them as they were. The first and
						// third views read the same key.
						for (int i = 0; i < jArray.length(); i++) {
							
								JSONObject json_data = jArray.getJSONObject(i);
								url1=json_data.getString("item_image_url1");
								url2=json_data.getString("discount_image_url");
								url3=json_data.getString("item_image_url1");
								url4=json_data.getString("item_image_url2");

						}
						//loading image in UI thread
						runOnUiThread(new Runnable() {

			                @Override
			                public void run() {
			                	// to display image to corresponding
			                	// images
			                	mypic1.setImageUrl(Constants.SERVER_URL + url1);
			        			mypic2.setImageUrl(Constants.SERVER_URL + url2);
			        			mypic3.setImageUrl(Constants.SERVER_URL + url3);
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
				// The task ends, and the overlay hides, only once the image paths have been handed on.
				thread1.join();
			} catch (InterruptedException e) {
				// If the wait is interrupted, the task returns at once and the overlay may hide
				// before the paths are set.
				e.printStackTrace();
			}
			// The result is unused; onPostExecute reads the failed flag instead.
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("inside post exe","inside post exe");
			// Runs on the UI thread after doInBackground returns, undoing each change made in
			// onPreExecute.
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// A failure in the connection block alone does not set failed; it is set only when
			// reading the stream throws.
			if (failed) {
				Toast.makeText(InstalltionActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}
		
		@Override
		protected void onProgressUpdate(Void... values) {
			// Only logs; this class never calls publishProgress.
			Log.e("inside progress exe","inside progress exe");
		}
	}

	@Override
	protected void onPause() {
		// Only forwards to the superclass; the task keeps running while the activity is paused.
		super.onPause();
	}

}
