package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Creates the adapter a line item names (its class_name), through the adapter's
 * (Context, ILineItem) constructor, or the older (Context, ILineItem, AdListener) one.
 */
public class AdapterFactory {
    public static AdAdapter create(Context context, LineItem lineItem) {
        try {
            Class<?> clazz = Class.forName(lineItem.getClassName());
            Object adapter;
            try {
                adapter = clazz.getConstructor(Context.class, ILineItem.class).newInstance(context, lineItem);
            } catch (NoSuchMethodException e) {
                adapter = clazz.getConstructor(Context.class, ILineItem.class, AdListener.class)
                        .newInstance(context, lineItem, null);
            }
            return (AdAdapter) adapter;
        } catch (Exception | Error e) {
            LogUtil.e("AdapterFactory", "Create Adapter Failed: " + lineItem.getDescription(), e);
            return null;
        }
    }
}
