/*
 * Three int counters; any counter left unset keeps Java's default of 0.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

public class CountInfo implements Serializable {
    public int zx_counts;
    public int sx_counts;
    public int log_counts;

    public CountInfo() {
    }
}
