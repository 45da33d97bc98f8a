/*
 * Holds one int, which MainActivity shows as the background image resource.
 */
package com.android.pianotilesgame.model;

public class BackGrond {
    private int gambar;

    public BackGrond(int gambar) {
        this.gambar = gambar;
    }

    public int getGambar() {
        return gambar;
    }
}
