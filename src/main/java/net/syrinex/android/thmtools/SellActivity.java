/*
 * Shows a fixed three-paragraph HTML description, converted with Html.fromHtml into one TextView.
 * The screen has the same coloured action bar with up arrow, share menu and reverse back animation
 * as the sibling screens.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

public class SellActivity extends Activity {
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // Applied after the superclass starts finishing, so this pair replaces the default closing
	    // animation for this screen.
	    overridePendingTransition(R.anim.open_main,R.anim.close_next);
	    finish();
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sell_activity);
		
		ActionBar actionBar = getActionBar();
	    actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
	    actionBar.setDisplayHomeAsUpEnabled(true);
		
		TextView txt = (TextView) findViewById(R.id.txtContent);
		
		// The three p blocks are concatenated into one string for a single TextView, and
		// Html.fromHtml keeps them as separate paragraphs.
		String content = "<html><p align=justify>THM Tools is a well established Cutting and Threading Tools Distributor having a network of 1000+ dealers and distributors spread across 30 industrially developed cities of India."
				+ "<p align=justify>We can market tour product across india through this established dealer network. We expect good quality products at reasnable prices and ofcourse dependability from you."
				+ "<p align=justify>We assure fair business and transparency from our end and expect the same from you.</html>";
		
			txt.setText(Html.fromHtml(content));
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.only_share_on_actiobar, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Returns true after starting the share, so the menu event stops here. Unknown ids,
		// including the up arrow, go to Activity.
		case R.id.share:
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Download THM Tools App from Google Play: \nhttps://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			shareIntent.setType("text/plain");
			startActivity(shareIntent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
