package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Route table as arouter-compiler generates it, kept by hand like the project's other generated classes. */
public class ARouter$$Group$$Drama implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Drama/CSJVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.CSJVideoFragment.class, "/drama/csjvideofragment", "drama", null, -1, -2147483648));
    atlas.put("/Drama/DramaInnerBuyFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.innerbuy.DramaInnerBuyFragment.class, "/drama/dramainnerbuyfragment", "drama", new java.util.HashMap<String, Integer>(){{put("activity_page_entry", 8); }}, -1, -2147483648));
    atlas.put("/Drama/DramaInnerBuyFragmentB", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB.class, "/drama/dramainnerbuyfragmentb", "drama", new java.util.HashMap<String, Integer>(){{put("activity_page_entry", 8); put("is_new_user", 3); }}, -1, -2147483648));
    atlas.put("/Drama/MyVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.MyVideoFragment.class, "/drama/myvideofragment", "drama", null, -1, -2147483648));
    atlas.put("/Drama/ReviewFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment.class, "/drama/reviewfragment", "drama", null, -1, -2147483648));
    atlas.put("/Drama/ReviewFragment2", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment2.class, "/drama/reviewfragment2", "drama", null, -1, -2147483648));
  }
}
