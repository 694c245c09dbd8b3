/*
 * Runs a pairs memory game on a two by eight grid for the environment passed in the intent.
 * onCreate draws the background, takes that environment's eight cards, deals sixteen at random
 * with each name at most twice, and lays out one question-mark tile per dealt card using the
 * card's name id as the view id. checkMatch expects firstCardId, secondCardId and the two views to
 * be set. It compares the ids, plays the animal's sound on a match or schedules MismatchRunnable
 * otherwise, and shows a win dialog at the eighth match. stopMusic releases the old player before
 * each new sound.
 */
package com.privaren.animalfarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import c.c.b.a.a.d_2;
import c.c.b.a.e.a.bga;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class MemoryActivity extends Activity {

    /**
     * Holds the current environment's eight cards. getCardValue and checkMatch look cards up here
     * by name id, which is also the tile's view id.
     */
    public ArrayList<Card> cards;

    public String tag = "MemoryActivity";
    public Environment environment;
    public Button backButton;
    public GridLayout gridLayout;
    public ImageView backgroundView;

    //Admob
    public AdView adView;
    //Game
    public int firstCardId = -1;
    /**
     * A value of -1 means no card is chosen. checkMatch resets both ids to -1 at its end so the
     * next pair starts empty.
     */
    public int secondCardId = -1;
    /**
     * Counts the pairs found so far. The eighth match shows the win dialog instead of playing a
     * sound.
     */
    public int matchCount = 0;
    public ImageView firstView = null;
    public ImageView secondView = null;

    /**
     * Holds all sixteen tiles in deal order. checkMatch and resetTiles swap touch listeners across
     * this whole list.
     */
    public ArrayList<ImageView> tiles;

    //Help
    public MediaPlayer mediaPlayer;

    /**
     * Every new tile starts with defaultTouchListener. checkMatch and resetTiles swap between
     * these two listeners on all tiles.
     */
    public View.OnTouchListener flipTouchListener = new CardTouchListener(this);
    public View.OnTouchListener defaultTouchListener = new DefaultTouchListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.memory_activity);

        backButton = (Button)findViewById(R.id.btnBack);
        backButton.setOnClickListener(new MemoryBackClickListener(this));
        // The key is used as spelled and must match the sender's extra. A missing extra leaves
        // environment null, and the switch in showBackground then throws NullPointerException.
        environment = (Environment) getIntent().getSerializableExtra("Enviroment");

        backgroundView = (ImageView)findViewById(R.id.fullscreen_content_memory);
        showBackground(this, backgroundView, environment);

        cards = createCards(environment);

        // Worked example: with widthPixels 1920 and heightPixels 1080, each tile is 1920 / 8 = 240
        // wide and (1080 - 100) / 2 = 490 high. The eight columns therefore fill the width, and
        // the two rows fill the height minus 100 pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dMetrics = new DisplayMetrics();
        display.getMetrics(dMetrics);

        //Adjust elements
        int width = (dMetrics.widthPixels)/8;
        int height = (dMetrics.heightPixels-100)/2;

        //Grid Layout associateds with the XML file to set buttons
        gridLayout = (GridLayout)findViewById(R.id.gridLayout);
        //Column Count
        gridLayout.setColumnCount(8);
        // Eight columns by two rows gives exactly the sixteen cells the deck fills.
        gridLayout.setRowCount(2);

        tiles = new ArrayList<>();
        ArrayList<Card> deck = new ArrayList<>();

        //The deck is filled with 16 elements
        while(deck.size() < 16) {
            // Picks an index from 0 to 7 and adds that card only if its name appears in the deck
            // fewer than two times. As the deck fills, more picks are rejected, and the loop stops
            // only at sixteen cards. For example, if the deck already holds a name twice, picking
            // it counts 2 and adds nothing.
            int randomElement = new Random().nextInt(8);
            int contator = 0;

            for(int j=0; j<deck.size(); j++) {
                // Cards are compared by the text of their name strings, not by resource id.
                if (getString(cards.get(randomElement).nameId).equals(getString(deck.get(j).nameId))) {
                    contator++;
                }
            }
            if(contator < 2) {
                deck.add(cards.get(randomElement));
            }
        }

        int i=0;
        int row=0;
        int column=0;

        while(i<deck.size()) {
            // Indices 0 to 7 go in row 0 at column i. From 8 on, row is 1 and column is i - 8; for
            // example, i = 11 lands at row 1, column 3. row is never set back because i only
            // grows.
            if(i>7) {
                row = 1;
                column = i - 8;
            } else column = i;

            // Both tiles of a pair get the same view id, the card's name id. checkMatch compares
            // these ids, and getCardValue maps them back to a picture.
            ImageView tile = new ImageView(getApplicationContext());
            tile.setImageDrawable(getDrawable(R.drawable.question));
            tile.setPadding(1, 1, 1, 1);
            tile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            tile.setOnTouchListener(defaultTouchListener);
            //add elements to grid layout
            gridLayout.addView(tile);

            //set an int to identify
            tile.setId(deck.get(i).nameId);

            //set layout params
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            params.height = height;
            params.setGravity(Gravity.CENTER);
            params.columnSpec = GridLayout.spec(column);
            params.rowSpec = GridLayout.spec(row);

            tile.setLayoutParams(params);
            tiles.add(tile);
            i++;
        }

        // AdInitListener holds this activity and is passed with it to bga.a(). The layout's AdView
        // then gets a request built from d_2.a_2, and a MemoryAdListener receives its events.
        AdInitListener initListener = new AdInitListener(this);

        bga.a().a(MemoryActivity.this, null, null, initListener);
        adView = (AdView)this.findViewById(R.id.memoryAdView);
        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);
        adView.setAdListener(new MemoryAdListener(this));

    }

    /**
     * Shows the environment's background in the view. GameActivity uses it too.
     */
    public static void showBackground(Activity activity, ImageView backgroundView, Environment environment) {
        // FARM shares the default branch with any value that has no case of its own. Each case
        // sets only the background drawable.
        switch(environment) {
            case FARM:
            default: {
                backgroundView.setBackground(activity.getDrawable(R.mipmap.background));
            }
            break;
            case SAVANA: {
                backgroundView.setBackground(activity.getDrawable(R.drawable.savana_background));
            }
            break;
            case FOREST: {
                backgroundView.setBackground(activity.getDrawable(R.drawable.forest_background));
            }
            break;
        }
    }

    /**
     * Returns the environment's 8 animal cards. GameActivity uses them too.
     */
    public static ArrayList<Card> createCards(Environment environment) {
        // Each case adds eight cards in a fixed order, each with resource ids for its name, sound
        // and picture. FARM and the default share one branch, which also logs.
        ArrayList<Card> cards = new ArrayList<>();
        switch(environment) {
            case FARM:
            default: {
                Log.d("TAG", "DEFAULT");
                cards.add(new Card(R.string.cane, environment, R.raw.cane, R.drawable.cane));
                cards.add(new Card(R.string.asino, environment, R.raw.asino, R.drawable.asino));
                cards.add(new Card(R.string.capra, environment, R.raw.capra, R.drawable.capra));
                cards.add(new Card(R.string.cavallo, environment, R.raw.cavallo, R.drawable.cavallo));
                cards.add(new Card(R.string.gallo, environment, R.raw.gallo, R.drawable.gallo));
                cards.add(new Card(R.string.mucca, environment, R.raw.mucca, R.drawable.mucca));
                cards.add(new Card(R.string.pecora, environment, R.raw.pecora, R.drawable.pecora));
                cards.add(new Card(R.string.rana, environment, R.raw.rana, R.drawable.rana));
            } break;
            case SAVANA: {
                cards.add(new Card(R.string.leone, environment, R.raw.leone, R.drawable.leone));
                cards.add(new Card(R.string.elefante, environment, R.raw.elefante, R.drawable.elefante));
                cards.add(new Card(R.string.iena, environment, R.raw.iena, R.drawable.iena));
                cards.add(new Card(R.string.avvoltoio, environment, R.raw.avvoltoio, R.drawable.avvoltoio));
                cards.add(new Card(R.string.gorilla, environment, R.raw.gorilla, R.drawable.gorilla));
                cards.add(new Card(R.string.ippopotamo, environment, R.raw.ippopotamo, R.drawable.ippopotamo));
                cards.add(new Card(R.string.giraffa, environment, R.raw.giraffa, R.drawable.giraffa));
                cards.add(new Card(R.string.rinoceronte, environment, R.raw.rinoceronte, R.drawable.rinoceronte));
            } break;
            case FOREST: {
                cards.add(new Card(R.string.tigre, environment, R.raw.tigre, R.drawable.tigre));
                cards.add(new Card(R.string.pappagallo, environment, R.raw.pappagallo, R.drawable.pappagallo));
                cards.add(new Card(R.string.lupo, environment, R.raw.lupo, R.drawable.lupo));
                cards.add(new Card(R.string.orso, environment, R.raw.orso, R.drawable.orso));
                cards.add(new Card(R.string.gufo, environment, R.raw.gufo, R.drawable.gufo));
                cards.add(new Card(R.string.scimmia, environment, R.raw.scimmia, R.drawable.scimmia));
                cards.add(new Card(R.string.volpe, environment, R.raw.volpe, R.drawable.volpe));
                cards.add(new Card(R.string.cinghiale, environment, R.raw.cinghiale, R.drawable.cinghiale));
            } break;
        }
        return cards;
    }

    /**
     * Searches the cards in order for one whose name id equals the tile id and returns its image
     * id. It returns -1 when no card has that id, for example for a view whose id was not set from
     * the deck.
     */
    public final int getCardValue(int tileId) {
        for(Card card: cards) {
            if(card.nameId == tileId) return card.getImageId();
        }
        return -1;
    }

    /**
     * All tiles first get flipTouchListener. On a match, resetTiles gives every tile
     * defaultTouchListener and only then are the two matched tiles set back to flipTouchListener;
     * reversing that order would leave the matched tiles on the default listener. On a mismatch,
     * MismatchRunnable runs after 1000 ms. Both ids are cleared either way.
     */
    public final void checkMatch() {
        for(ImageView tile: tiles) {
            tile.setOnTouchListener(flipTouchListener);
        }
        //Ids are matched
        if(firstCardId == secondCardId) {
            matchCount++;
            if(matchCount != 8) {
                //Click
                int multimediaFile = -1;
                // Looks up the matched card's sound by name id. multimediaFile stays -1 only when
                // no card has that id.
                for(Card card: cards) {
                    if(card.nameId == firstCardId) {
                        multimediaFile = card.getSoundId();
                        break;
                    }
                }
                // The previous player is stopped and released before a new one is created, so two
                // animal sounds never play at once.
                stopMusic();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), multimediaFile);
                mediaPlayer.start();
            } else {
                // Because setCancelable(false) is set, the dialog closes only through its OK
                // button, which RestartDialogListener handles.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.winMemory)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new RestartDialogListener(this))
                        .setIcon(R.mipmap.icon)
                        .show();

            }
            resetTiles();
            firstView.setOnTouchListener(flipTouchListener);
            secondView.setOnTouchListener(flipTouchListener);
        } else {
            Handler handler = new Handler();
            // MismatchRunnable gets this activity and runs 1000 ms later. The ids below are
            // cleared at once, before it runs.
            handler.postDelayed(new MismatchRunnable(this), 1000);
        }
        secondCardId = -1;
        firstCardId = -1;
    }

    /**
     * Gives every tile defaultTouchListener. On a match, checkMatch calls this before setting the
     * two matched tiles back to flipTouchListener.
     */
    public final void resetTiles() {
        for(ImageView tile: tiles) {
            tile.setOnTouchListener(defaultTouchListener);
        }
    }

    /**
     * Stops and releases the player, also once its sound has finished. Exceptions are logged and not
     * rethrown, so leaving the screen does not crash here.
     */
    public final void stopMusic() {
        // mediaPlayer is not cleared after release, so a later call reaches stop on a released
        // player. MediaPlayer throws IllegalStateException there, and this catch logs it.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch(Exception exc) {
            Log.d("GameActivity", "ERRORE: " + exc.getMessage());
        }
    }
}
