package com.privaren.animalfarm;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Play and listen screen: the environment's 8 animal cards, face up. Listen plays the touched
 * card's sound. Play asks for a random animal by its sound and asks for another once its card is
 * touched.
 */
public class GameActivity extends Activity {

    public ArrayList<Card> cards;

    public GameMode gameMode;
    public Environment environment;
    public Button backButton;
    public GridLayout gridLayout;
    public ImageView backgroundView;

    //Game
    public Card askedCard;
    public Random random = new Random();

    //Help
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.game_activity);

        backButton = (Button)findViewById(R.id.btnBack);
        backButton.setOnClickListener(new GameBackClickListener(this));
        gameMode = (GameMode) getIntent().getSerializableExtra("GameMode");
        // The key is spelled "Enviroment" by every sender, so correcting it here alone would read
        // null.
        environment = (Environment) getIntent().getSerializableExtra("Enviroment");

        backgroundView = (ImageView)findViewById(R.id.fullscreen_content);
        MemoryActivity.showBackground(this, backgroundView, environment);
        // Cards come from MemoryActivity, so both screens show the same animals per environment.
        cards = MemoryActivity.createCards(environment);

        gridLayout = (GridLayout)findViewById(R.id.gridLayout);
        GameTouchListener touchListener = new GameTouchListener(this);
        for(Card card: cards) {
            ImageView tile = new ImageView(getApplicationContext());
            tile.setImageDrawable(getDrawable(card.getImageId()));
            // The tag carries the card back to GameTouchListener.
            tile.setTag(card);
            tile.setOnTouchListener(touchListener);
            gridLayout.addView(tile);
        }

        // Only play mode asks at start. Listen mode waits for a touch.
        if(gameMode == GameMode.PLAY) {
            askNext();
        }
    }

    /**
     * Picks a random animal other than the one asked so far and plays its sound.
     */
    public final void askNext() {
        Card previous = askedCard;
        // At start askedCard is null, so one pick is enough. Later it redraws until the card
        // differs, which needs at least two cards to end.
        while(askedCard == previous) {
            askedCard = cards.get(random.nextInt(cards.size()));
        }
        play(askedCard);
    }

    /**
     * Plays the card's sound, stopping the one before.
     */
    public final void play(Card card) {
        // Releases the previous player first, so only one sound plays at a time.
        stopMusic();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), card.getSoundId());
        mediaPlayer.start();
    }

    public final void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Null marks no player, so a second stopMusic call does nothing.
            mediaPlayer = null;
        }
    }
}
