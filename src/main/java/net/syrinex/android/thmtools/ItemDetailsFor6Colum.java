/*
 * Shows one item's details: a photo and a six-column table whose header and rows come from three
 * server requests. onCreate reads the item's ids and names from the launching intent, picks a
 * layout, fills the title texts and starts LoadAsyncTask. The task's doInBackground runs three
 * worker threads one after another (photo, column names, table rows), and each thread posts its
 * view work back to the UI thread. The column-name step leaves six names in cName1..cName6, and
 * the row step uses them as JSON keys, so the steps must stay in that order. The header is built
 * twice, once in the main header table and once in a second table that onScrollChanged shows only
 * while the first is out of sight; the action-bar menu shares a message or asks about availability
 * through a chooser.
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
 * Activity that also receives scroll callbacks from the ObservableScrollView it registers in
 * onCreate; those callbacks drive the visibility of the second header table.
 */
public class ItemDetailsFor6Colum extends Activity implements ScrollViewListener {
	/**
	 * Scratch reference reused for every table cell built on the UI thread; each new TextView
	 * replaces the last once it has been added to its row, so nothing else should rely on its
	 * value.
	 */
	private TextView cellView ;

	/**
	 * Starts as the "itemCode" extra, but onCreate replaces it with an HTML block when id is 268,
	 * and that replaced text is what the availability messages in onOptionsItemSelected then
	 * carry.
	 */
	String item_code ;

	protected void onPause() {
		super.onPause();
	}

	ImageView img, img1;
	RelativeLayout relative;
	View rootView;
	String item_name;
	/**
	 * Sent unchanged to the column-name and row endpoints; it is 0 when the launching intent has
	 * no "no_of_col" extra.
	 */
	int no_of_col;

	private HorizontalScrollView hscrollView ;

	/**
	 * overridePendingTransition is called after super.onBackPressed so the custom open/close
	 * animations replace the default one for the finishing activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

	/**
	 * Sets up views and starts loading; every findViewById below depends on the layout chosen by
	 * subCatId, so both layouts must define the same ids or the casts and calls here fail.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		// getIntExtra falls back to 0 for no_of_col, subCatId and item_id alike, so a missing id
		// reaches the server as "0" and matches none of the switch cases in the header code.
		no_of_col = i.getIntExtra("no_of_col", 0);
		int subcatid = i.getIntExtra("subCatId", 0);
		id = i.getIntExtra("item_id", 0);

		// Only subCatId 26 to 29 get the alternate layout; any other value, including the default
		// 0, uses the standard one.
		if (subcatid == 26 || subcatid == 27 || subcatid == 28
				|| subcatid == 29)
			setContentView(R.layout.item_details_for_cat6);
		else
			setContentView(R.layout.itemdetails_activity);

		ActionBar actionBar = getActionBar();

		ColorDrawable color = new ColorDrawable(Color.parseColor("#0099cc"));
		actionBar.setBackgroundDrawable(color);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The loading overlay is brought to the front and hidden here; LoadAsyncTask shows it in
		// onPreExecute and hides it again in onPostExecute.
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		// The loading animation is set as the image background so it can be read back as an
		// AnimationDrawable; the cast on the next line requires that resource to be a frame
		// animation.
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();

		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2 = (TableLayout) findViewById(R.id.maintableForHeader2);

		// Registering this activity as the listener is what makes onScrollChanged run; without it
		// the second header table would keep its layout visibility.
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		hscrollView = (HorizontalScrollView) findViewById(R.id.layoutForFragmentHeader);

		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);

		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);

		// Item id 268 shows fixed HTML text rendered through Html.fromHtml instead of the plain
		// item code; every other id shows the "itemCode" extra as plain text.
		if (id == 268) {
			item_code = "<html><p align=LEFT>BASIC DIMENSION & GAUGING PRACTICE :"
					+ "<br><p align=center>ANSI/ASME B1.20.1-1983 "
					+ "<br><p align=center>OR H-28 PART II-1957 <br></html>";

			TextView textcode = (TextView) findViewById(R.id.itemcodeTxt);
			textcode.setText(Html.fromHtml(item_code));
		} else {
			TextView textcode = (TextView) findViewById(R.id.itemcodeTxt);
			textcode.setText(item_code);
		}
		mypic1 = (SmartImageView) findViewById(R.id.pic1);

		// The task starts only after all views and fields are assigned, because its callbacks
		// touch relative, img, img1, anim and the three tables.
		new LoadAsyncTask().execute("");

	}

	private ObservableScrollView scrollView;
	private ScrollView tableScrollView;

	LinearLayout linearLayout;

	private SmartImageView mypic1;
	/**
	 * Filled from the "table_name" extra in onCreate; a missing extra reaches the server as the
	 * text "null", since it is joined into the request as a string.
	 */
	private String tableName = null;
	private int id;
	/**
	 * Written on the photo thread and read in the UI runnable that thread posts; it holds the
	 * image path relative to Constants.SERVER_URL.
	 */
	private String url1 = null;
	/**
	 * Shared response buffer for the column-name and row threads; the photo thread shadows it with
	 * a local variable. Because the threads run one at a time, each overwrites it before parsing.
	 */
	String result = "";

