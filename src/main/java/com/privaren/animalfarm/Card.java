/*
 * Value holder for one animal card, built by MemoryActivity.createCards; MemoryTest finds a card's
 * tiles by their view id equalling nameId, and both screens read the sound and image ids.
 */
package com.privaren.animalfarm;

/**
 * One animal card: its name, environment, sound and image resources.
 */
public class Card {

    public int nameId;
    public Environment environment;
    public int soundId;
    public int imageId;

    public Card(int nameId, Environment environment, int soundId, int imageId) {
        this.nameId = nameId;
        this.environment = environment;
        this.soundId = soundId;
        this.imageId = imageId;
    }

    public int getSoundId() {
        return soundId;
    }

    public int getImageId() {
        return imageId;
    }
}
