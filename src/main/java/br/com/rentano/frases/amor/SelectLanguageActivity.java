package br.com.rentano.frases.amor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the supported languages. Choosing one changes the app locale and opens the phrases screen.
 */
public class SelectLanguageActivity extends Activity implements AdapterView.OnItemClickListener {

	// Resources
    public static final String[] languageNames = { 
            "Português", 
            "Español"
    };
    /**
     * This array must keep the same order and length as languageNames. The loop uses its length,
     * and onItemClick maps positions 0 and 1.
     */
    public static final Integer[] languageFlags = { 
    		R.drawable.brasil,
    		R.drawable.espanha 
    };
        
    // List view
    ListView listView;
    List languages;
    
    Locale selectedLocale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set view to activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idiomas_main);
        
        // Creating the language objects to place into the list
        languages = new ArrayList();
        for (int index = 0; index < languageFlags.length; index++) {
            LanguageItem language = new LanguageItem(index, languageFlags[index], null, languageNames[index]);
            languages.add(language);
        }
        
        // Getting the reference to the list view
        listView = (ListView) this.findViewById(R.id.idiomasList);
        
        // Disabling caching for the list items
        listView.setScrollingCacheEnabled(false);
        
        // Setting the custom adapted to display the items in the list
        LanguageAdapter adapter = new LanguageAdapter(this, R.layout.idiomas_list_item, languages);
        listView.setAdapter(adapter);
        
        // Setting click listener for the items in the list
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        
        
        // Any position other than 0 or 1 leaves selectedLocale unchanged, which is null if nothing
        // was picked before.
        switch (position) {
        case 0: 
        	selectedLocale = new Locale("pt");
        	break;
        case 1: 
        	selectedLocale = new Locale("es");
        	break;
        default: 
        	break;
        }
        
        // New locale
        Locale.setDefault(selectedLocale);
        
        // New configuration
        Configuration config = new Configuration();
        // The global default is updated as well as the resource configuration, so string lookups
        // and formatting use the chosen language.
        config.locale = selectedLocale;
        
        // Updating app configuration
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        
        // Starting the phrases activity with the new locale configuration
        startActivity(new Intent(this, FrasesActivity.class));
    }
}
