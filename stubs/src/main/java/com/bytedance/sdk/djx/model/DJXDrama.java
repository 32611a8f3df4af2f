// Stand-in for com.bytedance.sdk.djx.model.DJXDrama (one short drama), with the fields the project reads.
// IDJXService fills them from the local JSON file; index is the episode to start at (1-based).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

}
