package com.evdatix.matching_clothes.util;

import java.util.Random;

/**
 * Random numbers for display.
 */
public class RandDataUntil {
    private static final Random RANDOM = new Random();

    /** A random number in [0, n). */
    public static int getNum(int n) {
        return RANDOM.nextInt(n);
    }
}
