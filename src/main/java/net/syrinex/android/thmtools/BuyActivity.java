/*
 * Shows a fixed promotional text screen with a colored action bar, an up button and a share
 * action, and plays a custom transition when the user goes back. onCreate renders one HTML string
 * into a single TextView, and the options menu offers only a plain-text share.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Static pitch screen.
 */
public class BuyActivity extends Activity {

	
	/**
	 * super.onBackPressed finishes the activity first, and the transition override then applies to
	 * that finish; it must come right after the finish request to take effect.
	 */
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

		setContentView(R.layout.buy_activity);

		ActionBar actionbar = getActionBar();

		// getActionBar returns null when the theme supplies no action bar, so the theme used for
		// this layout must provide one or these calls throw.
		Drawable titleColorDrawable = new ColorDrawable(Color.parseColor("#0099cc"));   
		actionbar.setBackgroundDrawable(titleColorDrawable);

		actionbar.setDisplayHomeAsUpEnabled(true);
		
		TextView txt=(TextView) findViewById(R.id.txtContent);
		// Html.fromHtml turns this markup into styled text, so only the tags and attributes it
		// supports change what is shown.
		String content="<html><p align=justify>THM Tools is a well established Cutting and Threading Tools Distributor having a network of " +
				"1000+ dealers and distributors spread across 30 industrially developed cities of India.<p align=justify>Become a THM Distributor in your city, we assure 15% Margins" +
				" on all our Products, and your customer will also be having a benifit of atleast 20% when consuming THM Products compared to other equivalent branded products.</html>";
		txt.setText(Html.fromHtml(content));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.only_share_on_actiobar, menu);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	    
		// Handle item selection
		switch (item.getItemId()) {
		// Sends the fixed download text through ACTION_SEND with type text/plain, so the system
		// asks which app receives it; returning true marks the item as handled.
		case R.id.share: 
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, "Download THM Tools App from Google Play: \n" + "https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		default:
			// Any other item id, including the up button, goes to the superclass handling.
			return super.onOptionsItemSelected(item);
		}
	}

}
