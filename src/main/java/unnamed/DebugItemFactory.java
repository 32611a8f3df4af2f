/*
 * Abstract factory: createItem asks a subclass's buildItem for a DebugModelItem, then attaches the
 * same setting to that item before returning it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T setting) {
        DebugModelItem<T> item = buildItem(setting);
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T setting);
}
