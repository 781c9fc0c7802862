/*
 * Shows one item's photo and a table of nine columns, with headings and rows loaded from the
 * server. onCreate reads the item's identifiers from the launching Intent, binds the views and
 * starts LoadAsyncTask. That task posts three form requests one after another: the photo path,
 * then the column headings, then the data rows, each parsed from a JSON array. The heading request
 * stores its strings in cName1..cName9, and the row request reads each row under those keys, so
 * the second request must finish before the third starts. Rows are built on the UI thread, and a
 * second copy of the heading rows is shown by onScrollChanged once the first heading table scrolls
 * out of view. The menu offers a plain-text share and an availability request sent through a
 * chooser of mail and messaging apps.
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
import android.view.ViewGroup;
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
 * Implements ScrollViewListener so the ObservableScrollView bound in onCreate reports its scroll
 * changes to onScrollChanged.
 */
public class ItemDetailsFor9Colum extends Activity implements ScrollViewListener
{
	/**
	 * From the table_name extra and sent with the heading and row requests; String.valueOf turns a
	 * missing extra into the text null.
	 */
	private String tableName = null;
	/**
	 * Image path from the photo response, written on the first worker thread and read in the UI
	 * runnable that thread posts; it is appended to Constants.SERVER_URL.
	 */
	private String url1 = null;
	String item_name, item_code;
	/**
	 * Column count from the Intent, 0 if absent; it is only forwarded to the server, and every
	 * table row built here has nine cells regardless.
	 */
	int no_of_col;
	/**
	 * Item id from item_id, 0 if absent; it is sent with all three requests, and the value 8 adds
	 * an extra heading row.
	 */
	private int id;
	RelativeLayout relative;
	ImageView img,img1;
	/**
	 * Response text shared by the second and third worker threads; the first thread declares a
	 * local of the same name and does not touch this field.
	 */
	String result = "";
	/**
	 * Scratch reference for the cell being built; each new TextView replaces it once the previous
	 * one has been added to its row.
	 */
	private TextView cellView;
	/**
	 * tv holds the data rows, tvForHeader the heading rows, and tvForHeader2 a second copy of the
	 * headings whose visibility onScrollChanged toggles.
	 */
	private TableLayout tv, tvForHeader,tvForHeader2;
	private TableRow tr1, trHeader, trHeader2, trHeader3;
	/**
	 * Headings from the column-name response; after the loop they hold the last element's values,
	 * and the row request uses them as JSON keys.
	 */
	private String cName1 = null, cName2 = null, cName3 = null, cName4 = null, cName5 = null, cName6 = null, cName7 = null,
			cName8 = null, cName9 = null;
	LinearLayout linearLayout;
	/**
	 * Both lists are filled on worker threads and read in posted UI runnables; nothing here clears
	 * them.
	 */
	private List<TInfo> tinfos = new ArrayList<TInfo>();
	private List<CInfo> cinfos = new ArrayList<CInfo>();
	/**
	 * Taken from img's background in onCreate; it is started in onPreExecute and stopped in
	 * onPostExecute.
	 */
	AnimationDrawable anim = null;
	View rootView;
	/**
	 * The outer scroll view, which contains tableScrollView and hscrollView; the touch listeners
	 * below share drags between them.
	 */
	private ObservableScrollView scrollView;
	private ScrollView tableScrollView;
	private HorizontalScrollView hscrollView;
	private SmartImageView mypic1;


