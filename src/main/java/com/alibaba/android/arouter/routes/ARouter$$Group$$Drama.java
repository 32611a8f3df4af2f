/*
 * Fills the "Drama" route group: loadInto maps each route string to a RouteMeta naming the
 * fragment or activity class to build, its lowercase path, its group and the extras it expects.
 * ARouter calls loadInto on first navigation into the group; the root table maps "Drama" to this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Route table as arouter-compiler generates it, kept by hand like the project's other generated classes. */
public class ARouter$$Group$$Drama implements IRouteGroup {
  /**
   * Map.put replaces an existing entry, so a repeated route string keeps only its last RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The inner map lists the extra names the target reads, each with the type code ARouter
    // records for it. The last two arguments are the priority and the extra flags; the flags are
    // Integer.MIN_VALUE on every route here.
    atlas.put("/Drama/CSJDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.play.csj.CSJDramaPlayFragment.class, "/drama/csjdramaplayfragment", "drama", new java.util.HashMap<String, Integer>(){{put("MODULE_ORDER", 3); put("DRAMA_ID", 8); put("MODULE_NAME", 8); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8); }}, -1, -2147483648));
    // A null parameter map means the route declares no extras.
    atlas.put("/Drama/CSJVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.CSJVideoFragment.class, "/drama/csjvideofragment", "drama", null, -1, -2147483648));
    // The activity and both purchase fragments take "activity_page_entry"; fragment B also takes
    // "is_new_user".
    atlas.put("/Drama/DramaInnerBuyActivity", RouteMeta.build(RouteType.ACTIVITY, com.syvetor.drama.innerbuy.DramaInnerBuyActivity.class, "/drama/dramainnerbuyactivity", "drama", new java.util.HashMap<String, Integer>(){{put("activity_page_entry", 8); }}, -1, -2147483648));
    atlas.put("/Drama/DramaInnerBuyFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.innerbuy.DramaInnerBuyFragment.class, "/drama/dramainnerbuyfragment", "drama", new java.util.HashMap<String, Integer>(){{put("activity_page_entry", 8); }}, -1, -2147483648));
    atlas.put("/Drama/DramaInnerBuyFragmentB", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB.class, "/drama/dramainnerbuyfragmentb", "drama", new java.util.HashMap<String, Integer>(){{put("activity_page_entry", 8); put("is_new_user", 3); }}, -1, -2147483648));
    atlas.put("/Drama/DramaMainFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.main.DramaMainFragment.class, "/drama/dramamainfragment", "drama", null, -1, -2147483648));
    // The play activity declares seven extras, the most of any route here; it adds "FROM" and
    // "DRAMA_SOURCE_TYPE" to the set the play fragments share.
    atlas.put("/Drama/DramaPlayActivity", RouteMeta.build(RouteType.ACTIVITY, com.syvetor.drama.play.DramaPlayActivity.class, "/drama/dramaplayactivity", "drama", new java.util.HashMap<String, Integer>(){{put("FROM", 3); put("DRAMA_ID", 8); put("MODULE_NAME", 8); put("MODULE_ORDER", 3); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8); put("DRAMA_SOURCE_TYPE", 3); }}, -1, -2147483648));
    // The in-app play fragment takes the same five extras as the CSJ play fragment.
    atlas.put("/Drama/InnerDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.play.inner.InnerDramaPlayFragment.class, "/drama/innerdramaplayfragment", "drama", new java.util.HashMap<String, Integer>(){{put("DRAMA_ID", 8); put("MODULE_NAME", 8); put("MODULE_ORDER", 3); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8); }}, -1, -2147483648));
    // Unlike the CSJ and in-app play fragments, the Kuaishou play fragment declares no "DRAMA_ID"
    // extra.
    atlas.put("/Drama/KSDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.play.ks.KSDramaPlayFragment.class, "/drama/ksdramaplayfragment", "drama", new java.util.HashMap<String, Integer>(){{put("MODULE_NAME", 8); put("MODULE_ORDER", 3); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8); }}, -1, -2147483648));
    // The review-group fragments from here to the end declare no extras.
    atlas.put("/Drama/MyVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.MyVideoFragment.class, "/drama/myvideofragment", "drama", null, -1, -2147483648));
    atlas.put("/Drama/ReviewFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment.class, "/drama/reviewfragment", "drama", null, -1, -2147483648));
    atlas.put("/Drama/ReviewFragment2", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment2.class, "/drama/reviewfragment2", "drama", null, -1, -2147483648));
    atlas.put("/Drama/ReviewFragment3", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment3.class, "/drama/reviewfragment3", "drama", null, -1, -2147483648));
    atlas.put("/Drama/ReviewFragment4", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment4.class, "/drama/reviewfragment4", "drama", null, -1, -2147483648));
  }
}
