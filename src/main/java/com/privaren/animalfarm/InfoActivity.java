/*
 * Shows a credits screen. onCreate inflates the layout, attaches InfoBackClickListener to the back
 * button, then adds one bold TextView per entry of the credits list to infoLayout.
 */
package com.privaren.animalfarm;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class InfoActivity extends Activity {

    public Button backButton;

    public LinearLayout infoLayout;
    public ArrayList<String> credits;


    /**
     * Called when the activity is starting
     * @param savedInstanceState Saved Instance State Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("InfoActivity", "onCreate");

        this.setContentView(R.layout.info_activity);

        backButton = (Button)findViewById(R.id.btnBack);
        infoLayout = (LinearLayout)findViewById(R.id.infoLayout);

        backButton.setOnClickListener(new InfoBackClickListener(this));

        // The list is rebuilt on every onCreate, so the screen shows exactly these fifteen
        // entries.
        credits = new ArrayList<>();
        credits.add("leafsketch");
        credits.add("inkmeadow");
        credits.add("Vecteezy");
        credits.add("linecraft");
        credits.add("freepik");
        credits.add("rawpixel.com");
        credits.add("sunnybrush");
        credits.add("Jane Doe");
        credits.add("pixelwren");
        credits.add("hillsketches");
        credits.add("drawer21");
        credits.add("OpenClipart-Vectors");
        credits.add("colorfield");
        credits.add("John Roe");
        credits.add("brightdoodle");

        // Each view is created on the application context. Passing a null family to setTypeface
        // keeps the default typeface but makes it bold. Views are appended, so screen order
        // follows list order.
        for(String credit: credits) {
            TextView textView = new TextView(getApplicationContext());
            textView.setText(credit);
            textView.setTypeface(null, Typeface.BOLD);
            infoLayout.addView(textView);
        }

    }

}