	private TableLayout tv;
	private TableRow tr1;
	private TableRow trHeader;
	private TableRow trHeader2;
	private TableRow trHeader3;
	private TableLayout tvForHeader;
	private TableLayout tvForHeader2;

	/**
	 * Column names from the last object of the column-name response; the row thread uses them as
	 * the JSON keys for each data cell.
	 */
	private String cName1 = null;
	private String cName2 = null;
	private String cName3 = null;
	private String cName4 = null;
	private String cName5 = null;
	private String cName6 = null;

	/**
	 * Both lists are filled on worker threads and read by the UI runnables those threads post
	 * after the adds, so the rows are in place before any view is built from them.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();

	/**
	 * One data row of the table: six cell strings in column order, read back as cdata1..cdata6
	 * when the row views are made.
	 */
	class TInfo {
		private String cdata1;
		private String cdata2;
		private String cdata3;
		private String cdata4;
		private String cdata5;
		private String cdata6;

		public TInfo(String cdata1, String cdata2, String cdata3,
				String cdata4, String cdata5, String cdata6) {
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
			this.cdata5 = cdata5;
			this.cdata6 = cdata6;
		}
	}

	/**
	 * One header row: the six column titles, shown as cells and also used, through cName1..cName6,
	 * as the keys for reading data rows.
	 */
	class CInfo {
		private String c1;
		private String c2;
		private String c3;
		private String c4;
		private String c5;
		private String c6;

		public CInfo(String c1, String c2, String c3, String c4, String c5,
				String c6) {
			this.c1 = c1;
			this.c2 = c2;
			this.c3 = c3;
			this.c4 = c4;
			this.c5 = c5;
			this.c6 = c6;
		}
	}

	/**
	 * Assigned in onCreate from the loading image's background; started in onPreExecute and
	 * stopped in onPostExecute.
	 */
	AnimationDrawable anim = null;

	/**
	 * Loads photo, header and rows in the background and runs the loading overlay around that
	 * work; it is started once from onCreate.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		/**
		 * Runs on the UI thread before doInBackground, so the overlay and animation are visible
		 * for the whole load.
		 */
		@Override
		protected void onPreExecute() {

			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}

