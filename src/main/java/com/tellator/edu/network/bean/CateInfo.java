/*
 * Serializable category node whose fields are all Strings, numeric ones included, and which nests
 * further nodes through two lists of its own type.
 */
package com.tellator.edu.network.bean;

import java.io.Serializable;
import java.util.List;

public class CateInfo implements Serializable {
    public String cate_id;
    public String parent_id;
    public String cate_name;
    public String orderby;
    public String level;
    public String create_time;
    public String count;
    /**
     * childs and child are separate fields, so code that reads one does not see the items stored
     * in the other.
     */
    public List<CateInfo> childs;
    public List<CateInfo> child;

    public CateInfo() {
    }
}
