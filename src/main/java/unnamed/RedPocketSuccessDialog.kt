/*
 * Shows a reward dialog that cannot be cancelled. When it starts, it fills in the amount, an
 * optional experience row, the description and the button text from playerInfo and the public
 * fields. When it is shown, it measures where the red pocket and experience images sit in the
 * window and passes those positions to the balance view, which animates into the animation
 * container. Each of the two buttons picks a callback and then dismisses the dialog. onDismiss
 * measures the images again and passes both rectangles to the chosen callback. Set showExp,
 * description and goButtonText before the dialog starts.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RedPocketSuccessDialog(context: Activity) : AnimationDialog3(context) {

    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var expImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var goButton: TextView? = null

    private var animContainer: ViewGroup? = null

    private var balanceView: DramaBalanceView? = null

    /**
     * Set by the clicked button just before dismiss; if the dialog is dismissed without a button,
     * it stays null and onDismiss invokes nothing.
     */
    private var callback: BiCallback<in IntArray?, in IntArray?, Unit>? = null

    /**
     * Window rectangle as [x, y, width, height], or null when the view had no size at the last
     * measurement.
     */
    private var expRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    /**
     * Read in onStart to show or hide the experience row, and in onShow and onDismiss to decide
     * whether to measure the experience image.
     */
    var showExp = false
    /**
     * When empty, onStart falls back to the decoded default description; the same rule applies to
     * goButtonText.
     */
    var description = ""
    var goButtonText = ""


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // Back presses and outside touches cannot close the dialog, so only the two buttons lead
        // to a dismissal with a chosen callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)

        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)

        balanceDescText = findViewById(R.id.tv_balance_desc)
        goButton = findViewById(R.id.iv_go)
        // These are initial texts; onStart always replaces the button and description texts, and
        // replaces the unit text only when player info exists.
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton?.setOnClickListener { handleGoClick(it) }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { handleCloseClick(it) }

        balanceView = findViewById(R.id.drama_balance_view)

        balanceView?.setLoading(false)

        animContainer = findViewById(R.id.fl_ani)
    }

    private fun handleGoClick(v: View) {
        // The go button hands the positions to dismissCallback and the close button to
        // showCallback; the field must be set before dismiss so onDismiss can read it.
        callback = dismissCallback
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun handleCloseClick(v: View) {
        onCloseAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onCloseAction() {
        callback = showCallback
        dismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without player info, the amount and experience rows keep whatever the layout gives them.
        val data = playerInfo
        if (null != data) {
            // Puts a plus sign in front of data.nickname; for example, a nickname of "20" displays
            // "+20".
            balanceNumText?.text = "+${data.nickname}"
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (showExp) {
                expImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE

                expNumText?.text = "+${data.awardExp}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            } else {
                expImage?.visibility = View.GONE
                expNumText?.visibility = View.GONE
                expUnitText?.visibility = View.GONE
            }
        }

        if (description.isNotEmpty()) {
            balanceDescText?.text = description
        } else {
            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (goButtonText.isNotEmpty()) {
            goButton?.text = goButtonText
        } else {
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun onDismiss() {
        if (null != redPocketImage) {
            // Measured again so the callback gets the positions at dismissal; a view with no size
            // replaces the stored rectangle with null.
            redPocketRect = getLocationRect(redPocketImage!!)
        }
        // Skipped unless showExp is set, so expRect then holds only what onShow stored.
        if (showExp) {
            if (null != expImage) {
                expRect = getLocationRect(expImage!!)
            }
        }

        var cb = callback
        // The callback runs before the parent's dismiss handling.
        cb?.invoke(redPocketRect, expRect)

        super.onDismiss()
    }

    /**
     * Returns window coordinates plus size; for example, a 100x80 view at (40, 300) gives [40,
     * 300, 100, 80]. A view with zero width or height, such as one not yet laid out, gives null.
     */
    private fun getLocationRect(v: View): IntArray? {
        val loc = IntArray(2)
        if (v.width > 0 && v.height > 0) {
            v.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], v.width, v.height)
        }
        return null
    }

    /**
     * Relies on the views being laid out by the time the dialog is shown; if they are not, the
     * balance view receives null rectangles.
     */
    override fun onShow() {
        super.onShow()
        if (showExp) {
            if (null != expImage) {
                expRect = getLocationRect(expImage!!)
            }
        }

        if (null != redPocketImage) {
            redPocketRect = getLocationRect(redPocketImage!!)
        }

        val info = playerInfo
        if (info != null) {
            val group = animContainer
            if (group != null) {
                // The balance animation runs only when both player info and the animation
                // container exist.
                balanceView?.show(group, expRect, redPocketRect, info)
            }
        }
    }

}
