/*
 * Shows the items of one category fetched from a server, and opens a detail screen that matches
 * each item's column count. onCreate reads the category and breadcrumb path from the launching
 * intent, binds an adapter to the shared cinfos list and starts LoadAsyncTask. That task shows a
 * loading animation and posts the category id and name. It parses the JSON array it gets back into
 * CInfo rows and hands them to the UI thread, where they join cinfos just before the adapter
 * refresh. A tap reads that row's CInfo by position and picks the target activity from no_of_cols,
 * sometimes also from the item id or category id, passing the table name, ids and an extended path
 * as extras.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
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

public class ItemListActivity extends Activity {

	private ListView listview;
	private TemplatesContextAdapter1 tadapter;

	/**
	 * Rows shown by the list. The adapter holds this same list object, so rows added here appear
	 * after notifyDataSetChanged. It starts empty and is filled only on the UI thread.
	 */
	private List<CInfo> cinfos = new ArrayList<CInfo>();

	/**
	 * Frame animation read from img's background in onCreate; it is started in onPreExecute and
	 * stopped in onPostExecute.
	 */
	AnimationDrawable anim = null;
	ImageView img, img1;
	RelativeLayout relative;
	LinearLayout linearLayout;
	/**
	 * where_i_am is the breadcrumb path ending in a slash, and each tap extends it with the item
	 * name.
	 */
	String where_i_am, catName, unusedText;
	View frameLayout;
	/**
	 * Category id from the intent, 0 when absent. It picks the row layout and some detail screens,
	 * is sent to the server and is passed on as subCatId.
	 */
	private int catId;
	LayoutInflater inflater;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// overridePendingTransition here sets the animation pair for the finish that
		// super.onBackPressed has just triggered.
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.item_list);

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
		actionBar.setDisplayHomeAsUpEnabled(true);

		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);

		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// The loading overlay is raised above the list so the animation covers it during the load,
		// but it stays invisible until onPreExecute shows it.
		relative.bringToFront();
		relative.setVisibility(View.INVISIBLE);

		img = (ImageView) findViewById(R.id.loadImage);

		img1 = (ImageView) findViewById(R.id.loadImage1);

		// The animation resource is set as the background and read back as an AnimationDrawable,
		// which is the object anim.start() later runs.
		img.setBackgroundResource(R.anim.loading_animation);
		anim = (AnimationDrawable) img.getBackground();

		Intent i = getIntent();

		catName = i.getStringExtra("cat_name");
		// Defaults to 0 when the extra is missing, and 0 matches none of the category checks (1,
		// and 26 to 29) used below.
		catId = i.getIntExtra("cat_id", 0);

		String s = i.getStringExtra("whereIm");
		String s1 = i.getStringExtra("subCatName");

		// String concatenation turns a missing extra into the text null. For example, whereIm "A/"
		// and subCatName "B" give "A/B/".
		where_i_am = s + s1 + "/";

		listview = (ListView) findViewById(R.id.list);

		// The adapter is given cinfos itself, so the click handler and the adapter index the same
		// rows.
		tadapter = new TemplatesContextAdapter1(this, cinfos);
		listview.setAdapter(tadapter);

		// Resolves the tapped row by position in cinfos directly, because the adapter's getItem
		// returns null.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
				String code = cinfos.get(position).tname;
				int itemID = cinfos.get(position).sid;
				int col = cinfos.get(position).no_of_cols;
				String item_name = cinfos.get(position).name;
				String item_code = cinfos.get(position).code;
				// Path for the next screen: "A/B/" plus item name "C" gives "A/B/C/".
				String path = where_i_am + item_name + "/";

				Log.e("itemID", itemID + "");
				Log.e("col", col + "");

				// Every branch sends the same core extras, except that the gauge screens get no
				// itemCode and the col 0 screen gets no no_of_col.
				if (col == 3) {
					Intent i = new Intent(ItemListActivity.this, ItemDetailsActivity.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				} else if (col == 2) {
					// Among two-column items, only item id 273 goes to the two-column gauge
					// screen.
					if (itemID == 273) {
						Intent i = new Intent(ItemListActivity.this, ThraedGaugesFor2ColActivity.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					} else {
						Intent i = new Intent(ItemListActivity.this, ItemDetailsFor2Colum.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("itemCode", item_code);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					}
				} else if (col == 4) {
					// These three item ids use the four-column gauge screen, and every other
					// four-column item uses the generic four-column screen.
					if (itemID == 263 || itemID == 264 || itemID == 273) {
						Intent i = new Intent(ItemListActivity.this, ThraedGaugesActivity.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					} else {
						Intent i = new Intent(ItemListActivity.this, ItemDetailsFor4Colum.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("itemCode", item_code);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					}
				} else if (col == 5) {
					Intent i = new Intent(ItemListActivity.this, ItemDetailsFor5Colum.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				} else if (col == 6) {
					// Category 1 has its own six-column screen; the seven-column branch below
					// makes the same split.
					if (catId == 1) {
						Intent i = new Intent(ItemListActivity.this, ItemDetailsCarbideBurs.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("itemCode", item_code);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					} else {
						Intent i = new Intent(ItemListActivity.this, ItemDetailsFor6Colum.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("itemCode", item_code);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					}
				} else if (col == 7) {
					if (catId == 1) {
						Intent i = new Intent(ItemListActivity.this, ItemDetailsCarbideBurs7Colum.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("itemCode", item_code);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					} else {
						Intent i = new Intent(ItemListActivity.this, ItemDetailsFor7Colum.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("itemCode", item_code);
						i.putExtra("no_of_col", col);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					}
				} else if (col == 9) {
					Intent i = new Intent(ItemListActivity.this, ItemDetailsFor9Colum.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				} else if (col == 10) {
					Intent i = new Intent(ItemListActivity.this, ItemDetailsFor10Colum.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				} else if (col == 13) {
					Intent i = new Intent(ItemListActivity.this, ItemDetailsFor13Colum.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				} else if (col == 12) {
					Intent i = new Intent(ItemListActivity.this, ItemDetailsFor12Colum.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				} else if (col == 17) {
					Intent i = new Intent(ItemListActivity.this, ItemDetailsFor17Colum.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				} else if (col == 0) {
					// Only these four ids open a screen for col 0, so a tap on any other col 0
					// item starts nothing.
					if (itemID == 228 || itemID == 235 || itemID == 236 || itemID == 237) {
						Intent i = new Intent(ItemListActivity.this, DrillTerminology.class);
						i.putExtra("table_name", code);
						i.putExtra("item_id", itemID);
						i.putExtra("whereIm", path);
						i.putExtra("itemName", item_name);
						i.putExtra("itemCode", item_code);
						i.putExtra("subCatId", catId);
						startActivity(i);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					}
				} else {
					// Column counts not listed above, such as 1, 8 or 11, fall back to
					// ItemDetailsActivity, the same screen used for three columns.
					Intent i = new Intent(ItemListActivity.this, ItemDetailsActivity.class);
					i.putExtra("table_name", code);
					i.putExtra("item_id", itemID);
					i.putExtra("whereIm", path);
					i.putExtra("itemName", item_name);
					i.putExtra("itemCode", item_code);
					i.putExtra("no_of_col", col);
					i.putExtra("subCatId", catId);
					startActivity(i);
					overridePendingTransition(R.anim.open_next, R.anim.close_main);
				}

			}
		});
		// Starts the load after the adapter and listener are in place. doInBackground does not
		// read the String argument.
		new LoadAsyncTask().execute("");
	}

	private void setListAdapter(ListAdapter listAdapter) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu that holds the share action.
		this.getMenuInflater().inflate(R.menu.only_share_on_actiobar, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.share:

			// Sends a plain-text message through whichever app handles ACTION_SEND with type
			// text/plain.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					"Download Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=com.example.catalog&hl=en");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void ReachUsActivity() {
		Intent i = new Intent(ItemListActivity.this, ReachUsActivity.class);
		startActivity(i);
	}

	/**
	 * Builds one row view per CInfo from the list it is given. Its count follows that list's size,
	 * so the list shows new rows only after notifyDataSetChanged.
	 */
	public class TemplatesContextAdapter1 extends BaseAdapter {

		private final Context context;
		private List<CInfo> packages;

		private LayoutInflater inflater;

		public TemplatesContextAdapter1(Context context, List<CInfo> packages) {

			this.context = context;
			this.packages = packages;

			// The inflater is fetched once and reused for every row.
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			return packages.size();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A fresh row is inflated on each call, and its title, code and image are filled from the
		 * CInfo at position.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View frameLayout;

			// Categories 26 to 29 use a different row layout. Both layouts expose the same view
			// ids and are filled the same way.
			if (catId == 26 || catId == 27 || catId == 28 || catId == 29) {

				frameLayout = inflater.inflate(R.layout.listrow_template_hsco, parent, false);

				SmartImageView iView = (SmartImageView) frameLayout.findViewById(R.id.list_image);
				TextView name = (TextView) frameLayout.findViewById(R.id.list_title);
				TextView pCode = (TextView) frameLayout.findViewById(R.id.pcode);
				CInfo pack = packages.get(position);
				name.setText(pack.name);
				pCode.setText(pack.code);
				// SmartImageView loads the picture from the full URL built in the parse step.
				iView.setImageUrl(pack.image);
			} else {

				frameLayout = inflater.inflate(R.layout.list_row_template, parent, false);
				SmartImageView iView = (SmartImageView) frameLayout.findViewById(R.id.list_image);
				TextView name = (TextView) frameLayout.findViewById(R.id.list_title);
				TextView pCode = (TextView) frameLayout.findViewById(R.id.pcode);
				CInfo pack = packages.get(position);
				name.setText(pack.name);
				pCode.setText(pack.code);
				iView.setImageUrl(pack.image);
			}

			return frameLayout;

		}

		@Override
		public Object getItem(int position) {
			// Returns null, so callers read cinfos by position instead.
			return null;
		}

	}

	// class holds Item Info
	class CInfo {

		/**
		 * Item id from item_id; the click handler compares it against fixed ids.
		 */
		private int sid;
		private String name = "";
		private String code = "";
		/**
		 * Table name from item_table_name, passed on as the table_name extra.
		 */
		private String tname = "";
		/**
		 * Column count from no_of_colum; it selects the detail screen.
		 */
		private int no_of_cols;
		/**
		 * Full image URL: the server base URL followed by image1_url.
		 */
		private String image;

		// constructor
		public CInfo(int sid, String name, String image, String code, String tname, int no_of_cols) {
			super();
			this.sid = sid;
			this.name = name;
			this.image = image;
			this.code = code;
			this.tname = tname;
			this.no_of_cols = no_of_cols;
		}

	}

	// AsyncTask to make heavy operation in background i.e. fetch data from JSON
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			Log.e("inside onpre exe", "inside onpre exe");
			super.onPreExecute();
			// Shows the overlay and both images and starts the animation on the UI thread, before
			// the background work begins.
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();

		}

		/**
		 * Runs the fetch on a second thread and waits for it. This method therefore returns only
		 * after the worker has finished and posted its rows.
		 */
		@Override
		protected String doInBackground(String... params) {

			Log.e("inside doinback exe", "inside doinback exe");

			// function for post method to get data from internet

			Thread myThread;

			// The request, read and parse all run on this worker thread. The rows go into cinfos
			// on the UI thread, together with the adapter refresh.
			myThread = new Thread(new Runnable() {
				public void run() {

					// is stays null if the request throws. The read below then fails on it and
					// sets failed.
					InputStream is = null;
					String result = "";

					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// Both values go as form fields; a null catName is sent as the text null.
					nameValuePairs.add(new BasicNameValuePair("cat_id", catId + ""));
					nameValuePairs.add(new BasicNameValuePair("cat_name", catName + ""));

					// http post
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_list.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						Log.e("abc", "Enters FIRST CATCH BLOCK");
						Log.e("xyz", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						// Decodes the bytes as ISO-8859-1, one char per byte, with a buffer of 8
						// chars. A null stream throws here and lands in the catch below.
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);

						StringBuilder sb = new StringBuilder();
						String line = null;

						// readLine drops line breaks, so the lines are joined with no separator
						// between them.
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						Log.e("response", sb.toString());
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					// parse json data
					final List<CInfo> rows = new ArrayList<CInfo>();
					// If the read failed, result is empty and the JSONArray constructor throws,
					// leaving rows empty. A missing or mistyped field in any object also throws
					// and stops the loop, but rows parsed before it are kept. Parse errors are
					// only logged and do not set failed, so no toast appears for them.
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							// Arguments follow the constructor's order, so the image URL comes
							// third, before the item code.
							rows.add(new CInfo(json_data.getInt("item_id"), json_data.getString("item_name"), Constants.SERVER_URL + json_data.getString("image1_url"),
									json_data.getString("item_code"), json_data.getString("item_table_name"), json_data.getInt("no_of_colum")));

						}
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}

					// The adapter's list may change only on the UI thread, right before its refresh.
					// This worker is a plain Thread, so both are posted rather than made directly.
					ItemListActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// addAll appends, so rows are added after any already in the list.
							cinfos.addAll(rows);
							tadapter.notifyDataSetChanged();
						}
					});
				}
			});

			myThread.start();

			try {
				// join blocks this background thread, not the UI thread. Because the worker posts
				// its update before it ends, that update is queued ahead of onPostExecute, and the
				// write to failed is visible once the join returns.
				myThread.join();
			} catch (InterruptedException e) {
				// If interrupted, the method returns without waiting further while the worker
				// keeps running.
				e.printStackTrace();
			}

			// The return value is not used. onPostExecute hides the loading views and reports a
			// failed request.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			// end getting data

			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			// GONE rather than INVISIBLE, so the overlay no longer takes up layout space once
			// loading ends.
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// failed is set only when the read step throws, which includes the case where the
			// request itself threw and left the stream null.
			if (failed) {
				Toast.makeText(ItemListActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}

		}

		@Override
		protected void onProgressUpdate(Void... values) {

			// Only logs. doInBackground never calls publishProgress, so this never runs.
			Log.e("inside progress exe", "inside progress exe");

		}

	}
}
