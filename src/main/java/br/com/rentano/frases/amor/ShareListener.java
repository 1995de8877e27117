package br.com.rentano.frases.amor;

import android.content.Intent;
import android.view.View;

/**
 * Sends the phrase on screen to other apps as plain text.
 */
class ShareListener implements View.OnClickListener {
	final FrasesActivity activity;

	ShareListener(FrasesActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Read at click time, so the phrase shared is the one showing then.
		intent.putExtra(Intent.EXTRA_TEXT, activity.currentVerse);
		activity.startActivity(intent);
	}
}
