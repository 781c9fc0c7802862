/*
 * Shows a centered list of further carbide products on the carbide_form_tools layout, with the
 * same colored action bar, up button and share-only menu as the taps screen. Each product is its
 * own centered paragraph inside one HTML string, and Html.fromHtml turns that string into styled
 * text for a single TextView.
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Lists further products on the shared carbide_form_tools layout.
 */
public class CarbideFormTools extends Activity {

	/**
	 * Plays the open_main and close_next pair in place of the default exit animation.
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

		// Reuses the taps layout, so the view id looked up below must match that layout.
		setContentView(R.layout.carbide_form_tools);

		ActionBar actionbar = getActionBar();
		
		Drawable titleColorDrawable = new ColorDrawable(Color.parseColor("#0099cc"));   
		actionbar.setBackgroundDrawable(titleColorDrawable);
		
		actionbar.setDisplayHomeAsUpEnabled(true);
		
		TextView txt1 = (TextView)findViewById(R.id.txtContent1);
		// Each entry is one paragraph ending in a line break, so adding a product means adding one
		// more line of the same form before the closing html tag.
		String content1="<html><p align=center>We also Manufacture .<br>"+
						"<p align=center>SOLID CARBIDE<br>"+
						"<p align=center>Woodruff Cutters<br>"+
						"<p align=center>'T' Slot Cutters<br>"+
						"<p align=center>Dovetail Cutters<br>"+
						"<p align=center>Single Flute Endmills<br>"+
						"<p align=center>Single Flute Reamers<br>"+
						"<p align=center>NC Spotting Drills<br>"+
						"<p align=center>Hole Mills<br>"+
						"<p align=center>Spot Face Cutters<br>"+
						"<p align=center>Other Drawing Items<br>"+
						"<p align=center>Prices on Request<br></html>";
		txt1.setText(Html.fromHtml(content1));
		// Gravity centers the whole block inside the TextView, both vertically and horizontally.
		txt1.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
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
		// Shares the fixed download text as text/plain and returns true so no other handler sees
		// the item.
		case R.id.share: 
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, "Download THM Tools App from Google Play: \n" + "https://play.google.com/store/apps/details?id=net.syrinex.android.thmtools&hl=en");
			i.setType("text/plain");
			startActivity(i);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
