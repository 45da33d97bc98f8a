/*
 * Holds one int, which MainActivity shows as the disc image resource.
 */
package com.android.pianotilesgame.model;

public class Disk {
    private int disc;

    public Disk(int disc) {
        this.disc = disc;
    }

    public int getDisc() {
        return disc;
    }
}
