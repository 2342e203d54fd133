package com.evdatix.matching_clothes.ui.bean;

/**
 * Data of a dialog; AmDialog keeps a field of this type but sets nothing in it.
 */
public class DialogBean {
}
