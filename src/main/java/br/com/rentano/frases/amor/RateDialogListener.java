/*
 * Handles the rate prompt's positive button: a ticked skip box turns the prompt off and stores
 * that, then the LINK_AVALIACAO address opens in a viewing activity.
 */
package br.com.rentano.frases.amor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

class RateDialogListener implements DialogInterface.OnClickListener {
	final FrasesActivity activity;
	private final CheckBox skipBox;

	RateDialogListener(FrasesActivity activity, CheckBox skipBox) {
		
		this.activity = activity;
		this.skipBox = skipBox;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if (skipBox.isChecked()) {
            activity.setShowEula(false);
			activity.getEditor().putBoolean(FrasesActivity.showEulaKey, activity.getShowEula());
			// Uses the editor set in onResume; the stored false is what onResume reads on later
			// starts.
			activity.getEditor().commit();
		}
        
        Uri uri = Uri.parse(activity.getString(R.string.LINK_AVALIACAO));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));  
	}
}
