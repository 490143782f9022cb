/*
 * Profile screens whose EventBus handlers only log their events. EditInfoActivity takes five
 * edit-related event types, and HomePageActivity takes image positions and guard results. EventBus
 * chooses each handler by the parameter's class, and calls it only while the activity is
 * registered.
 */
package com.jalvitra.shimi.core.ui.homepage

import androidx.fragment.app.FragmentActivity
import com.jalvitra.shimi.comn.bean.beans.OpenGuardResult
import com.jalvitra.shimi.comn.bean.beans.ProfessionInfo
import com.jalvitra.shimi.comn.bean.beans.SchoolInfo
import com.jalvitra.shimi.comn.bean.beans.UserProcessBean
import com.jalvitra.shimi.comn.bean.beans.WxInfoBean
import com.jalvitra.shimi.comn.bean.events.ImagePositionEvent
import com.jalvitra.shimi.comn.bean.forms.UpdateUserInfoForm
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/* Screens that the app's EventBus index lists, with their handlers; their own work lies outside this code. */

class EditInfoActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoUpdate(event: UpdateUserInfoForm) = logD("userInfoUpdate $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userProcessChange(event: UserProcessBean) = logD("userProcessChange $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun schoolChange(event: SchoolInfo) = logD("schoolChange $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun professChange(event: ProfessionInfo) = logD("professChange $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWxSuccess(event: WxInfoBean) = logD("updateWxSuccess $event")
}

class HomePageActivity : FragmentActivity() {
    /**
     * ImagePositionEvent also reaches WAHomePageActivity, so one post reaches both if both are
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveImagePosition(event: ImagePositionEvent) = logD("receiveImagePosition $event")

    /**
     * With no threadMode this runs on the posting thread, unlike the main-thread handlers here, so
     * it must not touch views.
     */
    @Subscribe
    fun receiveOpenGuard(event: OpenGuardResult) = logD("receiveOpenGuard $event")
}
