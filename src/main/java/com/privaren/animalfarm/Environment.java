package com.privaren.animalfarm;

/**
 * The three environments of the app. Farm is free; savana and forest are bought.
 */
public enum Environment {
    /**
     * Sent between screens as the "Enviroment" intent extra.
     */
    FARM, SAVANA, FOREST
}
