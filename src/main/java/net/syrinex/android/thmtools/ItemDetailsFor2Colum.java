/*
 * Loads and shows the details of one item in a two-column table, using the table name, item ID and
 * column count passed by the launching intent. A background task posts these values in turn to
 * three server scripts: one for the item image URL, one for the header texts and one for the body
 * rows. Each answer is parsed as a JSON array, and the views are built on the UI thread. The
 * header request sets cName1 and cName2, which the body request then uses as JSON keys, so the
 * requests must run in that order. A floating copy of the header is shown while the real header is
 * scrolled out of view, and the action bar menu offers sharing and asking about the item's
 * availability.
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
 * Implements ScrollViewListener so the parent ObservableScrollView reports each scroll to
 * onScrollChanged, which switches the floating header copy on and off.
 */
public class ItemDetailsFor2Colum extends Activity implements ScrollViewListener {

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Called after super so this transition replaces the default one for the finishing
        // activity.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

	/**
	 * Body table; the third request fills it with one row per data entry.
	 */
	private TableLayout tv;
	private TableRow tr1;
	/**
	 * tr1, trHeader, trHeader2 and cellView are scratch fields that are reassigned for every row
	 * and cell built on the UI thread, so each holds only the last view created.
	 */
	private TableRow trHeader;
	private TableRow trHeader2;
	private TextView cellView;

	/**
	 * tvForHeader is the header inside the scrolling content; tvForHeader2 gets a matching row for
	 * each header pair and is visible only while tvForHeader is out of view.
	 */
	private TableLayout tvForHeader;
	private TableLayout tvForHeader2;

	private String tableName = null;
	private String url1 = null;
	/**
	 * Set while the column-name answer is parsed and later used as the keys for every body row, so
	 * they hold the values from the last element of that answer.
	 */
	private String cName1 = null;
	private String cName2 = null;
	/**
	 * Shared answer buffer for the second and third requests; the first request reads into its own
	 * local variable instead.
	 */
	String result = "";


	private ScrollView tableScrollView;
	private HorizontalScrollView hscrollView;
	private ObservableScrollView scrollView;

	/**
	 * Filled on worker threads and read afterwards inside runOnUiThread; entries are only ever
	 * added here.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();

	View rootView;
	LinearLayout linearLayout;
	RelativeLayout relative;
	// for loading images
	AnimationDrawable anim = null;
	/**
	 * img and img1 are shown and hidden together with the loading overlay; only img carries the
	 * frame animation.
	 */
	ImageView img;
	ImageView img1;

	private SmartImageView mypic1;
	String item_name;
	String item_code;
	/**
	 * no_of_col and id come from the intent with 0 as the default and are sent as POST parameters.
	 */
	int no_of_col;
	private int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// String extras are null when absent, and the int extras below fall back to 0.
		Intent i = getIntent();

		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		no_of_col = i.getIntExtra("no_of_col", 0);
		int subcatid = i.getIntExtra("subCatId",0);
		id = i.getIntExtra("item_id", 0);

		// Sub-category IDs 26 to 29 get the alternate layout; both layouts must contain every view
		// ID looked up below, or findViewById returns null and the calls on the result throw.
		if (subcatid == 26 || subcatid == 27 || subcatid == 28 || subcatid == 29) {
			setContentView(R.layout.item_details_for_cat6);
		}else{
			setContentView(R.layout.itemdetails_activity);
		}

		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
        actionBar.setDisplayHomeAsUpEnabled(true);


