/*
 * Loads the category list from the server once at startup and shows it as a grid of image tiles
 * with names. A background task posts to category.php on a worker thread, parses the JSON array
 * into CatInfo objects and hands them to the UI thread, which appends them to catinfos and
 * refreshes the adapter; a loading overlay shows meanwhile. A tap routes by category id: 30, 31
 * and 32 open their own screens, and any other id opens the item list with the category's name.
 * The options menu shares a store link or opens one of three other screens.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: a grid of the server's categories. A tap opens the category's items, or the info
 * screen of the installation, carbide form taps and carbide form tools categories.
 */
public class MainActivity extends Activity {

	private GridView gridview;
	private CategoryAdapter cadapter;

	/**
	 * The adapter holds this same list by reference. It is changed only on the UI thread, and
	 * notifyDataSetChanged follows each change.
	 */
	private List<CatInfo> catinfos = new ArrayList<CatInfo>();

	AnimationDrawable anim = null;
	ImageView img, img1;
	RelativeLayout relative;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));

		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		relative.bringToFront();
		// Kept hidden until the task's onPreExecute shows it.
		relative.setVisibility(View.INVISIBLE);

		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setBackgroundResource(R.anim.loading_animation);
		// The drawable can only be read back after setBackgroundResource has inflated the
		// animation.
		anim = (AnimationDrawable) img.getBackground();

		gridview = (GridView) findViewById(R.id.catGrid);
		cadapter = new CategoryAdapter(this, catinfos);
		gridview.setAdapter(cadapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
				// The position indexes catinfos directly, because the adapter shows this list in
				// the same order.
				int catId = catinfos.get(position).cid;
				String catName = catinfos.get(position).name;

				Intent i;
				if (catId == 30) {
					// Only the screen for id 30 receives the id, as subcatRefId. The screens for
					// 31 and 32 get no extras.
					i = new Intent(MainActivity.this, InstalltionActivity.class);
					i.putExtra("subcatRefId", catId);
				} else if (catId == 31) {
					i = new Intent(MainActivity.this, CarbideFormTaps.class);
				} else if (catId == 32) {
					i = new Intent(MainActivity.this, CarbideFormTools.class);
				} else {
					i = new Intent(MainActivity.this, ItemListActivity.class);
					i.putExtra("cat_id", catId);
					i.putExtra("cat_name", catName);
					// Starts the navigation path that is passed along as whereIm; the detail
					// screen shows this path in navTxt.
					i.putExtra("whereIm", "Home/");
					i.putExtra("subCatName", catName);
				}
				startActivity(i);
				overridePendingTransition(R.anim.open_next, R.anim.close_main);
			}
		});

		new LoadAsyncTask().execute("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.share:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					"Download THM Tools App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
			return true;

		case R.id.reachUs:
			startActivity(new Intent(MainActivity.this, ReachUsActivity.class));
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
			return true;

		case R.id.ourPhilosophy:
			startActivity(new Intent(MainActivity.this, OurPhilosophyActivity.class));
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
			return true;

		case R.id.letsSync:
			startActivity(new Intent(MainActivity.this, LetsSyncActivity.class));
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * getView inflates a new tile on every call and does not reuse convertView. SmartImageView
	 * fetches each tile's image from its URL.
	 */
	public class CategoryAdapter extends BaseAdapter {

		private List<CatInfo> packages;

		private LayoutInflater inflater;

		public CategoryAdapter(Context context, List<CatInfo> packages) {
			this.packages = packages;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return packages.size();
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, since categories carry no separate stable row id
			// here.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View frameLayout = inflater.inflate(R.layout.category_template, parent, false);
			SmartImageView iView = (SmartImageView) frameLayout.findViewById(R.id.categoryBtn);
			TextView title = (TextView) frameLayout.findViewById(R.id.title);
			CatInfo pack = packages.get(position);
			title.setText(pack.name);
			iView.setImageUrl(pack.image);
			return frameLayout;
		}

		@Override
		public Object getItem(int position) {
			return packages.get(position);
		}

	}

	// class holds Category Info
	class CatInfo {

		/**
		 * The server's category id, which the click listener compares against 30, 31 and 32.
		 */
		private int cid;
		private String name;
		/**
		 * A full URL, because SERVER_URL is prepended to image_url at parse time.
		 */
		private String image;

		public CatInfo(int cid, String name, String image) {
			this.cid = cid;
			this.name = name;
			this.image = image;
		}

	}

	// AsyncTask to fetch the categories in background
	private class LoadAsyncTask extends AsyncTask<String, Void, String> {
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}

		@Override
		protected String doInBackground(String... params) {

			// The worker thread is joined below, so doInBackground returns only after the list has
			// been posted to the UI thread.
			Thread myThread = new Thread(new Runnable() {
				public void run() {

					InputStream is = null;
					String result = "";

					// http post
					try {
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/category.php");
						// The request carries an empty form body.
						httppost.setEntity(new UrlEncodedFormEntity(new ArrayList<NameValuePair>()));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					} catch (Exception e) {
						// If the request throws, is stays null. The read below then fails and sets
						// failed, so a network error also triggers the toast.
						Log.e("xyz", "Error in http connection " + e.toString());
					}
					// convert response to string
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						is.close();
						result = sb.toString();
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}

					// parse json data
					final List<CatInfo> loaded = new ArrayList<CatInfo>();
					try {
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							loaded.add(new CatInfo(json_data.getInt("cat_id"), json_data.getString("cat_name"),
									Constants.SERVER_URL + json_data.getString("image_url")));
						}
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
					}

					// Posted even after an error; an empty list then adds nothing but still
					// refreshes the grid.
					MainActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							catinfos.addAll(loaded);
							cadapter.notifyDataSetChanged();
						}
					});
				}
			});

			myThread.start();

			try {
				myThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			// A single toast covers a failed request or read. A parse error alone does not set
			// failed.
			if (failed) {
				Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

	}
}
