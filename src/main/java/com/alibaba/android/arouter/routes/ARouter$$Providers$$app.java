/*
 * The provider index maps a service type's fully qualified name to the RouteMeta of the provider
 * class that implements it, so ARouter.navigation(SomeService.class) can find a provider by type.
 * Several keys can point at one provider route, so one class can answer for several interfaces.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/**
 * Route table as arouter-compiler generates it, kept by hand like the project's other generated classes. */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Keys are type names, not route paths. Map.put replaces an existing entry, so a repeated type
   * name keeps only its last provider.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // These three keys resolve to the one route "/thridAd/provider/thridAdSdk", so looking up any
    // of the three types yields the ThirdGGSdkService provider.
    providers.put("com.hh.pangle.provider.ThirdGGSdkService", RouteMeta.build(RouteType.PROVIDER, com.hh.pangle.provider.ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    providers.put("com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService", RouteMeta.build(RouteType.PROVIDER, com.hh.pangle.provider.ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    providers.put("com.syvetor.basis.componentprovider.service.KsContentService", RouteMeta.build(RouteType.PROVIDER, com.hh.pangle.provider.ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    // ComponentManager.getAdComponent looks up this key.
    providers.put("com.syvetor.basis.componentprovider.service.AdComponent", RouteMeta.build(RouteType.PROVIDER, unnamed.AdCoreComponent.class, "/adcore/provider/adComponent", "adcore", null, -1, -2147483648));
    providers.put("com.syvetor.drama.router.DramaMainBusinessService", RouteMeta.build(RouteType.PROVIDER, com.syvetor.drama.router.DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
    // The main business provider can be reached by its own class name or by the
    // IMainBusinessService interface.
    providers.put("com.syvetor.basis.componentprovider.main.IMainBusinessService", RouteMeta.build(RouteType.PROVIDER, com.syvetor.drama.router.DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
  }
}
