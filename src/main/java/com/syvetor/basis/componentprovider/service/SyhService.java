package com.syvetor.basis.componentprovider.service;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.Collections;
import java.util.List;

/**
 * The ad cache the pages read: loaded ads of a position, ready to show, best ecpm first.
 * Nothing fills it in this build.
 */
public interface SyhService {

    default List<ValidCache> getValidCaches(String position, int count) {
        return Collections.emptyList();
    }
}
