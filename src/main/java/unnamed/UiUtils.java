package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class UiUtils {
    /**
     * 满足条件时在末尾追加后缀
     *
     * @param title 原始文本
     * @return 处理后的文本
     */
    public static String ensureSuffix(String title) {
        if (title.contains(StringDecoder.decode(new byte[]{}, new byte[] {}))
                && !title.contains(StringDecoder.decode(new byte[]{}, new byte[] {}))
                && !title.contains(StringDecoder.decode(new byte[]{}, new byte[] {}))) {
            title += StringDecoder.decode(new byte[]{}, new byte[] {});
        }
        return title;
    }

    /**
     * 根据资源 ID 加载并配置 Drawable，自动设置其边界
     *
     * @param context    上下文对象
     * @param drawableId Drawable 的资源 ID
     * @return 加载并配置好的 Drawable
     */
    public static Drawable loadDrawableWithBounds(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
