package br.com.rentano.frases.amor;

import android.content.Intent;
import android.view.View;

/**
 * Sends the phrase on screen to other apps as plain text.
 */
class ShareListener implements View.OnClickListener {
	final FrasesActivity me;

	ShareListener(FrasesActivity me) {
		
		this.me = me;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, me.currentVerse);
		me.startActivity(intent);
	}
}
