/*
 * Both screens come from real intents: the package's launch intent for the language list, and the
 * intent the list tap starts for the phrases screen. The -Dlanguage value is used both as a child
 * index and as the item position.
 */
package br.com.rentano.frases.amor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does (mvn -q test -Dtest=Launch) and writes what it shows to
 * target/; with -Dlanguage=N it taps row N and opens the phrases screen that the tap asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {

		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Using the launch intent means the manifest's launcher entry decides which activity is
		// built.
		Activity languages = Robolectric.buildActivity(SelectLanguageActivity.class, launcher).setup().get();
		ListView list = languages.findViewById(R.id.idiomasList);
		// Only rows already laid out as ListView children are counted and printed.
		for (int row = 0; row < list.getChildCount(); row++) {
			System.out.println(((TextView) list.getChildAt(row).findViewById(R.id.idioma)).getText());
		}
		screenshot(languages, "target/screen-languages.png");

		String language = System.getProperty("language");
		if (language == null) return;
		// A value that is not a number fails the test with NumberFormatException.
		int row = Integer.parseInt(language);
		list.performItemClick(list.getChildAt(row), row, row);
		// The tap only records the intent, so a second activity is built from it by hand.
		Intent started = shadowOf(languages).getNextStartedActivity();
		Activity phrases = Robolectric.buildActivity(FrasesActivity.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		System.out.println(((TextView) phrases.findViewById(R.id.versiculo)).getText());
		screenshot(phrases, "target/screen-phrases.png");
	}

	private static void screenshot(Activity activity, String path) throws Exception {

		View screen = activity.getWindow().getDecorView();
		// The decor view already has its laid-out size from setup; NATIVE graphics mode lets
		// drawing onto this bitmap produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is resolved against the working directory, and quality 100 has no effect on PNG
		// output.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
