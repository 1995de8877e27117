package br.com.rentano.frases.amor;

import android.view.View;

/**
 * Moves to the next phrase only while the activity allows navigation.
 */
class NextVerseListener implements View.OnClickListener {
	final FrasesActivity me;

	NextVerseListener(FrasesActivity me) {
		
		this.me = me;
	}

	@Override
	public void onClick(View v) {
		
		if (me.canNavigate) {
			me.nextVerse(me.getApplicationContext());
		}
	}
}
