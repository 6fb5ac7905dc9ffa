/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnovia.zetaccounting.hapus;

public class PenyusutanPeralatan {}
