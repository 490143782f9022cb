/*
 * Binds a mixed RecyclerView list of three row kinds (an ad banner, a user card and a hot family
 * card) from MultiBean wrappers, with load-more support from the library. The init block maps each
 * view type to its layout, onCreateViewHolder sizes the banner once when its holder is created,
 * and convert checks the view type, casts item.content and hands it to one binder per kind.
 * Because holders are recycled, the binders set the visibility of the views they touch on every
 * bind. Lottie animations are started or stopped through runnables posted to the view. Some state
 * between binds lives on the data beans themselves, namely playHelloClick and showList.
 */
package com.abc.hzzaolu.woai.core.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.jalvitra.shimi.comn.adapter.AdBannerAdapter
import com.jalvitra.shimi.comn.adapter.FamilyListUserAdapter
import com.jalvitra.shimi.comn.bean.beans.AdInfoBean
import com.jalvitra.shimi.comn.bean.beans.EldUserInfo
import com.jalvitra.shimi.comn.bean.beans.FamilyMember
import com.jalvitra.shimi.comn.bean.beans.HotFamilyInfo
import com.jalvitra.shimi.comn.bean.beans.MultiBean
import com.jalvitra.shimi.comn.ext.dpToPx
import com.jalvitra.shimi.comn.ext.gone
import com.jalvitra.shimi.comn.ext.invisible
import com.jalvitra.shimi.comn.ext.loadResource
import com.jalvitra.shimi.comn.ext.logD
import com.jalvitra.shimi.comn.ext.reset
import com.jalvitra.shimi.comn.ext.setAlphaValue
import com.jalvitra.shimi.comn.ext.visible
import com.jalvitra.shimi.comn.helper.DensityHelper
import com.jalvitra.shimi.comn.helper.HeatScoreFormatter
import com.jalvitra.shimi.comn.helper.TouchHelper
import com.jalvitra.shimi.comn.utils.ColorUtils
import com.jalvitra.shimi.comn.utils.ImageLoader
import com.jalvitra.shimi.comn.utils.ScreenUtils
import com.jalvitra.shimi.comn.widgets.bgabanner.BGABanner
import com.jalvitra.shimi.comn.widgets.recycler.decoration.HorizontalItemDecoration3
import com.jalvitra.shimi.core.R
import com.jalvitra.shimi.core.adapter.TagTopAdapter