		/**
		 * Each step runs on its own thread and is joined right away, so the three requests never
		 * overlap and each one finishes before the next starts. The method returns null; the views
		 * are built by the runnables each thread posts to the UI thread.
		 */
		@Override
		protected String doInBackground(String... params) {
			Log.e("inside doinback exe", "inside doinback exe");

			// The three requests run one after another: photo, column names, table rows
			Thread thread1 = new Thread(new Runnable() {

				public void run() {
					InputStream is = null;
					// Local result, so the photo response never touches the shared result field
					// that the next two threads use.
					String result = "";

					// http post
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The id is joined onto an empty string to turn the int into form text; for id
					// 268 the posted value is "268".
					nameValuePairs.add(new BasicNameValuePair("itemID", ""
							+ id));

					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/item_photo.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Devon", "Enters FIRST CATCH BLOCK");
						Log.e("Morgan", "Error in http connection " + e.toString());
					}
					// convert response to string
					BufferedReader reader;

					// If the request above threw, is is still null and constructing the reader
					// fails here, so the catch marks the task failed and result stays empty.
					try {
						// The response is decoded as ISO-8859-1 and read line by line; readLine
						// strips line breaks, so the lines are joined with none between them,
						// which does not change the meaning of JSON.
						reader = new BufferedReader(new InputStreamReader(is,
								"iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}

						is.close();
						Log.e("devon", "" + sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}
					try {

						// An empty or non-array result throws JSONException here, so the image is
						// never set and only a log line records it.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							// Every object overwrites url1, so when the response holds several
							// objects the last one's url is the one shown.
							url1 = json_data.getString("item_image_url1");
						}

						// setImageUrl changes a view, so it is posted to the UI thread rather than
						// called from this worker thread.
						runOnUiThread(new Runnable() {
							@Override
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

			// join blocks the background thread until the photo step ends, which also makes that
			// thread's write to failed visible to the code that reads it later.
			try {
				thread1.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Fetches the column titles, fills cinfos and the cName fields, then posts the
			// building of both header tables.
			Thread thread2 = new Thread(new Runnable() {
				public void run() {
					InputStream is = null;

					// http post
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The same three form fields are sent to both the column-name and the row
					// endpoints, so the two answers describe the same table.
					nameValuePairs
							.add(new BasicNameValuePair("table_name", ""
									+ tableName));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", ""
							+ no_of_col));
					nameValuePairs.add(new BasicNameValuePair("itemId", ""
							+ id));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/column_name.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Devon", "Enters FIRST CATCH BLOCK");
						Log.e("Morgan", "Error in http connection " + e.toString());
					}
					// convert response to string
					BufferedReader reader;
					try {
						reader = new BufferedReader(new InputStreamReader(is,
								"iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("devon", "" + sb.toString());
						// Writes the shared field; if the read fails, result keeps the value it
						// had before, and for this thread that is the initial empty string.
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							// Each assignment inside the constructor call both stores a name in
							// the record and updates the matching cName field, so after the loop
							// the cName fields hold the last object's names. With two objects,
							// cName1 ends up as the second object's "column1".
							cinfos.add(new CInfo(cName1 = json_data
									.getString("column1"), cName2 = json_data
									.getString("column2"), cName3 = json_data
									.getString("column3"), cName4 = json_data
									.getString("column4"), cName5 = json_data
									.getString("column5"), cName6 = json_data
									.getString("column6")));
						}

						// The header rows are built on the UI thread after cinfos is complete; the
						// extra row chosen by the switch is added first, so it sits above the
						// column titles.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Picks an optional group-title row above the column titles for
								// particular item ids; any id not listed gets no extra row.
								switch (id) {

									// For these ids: four blank cells, then "Price" with span 2,
									// so the row covers 4 + 2 = 6 columns and the price title sits
									// over the last two data columns.
									case 250:
									case 251:
									case 252: {

										trHeader3 = new TableRow(tvForHeader
												.getContext());
										LayoutParams pa3 = new TableRow.LayoutParams();
										// The same params object is given to the row and, further
										// down, to the "Price" cell; only on the cell does the
										// span of 2 take effect in the table.
										pa3.span = 2;

										trHeader3.setBackgroundColor(Color.rgb(
												8, 93, 173));
										trHeader3.setLayoutParams(pa3);
										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										// Every cell gets the same width of 250, which keeps the
										// two header tables and the data table lined up column by
										// column.
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Price");

										cellView.setLayoutParams(pa3);
										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										tvForHeader.addView(
												trHeader3,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));

										break;
									}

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
									case 238:
									case 239:
									case 240:
									case 241:
									case 242:
									case 243:
									case 244:
									// For these ids the title row has six single-column cells, one
									// per data column, so no span is needed.
									case 246: {
										trHeader3 = new TableRow(tvForHeader
												.getContext());

										trHeader3.setBackgroundColor(Color.rgb(
												8, 93, 173));

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Standard Cut");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Price");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Head dia");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Shank dia");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Head length");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("OAL");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										tvForHeader.addView(
												trHeader3,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
										break;
									}

									case 268: {
										trHeader3 = new TableRow(tvForHeader
												.getContext());
										LayoutParams pa = new TableRow.LayoutParams();
										// All three cells here use span 2, so 3 × 2 = 6 columns,
										// matching the six data columns below.
										pa.span = 2;

										trHeader3.setBackgroundColor(Color.rgb(
												8, 93, 173));
										trHeader3.setLayoutParams(pa);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Right Hand");

										cellView.setLayoutParams(pa);
										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("N.P.T Basic Step");

										cellView.setLayoutParams(pa);
										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("N.P.T Min & Max Steps");

										cellView.setLayoutParams(pa);
										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										tvForHeader.addView(
												trHeader3,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
										break;
									}

									case 15: {
										trHeader3 = new TableRow(tvForHeader
												.getContext());
										LayoutParams pa3 = new TableRow.LayoutParams();
										// "Length" takes one column and the second title spans 5,
										// giving 1 + 5 = 6 columns.
										pa3.span = 5;
										trHeader3.setBackgroundColor(Color.rgb(
												8, 93, 173));
										trHeader3.setLayoutParams(pa3);
										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Length");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										cellView = new TextView(trHeader3
												.getContext());
										cellView.setText("Price Each Rs. Diameter");

										cellView.setTextColor(Color
												.rgb(255, 255, 255));
										cellView.setBackgroundColor(Color.rgb(
												8, 93, 173));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa3);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);

										tvForHeader.addView(
												trHeader3,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
										break;
									}
								}

								// Builds one title row per CInfo, normally one, in the main header
								// table and a matching row in the second header table.
								for (int j = 0; j < cinfos.size(); j++) {
									trHeader = new TableRow(tvForHeader
											.getContext());
									trHeader2 = new TableRow(tvForHeader2
											.getContext());
									// Shared by the row and all six cells; its weight of 1 lets
									// the cells share any width beyond their fixed 250.
									LayoutParams p = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);

									trHeader.setBackgroundColor(Color.rgb(8,
											93, 173));
									trHeader.setLayoutParams(p);

									trHeader2.setBackgroundColor(Color.rgb(8,
											93, 173));
									trHeader2.setLayoutParams(p);

									CInfo cinfo = cinfos.get(j);

									cellView = new TextView(trHeader
											.getContext());
									cellView.setText(cinfo.c1);

									cellView.setTextColor(Color.rgb(255, 255,
											255));
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(p);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader
											.getContext());

									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(cinfo.c2);
									cellView.setTextColor(Color.rgb(255, 255,
											255));
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setLayoutParams(p);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader
											.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cinfo.c3);
									cellView.setTextColor(Color.rgb(255, 255,
											255));
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(p);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader
											.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cinfo.c4);
									cellView.setTextColor(Color.rgb(255, 255,
											255));
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(p);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader
											.getContext());
									cellView.setText(cinfo.c5);
									cellView.setTextColor(Color.rgb(255, 255,
											255));
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(p);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader
											.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(cinfo.c6);
									cellView.setTextColor(Color.rgb(255, 255,
											255));
									cellView.setBackgroundColor(Color.rgb(8,
											93, 173));
									cellView.setLayoutParams(p);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									tvForHeader.addView(
											trHeader,
											new TableLayout.LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));

									// trHeader2 is passed to HeaderCopy.copyCells together with
									// the finished trHeader only after all six cells have been
									// added, and is then placed in the second header table that
									// onScrollChanged shows and hides.
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2
											.addView(
													trHeader2,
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
				// The row thread reads cName1..cName6, so it must start only after this join has
				// let the column-name thread finish.
				thread2.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Fetches the table rows, turns each JSON object into a TInfo keyed by the column
			// names, and posts the building of the data rows.
			Thread thread3 = new Thread(new Runnable() {
				public void run() {
					InputStream is = null;
					// http post
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("table_name", ""
							+ tableName));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", ""
							+ no_of_col));
					nameValuePairs.add(new BasicNameValuePair("itemId", ""
							+ id));
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("Devon", "Enters FIRST CATCH BLOCK");
						Log.e("Morgan", "Error in http connection " + e.toString());
					}
					// convert response to string
					BufferedReader reader;
					try {
						reader = new BufferedReader(new InputStreamReader(is,
								"iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}

						is.close();
						Log.e("devon", "" + sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						// Unlike the column-name thread, this one clears result on failure, so the
						// parse below sees an empty string and fails instead of reading the
						// column-name response again.
						result = "";
						failed = true;
					}

					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							// Each cell is looked up by the column title, not by position; if any
							// title is missing from an object, getString throws, the loop stops,
							// and no rows are posted at all.
							tinfos.add(new TInfo(json_data.getString(cName1),
									json_data.getString(cName2), json_data
											.getString(cName3), json_data
											.getString(cName4), json_data
											.getString(cName5), json_data
											.getString(cName6)));
						}

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Builds one TableRow per TInfo in response order; the touch
								// listeners below are attached inside the same loop, so they are
								// set again for each row.
								for (int j = 0; j < tinfos.size(); j++) {
									tr1 = new TableRow(tv.getContext());
									LayoutParams pa1 = new TableRow.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT, 1f);
									tr1.setLayoutParams(pa1);

									TInfo tinfo = tinfos.get(j);

									// Even rows (j = 0, 2, …) get a white background and odd rows
									// a light blue one; the two branches differ only in that
									// color.
									if (j % 2 == 0) {
										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata1);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												255, 255, 255));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tinfo.cdata2);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												255, 255, 255));
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata3);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												255, 255, 255));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata4);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												255, 255, 255));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										cellView = new TextView(tr1.getContext());

										cellView.setText(tinfo.cdata5);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												255, 255, 255));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);

										cellView.setText(tinfo.cdata6);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												255, 255, 255));
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										tv.addView(
												tr1,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
									} else {
										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata1);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tinfo.cdata2);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata3);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata4);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata5);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tinfo.cdata6);
										cellView.setTextColor(Color.rgb(0, 0,
												0));
										cellView.setBackgroundColor(Color.rgb(
												135, 206, 235));
										cellView.setLayoutParams(pa1);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										tv.addView(
												tr1,
												new TableLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT));
									}
									// A touch on the table's inner scroll view asks the view three
									// parents up to stop intercepting touches, so the vertical
									// scroll goes to the table and not the outer scroll view. It
									// returns false so the scroll view still handles the event
									// itself.
									tableScrollView
											.setOnTouchListener(new View.OnTouchListener() {

												@Override
												public boolean onTouch(
														View v,
														MotionEvent event) {
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// Disallow the touch request
													// for parent scroll on touch
													// of child view

													v.getParent()
															.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;

												}
											});
									// Same idea for the horizontal scroller, but only two parents
									// up; the depth of each getParent chain depends on the layout
									// nesting and breaks if that nesting changes.
									hscrollView
											.setOnTouchListener(new View.OnTouchListener() {

												@Override
												public boolean onTouch(
														View v,
														MotionEvent event) {
													Log.v("CHILD TOUCH",
															"CHILD TOUCH");
													// Disallow the touch request
													// for parent scroll on touch
													// of child view

													v.getParent()
															.getParent()
															.requestDisallowInterceptTouchEvent(
																	true);
													return false;

												}
											});

									// A touch on the outer scroll view lets the parents of both
									// inner scrollers intercept touches again, undoing the
									// requests above so the whole page can scroll.
									scrollView.setOnTouchListener(new View.OnTouchListener() {

										@Override
										public boolean onTouch(View v,
												MotionEvent event) {

											Log.v("PARENT TOUCH", "PARENT TOUCH");
											findViewById(R.id.table1ScrollView)
													.getParent()
													.requestDisallowInterceptTouchEvent(
															false);
											findViewById(
													R.id.layoutForFragmentHeader)
													.getParent()
													.requestDisallowInterceptTouchEvent(
															false);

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
				// After this join all three steps are finished, so onPostExecute runs only once
				// every UI runnable has been posted.
				thread3.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The return value is unused; onPostExecute only looks at the failed flag.
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground; it hides the overlay and stops the animation
		 * whether or not the load worked.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// failed is set only when reading a response fails, for example when its request
			// threw; a response that arrives but cannot be parsed shows no message.
			if (failed) {
				Toast.makeText(ItemDetailsFor6Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.e("inside progress exe", "inside progress exe");
		}
	}
	
	
	 /**
	  * Inflates the share and availability actions that onOptionsItemSelected handles.
	  */
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	  // Inflate the menu; this adds items to the action bar if it is present.
	     getMenuInflater().inflate(R.menu.activity_main_actions, menu);
	  
	  return super.onCreateOptionsMenu(menu);
	 }

	 /**
	  * Handles the two custom actions and passes any other item, including the home button, to the
	  * default handling.
	  */
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	  
	  // Handle presses on the action bar items
	     
	     
	   switch (item.getItemId()) {
	   // Sends a fixed plain-text message with no item details through the system's send targets.
	   case R.id.share:

		   Intent i = new Intent();
			i.setAction(android.content.Intent.ACTION_SEND);

			i.putExtra(Intent.EXTRA_TEXT,
					"Download THM Tools App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			
			
			 i.setType("text/plain");
			    startActivity(i);
		    return true;
		    
		    // Builds a chooser for an availability request that names the item and its code, with
		    // a custom intent for each matching messaging or mail app.
		    case R.id.ask_avail:
			    
		    	
		    	PackageManager pm = getPackageManager();

				// Plain-text send intent used to find the installed messaging apps
				Intent sendIntent = new Intent(Intent.ACTION_SEND);

				sendIntent.setType("text/plain");
			
				
				// Fixed recipient shared by the generic mail intent and the per-app mail intent
				// further down.
				String to = "info@shop.example";
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				
				
				
				
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
			
				   emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
				
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name:" + " "+item_name + "\nItem Code:" + " "+item_code );
				emailIntent.setType("message/rfc822");

				// The chooser wraps the generic mail intent; the app-specific intents are added
				// later as initial intents.
				Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");

				// Lists the activities that accept plain-text sends; that list is the source of
				// the extra chooser entries.
				List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
				List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
				for (int i1 = 0; i1 < resInfo.size(); i1++) {
				    // Repackage each matching app in a LabeledIntent
				    ResolveInfo ri = resInfo.get(i1);
				    String packageName = ri.activityInfo.packageName;
					// Apps whose package name contains one of these four strings get their own
					// labelled chooser entry; a package matching the mail-client string further
					// down only narrows the generic mail intent instead.
					if(packageName.contains("com.whatsapp")|| packageName.contains("android.telephony.SmsMessage")||packageName.contains("mms")||packageName.contains("android.gm"))
				    {
						Uri uri = Uri.parse("smsto:+915550100123");
						
				      Intent intent5 = new Intent();
				      // The component pins each intent to the exact activity found by the query,
				      // so the entry opens that app directly.
				      intent5.setComponent(new ComponentName(packageName, ri.activityInfo.name));
									
				      // Each matched app is given the message in the form its branch sets: a
				      // sendto with a phone uri, an sms body, or a mail with subject and
				      // recipient.
				      if(packageName.contains("whatsapp")) {

				    	intent5.setAction(Intent.ACTION_SENDTO);	
				    	
				    	intent5.putExtra( "address","5550100123");
				    	intent5.setPackage("whatsapp");
				        intent5.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name:" + " "+item_name + "\nItem Code:" + " "+item_code );
				        intent5.setType("text/plain");
				        intent5.putExtra( "chat", true );
				        intent5.setDataAndType(uri, "text/plain");
				        
				        
				      }
				      else if(packageName.contains("mms")){
				    	// The message app gets a view action with the number and body as extras.
				    	intent5.setAction(Intent.ACTION_VIEW);
				    	intent5.putExtra("address", "5550100123");
				    	intent5.putExtra("sms_body", "Hello, is this item available with you? \nItem Name:" + " "+item_name + "\nItem Code:" + " "+item_code);
				    	intent5.setType("vnd.android-dir/mms-sms");
				      }
				      else if(packageName.contains("android.gm")){
				    	intent5.setAction(Intent.ACTION_SEND);
				    	intent5.putExtra( Intent.EXTRA_EMAIL, new String[]{to});
				        intent5.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \nItem Name:" + " "+item_name + "\nItem Code:" + " "+item_code );
				        intent5.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
				        
				        intent5.setType("message/rfc822");
				        
				      }  	
				    
				    
				    // The app's own label and icon come from the ResolveInfo, so the entry looks
				    // like that app in the chooser.
				    LabeledIntent labeledIntent = new LabeledIntent(intent5, packageName, ri.loadLabel(pm), ri.icon);
				    intentList.add(labeledIntent);
				    }
					else if (packageName.contains("android.email")) {
						// A plain mail client is not added as a separate entry; instead the
						// generic mail intent is tied to that package.
						emailIntent.setPackage(packageName);
					}
				}

				// convert intentList to array
				LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

				// EXTRA_INITIAL_INTENTS lists the labelled intents ahead of the targets the
				// chooser finds for the mail intent.
				openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
				startActivity(openInChooser);
				
			    return true;
	   default:
		    return super.onOptionsItemSelected(item);
	   }
	 }

	

	/**
	 * Called as the outer scroll view moves; it shows the second header table only while the first
	 * header is off screen.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {

		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		// getLocalVisibleRect returns true while any part of the main header is visible, writing
		// the visible area into the rect; that rect's earlier hit bounds are overwritten, not
		// used. A false result means the header has scrolled out, so the copy is shown.
		if (tvForHeader.getLocalVisibleRect(scrollBounds)) {

			tvForHeader2.setVisibility(View.GONE);
		}

		else {
			tvForHeader2.setVisibility(View.VISIBLE);
		}
	}
}
