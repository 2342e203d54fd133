package com.evdatix.matching_clothes.util;

import java.util.Random;

/**
 * Random numbers in a range.
 */
public class RandomUntil {
    private static final Random RANDOM = new Random();

    /** A random number from min to max, both included. */
    public static int getNums(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