	/**
	 * super finishes the activity first, and overridePendingTransition must follow the finish so
	 * these animations replace the default exit animation.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}
	/**
	 * Reads the extras, picks a layout, binds every view, then starts the task; the task's
	 * callbacks use these fields directly, so the task must start after they are all assigned.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		tableName = i.getStringExtra("table_name");
		String where_i_am = i.getStringExtra("whereIm");
		item_name = i.getStringExtra("itemName");
		item_code = i.getStringExtra("itemCode");
		// The default 0 is used for any missing integer extra, so an Intent with no item_id makes
		// the requests ask for item 0.
		no_of_col = i.getIntExtra("no_of_col", 0);
		int subcatid = i.getIntExtra("subCatId", 0);
		id = i.getIntExtra("item_id", 0);
		// Sub-categories 26 to 29 get a different layout; both layouts must contain every id
		// looked up below, or findViewById returns null and the later calls throw.
		if (subcatid == 26 || subcatid == 27 || subcatid == 28 || subcatid == 29)
		{
			setContentView(R.layout.item_details_for_cat6);

		}
		else
		{
			setContentView(R.layout.itemdetails_activity);
		}
		// getActionBar returns null when the theme has no action bar, and the next line would then
		// throw.
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));

		actionBar.setDisplayHomeAsUpEnabled(true);
		linearLayout = (LinearLayout) findViewById(R.id.layouForItemDetals);
		relative = (RelativeLayout) findViewById(R.id.relativeForLoading);
		// The loading overlay is raised above its siblings and hidden until onPreExecute shows it.
		relative.bringToFront();
		relative.setVisibility(View.GONE);
		img = (ImageView) findViewById(R.id.loadImage);
		img1 = (ImageView) findViewById(R.id.loadImage1);
		img.setVisibility(View.GONE);
		img.setBackgroundResource(R.anim.loading_animation);
		// The cast works because the background was set to the animation resource on the line
		// above; the result is the drawable that anim starts and stops.
		anim = (AnimationDrawable) img.getBackground();
		tv = (TableLayout) findViewById(R.id.maintable);
		tvForHeader = (TableLayout) findViewById(R.id.maintableForHeader);
		tvForHeader2= (TableLayout) findViewById(R.id.maintableForHeader2);
		scrollView = (ObservableScrollView) findViewById(R.id.parentScrollView);
		// Registers this activity so onScrollChanged runs as the outer view scrolls.
		scrollView.setScrollViewListener(this);
		tableScrollView = (ScrollView) findViewById(R.id.table1ScrollView);
		hscrollView =(HorizontalScrollView)findViewById(R.id.layoutForFragmentHeader);
		TextView textview = (TextView) findViewById(R.id.navTxt);
		textview.setText(where_i_am);
		TextView textitem = (TextView) findViewById(R.id.itemTxt);
		textitem.setText(item_name);
		TextView textcode = (TextView) findViewById(R.id.itemcodeTxt);
		textcode.setText(item_code);
		mypic1 = (SmartImageView) findViewById(R.id.pic1);
		// doInBackground never reads its parameters, so the array's content has no effect.
		new LoadAsyncTask().execute(new String[]
		{ "" });
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		// Inflates the menu that supplies the share and ask_avail items handled in
		// onOptionsItemSelected.
		inflater.inflate(R.menu.activity_main_actions, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Sends a fixed plain-text message through ACTION_SEND to whichever app the user
			// picks.
			case R.id.share:
				Intent i = new Intent();
				i.setAction(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_TEXT,
						"Download Tool Catalog App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
				i.setType("text/plain");
				startActivity(i);
				return true;
			// Builds a chooser whose main target is a mail intent, then adds a custom entry for
			// each matching app that can send plain text.
			case R.id.ask_avail:
				PackageManager pm = getPackageManager();
				// Used only to query which activities accept a plain-text send; it is never
				// started.
				final Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				String myEmail = "orders@catalog.example";
				Intent emailIntent = new Intent();
				emailIntent.setAction(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]
				{ myEmail });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \n" + "Item Name: " + item_name + "\nItem Code: " + item_code);
				// The message/rfc822 type limits the main chooser target to apps that declare mail
				// handling.
				emailIntent.setType("message/rfc822");
				Intent openInChooser = Intent.createChooser(emailIntent, "Choose to Ask :");
				List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
				List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
				// Walks every activity found for the plain-text send and decides, by package-name
				// substring, whether it gets its own entry.
				for (int i1 = 0; i1 < resInfo.size(); i1++)
				{
					ResolveInfo ri = resInfo.get(i1);
					String packageName = ri.activityInfo.packageName;
					// A matching package gets an intent aimed at the exact activity found, and
					// continue skips the mail check below for it.
					if (packageName.contains("com.whatsapp") || packageName.contains("android.telephony.SmsMessage") || packageName.contains("mms") || packageName.contains("android.gm"))
					{
						// Used only by the first branch below, as that intent's data.
						Uri uri = Uri.parse("smsto:+910000000000");
						Intent whatsappIntent = new Intent();
						whatsappIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));

						// The branches are tried in order, so a package name matching more than
						// one test takes the first; a package matched above but by none of these
						// branches gets an intent that carries only its component.
						if (packageName.contains("whatsapp"))
						{
							whatsappIntent.setAction(Intent.ACTION_SENDTO);
							whatsappIntent.putExtra("address", "0000000000");
							whatsappIntent.setPackage("whatsapp");
							whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \n" + "Item Name: " + item_name + "\nItem Code: " + item_code);
							whatsappIntent.setType("text/plain");
							whatsappIntent.putExtra("chat", true);
							// setDataAndType replaces the type set above and attaches the uri as
							// data; calling setType alone would clear the data.
							whatsappIntent.setDataAndType(uri, "text/plain");

						}
						else if (packageName.contains("mms"))
						{
							whatsappIntent.setAction(Intent.ACTION_VIEW);
							whatsappIntent.putExtra("address", "0000000000");
							whatsappIntent.putExtra("sms_body", "Hello, is this item available with you? \n" + "Item Name: " + item_name + "\nItem Code: " + item_code);
							whatsappIntent.setType("vnd.android-dir/mms-sms");
						}
						else if (packageName.contains("android.gm"))
						{
							whatsappIntent.setAction(Intent.ACTION_SEND);
							whatsappIntent.putExtra(Intent.EXTRA_EMAIL, new String[]
							{ myEmail });
							whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Hello, is this item available with you? \n" + "Item Name: " + item_name + "\nItem Code: " + item_code);
							whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Request for item availability");
							whatsappIntent.setType("message/rfc822");

						}

						// The label and icon come from the resolved activity, so the added entry
						// looks like that app in the chooser.
						intentList.add(new LabeledIntent(whatsappIntent, packageName, ri.loadLabel(pm), ri.icon));
						continue;
					}
					// Reached only by packages not matched above; it pins the mail intent to that
					// package, and a later match overwrites an earlier one.
					if (packageName.contains("android.email"))
					{
						emailIntent.setPackage(packageName);
					}
				}
				// EXTRA_INITIAL_INTENTS takes a Parcelable array, so the list is converted first;
				// an empty list gives an empty array and a chooser with the mail target only.
				LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
				openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
				startActivity(openInChooser);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * getLocalVisibleRect overwrites the rect from getHitRect with the header's visible area and
	 * returns true while any part of tvForHeader is on screen, so the copy appears only after that
	 * header has fully scrolled away.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
		Rect scrollBounds = new Rect();
		scrollView.getHitRect(scrollBounds);
		if (tvForHeader.getLocalVisibleRect(scrollBounds))
		{
			tvForHeader2.setVisibility(View.GONE);
		}
		else
		{
			tvForHeader2.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Runs the three requests off the UI thread and shows the loading overlay from onPreExecute
	 * until onPostExecute.
	 */
	private class LoadAsyncTask extends AsyncTask<String, Void, String>
	{
		// Set when a request, or the read of its answer, fails.
		boolean failed;

