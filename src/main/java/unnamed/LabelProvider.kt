/*
 * Picks display labels from a fixed set of decoded strings, using runtime state read from
 * DataCenter, UserGroupTestManager and AppUsageStore. Each resolve method tests its conditions in
 * order and returns the first match. An interactionAdType of 1 in the cached drama index wins
 * first, then the presence of an SDK key, then a plain default. The labels are decoded once, when
 * the object is first touched, while the resolvers query state afresh on every call.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object LabelProvider {
    @JvmField
    val labelVip: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val labelNormal: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val labelTrial: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val labelExpired: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelGuestPlain: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelGuestTest: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelDefault: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelMemberA: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelTestUser: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val labelShared: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelFallback: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelMemberB: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelTestMember: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val labelShared2: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelBase: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelMemberC: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val labelTestC: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Filled once, at initialisation, with three decoded entries.
     */
    private val tipList: ArrayList<String> = ArrayList<String>().apply {
        add(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        add(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        add(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
    }

    /**
     * Returns the list itself rather than a copy, so changes made by one caller are seen by every
     * later caller.
     */
    fun getTipList(): ArrayList<String> = tipList

    fun resolveVipLabel(): String {
        return when {
            // A null index or null fastAdConfig makes the safe-call chain null, which is not equal
            // to 1, so evaluation falls through to the next branch.
            DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig?.interactionAdType == 1 -> labelMemberA
            UserGroupTestManager.getInstance().hasSdkKey() -> labelTestUser
            // Example: adType 2, no SDK key and a red pocket count of 7. A usage count of 0 for
            // labelGuestPlain returns labelGuestPlain, while a count of 1 or more returns
            // labelDefault. Any other red pocket count also gives labelDefault.
            DataCenter.getInstance().getRedPocketCount() == 7 -> {
                if (AppUsageStore.getCountFor(labelGuestPlain) >= 1L) labelDefault else labelGuestPlain
            }
            else -> labelDefault
        }
    }

    fun resolveTrialLabel(): String {
        return when {
            DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig?.interactionAdType == 1 -> labelMemberB
            UserGroupTestManager.getInstance().hasSdkKey() -> labelTestMember
            else -> labelFallback
        }
    }

    fun resolveGuestLabel(): String {
        // Unlike the other resolvers, this one depends only on the SDK key.
        return if (UserGroupTestManager.getInstance().hasSdkKey()) labelGuestTest else labelGuestPlain
    }

    fun resolveBaseLabel(): String {
        return when {
            DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig?.interactionAdType == 1 -> labelMemberC
            UserGroupTestManager.getInstance().hasSdkKey() -> labelTestC
            else -> labelBase
        }
    }
}
