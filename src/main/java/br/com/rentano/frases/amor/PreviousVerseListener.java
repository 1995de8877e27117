/*
 * On click, moves the activity to the previous phrase while canNavigate is true; previousVerse may
 * show the rate prompt instead.
 */
package br.com.rentano.frases.amor;

import android.view.View;

class PreviousVerseListener implements View.OnClickListener {
	final FrasesActivity activity;

	PreviousVerseListener(FrasesActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.canNavigate) {
			activity.previousVerse(activity.getApplicationContext());
		}
	}
}
