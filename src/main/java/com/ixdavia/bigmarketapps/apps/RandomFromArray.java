/*
 * Picks a uniformly random element from an int array and remembers its index in a shared static
 * field.
 */
package com.ixdavia.bigmarketapps.apps;

import java.util.Random;

public class RandomFromArray {

    static int rnd;

    /**
     * Each call uses a new Random and overwrites rnd; an empty array makes nextInt throw
     * IllegalArgumentException.
     */
    public static int getRandom(int[] array) {
        Random rand = new Random();
        rnd = rand.nextInt(array.length);
        return array[rnd];
    }
    /**
     * Returns the index from the latest getRandom call, or 0 if none has run yet.
     */
    public static int getRandomNumber() {
        return rnd;
    }
}
