/*
 * Serializable comment record in which every field is a String, including the ids, score and
 * myself, so any check on them compares text rather than numbers or booleans.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;

public class CommentsInfo implements Serializable {
    public String content;
    public String create_time;
    public String username;
    public String face;
    public String comment_id;
    public String myself;
    public String course_id;
    public String section_id;
    public String score;
    public String parent_id;
    public String type;
    public String user_id;

    public CommentsInfo() {
    }
}
