/*
 * Fills each language row with a name and a flag from a LanguageItem, reusing row views through
 * ViewHolder tags.
 */
package br.com.rentano.frases.amor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter {

	// List view context
	Context context;

	public LanguageAdapter(Context context, int resourceId, List objects) {
		
		super(context, resourceId, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Getting the item from the list
		LanguageItem item = (LanguageItem) getItem(position);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		ViewHolder holder = null;
		// A new row is inflated, and its two child views are looked up once and kept in a
		// ViewHolder tag; a recycled row gets them back from the tag and skips the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.idiomas_list_item, null);
            holder = new ViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.idioma);
			holder.flagImage = (ImageView) convertView.findViewById(R.id.bandeira);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		
		holder.nameText.setText(item.getName());
		holder.flagImage.setImageResource(item.getFlag());

		return convertView;
	}
}
