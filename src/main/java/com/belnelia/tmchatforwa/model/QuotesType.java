package com.belnelia.tmchatforwa.model;

/**
 * Quote categories; the name is shown as the category title.
 */
public enum QuotesType {
    FUNNY, COOL, CLEVER, CUTE, LOVE, FITNESS, SAD, BEST, ART
}
