package br.com.rentano.frases.amor;

import android.view.View;

/**
 * Moves to the previous phrase only while the activity allows navigation.
 */
class PreviousVerseListener implements View.OnClickListener {
	final FrasesActivity me;

	PreviousVerseListener(FrasesActivity me) {
		
		this.me = me;
	}

	@Override
	public void onClick(View v) {

		if (me.canNavigate) {
			me.previousVerse(me.getApplicationContext());
		}
	}
}
