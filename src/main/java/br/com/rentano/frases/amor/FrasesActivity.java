/*
 * Shows one phrase at a time from a raw text file, with next, previous and share buttons, ads and
 * an occasional prompt to rate the app. onCreate loads the phrases into an insertion-ordered map
 * and an array of its keys, wires the buttons and creates the AdManager. onResume restores the
 * saved index and prompt flag from preferences, shows the phrase and starts analytics and ads;
 * onStop saves the index. Forward and back clicks share index and shownCount, so both count toward
 * the same prompt cadence. The dialog listeners change showEula and store it through the editor
 * obtained in onResume.
 */
package br.com.rentano.frases.amor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public class FrasesActivity extends Activity {

	// Preferências e configurações da aplicação
	static String showEulaKey = "EXIBIR_EULA";
	/**
	 * Preference key for the phrase index, written in onStop and read back in onResume.
	 */
	private static String indexKey = "INDICE_FRASE";

	// Fraces carregadoss do arquivo de frases
	private String[] phrases;
	private Object paidVersionAvailable;
	String currentVerse = null;
	private String currentTranslation = null;
	/**
	 * Keys are the phrase lines in file order, each with an empty-string value; duplicate lines
	 * collapse into one key, so the map size and phrases.length stay equal.
	 */
	private Map phrasesMap = new LinkedHashMap();

	// Anúncios do AdMob
	private AdManager adManager;

	// Atributos de controle
	private boolean showTranslation = false;
	/**
	 * Checked by both navigation listeners before they move; starts true.
	 */
	boolean canNavigate = true;
	private int index = 0;
	/**
	 * Clicks since the last rate prompt, compared against stepCount, which onCreate reads from
	 * STEP_MENSAGENS.
	 */
	private int shownCount = 0;
	private int stepCount = 0;
	private String appVersion = null;
	private boolean showEula = true;
	private SharedPreferences.Editor prefsEditor = null;
	private boolean eulaShown = true;

	/**
	 * Wraps at the end: with 5 phrases, index 4 becomes 0, and any other index rises by one. The
	 * new value is both stored in the field and returned.
	 */
	private int nextIndex(Map phrases) {

		int length = phrases.size();

		if (index == length - 1) {
			index = 0;
		} else {
			index++;
		}

		return index;
	}

	/**
	 * The positive button opens storeLink through StoreLinkListener; a null negative listener only
	 * closes the dialog.
	 */
	private void showPurchaseDialog(int icon, String title, String message, String posButton, String negButton, String storeLink) {

		AlertDialog.Builder builder = new AlertDialog.Builder(FrasesActivity.this);
		builder.setTitle(title);
		builder.setIcon(icon);
		builder.setMessage(message);
		builder.setPositiveButton(posButton, new StoreLinkListener(FrasesActivity.this, storeLink));
		builder.setNegativeButton(negButton, null);
		builder.show();
	}

	void nextVerse(Context context) {

		showTranslation = false;
		goForward(context, phrasesMap);
	}

	private void goBack(Context context, Map phrases) {

		// On a prompt step the index does not move, so the same phrase stays on screen. Like
		// goForward, this branch is taken only while showEula is set.
		if (shownCount == stepCount && showEula) {
			showRatePrompt();
			shownCount = 0;
		} else {
			int previous = previousIndex(phrasesMap);
			currentVerse = this.phrases[previous];
			currentTranslation = (String) this.phrasesMap.get(this.phrases[previous]);
		}

		TextView view = (TextView) this.findViewById(R.id.versiculo);
		view.setText(currentVerse);

		refreshVerse();
		shownCount++;
	}

	/**
	 * Mirror of nextIndex: with 5 phrases, index 0 becomes 4 (size minus one), and any other index
	 * drops by one.
	 */
	private int previousIndex(Map phrases) {

		int length = phrases.size();

		if (index == 0) {
			index = --length;
		} else {
			index--;
		}

		return index;
	}

	void previousVerse(Context context) {

		showTranslation = false;
		goBack(context, phrasesMap);
	}

	/**
	 * Trace with stepCount 3: clicks one to three advance and raise shownCount to 3. Click four
	 * shows the prompt and keeps the phrase, resetting shownCount to 0 and then 1, so later
	 * prompts fall on clicks seven, ten and so on. With showEula false, every click advances.
	 */
	private void goForward(Context context, Map phrases) {

		// A cada stepCount frases exibidas, pede a avaliação do aplicativo
		if (shownCount == stepCount && showEula) {
			showRatePrompt();

			shownCount = 0;
		} else {
			int next = nextIndex(phrasesMap);
			currentVerse = this.phrases[next];
			currentTranslation = (String) this.phrasesMap.get(this.phrases[next]);
		}

		TextView view = (TextView) this.findViewById(R.id.versiculo);
		view.setText(currentVerse);

		refreshVerse();
		shownCount++;
	}

	/**
	 * Each line of the file becomes one phrase. A line break is put after each question mark or
	 * period that is followed by a space, and a space left after a break is dropped, so "A.  B"
	 * with two spaces ends as "A.\nB".
	 */
	private void loadPhrases(Context context) {

		InputStream in = context.getResources().openRawResource(R.raw.frases);
		Scanner scanner = new Scanner(in);
		while (scanner.hasNext()) {
			String line = scanner.nextLine();
			line = line.replace("? ", "?\n");
			line = line.replace(". ", ".\n");
			line = line.replace("\n ", "\n");

			try {
				phrasesMap.put(line, "");
			} catch (StringIndexOutOfBoundsException e) {
				e.fillInStackTrace();
			}
		}
		scanner.close();

		// The array follows the map's insertion order, so one index names the same phrase in
		// phrases and in the map.
		Set keys = phrasesMap.keySet();
		this.phrases = (String[]) keys.toArray(new String[keys.size()]);
	}

	/**
	 * The skip checkbox goes to both button listeners; if it is ticked, either button turns the
	 * prompt off through the stored showEula flag.
	 */
	private void showRatePrompt() {

		AlertDialog.Builder builder = new AlertDialog.Builder(FrasesActivity.this);
		LayoutInflater factory = LayoutInflater.from(FrasesActivity.this);
		View dialog = factory.inflate(R.layout.dialogo, null);
		final CheckBox skipBox = (CheckBox) dialog.findViewById(R.id.skip);
		builder.setView(dialog);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(String.format(getResources().getString(R.string.MENSAGEM_AVALIACAO), getString(R.string.app_name)));
		builder.setPositiveButton(getString(R.string.BOTAO_SIM_AVALIACAO), new RateDialogListener(FrasesActivity.this, skipBox));
		builder.setNegativeButton(getString(R.string.BOTAO_NAO_AVALIACAO), new SkipDialogListener(FrasesActivity.this, skipBox));
		builder.show();
	}

	/**
	 * Preferences file named after the app_name string, opened with mode 0 (private); it holds the
	 * index and the prompt flag.
	 */
	private SharedPreferences getPreferences() {

		return getSharedPreferences(getString(R.string.app_name), 0);
	}

	private void refreshVerse() {

		TextView view = (TextView) this.findViewById(R.id.versiculo);
		showTranslation = false;
		if (showTranslation) view.setText(this.currentTranslation); else view.setText(this.currentVerse);
	}

	/**
	 * @return the index
	 */
	public int getIndex() {

		return index;
	}

	/**
	 * @param editor
	 *            the editor to set
	 */
	public void setEditor(SharedPreferences.Editor editor) {

		this.prefsEditor = editor;
	}

	public void setShowEula(boolean showEula) {

		this.showEula = showEula;
	}

	public boolean getShowEula() {

		return showEula;
	}

	public SharedPreferences.Editor getEditor() {

		return this.prefsEditor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		appVersion = getString(R.string.VERSAO_APP);
		paidVersionAvailable = getString(R.string.VERSAO_PAGA_DISPONIVEL);

		String message = String.format(getResources().getString(R.string.MENSAGEM_COMPRA), getString(R.string.app_name));

		// The purchase offer appears only when VERSAO_APP is "FREE" and VERSAO_PAGA_DISPONIVEL is
		// "SIM".
		if (appVersion.equals("FREE") && paidVersionAvailable.equals("SIM")) showPurchaseDialog(R.drawable.icon, getString(R.string.app_name).concat(" Pro"), message, getString(R.string.BOTAO_SIM_COMPRA), getString(R.string.BOTAO_NAO_COMPRA), getString(R.string.LINK_COMPRA));

		// STEP_MENSAGENS must hold an integer, or parseInt throws NumberFormatException and
		// onCreate fails.
		stepCount = Integer.parseInt(getString(R.string.STEP_MENSAGENS));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frases);
		appVersion.equals("FREE");
		// Must run before onResume indexes phrases; the application context is enough to open the
		// raw resource.
		loadPhrases(getApplicationContext()); // Carregando versiculos
		ImageButton nextVerse = (ImageButton) findViewById(R.id.proximoVersiculo);
		nextVerse.setOnClickListener(new NextVerseListener(FrasesActivity.this));
		ImageButton prevVerse = (ImageButton) findViewById(R.id.versiculoAnterior);
		prevVerse.setOnClickListener(new PreviousVerseListener(FrasesActivity.this));
		ImageButton shareButton = (ImageButton) findViewById(R.id.compartilhar);
		shareButton.setOnClickListener(new ShareListener(FrasesActivity.this));

		// Only builds the manager; ads are loaded from onResume through initAds.
		adManager = new AdManager(getString(R.string.BANNER_ID), getString(R.string.INTERSTITIAL_ID), (LinearLayout) findViewById(R.id.iadLayout), FrasesActivity.this);
	}

	@Override
	protected void onResume() {

		super.onResume();

		SharedPreferences pref = getPreferences();
		// onStop and the rate dialog listeners write through this editor, so they rely on onResume
		// having run first.
		setEditor(pref.edit());
		// A saved index from a longer phrase file, for example after an update, starts over.
		this.index = pref.getInt(indexKey, 0);
		if (this.index >= this.phrases.length) this.index = 0;
		this.showEula = pref.getBoolean(showEulaKey, true);
		// Needs at least one phrase, because an empty file leaves phrases with no index 0.
		currentVerse = this.phrases[this.index];

		currentTranslation = (String) this.phrasesMap.get(this.phrases[this.index]);
		TextView view = (TextView) this.findViewById(R.id.versiculo);
		view.setText(this.currentVerse);
		refreshVerse();

		AnalyticsTracker.trackHomeScreen(getString(R.string.TRACK_ID), getApplicationContext());
		adManager.initAds();
	}

	@Override
	protected void onStop() {

		super.onStop();
		// commit writes the index synchronously; the next onResume reads it back.
		getEditor().putInt(indexKey, getIndex());
		getEditor().commit();
	}
}
