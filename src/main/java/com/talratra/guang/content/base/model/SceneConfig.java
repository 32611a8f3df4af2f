/*
 * Serializable holder for one scene placement's identifiers: platform name, place, scene and two
 * ad ids. The fields are public and also exposed through getters that return them unchanged, so a
 * getter yields null for any field never set.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

    /**
     * Separate from sceneId; getId returns this field, not the scene id.
     */
    public String id;
    public String platformName;
    public String placeId;
    /**
     * adId and adInsertId are distinct values with separate getters; nothing here falls back from
     * one to the other.
     */
    public String adId;
    public String adInsertId;
    public String sceneId;

    /**
     * Returns the field as stored, with no default, trimming or validation.
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046429L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adId;
    }

    public String getAdInsertId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046429L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInsertId;
    }

    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046429L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046429L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return placeId;
    }

    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046429L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return platformName;
    }

    /**
     * Same pass-through as the other getters: a value written directly to the public field is
     * returned here at once.
     */
    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046429L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sceneId;
    }
}
