/*
 * Serializable record whose fields are all strings except chapters and childs, which nest further
 * ChapterInfo entries so one instance can carry a whole tree. Counts and order values are kept as
 * text.
 */
package com.tellator.edu.bean;

import java.io.Serializable;
import java.util.List;

public class ChapterInfo implements Serializable {

    public String title;
    public String chapter_id;
    public String cate_name;
    public String section_id;
    public String orderby;
    public String intro;
    public String mark;
    public String comment;
    public String link;
    public String lock;
    public String chapter_count;
    public String section_count;
    public String numbers;
    public List<ChapterInfo> chapters;
    public List<ChapterInfo> childs;

}