class EldUserMaleAdapter : BaseMultiItemQuickAdapter<MultiBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * A single banner adapter instance, created on first use and shared by every banner row this
     * adapter binds.
     */
    private val bannerAdapter by lazy { AdBannerAdapter() }

    private val bannerItemClick by lazy {
        BGABanner.Delegate<View, AdInfoBean?> { _, _, itemData, _ ->
            val touchType = itemData?.touchType ?: return@Delegate
            TouchHelper.handleTouch(touchType, itemData.touchValue)
        }
    }

    init {
        // 2: banner, 1: user, 3: hot family
        addItemType(2, R.layout.item_program_banner)
        addItemType(1, R.layout.item_eld_male_user_list_yh)
        addItemType(3, R.layout.item_eld_male_family_list)
        // Registers iv_hello so that taps on it are reported through the library's child-click
        // callback instead of the row click.
        addChildClickViewIds(R.id.iv_hello)
    }

    override fun convert(holder: BaseViewHolder, item: MultiBean) {
        // If item.content does not match the cast its view type expects, nothing is bound, and the
        // recycled row keeps the values of whatever it last showed.
        when (holder.itemViewType) {
            2 -> {
                (item.content as? MutableList<*>)?.let {
                    val banners = mutableListOf<AdInfoBean>()
                    // Keeps only the AdInfoBean elements and silently drops anything else in the
                    // list. An empty list still reaches convertBanner.
                    it.forEach { adInfo ->
                        if (adInfo is AdInfoBean) {
                            banners.add(adInfo)
                        }
                    }
                    convertBanner(holder, banners)
                }
            }
            1 -> {
                (item.content as? EldUserInfo)?.let {
                    convertItem(holder, it)
                }
            }
            3 -> {
                (item.content as? HotFamilyInfo)?.let {
                    convertFamilyItem(holder, it)
                }
            }
        }
    }

    private fun convertBanner(holder: BaseViewHolder, bannerList: List<AdInfoBean>) {
        val banner = holder.getView<BGABanner>(R.id.banner)
        banner.setAdapter(bannerAdapter)
        banner.setDelegate(bannerItemClick)
        banner.setData(bannerList, null)
        banner.viewPager?.pageMargin = dpToPx(10)
        // Auto-play is on only when there are at least two banners, so a single ad stays still.
        banner.setAutoPlayAble(bannerList.size > 1)
    }

    private fun convertItem(holder: BaseViewHolder, item: EldUserInfo) {
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sdv_header), item.headPic + "!160", 70F, 78F)
        val tvNick = holder.getView<TextView>(R.id.tv_nick_name)
        tvNick.setAlphaValue()
        // Names longer than 10 characters are cut to their first 10 plus an ellipsis. For example,
        // a 12-character name becomes 10 characters followed by "…", 11 in all.
        val nickName = if (item.nickname.length > 10) {
            item.nickname.substring(0..9) + "…"
        } else {
            item.nickname
        }
        holder.setText(R.id.tv_nick_name, nickName)
        holder.setTextColor(R.id.tv_nick_name, ColorUtils.getColor(item.nickColor, R.color.black_333))
        val tvOnline = holder.getView<TextView>(R.id.view_online_status)
        holder.getView<View>(R.id.iv_ai).visibility = if (item.userType == "AIRobot") View.VISIBLE else View.GONE
        val rvTag = holder.getView<RecyclerView>(R.id.rv_user_info)
        // A fresh layout manager and TagTopAdapter are created on every bind. Tags are added in
        // the order area, age, income, profession, and any empty one is skipped (age counts as
        // empty when it is 0 or less).
        rvTag.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val tagList = mutableListOf<String>()
        if (item.area.isNotEmpty()) {
            tagList.add(item.area)
        }
        if (item.age > 0) {
            tagList.add("${item.age}岁")
        }
        if (item.incomeText.isNotEmpty()) {
            tagList.add(item.incomeText)
        }
        if (item.professionName.isNotEmpty()) {
            tagList.add(item.professionName)
        }
        rvTag.adapter = TagTopAdapter(tagList)
        // With no thumbnails, the intro frame shows only when mySign is non-empty. With
        // thumbnails, the frame shows the picture grid and hides the sign text.
        if (item.thumbnails == null || item.thumbnails!!.isEmpty()) {
            holder.getView<View>(R.id.recycler_dynamic_male).gone()
            if (item.mySign.isNotEmpty()) {
                holder.getView<View>(R.id.fl_introduce).visible()
                holder.setText(R.id.tv_user_introduce, item.mySign)
            } else {
                holder.getView<View>(R.id.fl_introduce).gone()
            }
        } else {
            holder.getView<View>(R.id.fl_introduce).visible()
            holder.getView<View>(R.id.tv_user_introduce).gone()
            holder.getView<View>(R.id.recycler_dynamic_male).visible()
            val dynamicAdapter = DynamicListMaleAdapter()
            val rvDynamic = holder.getView<RecyclerView>(R.id.recycler_dynamic_male)
            rvDynamic.adapter = dynamicAdapter
            rvDynamic.layoutManager = GridLayoutManager(context, 3)
            val pictures =
                if ((item.thumbnails?.size ?: 0) > 3) item.thumbnails?.subList(0, 3) else item.thumbnails
            dynamicAdapter.setNewInstance(pictures)
        }
        val llProgram = holder.getView<View>(R.id.ll_program).visible()
        // The live badge depends on the literal string "True" in programInfo.living. Any other
        // value hides it.
        if (item.programInfo.living == "True") {
            llProgram.visible()
            holder.getView<SimpleDraweeView>(R.id.sdv_ani).loadResource(R.mipmap.ani_living_state_sm)
        } else {
            llProgram.gone()
        }
        // Only "Online" makes the status view visible, marked as selected. An empty string or any
        // other status hides it, and only the non-empty case clears the selected state.
        when (item.onlineStatus) {
            "Online" -> {
                tvOnline.visible()
                tvOnline.isSelected = true
            }
            "" -> {
                tvOnline.gone()
            }
            else -> {
                tvOnline.isSelected = false
                tvOnline.gone()
            }
        }
        //判断热聊
        val lavHello = holder.getView<LottieAnimationView>(R.id.lav_hello)
        // A familyId of 0 shows the hello button and, further down, hides the family status
        // animation. Any nonzero id does the reverse, so exactly one of the two is shown.
        if (item.action.familyId == 0L) {
            lavHello.visible()
            val ivHello = holder.getView<View>(R.id.iv_hello)
            val tvHello = holder.getView<TextView>(R.id.tv_hello)
            if (item.chatUp) {
                tvHello.text = "聊一聊"
                holder.setTextColor(R.id.tv_hello, ColorUtils.color("#E14DFF"))
                lavHello.setAnimation("json/ani_eld_hello_click_03.json")
                ivHello.setBackgroundResource(R.drawable.bg_chat_hello_male)
                // The posted runnable runs after this bind returns. When playHelloClick is set, it
                // plays the click animation once and clears the flag, so it fires only on the
                // first bind after the flag is raised. Otherwise it jumps to the last frame, which
                // shows the finished state without animating.
                lavHello.postDelayed({
                    lavHello.repeatCount = 0
                    if (item.playHelloClick) {
                        item.playHelloClick = false
                        lavHello.playAnimation()
                    } else {
                        if (lavHello.isAnimating) {
                            lavHello.cancelAnimation()
                        }
                        lavHello.progress = 1F
                    }
                }, 5)
            } else {
                tvHello.text = "打招呼"
                holder.setTextColor(R.id.tv_hello, ColorUtils.color("#333333"))
                ivHello.setBackgroundResource(R.drawable.bg_chat_hello)
                lavHello.setAnimation("json/ani_eld_hello.json")
            }
            // On the bind where playHelloClick is still true, this block is skipped, because the
            // flag is only cleared inside the runnable above. That stops the loop or reset from
            // overriding the one-shot click animation.
            if (!item.playHelloClick) {
                // Positions 0, 6, 12, … loop the hello animation. All other rows are reset to
                // progress 0.
                if (holder.adapterPosition % 6 == 0) {
                    if (!lavHello.isAnimating) {
                        lavHello.postDelayed({
                            lavHello.repeatCount = LottieDrawable.INFINITE
                            lavHello.playAnimation()
                        }, 10)
                    }
                } else {
                    lavHello.postDelayed({
                        if (lavHello.isAnimating) {
                            lavHello.cancelAnimation()
                        }
                        lavHello.progress = 0f
                    }, 5)
                }
            }
        } else {
            lavHello.gone()
        }
        //热聊状态动画
        val lavStatus = holder.getView<LottieAnimationView>(R.id.lav_status)
        val bgAni = holder.getView<View>(R.id.bg_ani)
        // The isAnimating check is made at bind time. So a row that is still animating from an
        // earlier bind is not restarted, and its running infinite loop carries on.
        if (item.action.familyId != 0L) {
            lavStatus.visible()
            lavStatus.setAnimation("json/ani_family_voice.json")
            if (!lavStatus.isAnimating) {
                lavStatus.postDelayed({
                    lavStatus.repeatCount = LottieDrawable.INFINITE
                    lavStatus.playAnimation()
                }, 10)
            }
            try {
                if (item.action.themeColor.isNotEmpty()) {
                    bgAni.visible()
                    // Each replace turns a "#RRGGBB" theme colour into an "#AARRGGBB" string.
                    // Alpha 00 gives the transparent top of the gradient and E6 the nearly opaque
                    // bottom. If parsing fails, ColorUtils is given colorPrimary_lib as the
                    // fallback.
                    val color1 = ColorUtils.getColor(item.action.themeColor.replace("#", "#00"), R.color.colorPrimary_lib)
                    val color2 = ColorUtils.getColor(item.action.themeColor.replace("#", "#E6"), R.color.colorPrimary_lib)
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color1, color2))
                    // Only the bottom two corners are rounded (8 each), matching a background that
                    // sits at the bottom of the card.
                    gradientDrawable.cornerRadii = DensityHelper.cornerRadii(lt = 0, rt = 0, lb = 8, rb = 8)
                    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    bgAni.background = gradientDrawable
                } else {
                    bgAni.gone()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The view is set to invisible rather than gone, so it keeps its space in the layout.
            // The posted reset stops any leftover loop from a recycled row and rewinds it to frame
            // 0.
            lavStatus.invisible()
            lavStatus.postDelayed({
                if (lavStatus.isAnimating) {
                    lavStatus.cancelAnimation()
                }
                lavStatus.progress = 0f
            }, 5)
            bgAni.gone()
        }
        // setGone hides the view when its flag is true, so the real-person and VIP badges show
        // only when headRealPeople and vip are true.
        holder.setGone(R.id.iv_real, !item.headRealPeople)
        holder.setGone(R.id.iv_vip, !item.vip)
    }

    /**
     * 热门家族
     */
    private fun convertFamilyItem(holder: BaseViewHolder, item: HotFamilyInfo) {
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sdv_header), item.coverPic, 60F, 60F)
        holder.setText(R.id.tv_family_name, item.familyName)
        val tvAction = holder.getView<TextView>(R.id.tv_action)
        val lavStatus = holder.getView<LottieAnimationView>(R.id.lav_status)
        val tvHot = holder.getView<TextView>(R.id.tv_hot)
        tvHot.reset()
        val heatScore = item.heatScore
        // A score of 0 or less hides the heat label. heatIconNum values 2 and 3 pick their own
        // background, and every other value, including 0 and 1, uses the level 1 background.
        if (heatScore <= 0) {
            tvHot.gone()
        } else {
            tvHot.visible()
            tvHot.text = HeatScoreFormatter.format(heatScore)
            val backgroundRes = when (item.heatIconNum) {
                2 -> R.drawable.bg_eld_family_hot_2
                3 -> R.drawable.bg_eld_family_hot_3
                else -> R.drawable.bg_eld_family_hot_1
            }
            tvHot.setBackgroundResource(backgroundRes)
        }
        val bgAni = holder.getView<View>(R.id.bg_ani)
        // This mirrors the family-status handling in convertItem. The difference is that bgAni is
        // shown even when themeColor is empty, and the parse then falls back to colorPrimary_lib.
        if (item.action.familyId != 0L) {
            tvAction.text = "语音热聊中"
            lavStatus.visible()
            lavStatus.setAnimation("json/ani_family_voice.json")
            if (!lavStatus.isAnimating) {
                logD("开始播放 ${item.familyName}")
                lavStatus.postDelayed({
                    lavStatus.repeatCount = LottieDrawable.INFINITE
                    lavStatus.playAnimation()
                }, 10)
            }
            bgAni.visible()
            try {
                val color1 = ColorUtils.getColor(item.action.themeColor.replace("#", "#00"), R.color.colorPrimary_lib)
                val color2 = ColorUtils.getColor(item.action.themeColor.replace("#", "#E6"), R.color.colorPrimary_lib)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color1, color2))
                gradientDrawable.cornerRadii = DensityHelper.cornerRadii(lt = 0, rt = 0, lb = 8, rb = 8)
                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                bgAni.background = gradientDrawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            lavStatus.invisible()
            lavStatus.postDelayed({
                if (lavStatus.isAnimating) {
                    logD("停止播放 ${item.familyName}")
                    lavStatus.cancelAnimation()
                }
                lavStatus.progress = 0f
            }, 5)
            bgAni.gone()
        }
        holder.setText(R.id.tv_user_count, "${item.onlineNum}人")
        val familyAdapter = FamilyListUserAdapter()
        val recyclerUser = holder.getView<RecyclerView>(R.id.recycler_user)
        recyclerUser.adapter = familyAdapter
        recyclerUser.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Holders are reused, so this check stops each rebind from stacking another 5dp spacing
        // decoration on the same RecyclerView.
        if (recyclerUser.itemDecorationCount <= 0) {
            recyclerUser.addItemDecoration(
                HorizontalItemDecoration3(dpToPx(5F))
            )
        }
        // Removals and additions animate over 100 ms, while moves and changes take 400 ms. A new
        // animator is assigned on every bind.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.removeDuration = 100
        itemAnimator.addDuration = 100
        itemAnimator.moveDuration = 400
        itemAnimator.changeDuration = 400
        recyclerUser.itemAnimator = itemAnimator
        // showList is built only once per HotFamilyInfo and cached on the bean, so later rebinds
        // reuse the same list. With 4 or fewer online members, a blank FamilyMember is placed
        // first and then all members follow. An empty onlineList gives a list holding just the
        // blank entry.
        if (item.showList.size <= 0) {
            if (item.onlineList.size <= 4) {
                item.showList.add(FamilyMember())
                item.showList.addAll(item.onlineList)
            } else {
                // With more than 4 online members, only the first five are taken, in reverse
                // order. For example, a list of 7 yields the indices 4, 3, 2, 1, 0.
                for (i in 0 until 5) {
                    item.showList.add(item.onlineList[4 - i])
                }
            }
        }
        familyAdapter.setNewInstance(item.showList)
    }

    /**
     * The banner height is fixed once when its holder is created, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        logD("onCreateViewHolder itemViewType:$viewType")
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        if (viewType == 2) {
            val itemBanner = viewHolder.getView<BGABanner>(R.id.banner)
            // The banner width is the screen width minus 10dp on each side, and the height keeps a
            // 355:120 ratio. For example, a 1080px screen where 10dp is 30px gives a width of 1020
            // and a height of 1020 × 120 / 355 = 344.78, truncated to 344.
            val width = ScreenUtils.getScreenWidth() - dpToPx(10) * 2
            val params = itemBanner.layoutParams
            // The existing layoutParams object is changed in place rather than passed back through
            // setLayoutParams.
            params.height = (width * 120f / 355f).toInt()
        }
        return viewHolder
    }
}