			tv = (TableLayout) findViewById(R.id.maintable);
			tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
			tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);
			scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
			// Without this registration onScrollChanged never runs and the floating header stays
			// in its layout state.
			scrollView.setScrollViewListener(this);
			tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
			hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);
			linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
			relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
			// The loading overlay is raised above its siblings but hidden until onPreExecute shows
			// it.
			relative.bringToFront();
			relative.setVisibility(View.GONE);
			// image
			img = (ImageView) findViewById(R.id.loadImage);
			img1 = (ImageView) findViewById(R.id.loadImage1);
			img.setVisibility(View.GONE);
			// The animation resource must be the background before getBackground can be cast to
			// AnimationDrawable; the task starts and stops anim.
			img.setBackgroundResource(R.anim.loading_animation);
			anim = (AnimationDrawable) img.getBackground();

			TextView textview = (TextView)findViewById(R.id.navTxt);
			textview.setText(where_i_am);

			TextView textitem = (TextView)findViewById(R.id.itemTxt);
			textitem.setText(item_name);

			TextView textcode = (TextView)findViewById(R.id.itemcodeTxt);
			textcode.setText(item_code);

			mypic1 = (SmartImageView) findViewById(R.id.pic1);
			// The string argument is ignored by doInBackground.
			new LoadAsyncTask().execute("");
	}

	/**
	 * Wraps the loading overlay around the network work: onPreExecute shows it, doInBackground
	 * blocks until all three requests are done, and onPostExecute hides it and reports a read
	 * failure.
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
		protected String doInBackground(String... arg0) {
			Log.e("inside doinback exe", "inside doinback exe");

			// Each request runs on its own thread, and doInBackground joins that thread before
			// starting the next, so the three run strictly one after another.
			Thread thread1 = new Thread(new Runnable() {

				InputStream inputstream = null;

				@Override
				public void run() {

					String result = "";
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("itemID", id + ""));

					try {
						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(
								Constants.SERVER_URL + "/item_photo.php");
						httpPost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));

						HttpResponse httpResponse = httpClient
								.execute(httpPost);
						HttpEntity httpEntity = httpResponse.getEntity();
						// If the request throws, inputstream stays null; the read block below then
						// throws when the reader is built, and that is where failed gets set.
						inputstream = httpEntity.getContent();
					} catch (Exception e) {
						Log.e("Tomas", "Enters FIRST CATCH BLOCK");
						Log.e("Lukas", "Error in http connection "
								+ e.toString());
					}

					try {
						// Reads the whole body as ISO-8859-1 into one string through an 8-char
						// buffer; readLine drops the line breaks, which the JSON parse does not
						// need.
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(inputstream, "iso-8859-1"),
								8);
						StringBuilder stringBuilder = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							stringBuilder.append(line);
						}
						inputstream.close();
						Log.e("tomas", stringBuilder.toString());
						result = stringBuilder.toString();
					} catch (Exception e) {

						Log.e("log_tag", "Error converting result "
								+ e.toString());
						failed = true;
					}

					try {
						// Only the last element's item_image_url1 is kept: with two elements, url1
						// ends as the second one's value. An empty result makes JSONArray throw,
						// so the image is not set.
						JSONArray array = new JSONArray(result);
						for (int i = 0; i < array.length(); i++) {

							JSONObject jsonObject = array.getJSONObject(i);
							url1 = jsonObject.getString("item_image_url1");

						}
						// The image view may only be touched on the UI thread; the URL is the
						// server base followed by the returned path.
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

			thread1.start();
			try {
				// An interrupt only prints the trace, and the next request still starts.
				thread1.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}

			Thread thread2 = new Thread(new Runnable() {

				InputStream inputstream = null;

				@Override
				public void run() {

					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The same three parameters go to column_name.php and table1.php;
					// concatenating with "" turns a null table name into the text "null".
					nameValuePairs.add(new BasicNameValuePair("table_name",
                        tableName + ""));
					nameValuePairs.add(new BasicNameValuePair("no_of_col",
							no_of_col + ""));
					nameValuePairs.add(new BasicNameValuePair("itemId",
										id + ""));

					try {
						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(
								Constants.SERVER_URL + "/column_name.php");
						httpPost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));

						HttpResponse httpResponse = httpClient
								.execute(httpPost);
						HttpEntity httpEntity = httpResponse.getEntity();
						inputstream = httpEntity.getContent();
					} catch (Exception e) {
						Log.e("Tomas", "Enters FIRST CATCH BLOCK");
						Log.e("Lukas", "Error in http connection "
								+ e.toString());
					}

					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(inputstream, "iso-8859-1"),
								8);
						StringBuilder stringBuilder = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							stringBuilder.append(line);
						}
						inputstream.close();
						Log.e("tomas", stringBuilder.toString());
						result = stringBuilder.toString();
					} catch (Exception e) {

						Log.e("log_tag", "Error converting result "
								+ e.toString());
						// On a read failure the shared result keeps its earlier value, which is
						// still "" here because the first request used a local; parsing "" then
						// throws JSONException.
						failed = true;
					}

					try {
						JSONArray array = new JSONArray(result);
						for (int i = 0; i < array.length(); i++) {

							JSONObject jsonObject = array.getJSONObject(i);
							// Each element gives one header pair from keys column1 and column2;
							// the assignments inside the call also leave cName1 and cName2 at the
							// last element's values for the third request.
							cinfos.add(new CInfo(cName1 = jsonObject
									.getString("column1"), cName2 = jsonObject
									.getString("column2")));

						}
						runOnUiThread(new Runnable() {
							public void run() {

								// One header row per CInfo, each with two 250-pixel cells of white
								// text on the same blue; weight 1.0f lets the cells share any
								// extra width.
								for (int j = 0; j < cinfos.size(); j++) {

									trHeader = new TableRow(
											tvForHeader.getContext());
									trHeader2 = new TableRow(
											tvForHeader2.getContext());

									// The same params object serves both header rows and all of
									// their cells.
									LayoutParams headerParams = new TableRow.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT, 1.0f);

									trHeader.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader.setLayoutParams(headerParams);

									trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader2.setLayoutParams(headerParams);

									CInfo c = cinfos.get(j);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(c.column1Text);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerParams);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(
											trHeader.getContext());
									cellView.setText(c.column2Text);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(headerParams);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);



									// The row goes into the in-content header, then it is passed
									// with trHeader2 to HeaderCopy.copyCells, and trHeader2 goes
									// into the floating header, so both tables get one row per
									// pair in the same order.
									tvForHeader.addView(trHeader,
											new TableLayout.LayoutParams(
													LayoutParams.FILL_PARENT,
													LayoutParams.WRAP_CONTENT));

									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2.addView(trHeader2,
											new TableLayout.LayoutParams(
													LayoutParams.FILL_PARENT,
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
				// The column names must be known before the third request parses rows by those
				// keys.
				thread2.join();
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}

			Thread thread3 = new Thread(new Runnable() {

				InputStream inputstream = null;

				@Override
				public void run() {

					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("table_name", tableName + ""));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", no_of_col + ""));
					nameValuePairs.add(new BasicNameValuePair("itemId", id + ""));

					try {
						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(Constants.SERVER_URL + "/table1.php");
						httpPost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));

						HttpResponse httpResponse = httpClient
								.execute(httpPost);
						HttpEntity httpEntity = httpResponse.getEntity();
						inputstream = httpEntity.getContent();
					} catch (Exception e) {
						Log.e("Tomas", "Enters FIRST CATCH BLOCK");
						Log.e("Lukas", "Error in http connection "
								+ e.toString());
					}

					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(inputstream, "iso-8859-1"),
								8);
						StringBuilder stringBuilder = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							stringBuilder.append(line);
						}
						inputstream.close();
						Log.e("tomas", stringBuilder.toString());
						result = stringBuilder.toString();
					} catch (Exception e) {

						Log.e("log_tag", "Error converting result "
								+ e.toString());
						// Resetting to "" keeps the parse below from reusing the column-name
						// answer left in the shared field when this read fails.
						result = "";
						failed = true;
					}

					try {
						JSONArray array = new JSONArray(result);
						for (int i = 0; i < array.length(); i++) {

							JSONObject jsonObject = array.getJSONObject(i);

							// If any row lacks either key, getString throws and the catch skips
							// the UI update, so no body rows are shown at all.
							tinfos.add(new TInfo(jsonObject.getString(cName1),
									jsonObject.getString(cName2)));

						}
						runOnUiThread(new Runnable() {
							public void run() {
								// Rows alternate by index: even j is white and odd j light blue,
								// so rows 0, 1, 2 come out white, blue, white. Both branches
								// otherwise build the same two 250-pixel black-text cells, t.mm on
								// the left and t.inch on the right.
								for (int j = 0; j < tinfos.size(); j++) {

									tr1 = new TableRow(tv.getContext());
									LayoutParams params = new TableRow.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT, 1.0f);
									tr1.setLayoutParams(params);
									TInfo t = tinfos.get(j);

									if (j%2 == 0) {
										cellView = new TextView(tr1.getContext());
										cellView.setText(t.mm);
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
										cellView.setText(t.inch);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);

										tr1.addView(cellView);

										tv.addView(tr1, new TableLayout.LayoutParams(
												LayoutParams.FILL_PARENT,
												LayoutParams.WRAP_CONTENT));

									}else {
										cellView = new TextView(tr1.getContext());
										cellView.setText(t.mm);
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
										cellView.setText(t.inch);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(params);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										tv.addView(tr1, new TableLayout.LayoutParams(
												LayoutParams.FILL_PARENT,
												LayoutParams.WRAP_CONTENT));
									}



									// Touching the vertical table scroller asks its third ancestor
									// not to intercept the gesture, so the inner view keeps the
									// scroll; returning false still lets the scroll view handle
									// the event.
									tableScrollView
											.setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(
														View v,
														MotionEvent event) {
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// Disallow the touch
													// request for parent
													// scroll on touch of child
													// view
													v.getParent()
															.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;
												}
											});

									// The horizontal header scroller does the same for its second
									// ancestor.
									hscrollView
											.setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(
														View v,
														MotionEvent event) {
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// Disallow the touch
													// request for parent
													// scroll on touch of child
													// view
													v.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;
												}
											});

									// Touching the outer scroll view clears the disallow flag on
									// the parents of both inner scrollers, so the outer view can
									// intercept gestures again.
									scrollView
                                    .setOnTouchListener(new View.OnTouchListener() {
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


			// The task result is not used; onPostExecute reads only failed.
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			// Runs on the UI thread after all three joins, so the overlay and animation come down
			// once for the whole load.
			relative.setVisibility(View.GONE);

			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// One toast covers all three requests, since each sets the same flag on a read
			// failure; a JSON parse failure only logs and does not set it.
			if (failed) {
				Toast.makeText(ItemDetailsFor2Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {
            Log.e("inside progress exe", "inside progress exe");
		}

	}

	/**
	 * One header pair from the column-name answer: the texts for the left and right header cells.
	 */
	class CInfo {
		private String column1Text, column2Text;

		public CInfo(String column1Text, String column2Text) {
			this.column1Text = column1Text;
			this.column2Text = column2Text;
		}

	}

	/**
	 * One body row: mm fills the left cell and inch the right one, read from the keys held in
	 * cName1 and cName2.
	 */
	class TInfo {
		private String mm, inch;

		public TInfo(String mm, String inch) {
			this.mm = mm;
			this.inch = inch;
		}

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The share and ask_avail entries of this menu are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.activity_main_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {

            case R.id.share:

                // Sends a fixed plain-text message through whichever app the user picks for
                // ACTION_SEND.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT,"Download Hardware Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
                share.setType("text/plain");
                startActivity(share);

                return true;

            case R.id.ask_avail:

                // sendIntent is only used to query which activities accept plain-text ACTION_SEND;
                // it is not started itself.
                PackageManager pm = this.getPackageManager();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String to = "orders@shop.example";
                String uriText;

                // The chooser's main intent: an email request with the item name and code filled
                // in.
                Intent in = new Intent(Intent.ACTION_SEND);
                in.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
                in.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
                in.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
                in.setType("message/rfc822");

                Intent openInChooser = Intent.createChooser(in, "Choose to Ask :");
                List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
                List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();

                for (int i = 0; i < resInfo.size(); i++) {

                    // Extract the label, append it, and repackage it in a LabeledIntent
                    ResolveInfo ri = resInfo.get(i);
                    String packageName = ri.activityInfo.packageName;

                    // A package whose name contains one of the four checked substrings gets its
                    // own intent aimed at that exact activity, added as an extra chooser entry; a
                    // package matching the email substring instead pins the main intent to itself.
                    if(packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage") || packageName.contains("mms") || packageName.contains("android.gm")) {

                        uriText = "smsto:" + "+915550100123";
                        Uri uri = Uri.parse(uriText);
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));

                        if(packageName.contains("whatsapp")) {

                            intent.setAction(Intent.ACTION_SENDTO);
                            intent.putExtra("address", "5550100123");
                            intent.setPackage("whatsapp");
                            intent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
                            intent.setType("text/plain");
                            intent.putExtra("chat",true);
                            // setDataAndType replaces the type set just above with the same value
                            // and attaches the smsto URI as data.
                            intent.setDataAndType(uri, "text/plain");
                        }

                        else if(packageName.contains("mms")) {

                            intent.setAction(Intent.ACTION_VIEW);
                            intent.putExtra("address", "5550100123");
                            intent.putExtra("sms_body", "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
                            intent.setType("vnd.android-dir/mms-sms");

                        }

                        else if(packageName.contains("android.gm")){

                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
                            intent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name: "+item_name+"\nItem Code: "+item_code);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
                            intent.setType("message/rfc822");


                        }



                        // LabeledIntent keeps the app's own label and icon so the extra entry
                        // looks like any other chooser item.
                        LabeledIntent newIntent = new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon);

                        intentList.add(newIntent);

                    }

                    else if(packageName.contains("android.email")) {
                        // If any Emails installed
                        in.setPackage(packageName);
                    }

                }

                // Convert intentList to array
                LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

                // The extra intents are listed in the chooser next to the apps that handle the
                // main email intent.
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                startActivity(openInChooser);



                return true;

            default:
                // Any other item, such as home/up, goes to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

		@Override
		public void onScrollChanged(ObservableScrollView scrollView, int x,
				int y, int oldx, int oldy) {
			Rect scrollBounds = new Rect();
			// The rect is only output here: getLocalVisibleRect overwrites the hit bounds with the
			// header's visible part and returns false once no part of it shows, and that is the
			// case which shows the floating copy.
			scrollView.getHitRect(scrollBounds);
			if (tvForHeader
					.getLocalVisibleRect(scrollBounds)) {
				// header still on screen: hide the floating copy
				tvForHeader2.setVisibility(View.GONE);
			} else {
				// header scrolled out of view: show the floating copy
				tvForHeader2.setVisibility(View.VISIBLE);
			}
		}

    @Override
    protected void onPause() {
        super.onPause(); // Always call the superclass method first
    }

}
