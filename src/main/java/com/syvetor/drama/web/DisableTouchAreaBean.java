package com.syvetor.drama.web;

/**
 * A screen area (in dp) the floating web page sends, read by the page's JSON parser.
 */
public class DisableTouchAreaBean {
    private float x;
    private float y;
    private float w;
    private float h;

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public float getW() { return w; }
    public void setW(float w) { this.w = w; }
    public float getH() { return h; }
    public void setH(float h) { this.h = h; }
}
