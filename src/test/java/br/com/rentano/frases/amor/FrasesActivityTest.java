/*
 * Runs FrasesActivity under Robolectric and checks phrase paging, the rate prompt and purchase
 * offer dialogs, the saved position, sharing, ads and analytics through what the screen, started
 * intents and log lines show. Each test builds activities with start(), which runs the full setup
 * and then advances fake time on the main looper. Dialogs are compared by identity against
 * ShadowAlertDialog's latest one, so "no new dialog" means the latest is still the same object.
 * Shared preferences carry over between start() calls within one test, which is how opt-outs and
 * the saved position are checked on a fresh activity.
 */
package br.com.rentano.frases.amor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FrasesActivityTest {

	private static final String FIRST = "O amor não se explica.\nEle se sente.";
	private static final String LAST = "Meu coração escolheu você e escolheria de novo.";

	private static ActivityController<FrasesActivity> start() {

		ActivityController<FrasesActivity> controller = Robolectric.buildActivity(FrasesActivity.class).setup();
		// Runs every task posted within ten seconds of fake time, such as the InterstitialAd load
		// callback that is delayed by one second, so the activity is settled before any assertion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		return controller;
	}

	private static String phrase(FrasesActivity activity) {

		return ((TextView) activity.findViewById(R.id.versiculo)).getText().toString();
	}

	private static void press(FrasesActivity activity, int id, int times) {

		// Clicks the view with this id the given number of times; zero clicks does nothing.
		for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
	}

	/**
	 * Ticks or clears the dialog's skip box before the button is clicked, so the click sees the
	 * chosen state; the idle call then runs whatever the click posted.
	 */
	private static void answer(AlertDialog dialog, int button, boolean skip) {

		((CheckBox) dialog.findViewById(R.id.skip)).setChecked(skip);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String opened(FrasesActivity activity) {

		// getNextStartedActivity removes the intent it returns, so each call reads a different
		// started activity.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void showsFirstPhraseWithSentenceBreaks() {

		// The expected text has a line break between its two sentences.
		assertEquals(FIRST, phrase(start().get()));
	}

	@Test
	public void nextAndPreviousWrapAround() {

		FrasesActivity activity = start().get();
		// One step back from the first phrase lands on the last one, and one step forward from
		// there lands on the first again.
		press(activity, R.id.versiculoAnterior, 1);
		assertEquals(LAST, phrase(activity));
		press(activity, R.id.proximoVersiculo, 1);
		assertEquals(FIRST, phrase(activity));
	}

	@Test
	public void ratePromptOptOutIsSavedAndNextKeepsMoving() {

		FrasesActivity activity = start().get();
		// The purchase offer is already showing right after start, so it is the baseline dialog
		// here.
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// Five steps bring no new dialog; the sixth step brings the rate prompt.
		press(activity, R.id.proximoVersiculo, 5);
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
		press(activity, R.id.proximoVersiculo, 1);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertNotEquals(offer, prompt);
		answer(prompt, AlertDialog.BUTTON_POSITIVE, true);
		assertEquals(activity.getString(R.string.LINK_AVALIACAO), opened(activity));

		// Runs the same check on this activity and on a new one, so the ticked opt-out is shown to
		// persist: six more steps always change the phrase and never open a dialog.
		for (FrasesActivity current : new FrasesActivity[] { activity, start().get() }) {
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			for (int i = 0; i < 6; i++) {
				String before = phrase(current);
				press(current, R.id.proximoVersiculo, 1);
				assertNotEquals(before, phrase(current));
			}
			assertSame(latest, ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	@Test
	public void noSavesTheOptOutOnlyWhenTicked() {

		FrasesActivity activity = start().get();
		// Six steps reach the prompt; an unticked No saves nothing, so six more steps prompt
		// again.
		press(activity, R.id.proximoVersiculo, 6);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		answer(first, AlertDialog.BUTTON_NEGATIVE, false);
		press(activity, R.id.proximoVersiculo, 6);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotEquals(first, second);
		answer(second, AlertDialog.BUTTON_NEGATIVE, true);

		// After the ticked No, a new activity shows only its offer during six steps.
		activity = start().get();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		press(activity, R.id.proximoVersiculo, 6);
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void positionSurvivesStop() {

		ActivityController<FrasesActivity> controller = start();
		press(controller.get(), R.id.proximoVersiculo, 2);
		// Stopping after two steps saves the position, so a new activity opens on the third
		// phrase.
		controller.pause().stop();
		assertEquals("Sabe qual é o meu lugar favorito?\nAo seu lado.", phrase(start().get()));

		// Writing index 9 straight into the preferences makes the next start show the first
		// phrase.
		controller.get().getSharedPreferences("Frases de Amor", 0).edit().putInt("INDICE_FRASE", 9).commit();
		assertEquals(FIRST, phrase(start().get()));
	}

	@Test
	public void purchaseOfferOpensStoreAndStopsPromptsForTheSession() {

		FrasesActivity activity = start().get();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Frases de Amor Pro", shadowOf(offer).getTitle().toString());
		// Accepting the offer opens the purchase link, and after that six steps show no rate
		// prompt in this session.
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.LINK_COMPRA), opened(activity));
		press(activity, R.id.proximoVersiculo, 6);
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void shareSendsThePhraseOnScreen() {

		FrasesActivity activity = start().get();
		// Stepping once first makes sure the shared text follows the current phrase rather than
		// the opening one.
		press(activity, R.id.proximoVersiculo, 1);
		press(activity, R.id.compartilhar, 1);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(phrase(activity), sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void resumesShowOneBannerAndOneInterstitial() {

		ActivityController<FrasesActivity> controller = start();
		// Setup already resumed once, so this is the second resume, and the activity is left to
		// settle again afterwards.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		LinearLayout adLayout = controller.get().findViewById(R.id.iadLayout);
		// Two resumes still leave exactly one banner child and one logged interstitial show.
		assertEquals(1, adLayout.getChildCount());
		assertEquals("Ad", ((TextView) adLayout.getChildAt(0)).getText().toString());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void eachResumeSendsOneScreenView() {

		ActivityController<FrasesActivity> controller = start();
		controller.pause().resume();
		// The setup resume and this one give two Analytics lines. Each line holds the hit type
		// from AppViewBuilder, followed by the tracking id and screen name that Tracker.send
		// appends in that order.
		assertEquals(2, ShadowLog.getLogsForTag("Analytics").size());
		for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Analytics")) {
			assertEquals("Dispatched hit {t=screenview, tid=frases-amor-track, cd=Tela inicial do aplicativo}", hit.msg);
		}
	}
}
