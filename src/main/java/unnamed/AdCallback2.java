package unnamed;

/**
 * 待打开网页的回调：RouteHolder 保存它，打开网页时取出。
 */
public interface AdCallback2 {
}
