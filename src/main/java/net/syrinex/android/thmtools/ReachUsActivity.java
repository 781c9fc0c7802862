/*
 * Offers five ways to reach one fixed number and mail address: an SMS composer, a direct dial, an
 * email-client chooser, a pre-filled new-contact form, and a chat through one messaging app. The
 * chat opens only if the number is already a saved contact. A call-state listener is registered in
 * onCreate and unregistered in onDestroy. When it sees a call go from off-hook back to idle, it
 * relaunches the app's launch activity, so the user comes back after a call placed from here.
 */
package net.syrinex.android.thmtools;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class ReachUsActivity extends Activity {
	
	private ActionBar actionBar;
	/**
	 * Kept as a field so that onDestroy can pass the same listener instance when it unregisters.
	 */
	private PhoneCallListener phoneListener;
	private TelephonyManager telephonyManager;

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    overridePendingTransition(R.anim.open_main,R.anim.close_next);
	    finish();
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reach_us);
		
		// Keeps the soft keyboard hidden when this window gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		Button btnMsg = (Button) findViewById(R.id.btnMsg);
		Button btnCall = (Button) findViewById(R.id.btnCall);
		Button btnEmail = (Button) findViewById(R.id.btnemail);
		Button btnAddContact = (Button) findViewById(R.id.btnAddContact);
		Button btnWhatsapp = (Button) findViewById(R.id.btnWatsapp);
		
		phoneListener = new PhoneCallListener();
		telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// Registers for call-state changes so the app is relaunched once a call ends, until this
		// screen is destroyed.
		telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
		
		//Message button
		btnMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("address","5550100199");
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
				overridePendingTransition(R.anim.open_next,R.anim.close_main);
			}
		});
		//Call button
		btnCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_CALL dials at once with no confirm screen. It needs the CALL_PHONE
				// permission, and without it startActivity throws a SecurityException.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100199"));
				startActivity(callIntent);
				overridePendingTransition(R.anim.open_next,R.anim.close_main);
			}
		});
		//Email button
		btnEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String to = "contact@mail.example";
				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
				email.putExtra(Intent.EXTRA_SUBJECT, "Reach Us from Android App");
				//need this to prompts email client only
				email.setType("message/rfc822");
				// createChooser makes the user pick an email app each time instead of using a
				// saved default.
				startActivity(Intent.createChooser(email, "Choose an Email client :"));
				overridePendingTransition(R.anim.open_next,R.anim.close_main);
			}
		});
		
		btnAddContact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_INSERT);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				intent.putExtra(ContactsContract.Intents.Insert.NAME, "Sample Contact");
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, "5550100199");
				startActivity(intent);
			}
		});
		
		btnWhatsapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The chat intent is sent only when the number is a saved contact. Otherwise a
				// long toast asks the user to add it first, for example with the add-contact
				// button.
				boolean exists = contactExists(ReachUsActivity.this, "5550100199");
				if(!exists){
					Toast.makeText(ReachUsActivity.this, "Please add number first...", Toast.LENGTH_LONG).show();
				}else{
					Uri mUri = Uri.parse("smsto:+5550100199");
					Intent mIntent = new Intent(Intent.ACTION_SENDTO, mUri);
					// setPackage limits the SENDTO intent to that one app. If the app is not
					// installed, startActivity throws ActivityNotFoundException.
					mIntent.setPackage("com.whatsapp");
					startActivity(mIntent);
				}
				
			}
		});
		
		
	}

	@Override
	protected void onDestroy() {
		// Passing LISTEN_NONE stops call-state callbacks to this listener before the activity is
		// torn down.
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	/**
	 * Queries PhoneLookup's filter URI with the number URL-encoded as a path segment. Returns true
	 * as soon as the cursor has a first row, and false otherwise. The finally block closes the
	 * cursor on both paths.
	 */
	public boolean contactExists(Context context, String number) {

		/// number is the phone number
		Uri lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number));
		String[] mPhoneNumberProjection = { PhoneLookup._ID,
				PhoneLookup.NUMBER, PhoneLookup.DISPLAY_NAME };
		Cursor cur = context.getContentResolver().query(lookupUri,
				mPhoneNumberProjection, null, null, null);
		try {
			if (cur.moveToFirst()) {
				return true;
			}
		} finally {
			if (cur != null)
				cur.close();
		}
		return false;
	}
	
	private class PhoneCallListener extends PhoneStateListener {

		/**
		 * Set on OFFHOOK and cleared after the relaunch. An IDLE event that arrives without an
		 * earlier OFFHOOK, such as the first one after registration or one after a call that only
		 * rang, does nothing.
		 */
		private boolean isPhoneCalling = false;
		String LOG_TAG = "LOGGING 123";

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {

			if (TelephonyManager.CALL_STATE_RINGING == state) {
				// phone ringing
				Log.i(LOG_TAG, "RINGING, number: " + incomingNumber);
			}

			if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
				// active
				Log.i(LOG_TAG, "OFFHOOK");
				isPhoneCalling = true;
			}

			if (TelephonyManager.CALL_STATE_IDLE == state) {
				// run when class initial and phone call ended,
				// need detect flag from CALL_STATE_OFFHOOK
				Log.i(LOG_TAG, "IDLE");
				// Example: tapping call gives OFFHOOK, which sets the flag. When the call ends,
				// IDLE sees true and starts the launch intent with FLAG_ACTIVITY_CLEAR_TOP, which
				// removes activities above an existing instance. The flag is then cleared, so a
				// later IDLE does not relaunch again.
				if (isPhoneCalling) {
					Log.i(LOG_TAG, "restart app");
					// restart app
					Intent i = getBaseContext().getPackageManager()
							.getLaunchIntentForPackage(
									getBaseContext().getPackageName());
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

					isPhoneCalling = false;
				}
			}
		}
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
		// The same plain-text share as the other screens; other ids go to the superclass.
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
