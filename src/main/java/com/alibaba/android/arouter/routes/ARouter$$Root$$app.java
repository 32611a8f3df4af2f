package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Route table as arouter-compiler generates it, kept by hand like the project's other generated classes. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Drama", ARouter$$Group$$Drama.class);
    routes.put("adcore", ARouter$$Group$$adcore.class);
    routes.put("main_business", ARouter$$Group$$main_business.class);
    routes.put("thridAd", ARouter$$Group$$thridAd.class);
  }
}
