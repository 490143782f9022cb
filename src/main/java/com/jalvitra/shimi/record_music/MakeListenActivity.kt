package com.jalvitra.shimi.record_music

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The record screen; its content lies outside this code. */
@Route(path = "/record_music/activity/MakeListenActivity")
class MakeListenActivity : FragmentActivity()
