/*
 * Holds a named entry's study, score and eva strings, plus nested child entries of the same type
 * in chapterList.
 */
package com.tellator.edu.bean;

import java.util.List;

/**
 * 章节
 */

public class Chapter {

    public String name;
    public String study;
    public String score;
    public String eva;
    public List<Chapter> chapterList;
}
