/*
 * Shows a screen whose buy and sell buttons open their own screens with a forward slide animation,
 * and whose third button opens the system contacts app's new-contact form with fields already
 * filled in. The action bar gets a fixed colour and an up arrow. Its menu has one share item that
 * sends a plain-text store link to whichever app the user picks. Pressing back plays the reverse
 * animation pair.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class LetsSyncActivity extends Activity {
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // Runs after the superclass has started finishing, so the open_main/close_next pair
	    // replaces the default exit animation and mirrors the open_next/close_main pair used when
	    // going forward.
	    overridePendingTransition(R.anim.open_main,R.anim.close_next);
	    finish();
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lets_sync);
		
		ActionBar actionBar = getActionBar();
	    // parseColor reads #RRGGBB and makes the colour fully opaque.
	    actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0099cc")));
	    actionBar.setDisplayHomeAsUpEnabled(true);
		
		Button btnBuy = (Button) findViewById(R.id.btnBuy);
		Button btnSell = (Button) findViewById(R.id.btnSell);
		Button btnAddContact = (Button) findViewById(R.id.btnAddContact);
		
		
		btnBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent buy = new Intent(LetsSyncActivity.this,BuyActivity.class);
				startActivity(buy);
				overridePendingTransition(R.anim.open_next,R.anim.close_main);
			}
		});
		
		btnSell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sell = new Intent(LetsSyncActivity.this,SellActivity.class);
				startActivity(sell);
				overridePendingTransition(R.anim.open_next,R.anim.close_main);
			}
		});
		btnAddContact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_INSERT with the contacts content type opens a new-contact form. The
				// extras only pre-fill the name and phone fields, and the user still chooses
				// whether to save.
				Intent intent = new Intent(Intent.ACTION_INSERT);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				intent.putExtra(ContactsContract.Intents.Insert.NAME, "abc");
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, "12345");
				startActivity(intent);
			}
		});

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
		// Only the share id is handled here. Any other id, including the up arrow enabled in
		// onCreate, falls through to the superclass.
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
