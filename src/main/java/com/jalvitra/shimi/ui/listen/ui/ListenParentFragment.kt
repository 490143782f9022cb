package com.jalvitra.shimi.ui.listen.ui

import androidx.fragment.app.Fragment

/** The 娱乐 page of the find screen; its content lies outside this code. */
class ListenParentFragment : Fragment()
