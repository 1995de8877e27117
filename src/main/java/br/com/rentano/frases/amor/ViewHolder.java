/*
 * Holds a language row's name and flag views, set once by LanguageAdapter and read back from the
 * row's tag.
 */
package br.com.rentano.frases.amor;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final LanguageAdapter adapter;
	TextView nameText;
	ImageView flagImage;

	ViewHolder(LanguageAdapter adapter) {

		this.adapter = adapter;
	}
}
