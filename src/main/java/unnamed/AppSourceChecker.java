/*
 * Decides from the app's distribution channel whether restricted behaviour applies and whether the
 * channel is blocked. isRestricted lets a non-null config override win, then compares the channel
 * from ChannelReader with fixed decoded names. isNotBlockedChannel checks ApkChannel.channel
 * against its own list.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppSourceChecker {

    public static boolean isRestricted() {
        // A null override means nothing is forced, so the channel comparison decides.
        Boolean localDex  =ComponentManager.Companion.getInstance().getConfig().getRestrictedOverride();
        if (localDex != null) {
            return localDex;
        }
        String us = ChannelReader.getChannel(AppHelper.getContext());
        // equals is called on the decoded constant, so a null channel fails every check and the
        // method returns false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(us)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(us)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(us)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(us)) {
            return true;
        }
        String cu = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (cu.equals(us)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false as soon as channelName equals an entry of checkList, and true otherwise.
     */
    public static boolean isNotBlockedChannel() {
        String channelName = ApkChannel.channel;
        List<String> checkList = Arrays.asList(new String[]{});
        for (String channel : checkList) {
            if (channelName.equals(channel)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                tip += channelName + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        tip += channelName + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Builds a new mutable list of four decoded names on every call, so callers may change it
     * freely.
     */
    public static List<String> getCheckList() {
        List<String> checkList = new ArrayList<>();
        checkList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return checkList;
    }
}
