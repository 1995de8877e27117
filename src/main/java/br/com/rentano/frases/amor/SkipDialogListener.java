/*
 * Handles the rate prompt's negative button: only a ticked skip box turns the prompt off and
 * stores showEula as false; otherwise the dialog just closes.
 */
package br.com.rentano.frases.amor;

import android.content.DialogInterface;
import android.widget.CheckBox;

class SkipDialogListener implements DialogInterface.OnClickListener {
	final FrasesActivity activity;
	private final CheckBox skipBox;

	SkipDialogListener(FrasesActivity activity, CheckBox skipBox) {
		
		this.activity = activity;
		this.skipBox = skipBox;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if (skipBox.isChecked()) {
			activity.setShowEula(false);
			activity.getEditor().putBoolean(FrasesActivity.showEulaKey, activity.getShowEula());
			activity.getEditor().commit();
		}
	}
}
