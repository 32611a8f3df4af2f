package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Route table as arouter-compiler generates it, kept by hand like the project's other generated classes. */
public class ARouter$$Group$$thridAd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/thridAd/provider/thridAdSdk", RouteMeta.build(RouteType.PROVIDER, com.hh.pangle.provider.ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
  }
}
