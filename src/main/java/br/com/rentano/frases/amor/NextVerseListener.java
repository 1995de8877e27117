/*
 * On click, moves the activity to the next phrase while canNavigate is true; nextVerse may show
 * the rate prompt instead.
 */
package br.com.rentano.frases.amor;

import android.view.View;

class NextVerseListener implements View.OnClickListener {
	final FrasesActivity activity;

	NextVerseListener(FrasesActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if (activity.canNavigate) {
			activity.nextVerse(activity.getApplicationContext());
		}
	}
}
