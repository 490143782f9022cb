package com.jalvitra.shimi.ui.ai

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

/** The AI交友 page of the find screen; its content lies outside this code. */
@Route(path = "/app/fragment/AIHallFragment")
class AIHallFragment : Fragment()
