package unnamed;

/**
 * Title-bar settings of a {@link com.syvetor.basis.base.activity.BaseTitleBarActivity}; the
 * app's pages answer null (no title bar).
 */
public class TitleBarOptions {
}
