/*
 * Fills a static text screen. Six TextViews each get a fixed HTML string, converted with
 * Html.fromHtml and then centred. The action bar gets a fixed colour and an up arrow. The menu
 * offers a share item that sends a plain-text store link, and pressing back plays the same reverse
 * animation as the sibling screens.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

public class OurPhilosophyActivity extends Activity {
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    overridePendingTransition(R.anim.open_main,R.anim.close_next);
	    finish();
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.our_philosophy);
		
		ActionBar actionBar = getActionBar();
	    actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
	    actionBar.setDisplayHomeAsUpEnabled(true);
		
		// All six ids must exist in the our_philosophy layout. findViewById returns null for a
		// missing id, and the setText calls below would then throw.
		TextView txtFirst = (TextView) findViewById(R.id.txtfirst);
		TextView txt1 = (TextView) findViewById(R.id.txtContent1);
		TextView txt2 = (TextView) findViewById(R.id.txtContent2);
		TextView txt3 = (TextView) findViewById(R.id.txtContent3);
		TextView txt4 = (TextView) findViewById(R.id.txtContent4);
		TextView txt5 = (TextView) findViewById(R.id.txtContent5);
		
		// Html.fromHtml turns this markup into styled text, and each <br> becomes a line break
		// after its sentence.
		String contentFirst = "<html><p align=center>We provide tooling solution to your manufacturing cycle to enhance productivity and economical way of manufacturing. "
				+ "Gives us your process. We will simplify it and suggest you multipupose tooling to save your cycle time.<br></html>";
		String content1 = "<html><p align=center>We listen to our cutomers.<br><p align=center>We take ownership of our customers problem until it is solved.<br></html>";
		// Concatenation joins the three paragraphs into one markup string, so txt2 shows all three
		// statements in a single view.
		String content2 = "<html><p align=center>We hold ourselves and others to the highest ethical standards.<br>"
				+ "<p align=center>We are honest with other and constructively share and accept the truth, even when its hard to say or hear.<br> "
				+ "<p align=center>We do the right things even when no one is watching.<br> </html>";
		String content3 = "<html><p align=center>We are one Enterprise. There is no \"they\" or \"I\"<br></html>";
		String content4 = "<html><p align=center>We encourage risk-tasking.<br></html>";
		String content5 = "<html><p align=center>We value diversitty of people and ideas irrespective of the level of experience.<br></html>";
		
		txtFirst.setText(Html.fromHtml(contentFirst));
		// Gravity.CENTER centres the converted text inside the view, whatever becomes of the align
		// attribute on each p tag.
		txtFirst.setGravity(Gravity.CENTER);
		
		txt1.setText(Html.fromHtml(content1));
		txt1.setGravity(Gravity.CENTER);
		
		txt2.setText(Html.fromHtml(content2));
		txt2.setGravity(Gravity.CENTER);
		
		txt3.setText(Html.fromHtml(content3));
		txt3.setGravity(Gravity.CENTER);
		
		txt4.setText(Html.fromHtml(content4));
		txt4.setGravity(Gravity.CENTER);
		
		txt5.setText(Html.fromHtml(content5));
		txt5.setGravity(Gravity.CENTER);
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
		// ACTION_SEND with type text/plain lets the system list every app that accepts shared
		// text. Returning true marks the menu event as handled.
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
