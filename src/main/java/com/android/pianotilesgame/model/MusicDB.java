/*
 * An empty class with no fields or methods.
 */
package com.android.pianotilesgame.model;

public class MusicDB {
}
