package br.com.rentano.frases.amor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

/**
 * Opens the rating page. If the checkbox is ticked, it also stops future prompts and saves that
 * choice.
 */
class RateDialogListener implements DialogInterface.OnClickListener {
	final FrasesActivity me;
	private final CheckBox skipBox;

	RateDialogListener(FrasesActivity me, CheckBox skipBox) {
		
		this.me = me;
		this.skipBox = skipBox;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if (skipBox.isChecked()) {
            me.setShowEula(false);
			// The editor comes from onResume, and the dialog exists only while the activity is
			// shown.
			me.getEditor().putBoolean(FrasesActivity.showEulaKey, me.getShowEula());
			me.getEditor().commit();
		}
        
        Uri uri = Uri.parse(me.getString(R.string.LINK_AVALIACAO));
        me.startActivity(new Intent(Intent.ACTION_VIEW, uri));  
	}
}
