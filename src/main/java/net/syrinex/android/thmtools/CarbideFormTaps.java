/*
 * Shows one centered HTML paragraph about carbide taps on the carbide_form_tools layout, with the
 * colored action bar, up button and share-only menu. onCreate sets the content view before any
 * findViewById, because lookups return null until a layout is attached.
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
 * Same lifecycle as the other info screens. It uses the carbide_form_tools layout with its own
 * text.
 */
public class CarbideFormTaps extends Activity {

	/**
	 * Replaces the default exit animation with the open_main and close_next pair.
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

		setContentView(R.layout.carbide_form_tools);

		ActionBar actionbar = getActionBar();
		
		Drawable titleColorDrawable = new ColorDrawable(Color.parseColor("#0099cc"));   
		actionbar.setBackgroundDrawable(titleColorDrawable);
		
		actionbar.setDisplayHomeAsUpEnabled(true);
		
		// txtContent1 must exist in carbide_form_tools, or findViewById returns null and setText
		// throws.
		TextView txt1 = (TextView)findViewById(R.id.txtContent1);
		String content1="<html><p align=center>We also offer Solid Carbide Taps in metric, unified, bsp & also in 55 degree hread forms." +
				" Kindly favour us with your requirements to enable us to quote.<br></html>";
		txt1.setText(Html.fromHtml(content1));
		// Centers the text both ways inside the view, in addition to the paragraph-level centering
		// in the markup.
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
		// Builds a plain-text send intent carrying the download link and returns true so the event
		// stops here.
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
