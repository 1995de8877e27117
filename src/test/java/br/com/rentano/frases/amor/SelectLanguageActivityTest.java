/*
 * Builds the language list and checks the first two rows' names and flag drawables. It then taps
 * the Spanish row and feeds the intent that the tap starts into FrasesActivity, which must open on
 * the Spanish form of the first phrase.
 */
package br.com.rentano.frases.amor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

	@Test
	public void listsLanguagesAndOpensPhrasesInTheChosenOne() {

		SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.idiomasList);
		assertRow(list.getChildAt(0), "Português", R.drawable.brasil);
		assertRow(list.getChildAt(1), "Español", R.drawable.espanha);

		// performItemClick only records the started intent, so the phrases screen is built from it
		// explicitly.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		FrasesActivity phrases = Robolectric.buildActivity(FrasesActivity.class, started).setup().get();
		assertEquals("El amor no se explica.\nSe siente.", ((TextView) phrases.findViewById(R.id.versiculo)).getText().toString());
	}

	private static void assertRow(View row, String name, int flag) {

		assertEquals(name, ((TextView) row.findViewById(R.id.idioma)).getText().toString());
		// Matches the flag by the resource id that the shown drawable was created from.
		assertEquals(flag, shadowOf(((ImageView) row.findViewById(R.id.bandeira)).getDrawable()).getCreatedFromResId());
	}
}
