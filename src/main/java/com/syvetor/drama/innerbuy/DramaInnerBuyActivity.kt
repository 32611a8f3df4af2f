/*
 * Hosts one of two purchase fragment variants in a single container and sends back presses to it
 * until it removes itself. onCreate picks the variant by user group, passes activityPageEntry
 * along as a string argument, sets a removal callback and commits the fragment with its lifecycle
 * capped at RESUMED. The callback removes the fragment, sets isRemovedFragment and calls
 * onBackPressed again, which then falls through to the default back handling. Destroying the
 * activity posts an ActivityDestroyEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityDestroyEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * Filled by the injector from the intent extra and left as the empty string when that extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

    /**
     * Once true, back presses go to the activity's own handling instead of the fragment.
     */
    var isRemovedFragment = false

    override fun onBackPressed() {
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        // The user group decides which variant of the purchase page is shown
        innerBuyFragment =
            if (UserGroupTestManager.getInstance().matchesAnyTag()) {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                    .navigation() as DramaInnerBuyFragment
            }
        innerBuyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.Callback {
            override fun onRemoveFragment(fragment: Fragment, isRemove: Boolean) {
                supportFragmentManager.beginTransaction().remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                // Set before calling onBackPressed so that call reaches super.onBackPressed
                // instead of going back into the removed fragment.
                isRemovedFragment = true
                onBackPressed()
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(ActivityDestroyEvent())
        super.onDestroy()
    }
}
