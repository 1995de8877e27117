/*
 * Opens the purchase dialog's store link and turns the rate prompt off; that flag is not written
 * to preferences, so the next onResume reloads the stored value.
 */
package br.com.rentano.frases.amor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class StoreLinkListener implements DialogInterface.OnClickListener {
	final FrasesActivity activity;
	private final String storeLink;

	StoreLinkListener(FrasesActivity activity, String storeLink) {
		
		this.activity = activity;
		this.storeLink = storeLink;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		Uri uri = Uri.parse(storeLink);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));   
        activity.setShowEula(false);
	}
}
