/*
 * Loads one privacy text from a bundled asset and saves it in an MMKV store. This runs only while
 * the privacy policy is not yet done and a non-empty category is given. Otherwise the call does
 * nothing. The asset is parsed as a JSON array of PrivacyConfigBean. The first entry whose
 * categoryIn equals the category has its categoryOut and content formatted into one string and
 * stored. Every failure is printed and swallowed, so a failure or a missing match leaves the
 * stored value unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.Iterator;
import java.util.List;

public class PrivacyConfigLoader {

    public static void loadPrivacyConfig(String category) {
        long time;
        time = System.currentTimeMillis();
        if (!PrivacyPolicyManager.getInstance().isPolicyDone() && !TextUtils.isEmpty(category)) {
            // The work runs off the calling thread. The method returns at once, and the store
            // write happens later.
            TaskExecutor.executeAsync(() -> {
                long taskTime = System.currentTimeMillis();
                String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null read skips parsing, and nothing is stored.
                if (json != null) {
                    try {
                        // Malformed JSON throws here and is handled by the catch below.
                        List configs = JSON.parseArray(json, PrivacyConfigBean.class);
                        Iterator iterator = configs.iterator();

                        // Store only the first entry whose input category matches
                        search:
                        {
                            PrivacyConfigBean config;
                            // Skips null entries and entries whose categoryIn differs. Running out
                            // of entries breaks out of the labelled block, so the store write
                            // below is skipped.
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }

                                config = (PrivacyConfigBean) iterator.next();
                            } while (config == null || !category.equals(config.categoryIn));

                            String content;
                            // The format arguments are given in a fixed order: categoryOut first,
                            // then content.
                            content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{config.categoryOut, config.content});
                            // Writing under the same key replaces any text stored by an earlier
                            // call.
                            MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                taskTime = System.currentTimeMillis() - taskTime;
                if (taskTime > 1716174039995L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174039995L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
