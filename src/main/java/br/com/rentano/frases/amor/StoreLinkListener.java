package br.com.rentano.frases.amor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store link from the purchase dialog and disables the rating prompts for this session
 * only.
 */
class StoreLinkListener implements DialogInterface.OnClickListener {
	final FrasesActivity me;
	private final String storeLink;

	StoreLinkListener(FrasesActivity me, String storeLink) {
		
		this.me = me;
		this.storeLink = storeLink;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		Uri uri = Uri.parse(storeLink);
		me.startActivity(new Intent(Intent.ACTION_VIEW, uri));   
        // This is not written to preferences, so the prompt returns on the next resume.
        me.setShowEula(false);
	}
}
