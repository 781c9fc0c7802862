/*
 * Shows one catalog item as a two-column table loaded from the server, with an optional notes
 * popup and share and ask-availability menu actions. onCreate reads the item's extras from the
 * launching Intent, wires the views and starts LoadAsyncTask. That task runs three worker threads
 * one after another, joining each before starting the next: the first fetches the item picture
 * URL, the second fetches column names into cinfos and builds the header rows, and the third
 * fetches data rows into tinfos, keyed by the column names the second one stored. Table building
 * is posted to the UI thread, and onScrollChanged shows a second copy of the header whenever the
 * first has scrolled out of view.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

public class ThraedGaugesFor2ColActivity extends Activity implements ScrollViewListener {
	/**
	 * tv receives the body rows, tvForHeader the header inside the scrolling content, and
	 * tvForHeader2 an identical header shown only while the first is off screen.
	 */
	private TableLayout tv, tvForHeader, tvForHeader2;
	private ScrollView tableScrollView;
	private ObservableScrollView scrollView;
	private HorizontalScrollView hscrollView;
	private TableRow  tr1, trHeader, trHeader2;
	private TextView cellView;
	Button btnCreatePopup, btnClosePopup;
	/**
	 * item_code is assigned only when id is 273; for any other item it is still null when the
	 * ask-availability messages are built.
	 */
	String notes, tnotes, item_name, item_code;
	int no_of_col;
	TextView txtnotes, txtringnotes, textcode;
	RelativeLayout relative;
	View rootView;
	ImageView img, img1;
	PopupWindow popupMessage;
	LinearLayout layoutOfPopup, linearLayout;
	PopupWindow pwindo;
	private SmartImageView mypic1;
	/**
	 * cName1 and cName2 end up holding the names from the last element of the column response; the
	 * row request then uses them as JSON keys. url1 is a path appended to Constants.SERVER_URL.
	 */
	private String tableName = null, cName1 = null, cName2 = null, url1 = null;
	/**
	 * Shared buffer written by the second and third worker threads; the first worker uses its own
	 * local result instead.
	 */
	String result = "";
	/**
	 * Both lists are filled on worker threads and read by Runnables posted to the UI thread after
	 * the filling loop ends.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	AnimationDrawable anim = null;
	/**
	 * Item id from the extras, 0 when missing; only 273 gets an item code and popup content.
	 */
	private int id;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super so the custom transition applies to the finish that super starts.
		overridePendingTransition(R.anim.open_main,R.anim.close_next);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thread_gauge_activity);
		ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
        tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// Brought to the front so the loading overlay covers the table; it stays hidden until
		// onPreExecute shows it.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		// The background must be set before getBackground so that the cast to AnimationDrawable
		// gets the loading_animation drawable.
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();
		btnCreatePopup = (Button) findViewById(R.id.btnMoreInfo);
		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		id = i.getIntExtra("item_id", 0);
		no_of_col = i.getIntExtra("no_of_col", 0);
		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);
		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		textcode = (TextView) findViewById(R.id.itemcodeTxt);
		// Html.fromHtml is used so any markup in the code string renders in the TextView.
		if(id == 273)
		{
			item_code = "IS 11103: 1984/DIN 2269";
			textcode.setText(Html.fromHtml(item_code));
		}
		
		btnCreatePopup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initiatePopupWindow();
			}
		});
		mypic1 = (SmartImageView) findViewById(R.id.pic1);
		// The argument is ignored; doInBackground reads only fields.
		LoadAsyncTask obj = new LoadAsyncTask();
		obj.execute("");
	}
	/**
	 * Sizes the popup from the display: 50 px shorter and 20 px narrower, so a 1080x1920 screen
	 * gives a 1060x1870 popup. For any id other than 273 nothing is shown; exceptions are only
	 * printed.
	 */
	private void initiatePopupWindow() {
		try {
			DisplayMetrics dm = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int height = dm.heightPixels;
	        int width = dm.widthPixels;
	        int pop_height = height - 50; 
	        int pop_width = width - 20;
	        if(id == 273)
	        {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.screen_popup_for_master,
					(ViewGroup) findViewById(R.id.popup_element));
			// The last argument makes the popup focusable so it takes touch and key input while
			// open.
			pwindo = new PopupWindow(layout, pop_width, pop_height, true);
			pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
			txtnotes = (TextView) layout.findViewById(R.id.notesContent);
			txtringnotes = (TextView) layout.findViewById(R.id.threadringContent);
			btnClosePopup = (Button) layout.findViewById(R.id.btn_close_popup);
			btnClosePopup.setOnClickListener(cancel_button_click_listener);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
/**
 * Dismisses pwindo, which initiatePopupWindow assigns before attaching this listener to the close
 * button.
 */
private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			pwindo.dismiss();
		}
	};
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.share:
			// The text is shared through a plain ACTION_SEND started directly, leaving the choice
			// of app to the system.
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, "Download the Tool Catalog App from Google Play: " + "\nhttps://play.google.com/store/apps/details?id=com.example.toolcatalog&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		// Builds a chooser whose base is an email intent and adds one LabeledIntent per matching
		// messaging app, each with the same question about item_name and item_code.
		case R.id.ask_avail:
			final PackageManager pm = getPackageManager();
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			String to = "contact@mail.example";
			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{ to });
			email.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
			email.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? " + "\nItem Name: " + item_name + "\nItem Code: " + item_code);
		    email.setType("message/rfc822");
		    Intent openInChooser = Intent.createChooser(email, "Choose to Ask :");
		    // The query uses the plain-text send intent, not the email one, so it lists every app
		    // that accepts shared text.
		    List<ResolveInfo> resInfo =  pm.queryIntentActivities(sendIntent, 0);
		    List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		    for (int i1 = 0; i1 < resInfo.size(); i1++) {
		        // Extract the label, append it, and repackage it in a LabeledIntent
		        ResolveInfo ri = resInfo.get(i1);
		        String packageName = ri.activityInfo.packageName;
		        // Matching is by substring of the package name; any other package is left out of
		        // the extra list.
		        if(packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage") || packageName.contains("mms") || packageName.contains("android.gm"))
		        {

		            Uri uri = Uri.parse("smsto:+915550100100");
		            Intent intent = new Intent();
                    // Pointing the intent at the resolved activity's component makes the chooser
                    // entry open that exact activity.
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
		            if (packageName.contains("whatsapp")) {
		                intent.setAction(Intent.ACTION_SENDTO);
			            intent.putExtra("address", "5550100100");
			            intent.setPackage("whatsapp");
			            intent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? " + "\nItem Name: " + item_name + "\nItem Code: " + item_code);
			            intent.setType("text/plain");
			            intent.putExtra("chat", true);
			            // setDataAndType sets data and type together, so the earlier setType value
			            // is replaced here.
			            intent.setDataAndType(uri, "text/plain");
		            } else if(packageName.contains("mms")) {
		            	intent.setAction(Intent.ACTION_VIEW);
			            intent.putExtra("address", "5550100100");
			            intent.putExtra("sms_body", "Hello, is this item available with you? " + "\nItem Name: " + item_name + "\nItem Code: " + item_code);
			            intent.setType("vnd.android-dir/mms-sms");
		            } else if(packageName.contains("android.gm")) {
		            	intent.setAction(Intent.ACTION_SEND);
		            	intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ to });
		    			intent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? " + "\nItem Name: " + item_name + "\nItem Code: " + item_code);
		    			intent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
		                // A package matching only the telephony substring gets an intent with
		                // nothing but its component set.
		                intent.setType("message/rfc822");
		            }
		            // Uses the app's own label and icon so the entry looks like a normal chooser
		            // target.
		            LabeledIntent msg = new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon);
		            intentList.add(msg);
		        }
		        else if (packageName.contains("android.email"))
                {
                    // Restricts the base email intent to this package; if several packages match,
                    // the last one in resInfo wins.
                    email.setPackage(packageName);
                }
		    }
		    LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
		    // EXTRA_INITIAL_INTENTS puts these labeled entries ahead of the chooser's own targets
		    // for the email intent.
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
		// getLocalVisibleRect overwrites this rect with the visible part of tvForHeader and
		// returns true if any of it is on screen.
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		if (tvForHeader.getLocalVisibleRect(scrollBounds)) {
			// While any part of the first header is visible the copy stays hidden; once it has
			// scrolled fully away the copy is shown, so a header is always visible.
			tvForHeader2.setVisibility(View.GONE);
		}else {
			tvForHeader2.setVisibility(View.VISIBLE);
	    }
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * One body row: the two cell texts, read by the keys cName1 and cName2.
	 */
	class TInfo {
		private String cdata1;
		private String cdata2;
		public TInfo(String cdata1, String cdata2) {
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
		}
	}
	/**
	 * One header row: the two column titles from the column response.
	 */
	class CInfo {
		private String columnName1;
		private String columnName2;
		public CInfo(String columnName1, String columnName2) {
			this.columnName1 = columnName1;
			this.columnName2 = columnName2;
		}
	}
	/**
	 * The three requests run in doInBackground, and UI changes are made in onPreExecute,
	 * onPostExecute and Runnables posted with runOnUiThread.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			// Runs on the UI thread before any request, so the overlay and animation show for the
			// whole load.
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}
		@Override
		protected String doInBackground(String... params) {
			// Each thread is joined before the next starts, so requests never overlap, the row
			// request sees cName1 and cName2 already set, and failed writes are visible to
			// onPostExecute.
			Log.e("inside doinback exe", "inside doinback exe");
			// ------------------------------display picture code-----------------
			Thread thread1 = new Thread(new Runnable() {
				@Override
				public void run() {
					InputStream is = null;
					String result = "";
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// This request sends the id as itemID; the two later requests send it as
					// itemId.
					nameValuePairs.add(new BasicNameValuePair("itemID",""+id));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/item_photo.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Tom", "Enters FIRST CATCH BLOCK");
						Log.e("Jim", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						// Reads the body as ISO-8859-1 and joins lines without separators, so a
						// JSON array split over lines still parses.
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("tom",sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						// Set when there is no response stream or reading it fails; onPostExecute
						// then shows one toast.
						failed = true;
					}
		 
					// parse json data
					try {
						// An empty result makes the JSONArray constructor throw JSONException, so
						// no picture is set.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
		 
							// Each element overwrites url1, so only the last element's image URL
							// is used.
							url1 = json_data.getString("item_image_url1");
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Posted to the UI thread because SmartImageView is a view; it
								// loads from SERVER_URL followed by the path.
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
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
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			/*--------------------------------------ADD COLUMN--------------------------------------------*/
			Thread thread2 = new Thread(new Runnable() {
				@Override
				public void run() {
				InputStream is = null;
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				// String.valueOf sends the text null when the extra was missing.
				nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
				nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
				nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));
				try {
					DefaultHttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost(
							Constants.SERVER_URL + "/column_name.php");
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					is = entity.getContent();
				} catch (Exception e) {
					Log.e("Tom", "Enters FIRST CATCH BLOCK");
					Log.e("Jim", "Error in http connection " + e.toString());
				}
				// convert response to string
				try {
					InputStreamReader inputstream = new InputStreamReader(is,
							"iso-8859-1");
					BufferedReader reader = new BufferedReader(inputstream, 8);
					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
					is.close();
					Log.e("tom",sb.toString());
					// Writes the shared result field, so text from this response remains there
					// when the row request starts.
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
						// Besides adding a CInfo, the assignments update cName1 and cName2, so
						// after the loop they hold the last element's names, which the row request
						// uses as keys.
						cinfos.add(new CInfo(cName1 = json_data.getString("column1"), cName2 = json_data.getString("column2")));
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Builds one header row per CInfo and adds it to both header tables; a
							// parse error above means this is never posted and no headers appear.
							for (int i = 0; i < cinfos.size(); i++) {
								trHeader = new TableRow(tvForHeader.getContext());
								trHeader2 = new TableRow(tvForHeader2.getContext());
								ViewGroup.LayoutParams lp1 = new TableRow.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
								trHeader.setBackgroundColor(Color.rgb(8, 93, 173));
								trHeader.setLayoutParams(lp1);
								trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
								trHeader2.setLayoutParams(lp1);
								CInfo c = cinfos.get(i);
								cellView = new TextView(trHeader.getContext());
								cellView.setText(c.columnName1);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(lp1);
								cellView.setPadding(10, 5, 10, 5);
								// Header and body cells all use a fixed 250 px width, which keeps
								// the header columns aligned with the body columns.
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(cellView);
								
								cellView = new TextView(trHeader.getContext());
								cellView.setText(c.columnName2);
								cellView.setTextColor(Color.WHITE);
								cellView.setBackgroundColor(Color.rgb(8, 93, 173));
								cellView.setTextSize(15);
								cellView.setLayoutParams(lp1);
								cellView.setPadding(10, 5, 10, 5);
								cellView.setWidth(250);
								cellView.setGravity(Gravity.CENTER_HORIZONTAL);
								trHeader.addView(cellView);
								tvForHeader.addView(trHeader, new TableLayout.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
								// trHeader2 is filled from trHeader by HeaderCopy.copyCells before
								// being added to the second header table.
								HeaderCopy.copyCells(trHeader, trHeader2);
								tvForHeader2.addView(trHeader2, new TableLayout.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							}
						}
					});
				} catch (JSONException e) {
					Log.e("log_tag", "Error parsing data " + e.toString());
				}
			}});
				thread2.start();
				try {
					thread2.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			
			/*------------------------------------ADD ROW--------------------------------------------*/
			Thread thread3 = new Thread(new Runnable() {
				@Override
				public void run() {
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Tom", "Enters FIRST CATCH BLOCK");
						Log.e("Jim", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("tom",sb.toString());
						// Overwrites the column response left in result by the previous thread.
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						// Clearing result on a read failure makes the parse below throw instead of
						// reading the column response still held in the shared field.
						result = "";
						failed = true;
					}
		 
					// parse json data
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							// Rows are read by the stored column names, so an element missing
							// either key throws JSONException: the loop stops and the UI Runnable
							// is never posted, leaving no rows shown.
							tinfos.add(new TInfo(json_data.getString(cName1),
									json_data.getString(cName2)));
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								for (int i = 0; i < tinfos.size(); i++) {
									tr1 = new TableRow(tv.getContext());
									TableRow.LayoutParams lp3 = new TableRow.LayoutParams(
											ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
									tr1.setLayoutParams(lp3);
									TInfo t = tinfos.get(i);
									// Stripes the rows: even indexes are white and odd ones light
									// blue, so rows 0 and 2 are white and row 1 is blue.
									if (i % 2 == 0) {
										cellView = new TextView(tr1.getContext());
										cellView.setText(t.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp3);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(lp3);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										tv.addView(tr1, new TableLayout.LayoutParams(
														ViewGroup.LayoutParams.FILL_PARENT,
														ViewGroup.LayoutParams.WRAP_CONTENT));
									} else {
										cellView = new TextView(tr1.getContext());
										cellView.setText(t.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp3);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(t.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(lp3);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										tv.addView(tr1, new TableLayout.LayoutParams(
														ViewGroup.LayoutParams.FILL_PARENT,
														ViewGroup.LayoutParams.WRAP_CONTENT));
									}
									// These listeners are set again on each row pass; each call
									// replaces the previous listener, so the result is the same as
									// setting them once.
									tableScrollView.setOnTouchListener(new View.OnTouchListener() {
									    @Override
									    public boolean onTouch(View v, MotionEvent event) {
									        Log.v("CHILD TOUCH", "CHILD TOUCH");
									        // The inner vertical table asks its third ancestor not
									        // to intercept, so drags scroll the table instead of
									        // the outer scroll view; returning false still lets
									        // the view handle the touch.
									        v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
									        return false;
									    }
									   });
									hscrollView.setOnTouchListener(new View.OnTouchListener() {
										    @Override
										    public boolean onTouch(View v, MotionEvent event) {
										        Log.v("CHILD TOUCH", "CHILD TOUCH");
										        // The horizontal header scroller does the same for
										        // its second ancestor, so sideways drags reach it.
										        v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
										        return false;
										    }
									   });
									scrollView.setOnTouchListener(new View.OnTouchListener() {
										    @Override
										    public boolean onTouch(View v, MotionEvent event) {
										        Log.v("PARENT TOUCH", "PARENT TOUCH");
										        // A touch on the outer scroll view lets the inner
										        // views' parents intercept again, undoing the two
										        // requests above.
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
			thread3.start();
			try {
				thread3.join();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			// The return value is unused; onPostExecute reads only the failed flag.
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			// Runs on the UI thread after all three joins; the overlay is hidden and the animation
			// stopped whether or not any request failed.
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// A single toast covers a failure in any of the three requests.
			if (failed) {
				Toast.makeText(ThraedGaugesFor2ColActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			Log.e("inside progress exe", "inside progress exe");
		}
	}
}
