package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告控制器的抽象基类。
 * <p>
 * 管理由 AdLoader 组成的加载器链表（通过 next() 依次遍历），
 * 从中选出加载器，并在广告加载完成时通知回调。
 */
public abstract class AbstractAdController extends LoaderNode implements Observer {
    private static final int MAX_ATTEMPTS = 25;
    private final Map<AdLoader, Boolean> loaderStatusMap = new HashMap<>();
    private boolean isFinish = false;
    private AdLoader currentSelectedLoader;
    public boolean isFinished;
    public boolean bidFinished;
    public AdWaterfall3 adResponse;
    public boolean isDestroyed;
    public LoaderNode baseAd;

    /**
     * 功能：通知广告加载完成。
     * 1. 若 slotConfig 存在，向其追加所取加载器的信息。
     * 2. 若回调存在，记录日志并调用其 onAdLoaded 方法。
     * 3. 监控执行时间。
     */
    // 通知回调广告加载完成的方法
    private void notifyAdLoaded() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 步骤1: 向 slotConfig 追加加载器信息。
        if (slotConfig != null) {
            AdLoader loader = takeLoader();
            if (loader != null) {
                slotConfig.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
                slotConfig.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                slotConfig.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
                slotConfig.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotConfig.getInfo());
                slotConfig.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriceText());
            }
        }
        if (adListener != null) {
            AdLoader loader = takeLoader();
            String loaderPrice = loader != null ? loader.getPriceText() : "";
            String tag = (StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.log(logTag, logPrefix + tag, debugMode);
            // 调用注册的回调接口，告知外部广告已加载。
            adListener.onAdLoaded();
        }

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1716174039719L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用广告规格对象中的 weight 更新价格。
     * <p>
     * 方法还包含性能监控逻辑。
     *
     * @param ad 提供 weight 的广告规格对象。
     */
    private void applyTimeout(AdSpec ad) {
        // 1. 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 2. 核心操作：使用 ad.weight 更新价格。
        updatePrice(ad.weight);

        // 3. 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以当前选中的加载器开始后续处理。
     * <p>
     * 功能：
     * 1. 将 isFinished 标志位设为 true。
     * 2. 记录日志。
     * 3. 将 currentSelectedLoader 交给 handleLoaded 处理。
     */
    private void startLoading2() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 1. 状态更新：将标志位设为 true。
        this.isFinished = true;

        String tag = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.log(logTag, logPrefix + tag, debugMode);
        handleLoaded(currentSelectedLoader);

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039720L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以指定的加载器开始后续处理。
     * 1. 将 isFinished 标志位设为 true。
     * 2. 记录日志。
     * 3. 将传入的加载器交给 handleLoaded 处理。
     *
     * @param loader 要处理的加载器。
     */
    private void startLoadingWith(AdLoader loader) {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 1. 状态更新：将标志位设为 true。
        this.isFinished = true;

        String tag = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.log(logTag, logPrefix + tag, debugMode);
        handleLoaded(loader);

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039720L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前状态，在条件满足时通知 AdRequest 加载失败。
     * <p>
     * 条件：已销毁或 isReady2() 为 true，且
     * 没有基础广告、需要竞价却没有响应、或响应对象已失效三者之一成立。
     */
    private void updateReadiness() {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();

        // 步骤 1: 计算待检查的条件标志
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 已销毁或 isReady2() 为 true 时，得到loaderInvalid标志
        boolean loaderInvalid = this.isDestroyed || isReady2();

        // 检查基础广告是否为空，得到noBaseAd标志
        boolean noBaseAd = baseAd == null;

        // 检查是否需要竞价，且竞价结果是否为空，得到noBid标志
        boolean noBid = bidFinished && adResponse == null;

        // 检查广告响应对象是否无效，得到adInvalid标志
        LoaderNode adResponseClone = adResponse;
        boolean isAdInvalid = adResponseClone != null && (adResponseClone.hasCycle() || this.adResponse.expired);

        // 将 noBaseAd、noBid 和 adInvalid 组合成一个总的条件标志
        boolean context = noBaseAd || noBid || isAdInvalid;

        // 调试日志，打印条件标志的值
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInvalid + StringDecoder.decode(new byte[]{}, new byte[]{}) + context);

        // 步骤 2: 通知 AdRequest
        if (loaderInvalid && context) {
            getAdRequest().onLoadFailed(placementId);
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039719L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回指定控制器的 loaderStatusMap。
     *
     * @param adController 广告控制器实例
     * @return 以 AdLoader 为键、Boolean 为值的 Map
     */
    public static Map getLoaderStatus(AbstractAdController adController) {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = adController.loaderStatusMap;
        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039720L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 向 loaderHandler 发送一条携带加载器的延迟消息（what 为 1，延迟 expireTime）。
     */
    private void postLoaderMessage(AdLoader loader) {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();

        // 使用 Message 的静态工厂方法创建并发送一个延迟消息。
        Message message = Message.obtain(loaderHandler, 1, loader);
        loaderHandler.sendMessageDelayed(message, expireTime);

        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039719L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 排除指定加载器后遍历链表，查找候选加载器。
     * <p>
     * isActive() 且 isReady() 的节点：若尚无后备且其 ecpm 不为空，或其 ecpm 高于后备，立即返回该节点。
     * <p>
     * loadFinished 且 loadSucceeded 的节点：ecpm 不为空时记作后备，后续只由 ecpm 更高的节点替换。
     *
     * @param excludeLoader 待排除的加载器。
     * @return 找到的 AdLoader，否则返回后备；链表为空或没有可用加载器则返回 null。
     */
    private AdLoader findBestCandidate(AdLoader excludeLoader) {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 从链表头部开始遍历。
        AdLoader node = headLoader;
        AdLoader bestCompatLoader = null;

        if (node == null) {
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (node != null) {
            // 1. 排除指定的加载器。
            if (node != excludeLoader) {
                // 规则 1：满足条件时直接选中当前节点。
                if (node.isActive() && node.isReady()) {
                    if (bestCompatLoader == null && node.ecpm != null) {
                        break;
                    } else if (node.ecpm != null && node.ecpm > bestCompatLoader.ecpm) {
                        break;
                    }
                }

                // 规则 2: 记录已加载成功的节点中 ecpm 最高者作为后备。
                if (node.loadFinished) {
                    if (node.loadSucceeded) {
                        if (bestCompatLoader == null && node.ecpm != null) {
                            bestCompatLoader = node;
                        } else if (node.ecpm != null && node.ecpm > bestCompatLoader.ecpm) {
                            bestCompatLoader = node;
                        }
                    }
                }
            }
            node = node.next();
        }

        // 3. 如果遍历结束都没有直接选中的节点，则返回后备选项。
        if (node == null) {
            node = bestCompatLoader;
        }

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return node;
    }

    /**
     * 检查链表中的加载器是否都已结束且未成功。
     * <p>
     * 遇到 isActive()、isReady() 且 isWaiting() 的节点、未结束的节点或已成功的节点时返回 false。
     *
     * @return 所有加载器都已结束且未成功（或链表为空）时返回 true，否则返回 false。
     */
    private boolean isAllExhausted() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        while (loader != null) {
            if (loader.isActive() && loader.isReady() && loader.isWaiting()) {
                long end = System.currentTimeMillis();
                long costMillis = end - start;
                if (costMillis > 1716174039719L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!loader.loadFinished) {
                long end = System.currentTimeMillis();
                long costMillis = end - start;
                if (costMillis > 1716174039719L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (loader.loadSucceeded) {
                long end = System.currentTimeMillis();
                long costMillis = end - start;
                if (costMillis > 1716174039719L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                loader = loader.next();
            }
        }

        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 结束链表，只保留选中的加载器。
     * <p>
     * 内部逻辑：
     * 1. 已完成时直接返回；链表为空或 getLoader() 返回 null 时也直接返回。
     * 2. 对链表中其他 isActive() 的节点，若 isReady() 或已加载成功，则以选中的加载器调用其 notifyWinner。
     * 3. 清空链表头部，重新插入选中的加载器。
     * 4. 将 isFinish 设为 true。
     */
    private void finishChain() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        if (isFinish) {
            // 已完成，直接返回
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            // 若链为空，则返回
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader selected = getLoader(); // 获取选中的加载器。
        if (selected == null) {
            // 若选中的加载器为空，则返回
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader node = headLoader;

        // 通知其他节点选中结果
        while (node != null) {
            if (node != selected && node.isActive()) {
                if (node.isReady()) {
                    node.notifyWinner(selected);
                } else if (node.loadFinished && node.loadSucceeded) {
                    node.notifyWinner(selected);
                }
            }
            node = node.next();
        }

        clearHead(false);
        // 在清空后的链表中，重新插入选中的加载器。
        insertLoader(selected);
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isFinish = true;

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 从链表中找到 canShowLoader 为 true 且 ecpm 最高（不为空）的加载器。
     *
     * @return 找到的 AdLoader 对象，如果找不到则返回 null。
     */
    private AdLoader findBestReadyLoader() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();
        // 从链表头部开始遍历。
        AdLoader node = this.headLoader;
        AdLoader bestLoader = null;
        if (node == null) {
            // 若链为空，则打印耗时并返回 null。
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (node != null) {
            if (canShowLoader(node)) {
                if (bestLoader == null && node.ecpm != null) {
                    bestLoader = node;
                } else if (node.ecpm != null && node.ecpm > bestLoader.ecpm) {
                    bestLoader = node;
                }
            }
            node = node.next();
        }

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回找到的最佳加载器。
        return bestLoader;
    }

    /**
     * 标记加载器已使用：对指定加载器调用 setUsed(true)。
     */
    private void markLoaderUsed(AdLoader loader) {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();

        // 1. 核心操作：直接修改传入的加载器对象的内部状态。
        loader.setUsed(true);

        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039718L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