		@Override
		protected void onPreExecute()
		{
			Log.e("inside onpre exe", "inside onpre exe");

			super.onPreExecute();

			// The overlay and both images are made visible together and hidden together in
			// onPostExecute.
			relative.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			img1.setVisibility(View.VISIBLE);
			anim.start();
		}

		/**
		 * Each request runs on a new Thread that is joined before the next one is created, so the
		 * three run strictly in order while this background thread waits. The joins also make the
		 * fields each thread writes visible to the next thread. The method returns null, and
		 * onPostExecute only checks failed.
		 */
		@Override
		protected String doInBackground(String... params)
		{

			Log.e("inside doinback exe", "inside doinback exe");

			Thread thread1 = new Thread(new Runnable()
			{
				public void run()
				{
					InputStream is = null;
					// This local hides the activity field of the same name, so the photo response
					// never reaches the other two requests.
					String result = "";
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The photo request names its field itemID, while the other two requests use
					// itemId.
					nameValuePairs.add(new BasicNameValuePair("itemID", String.valueOf(id)));
					// http post

					try
					{
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/item_photo.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					}
					catch (Exception e)
					{
						// A failed request leaves is null; the InputStreamReader below then
						// throws, and its catch sets failed.
						Log.e("Sam", "Enters FIRST CATCH BLOCK");
						Log.e("Alex", "Error in http connection " + e.toString());
					}

					try
					{
						// Decodes each byte as one character and joins the lines with no
						// separator, because readLine drops line ends; the reader buffers 8
						// characters.
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null)
						{
							sb.append(line);
						}
						is.close();
						result = sb.toString();
						Log.e("sam", sb.toString());
					}
					catch (Exception e)
					{
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}
					try
					{
						// If the read failed, result is still empty, the JSONArray constructor
						// throws, and no image is set.
						final JSONArray jArray = new JSONArray(result);
						// Each element overwrites url1, so the last element's item_image_url1
						// wins; an empty array leaves url1 as it was, which is null on first load.
						for (int i = 0; i < jArray.length(); i++)
						{
							JSONObject json_data = jArray.getJSONObject(i);
							url1 = json_data.getString("item_image_url1");
						}
						// View calls must run on the UI thread, so the image load is posted there
						// while this thread goes on.
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								mypic1.setImageUrl(Constants.SERVER_URL + url1);
							}
						});
					}
					catch (JSONException e)
					{
						Log.e("log_tag", "Error parsing data " + e.toString());
					}
				}

			});
			thread1.start();
			try
			{
				// Waiting here means the second request starts only after the photo request has
				// been read and parsed.
				thread1.join();
			}
			catch (InterruptedException e1)
			{
				e1.printStackTrace();
			}

			Thread thread2 = new Thread(new Runnable()
			{
				public void run()
				{
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					// The same three fields are sent to the heading request and to the row
					// request.
					nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));
					// http post

					try
					{
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/column_name.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					}
					catch (Exception e)
					{
						Log.e("Sam", "Enters FIRST CATCH BLOCK");
						Log.e("Alex", "Error in http connection " + e.toString());
					}

					try
					{
						InputStreamReader reader = new InputStreamReader(is, "iso-8859-1");
						BufferedReader reader1 = new BufferedReader(reader, 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader1.readLine()) != null)
						{
							sb.append(line);
						}
						is.close();
						Log.e("sam", sb.toString());
						// This writes the shared activity field, which the third thread overwrites
						// with its own response.
						result = sb.toString();
					}
					catch (Exception e)
					{
						Log.e("log_tag", "Error converting result " + e.toString());
						failed = true;
					}
					try
					{
						final JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++)
						{
							JSONObject json_data = jArray.getJSONObject(i);
							// All nine getString calls run before add, so an element missing any
							// key throws before its CInfo is added; that ends the loop and skips
							// the UI post, although earlier elements stay in cinfos. The
							// assignments leave cName1..cName9 holding the last element's
							// headings.
							cinfos.add(new CInfo(cName1 = json_data.getString("column1"), cName2 = json_data.getString("column2"),
									cName3 = json_data.getString("column3"), cName4 = json_data.getString("column4"), cName5 = json_data.getString("column5"),
									cName6 = json_data.getString("column6"), cName7 = json_data.getString("column7")
									, cName8 = json_data.getString("column8"), cName9 = json_data.getString("column9")
							));

						}
						// Builds the heading rows on the UI thread from cinfos; it runs whenever
						// the UI thread gets to it, while the third request may already be
						// running.
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								// Only item id 8 gets an extra row above the headings, with one
								// cell spanning 10 columns and one spanning 2.
								switch (id)
								{
									case 8:
									{
										TableLayout.LayoutParams llp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
										trHeader3 = new TableRow(tvForHeader.getContext());
										TableRow.LayoutParams p = new TableRow.LayoutParams();
										p.span = 10;
										trHeader3.setBackgroundColor(Color.rgb(8, 93, 173));
										trHeader3.setLayoutParams(p);
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Size");
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setLayoutParams(p);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
										// the second cell gets params of its own, so the first keeps its span
										p = new TableRow.LayoutParams();
										p.span = 2;
										cellView = new TextView(trHeader3.getContext());
										cellView.setText("Over All Length In MM");
										cellView.setLayoutParams(p);
										cellView.setTextColor(Color.WHITE);
										cellView.setBackgroundColor(Color.rgb(8, 93, 173));
										cellView.setTextSize(15);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										trHeader3.addView(cellView);
										tvForHeader.addView(trHeader3, llp);

										break;
									}
								}
								// Each CInfo becomes one heading row of nine cells; a single
								// params object lp is shared by the row and all of its cells.
								for (int g = 0; g < cinfos.size(); g++)
								{
									ViewGroup.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);


									trHeader = new TableRow(tvForHeader.getContext());
									// The second row is created in tvForHeader2's context, because
									// it goes into that table, the copy that onScrollChanged
									// shows.
									trHeader2 = new TableRow(tvForHeader2.getContext());
									trHeader.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader.setLayoutParams(lp);
									trHeader2.setBackgroundColor(Color.rgb(8, 93, 173));
									trHeader2.setLayoutParams(lp);

									CInfo cinfo = cinfos.get(g);
									cellView = new TextView(trHeader.getContext());
									cellView.setText(cinfo.c1);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(cinfo.c2);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cinfo.c3);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cinfo.c4);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setText(cinfo.c5);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setTextSize(15);
									cellView.setText(cinfo.c6);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cinfo.c7);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setPadding(10, 5, 10, 5);
									cellView.setText(cinfo.c8);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);

									cellView = new TextView(trHeader.getContext());
									cellView.setText(cinfo.c9);
									cellView.setTextColor(Color.WHITE);
									cellView.setBackgroundColor(Color.rgb(8, 93, 173));
									cellView.setTextSize(15);
									cellView.setLayoutParams(lp);
									cellView.setWidth(250);
									cellView.setPadding(10, 5, 10, 5);
									cellView.setGravity(Gravity.CENTER_HORIZONTAL);
									trHeader.addView(cellView);
									tvForHeader.addView(trHeader, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									// trHeader2 is passed with the finished trHeader to
									// HeaderCopy.copyCells before it is added to tvForHeader2.
									HeaderCopy.copyCells(trHeader, trHeader2);
									tvForHeader2.addView(trHeader2, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
								}
							}
						});
					}
					catch (JSONException e)
					{
						Log.e("log_tag", "Error parsing data " + e.toString());
					}
				}

			});
			thread2.start();
			try
			{
				// The join is what makes cName1..cName9 set before the third thread reads them as
				// keys.
				thread2.join();
			}
			catch (InterruptedException e1)
			{
				e1.printStackTrace();
			}

			Thread thread3 = new Thread(new Runnable()
			{
				public void run()
				{
					InputStream is = null;
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					nameValuePairs.add(new BasicNameValuePair("table_name", String.valueOf(tableName)));
					nameValuePairs.add(new BasicNameValuePair("no_of_col", String.valueOf(no_of_col)));
					nameValuePairs.add(new BasicNameValuePair("itemId", String.valueOf(id)));
					// http post

					try
					{
						DefaultHttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Constants.SERVER_URL + "/table1.php");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						is = entity.getContent();
					}
					catch (Exception e)
					{
						Log.e("Sam", "Enters FIRST CATCH BLOCK");
						Log.e("Alex", "Error in http connection " + e.toString());
					}

					try
					{
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null)
						{
							sb.append(line);
						}
						is.close();
						Log.e("sam", sb.toString());
						// This is the same field as in the second request, so if this read fails,
						// the catch empties it of the column-name response.
						result = sb.toString();
					}
					catch (Exception e)
					{
						Log.e("log_tag", "Error converting result " + e.toString());
						result = "";
						failed = true;
					}
					try
					{
						// An empty result, such as the one set in the catch above, makes this
						// throw, so no rows are drawn.
						JSONArray jArray = new JSONArray(result);
						for (int i = 0; i < jArray.length(); i++)
						{
							JSONObject json_data = jArray.getJSONObject(i);
							// Each row's cells are read under the heading strings from the second
							// request, in heading order, so cdata1 sits under the first heading.
							// If any key is absent in an element, getString throws and the UI post
							// is skipped, so no rows are drawn at all.
							tinfos.add(new TInfo(json_data.getString(cName1), json_data.getString(cName2), json_data.getString(cName3),
									json_data.getString(cName4), json_data.getString(cName5), json_data.getString(cName6), json_data.getString(cName7)
									, json_data.getString(cName8), json_data.getString(cName9)
							));

						}

						runOnUiThread(new Runnable()
						{
							public void run()
							{
								// Builds one TableRow of nine cells per TInfo; as in the headings,
								// lp is shared by the row and its cells.
								for (int i = 0; i < tinfos.size(); i++)
								{
									tr1 = new TableRow(tv.getContext());
									ViewGroup.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
									tr1.setLayoutParams(lp);

									TInfo tinfo = tinfos.get(i);
									// Even indexes get white cells and odd indexes sky blue, so
									// rows 0, 2 and 4 are white and rows 1 and 3 are blue.
									if (i % 2 == 0)
									{
										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tinfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tinfo.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata7);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata8);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata9);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.WHITE);
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										tv.addView(tr1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

									}
									else
									{
										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata1);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));// sky blue
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tinfo.cdata2);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata3);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata4);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata5);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setTextSize(15);
										cellView.setText(tinfo.cdata6);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata7);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setPadding(10, 5, 10, 5);
										cellView.setText(tinfo.cdata8);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);

										cellView = new TextView(tr1.getContext());
										cellView.setText(tinfo.cdata9);
										cellView.setTextColor(Color.BLACK);
										cellView.setBackgroundColor(Color.rgb(135, 206, 235));
										cellView.setTextSize(15);
										cellView.setLayoutParams(lp);
										cellView.setWidth(250);
										cellView.setPadding(10, 5, 10, 5);
										cellView.setGravity(Gravity.CENTER_HORIZONTAL);
										tr1.addView(cellView);
										tv.addView(tr1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									}
									// These listeners are set again for every row, and each call
									// replaces the last, so one listener of each kind ends up
									// installed; with no rows, none are installed.
									tableScrollView.setOnTouchListener(new View.OnTouchListener() {

										// Setting on Touch Listener for handling the touch inside ScrollView
										@Override
										public boolean onTouch(View v, MotionEvent event) {
											// Disallow the touch request for parent scroll on touch of child view
											Log.v("CHILD TOUCH", "CHILD TOUCH");
											// Walks three parents up from the inner vertical
											// ScrollView and asks that ancestor and the ones above
											// it not to intercept, so the outer scroll view leaves
											// the drag to this one. The depth must match the
											// layout's nesting. Returning false leaves the event
											// to the ScrollView's own handling.
											v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
											return false;
										}
									});

									hscrollView.setOnTouchListener(new View.OnTouchListener() {

										// Setting on Touch Listener for handling the touch inside ScrollView
										@Override
										public boolean onTouch(View v, MotionEvent event) {
											// Disallow the touch request for parent scroll on touch of child view
											Log.v("CHILD TOUCH", "CHILD TOUCH");
											// The horizontal header scroller sits two levels below
											// the ancestor that must stop intercepting, so it
											// walks up one level fewer than the vertical one.
											v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
											return false;
										}
									});
									scrollView.setOnTouchListener(new View.OnTouchListener()
									{

										@Override
										public boolean onTouch(View v, MotionEvent event)
										{
											Log.v("PARENT TOUCH", "PARENT TOUCH");
											// A touch on the outer view clears the flag on the
											// direct parents of the two inner views, so the outer
											// view can intercept again.
											findViewById(R.id.table1ScrollView).getParent().requestDisallowInterceptTouchEvent(false);
											findViewById(R.id.layoutForFragmentHeader).getParent().requestDisallowInterceptTouchEvent(false);
											return false;
										}
									});

								}
							}

						});
					}
					catch (JSONException e)
					{
						Log.e("log_tag", "Error parsing data " + e.toString());
					}

				}
			});

			thread3.start();

			try
			{
				thread3.join();
			}
			catch (InterruptedException e1)
			{
				e1.printStackTrace();
			}

			// Only reached after all three threads have been joined, so onPostExecute runs after
			// every request has finished or failed.
			return null;

		}

		/**
		 * Hides the overlay and stops the animation; failed is set only by failed reads, so parse
		 * errors are logged without a toast.
		 */
		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			Log.e("inside post exe", "inside post exe");
			relative.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			img1.setVisibility(View.GONE);
			anim.stop();
			if (failed) {
				Toast.makeText(ItemDetailsFor9Colum.this, R.string.load_failed, Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Nothing in this class calls publishProgress, so this method is not triggered here.
		 */
		@Override
		protected void onProgressUpdate(Void... values)
		{

			Log.e("inside progress exe", "inside progress exe");

		}
	}

	/**
	 * Nine heading strings from one element of the column-name response, in order from column1 to
	 * column9.
	 */
	class CInfo
	{
		private String c1;
		private String c2;
		private String c3;
		private String c4;
		private String c5;
		private String c6;
		private String c7;
		private String c8;
		private String c9;

		public CInfo(String c1, String c2, String c3, String c4, String c5, String c6, String c7, String c8, String c9)
		{
			this.c1 = c1;
			this.c2 = c2;
			this.c3 = c3;
			this.c4 = c4;
			this.c5 = c5;
			this.c6 = c6;
			this.c7 = c7;
			this.c8 = c8;
			this.c9 = c9;

		}
	}

	/**
	 * Nine cell values of one data row, in the same order as the headings in CInfo.
	 */
	class TInfo
	{
		private String cdata1;
		private String cdata2;
		private String cdata3;
		private String cdata4;
		private String cdata5;
		private String cdata6;
		private String cdata7;
		private String cdata8;
		private String cdata9;

		public TInfo(String cdata1, String cdata2, String cdata3, String cdata4, String cdata5, String cdata6, String cdata7, String cdata8, String cdata9)
		{
			this.cdata1 = cdata1;
			this.cdata2 = cdata2;
			this.cdata3 = cdata3;
			this.cdata4 = cdata4;
			this.cdata5 = cdata5;
			this.cdata6 = cdata6;
			this.cdata7 = cdata7;
			this.cdata8 = cdata8;
			this.cdata9 = cdata9;

		}
	}


	/**
	 * Only calls super; the task is not cancelled here, so it keeps running while the activity is
	 * paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}
}
