package com.evdatix.matching_clothes.view;

/**
 * Two plain int codes; nothing in the app reads them.
 */
public class APPConstance {
    public static final int TO_FIRST =1;
    public static final int TO_SECOND =2;
}
