/*
 * Lets the user pick the app language with radio buttons, then returns to the main screen in that
 * language. On create, the stored language sets layout direction and locale before the layout is
 * inflated, and the matching radio is pre-checked. Pressing OK stores the choice and reapplies
 * locale and direction. It also rewrites the currency_symbol preference from the currency string
 * resource and opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.valravel.ui.activity.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.valravel.R;
import com.valravel.common.data.Global;
import com.valravel.common.data.PrefConnect;
import com.valravel.ui.activity.main.MainActivity;
import com.caltelio.food.common.Common;

public class LanguageActivity extends AppCompatActivity {

    RadioButton arabic, kurdish, english;
    AppCompatButton ok;
    Toolbar toolbar;
    String language = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Direction and locale are applied before setContentView, so the layout is inflated after
        // both are set.
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_language);
        arabic = findViewById(R.id.arabic);
        kurdish = findViewById(R.id.kurdish);
        english = findViewById(R.id.english);
        ok = findViewById(R.id.bn_ok);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setDefaultRadioChecked();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
                // the user lands back on it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Only the english and arabic choices are acted on. If neither is checked, nothing
                // is stored or started, but the log line below still runs.
                if (english.isChecked()) {
                    Global.setCurrentLanguage(LanguageActivity.this, "en");
                    Common.changeLang("en", LanguageActivity.this);
                    // Direction is read back from Global, so it uses the value stored two lines
                    // above.
                    Common.changeLayDirection(Global.getCurrentLanguage(LanguageActivity.this), LanguageActivity.this);
                    PrefConnect.writeString(LanguageActivity.this, "currency_symbol", getString(R.string.currency));
                    startActivity(intent);

                } else if (arabic.isChecked()) {
                    Global.setCurrentLanguage(LanguageActivity.this, "ar");

                    Common.changeLang("ar", LanguageActivity.this);
                    Common.changeLayDirection(Global.getCurrentLanguage(LanguageActivity.this), LanguageActivity.this);
                    PrefConnect.writeString(LanguageActivity.this, "currency_symbol", getString(R.string.currency));
                    startActivity(intent);

                }
                // Logs the stored currency symbol, falling back to the resource string if none is
                // saved.
                Global.setLogger("TAG", "onCreate: lang---" + PrefConnect.readString(LanguageActivity.this, "currency_symbol", getString(R.string.currency)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow closes this screen without changing the language.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    private void setDefaultRadioChecked() {
        // Leaves every radio unchecked when the stored language is neither en nor ar. Because
        // equals is called on the stored value, that value must be non-null.
        String lang = Global.getCurrentLanguage(this);
        if (lang.equals("en"))
            english.setChecked(true);
        else if (lang.equals("ar"))
            arabic.setChecked(true);
    }
}
